/*
 * ViewPager subclass that adds nothing beyond the two constructors used to create it in code and
 * from XML.
 */
package com.wellero.dqxt.ui.view.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 考试题目翻页
 */
public class ExamViewPager extends ViewPager {

    public ExamViewPager(Context context) {
        super(context);
    }

    public ExamViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
