// Stand-in for Kotlin's lambda base class under another renamed name: the same as LambdaBase.
package app.compat;

public abstract class ArityFunction extends LambdaBase {
    public ArityFunction(int arity) {
        super(arity);
    }
}
