// Stand-in for Kotlin's Function2 under a shrunk name; qhT12w07VNl is its invoke.
package app.compat;

public interface hMqgNNOWWZgPtyDxXKDpJF extends Function2 {
    Object qhT12w07VNl(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return qhT12w07VNl(p1, p2);
    }
}
