/*
 * Adds BoundComponent's type key to a ComponentDefinition's boundTypes and stores the combined
 * collection back on the definition; the shared INSTANCE holds no state.
 */
package app.compat;

public final class SecondaryTypeBinder extends LambdaBase implements GenerateState {
    public static final SecondaryTypeBinder INSTANCE = new SecondaryTypeBinder();

    public SecondaryTypeBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentDefinition definition = (ComponentDefinition) obj;
        definition.boundTypes = CollectionUtils.plus(definition.boundTypes, TypeKeys.forClass(BoundComponent.class));
        return UnitValue.INSTANCE;
    }
}
