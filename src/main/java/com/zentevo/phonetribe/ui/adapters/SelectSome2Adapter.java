/*
 * Shows each BankItemEntity's name as the only text of a grid item. The context, layout, list and
 * viewCount pass unchanged to SingleEasyAdapter.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.BankItemEntity;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.SingleEasyAdapter;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.ViewHolder;

import java.util.List;

public class SelectSome2Adapter extends SingleEasyAdapter<BankItemEntity> {
    public SelectSome2Adapter(Context context, int itemLayoutResId, List<BankItemEntity> data, int viewCount){
        super(context, itemLayoutResId, data, viewCount);
    }

    //填充数据
    @Override
    public void bindData4View(ViewHolder holder, BankItemEntity bankItemEntity, int position) {
        holder.setText(R.id.item_show_more_dialog_grid, bankItemEntity.getName());
    }


    /**
     * Left empty, so this adapter attaches no per-item click listener.
     */
    @Override
    public void bindListener4View(ViewHolder holder, BankItemEntity bankItemEntity, int position) {

    }
}
