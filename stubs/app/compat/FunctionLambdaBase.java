// Stand-in for Kotlin's lambda base class under another renamed name: the same as LambdaBase.
package app.compat;

public abstract class FunctionLambdaBase extends LambdaBase {
    public FunctionLambdaBase(int arity) {
        super(arity);
    }
}
