// Stand-in for Kotlin's lambda base class under another renamed name: the same as LambdaBase.
package app.compat;

public abstract class b8kgNOs154k9g14IZa extends LambdaBase {
    public b8kgNOs154k9g14IZa(int arity) {
        super(arity);
    }
}
