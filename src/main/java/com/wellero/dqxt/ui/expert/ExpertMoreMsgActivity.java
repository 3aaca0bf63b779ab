/*
 * Shows an expert's details and lets the user follow or unfollow them. init reads the expert id,
 * fetches the detail once, and fills the head image, name and four text fields. It sets the follow
 * state from the same reply. Tapping the follow text sends follow or unfollow based on the stored
 * state. Only a successful reply flips that state and the label and posts an AttentionEvent with
 * the new state on EventBus.
 */
package com.wellero.dqxt.ui.expert;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.ExpertDetailsBean;
import com.wellero.dqxt.entity.event.AttentionEvent;
import com.wellero.dqxt.net.service.ExpertService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * 专家详情：资历、行业、咨询主题、服务见证，关注或取消关注（结果发 AttentionEvent）
 */
public class ExpertMoreMsgActivity extends MVPBaseActivity<BasePresenter> {

    /**
     * 0 when the "expertid" extra is missing.
     */
    private int expertid;
    /**
     * Local follow state; it is false until the detail reply arrives, so a tap before then sends
     * follow.
     */
    private boolean isAttention;
    private TextView tvAttention;
    /**
     * Created in init and reused for the detail, follow and unfollow calls.
     */
    private ExpertService expertService;

    public static void startAction(Activity activity, int id) {
        Intent intent = new Intent(activity, ExpertMoreMsgActivity.class);
        intent.putExtra("expertid", id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_expert_more_msg;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_expert_more_msg)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        expertid = getIntent().getIntExtra("expertid", 0);
        expertService = Api.getApi(ApiType.DOMAIN, ExpertService.class);
        tvAttention = (TextView) findViewById(R.id.tv_expert_attention);
        // The listener is live before the detail loads; see isAttention for what a tap does then.
        tvAttention.setOnClickListener(v -> changeAttention());
        expertService.getExpertDetail(expertid)
                .compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject body) {
                        // The reply body holds expertInfo and isAttention side by side; expertInfo
                        // is mapped with a fresh Gson.
                        show(new Gson().fromJson(body.get("expertInfo"), ExpertDetailsBean.class));
                        // isAttention must be a JSON boolean for getAsBoolean to read it into the
                        // state and label.
                        setAttention(body.get("isAttention").getAsBoolean());
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    private void show(ExpertDetailsBean bean) {
        ImageLoaderUtils.displayRound(this, (ImageView) findViewById(R.id.img_expert_head), bean.getHeadImg());
        ((TextView) findViewById(R.id.tv_expert_name)).setText(bean.getExpertName());
        ((TextView) findViewById(R.id.tv_expert_experience)).setText(bean.getExperienceText());
        ((TextView) findViewById(R.id.tv_expert_industry)).setText(bean.getIndustryText());
        ((TextView) findViewById(R.id.tv_expert_consultation)).setText(bean.getConsultationText());
        ((TextView) findViewById(R.id.tv_expert_service)).setText(bean.getServiceText());
    }

    private void setAttention(boolean attention) {
        isAttention = attention;
        // The label shows the followed text when attention is true, and the follow text otherwise.
        tvAttention.setText(attention ? R.string.expert_attentioned : R.string.expert_attention);
    }

    /**
     * 已关注的取消关注，未关注的关注
     */
    @SuppressWarnings("unchecked")
    private void changeAttention() {
        // The target state is worked out before the request and captured by the callback.
        // Currently followed (true) sends delFollow and, on success, stores false.
        boolean attention = !isAttention;
        Observable<ResponseInfo> request = attention ? expertService.follow(expertid) : expertService.delFollow(expertid);
        // io_main is used without a type argument here, which is what the unchecked suppression
        // covers.
        request.compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        // State changes only after the server confirms; on error the label keeps
                        // the old state and a toast shows.
                        setAttention(attention);
                        EventBus.getDefault().post(new AttentionEvent(attention));
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
