/*
 * Detects the soft keyboard by checking, on every global layout of the content view, how far the
 * visible window frame falls short of the root view's height, and reports only changes between
 * shown and hidden.
 */
package com.alnora.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较窗口可见区域和根视图高度
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度，收起时为 0
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        // The root view's height stands in for the screen height; before the first layout it is 0
        // and the check is skipped.
        View rootView = mContentView.getRootView();
        int screenHeight = rootView.getHeight();
        if (screenHeight <= 0) {
            return;
        }
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        // Example: height 1920 and visible bottom 1100 give 820, above the 480 threshold, so
        // shown; a 126 px gap stays hidden.
        int keyboardHeight = Math.max(0, screenHeight - visible.bottom);
        // 导航栏也会让可见区域变小，超过屏幕 1/4 才算键盘
        boolean show = keyboardHeight > screenHeight / 4;
        // mShowing starts false, so nothing is reported until the keyboard first appears; the
        // height passed is 0 whenever it hides.
        if (show != mShowing) {
            mShowing = show;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
