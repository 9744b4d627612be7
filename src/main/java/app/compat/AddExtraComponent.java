/*
 * Single-instance callback that takes an ItemRegistry, swaps its items for a collection extended
 * with the ExtraComponent type reference, and returns the shared unit result.
 */
package app.compat;

/**
 * Appends the type of {@link ExtraComponent} to the registry's items.
 */
public final class AddExtraComponent extends BaseLambda implements GenerateState {
    public static final AddExtraComponent INSTANCE = new AddExtraComponent();

    public AddExtraComponent() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemRegistry registry = (ItemRegistry) obj;
        // The result of CollectionUtils.plus is assigned back to the field, so the registry ends
        // up holding whatever collection that call returns.
        registry.items = CollectionUtils.plus(registry.items, TypeRefs.of(ExtraComponent.class));
        return UnitResult.INSTANCE;
    }
}
