/*
 * Displays one expert's profile and a chat button inside a plan screen. newInstance stores the
 * expert id in the arguments, init reads it back, and every onResume calls getData to request the
 * detail from the server. The response is parsed into an ExpertDetailsBean. It is cached locally
 * as a contact, then passed to setData, which fills the views and enables the chat button only for
 * a logged-in user whose role passes JugeUtils. The click handler checks the session again at tap
 * time. A user without permission sees a dialog instead of opening a chat.
 */
package com.wellero.dqxt.ui.plan.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.CustomDialog;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.bean.ExpertDetailsBean;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.entity.type.RoleType;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.net.service.ExpertService;
import com.wellero.dqxt.ui.chat.ChatActivity;
import com.wellero.dqxt.untils.JugeUtils;
import com.wellero.dqxt.untils.Session;

public class PlanExpertFragment extends MVPBaseFragment {


    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_good_field)
    TextView tvGoodField;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.tv_qualifications_detail)
    TextView tvQualificationsDetail;
    @BindView(R.id.tv_industry_detail)
    TextView tvIndustryDetail;
    @BindView(R.id.tv_theme_detail)
    TextView tvThemeDetail;
    @BindView(R.id.tv_service_witness)
    TextView tvServiceWitness;
    @BindView(R.id.btn_chat)
    Button btnChat;
    /**
     * A boxed Integer holds the id that getData sends to getExpertDetail; it is assigned in init.
     */
    private Integer expertid;
    private ExpertDetailsBean mData;
    /**
     * The chat account copied from the latest response; onViewClicked opens a chat only when it is
     * non-empty.
     */
    private String im;

    @Override
    public int getLayoutId() {
        return R.layout.frag_plan_expert;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init(View view) {
        // Bundle.getInt returns 0 when the key is absent, so a fragment created without
        // newInstance requests expert 0.
        expertid = getArguments().getInt("expertid");
    }

    /**
     * Despite the parameter name, the value is the expert id that init later reads.
     */
    public static PlanExpertFragment newInstance(int type){
        PlanExpertFragment planFragment = new PlanExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("expertid", type);
        planFragment.setArguments(bundle);
        return planFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so returning to the fragment refreshes the profile and
        // contact record.
        getData();
    }
    public void setData(ExpertDetailsBean bean){
        mData = bean;
            ImageLoaderUtils.displayCircleAvatar(mContext, imgHead,mData.getHeadImg(), ContextCompat.getDrawable(mContext, R.mipmap.ic_avatar_expert));
            tvName.setText(mData.getExpertName());
            // Region text is skipped when the expert has no region, leaving whatever tvAddress
            // already shows.
            if(mData.getExpertRegion()!=null)
                tvAddress.setText(mData.getExpertRegion().getRegFatName().concat("  "+mData.getExpertRegion().getRegSonName()));
            StringBuffer  buffer = new StringBuffer();
            // Each adept name is followed by a space, so names "A" and "B" give "A B " with a
            // trailing space.
            for (int i = 0 ; i < mData.getExpertAdeptList().size() ; i++){
                buffer.append(mData.getExpertAdeptList().get(i).getAdaptName()+" ");
            }
        tvGoodField.setText(buffer.toString());
        // For 3 enterprises and 12 persons this yields "3家企业  12名员工".
        tvServiceCount.setText(String.valueOf(mData.getEnterpriseCount()).concat("家企业  ").concat(String.valueOf(mData.getPersonCount())).concat("名员工"));
        tvQualificationsDetail.setText(mData.getExperienceText());
        tvIndustryDetail.setText(mData.getIndustryText());
        tvThemeDetail.setText(mData.getConsultationText());
        tvServiceWitness.setText(mData.getServiceText());
        im = mData.getIm();

        // The button state is derived at display time; a later login or logout is only reflected
        // after the next setData.
        if(Session.initialize().user==null){
            btnChat.setEnabled(false);
        }else{
            btnChat.setEnabled(hasPermission(Session.initialize().user.getRole()));
        }

        // The label mirrors the enabled state chosen just above, so a disabled button reads
        // "暂无权限".
        if(btnChat.isEnabled()){
            btnChat.setText("立即沟通");
        }else{
            btnChat.setText("暂无权限");
        }
    }

    /**
     * Delegates to JugeUtils so the display check and the click check use the same role rule.
     */
    public boolean hasPermission(int role){
        return JugeUtils.hasPermission(role);
    }

    /**
     * Kept as a field so the dialog button lambdas can dismiss through it after the builder is
     * created.
     */
    private CustomDialog.Builder mBuilder;

    @OnClick(R.id.btn_chat)
    public void onViewClicked() {
        // The session is checked again here rather than relying on the button state set in
        // setData.
        if (Session.initialize().user != null && hasPermission(Session.initialize().user.getRole())) {
            // With permission but no chat account, the tap does nothing.
            if (!TextUtils.isEmpty(im)) {
                // mContext is cast to CommonActivity, so the fragment must be hosted by one for
                // this call to succeed.
                ChatActivity.startAction((CommonActivity) mContext, im, ChatType.SINGLE.getValue());
            }
        } else {
            // Both buttons only dismiss the dialog; it informs the user and changes no state.
            mBuilder = new CustomDialog.Builder(mContext, R.style.CustomDialog)
                    .setTitle(R.string.title_tips)
                    .setMessage(R.string.role_prompt)
                    .setNegativeButton(R.string.btn_cancel, v -> mBuilder.dismiss())
                    .setPositiveButton(R.string.btn_confirm, v -> mBuilder.dismiss());

            CustomDialog customDialog = mBuilder.create();
            // Touching outside does not close the dialog, so the user has to press one of its two
            // buttons.
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
    }

    public void getData(){
        // RxResultHelper.io_main is used so the request runs in the background and _onNext runs
        // where views can be touched.
        Api.getApi(ApiType.DOMAIN, ExpertService.class)
                .getExpertDetail(expertid)
                .compose(RxResultHelper.io_main())
                .subscribe(new RxDataScriber<ResponseInfo<JsonObject>>() {
                    @Override
                    protected void _onNext(ResponseInfo<JsonObject> body) {
                        Gson gson = new Gson();
                        // Only the "expertInfo" member of the response body is mapped onto the
                        // bean; other members are ignored.
                        ExpertDetailsBean bean = gson.fromJson(body.getBody().get("expertInfo"),new TypeToken<ExpertDetailsBean>(){}.getType());

                        // 本地保存联系人
                        ContactBean contactBean = new ContactBean();
                        contactBean.setHeadimg(bean.getHeadImg());
                        contactBean.setUserid(bean.getExpteruserid());
                        contactBean.setUsername(bean.getExpertName());
                        contactBean.setImaccount(bean.getIm());
                        contactBean.setSex(bean.getExpertSex());
                        // The role is fixed to the expert role, since every contact saved here
                        // comes from an expert profile.
                        contactBean.setRole(RoleType.EXPT.getValue());
                        // The contact is saved before the isAdded check, so it is stored even when
                        // the fragment has left its activity.
                        UserUtil.getInstance().saveUser(contactBean);
                        // setData touches bound views and mContext, so it runs only while the
                        // fragment is attached.
                        if(isAdded())
                        setData(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A null message shows nothing; the next resume fetches again.
                        if (message != null) {
                            showShortToast(message);
                        }
                    }
                });
    }
}
