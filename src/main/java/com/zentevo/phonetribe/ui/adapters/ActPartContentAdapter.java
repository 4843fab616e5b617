/*
 * Shows activity "part" products in a grid: each cell gets the image, name, price, sales volume,
 * comment count and a struck-through old monthly price, and a tap opens DetailActivity for that
 * item. All binding, including the click listener, is done in bindData4View, so each rebind of a
 * cell also replaces its listener. The shared textSpan field is rebuilt for every cell and keeps
 * no state between items.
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
import com.zentevo.phonetribe.model.activity.ActivityPartItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class ActPartContentAdapter extends QuickAdapter<ActivityPartItemEntity> {
    /**
     * Overwritten on each bind; it only ever holds the span of the most recently bound item.
     */
    private SpannableString textSpan;

    public ActPartContentAdapter(Context context, int resId, List<ActivityPartItemEntity> datas) {
        super(context, resId, datas);
    }

    @Override
    public void bindData4View(ViewHolder holder, final ActivityPartItemEntity data, int pos) {
        // The month label and the struck price view stay hidden; the old price is shown through
        // item_activity_search_grid_month_delete instead.
        holder.getView(R.id.item_activity_search_grid_month).setVisibility(View.GONE);
        holder.getView(R.id.item_activity_product_price_delete).setVisibility(View.GONE);
        holder
                .setImg(getContext(), R.id.item_activity_product_icon, data.getImgUrl())
                .setText(R.id.item_activity_product_title, data.getName())
                .setText(R.id.item_activity_product_price, "   ¥" + data.getPrice())
                .setText(R.id.item_activity_product_rentNum, "  销量:  " + data.getVolume())
                .setText(R.id.item_activity_product_commentNum, " 评论:  " + data.getCommentCount());
        // The strikethrough runs over the whole text: an old price of 99 gives "月租  ¥99", seven
        // characters, so the span is 0 to 7.
        textSpan = new SpannableString("月租" + "  ¥" + data.getOldPrice());
        // The end index comes from rebuilding the same string, so this expression must stay
        // identical to the one above or the span will not fit the text.
        textSpan.setSpan(new StrikethroughSpan(), 0, ("月租" + "  ¥" + data.getOldPrice()).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_activity_search_grid_month_delete, textSpan);
        // The item is declared final so this listener can capture it and send its id.
        holder.setLis(R.id.grid_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                // DetailActivity reads these extras. This adapter always sends tag 1, tag1 3, and
                // the item id under the key BaseUrl.
                intent.putExtra("tag", 1);
                intent.putExtra("tag1", 3);
                intent.putExtra("BaseUrl", data.getId());
                getContext().startActivity(intent);
            }
        });
    }
}
