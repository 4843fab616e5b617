/*
 * Copies nine views from a layout into the matching fields of a LoginActivity (or a subclass) in
 * bind, looking each up by its resource id, and sets the same fields back to null in unbind. bind
 * must run after the layout has been set, so that every id can be found.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view = finder.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw'");
        target.tvForgetPsw = finder.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
        target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
        view = finder.findRequiredView(source, R.id.et_login_psw, "field 'etLoginPsw'");
        target.etLoginPsw = finder.castView(view, R.id.et_login_psw, "field 'etLoginPsw'");
        view = finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivQQLogin'");
        target.ivQQLogin = finder.castView(view, R.id.iv_qq_login, "field 'ivQQLogin'");
        view = finder.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWeChatLogin'");
        target.ivWeChatLogin = finder.castView(view, R.id.iv_wechat_login, "field 'ivWeChatLogin'");
        // The two underline views are stored as plain View fields, so no cast step is needed for
        // them.
        view = finder.findRequiredView(source, R.id.view_line1, "field 'viewPhoneLine'");
        target.viewPhoneLine = view;
        view = finder.findRequiredView(source, R.id.view_line2, "field 'viewPswLine'");
        target.viewPswLine = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field means the activity no longer holds these views after
        // unbinding.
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
