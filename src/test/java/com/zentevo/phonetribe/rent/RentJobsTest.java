/*
 * Runs each rent job across its screens and checks what each screen shows and what the server
 * records. Robolectric does not route activities or results on its own, so each test reads the
 * intent a screen started, builds the next activity from it, and hands results back with
 * `receiveResult`. Orders and addresses are checked on the server's JSON by helpers from
 * `RentTest`, and private fields such as the Alipay listener and `phoneTypes` are reached with
 * `ReflectionHelpers`. The jobs covered are the rent list, filtering, ordering from a detail page,
 * addresses, payment and renewal, plus rent and repair screens opened directly.
 */
package com.zentevo.phonetribe.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.alipay.AlipayApi;
import com.zentevo.phonetribe.model.repair.RepairConfirmPhoneListNewEntity;
import com.zentevo.phonetribe.ui.activity.AdrImageLinkActivity;
import com.zentevo.phonetribe.ui.activity.ChoiceAddressActivity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.ui.activity.NewAddressActivity;
import com.zentevo.phonetribe.ui.activity.RentActivity;
import com.zentevo.phonetribe.ui.activity.RentAgreementActivity;
import com.zentevo.phonetribe.ui.activity.RentConfirmOrderActivity;
import com.zentevo.phonetribe.ui.activity.RentFilterActivity;
import com.zentevo.phonetribe.ui.activity.RentOrderFinishActivity;
import com.zentevo.phonetribe.ui.activity.RentSearchActivity;
import com.zentevo.phonetribe.ui.activity.RentTimeSelectActivity;
import com.zentevo.phonetribe.ui.activity.RentbocaiActivity;
import com.zentevo.phonetribe.ui.activity.RepairConfirmOrderActivity;
import com.zentevo.phonetribe.ui.activity.WebInfoActivity;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.ui.dialog.RentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;


/**
 * The rent jobs, each through its screens with the stand-in answering: rent list, filter, rent order,
 * addresses, pay, renew, and the rent screens nothing else reaches.
 */
public class RentJobsTest extends RentTest {

    /** Taps option `value` of filter category `category` as the filter screen shows it. */
    static void tapFilter(RentFilterActivity f, int category, int value) {
        // Both category and value are adapter positions, not ids. The category row is built
        // without a convertView and its inner grid is searched for the value cell's title.
        ListView list = (ListView) f.findViewById(R.id.ll_rent_filter);
        GridView grid = (GridView) list.getAdapter().getView(category, null, list).findViewById(R.id.item_rent_filter_list_grid);
        grid.getAdapter().getView(value, null, grid).findViewById(R.id.item_rent_filter_list_grid_title).performClick();
    }

    @Test
    public void rentListShowsAdsSortsPagesFiltersAndSearches() {
        RentActivity a = Robolectric.buildActivity(RentActivity.class).setup().get();
        // The ad image gets its click listener only once the ad has loaded, so the wait covers
        // both the first page of four rows and that listener.
        waitFor(() -> rows(a) == 4 && a.findViewById(R.id.rent_all_image).hasOnClickListeners());
        a.findViewById(R.id.rent_all_image).performClick();
        assertEquals("http://127.0.0.1/ad/rent_special", started(a, AdrImageLinkActivity.class).getStringExtra("Link"));
        a.findViewById(R.id.rent_price).performClick();
        // The price sort reloads the list, and the wait lasts until `r5` leads it.
        waitFor(() -> "r5".equals(firstPdId(a)));
        scrollToEnd(a);
        // Scrolling to the end loads the next page, which adds one row to the four.
        waitFor(() -> rows(a) == 5);
        // A sort starts again at page 1; goods not on promotion show their lowest rent
        a.findViewById(R.id.rent_time).performClick();
        // The row count is checked to differ from 5 because the time sort drops the second page
        // and starts again at page 1.
        waitFor(() -> rows(a) != 5);
        ListView list = (ListView) a.findViewById(R.id.fragment_all_phone_data_list);
        assertEquals("r2 ¥79.00", firstPdId(a) + " " + text(list.getAdapter().getView(0, null, list), R.id.item_activity_rent_search_list_month));
        ((RadioGroup) a.findViewById(R.id.all_rent_radio_group)).check(R.id.rent_select);
        // Checking the filter radio button is what starts the filter screen.
        Intent toFilter = started(a, RentFilterActivity.class);
        // The result uses the same JSON shape the filter screen returns: one entry per category,
        // with the chosen values joined by commas.
        shadowOf(a).receiveResult(toFilter, Activity.RESULT_OK,
                new Intent().putExtra("arg", "[{\"categoryId\":\"1\",\"parameter\":\"海岚,云雀\"}]"));
        waitFor(() -> rows(a) == 2 && "r3".equals(firstPdId(a)));
        a.findViewById(R.id.content_rent_search_edit).performClick();
        // The search box opens the shared search screen with `WhatSearch` 2 for rent.
        assertEquals(2, started(a, MainSearchActivity.class).getIntExtra("WhatSearch", 0));
    }

    @Test
    public void filterScreenReturnsTheChosenCategoriesFromTheServer() {
        // The static `cleanData` is called before each filter screen is built in these tests,
        // since static state outlives a single activity instance.
        RentFilterActivity.cleanData();
        RentFilterActivity f = Robolectric.buildActivity(RentFilterActivity.class).setup().get();
        waitFor(() -> ((ListView) f.findViewById(R.id.ll_rent_filter)).getAdapter() != null);
        tapFilter(f, 1, 2);
        tapFilter(f, 2, 1);
        f.findViewById(R.id.rent_filter_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        // Only categories with a choice appear, in category order, each with its chosen value.
        // Positions 1 and 2 map to categoryIds "2" and "3" in this data.
        assertEquals("[{\"categoryId\":\"2\",\"parameter\":\"64G\"},{\"categoryId\":\"3\",\"parameter\":\"全网通\"}]",
                shadowOf(f).getResultIntent().getStringExtra("arg"));
    }

    @Test
    public void rentOrderGoesFromDetailThroughDialogPeriodAndProtocolToPay() {
        String member = newMember();
        // The default address added here is what the confirm screen fills in, which is why the
        // wait below also looks for this name.
        addAddress("王五");
        // `tag1` 1 with `BaseUrl` r1 opens the detail page for rent goods r1.
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("tag1", 1).putExtra("BaseUrl", "r1")).setup().get();
        waitFor(() -> text(d, R.id.detail_name).startsWith("星辰 X5"));
        d.findViewById(R.id.tv_rent_button).performClick();
        RentDialog dialog = waitForDialog(RentDialog.class);
        // The params box holds one RadioGroup per parameter, and child 1 is the colour group.
        // Clicking its second option is what makes `paramStr` read "金色 标准版".
        RadioGroup colours = (RadioGroup) ((ViewGroup) dialog.findViewById(R.id.rent_dialog_params)).getChildAt(1);
        colours.getChildAt(1).performClick();
        dialog.findViewById(R.id.rent_dialog_sure).performClick();
        Intent toConfirm = started(d, RentConfirmOrderActivity.class);
        assertEquals("金色 标准版", toConfirm.getStringExtra("paramStr"));
        assertEquals(99.0, toConfirm.getDoubleExtra("rentPrice", 0), 0);

        RentConfirmOrderActivity a = Robolectric.buildActivity(RentConfirmOrderActivity.class, toConfirm).setup().get();
        // The confirm screen loads its default period of three months asynchronously; it must
        // arrive before a new period is chosen.
        waitFor(() -> "3个月".equals(text(a, R.id.content_rent_rule1_rentTime)) && text(a, R.id.confirm_order_name).contains("王五"));
        a.findViewById(R.id.content_rent_rule1_selectTime).performClick();
        Intent toTime = started(a, RentTimeSelectActivity.class);
        RentTimeSelectActivity t = Robolectric.buildActivity(RentTimeSelectActivity.class, toTime).setup().get();
        ListView periods = (ListView) t.findViewById(R.id.lv_select_bank);
        waitFor(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 3);
        periods.performItemClick(null, 1, 1);
        // The period screen's result is handed back to the confirm screen by hand, and the total
        // must update from it.
        shadowOf(a).receiveResult(toTime, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals("¥1684.00", text(a, R.id.confirm_order_total));
        a.findViewById(R.id.tv_rent_protocol).performClick();
        // The protocol screen starts only after an asynchronous load, so the test waits until an
        // activity has been started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent toProtocol = started(a, WebInfoActivity.class);
        assertTrue(toProtocol.getStringExtra("arg1").contains("星辰 X5租赁协议"));
        WebInfoActivity w = Robolectric.buildActivity(WebInfoActivity.class, toProtocol).setup().get();
        assertEquals("租赁协议", text(w, R.id.base_title));

        // The agreement box must be ticked before submitting, or no order is created.
        a.findViewById(R.id.iv_rent_sure_read_select).performClick();
        a.findViewById(R.id.content_confirm_order_makSure).performClick();
        PayModeDialog pay = waitForDialog(PayModeDialog.class);
        assertEquals("¥1684.00元", ((TextView) pay.findViewById(R.id.need_pay_money)).getText().toString());
        // The order is already on the server as `userToPay` once the pay dialog opens, before any
        // payment.
        JsonObject order = lastOrderOf(member);
        assertEquals("userToPay", order.get("orderStatus").getAsString());
        JsonObject item = order.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("金色 标准版", item.get("specificationItems").getAsString());
        // Picking period position 1 earlier is what stores a `rentTime` of 6 on the order.
        assertEquals(6, item.get("rentTime").getAsInt());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndChosen() {
        newMember();
        ActivityController<ChoiceAddressActivity> c = Robolectric.buildActivity(ChoiceAddressActivity.class).setup();
        ChoiceAddressActivity a = c.get();
        ListView list = (ListView) a.findViewById(R.id.address_list);
        // The title-bar button only needs to start the new-address screen. The addresses
        // themselves are added through the `addAddress` helper.
        a.baseBtText.performClick();
        started(a, NewAddressActivity.class);
        addAddress("甲");
        addAddress("乙");
        // `reloadUntil` refreshes the screen through its controller until the condition holds. The
        // first address added becomes the default.
        reloadUntil(c, list, () -> list.getAdapter().getCount() == 2);
        assertTrue(defaultAt(list, 0));
        assertFalse(defaultAt(list, 1));

        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_address_edit).performClick();
        // The edit screen opens pre-filled with the row's current name.
        NewAddressActivity edit = open(NewAddressActivity.class, started(a, NewAddressActivity.class));
        assertEquals("乙", text(edit, R.id.new_address_name));
        type(edit, R.id.new_address_name, "丙");
        edit.baseBtText.performClick();
        waitFor(edit::isFinishing);
        reloadUntil(c, list, () -> "丙".equals(nameAt(list, 1)));

        // Making row 1 the default moves that address to the top of the list and clears the flag
        // on the other one.
        list.getAdapter().getView(1, null, list).findViewById(R.id.cb_default_addr).performClick();
        reloadUntil(c, list, () -> "丙".equals(nameAt(list, 0)) && defaultAt(list, 0) && !defaultAt(list, 1));
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_address_delete).performClick();
        // A delete only goes ahead once the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The list shrinks at once, and the reload checks the server agrees that one address is
        // left.
        reloadUntil(c, list, () -> list.getAdapter().getCount() == 1);

        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("丙", shadowOf(a).getResultIntent().getStringExtra("name"));
        // Only the name was edited, so the location is still the one `addAddress` created for "乙".
        assertEquals("乙的家", shadowOf(a).getResultIntent().getStringExtra("location"));
    }

    @Test
    public void payModeDialogReportsUnpaidBillingAndOnlyAPaidResultOpensTheFinishScreen() {
        JsonObject order = rentOrder(newMember(), "userToPay");
        String id = order.get("orderId").getAsString();
        RentConfirmOrderActivity host = open(RentConfirmOrderActivity.class, new Intent());
        PayModeDialog pay = new PayModeDialog(host, R.style.Common_Dialog, "app_rent", 1417.0, 1, "", "金色", "星辰 X5",
                "", id, true, true, false);
        pay.show();
        // With WeChat not installed, paying shows a toast and the dialog stays open for another
        // choice.
        pay.findViewById(R.id.ll_wechat).performClick();
        pay.findViewById(R.id.bt_payment).performClick();
        waitForToast("抱歉，您还未安装微信");
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.ll_alipay).performClick();
        pay.findViewById(R.id.bt_payment).performClick();
        waitForToast("支付失败");
        // The failed Alipay attempt must leave the order status unchanged and start no screen.
        assertEquals("userToPay", order.get("orderStatus").getAsString());
        assertNull(shadowOf(host).getNextStartedActivity());

        AlipayApi alipay = ReflectionHelpers.getField(pay, "mAlipayApi");
        // Calls the completion listener the dialog registered on its `AlipayApi`, as a paid result
        // would. This is the only path here that opens the finish screen.
        ReflectionHelpers.<AlipayApi.OnPayComplateListener>getField(alipay, "mOnPayComplateListener").onPayComplete(id);
        RentOrderFinishActivity f = open(RentOrderFinishActivity.class, started(host, RentOrderFinishActivity.class));
        assertEquals("订单编号：" + id, text(f, R.id.tv_order_id));
        // The finish screen shows the order id and the amount given to the dialog's constructor.
        assertEquals("¥1417.00", text(f, R.id.tv_money));
    }

    @Test
    public void renewSendsTheNewPeriodAndTheOrderChanges() {
        JsonObject order = rentOrder(newMember(), "renting");
        // `whatAction` 2 with `OrderId` and `ProductId` puts the period screen into renewal of an
        // existing order.
        Intent renew = new Intent().putExtra("whatAction", 2).putExtra("OrderId", order.get("orderId").getAsString())
                .putExtra("ProductId", "r1");
        RentTimeSelectActivity t = Robolectric.buildActivity(RentTimeSelectActivity.class, renew).setup().get();
        ListView periods = (ListView) t.findViewById(R.id.lv_select_bank);
        waitFor(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 3);
        periods.performItemClick(null, 2, 2);
        // The title-bar button submits the renewal and opens payment for the renewal amount.
        t.baseBtText.performClick();
        PayModeDialog pay = waitForDialog(PayModeDialog.class);
        assertEquals("¥1188.00元", ((TextView) pay.findViewById(R.id.need_pay_money)).getText().toString());
        JsonObject item = order.getAsJsonArray("list").get(0).getAsJsonObject();
        // The chosen period is added to the order's stored `rentTime`, while `monthPrice` stays at
        // 99.
        assertEquals(15, item.get("rentTime").getAsInt());
        assertEquals(99.0, item.get("monthPrice").getAsDouble(), 0);
    }

    static String shown(Activity a) {
        // Reads the screen's text from the first child of `base_root`, so it only suits layouts
        // whose first child is a TextView.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.base_root)).getChildAt(0)).getText().toString();
    }

    @Test
    public void otherRentScreensOpenAndShowWhatTheirCodeShows() {
        assertEquals("租赁协议", shown(Robolectric.buildActivity(RentAgreementActivity.class).setup().get()));
        assertEquals("租赁搜索", shown(Robolectric.buildActivity(RentSearchActivity.class).setup().get()));
        RentbocaiActivity b = Robolectric.buildActivity(RentbocaiActivity.class).setup().get();
        assertEquals("租赁", text(b, R.id.base_title));
        // `phoneTypes` is filled asynchronously, so the wait comes before it is read. "全部" ("all")
        // leads the brand list.
        waitFor(() -> ReflectionHelpers.getField(b, "phoneTypes") != null);
        String[] brands = ReflectionHelpers.getField(b, "phoneTypes");
        assertEquals("全部", brands[0]);
        assertEquals(8, brands.length);

        // `arg` 1 opens the repair confirm screen for Apple, which sets the title.
        RepairConfirmOrderActivity r = open(RepairConfirmOrderActivity.class, new Intent().putExtra("arg", 1));
        assertEquals("苹果维修", text(r, R.id.base_title));
        GridView phones = (GridView) r.findViewById(R.id.item_repair_gridview);
        waitFor(() -> phones.getAdapter() != null);
        assertEquals(2, phones.getAdapter().getCount());
        assertEquals(2, ((GridView) r.findViewById(R.id.repair_content_gridview)).getAdapter().getCount());
        // Tapping a phone cell marks that entity as selected, and submitting then returns
        // RESULT_OK and finishes the screen.
        phones.getAdapter().getView(1, null, phones).findViewById(R.id.item_repair_detail_content).performClick();
        RepairConfirmPhoneListNewEntity picked = (RepairConfirmPhoneListNewEntity) phones.getAdapter().getItem(1);
        assertEquals("北极 K2", picked.getProductName());
        assertTrue(picked.isSelect());
        r.findViewById(R.id.content_confirm_order_makSure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        assertTrue(r.isFinishing());
    }
}
