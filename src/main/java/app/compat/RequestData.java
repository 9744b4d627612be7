package app.compat;

import dralalio.launcher.backend.BackendUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One request to the launcher's backend: a GET of its address. */
public final class RequestData {
    public final String url;

    public RequestData(String url) {
        this.url = url;
    }

    /** The answer as text; blocks, so it runs off the caller's thread. */
    public String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendUrl.of(url)).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
