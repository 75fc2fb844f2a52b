// Stand-in for the app's REST server: DIY works (productions) made from the seed templates, quick
// DIY, page results, the user's picture gallery and the Qiniu upload token.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.bad;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.str;
import static stubserver.StubServer.strings;

final class Diy {
    private final StubServer s;

    Diy(StubServer s) {
        this.s = s;
        s.route("POST customer/production", r -> addWorkBean(newWork(r.user(), r.num("specificationId"))));
        s.route("GET customer/production/getAll", r -> {
            for (JsonObject w : r.user().works) w.addProperty("type", usable(w) ? "Usable" : "Invalid");
            return StubServer.page(r.user().works, r);
        });
        s.route("PUT customer/production/delete", r -> {
            for (JsonElement id : r.list()) r.user().works.remove(work(r.user(), id.getAsInt()));
            return o();
        });
        s.route("GET customer/productionTemplet/getAll", r -> work(r.user(), r.qid("productionId")).get("_pages"));
        s.route("GET customer/productionTemplet/start", r -> addWorkBean(work(r.user(), r.qid("productionId"))));
        s.route("POST customer/production/quickDiy", r -> {
            JsonObject b = r.obj();
            JsonObject w = b.has("productionId") ? work(r.user(), r.num("productionId"))
                    : b.has("specificationId") ? newWork(r.user(), r.num("specificationId")) : null;
            if (w == null) throw bad("production.is.not.exit", "作品不存在");
            JsonObject t = templet(w);
            return o("id", w.get("id"), "pic", s.url(str(t, "pic")), "picSize", areas(t).size(), "size", t.get("size"),
                    "recommendW", t.get("recommendW"), "recommendH", t.get("recommendH"), "areas", areas(t));
        });
        s.route("PUT customer/production/quickDiy", this::compose);
        s.route("PUT customer/productionTempletDiy/text", r -> {
            JsonObject page = null, work = null;
            for (JsonObject w : r.user().works)
                for (JsonElement p : w.getAsJsonArray("_pages")) if (num(p.getAsJsonObject(), "id") == r.num("id")) {
                    page = p.getAsJsonObject();
                    work = w;
                }
            if (page == null) throw bad("production.templet.is.not.exit", "作品页不存在");
            List<String> texts = strings(r.obj().get("resultPics")), urls = strings(r.obj().get("urls"));
            if (!texts.isEmpty()) {
                page.add("textPic", arr(texts));
                page.addProperty("resultPic", texts.get(texts.size() - 1));
            }
            if (!urls.isEmpty()) page.add("userPicList", arr(urls));
            page.addProperty("updateTime", System.currentTimeMillis());
            progress(work);
            return o();
        });

        s.route("POST customer/picture", r -> {
            for (JsonElement e : r.list()) {
                JsonObject p = e.getAsJsonObject();
                String path = str(p, "path");
                if (path == null || path.isEmpty()) throw bad("param.error", "图片地址为空");
                r.user().pictures.add(0, o("id", s.nextId(), "path", path, "_width", num(p, "width"), "_height", num(p, "height"),
                        "_date", StubServer.time(System.currentTimeMillis(), "yyyy-MM-dd")));
            }
            return o();
        });
        s.route("GET customer/picture/getAll", r -> {
            int width = r.qi("width", 0), height = r.qi("height", 0);
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject p : r.user().pictures)
                if (num(p, "_width") >= width && num(p, "_height") >= height) {
                    if (!byDate.containsKey(str(p, "_date"))) byDate.put(str(p, "_date"), new JsonArray());
                    byDate.get(str(p, "_date")).add(p);
                }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) out.add(o("date", e.getKey(), "paths", e.getValue()));
            return out;
        });
        s.route("PUT customer/picture", r -> {
            for (JsonElement id : r.list()) {
                JsonObject p = StubServer.byId(r.user().pictures, id.getAsInt());
                if (p == null) throw bad("picture.is.not.exit", "图片不存在");
                r.user().pictures.remove(p);
            }
            return o();
        });
        s.route("GET qiniu/getToken", r -> {
            r.user();
            return o("token", s.uploadToken(), "linkAddress", s.url(""));
        });
    }

    JsonObject find(StubServer.User u, int id) {
        return StubServer.byId(u.works, id);
    }

    JsonObject work(StubServer.User u, int id) {
        JsonObject w = find(u, id);
        if (w == null) throw bad("production.is.not.exit", "作品不存在");
        return w;
    }

    boolean usable(JsonObject work) {
        return num(s.shop.specs.get(num(work, "_spec")), "storage") > 0;
    }

    /** The work's picture: its first finished page once pictures are in, else the specification's. */
    String pic(JsonObject work) {
        JsonObject first = work.getAsJsonArray("_pages").get(0).getAsJsonObject();
        return num(work, "num") > 0 ? str(first, "resultPic") : s.url(str(s.shop.specs.get(num(work, "_spec")), "path"));
    }

    private JsonObject templet(JsonObject work) {
        return s.shop.templets.get(num(s.shop.specs.get(num(work, "_spec")), "templet"));
    }

    private static JsonArray areas(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement a : t.getAsJsonArray("areas")) {
            JsonArray v = a.getAsJsonArray();
            out.add(o("x", v.get(0), "y", v.get(1), "width", v.get(2), "height", v.get(3)));
        }
        return out;
    }

    private JsonObject newWork(StubServer.User u, int specId) {
        JsonObject sp = s.shop.specs.get(specId);
        if (sp == null) throw bad("specification.is.not.exit", "规格不存在");
        JsonObject t = s.shop.templets.get(num(sp, "templet")), g = s.shop.goods(num(sp, "_goods"));
        int id = s.nextId();
        JsonArray pages = new JsonArray();
        for (int i = 0; i < num(t, "size"); i++) {
            JsonArray areas = new JsonArray();
            for (JsonElement a : areas(t)) {
                JsonObject area = a.getAsJsonObject();
                area.addProperty("id", s.nextId());
                area.add("templetId", t.get("id"));
                areas.add(area);
            }
            pages.add(o("id", s.nextId(), "productionId", id, "templetId", t.get("id"), "textPic", new JsonArray(),
                    "formerPic", s.url(str(t, "pic")), "unfilledPic", s.url(str(t, "pic")), "resultNotTextPic", s.url(str(t, "pic")),
                    "resultPic", s.url(str(t, "pic")), "updateTime", System.currentTimeMillis(), "areas", areas,
                    "isEdit", false, "userPicList", new JsonArray()));
        }
        JsonObject w = o("id", id, "num", 0, "type", "Usable", "extent", "Per0", "_spec", specId, "_state", "Create", "_pages", pages,
                "specificationVo", o("name", str(g, "name") + " " + str(sp, "name"), "path", s.url(str(sp, "path")), "size", t.get("size")));
        u.works.add(0, w);
        return w;
    }

    private JsonObject addWorkBean(JsonObject w) {
        JsonObject t = templet(w);
        JsonArray pages = w.getAsJsonArray("_pages");
        List<String> results = new ArrayList<>(), userPics = new ArrayList<>();
        for (JsonElement p : pages) {
            results.add(str(p.getAsJsonObject(), "resultPic"));
            userPics.addAll(strings(p.getAsJsonObject().get("userPicList")));
        }
        return o("id", w.get("id"), "productionId", w.get("id"), "templetId", t.get("id"), "formerPic", s.url(str(t, "pic")),
                "unfilledPic", s.url(str(t, "pic")), "markPic", s.url(str(t, "pic")),
                "resultNotTextPic", pages.get(0).getAsJsonObject().get("resultNotTextPic"), "recommendW", t.get("recommendW"),
                "recommendH", t.get("recommendH"), "scale", 100, "templetType", t.get("type"), "productionTempletType", w.get("_state"),
                "num", w.get("num"), "imageSize", areas(t).size(), "size", t.get("size"), "resultPics", results,
                "areas", areas(t), "userPics", userPics);
    }

    /** Quick DIY: the photos fill every page's areas in turn; each page's result shows its first photo. */
    private Object compose(Req r) {
        JsonObject w = work(r.user(), r.num("id")), t = templet(w);
        List<String> files = strings(r.obj().get("files"));
        int per = areas(t).size();
        if (files.size() < per) throw bad("production.pic.not.enough", "图片数量不足");
        List<String> results = new ArrayList<>();
        JsonArray pages = w.getAsJsonArray("_pages");
        for (int p = 0; p < pages.size(); p++) {
            JsonObject page = pages.get(p).getAsJsonObject();
            List<String> mine = new ArrayList<>();
            for (int j = 0; j < per; j++) mine.add(files.get((p * per + j) % files.size()));
            String result = mine.isEmpty() ? s.url(str(t, "pic")) : mine.get(0);
            page.add("userPicList", arr(mine));
            page.addProperty("resultPic", result);
            page.addProperty("resultNotTextPic", result);
            page.addProperty("updateTime", System.currentTimeMillis());
            results.add(result);
        }
        w.addProperty("num", pages.size());
        w.addProperty("extent", "Per100");
        w.addProperty("_state", "End");
        return o("id", w.get("id"), "pic", results);
    }

    /** A work counts its pages that hold photos or text; all of them done makes it finished. */
    private void progress(JsonObject w) {
        JsonArray pages = w.getAsJsonArray("_pages");
        int done = 0;
        for (JsonElement p : pages)
            if (p.getAsJsonObject().getAsJsonArray("userPicList").size() > 0 || p.getAsJsonObject().getAsJsonArray("textPic").size() > 0) done++;
        w.addProperty("num", done);
        w.addProperty("extent", "Per" + done * 100 / pages.size());
        if (done == pages.size()) w.addProperty("_state", "End");
    }
}
