package com.zentevo.phonetribe.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.model.order.OrderListNewEntity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.dialog.WarnDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Order tests: orders put straight into the server, and the orders tab.
 */
abstract class OrderTestBase extends ServerTest {

    /** An order of one phone at ¥100.00 (¥80.00 offered), awaiting review, as the server holds it. */
    static JsonObject order(String member, String module, String status) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", "p" + member);
        item.addProperty("pdName", "测试手机");
        item.addProperty("pdImgPath", "");
        item.addProperty("specificationItems", "黑色 64G");
        item.addProperty("pdNum", 1);
        item.addProperty("itemPrice", 100);
        item.addProperty("newPrice", 80);
        item.addProperty("monthPrice", 50);
        item.addProperty("rentTime", 3);
        item.addProperty("isReview", true);
        return server.newOrder(member, module, status, item);
    }

    static String id(JsonObject order) {
        return order.get("orderId").getAsString();
    }

    static String status(JsonObject order) {
        return order.get("orderStatus").getAsString();
    }

    /** MainActivity on the orders tab, once the member's first page has arrived. */
    static ActivityController<MainActivity> openOrdersTab() {
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("SelectIndex", 3)).setup();
        waitFor(() -> rows(tab.get()).getCount() > 0);
        return tab;
    }

    static ListView list(Activity tab) {
        return (ListView) tab.findViewById(R.id.fragment_order_list);
    }

    /** The order rows, without the list's header and footer. */
    static ListAdapter rows(Activity tab) {
        ListAdapter a = list(tab).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The drawn row of the order, with its button listeners. */
    static View row(Activity tab, JsonObject order) {
        ListAdapter rows = rows(tab);
        for (int i = 0; i < rows.getCount(); i++) {
            if (((OrderListNewEntity) rows.getItem(i)).getOrderId().equals(id(order))) {
                return rows.getView(i, null, list(tab));
            }
        }
        throw new AssertionError("no row for order " + id(order));
    }

    /** Waits until the order's row reads that status label. */
    static void waitForRow(Activity tab, JsonObject order, String label) {
        waitFor(() -> label.equals(text(row(tab, order), R.id.tv_order_type)));
    }

    /** Taps the sure button of the warn dialog on screen. */
    static void sure() {
        WarnDialog dialog = (WarnDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.warn_dialog_sure).performClick();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
