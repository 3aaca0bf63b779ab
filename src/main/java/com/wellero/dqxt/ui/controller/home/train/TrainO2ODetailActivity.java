/*
 * Shows one offline training's task list and links to its notice, preparation and summary screens.
 * The training id comes from the "tpid" extra and is read before injection. It is passed on to the
 * preparation and summary screens. towom is public and is never assigned in this class, so the
 * notice and preparation rows ignore taps until it is set. Results from the summary screens update
 * a task's status in listdata and redraw the list.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.ui.model.traino2o.TaskListModel;
import com.wellero.dqxt.ui.model.traino2o.TrainO2ODetailModel;
import com.wellero.dqxt.injector.components.DaggerTrainO2ODetailComponent;
import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailPresenter;
import com.wellero.dqxt.ui.view.home.train.AdapterTrainO2ODetail;

import java.util.ArrayList;
import java.util.List;

public class TrainO2ODetailActivity extends MVPBaseActivity<TrainO2ODetailPresenter> implements View.OnClickListener {

    public TrainO2ODetailModel towom;
    public ListView listview;
    private LinearLayout lyTrainKnow;
    private LinearLayout lyTreparation;
    /**
     * Indexed in step with the list rows; onActivityResult changes statuses on these entries by
     * index.
     */
    public List<TaskListModel> listdata = new ArrayList<TaskListModel>();
    public AdapterTrainO2ODetail adapter;
    private int tpid;

    public int getTpid() {
        return tpid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traino2odetail;
    }

    @Override
    protected void initInjector() {
        // presenter 一建好就按 getTpid() 取详情，所以先读 tpid
        // getExtras() must be non-null. getTpid returns this value to other code.
        tpid = getIntent().getExtras().getInt("tpid");
        DaggerTrainO2ODetailComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainO2ODetailModule(new TrainO2ODetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traino2odetail)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        lyTrainKnow = (LinearLayout) findViewById(R.id.ly_traino2odetail_trainknow);
        lyTreparation = (LinearLayout) findViewById(R.id.ly_traino2odetail_preparation);
        listview = (ListView) findViewById(R.id.listview_traino2odetail);
        lyTrainKnow.setOnClickListener(this);
        lyTreparation.setOnClickListener(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // the last task is the summary
                if (position == listdata.size() - 1) {
                    Intent intent;
                    // If the last task is marked "已总结", the tap opens TrainO2OGetSummaryActivity;
                    // any other status opens TrainO2OSubSummarizeActivity. Both get tpid and use
                    // request code 1002.
                    if (listdata.get(position).getTASK_STATUS().equals("已总结")) {
                        intent = new Intent(TrainO2ODetailActivity.this, TrainO2OGetSummaryActivity.class);
                        Bundle mBundleget = new Bundle();
                        mBundleget.putInt("tpid", tpid);
                        intent.putExtras(mBundleget);
                    } else {
                        intent = new Intent(TrainO2ODetailActivity.this, TrainO2OSubSummarizeActivity.class);
                        Bundle mBundleget = new Bundle();
                        mBundleget.putInt("tpid", tpid);
                        intent.putExtras(mBundleget);
                    }
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.ly_traino2odetail_trainknow://培训须知
                // While towom is null, intent stays null here and nothing is started.
                if (towom != null) {
                    intent = new Intent(this, TrainKnowActivity.class);
                    Bundle bl = new Bundle();
                    // These keys match what TrainKnowActivity reads into its two text views.
                    bl.putString("desc1", towom.getTP_BELONGINGS());
                    bl.putString("desc2", towom.getTP_ATTENTION());
                    intent.putExtras(bl);
                }
                break;
            case R.id.ly_traino2odetail_preparation:
                if (towom != null) {
                    intent = new Intent(this, TrainPreparationActivity.class);
                    Bundle mBundle = new Bundle();
                    // The int tpid is boxed to an Integer and stored under "tpid".
                    mBundle.putSerializable("tpid", tpid);
                    intent.putExtras(mBundle);
                }
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result that carries data updates a
        // row.
        if (data != null) {
            // getBoolean gives false for a missing key, so a result without "subsummarize" takes
            // the index branch, where a missing "index" gives 0, the first row.
            if (data.getExtras().getBoolean("subsummarize")) {
                // This writes the same status the item click tests for, so the next tap on the
                // last row opens the get-summary screen.
                listdata.get(listdata.size() - 1).setTASK_STATUS("已总结");
            } else {
                listdata.get(data.getExtras().getInt("index")).setTASK_STATUS("2");
            }
            // Redraws the rows after the status change.
            adapter.notifyDataSetChanged();
        }
    }
}
