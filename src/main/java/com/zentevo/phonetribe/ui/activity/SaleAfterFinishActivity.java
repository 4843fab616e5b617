/*
 * Shows a confirmation screen after an after-sales or refund request. The "FLAG" extra, read once
 * in initEvent, decides the title, whether the after-sales button shows, where that button leads,
 * and which analytics page name onResume and onPause report. The "OrderId" extra is passed on to
 * the follow-up screen. Leaving through finish and tapping the return button both open
 * MainActivity with SelectIndex 3.
 */
package com.zentevo.phonetribe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseActivity;

public class SaleAfterFinishActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_return_order)
    TextView tvReturnOrder;
    @Bind(R.id.tv_check_sale_after)
    TextView tvSaleAfter;

    /**
     * A value of 1 leads the button to SalesChangeServiceActivity, 2 to
     * SalesReturnServiceActivity, and 3 hides it. It is 0 when the extra is missing.
     */
    private int flag = 0;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after_finish);
        ButterKnife.bind(this);
        initEvent();
        setListener();
    }

    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent(SaleAfterFinishActivity.this, MainActivity.class);
        intent.putExtra("SelectIndex", 3);
        startActivity(intent);
    }

    private void initEvent() {
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("FLAG", 0);
            orderId = getIntent().getStringExtra("OrderId");
        }
        // Flags other than 1, 2 and 3 leave the layout's default title and button visibility.
        if (1 == flag || 2 == flag) {
            setTopTitle("申请售后");
            tvSaleAfter.setVisibility(View.VISIBLE);
        } else if (3 == flag) {
            setTopTitle("申请退款");
            tvSaleAfter.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        tvReturnOrder.setOnClickListener(this);
        tvSaleAfter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens MainActivity without finishing this screen, so the overridden finish is not
            // involved here.
            case R.id.tv_return_order:
                Intent intentBack = new Intent(SaleAfterFinishActivity.this, MainActivity.class);
                intentBack.putExtra("SelectIndex", 3);
                startActivity(intentBack);
                break;
            case R.id.tv_check_sale_after:
                // Flag 3 hides this button, and with any flag other than 1 or 2 a tap does
                // nothing.
                if (1 == flag) {
                    Intent intent = new Intent(SaleAfterFinishActivity.this, SalesChangeServiceActivity.class);
                    intent.putExtra("OrderId", orderId);
                    startActivity(intent);
                } else if (2 == flag) {
                    Intent intent = new Intent(SaleAfterFinishActivity.this, SalesReturnServiceActivity.class);
                    intent.putExtra("OrderId", orderId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name chosen here must match the one passed to onPageEnd in onPause, so the two
        // calls describe one page visit. Flag 0 reports nothing.
        if (1 == flag) {
            TCAgent.onPageStart(SaleAfterFinishActivity.this, "商城-换货申请成功");
        } else if (2 == flag) {
            TCAgent.onPageStart(SaleAfterFinishActivity.this, "商城-退货申请成功");
        } else if (3 == flag) {
            TCAgent.onPageStart(SaleAfterFinishActivity.this, "商城-退款申请成功");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (1 == flag) {
            TCAgent.onPageEnd(SaleAfterFinishActivity.this, "商城-换货申请成功");
        } else if (2 == flag) {
            TCAgent.onPageEnd(SaleAfterFinishActivity.this, "商城-退货申请成功");
        } else if (3 == flag) {
            TCAgent.onPageEnd(SaleAfterFinishActivity.this, "商城-退款申请成功");
        }
    }
}
