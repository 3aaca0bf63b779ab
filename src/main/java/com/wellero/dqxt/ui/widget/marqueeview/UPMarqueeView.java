/*
 * ViewFlipper that shows one child at a time and flips every three seconds, but only starts
 * flipping when it holds more than one child.
 */
package com.wellero.dqxt.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的跑马灯：每页一个视图，多于一页时轮流显示
 */
public class UPMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /**
     * 换成新的页面
     */
    public void setViews(List<View> views) {
        // Stops first so flipping does not run while children are replaced; each new view must
        // have no parent, since addView rejects a view that already has one.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        prepareStartFlipping();
    }

    public void prepareStartFlipping() {
        // With one child or none there is nothing to alternate, so flipping is not started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void perpareStopFlipping() {
        stopFlipping();
    }
}
