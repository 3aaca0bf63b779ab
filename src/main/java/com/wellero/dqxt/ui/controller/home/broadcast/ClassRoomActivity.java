/*
 * Shows live classrooms on a two-page view pager. Page 0 lists rooms in progress and page 1 lists
 * rooms not yet started, each on its own DqxtListview with its own list, adapter, page counter and
 * more-pages flag. The in-progress list loads at startup, while the not-started list loads the
 * first time page 1 is selected. Both lists call ApiGsroom.getGsRoomList with a type (1 or 2) and
 * their own page number, and each callback rolls its page number back when a request fails.
 * Tapping a tab label switches pages, and every page change restyles both labels.
 */
package com.wellero.dqxt.ui.controller.home.broadcast;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.model.GsRoomModel;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.home.AdapterClassRoom;
import com.wellero.dqxt.untils.api.ApiGsroom;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout lyBack;
    private ViewPager vp;
    private TextView tvWithnot,tvDoing;
    private AdapterViewpager adapterViewpager;
    /**
     * The order of this list sets the pager pages: index 0 is the in-progress list and index 1 the
     * not-started list, which onPageSelected and onClick depend on.
     */
    private List<View> listViews=new ArrayList<>();

    //正在进行
    private DqxtListview listviewDoing;
    private List<GsRoomModel> listdataDoing=new ArrayList<>();
    private AdapterClassRoom adapterDoing;
    /**
     * In-progress paging state; pagenumdoing starts at 1 and pagecount is the page size used by
     * both lists.
     */
    private boolean doinghasmore=true;
    private int pagenumdoing=1;
    private int pagecount=20;

    //未开始
    private DqxtListview listviewWithout;
    private List<GsRoomModel> listdataWithnot=new ArrayList<>();
    private AdapterClassRoom adapterWithnot;
    /**
     * Not-started paging state, kept separate so paging one list never moves the other.
     */
    private boolean withouthasmore=true;
    private int pagenumwithout=1;

    /**
     * Set to true as soon as the first not-started request is sent, not when its reply arrives, so
     * selecting page 1 again never repeats that first request.
     */
    private boolean isloadover=false;//教室2第一次是否加载完成；


    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    public void init() {
        vp= (ViewPager) findViewById(R.id.viewpager_classroom);
        lyBack= (LinearLayout) findViewById(R.id.ly_classroom_back);
        tvDoing= (TextView) findViewById(R.id.tv_classroom_doing);
        tvWithnot= (TextView) findViewById(R.id.tv_classroom_without);
        tvDoing.setOnClickListener(this);
        tvWithnot.setOnClickListener(this);
        lyBack.setOnClickListener(this);

        // Both list views are built in code and handed to the pager adapter rather than taken from
        // the layout.
        listviewDoing=new DqxtListview(ClassRoomActivity.this);
        listviewWithout=new DqxtListview(ClassRoomActivity.this);
        listViews.add(listviewDoing);
        listViews.add(listviewWithout);
        adapterViewpager = new AdapterViewpager(listViews);
        vp.setAdapter(adapterViewpager);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected tab gets the blue background and white text, while the other loses
                // its background and turns grey (167,167,167).
                switch (i){
                    case 0:
                        tvDoing.setBackgroundResource(R.drawable.style_bgblue_radian);
                        tvWithnot.setBackgroundResource(0);
                        tvWithnot.setTextColor(Color.rgb(167, 167, 167));
                        tvDoing.setTextColor(Color.rgb(255, 255, 255));
                        break;
                    case 1:
                        tvWithnot.setBackgroundResource(R.drawable.style_bgblue_radian);
                        tvDoing.setBackgroundResource(0);
                        tvWithnot.setTextColor(Color.rgb(255, 255, 255));
                        tvDoing.setTextColor(Color.rgb(167, 167, 167));
                        if(!isloadover){
                            getRoomWithnot();
                            isloadover=true;
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        adapterDoing = new AdapterClassRoom(ClassRoomActivity.this,listdataDoing,2);
        adapterWithnot = new AdapterClassRoom(ClassRoomActivity.this,listdataWithnot,1);
        listviewDoing.setAdapter(adapterDoing);
        listviewWithout.setAdapter(adapterWithnot);
        listviewDoing.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and empties the list before requesting; doinghasmore is then
                // overwritten by the reply.
                pagenumdoing=1;
                listdataDoing.clear();
                getRooming();
            }

            @Override
            public void onLoadMore() {
                // Without more pages no request is sent.
                if(doinghasmore){
                    pagenumdoing++;
                    getRooming();
                }
            }
        });

        listviewDoing.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are one ahead of listdataDoing: position 0 is ignored and position n
                // opens element n-1.
                i=i-1;
                if(i>=0){
                    Intent intent = new Intent(ClassRoomActivity.this,ClassRoomDetailActivity.class);
                    Bundle bl = new Bundle();
                    // The room's student join URL is passed to the detail screen under the key
                    // "classroomurl".
                    bl.putString("classroomurl",listdataDoing.get(i).getGS_STUDENTJOINURL());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });
        listviewWithout.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenumwithout=1;
                listdataWithnot.clear();
                getRoomWithnot();
            }

            @Override
            public void onLoadMore() {
                if(withouthasmore){
                    pagenumwithout++;
                    getRoomWithnot();
                }
            }
        });

        // Rows of rooms not yet started open nothing when tapped.
        listviewWithout.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // Only the in-progress list loads at startup; the other waits for page 1 to be selected.
        getRooming();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ly_classroom_back:
                finish();
                break;
            case R.id.tv_classroom_doing:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_classroom_without:
                vp.setCurrentItem(1);
                break;
        }
    }

    /**正在进行
     *
     */
    private void getRooming(){
        // Requests type 1 with the in-progress page counter; the reply updates only in-progress
        // state.
        ApiGsroom.getGsRoomList(1,pagenumdoing,pagecount,new HttpRequestResult() {

            @Override
            public void httpRequestResult(Object... objects) {
                listviewDoing.loadOver();
                // Any result code other than success rolls the page back, even codes the switch
                // does not handle: a failed page 3 returns the counter to 2 so the next load-more
                // asks for page 3 again.
                if((Integer)objects[0]!=HttpRequestResultCode.GSROOM_GETROOMLIST_SUCCESS&&pagenumdoing>1){
                    pagenumdoing--;
                }
                switch ((Integer)objects[0]) {
                    case HttpRequestResultCode.GSROOM_GETROOMLIST_SUCCESS://获得直播列表
                        Gson gson = new Gson();
                        JsonArray japlan = (JsonArray) objects[1];
                        // objects[2] says whether more pages remain; the items in objects[1] are
                        // appended after those already shown.
                        doinghasmore = (Boolean) objects[2];
                        for(int i=0;i<japlan.size();i++){
                            GsRoomModel cm = gson.fromJson(japlan.get(i), GsRoomModel.class);
                            listdataDoing.add(cm);
                        }
                        listviewDoing.updataAdapter(adapterDoing);
                        break;
                    case HttpRequestResultCode.GSROOM_GETROOMLIST_FAIL:
                        DqxtToast.setToast(ClassRoomActivity.this,(String)objects[1]);
                        break;
                }
            }
        });

    }

    /**未开始
     *
     */
    private void getRoomWithnot(){
        // Same steps as getRooming, but it requests type 2 and uses the not-started list, counter
        // and flag.
        ApiGsroom.getGsRoomList(2,pagenumwithout,pagecount,new HttpRequestResult() {
            @Override
            public void httpRequestResult(Object... objects) {
                listviewWithout.loadOver();
                // Rolls the not-started counter back on any result other than success, never below
                // 1.
                if((Integer)objects[0]!=HttpRequestResultCode.GSROOM_GETROOMLIST_SUCCESS&&pagenumwithout>1){
                    pagenumwithout--;
                }
                switch ((Integer)objects[0]) {
                    case HttpRequestResultCode.GSROOM_GETROOMLIST_SUCCESS://获得直播列表
                        Gson gson = new Gson();
                        JsonArray japlan = (JsonArray) objects[1];
                        withouthasmore = (Boolean) objects[2];
                        for(int i=0;i<japlan.size();i++){
                            GsRoomModel cm = gson.fromJson(japlan.get(i), GsRoomModel.class);
                            listdataWithnot.add(cm);
                        }
                        listviewWithout.updataAdapter(adapterWithnot);
                        break;
                    case HttpRequestResultCode.GSROOM_GETROOMLIST_FAIL:
                        DqxtToast.setToast(ClassRoomActivity.this,(String)objects[1]);
                        break;
                }
            }
        });
    }
}
