/*
 * Shows the members of one training group as a paged list that reloads from page 1 each time the
 * screen resumes. The group id arrives in the "groupid" extra. It goes to the presenter with the
 * current page number on each request, and to the search screen as "tpid". The refresh and
 * load-more callbacks from DqxtListview share pagenum, hasmore and listdata: a refresh resets all
 * three, and a load-more moves to the next page while hasmore is true. Tapping a row opens the
 * member detail screen with that member's name, unit, phone, email and picture link.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.TrainGroupMemberModel;
import com.wellero.dqxt.injector.components.DaggerTrainGroupMemberComponent;
import com.wellero.dqxt.injector.modules.activity.TrainGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainGroupMemberPresenter;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.home.train.AdapterTrainGroupMember;

import java.util.ArrayList;
import java.util.List;

public class TrainGroupMemberActivity extends MVPBaseActivity<TrainGroupMemberPresenter> implements DqxtListview.OnRefreshLoadMoreListener {

    /**
     * The same list object is handed to the adapter in init, and onRefresh empties it in place
     * rather than replacing it.
     */
    public List<TrainGroupMemberModel> listdata = new ArrayList<TrainGroupMemberModel>();
    public DqxtListview listview;
    public AdapterTrainGroupMember adapter;
    /**
     * 1-based page index sent to the presenter; onRefresh sets it back to 1 and onLoadMore adds
     * one per request.
     */
    private int pagenum = 1;
    /**
     * While false, onLoadMore sends no request and tells the list that loading is over. It is
     * public, and within this class only onRefresh sets it, back to true.
     */
    public boolean hasmore = true;
    private LinearLayout lySearch;
    private int tpid;
    public ToolBarBuilder mToolBarBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traingroupmember;
    }

    @Override
    protected void initInjector() {
        DaggerTrainGroupMemberComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainGroupMemberModule(new TrainGroupMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        mToolBarBuilder = new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traingroupmenber)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        lySearch = (LinearLayout) findViewById(R.id.ly_traingroupmember_search);
        listview = (DqxtListview) findViewById(R.id.lv_traingroupmember);
        // getExtras() must be non-null here, and a missing "groupid" key gives 0.
        tpid = getIntent().getExtras().getInt("groupid");

        lySearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrainGroupMemberActivity.this,
                        TrainSearchGroupMemberActivity.class);
                Bundle bl = new Bundle();
                bl.putInt("tpid", tpid);
                intent.putExtras(bl);
                startActivity(intent);

            }
        });
        listview.setOnRefreshLoadMore(this);
        listview.setNoListViewBg();
        listview.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position 0 is the list header
                if (position - 1 >= 0) {
                    Intent intent = new Intent(TrainGroupMemberActivity.this, TrainMemberDetailActivity.class);
                    Bundle bl = new Bundle();
                    // Example: a tap at position 3 reads listdata index 2. The five keys match the
                    // ones TrainMemberDetailActivity reads.
                    bl.putString("name", listdata.get(position - 1).getUSR_NAME());
                    bl.putString("unit", listdata.get(position - 1).getUSR_UNTNAME());
                    bl.putString("phone", listdata.get(position - 1).getUSR_MOBILE());
                    bl.putString("email", listdata.get(position - 1).getUSR_EMAIL());
                    bl.putString("headerimg", listdata.get(position - 1).getRS_MEMO());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });

        adapter = new AdapterTrainGroupMember(this, listdata);
        listview.setAdapter(adapter);
    }

    private void getMemberList() {
        // Sends pagenum and tpid as they are at call time, so callers must update pagenum before
        // calling.
        mPresenter.getMemberList(pagenum, tpid);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the detail or search screen, and
        // loads the members again from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        hasmore = true;
        pagenum = 1;
        // Clearing before the request keeps rows from earlier pages out of the new result. For
        // example, after two load-mores pagenum is 3, and this drops back to page 1 with an empty
        // list.
        listdata.clear();
        getMemberList();
    }

    @Override
    public void onLoadMore() {

        if (hasmore) {
            // Incremented before the request, so the first load-more after a refresh asks for page
            // 2.
            pagenum++;
            getMemberList();
        } else {
            listview.loadOver();
        }
    }
}
