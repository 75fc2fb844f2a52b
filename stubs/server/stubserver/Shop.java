// Stand-in for the app's REST server: the catalogue (from seed.json), cart, checkout, postage,
// orders through their states, logistics, appraisals and after-sale requests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.bad;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

final class Shop {
    private final StubServer s;
    final Map<Integer, JsonObject> cats = new LinkedHashMap<>(), goods = new LinkedHashMap<>(), specs = new LinkedHashMap<>(),
            templets = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> appraisals = new LinkedHashMap<>();

    Shop(StubServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("categories")) cats.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("templets")) templets.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : s.seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(num(g, "id"), g);
            for (JsonElement sp : g.getAsJsonArray("specs")) {
                sp.getAsJsonObject().addProperty("_goods", num(g, "id"));
                specs.put(num(sp.getAsJsonObject(), "id"), sp.getAsJsonObject());
            }
            List<JsonObject> list = new ArrayList<>();
            if (g.has("appraisals")) for (JsonElement a : g.getAsJsonArray("appraisals")) {
                JsonObject ap = a.getAsJsonObject().deepCopy();
                ap.addProperty("id", s.nextId());
                ap.addProperty("avatar", s.url(str(ap, "avatar")));
                ap.add("pictureList", s.urls(ap.get("pictureList")));
                list.add(ap);
            }
            appraisals.put(num(g, "id"), list);
        }
        s.route("GET customer/goodsType/getIndex", this::index);
        s.route("GET customer/goodsType/getSecond", this::second);
        s.route("GET customer/goods/findByType", r -> {
            int type = r.qid("goodsTypeId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods.values())
                if (num(g, "type") == type || num(cats.get(num(g, "type")), "parentId") == type) out.add(brief(g));
            return page(out, r);
        });
        s.route("GET customer/goods/findByName", r -> {
            String name = r.q("name") == null ? "" : r.q("name").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods.values()) if (str(g, "name").toLowerCase().contains(name)) out.add(brief(g));
            return page(out, r);
        });
        s.route("GET customer/goods/getOne", this::goodsDetail);
        s.route("GET customer/goods/property", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement p : goods(r.qid("goodsId")).getAsJsonArray("props"))
                out.add(o("name", p.getAsJsonArray().get(0), "value", p.getAsJsonArray().get(1)));
            return out;
        });
        s.route("GET customer/specification/getSpecifications", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : goods(r.qid("goodsId")).getAsJsonArray("specs")) {
                JsonObject sp = e.getAsJsonObject();
                out.add(o("id", sp.get("id"), "name", sp.get("name"), "path", s.url(str(sp, "path")), "price", sp.get("price"),
                        "storage", sp.get("storage"), "type", sp.get("type"), "rebate", sp.get("rebate"),
                        "size", templets.get(num(sp, "templet")).get("size")));
            }
            return out;
        });
        s.route("GET customer/appraise/getAll", r -> page(appraisals.get(num(goods(r.qid("goodsId")), "id")), r));
        s.route("POST customer/appraise/appraise", this::appraise);

        s.route("POST customer/shopping", this::cartAdd);
        s.route("GET customer/shopping/getAll", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : r.user().cart) {
                JsonObject work = s.diy.find(r.user(), num(row, "productionId"));
                row.addProperty("type", work != null && s.diy.usable(work) ? "Usable" : "Invalid");
                out.add(row);
            }
            return page(out, r);
        });
        s.route("PUT customer/shopping", r -> {
            for (JsonElement e : r.list()) {
                JsonObject row = cartRow(r.user(), num(e.getAsJsonObject(), "id"));
                int n = num(e.getAsJsonObject(), "num");
                if (n < 1) throw bad("shopping.num.error", "数量错误");
                row.addProperty("num", n);
            }
            return o();
        });
        s.route("PUT customer/shopping/delete", r -> {
            // an id named twice is deleted once
            for (JsonElement e : new LinkedHashSet<>(r.list())) r.user().cart.remove(cartRow(r.user(), e.getAsInt()));
            return o();
        });

        s.route("POST customer/order/getStartByShopping", r -> {
            List<int[]> items = new ArrayList<>();
            for (JsonElement e : r.list("shoppingIds")) {
                JsonObject row = cartRow(r.user(), e.getAsInt());
                items.add(new int[]{num(row, "productionId"), num(row, "num")});
            }
            return preview(r.user(), items);
        });
        s.route("POST customer/order/getStartByProduction", r -> {
            List<int[]> items = new ArrayList<>();
            items.add(new int[]{r.num("productionId"), r.num("goodsNum")});
            return preview(r.user(), items);
        });
        s.route("GET customer/areaType", r -> {
            JsonObject area = area(s.accounts.address(r.user(), r.qid("addressId")));
            return o("name", area.get("name"), "postage", area.get("postage"));
        });
        s.route("POST customer/order/add", this::addOrder);
        s.route("GET customer/order/pay", r -> payBean(r.user(), order(r.user(), r.qid("id"), "Create")));
        s.route("GET customer/order/getAll", r -> {
            String type = r.q("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : r.user().orders)
                if (type == null || "All".equals(type) || type.equals(str(order, "type"))) out.add(order);
            return page(out, r);
        });
        s.route("GET customer/order/getOne", r -> order(r.user(), r.qid("id"), null));
        s.route("PUT customer/order/close", r -> {
            JsonObject order = order(r.user(), r.num("id"), "Create");
            for (JsonElement line : order.getAsJsonArray("goodsList")) {
                JsonObject sp = specs.get(num(line.getAsJsonObject(), "_spec"));
                sp.addProperty("storage", num(sp, "storage") + num(line.getAsJsonObject(), "goodsNum"));
            }
            order.addProperty("_reason", r.str("reasonType"));
            setType(order, "Close");
            return o();
        });
        s.route("PUT customer/order/receive", r -> {
            JsonObject order = order(r.user(), r.qid("id"), "Deliver");
            trace(order, "快件已签收，感谢使用" + str(s.seed.getAsJsonObject("logistics"), "name"));
            setType(order, "Receive");
            return o();
        });
        s.route("DELETE customer/order", r -> {
            JsonObject order = order(r.user(), r.qid("id"), null);
            if (!str(order, "type").matches("Close|Complete|Receive")) throw bad("order.state.error", "订单状态错误");
            r.user().orders.remove(order);
            return o();
        });
        s.route("GET customer/order/getKd", r -> {
            JsonObject order = order(r.user(), r.qid("orderId"), null), lg = s.seed.getAsJsonObject("logistics");
            boolean shipped = order.has("_code");
            return o("name", shipped ? lg.get("name") : null, "shipper", shipped ? lg.get("shipper") : null,
                    "logisticCode", order.get("_code"), "pic", s.url(str(lg, "pic")), "traces", order.get("_traces"));
        });
        s.route("GET customer/order/getGoods", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : order(r.user(), r.qid("id"), null).getAsJsonArray("goodsList")) {
                JsonObject line = e.getAsJsonObject();
                if (!line.has("_appraised")) out.add(o("id", line.get("id"), "orderGoodsId", line.get("id"), "pic", line.get("pic"),
                        "goodsName", line.get("goodsName"), "content", "", "level", 0, "pictureList", new JsonArray()));
            }
            return out;
        });
        s.route("POST customer/afterSale", r -> {
            JsonObject line = line(r.user(), r.num("orderGoodsId"));
            String content = r.need("content");
            if (!"Sale".equals(str(line, "saleType")) || "Create".equals(str(line, "_orderType")) || "Close".equals(str(line, "_orderType")))
                throw bad("after.sale.error", "该商品不能申请售后");
            line.addProperty("saleType", "AfterSale");
            line.addProperty("_afterSale", content);
            return o();
        });
        s.route("GET customer/afterSale/getOneByGoodsId", r -> {
            JsonObject line = line(r.user(), r.qid("goodsId"));
            if (!line.has("_afterSale")) throw bad("after.sale.is.not.exit", "没有售后申请");
            return o("content", line.get("_afterSale"), "orderGoodsVo", o("pic", line.get("pic"), "goodsName", line.get("goodsName"),
                    "specificationName", line.get("specificationName"), "goodsNum", line.get("goodsNum"), "goodsPrice", line.get("goodsPrice")));
        });
    }

    // ---- catalogue ----

    JsonObject goods(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw bad("goods.is.not.exit", "商品不存在");
        return g;
    }

    private int priceMin(JsonObject g) {
        int min = Integer.MAX_VALUE;
        for (JsonElement sp : g.getAsJsonArray("specs")) min = Math.min(min, num(sp.getAsJsonObject(), "price"));
        return min;
    }

    private JsonObject brief(JsonObject g) {
        return o("id", g.get("id"), "name", g.get("name"), "picPath", s.url(g.getAsJsonArray("pics").get(0).getAsString()),
                "priceMin", priceMin(g));
    }

    private List<JsonObject> goodsUnder(int catId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values())
            if (num(g, "type") == catId || num(cats.get(num(g, "type")), "parentId") == catId) out.add(brief(g));
        return out;
    }

    private Object index(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cats.values())
            if (num(c, "parentId") == 0) out.add(o("id", c.get("id"), "name", c.get("name"), "pic", s.url(str(c, "pic")),
                    "bannerList", c.has("banners") ? s.urls(c.get("banners")) : null, "goods", goodsUnder(num(c, "id"))));
        return out;
    }

    private Object second(Req r) {
        JsonObject c = cats.get(r.qid("parentId"));
        if (c == null || num(c, "parentId") != 0) throw bad("goods.type.is.not.exit", "分类不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : cats.values())
            if (num(sub, "parentId") == num(c, "id")) rows.add(o("id", sub.get("id"), "name", sub.get("name"), "goods", goodsUnder(num(sub, "id"))));
        return o("id", c.get("id"), "name", c.get("name"), "secondPic", s.url(str(c, "secondPic")), "goodsTypeGoodsVos", rows);
    }

    private Object goodsDetail(Req r) {
        JsonObject g = goods(r.qid("goodsId"));
        List<JsonObject> aps = appraisals.get(num(g, "id"));
        return o("goods", o("id", g.get("id"), "name", g.get("name"), "priceMin", priceMin(g), "defaultExpressage", g.get("expressage")),
                "goodsPictures", s.urls(g.get("pics")), "appraise", aps.isEmpty() ? null : aps.get(0),
                "appraiseSum", aps.size(), "goodsDeail", g.get("detail"));
    }

    private Object appraise(Req r) {
        StubServer.User u = r.user();
        List<JsonObject> touched = new ArrayList<>();
        for (JsonElement e : r.list()) {
            JsonObject in = e.getAsJsonObject(), line = line(u, num(in, "orderGoodsId"));
            JsonObject order = orderOf(u, line);
            if (!"Receive".equals(str(order, "type")) || line.has("_appraised")) throw bad("appraise.error", "该商品不能评价");
            JsonObject ap = o("id", s.nextId(), "nickname", u.nickname, "avatar", u.avatar, "content", str(in, "content"),
                    "level", num(in, "level"), "pictureList", arr(StubServer.strings(in.get("pictureList"))), "createTime", System.currentTimeMillis());
            appraisals.get(num(specs.get(num(line, "_spec")), "_goods")).add(0, ap);
            line.addProperty("_appraised", true);
            if (!touched.contains(order)) touched.add(order);
        }
        for (JsonObject order : touched) {
            boolean all = true;
            for (JsonElement l : order.getAsJsonArray("goodsList")) all &= l.getAsJsonObject().has("_appraised");
            if (all) setType(order, "Complete");
        }
        return o();
    }

    // ---- cart and checkout ----

    private Object cartAdd(Req r) {
        StubServer.User u = r.user();
        int productionId = r.num("productionId"), n = r.num("num");
        JsonObject work = s.diy.work(u, productionId), sp = specs.get(num(work, "_spec"));
        if (n < 1) throw bad("shopping.num.error", "数量错误");
        for (JsonObject row : u.cart)
            if (num(row, "productionId") == productionId) {
                row.addProperty("num", num(row, "num") + n);
                return o();
            }
        u.cart.add(0, o("id", s.nextId(), "num", n, "productionId", productionId, "type", "Usable",
                "goodsVo", o("goodsName", goods(num(sp, "_goods")).get("name"), "name", sp.get("name"), "path", s.diy.pic(work),
                        "price", sp.get("price"), "rebate", sp.get("rebate"))));
        return o();
    }

    private JsonObject cartRow(StubServer.User u, int id) {
        JsonObject row = StubServer.byId(u.cart, id);
        if (row == null) throw bad("shopping.is.not.exit", "购物车商品不存在");
        return row;
    }

    /** The postage area of an address (by province); the last seed entry is the default. */
    private JsonObject area(JsonObject address) {
        JsonArray areas = s.seed.getAsJsonArray("postage");
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (address != null && a.has("provinces") && a.getAsJsonArray("provinces").contains(address.get("province"))) return a;
        }
        return areas.get(areas.size() - 1).getAsJsonObject();
    }

    private List<JsonObject> lines(StubServer.User u, List<int[]> items) {
        if (items.isEmpty()) throw bad("order.goods.is.empty", "请选择商品");
        List<JsonObject> out = new ArrayList<>();
        for (int[] it : items) {
            JsonObject work = s.diy.work(u, it[0]), sp = specs.get(num(work, "_spec"));
            if (it[1] < 1) throw bad("shopping.num.error", "数量错误");
            if (!s.diy.usable(work) || num(sp, "storage") < it[1]) throw bad("goods.storage.not.enough", "库存不足");
            out.add(o("goodsName", goods(num(sp, "_goods")).get("name"), "goodsNum", it[1], "goodsPrice", sp.get("price"),
                    "pic", s.diy.pic(work), "productionId", it[0], "specificationName", sp.get("name"), "_spec", sp.get("id")));
        }
        return out;
    }

    private int rebate(StubServer.User u, List<JsonObject> lines) {
        int sum = 0;
        for (JsonObject l : lines) sum += num(specs.get(num(l, "_spec")), "rebate") * num(l, "goodsNum");
        return u.proxyType == null ? 0 : sum;
    }

    private Object preview(StubServer.User u, List<int[]> items) {
        List<JsonObject> lines = lines(u, items);
        JsonObject address = s.accounts.defaultAddress(u), area = area(address);
        int goodsTotal = 0, count = 0, postage = num(area, "postage");
        for (JsonObject l : lines) {
            goodsTotal += num(l, "goodsPrice") * num(l, "goodsNum");
            count += num(l, "goodsNum");
        }
        return o("addressVo", address == null ? o("id", 0) : address, "areaType", area.get("name"), "postage", postage,
                "freight", "快递", "rebate", rebate(u, lines), "sum", count,
                "total", goodsTotal + postage, "totalNotPostage", goodsTotal, "goodsVos", lines);
    }

    private Object addOrder(Req r) {
        StubServer.User u = r.user();
        JsonObject address = s.accounts.address(u, r.num("addressId"));
        List<int[]> items = new ArrayList<>();
        for (JsonElement e : r.list("goodsAddVos"))
            items.add(new int[]{num(e.getAsJsonObject(), "productionId"), num(e.getAsJsonObject(), "goodsNum")});
        List<JsonObject> lines = lines(u, items);
        int total = 0, postage = num(area(address), "postage");
        for (JsonObject l : lines) {
            JsonObject sp = specs.get(num(l, "_spec"));
            sp.addProperty("storage", num(sp, "storage") - num(l, "goodsNum"));
            total += num(l, "goodsPrice") * num(l, "goodsNum");
            l.addProperty("id", s.nextId());
            l.addProperty("saleType", "Sale");
            for (int i = u.cart.size() - 1; i >= 0; i--)
                if (num(u.cart.get(i), "productionId") == num(l, "productionId")) u.cart.remove(i);
        }
        long now = System.currentTimeMillis();
        int id = s.nextId();
        JsonObject order = o("id", id, "tradeNum", StubServer.time(now, "yyyyMMddHHmmss") + id, "createTime", now,
                "timeString", StubServer.time(now, "yyyy-MM-dd HH:mm"), "total", total + postage, "postage", postage,
                "rebate", rebate(u, lines), "remark", r.str("remark"), "proxyType", u.proxyType == null ? "FALSE" : u.proxyType,
                "expressage", o("name", address.get("name"), "phone", address.get("tel"), "address", str(address, "province")
                        + str(address, "city") + str(address, "area") + str(address, "street") + str(address, "address")),
                "goodsList", lines, "_traces", new JsonArray());
        setType(order, "Create");
        u.orders.add(0, order);
        return payBean(u, order);
    }

    JsonObject payBean(StubServer.User u, JsonObject order) {
        int total = num(order, "total");
        return o("id", order.get("id"), "pay", total, "flag", u.wallet >= total ? "TRUE" : "FALSE", "pwType", u.pwOn ? "PwOpen" : "PwClose");
    }

    // ---- orders ----

    /** One of the user's orders, optionally required to be in the given state. */
    JsonObject order(StubServer.User u, int id, String state) {
        JsonObject order = StubServer.byId(u.orders, id);
        if (order == null) throw bad("order.is.not.exit", "订单不存在");
        if (state != null && !state.equals(str(order, "type"))) throw bad("order.state.error", "订单状态错误");
        return order;
    }

    private JsonObject line(StubServer.User u, int id) {
        for (JsonObject order : u.orders)
            for (JsonElement l : order.getAsJsonArray("goodsList"))
                if (num(l.getAsJsonObject(), "id") == id) {
                    l.getAsJsonObject().add("_orderType", order.get("type"));
                    return l.getAsJsonObject();
                }
        throw bad("order.goods.is.not.exit", "订单商品不存在");
    }

    private JsonObject orderOf(StubServer.User u, JsonObject line) {
        for (JsonObject order : u.orders) if (order.getAsJsonArray("goodsList").contains(line)) return order;
        throw bad("order.is.not.exit", "订单不存在");
    }

    void setType(JsonObject order, String type) {
        String[] names = {"Create", "待付款", "Pay", "待发货", "Deliver", "待收货", "Receive", "待评价", "Complete", "已完成", "Close", "已关闭"};
        String typeStr = null;
        for (int i = 0; i < names.length; i += 2) if (names[i].equals(type)) typeStr = names[i + 1];
        if (typeStr == null) throw new IllegalArgumentException("order state " + type);
        order.addProperty("type", type);
        order.addProperty("typeStr", typeStr);
        JsonArray traces = order.getAsJsonArray("_traces");
        order.addProperty("kd", traces.size() > 0 ? str(traces.get(0).getAsJsonObject(), "acceptStation") : typeStr);
    }

    void deliver(JsonObject order) {
        if (!"Pay".equals(str(order, "type"))) throw new IllegalStateException("order " + order.get("id") + " is " + order.get("type"));
        order.addProperty("_code", str(s.seed.getAsJsonObject("logistics"), "shipper") + (900000000L + num(order, "id")));
        trace(order, "商家已发货，快件已揽收");
        setType(order, "Deliver");
    }

    private void trace(JsonObject order, String station) {
        JsonArray old = order.getAsJsonArray("_traces"), traces = new JsonArray();
        traces.add(o("acceptTime", StubServer.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "acceptStation", station));
        traces.addAll(old);
        order.add("_traces", traces);
    }
}
