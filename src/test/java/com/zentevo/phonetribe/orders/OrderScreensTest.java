/*
 * Starts from the orders tab opened by openOrdersTab and taps a button on the row of one order
 * made for a new member. It opens the screen that the tap started with openStarted, fills it with
 * type, and submits with tv_submit. It then checks the order's JSON on the server. The tests cover
 * logistics for a recycled phone, the order detail, a review, and sending a rented phone back from
 * renting or expired.
 */
package com.zentevo.phonetribe.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.CheckLogisticsActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.OrderDetailActivity;
import com.zentevo.phonetribe.ui.activity.ReturnGoodsActivity;
import com.zentevo.phonetribe.ui.activity.ToCommentNewActivity;
import com.zentevo.phonetribe.ui.activity.WithoutDetail;
import com.zentevo.phonetribe.ui.activity.WriteLogisticsInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens a row opens, each for its order, and what they change on the server.
 */
public class OrderScreensTest extends OrderTestBase {

    private static void submit(Activity screen) {
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void sentRecyclePhoneIsWrittenThenShownAsItsLogistics() {
        JsonObject unsent = order(newMember(), "recycle", "userToSend");
        // The controller is kept so that pause().resume() can later make the tab reload its rows.
        ActivityController<MainActivity> controller = openOrdersTab();
        MainActivity tab = controller.get();
        row(tab, unsent).findViewById(R.id.tv_button_right).performClick();
        WriteLogisticsInfoActivity write = openStarted(tab, WriteLogisticsInfoActivity.class);
        type(write, R.id.et_express, "顺丰速运");
        type(write, R.id.et_tracking_no, "SF1001");
        submit(write);
        waitFor(write::isFinishing);
        assertEquals("platformToReceive", status(unsent));

        // After the reload the row shows the new recycle status, and its left button opens the
        // logistics just written.
        controller.pause().resume();
        waitForRow(tab, unsent, "回收/平台待收件");
        row(tab, unsent).findViewById(R.id.tv_button_left).performClick();
        CheckLogisticsActivity check = openStarted(tab, CheckLogisticsActivity.class);
        waitFor(() -> text(check, R.id.logistics_tracking_no).equals("快递单号：SF1001"));
        assertEquals("快递公司：顺丰速运", text(check, R.id.logistics_express));
    }

    @Test
    public void detailShowsTheRowsOrder() {
        JsonObject offer = order(newMember(), "recycle", "toConfirm");
        MainActivity tab = openOrdersTab().get();
        // Tapping the order block opens the detail, which shows the raw status value.
        row(tab, offer).findViewById(R.id.ll_recycle_order).performClick();
        OrderDetailActivity detail = openStarted(tab, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.order_detail_status).equals("订单状态：toConfirm"));
        assertEquals("订单号：" + id(offer), text(detail, R.id.order_detail_id));
        assertEquals("测试手机  ¥100.00", text(detail, R.id.order_detail_goods));
        assertEquals("共1件商品  合计：¥100.00", text(detail, R.id.order_detail_total));
    }

    @Test
    public void reviewNeedsText() {
        JsonObject done = order(newMember(), "rent", "succeed");
        MainActivity tab = openOrdersTab().get();
        row(tab, done).findViewById(R.id.tv_button_right).performClick();
        ToCommentNewActivity review = openStarted(tab, ToCommentNewActivity.class);
        // An empty review stops at a toast; once text is typed the screen submits and finishes.
        submit(review);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        type(review, R.id.comment_content, "很好用");
        submit(review);
        waitFor(review::isFinishing);
        // The test asserts that the item's isReview stays false after the review is sent.
        assertFalse(done.getAsJsonArray("list").get(0).getAsJsonObject().get("isReview").getAsBoolean());
    }

    /**
     * Fills all five fields of a return; leaving the bank fields empty makes the form refuse with
     * 请填写完整信息.
     */
    private static void fillReturn(Activity form) {
        type(form, R.id.et_express, "顺丰速运");
        type(form, R.id.et_tracking_no, "SF2002");
        type(form, R.id.et_bank_name, "测试银行");
        type(form, R.id.et_card_id, "6222000011112222");
        type(form, R.id.et_card_name, "张三");
    }

    @Test
    public void rentPhoneGoesBackWithTheWholeFormFromRentingOrExpired() {
        String member = newMember();
        JsonObject renting = order(member, "rent", "renting");
        JsonObject expired = order(member, "rent", "expired");
        MainActivity tab = openOrdersTab().get();

        row(tab, renting).findViewById(R.id.tv_button_left).performClick();
        WithoutDetail endRent = openStarted(tab, WithoutDetail.class);
        type(endRent, R.id.et_express, "顺丰速运");
        type(endRent, R.id.et_tracking_no, "SF2002");
        submit(endRent);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        fillReturn(endRent);
        submit(endRent);
        waitFor(endRent::isFinishing);
        assertEquals("platformToReceive", status(renting));
        assertEquals("SF2002", renting.get("trackingNo").getAsString());

        // For an expired order the right button opens the send-back screen; the same full form
        // moves it to platformToReceive.
        row(tab, expired).findViewById(R.id.tv_button_right).performClick();
        ReturnGoodsActivity sendBack = openStarted(tab, ReturnGoodsActivity.class);
        fillReturn(sendBack);
        submit(sendBack);
        waitFor(sendBack::isFinishing);
        assertEquals("platformToReceive", status(expired));
    }
}
