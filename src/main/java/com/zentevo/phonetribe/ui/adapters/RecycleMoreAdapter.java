/*
 * Shows recycle brands with a name and an icon. A tap on a brand opens SelectPhoneModelActivity
 * and passes the brand's id under "BaseUrl".
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleBrandItemEntity;
import com.zentevo.phonetribe.ui.activity.SelectPhoneModelActivity;

import java.util.List;

public class RecycleMoreAdapter extends QuickAdapter<RecycleBrandItemEntity> {
    public RecycleMoreAdapter(Context context, int layoutResId, List<RecycleBrandItemEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindListener4View(ViewHolder holder, final RecycleBrandItemEntity data, int pos) {
        // The whole recycle_brand_linear row is the click target; data is final so the listener
        // keeps the brand bound at this position.
        holder.setLis(R.id.recycle_brand_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //品牌机型
                Intent intent=new Intent(getContext(), SelectPhoneModelActivity.class);
                intent.putExtra("BaseUrl",data.getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData4View(ViewHolder holder, RecycleBrandItemEntity data, int pos) {
        holder.setText(R.id.recycle_brand_name,data.getName());
        // The icon URL goes to the holder's setImg together with the adapter's context.
        holder.setImg(getContext(),R.id.recycle_brand_icon,data.getImgUrl());
    }
}
