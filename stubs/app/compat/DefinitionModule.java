// Stand-in for Koin's Module: the factories its declarations made; an eager module (Koin's
// createdAtStart) also queues them to be built when the container starts.
package app.compat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DefinitionModule {
    private final boolean eager;
    final List<InstanceFactory> factories = new ArrayList<>();
    final List<InstanceFactory> eagerFactories = new ArrayList<>();

    public DefinitionModule(boolean eager) {
        this.eager = eager;
    }

    // Koin's module(createdAtStart) { ... }: runs the declarations on a new module.
    public static DefinitionModule of(boolean eager, Function1 declarations) {
        DefinitionModule module = new DefinitionModule(eager);
        declarations.invoke(module);
        return module;
    }

    public boolean isEager() {
        return eager;
    }

    public void addEagerFactory(InstanceFactory factory) {
        eagerFactories.add(factory);
    }
}
