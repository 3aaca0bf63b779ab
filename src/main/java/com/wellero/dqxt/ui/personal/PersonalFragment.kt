/*
 * Shows the signed-in user's profile page, with name, department, avatar, study hours and credits,
 * plus rows that open other screens. Dagger injects the presenter with this fragment as its view,
 * and returnLearnAndTime writes the presenter's study totals onto the page. Profile fields are
 * reloaded from Session on each resume, and study totals are requested on resume and whenever the
 * fragment is shown again. Every click handler casts mContext to CommonActivity and starts an
 * activity.
 */
package com.wellero.dqxt.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.alnora.common.base.CommonActivity
import com.wellero.dqxt.R
import com.wellero.dqxt.base.MVPBaseFragment
import com.wellero.dqxt.entity.bean.LearnAndTime
import com.wellero.dqxt.entity.model.InfoModel
import com.wellero.dqxt.helper.chat.UserUtil
import com.wellero.dqxt.injector.components.DaggerPersonalComponent
import com.wellero.dqxt.injector.modules.fragment.PersonalModule
import com.wellero.dqxt.injector.modules.http.PublicHttpModule
import com.wellero.dqxt.ui.controller.myself.AmendInfoActivity as SetInfoActivity
import com.wellero.dqxt.ui.cw.CacheManagerActivity
import com.wellero.dqxt.ui.controller.myself.CoursewareCollectActivity
import com.wellero.dqxt.ui.controller.myself.CoursewareRecordActivity
import com.wellero.dqxt.ui.demand.MyDemandListActivty
import com.wellero.dqxt.ui.mall.OrderListActivity
import com.wellero.dqxt.ui.oa.module.calendar.notification.NotificationActivity
import com.wellero.dqxt.ui.personal.contract.PersonalContract
import com.wellero.dqxt.ui.personal.presenter.PersonalPresenter
import com.wellero.dqxt.ui.plan.PlanActivity
import com.wellero.dqxt.ui.controller.myself.SettingActivtiy
import com.wellero.dqxt.untils.AppSplitUtils
import com.wellero.dqxt.untils.Session

import de.hdodenhof.circleimageview.CircleImageView

class PersonalFragment : MVPBaseFragment<PersonalPresenter>(), PersonalContract.View {
    /**
     * Each view lookup runs on every access, against the fragment's current view. Access must
     * come after the view exists: a null view makes the cast
     * throw.
     */
    private val tvName get() =
        view?.findViewById<View>(R.id.tv_personal_name) as TextView
    private val tvStudyTimeGet get() =
        view?.findViewById<View>(R.id.tv_study_time_get) as TextView
    private val tvStudyScoreGet get() =
        view?.findViewById<View>(R.id.tv_study_score_get) as TextView
    private val tvCompany get() =
        view?.findViewById<View>(R.id.tv_personal_company) as TextView
    private val imgAvatar get() =
        view?.findViewById<View>(R.id.img_personal_avatar) as CircleImageView
    private val lyPersonalPlan get() =
        view?.findViewById<View>(R.id.ly_personal_plan) as LinearLayout
    private val lyPersonalAttention get() =
        view?.findViewById<View>(R.id.ly_personal_attention) as LinearLayout
    private val lyPersonalDownManager get() =
        view?.findViewById<View>(R.id.ly_personal_down_manager) as LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.frag_main_personal_new
    }

    /**
     * Row visibility is set once here from AppSplitUtils flags. A row set to GONE cannot be
     * tapped, so its click handler never fires.
     */
    override fun init(view: View) {
        if (AppSplitUtils.getInstance().myUPlanStatus) {
            lyPersonalPlan.visibility = View.VISIBLE
        } else {
            lyPersonalPlan.visibility = View.GONE
        }
        // The attention row is shown only for the EXPERT and ALL expert types. Every other value
        // hides it.
        if (AppSplitUtils.getInstance().getExpertStatus() == AppSplitUtils.ExpertType.EXPERT || AppSplitUtils.getInstance().getExpertStatus() == AppSplitUtils.ExpertType.ALL) {
            lyPersonalAttention.visibility = View.VISIBLE
        } else {
            lyPersonalAttention.visibility = View.GONE
        }
    }

    /**
     * PersonalModule receives this fragment, which ties the presenter to this view. This must run
     * before any mPresenter call in onResume or onHiddenChanged.
     */
    override fun initInjector() {
        DaggerPersonalComponent.builder()
                .personalModule(PersonalModule(this))
                .publicHttpModule(PublicHttpModule())
                .build()
                .inject(this)
    }

    /**
     * Cached profile data is drawn first from Session, then fresh study totals are requested.
     * Profile edits made on another screen therefore show up on return.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
        mPresenter.gradeAndLearnTime()
    }

    /**
     * Showing a fragment with a hide/show transaction does not call onResume, so study totals are
     * re-requested here. The profile fields are not reloaded on this path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mPresenter.gradeAndLearnTime()
        }
    }

    /**
     * Nothing is drawn when no user is in the session. A present user with a null userInfo is
     * passed through, and setPersonalInfo ignores it.
     */
    override fun onRefresh() {
        if (Session.initialize().user != null) {
            setPersonalInfo(Session.initialize().userInfo)
        }
    }

    /**
     * An empty or null name or department leaves the text already on screen unchanged instead of
     * blanking it. The avatar is set whenever userInfo is non-null.
     */
    fun setPersonalInfo(userInfo: InfoModel?) {
        if (userInfo != null) {
            var name = userInfo.userinfo.usrname
            if (!TextUtils.isEmpty(name)) {
                tvName.text = name
            }
            var company = userInfo.userinfo.deptname
            if (!TextUtils.isEmpty(company)) {
                tvCompany.text = company
            }
            // The avatar is looked up from the chat identity in iminfo.im, not from userinfo.
            UserUtil.getInstance().setUserAvatar(mContext, userInfo.iminfo.im, imgAvatar)
        }
    }

    /**
     * Every handler below assumes the host activity is a CommonActivity. Any other host makes the
     * cast throw.
     */
    @OnClick(R.id.img_personal_setting)
    fun setInfo() {
        SetInfoActivity.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ll_myself_my_demand)
    fun toMyDemandList() {
        MyDemandListActivty.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ly_personal_plan)
    fun toPlan() {
        PlanActivity.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ll_myself_notification)
    fun toNotification() {
        NotificationActivity.start(mContext as CommonActivity)
    }

    @OnClick(R.id.ll_myself_order)
    fun toOrder() {
        OrderListActivity.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ly_personal_setting)
    fun setAccount() {
        SettingActivtiy.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ll_myself_record)
    fun toRecord() {
        CoursewareRecordActivity.startAction(mContext as CommonActivity)
    }


    @OnClick(R.id.ll_myself_collection)
    fun toCollection() {
        CoursewareCollectActivity.startAction(mContext as CommonActivity)
    }

    @OnClick(R.id.ly_personal_attention)
    fun toAttentionExpert() {
        MyAttentionExpertActivity.start(mContext as CommonActivity)
    }

    @OnClick(R.id.ly_personal_down_manager)
    fun toDownManager() {
        CacheManagerActivity.start(mContext as CommonActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

    /**
     * Both totals are written as plain strings with no unit or formatting. For example, classhour
     * 12 and credit 3.5 display as "12" and "3.5".
     */
    fun returnLearnAndTime(learnAndTime: LearnAndTime) {
        var timeGet = learnAndTime.classhour
        tvStudyTimeGet.text = "" + timeGet.toString()
        var scoreGet = learnAndTime.credit
        tvStudyScoreGet.text = "" + scoreGet.toString()
    }
}
