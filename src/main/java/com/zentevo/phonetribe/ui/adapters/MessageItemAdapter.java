/*
 * Binds each message to a row of the layout the caller passes in, filling in the title, the abs
 * text and the add time.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.ActiveMessageItemEntity;

import java.util.List;

/**
 * One row per message of a kind: title, text and time.
 */
public class MessageItemAdapter extends QuickAdapter<ActiveMessageItemEntity> {

    public MessageItemAdapter(Context context, int layoutId, List<ActiveMessageItemEntity> data) {
        super(context, layoutId, data);
    }

    /**
     * The row layout must hold the three ids used here, because the caller chooses the layout.
     */
    @Override
    public void bindData4View(ViewHolder holder, ActiveMessageItemEntity data, int pos) {
        holder.setText(R.id.item_message_title, data.getTitle())
                .setText(R.id.item_message_content, data.getAbs())
                .setText(R.id.item_message_time, data.getAddTime());
    }
}
