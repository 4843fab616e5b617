package com.zentevo.phonetribe.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: shows replaces the one showing, dismis closes it.
 */
public class Dialogs {
    private static ProgressDialog dialog;

    public static void shows(Context context, String msg) {
        dismis();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.show();
    }

    public static void dismis() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
