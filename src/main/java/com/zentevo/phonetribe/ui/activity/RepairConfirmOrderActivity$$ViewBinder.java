/*
 * Fills the seven view fields of RepairConfirmOrderActivity from the inflated layout and later
 * clears them. bind looks up each view by resource id in source and casts it to the field's
 * declared type. A layout that lacks an id, or holds a view of another type, therefore fails at
 * bind time, and ButterKnife puts the quoted field description in its error message. unbind sets
 * the same seven fields to null, so the activity holds no view references after that call.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.widgets.NoScrollGridView;

public class RepairConfirmOrderActivity$$ViewBinder<T extends RepairConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_repair_gridview, "field 'gvPhoneType'");
    target.gvPhoneType = finder.castView(view, R.id.item_repair_gridview, "field 'gvPhoneType'");
    view = finder.findRequiredView(source, R.id.repair_content_gridview, "field 'gvRepairContent'");
    target.gvRepairContent = finder.castView(view, R.id.repair_content_gridview, "field 'gvRepairContent'");
    view = finder.findRequiredView(source, R.id.et_break_detail, "field 'etBreakDetail'");
    target.etBreakDetail = finder.castView(view, R.id.et_break_detail, "field 'etBreakDetail'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.confirm_order_total, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.confirm_order_total, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.content_confirm_order_makSure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.content_confirm_order_makSure, "field 'tvSure'");
  }

  @Override public void unbind(T target) {
    target.gvPhoneType = null;
    target.gvRepairContent = null;
    target.etBreakDetail = null;
    target.etName = null;
    target.etTel = null;
    target.tvTotalPrice = null;
    target.tvSure = null;
  }
}
