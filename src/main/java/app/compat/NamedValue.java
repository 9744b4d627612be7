/*
 * Immutable pair of a name string and a value string.
 */
package app.compat;

public final class NamedValue {
    public final String name, value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
