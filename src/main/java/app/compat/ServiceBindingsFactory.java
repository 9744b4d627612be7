/*
 * Factory function that builds a ServiceBindings from six dependencies it looks up in a scope.
 */
package app.compat;

public final class ServiceBindingsFactory extends LambdaBase implements Function2 {
    public static final ServiceBindingsFactory instance = new ServiceBindingsFactory();

    public ServiceBindingsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // Each dependency is looked up by its class key with no qualifier and no parameters; the
        // second argument is ignored. The argument order has to match the ServiceBindings
        // constructor.
        return new ServiceBindings(
                (TitleSettings) scope.get(null, TypeKeys.keyOf(TitleSettings.class), null),
                (BindingsStore) scope.get(null, TypeKeys.keyOf(BindingsStore.class), null),
                (IconPackManager) scope.get(null, TypeKeys.keyOf(IconPackManager.class), null),
                (BindingsRegistry) scope.get(null, TypeKeys.keyOf(BindingsRegistry.class), null),
                (BindingsTracker) scope.get(null, TypeKeys.keyOf(BindingsTracker.class), null),
                (kotlinx.coroutines.CoroutineScope) scope.get(null, TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null));
    }
}
