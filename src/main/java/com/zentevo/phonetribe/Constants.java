/*
 * Static helpers for price text with two decimals, the installed version name and showing or
 * hiding the soft keyboard for a view.
 */
package com.zentevo.phonetribe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * App-wide constants and small helpers: request key, price text, version and soft keyboard.
 */
public class Constants {
    public static final String KDATA = "phonetribe";
    public static int RecycOrderFinishChannel;

    /**
     * 12 gives "¥12.00".
     */
    public static String getPrice(double price) {
        return "¥" + getPriceNoSign(price);
    }

    /**
     * 12 gives "12.00".
     */
    public static String getPriceNoSign(double price) {
        // Locale.US keeps a dot as the decimal separator on any device locale, and %.2f rounds, so
        // 3.456 gives "3.46".
        return String.format(Locale.US, "%.2f", price);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string, not null.
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static void showSystemKeyBoard(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The view takes focus first, because showSoftInput only opens the keyboard for the
            // focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes by the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
