/*
 * Lets the user pick labels on three tabbed pages (business, content, document type). Each page's
 * adapter receives the shared ViewTagGroup, and the selections appear in it as tag views that the
 * confirm handler reads back into a result Bundle. onResume asks the presenter for labels of the
 * incoming type. setList and setDatumList turn flat label lists into the two-level models the
 * fragments show. setDatumList also sets mScfm, whose id tells document-type tags apart from label
 * tags on confirm. Reset puts listBusiness, listContent and document back into the fragments and
 * removes every tag.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alnora.common.widget.ToolBarBuilder;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.ListLableModel;
import com.wellero.dqxt.entity.model.SecretaryCatFirstModel;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.injector.components.DaggerSecretaryCatComponent;
import com.wellero.dqxt.injector.modules.activity.SecretaryCatModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryCatPresenter;
import com.wellero.dqxt.ui.view.Scrollview.Scrollview;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTag;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTagGroup;
import com.wellero.dqxt.ui.view.ViewPager.Viewpager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecretaryCatActivity extends MVPBaseActivity<SecretaryCatPresenter> implements View.OnClickListener {

    @BindView(R.id.vp_indicator)
    ViewPagerIndicator mVp_indicator;
    /**
     * 标题
     */
    private List<String> mTitles = Arrays.asList("业务模块", "内容模块", "文档类型");
    /**
     * Fragment
     */
    private List<MVPBaseFragment> mContents = new ArrayList<MVPBaseFragment>();
    private FragmentPagerAdapter mAdapter;
    private Viewpager viewpager;
    /**
     * Document-type group built by setDatumList; tags whose fatherID equals its id count toward
     * the file type rather than the labels.
     */
    private SecretaryCatFirstModel mScfm;
    private List<ListLableModel.ComLableListBean> mLlm;
    private ViewTagGroup vtg;
    private TextView tvReaet;
    private TextView tvSure;
    /**
     * Reset restores these public lists and the document model into the three fragments.
     */
    public List<SecretaryCatFirstModel> listBusiness = new ArrayList<SecretaryCatFirstModel>();
    public List<SecretaryCatFirstModel> listContent = new ArrayList<SecretaryCatFirstModel>();
    public SecretaryCatFirstModel document = new SecretaryCatFirstModel();
    public SecretaryCatBusinessFragment businessFragment = new SecretaryCatBusinessFragment();
    public SecretaryCatContentFragment contentFragment = new SecretaryCatContentFragment();
    public SecretaryCatDocumentFragment documentFragment = new SecretaryCatDocumentFragment();
    private Scrollview sv;
    /**
     * Sent to getLabelList on each resume and echoed back under "type" on confirm.
     */
    private int type;
    /**
     * A selected tag whose type equals Type_Business goes into the business list; every other
     * label tag goes into the content list.
     */
    public static final Integer Type_Business = 1;
    public static final Integer Type_Content = 2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_secretarycat_3_1;
    }

    @Override
    protected void initInjector() {
        DaggerSecretaryCatComponent.builder()
                .secretaryCatModule(new SecretaryCatModule(this))
                .datumHttpModule(new DatumHttpModule())
                .build().inject(this);
    }

    @TargetApi(16)
    @Override
    public void init() {

        new ToolBarBuilder(this)
                .setTitle(R.string.txt_select_secretary)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        }
                );
        // Defaults to 2 when the starting intent carries no "type" extra.
        type = getIntent().getIntExtra("type", 2);
        tvReaet = (TextView) findViewById(R.id.tv_reset);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        vtg = (ViewTagGroup) findViewById(R.id.vtg_secretarycat);
        sv = (Scrollview) findViewById(R.id.sv_secretarycat);
        initViewPager();
        initEvent();


    }

    //事件
    private void initEvent() {
        tvReaet.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void initViewPager() {
        viewpager = (Viewpager) findViewById(R.id.vp_secretarycat_3_1);

        mVp_indicator.setGravity(Gravity.CENTER);
        mVp_indicator.setVisibleTabCount(mTitles.size());
        mVp_indicator.setTabItemTitiles(mTitles);
        mVp_indicator.setViewPager(viewpager, 0);
        // initDatas must run before setAdapter because it is what creates mAdapter.
        initDatas();
        viewpager.setAdapter(mAdapter);
        // The limit covers all three pages, so each fragment is kept rather than destroyed when
        // the user swipes away.
        viewpager.setOffscreenPageLimit(3);
    }

    private void initDatas() {
        mContents.add(businessFragment);
        mContents.add(contentFragment);
        mContents.add(documentFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return (Fragment) mContents.get(position);
            }

            @Override
            public int getCount() {
                return mContents.size();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are requested again on every resume.
        mPresenter.getLabelList(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                businessFragment.setData(listBusiness);
                contentFragment.setData(listContent);
                documentFragment.setData(document);
                // Removing the tag views clears every selection, because the confirm handler reads
                // selections only from vtg's children.
                vtg.removeAllViews();
                break;
            case R.id.tv_sure:
                // Document-type tags add to this value: 1 for the tag whose text equals the
                // literal below, 2 for any other, so selecting both gives 3.
                Integer fileType = 0;
                Bundle mBundle = new Bundle();
                List<SecretaryCatSecondModel> listBusiness = new ArrayList<>();
                List<SecretaryCatSecondModel> listContent = new ArrayList<>();
                // Each tag either belongs to mScfm's group, adding to the file type, or is a label
                // copied into a second-level model with its id and parent id.
                for (int i = 0; i < vtg.getChildCount(); i++) {
                    SecretaryCatSecondModel vtt = new SecretaryCatSecondModel();
                    ViewTag vt = (ViewTag) vtg.getChildAt(i);
                    if (vt.fatherID == mScfm.getId()) {
                        if (vt.tvTag.getText().toString().equals("文档")) {
                            fileType += 1;
                        } else {
                            fileType += 2;
                        }

                    } else {
                        vtt.setId(vt.id);
                        vtt.setFatherId(vt.fatherID);
                        if (vt.type == Type_Business) {
                            listBusiness.add(vtt);
                        } else {
                            listContent.add(vtt);
                        }
                    }
                }
                mBundle.putInt("type", type);
                mBundle.putInt("filetype", fileType);
                // Both lists are ArrayLists, which are Serializable, so these casts succeed.
                mBundle.putSerializable("listBusiness", (Serializable) listBusiness);
                mBundle.putSerializable("listContent", (Serializable) listContent);
                // 选中的标签也回传给打开筛选的页面（文库标签页）
                setResult(RESULT_OK, new Intent().putExtras(mBundle));
                // The same bundle also starts SearchResultActivity; this activity does not finish
                // itself here.
                SearchResultActivity.startAction(this, mBundle);


                break;
        }
    }

    /**
     * Builds two-level models from a flat list. Each layer-1 label becomes a group whose children
     * are all labels with pid equal to its id, whatever their layer, and every model is tagged
     * with type. For example, a layer-1 label with id 5 collects every label with pid 5. Each
     * group rescans the whole list, so the work grows with the square of its size.
     */
    public List<SecretaryCatFirstModel> setList(List<ListLableModel.ComLableListBean> llm, int type) {
        List<SecretaryCatFirstModel> listScfm = new ArrayList<SecretaryCatFirstModel>();
        int len = llm.size();
        for (int i = 0; i < len; i++) {
            if (llm.get(i).getLayer() == 1) {
                SecretaryCatFirstModel scfm = new SecretaryCatFirstModel();
                int token = llm.get(i).getId();
                scfm.setId(token);
                scfm.setName(llm.get(i).getName());
                scfm.setType(type);
                List<SecretaryCatSecondModel> listSc = new ArrayList<SecretaryCatSecondModel>();
                for (int j = 0; j < len; j++) {
                    if (token == llm.get(j).getPid()) {
                        SecretaryCatSecondModel scsm = new SecretaryCatSecondModel();
                        scsm.setName(llm.get(j).getName());
                        scsm.setId(llm.get(j).getId());
                        scsm.setType(type);
                        listSc.add(scsm);
                    }
                }
                scfm.setChildModel(listSc);
                listScfm.add(scfm);
            }
        }
        return listScfm;
    }


    /**
     * Builds the document-type group and replaces both mScfm and mLlm. The group's name and id
     * come from the first layer-0 label, and each layer-1 label becomes a child.
     */
    public SecretaryCatFirstModel setDatumList(List<ListLableModel.ComLableListBean> llm) {
        mScfm = new SecretaryCatFirstModel();

        mLlm = llm;
        List<SecretaryCatSecondModel> listScsm = new ArrayList<SecretaryCatSecondModel>();
        int len = llm.size();
        for (int i = 0; i < len; i++) {
            if (llm.get(i).getLayer() == 0) {
                mScfm.setName(llm.get(i).getName());
                mScfm.setId(llm.get(i).getId());
                break;
            }
        }

        for (int i = 0; i < len; i++) {
            if (llm.get(i).getLayer() == 1) {
                SecretaryCatSecondModel scsm = new SecretaryCatSecondModel();
                scsm.setId(llm.get(i).getId());
                scsm.setName(llm.get(i).getName());
                // Each layer-1 label overwrites the group id with its rootid, so the last one
                // wins; with no layer-1 labels, the layer-0 id stays.
                mScfm.setId(llm.get(i).getRootid());
                listScsm.add(scsm);
            }
        }
        mScfm.setChildModel(listScsm);
        return mScfm;
    }

}
