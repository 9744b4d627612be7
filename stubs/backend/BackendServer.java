// Stand-in for the product's backend: the wallpaper files, weather2 and external-purchases/checkout.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static volatile boolean paid;

    private BackendServer() {}

    /** Every checkout is answered unpaid unless a test says otherwise here. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Serves from the directory in the system property backend.dir (default stubs/backend); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        Path dir = Path.of(System.getProperty("backend.dir", "stubs/backend"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, dir);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/weather2")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                send(exchange, 401, "application/json", "{\"error\":\"unauthorized\"}");
            } else {
                send(exchange, 200, "application/json", weather(dir.resolve("weather"), query));
            }
        } else if (path.endsWith("/external-purchases/checkout") && exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher type = Pattern.compile("\"type\"\\s*:\\s*\"(\\w+)\"").matcher(body);
            String kind = type.find() ? type.group(1) : "UNKNOWN";
            send(exchange, 200, "application/json", "{\"type\":\"" + kind + "\",\"paid\":" + paid
                    + ",\"status\":\"" + (paid ? "paid" : "unpaid") + "\"}");
        } else {
            Path root = dir.resolve("files").toAbsolutePath().normalize();
            Path file = root.resolve(path.substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found: " + path);
            } else {
                String type = Files.probeContentType(file);
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
            }
        }
    }

    /** The weather of the place (one .properties file each) nearest to lat and long, in the requested language. */
    private static String weather(Path dir, Map<String, String> query) throws IOException {
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("long"));
        Properties best = null;
        double bestDistance = Double.MAX_VALUE;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.properties")) {
            for (Path file : files) {
                Properties place = new Properties();
                try (Reader reader = Files.newBufferedReader(file)) {
                    place.load(reader);
                }
                double dLat = Double.parseDouble(place.getProperty("lat")) - lat;
                double dLon = Double.parseDouble(place.getProperty("long")) - lon;
                if (dLat * dLat + dLon * dLon < bestDistance) {
                    bestDistance = dLat * dLat + dLon * dLon;
                    best = place;
                }
            }
        }
        String lang = query.getOrDefault("lang", "en");
        String condition = best.getProperty("condition." + lang, best.getProperty("condition.en"));
        return String.format(Locale.US, "{\"place\":\"%s\",\"temperature\":%s,\"condition\":\"%s\",\"lang\":\"%s\"}",
                best.getProperty("name"), best.getProperty("temperature"), condition, lang);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
