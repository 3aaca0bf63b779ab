/*
 * Base fragment that inflates the layout named by getLayoutId() and records the inflater's context
 * in mContext. It then calls init(view), so subclasses can bind views and use mContext before the
 * view is returned.
 */
package com.wellero.dqxt.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = null;
    protected Context mContext = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent; the fragment manager attaches the returned view to its
        // container itself.
        View view = inflater.inflate(getLayoutId(), null);
        mContext = inflater.getContext();
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void init(View view);

    public abstract int getLayoutId();

    public void reload() {

    }
}
