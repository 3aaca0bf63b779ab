/*
 * Builds styled text one segment at a time: each append stores the segment as pending, the style
 * setters change the pending segment's options, and the next append or create flushes it into one
 * shared SpannableStringBuilder.
 */
package com.alnora.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：append 开始一段，随后的 set* 作用于这一段，create 得到结果
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private CharSequence mText;
    private boolean mHasForegroundColor;
    private int mForegroundColor;
    private ClickableSpan mClickSpan;

    public SpanUtils() {
    }

    /**
     * 追加一段文字
     */
    public SpanUtils append(CharSequence text) {
        // Flushes the previous segment with its styles; styles set before the first append are
        // discarded, because a flush with no pending text still resets them.
        applyLast();
        mText = text;
        return this;
    }

    /**
     * 当前段的前景色
     */
    public SpanUtils setForegroundColor(int color) {
        mHasForegroundColor = true;
        mForegroundColor = color;
        return this;
    }

    /**
     * 当前段可点击（TextView 需设置 LinkMovementMethod）
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    private void applyLast() {
        if (mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            // 点击 span 先加，前景色后加，颜色不被链接色盖掉
            if (mClickSpan != null) {
                // Exclusive bounds keep text appended later from inheriting these spans; for
                // example append("ab").setForegroundColor(c).append("cd") colours only 0 to 2.
                mBuilder.setSpan(mClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mHasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mText = null;
        mHasForegroundColor = false;
        mClickSpan = null;
    }
}
