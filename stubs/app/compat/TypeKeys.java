// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass: the DI container's class key, under three names.
package app.compat;

import kotlin.reflect.KClass;

public final class TypeKeys {
    public static KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass keyOf(Class type) {
        return of(type);
    }

    public static KClass forClass(Class type) {
        return of(type);
    }
}
