/*
 * Shows one policy's title, issuing department, time and body. startAction puts the policy id in
 * the intent as "dpid". init sets up the toolbar, requests the detail for that id, and fills the
 * four text views when the reply arrives, rendering the body from HTML.
 */
package com.wellero.dqxt.ui.notify

import android.text.Html
import android.widget.TextView

import com.alnora.common.base.BasePresenter
import com.alnora.common.net.Api
import com.alnora.common.net.ApiType
import com.alnora.common.rx.RxDataScriber
import com.alnora.common.rx.RxResultHelper
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.entity.bean.PolicydetailBean
import com.wellero.dqxt.net.service.NewsService

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 政策详情：标题、发文单位、时间和正文
 */
class NotifyDetailActivity : MVPBaseActivity<BasePresenter>() {

    companion object {
        fun startAction(activity: MVPBaseActivity<*>, dpid: Int) {
            activity.startActivity<NotifyDetailActivity>("dpid" to dpid)
        }
    }

    override fun initInjector() {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_notify_detail
    }

    override fun init() {
        ToolBarBuilder(this)
                .setTitle(R.string.title_policy_detail)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener { onBackPressed() }
        // A missing "dpid" extra is sent as -1 rather than being skipped.
        Api.getApi(ApiType.DOMAIN, NewsService::class.java).getPolicydetail(intent.getIntExtra("dpid", -1))
                .compose(RxResultHelper.handleResult<PolicydetailBean>())
                .subscribe(object : RxDataScriber<PolicydetailBean>() {
                    // The views are looked up on each reply and filled only here, so they keep
                    // their layout text until the request succeeds.
                    override fun _onNext(body: PolicydetailBean) {
                        find<TextView>(R.id.tv_title).text = body.title
                        find<TextView>(R.id.tv_dept).text = body.deptname
                        find<TextView>(R.id.tv_time).text = body.addtime
                        // Html.fromHtml turns the HTML markup in content into styled text instead
                        // of showing the tags.
                        find<TextView>(R.id.tv_content).text = Html.fromHtml(body.content)
                    }

                    override fun _onError(message: String) {
                        // On failure only a toast appears, and the text views stay unfilled.
                        showShortToast(message)
                    }
                })
    }
}
