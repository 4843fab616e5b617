/*
 * Lists coin records as date, description and signed amount rows. The sign depends on a mode fixed
 * when the adapter is built.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.CoinInOutItemEntity;

import java.util.List;

public class CoinInOutAdapter extends QuickAdapter<CoinInOutItemEntity> {
    /**
     * Set once from the constructor's position argument. A value of 0 selects income rows with a
     * "+" prefix, and any other value selects spending rows with "-".
     */
    private int tag = 0;

    public CoinInOutAdapter(Context context, int layoutId, List<CoinInOutItemEntity> data,int position) {
        super(context, layoutId, data);
        this.tag = position;
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, CoinInOutItemEntity coin, int pos) {
        if (tag == 0) {
            // Only the date part before the first space of the time is shown. getUserNum is joined
            // unchanged after the sign, so "+" with 5 displays "+5".
            viewHolder.setText(R.id.tv_time, coin.getTime().split(" ")[0])
                    .setText(R.id.tv_name, coin.getContent())
                    .setText(R.id.tv_money, "+" + coin.getUserNum());
        }else{
            viewHolder.setText(R.id.tv_time, coin.getTime().split(" ")[0])
                    .setText(R.id.tv_name,coin.getContent())
                    .setText(R.id.tv_money,"-"+coin.getUserNum());
        }

    }
}
