package com.zentevo.phonetribe.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's prompt dialogs; a confirm reports back through PriorityListener.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface PriorityListener {
        void refreshPriorityUI(Object value);
    }
}
