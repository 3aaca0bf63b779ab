/*
 * Shows the files found by a secretary search in a recycler list. startAction opens it with a
 * Bundle, and init unpacks from it the search type, the business and content label lists and a
 * file type. list2Array turns these into Integer arrays and a nullable type, then init wires the
 * adapter over listFile. returnListData appends a delivered page to the adapter. Tapping a row
 * opens SecretaryOpenActivity for file type 1 and CourseNewActivity with the dcsid otherwise.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;
import com.wellero.dqxt.injector.components.DaggerSearchResultComponents;
import com.wellero.dqxt.injector.modules.activity.SearchResultModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SearchResultPresenter;
import com.wellero.dqxt.ui.home.adapter.SecretaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends MVPBaseActivity<SearchResultPresenter> {
    private SecretaryAdapter mAdapter;
    private List<FileModel> listFile = new ArrayList<>();
    private List<SecretaryCatSecondModel> mListBusiness;
    private List<SecretaryCatSecondModel> mListContent;
    public static final String SEARCH_TYPE = "type";
    public int mType;
    public Integer mFiletype;
    private int pagenum;
    public Integer[] labellistBusiness = null;
    public Integer[] labellistContent = null;
    @BindView(R.id.irv_search_result)
    public IRecyclerView mIrvSearchResult;

    /**
     * The whole bundle travels under the SEARCH_TYPE key, and init reads the search type from
     * inside that bundle under the same key.
     */
    public static void startAction(MVPBaseActivity activity, Bundle bundle) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(SEARCH_TYPE, bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initInjector() {
        // Builds the component from this activity's module and a new DatumHttpModule, then injects
        // into this activity.
        DaggerSearchResultComponents.builder()
                .searchResultModule(new SearchResultModule(this))
                .datumHttpModule(new DatumHttpModule())
                .build().inject(this);
    }

    @Override
    protected void init() {
        Bundle mBundle = getIntent().getBundleExtra(SEARCH_TYPE);
        // getInt returns 0 for a missing key; list2Array then turns an mFiletype of 0 into null.
        mType = mBundle.getInt(SEARCH_TYPE);
        // A missing key leaves the list null, which list2Array treats like an empty list.
        mListBusiness = (List<SecretaryCatSecondModel>) mBundle.getSerializable("listBusiness");
        mListContent = (List<SecretaryCatSecondModel>) mBundle.getSerializable("listContent");
        mFiletype = mBundle.getInt("filetype");
        list2Array();
        new ToolBarBuilder(this)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> finish());
        mAdapter = new SecretaryAdapter(this, listFile, -1);
        RecyclerViewInit.init(this, mIrvSearchResult, mAdapter, new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener((view, position) -> {
            // The tapped item's own file type picks the screen: 1 passes the whole model to
            // SecretaryOpenActivity, anything else passes only its dcsid to CourseNewActivity.
            if (listFile.get(position).getFiletype() == 1) {
                SecretaryOpenActivity.startAction((CommonActivity) mContext, listFile.get(position));
            } else {
                CourseNewActivity.startAction((CommonActivity) mContext, listFile.get(position).getDcsid());
            }
        });

    }

    /**
     * Builds into locals and assigns the public arrays only at the end, after both lists are
     * processed.
     */
    private void list2Array() {
        Integer labellistBusiness[] = null;
        Integer labellistContent[] = null;
        // A null or empty list gives a null array rather than an empty one.
        if (mListBusiness == null || mListBusiness.size() == 0) {
            labellistBusiness = null;
        } else {
            labellistBusiness = new Integer[mListBusiness.size()];
            for (int i = 0; i < mListBusiness.size(); i++) {
                // Ids of -1 are skipped but keep their slot, so ids [-1, 5] give [null, 5].
                if (mListBusiness.get(i).getId() != -1) {
                    labellistBusiness[i] = mListBusiness.get(i).getId();
                    if (labellistBusiness.length == 0) {
                        labellistBusiness = null;
                    }
                }
            }

        }
        if (mListContent == null || mListContent.size() == 0) {
            labellistContent = null;
        } else {
            labellistContent = new Integer[mListContent.size()];
            for (int i = 0; i < mListContent.size(); i++) {
                // Content ids are copied as they are, -1 included.
                labellistContent[i] = mListContent.get(i).getId();
            }
        }
        // File types 0 and 3 both become null; for example a bundle without "filetype" ends as
        // null.
        if (mFiletype == 3 || mFiletype == 0) {
            mFiletype = null;
        }
        // Each call restarts paging at the first page.
        pagenum = 1;
        this.labellistBusiness = labellistBusiness;
        this.labellistContent = labellistContent;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 把查询结果添加到列表
     *
     * @param data
     */
    public void returnListData(List<FileModel> data) {
        // Adds to what is shown instead of replacing it, so successive pages accumulate.
        mAdapter.addList(data);
    }

}
