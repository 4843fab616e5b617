/*
 * Fills each beautify cell with its image, count and remaining amount, and makes a tap open
 * BeautifyLocationActivity with no extras.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.BeautifyItemEntity;
import com.zentevo.phonetribe.ui.activity.BeautifyLocationActivity;

import java.util.List;

/**
 * Binds the icon, the count and the "仅剩" remaining label. A row opens BeautifyLocationActivity, as
 * on the "全部" page.
 */
public class ActivityBeauItemAdapter extends QuickAdapter<BeautifyItemEntity> {

    public ActivityBeauItemAdapter(Context context, int resId, List<BeautifyItemEntity> datas) {
        super(context, resId, datas);
    }

    /**
     * Concatenating with an empty string turns the count into text before setting it; the
     * remaining amount gets the "仅剩" prefix the same way.
     */
    @Override
    public void bindData4View(ViewHolder holder, BeautifyItemEntity data, int pos) {
        holder
                .setImg(getContext(), R.id.activity_icon, data.getImgUrl())
                .setText(R.id.activity_count, ""+data.getVloum())
                .setText(R.id.activity_time, "仅剩"+data.getSurplus());

    }

    /**
     * The tap target is top_linear, and the item itself is not used, so every row opens the same
     * screen.
     */
    @Override
    public void bindListener4View(ViewHolder holder, BeautifyItemEntity data, int pos) {
        holder.setLis(R.id.top_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), BeautifyLocationActivity.class));
            }
        });
    }
}
