/*
 * Supplies a fixed limit of 512 through a static getter.
 */
package app.compat;

public abstract class Limits {

    public static int getLimit() {
        return 512;
    }

}
