/*
 * A paged list of policy notices; tapping a row opens NotifyDetailActivity with that row's dpid.
 * init builds the adapter over mList, passes the list view to RecyclerViewInit and to a
 * PageListHelper, registers getPolicyList as the page loader, and then puts the list into
 * refreshing state. Each reply updates the helper's paging data and clears the rows on a refresh.
 * It then either appends the new page or, when the total is 0, shows the no-result placeholder.
 */
package com.wellero.dqxt.ui.notify

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.alnora.common.base.BasePresenter
import com.alnora.common.base.irecyclerview.IRecyclerView
import com.alnora.common.net.Api
import com.alnora.common.net.ApiType
import com.alnora.common.rx.RxDataScriber
import com.alnora.common.rx.RxResultHelper
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.entity.bean.PolicyBean
import com.wellero.dqxt.entity.bean.PolicyList
import com.wellero.dqxt.entity.type.PlaceHolderType
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter
import com.wellero.dqxt.helper.recyclerview.IViewHolder
import com.wellero.dqxt.helper.recyclerview.PageListHelper
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit
import com.wellero.dqxt.net.service.NewsService

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 政策通知：分页列表，点一条打开政策详情
 */
class PolicyActivity : MVPBaseActivity<BasePresenter>() {

    /**
     * Resolved on first use in init, and then reused for the adapter setup and the helper.
     */
    private val irvPolicy by lazy { find<IRecyclerView>(R.id.irv_policy) }
    /**
     * The click handler reads dpid from mList by position, so the rows must come from this same
     * list that the adapter is built with.
     */
    private val mList = ArrayList<PolicyBean>()
    private lateinit var mAdapter: PolicyAdapter
    private lateinit var helper: PageListHelper

    companion object {
        fun startAction(activity: MVPBaseActivity<*>) {
            activity.startActivity<PolicyActivity>()
        }
    }

    override fun initInjector() {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_policy
    }

    override fun init() {
        ToolBarBuilder(this)
                .setTitle(R.string.title_policy)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener { onBackPressed() }
        mAdapter = PolicyAdapter(this, mList)
        mAdapter.setOnItemClickListener { _, position -> NotifyDetailActivity.startAction(this, mList[position].dpid) }
        RecyclerViewInit.init(this, irvPolicy, mAdapter)
        helper = PageListHelper(irvPolicy)
        // getPolicyList is called only from here, with whichever page the helper asks for.
        helper.setPageListListener { page -> getPolicyList(page) }
        // init sends no request itself; loading starts by putting the list into its refreshing
        // state.
        irvPolicy.setRefreshing(true)
    }

    private fun getPolicyList(page: Int) {
        Api.getApi(ApiType.DOMAIN, NewsService::class.java).getPolicylist(page)
                .compose(RxResultHelper.handleResult<PolicyList>())
                .subscribe(object : RxDataScriber<PolicyList>() {
                    override fun _onNext(body: PolicyList) {
                        val pagelist = body.policylist
                        helper.setPageBean(pagelist)
                        helper.stopLoading()
                        // 下拉刷新先清空再加
                        if (helper.isRefresh) {
                            mAdapter.clear()
                        }
                        // The clear above runs first, so a refresh with a total of 0 empties the
                        // list and shows the placeholder. On a later page with a total of 0, the
                        // existing rows stay and nothing is appended.
                        if (pagelist.total == 0L) {
                            helper.showError(PlaceHolderType.NO_RESULE)
                            return
                        }
                        mAdapter.addList(pagelist.result)
                    }

                    override fun _onError(message: String) {
                        // On failure the placeholder is shown and loading stops, but the existing
                        // rows are not cleared.
                        helper.showError(PlaceHolderType.NO_RESULE)
                        helper.stopLoading()
                    }
                })
    }

    private class PolicyAdapter(context: Context, list: MutableList<PolicyBean>) : BaseRecyclerAdapter<PolicyBean>(context, list) {

        init {
            // The adapter starts out with the no-result placeholder status.
            status = PlaceHolderType.NO_RESULE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IViewHolder<*> {
            // If the base class returns a holder for this view type, that holder is used; only
            // otherwise is a policy row inflated.
            val holder: IViewHolder<*>? = super.onCreateViewHolder(parent, viewType)
            if (holder != null) {
                return holder
            }
            val view = mLayoutInflater.inflate(R.layout.item_policy, parent, false)
            // The adapter itself receives each row's clicks.
            view.setOnClickListener(this)
            return PolicyHolder(view)
        }
    }

    private class PolicyHolder(view: View) : IViewHolder<PolicyBean>(view) {
        override fun setData(data: PolicyBean) {
            setText(R.id.tv_title, data.title)
                    .setText(R.id.tv_dept, data.deptname)
                    .setText(R.id.tv_time, data.addtime)
        }
    }
}
