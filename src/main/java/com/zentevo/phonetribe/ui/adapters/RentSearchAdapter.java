/*
 * Shows rental search results in the list-row layout only: icon, name, the getMRent value, rent
 * count and comment count. A tap on a result opens DetailActivity with tag1 1 and the result's id
 * under "BaseUrl", the same extras RentAdapter sends.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.searchs.RentSearchItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class RentSearchAdapter extends QuickAdapter<RentSearchItemEntity> {
    public RentSearchAdapter(Context context, int layoutResId, List<RentSearchItemEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void bindData4View(ViewHolder holder, RentSearchItemEntity data, int pos) {
        // The getMRent value gets a "¥" prefix, so 80 shows "¥80". Rent count and comments get
        // "出租量:  " and "评论:  " with two spaces. The month label view is not set here.
        holder.setImg(getContext(),R.id.item_activity_rent_search_list_icon,data.getImgUrl())
                .setText(R.id.item_activity_rent_search_list_title,data.getName())
                .setText(R.id.item_activity_rent_search_list_mRentPrice,"¥"+data.getMRent())
                .setText(R.id.item_activity_rent_search_list_rentNum,"出租量:  "+data.getRentTime())
                .setText(R.id.item_activity_rent_search_list_comment,"评论:  "+data.getCount());
    }

    @Override
    public void bindListener4View(ViewHolder holder, final RentSearchItemEntity data, int pos) {
        // list_relative is the row's root container; data is final so the listener keeps this
        // row's item.
        holder.setLis(R.id.list_relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("tag1",1);
                intent.putExtra("BaseUrl",data.getId());
                getContext().startActivity(intent);
            }
        });
    }
}
