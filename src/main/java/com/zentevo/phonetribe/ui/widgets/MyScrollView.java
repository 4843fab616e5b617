/*
 * ScrollView subclass that has only the inflation constructor and adds no behaviour.
 */
package com.zentevo.phonetribe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail screen's ScrollView.
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
