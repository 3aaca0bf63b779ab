/*
 * Shows one plan's header (name, date range, image and status badge) from the extras passed by the
 * caller. It then fetches the plan's stages with ApiPlanact.getdetail and shows them as groups of
 * tasks in an ExpandableListView. The activity itself is the HttpRequestResult for that fetch,
 * which runs from init and again from onResume, replacing listdata each time. A task tap is
 * blocked until the stage before it reports complete; otherwise the task type decides which screen
 * opens, and the task's fields are passed in a Bundle.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.Comm;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.controller.home.exam.ExaminationActivity;
import com.wellero.dqxt.ui.model.PlanDetailModel;
import com.wellero.dqxt.ui.model.PlanDetailStageModel;
import com.wellero.dqxt.ui.model.PlanDetailStageTaskModel;
import com.wellero.dqxt.ui.view.home.groupaplan.AdapterPlanDetail;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiPlanact;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PlanDetailActivity extends BaseActivity implements HttpRequestResult{

    private LinearLayout lyBack;//返回按钮
    private ExpandableListView elistview;//显示数据的列表
    private ImageView imgPlan;//计划logo
    private TextView tvPlanName;//计划名称
    private TextView tvState;//计划状态
    private TextView tvPlanTime;//计划起止时间
    private AdapterPlanDetail adapter;//适配器
    private int planid;//计划id
    /**
     * Stage list from the latest detail response. The child-click handler reads stage completion
     * and task fields from it by group and child position, so it must come from the same response
     * the adapter was built from.
     */
    private List<PlanDetailStageModel> listdata = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_plandetail;
    }

    /**
     * Index of the group currently expanded, or -1 before any group has been expanded.
     */
    private int elistviewlastItem = -1;
    @Override
    public void init() {
        lyBack = (LinearLayout)findViewById(R.id.ly_groupaplandetail_back);
        imgPlan = (ImageView) findViewById(R.id.img_plandetail);
        tvPlanName = (TextView)findViewById(R.id.tv_plandetail_name);
        tvState = (TextView)findViewById(R.id.tv_plandetail_state);
        tvPlanTime = (TextView)findViewById(R.id.tv_plandetail_time);
        elistview = (ExpandableListView) findViewById(R.id.elistview_plandetail);
        // only one stage stays expanded at a time
        elistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding group 2 while group 0 is open collapses 0 and records 2; expanding the
                // group already recorded collapses nothing.
                if(elistviewlastItem >=0 && elistviewlastItem != groupPosition){
                    elistview.collapseGroup(elistviewlastItem);
                }
                elistviewlastItem = groupPosition;
            }
        });

        elistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only the stage directly before is checked. A task in stage 1 needs stage 0
                // complete, and tasks in stage 0 are never blocked.
                if(groupPosition - 1 >= 0 && !listdata.get(groupPosition - 1).isStatus()){
                    DqxtToast.setToast(getApplicationContext(),"请先完成上一阶段计划");
                }else{
                    // intent stays null for courseware, which navigates through Comm itself, and
                    // for exams whose PTS_STATUS is 3, so nothing is started for those below.
                    Intent intent = null;
                    Bundle bl = new Bundle();
                    switch (listdata.get(groupPosition).getTask().get(childPosition).getPT_TYPE()){
                        // Types 1, 3 and 4 all open TaskDetailActivity with the same fields and
                        // differ only in the type extra, which is 1, 2 and 3 respectively.
                        case 1:
                            intent = new Intent(PlanDetailActivity.this,TaskDetailActivity.class);
                            bl.putInt("taskid",listdata.get(groupPosition).getTask().get(childPosition).getPT_ID());
                            bl.putInt("time",listdata.get(groupPosition).getTask().get(childPosition).getPT_TERMDAY());
                            bl.putFloat("stydypoint",listdata.get(groupPosition).getTask().get(childPosition).getPT_CREDIT());
                            bl.putString("name",listdata.get(groupPosition).getTask().get(childPosition).getPT_NAME());
                            bl.putString("creattime",listdata.get(groupPosition).getTask().get(childPosition).getCREATETIME());
                            bl.putInt("type",1);
                            break;
                        case 2://课件
                            int ptid = listdata.get(groupPosition).getTask().get(childPosition).getPT_ID();
                            Comm.go2CoursewareDetail(PlanDetailActivity.this,
                                    Session.initialize().user.getUserid(),
                                    listdata.get(groupPosition).getTask().get(childPosition).getPT_RESOURCEID(),
                                    listdata.get(groupPosition).getTask().get(childPosition).getPT_RESOURCENAME(),
                                    listdata.get(groupPosition).getTask().get(childPosition).getCW_TYPE(),
                                    "learning.example",Session.initialize().fh,true,ptid
                                    );
                            break;
                        case 3://调研问卷
                            intent = new Intent(PlanDetailActivity.this,TaskDetailActivity.class);
                            bl.putInt("taskid",listdata.get(groupPosition).getTask().get(childPosition).getPT_ID());
                            bl.putInt("time",listdata.get(groupPosition).getTask().get(childPosition).getPT_TERMDAY());
                            bl.putFloat("stydypoint",listdata.get(groupPosition).getTask().get(childPosition).getPT_CREDIT());
                            bl.putString("name",listdata.get(groupPosition).getTask().get(childPosition).getPT_NAME());
                            bl.putString("creattime",listdata.get(groupPosition).getTask().get(childPosition).getCREATETIME());
                            bl.putInt("type",2);
                            break;
                        case 4://随堂练习
                            intent = new Intent(PlanDetailActivity.this,TaskDetailActivity.class);
                            bl.putInt("taskid",listdata.get(groupPosition).getTask().get(childPosition).getPT_ID());
                            bl.putInt("time",listdata.get(groupPosition).getTask().get(childPosition).getPT_TERMDAY());
                            bl.putFloat("stydypoint",listdata.get(groupPosition).getTask().get(childPosition).getPT_CREDIT());
                            bl.putString("creattime",listdata.get(groupPosition).getTask().get(childPosition).getCREATETIME());
                            bl.putString("name",listdata.get(groupPosition).getTask().get(childPosition).getPT_NAME());
                            bl.putInt("type",3);
                            break;
                        case 5://考试
                            // An exam task opens ExaminationActivity only when its PTS_STATUS is
                            // not 3; when it is 3 the tap does nothing.
                            if(listdata.get(groupPosition).getTask().get(childPosition).getPTS_STATUS() != 3){
                                intent = new Intent(PlanDetailActivity.this,ExaminationActivity.class);

                                bl.putInt("tgid",listdata.get(groupPosition).getTask().get(childPosition).getPT_RESOURCEID());//考试课程id
                                bl.putInt("timelenth",listdata.get(groupPosition).getTask().get(childPosition).getAM_TIMELENGTH());//分钟
                                bl.putInt("type",2);//1.随堂练习2.考试
                                bl.putInt("examtype",1);//计划创建的考试
                                intent.putExtras(bl);
                            }

                            break;
                        default:
                            break;
                    }
                    if(intent != null){
                        intent.putExtras(bl);
                        startActivity(intent);
                    }
                }
                // Returning false reports that this listener did not handle the child click.
                return false;
            }
        });
        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These extras come from the plan list row that was tapped in GroupAPlanActivity.
        planid = getIntent().getExtras().getInt("planid");
        tvPlanName.setText(getIntent().getExtras().getString("planname"));
        getIntent().getExtras().getString("starttime");
        // For start and end strings shaped like yyyy-MM-dd..., this shows yyyy.MM.dd - MM.dd. It
        // takes characters 0 to 9 of the start and 5 to 9 of the end, turning dashes into dots.
        tvPlanTime.setText(getIntent().getExtras().getString("starttime").substring(0,10).replace('-','.') + " - " + getIntent().getExtras().getString("endtime").substring(5,10).replace('-','.'));
        FinalBitmap fb = FinalBitmap.create(this);
        // FinalBitmap loads the image from a fixed host prefix plus the plan's image path, with
        // Session's randomnum added as the rand query value.
        fb.display(imgPlan, "http://learning.example" + getIntent().getExtras().getString("planimg") + "?rand=" + Session.initialize().randomnum);
        // Statuses 1, 2 and 3 each set a label, badge drawable and text colour; any other value
        // leaves the badge as laid out.
        switch (getIntent().getExtras().getInt("status")){
            case 1://延期
                tvState.setText("延期");
                tvState.setBackgroundResource(R.drawable.style_groupaplan_state_postponed);
                tvState.setTextColor(Color.rgb(234,56,255));
                break;
            case 2://正常
                tvState.setText("正常");
                tvState.setBackgroundResource(R.drawable.style_groupaplan_state_doing);
                tvState.setTextColor(Color.rgb(56,183,234));
                break;
            case 3://结束
                tvState.setText("结束");
                tvState.setBackgroundResource(R.drawable.style_groupaplan_state_over);
                tvState.setTextColor(Color.rgb(200,200,200));
                break;
            default:
                break;
        }
        getplandetail();
    }

    private void getplandetail(){
        // The result comes back to httpRequestResult below, because the activity passes itself as
        // the callback.
        ApiPlanact.getdetail(planid,this);
    }

    @Override
    public void httpRequestResult(Object... values) {
        // values[0] is the result code; values[1] is a PlanDetailModel on success or an error
        // message on failure.
        switch((int)values[0]){
            case HttpRequestResultCode.PLANACT_GETPLANDETAIL_SUCCESS:
                PlanDetailModel pdm = (PlanDetailModel) values[1];
                // The old list is emptied and then replaced by the response's stage list, and a
                // new adapter is set, so each fetch redraws the whole list.
                listdata.clear();
                listdata = pdm.getStage();
                adapter = new AdapterPlanDetail(this,pdm.getStage());
                elistview.setAdapter(adapter);
                break;
            case HttpRequestResultCode.PLANACT_GETPLANDETAIL_FAIL:
                DqxtToast.setToast(this, (String) values[1]);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes stage statuses after returning from a task,
        // courseware or exam screen, so the previous-stage check in the child click uses current
        // data.
        super.onResume();
        getplandetail();
    }
}
