/*
 * Shows fill-in-the-blank questions loaded from a bundled JSON asset in a swipeable pager, and
 * tracks each answer and how many questions are complete. initData parses the asset into three
 * lists that share one index per question: question beans, number-grid entries and answer holders.
 * initQusetion then builds the pager, whose adapter gets fragment callbacks that write answers,
 * flag completion and advance pages. The number grid and shadow overlay are shown or hidden
 * together, and submitting needs every grid entry marked done before the answer list goes to the
 * presenter.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.content.Context
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.google.gson.Gson
import com.alnora.common.base.CommonActivity
import com.alnora.common.utils.PrefUtils
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.entity.bean.MaturityTestSuppertBean
import com.wellero.dqxt.entity.bean.TestAnswerBean
import com.wellero.dqxt.entity.model.exam.ExamNumOptionModel
import com.wellero.dqxt.entity.type.TestDialogType
import com.wellero.dqxt.injector.components.DaggerEconomicTestComponent
import com.wellero.dqxt.injector.modules.activity.EconomicTestModule
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule
import com.wellero.dqxt.ui.view.home.exam.AdapterExamNumOption as AdapterTestNumOption
import com.wellero.dqxt.ui.maturity.contract.EconomicTestContract
import com.wellero.dqxt.ui.maturity.fragment.SupplementQusetionFragment
import com.wellero.dqxt.ui.maturity.presenter.EconomicTestPresenter
import com.wellero.dqxt.ui.maturity.util.TestDialog
import com.wellero.dqxt.ui.widget.ReaderViewPager

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference

import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

class EconomicTestActivity : MVPBaseActivity<EconomicTestPresenter>(), EconomicTestContract.View{

    override fun getLayoutId(): Int = R.layout.act_economic_test

    private var mPagerAdapter: MyStatePagerAdapter? = null

    /**
     * One entry per question, in the same order as listDataQuestiont and listSupplementAnswer;
     * isselect marks a question as complete.
     */
    private val listNumOption = ArrayList<ExamNumOptionModel>()
    /**
     * Incremented once per parsed question, giving the grid labels 1, 2, 3 and so on.
     */
    private var num = 0//总数
    private var index:Int=0//正在做的题目
    private val listDataQuestiont = ArrayList<MaturityTestSuppertBean>()
    private val listSupplementAnswer=ArrayList<TestAnswerBean>()//填空题答案

    private var mAdapter: AdapterTestNumOption? = null//选项适配器

    /**
     * 连续点击两次返回键退出
     */
    private var isExit: Boolean = false
    private val mHandler = Handler()

    val  gvQuestionnum by lazy { findViewById(R.id.gv_questionnum) as GridView }
    val  tvRead by lazy { findViewById(R.id.tv_read) as TextView }
    val  tvUnread by lazy { findViewById(R.id.tv_unread) as TextView }
    val  vShadow by lazy { findViewById(R.id.v_shadow) as View }
    val  lyShadowLead by lazy { findViewById(R.id.ly_shadow_lead) as LinearLayout }
    val  shadowView by lazy { findViewById(R.id.shadowView) as ImageView }
    val  evpExam by lazy { findViewById(R.id.evp_exam) as ReaderViewPager }

    override fun init() {
        ToolBarBuilder(this)
                .setTitle("填空题")
                .setNavigationIcon(R.mipmap.ic_back_white)
                .setNavigationOnClickListener(View.OnClickListener{v-> onBackPressed()} )
        mAdapter = AdapterTestNumOption(this,listNumOption)
        gvQuestionnum.adapter=mAdapter
        // Tapping a number jumps the pager to that question and hides the grid.
        gvQuestionnum.onItemClickListener = AdapterView.OnItemClickListener{ adapterView, view, i, l ->
            index=i
            evpExam.currentItem = index
            viewShowOrOut(false)
        }
        // Returning true consumes the touch, so tapping the shadow only closes the overlay and
        // does not reach the views beneath it.
        vShadow.setOnTouchListener { view, motionEvent ->
            viewShowOrOut(false)
            true
        }
        // The dialog is stopped in initQusetion, which still runs after a parse failure because
        // the catch block falls through.
        startProgressDialog()
        initData()
    }

    /**
     *
     * @param openOrClose
     *                  true打开 false关闭
     */
    private fun viewShowOrOut(openOrClose: Boolean) {
        vShadow.visibility=if (openOrClose) View.VISIBLE else View.GONE
        gvQuestionnum.visibility=if (openOrClose) View.VISIBLE else View.GONE
        // The keyboard is closed on every toggle, whether opening or closing.
        closeKeyBoard()
    }

    /**
     * 页面初始化获取数据
     */
    private fun initData() {
        listNumOption.clear()
        try {
            // The whole asset is read into one string; lines are joined without separators, which
            // JSON tolerates.
            val isi = assets.open("fill.json")
            val inputReader = InputStreamReader(isi, "UTF-8")
            val br = BufferedReader(inputReader)
            var line : String? = null
            val builder = StringBuilder()
            val gson = Gson()
            line=br.readLine()
            while (line != null) {
                builder.append(line)
                line= br.readLine()
            }
            br.close()
            inputReader.close()
            val json = JSONObject(builder.toString())
            val jarr = json.getJSONArray("suppertlist")
            // Each element of "suppertlist" becomes a bean with type forced to 1, a grid entry and
            // an answer holder. With two elements, for example, the labels are "1" and "2".
            for (i in 0..jarr.length()-1) {
                val mts = gson.fromJson(jarr.getJSONObject(i).toString(), MaturityTestSuppertBean::class.java)
                mts.type=1
                listDataQuestiont.add(mts)
                val itme = ExamNumOptionModel()
                itme.isselect=false
                itme.index = (++num).toString()//设置标识
                listNumOption.add(itme)
                val tab = TestAnswerBean()
                tab.listAnswer=ArrayList()
                val answer = ArrayList<String>()
                // Three empty slots per question, so answerChange can only use itemNum 0 to 2.
                for (m in 0..2)
                    answer.add("")
                tab.listAnswer=answer
                listSupplementAnswer.add(tab)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs before the pager is built so the counters show zero answered from the start.
        judgeAnswerNum()
        initQusetion()
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * 初始化填空题试题
     */
    private fun initQusetion() {
        val fm = supportFragmentManager
        mPagerAdapter = MyStatePagerAdapter(fm, listDataQuestiont)
        // Keeps three pages on each side alive, so nearby fragments are not rebuilt while swiping.
        evpExam.offscreenPageLimit = 3
        evpExam.adapter = mPagerAdapter
        evpExam.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewShowOrOut(false)
                // shadowView follows the swipe: with width 1080 and offset 300 pixels,
                // translationX becomes 780.
                shadowView.translationX = (evpExam.width - positionOffsetPixels).toFloat()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
        stopProgressDialog()
        // First-run guide overlay. The "testfirst" preference defaults to true, and a tap stores
        // false so the guide does not appear again.
        val first = PrefUtils.getBoolean(this, "testfirst", true);
        if (first) {
            lyShadowLead.visibility=View.VISIBLE
            lyShadowLead.setOnTouchListener { view, motionEvent ->
                lyShadowLead.visibility=(View.GONE)
                PrefUtils.putBoolean(this, "testfirst", false)
                true
            }
        }
    }

    override fun initInjector() {
        DaggerEconomicTestComponent.builder()
            .economicTestModule(EconomicTestModule(this))
            .maturityHttpModule(MaturityHttpModule())
            .build().inject(this)
    }
    /**
     * 解决点击非EditText区域收起软引盘
     * @param ev
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN the keyboard is hidden when the focused EditText was not touched, then
        // the event is dispatched normally. Other actions go to the window first and fall back to
        // onTouchEvent.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so with left 100 and width 200 only x between 101 and
     * 299 counts as inside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击EditText的事件，忽略它。
                false
            } else true
        }
        return false
    }

    @OnClick(R.id.ly_submit, R.id.tv_btn_submit)
    fun onViewClicked(view: View) {
        // ly_submit toggles the grid. tv_btn_submit opens a confirm dialog when every question is
        // complete, otherwise it opens the grid so the unanswered numbers are visible.
        when (view.id) {
            R.id.ly_submit-> {
                if (gvQuestionnum.visibility==View.GONE) viewShowOrOut(true)
                else viewShowOrOut(false)
            }
            R.id.tv_btn_submit-> {
                if (judgeFull()) {
                        val builder = TestDialog.Builder(this@EconomicTestActivity, R.style.CustomProgressDialog)
                            builder.setTestDialogType(TestDialogType.CONFIRM)
                                .setConfirmButtonListener(View.OnClickListener {
                                    startProgressDialog("正在提交...")
                                    // Submits all answer holders, including every comma-prefixed
                                    // slot written by answerChange.
                                    mPresenter.submit(listSupplementAnswer)
                                builder.dismiss()
                            })  .setCancelButtonListener(View.OnClickListener {
                                builder.dismiss()
                            }).build().show()
                }
                else viewShowOrOut(true)
            }
        }
    }

    override fun showSuccess(msg: String) {
        showLongToast(msg)
    }

    override fun showErr(msg: String) {
        showLongToast(msg)
    }

    /**
     * 判断是否全部完成
     */
    private fun judgeFull():Boolean {
        // With no questions loaded both sides are zero, so this returns true.
        return getAnswerNum()==listNumOption.size
    }

    /**
     * The adapter also receives the three fragment callbacks; it attaches itself in
     * instantiateItem each time a page fragment is created or reattached.
     */
    inner class MyStatePagerAdapter( fm: FragmentManager, val list_Mts :ArrayList<MaturityTestSuppertBean>): FragmentStatePagerAdapter(fm), SupplementQusetionFragment.TestAnswerChangeListener, SupplementQusetionFragment.TestAnswerFullChangeListener, SupplementQusetionFragment.TestFullListener {

        /**
         * Weak references keyed by page position, dropped again in destroyItem.
         */
        private val registeredFragments = SparseArray<WeakReference<Fragment>>()


        override fun getCount(): Int = list_Mts.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = (super.instantiateItem(container, position)) as SupplementQusetionFragment
            fragment.setExamAnswerChangeListener(this)
            fragment.setTestAnswerFullChangeListener(this)
            fragment.setTestFullListener(this)
            // Holds the last position instantiated, which with offscreen loading can be a
            // neighbour of the visible page.
            index=position
            val wr = WeakReference<Fragment>(fragment)
            registeredFragments.put(position, wr)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, obj)
        }


        fun remove(position: Int) {
            // list_Mts is the same list instance as listDataQuestiont, so this changes the
            // activity's question list, but not the grid or answer lists.
            list_Mts.removeAt(position)
            notifyDataSetChanged()
        }

        /**
         * Each page gets its bean and its position.
         */
        override fun getItem(pos: Int): Fragment  = SupplementQusetionFragment.newInstance(list_Mts[pos], pos)

        /**
         * 填空题回答改变
         *
         * @param id
         * @param itemNum
         * @param answer
         */
        override fun answerChange(id: Int,itemNum:Int, answer: String) {
            // Slot 0 is stored as typed, and later slots get a leading comma, so blanks "a", "b",
            // "c" are stored as "a", ",b", ",c" and join into "a,b,c".
            listSupplementAnswer[id].listAnswer[itemNum]=(if (itemNum==0) "" else ",")+answer
        }
    /**
     * 填空题回答完成状态
     *
     * @param id 答案改变id 题的顺序
     * @param flag 填空题是否完成
     */
    override fun answerFullChange(id: Int, flag: Boolean) {
            // Marks the grid entry for question id, then refreshes the grid and the answered and
            // unanswered counters.
            listNumOption[id].isselect=flag
            mAdapter!!.notifyDataSetChanged()
            judgeAnswerNum()
        }
        override fun full(num: Int) {
            // Smoothly scrolls to the next question; on the last page ViewPager clamps the index,
            // so the page stays where it is.
            evpExam.setCurrentItem(num + 1, true)
        }

    }
    /**
     * 获取已答题数
     */
    private fun getAnswerNum():Int {
        // Counts grid entries marked complete.
        var num=0
        for (i in listNumOption) {
            if (i.isselect) {
                num++
            }
        }
        return num
    }

    /**
     * 作答情况判断
     */
    private fun judgeAnswerNum() {
        // getAnswerNum is recounted for each label.
        tvRead.text ="已答"+getAnswerNum()+"题"
        tvUnread.text="未答"+(listNumOption.size - getAnswerNum())+"题"
    }

    /**
     * 关闭软键盘
     */
    private fun closeKeyBoard() {
        // peekDecorView returns null if the window decor does not exist yet, and in that case
        // nothing is hidden.
        val view = window.peekDecorView()
        if (view != null) {
            val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputmanger!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 双击返回键退出
     */
    override fun onBackPressed() {
        // With nothing answered the activity closes at once. Otherwise the first press opens a
        // dialog whose confirm button only dismisses it and whose cancel button also finishes the
        // activity; a second press within one second finishes directly.
        if (getAnswerNum()==0) {
            finish()
            return
        }
        if (isExit) {
            finish()
        } else {
            isExit = true
            val builder = TestDialog.Builder(this@EconomicTestActivity, R.style.CustomProgressDialog)
            builder.setTestDialogType(TestDialogType.RETURN)
                .setConfirmButtonListener(View.OnClickListener {
                    builder.dismiss()
                })
                .setCancelButtonListener(View.OnClickListener {
                    builder.dismiss()
                    finish()
                })
                    .setTvHint(R.string.txt_test_return_hint)
                    .build().show()
            mHandler.postDelayed({ isExit = false }, 1000)
        }
    }

    companion object {

        fun startAction(activity: CommonActivity) {
            // Starts this activity with no extras.
            AnkoInternals.internalStartActivity(activity, EconomicTestActivity::class.java, emptyArray())
        }
    }
}
