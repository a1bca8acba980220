/*
 * A stand-in for the app's backends, which cannot be had here: the app's own API, the vendor
 * auth/batch API, the K8 cohort service and the prirador sign-in hosts. One HTTP server on
 * 127.0.0.1 serves them all from an in-memory store seeded from stubs/backend/seed.json.
 *
 * Base-URL layout (http://127.0.0.1:PORT = baseUrl()):
 *   app API, Retrofit base (AppModule.provideBaseUrl)   baseUrl()/v1/      (BuildKonfig.BASE_URL = baseUrl())
 *   vendor API, https://api.vendor.example, PW_BASE_URL baseUrl()/vendor
 *   K8 / cohort service, https://cohort-api.vendor.example, K8_URL  baseUrl()/k8
 *   prirador sign-in, https://user-auth.authprovider.example/       baseUrl()/ (its paths are absolute: v2/..., v3/lp/...)
 *   Firebase Remote Config (the stand-in's fetch)     baseUrl()/firebase/remote-config (seed "remoteConfig")
 *   prirador events, https://events.authprovider.example            baseUrl()/auth/events
 *   web app, WEB_URL                                    baseUrl()/web    (reserved, no pages served)
 *   images (the store's "/img/..." URLs)               baseUrl()/img/   (one placeholder PNG for every name)
 *   documents (the store's "/files/..." URLs)          baseUrl()/files/ (a blank PDF of the "files" row's page count)
 *   order invoices (order-invoice's baseUrl + key)     baseUrl()/invoices/ (a blank one-page PDF for a paid order)
 * Tokens: "Authorization: Bearer <access token>" (any header carrying "Bearer ..." is read).
 * Sign-in issues a 4-digit OTP (printed on stdout, and readable by a test through otp(phone));
 * access tokens expire after tokenTtlMillis, refresh tokens after 30 days.
 * Orders stay unpaid unless a test calls markPaid(orderId).
 * Run: java -cp target/classes:~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar backend.Backend [port]
 *   from the repository root (seed.json is read from stubs/backend/, else from the class path).
 * Not served: calls the app declares but never makes (api.md status D/W: courses/personalised/V2,
 * stars/my, certificate/all, public/certificate/user/id, transaction/history/my,
 * curriculum/stream/all/my, and the unloaded com.evdaren network layer), the Firebase and
 * Truecaller sign-ins (answered 400: this stand-in signs in by PW_NATIVE / vendor OTP), the
 * prirador SDK's sign-ins other than phone + OTP (answered 400; its silent-auth status and code
 * checks are not served), the DRM/CDN media hosts and the WEB_URL pages.
 */
package backend;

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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Lifetime of an access token; a test may shorten it to see a refresh. */
    public volatile long tokenTtlMillis = 3_600_000L;

    private HttpServer server;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswered;
    final JsonObject db;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, long[]> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessUsers = new ConcurrentHashMap<>();
    private final Map<String, String> refreshUsers = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshExpiry = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final List<Route> routes = new ArrayList<>();

    public Backend() {
        db = loadSeed();
        Routes.install(this);
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend();
        b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try { handle(ex); } finally { lastAnswered = System.currentTimeMillis(); inFlight.decrementAndGet(); }
        });
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Milliseconds since the last answer, 0 while a request is being served (a test waits for quiet before it ends). */
    public long quietMillis() {
        return inFlight.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The OTP last issued to a phone number (what the SMS would have carried). */
    public String otp(String phone) {
        return otps.get(digits(phone));
    }

    /** Marks an order paid, as the payment provider's callback would. */
    public synchronized void markPaid(String orderId) {
        JsonObject o = findOrNull("orders", orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("status", "PAID");
        o.addProperty("paymentStatus", "PAID");
    }

    /** Whether an order is still held (a cancelled one is deleted). */
    public synchronized boolean hasOrder(String orderId) {
        return findOrNull("orders", orderId) != null;
    }

    private static JsonObject loadSeed() {
        try {
            File f = new File("stubs/backend/seed.json");
            InputStream in = f.exists() ? Files.newInputStream(f.toPath())
                    : Backend.class.getResourceAsStream("/backend/seed.json");
            if (in == null) throw new IOException("seed.json not found");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- routing ----

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method, host; final String[] parts; final boolean open; final Handler h;
        Route(String method, String host, String path, boolean open, Handler h) {
            this.method = method; this.host = host; this.parts = path.split("/"); this.open = open; this.h = h;
        }
    }

    /** An error answer: status and message, sent in the envelope every client parses. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    final class Req {
        String method, host, path; Map<String, String> p = new HashMap<>();
        Map<String, List<String>> q = new LinkedHashMap<>(); JsonObject body; String rawBody;
        Map<String, List<String>> headers; JsonObject user; String token;
        String p(String k) { return p.get(k); }
        String q(String k) { List<String> l = q.get(k); return l == null ? null : l.get(0); }
        int qi(String k, int d) { String v = q(k); return v == null || v.isEmpty() ? d : Integer.parseInt(v); }
        String s(String k) { return str(body, k); }
        JsonObject user() { return user; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200; Object out;
        try {
            out = dispatch(ex);
        } catch (Fail f) {
            status = f.status; out = error(f.status, f.getMessage());
        } catch (Exception e) {
            status = 400; out = error(400, String.valueOf(e.getMessage()));
        }
        // image and document URLs in the store are relative ("/img/...", "/files/..."): each reply names them on this server
        byte[] bytes = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out
                : GSON.toJson(out).replace("\"/img/", "\"" + baseUrl() + "/img/").replace("\"/files/", "\"" + baseUrl() + "/files/")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out == PLACEHOLDER_PNG ? "image/png" : out instanceof byte[] ? "application/zip" : out instanceof String ? "text/html; charset=utf-8" : "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        r.host = "";
        for (String h : new String[]{"vendor", "k8", "auth", "web"}) {
            if (path.equals(h) || path.startsWith(h + "/")) { r.host = h; path = path.substring(h.length()).replaceAll("^/", ""); }
        }
        r.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.q);
        r.headers = ex.getRequestHeaders();
        r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseForm(r.rawBody, form);
            r.body = new JsonObject();
            form.forEach((k, v) -> r.body.addProperty(k, v.get(0)));
        } else if (r.rawBody.trim().startsWith("{")) {
            r.body = JsonParser.parseString(r.rawBody).getAsJsonObject();
        } else {
            r.body = new JsonObject();
        }
        String[] segs = path.split("/");
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (!rt.host.equals(r.host) || !match(rt.parts, segs, r.p)) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            authenticate(r, rt.open);
            synchronized (this) {
                Object o = rt.h.handle(r);
                if (o != null) return o;
            }
        }
        throw new Fail(pathKnown ? 405 : 404, "No route " + r.method + " /" + path);
    }

    private static boolean match(String[] parts, String[] segs, Map<String, String> p) {
        if (parts.length != segs.length) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String s = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), s);
            else if (!parts[i].equalsIgnoreCase(s)) return false;
        }
        p.clear(); p.putAll(found);
        return true;
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k.replace("[]", ""), x -> new ArrayList<>()).add(v);
        }
    }

    // ---- auth ----

    private void authenticate(Req r, boolean open) {
        String token = null;
        for (List<String> vs : r.headers.values()) {
            for (String v : vs) if (v != null && v.startsWith("Bearer ")) token = v.substring(7).trim();
        }
        long[] t = token == null ? null : accessTokens.get(token);
        if (t != null && t[0] > System.currentTimeMillis()) {
            r.token = token;
            r.user = findOrNull("users", accessUsers.get(token));
        } else if (!open) {
            throw new Fail(401, t != null ? "Token expired" : "Unauthorized: no valid access token");
        }
    }

    /** Issues a new token pair for a user: {access_token, refresh_token, expires_in}. */
    JsonObject issueTokens(JsonObject user) {
        String id = str(user, "_id");
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new long[]{System.currentTimeMillis() + tokenTtlMillis});
        accessUsers.put(access, id);
        refreshUsers.put(refresh, id);
        refreshExpiry.put(refresh, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        o.addProperty("expires_in", tokenTtlMillis / 1000);
        return o;
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. */
    JsonObject refresh(String refreshToken) {
        String id = refreshToken == null ? null : refreshUsers.remove(refreshToken);
        Long exp = refreshToken == null ? null : refreshExpiry.remove(refreshToken);
        if (id == null || exp == null || exp < System.currentTimeMillis()) throw new Fail(401, "Refresh token invalid or expired");
        return issueTokens(find("users", id));
    }

    void logout(Req r) {
        accessTokens.remove(r.token);
        String id = accessUsers.remove(r.token);
        refreshUsers.values().removeIf(v -> v.equals(id));
    }

    String sendOtp(String phone) {
        // A user row may carry how many OTP requests it has left ("otpRequestsLeft"): each send spends one, none left is refused.
        JsonObject u = userByPhone(phone, false);
        if (u != null && u.has("otpRequestsLeft")) {
            int left = u.get("otpRequestsLeft").getAsInt();
            if (left <= 0) throw new Fail(400, "Too many OTP requests, try again later");
            u.addProperty("otpRequestsLeft", left - 1);
        }
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(digits(phone), otp);
        System.out.println("OTP for " + digits(phone) + ": " + otp);
        return otp;
    }

    void checkOtp(String phone, String otp) {
        String want = otps.get(digits(phone));
        if (want == null || otp == null || !want.equals(otp.replaceAll("\\.0$", ""))) throw new Fail(400, "Invalid OTP");
        otps.remove(digits(phone));
    }

    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    JsonObject userByPhone(String phone, boolean create) {
        for (JsonElement e : coll("users")) {
            if (digits(str(e.getAsJsonObject(), "phone")).equals(digits(phone))) return e.getAsJsonObject();
        }
        if (!create) return null;
        JsonObject u = db.getAsJsonObject("newUser").deepCopy();
        String id = newId();
        u.addProperty("_id", id); u.addProperty("userId", id); u.addProperty("id", id);
        u.addProperty("phone", digits(phone)); u.addProperty("username", digits(phone)); u.addProperty("mobile", digits(phone));
        coll("users").add(u);
        return u;
    }

    // ---- store helpers ----

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject findOrNull(String coll, String id) {
        if (id == null) return null;
        for (JsonElement e : coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "_id")) || id.equals(str(o, "id")) || id.equals(str(o, "slug")) || id.equals(str(o, "code"))) return o;
        }
        return null;
    }

    JsonObject find(String coll, String id) {
        JsonObject o = findOrNull(coll, id);
        if (o == null) throw new Fail(404, coll + " " + id + " not found");
        return o;
    }

    JsonArray where(String coll, Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : coll(coll)) if (p.test(e.getAsJsonObject())) a.add(e);
        return a;
    }

    static JsonArray page(JsonArray a, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < a.size() && i < page * size; i++) out.add(a.get(i));
        return out;
    }

    /** The user's own record of something (progress, likes …), kept on the user. */
    static JsonObject mine(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonObject()) user.add(key, new JsonObject());
        return user.getAsJsonObject(key);
    }

    static JsonArray mineList(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonArray()) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** ISO-8601 in UTC with exactly three fraction digits, the form the app's date parsers read. */
    static String iso(Instant t) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(t);
    }

    static String now() {
        return iso(Instant.now());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The success envelope: {statusCode, message, data} for the app API, {success, data} for the
     * vendor API and {code, message, success, data} for the Ktor clients, in one object. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "200"); // a string: Moshi and kotlinx read it as a String, kotlinx also as an Int
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.addProperty("message", "OK");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject done() {
        JsonObject o = ok(null);
        o.remove("data");
        return o;
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", String.valueOf(status));
        o.addProperty("code", status);
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("error", obj("status", status, "message", message));
        o.addProperty("errorFrom", "backend"); // the View part's ErrorInfo needs it to read error.message (the OTP limit)
        return o;
    }

    /** The one image served for every /img/ path: a plain grey square. */
    static final byte[] PLACEHOLDER_PNG = placeholderPng();

    private static byte[] placeholderPng() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0xB0BEC5);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** A document served under /files/: a PDF of [pages] blank pages. */
    static byte[] blankPdf(int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(i + 3).append(" 0 R ");
        objs.add("<</Type/Catalog/Pages 2 0 R>>");
        objs.add("<</Type/Pages/Kids[" + kids + "]/Count " + pages + ">>");
        for (int i = 0; i < pages; i++) objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n").append(xref)
                .append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static JsonPrimitive prim(String s) {
        return new JsonPrimitive(s);
    }
}
