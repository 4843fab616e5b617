/*
 * A ListView with a pull-down refresh header and a load-more footer, each a text row hidden until
 * needed. Touch dispatch records where a press starts; a release at the top of the list after a
 * long enough downward drag shows the header and calls the listener's onRefresh. The footer, shown
 * by setPullLoadEnable, starts a load when tapped or when a scroll stops on the last row. The
 * loading and refreshing flags keep a load from starting while another load or a refresh is
 * running. The host must call stopRefresh, stopLoadMore or setLoadFinish to clear those flags, or
 * no further refresh or load fires.
 */
package com.zentevo.phonetribe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a drag of 80dp from the top) and a load-more footer that
 * loads when tapped or when a scroll comes to rest on it.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private IXListViewListener listener;
    private TextView header;
    private TextView footer;
    /**
     * While empty, the header shows only the refreshing text, without the last-update line.
     */
    private String refreshTime = "";
    /**
     * Y of the latest ACTION_DOWN in view coordinates, compared on ACTION_UP to measure the drag.
     */
    private float downY;
    private boolean refreshing;
    private boolean loading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = bar(context);
        footer = bar(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // The parent is the holder LinearLayout built in bar, so the whole row is added as a
        // header row that cannot be selected.
        addHeaderView((View) header.getParent(), null, false);
        addFooterView((View) footer.getParent(), null, false);
        // The list listens to its own scrolls; a caller's setOnScrollListener would replace this
        // and stop scroll-triggered loading.
        setOnScrollListener(this);
    }

    /**
     * A hidden text row inside a holder, so the row takes no height while hidden.
     */
    private TextView bar(Context context) {
        LinearLayout holder = new LinearLayout(context);
        TextView tv = new TextView(context);
        // 12dp in pixels; at density 2 this is 24px of padding above and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        holder.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Also resets the text, so re-enabling after setLoadFinish shows the tap prompt again.
     */
    public void setPullLoadEnable(boolean enable) {
        footer.setText("点击加载更多");
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("点击加载更多");
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    /**
     * No more pages: the footer says so.
     */
    public void setLoadFinish() {
        loading = false;
        footer.setText("已全部加载");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null
                && !canScrollVertically(-1)
                && ev.getY() - downY > 80 * getResources().getDisplayMetrics().density) {
            // Reached only on release with no refresh running, a listener set, the list unable to
            // scroll further up, and a downward drag over 80dp; at density 2 that is 160px, so a
            // press at y=100 released at y=300 refreshes.
            refreshing = true;
            header.setText(refreshTime.length() > 0 ? "正在刷新...\n上次更新: " + refreshTime : "正在刷新...");
            header.setVisibility(VISIBLE);
            listener.onRefresh();
        }
        // The event always goes on to the ListView, so scrolling and clicks still work, including
        // on the release that started a refresh.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so the last position is the footer row
        // itself.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void loadMore() {
        // The visibility check makes a hidden footer ignore both taps and scroll stops.
        if (footer.getVisibility() == VISIBLE && !loading && !refreshing && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
