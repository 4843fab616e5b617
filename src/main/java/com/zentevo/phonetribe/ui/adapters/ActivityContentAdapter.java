/*
 * Shows rental products in a grid cell: image, name, monthly rent, rent count (出租量), stock (库存),
 * and the old monthly rent struck through. bindData4View fills the views, and bindListener4View
 * makes a tap open DetailActivity with tag 1, tag1 1 and the item id under BaseUrl. textSpan is
 * rebuilt per cell and keeps no state between items.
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
import com.zentevo.phonetribe.model.activity.ActivityRentAllItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class ActivityContentAdapter extends QuickAdapter<ActivityRentAllItemEntity> {
    /**
     * Reassigned on every bind; only the last item's span is kept here.
     */
    private SpannableString textSpan;

    public ActivityContentAdapter(Context context, int resId, List<ActivityRentAllItemEntity> datas) {
        super(context, resId, datas);
    }

    @Override
    public void bindData4View(ViewHolder holder, ActivityRentAllItemEntity data, int pos) {
        // The month label and the struck price view are hidden; the old rent is shown in
        // item_activity_search_grid_month_delete.
        holder.getView(R.id.item_activity_search_grid_month).setVisibility(View.GONE);
        holder.getView(R.id.item_activity_product_price_delete).setVisibility(View.GONE);
        holder
                .setImg(getContext(), R.id.item_activity_product_icon, data.getImgUrl())
                .setText(R.id.item_activity_product_title, data.getName())
                .setText(R.id.item_activity_product_price, "   ¥" + data.getMRent())
                .setText(R.id.item_activity_product_rentNum, "  出租量:  " + data.getRentTime())
                .setText(R.id.item_activity_product_commentNum, " 库存:  " + data.getCount());
        // The whole label is struck: an old rent of 120 gives "月租  ¥120", eight characters, so the
        // span covers 0 to 8.
        textSpan = new SpannableString("月租" + "  ¥" + data.getOldmrent());
        // The end index rebuilds the same string, so both expressions must stay identical.
        textSpan.setSpan(new StrikethroughSpan(), 0, ("月租" + "  ¥" + data.getOldmrent()).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_activity_search_grid_month_delete, textSpan);
    }

    /**
     * The item is final so its id can be read inside the click handler.
     */
    @Override
    public void bindListener4View(ViewHolder holder, final ActivityRentAllItemEntity data, int pos) {
        holder.setLis(R.id.grid_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("tag1", 1);
                intent.putExtra("BaseUrl", data.getId());
                getContext().startActivity(intent);
            }
        });
    }
}
