package com.march.billboardview.billboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's view: shows the items' images in turn (a new one every few
 * seconds while attached), with a row of guide dots, and reports clicks with one-based positions.
 */
public class BillBoardView<T extends BillBoardInterface> extends FrameLayout {

    private static final int INTERVAL = 3000;

    private final ImageView image;
    private final LinearLayout guide;
    private List<T> datas = new ArrayList<T>();
    private int cur;
    private int normalRes, selectRes;
    private int duration;
    private Interpolator interpolator;
    private BillLoadImg billLoadImg;
    private OnBoardClickListener clickListener;
    private OnBoardLongClickListener longClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showItem((cur + 1) % datas.size());
            postDelayed(this, INTERVAL);
        }
    };

    public interface BillLoadImg {
        void loadImg(Context context, String title, String url, ImageView imageView);
    }

    public BillBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        guide = new LinearLayout(context);
        addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && !datas.isEmpty()) {
                    clickListener.clickBillBoard(cur + 1, datas.get(cur));
                }
            }
        });
        image.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null || datas.isEmpty()) {
                    return false;
                }
                longClickListener.longClickBillBoard(cur + 1, datas.get(cur));
                return true;
            }
        });
    }

    public void setBillLoadImg(BillLoadImg billLoadImg) {
        this.billLoadImg = billLoadImg;
    }

    public BillBoardView<T> setGuideIndexRes(int normalRes, int selectRes) {
        this.normalRes = normalRes;
        this.selectRes = selectRes;
        return this;
    }

    public BillBoardView<T> setAnimation(int duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
        return this;
    }

    public BillBoardView<T> click(OnBoardClickListener listener) {
        clickListener = listener;
        return this;
    }

    public BillBoardView<T> longClick(OnBoardLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public BillBoardView<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }

    public void show() {
        guide.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            guide.addView(new ImageView(getContext()));
        }
        if (!datas.isEmpty()) {
            showItem(0);
        }
        restart();
    }

    public void swapDatas(List<T> datas) {
        setDatas(datas).show();
    }

    private void showItem(int pos) {
        cur = pos;
        T item = datas.get(pos);
        billLoadImg.loadImg(getContext(), item.getTitle(), item.getUrl(), image);
        image.setAlpha(0f);
        image.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
        for (int i = 0; i < guide.getChildCount(); i++) {
            ((ImageView) guide.getChildAt(i)).setImageResource(i == pos ? selectRes : normalRes);
        }
    }

    private void restart() {
        removeCallbacks(next);
        if (datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
