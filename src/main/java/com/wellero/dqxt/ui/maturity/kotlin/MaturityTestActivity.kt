/*
 * Runs a questionnaire whose questions come from the question.json asset, showing one question per
 * ViewPager page and a grid of question numbers for jumping between them. Three lists share one
 * position per question: listDataQuestiont holds the questions, listNumOption holds the grid
 * labels and their answered marks, and listAnswer holds the answers, where 0 means unanswered.
 * Answers arrive from each page's fragment through the pager adapter's answerchange callback,
 * which updates the lists, the grid and the counters. On back the answers can be saved to the
 * MaturityTest table, with a per-user preference flag and page index, and init offers to restore
 * them. Submitting passes MaturityClac.calc of the answers and questions to the presenter.
 */
package com.wellero.dqxt.ui.maturity.kotlin

import android.content.Context
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import com.google.gson.Gson
import com.alnora.common.base.CommonActivity
import com.alnora.common.utils.PrefUtils
import com.alnora.common.widget.ToolBarBuilder
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseActivity
import com.wellero.dqxt.entity.bean.QuestionBean
import com.wellero.dqxt.entity.db.MaturityTest
import com.wellero.dqxt.entity.model.exam.ExamNumOptionModel
import com.wellero.dqxt.entity.type.TestDialogType
import com.wellero.dqxt.helper.chat.ChatDBManager
import com.wellero.dqxt.injector.components.DaggerMaturityTestComponent
import com.wellero.dqxt.injector.modules.activity.MaturityTestModule
import com.wellero.dqxt.ui.view.home.exam.AdapterExamNumOption as AdapterTestNumOption
import com.wellero.dqxt.ui.maturity.contract.MaturityTestContract
import com.wellero.dqxt.ui.maturity.fragment.SingleQuestionTwoFragment
import com.wellero.dqxt.ui.maturity.presenter.MaturityTestPresenter
import com.wellero.dqxt.ui.maturity.util.MaturityClac
import com.wellero.dqxt.ui.maturity.util.ReturnDialog
import com.wellero.dqxt.ui.maturity.util.TestDialog
import com.wellero.dqxt.ui.widget.ReaderViewPager
import com.wellero.dqxt.ui.widget.SwitchButton
import com.wellero.dqxt.untils.Session

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference

import org.jetbrains.anko.startActivity
import org.json.JSONArray

class MaturityTestActivity : MVPBaseActivity<MaturityTestPresenter>(), MaturityTestContract.View {

    /**
     * Builds the Dagger component with a module that holds this activity, then injects into this
     * activity.
     */
    override fun initInjector() {
        DaggerMaturityTestComponent.builder()
                .maturityTestModule(MaturityTestModule(this))
                .build()
                .inject(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.act_maturitytest
    }

    /**
     * Each view below is looked up on first access, so none may be read before the layout from
     * getLayoutId is set.
     */
    val tvBtnSubmit: TextView by lazy { findViewById(R.id.tv_btn_submit) as TextView }
    val lySubmit: TextView by lazy { findViewById(R.id.tv_btn_submit) as TextView }
    val gvQuestionnum: GridView by lazy { findViewById(R.id.gv_questionnum) as GridView }
    val rlQusetion: RelativeLayout by lazy { findViewById(R.id.rl_qusetion) as RelativeLayout }
    val tvRead: TextView by lazy { findViewById(R.id.tv_read) as TextView }
    val tvUnread: TextView by lazy { findViewById(R.id.tv_unread) as TextView }
    val vShadow: View by lazy { findViewById(R.id.v_shadow) as View }
    val lyShadowLead: LinearLayout by lazy { findViewById(R.id.ly_shadow_lead) as LinearLayout }
    val evpExam: ReaderViewPager by lazy { findViewById(R.id.evp_exam) as ReaderViewPager }
    val shadowView: ImageView by lazy { findViewById(R.id.shadowView) as ImageView }
    private var mPagerAdapter: MyStatePagerAdapter? = null

    private var mAdapter: AdapterTestNumOption? = null
    private var switchButton: SwitchButton? = null
    /**
     * Position of the current page; setSave stores it so a resumed session can reopen that page.
     */
    private var index: Int = 0
    /**
     * Running counter for one-based grid labels; initData increments it once per parsed question.
     */
    private var num: Int = 0
    private val listNumOption = ArrayList<ExamNumOptionModel>()
    private val listDataQuestiont = ArrayList<QuestionBean>()
    /**
     * One entry per question, matched by position to listDataQuestiont and listNumOption; 0 marks
     * an unanswered question.
     */
    private val listAnswer = ArrayList<Int>()
    /**
     * Set on a back press that shows the dialog and cleared 1000 ms later; a back press inside
     * that window finishes at once.
     */
    private var isExit: Boolean = false
    private val mHandler = Handler()


    /**
     * Sets up the toolbar, grid and shadow listeners first, then loads the data last, because
     * initData may build the pager or show a dialog right away.
     */
    override fun init() {

        switchButton = SwitchButton(mContext)


        ToolBarBuilder(this)
                .setTitle("选择题")
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(View.OnClickListener { onBackPressed() })


        mAdapter = AdapterTestNumOption(this, listNumOption)
        gvQuestionnum.adapter = mAdapter
        // Tapping a grid cell moves the pager to that question's page and hides the grid.
        gvQuestionnum.setOnItemClickListener { parent,
                                               view,
                                               position,
                                               id ->
            index = position
            evpExam.currentItem = index
            viewShowOrOut(false)
        }

        // Any touch on the shadow hides the grid, and returning true consumes the event.
        vShadow.setOnTouchListener({ v, event ->
            viewShowOrOut(false)
            true
        })

        initData()

    }

    /**
     * Shows or hides the shadow and the number grid together, and always hides the keyboard.
     */
    private fun viewShowOrOut(flag: Boolean) {
        vShadow.visibility = if (flag) View.VISIBLE else View.GONE
        gvQuestionnum.visibility = if (flag) View.VISIBLE else View.GONE
        closeKeyBoard()
    }

    /**
     * Reads the whole asset into one string, parses it as a JSON array and maps each element with
     * Gson to a QuestionBean. For three elements the grid gets labels "1", "2", "3" and listAnswer
     * becomes [0, 0, 0]. Any exception is printed and swallowed, so the lists may be partial or
     * empty, and the question setup below still runs.
     */
    private fun initData() {
        listAnswer.clear()
        listNumOption.clear()

        try {
            val `is` = assets.open("question.json")
            val isr = InputStreamReader(`is`, "UTF-8")
            val br = BufferedReader(isr)
            var line: String?
            val build = StringBuilder()
            line = br.readLine()
            while (line != null) {
                build.append(line)
                line = br.readLine()
            }
            val gson = Gson()
            br.close()
            isr.close()
            val jsonArray = JSONArray(build.toString())
            val length = jsonArray.length()
            for (i in 0..length - 1) {
                val listData = gson.fromJson(jsonArray.getJSONObject(i).toString(), QuestionBean::class.java)
                listDataQuestiont.add(listData)
                val optionModel = ExamNumOptionModel()
                optionModel.isIsselect = false
                num++
                optionModel.setIndex(num.toString())
                listNumOption.add(optionModel)
                listAnswer.add(0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Save type 2 means answers were saved on an earlier exit. Confirm restores them before
        // the pager is built, so getItem hands each fragment its saved answer; cancel resets the
        // flag and index, so the test starts at page 0.
        if (getSaveType() == 2) {
            val builder = ReturnDialog.Builder(this, R.style.CustomProgressDialog)
            builder.setTvHint("是否继续上次未完成的答题")
                    .setConfirmButtonListener({
                        setAnswer()
                        initQuestion()
                        builder.dismiss()
                    })
                    .setCancelButtonListener({
                        resetSave()
                        initQuestion()
                        builder.dismiss()
                    })
                    .setCanceledOnTouchOutside(false)
                    .build()
                    .show()
        } else {
            initQuestion()
        }

    }

    /**
     * Builds the pager, refreshes the counters and the grid, then jumps to the saved index, which
     * is 0 unless a saved session was restored.
     */
    private fun initQuestion() {
        initQusetion()
        judgeAnswerNum()
        mAdapter!!.notifyDataSetChanged()
        goToLastItem()
    }

    private fun initQusetion() {
        val fragmentManager = supportFragmentManager
        mPagerAdapter = MyStatePagerAdapter(fragmentManager, listDataQuestiont)
        // Keeps up to three pages on each side of the current page alive.
        evpExam.offscreenPageLimit = 3
        evpExam.adapter = mPagerAdapter
        evpExam.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewShowOrOut(false)
                // Moves the shadow with the swipe; at a width of 1080 px and an offset of 270 px
                // it sits at 810.
                shadowView.translationX = (evpExam.width - positionOffsetPixels).toFloat()
            }

            override fun onPageSelected(position: Int) {
                index = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        setShadowLead()
    }

    /**
     * Shows the guide overlay while the "testfirst" preference is unset or true; the first touch
     * hides it and stores false, so it is not shown again.
     */
    private fun setShadowLead() {
        if (PrefUtils.getBoolean(this, "testfirst", true)) {
            lyShadowLead.visibility = View.VISIBLE
            lyShadowLead.setOnTouchListener { v, event ->
                lyShadowLead.visibility = View.GONE
                PrefUtils.putBoolean(this@MaturityTestActivity, "testfirst", false)
                true
            }
        }

    }


    /**
     * Creates one SingleQuestionTwoFragment per question and listens to each for answers. list_Mtb
     * is the same list object as listDataQuestiont. registeredFragments holds weak references by
     * position and drops an entry when its page is destroyed.
     */
    inner class MyStatePagerAdapter(fm: FragmentManager, internal var list_Mtb: MutableList<QuestionBean>) :
            FragmentStatePagerAdapter(fm), SingleQuestionTwoFragment.TestAnswerChangeListener {

        internal var registeredFragments = SparseArray<WeakReference<Fragment>>()


        override fun getCount(): Int {
            return list_Mtb.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The listener is set here and not in getItem, so fragments that the state adapter
            // restores rather than creates are also wired.
            val fragment = super.instantiateItem(container, position) as SingleQuestionTwoFragment
            fragment.setExamAnswerChangeListener(this)
            val weakRef = WeakReference(fragment as Fragment)
            registeredFragments.put(position, weakRef)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        /**
         * Only list_Mtb shrinks; listAnswer and listNumOption keep their entries.
         */
        fun remove(position: Int) {
            list_Mtb.removeAt(position)
            notifyDataSetChanged()
        }

        override fun getItem(pos: Int): Fragment {
            val listData = list_Mtb.get(pos)
            // The fragment receives the answer stored at creation time, so a revisited or restored
            // page shows its earlier choice.
            val answer = listAnswer.get(pos)
            val fragment = SingleQuestionTwoFragment.newInstance(listData, pos, answer)
            return fragment
        }


        /**
         * id is the page position and type the chosen answer. Answering position 4 with 2 sets
         * listAnswer[4] to 2, moves to page 5, marks grid label "5" as answered and refreshes the
         * counters.
         */
        override fun answerchange(id: Int, type: Int) {
            //获得答案
            listAnswer.set(id, type)
            evpExam.setCurrentItem(id + 1, true)//跳转到下一页
            listNumOption.get(id).setIsselect(true)
            mAdapter!!.notifyDataSetChanged()
            judgeAnswerNum()
        }
    }

    /**
     * ly_submit toggles the grid. tv_btn_submit asks for confirmation only when every question is
     * answered; otherwise it opens the grid so the unanswered ones can be found.
     */
    @OnClick(R.id.ly_submit, R.id.tv_btn_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ly_submit ->

                if (gvQuestionnum.visibility == View.GONE) {
                    viewShowOrOut(true)
                } else {
                    viewShowOrOut(false)
                }

            R.id.tv_btn_submit ->

                if (judgeFull()) {
                    val builder = TestDialog.Builder(this, R.style.CustomProgressDialog)
                    builder.setTestDialogType(TestDialogType.CONFIRM)
                            .setConfirmButtonListener({
                                startProgressDialog("正在提交...")
                                // Clears the saved-session flag before submitting, so the next
                                // launch does not offer to resume.
                                resetSave()
                                mPresenter.submit(MaturityClac.calc(listAnswer, listDataQuestiont))
                                builder.dismiss()
                            })
                            .setCancelButtonListener({
                                builder.dismiss()
                            })
                            .build().show()
                } else {
                    viewShowOrOut(true)
                }
        }
    }

    /**
     * 是否完成所有答案
     */
    private fun judgeFull(): Boolean {
        // Compares the answered marks with the grid size; with no questions both are 0, so it
        // returns true.
        return if (getAnswerNum() == listNumOption.size) {
            true
        } else {
            false
        }
    }

    /**
     * 判断已经完成答案
     */
    private fun getAnswerNum(): Int {
        // Counts the grid entries marked as answered rather than nonzero values in listAnswer.
        if (listNumOption.isEmpty()) {
            return 0
        }
        var num = 0
        for (item in listNumOption) {
            if (item.isIsselect) {
                num++
            }
        }
        return num
    }

    private fun judgeAnswerNum() {
        tvRead.text = "已答" + getAnswerNum() + "题"
        // With 10 questions and 3 answered, this shows "已答3题" and "未答7题".
        tvUnread.text = "未答" + (listDataQuestiont.size - getAnswerNum()) + "题"
    }


    /**
     * 关闭键盘
     */
    private fun closeKeyBoard() {
        // The decor view can be null before the window has one; in that case there is nothing to
        // hide the keyboard from.
        val view = window.peekDecorView()
        if (view != null) {
            val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Each stored row id is the one-based question number, so id - 1 is the list position, and
     * every id must lie between 1 and the question count.
     */
    private fun setAnswer() {
        val maturityTestDao = ChatDBManager.getInstance().daoSession.maturityTestDao
        val list = maturityTestDao.loadAll()
        val size = list.size
        for (i in 0..size - 1) {
            listAnswer.set((list[i].id - 1).toInt(), list[i].answer)
            // set returns the value it replaces, which is the answer the line above just wrote.
            // For row id 3 with answer 2 this returns 2, so grid entry 2 is marked; rows with
            // answer 0 stay unmarked.
            if (listAnswer.set((list[i].id - 1).toInt(), list[i].answer) != 0) {
                listNumOption[(list[i].id - 1).toInt()].isIsselect = true
            }
        }

    }

    /**
     * Writes one row per question, unanswered ones as 0, with one-based ids. It deletes every old
     * row before inserting, marks the session as resumable with the current page, and closes the
     * activity.
     */
    private fun saveAnswer() {
        val maturityTestDao = ChatDBManager.getInstance().daoSession.maturityTestDao
        val list = ArrayList<MaturityTest>()
        for (i in listAnswer.indices) {
            val maturityTest = MaturityTest(i + 1L, listAnswer[i])
            list.add(maturityTest)
        }
        //全删
        maturityTestDao.deleteAll()
        //全插入
        maturityTestDao.insertInTx(list)
        //设置可载入历史记录
        setSave()
        finish()
    }

    /**
     * Type 1 means nothing to resume; both keys include the user id, so each user has a separate
     * saved session.
     */
    private fun resetSave() {
        PrefUtils.putInt(this, "maturity_" + Session.initialize().user.userid, 1)
        PrefUtils.putInt(this, "maturity_" + Session.initialize().user.userid + "_index", 0)

    }

    private fun setSave() {
        PrefUtils.putInt(this, "maturity_" + Session.initialize().user.userid, 2)
        PrefUtils.putInt(this, "maturity_" + Session.initialize().user.userid + "_index", index)
    }

    private fun getSaveIndex(): Int {
        return PrefUtils.getInt(this, "maturity_" + Session.initialize().user.userid + "_index", 0)
    }

    /**
     * A user with no stored flag gets 1, which means the test starts fresh.
     */
    private fun getSaveType(): Int {
        return PrefUtils.getInt(this, "maturity_" + Session.initialize().user.userid, 1)
    }

    private fun goToLastItem() {
        index = getSaveIndex()
        evpExam.setCurrentItem(index, true)
    }

    /**
     * With no answers it exits silently. Otherwise a dialog offers to save and exit or to discard
     * and exit.
     */
    override fun onBackPressed() {
        if (getAnswerNum() == 0) {
            finish()
        } else {
            if (isExit) {
                finish()
                return
            }
            isExit = true
            val returnDialog = ReturnDialog.Builder(this, R.style.CustomProgressDialog)
            returnDialog.setConfirmButtonListener({
                        returnDialog.dismiss()
                        saveAnswer()
                    })
                    .setCancelButtonListener({
                        //全放弃,重置
                        returnDialog.dismiss()
                        resetSave()
                        finish()
                    })
                    .setCanceledOnTouchOutside(false)
                    .build().show()
            // Runs on the main thread after one second, which closes the window for a direct exit.
            mHandler.postDelayed({ isExit = false }, 1000)
        }
    }

    private fun TestExam() {
        for (i in 0..224) {
            listAnswer.add(1)
        }
    }

    companion object {
        /**
         * Opens this activity from any CommonActivity without extras.
         */
        fun startAction(activity: CommonActivity) {
            activity.startActivity<MaturityTestActivity>()
        }
    }
}
