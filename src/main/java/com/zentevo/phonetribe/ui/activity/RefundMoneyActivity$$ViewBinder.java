/*
 * Looks up the seven annotated views of a RefundMoneyActivity by resource id and assigns them to
 * its fields, then clears those same fields on unbind so the activity stops holding them.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

/**
 * T is bounded by RefundMoneyActivity, so this binder also serves any subclass, since it writes
 * the target's fields directly.
 */
public class RefundMoneyActivity$$ViewBinder<T extends RefundMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each view is found first, then cast to the field's
    // declared type.
    View view;
    // This is a required lookup, so if the id is absent from the source, the quoted field
    // description names the binding in the error that is raised.
    view = finder.findRequiredView(source, R.id.refund_service, "field 'service'");
    target.service = finder.castView(view, R.id.refund_service, "field 'service'");
    view = finder.findRequiredView(source, R.id.sp_refund_reason, "field 'spRefundReason'");
    target.spRefundReason = finder.castView(view, R.id.sp_refund_reason, "field 'spRefundReason'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.pictureGridview, "field 'pictureGridview'");
    target.pictureGridview = finder.castView(view, R.id.pictureGridview, "field 'pictureGridview'");
    view = finder.findRequiredView(source, R.id.refund_what_service, "field 'whatService'");
    target.whatService = finder.castView(view, R.id.refund_what_service, "field 'whatService'");
    view = finder.findRequiredView(source, R.id.refund_what_service_note, "field 'serviceNote'");
    target.serviceNote = finder.castView(view, R.id.refund_what_service_note, "field 'serviceNote'");
    view = finder.findRequiredView(source, R.id.instruction_et, "field 'etInstruction'");
    target.etInstruction = finder.castView(view, R.id.instruction_et, "field 'etInstruction'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls exactly the fields that bind assigned, in the same order, so no view reference
    // is kept once binding ends.
    target.service = null;
    target.spRefundReason = null;
    target.btSubmit = null;
    target.pictureGridview = null;
    target.whatService = null;
    target.serviceNote = null;
    target.etInstruction = null;
  }
}
