// Stand-in for the app's REST server: payments (wallet, Alipay and WeChat order strings that stay
// unpaid), wallet, pay password, Alipay binding, agents and their earnings, messages, investments.
// It grants no money, agent status or review of its own: only the test hooks of StubServer do.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

final class Money {
    private final StubServer s;

    Money(StubServer s) {
        this.s = s;
        s.route("PUT walletPay", r -> {
            StubServer.User u = r.user();
            JsonObject order = s.shop.order(u, r.num("orderId"), "Create");
            checkPw(r, u, r.str("pw"));
            pay(u, num(order, "total"), "订单支付");
            s.shop.setType(order, "Pay");
            return o();
        });
        s.route("GET alipay", r -> {
            JsonObject order = s.shop.order(r.user(), r.qid("orderId"), "Create");
            return alipay(str(order, "tradeNum"), num(order, "total"), "订单支付");
        });
        s.route("GET wxpay", r -> wxpay(str(s.shop.order(r.user(), r.qid("orderId"), "Create"), "tradeNum")));
        s.route("GET alipay/recharge", r -> {
            r.user();
            return alipay(trade(), total(r.qi("total", 0)), "钱包充值");
        });
        s.route("GET wxpay/recharge", r -> {
            r.user();
            total(r.qi("total", 0));
            return wxpay(trade());
        });
        s.route("GET alipay/pay", r -> alipay(trade(), proxyFee(r, r.q("code"), r.q("proxyType")), "注册" + r.q("proxyType")));
        s.route("GET wxpay/pay", r -> {
            proxyFee(r, r.q("code"), r.q("proxyType"));
            return wxpay(trade());
        });
        s.route("POST walletPay/pay", r -> {
            StubServer.User u = r.user();
            String type = r.need("proxyType");
            int fee = proxyFee(r, r.str("code"), type);
            checkPw(r, u, r.str("password"));
            pay(u, fee, "Partner".equals(type) ? "注册合伙人" : "注册代理");
            StubServer.User inviter = owner(r.str("code"));
            u.proxyType = type;
            u.parentId = inviter.id;
            inform(u, "恭喜您成为" + ("Partner".equals(type) ? "合伙人" : "代理"));
            inform(inviter, u.nickname + " 通过您的注册码成为" + ("Partner".equals(type) ? "合伙人" : "代理"));
            return o();
        });

        s.route("GET customer/wallet", r -> o("wallet", r.user().wallet));
        s.route("GET customer/wallet/page", r -> {
            String type = r.q("changeType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : r.user().walletLog) if (type == null || "All".equals(type) || type.equals(str(e, "_kind"))) out.add(e);
            return page(out, r);
        });
        s.route("GET customer/wallet/pw", r -> o("type", r.user().pwOn ? "PwOpen" : "PwClose"));
        s.route("POST customer/wallet/pw", r -> {
            StubServer.Session se = r.session();
            if (se.user.payPw == null) throw bad("wallet.pw.is.null", "未设置支付密码");
            if (!se.user.payPw.equals(r.str("password"))) throw bad("wallet.pw.is.error", "支付密码错误");
            se.pwValidated = true;
            return o();
        });
        s.route("PUT customer/wallet/pw", r -> {
            StubServer.Session se = r.session();
            if (se.user.pwOn && !se.pwValidated) throw bad("wallet.pw.need.validate", "请先验证支付密码");
            if ("PwOpen".equals(r.str("walletType"))) {
                se.user.payPw = r.need("newPassword");
                se.user.pwOn = true;
            } else if ("PwClose".equals(r.str("walletType"))) {
                se.user.pwOn = false;
            } else throw bad("param.error", "参数错误: walletType");
            return o();
        });
        s.route("PUT customer/wallet/lose", r -> {
            StubServer.User u = r.user();
            String password = r.need("password");
            s.accounts.checkCode(r.str("code"), u.phone);
            u.payPw = password;
            u.pwOn = true;
            return o();
        });
        s.route("PUT customer/wallet/withdraw", r -> {
            StubServer.User u = r.user();
            int total = total(r.num("total"));
            if (u.alipay == null || total > u.wallet) throw bad("withdraw.error", u.alipay == null ? "请先绑定支付宝" : "余额不足");
            // money leaves the wallet: with a pay password on, the session must have checked it
            checkPw(r, u, null);
            u.wallet -= total;
            log(u, "提现", -total);
            return o();
        });
        s.route("POST customer/aliBinding", r -> {
            StubServer.User u = r.user();
            String account = r.need("account"), name = r.need("name"), phone = r.need("phone");
            s.accounts.checkCode(r.str("code"), phone);
            u.alipay = o("flagType", "FALSE", "payeeAccount", account, "name", name, "phone", phone);
            return u.alipay;
        });
        s.route("GET customer/aliBinding", r -> r.user().alipay == null ? o("flagType", "TRUE") : r.user().alipay);
        s.route("DELETE customer/aliBinding", r -> {
            StubServer.User u = r.user();
            if (u.alipay == null) throw bad("alipay.binding.is.not.exit", "未绑定支付宝");
            s.accounts.checkCode(r.q("code"), str(u.alipay, "phone"), u.phone);
            u.alipay = null;
            return o();
        });

        s.route("GET customer/proxy/judge", r -> o("code", agent(r.user()).code, "proxyType", r.user().proxyType));
        s.route("GET customer/user/getCode", r -> o("code", r.user().code, "proxyType", r.user().proxyType == null ? "FALSE" : r.user().proxyType));
        s.route("GET customer/proxy/judgeAndCode", r -> o("result", judge(r.user(), r.q("code"), r.q("proxyType")),
                "walletType", r.user().pwOn ? "PwOpen" : "PwClose"));
        s.route("GET customer/proxy", r -> {
            StubServer.User u = agent(r.user());
            return o("proxyType", u.proxyType, "userType", u.proxyType, "code", u.code, "total", u.commissionSum + u.rebateSum + u.proxySum,
                    "commission", u.commission, "commissionSum", u.commissionSum, "rebate", u.rebate, "rebateSum", u.rebateSum,
                    "proxy", u.proxy, "proxySum", u.proxySum);
        });
        s.route("POST customer/commission", r -> toBalance(r, "commission"));
        s.route("POST customer/rebate", r -> toBalance(r, "rebate"));
        s.route("POST customer/proxy", r -> toBalance(r, "proxy"));
        s.route("GET customer/commission/page", r -> page(agent(r.user()).commissionLog, r));
        s.route("GET customer/rebate/page", r -> page(agent(r.user()).rebateLog, r));
        s.route("GET customer/proxy/commission", r -> {
            String t = r.q("commissionType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : agent(r.user()).earnings) {
                String k = str(e, "commissionType");
                if (t == null || k.equals(t) || k.equals("Sup" + t) || k.equals(t.replace("Next", "NextN"))) out.add(e);
            }
            return page(out, r);
        });
        s.route("GET customer/proxy/sup", r -> {
            StubServer.User u = agent(r.user());
            int type = r.qi("type", 0);
            List<JsonObject> out = new ArrayList<>();
            if (type == 0 || type == -1) {
                StubServer.User up = u.parentId == null ? null : s.users.get(u.parentId);
                for (int level = -1; up != null && level >= -2; level--, up = up.parentId == null ? null : s.users.get(up.parentId))
                    out.add(member(up, level));
            }
            if (type != -1) for (StubServer.User a : s.users.values())
                if (a.parentId != null && a.parentId == u.id) {
                    if (type != 2) out.add(member(a, 1));
                    if (type != 1) for (StubServer.User b : s.users.values())
                        if (b.parentId != null && b.parentId == a.id) out.add(member(b, 2));
                }
            return page(out, r);
        });
        s.route("GET customer/inform/page", r -> page(r.user().messages, r));
        s.route("GET customer/inform", r -> {
            JsonObject m = StubServer.byId(r.user().messages, r.qid("id"));
            if (m == null) throw bad("inform.is.not.exit", "消息不存在");
            return o("id", m.get("id"), "text", m.get("text"), "createTime", m.get("createTime"), "content", "<p>" + str(m, "text") + "</p>");
        });

        s.route("POST customer/investment", this::subscribe);
        s.route("GET customer/investment/page", r -> {
            String verify = r.q("verifyState"), schedule = r.q("paySchedule");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inv : r.user().investments)
                if ((verify == null || verify.equals(str(inv, "verifyState"))) && (schedule == null || schedule.equals(str(inv, "paySchedule"))))
                    out.add(inv);
            return page(out, r);
        });
        s.route("GET customer/investment/one", r -> {
            JsonObject inv = StubServer.byId(r.user().investments, r.qid("id"));
            if (inv == null) throw bad("investment.is.not.exit", "记录不存在");
            return inv;
        });
        s.route("GET customer/investment/stateNum", r -> {
            int hold = 0, settled = 0, applying = 0;
            // each count is what the matching tab's page query lists
            for (JsonObject inv : r.user().investments) {
                if ("FINISH".equals(str(inv, "paySchedule"))) settled++;
                if ("SUCCESS".equals(str(inv, "verifyState"))) hold++;
                else if ("NOT_REVIEWED".equals(str(inv, "verifyState"))) applying++;
            }
            return o("hold", hold, "settled", settled, "applying", applying);
        });
    }

    // ---- wallet ----

    void log(StubServer.User u, String name, int total) {
        u.walletLog.add(0, o("id", s.nextId(), "name", name, "total", total, "createTime", System.currentTimeMillis(),
                "_kind", total < 0 ? "Consume" : "Income"));
    }

    private static int total(int fen) {
        if (fen <= 0) throw bad("total.error", "金额错误");
        return fen;
    }

    private void pay(StubServer.User u, int fen, String name) {
        if (u.wallet < fen) throw bad("wallet.balance.not.enough", "余额不足");
        u.wallet -= fen;
        log(u, name, -fen);
    }

    /** The pay password rules: a given password must match; none given needs a validated session. */
    private void checkPw(Req r, StubServer.User u, String pw) {
        if (!u.pwOn) return;
        if (pw != null) {
            if (!pw.equals(u.payPw)) throw bad("wallet.pw.is.error", "支付密码错误");
        } else if (!r.session().pwValidated) {
            throw bad("wallet.pw.need.validate", "请输入支付密码");
        }
    }

    private String trade() {
        return StubServer.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + s.nextId();
    }

    private Object alipay(String tradeNo, int fen, String subject) {
        // Alipay's app payment expects sign to be an RSA2 (SHA256withRSA) signature made with the
        // merchant's private key, Base64-encoded. In this stub, sign is StubServer.sha1 of the
        // unsigned string, and app_id is the fixed value stub. The result therefore only has the
        // shape of an Alipay order string, and the Alipay SDK cannot pay it.
        String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + String.format("%.2f", fen / 100.0)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz;
        return o("result", unsigned + "&sign_type=RSA2&sign=" + StubServer.sha1(unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    private Object wxpay(String tradeNo) {
        // WeChat Pay issues the prepay id from its own order API and signs app payment parameters
        // over the sorted key=value pairs plus the merchant API key. In this stub, the prepay id
        // is built from the trade number, partnerid is fixed to stub, and sign is the upper-cased
        // StubServer.sha1 of prepay id, nonce and timestamp joined together. No WeChat order
        // exists behind these values.
        String nonce = StubServer.hex(8), prepay = "wx" + tradeNo;
        long ts = System.currentTimeMillis() / 1000;
        return o("partnerid", "stub", "prepayId", prepay, "packageStr", "Sign=WXPay", "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", ts, "sign", StubServer.sha1((prepay + nonce + ts).getBytes(StandardCharsets.UTF_8)).toUpperCase());
    }

    // ---- agents ----

    private StubServer.User agent(StubServer.User u) {
        if (u.proxyType == null) throw bad("proxy.is.not.exit", "您还不是代理");
        return u;
    }

    private StubServer.User owner(String code) {
        for (StubServer.User u : s.users.values()) if (u.code.equals(code)) return u;
        return null;
    }

    /** 0 = may register with this code, 1 = no agent has this code, 2 = already of this type. */
    private int judge(StubServer.User u, String code, String type) {
        if (type == null) throw bad("param.error", "参数错误: proxyType");
        StubServer.User owner = owner(code);
        if (owner == null || owner == u || owner.proxyType == null) return 1;
        return type.equals(u.proxyType) || "Partner".equals(u.proxyType) ? 2 : 0;
    }

    private int proxyFee(Req r, String code, String type) {
        int result = judge(r.user(), code, type);
        if (result != 0) throw bad(result == 1 ? "proxy.code.is.not.exit" : "proxy.is.exit", result == 1 ? "注册码不存在" : "您已是该身份");
        JsonObject prices = s.seed.getAsJsonObject("proxyPrice");
        return num(prices, prices.has(type) ? type : "default");
    }

    void earn(StubServer.User u, String type, int fen) {
        boolean next = type.startsWith("Next");
        u.earnings.add(0, o("id", s.nextId(), "commissionType", type, "total", fen, "proxyMoney", next ? fen : 0,
                "createTime", System.currentTimeMillis()));
        if (next) {
            u.proxy += fen;
            u.proxySum += fen;
        } else if (type.equals("Rebate")) {
            u.rebate += fen;
            u.rebateSum += fen;
        } else {
            u.commission += fen;
            u.commissionSum += fen;
        }
    }

    private Object toBalance(Req r, String kind) {
        StubServer.User u = agent(r.user());
        int total = total(r.num("total"));
        int available = kind.equals("commission") ? u.commission : kind.equals("rebate") ? u.rebate : u.proxy;
        if (total > available) throw bad("money.not.enough", "可转金额不足");
        if (kind.equals("commission")) u.commission -= total;
        else if (kind.equals("rebate")) u.rebate -= total;
        else u.proxy -= total;
        (kind.equals("commission") ? u.commissionLog : kind.equals("rebate") ? u.rebateLog : u.proxyLog)
                .add(0, o("id", s.nextId(), "total", total, "createTime", System.currentTimeMillis()));
        u.wallet += total;
        log(u, kind.equals("commission") ? "佣金转入" : kind.equals("rebate") ? "返利转入" : "代理收益转入", total);
        return o();
    }

    private JsonObject member(StubServer.User u, int level) {
        return o("id", u.id, "avatar", u.avatar, "nickname", u.nickname, "level", level, "proxyType", u.proxyType);
    }

    void inform(StubServer.User u, String text) {
        u.messages.add(0, o("id", s.nextId(), "text", text, "createTime", System.currentTimeMillis()));
    }

    // ---- investments ----

    private Object subscribe(Req r) {
        StubServer.User u = r.user();
        int stock = r.num("stockNum");
        if (stock < 1 || stock > 1000) throw bad("param.error", "认购数量错误");
        JsonObject cfg = s.seed.getAsJsonObject("investment");
        long now = System.currentTimeMillis();
        int pay = stock * num(cfg, "stockPrice");
        JsonObject inv = o("id", s.nextId(), "name", r.need("name"), "phone", r.need("phone"), "idNum", r.need("idNum"),
                "bankCardNum", r.str("bankCardNum"), "address", r.str("address"), "remark", r.str("remark"), "payPic", r.str("payPic"),
                "orderAttribute", r.str("orderAttribute"), "payMethod", r.str("payMethod"), "stockNum", stock, "payMoney", pay,
                "incomeMoney", pay * num(cfg, "incomeRate") / 100, "createTime", now, "endTime", now + num(cfg, "days") * 86400000L,
                "verifyState", "NOT_REVIEWED", "paySchedule", "NOT_FINISH");
        u.investments.add(0, inv);
        return inv;
    }
}
