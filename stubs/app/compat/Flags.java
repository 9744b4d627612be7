// Stand-in for the measurement SDK's flag table.
package app.compat;

public final class Flags {
    public static final Object scope = new Object();
}
