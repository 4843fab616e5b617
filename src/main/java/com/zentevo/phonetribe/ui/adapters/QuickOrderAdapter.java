/*
 * Binds each row of an order list for two order modules, "recycle" and "rent", and wires each
 * row's buttons to actions. The order status picks the status label and which of up to three
 * bottom buttons show. A button either opens another screen, shows a confirmation dialog before a
 * presenter request, or starts a customer service call. The adapter is the BaseView of its main
 * presenter, so status replies come back to setData. The reply is Base64-decoded, parsed with
 * Gson, and on success refreshData fetches that one order's detail, patches the matching entry in
 * datas and redraws the list. Service phone numbers come from SPUtils or are fetched from the
 * server, then kept in fields and written back to SPUtils.
 */
package com.zentevo.phonetribe.ui.adapters;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelNewEntity;
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailItemNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailListNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailNewEntity;
import com.zentevo.phonetribe.model.order.OrderItemNewEntity;
import com.zentevo.phonetribe.model.order.OrderListNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.activity.CheckLogisticsActivity;
import com.zentevo.phonetribe.ui.activity.OrderDetailActivity;
import com.zentevo.phonetribe.ui.activity.RentTimeSelectActivity;
import com.zentevo.phonetribe.ui.activity.ReturnGoodsActivity;
import com.zentevo.phonetribe.ui.activity.ToCommentNewActivity;
import com.zentevo.phonetribe.ui.activity.WithoutDetail;
import com.zentevo.phonetribe.ui.activity.WriteLogisticsInfoActivity;
import com.zentevo.phonetribe.ui.dialog.BaseDialog;
import com.zentevo.phonetribe.ui.dialog.PayModeDialog;
import com.zentevo.phonetribe.ui.dialog.WarnDialog;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

/**
 * The adapter is its own BaseView, so replies to requests sent through mPresenter land in setData.
 * Row actions record their order in single fields (tag, curOrderId, curOrderType), so only the
 * most recent action is tracked: a second action started before the first reply arrives overwrites
 * them.
 */
public class QuickOrderAdapter extends QuickAdapter<OrderListNewEntity> implements BaseView{

    /**
     * This is the same reference handed to super. refreshData searches it by order id and changes
     * the matching entry in place before calling notifyDataSetChanged.
     */
    private List<OrderListNewEntity> datas;

    /**
     * mPresenter is built in both constructors with this adapter as its view, so only its replies
     * reach setData. mPresenterRefresh is replaced on every refreshData call by a presenter whose
     * anonymous view handles the order-detail reply.
     */
    private ContentPresenter mPresenter, mPresenterRefresh;
    /**
     * Only the four-argument constructor sets this; with the three-argument constructor it stays
     * null.
     */
    private OnClickRefreshUIListener onClickRefreshUIListener;

    /**
     * contactService creates this lazily, the first time a number is needed that is not in
     * SPUtils. After that it is reused, together with the anonymous view it was built with.
     */
    private ContentPresenterImpl mPresenterTel = null;
    /**
     * These are in-memory copies of the two service numbers, filled from SPUtils or from the
     * server reply. The dialog listeners read them when the user confirms, not when the dialog is
     * built.
     */
    private String companyTel = null;
    private String shunfengTel = null;

    /**
     * This holds the last parsed reply to an order action; only its state and message are read.
     */
    private SetTypeNullDataNewEntity statusEntity;
    /**
     * This holds the last parsed service-phone reply; its first result entry decides which number
     * is stored.
     */
    private ServiceTelNewEntity serviceTelNewEntity;
    /**
     * getStatusData uses this to choose the success message: 0 means order cancelled, 1 means
     * merchant notified. Each click handler must set it before the presenter request, because
     * setData reads the field only when the reply arrives.
     */
    private int tag;

    /**
     * Set to true by every row action that changes an order or opens a follow-up screen. It stays
     * true until an outside caller clears it with setIsRefresh.
     */
    private boolean isRefresh = false;
    /**
     * refreshData switches on this value to choose the detail endpoint. It starts empty, so before
     * any action it falls to that method's default branch.
     */
    private String curOrderType = "";
    /**
     * refreshData uses this id to find the entry in datas to patch.
     */
    private String curOrderId = "";

    private final String TAG = "";

    /**
     * Use this constructor when no refresh listener is needed; mPresenter still reports back to
     * this adapter.
     */
    public QuickOrderAdapter(final Context context, int layoutResId, List<OrderListNewEntity> data) {
        super(context, layoutResId, data);
        this.datas = data;
        mPresenter = new ContentPresenterImpl (this);
    }

    /**
     * Same setup as the three-argument constructor, plus the refresh listener.
     */
    public QuickOrderAdapter(Context context, int layoutResId, List<OrderListNewEntity> data, OnClickRefreshUIListener onClickRefreshUIListener) {
        super(context, layoutResId, data);
        this.datas = data;
        mPresenter = new ContentPresenterImpl (this);
        this.onClickRefreshUIListener = onClickRefreshUIListener;
    }

    @Override
    public void bindData4View(ViewHolder holder, final OrderListNewEntity data, int positon) {
        String status = data.getOrderStatus();


        switch (data.getOrderModule()) {

            // Recycle orders show one product line, taken from the first list item, with its
            // quantity and item price.
            case "recycle":

                //回收订单
                holder.getView(R.id.id_order_linear).setVisibility(View.GONE);
                holder.getView(R.id.ll_recycle_order).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_recycle_price_old).setVisibility(View.GONE);//默认初始旧价格为消失的,避免显示重叠

                //订单类型图片
                holder.setImg(R.id.iv_order_type,R.mipmap.recycle_order_icon);

                // Tapping the recycle block opens the detail screen. The getters run at click
                // time, so after refreshData has patched the entry, the updated status is what
                // gets passed.
                holder.setLis(R.id.ll_recycle_order, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("OrderId", data.getOrderId());
                        intent.putExtra("OrderType", data. getOrderModule());
                        intent. putExtra("OrderStatus", data. getOrderStatus());
                        getContext().startActivity(intent);
                    }
                });

                //订单号显示
                holder
                        .setText(R.id.order_code,"订单号："+data.getOrderId())
                        .setText(R.id.recycle_pdName, data.getList().get(0). getPdName())
                        .setText(R.id.recycle_pdNum,"×"+data.getList().get(0). getPdNum())
                        .setText(R.id.recycle_price, Constants.getPrice(data.getList().get(0). getItemPrice()))
                        .setText(R.id.tv_order_total,"共"+data.getOrderNum()+"件商品")
                        .setText(R.id.tv_total_price, Constants.getPrice(data. getSumPrice()))
                ;

                // Awaiting the user's shipment. Left cancels after a confirmation dialog, mid
                // calls the second service number (contactService(2)), and right opens
                // WriteLogisticsInfoActivity so the user can enter the shipment details.
                if (status.equals("userToSend")) {
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                    holder
                            .setText(R.id.tv_order_type, "回收/用户待寄件")
                            .setText(R.id.tv_button_left, "取消订单")
                            .setText(R.id.tv_button_mid, "联系顺丰")
                            .setText(R.id.tv_button_right, "确认寄件");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                    2, new BaseDialog.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(Object value) {
                                    // Everything here runs only in the dialog's confirm callback.
                                    // If the dialog is dismissed, tag and the current order stay
                                    // as they were and no request is sent.
                                    tag = 0;
                                    // The progress dialog is closed in getStatusData when the
                                    // reply reports success.
                                    Dialogs.shows(getContext(), "请稍后...");
                                    isRefresh = true;
                                    curOrderId = data.getOrderId();
                                    curOrderType = data. getOrderModule();
                                    mPresenter.setRecycleCancleOrder(11031,
                                            SPUtils.getInstance(getContext()).getUserId(), data.getOrderId(), "");
                                }
                            });
                            warnDialog.show();
                        }
                    }).setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(2);
                        }
                    }).setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The action is recorded before the screen opens, but mPresenter is
                            // not called. So neither getStatusData nor refreshData is reached from
                            // this button.
                            isRefresh = true;
                            curOrderId = data.getOrderId();
                            curOrderType = data. getOrderModule();
                            // 添加服务单号
                            Intent intentSent = new Intent(getContext(), WriteLogisticsInfoActivity.class);
                            intentSent.putExtra("tag", 1);
                            intentSent.putExtra("OrderId", data.getOrderId());
                            getContext().startActivity(intentSent);
                        }
                    });
                }else if(status.equals("platformToReceive")) {//平台待收件

                    // The platform is awaiting receipt: left opens the logistics screen for this
                    // order, mid calls the first service number.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.GONE);

                    holder.setText(R.id.tv_order_type, "回收/平台待收件")
                            .setText(R.id.tv_button_left, "查看物流")
                            .setText(R.id.tv_button_mid, "联系客服");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent logisticsIntent = new Intent(getContext(), CheckLogisticsActivity.class);
                            logisticsIntent.putExtra("OrderId", data.getOrderId());
                            getContext().startActivity(logisticsIntent);
                        }
                    }).setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);

                        }
                    });
                }else if(status.equals("toCheck")){//回收 待质检

                    // Awaiting inspection: only the mid button shows, and it calls the first
                    // service number.
                    holder. getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder. getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_right).setVisibility(View.GONE);
                    holder. setText(R.id.tv_order_type, "回收/待质检")
                            .setText(R.id.tv_button_mid, "联系客服");
                    holder.setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            contactService(1);

                        }
                    });

                }else if(status.equals("platformToPay")) {//平台待返款

                    // Awaiting platform refund: only the mid button shows, and it calls the first
                    // service number.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.GONE);

                    holder.setText(R.id.tv_order_type, "回收/待返款")
                            .setText(R.id.tv_button_mid, "联系客服");
                    holder.setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });

                }else if (status.equals("succeed")) {

                    // For a completed order the bottom bar shows only when the first item's
                    // isReview() is true. Its single button opens the review screen with that
                    // item's image path, the order module and an empty GoodId.
                    if (data.getList().get(0).isReview()) {
                        //交易成功 去评价
                        holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                        holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                        holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_button_right, "去评价");
                        holder.setLis(R.id.tv_button_right, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                isRefresh = true;
                                curOrderId = data.getOrderId();
                                curOrderType = data.getOrderModule();

                                Intent rateIntent = new Intent(getContext(), ToCommentNewActivity.class);
                                rateIntent.putExtra("OrderType", data.getOrderModule());
                                rateIntent.putExtra("picUrl", data.getList().get(0).getPdImgPath());
                                rateIntent.putExtra("OrderId", data.getOrderId());
                                rateIntent.putExtra("GoodId", "");
                                getContext().startActivity(rateIntent);
                            }
                        });

                    } else {//没有评价隐藏bottom
                        holder.getView(R.id.ll_botton_bottom).setVisibility(View.GONE);
                    }
                    // The label is set after either branch, so it shows whether or not the review
                    // button does.
                    holder.setText(R.id.tv_order_type, "回收/交易成功");

                } else if (status.equals("toConfirm")) {

                    // A price change awaits the user's decision. The old item price is shown
                    // struck through, and both the unit price and the total show the first item's
                    // newPrice, so getSumPrice is not used for this status. Example: itemPrice 500
                    // and newPrice 450 show as 500 struck through, with both price fields at 450
                    // after Constants.getPrice formatting.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                    // This must be made visible here because every recycle bind hides it first.
                    holder.getView(R.id.tv_recycle_price_old).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_order_type, "回收/改价待确认")
                            .setText(R.id.tv_button_mid, "不同意")
                            .setText(R.id.tv_button_right, "同意")
                            .setText(R.id.tv_recycle_price_old, Constants.getPrice(data.getList().get(0).getItemPrice()))
                            .setText(R.id.recycle_price, Constants.getPrice(data.getList().get(0).getNewPrice()))
                            .setText(R.id.tv_total_price, Constants.getPrice(data.getList().get(0).getNewPrice()));

                    TextView textView = (TextView) holder.getView(R.id.tv_recycle_price_old);
                    //中划线
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    holder.setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Agree and disagree both use tag 1, so success shows the
                            // merchant-notified toast and then refreshData fetches the order's new
                            // status.
                            tag = 1;
                            isRefresh = true;
                            curOrderId = data.getOrderId();
                            curOrderType = data.getOrderModule();
                            Dialogs.shows(getContext(), "请稍后...");
                            mPresenter.setRecycleUserYes(11051,
                                    SPUtils.getInstance(getContext()).getUserId(), data.getOrderId(), "");
                        }
                    }).setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tag = 1;
                            isRefresh = true;
                            curOrderId = data.getOrderId();
                            curOrderType = data. getOrderModule();
                            Dialogs.shows(getContext(), "请稍后...");
                            mPresenter.setRecycleUserNo(11051,
                                    SPUtils.getInstance(getContext()).getUserId(), data.getOrderId(), "");
                        }
                    });

                } else if (status.equals("platformToSend")) {

                    // Awaiting platform shipment: only the mid button shows, and it calls the
                    // first service number.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.GONE);

                    holder.setText(R.id.tv_order_type, "回收/平台待发货")
                            .setText(R.id.tv_button_mid, "联系客服");
                    holder.setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });
                } else if (status.equals("userToReceive")) {

                    // Awaiting the user's receipt: only the right button is visible, and it
                    // confirms receipt through a confirmation dialog and setRecycleUserReceived.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_type, "回收/用户待收货")
                            .setText(R.id.tv_button_mid, "查看物流")
                            .setText(R.id.tv_button_right, "确认收货");
                    holder.setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // No lookup is made; the user is only told the query isn't available.
                            Toast.makeText(getContext(),"抱歉，暂不支持查询!",Toast.LENGTH_SHORT).show();
                        }
                    }).setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // tag is set when the button is tapped, before the dialog is
                            // confirmed. The request itself is sent only from the confirm
                            // callback.
                            tag = 1;
                            //确认收货
                            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                    4, new BaseDialog.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(Object value) {
                                    Dialogs.shows(getContext(), "请稍后...");
                                    isRefresh = true;
                                    curOrderId = data.getOrderId();
                                    curOrderType = data. getOrderModule();
                                    mPresenter.setRecycleUserReceived(12031,
                                            SPUtils.getInstance(getContext()).getUserId(),data.getOrderId(), "");
                                }
                            });
                            warnDialog.show();
                        }
                    });
                } else if (status.equals("failed")) {//交易关闭

                    // A closed order shows no buttons.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.GONE);
                    holder.setText(R.id.tv_order_type, "回收/交易关闭");
                }

                break;

            case "rent":

                //租赁订单
                holder.getView(R.id.id_order_linear).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_recycle_order).setVisibility(View.GONE);

                //订单类型图片
                holder.setImg(R.id.iv_order_type,R.mipmap.rent_order_icon);

                // Same behaviour as the recycle block's click: it opens the detail screen with the
                // id, module and status read at click time.
                holder.setLis(R.id.id_order_linear, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("OrderId", data. getOrderId());
                        intent.putExtra("OrderType", data. getOrderModule());
                        intent.putExtra("OrderStatus", data.getOrderStatus());
                        getContext().startActivity(intent);
                    }
                });

                // The two label views are made visible again on every rent bind because row views
                // are reused.
                holder.getView(R.id.tv_order_rightP).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_order_leftP).setVisibility(View.VISIBLE);

                // The left field shows the first item's monthly price, the right field its rental
                // term with a months suffix, and the total comes from getSumPrice. For example, a
                // rentTime of 12 is shown as 12 followed by the month suffix.
                holder
                        .setText(R.id.order_code,"订单号："+data.getOrderId())
                        .setImg(getContext(),R.id.order_img,data. getList().get(0).getPdImgPath())
                        .setText(R.id.tv_goods_name,data. getList().get(0).getPdName())
                        .setText(R.id.tv_goods_content, data. getList().get(0).getSpecificationItems())
                        .setText(R.id.tv_order_leftP,"租金：")
                        .setText(R.id.tv_left_price,Constants.getPrice(data. getList().get(0).getMonthPrice()))
                        .setText(R.id.tv_order_rightP,"租期：")
                        .setText(R.id.tv_right_price,data. getList().get(0).getRentTime()+"个月")
                        .setText(R.id.tv_order_total,"共"+data.getOrderNum()+"件商品")
                        .setText(R.id.tv_total_price,Constants.getPrice(data.getSumPrice()));


                // Awaiting payment. Mid cancels after confirmation through setRentCancleOrder with
                // tag 0; right opens the payment-mode dialog.
                if (status.equals("userToPay")) {//租赁/待支付
                    holder. getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder. getView(R.id.tv_button_right).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_order_type,"租赁/待支付")
                            .setText(R.id.tv_button_right,"支付")
                            .setText(R.id.tv_button_mid,"取消订单");
                    holder.setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                    2, new BaseDialog.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(Object value) {
                                    // tag 0 makes a successful reply show the cancel toast and
                                    // then refresh this order.
                                    tag = 0;
                                    isRefresh = true;
                                    curOrderId = data.getOrderId();
                                    curOrderType = data. getOrderModule();
                                    Dialogs.shows(getContext(), "请稍后...");
                                    mPresenter.setRentCancleOrder(12031,
                                            SPUtils.getInstance(getContext()).getUserId(), data.getOrderId(),"");
                                }
                            });
                            warnDialog.show();
                        }
                    }).setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The payment dialog gets the order total, the order id and the first
                            // product's name. This button sets neither tag nor isRefresh and does
                            // not call mPresenter, so setData is not reached from it.
                            PayModeDialog payModeDialog = new PayModeDialog(getContext(),R.style.Common_Dialog,
                                    data. getSumPrice(),data.getOrderId(),data.getList().get(0).getPdName());
                            // The window is configured before show() so the dialog sits at the
                            // bottom of the screen with the DialogBottom animation.
                            Window window = payModeDialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            window.setWindowAnimations(R.style.DialogBottom);
                            payModeDialog.show();
                        }
                    });

                } else if (status.equals("platformToSend")) {//平台待发货
                    // Awaiting platform shipment: only the left button shows, and it calls the
                    // first service number.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_order_type,"租赁/平台待发货")
                            .setText(R.id.tv_button_left,"联系客服");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });
                } else if (status.equals("userToReceive")) {//租赁/用户待收货
                    // Awaiting the user's receipt: left only shows a "not supported" toast, right
                    // confirms receipt after a dialog.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_order_type,"租赁/用户待收货")
                            .setText(R.id.tv_button_left,"查看物流")
                            .setText(R.id.tv_button_right,"确定收货");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getContext(),"抱歉，暂不支持查询!",Toast.LENGTH_SHORT).show();
                        }
                    }).setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // As in the recycle flow, tag is set at tap time and the request goes
                            // out only on confirm. Success shows the merchant-notified toast and
                            // refreshes.
                            tag = 1;
                            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                    4, new BaseDialog.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(Object value) {
                                    isRefresh = true;
                                    curOrderId = data.getOrderId();
                                    curOrderType = data. getOrderModule();
                                    Dialogs.shows(getContext(), "请稍后...");
                                    mPresenter.setRentSureReceived(12031,
                                            SPUtils.getInstance(getContext()).getUserId(), data.getOrderId(), "");
                                }
                            });
                            warnDialog.show();
                        }
                    });
                } else if (status.equals("renting")) {//租赁/租用中
                    // The rental is in progress: left starts the end-of-rental flow, right starts
                    // a renewal.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_type,"租赁/租用中")
                            .setText(R.id.tv_button_left,"退租")
                            .setText(R.id.tv_button_right,"续租");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The end-of-rental flow is recorded as the current action and opens
                            // WithoutDetail with just the order id. No request is sent from here.
                            isRefresh = true;
                            curOrderId = data.getOrderId();
                            curOrderType = data. getOrderModule();
                            //退租
                            Intent moneyIntent = new Intent(getContext(), WithoutDetail.class);
                            moneyIntent.putExtra("OrderId", data. getOrderId());
                            getContext().startActivity(moneyIntent);

                        }
                    }).setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {//续租,跳转到选取商品时长界面
                            // Sets a static flag on Fragment_Order before opening the rental-term
                            // screen. That screen gets whatAction 2 with the order id and the
                            // first item's product id. isRefresh and the current order are not
                            // touched by this button.
                            Fragment_Order.setIsFrist(true);
                            Intent intentSent = new Intent(getContext(), RentTimeSelectActivity.class);
                            intentSent.putExtra("whatAction",2);
                            intentSent.putExtra("OrderId", data. getOrderId());
                            intentSent.putExtra("ProductId", data.getList().get(0).getProductId());
                            getContext().startActivity(intentSent);

                        }
                    });
                } else if (status.equals("expired")) {//租赁/已到期
                    // The rental has expired: the single button opens ReturnGoodsActivity for this
                    // order and records it as the current action.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_type,"租赁/已到期")
                            .setText(R.id.tv_button_right,"回寄");
                    holder.setLis(R.id.tv_button_right, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isRefresh = true;
                            curOrderId = data.getOrderId();
                            curOrderType = data. getOrderModule();
                            Intent intentSent = new Intent(getContext(), ReturnGoodsActivity.class);
                            intentSent.putExtra("OrderId", data. getOrderId());
                            getContext().startActivity(intentSent);
                        }
                    });

                } else if (status.equals("platformToReceive")) {//租赁/平台待收货
                    // The platform is awaiting the returned device: left opens logistics, mid
                    // calls the first service number.
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_mid).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_button_right).setVisibility(View.GONE);
                    holder.setText(R.id.tv_order_type,"租赁/平台待收货")
                            .setText(R.id.tv_button_left,"查看物流")
                            .setText(R.id.tv_button_mid,"联系客服");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent logisticsIntent = new Intent(getContext(), CheckLogisticsActivity.class);
                            logisticsIntent.putExtra("OrderId", data. getOrderId());
                            getContext().startActivity(logisticsIntent);
                        }
                    }).setLis(R.id.tv_button_mid, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });
                } else if (status.equals("toCheck")) {//租赁/待质检
                    // Awaiting inspection: only the left button shows, and it calls the first
                    // service number.
                    holder. getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder. getView(R.id.tv_button_right).setVisibility(View.GONE);
                    holder. setText(R.id.tv_order_type, "租赁/待质检")
                            .setText(R.id.tv_button_left, "联系客服");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });
                } else if (status.equals("manualHandling")) {//租赁/人工处理

                    // Manual handling: only the left button shows, and it calls the first service
                    // number.
                    holder. getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_left).setVisibility(View.VISIBLE);
                    holder. getView(R.id.tv_button_mid).setVisibility(View.GONE);
                    holder. getView(R.id.tv_button_right).setVisibility(View.GONE);
                    holder. setText(R.id.tv_order_type, "租赁/人工处理")
                            .setText(R.id.tv_button_left, "联系客服");
                    holder.setLis(R.id.tv_button_left, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            contactService(1);
                        }
                    });

                } else if (status.equals("succeed")) {

                    // Same rule as the recycle branch: the review button shows only when the first
                    // item's isReview() is true; otherwise the whole bar is hidden.
                    if (data.getList().get(0).isReview()) {//true 去评价
                        //交易成功 去评价
                        holder.getView(R.id.ll_botton_bottom).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_button_left).setVisibility(View.GONE);
                        holder.getView(R.id.tv_button_mid).setVisibility(View.GONE);
                        holder.getView(R.id.tv_button_right).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_button_right, "去评价");
                        holder.setLis(R.id.tv_button_right, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                isRefresh = true;
                                curOrderId = data.getOrderId();
                                curOrderType = data. getOrderModule();
                                Intent rateIntent = new Intent(getContext(), ToCommentNewActivity.class);
                                rateIntent.putExtra("OrderType", data. getOrderModule());
                                rateIntent.putExtra("picUrl", data.getList().get(0).getPdImgPath());
                                rateIntent.putExtra("OrderId", data. getOrderId());
                                rateIntent.putExtra("GoodId", "");
                                getContext().startActivity(rateIntent);
                            }
                        });
                    } else {//false 没有评价隐藏bottom
                        holder.getView(R.id.ll_botton_bottom).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_order_type,"租赁/交易成功");
                } else if (status.equals("failed")) {
                    //交易关闭
                    holder.getView(R.id.ll_botton_bottom).setVisibility(View.GONE);
                    // A closed rental shows no buttons, only the label.
                    holder.setText(R.id.tv_order_type,"租赁/交易关闭");
                }
                break;
            // Modules other than recycle and rent bind nothing.
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String response) {

        if (response != null) {
            getStatusData(response, tag);
        }
    }

    /**
     * Decodes the reply as Base64, then reads the bytes as UTF-8. If decodeBuffer throws
     * IOException, js keeps the raw reply and that is what Gson parses. The tag parameter shadows
     * the field but carries the same value. Example: after a confirmed cancel, tag is 0; a reply
     * with state 0 closes the progress dialog, shows the cancel toast and calls refreshData.
     */
    private void getStatusData(String response, final int tag){

        String js = response;
        try {
            BASE64Decoder de = new BASE64Decoder();
            byte[] b = de.decodeBuffer(response);

            js = new String(b, "utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("QuickOrderAdapter", "json1=" + js);

        statusEntity = new SetTypeNullDataNewEntity();
        statusEntity = new Gson().fromJson(js, SetTypeNullDataNewEntity.class);
        // State 0 means success. Any other state shows the server's message and does not refresh.
        if (statusEntity.getState() == 0) {
            Dialogs.dismis();
            // A tag other than 0 or 1 only closes the progress dialog, with no toast and no
            // refresh.
            switch (tag) {
                case 0://取消订单数据返回成功
                    Toast.makeText(getContext(),"取消订单成功", Toast.LENGTH_SHORT).show();
                    refreshData();
                    break;
                case 1://通知商家数据返回
                    Toast.makeText(getContext(),"已通知商家", Toast.LENGTH_SHORT).show();
                    refreshData();
                    break;
            }
        } else {
            Toast.makeText(getContext(), statusEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Fetches the detail of curOrderId from the endpoint matching curOrderType, then copies the
     * new values into that order's entry in datas. notifyDataSetChanged then rebinds rows, so
     * bindData4View picks the buttons for the new status. Example: a recycle order cancelled from
     * userToSend comes back with status failed, and after the rebind its bottom bar is hidden.
     */
    private void refreshData() {

        switch (curOrderType) {
            case "recycle":
                Log.e("dev-prama", "orderId=" + curOrderId + "userId=" + SPUtils.getInstance(getContext()).getUserId());

                // A new presenter and view are made on each call. The reply handler is this
                // anonymous view, not the adapter's own setData.
                mPresenterRefresh = new ContentPresenterImpl(new BaseView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void setData(String response) {
                        // Closes the progress dialog shown just before the request, whether or not
                        // the reply is usable.
                        Dialogs.dismis();
                        if (response != null) {
                            String js = response;
                            // Same decoding as getStatusData: on IOException the raw reply is
                            // parsed.
                            try {

                                BASE64Decoder de = new BASE64Decoder();
                                byte[] b = de.decodeBuffer(response);

                                js = new String(b, "utf-8");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e("", "orderDetail=" + js);

                            OrderDetailNewEntity bean = new Gson().fromJson(js, OrderDetailNewEntity.class);
                            if (bean.getState() == 0) {
                                // Only the first result and its first item are used. An empty
                                // result or an empty item list skips both the update and the
                                // redraw, with no message.
                                if (bean.getResult().size() != 0) {
                                    OrderDetailListNewEntity entity = bean.getResult().get(0);
                                    if (entity.getList().size() > 0) {
                                        OrderDetailItemNewEntity item = entity.getList().get(0);
                                        // This is a linear search by order id. Only the first
                                        // matching entry is updated, then the loop stops.
                                        for (int i = 0; i < datas.size(); i++) {
                                            if (curOrderId.equals(datas.get(i).getOrderId())) {
                                                OrderListNewEntity order = datas.get(i);
                                                order.setOrderModule(entity.getOrderModule());
                                                order.setOrderNum(entity.getOrderNum());
                                                order.setOrderStatus(entity.getOrderStatus());
                                                order.setSumPrice(entity.getSumPrice());
                                                // Of the item fields, only the first list item's
                                                // itemPrice is refreshed. Fields such as newPrice
                                                // and isReview keep their earlier values until the
                                                // list is reloaded some other way.
                                                order.getList().get(0).setItemPrice(item.getItemPrice());
                                                break;
                                            }
                                        }
                                        // This runs even when no entry matched the id, which only
                                        // redraws the unchanged rows.
                                        notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // The progress dialog is shown before the request, and the reply handler above
                // closes it.
                Dialogs.shows(getContext(), "请稍后...");
                mPresenterRefresh.getRecycleOrderDetail(11031,
                        SPUtils.getInstance(getContext()).getUserId(), curOrderId);
                break;
            case "rent":
                // This branch is identical to the recycle branch except for the detail call,
                // getRentOrderDetail.
                Log.e("dev-prama", "orderId=" + curOrderId + "userId=" + SPUtils.getInstance(getContext()).getUserId());

                mPresenterRefresh = new ContentPresenterImpl(new BaseView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void setData(String response) {
                        // Closes the progress dialog shown before the rent detail request.
                        Dialogs.dismis();
                        if (response != null) {
                            String js = response;
                            try {

                                BASE64Decoder de = new BASE64Decoder();
                                byte[] b = de.decodeBuffer(response);

                                js = new String(b, "utf-8");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e("", "orderDetail=" + js);

                            OrderDetailNewEntity bean = new Gson().fromJson(js, OrderDetailNewEntity.class);
                            if (bean.getState() == 0) {
                                // The same guards as the recycle branch: the first result and
                                // first item must exist for any update or redraw.
                                if (bean.getResult().size() != 0) {
                                    OrderDetailListNewEntity entity = bean.getResult().get(0);
                                    if (entity.getList().size() > 0) {
                                        OrderDetailItemNewEntity item = entity.getList().get(0);
                                        // Finds the current order by id, updates the first match
                                        // only, and keeps the same field set as the recycle
                                        // branch.
                                        for (int i = 0; i < datas.size(); i++) {
                                            if (curOrderId.equals(datas.get(i).getOrderId())) {
                                                OrderListNewEntity order = datas.get(i);
                                                order.setOrderModule(entity.getOrderModule());
                                                order.setOrderNum(entity.getOrderNum());
                                                order.setOrderStatus(entity.getOrderStatus());
                                                order.setSumPrice(entity.getSumPrice());
                                                order.getList().get(0).setItemPrice(item.getItemPrice());
                                                break;
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
                // The progress dialog opens before the request; the view above closes it on reply.
                Dialogs.shows(getContext(), "请稍后...");
                mPresenterRefresh.getRentOrderDetail(11031,
                        SPUtils.getInstance(getContext()).getUserId(), curOrderId);
                break;

            default:
                // Reached when no row action has set curOrderType yet, or for a module with no
                // detail endpoint here.
                Log.e(TAG, "DEV******************** unkonw order type");
                break;
        }
    }

    /**
     * Shows a confirmation dialog with a service number and calls it on confirm. serviceType 1
     * uses the number stored by getServiceTel; any other value uses getSFTel. A non-empty stored
     * number avoids the network. Otherwise getServiceTelType asks the server, and the reply stores
     * the number in both the field and SPUtils, so the next call takes the cached path.
     */
    private void contactService(final int serviceType) {

        // True once a non-empty number for the requested type has been loaded from SPUtils into
        // its field.
        boolean isExist = false;
        if (1 == serviceType) {
            if (!SPUtils.getInstance(getContext()).getServiceTel().equals("")){
                companyTel = SPUtils.getInstance(getContext()).getServiceTel();
                isExist = true;
            }
        } else {
            if (!SPUtils.getInstance(getContext()).getSFTel().equals("")){
                shunfengTel = SPUtils.getInstance(getContext()).getSFTel();
                isExist = true;
            }
        }

        // The presenter is created only when none exists and nothing is cached. Its anonymous view
        // is kept, so later fetches through the else branch at the end reuse the same reply
        // handling.
        if (mPresenterTel == null && !isExist) {
            mPresenterTel = new ContentPresenterImpl(new BaseView() {
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void showError(String msg) {

                }

                @Override
                public void setData(String response) {
                    // Same decoding as the other replies. A null parse result is ignored without a
                    // message.
                    if (response != null) {
                        String js = response;
                        try {

                            BASE64Decoder de = new BASE64Decoder();
                            byte[] b = de.decodeBuffer(response);

                            js = new String(b, "utf-8");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("DEV______", "json3=" + js);

                        serviceTelNewEntity = new Gson().fromJson(js, ServiceTelNewEntity.class);
                        if (serviceTelNewEntity != null) {
                            if (serviceTelNewEntity.getState() == 0) {
                                // The first result entry's kfType decides which field and which
                                // SPUtils key are written, whatever serviceType was requested. A
                                // first entry whose type is "1" fills companyTel.
                                if ("1".endsWith(serviceTelNewEntity.getResult().get(0). getKfType())) {
                                    companyTel = serviceTelNewEntity.getResult().get(0).getKfTel();
                                    //再存入SP中
                                    SPUtils.getInstance(getContext()).putServiceTel(companyTel);
                                    // The listener reads companyTel when the user confirms and
                                    // passes it to telService.
                                    WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                            6, companyTel,
                                            new BaseDialog.PriorityListener() {
                                                @Override
                                                public void refreshPriorityUI(Object value) {
                                                    telService(companyTel);
                                                }
                                            });
                                    warnDialog.show();
                                } else if ("2".endsWith(serviceTelNewEntity.getResult().get(0). getKfType())) {
                                    // A first entry whose type is "2" fills shunfengTel and is
                                    // stored with putSFTel.
                                    shunfengTel = serviceTelNewEntity.getResult().get(0).getKfTel();
                                    //再存入SP中
                                    SPUtils.getInstance(getContext()).putSFTel(shunfengTel);
                                    WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                                            6, shunfengTel,
                                            new BaseDialog.PriorityListener() {
                                                @Override
                                                public void refreshPriorityUI(Object value) {
                                                    telService(shunfengTel);
                                                }
                                            });
                                    warnDialog.show();
                                } else {
                                    // A type that matches neither number only shows an error
                                    // toast; nothing is stored.
                                    Toast.makeText(getContext(), "客服电话电话错误", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-zero state shows the server's message.
                                Toast.makeText(getContext(), serviceTelNewEntity.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // The second argument tells the server which number is wanted.
            mPresenterTel.getServiceTelType(12051, serviceType);
        } else if (1 == serviceType && companyTel != null) {
            // Cached path for type 1: the dialog shows at once with no request.
            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                    6, companyTel,
                    new BaseDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(Object value) {
                            telService(companyTel);
                        }
                    });
            warnDialog.show();
        } else if (2 == serviceType && shunfengTel != null) {
            // Cached path for type 2, also without a request.
            WarnDialog warnDialog = new WarnDialog(getContext(), R.style.Common_Dialog,
                    6, shunfengTel,
                    new BaseDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(Object value) {
                            telService(shunfengTel);
                        }
                    });
            warnDialog.show();
        } else {
            // Reached when the presenter already exists but the requested number is not cached.
            // Example: a first tap with type 1 and empty storage creates the presenter; a later
            // tap with type 2 and no stored second number skips creation, finds shunfengTel null,
            // and sends a new request here.
            mPresenterTel.getServiceTelType(12051, serviceType);
        }
    }

    /**
     * Builds a tel: URI from the number. ACTION_CALL places the call directly rather than opening
     * the dialer, and Android requires the CALL_PHONE permission for it.
     */
    private void telService(String telNo) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telNo));
        getContext().startActivity(intent);
    }

    /**
     * Tells whether any row action has set the flag since it was last cleared through
     * setIsRefresh.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Nothing in the adapter clears the flag on its own; callers reset it through this setter.
     */
    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Returns the module of the most recent row action, or the empty string if none has happened
     * yet.
     */
    public String getCurOrderType() {
        return curOrderType;
    }

    /**
     * Returns the id of the most recent row action, the same value refreshData searches datas for.
     */
    public String getCurOrderId() {
        return curOrderId;
    }

    /**
     * A callback with a single method; the four-argument constructor is the only place an instance
     * is stored.
     */
    public interface OnClickRefreshUIListener{//回调接口-通知更新UI
        public void refreshUI();
    }
}
