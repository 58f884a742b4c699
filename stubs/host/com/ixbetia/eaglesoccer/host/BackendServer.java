/*
 * Stand-in for the app's own REST back end (the server behind unnamed.SoccerApi and the file
 * upload of unnamed.FileUploader), which can't be had. A small working replacement on loopback,
 * built on the JDK's com.sun.net.httpserver: every SoccerApi call is `POST api/<name>` with a
 * form-urlencoded or JSON body, answered in the JSON shapes of the app's response classes
 * ({"result": ...}); errors come with an HTTP status >= 400 and the body {"code": int,
 * "error": string} that NetworkUtils.parseServerError reads (codes as in ServerCodeError, e.g. 210
 * wrong password, 211 unknown user, -1 game not found, 3001/3002/3003 sensor errors, 401 not
 * logged in). Users, teams, sensors, games, reports, timelines, videos and uploaded files are kept
 * in memory per instance; ids and game codes are generated; lists are filtered by the session user.
 *
 * Session: each log-in or sign-up answers with the cookie `sid=<token>` and the same token as
 * `sessionToken` in the user object; later calls are identified by that cookie, by any request
 * header whose name contains "session" (e.g. X-Session-Token) or by `Authorization: Bearer <token>`.
 * Files: multipart POST to upload/video or upload/avatar (fields file, appName, thumbnailOffset)
 * answers {"url": ...}; the bytes are served back by GET at that url. GET share/qrcode?url=<link>
 * answers a PNG of the link's QR code (ZXing). Sensors are known by the catalogue filled with
 * addCatalogSensor (QR code, MAC address, box QR code); an SMS code is checked against the last
 * one the LeanCloud stand-in sent to the number (AVOSCloud.sentSMSCode), or one a test set with
 * setSmsCode; any other is refused with 603.
 *
 * Run: in tests, `BackendServer s = new BackendServer(); s.start(); ... s.baseUrl() ...; s.stop();`
 * Alone: `java -cp <gson.jar>:<zxing core.jar>:<classes> com.ixbetia.eaglesoccer.host.BackendServer
 * [port] [sensorQR=MAC[@boxQR] ...]` prints the base url and serves until killed.
 */
package com.ixbetia.eaglesoccer.host;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVOSCloud;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final String COOKIE = "sid";
    /** Published quick games within this distance of the asker are "nearby". */
    static final double NEARBY_KM = 10;

    /** An error answer: HTTP status plus the {"code","error"} body. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One API call: its parameters, the session user (or null) and a token set by a log-in. */
    static class Call {
        JsonObject p;
        String userId;
        String token;
        String newToken;
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    static class StoredFile {
        byte[] data;
        String type;
        String name;
    }

    static class Report {
        JsonObject team;
        final Map<String, JsonObject> players = new LinkedHashMap<>();
        final JsonArray timeline = new JsonArray();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, Handler> api = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> accounts = new HashMap<>();      // "<kind>:<token>" -> user id
    private final Map<String, JsonObject> watchAccounts = new HashMap<>(); // user id -> {accessToken, uid}
    private final Map<String, String> sessions = new HashMap<>();      // token -> user id
    private final Map<String, String> smsCodes = new HashMap<>();      // phone -> code
    private final List<String> outbox = new ArrayList<>();
    private final Map<String, JsonObject> teams = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> members = new HashMap<>();
    private final Map<String, JsonObject> invitations = new HashMap<>(); // token -> {teamId, timestamp}
    private final Map<String, JsonObject> pairs = new LinkedHashMap<>();
    private final Map<String, String> pairOwners = new HashMap<>();
    private final Map<String, String[]> catalog = new LinkedHashMap<>(); // sensor QR -> {mac, box QR}
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, Integer>> gamePlayers = new HashMap<>();
    private final Map<String, String> gameCodes = new HashMap<>();     // code -> game id
    private final Map<String, Report> reports = new HashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> fileUrls = new HashMap<>();      // upload id, file name or file record id -> url
    private final List<JsonObject> received = new ArrayList<>();       // telemetry and feedback
    private final AtomicInteger answering = new AtomicInteger();       // exchanges under way

    public BackendServer() {
        registerUsers();
        registerTeams();
        registerSensors();
        registerGames();
        registerReportsAndVideos();
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    public void start() throws IOException {
        start(0);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Answers under way are sent whole first (for at most 5 s), as a server going down does, so
     * that a call the app made before a test ended isn't cut off and failed in the next test.
     */
    public void stop() {
        long end = System.currentTimeMillis() + 5000;
        while (answering.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        synchronized (this) {
            if (server != null) server.stop(0);
            if (pool != null) pool.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Makes a sensor known, as the maker's database would; boxQRCode may be null. */
    public synchronized void addCatalogSensor(String sensorQRCode, String macAddress, String boxQRCode) {
        catalog.put(sensorQRCode, new String[] {macAddress, boxQRCode});
    }

    /** The code the SMS service "sent" to this phone; the next check for the phone must match it. */
    public synchronized void setSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** Mails and SMS the server sent (password reset, sub-user invitations, email confirmation). */
    public synchronized List<String> sentMessages() {
        return new ArrayList<>(outbox);
    }

    /** Sensor telemetry and feedback posted so far, each as {endpoint, userId, body}. */
    public synchronized List<JsonObject> receivedPosts() {
        return new ArrayList<>(received);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        int port = 0;
        for (String a : args) {
            if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            } else if (a.contains("=")) {
                String[] qr = a.split("=", 2);
                String[] mac = qr[1].split("@", 2);
                s.addCatalogSensor(qr[0], mac[0], mac.length > 1 ? mac[1] : null);
            }
        }
        s.start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            int at = path.indexOf("/api/");
            if ("POST".equals(method) && at >= 0) {
                apiCall(ex, path.substring(at + 5));
            } else if ("POST".equals(method) && path.matches(".*/upload/(video|avatar)")) {
                upload(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(ex, path.substring(7).split("/")[0]);
            } else if ("GET".equals(method) && path.endsWith("/share/qrcode")) {
                qrCode(ex);
            } else {
                send(ex, 404, error(404, "no such path: " + method + " " + path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, error(1, String.valueOf(e)));
        } finally {
            ex.close();
            answering.decrementAndGet();
        }
    }

    private void apiCall(HttpExchange ex, String name) throws IOException {
        Handler h = api.get(name);
        if (h == null) {
            send(ex, 404, error(404, "unknown endpoint " + name));
            return;
        }
        Call c = new Call();
        c.p = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
        JsonElement out;
        try {
            synchronized (this) {
                c.token = sessionToken(ex);
                c.userId = c.token == null ? null : sessions.get(c.token);
                out = h.handle(c);
            }
        } catch (ApiError e) {
            send(ex, e.status, error(e.code, e.getMessage()));
            return;
        }
        if (c.newToken != null) {
            ex.getResponseHeaders().add("Set-Cookie",
                    COOKIE + "=" + c.newToken + "; Path=/; Max-Age=31536000; HttpOnly");
        }
        send(ex, 200, out);
    }

    private String sessionToken(HttpExchange ex) {
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            String key = h.getKey().toLowerCase();
            for (String v : h.getValue()) {
                if (key.equals("cookie")) {
                    for (String kv : v.split(";")) {
                        String[] p = kv.trim().split("=", 2);
                        String token = p.length == 2 ? p[1].replace("\"", "") : null;
                        if (p[0].equals(COOKIE) && sessions.containsKey(token)) return token;
                    }
                } else if (key.contains("session") && sessions.containsKey(v.trim())) {
                    return v.trim();
                } else if (key.equals("authorization") && v.startsWith("Bearer ")
                        && sessions.containsKey(v.substring(7).trim())) {
                    return v.substring(7).trim();
                }
            }
        }
        return null;
    }

    private static JsonObject parseBody(String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject p = new JsonObject();
        if (text.isEmpty()) return p;
        if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
            for (String kv : text.split("&")) {
                String[] f = kv.split("=", 2);
                p.addProperty(URLDecoder.decode(f[0], StandardCharsets.UTF_8),
                        f.length > 1 ? URLDecoder.decode(f[1], StandardCharsets.UTF_8) : "");
            }
            return p;
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : p;
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", message);
        return o;
    }

    // ---------------------------------------------------------------- files

    private void upload(HttpExchange ex, String kind) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        byte[] body = readAll(ex.getRequestBody());
        if (b < 0) {
            send(ex, 400, error(400, "multipart body expected"));
            return;
        }
        String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        StoredFile file = null;
        Map<String, String> fields = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name");
            if ("file".equals(name)) {
                file = new StoredFile();
                file.data = data;
                file.name = headerParam(head, "filename");
                file.type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) file.type = line.substring(13).trim();
                }
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        if (file == null) {
            send(ex, 400, error(400, "form field 'file' missing"));
            return;
        }
        String url;
        String id;
        synchronized (this) {
            id = newId();
            if (file.name == null || file.name.isEmpty()) file.name = kind + "-" + id;
            files.put(id, file);
            url = baseUrl() + "files/" + id + "/" + URLEncoder.encode(file.name, StandardCharsets.UTF_8);
            fileUrls.put(id, url);
            fileUrls.put(file.name, url);
            // the app keeps the url as a LeanCloud file record and sends that record's id: the
            // LeanCloud stand-in and this server stand for one store, so the id is known here too
            try {
                AVFile record = new AVFile(file.name, url, null);
                record.save();
                fileUrls.put(record.getObjectId(), url);
            } catch (AVException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("objectId", id);
        o.addProperty("name", file.name);
        o.addProperty("appName", fields.get("appName"));
        o.addProperty("thumbnailOffset", fields.get("thumbnailOffset"));
        send(ex, 200, o);
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        StoredFile f;
        synchronized (this) {
            f = files.get(id);
        }
        if (f == null) {
            send(ex, 404, error(404, "no such file"));
            return;
        }
        int from = 0;
        int to = f.data.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=") && f.data.length > 0;
        if (partial) {
            String[] r = range.substring(6).split(",")[0].split("-", 2);
            if (!r[0].isEmpty()) from = Integer.parseInt(r[0].trim());
            if (r.length > 1 && !r[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(r[1].trim()));
            if (r[0].isEmpty() && r.length > 1) from = Math.max(0, f.data.length - Integer.parseInt(r[1].trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + f.data.length);
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = Math.max(0, to - from + 1);
        ex.sendResponseHeaders(partial ? 206 : 200, len == 0 ? -1 : len);
        if (len > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(f.data, from, len);
            }
        }
    }

    /** A PNG of the QR code of the link in the query's url parameter. */
    private void qrCode(HttpExchange ex) throws IOException, WriterException {
        String url = null;
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] f = kv.split("=", 2);
            if (f[0].equals("url") && f.length > 1) url = URLDecoder.decode(f[1], StandardCharsets.UTF_8);
        }
        if (empty(url)) {
            send(ex, 400, error(400, "query parameter url missing"));
            return;
        }
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 360, 360);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                image.setRGB(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    /** The url of an uploaded file, by upload id, by the name it was uploaded under, or a url. */
    private String fileUrl(String fileId) {
        if (empty(fileId)) return null;
        if (fileUrls.containsKey(fileId)) return fileUrls.get(fileId);
        return fileId.startsWith("http") ? fileId : null;
    }

    // ---------------------------------------------------------------- JSON helpers

    private String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static Double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException x) {
            return null;
        }
    }

    static double num0(JsonObject o, String k) {
        Double d = num(o, k);
        return d == null ? 0 : d;
    }

    static Boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : "true".equalsIgnoreCase(e.getAsString());
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }

    static JsonArray array(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** {"result": {k1: v1, ...}} from key/value pairs; values may be JsonElement, String, Number or Boolean. */
    static JsonObject result(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
            r.add((String) kv[i], e);
        }
        JsonObject o = new JsonObject();
        o.add("result", r);
        return o;
    }

    static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("result", e);
        return o;
    }

    static ApiError err(int status, int code, String message) {
        return new ApiError(status, code, message);
    }

    private void on(String name, Handler h) {
        api.put(name, h);
    }

    private String me(Call c) {
        if (c.userId == null || !users.containsKey(c.userId)) throw err(401, 401, "not logged in");
        return c.userId;
    }

    private static String need(Call c, String... keys) {
        String v = str(c.p, keys);
        if (empty(v)) throw err(400, 400, keys[0] + " missing");
        return v;
    }

    // ---------------------------------------------------------------- users

    private JsonObject newUser(String username) {
        JsonObject u = new JsonObject();
        String id = newId();
        long now = System.currentTimeMillis();
        u.addProperty("id", id);
        u.addProperty("objectId", id);
        u.addProperty("username", username == null ? id : username);
        u.addProperty("name", "");
        u.addProperty("emailVerified", false);
        u.addProperty("mobilePhoneVerified", false);
        for (String k : new String[] {"age", "gender", "height", "weight", "soccerPosition"}) u.addProperty(k, 0);
        u.addProperty("isSubuser", false);
        u.addProperty("createdTime", now);
        u.addProperty("createdAt", Instant.ofEpochMilli(now).toString());
        u.addProperty("updatedAt", Instant.ofEpochMilli(now).toString());
        users.put(id, u);
        return u;
    }

    private void touch(JsonObject u) {
        u.addProperty("updatedAt", Instant.ofEpochMilli(System.currentTimeMillis()).toString());
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject u : users.values()) {
            if (!Boolean.TRUE.equals(bool(u, "isSubuser")) && value != null && value.equalsIgnoreCase(str(u, key))) {
                return u;
            }
        }
        return null;
    }

    private String login(Call c, JsonObject u) {
        String token = newId() + newId();
        sessions.put(token, str(u, "id"));
        c.newToken = token;
        return token;
    }

    /** The user as LoginUserResponse.LoginResponseUser reads it (avatar is {url}). */
    private JsonObject loginUser(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        String avatar = str(u, "avatar");
        o.remove("avatar");
        if (!empty(avatar)) {
            JsonObject a = new JsonObject();
            a.addProperty("url", avatar);
            o.add("avatar", a);
        }
        o.addProperty("sessionToken", token);
        JsonObject h = watchAccounts.get(str(u, "id"));
        if (h != null) {
            JsonObject auth = new JsonObject();
            auth.add("huami", h.deepCopy()); // the key LoginResponseUser.AuthData reads
            o.add("authData", auth);
        }
        return o;
    }

    private JsonObject loginAnswer(Call c, JsonObject u) {
        return result("user", loginUser(u, login(c, u)));
    }

    /** Applies the profile fields present in p (form, map or JSON) to the user. */
    private void applyProfile(JsonObject u, JsonObject p) {
        String name = str(p, "name");
        if (name != null) u.addProperty("name", name);
        for (String k : new String[] {"gender", "age", "height", "soccerPosition"}) {
            Double d = num(p, k);
            if (d != null) u.addProperty(k, (int) Math.round(d));
        }
        Double w = num(p, "weight");
        if (w != null) u.addProperty("weight", w);
        String avatar = fileUrl(str(p, "avatarFileId"));
        if (avatar != null) u.addProperty("avatar", avatar);
        touch(u);
    }

    private void checkSms(String phone, String code) {
        String expected = smsCodes.containsKey(phone) ? smsCodes.get(phone) : AVOSCloud.sentSMSCode(phone);
        if (empty(code) || !code.equals(expected)) throw err(400, 603, "invalid access code");
        smsCodes.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw err(400, 127, "invalid phone number");
    }

    private static void checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, 125, "invalid email");
    }

    private JsonObject thirdPartyLogin(Call c, String kind, String key) {
        if (empty(key)) throw err(400, 400, "token missing");
        String id = accounts.get(kind + ":" + key);
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) {
            u = newUser(kind + "_" + newId().substring(0, 8));
            accounts.put(kind + ":" + key, str(u, "id"));
        }
        return u;
    }

    private void registerUsers() {
        on("loginWithEmail", c -> {
            JsonObject u = findUser("email", need(c, "email"));
            if (u == null) throw err(404, 211, "could not find user");
            if (!String.valueOf(str(c.p, "password")).equals(passwords.get(str(u, "id")))) {
                throw err(400, 210, "the username and password mismatch");
            }
            return loginAnswer(c, u);
        });
        on("loginWithMobilePhone", c -> {
            JsonObject u = findUser("mobilePhoneNumber", need(c, "phoneNumber"));
            if (u == null) throw err(404, 211, "could not find user");
            if (!String.valueOf(str(c.p, "password")).equals(passwords.get(str(u, "id")))) {
                throw err(400, 210, "the username and password mismatch");
            }
            return loginAnswer(c, u);
        });
        on("loginWithWechatCode", c -> {
            JsonObject u = thirdPartyLogin(c, "chat", str(c.p, "code", "accessToken"));
            return wrap(loginUser(u, login(c, u)));
        });
        on("loginWithFacebookAccessToken", c -> {
            JsonObject u = thirdPartyLogin(c, "social", str(c.p, "accessToken", "code"));
            return wrap(loginUser(u, login(c, u)));
        });
        on("loginWithHuamiAccessToken", c -> {
            String token = str(c.p, "accessToken");
            JsonObject u = thirdPartyLogin(c, "watch", token);
            JsonObject h = watchAccounts.computeIfAbsent(str(u, "id"), k -> new JsonObject());
            if (!h.has("uid")) h.addProperty("uid", String.valueOf(1000000000L + random.nextInt(900000000)));
            h.addProperty("accessToken", token);
            String refresh = str(c.p, "refreshToken");
            if (refresh != null) h.addProperty("refreshToken", refresh);
            return wrap(loginUser(u, login(c, u)));
        });
        on("isUserExists", c -> {
            String phone = str(c.p, "phoneNumber", "mobilePhoneNumber");
            String email = str(c.p, "email");
            boolean exists = (phone != null && findUser("mobilePhoneNumber", phone) != null)
                    || (email != null && findUser("email", email) != null);
            return result("exists", exists);
        });
        on("registerWithEmail", c -> {
            String email = str(c.p, "email");
            checkEmail(email);
            if (findUser("email", email) != null) throw err(400, 203, "email has already been registered");
            String password = need(c, "password");
            JsonObject u = newUser(email);
            u.addProperty("email", email);
            applyProfile(u, c.p);
            passwords.put(str(u, "id"), password);
            outbox.add("to " + email + ": confirm your email");
            return loginAnswer(c, u);
        });
        on("signupVerifyAccessCode", c -> {
            String phone = str(c.p, "phoneNumber", "mobilePhoneNumber", "phone");
            checkPhone(phone);
            if (findUser("mobilePhoneNumber", phone) != null) {
                throw err(400, 214, "phone number has already been registered");
            }
            checkSms(phone, str(c.p, "accessCode", "smsCode", "code"));
            String password = need(c, "password");
            JsonObject u = newUser(phone);
            u.addProperty("mobilePhoneNumber", phone);
            u.addProperty("mobilePhoneVerified", true);
            applyProfile(u, c.p);
            passwords.put(str(u, "id"), password);
            return loginAnswer(c, u);
        });
        on("completeProfile", c -> {
            JsonObject u = users.get(me(c));
            applyProfile(u, c.p);
            return result("user", loginUser(u, c.token));
        });
        on("userUpdateProperties", c -> {
            JsonObject u = users.get(me(c));
            applyProfile(u, c.p);
            return result("user", u.deepCopy());
        });
        on("userUpdateAvatar", c -> {
            JsonObject u = users.get(me(c));
            String url = fileUrl(need(c, "avatarFileId"));
            if (url == null) throw err(404, 404, "no such file");
            u.addProperty("avatar", url);
            touch(u);
            return result("user", u.deepCopy());
        });
        on("soccerUserProfile", c -> {
            String uid = str(c.p, "userId");
            if (empty(uid)) uid = me(c);
            JsonObject u = users.get(uid);
            if (u == null) throw err(404, 211, "could not find user");
            String teamId = str(c.p, "teamId");
            JsonObject team = empty(teamId) ? null : teams.get(teamId);
            JsonObject info = null;
            if (team != null) {
                info = new JsonObject();
                for (String k : new String[] {"name", "avatar", "presetAvatar", "creatorId"}) {
                    if (team.has(k)) info.add(k, team.get(k).deepCopy());
                }
            }
            return result("team", info, "stats", playerStats(uid, team == null ? null : teamId),
                    "userInfo", playerJson(u, team == null ? null : member(teamId, uid)));
        });
        on("soccerUserUpdatePhoneNumber", c -> {
            JsonObject u = users.get(me(c));
            String phone = str(c.p, "phoneNumber");
            checkPhone(phone);
            JsonObject other = findUser("mobilePhoneNumber", phone);
            if (other != null && other != u) throw err(400, 214, "phone number has already been registered");
            checkSms(phone, str(c.p, "accessCode"));
            u.addProperty("mobilePhoneNumber", phone);
            u.addProperty("mobilePhoneVerified", true);
            touch(u);
            return result("user", u.deepCopy());
        });
        on("soccerUserUpdateEmail", c -> {
            JsonObject u = users.get(me(c));
            String email = str(c.p, "email");
            checkEmail(email);
            JsonObject other = findUser("email", email);
            if (other != null && other != u) throw err(400, 203, "email has already been registered");
            if (Boolean.TRUE.equals(bool(u, "emailVerified")) && !email.equalsIgnoreCase(str(u, "email"))) {
                throw err(400, 3004, "account has been verified with email address");
            }
            u.addProperty("email", email);
            touch(u);
            outbox.add("to " + email + ": confirm your email");
            return result("user", u.deepCopy());
        });
        on("changePassword", c -> {
            String uid = me(c);
            if (!String.valueOf(str(c.p, "currentPassword")).equals(passwords.get(uid))) {
                throw err(400, 210, "the username and password mismatch");
            }
            passwords.put(uid, need(c, "newPassword"));
            return result();
        });
        on("soccerSendResetPasswordEmail", c -> {
            String email = str(c.p, "email");
            checkEmail(email);
            if (findUser("email", email) == null) throw err(404, 211, "could not find user");
            outbox.add("to " + email + ": reset your password, token " + newId());
            return result();
        });
        on("resetPasswordBySmsCode", c -> {
            JsonObject u = findUser("mobilePhoneNumber", need(c, "phoneNumber"));
            if (u == null) throw err(404, 211, "could not find user");
            checkSms(str(u, "mobilePhoneNumber"), str(c.p, "accessCode"));
            passwords.put(str(u, "id"), need(c, "newPassword"));
            return result();
        });
        on("sendFeedback", c -> keep("sendFeedback", c));
    }

    private JsonObject keep(String endpoint, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("endpoint", endpoint);
        o.addProperty("userId", c.userId);
        o.add("body", c.p);
        received.add(o);
        return result();
    }

    // ---------------------------------------------------------------- teams and players

    private JsonObject member(String teamId, String userId) {
        for (JsonObject m : members.getOrDefault(teamId, new ArrayList<>())) {
            if (userId.equals(str(m, "userId"))) return m;
        }
        return null;
    }

    private List<String> myTeamIds(String userId) {
        List<String> ids = new ArrayList<>();
        for (String t : teams.keySet()) if (member(t, userId) != null) ids.add(t);
        return ids;
    }

    /** A user as the app's Player reads it, with the team fields of the member record m. */
    private JsonObject playerJson(JsonObject u, JsonObject m) {
        JsonObject p = new JsonObject();
        for (String k : new String[] {"id", "name", "avatar", "gender", "age", "height", "weight",
                "soccerPosition", "isSubuser", "subuserInfo", "createdTime"}) {
            if (u.has(k)) p.add(k, u.get(k).deepCopy());
        }
        if (m != null) {
            for (String k : new String[] {"number", "position", "role"}) p.addProperty(k, (int) num0(m, k));
            String pair = str(m, "sensorPairId");
            if (!empty(pair) && pairs.containsKey(pair)) p.add("sensorInfo", pairs.get(pair).deepCopy());
        }
        return p;
    }

    private JsonObject teamJson(JsonObject t) {
        JsonObject o = t.deepCopy();
        String id = str(t, "id");
        JsonObject creator = users.get(str(t, "creatorId"));
        if (creator != null) o.addProperty("creatorName", str(creator, "name"));
        JsonArray ms = new JsonArray();
        for (JsonObject m : members.getOrDefault(id, new ArrayList<>())) {
            JsonObject u = users.get(str(m, "userId"));
            if (u != null) ms.add(playerJson(u, m));
        }
        o.add("members", ms);
        o.addProperty("membersCount", ms.size());
        return o;
    }

    private JsonObject team(Call c, boolean creatorOnly) {
        String uid = me(c);
        JsonObject t = teams.get(need(c, "teamId"));
        if (t == null) throw err(404, 404, "team not found");
        if (creatorOnly && !uid.equals(str(t, "creatorId"))) throw err(403, 403, "only the team's creator may do this");
        if (!creatorOnly && member(str(t, "id"), uid) == null) throw err(403, 403, "not a member of this team");
        return t;
    }

    private void applyTeam(JsonObject t, JsonObject p) {
        String name = str(p, "name");
        if (!empty(name)) t.addProperty("name", name);
        String avatar = fileUrl(str(p, "avatarFileId"));
        String preset = str(p, "presetAvatar");
        if (avatar != null) {
            t.addProperty("avatar", avatar);
            t.remove("presetAvatar");
        } else if (!empty(preset)) {
            t.addProperty("presetAvatar", preset);
            t.remove("avatar");
        }
        t.addProperty("updatedAt", System.currentTimeMillis());
    }

    /** Member fields (number, position, role, sensor pair) present in p. */
    private void applyMember(String teamId, JsonObject m, JsonObject p) {
        for (String k : new String[] {"number", "position", "role"}) {
            Double d = num(p, k);
            if (d != null) m.addProperty(k, (int) Math.round(d));
        }
        String pair = str(p, "sensorPairId");
        if (pair != null) {
            if (!pair.isEmpty()) {
                for (JsonObject other : members.get(teamId)) {
                    if (pair.equals(str(other, "sensorPairId"))) other.remove("sensorPairId");
                }
            }
            m.addProperty("sensorPairId", pair);
        }
    }

    private JsonObject addMember(String teamId, String userId, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("number", 0);
        m.addProperty("position", 0);
        m.addProperty("role", role);
        members.computeIfAbsent(teamId, k -> new ArrayList<>()).add(m);
        return m;
    }

    private JsonObject subuser(Call c, JsonObject team) {
        JsonObject u = users.get(need(c, "userId"));
        if (u == null || member(str(team, "id"), str(u, "id")) == null) throw err(404, 3007, "sub user not found");
        if (!Boolean.TRUE.equals(bool(u, "isSubuser"))) throw err(400, 3006, "sub user has been claimed");
        return u;
    }

    private void registerTeams() {
        on("soccerUserTeams", c -> {
            String uid = str(c.p, "userId");
            if (empty(uid)) uid = me(c);
            JsonArray list = new JsonArray();
            for (String t : myTeamIds(uid)) list.add(teamJson(teams.get(t)));
            return result("teams", list);
        });
        on("soccerTeamProfile", c -> {
            JsonObject t = teams.get(need(c, "teamId"));
            if (t == null) throw err(404, 404, "team not found");
            return teamProfile(t);
        });
        on("soccerCreateTeam", c -> {
            String uid = me(c);
            JsonObject t = new JsonObject();
            String id = newId();
            t.addProperty("id", id);
            t.addProperty("name", need(c, "name"));
            t.addProperty("creatorId", uid);
            t.addProperty("createdAt", System.currentTimeMillis());
            applyTeam(t, c.p);
            teams.put(id, t);
            JsonObject m = addMember(id, uid, 1);
            m.addProperty("position", (int) num0(users.get(uid), "soccerPosition"));
            return result("team", teamJson(t), "relationship", 1);
        });
        on("teamUpdateProperties", c -> {
            JsonObject t = team(c, true);
            applyTeam(t, c.p);
            return result("team", teamJson(t), "relationship", 1);
        });
        on("teamDeleteTeam", c -> {
            JsonObject t = team(c, true);
            String id = str(t, "id");
            teams.remove(id);
            members.remove(id);
            invitations.values().removeIf(i -> id.equals(str(i, "teamId")));
            return result();
        });
        on("teamQuit", c -> {
            JsonObject t = team(c, false);
            if (c.userId.equals(str(t, "creatorId"))) throw err(403, 403, "the creator cannot quit the team");
            members.get(str(t, "id")).remove(member(str(t, "id"), c.userId));
            return result();
        });
        on("teamDeleteMember", c -> {
            JsonObject t = team(c, true);
            String uid = need(c, "userId");
            if (uid.equals(str(t, "creatorId"))) throw err(403, 403, "the creator cannot be removed");
            JsonObject m = member(str(t, "id"), uid);
            if (m == null) throw err(404, 3007, "not a member of this team");
            members.get(str(t, "id")).remove(m);
            return result();
        });
        on("soccerInviteToTeam", c -> {
            JsonObject t = team(c, false);
            String token = newId();
            long now = System.currentTimeMillis();
            JsonObject inv = new JsonObject();
            inv.addProperty("teamId", str(t, "id"));
            inv.addProperty("timestamp", now);
            invitations.put(token, inv);
            String url = "soccer/joinTeam?teamId=" + str(t, "id") + "&timestamp=" + now + "&token=" + token
                    + "&uname=" + URLEncoder.encode(String.valueOf(str(users.get(c.userId), "name")),
                    StandardCharsets.UTF_8)
                    + "&tname=" + URLEncoder.encode(String.valueOf(str(t, "name")), StandardCharsets.UTF_8);
            return result("invitationUrl", url);
        });
        on("soccerTeamJoin", c -> {
            String uid = me(c);
            JsonObject inv = invitations.get(str(c.p, "token"));
            String teamId = str(c.p, "teamId");
            if (inv == null || !String.valueOf(teamId).equals(str(inv, "teamId"))
                    || !String.valueOf(str(c.p, "timestamp")).equals(str(inv, "timestamp"))) {
                throw err(400, 1, "invalid invitation");
            }
            if (!teams.containsKey(teamId)) throw err(404, 404, "team not found");
            if (member(teamId, uid) == null) addMember(teamId, uid, 1);
            return result();
        });
        on("soccerCreateSubuser", c -> {
            JsonObject t = team(c, true);
            String teamId = str(t, "id");
            String email = str(c.p, "email");
            String phone = str(c.p, "phoneNumber");
            JsonObject u = newUser(null);
            u.addProperty("isSubuser", true);
            JsonObject info = new JsonObject();
            info.addProperty("teamId", teamId);
            info.addProperty("status", 0);
            info.addProperty("phoneStatus", 0);
            u.add("subuserInfo", info);
            applyProfile(u, c.p);
            applyMember(teamId, addMember(teamId, str(u, "id"), 1), c.p);
            if (!empty(email)) invite(u, "email", email);
            if (!empty(phone)) invite(u, "mobilePhoneNumber", phone);
            return result("user", playerJson(u, member(teamId, str(u, "id"))));
        });
        on("soccerUpdateUserProfile", c -> {
            String uid = me(c);
            JsonObject t = teams.get(need(c, "teamId"));
            if (t == null) throw err(404, 404, "team not found");
            String teamId = str(t, "id");
            String target = need(c, "userId");
            boolean creator = uid.equals(str(t, "creatorId"));
            if (!creator && !uid.equals(target)) throw err(403, 403, "only the team's creator may do this");
            JsonObject u = users.get(target);
            JsonObject m = member(teamId, target);
            if (u == null || m == null) throw err(404, 3007, "sub user not found");
            applyMember(teamId, m, c.p);
            if (Boolean.TRUE.equals(bool(u, "isSubuser"))) {
                applyProfile(u, c.p);
                if (!empty(str(c.p, "email"))) invite(u, "email", str(c.p, "email"));
                if (!empty(str(c.p, "phoneNumber"))) invite(u, "mobilePhoneNumber", str(c.p, "phoneNumber"));
            }
            return result("user", playerJson(u, m));
        });
        on("sendSubuserNotifyEmail", c -> {
            String email = str(c.p, "email");
            checkEmail(email);
            invite(subuser(c, team(c, true)), "email", email);
            return result();
        });
        on("sendSubuserNotifySms", c -> {
            String phone = str(c.p, "phoneNumber");
            checkPhone(phone);
            invite(subuser(c, team(c, true)), "mobilePhoneNumber", phone);
            return result();
        });
    }

    /** Sends a sub-user the invitation to claim the account by email or phone; status 1 = pending. */
    private void invite(JsonObject u, String key, String value) {
        for (JsonObject other : users.values()) {
            JsonObject oi = other.getAsJsonObject("subuserInfo");
            if (other != u && oi != null && value.equalsIgnoreCase(str(oi, key))) {
                throw key.equals("email") ? err(400, 3008, "email has been bound")
                        : err(400, 3009, "phone number has been bound");
            }
        }
        JsonObject info = u.getAsJsonObject("subuserInfo");
        info.addProperty(key, value);
        info.addProperty(key.equals("email") ? "status" : "phoneStatus", 1);
        outbox.add("to " + value + ": claim the player " + str(u, "name") + " (" + str(u, "id") + ")");
    }

    // ---------------------------------------------------------------- statistics

    /** Whole numbers are written without a fraction, so that int and long fields read them. */
    private static void put(JsonObject s, String k, double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) s.addProperty(k, (long) v);
        else s.addProperty(k, v);
    }

    private static void add(JsonObject s, String k, double v) {
        put(s, k, num0(s, k) + v);
    }

    private static void max(JsonObject s, String k, double v) {
        put(s, k, Math.max(num0(s, k), v));
    }

    /** Sums of the player reports given, in the PlayerReport shape. */
    private static JsonObject sumReports(String userId, List<JsonObject> reps) {
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        for (String k : new String[] {"totalDistance", "walkDistance", "runDistance", "sprintDistance", "goals",
                "shots", "kicks", "leftKicks", "rightKicks", "sprints", "activeTime", "redCards", "yellowCards",
                "maxSpeed", "maxKickSpeed"}) {
            s.addProperty(k, 0);
        }
        for (JsonObject r : reps) {
            for (String k : new String[] {"totalDistance", "walkDistance", "runDistance", "sprintDistance", "goals",
                    "shots", "kicks", "leftKicks", "rightKicks", "sprints", "activeTime", "redCards", "yellowCards"}) {
                add(s, k, num0(r, k));
            }
            max(s, "maxSpeed", num0(r, "maxSpeed"));
            max(s, "maxKickSpeed", num0(r, "maxKickSpeed"));
        }
        return s;
    }

    /** Adds one game's report (player or team) to the PlayerStatEntity-shaped totals s. */
    private static void accumulate(JsonObject s, JsonObject r, int ours, int theirs) {
        add(s, "gamesCount", 1);
        for (String k : new String[] {"goals", "shots", "kicks", "sprints", "yellowCards", "redCards", "activeTime",
                "totalDistance", "walkDistance", "sprintDistance"}) {
            add(s, k, num0(r, k));
        }
        add(s, "jogDistance", num0(r, "runDistance"));
        add(s, "concedes", theirs);
        add(s, ours > theirs ? "won" : ours == theirs ? "draw" : "lost", 1);
        max(s, "maxSpeed", num0(r, "maxSpeed"));
        max(s, "maxKickSpeed", num0(r, "maxKickSpeed"));
        max(s, "mostKicks", num0(r, "kicks"));
        max(s, "mostSprints", num0(r, "sprints"));
        max(s, "longestDistance", num0(r, "totalDistance"));
    }

    private static JsonObject newStats(String userId, String teamId) {
        JsonObject s = new JsonObject();
        if (userId != null) s.addProperty("userId", userId);
        if (teamId != null) s.addProperty("teamId", teamId);
        for (String k : new String[] {"gamesCount", "won", "draw", "lost", "concedes", "goals", "shots", "kicks",
                "sprints", "yellowCards", "redCards", "activeTime", "totalDistance", "walkDistance", "jogDistance",
                "sprintDistance", "maxSpeed", "maxKickSpeed", "mostKicks", "mostSprints", "longestDistance"}) {
            s.addProperty(k, 0);
        }
        return s;
    }

    private static void finish(JsonObject s) {
        double n = Math.max(1, num0(s, "gamesCount"));
        put(s, "averageKicks", num0(s, "kicks") / n);
        put(s, "averageDistance", num0(s, "totalDistance") / n);
        put(s, "averageSprints", num0(s, "sprints") / n);
    }

    private static int score(JsonObject report, JsonObject game, String key) {
        String s = str(report, key);
        try {
            return empty(s) ? (int) num0(game, key) : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return (int) num0(game, key);
        }
    }

    /** A player's totals over the games with a report of theirs (only the team's games if teamId). */
    private JsonObject playerStats(String userId, String teamId) {
        JsonObject s = newStats(userId, teamId);
        for (Map.Entry<String, Report> e : reports.entrySet()) {
            JsonObject g = games.get(e.getKey());
            JsonObject r = e.getValue().players.get(userId);
            if (g == null || r == null || (teamId != null && !teamId.equals(str(g, "teamId")))) continue;
            accumulate(s, r, score(r, g, "scoreOurs"), score(r, g, "scoreTheirs"));
        }
        finish(s);
        return s;
    }

    private static JsonObject bestSingle(Collection<JsonObject> sums) {
        JsonObject b = new JsonObject();
        String[][] cats = {{"goldenBoot", "goals"}, {"kickSpeed", "maxKickSpeed"}, {"speedBullet", "maxSpeed"},
                {"playerMaker", "kicks"}, {"boxToBoxPlayer", "totalDistance"}, {"hustle", "sprints"}};
        for (String[] cat : cats) {
            JsonObject best = null;
            for (JsonObject s : sums) if (best == null || num0(s, cat[1]) > num0(best, cat[1])) best = s;
            JsonObject mv = new JsonObject();
            if (best != null) mv.addProperty("userId", str(best, "userId"));
            mv.addProperty("value", best == null ? 0 : num0(best, cat[1]));
            b.add(cat[0], mv);
        }
        return b;
    }

    private JsonObject teamProfile(JsonObject t) {
        String teamId = str(t, "id");
        JsonObject teamStats = newStats(null, teamId);
        teamStats.addProperty("id", teamId);
        Map<String, List<JsonObject>> byPlayer = new LinkedHashMap<>();
        for (JsonObject m : members.getOrDefault(teamId, new ArrayList<>())) {
            byPlayer.put(str(m, "userId"), new ArrayList<>());
        }
        for (Map.Entry<String, Report> e : reports.entrySet()) {
            JsonObject g = games.get(e.getKey());
            if (g == null || !teamId.equals(str(g, "teamId"))) continue;
            Report r = e.getValue();
            if (r.team != null) accumulate(teamStats, r.team, (int) num0(g, "scoreOurs"), (int) num0(g, "scoreTheirs"));
            for (Map.Entry<String, JsonObject> p : r.players.entrySet()) {
                if (byPlayer.containsKey(p.getKey())) byPlayer.get(p.getKey()).add(p.getValue());
            }
        }
        finish(teamStats);
        JsonArray playersStats = new JsonArray();
        List<JsonObject> sums = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> p : byPlayer.entrySet()) {
            JsonObject s = sumReports(p.getKey(), p.getValue());
            sums.add(s);
            playersStats.add(s);
        }
        teamStats.add("bestSingle", bestSingle(sums));
        return result("team", teamJson(t), "teamStats", teamStats, "playersStats", playersStats);
    }

    // ---------------------------------------------------------------- sensors

    private JsonObject sensorsAnswer(Collection<String> pairIds) {
        JsonArray list = new JsonArray();
        for (String id : pairIds) if (pairs.containsKey(id)) list.add(pairs.get(id).deepCopy());
        return result("userSensors", list);
    }

    /** The pair that holds this sensor QR code, or null. */
    private JsonObject pairOf(String sensorQR) {
        for (JsonObject pair : pairs.values()) {
            for (JsonElement s : pair.getAsJsonArray("sensors")) {
                if (sensorQR.equalsIgnoreCase(str(s.getAsJsonObject(), "sensorQRCode"))) return pair;
            }
        }
        return null;
    }

    private JsonObject newPair(String owner, String name) {
        JsonObject pair = new JsonObject();
        String id = newId();
        pair.addProperty("pairId", id);
        pair.addProperty("name", empty(name) ? "Sensors " + (pairs.size() + 1) : name);
        pair.add("sensors", new JsonArray());
        pairs.put(id, pair);
        pairOwners.put(id, owner);
        return pair;
    }

    private void addSensor(JsonObject pair, String qr, int side) {
        String[] known = catalog.get(qr);
        JsonObject s = new JsonObject();
        s.addProperty("id", newId());
        s.addProperty("sensorQRCode", qr);
        s.addProperty("macAddress", known[0]);
        if (known[1] != null) s.addProperty("boxQRCode", known[1]);
        s.addProperty("side", side);
        pair.getAsJsonArray("sensors").add(s);
    }

    private boolean isBox(String code) {
        for (String[] s : catalog.values()) if (code.equals(s[1])) return true;
        return false;
    }

    private void registerSensors() {
        on("getSoccerSensors", c -> {
            String uid = me(c);
            List<String> mine = new ArrayList<>();
            for (String id : pairs.keySet()) if (uid.equals(pairOwners.get(id))) mine.add(id);
            return sensorsAnswer(mine);
        });
        on("addSoccerSensor", c -> {
            String uid = me(c);
            String qr = need(c, "sensorQRCode");
            String pairId = str(c.p, "pairId");
            String name = str(c.p, "name");
            int side = (int) num0(c.p, "side");
            if (!catalog.containsKey(qr)) {
                if (isBox(qr)) throw err(400, 3001, "this is a box QR code, not a sensor's");
                throw err(404, 3002, "sensor not found");
            }
            JsonObject held = pairOf(qr);
            if (held != null) {
                String heldId = str(held, "pairId");
                if (!uid.equals(pairOwners.get(heldId)) || !heldId.equals(pairId)) {
                    throw err(400, 3003, "sensor already added");
                }
                if (!empty(name)) held.addProperty("name", name);
                for (JsonElement s : held.getAsJsonArray("sensors")) {
                    if (qr.equalsIgnoreCase(str(s.getAsJsonObject(), "sensorQRCode"))) {
                        s.getAsJsonObject().addProperty("side", side);
                    }
                }
                return sensorsAnswer(List.of(heldId));
            }
            JsonObject pair = empty(pairId) ? null : pairs.get(pairId);
            if (pair != null && !uid.equals(pairOwners.get(pairId))) throw err(403, 403, "not your sensors");
            if (pair == null) pair = newPair(uid, name);
            addSensor(pair, qr, side);
            return sensorsAnswer(List.of(str(pair, "pairId")));
        });
        on("updateSoccerSensor", c -> {
            String uid = me(c);
            JsonObject pair = pairs.get(need(c, "pairId"));
            if (pair == null || !uid.equals(pairOwners.get(str(pair, "pairId")))) {
                throw err(404, 3002, "sensor not found");
            }
            if (!empty(str(c.p, "name"))) pair.addProperty("name", str(c.p, "name"));
            String qr = str(c.p, "sensorQRCode");
            for (JsonElement s : pair.getAsJsonArray("sensors")) {
                if (qr != null && qr.equalsIgnoreCase(str(s.getAsJsonObject(), "sensorQRCode"))) {
                    s.getAsJsonObject().addProperty("side", (int) num0(c.p, "side"));
                }
            }
            return sensorsAnswer(List.of(str(pair, "pairId")));
        });
        on("addSoccerSensorsByBoxQRCode", c -> {
            String uid = me(c);
            String box = need(c, "boxQRCode");
            if (catalog.containsKey(box)) throw err(400, 3001, "this is a sensor's QR code, not a box's");
            List<String> qrs = new ArrayList<>();
            for (Map.Entry<String, String[]> e : catalog.entrySet()) {
                if (box.equals(e.getValue()[1])) qrs.add(e.getKey());
            }
            if (qrs.isEmpty()) throw err(404, 3002, "box not found");
            for (String qr : qrs) if (pairOf(qr) != null) throw err(400, 3003, "sensors already added");
            List<String> made = new ArrayList<>();
            JsonObject pair = null;
            for (int i = 0; i < qrs.size(); i++) {
                if (i % 2 == 0) {
                    pair = newPair(uid, null);
                    made.add(str(pair, "pairId"));
                }
                addSensor(pair, qrs.get(i), i % 2);
            }
            return sensorsAnswer(made);
        });
        on("removeSoccerSensors", c -> {
            String uid = me(c);
            String pairId = need(c, "pairId");
            if (!uid.equals(pairOwners.get(pairId))) throw err(404, 3002, "sensor not found");
            pairs.remove(pairId);
            pairOwners.remove(pairId);
            for (List<JsonObject> ms : members.values()) {
                for (JsonObject m : ms) if (pairId.equals(str(m, "sensorPairId"))) m.remove("sensorPairId");
            }
            return result();
        });
        on("postSoccerSensorInfo", c -> keep("postSoccerSensorInfo", c));
        on("postSoccerSensorError", c -> keep("postSoccerSensorError", c));
    }

    // ---------------------------------------------------------------- games

    private JsonObject newGame(String creator, int gameType) {
        JsonObject g = new JsonObject();
        String id = newId();
        long now = System.currentTimeMillis();
        g.addProperty("id", id);
        g.addProperty("creatorId", creator);
        g.addProperty("gameType", gameType);
        g.addProperty("isPractice", false);
        g.addProperty("isLive", false);
        g.addProperty("startTime", now);
        g.addProperty("createdAt", now);
        g.addProperty("updatedAt", now);
        games.put(id, g);
        gamePlayers.put(id, new LinkedHashMap<>());
        return g;
    }

    private JsonObject game(Call c, String id) {
        JsonObject g = empty(id) ? null : games.get(id);
        if (g == null) throw err(404, -1, "game not found");
        return g;
    }

    private boolean inGame(JsonObject g, String uid) {
        String teamId = str(g, "teamId");
        return uid.equals(str(g, "creatorId")) || gamePlayers.get(str(g, "id")).containsKey(uid)
                || (teamId != null && teams.containsKey(teamId) && member(teamId, uid) != null);
    }

    /** The game as the app's Game (and RecommendGame) reads it. */
    private JsonObject gameJson(JsonObject g) {
        JsonObject o = g.deepCopy();
        String id = str(g, "id");
        String teamId = str(g, "teamId");
        o.addProperty("s_id", id);
        JsonArray ps = new JsonArray();
        for (Map.Entry<String, Integer> e : gamePlayers.get(id).entrySet()) {
            JsonObject u = users.get(e.getKey());
            if (u == null) continue;
            JsonObject p = playerJson(u, teamId == null ? null : member(teamId, e.getKey()));
            if (e.getValue() != null && e.getValue() > 0) p.addProperty("position", e.getValue());
            ps.add(p);
        }
        o.add("players", ps);
        JsonObject t = teamId == null ? null : teams.get(teamId);
        if (t != null) {
            o.add("team", teamJson(t));
            o.addProperty("teamName", str(t, "name"));
        } else if (g.has("quickGameTeamName")) {
            o.addProperty("teamName", str(g, "quickGameTeamName"));
        }
        JsonObject creator = users.get(str(g, "creatorId"));
        if (creator != null) o.addProperty("hostsNames", str(creator, "name"));
        int highlights = 0;
        int collections = 0;
        for (JsonObject v : videos.values()) {
            if (!id.equals(str(v, "gameId"))) continue;
            if (Boolean.TRUE.equals(bool(v, "isCollection"))) collections++;
            else highlights++;
        }
        o.addProperty("highlightsCount", String.valueOf(highlights));
        o.addProperty("collectionsCount", collections);
        Report r = reports.get(id);
        o.add("dataSyncedUserIds", array(r == null ? new ArrayList<>() : r.players.keySet()));
        o.addProperty("dataSynced", r != null && !r.players.isEmpty());
        if (num0(g, "endTime") > 0) {
            int ours = (int) num0(g, "scoreOurs");
            int theirs = (int) num0(g, "scoreTheirs");
            o.addProperty("result", ours > theirs ? 1 : ours == theirs ? 2 : 3);
        }
        return o;
    }

    private JsonObject gameAnswer(JsonObject g) {
        return result("game", gameJson(g));
    }

    private void addPlayers(JsonObject g, Collection<String> ids) {
        for (String id : ids) if (users.containsKey(id)) gamePlayers.get(str(g, "id")).putIfAbsent(id, 0);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void registerGames() {
        on("createSoccerQuickGame", c -> {
            String uid = me(c);
            JsonObject g = newGame(uid, 2);
            for (String k : new String[] {"location", "quickGameTeamName", "opponent"}) {
                if (str(c.p, k) != null) g.addProperty(k, str(c.p, k));
            }
            gamePlayers.get(str(g, "id")).put(uid, (int) num0(c.p, "position"));
            return gameAnswer(g);
        });
        on("createSoccerPracticeGame", c -> {
            String uid = me(c);
            String teamId = str(c.p, "teamId");
            if (!empty(teamId) && !teams.containsKey(teamId)) throw err(404, 404, "team not found");
            JsonObject g = newGame(uid, empty(teamId) ? 2 : 1);
            g.addProperty("isPractice", true);
            if (!empty(teamId)) g.addProperty("teamId", teamId);
            for (String k : new String[] {"name", "location"}) if (str(c.p, k) != null) g.addProperty(k, str(c.p, k));
            List<String> ids = strings(c.p, "playerIds");
            addPlayers(g, ids.isEmpty() ? List.of(uid) : ids);
            return gameAnswer(g);
        });
        on("createSoccerTeamGame", c -> {
            JsonObject t = team(c, false);
            JsonObject g = newGame(c.userId, 1);
            g.addProperty("teamId", str(t, "id"));
            for (String k : new String[] {"opponent", "location"}) {
                if (str(c.p, k) != null) g.addProperty(k, str(c.p, k));
            }
            for (String k : new String[] {"startTime", "durationTime"}) {
                if (num(c.p, k) != null) g.addProperty(k, num(c.p, k).longValue());
            }
            g.addProperty("isLive", Boolean.TRUE.equals(bool(c.p, "isLive")));
            g.add("startingLineup", array(strings(c.p, "startingLineup")));
            for (JsonObject m : members.get(str(t, "id"))) addPlayers(g, List.of(str(m, "userId")));
            return gameAnswer(g);
        });
        on("soccerGameInfo", c -> gameAnswer(game(c, str(c.p, "gameId"))));
        on("joinSoccerQuickGame", c -> {
            String uid = me(c);
            String code = str(c.p, "gameCode");
            String id = empty(code) ? str(c.p, "gameId") : gameCodes.get(code.trim());
            JsonObject g = empty(id) ? null : games.get(id);
            if (g == null || num0(g, "gameType") != 2) throw err(404, -1, "game not found");
            gamePlayers.get(id).putIfAbsent(uid, 0);
            return gameAnswer(g);
        });
        on("publishSoccerQuickGame", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            if (!uid.equals(str(g, "creatorId"))) throw err(403, 403, "only the game's creator may publish it");
            if (!g.has("gameCode")) {
                String code;
                do {
                    code = String.valueOf(1000 + random.nextInt(9000));
                } while (gameCodes.containsKey(code));
                gameCodes.put(code, str(g, "id"));
                g.addProperty("gameCode", Integer.parseInt(code));
            }
            JsonElement geo = c.p.get("geoLocation");
            if (geo != null && geo.isJsonArray()) g.add("geoLocation", geo.deepCopy());
            return result("gameId", str(g, "id"), "gameCode", str(g, "gameCode"));
        });
        on("depublishSoccerQuickGame", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            if (!uid.equals(str(g, "creatorId"))) throw err(403, 403, "only the game's creator may do this");
            if (g.has("gameCode")) gameCodes.remove(str(g, "gameCode"));
            g.remove("gameCode");
            return result();
        });
        on("updateSoccerGame", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            if (!inGame(g, uid)) throw err(403, 403, "not in this game");
            JsonObject p = c.p.has("properties") && c.p.get("properties").isJsonObject()
                    ? c.p.getAsJsonObject("properties") : c.p;
            for (String k : new String[] {"startTime", "kickoffTime", "firstHalfEndTime", "secondHalfStartTime",
                    "endTime", "durationTime"}) {
                if (num(p, k) != null) g.addProperty(k, num(p, k).longValue());
            }
            for (String k : new String[] {"opponent", "location", "quickGameTeamName", "scoreSection", "comment"}) {
                if (str(p, k) != null) g.addProperty(k, str(p, k));
            }
            for (String k : new String[] {"scoreOurs", "scoreTheirs"}) {
                if (num(p, k) != null) {
                    g.addProperty(k, num(p, k).intValue());
                    g.addProperty("scoreUpdatedAt", String.valueOf(System.currentTimeMillis()));
                }
            }
            if (bool(p, "isLive") != null) g.addProperty("isLive", bool(p, "isLive"));
            for (String k : new String[] {"startingLineup", "substitutePlayerIds"}) {
                if (p.has(k) && p.get(k).isJsonArray()) {
                    g.add(k, array(strings(p, k)));
                    addPlayers(g, strings(p, k));
                }
            }
            int position = (int) num0(p, "position");
            if (position > 0 && gamePlayers.get(str(g, "id")).containsKey(uid)) {
                gamePlayers.get(str(g, "id")).put(uid, position);
            }
            if (str(p, "comment") != null && reports.containsKey(str(g, "id"))) {
                JsonObject mine = reports.get(str(g, "id")).players.get(uid);
                if (mine != null) mine.addProperty("comment", str(p, "comment"));
            }
            g.addProperty("updatedAt", System.currentTimeMillis());
            return gameAnswer(g);
        });
        on("deleteSoccerGame", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            if (!uid.equals(str(g, "creatorId"))) throw err(403, 403, "only the game's creator may delete it");
            String id = str(g, "id");
            games.remove(id);
            gamePlayers.remove(id);
            reports.remove(id);
            gameCodes.values().remove(id);
            videos.values().removeIf(v -> id.equals(str(v, "gameId")));
            return result();
        });
        on("soccerGamesHistory", c -> {
            String uid = me(c);
            Double older = num(c.p, "startTimeOlderThan");
            Double limit = num(c.p, "limit");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games.values()) {
                if (inGame(g, uid) && (older == null || num0(g, "startTime") < older)) list.add(g);
            }
            list.sort((a, b) -> Double.compare(num0(b, "startTime"), num0(a, "startTime")));
            JsonArray out = new JsonArray();
            for (JsonObject g : list) {
                if (limit != null && out.size() >= limit) break;
                out.add(gameJson(g));
            }
            return result("games", out, "demoGames", new JsonArray());
        });
        on("recommendedSoccerGames", c -> {
            String uid = me(c);
            List<String> geo = strings(c.p, "geoLocation");
            List<String> myTeams = myTeamIds(uid);
            List<JsonObject> nearby = new ArrayList<>();
            List<JsonObject> teamGames = new ArrayList<>();
            for (JsonObject g : games.values()) {
                if (num0(g, "endTime") > 0 || Boolean.TRUE.equals(bool(g, "isPractice"))) continue;
                if (num0(g, "gameType") == 2) {
                    boolean mine = gamePlayers.get(str(g, "id")).containsKey(uid) || uid.equals(str(g, "creatorId"));
                    List<String> at = strings(g, "geoLocation");
                    boolean near = g.has("gameCode") && geo.size() >= 2 && at.size() >= 2
                            && km(Double.parseDouble(geo.get(0)), Double.parseDouble(geo.get(1)),
                            Double.parseDouble(at.get(0)), Double.parseDouble(at.get(1))) <= NEARBY_KM;
                    if (mine || near) nearby.add(g);
                } else if (myTeams.contains(str(g, "teamId"))) {
                    teamGames.add(g);
                }
            }
            nearby.sort((a, b) -> Double.compare(num0(b, "startTime"), num0(a, "startTime")));
            teamGames.sort(Comparator.comparingDouble(g -> num0(g, "startTime")));
            JsonArray n = new JsonArray();
            for (JsonObject g : nearby) {
                // a recommended game carries its creator, whose name the Home card shows
                JsonObject o = gameJson(g);
                JsonObject creator = users.get(str(g, "creatorId"));
                if (creator != null) o.add("creator", playerJson(creator, null));
                n.add(o);
            }
            JsonArray t = new JsonArray();
            for (JsonObject g : teamGames) t.add(gameJson(g));
            return result("nearbyGames", n, "kantaiGames", new JsonArray(), "teamGames", t);
        });
    }

    // ---------------------------------------------------------------- reports, timelines, videos

    private JsonObject videoOf(String mediaId, String fileId) {
        JsonObject v = empty(mediaId) ? null : videos.get(mediaId);
        if (v == null && !empty(fileId)) {
            for (JsonObject x : videos.values()) if (fileId.equals(str(x, "fileId"))) return x;
        }
        return v;
    }

    private JsonObject videosJson(String gameId, String userId, String teamId) {
        JsonArray highlights = new JsonArray();
        JsonArray collections = new JsonArray();
        for (JsonObject v : videos.values()) {
            if (gameId != null && !gameId.equals(str(v, "gameId"))) continue;
            if (userId != null && !userId.equals(str(v, "authorId"))
                    && !strings(v, "taggedUserIds").contains(userId)) {
                continue;
            }
            if (!empty(teamId) && !"-1".equals(teamId) && !teamId.equals(str(v, "teamId"))) continue;
            (Boolean.TRUE.equals(bool(v, "isCollection")) ? collections : highlights).add(v.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("highlights", highlights);
        o.add("collections", collections);
        return o;
    }

    private void appendTimeline(Report r, JsonObject p) {
        JsonElement tl = p.get("timeline");
        if (tl != null && tl.isJsonArray()) for (JsonElement e : tl.getAsJsonArray()) r.timeline.add(e.deepCopy());
    }

    private void registerReportsAndVideos() {
        on("uploadSoccerGameReport", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            Report r = reports.computeIfAbsent(str(g, "id"), k -> new Report());
            if (c.p.has("teamReport") && c.p.get("teamReport").isJsonObject()) {
                r.team = c.p.getAsJsonObject("teamReport").deepCopy();
            }
            JsonElement prs = c.p.get("playersReport");
            if (prs != null && prs.isJsonArray()) {
                for (JsonElement e : prs.getAsJsonArray()) {
                    JsonObject pr = e.getAsJsonObject().deepCopy();
                    String who = empty(str(pr, "userId")) ? uid : str(pr, "userId");
                    pr.addProperty("userId", who);
                    JsonObject old = r.players.get(who);
                    if (old != null && old.has("heatMap") && !pr.has("heatMap")) pr.add("heatMap", old.get("heatMap"));
                    if (old != null && old.has("comment") && !pr.has("comment")) pr.add("comment", old.get("comment"));
                    r.players.put(who, pr);
                    gamePlayers.get(str(g, "id")).putIfAbsent(who, 0);
                }
            }
            appendTimeline(r, c.p);
            g.addProperty("updatedAt", System.currentTimeMillis());
            return result();
        });
        on("uploadSoccerGameTimeline", c -> {
            me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            appendTimeline(reports.computeIfAbsent(str(g, "id"), k -> new Report()), c.p);
            return result();
        });
        on("soccerGameReport", c -> {
            JsonObject g = game(c, str(c.p, "gameId"));
            String id = str(g, "id");
            Report r = reports.getOrDefault(id, new Report());
            JsonArray players = new JsonArray();
            for (JsonObject pr : r.players.values()) players.add(pr.deepCopy());
            JsonObject team = null;
            if (r.team != null) {
                team = r.team.deepCopy();
                List<JsonObject> sums = new ArrayList<>();
                for (Map.Entry<String, JsonObject> e : r.players.entrySet()) {
                    sums.add(sumReports(e.getKey(), List.of(e.getValue())));
                }
                team.add("bestSingle", bestSingle(sums));
            }
            JsonArray timeline = new JsonArray();
            for (JsonElement e : r.timeline) {
                JsonObject ev = e.getAsJsonObject().deepCopy();
                ev.addProperty("gameId", id);
                JsonObject content = ev.has("content") && ev.get("content").isJsonObject()
                        ? ev.getAsJsonObject("content") : null;
                JsonObject v = content == null ? null : videoOf(str(content, "videoId"), null);
                if (v != null) {
                    if (v.has("videoUrl")) content.add("videoUrl", v.get("videoUrl"));
                    if (v.has("thumbUrl")) content.add("thumbUrl", v.get("thumbUrl"));
                }
                timeline.add(ev);
            }
            return result("game", gameJson(g), "teamReport", team, "playersReport", players,
                    "timeline", timeline, "videos", videosJson(id, null, null));
        });
        on("soccerUpdateGameReportHeatMap", c -> {
            String uid = me(c);
            JsonObject g = game(c, str(c.p, "gameId"));
            Report r = reports.computeIfAbsent(str(g, "id"), k -> new Report());
            JsonObject mine = r.players.computeIfAbsent(uid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                return o;
            });
            JsonElement heat = c.p.get("heatMap");
            if (heat == null || !heat.isJsonObject()) throw err(400, 400, "heatMap missing");
            mine.add("heatMap", heat.deepCopy());
            return result();
        });
        on("postSoccerVideo", c -> {
            String uid = me(c);
            JsonObject v = c.p.deepCopy();
            String id = newId();
            long now = System.currentTimeMillis();
            v.addProperty("id", id);
            v.addProperty("authorId", uid);
            String url = fileUrl(str(c.p, "fileId"));
            if (url != null) v.addProperty("videoUrl", url);
            v.addProperty("isCollection", Boolean.TRUE.equals(bool(c.p, "isCollection")));
            v.add("taggedUserIds", array(strings(c.p, "taggedUserIds")));
            v.addProperty("commentsCount", 0);
            v.addProperty("likesCount", 0);
            v.addProperty("createdAt", now);
            v.addProperty("updatedAt", now);
            v.remove("device");
            v.remove("deviceId");
            videos.put(id, v);
            return wrap(v.deepCopy());
        });
        on("updateSoccerVideoTag", c -> {
            me(c);
            JsonObject v = videoOf(str(c.p, "mediaId"), null);
            if (v == null) throw err(404, 404, "video not found");
            if (num(c.p, "taggedEventId") != null) v.addProperty("taggedEventId", num(c.p, "taggedEventId").intValue());
            if (c.p.has("taggedUserIds")) v.add("taggedUserIds", array(strings(c.p, "taggedUserIds")));
            if (str(c.p, "taggedAudio") != null) v.addProperty("taggedAudio", str(c.p, "taggedAudio"));
            v.addProperty("updatedAt", System.currentTimeMillis());
            return result("fileId", str(v, "fileId"), "media", v.deepCopy());
        });
        on("deleteSoccerVideo", c -> {
            String uid = me(c);
            JsonObject v = videoOf(str(c.p, "mediaId"), str(c.p, "fileId"));
            if (v == null) throw err(404, 404, "video not found");
            JsonObject g = games.get(String.valueOf(str(v, "gameId")));
            if (!uid.equals(str(v, "authorId")) && (g == null || !uid.equals(str(g, "creatorId")))) {
                throw err(403, 403, "only the video's author may delete it");
            }
            videos.remove(str(v, "id"));
            return result();
        });
        on("soccerGameVideos", c -> {
            JsonObject g = game(c, str(c.p, "gameId"));
            return wrap(videosJson(str(g, "id"), null, null));
        });
        on("soccerUserCollectionVideos", c -> {
            String uid = str(c.p, "userId");
            if (empty(uid)) uid = me(c);
            return wrap(videosJson(null, uid, str(c.p, "teamId")));
        });
    }
}
