/*
 * Mutable option map that starts with another OptionsBase's entries (OptionsDefaults.EMPTY by
 * default), then reads and writes keys in its own values.
 */
package app.compat;

public final class OptionsMap extends OptionsBase {

    public OptionsMap() {
        this(OptionsDefaults.EMPTY);
    }

    public OptionsMap(OptionsBase source) {
        values.putAll(source.values);
    }

    public final void put(OptionKey key, Object value) {
        values.put(key, value);
    }

    @Override
    public final Object get(OptionKey key) {
        return values.get(key);
    }
}
