/*
 * Binds each account entry to a row of the caller's layout, showing its title, its money formatted
 * by Constants.getPrice, and its time.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.MyAccountItemEntity;

import java.util.List;

/**
 * Rows of the user's account list (AccountListAcitity): title, amount and time.
 */
public class MyAccountAdapter extends QuickAdapter<MyAccountItemEntity> {
    public MyAccountAdapter(Context context, int layoutResId, List<MyAccountItemEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void bindData4View(ViewHolder holder, MyAccountItemEntity data, int pos) {
        // The amount goes through Constants.getPrice, the same formatting the rent and recycle
        // screens use for prices, rather than being shown raw.
        holder.setText(R.id.account_item_title, data.getTitle())
                .setText(R.id.account_item_money, Constants.getPrice(data.getMoney()))
                .setText(R.id.account_item_time, data.getTime());
    }
}
