/*
 * Connects the eight view fields of CollectionAdapter.ViewHolder to views in an inflated row, and
 * clears them again. bind looks up each view by id and casts it to the field's type. unbind sets
 * every field back to null.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

/**
 * ButterKnife finds this class through the name of the class it serves. It runs when the
 * ViewHolder constructor calls ButterKnife.bind(this, view).
 */
public class CollectionAdapter$ViewHolder$$ViewBinder<T extends CollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so a row layout without any of
    // these eight ids fails at bind time instead of leaving a null field. The quoted field text is
    // used only in that error message.
    view = (View) finder.findRequiredView(source, R.id.cb_checked, "field 'cbChecked'");
    // castView checks the view against the field type, here CheckBox. A view of another type fails
    // with the same field description.
    target.cbChecked = (CheckBox) finder.castView(view, R.id.cb_checked, "field 'cbChecked'");
    view = (View) finder.findRequiredView(source, R.id.collection_img, "field 'productImg'");
    target.productImg = (ImageView) finder.castView(view, R.id.collection_img, "field 'productImg'");
    view = (View) finder.findRequiredView(source, R.id.collection_name, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.collection_name, "field 'productName'");
    view = (View) finder.findRequiredView(source, R.id.collection_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.collection_price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.collection_price_name, "field 'priceName'");
    target.priceName = (TextView) finder.castView(view, R.id.collection_price_name, "field 'priceName'");
    view = (View) finder.findRequiredView(source, R.id.collection_count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.collection_count, "field 'count'");
    view = (View) finder.findRequiredView(source, R.id.collection_commentCount, "field 'commentCount'");
    target.commentCount = (TextView) finder.castView(view, R.id.collection_commentCount, "field 'commentCount'");
    view = (View) finder.findRequiredView(source, R.id.btn_Realative, "field 'btnToDetail'");
    // btn_Realative is cast to RelativeLayout, so the layout must declare that view as a
    // RelativeLayout or a subclass of it.
    target.btnToDetail = (RelativeLayout) finder.castView(view, R.id.btn_Realative, "field 'btnToDetail'");
  }

  /**
   * Clears the same eight fields that bind sets, so the holder no longer holds references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.cbChecked = null;
    target.productImg = null;
    target.productName = null;
    target.price = null;
    target.priceName = null;
    target.count = null;
    target.commentCount = null;
    target.btnToDetail = null;
  }
}
