/*
 * Lists phone models by name and price. A tap on a model opens SelectRecyclePhoneTypeActivity with
 * its id as "BaseUrl" and its name as "title", the same extras RecycleAdapter sends to that screen
 * from a category row.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleBrandTypeItemNewEntity;
import com.zentevo.phonetribe.ui.activity.SelectRecyclePhoneTypeActivity;

import java.util.List;

public class RecyclePhoneListAdapter extends QuickAdapter<RecycleBrandTypeItemNewEntity> {
    public RecyclePhoneListAdapter(Context context, int layoutResId, List<RecycleBrandTypeItemNewEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindData4View(ViewHolder holder, RecycleBrandTypeItemNewEntity data, int pos) {
        // The price gets a "¥" prefix, so 350 shows "¥350"; no icon is bound in this adapter.
        holder.setText(R.id.item_type_list_name,data.getRpdName()).setText(R.id.tv_money,"¥" + data.getRpdPrice());

    }

    @Override
    public void bindListener4View(ViewHolder holder, final RecycleBrandTypeItemNewEntity data, int pos) {
        holder.setLis(R.id.item_type_list_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectRecyclePhoneTypeActivity.class);
                intent.putExtra("BaseUrl",data.getRpdId());
                intent.putExtra("title",data.getRpdName());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an
                // Activity context; the other adapters here start activities without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }
}
