/*
 * Lets the user search the members of one training class by keyword and page through the results.
 * tpid comes from the intent. Pressing search with a non-empty keyword calls onRefresh, which
 * resets paging and asks the presenter for page 1. The list's load-more callback asks for the next
 * page while hasmore is true. listview, adapter, listdata and hasmore are public, so they can be
 * filled and updated from outside the class. Tapping a result opens TrainMemberDetailActivity with
 * that member's details.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.TrainGroupMemberModel;
import com.wellero.dqxt.injector.components.DaggerTrainSearchGroupMemberComponent;
import com.wellero.dqxt.injector.modules.activity.TrainSearchGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainSearchGroupMemberPresenter;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.home.train.AdapterTrainGroupMember1;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索培训班成员页面
 */

public class TrainSearchGroupMemberActivity extends MVPBaseActivity<TrainSearchGroupMemberPresenter> implements DqxtListview.OnRefreshLoadMoreListener {
    private LinearLayout lyBack;
    public DqxtListview listview;
    public AdapterTrainGroupMember1 adapter;//listview适配器
    public List<TrainGroupMemberModel> listdata = new ArrayList<>();
    private int tpid;
    private LinearLayout tvSearch;
    private EditText edtinput;
    private ImageView imgClear;

    /**
     * The 1-based page number sent with each query. onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int pagenum = 1;

    /**
     * Once false, onLoadMore stops requesting pages and only tells the list that loading is over.
     */
    public boolean hasmore = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_trainsearchgroupmember;
    }


    @Override
    protected void initInjector() {
        DaggerTrainSearchGroupMemberComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainSearchGroupMemberModule(new TrainSearchGroupMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        lyBack = (LinearLayout) findViewById(R.id.ly_trainsearchgroupmember__back);
        listview = (DqxtListview) findViewById(R.id.lv_trainsearchgroupmember);
        tvSearch = (LinearLayout) findViewById(R.id.ly_search);
        edtinput = (EditText) findViewById(R.id.edt_trainsearchgroupmember_input);
        imgClear = (ImageView) findViewById(R.id.img_clear);
        // getInt yields 0 when the bundle lacks the key.
        tpid = getIntent().getExtras().getInt("tpid");

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                edtinput.setText("");
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               // An empty keyword only shows a toast. No request is sent and the current results
               // stay on screen.
               if (edtinput.getText().toString().equals("")){
                   showShortToast(getString(R.string.input_keyword));
               }else {
                   onRefresh();
               }
            }
        });

        listview.setOnRefreshLoadMore(this);
        adapter = new AdapterTrainGroupMember1(this, listdata);
        listview.setAdapter(adapter);

        listview.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Row positions are offset by one. Position 0 is ignored and position n shows
                // listdata[n - 1], so tapping position 3 opens the member at index 2.
                if (arg2 - 1 >= 0) {
                    Intent intent = new Intent(TrainSearchGroupMemberActivity.this, TrainMemberDetailActivity.class);
                    Bundle bl = new Bundle();
                    // Name, unit, mobile, email and the RS_MEMO value, passed as the header image,
                    // go to the detail screen under these keys.
                    bl.putString("name", listdata.get(arg2 - 1).getUSR_NAME());
                    bl.putString("unit", listdata.get(arg2 - 1).getUSR_UNTNAME());
                    bl.putString("phone", listdata.get(arg2 - 1).getUSR_MOBILE());
                    bl.putString("email", listdata.get(arg2 - 1).getUSR_EMAIL());
                    bl.putString("headerimg", listdata.get(arg2 - 1).getRS_MEMO());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });
    }


    private void searchMemberList() {
        // The keyword is read from the input on each call, so a load-more request uses whatever
        // text is in the field at that moment.
        mPresenter.searchMemberList(edtinput.getText().toString(),pagenum,tpid);
    }


    @Override
    public void onRefresh() {
        // Paging restarts from page 1 with an empty list, so the new first page does not mix with
        // older results.
        hasmore = true;
        pagenum = 1;
        listdata.clear();
        searchMemberList();
    }

    @Override
    public void onLoadMore() {
        if (hasmore){
            // The page number is advanced before querying. With pagenum at 2, one load-more call
            // requests page 3.
            pagenum++;
            searchMemberList();
        }else {
            listview.loadOver();
        }
    }
}
