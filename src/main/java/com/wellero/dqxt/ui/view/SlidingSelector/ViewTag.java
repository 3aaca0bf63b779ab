/*
 * Tag chip built in code: a horizontal row with a dark text label and a delete icon, on the
 * unselected tag background. Padding is 6dp top and bottom and 12dp left and right. Style 0 shows
 * the icon, and any other style hides it. The public id, fatherID, type and beSelected fields are
 * only stored here for callers to set and read.
 */
package com.wellero.dqxt.ui.view.SlidingSelector;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 标签：style 0 为已选标签（带删除图标），style 1 为可选标签
 */
public class ViewTag extends LinearLayout {

    public int id;
    public int fatherID;
    public int type;
    public boolean beSelected = false;
    public TextView tvTag;
    public ImageView imgTag;
    public LinearLayout ly;

    public ViewTag(Context context) {
        this(context, 0);
    }

    public ViewTag(Context context, int style) {
        super(context);
        ly = this;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 6dp converted to pixels for the current screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(pad * 2, pad, pad * 2, pad);
        setBackgroundResource(R.drawable.style_tag_noselected);
        tvTag = new TextView(context);
        tvTag.setTextColor(0xff333333);
        addView(tvTag);
        imgTag = new ImageView(context);
        imgTag.setImageResource(R.drawable.ic_tag_delete);
        // The left padding keeps a 6dp gap between the label and the icon.
        imgTag.setPadding(pad, 0, 0, 0);
        imgTag.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        addView(imgTag);
    }

    public void setTitle(String title) {
        tvTag.setText(title);
    }
}
