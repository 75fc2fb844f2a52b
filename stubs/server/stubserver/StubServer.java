// Stand-in for the app's REST server (and for the Qiniu form upload the app sends): a small HTTP
// server on this machine that keeps its state in memory and computes every answer from the requests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server. API under /api/ (routes registered by Accounts, Shop, Money and Diy), the
 * Qiniu form upload at POST /, uploaded files at GET /files/&lt;key&gt; (keys under seed/ are
 * placeholder pictures). Errors: HTTP 400 {"code","msg"}, 401 without a valid SESSION cookie.
 * The public hooks below change state the way only a test may (money, agent status, reviews).
 * Run alone (prints its URL; port from the first argument, default 8123), from the project root:
 * {@code mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.args=8123}
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    static final SecureRandom RANDOM = new SecureRandom();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static final class User {
        final int id;
        String phone, password, nickname, avatar, signature, code, proxyType, bindingKey, payPw;
        int sex;
        boolean pwOn;
        Integer parentId;
        int wallet, commission, commissionSum, rebate, rebateSum, proxy, proxySum;
        JsonObject alipay;
        final List<JsonObject> addresses = new ArrayList<>(), cart = new ArrayList<>(), orders = new ArrayList<>(),
                works = new ArrayList<>(), pictures = new ArrayList<>(), walletLog = new ArrayList<>(),
                commissionLog = new ArrayList<>(), rebateLog = new ArrayList<>(), proxyLog = new ArrayList<>(),
                earnings = new ArrayList<>(), messages = new ArrayList<>(), investments = new ArrayList<>(),
                feedback = new ArrayList<>();

        User(int id) {
            this.id = id;
        }
    }

    static final class Session {
        final User user;
        boolean pwValidated;

        Session(User user) {
            this.user = user;
        }
    }

    final JsonObject seed;
    final Map<String, Route> routes = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Accounts accounts;
    final Shop shop;
    final Money money;
    final Diy diy;
    private final HttpServer http;
    private int ids = 1000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seed = loadSeed();
        accounts = new Accounts(this);
        shop = new Shop(this);
        money = new Money(this);
        diy = new Diy(this);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts the server on the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String uploadHost() {
        return "127.0.0.1:" + port();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server: " + s.apiUrl() + " (upload host " + s.uploadHost() + ")");
    }

    // ---- test-only hooks ----

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Adds money (fen) to a wallet, as a recharge would. */
    public synchronized void credit(String phone, long fen) {
        User u = need(phone);
        u.wallet += (int) fen;
        money.log(u, "充值", (int) fen);
    }

    public synchronized void makeAgent(String phone) {
        makeAgent(phone, "Proxy", null);
    }

    /** Makes the user an agent of the given type ("Partner" or another), under the inviter if any. */
    public synchronized void makeAgent(String phone, String proxyType, String inviterPhone) {
        User u = need(phone);
        u.proxyType = proxyType;
        if (inviterPhone != null) u.parentId = need(inviterPhone).id;
    }

    /** Agent earnings: Rebate, Superior, SupSuperior (commission) or Next* (agent money). */
    public synchronized void earn(String phone, String commissionType, long fen) {
        money.earn(need(phone), commissionType, (int) fen);
    }

    public synchronized void inform(String phone, String text) {
        money.inform(need(phone), text);
    }

    /** Ships a paid order (Pay -> Deliver) with its logistics traces. */
    public synchronized void deliver(long orderId) {
        shop.deliver(order(orderId));
    }

    public synchronized void setOrderState(long orderId, String state) {
        shop.setType(order(orderId), state);
    }

    /** NOT_REVIEWED, SUCCESS or FAIL set the review state; FINISH settles the payout. */
    public synchronized void setInvestmentState(long id, String state) {
        for (User u : users.values())
            for (JsonObject inv : u.investments)
                if (inv.get("id").getAsInt() == id) {
                    inv.addProperty("FINISH".equals(state) ? "paySchedule" : "verifyState", state);
                    return;
                }
        throw new IllegalArgumentException("no investment " + id);
    }

    private User need(String phone) {
        User u = accounts.byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no account " + phone);
        return u;
    }

    private JsonObject order(long id) {
        for (User u : users.values())
            for (JsonObject o : u.orders) if (o.get("id").getAsInt() == id) return o;
        throw new IllegalArgumentException("no order " + id);
    }

    // ---- shared helpers ----

    void route(String verbAndPath, Route r) {
        routes.put(verbAndPath, r);
    }

    int nextId() {
        return ++ids;
    }

    /** A stub-served URL for a seed path or upload key; full URLs stay as they are. */
    String url(String path) {
        if (path == null || path.startsWith("http")) return path;
        return "http://127.0.0.1:" + port() + "/files/" + path;
    }

    JsonArray urls(JsonElement paths) {
        JsonArray a = new JsonArray();
        if (paths != null && paths.isJsonArray()) for (JsonElement p : paths.getAsJsonArray()) a.add(url(p.getAsString()));
        return a;
    }

    String newSession(Req r, User u) {
        String token = hex(16);
        sessions.put(token, new Session(u));
        r.cookie = "SESSION=" + token + "; Path=/; Max-Age=2592000";
        return token;
    }

    static ApiError bad(String code, String msg) {
        return new ApiError(400, code, msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> xs) {
        JsonArray a = new JsonArray();
        for (Object x : xs) a.add(tree(x));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** A Spring-style page: content and totalElements, pages 0-based. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = Math.max(1, r.qi("size", 10)), page = Math.max(0, r.qi("page", 0));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        return o("content", content, "totalElements", all.size(), "totalPages", pages, "number", page,
                "size", size, "first", page == 0, "last", page >= pages - 1);
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An upload token in the form the Qiniu SDK parses (ak:sign:policy with scope and deadline). */
    String uploadToken() {
        // Unlike a real Qiniu upload token, the middle part is random hex rather than a signature
        // made from the policy with a secret key. The deadline in the policy is only written here;
        // nothing in this server reads it back.
        String policy = "{\"scope\":\"qtm\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "stub:" + hex(10) + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    // ---- HTTP ----

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), verb = ex.getRequestMethod();
        try {
            if (verb.equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), "UTF-8"));
            } else if (verb.equals("POST") && path.equals("/")) {
                upload(ex);
            } else {
                Route route = path.startsWith("/api/") ? routes.get(verb + " " + path.substring(5)) : null;
                if (route == null) throw new ApiError(404, "not.found", verb + " " + path);
                Req r = new Req(this, ex);
                Object out;
                synchronized (this) {
                    out = route.handle(r);
                }
                if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
                send(ex, 200, strip(tree(out)));
            }
        } catch (ApiError e) {
            send(ex, e.status, o("code", e.code, "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, o("code", "server.error", "msg", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Drops the "_"-prefixed keys that hold the server's own bookkeeping. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(key);
        }
        if (data == null && key.startsWith("seed/")) data = key.endsWith(".png") ? png(key) : key.getBytes(StandardCharsets.UTF_8);
        if (data == null) throw new ApiError(404, "not.found", key);
        String type = key.endsWith(".png") ? "image/png" : key.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }

    /** The Qiniu form upload: multipart fields token, key, file; answers {"key","hash"}. */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), Req.readAll(ex.getRequestBody()));
        byte[] token = parts.get("token"), data = parts.get("file"), key = parts.get("key");
        ex.getResponseHeaders().set("X-Reqid", hex(8));
        synchronized (this) {
            // Qiniu checks the token's signature and deadline. This stub only looks the token up
            // in the set of tokens it has issued, so an issued token is accepted for as long as
            // the server runs.
            if (token == null || !uploadTokens.contains(new String(token, StandardCharsets.UTF_8))) {
                send(ex, 401, o("error", "bad token"));
                return;
            }
            if (data == null) {
                send(ex, 400, o("error", "file is empty"));
                return;
            }
            // Qiniu answers with its own etag as the hash, a URL-safe Base64 value. This stub
            // answers with the plain hex SHA-1 of the file instead, and uses that hex string as
            // the key when none is sent.
            String hash = sha1(data), k = key == null ? hash : new String(key, StandardCharsets.UTF_8);
            files.put(k, data);
            send(ex, 200, o("key", k, "hash", hash));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> out = new HashMap<>();
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) return out;
        String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length, headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Matcher m = PART_NAME.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) out.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A placeholder picture: a 32x32 PNG of one solid colour taken from the name. */
    static byte[] png(String name) {
        try {
            int c = name.hashCode() | 0x404040, w = 32;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(c >> 16 & 0xff);
                    raw.write(c >> 8 & 0xff);
                    raw.write(c & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dz = new DeflaterOutputStream(z);
            dz.write(raw.toByteArray());
            dz.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** seed.json: a resource beside this class. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("stubserver/seed.json not found");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }
}
