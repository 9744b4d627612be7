/*
 * A two-argument function that builds a ScreenBindings from a Scope. It looks up four dependencies
 * by their class keys. A shared INSTANCE is kept so callers need not construct one.
 */
package app.compat;

public final class BindingsMapper extends ArityFunction implements BinaryFunction {

    public static final BindingsMapper INSTANCE = new BindingsMapper();

    public BindingsMapper() {
        // The arity of 2 matches the two parameters taken by invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parameters) {
        Scope scope = (Scope) scopeObject;
        // The parameters argument is ignored. Each lookup passes null as its first and third
        // arguments. The four lookups run in the order of the constructor's arguments.
        return new ScreenBindings(
            (ScreenController) scope.get(null, TypeKeys.keyOf(ScreenController.class), null),
                (ThemeSettings) scope.get(null, TypeKeys.keyOf(ThemeSettings.class), null),
                (IconPackSettings) scope.get(null, TypeKeys.keyOf(IconPackSettings.class), null),
                (AppSettings) scope.get(null, TypeKeys.keyOf(AppSettings.class), null)
        );
    }
}
