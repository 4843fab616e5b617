/*
 * Binds each popup entry to a row of the caller's layout, showing the icon from its resource id
 * and its name.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ShowMoreModelEntity;

import java.util.List;

/**
 * Rows of the "more" popup: icon and name; the popup's list handles the clicks.
 */
public class ShowMoreDialogAdapter extends QuickAdapter<ShowMoreModelEntity> {

    public ShowMoreDialogAdapter(Context context, int layoutId, List<ShowMoreModelEntity> data, int viewCount) {
        super(context, layoutId, data);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, ShowMoreModelEntity item, int pos) {
        // The icon comes from a drawable resource id held by the item, so no context is passed as
        // in FragmentSyAdapter's image call.
        viewHolder.setImg(R.id.item_show_more_icon, item.getResId())
                .setText(R.id.item_show_more_name, item.getName());
    }
}
