/*
 * Filters file names in a directory listing, choosing its matching rule from the type given at
 * construction.
 */
package app.compat;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFileFilter implements FilenameFilter {
    public final int type;
    public final String prefix;

    public ApkFileFilter(String prefix, int type) {
        this.type = type;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (type) {
            case 0:
                // Matches "<prefix>-*.apk": with prefix "base", "base-2.apk" passes but "base.apk"
                // fails; a null prefix becomes the literal "null-".
                return name.startsWith(String.valueOf(prefix).concat("-")) && name.endsWith(".apk");
            default:
                return name != null && name.startsWith(prefix);
        }
    }
}
