package com.zentevo.phonetribe.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's bottom and choice dialogs; a touch outside does not close them, and a
 * choice reports back through PriorityListenerBan.
 */
public class BaseBanParentDialog extends Dialog {
    public BaseBanParentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    public interface PriorityListenerBan {
        void refreshPriorityUI(Object obj);
    }
}
