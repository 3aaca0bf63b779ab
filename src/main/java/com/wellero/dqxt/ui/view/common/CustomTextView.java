/*
 * Extends TextView only to report whether the laid-out text is cut off, by comparing the line
 * count with maxLines and checking the last line for an ellipsis.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 能判断文字是否显示不全的 TextView
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字行数超过最大行数，或最后一行被省略，即显示不全；还没排版时为 false
     */
    public boolean isOverFlowed() {
        Layout layout = getLayout();
        // getLayout() is null until the first layout pass, so a check made right after setText
        // should be posted until after layout.
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        // Example: with maxLines 2, three laid-out lines give true from the first test; with
        // ellipsize set, one shortened line has an ellipsis count above 0. The lines > 0 test
        // avoids asking about line -1.
        return lines > getMaxLines() || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }
}
