/*
 * Uri filter whose test depends on kind. Kind 1 accepts local file paths. Any other kind accepts
 * android.resource URIs that have a non-blank authority and exactly two path segments.
 */
package app.compat;

import android.graphics.Bitmap;
import android.net.Uri;

public final class UriPredicate implements UriFilter {
    public final int kind;

    public UriPredicate(int kind) {
        this.kind = kind;
    }

    public final boolean matches(Uri uri) {
        boolean matched = false;
        switch (kind) {
            case 1: {
                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                // File URIs whose first path segment is android_asset are rejected by this branch,
                // even though their scheme is file.
                boolean isAssetUri = CoroutineLauncher.areEqual(uri.getScheme(), "file")
                        && CoroutineLauncher.areEqual(CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
                if (!isAssetUri) {
                    String scheme = uri.getScheme();
                    if (scheme == null || CoroutineLauncher.areEqual(scheme, "file")) {
                        String path = uri.getPath();
                        // The path must start with '/' and have at least one segment, so a bare
                        // "/" or an empty path does not match.
                        matched = StringUtils.startsWith(path == null ? "" : path, '/') && CollectionUtils.firstOrNull(uri.getPathSegments()) != null;
                    }
                }
                break;
            }
            default:
                if (CoroutineLauncher.areEqual(uri.getScheme(), "android.resource")) {
                    String authority = uri.getAuthority();
                    matched = authority != null && !StringUtils.isBlank(authority) && uri.getPathSegments().size() == 2;
                }
                break;
        }
        return matched;
    }
}
