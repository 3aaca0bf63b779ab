/*
 * A tab-style card with a title and an underline bar that switches between a selected and an
 * unselected look; init starts it unselected.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 试题选项卡
 *
 */
@SuppressLint("NewApi")
public class OptionCard extends LinearLayout {
    private TextView tvTitle, tvBottomBg;

    public OptionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OptionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptionCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_optioncard, this);
        tvTitle = (TextView) findViewById(R.id.tv_exam_optioncard_title);
        tvBottomBg = (TextView) findViewById(R.id.tv_exam_optioncard_bg);
        this.setSelect(false);
    }

    /**
     * 设置是否选择
     */
    public void setSelect(boolean select) {
        // INVISIBLE rather than GONE keeps the bar's space, so toggling changes only the title
        // colour and the bar and never the card's height.
        if (select) {
            tvTitle.setTextColor(Color.rgb(99, 129, 219));
            tvBottomBg.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(Color.rgb(153, 153, 153));
            tvBottomBg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Selection state lives only in the colours and the bar's visibility; the card stores no
        // flag, so callers track which card is selected.
        tvTitle.setText(title);
    }
}
