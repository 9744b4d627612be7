/*
 * Value object pairing a file name with its bytes, compared by content: two instances are equal
 * when the names match and the arrays hold the same bytes, even if the arrays are distinct
 * objects.
 */
package app.compat;

import java.util.Arrays;

public final class FileContents extends AbstractFile {
    public final byte[] contents;
    public final String filename;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileContents)) {
            return false;
        }
        FileContents other = (FileContents) obj;
        if (this.filename.equals(other.filename)) {
            byte[] mine = this.contents;
            byte[] theirs = other.contents;
            if (Arrays.equals(mine, theirs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash and the array hash with the multiplier 1000003 so both parts affect
        // the result; filename must be non-null here and in equals.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
