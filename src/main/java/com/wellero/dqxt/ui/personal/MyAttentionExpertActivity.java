/*
 * Lists the experts the user follows and lets them follow or unfollow an expert from the list. The
 * presenter delivers pages through returnDatas and follow results through returnFollow. Each
 * result is written into the row saved in curPositon when that row was tapped. Opening an expert's
 * detail saves the row in enterPosition, and an AttentionEvent posted on EventBus later updates
 * that row's follow state. The activity is registered with EventBus from onCreate to onDestroy, so
 * events only arrive in that span.
 */
package com.wellero.dqxt.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.dialog.BottomTipDialogHandler;
import com.wellero.dqxt.entity.bean.ExpertAttentionBean;
import com.wellero.dqxt.entity.event.AttentionEvent;
import com.wellero.dqxt.helper.recyclerview.PageListHelperNew;
import com.wellero.dqxt.injector.components.activity.DaggerMyAttentionExpertComponent;
import com.wellero.dqxt.injector.modules.activity.MyAttentionExpertModule;
import com.wellero.dqxt.injector.modules.http.ExpertHttpModule;
import com.wellero.dqxt.ui.expert.ExpertMoreMsgActivity;
import com.wellero.dqxt.ui.expert.adapter.ExpertHomeAdapter;
import com.wellero.dqxt.ui.personal.adapter.MyAttentionAdapter;
import com.wellero.dqxt.ui.personal.presenter.MyAttentionExpertPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAttentionExpertActivity extends MVPBaseActivity<MyAttentionExpertPresenter> {

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    private MyAttentionAdapter mAdapter;

    private PageListHelperNew mPageListHelper;

    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    private List<ExpertAttentionBean> mData = new ArrayList<>();

    /**
     * Row whose follow button was last tapped; returnFollow reads it when the presenter answers.
     */
    private int curPositon; //当前关注专家position
    /**
     * Row last opened in the detail screen; onMessageEvent reads it when an AttentionEvent
     * arrives.
     */
    private int enterPosition; //进入详情的position

    public static void start(Context context) {
        Intent starter = new Intent(context, MyAttentionExpertActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the adapter mutation and notify call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (enterPosition != -1) {
            ExpertAttentionBean expertAttentionBean = mAdapter.getData().get(enterPosition);
            // The row stores the inverse flag: an event with isAttention true sets isUnAttention
            // false, so the row shows as followed.
            expertAttentionBean.setIsUnAttention(!event.isAttention());
            mAdapter.getData().set(enterPosition, expertAttentionBean);
            // Redraws every row, whereas returnFollow redraws only the changed one.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_attention_expert;
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle("我的关注")
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAttentionAdapter(mData);
        recyclerview.setIAdapter(mAdapter);
        // The paging helper wraps the same recycler view and is handed out through getPagerHelper.
        mPageListHelper = new PageListHelperNew(recyclerview);
        mAdapter.setOnClickExpertListener(new ExpertHomeAdapter.OnClickExpertListener() {
            @Override
            public void onClickExpert(int position, int id) {
                enterPosition = position;
                ExpertMoreMsgActivity.startAction(MyAttentionExpertActivity.this, id);
            }

            @Override
            public void onClickAttention(int position, int id, boolean isUnAttention) {
                curPositon = position;
                // isUnAttention false means the expert is currently followed. Unfollowing first
                // asks for confirmation, naming the row's expert, and calls delFollow only on
                // sure. Following is sent straight away.
                if (!isUnAttention) {
                    new BottomTipDialogHandler()
                            .setListener(new BottomTipDialogHandler.TokePhotoDialogListener() {
                                @Override
                                public void sure() {
                                    mPresenter.delFollow(id);
                                }

                                @Override
                                public void cancel() {

                                }
                            })
                            .showDialog(MyAttentionExpertActivity.this, "确定要取消关注" + mAdapter.getData().get(position).getName() + "吗？");
                } else {
                    mPresenter.follow(id);
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        // Builds the component from the HTTP module and a module holding this activity, then
        // injects this activity's dependencies, including the presenter the click handlers call.
        DaggerMyAttentionExpertComponent.builder()
                .expertHttpModule(new ExpertHttpModule())
                .myAttentionExpertModule(new MyAttentionExpertModule(this))
                .build().inject(this);
    }

    /**
     * 添加数据
     *
     * @param result
     * @param isRefresh
     */
    public void returnDatas(List result, boolean isRefresh) {
        // Refresh replaces the list and any other load appends. For example, a refresh with 10
        // experts followed by a page of 10 leaves 20 rows.
        if (isRefresh) {
            mAdapter.setNewData(result);
        } else {
            mAdapter.addData(result);
        }
    }

    public PageListHelperNew getPagerHelper() {
        return mPageListHelper;
    }

    /**
     * 回调是否关注
     *
     * @param isFollow
     */
    public void returnFollow(boolean isFollow) {
        // Same update as onMessageEvent but keyed by curPositon and refreshing only that row.
        // isFollow true stores isUnAttention false.
        if (curPositon != -1) {
            ExpertAttentionBean expertAttentionBean = mAdapter.getData().get(curPositon);
            expertAttentionBean.setIsUnAttention(!isFollow);
            mAdapter.getData().set(curPositon, expertAttentionBean);
            mAdapter.notifyItemChanged(curPositon);
        }
    }
}
