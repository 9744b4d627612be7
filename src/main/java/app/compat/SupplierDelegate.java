/*
 * Singleton provider of the app component that wraps a ComponentFactory in Providers.cached.
 */
package app.compat;

public final class SupplierDelegate implements InstanceProvider {

    public static final SupplierDelegate INSTANCE = new SupplierDelegate();


    public final InstanceProvider delegate;

    public SupplierDelegate() {
        this.delegate = Providers.cached(new ComponentFactory(new ComponentModule()));
    }

    @Override
    public final Object get() {
        // The cast throws if the delegate yields another type.
        return (AppComponent) this.delegate.get();
    }
}
