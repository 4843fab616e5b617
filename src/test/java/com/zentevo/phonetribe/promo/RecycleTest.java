/*
 * Drives the recycle flow through its screens and checks the results against the JSON held by
 * `server`. Helpers compute the expected recycle price from the model's `rpdPrice` and each
 * question's `deduct` values, in the same way the screen is expected to. The first test goes from
 * the home list through brand, model and condition screens, submits an order, and then finds that
 * order in the orders tab and in `server.orders`. The other tests open screens directly to check
 * the price rules, the login gate and the brand column.
 */
package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.OrderListNewEntity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.RecycleActivity;
import com.zentevo.phonetribe.ui.activity.SelectPhoneModelActivity;
import com.zentevo.phonetribe.ui.activity.SelectRecyclePhoneTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Recycling from the home tile to a submitted recycle order in the orders tab; the price
 * is the server's for the chosen conditions.
 */
public class RecycleTest extends PromoTest {

    private static JsonObject promo() {
        // Returns the `promo` section of the server data, where `recycleOptions`, `recycleBrands`
        // and `recycledCount` live.
        return server.data.getAsJsonObject("promo");
    }

    private static JsonObject model(String rpdId) {
        // Scans the home section's `recycleModels` in order and returns the first entry whose
        // `rpdId` matches.
        for (JsonElement e : server.data.getAsJsonObject("home").getAsJsonArray("recycleModels")) {
            if (e.getAsJsonObject().get("rpdId").getAsString().equals(rpdId)) {
                return e.getAsJsonObject();
            }
        }
        // An unknown id fails the test at once instead of returning null into the price maths.
        throw new AssertionError(rpdId);
    }

    /** Picks the option at pos of question q. */
    private static void answer(SelectRecyclePhoneTypeActivity screen, int q, int pos) {
        LinearLayout box = (LinearLayout) screen.findViewById(R.id.recycle_option_box);
        // The options are built after the screen loads, so this waits for the box to have
        // children. The cast on the next line needs the RadioGroup for question q to sit at child
        // 2q+1: question 0 is child 1 and question 2 is child 5.
        waitFor(() -> box.getChildCount() > 0);
        ((RadioGroup) box.getChildAt(2 * q + 1)).getChildAt(pos).performClick();
    }

    /** The model's price less the deductions of the options at those positions, not below 0. */
    private static double price(String rpdId, int... positions) {
        // Position q in `positions` picks the item of question q, so the arguments must follow the
        // same question order as the `answer` calls. For example, an `rpdPrice` of 1000 with
        // deductions of 300, 0 and 50 gives 650.
        double price = model(rpdId).get("rpdPrice").getAsDouble();
        JsonArray questions = promo().getAsJsonArray("recycleOptions");
        for (int q = 0; q < positions.length; q++) {
            price -= questions.get(q).getAsJsonObject().getAsJsonArray("items").get(positions[q])
                    .getAsJsonObject().get("deduct").getAsDouble();
        }
        // The clamp matters when deductions exceed the model price. Deductions totalling 1200 on a
        // price of 1000 give 0, not -200.
        return Math.max(0, price);
    }

    private static void waitForPrice(SelectRecyclePhoneTypeActivity screen, double price) {
        // Compares the full label, with the prefix and the amount formatted by
        // `Constants.getPrice`, so a formatting change breaks the test as well as a wrong amount.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.recycle_price).equals("回收价：" + Constants.getPrice(price)));
    }

    private static SelectRecyclePhoneTypeActivity modelScreen(String rpdId) {
        // Sets up the same extras the model list sends: `BaseUrl` carries the rpdId, which the
        // test later reads back as the model id, and `arg` carries the model's brandId.
        return open(SelectRecyclePhoneTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectRecyclePhoneTypeActivity.class).putExtra("BaseUrl", rpdId).putExtra("title", "机型")
                .putExtra("arg", model(rpdId).get("brandId").getAsString()));
    }

    @Test
    public void recycleFromHomeTileToOrderInOrdersTab() {
        String user = newMember();
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView homeList = (ListView) home.findViewById(R.id.fragment_sy_listview_data);
        // The view comes from the adapter with no convertView, so the click only opens the next
        // screen if the adapter attaches the listener inside `getView`.
        homeList.getAdapter().getView(0, null, homeList).findViewById(R.id.id_tab_recycle).performClick();
        // Robolectric records started activities but does not launch them, so each next screen is
        // opened by the test from the intent the previous one started.
        RecycleActivity recycle = openStarted(home, RecycleActivity.class);
        GridView brands = (GridView) recycle.findViewById(R.id.recycle_brand_grid);
        // The brand grid gets its adapter only after its data arrives.
        waitFor(() -> brands.getAdapter() != null);
        brands.getAdapter().getView(0, null, brands).findViewById(R.id.recycle_brand_linear).performClick();
        SelectPhoneModelActivity models = openStarted(recycle, SelectPhoneModelActivity.class);
        ListView list = (ListView) models.findViewById(R.id.phone_model_list);
        waitFor(() -> list.getAdapter() != null);
        View first = list.getAdapter().getView(0, null, list);
        String name = text(first, R.id.item_type_list_name);
        first.findViewById(R.id.item_type_list_linear).performClick();
        // The chosen model's name must travel as the `title` extra, and the same intent's
        // `BaseUrl` extra is used below as the rpdId for the expected price.
        Intent chosen = started(models, SelectRecyclePhoneTypeActivity.class);
        assertEquals(name, chosen.getStringExtra("title"));
        SelectRecyclePhoneTypeActivity sell = open(SelectRecyclePhoneTypeActivity.class, chosen);
        answer(sell, 0, 1);
        answer(sell, 1, 0);
        answer(sell, 2, 0);
        // Positions 1, 0, 0 mirror the three answers given just above.
        double price = price(chosen.getStringExtra("BaseUrl"), 1, 0, 0);
        waitForPrice(sell, price);
        sell.findViewById(R.id.recycle_submit).performClick();
        // Submitting is asynchronous, and the screen finishing is the sign that the order was
        // accepted.
        waitFor(sell::isFinishing);
        assertEquals("回收订单已提交", ShadowToast.getTextOfLatestToast());
        // `SelectIndex` 3 opens MainActivity on the orders tab.
        MainActivity orders = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SelectIndex", 3));
        ListView rows = (ListView) orders.findViewById(R.id.fragment_order_list);
        // Header rows are counted in the adapter before the data rows, so the first order is at
        // position `getHeaderViewsCount()`. The wait lasts until at least one data row exists.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        OrderListNewEntity order = (OrderListNewEntity) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("recycle", order.getOrderModule());
        assertEquals(name, order.getList().get(0).getPdName());
        assertEquals(price, order.getSumPrice(), 0.001);
        // The newest entry in `server.orders` must belong to the member created at the start of
        // the test.
        assertEquals(user, server.orders.get(server.orders.size() - 1).get("memberId").getAsString());
    }

    /** The price needs every question answered, follows the answers (not below 0), and only a signed-in user submits. */
    @Test
    public void priceFollowsTheAnswersAndSubmittingNeedsThemAndASignIn() {
        signIn("", "");
        SelectRecyclePhoneTypeActivity sell = modelScreen("m3");
        // Only two of the three questions are answered here, so the submit must be refused with
        // the prompt to choose the phone's condition.
        answer(sell, 0, 0);
        answer(sell, 1, 0);
        sell.findViewById(R.id.recycle_submit).performClick();
        assertEquals("请先选择手机的状况", ShadowToast.getTextOfLatestToast());
        answer(sell, 2, 0);
        waitForPrice(sell, price("m3", 0, 0, 0));
        // Changing an answer recomputes the price; it is not cumulative.
        answer(sell, 0, 2);
        waitForPrice(sell, price("m3", 2, 0, 0));
        answer(sell, 2, 1);
        // Confirms this combination drives the raw total below zero, so the screen is checked
        // against the clamped value 0.
        assertEquals(0, price("m3", 2, 0, 1), 0);
        waitForPrice(sell, 0);
        // The order count is taken before the refused submit, to prove no order was sent to the
        // server.
        int orders = server.orders.size();
        sell.findViewById(R.id.recycle_submit).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sell.isFinishing());
        assertEquals(orders, server.orders.size());
    }

    /** The brand column shows the chosen brand's models; the count includes the recycle orders. */
    @Test
    public void brandColumnShowsTheChosenBrandsModels() {
        RecycleActivity recycle = open(RecycleActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecycleActivity.class));
        ListView brands = (ListView) recycle.findViewById(R.id.recycle_brand_list);
        ListView models = (ListView) recycle.findViewById(R.id.recycle_model_list);
        waitFor(() -> models.getAdapter() != null);
        // The expected count is the promo's base `recycledCount` plus one for each recycle order
        // in `server.orders`. For example, a base of 10 and two recycle orders give
        // "已有12部手机在这里回收".
        int recycled = promo().get("recycledCount").getAsInt();
        for (JsonObject o : server.orders) {
            recycled += o.get("orderModule").getAsString().equals("recycle") ? 1 : 0;
        }
        assertEquals("已有" + recycled + "部手机在这里回收", text(recycle.getWindow().getDecorView(), R.id.recycle_count));
        // Brand index 1 here must match the position clicked in the brand list below.
        String brandId = promo().getAsJsonArray("recycleBrands").get(1).getAsJsonObject().get("brandId").getAsString();
        StringBuilder expected = new StringBuilder();
        for (JsonElement e : server.data.getAsJsonObject("home").getAsJsonArray("recycleModels")) {
            if (e.getAsJsonObject().get("brandId").getAsString().equals(brandId)) {
                // Names are joined with a trailing ';' after each one, the same format `names`
                // builds, so two models read "A;B;". The list must keep the server's order.
                expected.append(e.getAsJsonObject().get("rpdName").getAsString()).append(';');
            }
        }
        // Position 1 with id 1 selects the second brand, the one whose brandId was read above.
        brands.performItemClick(null, 1, 1);
        waitFor(() -> names(models).equals(expected.toString()));
        // A fresh view from the adapter reflects its current selection state, and a visible
        // `iv_selecte` marks the selected brand.
        View selected = brands.getAdapter().getView(1, null, brands);
        assertEquals(View.VISIBLE, selected.findViewById(R.id.iv_selecte).getVisibility());
    }

    private static String names(ListView models) {
        StringBuilder names = new StringBuilder();
        // Builds each row with no convertView and reads its name, covering every adapter item
        // whether or not it is on screen.
        for (int i = 0; i < models.getAdapter().getCount(); i++) {
            names.append(text(models.getAdapter().getView(i, null, models), R.id.item_type_list_name)).append(';');
        }
        return names.toString();
    }
}
