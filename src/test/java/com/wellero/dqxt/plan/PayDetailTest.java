/*
 * Checks the payment result screen after a plan purchase. The pay helper builds the launch intent
 * with a payment type, a fixed amount of 199.0, a success flag and plan id 32. The single test
 * runs a paid case and a failed case through the confirm button. A successful payment leads to the
 * order list and finishes the screen. A failed one reopens the plan detail for the same plan id.
 */
package com.wellero.dqxt.plan;

import android.content.Intent;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.mall.OrderListActivity;
import com.wellero.dqxt.ui.plan.PayDetailActivity;
import com.wellero.dqxt.ui.plan.UplanDetailForShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayDetailTest extends AppTestCase {

    /**
     * The type extra selects which payment method line the screen shows. The plan id 32 is what
     * the failed case later expects the plan screen to receive.
     */
    private static PayDetailActivity pay(int type, boolean success) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class);
        intent.putExtra("type", type).putExtra("money", 199.0).putExtra("success", success).putExtra("puid", 32);
        return launch(PayDetailActivity.class, intent);
    }

    @Test
    public void aPaidOrderLeadsToTheOrdersAFailedOneBackToThePlan() {
        login("zhangsan", "123456");
        PayDetailActivity paid = pay(1, true);
        String shown = text(paid.getWindow().getDecorView());
        // The trailing newline makes each check match a whole rendered line rather than the start
        // of a longer text.
        assertTrue(shown, shown.contains("支付成功\n") && shown.contains("微信支付\n"));
        click(paid, R.id.btn_pay_detail_confirm);
        nextStarted(OrderListActivity.class);
        assertTrue(paid.isFinishing());

        PayDetailActivity failed = pay(2, false);
        shown = text(failed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("支付失败\n"));
        assertTrue(!shown.contains("支付宝支付"));
        click(failed, R.id.btn_pay_detail_confirm);
        // The plan screen is launched from the forwarded intent so it runs and loads its plan; the
        // wait covers that asynchronous load.
        UplanDetailForShopActivity plan = launch(UplanDetailForShopActivity.class, nextStarted(UplanDetailForShopActivity.class));
        waitFor(() -> text(plan.getWindow().getDecorView()).contains("智能制造进阶计划"));
        // The plan id handed to the payment screen reaches the plan screen unchanged.
        assertEquals(32, plan.getIntent().getIntExtra("puid", 0));
    }
}
