// Stand-in for the image loader's Uri test that picks a Mapper (file path or android.resource).
package app.compat;

import android.net.Uri;

public interface UriFilter {
    boolean matches(Uri uri);
}
