/*
 * ViewPager subclass that adds nothing beyond the two constructors used to create it in code and
 * from XML.
 */
package com.wellero.dqxt.ui.view.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 筛选页的分页控件
 */
public class Viewpager extends ViewPager {

    public Viewpager(Context context) {
        super(context);
    }

    public Viewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
