// Stand-in for the app's REST server: accounts, text codes, sessions, profile, version, splash
// pictures, feedback and delivery addresses.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.o;
import static stubserver.StubServer.str;

final class Accounts {
    private final StubServer s;

    Accounts(StubServer s) {
        this.s = s;
        s.route("GET customer/sendCode", this::sendCode);
        s.route("POST customer/user/login", this::login);
        s.route("POST customer/user/register", this::register);
        s.route("PUT customer/user/updatePw", this::updatePw);
        s.route("POST customer/user/authorize", this::authorize);
        s.route("PUT customer/user/updatePhone", this::updatePhone);
        s.route("GET customer/user", this::info);
        s.route("PUT customer/user", this::modify);
        s.route("GET customer/version", r -> {
            JsonObject v = s.seed.getAsJsonObject("version");
            return o("code", v.get("code"), "versionType", v.get("versionType"), "url", s.url(str(v, "url")), "content", v.get("content"));
        });
        s.route("GET customer/splashScreen", r -> s.urls(s.seed.get("splash")));
        s.route("POST customer/feedback", r -> {
            StubServer.User u = r.user();
            String content = r.need("content");
            u.feedback.add(o("content", content, "createTime", System.currentTimeMillis()));
            System.out.println("[stub-server] feedback from user " + u.id + ": " + content);
            return o();
        });
        s.route("POST customer/address/add", r -> saveAddress(r, new JsonObject()));
        s.route("PUT customer/address/update", r -> saveAddress(r, address(r.user(), r.num("id"))));
        s.route("GET customer/address/getAll", r -> {
            List<JsonObject> all = new ArrayList<>(r.user().addresses);
            all.sort((a, b) -> str(b, "isDefault").compareTo(str(a, "isDefault")));
            return all;
        });
        s.route("GET customer/address/getStreet", r -> {
            // the app sends the district alone or after its province and city
            String area = r.q("area") == null ? "" : r.q("area");
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("streets").entrySet())
                if (area.endsWith(e.getKey())) return e.getValue();
            return new ArrayList<String>();
        });
        s.route("PUT customer/address/setDefault", r -> {
            StubServer.User u = r.user();
            makeDefault(u, address(u, r.qid("addressId")));
            return o();
        });
        s.route("DELETE customer/address/delete", r -> {
            StubServer.User u = r.user();
            u.addresses.remove(address(u, r.qid("addressId")));
            return o();
        });
    }

    StubServer.User byPhone(String phone) {
        for (StubServer.User u : s.users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    private StubServer.User newUser(String phone) {
        StubServer.User u = new StubServer.User(s.nextId());
        u.phone = phone;
        u.code = String.valueOf(600000 + u.id);
        u.nickname = phone == null ? "用户" + u.id : "用户" + phone.substring(7);
        u.avatar = s.url(str(s.seed, "avatar"));
        s.users.put(u.id, u);
        return u;
    }

    /** Checks and uses up the last text code sent to one of the phones. */
    void checkCode(String code, String... phones) {
        for (String phone : phones)
            if (phone != null && code != null && code.equals(s.codes.get(phone))) {
                s.codes.remove(phone);
                return;
            }
        throw bad("auth.captcha.wrong", "验证码错误");
    }

    private static String phone(String tel) {
        if (tel == null || !StubServer.PHONE.matcher(tel).matches()) throw bad("phone.is.error", "手机号格式错误");
        return tel;
    }

    private Object sendCode(Req r) {
        String phone = phone(r.q("phone"));
        // The code is only printed to the server console, not sent as a text message, so a tester
        // copies it from there into the app.
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
        s.codes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return o();
    }

    private Object login(Req r) {
        StubServer.User u = byPhone(r.str("account"));
        if (u == null || u.password == null || !u.password.equals(r.str("password")))
            throw bad("user.account.or.password.is.error", "账号或密码错误");
        return o("id", u.id, "token", s.newSession(r, u));
    }

    private Object register(Req r) {
        String tel = phone(r.str("tel")), password = r.need("password");
        if (byPhone(tel) != null) throw bad("user.account.is.exit", "该账号已注册");
        checkCode(r.str("code"), tel);
        StubServer.User u = newUser(tel);
        u.password = password;
        return o("id", u.id, "token", s.newSession(r, u));
    }

    private Object updatePw(Req r) {
        String password = r.need("password");
        StubServer.User u = byPhone(r.str("tel"));
        if (u == null) throw bad("user.account.is.not.exit", "该账号未注册");
        checkCode(r.str("code"), u.phone);
        u.password = password;
        return o();
    }

    private Object authorize(Req r) {
        String key = r.need("bindingType") + ":" + r.need("openId");
        StubServer.User u = null;
        for (StubServer.User x : s.users.values()) if (key.equals(x.bindingKey)) u = x;
        if (u == null) {
            u = newUser(null);
            u.bindingKey = key;
            if (r.str("nickname") != null) u.nickname = r.str("nickname");
            if (r.str("headImgUrl") != null) u.avatar = r.str("headImgUrl");
            u.sex = r.num("sex");
        }
        return o("id", u.id, "token", s.newSession(r, u), "isBindPhone", u.phone == null ? 0 : 1);
    }

    private Object updatePhone(Req r) {
        StubServer.User u = r.user();
        String tel = phone(r.str("tel"));
        StubServer.User other = byPhone(tel);
        if (other != null && other != u) throw bad("user.account.is.exit", "该手机号已绑定其他账号");
        checkCode(r.str("code"), tel);
        u.phone = tel;
        return o();
    }

    private Object info(Req r) {
        StubServer.User u = r.user();
        int[] counts = new int[5];
        String[] types = {"Create", "Pay", "Deliver", "Receive", "Complete"};
        for (JsonObject order : u.orders)
            for (int i = 0; i < types.length; i++) if (types[i].equals(str(order, "type"))) counts[i]++;
        return o("id", u.id, "account", u.phone == null ? "" : u.phone, "nickname", u.nickname, "avatar", u.avatar,
                "sex", u.sex, "signature", u.signature, "code", u.code, "proxyType", u.proxyType,
                "proxyTotal", u.proxyType == null ? -1 : u.commissionSum + u.rebateSum + u.proxySum, // negative: not an agent
                "createNum", counts[0], "payNum", counts[1], "deliverNum", counts[2], "receiveNum", counts[3], "completNum", counts[4]);
    }

    private Object modify(Req r) {
        StubServer.User u = r.user();
        JsonObject b = r.obj();
        if (b.has("avatar")) u.avatar = r.str("avatar");
        if (b.has("nickname")) u.nickname = r.need("nickname");
        if (b.has("sex")) u.sex = r.num("sex");
        if (b.has("signature")) u.signature = r.str("signature");
        return o("success", 1);
    }

    JsonObject address(StubServer.User u, int id) {
        JsonObject a = StubServer.byId(u.addresses, id);
        if (a == null) throw bad("address.is.not.exit", "收货地址不存在");
        return a;
    }

    /** The default address, else the first one, else null. */
    JsonObject defaultAddress(StubServer.User u) {
        for (JsonObject a : u.addresses) if ("TRUE".equals(str(a, "isDefault"))) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    private void makeDefault(StubServer.User u, JsonObject a) {
        for (JsonObject x : u.addresses) x.addProperty("isDefault", x == a ? "TRUE" : "FALSE");
    }

    private Object saveAddress(Req r, JsonObject a) {
        StubServer.User u = r.user();
        // an update keeps what it leaves out (the app sends no region unless it was picked again)
        for (String k : new String[]{"name", "tel", "province", "city", "area", "address"})
            if (!a.has(k) || r.obj().has(k)) a.addProperty(k, r.need(k));
        a.addProperty("street", r.str("street") == null ? "" : r.str("street"));
        if (!a.has("id")) {
            a.addProperty("id", s.nextId());
            a.addProperty("isDefault", "FALSE");
            u.addresses.add(a);
        }
        if ("TRUE".equals(r.str("isDefault")) || u.addresses.size() == 1) makeDefault(u, a);
        else if (r.str("isDefault") != null) a.addProperty("isDefault", "FALSE");
        return a;
    }
}
