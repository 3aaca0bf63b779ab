/*
 * Shows the preview files for one training class, identified by the tpid extra. initInjector reads
 * tpid and then builds the Dagger component, which injects the presenter. init then sets up a
 * toolbar with a back arrow and a vertical RecyclerView over listdata, and routes each tapped row
 * to a screen chosen by its file type. getTpid exposes the id read at startup.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.injector.components.DaggerTrainPreparationComponent;
import com.wellero.dqxt.injector.modules.activity.TrainPreparationModule;
import com.wellero.dqxt.injector.modules.http.TrainHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainPreparationPresenter;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.dqxt.ui.view.common.AdapterSecretaryList;
import com.wellero.dqxt.ui.view.common.CommonRecyclViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班预习
 */

public class TrainPreparationActivity extends MVPBaseActivity<TrainPreparationPresenter> {
    private RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter. The click handler indexes it by adapter position, so its
     * order must match the rows on screen.
     */
    private List<FileModel> listdata = new ArrayList<>();

    public AdapterSecretaryList mAdapter;

    private int tpid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trainpreparation;
    }

    @Override
    protected void initInjector() {
        // presenter 一建好就按 getTpid() 取资料，所以先读 tpid
        // A missing "tpid" extra yields 0 rather than failing.
        tpid = getIntent().getIntExtra("tpid",0);
        DaggerTrainPreparationComponent.builder()
                .trainHttpModule(new TrainHttpModule())
                .trainPreparationModule(new TrainPreparationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        // The toolbar's back arrow behaves like the system back key.
        new ToolBarBuilder(this)
                .setTitle(R.string.txt_preview)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        recyclerView = (RecyclerView) findViewById(R.id.lv_trainpreparation);

        mAdapter = new AdapterSecretaryList(this, recyclerView, listdata, null, 0, 10011);
        // Without a layout manager the RecyclerView lays out no rows, so it is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new CommonRecyclViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Files of type 1 open in SecretaryOpenActivity, which receives the whole
                // FileModel. Every other type is opened in CourseNewActivity by its dcsid alone.
                if (listdata.get(position).getFiletype() == 1) {
                    SecretaryOpenActivity.startAction(TrainPreparationActivity.this, listdata.get(position));
                } else {
                    CourseNewActivity.startAction(TrainPreparationActivity.this,
                            listdata.get(position).getDcsid());
                }
            }
        });


    }

    /**
     * Returns the id read from the intent in initInjector. It is 0 if the extra was absent.
     */
    public int getTpid(){
        return tpid;
    }
}
