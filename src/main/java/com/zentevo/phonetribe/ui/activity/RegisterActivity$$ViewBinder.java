/*
 * Connects the registration screen's twelve fields to views in its layout. bind looks up each view
 * by resource id in the given source, casts it to the field's type where needed, and stores it on
 * the target activity. unbind clears the same fields.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

/**
 * T is the register activity or a subclass. The fields must stay non-private so they can be
 * assigned here directly.
 */
public class RegisterActivity$$ViewBinder<T extends com.zentevo.phonetribe.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source, so
   * the layout must contain every id listed. castView then checks the found view against the
   * field's declared type, TextView or EditText.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for each lookup before the result is copied to the target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'");
    target.tvSendVerifyCode = finder.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.et_tel_no, "field 'etTelNo'");
    target.etTelNo = finder.castView(view, R.id.et_tel_no, "field 'etTelNo'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_confirm, "field 'etPswConfirm'");
    target.etPswConfirm = finder.castView(view, R.id.et_psw_confirm, "field 'etPswConfirm'");
    // The five divider lines are plain View fields, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine3 = view;
    view = finder.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
    target.viewLine4 = view;
    view = finder.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
    target.viewLine5 = view;
  }

  /**
   * Drops every reference that bind set, so the target no longer holds the views. This list must
   * be kept in step with bind whenever a binding is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.tvSendVerifyCode = null;
    target.tvRegister = null;
    target.etTelNo = null;
    target.etVerifyCode = null;
    target.etNickName = null;
    target.etPsw = null;
    target.etPswConfirm = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.viewLine5 = null;
  }
}
