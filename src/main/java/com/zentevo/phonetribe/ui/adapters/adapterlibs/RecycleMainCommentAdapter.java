/*
 * Shows each comment entry as a row that holds only the commenter's picture, which Glide loads
 * into an ImageView inside a clickable RelativeLayout. Every row is inflated from the same layout
 * whatever the viewType is. Binding takes the entry at the given position, loads its picture URL
 * and attaches a click listener that forwards that position to the registered
 * RecycleMainCommentOnClick. The click handler calls that listener without a null check, so
 * setRecyleMainCommentOnClick must be called before any row is tapped.
 */
package com.zentevo.phonetribe.ui.adapters.adapterlibs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleCommentItemEntity;

import java.util.List;

public class RecycleMainCommentAdapter extends RecyclerView.Adapter<RecycleMainCommentAdapter.MyViewHolder> {
    private RecycleMainCommentOnClick recycleMainCommentOnClick;
    private Context context;
    /**
     * Held by reference as passed in, and getItemCount reads its size, so any change to this list
     * needs an adapter notify call before the RecyclerView shows it.
     */
    private List<RecycleCommentItemEntity> comments;

    public void setRecyleMainCommentOnClick(RecycleMainCommentOnClick recycleMainCommentOnClick) {
        this.recycleMainCommentOnClick = recycleMainCommentOnClick;
    }

    public RecycleMainCommentAdapter(Context context, List<RecycleCommentItemEntity> comments) {
        this.context = context;
        this.comments = comments;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycle_comment_head, viewGroup, false);
        return new MyViewHolder(view);
    }

    //将数据与控件绑定
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        RecycleCommentItemEntity comment = comments.get(position);
        myViewHolder.setIcon(comment.getUserPicUrl());
        // The listener is rebuilt on every bind, so a recycled holder reports the position it is
        // showing now rather than the one it was first bound to.
        myViewHolder.setClick(position);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return comments.size();
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private RelativeLayout item;

        public MyViewHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.item_content_detail_comment_headIcon);
            item = (RelativeLayout) view.findViewById(R.id.comment_head);
        }

        public void setIcon(String icon) {
            // Glide shows loading_icon until the image arrives; context here is the adapter's
            // field captured by this inner class.
            Glide.with(context).load(icon).placeholder(R.drawable.loading_icon).into(head);
        }

        public void setClick(final int position) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleMainCommentOnClick.OnClickItem(position);
                }
            });
        }
    }


    public interface RecycleMainCommentOnClick {
        public void OnClickItem(int position);
    }

}
