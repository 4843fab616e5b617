/*
 * Shows app-store entries as grid tiles, each with a name and a local drawable, using EightModel
 * items. Tapping any tile opens DetailActivity.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.elsemodel.EightModel;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.SingleEasyAdapter;
import com.zentevo.phonetribe.ui.adapters.adapterlibs.ViewHolder;

import java.util.List;

/*
 * 应用商店采用的适配器
 *
 */
public class AppStoreAdapter extends SingleEasyAdapter<EightModel> {

    /**
     * The type argument is passed unchanged to SingleEasyAdapter. This class does not read it.
     */
    public AppStoreAdapter(Context context, int layoutId, List<EightModel> data, int type) {
        super(context, layoutId, data, type);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, EightModel model, int pos) {
        // getResId is used as a drawable resource id, not as an image URL, so the icons come from
        // the app's own resources.
        viewHolder.setText(R.id.item_show_more_dialog_grid, model.getName())
                .setImg(R.id.item_fragment_sy_of_eight_plate_icon, model.getResId());
    }

    @Override
    public void bindListener4View(ViewHolder viewHolder, EightModel model, int pos) {
        // The listener puts no extras on the intent, so every tile opens the same DetailActivity
        // screen whatever its position. R.string.key is passed through to the ViewHolder call as
        // is.
        viewHolder.setOnClickListener(R.id.item_fragment_sy_of_eight_plate_linear,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                , R.string.key);
    }
}
