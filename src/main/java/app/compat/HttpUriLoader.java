/*
 * Fetcher factory that accepts only Uri inputs with the http or https scheme. For those it builds
 * an HttpFetcher from the URI string and the stored lazies and cache flag; for any other input it
 * returns null.
 */
package app.compat;

import android.net.Uri;

public final class HttpUriLoader implements FetcherFactory {
    public final kotlin.Lazy primary;
    public final kotlin.Lazy fallback;
    public final boolean cacheEnabled;

    public HttpUriLoader(kotlin.Lazy primary, kotlin.Lazy fallback, boolean cacheEnabled) {
        this.primary = primary;
        this.fallback = fallback;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final Fetcher load(Object input, FetchOptions options, LoaderContext loader) {
        // The input must be a Uri or this cast throws. A URI with no scheme gives null here and
        // matches neither string.
        String scheme = ((Uri) input).getScheme();
        boolean httpMatch = Checks.areEqual(scheme, "http");
        boolean httpsMatch = Checks.areEqual(scheme, "https");
        if (!httpMatch && !httpsMatch) {
            return null;
        }
        return new HttpFetcher(((Uri) input).toString(), options, this.primary, this.fallback, this.cacheEnabled);
    }
}
