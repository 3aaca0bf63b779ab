/*
 * Colours or clears the status bar by Android version: API 21 and up set the window's bar colour
 * directly, KitKat makes the bar translucent and paints a status-bar-high view under it, and older
 * versions are left untouched. setFakeStatusBarColor handles a bar view inside a page layout and
 * sizes it only when the window draws under the status bar. The private helpers find the hosting
 * activity, detect that mode and read the bar height.
 */
package com.alnora.common.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellero.dqxt.R;

/**
 * 状态栏颜色 / 沉浸式
 */
public class StatusBarCompat {

    /**
     * 设置状态栏颜色（4.4 上在 DecorView 顶部盖一条同色视图）
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared for setStatusBarColor to take effect, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // Looked up by id so repeated calls reuse one coloured view instead of stacking new
            // ones.
            View statusBarView = decorView.findViewById(R.id.fake_status_bar);
            if (statusBarView == null) {
                statusBarView = new View(activity);
                statusBarView.setId(R.id.fake_status_bar);
                decorView.addView(statusBarView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            }
            statusBarView.setBackgroundColor(statusColor);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                // Makes the page's root view pad itself below the translucent bar, so content is
                // not drawn under the coloured view.
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 沉浸式：内容延伸到透明状态栏下面
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Layout fullscreen lets content extend under the bar; layout stable keeps the insets
            // steady when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 页面自带的假状态栏：在 view 里找 id 为 fake_status_bar 的视图，没有就在顶部加一个；
     * 窗口是沉浸式时高度为状态栏高度并着色，否则不占位置
     */
    public static void setFakeStatusBarColor(View view, int statusColor) {
        if (view == null) {
            return;
        }
        // The passed view may itself be the bar; otherwise it is searched for among its
        // descendants.
        View fakeBar = view.getId() == R.id.fake_status_bar ? view : view.findViewById(R.id.fake_status_bar);
        if (fakeBar == null) {
            if (!(view instanceof ViewGroup)) {
                return;
            }
            fakeBar = new View(view.getContext());
            fakeBar.setId(R.id.fake_status_bar);
            // Added at index 0 with height 0, with LinearLayout parents getting their own params
            // type; the real height is set below.
            ViewGroup.LayoutParams lp = view instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            ((ViewGroup) view).addView(fakeBar, 0, lp);
        }
        Activity activity = findActivity(view.getContext());
        // A context that does not wrap an Activity counts as not translucent, so the bar
        // collapses.
        boolean translucent = activity != null && isTranslucent(activity);
        ViewGroup.LayoutParams lp = fakeBar.getLayoutParams();
        if (lp != null) {
            lp.height = translucent ? getStatusBarHeight(view.getContext()) : 0;
            fakeBar.setLayoutParams(lp);
        }
        fakeBar.setBackgroundColor(statusColor);
        // Visible at status bar height when the window draws under the bar; otherwise GONE with
        // height 0, so it takes no space.
        fakeBar.setVisibility(translucent ? View.VISIBLE : View.GONE);
    }

    private static boolean isTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        Window window = activity.getWindow();
        // Either the translucent-status window flag or layout-fullscreen UI visibility, the two
        // modes this class sets, means content sits under the bar.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    private static Activity findActivity(Context context) {
        // Walks down the wrapper chain, such as a ContextThemeWrapper around the activity, until
        // an Activity is found or a non-wrapper context ends the walk.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // Fallback when the system dimen is absent: 24 dp, e.g. 72 px at density 3.
        return Math.round(24 * context.getResources().getDisplayMetrics().density);
    }
}
