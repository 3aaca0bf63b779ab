// Stand-in for youth banner 1.4.x's Banner: a ViewPager of images filled by an ImageLoader, turning pages
// by itself every few seconds when there is more than one image. Style 0 shows no indicator; any other
// style shows the page number ("2/5").
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the image list from setImages until start() builds one ImageView per image through the
 * loader and gives them to a new PagerAdapter. Page turns are posted on the view's own queue, and
 * mAutoPlay is the switch: detaching cancels the pending turn, and attaching restarts it only
 * while play is on. Style 0, or an empty image list, hides the indicator.
 */
public class Banner extends FrameLayout {

    public static final int NOT_INDICATOR = 0;
    private static final int DELAY_TIME = 2000;

    private final ViewPager mPager;
    private final TextView mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle = NOT_INDICATOR;
    private boolean mAutoPlay;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mPages.size() > 1) {
                // With 3 pages the order is 0, 1, 2, 0, so the last page jumps straight back to
                // the first.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setVisibility(GONE);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /** Builds one page per image and starts turning them. */
    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        for (Object path : mImages) {
            ImageView page = new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), path, page);
            }
            mPages.add(page);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mTurnPage);
        if (mPages.size() > 1) {
            postDelayed(mTurnPage, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mTurnPage);
    }

    private void showIndicator(int position) {
        boolean show = mBannerStyle != NOT_INDICATOR && !mPages.isEmpty();
        mIndicator.setVisibility(show ? VISIBLE : GONE);
        mIndicator.setText((position + 1) + "/" + mPages.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}
