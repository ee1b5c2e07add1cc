package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

/**
 * Stand-in for the apps' backend, which can't be had here: a small HTTP server on 127.0.0.1 serving one app's data
 * (resources data/&lt;app&gt;/*.json, where "{base}" stands for this server's address; the apps find it through their
 * manifest meta-data SERVER_URL).
 * <p>
 * POST endpoints take a JSON body and answer {code, message, data}: code 200 = ok, 900 = not signed in (header
 * "token" from login), anything else = refused with a message. An endpoint answering a String answers a web page.
 * <ul>
 * <li>{@link AccountEndpoints} (any app): api/configs, api/user/register, api/user/registerNew (RSA-encrypted
 * account/password, key pair: public key in the app's meta-data RSA_PUBLIC_KEY, private key data/rsa_private.txt),
 * api/user/login, api/user/loginNew, api/user/deleteUserBySelf, api/user/userFeatures, api/user/changePassword.
 * Users live in memory.</li>
 * <li>{@link ShopEndpoints} (any app): api/product/list, api/order/create, api/order/status. Orders stay unpaid;
 * only a test's own {@link ShopEndpoints#markPaid} pays one and grants its product's features.</li>
 * <li>{@link SpotEndpoints} (dzjfj404): api/scenic/search (tag, keyword, international, countryId, paged),
 * api/country/list, api/country/spots; GET pano?id= (a spot's page: title and introduction, no panorama renderer);
 * GET place/v2/suggestion?query=&amp;region= (Baidu place form; region 全球 =
 * worldwide, 全国 or empty = China); GET ?qt=qsdata&amp;x=&amp;y= (Baidu street-view id look-up, BD09 Mercator:
 * {content: [{ID}]}); GET panorama?lng=&amp;lat= ({hasStreetPano, pid}, pid null when none).</li>
 * <li>{@link AmapEndpoints} (zh132, AMap search SDK, form-encoded bodies read as query parameters): v3/place/text,
 * v3/direction/walking, v3/direction/transit/integrated, sdk/compliance/params.</li>
 * <li>{@link MediaEndpoints}: GET img/..., maps/... (files of data/&lt;app&gt;/files: spot posters, flags, China maps and their pages).</li>
 * </ul>
 * A new app's endpoints go in their own class (constructor taking this server, calling {@link #post}/{@link #get}),
 * registered with one line in the constructor below.
 */
public class BackendServer {
    /** One endpoint: answers a request with an object written back as JSON. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request: query parameters, JSON body and the signed-in account (null if none). */
    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String account;

        public String str(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }

        public int num(String key, int def) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : def;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final String app;
    public final AccountEndpoints accounts;
    public final ShopEndpoints shop;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    public BackendServer(int port, String app) throws IOException {
        this.app = app;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        accounts = new AccountEndpoints(this);
        shop = new ShopEndpoints(this);
        new SpotEndpoints(this);
        new AmapEndpoints(this);
        new MediaEndpoints(this);
    }

    public void post(String path, Endpoint endpoint) {
        endpoints.put("POST /" + path, endpoint);
    }

    public void get(String path, Endpoint endpoint) {
        endpoints.put("GET /" + path, endpoint);
    }

    /** A handler of its own for every request under path (files and pages, not JSON). */
    public void context(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The app's data file data/&lt;app&gt;/&lt;name&gt; read once (an absent file reads as null). */
    @SuppressWarnings("unchecked")
    public <T> T data(String name, TypeToken<T> type) {
        Object o = data.computeIfAbsent(name, n -> {
            InputStream in = BackendServer.class.getResourceAsStream("/data/" + app + "/" + n);
            Object read = in == null ? null : GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type.getType());
            return read == null ? NONE : read;
        });
        return o == NONE ? null : (T) o;
    }

    private static final Object NONE = new Object();

    /** The app's server configs (data/&lt;app&gt;/configs.json); tests may change them. */
    public Map<String, String> configs() {
        Map<String, String> configs = data("configs.json", new TypeToken<LinkedHashMap<String, String>>() { });
        return configs != null ? configs : new LinkedHashMap<>();
    }

    /** Decrypts an RSA (PKCS#1) Base64 text made with the public key the apps hold. */
    public String decrypt(String base64) throws Exception {
        InputStream in = BackendServer.class.getResourceAsStream("/data/rsa_private.txt");
        String key = new String(readAll(in), StandardCharsets.US_ASCII).trim();
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 200);
        r.put("message", "success");
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (endpoint == null) {
                status = 404;
                answer = fail(404, "no such endpoint");
            } else {
                Request request = new Request();
                String rawQuery = exchange.getRequestURI().getRawQuery();
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                boolean json = body.trim().startsWith("{");
                for (String pair : ((rawQuery == null ? "" : rawQuery) + "&" + (json ? "" : body)).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) request.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                if (json) request.body = JsonParser.parseString(body).getAsJsonObject();
                request.account = accounts.accountOf(exchange.getRequestHeaders().getFirst("token"));
                answer = endpoint.handle(request);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e.getMessage()));
        }
        boolean page = answer instanceof String;
        byte[] bytes = (page ? (String) answer : GSON.toJson(answer)).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in: args [port] [app]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080,
                args.length > 1 ? args[1] : "dzjfj404").start();
        System.out.println("backend stand-in for " + s.app + " on " + s.baseUrl());
    }
}
