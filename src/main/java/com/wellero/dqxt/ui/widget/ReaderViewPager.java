/*
 * ViewPager subclass that only forwards both constructors, so it behaves exactly like ViewPager
 * and can be declared in XML.
 */
package com.wellero.dqxt.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 答题翻页用的 ViewPager（翻页阴影由页面上的 shadowView 跟随）
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context) {
        super(context);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
