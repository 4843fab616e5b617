/*
 * Shows activity items (image, count and remaining amount), and the tag chosen at construction
 * decides where a tap leads. Tags 1, 3 and 4 open DetailActivity with the goods id under BaseUrl
 * and different tag/tag1 pairs, tag 2 opens BeautifyLocationActivity, and any other tag makes the
 * tap do nothing. The image is loaded with Glide directly rather than through the holder.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.AllActivityItemEntity;
import com.zentevo.phonetribe.ui.activity.BeautifyLocationActivity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class ActivityItemAdapter extends QuickAdapter<AllActivityItemEntity> {

    /**
     * Read only inside the click handler; 0, the default, matches no case.
     */
    private int tag = 0;

    public ActivityItemAdapter(Context context, int resId, List<AllActivityItemEntity> datas, int tag) {
        super(context, resId, datas);
        this.tag = tag; //selects where a click on the item leads
    }

    @Override
    public void bindData4View(ViewHolder holder, final AllActivityItemEntity data, int pos) {
        holder
                .setText(R.id.activity_count, "" + data.getVloum())
                .setText(R.id.activity_time, "仅剩" + data.getSurplus());
        ImageView img = (ImageView) holder.getView(R.id.activity_icon);
        // Glide loads the image URL into the cell's ImageView, tied to the adapter's context.
        Glide.with(getContext()).load(data.getImgUrl()).into(img);
        // The listener is set during data binding, so each rebind replaces it for the recycled
        // cell.
        holder.setLis(R.id.top_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No default branch: a tag outside 1 to 4 starts no activity.
                switch (tag) {
                    // Sends tag 0 and tag1 1 with the goods id, e.g. for tag 1 the extras are (0,
                    // 1, goodsId).
                    case 1:
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        intent.putExtra("tag", 0);
                        intent.putExtra("tag1", 1);
                        intent.putExtra("BaseUrl", data.getGoodsId());
                        getContext().startActivity(intent);
                        break;
                    // Opens the beautify location screen without passing the item.
                    case 2:
                        Intent intent1 = new Intent(getContext(), BeautifyLocationActivity.class);
                        getContext().startActivity(intent1);
                        break;
                    // Same target as case 4 but with tag1 2.
                    case 3:
                        Intent intent2 = new Intent(getContext(), DetailActivity.class);
                        intent2.putExtra("tag", 1);
                        intent2.putExtra("tag1", 2);
                        intent2.putExtra("BaseUrl", data.getGoodsId());
                        getContext().startActivity(intent2);
                        break;
                    // Sends tag 1 and tag1 3, the same pair ActPartContentAdapter sends.
                    case 4:
                        Intent intent3 = new Intent(getContext(), DetailActivity.class);
                        intent3.putExtra("tag", 1);
                        intent3.putExtra("tag1", 3);
                        intent3.putExtra("BaseUrl", data.getGoodsId());
                        getContext().startActivity(intent3);
                        break;
                }
            }
        });

    }
}
