/*
 * Shows banner images in a ViewPager it creates itself. It turns to the next page every three
 * seconds while it has more than one page and is attached to a window. setDatas copies the items
 * into its own list, rebuilds every page and restarts the timer from page 0. Clicks report the
 * page's index in that list.
 */
package com.wellero.dqxt.ui.view.flashview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页一张图片，多于一页时自动翻页，点击回调页码
 */
public class FlashView extends FrameLayout {

    private static final int DELAY_TIME = 3000;

    private final ViewPager mPager;
    /**
     * Own copy of the banners; later changes to the list given to setDatas do not reach the pager.
     */
    private final List<BannerBean> mDatas = new ArrayList<>();
    private OnPageClickListener mListener;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                // Wraps with modulo: with three pages the order is 0, 1, 2, 0. The jump from the
                // last page back to 0 uses the default smooth scroll.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mDatas.size());
                // Reschedules only while there is more than one page; with zero or one page the
                // chain stops until setDatas or a reattach posts it again.
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public FlashView(Context context) {
        this(context, null);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtils.display(getContext(), page, mDatas.get(position).getUrl());
                page.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onPageClick(position);
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, since
                // each ImageView keeps the URL and position it was built with.
                return POSITION_NONE;
            }
        });
    }

    /**
     * 换成新的图片并从第一页重新开始翻页
     */
    public void setDatas(List<BannerBean> datas) {
        // Clearing a pending turn before posting keeps a single timer chain; otherwise each call
        // would add another chain and pages would turn faster.
        removeCallbacks(mTurnPage);
        mDatas.clear();
        mDatas.addAll(datas);
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        postDelayed(mTurnPage, DELAY_TIME);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Same single-chain rule as setDatas, since an attach may follow a setDatas that already
        // posted.
        removeCallbacks(mTurnPage);
        postDelayed(mTurnPage, DELAY_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so no turn is posted once the view has left its window.
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}
