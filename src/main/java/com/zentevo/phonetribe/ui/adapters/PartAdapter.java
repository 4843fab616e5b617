/*
 * Binds part rows into one of two layouts, chosen by the constructor's tag, and makes each row
 * open DetailActivity for its item. Tag 1 uses the list-row view ids rooted at list_relative; any
 * other value uses the grid-cell ids rooted at grid_linear, so the layout resource passed in must
 * contain the ids of the matching branch. Both branches send identical extras, so only the bound
 * views differ between them.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.part.PartItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class PartAdapter extends QuickAdapter<PartItemEntity> {
    /**
     * Layout selector fixed at construction: 1 means list row, and any other value means grid
     * cell.
     */
    private int tag;
    public PartAdapter(Context context, int layoutResId, List<PartItemEntity> datas,int tag) {
        super(context, layoutResId, datas);
        this.tag=tag;
    }

    @Override
    public void bindData4View(ViewHolder holder, PartItemEntity data, int pos) {
        // Each setText adds a label to the value: the price gets "¥", so 99 shows "¥99", while
        // volume and comment count get "销量:  " and "评论:  " with two spaces.
        if(tag==1){
            holder.setImg(getContext(),R.id.item_activity_rent_search_list_icon,data.getImgUrl())
                    .setText(R.id.item_activity_rent_search_list_title,data.getName())
                    .setText(R.id.item_activity_rent_search_list_month,"价格")
                    .setText(R.id.item_activity_rent_search_list_mRentPrice,"¥"+data.getPrice())
                    .setText(R.id.item_activity_rent_search_list_rentNum,"销量:  "+data.getVolume())
                    .setText(R.id.item_activity_rent_search_list_comment,"评论:  "+data.getCommentCount());
        }else{
            // The grid branch shows the same data and labels as the list branch, written to the
            // grid layout's ids.
            holder.setImg(getContext(),R.id.item_rent_product_icon,data.getImgUrl())
                    .setText(R.id.item_rent_product_title,data.getName())
                    .setText(R.id.item_activity_rent_search_grid_month,"价格")
                    .setText(R.id.item_rent_product_price,"¥"+data.getPrice())
                    .setText(R.id.item_rent_product_rentNum,"销量:  "+data.getVolume())
                    .setText(R.id.item_rent_product_commentNum,"评论:  "+data.getCommentCount());
        }
    }

    @Override
    public void bindListener4View(ViewHolder holder, final PartItemEntity data, int pos) {
        // The listener goes on the root container of whichever layout tag selected, since the
        // other id does not exist in this layout. data is final so the anonymous listener can
        // capture the item bound at this position.
        if(tag==1){
            holder.setLis(R.id.list_relative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    // Sends tag 1 and tag1 3, with the item id under "BaseUrl", the same values
                    // the grid branch sends.
                    intent.putExtra("tag",1);
                    intent.putExtra("tag1",3);
                    intent.putExtra("BaseUrl",data.getId());
                    getContext().startActivity(intent);
                }
            });
        }else{
            holder.setLis(R.id.grid_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("tag",1);
                    intent.putExtra("tag1",3);
                    intent.putExtra("BaseUrl",data.getId());
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
