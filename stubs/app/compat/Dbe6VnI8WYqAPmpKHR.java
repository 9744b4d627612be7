// Stand-in for AbstractResolvableFuture.AtomicHelper: CAS on waiters, value and listeners; casValue is RB10LZ7F2wB4.
package app.compat;

public abstract class Dbe6VnI8WYqAPmpKHR {
    public Dbe6VnI8WYqAPmpKHR(int kind) {
    }

    public abstract boolean AuLEiGfe7a1O8C6shRNLojY7Uo(MSZbWedFNcA5 future, HTJ26cacKknYuXCK5z expect, HTJ26cacKknYuXCK5z update);

    public abstract boolean RB10LZ7F2wB4(MSZbWedFNcA5 future, Object expect, Object update);

    public abstract boolean ZgLVkGI9ftKV1cR(MSZbWedFNcA5 future, lFFmbjpytxC expect, lFFmbjpytxC update);

    public abstract void qjBXyxyWuHMRQoUTzeXi8MnsxcQ5(HTJ26cacKknYuXCK5z node, Thread thread);

    public abstract void vNsg76v1xIHaQazuQmprnUNT(HTJ26cacKknYuXCK5z node, HTJ26cacKknYuXCK5z next);

    public final boolean casValue(MSZbWedFNcA5 future, Object expect, Object update) {
        return RB10LZ7F2wB4(future, expect, update);
    }
}
