// Stand-in for Koin's BeanDefinition: a key class, the provider that builds it, its kind (1: one
// instance) and the secondary types it also answers for (the three inherited lists).
package app.compat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class Definition extends TypeConfig {
    public final KClass key;
    public final Function2 provider;
    public final int kind;

    public Definition(KClass key, Function2 provider, int kind) {
        this.key = key;
        this.provider = provider;
        this.kind = kind;
    }

    List<KClass> secondaryTypes() {
        List<KClass> all = new ArrayList<>(items);
        all.addAll(boundTypes);
        all.addAll(types);
        return all;
    }
}
