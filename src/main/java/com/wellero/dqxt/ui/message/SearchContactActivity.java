/*
 * Searches the server for people only, or for both people and organisations, and sends a tapped
 * row to the right screen. When the search button is tapped, the type from the intent and the
 * trimmed query go to searchContact, and the reply's unit list and person list become adapter
 * rows. Tapping an organisation opens it in ContractActivity under the user's own unit name.
 * Tapping a person stores them locally through UserUtil and opens ContactDetailActivity, which
 * reads that stored copy back.
 */
package com.wellero.dqxt.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.bean.OAContractAdapterBean;
import com.wellero.dqxt.entity.bean.OAContractBean;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.net.service.ChatUserService;
import com.wellero.dqxt.ui.oa.module.contract.ContractActivity;
import com.wellero.dqxt.ui.oa.module.contract.ContractAdapter;
import com.wellero.dqxt.untils.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人：TYPE_PEOPLE 只搜人，TYPE_ALL 还搜组织；点组织在通讯录里打开这一级，点人进入联系人详情
 */
public class SearchContactActivity extends MVPBaseActivity<BasePresenter> {

    /**
     * Sent unchanged as the second argument of searchContact. TYPE_ALL is also the default when no
     * type extra is given.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PEOPLE = 1;

    private EditText etSearch;
    private ContractAdapter mAdapter;
    private int type;

    public static void startAction(CommonActivity activity) {
        startAction(activity, TYPE_ALL);
    }

    public static void startAction(CommonActivity activity, int type) {
        Intent intent = new Intent(activity, SearchContactActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_contact;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", TYPE_ALL);
        new ToolBarBuilder(this)
                .setTitle(R.string.oa_search)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        etSearch = (EditText) findViewById(R.id.et_search);
        RecyclerView rvContact = (RecyclerView) findViewById(R.id.rv_contact);
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled only by a search reply.
        mAdapter = new ContractAdapter(new ArrayList<>());
        rvContact.setAdapter(mAdapter);
        mAdapter.setListener(new ContractAdapter.OnContractClickListener() {
            @Override
            public void onClickTeam(OAContractAdapterBean contract) {
                // 从公司进入这个组织
                ArrayList<OAContractBean.UnitListBean> dir = new ArrayList<>();
                // The path handed to ContractActivity holds only this one organisation.
                dir.add(contract.getUnitListBean());
                ContractActivity.start(SearchContactActivity.this, Session.initialize().user.getUnitname(),
                        contract.getUnitListBean().getId(), dir);
            }

            @Override
            public void onClickPeople(OAContractAdapterBean contract) {
                // Copies the row into a ContactBean: userid fills both ID and userid, username
                // fills both username and name, and the row's type fills both role and type.
                OAContractBean.ListBean people = contract.getListBean();
                ContactBean contact = new ContactBean();
                contact.setID(people.getUserid());
                contact.setUserid(people.getUserid());
                contact.setUsername(people.getUsername());
                contact.setName(people.getUsername());
                contact.setRole(people.getType());
                contact.setType(people.getType());
                contact.setImaccount(people.getImaccount());
                contact.setHeadimg(people.getHeadimg());
                contact.setSex(people.getSex());
                // Saving must come before opening the detail screen, because that screen loads the
                // contact from UserUtil by this same ID.
                UserUtil.getInstance().saveUser(contact);
                ContactDetailActivity.startAction(SearchContactActivity.this, contact.getID());
            }
        });
        // A search runs only when this button is tapped, not while the user types.
        findViewById(R.id.tv_search_btn).setOnClickListener(v -> search());
    }

    private void search() {
        Api.getApi(ApiType.DOMAIN, ChatUserService.class)
                .searchContact(etSearch.getText().toString().trim(), type)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<OAContractBean>() {
                    @Override
                    protected void _onNext(OAContractBean bean) {
                        // Organisation rows come first, then people, and a null list adds nothing.
                        // For example, 2 units and 3 people give 5 rows with the units on top.
                        // Each row fills exactly one of its two constructor slots.
                        List<OAContractAdapterBean> rows = new ArrayList<>();
                        if (bean.getUnitList() != null) {
                            for (OAContractBean.UnitListBean unit : bean.getUnitList()) {
                                rows.add(new OAContractAdapterBean(unit, null));
                            }
                        }
                        if (bean.getList() != null) {
                            for (OAContractBean.ListBean people : bean.getList()) {
                                rows.add(new OAContractAdapterBean(null, people));
                            }
                        }
                        // The new rows replace the previous results.
                        mAdapter.setNewData(rows);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the previous results stay and only a toast is shown.
                        showShortToast(message);
                    }
                });
    }
}
