/*
 * Stand-in for the store's web service, the SMS gateway and the places search, which cannot be
 * had here. One small HTTP server on 127.0.0.1 that does the real work on its own data: the
 * catalogue and settings in stubs/data, and the customers, quotes, wishlists and orders it keeps
 * while it runs. Every store endpoint answers in the store's envelope:
 * {"response": ..., "returnCode": {"result": 1, "resultText": "success"}}, or resultText "fail"
 * with a message in response.
 *
 * Run: mvn -q -B compile exec:java   (port 8089; -Dexec.args="<port> <data dir>" to change)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StoreServer {
    /** A store endpoint: answers the request's parameters with the response part of the envelope. */
    public interface Endpoint {
        JsonElement answer(Params params) throws Failure;
    }

    /** Thrown by an endpoint to answer "fail" with a message. */
    public static class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    /** The request's parameters, from the query string and a form body; a key may repeat. */
    public static class Params {
        final Map<String, List<String>> values = new HashMap<>();
        /** Members a successful endpoint puts in the envelope beside response. */
        public final JsonObject beside = new JsonObject();

        public String get(String name) {
            List<String> list = values.get(name);
            return list == null ? null : list.get(0);
        }

        public String require(String name) throws Failure {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure("Missing " + name + ".");
            }
            return value.trim();
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Store store;

    public StoreServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerStore(exchange);
            }
        });
        store.baseUrl = "http://127.0.0.1:" + port() + "/";
        http.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir, "images/product.png").toPath()));
            }
        });
        new AccountApi(this);
        new SosApi(this);
        new HomeApi(this);
        new CatalogApi(this);
        new ProductApi(this);
        new CheckoutApi(this);
        new PaymentApi(this);
        new OrdersApi(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        StoreServer server = new StoreServer(port, data);
        System.out.println("Store stand-in on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a store endpoint, reached at /api/name. */
    public void endpoint(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Adds a handler for other paths (the SMS gateway, the places search, images). */
    public void context(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    private void answerStore(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", "No endpoint " + name);
            return;
        }
        JsonObject envelope = new JsonObject();
        JsonObject returnCode = new JsonObject();
        try {
            Params params = params(exchange);
            JsonElement response;
            synchronized (store) {
                response = endpoint.answer(params);
            }
            envelope.add("response", response);
            for (Map.Entry<String, JsonElement> member : params.beside.entrySet()) {
                envelope.add(member.getKey(), member.getValue());
            }
            returnCode.addProperty("result", 1);
            returnCode.addProperty("resultText", "success");
        } catch (Failure failure) {
            envelope.add("response", new JsonPrimitive(failure.getMessage()));
            returnCode.addProperty("result", 0);
            returnCode.addProperty("resultText", "fail");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "Server error: " + e);
            return;
        }
        envelope.add("returnCode", returnCode);
        send(exchange, 200, "application/json", GSON.toJson(envelope));
    }

    public static Params params(HttpExchange exchange) throws IOException {
        Params params = new Params();
        parse(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        parse(body.toString("UTF-8"), params);
        return params;
    }

    private static void parse(String query, Params params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return text;
        }
    }

    public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
