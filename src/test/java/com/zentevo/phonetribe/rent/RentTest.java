package com.zentevo.phonetribe.rent;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.model.rent.RentGoodsItemNewEntity;
import com.zentevo.phonetribe.ui.activity.NewAddressActivity;
import com.zentevo.phonetribe.ui.activity.RentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Shared steps of the rent tests: addresses kept through NewAddressActivity, rent orders on the
 * stand-in, dialogs, the rent list's rows and paging, the address list.
 */
abstract class RentTest extends ServerTest {

    /** Saves an address through NewAddressActivity, as the signed-in member. */
    static void addAddress(String name) {
        NewAddressActivity a = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        type(a, R.id.new_address_name, name);
        type(a, R.id.new_address_phone, "13900000000");
        type(a, R.id.new_address_province, "浙江省");
        type(a, R.id.new_address_city, "杭州市");
        type(a, R.id.new_address_county, "西湖区");
        type(a, R.id.new_address_location, name + "的家");
        a.baseBtText.performClick();
        waitFor(a::isFinishing);
    }

    /** A rent order of phone r1 for the member, in the given status, as the orders list holds it. */
    static JsonObject rentOrder(String member, String status) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", "r1");
        item.addProperty("pdName", "星辰 X5");
        item.addProperty("rentTime", 3);
        item.addProperty("monthPrice", 129.0);
        item.addProperty("itemPrice", 1417.0);
        return server.newOrder(member, "rent", status, item);
    }

    static JsonObject lastOrderOf(String memberId) {
        JsonObject last = null;
        for (JsonObject o : server.orders) {
            if (memberId.equals(o.get("memberId").getAsString())) {
                last = o;
            }
        }
        return last;
    }

    /** Waits until a dialog of this class is the latest one shown. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T waitForDialog(Class<T> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    static String firstPdId(RentActivity a) {
        ListAdapter grid = ((GridView) a.findViewById(R.id.fragment_all_phone_data_grid)).getAdapter();
        return grid == null ? null : ((RentGoodsItemNewEntity) grid.getItem(0)).getPdId();
    }

    static int rows(RentActivity a) {
        ListAdapter grid = ((GridView) a.findViewById(R.id.fragment_all_phone_data_grid)).getAdapter();
        return grid == null ? 0 : grid.getCount();
    }

    /** Scrolls the rent list to its end and lifts the finger, which asks for the next page. */
    static void scrollToEnd(RentActivity a) {
        ScrollView scroll = (ScrollView) a.findViewById(R.id.rent_scroll);
        scroll.scrollTo(0, 100000);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static String nameAt(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.item_address_name)).getText().toString();
    }

    static boolean defaultAt(ListView list, int row) {
        return ((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.cb_default_addr)).isChecked();
    }

    /** Reloads the address screen until the condition holds on what the server answers. */
    static void reloadUntil(ActivityController<?> c, ListView list, BooleanSupplier condition) {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            ListAdapter old = list.getAdapter();
            c.pause().resume();
            waitFor(() -> list.getAdapter() != old);
        }
        assertTrue(condition.getAsBoolean());
    }
}
