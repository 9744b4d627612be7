// Stand-in for Kotlin's FunctionReferenceImpl (a function reference such as System::currentTimeMillis).
package app.compat;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
