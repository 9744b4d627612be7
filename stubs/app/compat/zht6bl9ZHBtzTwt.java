// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under a shrunk name: the same as TypeKeys.of.
package app.compat;

public final class zht6bl9ZHBtzTwt {
    public static kotlin.reflect.KClass eDlda7eZ0oROJ0iiN7lWb2lwq(Class type) {
        return TypeKeys.of(type);
    }
}
