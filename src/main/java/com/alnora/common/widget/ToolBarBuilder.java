/*
 * Wraps a support Toolbar found in a view tree and offers chainable setters that forward to it.
 * The constructor finds the Toolbar by id first, then by a depth-first search, and throws if there
 * is none, so every later call can rely on mToolbar being set. The activity constructor searches
 * the window's whole decor view.
 */
package com.alnora.common.widget;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.wellero.dqxt.R;

/**
 * 布局里 Toolbar（id 为 toolbar）的链式设置
 */
public class ToolBarBuilder {

    private final Toolbar mToolbar;

    public ToolBarBuilder(Activity activity) {
        this(activity.getWindow().getDecorView());
    }

    /**
     * @param view 包含 Toolbar 的视图（或 Toolbar 本身）
     */
    public ToolBarBuilder(View view) {
        Toolbar toolbar = findToolbar(view);
        if (toolbar == null) {
            throw new IllegalStateException("no android.support.v7.widget.Toolbar (id toolbar) in the layout");
        }
        mToolbar = toolbar;
    }

    /**
     * 先按 id 找，没有就取第一个 Toolbar
     */
    private static Toolbar findToolbar(View view) {
        // findViewById also checks the view itself, so passing the Toolbar directly works.
        View byId = view.findViewById(R.id.toolbar);
        // A view that has this id but is not a Toolbar falls through to the search by type.
        if (byId instanceof Toolbar) {
            return (Toolbar) byId;
        }
        return firstToolbar(view);
    }

    private static Toolbar firstToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order: the first match down an earlier branch wins over a
            // shallower Toolbar in a later sibling.
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = firstToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    public ToolBarBuilder setTitle(int resId) {
        mToolbar.setTitle(resId);
        return this;
    }

    public ToolBarBuilder setTitle(CharSequence title) {
        mToolbar.setTitle(title);
        return this;
    }

    public ToolBarBuilder setNavigationIcon(int resId) {
        mToolbar.setNavigationIcon(resId);
        return this;
    }

    public ToolBarBuilder setNavigationOnClickListener(View.OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
        return this;
    }

    public ToolBarBuilder inflateMenu(int menuRes) {
        mToolbar.inflateMenu(menuRes);
        return this;
    }

    public ToolBarBuilder setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setOnMenuItemClickListener(listener);
        return this;
    }

    /**
     * 在 Toolbar 中间放一个自定义视图
     */
    public ToolBarBuilder setView(View view) {
        // A view can have only one parent, so it is detached first; otherwise addView throws.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Each call adds another view; views added by earlier calls stay.
        mToolbar.addView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return this;
    }

    public Toolbar getRootView() {
        return mToolbar;
    }
}
