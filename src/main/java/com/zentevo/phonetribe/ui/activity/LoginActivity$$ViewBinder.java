package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = (TextView) finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view = (View) finder.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw'");
        target.tvForgetPsw = (TextView) finder.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = (View) finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
        target.etLoginPhone = (EditText) finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_login_psw, "field 'etLoginPsw'");
        target.etLoginPsw = (EditText) finder.castView(view, R.id.et_login_psw, "field 'etLoginPsw'");
        view = (View) finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivQQLogin'");
        target.ivQQLogin = (ImageView) finder.castView(view, R.id.iv_qq_login, "field 'ivQQLogin'");
        view = (View) finder.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWeChatLogin'");
        target.ivWeChatLogin = (ImageView) finder.castView(view, R.id.iv_wechat_login, "field 'ivWeChatLogin'");
        view = (View) finder.findRequiredView(source, R.id.view_line1, "field 'viewPhoneLine'");
        target.viewPhoneLine = view;
        view = (View) finder.findRequiredView(source, R.id.view_line2, "field 'viewPswLine'");
        target.viewPswLine = view;
    }

    @Override
    public void unbind(T target) {
        target.tvRegister = null;
        target.tvForgetPsw = null;
        target.tvLogin = null;
        target.etLoginPhone = null;
        target.etLoginPsw = null;
        target.ivQQLogin = null;
        target.ivWeChatLogin = null;
        target.viewPhoneLine = null;
        target.viewPswLine = null;
    }
}
