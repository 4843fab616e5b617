/*
 * Shows the beautify options as grid tiles built from EightModel names and drawable resource ids.
 * Tapping any tile opens BeautifyLocationActivity with no extras, so every tile leads to the same
 * screen.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.elsemodel.EightModel;
import com.zentevo.phonetribe.ui.activity.BeautifyLocationActivity;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.SingleEasyAdapter;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.ViewHolder;

import java.util.List;

/**
 * 美化界面适配器
* */
public class BeautifyAdapter extends SingleEasyAdapter<EightModel> {

    /**
     * type is only forwarded to the SingleEasyAdapter constructor.
     */
    public BeautifyAdapter(Context context, int layoutId, List<EightModel> data, int type) {
        super(context, layoutId, data, type);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, EightModel model, int pos) {
        viewHolder.setText(R.id.item_show_more_dialog_grid, model.getName())
                .setImg(R.id.item_fragment_sy_of_eight_plate_icon, model.getResId());
    }

    @Override
    public void bindListener4View(ViewHolder viewHolder, EightModel model, int pos) {
        // The click target is the tile's container, item_fragment_sy_of_eight_plate_linear, so a
        // tap anywhere on the tile opens the screen.
        viewHolder.setOnClickListener(R.id.item_fragment_sy_of_eight_plate_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BeautifyLocationActivity.class);
                getContext().startActivity(intent);
            }
        }, R.string.key);
    }
}
