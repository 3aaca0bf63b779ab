/*
 * Shows a paged list of library files. The list reloads from page 1 when the category type flips
 * between 1 and 2, and later pages are appended as the list scrolls to its end. Every request goes
 * through SecretaryPresenter.searchList with only type and page number set. Results come back in
 * returnRefresh, where isLoadMore decides whether the list is replaced or extended and the page
 * counts decide whether more pages exist. listFile is shared with the adapter, so it is changed in
 * place and the adapter is told afterwards.
 */
package com.wellero.dqxt.ui.oa.module.pan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.injector.components.DaggerSecretaryActComponent;
import com.wellero.dqxt.injector.modules.fragment.SecretaryModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.SecrataryContract;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;
import com.wellero.dqxt.ui.home.adapter.SecretaryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 云盘：文库的文件分页列表，tv_switch 在智慧共享（type 1）和企业专享（type 2）间切换，搜索进入文库搜索
 */
public class SecretaryActivityT extends MVPBaseActivity<SecretaryPresenter> implements SecrataryContract.View {

    private IRecyclerView recySecretary;
    private TextView tvSwitch;
    private SecretaryAdapter mAdapter;
    private List<FileModel> listFile = new ArrayList<>();
    private int type = 1;
    /**
     * Page last requested. It starts at 1, grows by one on each load-more and goes back to 1 on a
     * switch.
     */
    private int pagenum = 1;
    private boolean hasmore = true;
    /**
     * True while the latest request is a load-more, so returnRefresh appends the page instead of
     * replacing the list.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_pan;
    }

    @Override
    protected void initInjector() {
        DaggerSecretaryActComponent.builder()
                .datumHttpModule(new DatumHttpModule())
                .secretaryModule(new SecretaryModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.oa_pan)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> finish());
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        recySecretary = (IRecyclerView) findViewById(R.id.recy_secretary);
        mAdapter = new SecretaryAdapter(mContext, listFile, 10011);
        LoadMoreFooterView mLoadMoreFooterView = (LoadMoreFooterView) recySecretary.getLoadMoreFooterView();
        // 文档打开文件，其他按课程打开
        mAdapter.setOnItemClickListener((view, position) -> {
            if (listFile.get(position).getFiletype() == 1) {
                SecretaryOpenActivity.startAction(this, listFile.get(position));
            } else {
                CourseNewActivity.startAction(this, listFile.get(position).getDcsid());
            }
        });
        recySecretary.setOnLoadMoreListener(() -> {
            // When hasmore is false the listener does nothing, so no request is sent past the last
            // page.
            if (hasmore) {
                mLoadMoreFooterView.canLoadMore();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                // The page number is raised before the request. For example, it goes from 3 to 4,
                // and returnRefresh then appends page 4.
                pagenum++;
                isLoadMore = true;
                mPresenter.searchList(null, null, type, null, pagenum);
            }
        });
        recySecretary.setIAdapter(mAdapter);
        recySecretary.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.searchList(null, null, type, null, pagenum);
    }

    void toSearch() {
        startActivity(new Intent(this, SecretarySearchActivity.class));
    }

    /**
     * 切换类型，从第 1 页重新加载
     */
    void toSwitch() {
        type = type == 1 ? 2 : 1;
        tvSwitch.setText(type == 1 ? R.string.key_livelist_tag_one : R.string.txt_exclusive);
        pagenum = 1;
        // Cleared so that the first page of the new type replaces the old list instead of being
        // appended to it.
        isLoadMore = false;
        mPresenter.searchList(null, null, type, null, pagenum);
    }

    @Override
    public IRecyclerView getMRecyclerView() {
        return recySecretary;
    }

    @Override
    public void returnRefresh(PageBean<FileModel> filePage) {
        // Example: pageNum 2 of pages 3 gives true, and pageNum 3 of 3 gives false.
        hasmore = filePage.getPageNum() < filePage.getPages();
        if (!isLoadMore) {
            listFile.clear();
        }
        listFile.addAll(filePage.getResult());
        // Load-more is only switched on here, never off, so after the last page it is the hasmore
        // check in the listener that stops further requests.
        if (hasmore) {
            recySecretary.setLoadMoreEnabled(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSecretaryReturn(List<SecretaryCatSecondModel> listBusiness, List<SecretaryCatSecondModel> listContent, Integer filetype) {
        // 云盘没有筛选
    }
}
