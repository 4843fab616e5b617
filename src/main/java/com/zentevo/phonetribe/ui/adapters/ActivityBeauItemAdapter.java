package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.BeautifyItemEntity;

import java.util.List;

/**
 * Binds the icon, the count and the "仅剩" remaining label. No click listener is set, so tapping a
 * row does nothing here.
 */
public class ActivityBeauItemAdapter extends QuickAdapter<BeautifyItemEntity> {

    public ActivityBeauItemAdapter(Context context, int resId, List<BeautifyItemEntity> datas) {
        super(context, resId, datas);
    }

    @Override
    public void bindData4View(ViewHolder holder, BeautifyItemEntity data, int pos) {
        // The "" prefix turns the count into a String before it is passed to setText.
        holder
                .setImg(getContext(), R.id.activity_icon, data.getImgUrl())
                .setText(R.id.activity_count, ""+data.getVloum())
                .setText(R.id.activity_time, "仅剩"+data.getSurplus());

    }
}
