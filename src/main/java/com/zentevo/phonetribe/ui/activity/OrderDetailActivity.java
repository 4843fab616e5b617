/*
 * Shows the order number from the extras straight away, then asks for the order's detail with the
 * stored user id. It uses the recycle request when "OrderType" is "recycle" and the rent request
 * for anything else, including a missing type. The answer arrives in setData as Base64 text of
 * UTF-8 JSON, and Gson maps it to OrderDetailNewEntity. The first result fills the status, a goods
 * list built line by line, and a total line. Prices go through Constants.getPrice before they are
 * displayed.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.OrderDetailItemNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailListNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * The order "OrderId" of the signed-in user, a rent or recycle order by "OrderType": its status,
 * goods and total as the server holds them.
 */
public class OrderDetailActivity extends BaseActivity implements BaseView {

    private TextView tvStatus;
    private TextView tvGoods;
    private TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setBaseBack(R.mipmap.icon_back);
        setTopTitle("订单详情");
        String orderId = getIntent().getStringExtra("OrderId");
        ((TextView) findViewById(R.id.order_detail_id)).setText("订单号：" + orderId);
        tvStatus = (TextView) findViewById(R.id.order_detail_status);
        tvGoods = (TextView) findViewById(R.id.order_detail_goods);
        tvTotal = (TextView) findViewById(R.id.order_detail_total);

        ContentPresenter presenter = new ContentPresenterImpl(this);
        String userId = SPUtils.getInstance(this).getUserId();
        // Comparing from the literal side makes a missing extra count as a rent order.
        if ("recycle".equals(getIntent().getStringExtra("OrderType"))) {
            presenter.getRecycleOrderDetail(11031, userId, orderId);
        } else {
            presenter.getRentOrderDetail(11031, userId, orderId);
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
    public void setData(String json) {
        if (json != null) {
            try {
                // If decoding throws, the stack trace is printed and the undecoded text goes on to
                // Gson.
                json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            OrderDetailNewEntity entity = new Gson().fromJson(json, OrderDetailNewEntity.class);
            // A non-zero state and an empty result list both toast the server's message and leave
            // the fields empty.
            if (entity.getState() != 0 || entity.getResult().size() == 0) {
                Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            OrderDetailListNewEntity detail = entity.getResult().get(0);
            tvStatus.setText("订单状态：" + detail.getOrderStatus());
            StringBuilder goods = new StringBuilder();
            // Each item becomes one line of name, two spaces and its formatted price, ended by a
            // newline.
            for (OrderDetailItemNewEntity item : detail.getList()) {
                goods.append(item.getPdName()).append("  ").append(Constants.getPrice(item.getItemPrice())).append('\n');
            }
            // trim drops the final newline, so two items give exactly two lines and no items give
            // empty text.
            tvGoods.setText(goods.toString().trim());
            // The count comes from getOrderNum as the server sends it, not from the size of the
            // item list.
            tvTotal.setText("共" + detail.getOrderNum() + "件商品  合计：" + Constants.getPrice(detail.getSumPrice()));
        }
    }
}
