/*
 * Hides the soft keyboard, either on demand or whenever a chosen view is touched, by asking the
 * input method service to close input for a view's window.
 */
package com.alnora.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    /**
     * 点击 viewId 对应的视图（一般是根布局的空白处）时收起软键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideKeybordWithViewid(int viewId, final Activity activity) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View focus = activity.getCurrentFocus();
                // The focused view's window token is preferred; with nothing focused, the touched
                // view's own token is used instead.
                hideKeybord(focus != null ? focus : v, activity);
                if (focus != null) {
                    focus.clearFocus();
                }
            }
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs.
            return false;
        });
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideKeybord(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
