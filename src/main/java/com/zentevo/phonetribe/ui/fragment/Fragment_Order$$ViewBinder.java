/*
 * Binds the fragment's order list and empty-page layout from the inflated view by resource id,
 * failing with the named field if either view is missing, and clears both fields on unbind.
 */
package com.zentevo.phonetribe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.view.XListView;

public class Fragment_Order$$ViewBinder<T extends com.zentevo.phonetribe.ui.fragment.Fragment_Order> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_order_list, "field 'fragmentOrderList'");
    target.fragmentOrderList = finder.castView(view, R.id.fragment_order_list, "field 'fragmentOrderList'");
    view = finder.findRequiredView(source, R.id.ll_null_page, "field 'llNullPage'");
    target.llNullPage = finder.castView(view, R.id.ll_null_page, "field 'llNullPage'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; it nulls only these two fields, and the
   * fragment clears its static icon itself.
   */
  @Override public void unbind(T target) {
    target.fragmentOrderList = null;
    target.llNullPage = null;
  }
}
