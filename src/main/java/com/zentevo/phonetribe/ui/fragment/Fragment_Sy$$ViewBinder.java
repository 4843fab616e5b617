/*
 * Fills the four view fields of a Fragment_Sy from a layout and clears them again. bind looks up
 * each id in the given source through the ButterKnife finder, casts the view to the field's type
 * and stores it on the target. unbind sets the same four fields to null, which Fragment_Sy.getLoad
 * checks so that it skips replies arriving after the view is gone.
 */
package com.zentevo.phonetribe.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class Fragment_Sy$$ViewBinder<T extends Fragment_Sy> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports a missing id using the quoted field description, so the layout must
   * contain all four ids for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_sy_listview_data, "field 'fragmentSyListviewData'");
    target.fragmentSyListviewData = finder.castView(view, R.id.fragment_sy_listview_data, "field 'fragmentSyListviewData'");
    view = finder.findRequiredView(source, R.id.fragment_sy_listview_frame, "field 'fragmentSyFrame'");
    target.fragmentSyFrame = finder.castView(view, R.id.fragment_sy_listview_frame, "field 'fragmentSyFrame'");
    view = finder.findRequiredView(source, R.id.fragment_sy_search_edit, "field 'btnKeySearch'");
    target.btnKeySearch = finder.castView(view, R.id.fragment_sy_search_edit, "field 'btnKeySearch'");
    view = finder.findRequiredView(source, R.id.fragment_sy_swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.fragment_sy_swipeLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Only the four fields that bind set are cleared; other views of the fragment keep their
   * references.
   */
  @Override public void unbind(T target) {
    target.fragmentSyListviewData = null;
    target.fragmentSyFrame = null;
    target.btnKeySearch = null;
    target.swipeRefreshLayout = null;
  }
}
