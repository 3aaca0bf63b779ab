// Stand-in for kennyc MultiStateView 1.x: a FrameLayout that shows one of four views by state
// (0 content, 1 error, 2 empty, 3 loading). The content is the child from the layout; the others are set
// with setViewForState(layoutRes, state).
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> mStateViews = new SparseArray<>();
    private View mContentView;
    private int mViewState = VIEW_STATE_CONTENT;
    private boolean mAddingStateView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child added from the layout (or by hand) is the content view.
        if (!mAddingStateView && mContentView == null) {
            mContentView = child;
        }
        super.addView(child, index, params);
        applyState();
    }

    /** Inflates layoutRes as the view for state (error, empty or loading), replacing any view set before for it. */
    public void setViewForState(int layoutRes, int state) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        View old = mStateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        mStateViews.put(state, view);
        mAddingStateView = true;
        addView(view);
        mAddingStateView = false;
    }

    /** The view set for state (error, empty or loading), or null when none was given. */
    public View getView(int state) {
        return mStateViews.get(state);
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        if (state != mViewState) {
            mViewState = state;
            applyState();
        }
    }

    private void applyState() {
        if (mContentView != null) {
            mContentView.setVisibility(mViewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        for (int i = 0; i < mStateViews.size(); i++) {
            mStateViews.valueAt(i).setVisibility(mStateViews.keyAt(i) == mViewState ? VISIBLE : GONE);
        }
    }
}
