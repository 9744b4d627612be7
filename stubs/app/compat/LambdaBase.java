// Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda), under the project's renamed name.
package app.compat;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
