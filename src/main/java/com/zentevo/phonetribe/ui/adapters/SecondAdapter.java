/*
 * Binds second-hand phone items into one of two layouts picked by the constructor's tag. Tag 1
 * uses list-row view ids; any other value uses grid-cell view ids. Data binding fills the image,
 * name, price, sales volume and comment count. Listener binding makes the row or cell root open
 * DetailActivity for that item. The tag never changes after construction, so the layout passed as
 * resId must contain the ids of the branch the tag selects.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.secondphone.SecondPhoneItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class SecondAdapter extends QuickAdapter<SecondPhoneItemEntity>{
    /**
     * Only the value 1 selects the list ids; every other value, such as 0 or 2, falls to the grid
     * branch.
     */
    private int tag;
    public SecondAdapter(Context mContext, int resId, List<SecondPhoneItemEntity> mDatas, int tag) {
        super(mContext, resId, mDatas);
        this.tag = tag;
    }

    @Override
    public void bindData4View(ViewHolder holder, final SecondPhoneItemEntity secondPhoneItemEntity, int position) {
        // Each branch looks up its own view ids, so a list tag paired with a grid layout would
        // reference ids that are absent from the inflated item.
        if (tag==1){
            // Price is shown as "¥" joined to getPrice(), so a price of 999 reads "¥999". Volume
            // and comment count follow their label and two spaces.
            holder
                    .setImg(getContext(),R.id.item_activity_rent_search_list_icon,secondPhoneItemEntity.getImgUrl())
                    .setText(R.id.item_activity_rent_search_list_title,secondPhoneItemEntity.getName())
                    .setText(R.id.item_activity_rent_search_list_month,"价格")
                    .setText(R.id.item_activity_rent_search_list_mRentPrice,"¥"+secondPhoneItemEntity.getPrice())
                    .setText(R.id.item_activity_rent_search_list_rentNum,"销量:  "+secondPhoneItemEntity.getVolume())
                    .setText(R.id.item_activity_rent_search_list_comment,"评论:  "+secondPhoneItemEntity.getCommentCount());
        }else {
            holder
                    .setImg(getContext(),R.id.item_rent_product_icon,secondPhoneItemEntity.getImgUrl())
                    .setText(R.id.item_rent_product_title,secondPhoneItemEntity.getName())
                    .setText(R.id.item_activity_rent_search_grid_month,"价格")
                    .setText(R.id.item_rent_product_price,"¥"+secondPhoneItemEntity.getPrice())
                    .setText(R.id.item_rent_product_rentNum,"销量:  "+secondPhoneItemEntity.getVolume())
                    .setText(R.id.item_rent_product_commentNum,"评论:  "+secondPhoneItemEntity.getCommentCount());
        }

    }

    @Override
    public void bindListener4View(ViewHolder holder, final SecondPhoneItemEntity data, int pos) {
        // The clickable view id must match the branch: list_relative for tag 1 and grid_linear
        // otherwise.
        if (tag==1){
            holder.setLis(R.id.list_relative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches build the same intent, and only the clicked view differs. The
                    // item is captured through the final parameter, so each listener opens the
                    // item it was bound with.
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("tag",2);
                    intent.putExtra("tag1",2);//二手手机
                    // The item's id travels under the key "BaseUrl", so the receiving screen must
                    // read that key to find the item.
                    intent.putExtra("BaseUrl",data.getId());
                    getContext().startActivity(intent);
                }
            });
        }else {
            holder.setLis(R.id.grid_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("tag",2);
                    intent.putExtra("tag1",2);//二手手机
                    intent.putExtra("BaseUrl",data.getId());
                    getContext().startActivity(intent);
                }
            });
        }

    }
}
