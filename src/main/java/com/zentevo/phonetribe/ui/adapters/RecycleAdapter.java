/*
 * Shows recycle categories as a name and an icon. A click on a row opens
 * SelectRecyclePhoneTypeActivity with the item's name as "title" and its id as "BaseUrl". The
 * click target is item_type_list_linear, so the layout passed to the constructor must contain that
 * id.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleTypeItemEntity;
import com.zentevo.phonetribe.ui.activity.SelectRecyclePhoneTypeActivity;

import java.util.List;

public class RecycleAdapter extends QuickAdapter<RecycleTypeItemEntity> {
    public RecycleAdapter(Context context, int layoutResId, List<RecycleTypeItemEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindData4View(ViewHolder holder, RecycleTypeItemEntity data, int pos) {
        holder.setText(R.id.item_type_list_name,data.getName())
                .setImg(getContext(), R.id.item_type_list_icon,data.getImgUrl());

    }

    @Override
    public void bindListener4View(ViewHolder holder, final RecycleTypeItemEntity data, int pos) {
        // data is final so this listener keeps the item bound at this position and reads its name
        // and id when the click happens.
        holder.setLis(R.id.item_type_list_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectRecyclePhoneTypeActivity.class);
                intent.putExtra("title",data.getName());
                intent.putExtra("BaseUrl",data.getId());
                getContext().startActivity(intent);
            }
        });

    }
}
