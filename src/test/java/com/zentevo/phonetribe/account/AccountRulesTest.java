/*
 * Checks the refusal paths behind the account jobs, plus the shared network and title-bar
 * behaviour, each test driving a screen and waiting for the toast that names the outcome. Tests
 * change the server's behaviour through answer, and ServerTest restores the server's own handlers
 * after each test, so a replaced handler does not carry over. A wrong SMS code is made by adding
 * one to the logged code modulo 10000 and padding it to four digits, so it always differs from the
 * real one.
 */
package com.zentevo.phonetribe.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.AboutSJBLActivity;
import com.zentevo.phonetribe.ui.activity.ForgetPasswordSendCodeActivity;
import com.zentevo.phonetribe.ui.activity.InfoDetailActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.RegisterActivity;
import com.zentevo.phonetribe.ui.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ApiServer;

/**
 * The rules the account jobs rest on: login's input checks and the server's refusals (wrong or
 * missing SMS code, taken or unknown phone, a reset without a checked code); and those of the
 * network and the base screen that every job rests on.
 */
public class AccountRulesTest extends AccountTest {

    @Test
    public void loginChecksEachInputBeforeAskingTheServer() {
        // A ten-digit phone fails the phone check first; later steps fix the phone and try an
        // empty password, then five characters, below the six-character minimum.
        LoginActivity a = login("1380000000", "123456");
        waitForToast("请输入正确手机号");
        type(a, R.id.et_login_phone, "13800000001");
        type(a, R.id.et_login_psw, "");
        a.findViewById(R.id.tv_login).performClick();
        waitForToast("密码不能为空");
        type(a, R.id.et_login_psw, "12345");
        a.findViewById(R.id.tv_login).performClick();
        waitForToast("密码长度6-16位");
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerRefusesAWrongCodeAndATakenPhone() {
        String phone = freshPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_tel_no, phone);
        a.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("验证码发送成功");
        // For example, a logged 0420 becomes 0421, and 9999 wraps to 0000.
        type(a, R.id.et_verify_code, String.format("%04d", (Integer.parseInt(smsCode(phone)) + 1) % 10000));
        type(a, R.id.et_psw, "abc123");
        type(a, R.id.et_psw_confirm, "abc123");
        a.findViewById(R.id.tv_register).performClick();
        waitForToast("验证码错误");
        // A refused registration leaves no user for the phone on the server.
        assertFalse(server.users.containsKey(phone));
        assertFalse(a.isFinishing());

        RegisterActivity taken = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The login tests sign in with this phone, so the server already holds it and refuses to
        // send a code.
        type(taken, R.id.et_tel_no, "13800000001");
        taken.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("该手机号已注册");
    }

    @Test
    public void passwordResetNeedsTheRightCodeForAKnownPhone() {
        String phone = addUser().get("mobile").getAsString();
        // The reset screen is opened directly, with no code checked for the phone, so the server
        // refuses the new password.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent().putExtra("arg", phone));
        type(reset, R.id.et_psw, "new456");
        type(reset, R.id.et_psw_confirm, "new456");
        reset.findViewById(R.id.tv_sure).performClick();
        waitForToast("请先验证手机号");

        ForgetPasswordSendCodeActivity forget = Robolectric.buildActivity(ForgetPasswordSendCodeActivity.class).setup().get();
        // A fresh phone is unknown to the server, so a reset code is refused.
        type(forget, R.id.et_tel_no, freshPhone());
        forget.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("该手机号未注册");
        type(forget, R.id.et_tel_no, phone);
        forget.findViewById(R.id.tv_send_verify_code).performClick();
        waitForToast("验证码发送成功");
        type(forget, R.id.et_verify_code, String.format("%04d", (Integer.parseInt(smsCode(phone)) + 1) % 10000));
        forget.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");
        // After the wrong code, no screen is started and the password is still the one addUser
        // set.
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertEquals("123456", server.users.get(phone).get("password").getAsString());
    }

    @Test
    public void loginTakesASuccessWithoutItsUserAsBadData() {
        // Login is answered with a success around an empty JSON array, so the reply carries no
        // user and the screen must stay open.
        answer("account/login", form -> ApiServer.ok(new JsonArray()));
        LoginActivity a = login("13800000001", "123456");
        waitForToast("服务器返回数据异常");
        assertFalse(a.isFinishing());
    }

    @Test
    public void anHttpErrorReachesTheScreen() {
        // The handler throws, so the request fails and the detail screen must show its
        // network-failure toast.
        answer("content/getArticleDetail", form -> {
            throw new IllegalStateException("down");
        });
        open(InfoDetailActivity.class, new Intent().putExtra("ArticleId", "a1"));
        waitForToast("加载失败,请检查你的网络!");
    }

    @Test
    public void theTitleBarsDownArrowCallsItsListener() {
        AboutSJBLActivity a = Robolectric.buildActivity(AboutSJBLActivity.class).setup().get();
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] down = {false};
        a.setOnDownListener(() -> down[0] = true);
        // The down arrow is shown first so it can be clicked.
        a.isShowDownMsg(true);
        a.findViewById(R.id.base_down_msg).performClick();
        assertTrue(down[0]);
    }
}
