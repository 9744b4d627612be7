// Stand-in for Kotlin's Function0 under a shrunk name; Ef0qUvTmDeHfpXL is its invoke.
package app.compat;

public interface hBOsfpv4FBj1sDoh1snOYQ extends kotlin.jvm.functions.Function0<Object> {
    Object Ef0qUvTmDeHfpXL();

    @Override
    default Object invoke() {
        return Ef0qUvTmDeHfpXL();
    }
}
