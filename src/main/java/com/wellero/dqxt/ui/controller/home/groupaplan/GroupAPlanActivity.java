/*
 * Shows two lists of plans on a two-page ViewPager, one list per page, with two tab labels that
 * switch pages and change style when a page is selected. Each list has its own data list, adapter,
 * page number and has-more flag. getPlaning and getPlanOver each request one page of size 20,
 * passing status argument 2 or 3, append the parsed PlanModel items and refresh their adapter.
 * init loads only the first list; the second loads the first time its page is selected, and after
 * that on pull-to-refresh or load-more. Tapping a row passes that plan's fields to
 * PlanDetailActivity.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan;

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
import com.wellero.dqxt.ui.model.PlanModel;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.home.groupaplan.AdapterGroupAPlan;
import com.wellero.dqxt.untils.api.ApiPlanact;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;

import java.util.ArrayList;
import java.util.List;

public class GroupAPlanActivity extends BaseActivity implements View.OnClickListener{

    private ViewPager vp;
    private List<View> listViews = new ArrayList<>();
    private LinearLayout lyBack;
    private TextView tvDoing,tvOver;

    private DqxtListview listviewDoing,listviewOver;
    private AdapterGroupAPlan adapterDoing,adapterOver;
    private AdapterViewpager adapterViewpager;

    /**
     * Data for each tab. Callbacks append here before updataAdapter is called, and row clicks
     * index into these lists, so their order must match the rows shown.
     */
    private List<PlanModel> listdataDoing = new ArrayList<>();
    private List<PlanModel> listdataOver = new ArrayList<>();

    /**
     * Set from the third value of each successful response; while false, load-more for that list
     * does nothing.
     */
    private boolean doinghasmore = true, overhasmore = true;
    /**
     * Page numbers start at 1. Load-more increments before the request, and a failed request rolls
     * the increment back.
     */
    private int pagenumdoing = 1, pagenumover = 1;
    private int pagecount = 20;

    /**
     * Guards the one-time first load of the second list in onPageSelected.
     */
    private boolean isloadover = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_groupaplan;
    }

    @Override
    public void init() {
        vp = (ViewPager)findViewById(R.id.viewpager_groupaplan);
        lyBack = (LinearLayout) findViewById(R.id.ly_groupaplan_back);
        tvDoing = (TextView) findViewById(R.id.tv_groupaplan_doing);
        tvOver = (TextView) findViewById(R.id.tv_groupaplan_over);

        tvDoing.setOnClickListener(this);
        tvOver.setOnClickListener(this);
        lyBack.setOnClickListener(this);
        // The two pages are DqxtListview instances made in code. Their order in listViews makes
        // page 0 the first list and page 1 the second, which onPageSelected and onClick rely on.
        listviewDoing = new DqxtListview(this);
        listviewOver = new DqxtListview(this);
        listViews.add(listviewDoing);
        listViews.add(listviewOver);
        adapterViewpager = new AdapterViewpager(listViews);
        vp.setAdapter(adapterViewpager);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // The selected tab gets the blue drawable and white text; the other tab
                        // loses its background (resource 0) and turns grey.
                        tvDoing.setBackgroundResource(R.drawable.style_bgblue_radian);
                        tvOver.setBackgroundResource(0);
                        tvOver.setTextColor(Color.rgb(167,167,167));
                        tvDoing.setTextColor(Color.rgb(255,255,255));
                        break;
                    case 1:
                        tvOver.setBackgroundResource(R.drawable.style_bgblue_radian);
                        tvDoing.setBackgroundResource(0);
                        tvOver.setTextColor(Color.rgb(255,255,255));
                        tvDoing.setTextColor(Color.rgb(167,167,167));
                        // finished plans are loaded the first time their page is shown
                        if(!isloadover){
                            getPlanOver();
                            // The flag is set even if this first request fails; after that the
                            // list reloads only through refresh or load-more.
                            isloadover = true;
                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapterDoing = new AdapterGroupAPlan(this,listdataDoing);
        adapterOver = new AdapterGroupAPlan(this,listdataOver);
        listviewDoing.setAdapter(adapterDoing);

        listviewOver.setAdapter(adapterOver);


        listviewDoing.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and empties the list before requesting, so the
                // response replaces the shown rows instead of extending them.
                pagenumdoing = 1;
                listdataDoing.clear();
                getPlaning();
            }

            @Override
            public void onLoadMore() {
                // When the last response reported no more data, load-more leaves the page number
                // as it is and sends no request.
                if(doinghasmore){
                    pagenumdoing++;
                    getPlaning();
                }
            }
        });

        listviewOver.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenumover = 1;
                listdataOver.clear();
                getPlanOver();
            }

            @Override
            public void onLoadMore() {
                if(overhasmore){
                    pagenumover++;
                    getPlanOver();
                }
            }
        });

        listviewDoing.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are offset by one. Position 0 is ignored, and position n opens
                // item n-1 of the data list; for example, tapping position 3 opens listdataDoing
                // index 2.
                if(position -1 >= 0){
                    Intent intent = new Intent(GroupAPlanActivity.this,PlanDetailActivity.class);
                    Bundle bl = new Bundle();
                    bl.putInt("planid",listdataDoing.get(position -1).getId());
                    bl.putString("planname",listdataDoing.get(position -1).getName());
                    bl.putString("planimg",listdataDoing.get(position -1).getImg());
                    bl.putString("starttime",listdataDoing.get(position -1).getStarttime());
                    bl.putString("endtime",listdataDoing.get(position -1).getEndtime());
                    bl.putInt("status",listdataDoing.get(position -1).getStatus());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });
        listviewOver.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same offset mapping as the first list, applied to listdataOver.
                if(position -1 >= 0){
                    Intent intent = new Intent(GroupAPlanActivity.this,PlanDetailActivity.class);
                    Bundle bl = new Bundle();
                    bl.putInt("planid",listdataOver.get(position -1).getId());
                    bl.putString("planname",listdataOver.get(position -1).getName());
                    bl.putString("planimg",listdataOver.get(position -1).getImg());
                    bl.putString("starttime",listdataOver.get(position -1).getStarttime());
                    bl.putString("endtime",listdataOver.get(position -1).getEndtime());
                    bl.putInt("status",listdataOver.get(position -1).getStatus());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });
        // Only the first list loads at start; the second waits until its page is selected.
        getPlaning();
    }

    @Override
    public void onClick(View v) {
        // Tab taps only change the ViewPager page. Styling and any first load of the second list
        // happen in onPageSelected.
        switch (v.getId()){
            case R.id.ly_groupaplan_back:
                finish();
                break;
            case R.id.tv_groupaplan_doing:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_groupaplan_over:
                vp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Requests page pagenumdoing of the first list with status argument 2. The callback's values
     * are a result code, followed by either the JSON array and has-more flag or an error message.
     */
    private void getPlaning(){
        ApiPlanact.getplan(pagenumdoing, pagecount, 2, new HttpRequestResult() {
            @Override
            public void httpRequestResult(Object... values) {
                // loadOver runs before the result is checked, so the list's refresh or load-more
                // state ends on both success and failure.
                listviewDoing.loadOver();
                // On any non-success result the page number steps back. For example, a load-more
                // that raised it from 2 to 3 and then failed returns it to 2, so the next
                // load-more asks for page 3 again. Page 1 is never decremented.
                if((int)values[0] != HttpRequestResultCode.PLANACT_GETPLAN_SUCCESS && pagenumdoing > 1){
                    pagenumdoing--;
                }
                switch((int)values[0]){
                    case HttpRequestResultCode.PLANACT_GETPLAN_SUCCESS:
                        Gson gson = new Gson();
                        JsonArray japlan = (JsonArray)values[1];
                        doinghasmore = (boolean)values[2];
                        // Each array element is parsed into a PlanModel with Gson and appended in
                        // response order.
                        for(int i=0;i<japlan.size();i++){
                            PlanModel cm = gson.fromJson(japlan.get(i), PlanModel.class);
                            listdataDoing.add(cm);
                        }
                        listviewDoing.updataAdapter(adapterDoing);
                        break;
                    case HttpRequestResultCode.PLANACT_GETPLAN_FAIL:
                        DqxtToast.setToast(GroupAPlanActivity.this, (String) values[1]);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Works like getPlaning for the second list, using status argument 3 and its own page number,
     * flag, list and adapter.
     */
    private void getPlanOver(){
        ApiPlanact.getplan(pagenumover, pagecount, 3, new HttpRequestResult() {
            @Override
            public void httpRequestResult(Object... values) {
                listviewOver.loadOver();
                if((int)values[0] != HttpRequestResultCode.PLANACT_GETPLAN_SUCCESS && pagenumover > 1){
                    pagenumover--;
                }
                switch((int)values[0]){
                    case HttpRequestResultCode.PLANACT_GETPLAN_SUCCESS:
                        Gson gson = new Gson();
                        JsonArray japlan = (JsonArray)values[1];
                        overhasmore = (boolean)values[2];
                        for(int i=0;i<japlan.size();i++){
                            PlanModel cm = gson.fromJson(japlan.get(i), PlanModel.class);
                            listdataOver.add(cm);
                        }
                        listviewOver.updataAdapter(adapterOver);
                        break;
                    case HttpRequestResultCode.PLANACT_GETPLAN_FAIL:
                        DqxtToast.setToast(GroupAPlanActivity.this, (String) values[1]);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
