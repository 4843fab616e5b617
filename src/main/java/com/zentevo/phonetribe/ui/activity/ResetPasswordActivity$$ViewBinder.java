/*
 * Binds the reset-password screen's views: bind looks up each required view by id in the source,
 * casts the two EditText fields and the TextView, and assigns the two line views without a cast;
 * unbind sets all five fields to null.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so binding fails if the layout lacks any of these ids.
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_confirm, "field 'etPswConfrim'");
    target.etPswConfrim = finder.castView(view, R.id.et_psw_confirm, "field 'etPswConfrim'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
  }

  @Override public void unbind(T target) {
    target.etPsw = null;
    target.etPswConfrim = null;
    target.tvSure = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
  }
}
