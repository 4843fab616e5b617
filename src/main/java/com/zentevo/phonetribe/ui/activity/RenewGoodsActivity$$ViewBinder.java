/*
 * Connects the renewal screen's eight fields to views found by id in the given source. bind casts
 * each found view to its field's type and assigns it, and unbind sets the same fields back to
 * null.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class RenewGoodsActivity$$ViewBinder<T extends com.zentevo.phonetribe.ui.activity.RenewGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so the layout must
   * contain all eight ids. The description names the field, which can differ from the id, as with
   * img_goods bound to goodsIcon.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_renew_time, "field 'spRenewTime'");
    target.spRenewTime = finder.castView(view, R.id.sp_renew_time, "field 'spRenewTime'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.img_goods, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_goods_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_goods_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_goods_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_goods_monthPrice, "field 'price'");
    target.price = finder.castView(view, R.id.tv_goods_monthPrice, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'goodNum'");
    target.goodNum = finder.castView(view, R.id.tv_goods_number, "field 'goodNum'");
    view = finder.findRequiredView(source, R.id.tv_payment_amount, "field 'total'");
    target.total = finder.castView(view, R.id.tv_payment_amount, "field 'total'");
    view = finder.findRequiredView(source, R.id.bt_confirm_renew, "field 'btnRenew'");
    target.btnRenew = finder.castView(view, R.id.bt_confirm_renew, "field 'btnRenew'");
  }

  /**
   * Clears exactly the fields that bind sets, so the two lists must change together.
   */
  @Override
  public void unbind(T target) {
    target.spRenewTime = null;
    target.goodsIcon = null;
    target.title = null;
    target.content = null;
    target.price = null;
    target.goodNum = null;
    target.total = null;
    target.btnRenew = null;
  }
}
