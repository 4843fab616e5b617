/*
 * Fills each message-center row according to the message type, 0 to 3, and opens the matching
 * message screen when the row is tapped. bindData4View sets the icon, a fixed title, the abstract
 * and the time part of addTime, and shows the float view only for type 0. bindListener4View
 * attaches one click listener to the ll_activty_msg container, and that listener starts the
 * activity for the type. Any other type value matches no case in either switch, so these methods
 * set no views and no listener for that row.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.MessageItemEntity;
import com.zentevo.phonetribe.ui.activity.ActiveMessageActivity;
import com.zentevo.phonetribe.ui.activity.AlertMessageActivity;
import com.zentevo.phonetribe.ui.activity.LogisticsMessageActivity;
import com.zentevo.phonetribe.ui.activity.NotificationMessageActivty;

import java.util.List;

public class AllMessageAdapter extends QuickAdapter<MessageItemEntity> {

    public AllMessageAdapter(Context context, int layoutId, List<MessageItemEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, MessageItemEntity message, int pos) {
        // Each case takes split(" ")[1] of addTime, the text after the first space. A value shaped
        // like "yyyy-MM-dd HH:mm:ss" gives "HH:mm:ss". An addTime with no space has no index 1, so
        // the call throws ArrayIndexOutOfBoundsException.
        switch (message.getType()) {
            case 0:
                viewHolder.setImg(R.id.item_message_center_icon, R.mipmap.icon_message_activity)
                        .setText(R.id.item_message_center_title, "活动消息")
                        .setText(R.id.item_message_center_content, message.getAbs())
                        .setText(R.id.item_message_time, message.getAddTime().split(" ")[1]);
                // The float view is shown only for this type. Each of the other cases hides it
                // again, so a row bound as type 0 and later as another type does not keep it
                // visible.
                viewHolder.getView(R.id.item_message_center_float).setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.setImg(R.id.item_message_center_icon, R.mipmap.icon_message_goodsflow)
                        .setText(R.id.item_message_center_title, "物流助手")
                        .setText(R.id.item_message_center_content, message.getAbs())
                        .setText(R.id.item_message_time, message.getAddTime().split(" ")[1]);
                // Types 1 to 3 hide item_message_center_float. Type 0 shows it.
                viewHolder.getView(R.id.item_message_center_float).setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.setImg(R.id.item_message_center_icon, R.mipmap.icon_message_notification)
                        .setText(R.id.item_message_center_title, "通知消息")
                        .setText(R.id.item_message_center_content, message.getAbs())
                        .setText(R.id.item_message_time, message.getAddTime().split(" ")[1]);
                viewHolder.getView(R.id.item_message_center_float).setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.setImg(R.id.item_message_center_icon, R.mipmap.icon_message_alert)
                        .setText(R.id.item_message_center_title, "我的提醒")
                        .setText(R.id.item_message_center_content, message.getAbs())
                        .setText(R.id.item_message_time, message.getAddTime().split(" ")[1]);
                viewHolder.getView(R.id.item_message_center_float).setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public void bindListener4View(ViewHolder viewHolder, MessageItemEntity message, int pos) {
        // The same view id, ll_activty_msg, takes the listener in every case, so only the target
        // activity changes with the type. No extras are put on the intent, so the opened screen
        // receives nothing from the tapped row.
        switch (message.getType()) {
            case 0:
                viewHolder.setLis(R.id.ll_activty_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toActivityMsgIntent = new Intent(getContext(), ActiveMessageActivity.class);
                        getContext().startActivity(toActivityMsgIntent);
                    }
                });
                break;
            case 1:
                viewHolder.setLis(R.id.ll_activty_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent toGoodFlowMsgIntent = new Intent(getContext(), LogisticsMessageActivity.class);
                                getContext().startActivity(toGoodFlowMsgIntent);
                            }
                        }
                );
                break;
            case 2:
                viewHolder.setLis(R.id.ll_activty_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent toNotificationMsgIntent = new Intent(getContext(), NotificationMessageActivty.class);
                                getContext().startActivity(toNotificationMsgIntent);
                            }
                        }
                );
                break;
            case 3:
                viewHolder.setLis(R.id.ll_activty_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent toAlertMsgIntent = new Intent(getContext(), AlertMessageActivity.class);
                                getContext().startActivity(toAlertMsgIntent);
                            }
                        }
                );
                break;
        }

    }

}
