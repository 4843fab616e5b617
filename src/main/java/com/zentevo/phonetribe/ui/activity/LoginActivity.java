/*
 * Drives the phone-number login screen. It checks the typed phone number and password, stores
 * them, and asks an AccountPresenter to log in. setData handles the reply: it base64-decodes it,
 * parses it with Gson and, on success, sets a push alias, saves the user details and closes the
 * screen. Views are injected by ButterKnife in onCreate before the presenter is built and the
 * listeners are attached. A public static field holds the most recently resumed instance, and a
 * LoginApi-based third-party flow is defined alongside, with ThirdLoginSuccess closing the screen.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.LoginNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.sharesdklogin.LoginApi;
import com.zentevo.phonetribe.sharesdklogin.OnLoginListener;
import com.zentevo.phonetribe.sharesdklogin.UserInfo;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.MyTools;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, BaseView,
        LoginApi.ThirdLoginSuccessListener {

    @Bind(R.id.tv_register)
    TextView tvRegister;            // 注册
    @Bind(R.id.tv_forget_psw)
    TextView tvForgetPsw;           // 忘记密码
    @Bind(R.id.tv_login)
    TextView tvLogin;               // 登录
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;          // 手机号码
    @Bind(R.id.et_login_psw)
    EditText etLoginPsw;            // 登录密码
    @Bind(R.id.iv_qq_login)
    ImageView ivQQLogin;            // QQ登录
    @Bind(R.id.iv_wechat_login)
    ImageView ivWeChatLogin;        // 微信登录
    @Bind(R.id.view_line1)
    View viewPhoneLine;
    @Bind(R.id.view_line2)
    View viewPswLine;

    /**
     * Created in initEvent with this activity passed in; setListener runs after it, so no click
     * can reach onClick before the presenter exists.
     */
    private AccountPresenter mPresenter;

    /**
     * Set from the first result entry on a successful login and used both as the push alias and as
     * the stored user id.
     */
    private String userId;

    /**
     * Points at whichever instance was resumed last; onDestroy clears it only while it still
     * points at the instance being destroyed.
     */
    public static Activity activity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initEvent and setListener touch them, or those calls would
        // hit null fields.
        ButterKnife.bind(this);
        isShowBack(false);// 不显示返回键
        isShowLine(false);
        isShowRightClose(true);
        initEvent();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginActivity.activity = this;
        // Paired with onPageEnd in onPause, so analytics time for this page covers only the time
        // the screen is in the foreground.
        TCAgent.onPageStart(this, "登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "登录");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the reference in its own onResume; this check
        // keeps that reference from being wiped.
        if (LoginActivity.activity == this) {
            LoginActivity.activity = null;
        }

    }

    private void initEvent() {
        // Masks the typed password characters.
        etLoginPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPresenter = new AccountPresenterImpl(this);
    }

    private void setListener() {
        tvRegister.setOnClickListener(this);
        tvForgetPsw.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivQQLogin.setOnClickListener(this);
        ivWeChatLogin.setOnClickListener(this);

        // Touching a field darkens its own underline and lightens the other one. Returning false
        // leaves the touch to the EditText, so focus and cursor placement still work.
        etLoginPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_333333));
                viewPswLine.setBackgroundColor(getResources().getColor(R.color.color_999999));
                return false;
            }
        });

        etLoginPsw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewPswLine.setBackgroundColor(getResources().getColor(R.color.color_333333));
                viewPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_999999));
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_register:  // 注册
                Intent toRegisterIntent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(toRegisterIntent);
                break;

            case R.id.tv_forget_psw:    // 忘记密码
                Intent toForgetPassIntent = new Intent(getApplicationContext(), ForgetPasswordSendCodeActivity.class);
                startActivity(toForgetPassIntent);
                break;

            case R.id.tv_login: // 登录
                String mobiles = etLoginPhone.getText().toString();
                String passWord = etLoginPsw.getText().toString();
                // Checks run in order: phone format, then empty password, then length. The first
                // failure shows a toast and returns, so no request is sent.
                if (!MyTools.isMobileNO(mobiles)) {
                    // 手机号码不正确
                    Toast.makeText(getApplicationContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(passWord)) {
                    // 密码为空
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Worked case: a five-character password fails here and a six-character one
                // passes. The progress dialog shown next is closed in setData.
                if (passWord.length() >= 6) {
                    Dialogs.shows(this, "正在登陆");
                    // Phone and password are saved before the request is sent, so they are stored
                    // whatever the reply turns out to be.
                    SPUtils.newInstance(getApplicationContext()).putUserPhone(mobiles);
                    SPUtils.newInstance(getApplicationContext()).putUserPass(passWord);
                    mPresenter.Login(11011, mobiles, passWord);
                } else {
                    Toast.makeText(getApplicationContext(), "密码长度6-16位", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            case R.id.iv_qq_login:  // QQ登录
                // Both social-login buttons only show a toast.
                Toast.makeText(getApplicationContext(), "开发中...", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_wechat_login:  // 微信登录
                Toast.makeText(getApplicationContext(), "开发中...", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    // 第三方登录授权功能：
    private void thirdPartyLogin(String platformName) {
        LoginApi api = new LoginApi(this, this);

        api.setPlatform(platformName);
        // The listener's return values steer LoginApi. onLogin returns true when the result map
        // has no "id" entry, and onRegister returns true only when user name, note and icon are
        // all non-empty.
        api.setOnLoginListener(new OnLoginListener() {

            public boolean onLogin(String platform, HashMap<String, Object> res) {
                // 返回true表示还不能登录
                if (res.get("id") == null) {
                    Toast.makeText(getApplicationContext(), "onLogin", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    Log.e("login", platform);
                    return false;
                }
            }

            public boolean onRegister(UserInfo info) {
                // 用户名、Note、头像都已填写时返回true
                boolean ret = false;
                // Fields are checked in the order name, note, icon. The first null or empty one
                // shows its toast and leaves ret false; for example, a filled name with an empty
                // note stops at the note.
                if (info.getUserName() == null || info.getUserName().equals("")) {
                    ret = false;
                    Toast.makeText(LoginActivity.this, "请填写的用户名", Toast.LENGTH_SHORT).show();
                } else if (info.getUserNote() == null || info.getUserNote().equals("")) {
                    ret = false;
                    Toast.makeText(LoginActivity.this, "请填写的Note", Toast.LENGTH_SHORT).show();
                } else if (info.getUserIcon() == null || info.getUserIcon().equals("")) {

                    ret = false;
                    Toast.makeText(LoginActivity.this, "请先上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    ret = true;
                    Toast.makeText(getApplicationContext(), "Register", Toast.LENGTH_SHORT).show();
                }
                return ret;
            }
        });

        api.login(this);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void setData(String json) {
        // Closes the progress dialog opened in onClick before anything else, so it is dismissed
        // even when the reply is null, fails to decode or is rejected.
        Dialogs.dismis();

        if (null != json) {
            try {
                // The reply is base64 text, decoded to bytes and read as UTF-8 before parsing. A
                // decode failure prints the stack trace and returns without a toast.
                BASE64Decoder decoder = new BASE64Decoder();
                byte[] d = decoder.decodeBuffer(json);
                json = new String(d, "utf-8");
                Log.e("LoginActivity", " DBG__________ json=" + json);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            LoginNewEntity loginNewEntity = new LoginNewEntity();

            loginNewEntity = new Gson().fromJson(json, LoginNewEntity.class);

            // Rejects a missing entity or result list, or a success state with an empty list,
            // because the success branch reads entry 0. For example, state 0 with an empty list
            // shows the data-error toast, while state 1 with an empty list falls through to the
            // server's message.
            if (loginNewEntity == null || loginNewEntity.getResult() == null || (loginNewEntity.getState() == 0 && loginNewEntity.getResult().size() < 1)) {
                Toast.makeText(getApplicationContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                return;
            }

            // State 0 is the success path; any other state shows the message from the reply and
            // keeps the screen open.
            if (loginNewEntity.getState() == 0) {
                userId = loginNewEntity.getResult().get(0).getUserId();
                Toast.makeText(getApplicationContext(), "登陆成功", Toast.LENGTH_SHORT).show();
                // Registers the user id as the push alias; the callback only logs when the
                // response code is 0.
                JPushInterface.setAlias(LoginActivity.this, userId, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        if (responseCode == 0) {
                            Log.e("LoginActivity", " DBG__________ setAlias=" + alias);
                        }
                    }
                });
                // Flags Fragment_Order through setIsFrist, then stores the login flag and the id,
                // nickname and email from entry 0 before finish closes the screen.
                Fragment_Order.setIsFrist(true);
                SPUtils.newInstance(getApplicationContext()).putIsLogin(true);
                SPUtils.newInstance(getApplicationContext()).putUserId(userId);
                SPUtils.newInstance(getApplicationContext()).putUserNickName(loginNewEntity.getResult().get(0).getNickName());
                SPUtils.newInstance(getApplicationContext()).putUserEmail(loginNewEntity.getResult().get(0).getEmail());
                finish();
            } else {
                Dialogs.dismis();
                Toast.makeText(getApplicationContext(), loginNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void ThirdLoginSuccess() {
        finish();
    }
}
