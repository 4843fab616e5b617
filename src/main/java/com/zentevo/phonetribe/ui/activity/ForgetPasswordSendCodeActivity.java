/*
 * Both buttons share one click handler. It first checks the typed phone with MyTools.isMobileNO,
 * then either asks for a code or, once a code is filled in, asks the server to check it. The field
 * request records which of the two calls was made last. setData reads it to decide whether a
 * success only confirms a sent code or leads on to the reset screen. telNo is captured on every
 * click, so the number handed on is the one checked together with the code.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.MyTools;
import com.zentevo.phonetribe.utils.TimeCountUtil;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 忘记密码: sends the find-back code to the phone (sendBackCode), has the server check the code
 * typed in (authCodeRetrive), then opens ResetPasswordActivity with the phone under "arg".
 */
public class ForgetPasswordSendCodeActivity extends BaseActivity implements View.OnClickListener, BaseView {
    private EditText etTelNo;
    private EditText etVerifyCode;
    private TextView tvSendVerifyCode;
    private AccountPresenter mPresenter;
    private String telNo;
    private int request;//当前请求类型：0发送验证码，1校验验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_send_code);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("找回密码");
        etTelNo = (EditText) findViewById(R.id.et_tel_no);
        etVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        tvSendVerifyCode = (TextView) findViewById(R.id.tv_send_verify_code);
        tvSendVerifyCode.setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        mPresenter = new AccountPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        // Read on each click so both buttons validate the current text; telNo keeps this value for
        // setData to pass on.
        telNo = etTelNo.getText().toString();
        if (!MyTools.isMobileNO(telNo)) {
            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.tv_send_verify_code) {
            request = 0;
            // TimeCountUtil gets 60000 ms and 1000 ms steps and the send button; it is started
            // before the request is made, and the phone is then passed twice as given.
            new TimeCountUtil(this, 60000, 1000, tvSendVerifyCode).start();
            mPresenter.sendBackCode(11011, telNo, telNo);
        } else if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            request = 1;
            Dialogs.shows(this, "请稍后...");
            // The waiting dialog opened here is closed by Dialogs.dismis in either showError or
            // setData.
            mPresenter.authCodeRetrive(telNo, etVerifyCode.getText().toString().trim());
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        Dialogs.dismis();
    }

    @Override
    public void setData(String json) {
        // Closed first so every answer, whatever its state, ends the waiting dialog.
        Dialogs.dismis();
        try {
            json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        SetTypeNullDataNewEntity entity = new Gson().fromJson(json, SetTypeNullDataNewEntity.class);
        // Gson can return null here, for example on empty text, so this is checked before reading
        // the state.
        if (entity == null) {
            Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
        } else if (entity.getState() != 0) {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (request == 0) {
            Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise the code was accepted; finish leaves ResetPasswordActivity on top with no
            // way back to this form.
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("arg", telNo);
            startActivity(intent);
            finish();
        }
    }
}
