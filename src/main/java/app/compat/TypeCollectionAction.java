/*
 * Singleton one-argument action that adds the type key for TypeMarker to a TypeConfig's types and
 * returns the unit value.
 */
package app.compat;

import java.util.Collection;

public final class TypeCollectionAction extends LambdaBase implements GenerateState {
    public static final TypeCollectionAction INSTANCE = new TypeCollectionAction();

    public TypeCollectionAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a TypeConfig, or the cast throws.
        TypeConfig state = (TypeConfig) obj;
        state.types = CollectionUtils.plus((Collection) state.types, TypeKeys.of(TypeMarker.class));
        return UnitValue.INSTANCE;
    }
}
