package dralalio.launcher.backend;

import java.net.URI;

/** Points the product's backend addresses at the machine named by the system property backend.url. */
public final class BackendUrl {
    private BackendUrl() {}

    /** With backend.url set, the url's scheme and host (and port) are swapped for the property's; else unchanged. */
    public static String of(String url) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI target = URI.create(base);
        URI uri = URI.create(url);
        String query = uri.getRawQuery();
        return target.getScheme() + "://" + target.getRawAuthority() + uri.getRawPath()
                + (query != null ? "?" + query : "");
    }
}
