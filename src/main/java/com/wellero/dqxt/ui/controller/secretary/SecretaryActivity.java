/*
 * Shows a paged list of files, with a two-position switch in the toolbar that picks the list type,
 * and reruns the same search when a label filter is applied. Every load goes through
 * mPresenter.searchList. returnRefresh receives each page and either replaces or appends to
 * listFile, depending on isLoadMore. The fresh-load entry points (onResume, onSwitchChange,
 * setSecretaryReturn) reset isLoadMore to false and pagenum to 1, and the load-more listener sets
 * isLoadMore to true. isScreenHasmore records whether the stored label and file-type filter must
 * be repeated when later pages are fetched.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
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
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;
import com.wellero.dqxt.ui.home.adapter.SecretaryAdapter;
import com.wellero.dqxt.ui.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SecretaryActivity extends MVPBaseActivity<SecretaryPresenter> implements Toolbar.OnMenuItemClickListener, SwitchButton.OnSwitchChangeListener, SecrataryContract.View {


    private View lyTitle;
    private TextView tvTitle;
    private ImageView imgTitle;
    private TextView tvEpVip;
    private TextView tvDqShared;
    public IRecyclerView recySecretary;
    /**
     * 1-based page index sent with each request; it is reset to 1 on every fresh load and
     * incremented before each load-more.
     */
    private int pagenum = 1;
    /**
     * Set by returnRefresh from the server's page count; the load-more listener does nothing while
     * it is false.
     */
    private boolean hasmore = true;
    private SecretaryAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; it is changed in place so the adapter always sees the
     * current items.
     */
    private List<FileModel> listFile = new ArrayList<>();
    private SwitchButton switchButton;
    /**
     * List type sent to the presenter: 1 for switch position 0 and 2 for position 1. It is also
     * passed to the filter screen under "type".
     */
    private int type = 1;
    /**
     * True while the pending response is a next page to append; false means the response replaces
     * the list.
     */
    private boolean isLoadMore = false;
    /**
     * Set by setSecretaryReturn so getDecoment repeats the stored labels and file type on later
     * pages; cleared by onResume and by switch changes.
     */
    private boolean isScreenHasmore = false;
    private Integer[] labellistBusiness = null;
    private Integer[] labellistContent = null;
    /**
     * Null when no file-type filter applies; see setSecretaryReturn.
     */
    private Integer filetype;
    private PopupWindow popupWindow;
    /**
     * Switch position (0 or 1) restored in onResume; onSwitchChange keeps type equal to switchType
     * + 1.
     */
    private Integer switchType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secretary;
    }

    @Override
    protected void init() {
        // The switch takes the place of a toolbar title, and its position changes arrive in
        // onSwitchChange.
        switchButton = new SwitchButton(this);
        switchButton.setRadioBtnText(R.string.key_livelist_tag_one, 0);
        switchButton.setRadioBtnText(R.string.txt_exclusive, 1);
        switchButton.setOnSwitchChangeListener(this);

        new ToolBarBuilder(this)
                .setView(switchButton)
                .setNavigationIcon(R.mipmap.ic_back_white)
                .setNavigationOnClickListener(v -> finish())
                .inflateMenu(R.menu.menu_screen)
                .setOnMenuItemClickListener(this);

        recySecretary = (IRecyclerView) findViewById(R.id.recy_secretary);

        mAdapter = new SecretaryAdapter(mContext, listFile, 10011);

        LoadMoreFooterView mLoadMoreFooterView = (LoadMoreFooterView) recySecretary.getLoadMoreFooterView();

        // Items with filetype 1 open SecretaryOpenActivity with the whole model; any other file
        // type opens CourseNewActivity by its dcsid. Both casts require mContext to be a
        // CommonActivity.
        mAdapter.setOnItemClickListener((view1, position) -> {
            if (listFile.get(position).getFiletype() == 1) {
                SecretaryOpenActivity.startAction((CommonActivity) mContext, listFile.get(position));
            } else {
                CourseNewActivity.startAction((CommonActivity) mContext, listFile.get(position).getDcsid());
            }
        });
        // pagenum is advanced before the fetch so the request asks for the next page (for example
        // 1 becomes 2). isLoadMore is set so that returnRefresh appends instead of replacing.
        recySecretary.setOnLoadMoreListener(() -> {
            if (hasmore) {
                mLoadMoreFooterView.canLoadMore();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                pagenum++;
                isLoadMore = true;
                getDecoment();
            }
        });


        recySecretary.setIAdapter(mAdapter);
        recySecretary.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initInjector() {
        DaggerSecretaryActComponent.builder()
                .datumHttpModule(new DatumHttpModule())
                .secretaryModule(new SecretaryModule(this))
                .build().inject(this);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_screen:
                // Opens the filter screen for a result, passing the current list type.
                Intent intent = new Intent(mContext, SecretaryCatActivity.class);
                intent.putExtra("type", type);
                ((Activity) (mContext)).startActivityForResult(intent, 1004);

                return false;
            case R.id.action_search:
                // The search screen is started with no extras.
                Intent intentT = new Intent(mContext, SecretarySearchActivity.class);
                mContext.startActivity(intentT);

                return false;
            default:
                return false;
        }
    }


    /**
     * Fetches pagenum for the current type: with the stored filter when isScreenHasmore is set,
     * otherwise with no labels and no file type.
     */
    private void getDecoment() {
        if (isScreenHasmore) {
            mPresenter.searchList(labellistBusiness, labellistContent, type, filetype, pagenum);
        } else {
            mPresenter.searchList(null, null, type, null, pagenum);
        }
    }


    @Override
    public IRecyclerView getMRecyclerView() {
        return recySecretary;
    }


    @Override
    public void returnRefresh(PageBean<FileModel> filePage) {
        // More pages exist while the returned page number is below the page count. For example,
        // page 2 of 3 gives true and page 3 of 3 gives false.
        hasmore = filePage.getPageNum() < filePage.getPages();
        // A fresh load stops the refresh indicator and replaces the list; a load-more page is
        // appended to it.
        if (!isLoadMore) {
            recySecretary.setRefreshing(false);
            listFile.clear();
            listFile.addAll(filePage.getResult());
        } else {
            listFile.addAll(filePage.getResult());
        }
        // This method only ever enables load-more; once hasmore is false, the listener's own check
        // stops further requests.
        if (hasmore) {
            recySecretary.setLoadMoreEnabled(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 without a filter for the remembered switch position,
        // dropping any active filter; switchType + 1 equals type here.
        isLoadMore = false;
        isScreenHasmore = false;
        pagenum = 1;
        switchButton.setCheckPosition(switchType);
        mPresenter.searchList(null, null, switchType + 1, null, pagenum);
    }


    /**
     * Turns the chosen labels into id arrays, stores them as the active filter, and starts a
     * filtered search from page 1.
     */
    @Override
    public void setSecretaryReturn(List<SecretaryCatSecondModel> listBusiness, List<SecretaryCatSecondModel> listContent, Integer filetype) {
        // The arrays are sized to the input lists; an empty list leads to a null array below,
        // meaning no label filter of that kind.
        Integer[] labellistBusiness = new Integer[listBusiness.size()];
        Integer[] labellistContent = new Integer[listContent.size()];

        if (listBusiness != null && listBusiness.size() != 0) {
            for (int i = 0; i < listBusiness.size(); i++) {
                // Business entries with id -1 are skipped, so their slot in the array stays null.
                if (listBusiness.get(i).getId() != -1) {
                    labellistBusiness[i] = listBusiness.get(i).getId();
                    if (labellistBusiness.length == 0) {
                        labellistBusiness = null;
                    }
                }
            }
        } else {
            labellistBusiness = null;
        }

        if (listContent != null && listContent.size() != 0) {
            for (int i = 0; i < listContent.size(); i++) {
                labellistContent[i] = listContent.get(i).getId();
            }
        } else {
            labellistContent = null;
        }

        // SecretaryCatActivity adds 1 for the tag matching its document literal and 2 for any
        // other type tag, so 0 means none was chosen and 3 means both were. Either value becomes
        // null, which drops the file-type filter.
        if (filetype == 3 || filetype == 0) {
            filetype = null;
        }

        // Resets to a fresh first-page load so returnRefresh replaces the list.
        isLoadMore = false;
        pagenum = 1;
        isScreenHasmore = true;
        // The fields are copied from the locals so that later getDecoment calls reuse this filter.
        this.labellistBusiness = labellistBusiness;
        this.labellistContent = labellistContent;
        this.filetype = filetype;
        mPresenter.searchList(labellistBusiness, labellistContent, type, filetype, pagenum);
    }

    @Override
    public void onSwitchChange(int pos) {
        switch (pos) {
            case 0:
                switchType = 0;
                type = 1;
                isLoadMore = false;
                pagenum = 1;
                isScreenHasmore = false;
                getDecoment();
                break;
            case 1:
                switchType = 1;
                type = 2;
                isLoadMore = false;
                pagenum = 1;
                isScreenHasmore = false;
                getDecoment();
                break;
        }
    }
}
