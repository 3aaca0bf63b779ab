/*
 * Shows a paged list of files, with a two-position switch choosing type 1 or 2, a filter screen
 * opened for a result, pull-to-refresh, and load-more. Every request goes through `getDecoment`,
 * which reads the shared state `pagenum`, `type`, `isScreenHasmore` and the stored filter values.
 * The presenter answers through `returnRefresh`, which either replaces or appends rows depending
 * on `isLoadMore`. Each path that starts over resets `pagenum` to 1 and `isLoadMore` to false
 * before requesting. View callbacks for progress, toasts and disposables are forwarded to the
 * host, so `mContext` must be a `CommonActivity`.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.base.irecyclerview.OnLoadMoreListener;
import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.alnora.common.utils.statusbar.StatusBarCompat;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.injector.components.DaggerSecretaryActComponent;
import com.wellero.dqxt.injector.modules.fragment.SecretaryModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;
import com.wellero.dqxt.ui.home.adapter.SecretaryAdapter;
import com.wellero.dqxt.ui.widget.SwitchButton;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SecretaryFragment extends MVPBaseFragment<SecretaryPresenter> implements
        Toolbar.OnMenuItemClickListener,
        SwitchButton.OnSwitchChangeListener, SecrataryContract.View{

    /**
     * Next page to request; load-more increments it before sending, and fresh loads set it back to
     * 1.
     */
    private int pagenum = 1;//页数
    /**
     * Derived from each response in `returnRefresh`, and checked before load-more asks for another
     * page.
     */
    private boolean hasmore = true;//加载更多
    private List<FileModel> listFile = new ArrayList<>();
    public IRecyclerView recySecretary;
    private SecretaryAdapter mAdapter;
    /**
     * Set by the switch and kept by onRefresh.
     */
    private int type=1;//菜单切换的指令 1 普通文章   2独家文章
    /**
     * Tells `returnRefresh` whether to append the page (true) or replace the list (false).
     */
    private boolean isLoadMore = false;//是否加载更多
    /**
     * When true, requests carry the stored filter values; set by `setSecretaryReturn`, cleared by
     * the switch and by `onViewCreated`.
     */
    private boolean isScreenHasmore = false;//是否执行筛选

    private TextView tvTitle;//标题文字
    private TextView tvEpVip;//普通vip
    private TextView tvDqShared;
    private ImageView imgTitle;//标题左侧的imageview
    private View lyTitle;

    private PopupWindow popupWindow;
    //筛选回传的数据
    private Integer[] labellistBusiness = null;
    /**
     * Stored so that later pages of a filtered list send the same criteria as the first page.
     */
    private Integer[] labellistContent = null;
    private Integer filetype;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_secretary;
    }


    @Override
    public void init(View view) {

        SwitchButton switchButton = new SwitchButton(getActivity());
        switchButton.setRadioBtnText(R.string.key_livelist_tag_one,0);
        switchButton.setRadioBtnText(R.string.txt_exclusive,1);
        switchButton.setOnSwitchChangeListener(this);

        new ToolBarBuilder(view).setView(switchButton)
                .setNavigationIcon(R.mipmap.ic_search)
                .setNavigationOnClickListener(v -> {
                    Intent intent = new Intent(mContext, SecretarySearchActivity.class);
                    mContext.startActivity(intent);
                })
                .inflateMenu(R.menu.menu_screen)
                .setOnMenuItemClickListener(this);

        recySecretary = (IRecyclerView) view.findViewById(R.id.recy_secretary);
        // The adapter gets the same list instance that `returnRefresh` changes in place, which is
        // why `notifyDataSetChanged` alone shows new rows.
        mAdapter = new SecretaryAdapter(mContext, listFile,10011);
        final LoadMoreFooterView mLoadMoreFooterView = (LoadMoreFooterView) recySecretary.getLoadMoreFooterView();
        mAdapter.setOnItemClickListener((view1, position) -> {
            // Files with file type 1 open with the whole model; any other type opens the course
            // screen with only the `dcsid`.
            if(listFile.get(position).getFiletype()==1){
                SecretaryOpenActivity.startAction(((CommonActivity) mContext), listFile.get(position));
            }else {
                CourseNewActivity.startAction(((CommonActivity) mContext), listFile.get(position).getDcsid());
            }
        });

        recySecretary.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so `getDecoment` sends the next
                // page; for example, after page 1 it sends 2.
                if (hasmore) {
                    mLoadMoreFooterView.canLoadMore();
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    pagenum++;
                    isLoadMore = true;
                    getDecoment();
                }
            }
        });
        recySecretary.setOnRefreshListener(() -> onRefresh());
        recySecretary.setIAdapter(mAdapter);
        recySecretary.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(mContext));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status bar color is only set on Lollipop and later; older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Each time the view is created, the list starts over from page 1 without a filter.
        isLoadMore = false;
        pagenum = 1;
        isScreenHasmore = false;
        getDecoment();
    }

    @Override
    protected void initInjector() {
        DaggerSecretaryActComponent.builder()
                .datumHttpModule(new DatumHttpModule())
                .secretaryModule(new SecretaryModule(this))
                .build().inject(this);
    }

    @Override
    public IRecyclerView getMRecyclerView() {
        return recySecretary;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_screen:
                //筛选

                Intent intent = new Intent(mContext, SecretaryCatActivity.class);
                // Passes the current tab's type. The result for request code 1004 goes to the host
                // activity, because that activity starts the screen.
                intent.putExtra("type",type);
                ((Activity) mContext).startActivityForResult(intent, 1004);

                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 获取文件数据
     */
    private void getDecoment() {
        // A filtered request sends the stored business labels, content labels and file type;
        // otherwise those three are null and only type and page are sent.
        if (isScreenHasmore) {
            mPresenter.searchList(labellistBusiness, labellistContent, type, filetype, pagenum);
        } else {
            mPresenter.searchList(null, null, type, null, pagenum);
        }
    }

    /**
     * 更新数据
     */
    public void returnRefresh(PageBean<FileModel> filePage) {

        // More pages remain while the current page is below the page count; for example, page 2 of
        // 5 gives true, and page 5 of 5 gives false.
        hasmore = filePage.getPageNum() < filePage.getPages() ? true : false;

        // On a fresh load the refresh indicator is stopped and old rows are dropped; a load-more
        // response is appended after the existing rows.
        if (!isLoadMore) {
            recySecretary.setRefreshing(false);
            listFile.clear();
            listFile.addAll(filePage.getResult());
        } else {
            listFile.addAll(filePage.getResult());
        }

        // Load-more is switched on here only when more pages remain.
        if (hasmore) {
            recySecretary.setLoadMoreEnabled(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1 of what the tab shows: the switch's type, and the
        // filter when one is applied, as later pages send it.
        pagenum = 1;
        isLoadMore = false;
        getDecoment();
    }

    /**
     * 筛选
     */
    public void setSecretaryReturn(List<SecretaryCatSecondModel> listBusiness, List<SecretaryCatSecondModel> listContent, Integer filetype) {
        // Each array is sized to its list, so indexes match the list positions.
        Integer[] labellistBusiness = listBusiness == null ? null : new Integer[listBusiness.size()];
        Integer[] labellistContent = listContent == null ? null : new Integer[listContent.size()];

        if (listBusiness == null || listBusiness.size() == 0) {
            labellistBusiness = null;
        } else {
            for (int i = 0; i < listBusiness.size(); i++) {
                // A business entry with id -1 is skipped and leaves a null slot at its index; for
                // example, ids [-1, 5, 7] give [null, 5, 7].
                if (listBusiness.get(i).getId() == -1) continue;
                labellistBusiness[i] = listBusiness.get(i).getId();
                if (labellistBusiness.length == 0){
                    labellistBusiness = null;
                }
            }
        }

        if (listContent == null || listContent.size() == 0) {
            labellistContent = null;
        } else {
            for (int i = 0; i < listContent.size(); i++) {
                labellistContent[i] = listContent.get(i).getId();
            }
        }

        // A file type of 3 or 0 is turned into null, so the request is sent with no file type.
        if (filetype == 3 || filetype == 0) {
            filetype = null;
        }

        // The filter starts at page 1 as a replacing load, and is saved on the fragment so that
        // load-more and refresh send it again.
        isLoadMore = false;
        pagenum = 1;
        isScreenHasmore = true;
        this.labellistBusiness = labellistBusiness;
        this.labellistContent = labellistContent;
        this.filetype = filetype;
        mPresenter.searchList(labellistBusiness, labellistContent, type, filetype, pagenum);


    }

    /**
     * 根据fragment状态变化更新toolbar状态栏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar color is set again when the fragment becomes visible after being hidden,
        // not when it is hidden.
        if (!hidden){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        }
    }

    @Override
    public void onSwitchChange(int pos) {
        // Position 0 selects type 1 and position 1 selects type 2. Either one drops the active
        // filter and reloads page 1; the stored filter values stay but are not sent.
        switch (pos) {
            case 0:
                type = 1;
                isLoadMore = false;
                pagenum = 1;
                isScreenHasmore = false;
                getDecoment();
                break;
            case 1:
                type = 2;
                isLoadMore = false;
                pagenum = 1;
                isScreenHasmore = false;
                getDecoment();
                break;
            default:
                break;
        }
    }

    // BaseView：交给宿主 Activity
    @Override
    public void remove(Disposable d) {
        ((CommonActivity) mContext).remove(d);
    }

    @Override
    public boolean addRxDestroy(Disposable d) {
        return ((CommonActivity) mContext).addRxDestroy(d);
    }

    @Override
    public boolean addRxStop(Disposable d) {
        return ((CommonActivity) mContext).addRxStop(d);
    }

    @Override
    public void startProgressDialog() {
        ((CommonActivity) mContext).startProgressDialog();
    }

    @Override
    public void startProgressDialog(String msg) {
        ((CommonActivity) mContext).startProgressDialog(msg);
    }

    @Override
    public void stopProgressDialog() {
        ((CommonActivity) mContext).stopProgressDialog();
    }

    @Override
    public void showShortToast(int msg) {
        ((CommonActivity) mContext).showShortToast(msg);
    }
}
