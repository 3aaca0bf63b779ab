/*
 * Shows the user's courseware learning records as a paged list with pull-to-refresh, load-more and
 * tap-to-open. init() wires the list and requests page 1. Results return through
 * httpRequestResult, which appends parsed rows to listdata and refreshes the adapter that shares
 * that list. pagenum and hasmore carry the paging state between requests.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alnora.common.base.CommonActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.Comm;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.ui.view.common.AdapterCoursewareCollect;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobilelearnRecord;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件学习记录界面
 */
public class CoursewareRecordActivity extends BaseActivity implements HttpRequestResult,DqxtListview.OnRefreshLoadMoreListener {
    private LinearLayout lyBack;//返回按钮
    private DqxtListview listview;//课件列表
    /**
     * Shared with the adapter built in init(), so updates become visible only after updataAdapter.
     */
    private List<CoursewareModel> listdata = new ArrayList<>();//集合数据
    private AdapterCoursewareCollect adapter;
    private int pagenum = 1;//页数
    private int perpagecount = 20;//一页的条数
    private boolean hasmore = true;//是否还有更多数据需要加载

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, CoursewareRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursewarerecord;
    }

    @Override
    public void init() {
        lyBack = (LinearLayout) findViewById(R.id.ly_cwrecord_back);
        listview = (DqxtListview) findViewById(R.id.listview_cwrecord);

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new AdapterCoursewareCollect(this, listdata);
        listview.setAdapter(adapter);
        listview.setOnRefreshLoadMore(this);//刷新操作请实现DqxtListview中的两个方法
        //课件的列表点击事件
        listview.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is not a data row; position i opens listdata.get(i - 1).
                if (i-1 >= 0) {
                    //打开课件的方法
                    Comm.go2CoursewareDetail(CoursewareRecordActivity.this, Session.initialize().user.getUserid(),
                            listdata.get(i - 1).getCwid(), listdata.get(i - 1).getTitle(), listdata.get(i - 1).getCwtype(), "app.example", Session.initialize().fh, true, -1);
                }
            }
        });
        // Loads page 1 once the listeners are in place.
        getCwRecord();
    }

    /**
     * 课件学习记录
     */
    private void getCwRecord() {
        // The reply is delivered asynchronously to httpRequestResult with this activity as the
        // callback.
        ApiMobilelearnRecord.getCwRecord(pagenum,perpagecount,this);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, empties and redraws the list, and re-enables load-more
        // before requesting again.
        pagenum = 1;//重置页数
        listdata.clear();//列表数据清空
        listview.updataAdapter(adapter);
        hasmore = true;//表示还有更多数据需要加载
        getCwRecord();
    }

    @Override
    public void onLoadMore() {
        // Stops the indicator without a request when the previous page reported no further data.
        if(hasmore) {
            pagenum++;
            getCwRecord();
        } else {
            listview.loadOver();//加载更多全部完毕
        }
    }

    @Override
    public void httpRequestResult(Object... obj) {
        // Stops the loading indicator for both success and failure before the result is handled.
        listview.loadOver();//加载更多全部完毕
        int request = (int) obj[0];
        switch (request) {
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_SUCCESS://课件学习记录请求成功

                Gson gson = new Gson();
                JsonArray jaCw = (JsonArray) obj[1];
                // obj[1] holds the JsonArray of rows and obj[2] the flag saying whether another
                // page exists.
                hasmore = (boolean) obj[2];

                for(int i = 0; i < jaCw.size(); i ++) {
                    CoursewareModel cm =gson.fromJson(jaCw.get(i), CoursewareModel.class);
                    listdata.add(cm);
                }
                listview.updataAdapter(adapter);
                break;
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_FAIL://课件学习记录请求失败
                String str = (String) obj[1];
                // Rolls the page back after a failed load-more so the same page is retried; for
                // example, a failure on page 2 sets pagenum to 1, and the next load-more requests
                // 2 again.
                if (pagenum > 1) {
                    pagenum--;
                }
                DqxtToast.setToast(getApplicationContext(), str);
                break;
        }
    }
}
