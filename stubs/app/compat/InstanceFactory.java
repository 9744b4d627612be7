// Stand-in for Koin's InstanceFactory: builds its definition's instance in a scope, keeping the
// first one for a single (kind 1) definition.
package app.compat;

public final class InstanceFactory {
    static final ParametersHolder NO_PARAMETERS = new ParametersHolder();

    public final Definition definition;
    private Object instance;

    public InstanceFactory(Definition definition) {
        this.definition = definition;
    }

    synchronized Object get(Scope scope) {
        if (definition.kind != 1) {
            return definition.provider.invoke(scope, NO_PARAMETERS);
        }
        if (instance == null) {
            instance = definition.provider.invoke(scope, NO_PARAMETERS);
        }
        return instance;
    }
}
