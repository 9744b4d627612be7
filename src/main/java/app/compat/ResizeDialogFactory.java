/*
 * Builds a ScopeBinding from four dependencies (settings, host, icon pack provider and resource
 * provider) looked up in the injection scope passed first. The class keeps no state, so the shared
 * INSTANCE serves every call.
 */
package app.compat;

public final class ResizeDialogFactory extends LambdaBase implements TwoArgFunction {
    public static final ResizeDialogFactory INSTANCE = new ResizeDialogFactory();

    public ResizeDialogFactory() {
        // Declares an arity of two, matching invoke(Object, Object).
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InjectionScope scope = (InjectionScope) obj;
        InjectionParams params = (InjectionParams) obj2;
        // Lookups run in the same order as ScopeBinding's constructor parameters; each result is
        // cast to its type key's class.
        return new ScopeBinding(
                         (TitleSettings) scope.get(null, TypeKeys.keyOf(TitleSettings.class), null),
                         (TitleHost) scope.get(null, TypeKeys.keyOf(TitleHost.class), null),
                         (IconPackProvider) scope.get(null, TypeKeys.keyOf(IconPackProvider.class), null),
                            (ResourceProvider) scope.get(null, TypeKeys.keyOf(ResourceProvider.class), null));
    }
}
