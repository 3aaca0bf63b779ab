/*
 * Browses the contact directory one unit at a time. unitId picks the level shown, with null
 * meaning the root under company, and dir holds the path of units below the root. Each move sets
 * unitId, edits dir, redraws the breadcrumb with refreshTip and calls mPresenter.getUnitAndUser.
 * returnBean turns a response into list rows. getUnitAndUser takes no arguments, and every call
 * site sets unitId first.
 */
package com.wellero.dqxt.ui.oa.module.contract;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.SpanUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.kennyc.view.MultiStateView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.bean.OAContractAdapterBean;
import com.wellero.dqxt.entity.bean.OAContractBean;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.injector.components.oa.DaggerContractComponents;
import com.wellero.dqxt.injector.modules.http.ChatUserHttpModule;
import com.wellero.dqxt.injector.modules.oa.ContractModule;
import com.wellero.dqxt.ui.message.ContactDetailActivity;
import com.wellero.dqxt.ui.message.SearchContactActivity;
import com.wellero.dqxt.ui.widget.NoLineCllikcSpan;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends MVPBaseActivity<ContractPresenter> {

    @BindView(R.id.tv_search)
    FrameLayout tvSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;

    /**
     * Root name shown as the first unit in the breadcrumb.
     */
    private String company;
    /**
     * Null means the root level; it is public and is changed on every navigation step.
     */
    public Integer unitId;
    /**
     * Opaque ARGB colours: blue marks breadcrumb segments that can be tapped, grey marks
     * separators and the current level.
     */
    int bule = 0xff4296ff;
    int grey = 0xff9b9b9b;
    private ContractAdapter contractAdapter;
    //保存上级 用于顶部提示的展示
    private List<OAContractBean.UnitListBean> dir = new ArrayList<>();
    //列表数据
    private List<OAContractAdapterBean> allGroup = new ArrayList<>();

    /**
     * The caller passes the path already opened, so this screen can start below the root; unitId
     * -1 stands for the root.
     */
    public static void start(Context context, String company, int unitId, ArrayList<OAContractBean.UnitListBean> dir) {
        Intent starter = new Intent(context, ContractActivity.class);
        starter.putExtra("company", company);
        starter.putExtra("unitId", unitId);
        starter.putExtra("dir", dir);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contract;
    }

    @Override
    protected void init() {
        company = getIntent().getStringExtra("company");
        // The default -1 and an explicit -1 both become null, the root level.
        unitId = getIntent().getIntExtra("unitId", -1);
        if (unitId == -1) {
            unitId = null;
        }
        // Replaces the empty list set on the field with the caller's path.
        dir = getIntent().getParcelableArrayListExtra("dir");
        new ToolBarBuilder(this)
                .setTitle("通讯录")
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        contractAdapter = new ContractAdapter(allGroup);
        recyclerview.setAdapter(contractAdapter);
        contractAdapter.setListener(new ContractAdapter.OnContractClickListener() {
            @Override
            public void onClickTeam(OAContractAdapterBean testContract) {
                // Going down a level: the new unit is loaded and appended to dir, then the
                // breadcrumb is redrawn with it as the last, grey segment.
                unitId = testContract.getUnitListBean().getId();
                mPresenter.getUnitAndUser();
                dir.add(testContract.getUnitListBean());
                refreshTip();
            }

            @Override
            public void onClickPeople(OAContractAdapterBean testContract) {

                // The list item holds the username, userid and type, so they fill two fields each:
                // name, ID and role.
                ContactBean contact = new ContactBean();
                contact.setUserid(testContract.getListBean().getUserid());
                contact.setUsername(testContract.getListBean().getUsername());
                contact.setName(testContract.getListBean().getUsername());
                contact.setRole(testContract.getListBean().getType());
                contact.setImaccount(testContract.getListBean().getImaccount());
                contact.setHeadimg(testContract.getListBean().getHeadimg());
                contact.setType(testContract.getListBean().getType());
                contact.setSex(testContract.getListBean().getSex());
                contact.setID(testContract.getListBean().getUserid());

                // The contact is saved before the detail screen opens, because that screen gets
                // only the ID.
                UserUtil.getInstance().saveUser(contact);
                ContactDetailActivity.startAction((CommonActivity) mContext, contact.getID());

            }
        });

        refreshTip();
        // 打开时加载 unitId 这一级
        mPresenter.getUnitAndUser();
    }

    /**
     * Rebuilds the whole breadcrumb from company and dir. For example, with dir [B, C] it reads
     * 联系人 > company > B > C, where 联系人, company and B are blue and tappable, and C is grey.
     */
    private void refreshTip() {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("联系人").setForegroundColor(bule)
                .setClickSpan(new NoLineCllikcSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The first segment leaves the directory altogether.
                        finish();
                    }
                });
        //没有上级 只有根组织
        if (dir.size() == 0) {
            // At the root, company is the current level, so it is grey and cannot be tapped.
            spanUtils.append(">").setForegroundColor(grey).append(company).setForegroundColor(grey);
        } else {
            //根组织
            spanUtils.append(">").setForegroundColor(grey)
                    .append(company).setForegroundColor(bule)
                    .setClickSpan(new NoLineCllikcSpan() {
                        @Override
                        public void onClick(View widget) {
                            //清空上级 刷新提示 请求数据
                            dir.clear();
                            refreshTip();
                            unitId = null;
                            mPresenter.getUnitAndUser();
                        }
                    });

            for (int i = 0; i < dir.size(); i++) {
                // Parenthesised parts are removed, e.g. "Sales(North)Team" becomes "SalesTeam". If
                // a "(" is still left with no closing bracket, the last four characters are cut,
                // e.g. "Office(abc" becomes "Office".
                String unitName = dir.get(i).getName().replaceAll("\\(.*?\\)", "");
                if (unitName.contains("(")) {
                    unitName = unitName.substring(0, unitName.length() - 4);
                }
                // The last entry is the level now shown, so it is not tappable.
                if (i == dir.size() - 1) {
                    spanUtils.append(">").setForegroundColor(grey).append(unitName).setForegroundColor(grey);
                } else {
                    // Copies i so the click handler can capture it.
                    int finalI = i;
                    spanUtils
                            .append(">").setForegroundColor(grey)
                            .append(unitName).setForegroundColor(bule)
                            .setClickSpan(new NoLineCllikcSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Keeps entries 0 to finalI, so the tapped unit becomes the
                                    // last one. For example, dir [B, C, D] with B tapped gives [B]
                                    // and B's id. The result is a subList view over the earlier
                                    // list.
                                    dir = dir.subList(0, finalI + 1);
                                    refreshTip();
                                    unitId = dir.get(dir.size() - 1).getId();
                                    mPresenter.getUnitAndUser();
                                }
                            });
                }
            }
        }
        SpannableStringBuilder mSpannableStringBuilder = spanUtils.create();
        // Without LinkMovementMethod the click spans would not receive taps.
        tvTopTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopTip.setText(mSpannableStringBuilder);
    }

    @Override
    protected void initInjector() {
        // Injects mPresenter; ContractModule gets this activity, which is set up before init calls
        // the presenter.
        DaggerContractComponents.builder()
                .chatUserHttpModule(new ChatUserHttpModule())
                .contractModule(new ContractModule(this))
                .build()
                .inject(this);
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        SearchContactActivity.startAction(this, SearchContactActivity.TYPE_PEOPLE);
    }

    /**
     * Back, including the toolbar arrow, goes up one level before it leaves. For example, [B, C]
     * becomes [B] with B's id, and [B] becomes [] with unitId null.
     */
    @Override
    public void onBackPressed() {
        if (dir.size() == 0) {
            super.onBackPressed();
        } else {
            dir.remove(dir.size() - 1);
            //刷新提示 重新请求 返回上级
            refreshTip();
            if (dir.size() == 0) {
                unitId = null;
                mPresenter.getUnitAndUser();
            } else {
                unitId = dir.get(dir.size() - 1).getId();
                mPresenter.getUnitAndUser();
            }

        }

    }

    /**
     * Units come before people. Each row carries exactly one of the two beans, which
     * ContractAdapter uses to pick its layout. A null list adds no rows, and setNewData replaces
     * all earlier rows.
     */
    public void returnBean(OAContractBean oaContractBean) {
        List<OAContractAdapterBean> adapterBeans = new ArrayList<>();
        if (oaContractBean.getUnitList() != null) {
            for (OAContractBean.UnitListBean unitListBean : oaContractBean.getUnitList()) {
                adapterBeans.add(new OAContractAdapterBean(unitListBean, null));
            }
        }
        if (oaContractBean.getList() != null) {
            for (OAContractBean.ListBean listBean : oaContractBean.getList()) {
                adapterBeans.add(new OAContractAdapterBean(null, listBean));
            }
        }
        contractAdapter.setNewData(adapterBeans);

    }
}
