/*
 * Stand-in for the app's REST server (network/ApiService.java), which cannot be had here: a JDK HTTP
 * server on a free loopback port that does the server's work over in-memory state seeded from
 * stubs/backend-data.json. Every answer is the envelope {status, message, data} with the statuses
 * com.edu.lib.http.AbsCallBack knows; a "Token" header that is not "Bearer <a token it gave out>"
 * gets HTTP 403. The SMS gateway's stand-in is the log: each code "sent" is printed there.
 */
package com.edu.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    /** The statuses of com.edu.lib.http.AbsCallBack. */
    static final String OK = "0";
    static final String FAIL = "1";
    static final String NO_ACCOUNT = "90009";

    /** What an endpoint does with one request. */
    interface Endpoint {
        JsonObject handle(Request request);
    }

    /** A request: its JSON body and, where the endpoint needs one, the account its token belongs to. */
    static final class Request {
        final JsonObject body;
        final String token;
        JsonObject account;

        Request(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** Thrown for a missing or unknown token: the answer is HTTP 403. */
    static final class Forbidden extends RuntimeException {
    }

    private static Backend instance;

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    JsonObject data;
    /** phone → the last code sent to it */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** name → bytes of the pictures uploaded, served under /files/ */
    final Map<String, byte[]> files = new HashMap<>();
    /** for the ids of what the server makes */
    int nextId = 1;
    /** token → account id */
    private final Map<String, String> tokens = new HashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        AccountEndpoints.register(this);
        AddressEndpoints.register(this);
        CatalogEndpoints.register(this);
        OrderEndpoints.register(this);
        ProfileEndpoints.register(this);
        MyCourseEndpoints.register(this);
        LiveEndpoints.register(this);
        reset();
    }

    /** The running server, started at the first call. */
    public static synchronized Backend get() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the backend stand-in", e);
            }
        }
        return instance;
    }

    /** Where RetrofitManager.BASE_URL points. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mobile/";
    }

    /** Where RetrofitManager.PAY_BASE_URL points. */
    public String payBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/";
    }

    /** Back to the data file's state: its accounts and their tokens, no codes sent. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the backend's data file", e);
        }
        smsCodes.clear();
        tokens.clear();
        files.clear();
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.has("token")) {
                tokens.put(account.get("token").getAsString(), account.get("id").getAsString());
            }
        }
    }

    private static Path dataFile() {
        Path p = Paths.get("stubs", "backend-data.json");
        return Files.exists(p) ? p : Paths.get(System.getProperty("user.dir"), "stubs", "backend-data.json");
    }

    /** Where an uploaded picture can be fetched. */
    String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    /** The code last sent to a phone by SMS, as the log shows it; null when none was sent. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Marks an order paid, as the payment service would: for tests only, nothing in the app can. */
    public synchronized void markPaid(String orderId) {
        OrderEndpoints.markPaid(this, orderId);
    }

    /** What an account sent as feedback: for tests, as the server's staff would read it. */
    public synchronized String feedbackOf(String accountId) {
        for (JsonElement a : list("accounts")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(accountId)) {
                return String.valueOf(a.getAsJsonObject().get("feedback"));
            }
        }
        return null;
    }

    /** The marks an account took in its lessons: for tests, as the teacher would see them. */
    public synchronized JsonArray marks(String accountId) {
        for (JsonElement a : list("accounts")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(accountId)) {
                return ProfileEndpoints.list(a.getAsJsonObject(), "marks");
            }
        }
        return new JsonArray();
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Like on(), for endpoints that need the Token header. */
    void onWithToken(String path, Endpoint endpoint) {
        endpoints.put(path, request -> {
            request.account = accountOfToken(request.token);
            return endpoint.handle(request);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(exchange, exchange.getRequestURI().getPath().substring("/files/".length()));
            return;
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(mobile|pay)/", "");
        byte[] out;
        int code = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Endpoint endpoint = endpoints.get(path);
            JsonObject reply;
            synchronized (this) {
                reply = endpoint == null ? fail(FAIL, "没有这个接口: " + path)
                        : endpoint.handle(new Request(body, exchange.getRequestHeaders().getFirst("Token")));
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Forbidden e) {
            code = 403;
            out = "{\"status\":\"403\",\"message\":\"token invalid\"}".getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = ("{\"status\":\"500\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] picture;
        synchronized (this) {
            picture = files.get(name);
        }
        if (picture == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(picture);
            }
        }
        exchange.close();
    }

    static JsonObject ok(Object payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", OK);
        reply.addProperty("message", "success");
        reply.add("data", payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        return reply;
    }

    static JsonObject fail(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    JsonObject accountOfToken(String header) {
        String token = header == null ? "" : header.replaceFirst("^Bearer ", "");
        String id = tokens.get(token);
        if (id == null) {
            throw new Forbidden();
        }
        for (JsonElement a : list("accounts")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        throw new Forbidden();
    }

    JsonObject accountOfPhone(String phone) {
        for (JsonElement a : list("accounts")) {
            if (phone.equals(a.getAsJsonObject().getAsJsonObject("userInfo").get("phone").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Gives the account a new token, valid for 7 days. */
    String newToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsString());
        account.addProperty("token", token);
        account.addProperty("expires_time", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return token;
    }

    /** "Sends" a 6-digit code: the log is the SMS gateway here. */
    void sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
    }

    /** Whether code is the one last sent to phone; a right code is used up. */
    boolean useSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }
}
