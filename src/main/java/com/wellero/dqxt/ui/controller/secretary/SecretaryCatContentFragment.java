/*
 * Shows the content label groups in a vertical list. Its adapter receives the host activity's tag
 * group view, so the host layout must contain vtg_secretarycat for selections to show as tags.
 * setData replaces the shown groups in place and refreshes the adapter. It relies on init having
 * run, since the adapter is created there.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.SecretaryCatFirstModel;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTagGroup;
import com.wellero.dqxt.ui.view.common.AdapterSecretaryCatFragment;

import java.util.ArrayList;
import java.util.List;

public class SecretaryCatContentFragment extends MVPBaseFragment {
    private RecyclerView ryView;
    private AdapterSecretaryCatFragment adapter;
    /**
     * Handed to the adapter, so setData changes it in place instead of replacing the reference.
     */
    private List<SecretaryCatFirstModel> listdata = new ArrayList();

    public AdapterSecretaryCatFragment getAdapter() {
        return adapter;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secretary_content;
    }

    @Override
    public void init(View view) {
        ryView = (RecyclerView) view.findViewById(R.id.fragment_secretary_content_recyclerview);

        adapter = new AdapterSecretaryCatFragment(getActivity().getBaseContext(), listdata, (ViewTagGroup) getActivity().findViewById(R.id.vtg_secretarycat));
        ryView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ryView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 去除拉动到边界时的阴影
        // This layout manager replaces the one set just above; the list ends up vertical.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryView.setLayoutManager(mLayoutManager);
        ryView.setAdapter(adapter);

        ryView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Clears and refills the shared list, then asks the adapter to redraw every row.
     */
    public void setData(List<SecretaryCatFirstModel> listdatas) {
        listdata.clear();
        listdata.addAll(listdatas);
        adapter.notifyDataSetChanged();
    }
}
