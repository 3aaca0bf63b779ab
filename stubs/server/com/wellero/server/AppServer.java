package com.wellero.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in of the app's server (not the real one): answers the endpoints the app's jobs call, from data kept
 * in memory and seeded from data.json beside it. Runs on 127.0.0.1; the app reaches it through the
 * dqxt.server setting (com.alnora.common.net.ApiType).
 */
public class AppServer {

    /** One endpoint: the request's parameters in, the JSON answer out. */
    public interface Handler {
        JsonElement handle(Request request) throws IOException;
    }

    /** A request: query and form parameters (a repeated key keeps every value), session and uploaded files. */
    public static class Request {
        public final String path;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String session;
        /** set by a handler that opens a session: sent back as the JSESSIONID cookie */
        public String newSession;
        /** set by a handler that answers a file: sent as is instead of the JSON answer, with this status */
        public byte[] raw;
        public int status = 200;

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String get(String key, String def) {
            String value = get(key);
            return value == null || value.isEmpty() ? def : value;
        }

        public int getInt(String key, int def) {
            String value = get(key);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<String> all(String key) {
            List<String> values = params.get(key);
            return values == null ? new ArrayList<>() : values;
        }
    }

    public final Gson gson = new Gson();
    public final JsonObject data;
    /** session id -> user (an element of data.users) */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    public final AccountApi account;
    private HttpServer server;

    public AppServer() throws IOException {
        this(new File(dataDir(), "data.json"));
    }

    public AppServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        account = AccountApi.register(this);
        HomeApi.register(this);
        ExamApi.register(this);
        MaturityApi.register(this);
        DatumApi.register(this);
        OaApi.register(this);
        TrainApi.register(this);
        PlanApi.register(this);
        CoursewareApi.register(this);
        PersonalApi.register(this);
        ProjectApi.register(this);
    }

    static File dataDir() {
        File dir = new File("stubs/server");
        return dir.isDirectory() ? dir : new File(System.getProperty("dqxt.basedir", "."), "stubs/server");
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on 127.0.0.1 on the given port (0: a free one) and returns the address for dqxt.server. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Request request = new Request(path);
        parse(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request);
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), request);
        }
        request.session = cookie(exchange.getRequestHeaders().getFirst("Cookie"));
        if (request.session == null) {
            request.session = request.get("jsessionid");
        }
        Handler handler = handlers.get(path);
        int status = 200;
        JsonElement answer;
        if (handler == null) {
            status = 404;
            answer = fail("no such endpoint: " + path);
        } else {
            answer = handler.handle(request);
            status = request.status;
        }
        if (request.newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + request.newSession + "; Path=/");
        }
        byte[] out = request.raw != null ? request.raw : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", request.raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String cookie(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                return pair[1];
            }
        }
        return null;
    }

    static void parse(String query, Request request) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], "UTF-8");
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            request.params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A new session id (getrsapublickey hands it out; login binds it to a user). */
    public String newSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user of the request's session, or null before login. */
    public JsonObject user(Request request) {
        return request.session == null ? null : sessions.get(request.session);
    }

    /** The first element of data[name] whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** {success:true, msg, body} */
    public static JsonObject info(JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "");
        o.add("body", body);
        return o;
    }

    /** {success:true, msg, data} (the older endpoints' envelope) */
    public static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "");
        o.add("data", data);
        return o;
    }

    /** {success:true, msg} */
    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    /** {success:false, msg} */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
