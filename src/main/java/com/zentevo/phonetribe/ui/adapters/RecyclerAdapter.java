/*
 * RecyclerView adapter for LinearItemEntity items, each inflated from
 * item_fragment_sy_limittime_list. onBindViewHolder reads the item's type once and uses it twice:
 * to pick the badge icon and label, and, through setClick, to pick where a tap goes. Types 0 and 1
 * open DetailActivity with different tag and tag1 extras plus the goods id, and type 3 opens
 * BeautifyLocationActivity with no extras. MyViewHolder is a non-static inner class so it can use
 * the adapter's context, items and textSpan.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.sy.LinearItemEntity;
import com.zentevo.phonetribe.ui.activity.BeautifyLocationActivity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    /**
     * The list passed to the constructor, assigned directly; getItemCount and the click handlers
     * read this same list.
     */
    private List<LinearItemEntity> items;
    private Context context;
    /**
     * Reassigned on every setOldPrice call, so it holds only the most recently built old-price
     * text.
     */
    private SpannableString textSpan;

    public RecyclerAdapter(Context context, List<LinearItemEntity> models) {
        this.context = context;
        this.items = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the layout params come from the
        // RecyclerView and the RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_sy_limittime_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LinearItemEntity item = items.get(position);
        // Both switches that use type have cases only for 0 (near-new phone), 1 (rental) and 3
        // (beauty).
        int type = item.getType();
        holder.setIcon(item.getImgUrl());
        // The listener is set before the badge, but the order does not matter because both use
        // only type and position.
        holder.setClick(type,position);
        switch (type) {
            case 0:
                holder.setRightIcon(R.mipmap.icon_second_small);
                holder.setActvityType("次新机");
                break;
            case 1:
                holder.setRightIcon(R.mipmap.icon_rent_small);
                holder.setActvityType("租赁");
                break;
            case 3:
                holder.setRightIcon(R.mipmap.icon_beau_small);
                holder.setActvityType("美容");
                break;
        }
        holder.setName(item.getName());
        // Prices get a "¥ " prefix with a space, so 1999 shows "¥ 1999"; the old price is then
        // struck through.
        holder.setPrice("¥ " + item.getPrice());
        // The argument is built by concatenation, so it is never null and setOldPrice always
        // applies the span.
        holder.setOldPrice("¥ " + item.getOldPrice());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views by id once and exposes the setters that onBindViewHolder calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon, rightIcon;
        private TextView price, type, name, oldPrice;
        private LinearLayout linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_fragment_sy_limittime_activity_icon);
            rightIcon = (ImageView) itemView.findViewById(R.id.item_fragment_sy_limittime_activity_rightIcon);
            price = (TextView) itemView.findViewById(R.id.item_fragment_sy_limittime_list_price);
            oldPrice = (TextView) itemView.findViewById(R.id.item_fragment_sy_limittime_list_deleteprice);
            linear= (LinearLayout)itemView.findViewById(R.id.sy_activity_linear);
            name=(TextView)itemView.findViewById(R.id.tv_name);
            type=(TextView)itemView.findViewById(R.id.tv_activity_type);
        }

        public void setIcon(String url) {
            // Glide shows loading_icon until the image at url is loaded into icon.
            Glide.with(context).load(url).placeholder(R.drawable.loading_icon).into(icon);
        }

        public void setRightIcon(int resId) {
            rightIcon.setImageResource(resId);
        }

        public void setPrice(String values) {
            price.setText(values);
        }

        public void setName(String values){
            name.setText(values);
        }

        public void setActvityType(String values){
            type.setText(values);
        }

        public void setOldPrice(String values) {
            // A null value leaves the view's previous text in place.
            if (values != null) {
                textSpan = new SpannableString(values);
                StrikethroughSpan span = new StrikethroughSpan();
                // The strike runs from index 0 to the string's length, so it covers all 6
                // characters of "¥ 1999".
                textSpan.setSpan(span, 0, values.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPrice.setText(textSpan);
            }

        }

        /**
         * The listener reads items at click time using the bound position, so the list must
         * not change under the adapter without a rebind.
         */
        public void setClick(int tag,final int position){
            // Only tags 0, 1 and 3 get a listener.
            switch (tag){
                case 0:
                    linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, DetailActivity.class);
                            // Type 0 sends tag 1 and tag1 2; type 1 below sends tag 0 and tag1 1.
                            intent.putExtra("tag",1);
                            intent.putExtra("tag1",2);
                            intent.putExtra("BaseUrl",items.get(position).getGoodsId());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, DetailActivity.class);
                            intent.putExtra("tag",0);
                            intent.putExtra("tag1",1);
                            intent.putExtra("BaseUrl",items.get(position).getGoodsId());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 3 starts BeautifyLocationActivity with no extras, so position
                            // is not used in this case.
                            Intent intent=new Intent(context,BeautifyLocationActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    break;

            }

        }



    }
}
