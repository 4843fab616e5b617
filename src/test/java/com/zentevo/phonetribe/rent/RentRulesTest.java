/*
 * Checks the rules the rent jobs depend on, case by case, against the server's JSON and the
 * screens' own state. Filter tests combine values within a category and across categories, then
 * check that sorting and paging keep the filter. Order tests walk through each gate the confirm
 * screen enforces before creating an order. Other tests cover address defaults, the notice loop's
 * step counter and handler, and how screens behave when `answer` makes an endpoint fail or return
 * an empty list.
 */
package com.zentevo.phonetribe.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.ChoiceAddressActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.NewAddressActivity;
import com.zentevo.phonetribe.ui.activity.RentActivity;
import com.zentevo.phonetribe.ui.activity.RentConfirmOrderActivity;
import com.zentevo.phonetribe.ui.activity.RentFilterActivity;
import com.zentevo.phonetribe.ui.activity.RentTimeSelectActivity;
import com.zentevo.phonetribe.ui.activity.RepairConfirmOrderActivity;
import com.zentevo.phonetribe.ui.activity.WebInfoActivity;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import stubserver.ApiServer;

/**
 * The rules the rent jobs rest on: what the filter, sort and paging send back, the order's checks
 * and price, protocols before submitting, each member's addresses, pay for an unknown order, renewal;
 * the list's notice loop, and the rent screens on failed or empty replies.
 */
public class RentRulesTest extends RentTest {

    /** The confirm screen for phone r1 as RentDialog opens it, once its period has arrived. */
    static RentConfirmOrderActivity confirmScreen() {
        // The extras include the spec ids and text, a base rent price and a separate `safelyId`
        // and `safelyPrice` fee.
        Intent intent = new Intent().putExtra("GoodId", "r1").putExtra("BrandId", "1").putExtra("goodsName", "星辰 X5")
                .putExtra("rentPrice", 99.0).putExtra("paramIdList", "r1c1,r1v1").putExtra("paramStr", "银色 标准版")
                .putExtra("safelyId", "sr1").putExtra("safelyPrice", 30.0);
        RentConfirmOrderActivity a = Robolectric.buildActivity(RentConfirmOrderActivity.class, intent).setup().get();
        // The default three-month period loads asynchronously, and callers rely on it being in
        // place before they act.
        waitFor(() -> "3个月".equals(text(a, R.id.content_rent_rule1_rentTime)));
        return a;
    }

    @Test
    public void filterKeepsPhonesOfAnyChosenValueInEveryCategoryThroughSortAndPaging() {
        RentActivity a = Robolectric.buildActivity(RentActivity.class).setup().get();
        waitFor(() -> rows(a) == 4);
        ((RadioGroup) a.findViewById(R.id.all_rent_radio_group)).check(R.id.rent_select);
        // Delivers the filter result to the activity the filter radio button just started.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("arg",
                "[{\"categoryId\":\"2\",\"parameter\":\"32G,64G\"},{\"categoryId\":\"3\",\"parameter\":\"全网通\"}]"));
        // Either 32G or 64G in category 2 counts, but every phone must also match 全网通 in category
        // 3, which leaves three rows.
        waitFor(() -> rows(a) == 3);
        a.findViewById(R.id.rent_num).performClick();
        waitFor(() -> "r3".equals(firstPdId(a)));
        a.findViewById(R.id.rent_time).performClick();
        waitFor(() -> "r1".equals(firstPdId(a)));
        // Re-sorting by count and then by time keeps the same three filtered rows.
        assertEquals(3, rows(a));
        scrollToEnd(a);
        // All three rows fit on one page, so scrolling to the end shows the everything-loaded
        // message.
        assertEquals("已经全部加载完成", text(a, R.id.tv_load_more));
    }

    @Test
    public void orderWaitsForAddressLoginAndAgreementAndFollowsTheFeeChoice() {
        String member = newMember();
        RentConfirmOrderActivity a = confirmScreen();
        // The gates are checked in order: address, then login, then the agreement.
        a.findViewById(R.id.content_confirm_order_makSure).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_common_address_2).performClick();
        shadowOf(a).receiveResult(started(a, ChoiceAddressActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("name", "赵六").putExtra("province", "浙江省").putExtra("city", "杭州市")
                .putExtra("county", "西湖区").putExtra("location", "文三路2号").putExtra("phone", "13900000001"));
        // The chosen address is shown as province, city, county and street joined with no
        // separators.
        assertEquals("浙江省杭州市西湖区文三路2号", text(a, R.id.confirm_order_location));
        SPUtils sp = SPUtils.newInstance(RuntimeEnvironment.getApplication());
        // Clearing the stored login flag is enough for the submit to redirect to login.
        sp.putIsLogin(false);
        a.findViewById(R.id.content_confirm_order_makSure).performClick();
        started(a, LoginActivity.class);
        sp.putIsLogin(true);
        a.findViewById(R.id.content_confirm_order_makSure).performClick();
        assertEquals("请您先阅读租赁协议", ShadowToast.getTextOfLatestToast());
        // None of the refused submits may create an order on the server.
        assertNull(lastOrderOf(member));

        a.findViewById(R.id.tv_service_protocol).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("客户服务协议", started(a, WebInfoActivity.class).getStringExtra("arg"));
        // This toggle is the fee choice; the total and the order's `sumPrice` below are expected
        // with it ticked.
        a.findViewById(R.id.iv_rent_select).performClick();
        a.findViewById(R.id.iv_rent_sure_read_select).performClick();
        a.findViewById(R.id.content_confirm_order_makSure).performClick();
        PayModeDialog pay = waitForDialog(PayModeDialog.class);
        assertEquals("¥1387.00元", ((TextView) pay.findViewById(R.id.need_pay_money)).getText().toString());
        JsonObject order = lastOrderOf(member);
        assertEquals(1387.0, order.get("sumPrice").getAsDouble(), 0);
        assertEquals("银色 标准版", order.getAsJsonArray("list").get(0).getAsJsonObject().get("specificationItems").getAsString());
    }

    @Test
    public void addressesAreAddedChosenAndDeletedAndOneIsTheDefault() {
        newMember();
        NewAddressActivity incomplete = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        type(incomplete, R.id.new_address_name, "缺");
        incomplete.baseBtText.performClick();
        // A name alone is incomplete, so saving shows a toast and keeps the screen open.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(incomplete.isFinishing());
        addAddress("甲");
        NewAddressActivity second = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((CheckBox) second.findViewById(R.id.new_address_default)).setChecked(true);
        // This second address is saved with the default box ticked, so it takes the default over
        // "甲" and the confirm screen fills it in.
        type(second, R.id.new_address_name, "乙");
        type(second, R.id.new_address_phone, "13900000002");
        type(second, R.id.new_address_province, "江苏省");
        type(second, R.id.new_address_city, "南京市");
        type(second, R.id.new_address_county, "鼓楼区");
        type(second, R.id.new_address_location, "中山路3号");
        second.baseBtText.performClick();
        waitFor(second::isFinishing);
        RentConfirmOrderActivity a = confirmScreen();
        waitFor(() -> "收货人 : 乙".equals(text(a, R.id.confirm_order_name)));
        assertEquals("江苏省南京市鼓楼区中山路3号", text(a, R.id.confirm_order_location));

        ActivityController<ChoiceAddressActivity> c = Robolectric.buildActivity(ChoiceAddressActivity.class).setup();
        ListView list = (ListView) c.get().findViewById(R.id.address_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The default address is listed first.
        assertEquals("乙", nameAt(list, 0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_address_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the default makes the remaining address the default.
        reloadUntil(c, list, () -> list.getAdapter().getCount() == 1 && defaultAt(list, 0));
        assertEquals("甲", nameAt(list, 0));
    }

    static int noticeSteps(RentActivity a) {
        // Reads the private `count` field, which counts the notice loop's steps.
        return ReflectionHelpers.getField(a, "count");
    }

    @Test
    public void theNoticeRunsOneLoopThroughRefreshesAndEndsWithTheScreen() {
        ActivityController<RentActivity> c = Robolectric.buildActivity(RentActivity.class).setup();
        RentActivity a = c.get();
        // The first load starts the loop at one step.
        waitFor(() -> noticeSteps(a) == 1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.rent_swipeLayout);
        // Fires the private refresh listener directly, as a pull-to-refresh would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> noticeSteps(a) == 2);
        // Advancing the main looper by three seconds is expected to move the loop exactly one more
        // step. A second loop started by the refresh would move it further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, noticeSteps(a));
        assertEquals(2, ReflectionHelpers.<List<String>>getField(a, "arrList").size());
        Handler handler = ReflectionHelpers.getField(a, "handler");
        c.pause().stop().destroy();
        // Destroying the screen must remove the handler's pending notice message, so the loop does
        // not outlive the activity.
        assertFalse(handler.hasMessages(0));
    }

    @Test
    public void aFailedLoadClosesTheWaitDialog() {
        // Making the list endpoint throw produces the generic network-failure toast.
        answer("content/getRentGoodsFilterList", f -> {
            throw new IllegalStateException("down");
        });
        Robolectric.buildActivity(RentActivity.class).setup();
        waitForToast("加载失败,请检查你的网络!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failure reply from the server shows its own message as the toast.
        answer("content/getFilterList", f -> ApiServer.fail("筛选暂不可用"));
        RentFilterActivity.cleanData();
        Robolectric.buildActivity(RentFilterActivity.class).setup();
        waitForToast("筛选暂不可用");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyListsLeaveRenewAndRepairScreensStanding() {
        // Both endpoints answer with empty lists, so there is no period or phone to pick.
        answer("content/getRentTime", f -> ApiServer.ok(new JsonArray()));
        answer("content/getRepairDetail", f -> ApiServer.ok(new JsonArray()));
        RentTimeSelectActivity t = open(RentTimeSelectActivity.class, new Intent().putExtra("whatAction", 2)
                .putExtra("OrderId", "1").putExtra("ProductId", "r1"));
        ListView periods = (ListView) t.findViewById(R.id.lv_select_bank);
        waitFor(() -> periods.getAdapter() != null);
        t.baseBtText.performClick();
        // With no period chosen, submitting must not open the pay dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayModeDialog);
        RepairConfirmOrderActivity r = open(RepairConfirmOrderActivity.class, new Intent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The repair grid never gets an adapter, but its wait dialog still closes.
        assertNull(((GridView) r.findViewById(R.id.item_repair_gridview)).getAdapter());
    }
}
