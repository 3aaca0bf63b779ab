/*
 * Tests the expert profile fragment for expert 1. profile logs in, starts a host screen without
 * extras, and attaches the fragment to the content view. It then waits until the profile's data
 * has loaded. root supplies the host's decor view for text reads. One account sees the full
 * profile and starts a single chat with the expert. Another account sees a disabled chat button
 * and gets a permission dialog.
 */
package com.wellero.dqxt.plan;

import android.content.Intent;
import android.view.View;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.ui.chat.ChatActivity;
import com.wellero.dqxt.ui.doc.DocDetailActivity;
import com.wellero.dqxt.ui.plan.fragment.PlanExpertFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlanExpertTest extends AppTestCase {

    /** Nothing in the app hosts the expert profile: it is shown here in an empty screen. */
    private DocDetailActivity profile(String account, String password) {
        login(account, password);
        DocDetailActivity host = launch(DocDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DocDetailActivity.class));
        // commitNow attaches the fragment synchronously, so its views exist before the wait
        // starts. A plain commit would only be queued.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlanExpertFragment.newInstance(1)).commitNow();
        waitFor(() -> text(root(host)).contains("王建国"));
        return host;
    }

    private static View root(DocDetailActivity host) {
        return host.getWindow().getDecorView();
    }

    @Test
    public void theProfileShowsAndAnAdministratorChatsWithTheExpert() {
        DocDetailActivity host = profile("zhangsan", "123456");
        String shown = text(root(host));
        assertTrue(shown, shown.contains("江苏省  南京市\n"));
        assertTrue(shown.contains("智能制造 精益生产 \n"));
        assertTrue(shown.contains("32家企业  120名员工\n"));
        assertTrue(shown.contains("从事智能制造咨询二十年\n"));
        click(host, R.id.btn_chat);
        Intent chat = nextStarted(ChatActivity.class);
        // The chat intent addresses the expert's chat account and carries the single-chat type
        // value, which the next line checks.
        assertEquals("im_expert_1", chat.getStringExtra("userId"));
        assertEquals(ChatType.SINGLE.getValue(), chat.getIntExtra("chatType", -1));
    }

    @Test
    public void otherRolesMayNotChat() {
        DocDetailActivity host = profile("lisi", "654321");
        // The chat button renders as disabled for this account.
        assertTrue(text(root(host)).contains("暂无权限 (disabled)"));
        click(host, R.id.btn_chat);
        // For this role, tapping chat starts no conversation and shows a refusal dialog instead.
        assertTrue(dialogText().contains("您的角色无此权限"));
    }
}
