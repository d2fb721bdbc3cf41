// Stand-in for the app's API server, which can't be had: a small HTTP server (JDK httpserver +
// fastjson) answering the endpoints ApiService declares and the update check, with its state in
// memory, seeded from stubs/server/data.json. Every reply is {code, msg, data}, code 0 for success.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    public static final String API = "jkcyn-api-app/api/";
    public static final int NOT_LOGGED_IN = 401;

    /** The store: each area keeps its own collections under its own keys. */
    public final JSONObject db;
    /** token -> userId of the logged-in users. */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    private HttpServer http;

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failed call: its code and message go back in the reply. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(1, msg);
        }
    }

    /** A reply that is not JSON, such as a file. */
    public static class Raw {
        final byte[] body;
        final String contentType;

        public Raw(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    public class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name, String msgIfMissing) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(msgIfMissing);
            }
            return value.trim();
        }

        public int intParam(String name, int def) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value);
        }

        public long longParam(String name, long def) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? def : Long.parseLong(value);
        }

        /** The logged-in user of the request's token, or null. */
        public JSONObject user() {
            Long userId = sessions.get(headers.getOrDefault("token", ""));
            return userId == null ? null : find(db.getJSONArray("users"), "userId", userId);
        }

        public JSONObject requireUser() throws ApiError {
            JSONObject user = user();
            if (user == null) {
                throw new ApiError(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }
    }

    public StubServer(File dataFile) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        // Each area of the API registers its endpoints here.
        UserApi.register(this);
        MessageApi.register(this);
        ShopApi.register(this);
        DetailApi.register(this);
        NewsApi.register(this);
        UpdateApi.register(this);
        FamilyApi.register(this);
        TestApi.register(this);
    }

    public StubServer() throws IOException {
        this(new File(System.getProperty("stub.data", "stubs/server/data.json")));
    }

    /** path is relative to the server root, such as API + "news/list". */
    public void route(String path, Handler handler) {
        routes.put("/" + path, handler);
    }

    public synchronized long nextId(String name) {
        long next = counters.getOrDefault(name, 1000L) + 1;
        counters.put(name, next);
        return next;
    }

    public static JSONObject find(JSONArray list, String key, Object value) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (String.valueOf(value).equals(String.valueOf(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    /** One page (pageIndex from 1) of a list. */
    public static JSONArray page(JSONArray list, int pageIndex, int pageSize) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, ending in "/", as NetModule.testUrl takes it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String contentType = "application/json;charset=utf-8";
        int status = 200;
        try {
            Request request = read(exchange);
            Handler handler = routes.get(request.path);
            Object result;
            if (handler == null) {
                status = 404;
                result = reply(404, "no such endpoint: " + request.path, null);
            } else {
                try {
                    result = reply(0, "成功", handler.handle(request));
                } catch (ApiError e) {
                    result = reply(e.code, e.getMessage(), null);
                }
            }
            if (result instanceof Raw) {
                body = ((Raw) result).body;
                contentType = ((Raw) result).contentType;
            } else {
                body = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(reply(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object reply(int code, String msg, Object data) {
        if (data instanceof Raw) {
            return data;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JSON.parseObject(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> request.params.put(k, String.valueOf(v)));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer().start(port);
        System.out.println("Stub API server at " + server.url());
    }
}
