package app.compat;

// The app component that SupplierDelegate builds once.
public final class AppComponent {
}
