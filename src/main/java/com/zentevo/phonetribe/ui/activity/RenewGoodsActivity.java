/*
 * Shows one rented item passed in through the intent and lets the user pick a renewal length,
 * recomputing the amount due from the item's monthly price. onCreate binds the views, then
 * initEvent reads the OrderData parcelable and fills in the image, title, description and monthly
 * price. Next, the spinner is filled from R.array.renew_times. Each selection maps the spinner
 * position to a month count, stores it in month, and shows month times the monthly price in the
 * total view.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.AddSugStatusEntity;
import com.zentevo.phonetribe.model.order.OrderItemEntity;
import com.zentevo.phonetribe.presenter.Content2Presenter;
import com.zentevo.phonetribe.ui.base.BaseActivity;

public class RenewGoodsActivity extends BaseActivity implements View.OnClickListener{



    /**
     * Set once in initEvent from the intent. The spinner listener reads getLeft from it, so it
     * must be set before any selection is handled.
     */
    private OrderItemEntity orderItem;
    private AddSugStatusEntity addSugStatusEntity;


    private  ArrayAdapter<String> renewAdapter;
    @Bind(R.id.sp_renew_time)
    Spinner spRenewTime;
    @Bind(R.id.img_goods)
    ImageView goodsIcon;
    @Bind(R.id.tv_goods_title)
    TextView title;
    @Bind(R.id.tv_goods_content)
    TextView content;
    @Bind(R.id.tv_goods_monthPrice)
    TextView price;
    @Bind(R.id.tv_goods_number)
    TextView goodNum;
    @Bind(R.id.tv_payment_amount)
    TextView total;
    @Bind(R.id.bt_confirm_renew)
    Button btnRenew;

    private String name,orderNum;
    //租用时长（月），默认1个月
    private int month = 1;
    private Content2Presenter mPresenter;
    /**
     * The last computed amount: monthly price times month, refreshed on each selection.
     */
    private double totalPrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renew_goods_activity);
        ButterKnife.bind(this);

        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(R.string.renew_time);

        // initEvent runs before the adapter is attached, so orderItem is ready when the spinner
        // reports its first selection.
        initEvent();
        initListener();

        String[] renewTimes = getResources().getStringArray(R.array.renew_times);
        renewAdapter = new ArrayAdapter<String>(RenewGoodsActivity.this,android.R.layout.simple_spinner_item,renewTimes);

        renewAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spRenewTime.setAdapter(renewAdapter);

        spRenewTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 map to 1, 3, 5, 6, 8 and 10 months; any other position keeps
                // the previous month. The mapping relies on R.array.renew_times listing its
                // entries in that order.
                switch (position){
                    case 0:
                        month = 1;
                        break;
                    case 1:
                        month = 3;
                        break;
                    case 2:
                        month = 5;
                        break;
                    case 3:
                        month = 6;
                        break;
                    case 4:
                        month = 8;
                        break;
                    case 5:
                        month = 10;
                        break;
                }

                Toast.makeText(RenewGoodsActivity.this,renewAdapter.getItem(position),Toast.LENGTH_SHORT).show();
                // For example, a monthly price of 30 with position 2 selected gives month 5 and
                // totalPrice 150.0, shown as ￥150.0.
                totalPrice = orderItem.getLeft() * month;
                total.setText("￥"+totalPrice);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resets month, but leaves totalPrice and the total view unchanged.
                month = 1;
            }
        });



    }



    /**
     * 初始化监听事件
     */
    private void initListener() {
        btnRenew.setOnClickListener(this);

    }

    /**
     * 初始化操作
     */

    private void initEvent(){


        if (getIntent() != null) {
            orderItem = getIntent().getParcelableExtra("OrderData");
            // Glide shows the loading_icon drawable while the image at getImgUrl loads into
            // goodsIcon.
            Glide.with(getApplicationContext()).load(orderItem.getImgUrl()).placeholder(R.drawable.loading_icon).into(goodsIcon);
            name = orderItem.getName();
            orderNum = orderItem.getNum();
            title.setText(name);
            content.setText(orderItem.getDescription());
            price.setText("月租 :￥"+orderItem.getLeft());

        }



    }

    @Override
    public void onClick(View v) {

    }
}
