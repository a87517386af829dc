package server;

/*
 * Stand-in for the app's loan server (not available): a plain JDK HttpServer on 127.0.0.1 that
 * answers every call the app makes, with in-memory state. This class holds the routing, request
 * parsing, the answer envelope {"code","msg","result","sign"} with the sign and AES the app's
 * ProductJsonInterceptor checks (see Signer), the request-sign check, and the test hooks.
 * Paths and result fields: stubs/server/PATHS.md.
 *
 * Start alone: java -cp gson.jar:classes server.LoanServer [port]   (or -Dtcredit.port=...)
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoanServer {
    public static final int DEFAULT_PORT = 18080;
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Paths whose result is never AES-encrypted (the app reads them before it knows the switch). */
    static final Set<String> NO_SECRET = new LinkedHashSet<>(List.of(
            "getConfig", "captcha", "uploadFile", "trackEvent", "deviceInfo", "reportCount",
            "fetchPointConfig", "uploadCounts"));

    final Store store = new Store();
    final Signer signer = new Signer();
    final UserService users = new UserService(this);
    final CustomerService customers = new CustomerService(this);
    final LoanService loans = new LoanService(this);
    final MiscService misc = new MiscService(this);

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private static volatile LoanServer current;
    private HttpServer http;
    private ExecutorService pool;
    private int port = DEFAULT_PORT;
    /** Seconds a new order waits before the automatic review (0: reviewed on its next read). */
    public volatile long reviewDelaySeconds;

    public interface Handler {
        Object handle(Req r);
    }

    public interface Page {
        String render(Req r);
    }

    /** A refusal the app reads as {"code": code, "msg": msg}. */
    public static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Binary answer (captcha image, uploaded file). */
    public static final class Binary {
        final String contentType;
        final byte[] data;

        Binary(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    public LoanServer() {
        users.register();
        customers.register();
        loans.register();
        misc.register();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    void page(String path, Page p) {
        pages.put(path, p);
    }

    // ------------------------------------------------------------------ lifecycle

    public synchronized LoanServer start(int port) {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        this.port = http.getAddress().getPort();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "loan-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        current = this;
        System.out.println("Loan server stand-in listening on " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The instance started last in this JVM (for tests that did not start it themselves). */
    public static LoanServer current() {
        return current;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("tcredit.port", DEFAULT_PORT);
        new LoanServer().start(p);
    }

    // ------------------------------------------------------------------ clock and test hooks

    public synchronized long now() {
        return System.currentTimeMillis();
    }

    public synchronized String lastSmsCode(String phone) {
        return users.lastSmsCode(phone);
    }

    public synchronized String lastCaptcha(String phone) {
        return users.lastCaptcha(phone);
    }

    public synchronized Store.User user(String phone) {
        return store.usersByPhone.get(UserService.normalizePhone(phone));
    }

    public synchronized List<Store.Order> orders(String phone) {
        List<Store.Order> list = new ArrayList<>();
        Store.User u = user(phone);
        if (u != null) for (String id : u.orderIds) list.add(loans.refresh(store.orders.get(id)));
        return list;
    }

    public synchronized Store.Order order(String bizId) {
        return loans.refresh(store.orders.get(bizId));
    }

    public synchronized List<JsonObject> receivedEvents() {
        return new ArrayList<>(store.trackEvents);
    }

    public synchronized List<JsonObject> tickets() {
        return new ArrayList<>(store.tickets);
    }

    /** Every request seen, as "METHOD path -> code". */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public synchronized void setConfig(String key, String value) {
        store.config.put(key, value);
    }

    public synchronized void publishRelease(String version, String updateMode, String updateLog) {
        Store.Release r = new Store.Release();
        r.version = version;
        r.updateMode = updateMode;
        r.updateLog = updateLog;
        store.releases.add(r);
    }

    public synchronized void blacklistBvn(String bvn) {
        store.blackListBvn.add(bvn);
    }

    /** Gives the user a coupon ("1", "discount_repayment_coupon", "rate_deduction_coupon", "raise_credit") as an operator would. */
    public synchronized Store.Coupon grantCoupon(String phone, String type, String worth) {
        return loans.grantCoupon(user(phone), type, LoanService.typeName(type), worth, 30, "operator");
    }

    public synchronized void approveOrder(String bizId) {
        loans.review(store.orders.get(bizId), true, null);
    }

    public synchronized void rejectOrder(String bizId, String reason) {
        loans.review(store.orders.get(bizId), false, reason);
    }

    /** Pays into an order as a bank transfer to its virtual account would. */
    public synchronized void transfer(String bizId, String amount) {
        loans.payOffline(store.orders.get(bizId), new BigDecimal(amount));
    }

    public synchronized void sendMessage(String phone, String type, String title, String content) {
        Store.User u = user(phone);
        if (u != null) users.message(u, type, title, content);
    }

    public synchronized void setAbTest(String phone, String key, int label) {
        Store.User u = user(phone);
        if (u != null) u.abTests.put(key, label);
    }

    // ------------------------------------------------------------------ request

    public static final class Req {
        public final String method, path;
        public final JsonObject p = new JsonObject();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, Store.Upload> files = new LinkedHashMap<>();
        final LoanServer server;
        Store.User user;
        boolean userResolved;
        String signKey = "";

        Req(LoanServer server, String method, String path) {
            this.server = server;
            this.method = method;
            this.path = path;
        }

        public String str(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }

        public String str(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return null;
        }

        public String need(String k) {
            String v = str(k);
            if (v == null || v.trim().isEmpty()) throw new ApiException("400", "Missing parameter: " + k);
            return v.trim();
        }

        public boolean superProduct() {
            return "true".equalsIgnoreCase(str("superProduct"));
        }

        /** A list parameter sent as a JSON array, a JSON array text or "a,b,c". */
        public List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                if (s.startsWith("[")) {
                    try {
                        e = JsonParser.parseString(s);
                    } catch (Exception ex) {
                        return out;
                    }
                } else {
                    for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
                    return out;
                }
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonNull()) continue;
                    String v = x.isJsonPrimitive() ? x.getAsString() : x.toString();
                    if (!v.trim().isEmpty()) out.add(v.trim());
                }
            }
            return out;
        }

        /** The user the request names (mid, else userNo), or null. */
        public Store.User user() {
            if (!userResolved) {
                userResolved = true;
                user = server.users.find(this);
            }
            return user;
        }

        /** The logged-in user, or code 401. */
        public Store.User login() {
            Store.User u = user();
            if (u == null) throw new ApiException("401", "Please log in first");
            if (u.deleted) throw new ApiException("401", "This account has been deleted");
            if (!u.loggedIn) throw new ApiException("401", "Your session has expired, please log in again");
            return u;
        }
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Req r = new Req(this, method, path);
        String code = "200";
        try {
            parse(ex, r);
            Page page = pages.get(path);
            Handler h = routes.get(path);
            if (page != null && (h == null || "GET".equals(method))) {
                String html;
                synchronized (this) {
                    html = page.render(r);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("uploads/")) {
                Store.Upload u;
                synchronized (this) {
                    u = store.uploads.get(path.substring("uploads/".length()));
                }
                if (u == null) {
                    code = "404";
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, u.contentType, u.data);
                }
                return;
            }
            if (path.startsWith("static/")) {
                send(ex, 200, "image/png", Images.banner(path));
                return;
            }
            if (h == null) throw new ApiException("404", "Unknown interface: /" + path);
            Object result;
            JsonElement tree;
            synchronized (this) {
                r.user();
                r.signKey = users.signKey(r);
                checkSign(r);
                result = h.handle(r);
                if (result instanceof Binary) {
                    Binary b = (Binary) result;
                    send(ex, 200, b.contentType, b.data);
                    return;
                }
                tree = normalize(GSON.toJsonTree(result));
            }
            if (result instanceof JsonObject && ((JsonObject) result).has("__envelope")) {
                JsonObject raw = ((JsonObject) result).getAsJsonObject("__envelope");
                code = raw.get("code").getAsString();
                send(ex, 200, "application/json; charset=utf-8", raw.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendJson(ex, envelope(r, tree));
        } catch (ApiException e) {
            code = e.code;
            JsonObject env = new JsonObject();
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("result", JsonNull.INSTANCE);
            env.addProperty("sign", "");
            sendJson(ex, env);
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            JsonObject env = new JsonObject();
            env.addProperty("code", "500");
            env.addProperty("msg", "Server error, please try again later");
            env.add("result", JsonNull.INSTANCE);
            sendJson(ex, env);
        } finally {
            log.add(method + " /" + path + " -> " + code);
        }
    }

    JsonObject envelope(Req r, JsonElement tree) {
        JsonObject env = new JsonObject();
        env.addProperty("code", "200");
        env.addProperty("msg", "success");
        if (tree == null || tree.isJsonNull()) {
            env.add("result", JsonNull.INSTANCE);
            return env;
        }
        String json = GSON.toJson(tree);
        env.addProperty("sign", signer.responseSign(json, r.signKey));
        boolean secret = "YES".equals(store.config.get("APP_SECRET_SWITCH")) && !NO_SECRET.contains(r.path);
        if (secret && (tree.isJsonObject() || tree.isJsonArray())) {
            env.addProperty("result", Signer.encryptForApp(json));
        } else {
            env.add("result", tree);
        }
        return env;
    }

    private void checkSign(Req r) {
        String sign = r.str("sign");
        if (sign == null || sign.isEmpty()) return;
        if (signer.requestSign(r.p, r.signKey).equalsIgnoreCase(sign)) return;
        // a loan-market body may be signed with the host session's key instead
        Store.User u = r.user();
        if (r.superProduct() && u != null && signer.requestSign(r.p, u.staticKey).equalsIgnoreCase(sign)) return;
        throw new ApiException("403", "Signature verification failed");
    }

    /** Integral numbers as integers, so the app's two readings of a number agree (see Signer). */
    static JsonElement normalize(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (!p.isNumber()) return p;
            BigDecimal d = new BigDecimal(p.getAsNumber().toString());
            BigDecimal s = d.stripTrailingZeros();
            if (s.scale() <= 0 && s.abs().compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) < 0) {
                return new JsonPrimitive(s.longValueExact());
            }
            return new JsonPrimitive(d.doubleValue());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(normalize(x));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (!en.getValue().isJsonNull()) out.add(en.getKey(), normalize(en.getValue()));
        }
        return out;
    }

    private void parse(HttpExchange ex, Req r) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (Map.Entry<String, String> e : form(rawQuery).entrySet()) {
                r.query.put(e.getKey(), e.getValue());
                r.p.addProperty(e.getKey(), e.getValue());
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String rawType = ex.getRequestHeaders().getFirst("Content-Type");
        String ct = rawType == null ? "" : rawType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            Multipart.parse(rawType, body, r, now());
        } else if (ct.contains("x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : form(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                r.p.addProperty(e.getKey(), e.getValue());
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return;
            JsonElement el;
            try {
                el = JsonParser.parseString(text);
            } catch (Exception e) {
                throw new ApiException("400", "Request body is not JSON");
            }
            if (el.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
            } else {
                r.p.add("body", el);
            }
        }
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonObject env) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (data.length > 0) os.write(data);
        }
    }

    // ------------------------------------------------------------------ small helpers for services

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
