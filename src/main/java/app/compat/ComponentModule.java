package app.compat;

// Dagger-style module: says how the app component is made.
public final class ComponentModule {
    AppComponent provideAppComponent() {
        return new AppComponent();
    }
}
