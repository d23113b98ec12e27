// Stand-in for the cooperative's API server: a small HTTP server on loopback, its data in memory,
// seeded from data.json beside it. Each endpoint file registers the endpoints the app posts to.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ApiServer {

    /** One endpoint: the posted form fields in, the reply (a JSONObject, raw text or file bytes) out. */
    public interface Endpoint {
        Object answer(Map<String, String> form) throws Exception;
    }

    public static final String PATH = "/android-api-new-dso/";

    public final JSONObject data;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private ApiServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(PATH, this::serve);
        LoginEndpoints.register(this);
        MemberEndpoints.register(this);
        InfoEndpoints.register(this);
        MainEndpoints.register(this);
        PaymentEndpoints.register(this);
        ServiceEndpoints.register(this);
        SavingsLoanEndpoints.register(this);
    }

    /** Starts the server on a free loopback port with the data of stubs/server/data.json. */
    public static ApiServer start() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        ApiServer server = new ApiServer(new JSONObject(seed));
        server.http.start();
        return server;
    }

    /** The API base the app's SERVER_UTAMA setting points at. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or replaces the endpoint under PATH + name. */
    public void handle(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        Endpoint endpoint = endpoints.get(name);
        int status = 200;
        String reply;
        byte[] raw = null;
        try {
            if (endpoint == null) {
                status = 404;
                reply = "no endpoint " + name;
            } else {
                Object answer = endpoint.answer(form(exchange));
                raw = answer instanceof byte[] ? (byte[]) answer : null;
                reply = String.valueOf(answer);
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e.getMessage());
        }
        byte[] bytes = raw != null ? raw : reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
