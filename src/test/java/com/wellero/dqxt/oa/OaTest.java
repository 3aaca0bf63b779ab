/*
 * Drives the office screens under Robolectric in a configuration at least 1400dp tall. Each test
 * logs in, reaches a screen by clicking views, launches the activity whose intent the click
 * started, and asserts on rendered text once a waitFor condition holds. tab stores the main
 * activity in host, which the chat test reads back to return to the message tab. search chains the
 * message tab's search box into the search screen and taps a result, leaving the screen that
 * result starts for the caller to launch.
 */
package com.wellero.dqxt.oa;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.chat.ChatActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.news.AllNewsActivity;
import com.wellero.dqxt.ui.message.ContactDetailActivity;
import com.wellero.dqxt.ui.message.SearchContactActivity;
import com.wellero.dqxt.ui.oa.module.calendar.notification.NotificationActivity;
import com.wellero.dqxt.ui.oa.module.contract.ContractActivity;
import com.wellero.dqxt.ui.oa.module.pan.SecretaryActivityT;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OA: the work tab and cloud disk, the contact tree and search, chat with a person and the conversation list, notices.
 */
@Config(qualifiers = "h1400dp")
public class OaTest extends AppTestCase {

    /**
     * JUnit runs this before each test, so the conversation list checked in the chat test holds
     * only the conversations that test creates.
     */
    @Before
    public void noConversations() {
        // the chat stand-in keeps its conversations in memory for the whole run
        EMChatManager.getInstance().getAllConversations().clear();
    }

    /**
     * Set by each call to tab and read by the chat test when it comes back to the main screen;
     * null until tab has run.
     */
    private MainActivity host;

    /** Logs in and opens a tab of the main screen; returns the tab's view. */
    private View tab(int button) {
        host = login("zhangsan", "123456");
        click(host, button);
        // Several tab fragments can be attached at once; the one reporting isVisible is taken as
        // the selected tab, and the first such fragment in the manager's list wins.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        // Reached when no attached fragment is visible, for example when the click did not switch
        // tabs.
        throw new AssertionError("no tab shown");
    }

    /** From the message tab's search: types the text and opens the result that shows it. */
    private static void search(View messageTab, String text, String result) {
        messageTab.findViewById(R.id.tv_search).performClick();
        // launch is given the exact intent the click started, so the search screen receives
        // whatever extras the tab put on it.
        SearchContactActivity search = launch(SearchContactActivity.class, nextStarted(SearchContactActivity.class));
        type(search, R.id.et_search, text);
        click(search, R.id.tv_search_btn);
        // The screen the tapped result starts is not launched here; callers pick it up with
        // nextStarted.
        tap(search.findViewById(R.id.rv_contact), result);
    }

    @Test
    public void theWorkTabOpensNewsAndTheCloudDiskThatListsEachType() {
        View work = tab(R.id.rb_main_work);
        work.findViewById(R.id.ll_news).performClick();
        // The news screen is only checked as started. Idling the main looper runs pending
        // main-thread tasks before the next click.
        nextStarted(AllNewsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        work.findViewById(R.id.ll_pan).performClick();
        SecretaryActivityT pan = launch(SecretaryActivityT.class, nextStarted(SecretaryActivityT.class));
        View list = pan.findViewById(R.id.recy_secretary);
        // type 1 has six files in two pages
        waitFor(() -> text(list).contains("智能工厂建设指南") && text(list).contains("标准规范汇编"));
        // A title of the other type must be absent before switching, so the later check proves the
        // switch replaced the rows.
        assertFalse(text(list).contains("企业数字化转型方案"));
        click(pan, R.id.tv_switch);
        // After the switch the wait needs the new type's titles and the assert below needs the old
        // title gone.
        waitFor(() -> text(list).contains("企业数字化转型方案") && text(list).contains("精益生产课程"));
        assertFalse(text(list).contains("智能工厂建设指南"));
        // The switch button's label changes to name the type now shown; trim drops the trailing
        // newline that text adds.
        assertEquals("企业专享", text(pan.findViewById(R.id.tv_switch)).trim());
    }

    @Test
    public void theTreeOpensAUnitGoesUpAndOpensAPerson() {
        // Searching by a unit's name and tapping it opens the contact tree at that unit rather
        // than a person's detail.
        search(tab(R.id.rb_main_message), "信息", "信息中心");
        ContractActivity tree = launch(ContractActivity.class, nextStarted(ContractActivity.class));
        View list = tree.findViewById(R.id.recyclerview);
        waitFor(() -> text(list).contains("张三") && text(list).contains("王小五"));
        // A person from another unit must not be listed, so only the unit's own people are shown.
        assertFalse(text(list).contains("李四"));
        // The breadcrumb joins the root label, the company and the unit with '>' separators.
        assertEquals("联系人>市工信局>信息中心", text(tree.findViewById(R.id.tv_top_tip)).trim());
        // back goes up to the company: its units and the people right below it
        tree.onBackPressed();
        waitFor(() -> text(list).contains("办公室") && text(list).contains("赵局长"));
        // A back press while below the company moves up one level instead of closing the screen.
        assertFalse(tree.isFinishing());
        assertEquals("联系人>市工信局", text(tree.findViewById(R.id.tv_top_tip)).trim());
        // Opening another unit from the company level replaces the list with that unit's people.
        tap(list, "办公室");
        waitFor(() -> text(list).contains("李四"));
        tap(list, "李四");
        ContactDetailActivity detail = launch(ContactDetailActivity.class, nextStarted(ContactDetailActivity.class));
        // The detail text puts the name and the sex on consecutive lines.
        assertTrue(text(detail.getWindow().getDecorView()).contains("李四\n女"));
    }

    @Test
    public void theTreeShowsAFailedLoadAndRetriesOnTap() {
        login("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class);
        intent.putExtra("company", "市工信局");
        // The company extra and an empty dir list open the tree at the company level, the same
        // level reached by going up above.
        intent.putParcelableArrayListExtra("dir", new java.util.ArrayList<>());
        // Dropping the server's sessions after login makes the first load fail, which the wait on
        // the failure text checks.
        server.sessions.clear();
        ContractActivity tree = launch(ContractActivity.class, intent);
        waitFor(() -> text(tree.multiStateView).contains("加载失败"));
        // Logging in again gives the server a session, so the retry can succeed.
        login("zhangsan", "123456");
        // The view at index 1 of the multi-state view is clicked as the retry; the next wait needs
        // data from a successful load.
        tree.multiStateView.getView(1).performClick();
        waitFor(() -> text(tree.multiStateView).contains("赵局长"));
    }

    @Test
    public void aMessageToAPersonShowsInTheChatAndFirstInTheConversations() {
        View messages = tab(R.id.rb_main_message);
        // Each row holds the search text, the result to open and the message to send. The second
        // row is sent last, so it must head the conversation list.
        String[][] sends = {{"王", "王小五", "收到"}, {"李", "李四", "明天开会"}};
        for (String[] send : sends) {
            search(messages, send[0], send[1]);
            ContactDetailActivity detail = launch(ContactDetailActivity.class, nextStarted(ContactDetailActivity.class));
            // The detail's send button starts the one-to-one chat screen.
            click(detail, R.id.btn_send);
            ChatActivity chat = launch(ChatActivity.class, nextStarted(ChatActivity.class));
            // a person's chat is titled with the name and has no member list
            assertEquals(send[1], ((TextView) chat.findViewById(R.id.tv_traindebategroup_title)).getText().toString());
            assertEquals(View.GONE, chat.findViewById(R.id.ly_trainodebategroup_grouplist).getVisibility());
            View screen = send(chat, send[2]);
            waitFor(() -> text(screen).contains(send[2]));
            // The short pause gives the two sends distinct times, so newest-first ordering has a
            // single answer.
            SystemClock.sleep(5);
        }
        // back on the message tab: the newest conversation first, named after the contact
        comeBack(host);
        View list = messages.findViewById(R.id.rv_conversation);
        // startsWith pins the top row: contact name, then the last message, each on its own line.
        waitFor(() -> text(list).startsWith("李四\n明天开会\n"));
        assertTrue(text(list).contains("王小五\n收到\n"));
        tap(list, "李四");
        // Tapping a conversation starts the chat with the contact's chat id in the userId extra.
        assertEquals("im_lisi", nextStarted(ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void noticesListOneTypeNewestFirstAndClearTheUnreadCount() {
        MainActivity main = login("zhangsan", "123456");
        // Called before the notice screen opens, so the later check on the stored unread count
        // shows that opening the company notices sets it to 0.
        com.wellero.dqxt.helper.chat.MessageCompanyUtil.getInstance().updateMsg("元旦放假安排");
        // Type 2 gives the company notices, as the toolbar title asserted below shows; type 1 is
        // opened further down.
        NotificationActivity.start(main, 2);
        NotificationActivity company = launch(NotificationActivity.class, nextStarted(NotificationActivity.class));
        View root = company.getWindow().getDecorView();
        assertEquals("企业通知", ((Toolbar) company.findViewById(R.id.toolbar)).getTitle());
        waitFor(() -> text(root).contains("元旦放假安排"));
        // Comparing text positions checks that the newer notice is drawn above the older one.
        assertTrue(text(root).indexOf("元旦放假安排") < text(root).indexOf("年终总结会"));
        assertFalse(text(root).contains("专项资金"));
        // The default of -1 tells a missing key apart from a stored 0.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("message_company", 0).getInt("unread", -1));

        NotificationActivity.start(main, 1);
        NotificationActivity government = launch(NotificationActivity.class, nextStarted(NotificationActivity.class));
        View list = government.getWindow().getDecorView();
        waitFor(() -> text(list).contains("工业互联网专项资金申报") && text(list).contains("中小企业数字化转型政策解读"));
        // Type 1 must not show the company notice, so each type lists only its own notices.
        assertFalse(text(list).contains("元旦放假安排"));
    }
}
