package app.compat;

// Dagger-style factory: builds the app component from its module on each get.
public final class ComponentFactory implements InstanceProvider {
    private final ComponentModule module;

    public ComponentFactory(ComponentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.provideAppComponent();
    }
}
