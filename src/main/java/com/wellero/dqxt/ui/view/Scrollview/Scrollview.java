/*
 * ScrollView subclass that adds nothing beyond the constructors used to create it in code and from
 * XML.
 */
package com.wellero.dqxt.ui.view.Scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 已选标签的滚动区
 */
public class Scrollview extends ScrollView {

    public Scrollview(Context context) {
        super(context);
    }

    public Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
