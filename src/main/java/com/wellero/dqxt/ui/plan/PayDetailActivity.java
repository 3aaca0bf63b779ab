/*
 * Shows the outcome of a payment from values passed in the launching intent. startAction packs
 * type, money, success and puid into extras, and init reads them back to choose the image, the
 * texts and whether the amount row shows. The confirm button then goes to the order list after a
 * success, or back to a plan detail screen after a failure, and closes this screen.
 */
package com.wellero.dqxt.ui.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.ui.mall.OrderListActivity;
import com.wellero.dqxt.untils.FormatUtils;

/**
 * Description :支付详情页
 *
 * @param type 1、微信支付 2、支付宝支付
 */

public class PayDetailActivity extends MVPBaseActivity {
    @BindView(R.id.img_pay_detail)
    ImageView imgPayDetail;
    @BindView(R.id.tv_pay_detail_success)
    TextView tvPayDetailSuccess;
    @BindView(R.id.tv_pay_detail_content)
    TextView tvPayDetailContent;
    @BindView(R.id.tv_pay_detail_type)
    TextView tvPayDetailType;
    @BindView(R.id.tv_pay_detail_money)
    TextView tvPayDetailMoney;
    @BindView(R.id.ly_pay_detail_msg)
    LinearLayout lyPayDetailMsg;
    private int type;
    private double money;
    private boolean success;
    private int puid;

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_detail;
    }

    /**
     * Short form for a successful payment; puid is set to -1, which toConfirm never reads because
     * success is true.
     */
    public static void startAction(CommonActivity activity, int type, double money) {
        startAction(activity, type, money, true, -1);
    }

    public static void startAction(CommonActivity activity, int type, double money, boolean success, int puid) {
        Intent intent = new Intent(activity, PayDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putInt("puid",puid);
        mBundle.putDouble("money", money);
        mBundle.putBoolean("success", success);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this).setTitle(R.string.key_title_paydetail);
        // The extras come from startAction; if the activity is launched with no extras,
        // getExtras() returns null and this line throws, while a single missing key reads as 0 or
        // false.
        type = getIntent().getExtras().getInt("type");
        money = getIntent().getExtras().getDouble("money");
        success = getIntent().getExtras().getBoolean("success");
        puid = getIntent().getExtras().getInt("puid");

        // Only type 1 selects txt_wx_pay; every other value, including 2 and 0, shows txt_ali_pay.
        if (type == 1) {
            tvPayDetailType.setText(R.string.txt_wx_pay);
        } else {
            tvPayDetailType.setText(R.string.txt_ali_pay);
        }
        // Example: startAction(a, 2, 9.9) gives success true, so the success image and texts show,
        // the amount row stays visible and FormatUtils.setFee formats 9.9 into it.
        if (!success) {
            imgPayDetail.setImageResource(R.mipmap.ic_unpass);
            tvPayDetailSuccess.setText(R.string.txt_pay_fail);
            tvPayDetailContent.setText(R.string.txt_sample_pay_detail_fail);
            lyPayDetailMsg.setVisibility(View.GONE);
        } else {
            imgPayDetail.setImageResource(R.mipmap.ic_success);
            tvPayDetailSuccess.setText(R.string.txt_pay_success);
            tvPayDetailContent.setText(R.string.txt_sample_pay_detail_success);
            lyPayDetailMsg.setVisibility(View.VISIBLE);
            tvPayDetailMoney.setText(FormatUtils.setFee(money));
        }

    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.btn_pay_detail_confirm)
    public void toConfirm() {
        // puid only matters on the failure branch, where it is passed with 1 to
        // UplanDetailForShopActivity.startAction.
        if (success) {
            OrderListActivity.startAction(this);
        }else {
            UplanDetailForShopActivity.startAction(this,puid,1);
        }
        // finish() runs on both branches, so this screen leaves the back stack whichever screen
        // opens next.
        finish();
    }
}
