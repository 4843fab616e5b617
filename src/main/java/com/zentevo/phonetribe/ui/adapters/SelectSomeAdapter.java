/*
 * Writes each plain string unchanged into the single text view of a grid item, with no per-item
 * listeners.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.SingleEasyAdapter;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.ViewHolder;

import java.util.List;

public class SelectSomeAdapter  extends SingleEasyAdapter<String> {
    public SelectSomeAdapter(Context context, int itemLayoutResId, List<String> data, int viewCount){
        super(context, itemLayoutResId, data, viewCount);
    }

    //填充数据
    @Override
    public void bindData4View(ViewHolder holder, String text, int position) {
        holder.setText(R.id.item_show_more_dialog_grid, text);
    }


    /**
     * Intentionally empty, so items bound here carry no click handling.
     */
    @Override
    public void bindListener4View(ViewHolder holder, String text, int position) {

    }
}
