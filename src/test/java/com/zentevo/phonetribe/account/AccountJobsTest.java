/*
 * Drives each account job through real activities under Robolectric, with the test server
 * answering network calls, and asserts the intents started, toasts, preferences and server state
 * that result. Tests sign in either by writing the preferences through signIn or by submitting the
 * login screen. Flows spanning several screens chain started and open: the next intent an activity
 * started is checked, then launched as the next screen. JPushMyReceiver.image_Message is a static
 * flag that some tests set, so it is reset before each test.
 */
package com.zentevo.phonetribe.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.AboutSJBLActivity;
import com.zentevo.phonetribe.ui.activity.AccountListAcitity;
import com.zentevo.phonetribe.ui.activity.ForgetPasswordSendCodeActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.ui.activity.RegisterActivity;
import com.zentevo.phonetribe.ui.activity.ResetPasswordActivity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Mine;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, each through its screen with the stand-in answering: title bar, Mine tab, login,
 * register, forgotten password, about, account list.
 */
public class AccountJobsTest extends AccountTest {

    /**
     * Without this reset, a test that set the flag would leave red message icons for later tests
     * in the same JVM.
     */
    @Before
    public void clearRedDot() {
        JPushMyReceiver.image_Message = false;
    }

    private static SPUtils prefs() {
        return SPUtils.newInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the view's drawable was built from,
     * so icons can be compared with R ids.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void titleBarLeadsToLoginMessagesSearchAndBack() {
        ActivityController<AccountListAcitity> c = Robolectric.buildActivity(AccountListAcitity.class).setup();
        AccountListAcitity a = c.get();
        // Nobody is signed in yet, so the message button leads to login.
        a.findViewById(R.id.base_msg).performClick();
        started(a, LoginActivity.class);
        // Once the preferences say signed in, the same button opens the message centre with flag
        // true.
        signIn("1", "13800000001");
        a.findViewById(R.id.base_msg).performClick();
        assertTrue(started(a, MessageNewCenterActivity.class).getBooleanExtra("flag", false));
        a.findViewById(R.id.base_edit_search).performClick();
        // The test pins the WhatSearch extra this screen passes; -1 would mean the extra is
        // missing.
        assertEquals(6, started(a, MainSearchActivity.class).getIntExtra("WhatSearch", -1));
        JPushMyReceiver.image_Message = true;
        // The test expects the icon to change only after a resume, so the controller cycles pause
        // then resume.
        c.pause().resume();
        assertEquals(R.mipmap.mess_red, imageOf((ImageView) a.findViewById(R.id.img_msg)));
        a.findViewById(R.id.base_back).performClick();
        assertTrue(a.isFinishing());
    }

    private static ActivityController<MainActivity> mineTab() {
        // SelectIndex 4 is the extra these tests use to open MainActivity on the tab holding the
        // fragment_mine views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SelectIndex", 4);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void mineTabShowsTheSignedInUserOrLeadsToLogin() {
        ActivityController<MainActivity> c = mineTab();
        MainActivity a = c.get();
        TextView name = (TextView) a.findViewById(R.id.fragment_mine_name);
        // Signed out, the name shows the login prompt, and both the name and the account row lead
        // to login.
        assertEquals("登录/注册", name.getText().toString());
        name.performClick();
        started(a, LoginActivity.class);
        a.findViewById(R.id.fragment_mine_account).performClick();
        started(a, LoginActivity.class);

        signIn("1", "13800000001");
        prefs().putUserNickName("小明");
        // The nickname is written after the screen was built, so a resume is needed for the tab to
        // read it again.
        c.pause().resume();
        assertEquals("小明", name.getText().toString());
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.fragment_mine_phone)).getText().toString());
        a.findViewById(R.id.fragment_mine_toMessage).performClick();
        assertTrue(started(a, MessageNewCenterActivity.class).getBooleanExtra("flag", false));

        ImageView message = (ImageView) a.findViewById(R.id.fragment_mine_toMessage);
        assertEquals(R.drawable.message_white, imageOf(message));
        JPushMyReceiver.image_Message = true;
        // The static setter updates the icon at once, without a resume.
        Fragment_Mine.setMessage_image();
        assertEquals(R.drawable.message_red, imageOf(message));
    }

    @Test
    public void loginStoresTheUserSetsThePushAliasAndCloses() {
        // Relies on the server holding 13800000001 with password 123456, user id 1 and nickname
        // 小明.
        LoginActivity a = login("13800000001", "123456");
        // Finishing marks success; waitFor runs the main looper until the server's answer has been
        // handled.
        waitFor(a::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getIsLogin());
        assertEquals("1", prefs().getUserId());
        assertEquals("小明", prefs().getUserNickName());
        // The push alias is checked through the log line LoginActivity writes, which ends with the
        // user id.
        assertTrue(ShadowLog.getLogsForTag("LoginActivity").stream().anyMatch(l -> l.msg.endsWith("setAlias=1")));
    }

    @Test
    public void registerSendsTheCodeRegistersAndLogsIn() {
        // A phone no user has, so sending the code is not refused as taken.
        String phone = freshPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_tel_no, phone);
        a.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("验证码发送成功");
        // After a successful send, the button shows a countdown ending in the resend suffix.
        assertTrue(((TextView) a.findViewById(R.id.tv_send_verify_code)).getText().toString().endsWith("s重新验证"));
        // The code is read from what the server logged for this phone.
        type(a, R.id.et_verify_code, smsCode(phone));
        type(a, R.id.et_nick_name, "新人");
        type(a, R.id.et_psw, "abc123");
        type(a, R.id.et_psw_confirm, "abc123");
        a.findViewById(R.id.tv_register).performClick();
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getIsLogin());
        // Registering also signs in, storing the id the server gave the new user.
        assertEquals(server.users.get(phone).get("userId").getAsString(), prefs().getUserId());
        assertEquals("新人", prefs().getUserNickName());
    }

    @Test
    public void forgottenPasswordSetsANewOneAndTheOldOneNoLongerWorks() {
        // A new user with password 123456, so the old password can be tried after the reset.
        String phone = addUser().get("mobile").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_psw).performClick();
        ForgetPasswordSendCodeActivity forget = open(ForgetPasswordSendCodeActivity.class,
                started(login, ForgetPasswordSendCodeActivity.class));
        type(forget, R.id.et_tel_no, phone);
        forget.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("验证码发送成功");
        type(forget, R.id.et_verify_code, smsCode(phone));
        forget.findViewById(R.id.tv_next).performClick();
        waitFor(forget::isFinishing);
        Intent toReset = started(forget, ResetPasswordActivity.class);
        // The phone reaches the reset screen in the arg extra.
        assertEquals(phone, toReset.getStringExtra("arg"));

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, toReset);
        type(reset, R.id.et_psw, "new456");
        type(reset, R.id.et_psw_confirm, "new456");
        reset.findViewById(R.id.tv_sure).performClick();
        waitForToast("修改密码成功");
        // A successful reset sends the user back to login.
        started(reset, LoginActivity.class);

        // The old password is now refused: the screen stays open and nothing is signed in.
        LoginActivity old = login(phone, "123456");
        waitForToast("密码错误");
        assertFalse(old.isFinishing() || prefs().getIsLogin());
        LoginActivity again = login(phone, "new456");
        waitFor(again::isFinishing);
        assertEquals(server.users.get(phone).get("userId").getAsString(), prefs().getUserId());
    }

    @Test
    public void aboutShowsTheServersInfoAndTheVersion() {
        MainActivity main = mineTab().get();
        main.findViewById(R.id.fragment_mine_about).performClick();
        AboutSJBLActivity a = openStarted(main, AboutSJBLActivity.class);
        assertEquals("v1.0", ((TextView) a.findViewById(R.id.about_verSion)).getText().toString());
        TextView company = (TextView) a.findViewById(R.id.about_company);
        // The company text comes from a server answer after the screen opens, so the test waits
        // for it.
        waitFor(() -> company.getText().length() > 0);
    }

    @Test
    public void accountListShowsTheUsersEntries() {
        signIn("1", "13800000001");
        MainActivity main = mineTab().get();
        main.findViewById(R.id.fragment_mine_account).performClick();
        AccountListAcitity a = openStarted(main, AccountListAcitity.class);
        ListView list = (ListView) a.findViewById(R.id.account_list);
        waitFor(() -> list.getAdapter() != null);
        // The server holds two account entries for user 1; the first row shows its money with ¥
        // and two decimals.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("租赁押金", ((TextView) row.findViewById(R.id.account_item_title)).getText().toString());
        assertEquals("¥500.00", ((TextView) row.findViewById(R.id.account_item_money)).getText().toString());
    }
}
