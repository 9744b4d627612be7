// Stand-in for Kotlin's lambda base class under another renamed name: the same as LambdaBase.
package app.compat;

public abstract class BaseLambda extends LambdaBase {
    public BaseLambda(int arity) {
        super(arity);
    }
}
