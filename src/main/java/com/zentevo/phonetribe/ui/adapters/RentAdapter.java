/*
 * Binds rental goods into a list row when tag is 1, or into a grid cell otherwise. Both the
 * initial and the activity price are formatted through Constants.getPrice, and the initial price
 * is struck through. A tap on either layout opens DetailActivity with tag1 1 and the goods id
 * under "BaseUrl", and sends no "tag" extra.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.rent.RentGoodsItemNewEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class RentAdapter extends QuickAdapter<RentGoodsItemNewEntity> {
    private int tag;
    public RentAdapter(Context context, int layoutResId, List<RentGoodsItemNewEntity> data,int tag) {
        super(context, layoutResId, data);
        this.tag=tag;
    }

    @Override
    public void bindData4View(ViewHolder holder, RentGoodsItemNewEntity data, int pos) {
        if(tag==1){
            // In the list row the mRentPrice view gets the initial price and the month view gets
            // the activity price; the grid branch swaps them. The rent count is labelled "出租量: "
            // and the comment count is followed by " 评论", so 12 shows "12 评论".
            holder.setImg(getContext(),R.id.item_activity_rent_search_list_icon,data.getPdImgPath())
                    .setText(R.id.item_activity_rent_search_list_title,data.getPdName())
                    .setText(R.id.item_activity_rent_search_list_mRentPrice, Constants.getPrice(data.getMinInitPrice()))
                    .setText(R.id.item_activity_rent_search_list_month,Constants.getPrice(data.getMinActivityPrice()))
                    .setText(R.id.item_activity_rent_search_list_rentNum,"出租量: "+data.getRentNum())
                    .setText(R.id.item_activity_rent_search_list_comment,data.getCommentNum()+" 评论");
            // Strikes through the view holding the initial price. setFlags replaces the paint's
            // flags with exactly anti-alias and strike-through, so any other paint flags on that
            // view are cleared.
            TextView textView = (TextView) holder.getView(R.id.item_activity_rent_search_list_mRentPrice);
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.setImg(getContext(),R.id.item_rent_product_icon,data.getPdImgPath())
                    .setText(R.id.item_rent_product_title,data.getPdName())
                    .setText(R.id.item_rent_product_price,Constants.getPrice(data.getMinActivityPrice()))
                    .setText(R.id.item_activity_rent_search_grid_month,Constants.getPrice(data.getMinInitPrice()))
                    .setText(R.id.item_rent_product_rentNum,"出租量: "+data.getRentNum())
                    .setText(R.id.item_rent_product_commentNum,data.getCommentNum()+" 评论");
            // In the grid layout the struck view is grid_month, because that view holds the
            // initial price here.
            TextView textView = (TextView) holder.getView(R.id.item_activity_rent_search_grid_month);
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    public void bindListener4View(ViewHolder holder, final RentGoodsItemNewEntity data, int pos) {
        // The click target is list_relative for tag 1 and grid_linear otherwise, matching the
        // layout bound above.
        if(tag==1){
            holder.setLis(R.id.list_relative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    // Only tag1 and BaseUrl are sent, with no "tag" extra.
                    intent.putExtra("tag1",1);
                    intent.putExtra("BaseUrl",data.getPdId());
                    getContext().startActivity(intent);

                }
            });
        }else{
            holder.setLis(R.id.grid_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("tag1",1);
                    intent.putExtra("BaseUrl",data.getPdId());
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
