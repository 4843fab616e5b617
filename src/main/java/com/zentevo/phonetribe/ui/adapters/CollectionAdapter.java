/*
 * Lists collected goods in a ListView, where each row shows an image, name, price, sales or rental
 * count and comment count. Each list entry is a HashMap in which "prop" holds a
 * CollectionItemEntity and "flag" holds the row's checked state as a Boolean. isEdit switches rows
 * between showing the checkbox and showing the counts. Tapping a checkbox flips "flag" in the
 * shared list and redraws, and getView restores the checkbox from that map. Tapping the image or
 * the detail area opens DetailActivity with tag values derived from the item type.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.CollectionItemEntity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏界面的适配器
 */
public class CollectionAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private boolean isEdit = false;
    /**
     * The list is used by reference, so flag changes made in onClick are visible to whoever passed
     * it in.
     */
    private ArrayList<HashMap<String, Object>> list;
    /**
     * tag1 and tag are shared by all rows and are overwritten by each getView call. A type that is
     * not 0, 1 or 4 sets neither, so that row takes the values left by the last row bound, or -1
     * before any.
     */
    private int tag1 = -1;
    private int tag = -1;


    /**
     * Only stores the flag and does not call notifyDataSetChanged. Rows already on screen change
     * only when they are next redrawn.
     */
    public void isEdit(boolean isEdit) {    //给编辑按钮提供判断条件
        this.isEdit = isEdit;
    }

    public CollectionAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the HashMap. Callers must read list directly to
        // get the row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The view is inflated with a null parent, and the holder is stored as its tag, so a
            // recycled convertView reuses its bound fields without a new ButterKnife.bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.account_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (isEdit) {   //如果为编辑状态
            viewHolder.cbChecked.setVisibility(View.VISIBLE);  //因为item局布文件中有个CheckBox编辑的时候显示出来
            viewHolder.commentCount.setVisibility(View.GONE);
            viewHolder.count.setVisibility(View.GONE);
        } else {
            viewHolder.cbChecked.setVisibility(View.GONE);
            viewHolder.commentCount.setVisibility(View.VISIBLE);
            viewHolder.count.setVisibility(View.VISIBLE);
        }
        // The "prop" cast and the unboxing of "flag" on the next lines need every map to hold a
        // CollectionItemEntity and a non-null Boolean. A missing "flag" throws
        // NullPointerException on unboxing.
        final CollectionItemEntity info = (CollectionItemEntity) list.get(position).get("prop");
        viewHolder.productName.setText(info.getName());
        viewHolder.cbChecked.setChecked((boolean) list.get(position).get("flag"));  //为了对编辑按钮做出响应

        Glide.with(context)
                .load(info.getImgUrl())
                .into(viewHolder.productImg);
        // Type 1 is a rental, showing the monthly rent and rental count, with tag 0 and tag1 1.
        // Types 0 and 4 are both sales rows with tag 1, and differ only in tag1, 2 or 3.
        switch (info.getType()) {
            case 0:
                viewHolder.priceName.setText("价格   ");
                viewHolder.count.setText("月销量： " + info.getVolume());
                viewHolder.price.setText("¥" + info.getPrice());
                tag1 = 2;
                tag = 1;
                break;
            case 1:
                viewHolder.priceName.setText("月租金   ");
                viewHolder.price.setText("¥" + info.getMonthMoney());
                viewHolder.count.setText("租赁次数： " + info.getRenTime());
                tag1 = 1;
                tag = 0;
                break;
            case 4:
                viewHolder.priceName.setText("价格   ");
                viewHolder.count.setText("月销量： " + info.getVolume());
                viewHolder.price.setText("¥" + info.getPrice());
                tag1 = 3;
                tag = 1;
        }

        // 保存当前条目的值，点击时使用
        final int itemTag = tag;
        // The listeners must capture these local copies, because by the time a row is clicked the
        // fields may hold the values of whichever row getView bound last.
        final int itemTag1 = tag1;
        viewHolder.btnToDetail.setOnClickListener(new View.OnClickListener() {   //点击去详情页

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("tag", itemTag);
                intent.putExtra("tag1", itemTag1);
                // The goods id is sent under the "BaseUrl" key, and both click targets put the
                // same three extras.
                intent.putExtra("BaseUrl", info.getGoodsId());
                context.startActivity(intent);
            }
        });
        viewHolder.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("tag", itemTag);
                intent.putExtra("tag1", itemTag1);
                intent.putExtra("BaseUrl", info.getGoodsId());
                context.startActivity(intent);
            }
        });
        viewHolder.commentCount.setText("评论：" + info.getCommentCount());
        // The position stored as the checkbox tag is how onClick finds this row's map. It is reset
        // on each bind because the view may be recycled for another row.
        viewHolder.cbChecked.setTag(position);
        viewHolder.cbChecked.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_checked: {   //如果选中checkbox
                int position = (Integer) v.getTag();
                // Toggling the stored flag and then calling notifyDataSetChanged makes getView
                // call setChecked from the map again. The map, not the widget, stays the record of
                // selection.
                if ((boolean) list.get(position).get("flag")) {
                    list.get(position).put("flag", false);
                } else {
                    list.get(position).put("flag", true);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The fields are assigned by the generated CollectionAdapter$ViewHolder$$ViewBinder when the
     * constructor calls ButterKnife.bind. They are package-private so that binder can write them.
     */
    static class ViewHolder {
        @Bind(R.id.cb_checked)
        CheckBox cbChecked;
        @Bind(R.id.collection_img)
        ImageView productImg;
        @Bind(R.id.collection_name)
        TextView productName;
        @Bind(R.id.collection_price)
        TextView price;
        @Bind(R.id.collection_price_name)
        TextView priceName;
        @Bind(R.id.collection_count)
        TextView count;
        @Bind(R.id.collection_commentCount)
        TextView commentCount;
        @Bind(R.id.btn_Realative)
        RelativeLayout btnToDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
