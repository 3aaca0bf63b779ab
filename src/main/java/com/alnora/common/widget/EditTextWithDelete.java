/*
 * Edit field that shows a clear icon at its right edge only while it is focused and non-empty, and
 * empties the text when a touch is released over that icon. The icon is the right compound
 * drawable from the layout if one is set, else a default resource. Text and focus callbacks
 * re-evaluate whether it shows, and the touch handler hit-tests whatever right drawable is
 * currently set.
 */
package com.alnora.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.wellero.dqxt.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容
 * <p>
 * 布局里设置了 drawableRight 就用它当清除图标
 */
@SuppressLint("AppCompatCustomView")
public class EditTextWithDelete extends EditText {

    private Drawable mClearDrawable;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 2 is the right compound drawable; one supplied by the layout is reused as the
        // clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.common_ic_clear);
        }
        if (mClearDrawable != null) {
            // Drawables passed to setCompoundDrawables need explicit bounds, so the intrinsic size
            // is used.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    /**
     * 清除图标是否显示
     */
    private void updateClearIcon() {
        // Also covers text or focus callbacks that arrive before init has assigned the drawable.
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Skips setCompoundDrawables when nothing changed, avoiding a layout request on every
        // keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 400, right padding 16, icon 48 wide and drawable padding 8 give right
            // 384 and left 328, so a release at x 350 clears the text and consumes the event.
            int right = getWidth() - getPaddingRight();
            int left = right - getCompoundDrawables()[2].getBounds().width() - getCompoundDrawablePadding();
            float x = event.getX();
            if (x >= left && x <= right) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
