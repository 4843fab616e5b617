/*
 * Fills tvReturnOrder and tvSaleAfter of SaleAfterFinishActivity by id lookup and cast, failing at
 * bind time if either view is missing or of another type. unbind clears both fields to null.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class SaleAfterFinishActivity$$ViewBinder<T extends SaleAfterFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_return_order, "field 'tvReturnOrder'");
    target.tvReturnOrder = finder.castView(view, R.id.tv_return_order, "field 'tvReturnOrder'");
    view = finder.findRequiredView(source, R.id.tv_check_sale_after, "field 'tvSaleAfter'");
    target.tvSaleAfter = finder.castView(view, R.id.tv_check_sale_after, "field 'tvSaleAfter'");
  }

  @Override public void unbind(T target) {
    target.tvReturnOrder = null;
    target.tvSaleAfter = null;
  }
}
