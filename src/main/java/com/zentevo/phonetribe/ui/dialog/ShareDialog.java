/*
 * Bottom sheet that sends each platform button and the cancel button to one click handler. Any
 * click closes the dialog. A platform click then reports that button's 1-based position in
 * PLATFORMS to the listener given at construction.
 */
package com.zentevo.phonetribe.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zentevo.phonetribe.R;

/**
 * Bottom share dialog: reports the chosen platform (1 WeChat, 2 Moments, 3 Weibo, 4 QQ, 5 QZone).
 */
public class ShareDialog extends BaseBanParentDialog implements View.OnClickListener {
    /**
     * Order matters: the id at position i reports i + 1, so reordering these ids changes the
     * numbers the listener receives.
     */
    private static final int[] PLATFORMS = {R.id.share_wechat, R.id.share_moments, R.id.share_weibo, R.id.share_qq, R.id.share_qzone};
    private PriorityListenerBan listener;

    public ShareDialog(Context context, int themeResId, PriorityListenerBan listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        for (int id : PLATFORMS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        for (int i = 0; i < PLATFORMS.length; i++) {
            if (v.getId() == PLATFORMS[i]) {
                // Only a PLATFORMS id matches here, so share_cancel closes the dialog without
                // reporting anything.
                listener.refreshPriorityUI(i + 1);
            }
        }
    }
}
