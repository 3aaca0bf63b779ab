/*
 * Drives the training screens under Robolectric against the test server's data. Each test logs in,
 * opens the two-tab training list and walks one path: sign up, decline, grade a course, write a
 * summary, or use the group chat. Each test checks the result both on screen and in the rows
 * stored in server.data. Robolectric does not start the screens that a screen asks for, so each
 * test takes the next started Intent of the expected class and launches it itself. For screens
 * started for a result, back() hands the result to the detail screen by hand.
 */
package com.wellero.dqxt.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.chat.ChatActivity;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainKnowActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainMemberDetailActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OFragment;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OGetSummaryActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OSubSummarizeActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainPreparationActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainSearchGroupMemberActivity;
import com.wellero.dqxt.ui.view.common.DqxtRatingBarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainTest extends AppTestCase {

    @Before
    public void clockAtNow() {
        // Robolectric's SystemClock runs on its own clock, so it is set to the wall-clock time
        // before each test; times the app reads through it then agree with
        // System.currentTimeMillis().
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Logs in and opens the training list as the home menu does; tab 0 is "to sign up", tab 1 "joined". */
    private TrainO2OActivity trains() {
        login("zhangsan", "123456");
        // The login result is not used; the list is launched from an explicit Intent rather than
        // by clicking through the home screen.
        TrainO2OActivity trains = launch(TrainO2OActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainO2OActivity.class));
        // Both tabs fill their lists on their own, so this waits until each shows its known
        // training; the tests read either tab straight after this.
        waitFor(() -> text(list(trains, 0)).contains("企业数字化转型公开课") && text(list(trains, 1)).contains("安全生产管理人员培训"));
        return trains;
    }

    private static TrainO2OFragment tab(TrainO2OActivity trains, int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the tab's fragment by that tag; it gives null for a page the pager has not
        // created.
        return (TrainO2OFragment) trains.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_traino2o + ":" + index);
    }

    private static View list(TrainO2OActivity trains, int index) {
        // This is the tab's list field; tests read its text, look up rows in it, and
        // signUpMovesTrainingToJoinedTab also calls setRefreshing on it.
        return tab(trains, index).mIrcvTrainO2O;
    }

    /** The user's stored answer to a training, or null. */
    private JsonObject stored(String name, int tpid) {
        // The named array must exist in server.data; Gson returns null for a missing one, and the
        // loop would then throw NullPointerException.
        for (JsonElement e : server.data.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            // Only rows with userid 1 are matched, taken as the logged-in user's; the first row
            // with the given tpid is returned.
            if (o.get("tpid").getAsInt() == tpid && o.get("userid").getAsInt() == 1) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void signUpMovesTrainingToJoinedTab() {
        TrainO2OActivity trains = trains();
        // Besides the open courses, the first tab lists a training whose sign-up has ended, and
        // that row's text reports it as disabled.
        assertTrue(text(list(trains, 0)).contains("报名结束 (disabled)"));
        tap(inRow(list(trains, 0), "【公开课】企业数字化转型公开课", R.id.tv_traino2o_comein));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the dialog that the enter button opened, the checkbox is ticked before the confirm
        // button is tapped.
        tap(dialog.findViewById(R.id.ck_traino2o_join));
        tap(dialog.findViewById(R.id.tv_traino2o_join_ok));
        waitFor(() -> !text(list(trains, 0)).contains("企业数字化转型公开课"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The stored confirmation for training 2 has confirm 3 and arranage 2; declineNeedsReason
        // checks that declining stores confirm 5 instead.
        assertEquals(3, stored("trainConfirms", 2).get("confirm").getAsInt());
        assertEquals(2, stored("trainConfirms", 2).get("arranage").getAsInt());

        // The joined tab is refreshed here, and the wait below checks that it then lists the
        // training just signed up for, with its row marked as awaiting review.
        tab(trains, 1).mIrcvTrainO2O.setRefreshing(true);
        waitFor(() -> text(list(trains, 1)).contains("企业数字化转型公开课"));
        assertTrue(text(inRow(list(trains, 1), "【公开课】企业数字化转型公开课", R.id.rl_train)).contains("待审核"));
    }

    @Test
    public void declineNeedsReason() {
        TrainO2OActivity trains = trains();
        tap(inRow(list(trains, 0), "【公开课】企业数字化转型公开课", R.id.tv_traino2o_notjoin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_traino2o_notjoin_sub));
        // An empty reason is refused with a toast, and the dialog stays open.
        assertEquals("理由不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // settle() lets pending work run, so the null check shows that no request stored anything
        // for the refused submit.
        settle();
        assertEquals(null, stored("trainConfirms", 2));

        ((TextView) dialog.findViewById(R.id.edt_traino2o_notjoin)).setText("单位有会");
        tap(dialog.findViewById(R.id.tv_traino2o_notjoin_sub));
        // Once a reason is filled in, the submit closes the dialog, and the reason is stored with
        // the confirmation.
        assertFalse(dialog.isShowing());
        waitFor(() -> !text(list(trains, 0)).contains("企业数字化转型公开课"));
        assertEquals(5, stored("trainConfirms", 2).get("confirm").getAsInt());
        assertEquals("单位有会", stored("trainConfirms", 2).get("reason").getAsString());
    }

    /** Opens the joined training's detail from the joined tab. */
    private TrainO2ODetailActivity detail() {
        TrainO2OActivity trains = trains();
        tap(inRow(list(trains, 1), "【内训课】安全生产管理人员培训", R.id.rl_train));
        // Tapping the row starts the detail screen; the wait below holds until its course list has
        // loaded.
        TrainO2ODetailActivity detail = launch(TrainO2ODetailActivity.class, nextStarted(TrainO2ODetailActivity.class));
        waitFor(() -> text(detail.listview).contains("安全生产法解读"));
        return detail;
    }

    /** Hands the result of a screen that detail started for a result back to detail, which lays its rows out again. */
    private static void back(TrainO2ODetailActivity detail, Activity child, Intent started) {
        // The child must have finished. Its result code and Intent are then delivered to detail as
        // onActivityResult would receive them, and frame() lets detail lay out its rows again.
        assertTrue(child.isFinishing());
        shadowOf(detail).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        frame();
    }

    @Test
    public void scoreIsStoredAndReadBack() {
        TrainO2ODetailActivity detail = detail();
        click(detail, R.id.ly_traino2odetail_trainknow);
        TrainKnowActivity know = launch(TrainKnowActivity.class, nextStarted(TrainKnowActivity.class));
        // The notice screen opened from the detail screen shows what to bring.
        assertTrue(text(know.findViewById(android.R.id.content)).contains("身份证、笔记本"));

        tap(inRow(detail.listview, "安全生产法解读", R.id.tv_traino2odetail_state));
        // The Intent is kept because back() needs it to match the result to this request.
        Intent started = nextStarted(TrainO2ODetailSubGradeActivity.class);
        TrainO2ODetailSubGradeActivity grade = launch(TrainO2ODetailSubGradeActivity.class, started);
        for (int id : new int[]{R.id.drbv_traino2odetailsubgrade_01, R.id.drbv_traino2odetailsubgrade_02,
                R.id.drbv_traino2odetailsubgrade_03, R.id.drbv_traino2odetailsubgrade_04}) {
            // Child index 3 of each of the four rating bars is tapped.
            tap(((DqxtRatingBarView) grade.findViewById(id)).getChildAt(3));
        }
        type(grade, R.id.edt_traino2osubgrade_desc, "讲得清楚");
        click(grade, R.id.tv_traino2odetailsubgrade_sub);
        // The grading screen finishes once the score is stored; the wait holds until then.
        waitFor(grade::isFinishing);
        // The new score is expected to be the first entry of trainScores, stored for course 101.
        JsonObject score = server.data.getAsJsonArray("trainScores").get(0).getAsJsonObject();
        assertEquals(101, score.get("ttid").getAsInt());
        // The stored multiple, 8, is the same number that the first rating bar shows when this
        // score is reopened below.
        assertEquals(8, score.get("multiple").getAsInt());
        back(detail, grade, started);
        // After the result comes back, the course's state cell reads as graded.
        assertTrue(text(inRow(detail.listview, "安全生产法解读", R.id.tv_traino2odetail_state)).contains("已评分"));

        tap(inRow(detail.listview, "安全生产法解读", R.id.tv_traino2odetail_state));
        TrainO2ODetailSubGradeActivity again = launch(TrainO2ODetailSubGradeActivity.class, nextStarted(TrainO2ODetailSubGradeActivity.class));
        waitFor(() -> text(again.edtDesc).equals("讲得清楚\n"));
        assertEquals(8, again.drbv1.getnum());
        // Reopening a graded course shows the stored description and rating, with the submit
        // button hidden.
        assertEquals(View.GONE, again.findViewById(R.id.tv_traino2odetailsubgrade_sub).getVisibility());
    }

    /** The row as the list draws it (the last rows may be below the screen). */
    private static View row(ListView listview, int position) {
        // Passing null as convertView makes the adapter build the row fresh, so a row below the
        // visible area can still be read.
        return listview.getAdapter().getView(position, null, listview);
    }

    @Test
    public void summaryIsStoredAndReadBack() {
        TrainO2ODetailActivity detail = detail();
        click(detail, R.id.ly_traino2odetail_preparation);
        TrainPreparationActivity preparation = launch(TrainPreparationActivity.class, nextStarted(TrainPreparationActivity.class));
        View files = preparation.findViewById(R.id.lv_trainpreparation);
        waitFor(() -> text(files).contains("智能工厂建设指南") && text(files).contains("工业互联网平台介绍"));
        tap(files, "工业互联网平台介绍");
        assertEquals(103, nextStarted(CourseNewActivity.class).getIntExtra("dscid", 0));

        ListView listview = detail.listview;
        // The last row is the summary entry; before a summary exists it offers to write one.
        int last = listview.getAdapter().getCount() - 1;
        assertTrue(text(row(listview, last)).contains("写总结"));
        // The row's view is null here because only the item position and id reach the click
        // listener.
        listview.performItemClick(null, last, last);
        Intent started = nextStarted(TrainO2OSubSummarizeActivity.class);
        TrainO2OSubSummarizeActivity write = launch(TrainO2OSubSummarizeActivity.class, started);
        type(write, R.id.edt_traino2osubsummarize_content, "学到了应急预案的编制方法");
        ((Toolbar) write.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_submit, 0);
        waitFor(write::isFinishing);
        // The summary is stored under training 1.
        assertEquals("学到了应急预案的编制方法", stored("trainSummaries", 1).get("content").getAsString());
        back(detail, write, started);

        // Once a summary exists, the same last row shows it as done, and clicking it opens the
        // read-only summary screen instead of the editor.
        assertTrue(text(row(listview, last)).contains("已总结"));
        listview.performItemClick(null, last, last);
        TrainO2OGetSummaryActivity read = launch(TrainO2OGetSummaryActivity.class, nextStarted(TrainO2OGetSummaryActivity.class));
        waitFor(() -> text(read.tvContent).contains("学到了应急预案的编制方法"));
        // The summary screen shows a non-empty time next to the content.
        assertTrue(text(read.tvTime).length() > 0);
    }

    /** Enters a joined training's group chat from the training list. */
    private ChatActivity group() {
        TrainO2OActivity trains = trains();
        ((ViewPager) trains.findViewById(R.id.viewpager_traino2o)).setCurrentItem(1);
        tap(inRow(list(trains, 1), "【内训课】安全生产管理人员培训", R.id.tv_traino2o_comein));
        return launch(ChatActivity.class, nextStarted(ChatActivity.class));
    }

    @Test
    public void chatMessageShowsInConversation() throws Exception {
        ChatActivity chat = group();
        // The chat screen's title is the training's name.
        assertEquals("安全生产管理人员培训", ((TextView) chat.findViewById(R.id.tv_traindebategroup_title)).getText().toString());
        View screen = send(chat, "下午几点开始？");
        assertTrue(text(screen).contains("下午几点开始？"));
        // The sent message is the last one in conversation train_group_1, sent as im_zhangsan,
        // with the training id 1 attached as its int attribute "tpid".
        EMMessage sent = EMChatManager.getInstance().getConversation("train_group_1").getLastMessage();
        assertEquals("im_zhangsan", sent.getFrom());
        assertEquals(1, sent.getIntAttribute("tpid"));
    }

    @Test
    public void memberSearchFilters() {
        ChatActivity group = group();
        click(group, R.id.ly_trainodebategroup_grouplist);
        TrainGroupMemberActivity members = launch(TrainGroupMemberActivity.class, nextStarted(TrainGroupMemberActivity.class));
        waitFor(() -> text(members.listview).contains("张三"));
        assertTrue(text(members.listview).contains("赵敏"));
        // The toolbar title counts all 4 members of the group.
        assertEquals("全部成员（4）", ((Toolbar) members.findViewById(R.id.toolbar)).getTitle());

        click(members, R.id.ly_traingroupmember_search);
        TrainSearchGroupMemberActivity search = launch(TrainSearchGroupMemberActivity.class, nextStarted(TrainSearchGroupMemberActivity.class));
        click(search, R.id.ly_search);
        // A search with an empty keyword is refused with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edt_trainsearchgroupmember_input, "赵");
        click(search, R.id.ly_search);
        waitFor(() -> text(search.listview).contains("赵敏"));
        assertFalse(text(search.listview).contains("张三"));
        // Searching for one character leaves only the one matching member.
        assertEquals(1, search.listdata.size());
        // back on the member list, each member is listed once
        comeBack(members);
        // settle() lets pending work finish, so the count reflects the member list as it ends up
        // after returning.
        settle();
        assertEquals(4, members.listdata.size());
    }

    @Test
    public void avatarOpensContactCard() {
        ChatActivity group = group();
        // the row's head shows the sender's name and the time
        tap(find(send(group, "大家好"), shown -> shown.startsWith("张三  ")));
        // Tapping the line with the sender's name and time starts the contact card, and its Intent
        // carries the member's name, unit and phone.
        Intent card = nextStarted(TrainMemberDetailActivity.class);
        assertEquals("张三", card.getStringExtra("name"));
        assertEquals("市工信局", card.getStringExtra("unit"));
        assertEquals("13800000001", card.getStringExtra("phone"));
    }
}
