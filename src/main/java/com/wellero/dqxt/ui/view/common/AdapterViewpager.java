/*
 * Serves a fixed list of prebuilt views as ViewPager pages, one per entry in order, using each
 * view itself as its page key.
 */
package com.wellero.dqxt.ui.view.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 的页就是 views 里的视图，按顺序一页一个
 */
public class AdapterViewpager extends PagerAdapter {

    private final List<View> views;

    public AdapterViewpager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The stored view is added as is, so destroyItem must take it out before the pager can add
        // the same view again when the page returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
