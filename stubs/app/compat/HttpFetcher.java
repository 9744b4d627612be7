// Stand-in for Coil's HttpUriFetcher: GETs the url (through BackendUrl.of) with HttpURLConnection; the lazy call factory and disk cache are not used.
package app.compat;

import dralalio.launcher.backend.BackendUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher implements Fetcher {
    public final String url;
    public final FetchOptions options;

    public HttpFetcher(String url, FetchOptions options, kotlin.Lazy callFactory, kotlin.Lazy diskCache, boolean respectCacheHeaders) {
        this.url = url;
        this.options = options;
    }

    @Override
    public byte[] fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendUrl.of(url)).openConnection();
        try {
            // OkHttp's default timeouts.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // Only 200 passes here; Coil's fetcher accepts any 2xx status (and 304 with a cached
            // copy).
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
