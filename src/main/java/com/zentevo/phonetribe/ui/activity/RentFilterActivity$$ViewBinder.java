/*
 * Wires the three @Bind fields of RentFilterActivity to their views. bind finds each id under the
 * source with findRequiredView, which fails and names the quoted field if the id is absent.
 * castView then converts the view to the field's type before it is stored.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class RentFilterActivity$$ViewBinder<T extends RentFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rent_filter, "field 'listView'");
    target.listView = finder.castView(view, R.id.ll_rent_filter, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rent_filter_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.rent_filter_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.rent_filter_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.rent_filter_sure, "field 'tvSure'");
  }

  /**
   * Drops all three view references so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
