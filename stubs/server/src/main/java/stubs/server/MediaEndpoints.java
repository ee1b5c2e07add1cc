package stubs.server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend's files and pages: GET img/..., maps/... serve the app's files (data/&lt;app&gt;/files/...: spot
 * posters, country flags, China map thumbnails, map files and pages); GET pano/&lt;id&gt; is the page of a scenic spot
 * of spots.json (title, poster, introduction). See {@link BackendServer}.
 */
public class MediaEndpoints {
    private final BackendServer server;

    MediaEndpoints(BackendServer server) {
        this.server = server;
        server.context("/img/", this::file);
        server.context("/maps/", this::file);
        server.context("/pano/", this::pano);
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = path.contains("..") ? null : BackendServer.class.getResourceAsStream("/data/" + server.app + "/files" + path);
        if (in == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", BackendServer.readAll(in));
        }
    }

    private void pano(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/pano/".length());
        List<Map<String, Object>> spots = server.data("spots.json", new TypeToken<List<Map<String, Object>>>() { });
        for (Map<String, Object> spot : spots != null ? spots : Collections.<Map<String, Object>>emptyList()) {
            if (id.equals(String.valueOf(spot.get("id")))) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + spot.get("title") + "</title></head><body><h3>"
                        + spot.get("title") + "</h3><img src=\"" + server.configs().get("mapvr_image_url_prefix") + spot.get("poster")
                        + "\" style=\"width:100%\"><p>" + spot.get("introduce") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.replace("{base}", server.baseUrl()).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", "no such spot".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
