/*
 * Launches this UplanDetailActivity subclass, handing the plan's "puid" and "type" to it as intent
 * extras under exactly those keys.
 */
package com.wellero.dqxt.ui.plan;

import android.content.Intent;

import com.alnora.common.base.CommonActivity;

/**
 * 购买U计划时的计划详情（还未加入）：支付失败后回到这里
 */
public class UplanDetailForShopActivity extends UplanDetailActivity {

    public static void startAction(CommonActivity activity, int puid, int type) {
        Intent intent = new Intent(activity, UplanDetailForShopActivity.class);
        intent.putExtra("puid", puid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
