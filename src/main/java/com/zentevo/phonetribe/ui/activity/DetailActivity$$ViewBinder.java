/*
 * Connects DetailActivity's view fields to the views of its content layout and releases them
 * again. bind looks up each resource id in the source through the Finder, casts the view found to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind has to run before any code of the target reads these fields, because until then they hold
 * null.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.widgets.MyScrollView;

/**
 * The bound type T extends DetailActivity, so the same binder can fill the fields of
 * DetailActivity or of any subclass of it.
 */
public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a findRequiredView call followed by castView on the same id. The quoted text
   * names the field, so a layout that lacks the id, or has a view of the wrong type there, fails
   * with a message saying which field broke, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local variable is reused for every lookup, because each found view is stored on the
    // target at once.
    view = finder.findRequiredView(source, R.id.activity_rent_detail_backIcon, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.activity_rent_detail_backIcon, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.activity_rent_detail_drawDownMore, "field 'showMoreBtn'");
    target.showMoreBtn = finder.castView(view, R.id.activity_rent_detail_drawDownMore, "field 'showMoreBtn'");
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService'");
    target.tvContactService = finder.castView(view, R.id.tv_contact_service, "field 'tvContactService'");
    view = finder.findRequiredView(source, R.id.tv_rent_button, "field 'rentBtn'");
    target.rentBtn = finder.castView(view, R.id.tv_rent_button, "field 'rentBtn'");
    view = finder.findRequiredView(source, R.id.activity_rent_detail_addToCart, "field 'btnAddToCart'");
    target.btnAddToCart = finder.castView(view, R.id.activity_rent_detail_addToCart, "field 'btnAddToCart'");
    view = finder.findRequiredView(source, R.id.detail_top_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.detail_top_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.detail_name, "field 'title'");
    target.title = finder.castView(view, R.id.detail_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.detail_price_name, "field 'priceName'");
    target.priceName = finder.castView(view, R.id.detail_price_name, "field 'priceName'");
    view = finder.findRequiredView(source, R.id.detail_price, "field 'price'");
    target.price = finder.castView(view, R.id.detail_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.detail_price_ya_name, "field 'yaPriceName'");
    target.yaPriceName = finder.castView(view, R.id.detail_price_ya_name, "field 'yaPriceName'");
    view = finder.findRequiredView(source, R.id.detail_ya_price, "field 'yaPrice'");
    target.yaPrice = finder.castView(view, R.id.detail_ya_price, "field 'yaPrice'");
    view = finder.findRequiredView(source, R.id.detail_product_haved_output, "field 'outPut'");
    target.outPut = finder.castView(view, R.id.detail_product_haved_output, "field 'outPut'");
    view = finder.findRequiredView(source, R.id.detail_product_comment_num, "field 'commentNum'");
    target.commentNum = finder.castView(view, R.id.detail_product_comment_num, "field 'commentNum'");
    view = finder.findRequiredView(source, R.id.detail_product_num, "field 'num'");
    target.num = finder.castView(view, R.id.detail_product_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.activity_linear, "field 'activeLinear'");
    target.activeLinear = finder.castView(view, R.id.activity_linear, "field 'activeLinear'");
    view = finder.findRequiredView(source, R.id.active_leaner_month_peice, "field 'activePrice'");
    target.activePrice = finder.castView(view, R.id.active_leaner_month_peice, "field 'activePrice'");
    view = finder.findRequiredView(source, R.id.active_leaner_month_oldpeice, "field 'activeOldPrice'");
    target.activeOldPrice = finder.castView(view, R.id.active_leaner_month_oldpeice, "field 'activeOldPrice'");
    view = finder.findRequiredView(source, R.id.active_time_1, "field 'time1'");
    target.time1 = finder.castView(view, R.id.active_time_1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.active_time_2, "field 'time2'");
    target.time2 = finder.castView(view, R.id.active_time_2, "field 'time2'");
    view = finder.findRequiredView(source, R.id.active_time_3, "field 'time3'");
    target.time3 = finder.castView(view, R.id.active_time_3, "field 'time3'");
    view = finder.findRequiredView(source, R.id.time_shengyu_linear, "field 'linearShengyu'");
    target.linearShengyu = finder.castView(view, R.id.time_shengyu_linear, "field 'linearShengyu'");
    view = finder.findRequiredView(source, R.id.time_shengyu_name, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_shengyu_name, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.active_end, "field 'end'");
    target.end = finder.castView(view, R.id.active_end, "field 'end'");
    view = finder.findRequiredView(source, R.id.tvNull, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tvNull, "field 'tvNull'");
    // The view under myScrollView must be a MyScrollView, because the cast goes to the field's
    // declared widget type.
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.myScrollView, "field 'scrollView'");
    // product_detail and user_comment are the ids that the activity's RadioGroup checks, and here
    // they are also bound as TextViews for the tab styling.
    view = finder.findRequiredView(source, R.id.product_detail, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.product_detail, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.user_comment, "field 'tvUserComment'");
    target.tvUserComment = finder.castView(view, R.id.user_comment, "field 'tvUserComment'");
    view = finder.findRequiredView(source, R.id.detail_start_price, "field 'tvStartPrice'");
    target.tvStartPrice = finder.castView(view, R.id.detail_start_price, "field 'tvStartPrice'");
  }

  /**
   * Clears each of the 28 fields that bind set. After this call the target must not touch them
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.showMoreBtn = null;
    target.tvContactService = null;
    target.rentBtn = null;
    target.btnAddToCart = null;
    target.icon = null;
    target.title = null;
    target.priceName = null;
    target.price = null;
    target.yaPriceName = null;
    target.yaPrice = null;
    target.outPut = null;
    target.commentNum = null;
    target.num = null;
    target.activeLinear = null;
    target.activePrice = null;
    target.activeOldPrice = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.linearShengyu = null;
    target.timeTv = null;
    target.end = null;
    target.tvNull = null;
    target.scrollView = null;
    target.tvProduct = null;
    target.tvUserComment = null;
    target.tvStartPrice = null;
  }
}
