/*
 * Abstract base that hands ConfigBase a null first argument and DEFAULT_FLAGS, which is 0.
 */
package app.compat;

public abstract class BaseDefaults extends ConfigBase implements ConfigListener {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseDefaults() {
        super(null, DEFAULT_FLAGS);
    }
}
