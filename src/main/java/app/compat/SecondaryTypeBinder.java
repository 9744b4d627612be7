package app.compat;

import java.util.Collection;

public final class SecondaryTypeBinder extends LambdaBase implements GenerateState {
    /**
     * Shared instance; super(1) matches the one-argument invoke.
     */
    public static final SecondaryTypeBinder INSTANCE = new SecondaryTypeBinder();

    public SecondaryTypeBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentDefinition statementSection = (ComponentDefinition) obj;
        // Replaces boundTypes with the previous types plus the BoundComponent key.
        statementSection.boundTypes = CollectionUtils.plus((Collection) statementSection.boundTypes, TypeKeys.forClass(BoundComponent.class));
        return UnitValue.INSTANCE;
    }
}
