/*
 * Fills recycle comment rows with the user's avatar, name, the first part of the add time and the
 * comment text. Rows get no click handling.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleCommentItemEntity;

import java.util.List;

public class RecycleCommentAdapter extends QuickAdapter<RecycleCommentItemEntity> {
    public RecycleCommentAdapter(Context context, int layoutResId, List<RecycleCommentItemEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void bindData4View(ViewHolder holder, RecycleCommentItemEntity data, int pos) {
        // The time shows only the text before the first space, so "A B" becomes "A"; a value with
        // no space is shown whole.
        holder.setImg(getContext(),R.id.item_content_detail_comment_headIcon,data.getUserPicUrl())
                .setText(R.id.item_content_detail_comment_username,data.getUser())
                .setText(R.id.item_detail_comment_time,data.getAddTime().split(" ")[0])
                .setText(R.id.item_content_detail_comment_content,data.getRecoveryComment());
       // Also loads the avatar URL into the head icon through Glide, using the URL already passed
       // to setImg.
       Glide.with(getContext()).load(data.getUserPicUrl()).into((ImageView)holder.getView(R.id.item_content_detail_comment_headIcon));
    }

    /**
     * No listeners are attached, so a tap on a comment row does nothing.
     */
    @Override
    public void bindListener4View(ViewHolder holder, RecycleCommentItemEntity data, int pos) {

    }
}
