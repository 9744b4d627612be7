// Stand-in for Koin's Scope, under the name ResizeDialogFactory uses; Scope implements it.
package app.compat;

import kotlin.reflect.KClass;

public interface InjectionScope {
    Object get(Object qualifier, KClass key, Object parameters);
}
