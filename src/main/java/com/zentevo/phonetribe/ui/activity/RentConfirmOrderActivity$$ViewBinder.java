/*
 * Wires each of the 25 view fields of RentConfirmOrderActivity to its layout view, and clears them
 * again later. bind looks up every id in the source through ButterKnife's Finder, casts the found
 * view to the field's declared type and stores it on the target. unbind sets the same 25 fields
 * back to null in the same order. bind must run after the layout is set, because every lookup is
 * required and fails when an id is absent. After unbind, the target's view fields stay null until
 * bind runs again.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

/**
 * The type bound T lets the binder write the activity's package-private view fields directly, so
 * this class has to stay in the activity's package.
 */
public class RentConfirmOrderActivity$$ViewBinder<T extends RentConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to each findRequiredView call, and the Finder decides how ids are
   * looked up in it. Each step is a pair: find the view, then cast it. The quoted field name goes
   * into the error text if the id is missing or the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup means a missing id makes bind throw instead of leaving btnSelectTime null.
    // A layout change that drops this view therefore fails at bind time rather than on a later
    // click.
    view = finder.findRequiredView(source, R.id.content_rent_rule1_selectTime, "field 'btnSelectTime'");
    target.btnSelectTime = finder.castView(view, R.id.content_rent_rule1_selectTime, "field 'btnSelectTime'");
    view = finder.findRequiredView(source, R.id.content_rent_rule1_rentTime, "field 'tvShowTime'");
    target.tvShowTime = finder.castView(view, R.id.content_rent_rule1_rentTime, "field 'tvShowTime'");
    view = finder.findRequiredView(source, R.id.content_confirm_order_makSure, "field 'tvMakeSure'");
    target.tvMakeSure = finder.castView(view, R.id.content_confirm_order_makSure, "field 'tvMakeSure'");
    view = finder.findRequiredView(source, R.id.ll_common_address_2, "field 'btnUpdateAddress'");
    target.btnUpdateAddress = finder.castView(view, R.id.ll_common_address_2, "field 'btnUpdateAddress'");
    view = finder.findRequiredView(source, R.id.content_order_content, "field 'prop'");
    // prop is declared as a TextView in the activity, so castView infers TextView here; if the
    // view with this id has another type, the cast fails during bind.
    target.prop = finder.castView(view, R.id.content_order_content, "field 'prop'");
    view = finder.findRequiredView(source, R.id.content_order_image, "field 'img'");
    target.img = finder.castView(view, R.id.content_order_image, "field 'img'");
    view = finder.findRequiredView(source, R.id.content_order_name, "field 'name'");
    target.name = finder.castView(view, R.id.content_order_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content_order_price, "field 'price'");
    target.price = finder.castView(view, R.id.content_order_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.content_rule2_fuwufei, "field 'fuwufei'");
    target.fuwufei = finder.castView(view, R.id.content_rule2_fuwufei, "field 'fuwufei'");
    view = finder.findRequiredView(source, R.id.content_rule2_zujin, "field 'zujin'");
    target.zujin = finder.castView(view, R.id.content_rule2_zujin, "field 'zujin'");
    view = finder.findRequiredView(source, R.id.content_rule2_yajin, "field 'yajin'");
    target.yajin = finder.castView(view, R.id.content_rule2_yajin, "field 'yajin'");
    view = finder.findRequiredView(source, R.id.confirm_order_total, "field 'total'");
    target.total = finder.castView(view, R.id.confirm_order_total, "field 'total'");
    view = finder.findRequiredView(source, R.id.confirm_order_name, "field 'locationName'");
    target.locationName = finder.castView(view, R.id.confirm_order_name, "field 'locationName'");
    view = finder.findRequiredView(source, R.id.confirm_order_phone, "field 'locationPhone'");
    target.locationPhone = finder.castView(view, R.id.confirm_order_phone, "field 'locationPhone'");
    view = finder.findRequiredView(source, R.id.confirm_order_location, "field 'location'");
    target.location = finder.castView(view, R.id.confirm_order_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.rent_confirm_buyDesc, "field 'ETBuyDesc'");
    // ETBuyDesc is cast to EditText; the activity reads its text both for the order request and
    // for the payment dialog.
    target.ETBuyDesc = finder.castView(view, R.id.rent_confirm_buyDesc, "field 'ETBuyDesc'");
    view = finder.findRequiredView(source, R.id.ll_adr, "field 'llAdr'");
    target.llAdr = finder.castView(view, R.id.ll_adr, "field 'llAdr'");
    view = finder.findRequiredView(source, R.id.tv_chose_adr, "field 'tvChoseAdr'");
    target.tvChoseAdr = finder.castView(view, R.id.tv_chose_adr, "field 'tvChoseAdr'");
    view = finder.findRequiredView(source, R.id.iv_rent_select, "field 'ivRentSelected'");
    target.ivRentSelected = finder.castView(view, R.id.iv_rent_select, "field 'ivRentSelected'");
    view = finder.findRequiredView(source, R.id.iv_rent_sure_read_select, "field 'ivSureRentSeletc'");
    target.ivSureRentSeletc = finder.castView(view, R.id.iv_rent_sure_read_select, "field 'ivSureRentSeletc'");
    view = finder.findRequiredView(source, R.id.iv_address_icon, "field 'ivAdrIcon'");
    target.ivAdrIcon = finder.castView(view, R.id.iv_address_icon, "field 'ivAdrIcon'");
    view = finder.findRequiredView(source, R.id.tv_my_address_info, "field 'tvMyAdrInfo'");
    target.tvMyAdrInfo = finder.castView(view, R.id.tv_my_address_info, "field 'tvMyAdrInfo'");
    view = finder.findRequiredView(source, R.id.tv_service_protocol, "field 'tvServicePro'");
    target.tvServicePro = finder.castView(view, R.id.tv_service_protocol, "field 'tvServicePro'");
    view = finder.findRequiredView(source, R.id.tv_rent_protocol, "field 'tvRentPro'");
    target.tvRentPro = finder.castView(view, R.id.tv_rent_protocol, "field 'tvRentPro'");
    view = finder.findRequiredView(source, R.id.ll_server_fee, "field 'llServiceFee'");
    // llServiceFee is the last binding; the activity shows or hides it when the service-fee image
    // is toggled.
    target.llServiceFee = finder.castView(view, R.id.ll_server_fee, "field 'llServiceFee'");
  }

  /**
   * Nulls every field set in bind, so the target no longer holds these views; a field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.btnSelectTime = null;
    target.tvShowTime = null;
    target.tvMakeSure = null;
    target.btnUpdateAddress = null;
    target.prop = null;
    target.img = null;
    target.name = null;
    target.price = null;
    target.fuwufei = null;
    target.zujin = null;
    target.yajin = null;
    target.total = null;
    target.locationName = null;
    target.locationPhone = null;
    target.location = null;
    target.ETBuyDesc = null;
    target.llAdr = null;
    target.tvChoseAdr = null;
    target.ivRentSelected = null;
    target.ivSureRentSeletc = null;
    target.ivAdrIcon = null;
    target.tvMyAdrInfo = null;
    target.tvServicePro = null;
    target.tvRentPro = null;
    target.llServiceFee = null;
  }
}
