// Stand-in for the app's REST server: one API request (query, JSON body, session cookie).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final StubServer s;
    final Map<String, String> query = new HashMap<>();
    final JsonElement body;
    private final HttpExchange ex;
    String cookie;

    Req(StubServer s, HttpExchange ex) throws IOException {
        this.s = s;
        this.ex = ex;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        byte[] b = readAll(ex.getRequestBody());
        JsonElement e;
        try {
            e = b.length == 0 ? null : StubServer.GSON.fromJson(new String(b, StandardCharsets.UTF_8), JsonElement.class);
        } catch (JsonParseException x) {
            throw StubServer.bad("param.error", "请求内容不是JSON");
        }
        body = e == null ? JsonNull.INSTANCE : e;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    String q(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    int qi(String k, int def) {
        String v = q(k);
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw StubServer.bad("param.error", "参数错误: " + k);
        }
    }

    /** A required integer query parameter. */
    int qid(String k) {
        if (q(k) == null) throw StubServer.bad("param.error", "缺少参数: " + k);
        return qi(k, 0);
    }

    JsonObject obj() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    String str(String k) {
        return StubServer.str(obj(), k);
    }

    /** A required non-empty string of the body. */
    String need(String k) {
        String v = str(k);
        if (v == null || v.trim().isEmpty()) throw StubServer.bad("param.error", "请完善信息: " + k);
        return v;
    }

    int num(String k) {
        try {
            return StubServer.num(obj(), k);
        } catch (RuntimeException e) {
            throw StubServer.bad("param.error", "参数错误: " + k);
        }
    }

    /** The body (or one key of it) as a flat list, whether it came as [a,b] or [[a,b]]. */
    List<JsonElement> list() {
        return flat(body, new ArrayList<JsonElement>());
    }

    List<JsonElement> list(String k) {
        JsonElement e = obj().get(k);
        return flat(e == null ? JsonNull.INSTANCE : e, new ArrayList<JsonElement>());
    }

    private static List<JsonElement> flat(JsonElement e, List<JsonElement> out) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) flat(x, out);
        else if (!e.isJsonNull()) out.add(e);
        return out;
    }

    StubServer.Session session() {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) for (String c : cookies.split(";")) {
            c = c.trim();
            if (c.startsWith("SESSION=")) {
                StubServer.Session se = s.sessions.get(c.substring(8));
                if (se != null) return se;
            }
        }
        throw new StubServer.ApiError(401, "auth.token.wrong", "请先登录");
    }

    StubServer.User user() {
        return session().user;
    }
}
