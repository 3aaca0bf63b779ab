/*
 * Shows the comments for one item as a list and lets the user post comments or delete their own,
 * with PlanCommentPresenter doing the loading, posting and deleting. init reads the item id and
 * display mode from the arguments set by newInstance, builds the list and its footer, and asks the
 * presenter for comments. returnData takes a page of results, appends it to the adapter and
 * reports the total count to an optional listener. The host activity must be a MediaLearnActivity,
 * because the footer link and the input row cast to it.
 */
package com.wellero.dqxt.ui.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.widget.CustomDialog;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.bean.PubCommentBean;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.injector.components.DaggerPlanCommentComponent;
import com.wellero.dqxt.injector.modules.fragment.PlanCommentModule;
import com.wellero.dqxt.ui.plan.adapter.PlanCommentAdapter;
import com.wellero.dqxt.ui.plan.presenter.PlanCommentPresenter;
import com.wellero.dqxt.untils.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :学习计划评论表Fragment
 */

public class PlanCommentFragment extends MVPBaseFragment<PlanCommentPresenter> {
    @BindView(R.id.irv_task_comment)
    public IRecyclerView mRecyclerView;
    @BindView(R.id.et_task_comment)
    public TextView etTaskComment;
    @BindView(R.id.tv_task_comment)
    TextView tvTaskComment;
    PlanCommentAdapter mAdapter;
    PageListHelper mPageListHelper;
    private int ddid;
    /**
     * Display modes for CommentFrom: COMMENTFROMMEDIA gives a short list with a link to all
     * comments, and any other value, including COMMENTFROMALL, gives a full list that loads more
     * pages.
     */
    public static int COMMENTFROMMEDIA = 1;
    public static int COMMENTFROMALL = 2;
    public int CommentFrom;
    /**
     * Handed to the adapter in init and read by index in the long-click handler to find the
     * pressed comment.
     */
    private List<PubCommentBean> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_comment;
    }

    @Override
    protected void init(View view) {
        ddid = getArguments().getInt(MediaLearnActivity.COMMENT_ID);
        Log.e("puid", "" + ddid);
        CommentFrom = getArguments().getInt(MediaLearnActivity.COMMENT_TYPE);
        mAdapter = new PlanCommentAdapter(getActivity(), mDatas);
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // In media mode the list stops at its first page, and its footer opens PlanCommentActivity
        // for the same id; this cast assumes the host is a MediaLearnActivity.
        if (CommentFrom == COMMENTFROMMEDIA) {

            View mView = View.inflate(getActivity(), R.layout.layout_footer_more, null);
            TextView mTextView = (TextView) mView.findViewById(R.id.tv_comment_more);
            mRecyclerView.addFooterView(mView);
            mTextView.setOnClickListener(v -> PlanCommentActivity.startAction((MediaLearnActivity) getActivity(), ddid));
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            View mView = View.inflate(getActivity(), R.layout.item_loading_footer, null);
            mRecyclerView.addFooterView(mView);
            mRecyclerView.setLoadMoreEnabled(true);
        }
        mPageListHelper = new PageListHelper(mRecyclerView);
        mAdapter.setOnItemLongClickListener((view1, position) -> {
            PubCommentBean data = mDatas.get(position);
            // Only the author of a comment, matched by the session user id, gets the delete
            // dialog; other long presses do nothing.
            if (Session.initialize().user.getUserid() == data.getUserid()) {
                final CustomDialog.Builder dialog = new CustomDialog.Builder(mContext, R.style.CustomDialog);
                dialog.setTitle(R.string.title_tips)
                        .setMessage(R.string.txt_hint_delete)
                        .setPositiveButton(R.string.btn_confirm, v -> {
                            // The item is looked up again by position when confirm is pressed, not
                            // captured at the time of the long press.
                            mPresenter.deleteComent(mDatas.get(position).getDlcid());
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, v -> dialog.dismiss())
                        .show();
            }
        });
        mPresenter.getComments();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initInjector() {
        // Builds the component around a module that holds this fragment and injects into the
        // fragment.
        DaggerPlanCommentComponent.builder()
                .planCommentModule(new PlanCommentModule(this))
                .build()
                .inject(this);
    }

    public static PlanCommentFragment newInstance(int lrid, int type) {
        PlanCommentFragment fragment = new PlanCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MediaLearnActivity.COMMENT_ID, lrid);
        bundle.putInt(MediaLearnActivity.COMMENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PageListHelper getmPageListHelper() {
        return mPageListHelper;
    }

    public int getDdid() {
        return ddid;
    }

    public int getPageSize() {
        // Media mode asks for 2 comments per page; every other mode asks for 10.
        return CommentFrom == COMMENTFROMMEDIA ? 2 : 10;
    }

    @OnClick(R.id.ly_input)
    public void openInput() {
        ((MediaLearnActivity) mContext).displayInputbox();
    }


    public void returnData(List<PubCommentBean> data, long num) {
        // On a refresh the old rows are cleared before adding, so a refresh that returns 10
        // comments leaves 10 rows, while a later page of 10 is appended to make 20.
        if (mPageListHelper.isRefresh()) {
            mAdapter.clear();
        }
        if (numListener != null) {
            numListener.returnCommentNum(num);
        }
        mAdapter.addList(data);
    }

    public void toSend(String txt) {
        // Only the exact empty string is rejected with a toast; text made only of spaces still
        // goes to the presenter along with this fragment's id.
        if ("".equals(txt)) {
            showShortToast("评论不能为空");
        }
        else {
            mPresenter.toComment(ddid, txt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Optional; stays null until setChageCommentNumListener is called, and returnData skips the
     * count callback while it is null.
     */
    private chageCommentNumListener numListener;

    public interface chageCommentNumListener {
        void returnCommentNum(long num);
    }

    public void setChageCommentNumListener(chageCommentNumListener listener) {
        numListener = listener;
    }
}
