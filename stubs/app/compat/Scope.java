// Stand-in for Koin's Scope: resolves a class key, or a secondary type, to the instance that its
// definition's provider builds. Qualifiers and parameters are not used by the app.
package app.compat;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.KClass;

public final class Scope implements InjectionScope {
    private final Map<KClass, InstanceFactory> index = new HashMap<>();

    void add(InstanceFactory factory) {
        index.put(factory.definition.key, factory);
        for (KClass type : factory.definition.secondaryTypes()) {
            index.put(type, factory);
        }
    }

    @Override
    public Object get(Object qualifier, KClass key, Object parameters) {
        InstanceFactory factory = index.get(key);
        if (factory == null) {
            throw new IllegalStateException("No definition found for " + key);
        }
        return factory.get(this);
    }

    public Object resolve(Object qualifier, KClass key, Object parameters) {
        return get(qualifier, key, parameters);
    }
}
