/*
 * Shows one TextView under a toolbar whose back arrow hands off to the host activity's back
 * handling. Dagger injects the presenter through a module built with this fragment. retryRequest
 * asks the presenter for data again, and the string that comes back through returnData replaces
 * the placeholder text.
 */
package com.wellero.dqxt.ui.test;

import android.view.View;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseRefreshViewFragment;
import com.wellero.dqxt.injector.components.fragment.DaggerTestComponent;
import com.wellero.dqxt.injector.modules.fragment.TestModule;

public class TestFragment extends MVPBaseRefreshViewFragment<TestPresenter, String> {
    TextView textView;

    @Override
    protected View bindTitleBarView() {
        View view = View.inflate(getContext(), R.layout.layout_title_appbar, null);
        new ToolBarBuilder(view)
                .setTitle("测试用")
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }

    @Override
    protected View bindContentView() {
        // Kept in a field because returnData writes into it, so bindContentView must run before
        // any data arrives.
        textView = new TextView(getContext());
        textView.setText("hello World");
        return textView;
    }

    @Override
    protected void onViewInit() {

    }

    @Override
    public void retryRequest() {
        mPresenter.getData();
    }

    @Override
    public void returnData(String data) {
        textView.setText(data);
    }

    @Override
    protected void initInjector() {
        DaggerTestComponent.builder()
                .testModule(new TestModule(this))
                .build()
                .inject(this);
    }
}
