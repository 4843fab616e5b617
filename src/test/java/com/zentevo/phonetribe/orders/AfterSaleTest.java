/*
 * Drives the after-sale screens. A request form, RefundMoneyActivity, opens with a refund kind and
 * an OrderId, and gets photos through the photo picker. The picker starts from the intent the form
 * launched for a result; its result is fed back to the form with receiveResult. A test may wrap
 * the server's handler to record what is sent and still pass the call on, then reads the order's
 * new status with status(order). The finish screen's FLAG extra picks which service screen its
 * button opens; the renew screen is built from a parcelled order item.
 */
package com.zentevo.phonetribe.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.OrderItemEntity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.RefundGoodsActivity;
import com.zentevo.phonetribe.ui.activity.RefundMoneyActivity;
import com.zentevo.phonetribe.ui.activity.RenewGoodsActivity;
import com.zentevo.phonetribe.ui.activity.SaleAfterFinishActivity;
import com.zentevo.phonetribe.ui.activity.SalesChangeServiceActivity;
import com.zentevo.phonetribe.ui.activity.SalesReturnServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.ApiServer;

/**
 * After-sale requests with a photo from the picker, the finish screen and its service
 * screens, and the renew and refund-goods screens.
 */
public class AfterSaleTest extends OrderTestBase {

    /** A picture in the device's Pictures folder, where the picker looks. */
    @Before
    public void putPicture() throws Exception {
        // mkdirs makes sure the Pictures folder exists before the file is written. The picker then
        // finds this one 200×200 PNG as its first image.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "proof.png"))) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static RefundMoneyActivity request(int kind, JsonObject order) {
        // The kind goes into the refund extra; these tests use 3, 0 and 1.
        return open(RefundMoneyActivity.class, new Intent().putExtra("refund", kind).putExtra("OrderId", id(order)));
    }

    /** Adds a picture through the picker from the grid's add cell, its last. */
    private static void pickPhoto(RefundMoneyActivity form) {
        GridView grid = (GridView) form.findViewById(R.id.pictureGridview);
        // The add cell is the grid's last item, so after two picks the grid holds 3 cells: two
        // photos and the add cell.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, pick);
        // The picker's layout is reached by position: child 1 is the list whose first item is
        // tapped, and child 0 is clicked to confirm the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        // Hands the picker's result intent back to the form as the answer to its request, as if
        // the picker had finished.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static void send(RefundMoneyActivity form) {
        type(form, R.id.instruction_et, "屏幕有划痕");
        form.findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void endOfRentRequestGoesWithAPhotoFromThePicker() {
        JsonObject renting = order(newMember(), "rent", "renting");
        RefundMoneyActivity form = request(3, renting);
        pickPhoto(form);
        pickPhoto(form);
        assertEquals(3, ((GridView) form.findViewById(R.id.pictureGridview)).getAdapter().getCount());
        ApiServer.Handler real = server.handler("content2/tuizu");
        List<String> sent = new ArrayList<>();
        // The wrapper records the imgUrl field and then calls the real handler, so the order still
        // changes on the server.
        answer("content2/tuizu", f -> {
            sent.add(f.get("imgUrl"));
            return real.handle(f);
        });
        send(form);
        waitFor(() -> "申请成功,已通知商家".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded picture urls are sent comma-joined, so two photos give two parts.
        assertEquals(2, sent.get(0).split(",").length);
        assertEquals("manualHandling", status(renting));
        assertEquals("tuizu", renting.get("afterSale").getAsString());
    }

    @Test
    public void requestNeedsAPhoto() {
        JsonObject renting = order(newMember(), "rent", "renting");
        RefundMoneyActivity form = request(0, renting);
        // Without a photo the form stops at a toast and sends nothing, so the order stays renting.
        send(form);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals("renting", status(renting));
    }

    @Test
    public void finishScreenLeadsToTheOrdersTabAndToTheServiceOfItsKind() {
        String orderId = id(order(newMember(), "rent", "manualHandling"));
        SaleAfterFinishActivity change = open(SaleAfterFinishActivity.class,
                new Intent().putExtra("FLAG", 1).putExtra("OrderId", orderId));
        change.findViewById(R.id.tv_check_sale_after).performClick();
        Intent service = started(change, SalesChangeServiceActivity.class);
        assertEquals(orderId, service.getStringExtra("OrderId"));
        change.findViewById(R.id.tv_return_order).performClick();
        // The orders tab is index 3 in SelectIndex; the default of 0 makes a missing extra fail
        // this check.
        assertEquals(3, started(change, MainActivity.class).getIntExtra("SelectIndex", 0));

        SaleAfterFinishActivity back = open(SaleAfterFinishActivity.class,
                new Intent().putExtra("FLAG", 2).putExtra("OrderId", orderId));
        back.findViewById(R.id.tv_check_sale_after).performClick();
        started(back, SalesReturnServiceActivity.class);
        // FLAG 3 hides the service button, so no OrderId is needed.
        SaleAfterFinishActivity refund = open(SaleAfterFinishActivity.class, new Intent().putExtra("FLAG", 3));
        assertEquals(View.GONE, refund.findViewById(R.id.tv_check_sale_after).getVisibility());
    }

    @Test
    public void goodsGoBackForAnAcceptedRequest() {
        JsonObject renting = order(newMember(), "rent", "renting");
        RefundMoneyActivity form = request(1, renting);
        pickPhoto(form);
        send(form);
        // The accepted request moves the order to manualHandling. Only from that status does the
        // return-service screen send the goods back.
        waitFor(() -> "manualHandling".equals(status(renting)));
        SalesReturnServiceActivity back = open(SalesReturnServiceActivity.class,
                new Intent().putExtra("OrderId", id(renting)));
        assertEquals(View.GONE, back.findViewById(R.id.ll_receiver).getVisibility());
        type(back, R.id.et_express, "顺丰速运");
        type(back, R.id.et_tracking_no, "SF3003");
        back.findViewById(R.id.tv_submit).performClick();
        waitFor(back::isFinishing);
        assertEquals("platformToReceive", status(renting));
        assertEquals("SF3003", renting.get("trackingNo").getAsString());
    }

    @Test
    public void renewAndRefundGoodsScreensShowWhatTheirCodeShows() {
        // The fields are written in the order the CREATOR reads them, four strings then a double,
        // and setDataPosition(0) rewinds so the read starts at the first field.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("");
        parcel.writeString("测试手机");
        parcel.writeString("1");
        parcel.writeString("黑色 64G");
        parcel.writeDouble(50);
        parcel.setDataPosition(0);
        OrderItemEntity item = OrderItemEntity.CREATOR.createFromParcel(parcel);
        RenewGoodsActivity renew = open(RenewGoodsActivity.class, new Intent().putExtra("OrderData", item));
        assertEquals("测试手机", text(renew, R.id.tv_goods_title));
        assertEquals("月租 :￥50.0", text(renew, R.id.tv_goods_monthPrice));
        ((Spinner) renew.findViewById(R.id.sp_renew_time)).setSelection(1);
        // Idling the main looper runs the spinner's selection listener before the amount is read.
        // ￥150.0 is three times the 50 monthly price in the parcel.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥150.0", text(renew, R.id.tv_payment_amount));

        RefundGoodsActivity goods = open(RefundGoodsActivity.class, new Intent());
        // The refund-goods screen's content is a single text view, read as the root's first child.
        TextView shown = (TextView) ((ViewGroup) goods.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("退货申请", shown.getText().toString());
    }
}
