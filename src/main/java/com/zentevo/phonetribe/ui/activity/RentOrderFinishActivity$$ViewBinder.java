/*
 * Wires the eight @Bind fields of RentOrderFinishActivity to their views. bind looks up each id
 * under the source with findRequiredView, which fails and names the quoted field when an id is
 * missing. castView then converts each view to its field's type before it is stored.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class RentOrderFinishActivity$$ViewBinder<T extends RentOrderFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_dec, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_recycle_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_recycle_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_back_order, "field 'tvBackOrder'");
    target.tvBackOrder = finder.castView(view, R.id.tv_back_order, "field 'tvBackOrder'");
    view = finder.findRequiredView(source, R.id.tv_contact_sf, "field 'tvContactService'");
    target.tvContactService = finder.castView(view, R.id.tv_contact_sf, "field 'tvContactService'");
  }

  /**
   * Nulls all eight references so the activity releases its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.ivImage = null;
    target.tvPhoneName = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvPhoneNum = null;
    target.tvBackOrder = null;
    target.tvContactService = null;
  }
}
