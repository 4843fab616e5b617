/*
 * Binds a comment row with the user's head image loaded from a URL, the user name, the comment
 * time and the comment text. The rows take no click handling.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleCommentItemNewEntity;

import java.util.List;

public class CommentAdapter extends QuickAdapter<RecycleCommentItemNewEntity> {

    public CommentAdapter(Context context, int layoutId, List<RecycleCommentItemNewEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, RecycleCommentItemNewEntity comment, int pos) {
        // The image goes through the overload that takes getContext(), and the other three values
        // are shown as given, with no splitting or formatting of the time.
        viewHolder
                .setImg(getContext(), R.id.item_content_detail_comment_headIcon, comment.getImageHead())
                .setText(R.id.item_content_detail_comment_username, comment.getUserName())
                .setText(R.id.item_detail_comment_time, comment.getRvTime())
                .setText(R.id.item_content_detail_comment_content, comment.getRvContent());


    }

    /**
     * Left empty, so tapping a comment row starts nothing from this adapter.
     */
    @Override
    public void bindListener4View(ViewHolder viewHolder, RecycleCommentItemNewEntity comment, int pos) {


    }
}
