// Shared plumbing of the replacement servers in this package (BackendServer for the app's own backend,
// RankSiteServer for the MapleStory ranking site): a plain JDK HttpServer on 127.0.0.1 whose data comes from
// a JSON seed file. Not a real service.
package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses fill their data, then call listen. Every request goes through exchange, which merges
 * query and form parameters into one map, asks answer, and replies 200, 404 when answer gives
 * null, 400 for any IllegalArgumentException such as bad percent-encoding or a non-numeric value,
 * or 500 for another runtime error.
 */
abstract class LoopbackServer {
    private HttpServer server;

    /** The reply to a request: HTML when it starts with '<', else JSON; null for an unknown path. */
    protected abstract String answer(String path, Map<String, String> params, String body);

    protected void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // Body pairs are parsed after the query, so a key in both takes the body's value.
            if (type == null || !type.contains("json")) parse(body, params);
            out = answer(ex.getRequestURI().getPath(), params, body);
            if (out == null) { status = 404; out = "not found"; }
        } catch (IllegalArgumentException e) {
            status = 400; out = "bad request: " + e.getMessage();
        } catch (RuntimeException e) {
            status = 500; out = "error: " + e;
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        String type = status != 200 ? "text/plain" : out.startsWith("<") ? "text/html" : "application/json";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    /** The seed: a file path, or else a classpath resource of that name (the build copies stubs' JSON files). */
    static Reader openSeed(String path) throws IOException {
        if (new File(path).isFile()) return new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
        InputStream in = LoopbackServer.class.getClassLoader().getResourceAsStream(path.replaceFirst("^/", ""));
        if (in == null) throw new FileNotFoundException(path);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    static JsonElement readSeed(String path) throws IOException {
        try (Reader r = openSeed(path)) {
            return JsonParser.parseReader(r);
        }
    }

    static int num(String value, int fallback) {
        return value == null || value.trim().isEmpty() ? fallback : Integer.parseInt(value.trim());
    }
}
