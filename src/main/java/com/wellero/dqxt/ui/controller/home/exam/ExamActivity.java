/*
 * Shows exams as two paged lists in a swipeable ViewPager with tabs: not yet taken first, taken
 * second. Each list keeps its own page counter, backing list and has-more flag. Pull-to-refresh
 * and load-more listeners change that state and call getExamList, which hands the tested code and
 * the matching page to ExamPresenter. Tapping an item opens ExamDetailActivity with the chosen
 * model. Both lists are requested again each time the activity starts.
 */
package com.wellero.dqxt.ui.controller.home.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.alnora.common.base.irecyclerview.widget.header.CustomRefreshHeaderView;
import com.alnora.common.widget.ToolBarBuilder;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.exam.ExamListDetailModel;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExamPresenter;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;
import com.wellero.dqxt.ui.view.home.exam.AdapterExams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamActivity extends MVPBaseActivity {

    private  ExamPresenter mExamPresenter;
    private AdapterViewpager adapter;
    /**
     * Page views for the ViewPager. The not-taken list is added first and the taken list second,
     * and this must match the order of mTitles so each tab label sits over its own list.
     */
    private List<View> iRecyclerViews=new ArrayList<>();
    private ViewPager vp;
    private   ViewPagerIndicator mVp_indicator;
    /**
     * 未考 (not taken) labels tab 0 and 已考 (taken) labels tab 1. The list's size, 2, also sets the
     * visible tab count.
     */
    private  List<String>  mTitles=Arrays.asList("未考","已考");

    public IRecyclerView mIRecyclerWaitExam;
    public AdapterExams adapterWaitExam;
    public IRecyclerView mIRecyclerExamok;
    public AdapterExams adapterExamok;



    public int pageCurOk =1;
    public int pageCurWait =1;
    public List<ExamListDetailModel> listdatawait=new ArrayList<>();
    public  List<ExamListDetailModel> listdataok=new ArrayList<>();
    /**
     * Both has-more flags start true and in this class are only read, by the load-more listeners.
     * Nothing here sets them to false.
     */
    public  boolean hasmorewait=true;
    public  boolean hasmoreok=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_exam)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     onBackPressed();
                  }
                });
        vp=(ViewPager) findViewById(R.id.viewpager_exam);
        // The lists must exist before the pager adapter is built, because the adapter is given
        // iRecyclerViews.
        initListView();
        adapter=new AdapterViewpager(iRecyclerViews);
        vp.setAdapter(adapter);
        mVp_indicator= (ViewPagerIndicator) findViewById(R.id.vp_indicator);
        mVp_indicator.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
        mVp_indicator.setVisibleTabCount(mTitles.size());

        mVp_indicator.setTabItemTitiles(mTitles);
        // The pager opens on tab 0, the not-taken list.
        mVp_indicator.setViewPager(vp, 0);
    }

    /**
     * Nothing is injected here; initListView creates the presenter directly.
     */
    @Override
    protected void initInjector() {
    }

    /**
     * 初始化
     */
    private void initListView() {

        mIRecyclerWaitExam=new IRecyclerView(this);
        mIRecyclerExamok=new IRecyclerView(this);
        // 列表建好后、设刷新监听之前建 presenter（它一建好就让待考列表显示刷新）
        mExamPresenter=new ExamPresenter(this);
        adapterWaitExam=new AdapterExams(this,listdatawait,1);
        adapterExamok=new AdapterExams(this,listdataok,2);
        iRecyclerViews.add(mIRecyclerWaitExam);
        iRecyclerViews.add(mIRecyclerExamok);
        RecyclerViewInit.init(this,mIRecyclerExamok,adapterExamok, new LinearLayoutManager(this));
        RecyclerViewInit.init(this,mIRecyclerWaitExam,adapterWaitExam, new LinearLayoutManager(this));

        mIRecyclerWaitExam.setRefreshEnabled(true);
        mIRecyclerExamok.setRefreshEnabled(true);
        mIRecyclerWaitExam.setRefreshHeaderView(new CustomRefreshHeaderView(this));
        mIRecyclerExamok.setRefreshHeaderView(new CustomRefreshHeaderView(this));
        mIRecyclerWaitExam.setLoadMoreFooterView(new LoadMoreFooterView(this));
        mIRecyclerExamok.setLoadMoreFooterView(new LoadMoreFooterView(this));
        // Refresh resets the counter to 1 and empties the backing list before requesting, so the
        // reply fills the list from scratch. For example, after pages 1 to 3 have loaded,
        // pageCurOk goes from 3 back to 1.
        mIRecyclerExamok.setOnRefreshListener(() -> {
            pageCurOk =1;
            listdataok.clear();
            getExamList(1);
        });
        mIRecyclerExamok.setOnLoadMoreListener(() -> {
            // Load-more advances the counter before requesting, so getExamList asks for the next
            // page: with pageCurOk at 2, the request asks for page 3. Once hasmoreok is false,
            // load-more is turned off for this list.
            if (hasmoreok) {
                mIRecyclerExamok.setLoadMoreEnabled(true);//设置加载更多可用
                LoadMoreFooterView mLoadMoreFooterView = (LoadMoreFooterView) mIRecyclerExamok.getLoadMoreFooterView();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                pageCurOk ++;
                getExamList(1);
            } else {
                mIRecyclerExamok.setLoadMoreEnabled(false);//设置加载更多不可用
            }
        });

        mIRecyclerWaitExam.setOnRefreshListener(() -> {
            pageCurWait=1;
            listdatawait.clear();
            getExamList(2);
        });
        mIRecyclerWaitExam.setOnLoadMoreListener(() -> {
            if (hasmorewait) {
                mIRecyclerWaitExam.setLoadMoreEnabled(true);//设置加载更多可用
                // The not-taken list pages the same way, using pageCurWait, hasmorewait and tested
                // code 2.
                pageCurWait++;
                getExamList(2);
                LoadMoreFooterView  mLoadMoreFooterView = (LoadMoreFooterView) mIRecyclerWaitExam.getLoadMoreFooterView();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            } else {
                mIRecyclerWaitExam.setLoadMoreEnabled(false);//设置加载更多不可用
            }
        });


        // The position >= 0 check skips negative positions. examtype 1 marks a not-taken exam and
        // 2 a taken one, which is the reverse of the tested code, where 2 means not taken.
        adapterWaitExam.setOnItemClickListener((view, position) -> {
            if(position>=0) {
                Intent intent=new Intent(ExamActivity.this,ExamDetailActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putSerializable("exammodel",listdatawait.get(position));
                mBundle.putInt("examtype",1);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        adapterExamok.setOnItemClickListener((view, position) -> {
            if(position>=0) {
                Intent intent=new Intent(ExamActivity.this,ExamDetailActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putSerializable("exammodel",listdataok.get(position));
                mBundle.putInt("examtype",2);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求考试列表
     * @param tested 1-- 已考  2--未考
     */
    private void  getExamList(int tested){
          // Code 2 pairs with pageCurWait; any other code, 1 included, pairs with pageCurOk.
          if(tested==2){
              mExamPresenter.getExamList(tested,pageCurWait);
          }else{
              mExamPresenter.getExamList(tested,pageCurOk);
          }
    }

    @Override
    protected void onStart() {
        // Both lists are requested on every start, before super.onStart(), from page 1, which
        // replaces what the lists hold.
        pageCurWait = pageCurOk = 1;
        getExamList(2);
        getExamList(1);
        super.onStart();
    }
}
