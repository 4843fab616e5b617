/*
 * Shows "second" activity products in a grid cell: image, name, price, sales volume, comment
 * count, and the old monthly price struck through. Binding is split: bindData4View fills the views
 * and bindListener4View sets the tap that opens DetailActivity with tag 2, tag1 2 and the item id
 * under BaseUrl. The textSpan field is rebuilt for every cell and carries nothing between items.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.ActivitySecondItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class ActSecondContentAdapter extends QuickAdapter<ActivitySecondItemEntity> {
    /**
     * Replaced on every bind, so it holds only the last item's span.
     */
    private SpannableString textSpan;

    public ActSecondContentAdapter(Context context, int resId, List<ActivitySecondItemEntity> datas) {
        super(context, resId, datas);
    }


    @Override
    public void bindData4View(ViewHolder holder, ActivitySecondItemEntity data, int pos) {
        // The month label and the struck price view are hidden; the old price goes into
        // item_activity_search_grid_month_delete.
        holder.getView(R.id.item_activity_search_grid_month).setVisibility(View.GONE);
        holder.getView(R.id.item_activity_product_price_delete).setVisibility(View.GONE);
        holder
                .setImg(getContext(), R.id.item_activity_product_icon, data.getImgUrl())
                .setText(R.id.item_activity_product_title, data.getName())
                .setText(R.id.item_activity_product_price, "   ¥" + data.getPrice())
                .setText(R.id.item_activity_product_rentNum, "  销量:  "+data.getVolume())
                .setText(R.id.item_activity_product_commentNum, " 评论:  "+data.getCommentCount());
        // The whole label is struck through, e.g. old price 50 gives "月租  ¥50", span 0 to 7.
        textSpan = new SpannableString("月租"+ "  ¥" + data.getOldPrice());
        // The end index rebuilds the same string, so both expressions must change together.
        textSpan.setSpan(new StrikethroughSpan(),0,("月租" + "  ¥" + data.getOldPrice()).length(),  Spannable
                 .SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_activity_search_grid_month_delete,textSpan);
    }

    /**
     * The item is final so the click handler can read its id when the cell is tapped.
     */
    @Override
    public void bindListener4View(ViewHolder holder, final ActivitySecondItemEntity data, int pos) {
        holder.setLis(R.id.grid_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),DetailActivity.class);
                intent.putExtra("tag",2);
                intent.putExtra("tag1",2);
                intent.putExtra("BaseUrl",data.getId());
                getContext().startActivity(intent);
            }
        });
        
    }
}
