// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under another name: the same as TypeKeys.of.
package app.compat;

public final class TypeRefs {
    public static kotlin.reflect.KClass of(Class type) {
        return TypeKeys.of(type);
    }
}
