/*
 * Clickable text without an underline: updateDrawState skips super, so no link color is applied
 * and the text keeps its own color.
 */
package com.wellero.dqxt.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字，不加下划线，颜色沿用文字自己的前景色
 */
public abstract class NoLineCllikcSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
