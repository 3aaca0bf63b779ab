package com.wellero.dqxt.ui.oa.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.ui.message.ConversationFragment;
import com.wellero.dqxt.ui.message.SearchContactActivity;

public class OAMessageFragment extends MVPBaseFragment {
    public static OAMessageFragment newInstance() {
        
        Bundle args = new Bundle();
        
        OAMessageFragment fragment = new OAMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_oa_message;
    }

    @Override
    protected void init(View view) {
        // init adds a ConversationFragment to the child container unless one is already there. commit is
        // asynchronous, so the child is not attached yet when init returns.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_oa_message) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_oa_message, ConversationFragment.newInstance()).commit();
        }
    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.tv_search)
    public void onTvSearch() {
        // mContext must be a CommonActivity, or this cast throws.
        SearchContactActivity.startAction((CommonActivity) mContext);
    }
}
