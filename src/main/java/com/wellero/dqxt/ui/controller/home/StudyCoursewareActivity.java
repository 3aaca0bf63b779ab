/*
 * Shows a paged list of courseware with a two-level category picker that slides in and out. On
 * start it requests the first-level categories and the first page of courseware; both replies
 * arrive in this activity's httpRequestResult, which tells them apart by the result code in
 * objects[0]. Picking the first first-level row resets to all courseware. Picking any other
 * first-level row fetches that category's subcategories into the second list, and picking a
 * subcategory sets categoryid and reloads from page 1. Pull-to-refresh, load-more and the category
 * handlers share pagenum, hasmore and categoryid, and getCourseware sends whatever values these
 * hold at call time, so they must be set before it is called.
 */
package com.wellero.dqxt.ui.controller.home;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.Comm;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.ui.model.CoursewareTagModel;
import com.wellero.dqxt.ui.view.common.AdapterCourseware;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.home.AdapterCoursewareCat;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileCw;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

public class StudyCoursewareActivity extends BaseActivity implements View.OnClickListener, HttpRequestResult,DqxtListview.OnRefreshLoadMoreListener{
    private LinearLayout lyBack,lySearch,lyCategory;
    private ListView listviewCategory1;
    private LinearLayout lyCategoryList;
    private ListView listviewCategory2;


    private DqxtListview listview;
    private AdapterCourseware adapter;
    /**
     * Category filter sent with every courseware request: empty at start, "-1" after the first
     * first-level row is chosen, otherwise the chosen subcategory's CAT_ID as a string.
     */
    private String categoryid="";
    /**
     * pagenum is the 1-based page sent with each request and pagecount the fixed page size;
     * onLoadMore raises pagenum before requesting, and a failed reply lowers it again.
     */
    private int pagenum=1,pagecount=20;
    //是否还有更多
    private boolean hasmore=true;
    /**
     * Backs the courseware adapter; each successful page is appended, and the list is cleared on
     * refresh or when a category is chosen.
     */
    private List<CoursewareModel> cwlistdata=new ArrayList<>();

    //分类集合
    private List<CoursewareTagModel> listdataCategoryctm1=new ArrayList<>();
    private AdapterCoursewareCat adapterCategory1;
    /**
     * Subcategories of the chosen first-level entry, led by a "全部" entry that carries the parent's
     * CAT_ID.
     */
    private List<CoursewareTagModel> listdataCategoryctm2=new ArrayList<>();
    private AdapterCoursewareCat adapterCategory2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_studycourseware;
    }

    @Override
    public void init() {
        lyBack= (LinearLayout) findViewById(R.id.ly_studycourseware_back);
        lySearch= (LinearLayout) findViewById(R.id.ly_studycourseware_search);
        listview= (DqxtListview) findViewById(R.id.listview_studycourseware);
        lyCategory= (LinearLayout) findViewById(R.id.ly_courseware_category);
        lyCategoryList= (LinearLayout) findViewById(R.id.ly_courseware_categorylist);
        listviewCategory1 = (ListView) findViewById(R.id.listview_courseware_category1);
        listviewCategory2 = (ListView) findViewById(R.id.listview_courseware_category2);

        lyBack.setOnClickListener(this);
        lySearch.setOnClickListener(this);
        lyCategory.setOnClickListener(this);

        adapter=new AdapterCourseware(this,cwlistdata);
        listview.setAdapter(adapter);
        listview.setOnRefreshLoadMore(this);
        listview.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list's positions are one ahead of cwlistdata, so position 0 is ignored and
                // position 3 opens cwlistdata.get(2).
                i=i-1;
                if(i>=0){
                    // User id and fh come from the Session singleton; the other arguments besides
                    // the item's cwid, title and cwtype are fixed values.
                    Comm.go2CoursewareDetail(StudyCoursewareActivity.this,Session.initialize().user.getUserid(),cwlistdata.get(i).getCwid(),
                            cwlistdata.get(i).getTitle(),cwlistdata.get(i).getCwtype(), "courseware.example", Session.initialize().fh,true,-1);
                }
            }
        });

        adapterCategory1=new AdapterCoursewareCat(getApplicationContext(),listdataCategoryctm1);
        adapterCategory2=new AdapterCoursewareCat(getApplicationContext(),listdataCategoryctm2);
        listviewCategory1.setAdapter(adapterCategory1);
        listviewCategory2.setAdapter(adapterCategory2);
        listviewCategory1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clears every flag and then sets only the tapped row's flag, so one first-level
                // row at a time is marked as selected before the adapter redraws.
                for(int i=0;i<listdataCategoryctm1.size();i++){
                    listdataCategoryctm1.get(i).setFlag(false);
                }
                listdataCategoryctm1.get(position).setFlag(true);
                adapterCategory1.notifyDataSetChanged();
                // Row 0 is the "全部" entry, so instead of fetching subcategories this hides the
                // panel, sets categoryid to "-1", clears the list and reloads from page 1.
                if(position==0){
                    categoryid="-1";
                    showCategory();
                    cwlistdata.clear();
                    listview.updataAdapter(adapter);
                    pagenum=1;
                    hasmore=true;
                    getCourseware();
                }else{
                    // Uses its own callback rather than the activity's, so this reply fills only
                    // the second list and never adds to the first-level list.
                    ApiMobileCw.getCwCatsegory(listdataCategoryctm1.get(position).getCAT_ID()+"", new HttpRequestResult() {
                        @Override
                        public void httpRequestResult(Object... objects) {
                            // Cleared before the result code is checked, so after a failure the
                            // second list is left empty while the toast shows the message from
                            // objects[1].
                            listdataCategoryctm2.clear();
                            Gson gson = new Gson();
                            switch ((Integer)objects[0]) {
                                case HttpRequestResultCode.MOBILECW_GETCWCAT_SUCCESS://分类列表
                                    JsonArray jacwtag = (JsonArray) objects[1];
                                    // Puts the "全部" entry first with the parent's CAT_ID, so
                                    // choosing it filters courseware by the parent category
                                    // itself.
                                    CoursewareTagModel ctmnew=new CoursewareTagModel();
                                    ctmnew.setCAT_ID(listdataCategoryctm1.get(position).getCAT_ID());
                                    ctmnew.setCAT_NAME("全部");
                                    ctmnew.setFlag(false);
                                    listdataCategoryctm2.add(ctmnew);
                                    for(int i=0;i<jacwtag.size();i++){
                                        CoursewareTagModel ctm = gson.fromJson(jacwtag.get(i), CoursewareTagModel.class);
                                        ctmnew.setFlag(false);
                                        listdataCategoryctm2.add(ctm);
                                    }

                                    adapterCategory2.notifyDataSetChanged();
                                    break;
                                case HttpRequestResultCode.MOBILECW_GETCWCAT_FAIL:
                                    DqxtToast.setToast(StudyCoursewareActivity.this, (String) objects[1]);
                                    break;
                            }
                        }
                    });
                }
            }
        });

        listviewCategory2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // For example, a subcategory with CAT_ID 12 sets categoryid to "12"; the list is
                // then cleared, reset to page 1, the panel hidden and the first page requested.
                categoryid=listdataCategoryctm2.get(position).getCAT_ID()+"";
                cwlistdata.clear();
                listview.updataAdapter(adapter);
                pagenum=1;
                showCategory();
                getCourseware();
            }
        });

        // Both replies come back to httpRequestResult and may arrive in either order, since each
        // is handled by its own result code.
        getCwCategory();
        getCourseware();
    }

    private void getCourseware(){
        // Sends the current page, page size and categoryid with two empty string arguments; the
        // page arrives in httpRequestResult.
        ApiMobileCw.getCourseware( "",pagenum,pagecount,categoryid,"",this);
    }

    private void getCwCategory(){
        // Called only from init, while categoryid is still empty; its reply fills the first-level
        // list.
        ApiMobileCw.getCwCatsegory( categoryid,this);
    }


    @Override
    public void httpRequestResult(Object... objects) {
        // Runs before the result code is checked, so the refresh or load-more indicator is ended
        // by every reply, category replies included.
        listview.loadOver();
        Gson gson = new Gson();
        switch ((Integer)objects[0]) {
            // objects[1] holds the page's items and objects[2] whether more pages remain; items
            // are appended after those already shown.
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_SUCCESS://课件列表
                JsonArray jaCw = (JsonArray) objects[1];
                hasmore = (Boolean) objects[2];
                for(int i=0;i<jaCw.size();i++){
                    CoursewareModel cm = gson.fromJson(jaCw.get(i), CoursewareModel.class);
                    cwlistdata.add(cm);
                }
                listview.updataAdapter(adapter);
                break;
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_FAIL:
                // Undoes the increment made by onLoadMore: if page 3 fails, pagenum returns to 2
                // so the next load-more asks for page 3 again; it never drops below 1.
                if (pagenum > 1) {
                    pagenum--;
                }
                DqxtToast.setToast(this, (String) objects[1]);
                break;
            case HttpRequestResultCode.MOBILECW_GETCWCAT_SUCCESS://分类列表
                JsonArray jacwtag = (JsonArray) objects[1];
                // Puts the "全部" entry with CAT_ID -1 first in the list, matching the position 0
                // branch of the first-level click handler.
                CoursewareTagModel ctmnew=new CoursewareTagModel();
                ctmnew.setCAT_ID(-1);
                ctmnew.setCAT_NAME("全部");
                ctmnew.setFlag(false);
                listdataCategoryctm1.add(ctmnew);
                for(int i=0;i<jacwtag.size();i++){
                    CoursewareTagModel ctm = gson.fromJson(jacwtag.get(i), CoursewareTagModel.class);
                    ctmnew.setFlag(false);
                    listdataCategoryctm1.add(ctm);
                }
                adapterCategory1.notifyDataSetChanged();
                break;
            // Replies of this code are appended to the same list and update hasmore the same way
            // as ordinary courseware pages.
            case HttpRequestResultCode.MOBILECW_GETTAGCW_SUCCESS://由分类获得课件
                JsonArray jaCwtag = (JsonArray) objects[1];
                hasmore = (Boolean) objects[2];
                for(int i=0;i<jaCwtag.size();i++){
                    CoursewareModel cm = gson.fromJson(jaCwtag.get(i), CoursewareModel.class);
                    cwlistdata.add(cm);
                }
                listview.updataAdapter(adapter);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Keeps categoryid, so a refresh reloads page 1 under the current filter with hasmore
        // reset.
        cwlistdata.clear();
        listview.updataAdapter(adapter);
        pagenum=1;
        hasmore = true;
        getCourseware();
    }

    @Override
    public void onLoadMore() {
        // With no more pages no request is sent and only the loading indicator is ended.
        if(hasmore){
            pagenum++;
            getCourseware();
        }else{
            listview.loadOver();
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null for back and category, so only the search tap starts another activity.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.ly_studycourseware_back:
                finish();
                break;
            case R.id.ly_studycourseware_search:
                intent=new Intent(this,CoursewareSearchActivity.class);
                break;
            case R.id.ly_courseware_category:
                showCategory();
                break;
        }

        if(intent!=null){
            startActivity(intent);
        }
    }

    /**
     * 显示分类
     */
    private void showCategory(){
        // Toggles the panel: when shown it slides out and becomes GONE, otherwise it slides in and
        // becomes VISIBLE; the category click handlers call it to close the panel after a choice.
        if(lyCategoryList.getVisibility()==View.VISIBLE){
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.aim_common_right_out);
            lyCategoryList.startAnimation(anim);
            lyCategoryList.setVisibility(View.GONE);
        }else{
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.aim_common_right_in);
            lyCategoryList.startAnimation(anim);
            lyCategoryList.setVisibility(View.VISIBLE);
        }
    }
}
