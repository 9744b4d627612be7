// Stand-in for Kotlin's Function0 under a renamed name; createItem is its invoke.
package app.compat;

public interface Supplier extends kotlin.jvm.functions.Function0<Object> {
    Object createItem();

    @Override
    default Object invoke() {
        return createItem();
    }
}
