// Stand-in for Kotlin's Function0 under a renamed name that the tree also calls as get(context) and provide(key).
package app.compat;

public interface ValueProvider extends kotlin.jvm.functions.Function0 {
    // An implementer overrides either invoke or get.
    @Override
    default Object invoke() {
        return get(null);
    }

    default Object get(ProviderContext context) {
        return invoke();
    }

    default Object provide(Object key) {
        return invoke();
    }
}
