/*
 * Draws a row of fixed-width title tabs for a ViewPager, colors the selected tab and paints an
 * underline that slides with page scrolling. Each tab's width is the view width divided by the
 * visible tab count, using the screen width before layout. Page callbacks drive scroll, which
 * moves the underline and the content, and highlight, which sets the colors. Tab clicks go through
 * the pager when one is attached. mSelected and mIndicatorOffset carry state between these paths
 * and dispatchDraw.
 */
package com.alnora.common.widget.viewpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的标签指示器：一行标题，选中的标题高亮并在下方画一条跟随翻页移动的横线；
 * 点击标题切换页面。标题多于可见数时随翻页横向滚动
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int DEFAULT_VISIBLE_COUNT = 4;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mColorNormal;
    private final int mColorSelected;

    private int mVisibleTabCount = DEFAULT_VISIBLE_COUNT;
    private final List<String> mTitles = new ArrayList<>();

    private ViewPager mViewPager;
    /**
     * -1 means nothing is highlighted; highlight skips all work when asked for the index already
     * stored here.
     */
    private int mSelected = -1;
    /**
     * 指示线左边的位置（页序号 + 偏移）
     */
    private float mIndicatorOffset;

    /**
     * Kept in a field so setViewPager can remove it from a previous pager.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            highlight(position);
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Underline thickness is 2dp in pixels, for example 6 px at 3x density.
        mIndicatorHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        mColorNormal = ContextCompat.getColor(context, R.color.common_indicator_normal);
        mColorSelected = ContextCompat.getColor(context, R.color.common_indicator_selected);
        mIndicatorPaint.setColor(mColorSelected);
    }

    /**
     * 同时可见的标签数，决定每个标签的宽度
     */
    public void setVisibleTabCount(int count) {
        // A zero or negative count falls back to four, which also keeps tabWidth from dividing by
        // zero.
        mVisibleTabCount = count > 0 ? count : DEFAULT_VISIBLE_COUNT;
        applyTabWidth(getWidth());
    }

    /**
     * 设置标题，重建标签
     */
    public void setTabItemTitiles(List<String> titles) {
        removeAllViews();
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        for (int i = 0; i < mTitles.size(); i++) {
            addView(createTab(i, mTitles.get(i)));
        }
        applyTabWidth(getWidth());
        // mSelected is reset so highlight recolors the new tabs even when the index is unchanged.
        // The old index is clamped, so 5 with three titles becomes 2. An earlier index with an
        // empty list clamps to -1, so nothing is highlighted.
        int selected = mSelected;
        mSelected = -1;
        highlight(selected < 0 ? 0 : Math.min(selected, mTitles.size() - 1));
    }

    /**
     * 关联 ViewPager 并切到 pos 页
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        if (mViewPager != null) {
            // Detaches from the earlier pager so it stops driving this indicator.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        viewPager.setCurrentItem(pos);
        // Set directly as well, so the indicator matches pos without waiting for pager callbacks.
        highlight(pos);
        scroll(pos, 0);
    }

    private TextView createTab(final int index, String title) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(mColorNormal);
        tab.setSingleLine(true);
        // The width is computed now; applyTabWidth corrects it once the real width is known.
        tab.setLayoutParams(new LayoutParams(tabWidth(getWidth()), LayoutParams.MATCH_PARENT));
        tab.setOnClickListener(v -> {
            if (mViewPager != null) {
                // With a pager attached, the page callbacks that follow do the highlighting and
                // scrolling.
                mViewPager.setCurrentItem(index);
            } else {
                highlight(index);
                scroll(index, 0);
            }
        });
        return tab;
    }

    private int tabWidth(int width) {
        // Before layout the width is 0, so the screen width is used: 1080 px with four visible
        // tabs gives 270 px per tab.
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return width / mVisibleTabCount;
    }

    private void applyTabWidth(int width) {
        int tabWidth = tabWidth(width);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Forces a fixed width and zero weight, touching only children whose params differ.
            if (lp.width != tabWidth || lp.weight != 0) {
                lp.width = tabWidth;
                lp.weight = 0;
                child.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted so the width update and the rescroll run after the current layout pass, using
            // the final width.
            post(() -> {
                applyTabWidth(getWidth());
                scroll(mSelected < 0 ? 0 : mSelected, 0);
            });
        }
    }

    /**
     * 选中的标签高亮
     */
    private void highlight(int position) {
        if (position == mSelected) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? mColorSelected : mColorNormal);
            }
            child.setSelected(i == position);
        }
    }

    /**
     * 指示线跟随翻页；标题超出可见数时整体滚动，让当前标签保持在倒数第二个位置
     */
    private void scroll(int position, float offset) {
        mIndicatorOffset = position + offset;
        int tabWidth = tabWidth(getWidth());
        int count = getChildCount();
        // Example: with four visible tabs, eight tabs and width 100, position 2 with offset 0.5
        // scrolls to 50, keeping the current tab third from the left. Positions 6 and 7 match
        // neither branch, so the row stays at its last scroll position at the end.
        if (count > mVisibleTabCount && position >= mVisibleTabCount - 2 && position < count - 2) {
            int x = (int) ((position - (mVisibleTabCount - 2) + offset) * tabWidth);
            scrollTo(Math.max(0, x), 0);
        } else if (count <= mVisibleTabCount || position < mVisibleTabCount - 2) {
            scrollTo(0, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Uses the first tab's laid-out width, so nothing is drawn until the tabs have been laid
        // out.
        int tabWidth = getChildAt(0).getWidth();
        if (tabWidth <= 0) {
            return;
        }
        // The line spans the middle half of a tab: offset 2.5 with width 100 gives 275 to 325. The
        // canvas already includes the scroll, so the line moves with the tabs.
        float left = mIndicatorOffset * tabWidth + tabWidth / 4f;
        float right = left + tabWidth / 2f;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
