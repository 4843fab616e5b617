package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

/**
 * The stand-in server's answers for the order jobs: the member's orders from server.orders, newest
 * first and paged; each action moves an order on from the statuses that allow it; the after-sale
 * requests (content2), which hand the order to manual handling until the goods are sent back.
 */
final class OrderApi {
    /** Rows per page of the order list. */
    static final int PAGE = 10;

    private OrderApi() {
    }

    static void register(final ApiServer s) {
        s.on("content/getOrderList", form -> list(s, form));
        s.on("content/getRentOrderDetail", form -> detail(s, form, "rent"));
        s.on("content/getRecycleOrderDetail", form -> detail(s, form, "recycle"));
        action(s, "content/getRentCancelOrder", "rent", "failed", "userToPay");
        action(s, "content/setRentSureReceived", "rent", "renting", "userToReceive");
        action(s, "content/setRentDepositReturn", "rent", "platformToReceive", "renting", "expired");
        action(s, "content/setRecycleCancleOrder", "recycle", "failed", "userToSend");
        action(s, "content/setRecycleUserSend", "recycle", "platformToReceive", "userToSend");
        action(s, "content/setRecycleUserYes", "recycle", "platformToPay", "toConfirm");
        action(s, "content/setRecycleUserNo", "recycle", "platformToSend", "toConfirm");
        action(s, "content/setRecycleUserReceived", "recycle", "failed", "userToReceive");
        s.on("content/getRecycleSureSender", form -> logistics(s, form));
        s.on("content/setOrderToComment", form -> comment(s, form));
        for (String kind : new String[]{"refund", "tuihuo", "huanhuo", "tuizu"}) {
            s.on("content2/" + kind, form -> afterSale(s, form, kind));
        }
        s.on("content2/returnGood", form -> sendBack(s, form, "tuihuo"));
        s.on("content2/sendGood", form -> sendBack(s, form, "huanhuo"));
    }

    /** The order of that id, or null; a null member or module matches any. */
    private static JsonObject order(ApiServer s, String orderId, String memberId, String module) {
        JsonObject o = ApiServer.find(s.orders, "orderId", orderId);
        return o != null && (memberId == null || o.get("memberId").getAsString().equals(memberId))
                && (module == null || o.get("orderModule").getAsString().equals(module)) ? o : null;
    }

    private static JsonElement list(ApiServer s, Map<String, String> form) {
        String memberId = form.get("memberId");
        if (ApiServer.empty(memberId)) {
            return ApiServer.fail("请先登录");
        }
        JsonArray mine = new JsonArray();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (o.get("memberId").getAsString().equals(memberId)) {
                mine.add(o);
            }
        }
        int sumPage = Math.max(1, (mine.size() + PAGE - 1) / PAGE);
        JsonArray page = new JsonArray();
        for (JsonElement e : ApiServer.page(mine, Integer.parseInt(form.get("pageNum")), PAGE)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("sumPage", sumPage);
            page.add(row);
        }
        return ApiServer.ok(page);
    }

    private static JsonElement detail(ApiServer s, Map<String, String> form, String module) {
        JsonObject o = order(s, form.get("orderId"), form.get("memberId"), module);
        return o == null ? ApiServer.fail("订单不存在") : ApiServer.ok(ApiServer.list(o.deepCopy()));
    }

    /** A status action of the member on an order of the module: from one of the statuses to the next. */
    private static void action(ApiServer s, String path, String module, String to, String... from) {
        s.on(path, form -> {
            JsonObject o = order(s, form.get("orderId"), form.get("memberId"), module);
            if (o == null) {
                return ApiServer.fail("订单不存在");
            }
            if (!Arrays.asList(from).contains(o.get("orderStatus").getAsString())) {
                return ApiServer.fail("当前订单状态不能进行此操作");
            }
            if (form.containsKey("trackingNo")) {
                if (ApiServer.empty(form.get("trackingNo")) || ApiServer.empty(form.get("express"))) {
                    return ApiServer.fail("请填写物流信息");
                }
                o.addProperty("express", form.get("express"));
                o.addProperty("trackingNo", form.get("trackingNo"));
            }
            if (path.endsWith("UserYes")) {
                double sum = 0;
                for (JsonElement e : o.getAsJsonArray("list")) {
                    JsonObject item = e.getAsJsonObject();
                    item.add("itemPrice", item.get("newPrice"));
                    sum += item.get("newPrice").getAsDouble() * item.get("pdNum").getAsInt();
                }
                o.addProperty("sumPrice", sum);
            }
            o.addProperty("orderStatus", to);
            return ApiServer.ok(new JsonArray());
        });
    }

    private static JsonElement logistics(ApiServer s, Map<String, String> form) {
        JsonObject o = order(s, form.get("orderId"), null, null);
        if (o == null || !o.has("trackingNo")) {
            return ApiServer.fail(o == null ? "订单不存在" : "暂无物流信息");
        }
        JsonObject r = new JsonObject();
        r.add("express", o.get("express"));
        r.add("trackingNo", o.get("trackingNo"));
        return ApiServer.ok(ApiServer.list(r));
    }

    /** A review of a finished order whose goods wait for one; afterwards none waits. */
    private static JsonElement comment(ApiServer s, Map<String, String> form) {
        JsonObject o = order(s, form.get("orderId"), form.get("memberId"), form.get("type"));
        if (o == null) {
            return ApiServer.fail("订单不存在");
        }
        JsonArray items = o.getAsJsonArray("list");
        JsonElement waits = items.get(0).getAsJsonObject().get("isReview");
        if (!o.get("orderStatus").getAsString().equals("succeed") || waits == null || !waits.getAsBoolean()) {
            return ApiServer.fail("该订单不能评价");
        }
        if (ApiServer.empty(form.get("content"))) {
            return ApiServer.fail("评价内容不能为空");
        }
        for (JsonElement e : items) {
            e.getAsJsonObject().addProperty("isReview", false);
        }
        return ApiServer.ok(new JsonArray());
    }

    /** The envelope of content2's answers: status with code (0 = accepted) and details. */
    private static JsonObject status(int code, String details) {
        JsonObject st = new JsonObject();
        st.addProperty("code", code);
        st.addProperty("details", details);
        JsonObject o = new JsonObject();
        o.add("status", st);
        return o;
    }

    /** 退款 of a paid rent order not yet sent; 退货, 换货 and 退租 of a rent order in use. */
    private static JsonElement afterSale(ApiServer s, Map<String, String> form, String kind) {
        JsonObject o = order(s, form.get("id"), null, "rent");
        if (o == null) {
            return status(1, "订单不存在");
        }
        String allowed = kind.equals("refund") ? "platformToSend" : "renting";
        if (!o.get("orderStatus").getAsString().equals(allowed)) {
            return status(1, "当前订单状态不能申请售后");
        }
        if (ApiServer.empty(form.get("reason"))) {
            return status(1, "请选择原因");
        }
        if (ApiServer.empty(form.get("imgUrl"))) {
            return status(1, "请上传凭证");
        }
        o.addProperty("afterSale", kind);
        o.addProperty("orderStatus", "manualHandling");
        return status(0, "申请成功");
    }

    /** The goods of an accepted return (tuihuo) or exchange (huanhuo) sent back to the shop. */
    private static JsonElement sendBack(ApiServer s, Map<String, String> form, String kind) {
        JsonObject o = order(s, form.get("id"), null, "rent");
        if (o == null || !o.has("afterSale") || !o.get("afterSale").getAsString().equals(kind)
                || !o.get("orderStatus").getAsString().equals("manualHandling")) {
            return status(1, "该订单没有待寄回的售后申请");
        }
        if (ApiServer.empty(form.get("logistics")) || ApiServer.empty(form.get("num"))) {
            return status(1, "请填写物流信息");
        }
        o.addProperty("express", form.get("logistics"));
        o.addProperty("trackingNo", form.get("num"));
        o.addProperty("orderStatus", "platformToReceive");
        return status(0, "提交成功");
    }
}
