package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's answers for the promo jobs: the promotions pages (the catalogue's goods on
 * promotion, the beauty offers), the beauty company's address, recycling (brands, the "home"
 * recycle models, condition options, the price from the chosen options, the recycle order), the
 * user's messages of a kind and the message centre's latest of each kind.
 */
final class PromoApi {
    private PromoApi() {
    }

    static void register(ApiServer s) {
        JsonObject promo = s.data.getAsJsonObject("promo");
        s.on("content2/getAllActivity", f -> activities(s, f.get("content")));
        s.on("content/getCompanyAddress", f -> ApiServer.ok(ApiServer.list(promo.get("company"))));
        s.on("content/getRecycleCount", f -> {
            int count = promo.get("recycledCount").getAsInt();
            for (JsonObject o : s.orders) {
                count += o.get("orderModule").getAsString().equals("recycle") ? 1 : 0;
            }
            JsonObject c = new JsonObject();
            c.addProperty("count", count);
            return ApiServer.ok(ApiServer.list(c));
        });
        s.on("content/getRecycleAll", f -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : promo.getAsJsonArray("recycleBrands")) {
                JsonObject b = e.getAsJsonObject();
                brands.add(row("id", b.get("brandId"), "name", b.get("brandName"), "imgUrl", b.get("imgUrl")));
            }
            return ApiServer.ok(brands);
        });
        s.on("content/getRecycleBrandList", f -> ApiServer.ok(promo.getAsJsonArray("recycleBrands")));
        s.on("content/getRecycleBrandTypeList", f -> {
            JsonArray models = new JsonArray();
            for (JsonElement e : models(s)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("brandId").getAsString().equals(f.get("brandId"))) {
                    models.add(row("id", m.get("rpdId"), "name", m.get("rpdName"), "imgUrl", m.get("imgUrl")));
                }
            }
            return ApiServer.ok(models);
        });
        s.on("content/getRecycleEvaluateList", f -> model(s, f.get("recycleProductId")) == null
                ? ApiServer.fail("机型不存在") : ApiServer.ok(promo.getAsJsonArray("recycleOptions")));
        s.on("content/getRecycleGenerateRecyclePrice", f -> {
            JsonObject m = model(s, f.get("rpdId"));
            List<JsonObject> chosen = options(promo, f.get("itemIdList"));
            if (m == null || chosen == null) {
                return ApiServer.fail("请选择完整的手机状况");
            }
            JsonObject p = new JsonObject();
            p.addProperty("price", price(m, chosen));
            return ApiServer.ok(ApiServer.list(p));
        });
        s.on("content/getRecycleSheet", f -> sheet(s, promo, f));
        s.on("account/getTypeMessage", f -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : promo.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsString().equals(f.get("key")) && m.get("kind").getAsString().equals(f.get("id"))) {
                    mine.add(m);
                }
            }
            return ApiServer.items(ApiServer.items(mine));
        });
        // The message centre: a row a kind with the user's latest message of it. The row's type is
        // AllMessageAdapter's (0 activity, 1 logistics, 2 notice, 3 reminder); a message's kind is the
        // getTypeMessage id its screen asks (activity 2, notice 3, reminder 4; logistics asks none).
        s.on("account/getMessageCenter", form -> {
            List<String> kinds = Arrays.asList("2", "", "3", "4");
            JsonObject[] latest = new JsonObject[kinds.size()];
            for (JsonElement e : promo.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                int type = kinds.indexOf(m.get("kind").getAsString());
                if (m.get("userId").getAsString().equals(form.get("key")) && type >= 0 && (latest[type] == null
                        || m.get("addTime").getAsString().compareTo(latest[type].get("addTime").getAsString()) > 0)) {
                    latest[type] = m;
                }
            }
            JsonArray rows = new JsonArray();
            for (int type = 0; type < latest.length; type++) {
                if (latest[type] != null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("type", type);
                    r.add("abs", latest[type].get("abs"));
                    r.add("addTime", latest[type].get("addTime"));
                    rows.add(r);
                }
            }
            return ApiServer.ok(rows);
        });
    }

    /**
     * The "all" page (content "activity"): each kind by its page index; or one kind's page
     * (actrental, accome, acparts, acphcom).
     */
    private static JsonElement activities(ApiServer s, String content) {
        JsonObject home = s.data.getAsJsonObject("home");
        JsonArray rent = new JsonArray();
        for (JsonElement e : onPromotion(s.data.getAsJsonObject("rent").getAsJsonArray("phones"))) {
            JsonObject p = e.getAsJsonObject();
            rent.add(row("id", p.get("pdId"), "imgUrl", p.get("pdImgPath"), "name", p.get("pdName"),
                    "mRent", p.get("minActivityPrice"), "oldmrent", p.get("minInitPrice"),
                    "rentTime", p.get("rentNum"), "count", p.get("inventoryNum"), "surplus", p.get("inventoryNum")));
        }
        JsonArray[] pages = {rent, onPromotion(home.getAsJsonArray("second")), onPromotion(home.getAsJsonArray("parts")),
                s.data.getAsJsonObject("promo").getAsJsonArray("beauty")};
        String[] keys = {"actrental", "accome", "acparts", "acphcom"};
        String[] names = {"租赁", "次新机", "配件", "美容"};
        JsonArray kinds = new JsonArray();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(content)) {
                return ApiServer.ok(pages[i]);
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : pages[i]) {
                JsonObject p = e.getAsJsonObject();
                items.add(row("goodsId", p.get("id"), "imgUrl", p.get("imgUrl"),
                        "vloum", p.has("volume") ? p.get("volume") : p.has("rentTime") ? p.get("rentTime") : p.get("vloum"),
                        "surplus", p.get("surplus")));
            }
            JsonObject kind = row("index", new JsonPrimitive(i + 1), "name", new JsonPrimitive(names[i]));
            kind.add("items", items);
            kinds.add(kind);
        }
        return "activity".equals(content) ? ApiServer.ok(kinds) : ApiServer.fail("没有这类活动");
    }

    private static JsonArray onPromotion(JsonArray goods) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : goods) {
            JsonElement flag = e.getAsJsonObject().get("isActivity");
            if (flag != null && (flag.getAsString().equals("true") || flag.getAsString().equals("是"))) {
                hits.add(e);
            }
        }
        return hits;
    }

    /** An object of the given name/value pairs; null values are left out. */
    private static JsonObject row(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.add((String) pairs[i], (JsonElement) pairs[i + 1]);
            }
        }
        return o;
    }

    private static JsonArray models(ApiServer s) {
        return s.data.getAsJsonObject("home").getAsJsonArray("recycleModels");
    }

    private static JsonObject model(ApiServer s, String rpdId) {
        return ApiServer.find(models(s), "rpdId", rpdId);
    }

    /** The options of the ","-joined ids, one for each condition question; else null. */
    private static List<JsonObject> options(JsonObject promo, String itemIds) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement q : promo.getAsJsonArray("recycleOptions")) {
            JsonObject answer = null;
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("items")) {
                if (itemIds != null && ("," + itemIds + ",").contains("," + o.getAsJsonObject().get("itemId").getAsString() + ",")) {
                    answer = o.getAsJsonObject();
                }
            }
            if (answer == null) {
                return null;
            }
            chosen.add(answer);
        }
        return chosen;
    }

    /** The model's price less each chosen option's deduction, never below 0. */
    private static double price(JsonObject model, List<JsonObject> chosen) {
        double price = model.get("rpdPrice").getAsDouble();
        for (JsonObject o : chosen) {
            price -= o.get("deduct").getAsDouble();
        }
        return Math.max(0, price);
    }

    /** A recycle order for the signed-in user, priced by the server from the chosen options. */
    private static JsonElement sheet(ApiServer s, JsonObject promo, Map<String, String> f) {
        if (s.userById(f.get("userId")) == null) {
            return ApiServer.fail("请先登录");
        }
        JsonObject m = model(s, f.get("rpdId"));
        List<JsonObject> chosen = options(promo, f.get("str"));
        if (m == null || chosen == null) {
            return ApiServer.fail("请选择完整的手机状况");
        }
        StringBuilder spec = new StringBuilder();
        for (JsonObject o : chosen) {
            spec.append(spec.length() == 0 ? "" : " ").append(o.get("itemName").getAsString());
        }
        JsonObject item = new JsonObject();
        item.add("productId", m.get("rpdId"));
        item.add("pdName", m.get("rpdName"));
        item.addProperty("specificationItems", spec.toString());
        item.addProperty("pdNum", 1);
        item.addProperty("itemPrice", price(m, chosen));
        JsonObject order = s.newOrder(f.get("userId"), "recycle", "userToSend", item);
        JsonObject o = ApiServer.ok(ApiServer.list(row("orderId", order.get("orderId"))));
        o.addProperty("message", "回收订单已提交");
        return o;
    }
}
