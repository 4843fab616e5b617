package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's answers for the home jobs: ads, articles, search, product details,
 * comments and service numbers, from the catalogue's "home" (and the rent phones of "rent").
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s) {
        JsonObject home = s.data.getAsJsonObject("home");
        s.on("content/getRecycleAdrData", f -> ApiServer.ok(match(home.getAsJsonArray("ads"), "appArea", f.get("appArea"))));
        s.on("content/getArticleList", f -> ApiServer.ok(ApiServer.page(home.getAsJsonArray("articles"),
                Integer.parseInt(f.get("pageIndex")), Integer.parseInt(f.get("pageSize")))));
        s.on("content/getArticleDetail", f -> found(ApiServer.find(home.getAsJsonArray("articles"), "id", f.get("id"))));
        s.on("content/getSearch", f -> {
            String what = f.get("whatSearch");
            JsonArray hits = new JsonArray();
            if ("rental".equals(what)) {
                for (JsonElement e : rentPhones(s)) {
                    JsonObject p = e.getAsJsonObject();
                    if (contains(p, "pdName", f.get("keyWord")) || contains(p, "pdKeyWord", f.get("keyWord"))) {
                        JsonObject r = new JsonObject();
                        r.add("id", p.get("pdId"));
                        r.add("imgUrl", p.get("pdImgPath"));
                        r.add("name", p.get("pdName"));
                        r.addProperty("mRent", String.format("%.2f", p.get("minInitPrice").getAsDouble()));
                        r.add("rentTime", p.get("rentNum"));
                        r.add("count", p.get("commentNum"));
                        hits.add(r);
                    }
                }
            } else {
                String key = "content".equals(what) ? "articles" : "goods".equals(what) ? "second" : "parts";
                for (JsonElement e : home.getAsJsonArray(key)) {
                    if (contains(e.getAsJsonObject(), "content".equals(what) ? "title" : "name", f.get("keyWord"))) {
                        hits.add(e);
                    }
                }
            }
            return ApiServer.items(ApiServer.items(hits));
        });
        s.on("content/getRecycleSearch", f -> {
            JsonArray hits = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("recycleModels")) {
                if (contains(e.getAsJsonObject(), "rpdName", f.get("searchObject"))) {
                    hits.add(e);
                }
            }
            return ApiServer.ok(ApiServer.page(hits, Integer.parseInt(f.get("pageNum")), 20));
        });
        s.on("content/getRentPhoneDetail", f -> found(ApiServer.find(rentPhones(s), "pdId", f.get("rentId"))));
        ApiServer.Handler second = f -> ApiServer.items(
                ApiServer.find(home.getAsJsonArray("second"), "id", f.get("secondId")));
        s.on("content/getSecondPhoneDetail", second);
        s.on("content/getSecondPhoneDetailUser", second);
        ApiServer.Handler part = f -> ApiServer.items(
                ApiServer.find(home.getAsJsonArray("parts"), "id", f.get("partId")));
        s.on("content/getPartDetail", part);
        s.on("content/getPartDetailUser", part);
        s.on("content/getRentComment", f -> {
            JsonArray all = home.getAsJsonObject("comments").getAsJsonArray(f.get("id"));
            return ApiServer.ok(ApiServer.page(all == null ? new JsonArray() : all,
                    Integer.parseInt(f.get("pageIndex")), Integer.parseInt(f.get("pageSize"))));
        });
        s.on("content/getServiceTelType", f -> ApiServer.ok(match(home.getAsJsonArray("serviceTels"), "kfType", f.get("telType"))));
    }

    private static JsonArray rentPhones(ApiServer s) {
        return s.data.getAsJsonObject("rent").getAsJsonArray("phones");
    }

    private static boolean contains(JsonObject o, String field, String keyword) {
        return o.has(field) && o.get(field).getAsString().toLowerCase().contains(keyword.toLowerCase());
    }

    private static JsonArray match(JsonArray all, String field, String value) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                hits.add(e);
            }
        }
        return hits;
    }

    private static JsonObject found(JsonObject o) {
        return o == null ? ApiServer.fail("数据不存在") : ApiServer.ok(ApiServer.list(o));
    }
}
