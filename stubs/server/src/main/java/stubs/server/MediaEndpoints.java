package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in backend's files: GET img/..., maps/... serve the app's files (data/&lt;app&gt;/files/...: spot posters,
 * country flags, China map thumbnails, map files and their pages). See {@link BackendServer}.
 */
public class MediaEndpoints {
    private final BackendServer server;

    MediaEndpoints(BackendServer server) {
        this.server = server;
        server.context("/img/", this::file);
        server.context("/maps/", this::file);
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = path.contains("..") ? null : BackendServer.class.getResourceAsStream("/data/" + server.app + "/files" + path);
        if (in == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            // Only a .html ending picks the content type; every other file found is sent as
            // image/png, whatever its real format.
            send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", BackendServer.readAll(in));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
