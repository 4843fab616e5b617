/*
 * Row-wrapping container whose onMeasure and onLayout share a single walk over the children,
 * place, so the measured height and the laid-out positions come from the same arithmetic. Every
 * child is measured with this view's own specs and placed with a gap on every side. GONE children
 * are skipped.
 */
package com.zentevo.phonetribe.ui.widgets.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when one does not fit.
 */
public class FlowLayout extends ViewGroup {
    private final int gap;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels, for example 24 px at density 3.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = place(width, false);
        // resolveSize caps the content height at an AT_MOST limit and takes an EXACTLY size as
        // given.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the children in rows within the width, laying them out if asked; returns the height used.
     */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft() + gap, y = getPaddingTop() + gap, rowHeight = 0;
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row wraps only when the child would pass the right edge and the row already holds
            // a child, so a child wider than the row still gets its own line. Example with width
            // 300, no padding and a gap of 24, placing children 100 px wide: the first goes at x
            // 24 and the second at x 148. The third would need 272 + 100 + 24 = 396 > 300, so it
            // starts a new row.
            if (x + w + gap > right && x > getPaddingLeft() + gap) {
                x = getPaddingLeft() + gap;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the last row's height, a bottom gap and the bottom padding. With no visible
        // children, the result is top and bottom padding plus two gaps.
        return y + rowHeight + gap + getPaddingBottom();
    }
}
