/*
 * Tests drive MainActivity on its orders tab against the stub server. Each test seeds orders with
 * order(), opens the tab, then pulls the list, clicks the load-more footer or taps a row's button.
 * It then waits until the rows, a row's status label, a toast or a started intent shows the
 * outcome. Rows are found by order id through the base class's helpers, and each tap that raises a
 * warn dialog is followed by sure(). Every test but the last makes a new member, so only that
 * member's orders are expected in the list.
 */
package com.zentevo.phonetribe.orders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.OrderListNewEntity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.RentOrderFinishActivity;
import com.zentevo.phonetribe.ui.activity.RentTimeSelectActivity;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders tab lists the member's orders, refreshes and pages; each row's buttons act on
 * its order as its status allows.
 */
public class OrdersTabTest extends OrderTestBase {

    /**
     * Reads from the unwrapped adapter, so position 0 is the first order rather than the list's
     * header.
     */
    private static String orderAt(Activity tab, int position) {
        return ((OrderListNewEntity) rows(tab).getItem(position)).getOrderId();
    }

    /** Drags the list down from its top, as a pull to refresh. */
    private static void pullDown(Activity tab) {
        // The gesture is a DOWN at y 10 and an UP at y 400, 300 ms later, with no MOVE events
        // between them: a 390-pixel downward drag on the list.
        ListView list = list(tab);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** The load-more footer of the list. */
    private static TextView footer(Activity tab) {
        // Uses the list's own adapter rather than rows(), because the footer is only in the
        // wrapped adapter; its last position is the footer, whose first child is the label.
        ListView list = list(tab);
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    @Test
    public void tabListsTheMembersOrdersNewestFirstRefreshesAndPages() {
        String member = newMember();
        // This order belongs to another member, so if it were listed every count below would be
        // one higher.
        order(server.newId(), "rent", "userToPay");
        JsonObject oldest = order(member, "rent", "renting");
        for (int i = 0; i < 10; i++) {
            order(member, i % 2 == 0 ? "recycle" : "rent", "platformToSend");
        }
        JsonObject newest = order(member, "recycle", "toCheck");
        MainActivity tab = openOrdersTab().get();
        // The member has 12 orders (oldest, ten middle ones, newest), and the first page holds 10
        // of them.
        assertEquals(10, rows(tab).getCount());
        assertEquals("订单号：" + id(newest), text(row(tab, newest), R.id.order_code));
        assertEquals("回收/待质检", text(row(tab, newest), R.id.tv_order_type));

        // This makes 13 orders; the refresh reloads only the first page, so the count stays 10 and
        // the new order is on top.
        JsonObject added = order(member, "rent", "userToPay");
        pullDown(tab);
        waitFor(() -> orderAt(tab, 0).equals(id(added)));
        assertEquals(10, rows(tab).getCount());

        TextView footer = footer(tab);
        footer.performClick();
        // Page two adds the remaining 3, making 13, and the oldest order is last at position 12.
        waitFor(() -> rows(tab).getCount() == 13);
        assertEquals(id(oldest), orderAt(tab, 12));
        // With all 13 listed, the next click is asserted right away, with no wait for the server.
        footer.performClick();
        assertEquals("已全部加载", footer.getText().toString());
    }

    @Test
    public void pagesHoldAcrossAReturnToTheTabAndAnEmptyPageOrRefresh() {
        // 21 orders in all: two full pages of 10 and one order left for page three.
        String member = newMember();
        JsonObject oldest = order(member, "rent", "renting");
        for (int i = 0; i < 20; i++) {
            order(member, "rent", "platformToSend");
        }
        ActivityController<MainActivity> controller = openOrdersTab();
        MainActivity tab = controller.get();
        TextView footer = footer(tab);
        footer.performClick();
        waitFor(() -> rows(tab).getCount() == 20);
        // After the pause and resume, the count of 20 asserted below shows the loaded pages were
        // kept rather than reset to the first page.
        controller.pause().resume();
        // Page 3 is empty once the oldest order is gone: the list keeps its rows and ends there.
        server.orders.remove(oldest);
        footer.performClick();
        // The footer returning to its load-more text marks the empty answer for page three as
        // handled.
        waitFor(() -> "点击加载更多".equals(footer.getText().toString()));
        assertEquals(20, rows(tab).getCount());
        footer.performClick();
        assertEquals("已全部加载", footer.getText().toString());

        // Back at the top, a pull finds none of the orders left.
        server.orders.removeIf(o -> o.get("memberId").getAsString().equals(member));
        // Scrolls up by a full list height, so the pull starts with the list at its top.
        list(tab).scrollListBy(-list(tab).getHeight());
        pullDown(tab);
        waitFor(() -> rows(tab).getCount() == 0);
    }

    @Test
    public void eachActionMovesItsOrderOnAndItsRowFollows() {
        String member = newMember();
        // Six orders, each in a status where one row button has an action; the offer and refused
        // rows act without a warn dialog.
        JsonObject unpaid = order(member, "rent", "userToPay");
        JsonObject delivered = order(member, "rent", "userToReceive");
        JsonObject offer = order(member, "recycle", "toConfirm");
        JsonObject refused = order(member, "recycle", "toConfirm");
        JsonObject returned = order(member, "recycle", "userToReceive");
        JsonObject unsent = order(member, "recycle", "userToSend");
        MainActivity tab = openOrdersTab().get();

        row(tab, unpaid).findViewById(R.id.tv_button_mid).performClick();
        sure();
        waitForRow(tab, unpaid, "租赁/交易关闭");
        // status() reads the JsonObject that order() returned, which is the one the server
        // changes, so no fetch is needed to see "failed".
        assertEquals("failed", status(unpaid));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

        // After the first refresh, the next action's answer still reaches the list.
        row(tab, delivered).findViewById(R.id.tv_button_right).performClick();
        sure();
        waitForRow(tab, delivered, "租赁/租用中");
        assertEquals("已通知商家", ShadowToast.getTextOfLatestToast());

        row(tab, offer).findViewById(R.id.tv_button_right).performClick();
        waitForRow(tab, offer, "回收/待返款");
        // The recycle price comes from the item's newPrice of 80 and is shown with two decimals.
        assertEquals("¥80.00", text(row(tab, offer), R.id.recycle_price));
        row(tab, refused).findViewById(R.id.tv_button_mid).performClick();
        waitForRow(tab, refused, "回收/平台待发货");
        row(tab, returned).findViewById(R.id.tv_button_right).performClick();
        sure();
        waitForRow(tab, returned, "回收/交易关闭");
        row(tab, unsent).findViewById(R.id.tv_button_left).performClick();
        sure();
        waitForRow(tab, unsent, "回收/交易关闭");
        assertEquals("failed", status(unsent));
    }

    @Test
    public void anActionTheOrderHasMovedPastIsRefused() {
        JsonObject unpaid = order(newMember(), "rent", "userToPay");
        MainActivity tab = openOrdersTab().get();
        // Changes the status on the server's object after the list has loaded, so the row still
        // shows the cancel button for an unpaid order.
        unpaid.addProperty("orderStatus", "platformToSend");
        row(tab, unpaid).findViewById(R.id.tv_button_mid).performClick();
        sure();
        waitFor(() -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        // The refused action leaves the server's status as the test set it.
        assertEquals("platformToSend", status(unpaid));
    }

    @Test
    public void payRenewAndServiceButtonsOpenWhatTheyName() {
        String member = newMember();
        JsonObject unpaid = order(member, "rent", "userToPay");
        JsonObject renting = order(member, "rent", "renting");
        JsonObject paid = order(member, "rent", "platformToSend");
        // The service number is stored before the tab opens; the call intent below must carry it
        // as a tel: URI.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putServiceTel("4001234567");
        MainActivity tab = openOrdersTab().get();

        row(tab, unpaid).findViewById(R.id.tv_button_right).performClick();
        PayModeDialog pay = (PayModeDialog) ShadowDialog.getLatestDialog();
        // The amount due comes from the item's itemPrice of 100.
        assertEquals("¥100.00元", ((TextView) pay.findViewById(R.id.need_pay_money)).getText().toString());
        pay.dismiss();

        row(tab, renting).findViewById(R.id.tv_button_right).performClick();
        Intent renew = started(tab, RentTimeSelectActivity.class);
        // ProductId is the "p" + member value that order() gives every item.
        assertEquals(2, renew.getIntExtra("whatAction", 0));
        assertEquals(id(renting), renew.getStringExtra("OrderId"));
        assertEquals("p" + member, renew.getStringExtra("ProductId"));

        row(tab, paid).findViewById(R.id.tv_button_left).performClick();
        sure();
        Intent call = next(tab);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void contactCourierOfAFinishedRentOrderCallsTheCourierNotTheService() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putServiceTel("4001234567");
        // Both numbers are stored, so the tel: URI shows which one the contact button chose: the
        // putSFTel number, not the service number.
        sp.putSFTel("95338");
        RentOrderFinishActivity finish = Robolectric.buildActivity(RentOrderFinishActivity.class,
                new Intent().putExtra("OrderId", "1").putExtra("price", 100.0)).setup().get();
        assertEquals("联系顺丰", text(finish, R.id.tv_contact_sf));
        finish.findViewById(R.id.tv_contact_sf).performClick();
        assertEquals("tel:95338", next(finish).getDataString());
    }
}
