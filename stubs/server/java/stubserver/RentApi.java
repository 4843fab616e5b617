/*
 * Answers the app's rent endpoints from the "rent" section of the server data, with one handler
 * registered per path on the given ApiServer. The goods list filters phones by the attributes
 * JSON, sorts them by rent count, listing time or price according to orderType, and pages them by
 * the data's pageSize. Each row repeats the total page count. Rent and renewal orders are made
 * through newOrder or changed in place in the server's order list, and payable answers for both.
 * The pay handlers only look up the order and return SHA-256 digests computed locally, with no
 * request to any payment service. Addresses live only in memory, in the static map keyed by member
 * id that every address handler shares, and each list keeps its default first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's answers for the rent jobs: the rent goods list (filtered, sorted, paged),
 * filter categories, rent periods, protocols, rent orders and their renewal, each member's
 * addresses, the pay requests (signed here, paid nowhere), and the brand list and repair choices.
 */
final class RentApi {
    /** Addresses by member id, the default first. */
    private static final Map<String, List<JsonObject>> addresses = new HashMap<>();

    private RentApi() {
    }

    static void register(ApiServer s) {
        JsonObject rent = s.data.getAsJsonObject("rent");
        JsonArray phones = rent.getAsJsonArray("phones");
        s.on("content/getRentGoodsFilterList", f -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : phones) {
                if (matches(e.getAsJsonObject().getAsJsonObject("attributes"), f.get("attributes"))) {
                    hits.add(e.getAsJsonObject());
                }
            }
            String type = f.get("orderType");
            if ("1".equals(type)) {
                hits.sort(Comparator.comparing((JsonObject p) -> p.get("rentNum").getAsInt()).reversed());
            } else if ("2".equals(type)) {
                hits.sort(Comparator.comparing((JsonObject p) -> p.get("onTime").getAsString()).reversed());
            } else if ("3".equals(type)) {
                hits.sort(Comparator.comparing(RentApi::price));
            }
            int size = rent.get("pageSize").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonElement e : ApiServer.page(hits, Integer.parseInt(f.get("pageNum")), size)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                for (String k : Arrays.asList("pdId", "pdName", "pdImgPath", "minInitPrice",
                        "rentNum", "commentNum")) {
                    r.add(k, p.get(k));
                }
                r.addProperty("minActivityPrice", price(p));
                r.addProperty("pageSum", (hits.size() + size - 1) / size);
                rows.add(r);
            }
            return ApiServer.ok(rows);
        });
        s.on("content/getFilterList", f -> ApiServer.ok(rent.getAsJsonArray("categories")));
        s.on("content/getRentTime", f -> {
            JsonObject p = ApiServer.find(phones, "pdId", f.get("productId"));
            return p == null ? ApiServer.fail("没有该商品") : ApiServer.ok(p.getAsJsonArray("periods").deepCopy());
        });
        s.on("content/getRentProtocol", f -> {
            JsonObject p = ApiServer.find(phones, "pdId", f.get("pdId"));
            JsonObject text = rent.getAsJsonObject("protocols").getAsJsonObject(f.get("protocolType"));
            if (p == null || text == null) {
                return ApiServer.fail("没有该协议");
            }
            JsonObject r = text.deepCopy();
            r.addProperty("content", text.get("content").getAsString().replace("{pdName}", p.get("pdName").getAsString()));
            return ApiServer.ok(ApiServer.list(r));
        });
        s.on("content/getRentConfirmNowPay", f -> {
            JsonObject p = ApiServer.find(phones, "pdId", f.get("pdId"));
            if (s.userById(f.get("memberId")) == null) {
                return ApiServer.fail("请先登录");
            }
            if (p == null) {
                return ApiServer.fail("没有该商品");
            }
            JsonObject period = ApiServer.find(p.getAsJsonArray("periods"), "rentTime", f.get("rentTime"));
            if (period == null) {
                return ApiServer.fail("租期无效");
            }
            if (ApiServer.empty(f.get("consignee")) || ApiServer.empty(f.get("address"))
                    || ApiServer.empty(f.get("phone"))) {
                return ApiServer.fail("请选择收货地址");
            }
            List<String> names = new ArrayList<>();
            for (JsonElement param : p.getAsJsonArray("params")) {
                JsonObject v = null;
                for (String id : String.valueOf(f.get("paramList")).split(",")) {
                    v = v != null ? v : ApiServer.find(param.getAsJsonObject().getAsJsonArray("values"), "id", id);
                }
                if (v == null) {
                    return ApiServer.fail("请选择" + param.getAsJsonObject().get("name").getAsString());
                }
                names.add(v.get("name").getAsString());
            }
            int months = period.get("rentTime").getAsInt();
            double month = period.get("monthPrice").getAsDouble();
            double sum = period.get("holdPrice").getAsDouble() + month * months
                    + ("true".equals(f.get("rentFree")) ? p.get("safelyPrice").getAsDouble() : 0);
            JsonObject item = new JsonObject();
            item.add("productId", p.get("pdId"));
            item.add("pdName", p.get("pdName"));
            item.add("pdImgPath", p.get("pdImgPath"));
            item.addProperty("specificationItems", String.join(" ", names));
            item.addProperty("pdNum", 1);
            item.addProperty("itemPrice", sum);
            item.addProperty("monthPrice", month);
            item.addProperty("rentTime", months);
            item.addProperty("isReview", false);
            return payable(s.newOrder(f.get("memberId"), "rent", "userToPay", item));
        });
        s.on("content/setRentAgain", f -> {
            JsonObject order = ApiServer.find(s.orders, "orderId", f.get("orderId"));
            if (order == null || !"renting".equals(order.get("orderStatus").getAsString())) {
                return ApiServer.fail("该订单不能续租");
            }
            JsonObject item = order.getAsJsonArray("list").get(0).getAsJsonObject();
            JsonObject p = ApiServer.find(phones, "pdId", item.get("productId").getAsString());
            JsonObject period = ApiServer.find(p.getAsJsonArray("periods"), "rentTime", f.get("rentTime"));
            if (period == null) {
                return ApiServer.fail("租期无效");
            }
            int months = period.get("rentTime").getAsInt();
            double month = period.get("monthPrice").getAsDouble();
            item.addProperty("rentTime", item.get("rentTime").getAsInt() + months);
            item.addProperty("monthPrice", month);
            order.addProperty("sumPrice", month * months);
            return payable(order);
        });
        s.on("content/phoneTribeAliPay", f -> {
            JsonObject order = ApiServer.find(s.orders, "orderId", field(f.get("urlRequest"), "out_trade_no"));
            if (order == null) {
                return ApiServer.fail("订单不存在");
            }
            String url = f.get("urlRequest").replaceAll("total_fee=\"[^\"]*\"",
                    "total_fee=\"" + String.format("%.2f", order.get("sumPrice").getAsDouble()) + "\"");
            JsonObject request = new JsonObject();
            request.addProperty("urlRequest", url);
            JsonObject sign = new JsonObject();
            // The sign is a Base64 SHA-256 digest of the URL, not the key-based RSA signature that
            // Alipay checks, so the Alipay service would not accept this order string.
            sign.addProperty("sign", sign(url));
            return ApiServer.ok(ApiServer.list(request, sign));
        });
        s.on("content/phoneTribeWeChatPay", f -> {
            if (ApiServer.find(s.orders, "orderId", f.get("outTradeNo")) == null) {
                return ApiServer.fail("订单不存在");
            }
            JsonObject r = new JsonObject();
            // The prepay id, nonce and sign are all made locally; WeChat Pay issues real prepay
            // ids, and none is requested here, so a client cannot finish a payment with these
            // values.
            r.addProperty("prepayid", "wx" + s.newId());
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.addProperty("noncestr", sign(f.get("outTradeNo") + r.get("timestamp")).substring(0, 16));
            r.addProperty("sign", sign(r.toString() + f.get("totalFee")));
            return ApiServer.ok(ApiServer.list(r));
        });
        s.on("account/getAddressList", f -> {
            List<JsonObject> list = member(s, f.get("memberId"), f.get("memberTel"));
            if (list == null) {
                return ApiServer.fail("用户信息有误");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject a : list) {
                rows.add(a);
            }
            return ApiServer.ok(rows);
        });
        s.on("account/getAddressAdd", f -> {
            JsonObject u = s.userById(f.get("memberId"));
            if (u == null) {
                return ApiServer.fail("请先登录");
            }
            JsonObject a = new JsonObject();
            a.addProperty("receiverDataId", s.newId());
            return keep(member(s, f.get("memberId"), u.get("mobile").getAsString()), a, f);
        });
        s.on("account/getAddressUpdate", f -> {
            for (List<JsonObject> list : addresses.values()) {
                JsonObject a = ApiServer.find(list, "receiverDataId", f.get("receiverDataId"));
                if (a != null) {
                    return keep(list, a, f);
                }
            }
            return ApiServer.fail("地址不存在");
        });
        s.on("account/getAddressDefault", f -> {
            List<JsonObject> list = member(s, f.get("memberId"), f.get("memberTel"));
            JsonObject a = list == null ? null : ApiServer.find(list, "receiverDataId", f.get("receiverDataId"));
            if (a == null) {
                return ApiServer.fail("地址不存在");
            }
            setDefault(list, a);
            return ApiServer.ok(ApiServer.list(a));
        });
        s.on("account/deletePlace", f -> {
            List<JsonObject> list = member(s, f.get("memberId"), f.get("memberTel"));
            JsonObject a = list == null ? null : ApiServer.find(list, "receiverDataId", f.get("receiverDataId"));
            if (a == null) {
                return ApiServer.fail("地址不存在");
            }
            list.remove(a);
            if (a.get("isDefault").getAsBoolean() && !list.isEmpty()) {
                setDefault(list, list.get(0));
            }
            return ApiServer.ok(new JsonArray());
        });
        s.on("content/getPhoneBrandList", f -> {
            JsonArray brands = rent.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("parameter");
            JsonArray rows = new JsonArray();
            int size = Integer.parseInt(f.get("pageSize"));
            for (JsonElement name : ApiServer.page(brands, Integer.parseInt(f.get("pageIndex")), size)) {
                JsonObject b = new JsonObject();
                b.add("name", name);
                rows.add(b);
            }
            return ApiServer.items(ApiServer.items(rows));
        });
        s.on("content/getRepairDetail", f -> {
            JsonArray r = rent.getAsJsonObject("repair").getAsJsonArray("1".equals(f.get("phoneType")) ? "1" : "2");
            return ApiServer.ok(r.deepCopy());
        });
    }

    /** Whether a phone's attributes hold one of the chosen values of every chosen category. */
    private static boolean matches(JsonObject attributes, String filter) {
        if (ApiServer.empty(filter)) {
            return true;
        }
        for (JsonElement e : new JsonParser().parse(filter).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonElement value = attributes.get(c.get("categoryId").getAsString());
            if (value == null || !Arrays.asList(c.get("parameter").getAsString().split(",")).contains(value.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static double price(JsonObject p) {
        return p.get(p.get("isActivity").getAsBoolean() ? "minActivityPrice" : "minInitPrice").getAsDouble();
    }

    /** The reply RentConfirmOrderActivity and RentTimeSelectActivity parse: what to pay and how. */
    private static JsonObject payable(JsonObject order) {
        JsonObject r = new JsonObject();
        r.add("orderId", order.get("orderId"));
        r.add("sumPrice", order.get("sumPrice"));
        r.addProperty("isAliPay", true);
        r.addProperty("isWeixinPay", true);
        r.addProperty("isYinlianPay", false);
        return ApiServer.ok(ApiServer.list(r));
    }

    /** A member's address list, made on first use; null when the id and phone are not one user's. */
    private static List<JsonObject> member(ApiServer s, String memberId, String memberTel) {
        JsonObject u = s.userById(memberId);
        if (u == null || !u.get("mobile").getAsString().equals(memberTel)) {
            return null;
        }
        return addresses.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    /** Writes the form's fields into the address; a member's first address and a chosen one are the default. */
    private static JsonObject keep(List<JsonObject> list, JsonObject a, Map<String, String> f) {
        List<String> keys = Arrays.asList("receiverName", "receiverTel", "receiverProvince", "receiverCity",
                "receiverCounty", "receiverAddress");
        for (String k : keys) {
            if (ApiServer.empty(f.get(k))) {
                return ApiServer.fail("请填写完整的收货信息");
            }
        }
        for (String k : keys) {
            a.addProperty(k, f.get(k));
        }
        if (!list.contains(a)) {
            list.add(a);
        }
        if ("true".equals(f.get("isDefault")) || list.size() == 1) {
            setDefault(list, a);
        } else {
            a.addProperty("isDefault", false);
        }
        return ApiServer.ok(ApiServer.list(a));
    }

    private static void setDefault(List<JsonObject> list, JsonObject a) {
        for (JsonObject o : list) {
            o.addProperty("isDefault", o == a);
        }
        list.remove(a);
        list.add(0, a);
    }

    /** The value of key="value" in an Alipay order string. */
    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(String.valueOf(orderInfo));
        return m.find() ? m.group(1) : null;
    }

    /** The stand-in's signature: a digest of what it signs. */
    private static String sign(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d);
    }
}
