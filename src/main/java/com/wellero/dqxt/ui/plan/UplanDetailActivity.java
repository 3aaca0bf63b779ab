/*
 * Shows one recommended plan by fetching the whole recommendation list and picking the entries
 * whose puid equals the one passed in the Intent. startAction packs puid, type, reId and isjoin
 * into the Intent, and init reads only puid and isjoin. The join label comes straight from the
 * isjoin extra, while title, introduction and image come from the matched entry.
 */
package com.wellero.dqxt.ui.plan;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.RecommendBean;
import com.wellero.dqxt.entity.bean.RecommendBeanList;
import com.wellero.dqxt.net.service.BannerService;

/**
 * U计划详情：首页推荐的计划，按 puid 从推荐列表取出标题、简介和图片
 */
public class UplanDetailActivity extends MVPBaseActivity {

    private int puid;

    public static void startAction(CommonActivity activity, int puid, int type, int reId, boolean isjoin) {
        Intent intent = new Intent(activity, UplanDetailActivity.class);
        intent.putExtra("puid", puid);
        intent.putExtra("type", type);
        intent.putExtra("reId", reId);
        intent.putExtra("isjoin", isjoin);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_uplan_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_uplan_detail)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        // A missing extra gives -1, which then matches an entry only if the list holds puid -1.
        puid = getIntent().getIntExtra("puid", -1);
        ((TextView) findViewById(R.id.tv_join)).setText(getIntent().getBooleanExtra("isjoin", false)
                ? R.string.txt_uplan_joined : R.string.txt_uplan_unjoin);
        Api.getApi(ApiType.DOMAIN, BannerService.class).getRecommend()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<RecommendBeanList>() {
                    @Override
                    protected void _onNext(RecommendBeanList body) {
                        // Every match is shown in turn, so with duplicate puids the last one stays
                        // on screen. With no match, the page keeps its layout defaults.
                        for (RecommendBean bean : body.getList()) {
                            if (bean.getPuid() == puid) {
                                show(bean);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown, and the page keeps its layout
                        // defaults.
                        showShortToast(message);
                    }
                });
    }

    /**
     * Looks the views up on each call instead of keeping them in fields.
     */
    private void show(RecommendBean bean) {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getIntrol());
        ImageLoaderUtils.display(this, (ImageView) findViewById(R.id.iv_uplan), bean.getImgurl());
    }
}
