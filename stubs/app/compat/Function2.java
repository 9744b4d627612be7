// Stand-in for Kotlin's Function2 (kotlin.jvm.functions.Function2), under the project's name.
package app.compat;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
