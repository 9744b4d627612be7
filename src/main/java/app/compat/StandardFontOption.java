/*
 * Font option identified by an int font type; equality, hash code and toString all use that one
 * field.
 */
package app.compat;

public final class StandardFontOption extends FontOption {
    public final int fontType;

    public StandardFontOption(int fontType) {
        this.fontType = fontType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another StandardFontOption can be equal, so a different FontOption subtype with the
        // same number is not.
        if (!(obj instanceof StandardFontOption)) {
            return false;
        }
        StandardFontOption standardFontOption = (StandardFontOption) obj;
        return this.fontType == standardFontOption.fontType;
    }

    @Override
    public final int hashCode() {
        // The font type is the hash itself, so type 3 hashes to 3 and equal options hash equally.
        return this.fontType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StandardFontOption(fontType=");
        sb.append(this.fontType);
        sb.append(')');
        return sb.toString();
    }
}
