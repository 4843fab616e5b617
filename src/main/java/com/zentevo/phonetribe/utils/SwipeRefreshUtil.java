/*
 * Connects a pull-down refresh and a ListView to one listener: pulling down calls onRefresh, and a
 * scroll that stops with the last row visible calls onLoad. Either view may be null, and then its
 * half is skipped.
 */
package com.zentevo.phonetribe.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView twin of SwipeRefreshScrollViewUtil: pull-down gives onRefresh, and a scroll that
 * comes to rest on the last row gives onLoad.
 */
public class SwipeRefreshUtil {

    public SwipeRefreshUtil(SwipeRefreshLayout swipeRefreshLayout, ListView listView, final OnSwipeRefreshListener onSwipeRefreshListener) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onSwipeRefreshListener.onRefresh();
                }
            });
        }

        if (listView != null) {
            // A ListView holds one scroll listener, so this replaces any listener set on the list
            // before.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Acting only on SCROLL_STATE_IDLE fires onLoad once per stop, not on every
                    // scrolled frame. The count check keeps an empty list out, where both sides
                    // would be -1.
                    if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                            && view.getLastVisiblePosition() == view.getCount() - 1) {
                        onSwipeRefreshListener.onLoad();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    public interface OnSwipeRefreshListener {
        void onRefresh();
        void onLoad();
    }
}
