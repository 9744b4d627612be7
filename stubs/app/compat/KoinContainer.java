// Stand-in for Koin's Koin: the container's root scope, filled from modules, eager ones built at once.
package app.compat;

public final class KoinContainer {
    public final Scope rootScope = new Scope();

    void load(DefinitionModule... modules) {
        for (DefinitionModule module : modules) {
            for (InstanceFactory factory : module.factories) {
                rootScope.add(factory);
            }
        }
        for (DefinitionModule module : modules) {
            for (InstanceFactory factory : module.eagerFactories) {
                factory.get(rootScope);
            }
        }
    }
}
