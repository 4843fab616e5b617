/*
 * Attaches the views of a MainSearchActivity layout to its fields. bind looks up each id in the
 * source through ButterKnife's Finder and casts the view to the field's type, and unbind clears
 * the same ten fields. The activity's ButterKnife.bind call in onCreate runs bind, so the fields
 * can be used only after that call.
 */
package com.zentevo.phonetribe.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class MainSearchActivity$$ViewBinder<T extends MainSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * so every listed id must exist in it. The history footer's clearHistory is not among these ids;
   * the activity looks it up itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_main_search_spinner, "field 'searchSpinner'");
    target.searchSpinner = finder.castView(view, R.id.content_main_search_spinner, "field 'searchSpinner'");
    view = finder.findRequiredView(source, R.id.content_main_search_type, "field 'searchTypeTxt'");
    target.searchTypeTxt = finder.castView(view, R.id.content_main_search_type, "field 'searchTypeTxt'");
    view = finder.findRequiredView(source, R.id.content_main_search_cancel, "field 'mOperationTv'");
    target.mOperationTv = finder.castView(view, R.id.content_main_search_cancel, "field 'mOperationTv'");
    view = finder.findRequiredView(source, R.id.main_search_edit, "field 'mKeywordEt'");
    target.mKeywordEt = finder.castView(view, R.id.main_search_edit, "field 'mKeywordEt'");
    view = finder.findRequiredView(source, R.id.content_main_search_historyList, "field 'listView'");
    target.listView = finder.castView(view, R.id.content_main_search_historyList, "field 'listView'");
    view = finder.findRequiredView(source, R.id.clear_keyword_iv, "field 'clearKeywordIv'");
    target.clearKeywordIv = finder.castView(view, R.id.clear_keyword_iv, "field 'clearKeywordIv'");
    view = finder.findRequiredView(source, R.id.content_main_search_historyLinear, "field 'mSearchHistoryLl'");
    target.mSearchHistoryLl = finder.castView(view, R.id.content_main_search_historyLinear, "field 'mSearchHistoryLl'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.search_result, "field 'resultList'");
    view = finder.findRequiredView(source, R.id.tv_search_null, "field 'tvSearchNull'");
    target.tvSearchNull = finder.castView(view, R.id.tv_search_null, "field 'tvSearchNull'");
    view = finder.findRequiredView(source, R.id.search_swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.search_swipeLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Sets each bound field back to null so the target no longer refers to its views. Any use of
   * these fields after this needs bind to run again.
   */
  @Override public void unbind(T target) {
    target.searchSpinner = null;
    target.searchTypeTxt = null;
    target.mOperationTv = null;
    target.mKeywordEt = null;
    target.listView = null;
    target.clearKeywordIv = null;
    target.mSearchHistoryLl = null;
    target.resultList = null;
    target.tvSearchNull = null;
    target.swipeRefreshLayout = null;
  }
}
