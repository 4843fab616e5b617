/*
 * Wires a SwipeRefreshLayout and a ScrollView to one listener. A pull gesture calls onRefresh, and
 * lifting a finger after a drag that ends at the bottom of the scroll content calls onLoad. Either
 * view may be null, and then its hook is skipped. The listener must be non-null by the time a
 * callback fires.
 */
package com.zentevo.phonetribe.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class SwipeRefreshScrollViewUtil {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView scrollView;

    public SwipeRefreshScrollViewUtil(SwipeRefreshLayout swipeRefreshLayout, ScrollView scrollView,final OnSwipeRefreshListener onSwipeRefreshListener) {
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;

        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onSwipeRefreshListener.onRefresh();
                }
            });
        }

        if(scrollView != null) {
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                // Counts move events since the last lift, so a plain tap (down then up with no
                // moves) never triggers a load.
                private int moves = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            moves++;
                    }
                    // Finger lifted after scrolling: load more once the bottom is reached
                    if (event.getAction() == MotionEvent.ACTION_UP && moves > 0) {
                        moves = 0;
                        ScrollView sv = (ScrollView)v;
                        View view = sv.getChildAt(0);
                        // Bottom test, which needs the ScrollView to have a child: with child
                        // height 2000, scrollY 1200 and view height 800, 2000 <= 2000 holds and
                        // onLoad runs. With scrollY 1100 the sum is 1900 and nothing happens.
                        if(view.getMeasuredHeight() <= sv.getScrollY()+sv.getHeight()) {
                            onSwipeRefreshListener.onLoad();
                        }
                    }

                    // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                    // normally.
                    return false;
                }
            });
        }


    }

    public interface OnSwipeRefreshListener {
        void onRefresh();
        void onLoad();
    }

}
