// Stand-in for Koin's Scope, under LauncherModule's shrunk names (eDlda7eZ0oROJ0iiN7lWb2lwq = get).
package app.compat;

import kotlin.reflect.KClass;

public interface z9QKVXl19vpgBb1D49J5kG {
    Object eDlda7eZ0oROJ0iiN7lWb2lwq(Object qualifier, KClass key, Object parameters);
}
