// Stand-in for Koin's startKoin and GlobalContext: starts the app's container and hands it out.
package app.compat;

public final class Injector {
    private static volatile Injector started;

    public final KoinContainer container = new KoinContainer();

    public static Injector get() {
        Injector injector = started;
        if (injector == null) {
            throw new IllegalStateException("The container has not been started");
        }
        return injector;
    }

    // A new start replaces the running container (each Robolectric test creates the app anew).
    public static synchronized Injector start(DefinitionModule... modules) {
        Injector injector = new Injector();
        started = injector;
        injector.container.load(modules);
        return injector;
    }
}
