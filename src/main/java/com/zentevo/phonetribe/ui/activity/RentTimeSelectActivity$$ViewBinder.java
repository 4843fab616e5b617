/*
 * Binds the duration list view: bind looks up the required view with id lv_select_bank in the
 * source and casts it into the target's lvBank field, and unbind sets that field back to null.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class RentTimeSelectActivity$$ViewBinder<T extends RentTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_select_bank, "field 'lvBank'");
    target.lvBank = finder.castView(view, R.id.lv_select_bank, "field 'lvBank'");
  }

  @Override public void unbind(T target) {
    target.lvBank = null;
  }
}
