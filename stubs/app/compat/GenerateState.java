// Stand-in for Kotlin's Function1; resolve, onItemClicked and migrate are the tree's other names for invoke.
package app.compat;

public interface GenerateState extends kotlin.jvm.functions.Function1<Object, Object> {
    // An implementer overrides either invoke or migrate.
    @Override
    default Object invoke(Object arg) {
        return migrate(arg);
    }

    default Object migrate(Object arg) {
        return invoke(arg);
    }

    default Object resolve(Object arg) {
        return invoke(arg);
    }

    default Object onItemClicked(Object arg) {
        return invoke(arg);
    }
}
