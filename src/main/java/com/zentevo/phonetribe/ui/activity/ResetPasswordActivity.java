/*
 * Lets the user set a new password for the phone number passed in the arg extra, then opens the
 * login screen on success. onCreate binds the views, sets the back icon and title, and calls
 * initEvent, which creates an AccountPresenterImpl with this activity as its BaseView and masks
 * both fields; setListener then hooks up the confirm text. onClick validates the two entries and
 * submits changePwd. setData dismisses the wait dialog, decodes the Base64 reply into
 * LoginNewEntity, and either starts LoginActivity or toasts the server message. onResume and
 * onPause report the page start and end to TCAgent under the same page name.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.LoginNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements BaseView, View.OnClickListener {
    /**
     * Values read fresh from the two fields on each click.
     */
    private String passWord;
    private String confirmPass;

    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_psw_confirm)
    EditText etPswConfrim;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    private AccountPresenter mPresenter;
    /**
     * Phone number from the arg extra; a missing extra leaves it null, and it is still passed to
     * changePwd.
     */
    private String telNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle(R.string.edit_pws);
        initEvent();
        setListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause passes the same page name to the matching onPageEnd call.
        TCAgent.onPageStart(this, "找回密码-修改密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "找回密码-修改密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
    }

    private void initEvent() {
        mPresenter = new AccountPresenterImpl(this);
        if (getIntent() != null) {
            telNo = getIntent().getStringExtra("arg");
        }
        // Both fields mask their input as password characters.
        etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPswConfrim.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Touching a field darkens its own line view and lightens the other one; returning false
        // leaves the touch to the EditText, so its normal focus and cursor handling still run.
        etPsw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_333333));
                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_999999));
                return false;
            }
        });
        etPswConfrim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_333333));
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_999999));
                return false;
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String json) {
        // Dismisses the dialog shown by onClick before the reply is checked, even when json is
        // null.
        Dialogs.dismis();
        if (json != null) {
            try {
                // A decode failure leaves json as the raw reply for Gson to parse.
                byte[] d = new BASE64Decoder().decodeBuffer(json);
                json = new String(d, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("ResetPasswordActivity", "TXJ___JOSN=" + json);
            LoginNewEntity loginNewEntity = new LoginNewEntity();
            loginNewEntity = new Gson().fromJson(json, LoginNewEntity.class);
            if (loginNewEntity != null) {
                // State 0 means success, which shows a toast and starts LoginActivity; any other
                // state toasts the server's message.
                if (loginNewEntity.getState() == 0) {
                    Toast.makeText(getApplicationContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), loginNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getApplicationContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The checks run in order and only the first failure is toasted: empty password, empty
        // confirmation, password under 6 characters, then mismatch. Emptiness uses trimmed text
        // but length and equality use the raw text, e.g. "  abc  " is 7 characters and passes the
        // length check.
        passWord = etPsw.getText().toString();
        confirmPass = etPswConfrim.getText().toString();
        if (TextUtils.isEmpty(passWord.trim())) {
            Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(confirmPass.trim())) {
            Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
        } else if (passWord.length() < 6) {
            Toast.makeText(getApplicationContext(), "密码长度6-16位", Toast.LENGTH_SHORT).show();
        } else if (!passWord.equals(confirmPass)) {
            Toast.makeText(getApplicationContext(), "确认密码不正确", Toast.LENGTH_SHORT).show();
        } else {
            Dialogs.shows(this, "请稍后...");
            // Shows the wait dialog, then submits the new password for telNo with the argument
            // 11011.
            mPresenter.changePwd(11011, telNo, passWord);
        }
    }
}
