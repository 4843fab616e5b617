package com.zentevo.phonetribe.rent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.ui.activity.NewAddressActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the rent tests: a fresh signed-in member, addresses kept through
 * NewAddressActivity, rent orders on the stand-in, started screens, dialogs and toasts.
 */
abstract class RentTest extends ServerTest {
    static String userId;
    static String phone;

    /** A new member on the stand-in, signed in. */
    static void newMember() {
        userId = server.newId();
        phone = "136" + String.format("%08d", Integer.parseInt(userId));
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("mobile", phone);
        u.addProperty("password", "123456");
        u.addProperty("nickName", "租客");
        u.addProperty("email", "");
        server.users.put(phone, u);
        signIn(userId, phone);
    }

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
    static JsonObject rentOrder(String status) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", "r1");
        item.addProperty("pdName", "星辰 X5");
        item.addProperty("rentTime", 3);
        item.addProperty("monthPrice", 129.0);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", server.newId());
        o.addProperty("orderModule", "rent");
        o.addProperty("orderStatus", status);
        o.addProperty("sumPrice", 1417.0);
        o.add("list", stubserver.ApiServer.list(item));
        o.addProperty("memberId", userId);
        server.orders.add(o);
        return o;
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

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asserts the screen the activity started last and returns its intent. */
    static Intent started(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until a dialog of this class is the latest one shown. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T waitForDialog(Class<T> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
