/*
 * Binds the views of a RentActivity's inflated layout to its fields and clears them again, in the
 * form ButterKnife's ViewBinder expects. bind looks up each id with findRequiredView on the given
 * source and casts the view with castView to the field's declared type, one pair of calls per
 * field. unbind sets the same fifteen fields back to null. The quoted field name passed with every
 * call is only text for the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.zentevo.phonetribe.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.march.billboardview.billboard.BillBoardView;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.widgets.AutoTextView;
import com.zentevo.phonetribe.ui.widgets.NoScrollGridView;
import com.zentevo.phonetribe.ui.widgets.NoScrollListView;

/**
 * Generic over T, so one binder also fits subclasses of RentActivity. It writes the fields
 * directly, which works because they are package-private in RentActivity and this class sits in
 * the same package.
 */
public class RentActivity$$ViewBinder<T extends RentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in RentActivity.onCreate after setContentView. Every id
   * here must therefore exist in that layout, or binding fails before any listener is set up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One View local is reused for every lookup. The cast that follows fails if the found view is
    // not an EditText.
    view = finder.findRequiredView(source, R.id.content_rent_search_edit, "field 'btnToMainSeach'");
    target.btnToMainSeach = (EditText) finder.castView(view, R.id.content_rent_search_edit, "field 'btnToMainSeach'");
    view = finder.findRequiredView(source, R.id.fragment_all_phone_data_list, "field 'listView'");
    target.listView = (NoScrollListView) finder.castView(view, R.id.fragment_all_phone_data_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fragment_all_phone_data_grid, "field 'gridView'");
    target.gridView = (NoScrollGridView) finder.castView(view, R.id.fragment_all_phone_data_grid, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.header_rent_view_custom_btnToGrid, "field 'btnToGrid'");
    target.btnToGrid = (ImageView) finder.castView(view, R.id.header_rent_view_custom_btnToGrid, "field 'btnToGrid'");
    view = finder.findRequiredView(source, R.id.header_rent_view_custom_billboard, "field 'mBillboard'");
    target.mBillboard = (BillBoardView) finder.castView(view, R.id.header_rent_view_custom_billboard, "field 'mBillboard'");
    view = finder.findRequiredView(source, R.id.rent_select, "field 'btnFilter'");
    target.btnFilter = (RadioButton) finder.castView(view, R.id.rent_select, "field 'btnFilter'");
    view = finder.findRequiredView(source, R.id.all_rent_radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.all_rent_radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rent_scroll, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.rent_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rentAutoTextView, "field 'autoTextView'");
    target.autoTextView = (AutoTextView) finder.castView(view, R.id.rentAutoTextView, "field 'autoTextView'");
    view = finder.findRequiredView(source, R.id.rent_all_image, "field 'rentAllImage'");
    target.rentAllImage = (ImageView) finder.castView(view, R.id.rent_all_image, "field 'rentAllImage'");
    view = finder.findRequiredView(source, R.id.rent_num, "field 'numBtn'");
    target.numBtn = (RadioButton) finder.castView(view, R.id.rent_num, "field 'numBtn'");
    view = finder.findRequiredView(source, R.id.rent_price, "field 'btnPrice'");
    target.btnPrice = (RadioButton) finder.castView(view, R.id.rent_price, "field 'btnPrice'");
    view = finder.findRequiredView(source, R.id.rent_time, "field 'timeBtn'");
    target.timeBtn = (RadioButton) finder.castView(view, R.id.rent_time, "field 'timeBtn'");
    view = finder.findRequiredView(source, R.id.ll_list_grid, "field 'llListGrid'");
    target.llListGrid = (LinearLayout) finder.castView(view, R.id.ll_list_grid, "field 'llListGrid'");
    view = finder.findRequiredView(source, R.id.rent_swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.rent_swipeLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroy. Afterwards these fields are null, which is
   * why the notice runnable checks autoTextView before using it.
   */
  @Override public void unbind(T target) {
    target.btnToMainSeach = null;
    target.listView = null;
    target.gridView = null;
    target.btnToGrid = null;
    target.mBillboard = null;
    target.btnFilter = null;
    target.radioGroup = null;
    target.scrollView = null;
    target.autoTextView = null;
    target.rentAllImage = null;
    target.numBtn = null;
    target.btnPrice = null;
    target.timeBtn = null;
    target.llListGrid = null;
    target.swipeRefreshLayout = null;
  }
}
