/*
 * Shows the result of one economic indicator assessment, identified by a uuid passed as an intent
 * extra. init reads the uuid, sets up the toolbar and attaches the adapter to an empty list. It
 * then asks the injected presenter for the detail. getuuid and setDetail are the public entry
 * points for that exchange. getuuid works only after init has stored the extra. setDetail fills
 * the header texts and swaps the list contents through the adapter.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.view.View
import android.widget.TextView

import com.alnora.common.base.CommonActivity
import com.alnora.common.base.irecyclerview.IRecyclerView
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.entity.bean.EconomicModel
import com.wellero.dqxt.entity.bean.EconomicResultBean
import com.wellero.dqxt.helper.recyclerview.FullyLinearLayoutManager
import com.wellero.dqxt.injector.components.DaggerEconomicResultComponent
import com.wellero.dqxt.injector.modules.activity.EconomicResultModule
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule
import com.wellero.dqxt.ui.maturity.adapter.AdapterEconomicResult
import com.wellero.dqxt.ui.maturity.presenter.EconomicResultPresenter

import java.util.ArrayList

import org.jetbrains.anko.startActivity

class EconomicResultActivity : MVPBaseActivity<EconomicResultPresenter>() {

    lateinit var mAdapter: AdapterEconomicResult
    /**
     * Stays null until init reads the extra; getuuid depends on it being set.
     */
    private var uuid: String? = null

    val tvTitle by lazy { findViewById(R.id.tv_title) as TextView }
    val tvTime by lazy { findViewById(R.id.tv_time) as TextView }
    val mRecyclerView by lazy { findViewById(R.id.rv_result) as IRecyclerView }
    /**
     * Holds only the initial empty list handed to the adapter; setDetail replaces the adapter's
     * contents without touching this field.
     */
    var listData: List<EconomicResultBean> = ArrayList()

    companion object {
        // The key "uuid" must match the one init reads with getStringExtra.
        fun startAction(activity: CommonActivity, uuid: String) {
            activity.startActivity<EconomicResultActivity>("uuid" to uuid)
        }
    }

    override fun initInjector() {
        // Builds the component that supplies mPresenter, which init uses; it therefore has to run
        // before init.
        DaggerEconomicResultComponent
                .builder()
                .economicResultModule(EconomicResultModule(this))
                .maturityHttpModule(MaturityHttpModule())
                .build()
                .inject(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.act_economic_result
    }

    override fun init() {
        uuid = intent.getStringExtra("uuid")

        ToolBarBuilder(this)
                .setTitle("经济指标评估结果")
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onBackPressed()
                    }
                })

        mAdapter = AdapterEconomicResult(this, listData)
        mRecyclerView.setIAdapter(mAdapter)
        mRecyclerView.layoutManager =
                FullyLinearLayoutManager(this)
        // Called last, after the adapter and layout manager are attached, so a detail delivered to
        // setDetail has a list to fill.
        mPresenter.getDetail()
    }

    fun getuuid(): String {
        // The !! throws a NullPointerException if this is called before init, or if the activity
        // was started without the "uuid" extra.
        return uuid!!
    }

    fun setDetail(data: EconomicModel) {
        tvTime.text = "提交日期：${data.createtime}"
        tvTitle.text = "${data.cpname}经济指标评估报告"

        // The first entry is an empty placeholder item
        var list = ArrayList<EconomicResultBean>()
        // With this entry at index 0, a result with n items yields n+1 adapter entries, and the
        // real items sit at positions 1 to n.
        list.add(EconomicResultBean("", 0.0, "", 0))
        list.addAll(data.list)
        mAdapter.replaceAll(list)
    }
}
