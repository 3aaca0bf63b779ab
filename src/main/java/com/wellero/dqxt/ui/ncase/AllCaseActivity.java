/*
 * Screen that lists cases in an IRecyclerView and opens a detail screen for a tapped row.
 * initInjector builds the component from this activity and irvCase, yielding an AllCasePresenter
 * that loads pages and appends them to mlist. mAdapter is built on that same mlist, so the
 * presenter's list changes appear once it calls notifyDataSetChanged, and the click handler reads
 * the tapped row from mlist by position.
 */
package com.wellero.dqxt.ui.ncase;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.CaseBean;
import com.wellero.dqxt.injector.components.DaggerAllCaseComponent;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AllCaseActivity extends MVPBaseActivity<AllCasePresenter> {

    @BindView(R.id.irv_case)
    IRecyclerView irvCase;

    /**
     * Public so the presenter can append to mlist and refresh mAdapter directly.
     */
    public AllCaseAdapter mAdapter;
    public List<CaseBean> mlist = new ArrayList<>();

    public static void startAction(MVPBaseActivity activity) {
        Intent intent = new Intent(activity, AllCaseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(getString(R.string.txt_title_case))
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        mAdapter = new AllCaseAdapter(this, mlist);
        irvCase.setIAdapter(mAdapter);
        irvCase.setLayoutManager(new LinearLayoutManager(this));

        // The case id is held as a string and parsed here, so a non-numeric pucid throws
        // NumberFormatException on tap; the last argument is passed as null.
        mAdapter.setOnItemClickListener((v, p) ->
                DetailActivity.startAction(AllCaseActivity.this, ClassType.CASE.getType(),
                        Integer.parseInt(mlist.get(p).getPucid()),
                        mlist.get(p).getTitle(), null)
        );
    }

    /**
     * Passes irvCase into the module, so the view must already be bound when this runs.
     */
    @Override
    protected void initInjector() {
        DaggerAllCaseComponent.builder()
                .allCaseModule(new AllCaseModule(this, irvCase))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_allcase;
    }
}
