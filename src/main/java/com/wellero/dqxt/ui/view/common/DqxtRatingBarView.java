/*
 * Lays out five clickable star TextViews in a row; a click fills stars up to the tapped one, and
 * the score is twice the star count.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五星评分：点第几颗星就是几星，分数为星数的 2 倍（满分 10），没评时 getnum() 为 -1
 */
public class DqxtRatingBarView extends LinearLayout {

    private static final int COUNT = 5;

    private int star;
    private boolean noClick;

    public DqxtRatingBarView(Context context) {
        this(context, null);
    }

    public DqxtRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            // Copied to a final local so each click listener keeps its own star index; tapping the
            // third star (index 2) calls setStar(3).
            final int index = i;
            TextView tv = new TextView(context);
            tv.setTextSize(24);
            tv.setPadding(4, 0, 4, 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!noClick) {
                        setStar(index + 1);
                    }
                }
            });
            addView(tv);
        }
        // Draws five empty stars at the start, so getnum() returns -1 until a star is tapped or
        // set.
        setStar(0);
    }

    /**
     * 分数，没评时为 -1
     */
    public int getnum() {
        // Example: 3 stars give 6 and 5 stars give 10; 0 or a negative count gives -1.
        return star <= 0 ? -1 : star * 2;
    }

    public void setStar(int star) {
        this.star = star;
        for (int i = 0; i < COUNT; i++) {
            // Relies on the first five children being the star TextViews added in the constructor.
            // The value is not clamped, so any value above 5 fills every star.
            TextView tv = (TextView) getChildAt(i);
            tv.setText(i < star ? "★" : "☆");
            tv.setTextColor(i < star ? Color.rgb(245, 166, 35) : Color.GRAY);
        }
    }

    /**
     * 为 true 时只显示，不能再点
     */
    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }
}
