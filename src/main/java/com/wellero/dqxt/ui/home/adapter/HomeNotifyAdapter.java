/*
 * Shows policy titles in a vertical marquee as one list row, present only when there are policies.
 * Each bind rebuilds marqueeList from mData, pairs the titles into two-line pages held in
 * marqueeViews and hands those to the holder's UPMarqueeView; a tap on the marquee opens the
 * policy screen. The most recently bound marquee is kept so the host can start or stop its
 * flipping through prepareStartFlipping and perpareStopFlipping, which do nothing before the first
 * bind.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.PolicyBean;
import com.wellero.dqxt.ui.notify.PolicyActivity;
import com.wellero.dqxt.ui.widget.marqueeview.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HomeNotifyAdapter extends CommonDelegateAdapter<PolicyBean, HomeNotifyAdapter.NotifyHolder> {


    /**
     * Assigned on bind; the two flip controls below act on it.
     */
    private UPMarqueeView upMarqueeView;

    /**
     * Replaced with a fresh list from mData on every bind and read by initView.
     */
    List<String> marqueeList = new ArrayList<>();
    /**
     * Cleared and refilled on every bind, then passed to the marquee.
     */
    List<View> marqueeViews = new ArrayList<>();

    public HomeNotifyAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<PolicyBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public NotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_home_notify_list, parent, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(NotifyHolder holder, int position) {
        // initData must run before initView, which builds pages from the titles it collects.
        initData();
        initView(holder);
        upMarqueeView = holder.upMarqueeView;
        holder.upMarqueeView.setViews(marqueeViews);
        // The cast requires context to be an MVPBaseActivity; any other Context makes the tap
        // throw ClassCastException.
        holder.upMarqueeView.setOnClickListener(view -> PolicyActivity.Companion.startAction((MVPBaseActivity) context));
    }


    // Each marquee page shows two titles; the second row is hidden when there is no title left for it
    private void initView(NotifyHolder holder) {
        marqueeViews.clear();
        // Steps by two: 5 titles give pages (0,1), (2,3) and (4), the last with its second row
        // hidden.
        for (int i = 0; i < marqueeList.size(); i += 2) {
            // With a non-null root and no attach flag, inflate attaches the item layout to the new
            // FrameLayout and returns that FrameLayout, which is why the cast holds.
            FrameLayout moreView = (FrameLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_home_notify_marquee, new FrameLayout(holder.itemView.getContext()));
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_notify_1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_notify_2);
            tv1.setText(marqueeList.get(i).toString());
            if (marqueeList.size() > i + 1) {
                tv2.setText(marqueeList.get(i + 1).toString());
            } else {
                moreView.findViewById(R.id.ll_notify_2).setVisibility(View.GONE);
            }
            marqueeViews.add(moreView);
        }
    }

    private void initData() {
        marqueeList = new ArrayList<>();
        for (PolicyBean mMDatum : mData) {
            marqueeList.add(mMDatum.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list, so no empty marquee is drawn.
        return (mData != null && mData.size() > 0) ? 1 : 0;
    }

    public void prepareStartFlipping() {
        if (upMarqueeView != null) {
            upMarqueeView.prepareStartFlipping();
        }
    }

    public void perpareStopFlipping() {
        if (upMarqueeView != null) {
            upMarqueeView.perpareStopFlipping();
        }
    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.upmarqueeview)
        UPMarqueeView upMarqueeView;

        public NotifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
