/*
 * Runs the phone-number sign-up screen: the user asks for a verification code, fills in code,
 * nickname and password twice, and submits. Each click validates the inputs, records in request
 * which presenter call is pending, and makes that call. setData decodes each base64 reply to UTF-8
 * JSON and picks its parser from request. A successful registration saves the phone and password
 * and immediately logs in with them. A successful login saves the user's id, nickname and email,
 * marks the user logged in, and closes this screen and the login screen.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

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
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.MyTools;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.utils.TimeCountUtil;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * 注册
 *
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener,BaseView {

    /**
     * Filled in by ButterKnife.bind in onCreate. These fields are package-visible so the binder
     * can assign them directly.
     */
    @Bind(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_tel_no)
    EditText etTelNo;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.et_nick_name)
    EditText etNickName;
    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_psw_confirm)
    EditText etPswConfirm;
    /**
     * Underlines for the five inputs, in form order; setLineColor darkens the one whose input was
     * last touched.
     */
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.view_line3)
    View viewLine3;
    @Bind(R.id.view_line4)
    View viewLine4;
    @Bind(R.id.view_line5)
    View viewLine5;

    /**
     * Snapshots of the input texts, taken on each click. setData reads telNo and psw again after
     * registration succeeds, both to log in and to save them.
     */
    private String telNo,verifyCode,nickName,psw,pswConfirm;
    /**
     * Recreated on every verification-code click, but started only when the phone number passes
     * MyTools.isMobileNO.
     */
    private TimeCountUtil timeCountUtil;
    private AccountPresenter mPresenter;
    /**
     * Must be set before each presenter call, because setData decides how to parse a reply from
     * this value alone.
     */
    private int request;//当前请求类型：0发送验证码，1注册，2登录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it. Binding must come
        // before initEvent and setListener, which use the bound fields.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        setBaseBack(R.mipmap.icon_back);
        setTopTitle(R.string.title_register);

        initEvent();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the TCAgent page span; onPause ends it under the same page name, so the two
        // strings must match.
        TCAgent.onPageStart(this, "注册");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "注册");
    }

    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化操作
     */

    private void initEvent(){

        //输入框密文形式
        etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPswConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The presenter receives this activity as its BaseView. onClick calls it, so initEvent
        // must run before any click can arrive.
        mPresenter = new AccountPresenterImpl(this);

    }

    /**
     * 设置点击监听事件
     */

    private void setListener() {
        // Both clicks go to onClick, which tells them apart by view id.
        tvSendVerifyCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // Each touch listener highlights its own underline and returns false. The event is
        // therefore not consumed, and the EditText still takes focus and places the cursor.
        etTelNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                setLineColor(1);
                return false;
            }
        });

        etVerifyCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setLineColor(2);
                return false;
            }
        });

        etNickName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                setLineColor(3);
                return false;
            }
        });

        etPsw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                setLineColor(4);
                return false;
            }
        });

        etPswConfirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                setLineColor(5);
                return false;
            }
        });
    }

    /**
     * 设置每条线的颜色
     * @param num 需要高亮的线的序号
     */
    private void setLineColor(int num) {
        viewLine1.setBackgroundColor(getResources().getColor(R.color.color_999999));
        viewLine2.setBackgroundColor(getResources().getColor(R.color.color_999999));
        viewLine3.setBackgroundColor(getResources().getColor(R.color.color_999999));
        viewLine4.setBackgroundColor(getResources().getColor(R.color.color_999999));
        viewLine5.setBackgroundColor(getResources().getColor(R.color.color_999999));

        switch (num){
            case 1:
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_333333));
                break;
            case 2:
                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_333333));
                break;
            case 3:
                viewLine3.setBackgroundColor(getResources().getColor(R.color.color_333333));
                break;
            case 4:
                viewLine4.setBackgroundColor(getResources().getColor(R.color.color_333333));
                break;
            case 5:
                viewLine5.setBackgroundColor(getResources().getColor(R.color.color_333333));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The countdown helper is built before the number check. Its start and the sendCode
            // call happen only for a number that MyTools.isMobileNO accepts; otherwise a toast
            // asks for a correct number and nothing is sent.
            case R.id.tv_send_verify_code:
                request = 0;
                timeCountUtil = new TimeCountUtil(this, 60000, 1000, tvSendVerifyCode);
                telNo = etTelNo.getText().toString();
                if (MyTools.isMobileNO(telNo)) {//判断手机号是否符合规则
                    timeCountUtil.start();
                    mPresenter.sendCode(11011,telNo,1);
                } else {
                    Toast.makeText(getApplicationContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.tv_register:
                request = 1;
                verifyCode = etVerifyCode.getText().toString();
                psw = etPsw.getText().toString();
                nickName = etNickName.getText().toString();
                pswConfirm = etPswConfirm.getText().toString();
                telNo = etTelNo.getText().toString();
                // Checks run in this order and only the first failure is shown: phone number, a
                // non-blank code of exactly four characters, non-blank password, non-blank
                // confirmation, password of at least six characters, then matching passwords. For
                // example, a valid number with code 1234 and password abc12 confirmed as abc12
                // stops at the length check.
                if (!MyTools.isMobileNO(telNo)){
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(verifyCode.trim()) || verifyCode.length() != 4){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(psw.trim())){
                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(pswConfirm.trim())){
                    Toast.makeText(this,"请确认密码",Toast.LENGTH_SHORT).show();
                    
                }else if (psw.length() < 6){
                    Toast.makeText(this,"密码长度6-16位",Toast.LENGTH_SHORT).show();

                }else if (!psw.equals(pswConfirm)){
                    Toast.makeText(this,"确认密码不正确",Toast.LENGTH_SHORT).show();

                }else {
                    // The wait dialog shown here is dismissed in setData when the reply arrives,
                    // in either the register or the login branch.
                    Dialogs.shows(this,"请稍等...");
                    mPresenter.register(11011,telNo,psw,nickName,verifyCode);
                }
                break;
        }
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
        // A null json skips all handling.
        if (json != null) {
            try {
                // If decoding throws IOException, the stack trace is printed and json keeps its
                // undecoded text, which Gson then parses as it stands.
                BASE64Decoder decoder = new BASE64Decoder();
                byte[] b = decoder.decodeBuffer(json);
                json = new String(b, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("RegisterActivity", "DBG________json=" + json);

            // Reply to the code request: state 0 means the code was sent, any other state shows
            // the server's message, and a null parse result shows a generic server-data error
            // toast.
            if (request == 0) {
                SetTypeNullDataNewEntity setTypeNullDataNewEntity = new SetTypeNullDataNewEntity();
                Gson gson = new Gson();
                setTypeNullDataNewEntity = gson.fromJson(json, SetTypeNullDataNewEntity.class);
                if (setTypeNullDataNewEntity != null) {
                    if (setTypeNullDataNewEntity.getState() == 0){
                        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, setTypeNullDataNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }else if (request == 1){//注册
                // The dialog is dismissed before the result is checked, so it closes on success,
                // on failure and on a bad reply. On success, the login that follows runs without
                // it.
                Dialogs.dismis();
                LoginNewEntity entity = new LoginNewEntity();
                Gson gson = new Gson();
                entity = gson.fromJson(json, LoginNewEntity.class);
                // Requires both a parsed entity and a non-null result list; after that, state 0
                // means the account was created.
                if (entity != null && entity.getResult() != null){
                    if (entity.getState() == 0){
                        SPUtils.newInstance(getApplicationContext()).putUserPhone(telNo);
                        SPUtils.newInstance(getApplicationContext()).putUserPass(psw);
                        //登录
                        request = 2;
                        // request was switched to 2 just before this call, so the next setData
                        // call takes the login branch.
                        mPresenter.Login(11011,telNo,psw);
                    }else {
                        Toast.makeText(this,entity.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }else if (request == 2){//登录
                Dialogs.dismis();
                LoginNewEntity entity = new LoginNewEntity();
                Gson gson = new Gson();
                entity = gson.fromJson(json, LoginNewEntity.class);
                // Login success requires at least one result entry; only the first entry's userId,
                // nickName and email are saved.
                if (entity != null && entity.getResult() != null && entity.getResult().size() > 0){
                    if (entity.getState() == 0){
                        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
                        SPUtils.newInstance(getApplicationContext()).putIsLogin(true);
                        SPUtils.newInstance(getApplicationContext()).putUserId(entity.getResult().get(0).getUserId());
                        SPUtils.newInstance(getApplicationContext()).putUserNickName(entity.getResult().get(0).getNickName());
                        SPUtils.newInstance(getApplicationContext()).putUserEmail(entity.getResult().get(0).getEmail());
                        // finish closes this screen. LoginActivity.activity, a static reference
                        // that may be null, is also finished when it is set.
                        finish();
                        if (LoginActivity.activity != null){
                            LoginActivity.activity.finish();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), entity.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(getApplicationContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
