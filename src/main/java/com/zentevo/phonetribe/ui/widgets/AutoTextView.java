/*
 * TextSwitcher that is its own factory: makeView supplies single-line, vertically centred
 * TextViews. Callers call next before each setText so the old line slides up out of view while the
 * new one slides in from below over 500 ms.
 */
package com.zentevo.phonetribe.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line notice whose next text rolls up from below.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's two child views from makeView straight away, before any
        // text is set.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    /**
     * Sets the roll-up animation for the following setText.
     */
    public void next() {
        // Y values are fractions of the view's own height. The incoming line moves from 1 (one
        // height below) to 0, and the outgoing line from 0 to -1 (one height above).
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private Animation roll(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }
}
