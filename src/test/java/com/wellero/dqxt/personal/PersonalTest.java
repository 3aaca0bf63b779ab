/*
 * Exercises the personal tab and the screens it opens, checking both what is drawn and how the
 * in-memory server data changes. personal logs in and selects the tab, and open clicks an entry
 * and launches the screen it started, so most tests begin with these two calls. user, userinfo and
 * followed read records from server.data, treating userid 1 as the logged-in account, while mark
 * appends records for that user before the screens load. The messages test hosts its fragment in a
 * plain FragmentActivity and counts rows through the list's wrapped adapter.
 */
package com.wellero.dqxt.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alnora.common.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellero.video.CoursewareDetailActivity;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.controller.message.MessageFragment;
import com.wellero.dqxt.ui.controller.myself.CoursewareCollectActivity;
import com.wellero.dqxt.ui.controller.myself.CoursewareRecordActivity;
import com.wellero.dqxt.ui.controller.myself.AmendEmailActivity;
import com.wellero.dqxt.ui.controller.myself.AmendInfoActivity;
import com.wellero.dqxt.ui.controller.myself.AmendPasswordActivity;
import com.wellero.dqxt.ui.controller.myself.SettingActivtiy;
import com.wellero.dqxt.ui.cw.CacheManagerActivity;
import com.wellero.dqxt.ui.demand.MyDemandListActivty;
import com.wellero.dqxt.ui.expert.ExpertMoreMsgActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.mall.OrderListActivity;
import com.wellero.dqxt.ui.oa.module.calendar.notification.NotificationActivity;
import com.wellero.dqxt.ui.personal.MyAttentionExpertActivity;
import com.wellero.dqxt.ui.plan.PlanActivity;
import com.wellero.dqxt.ui.plan.UplanDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestCase {

    /** Logs in and opens the personal tab. */
    private MainActivity personal() {
        MainActivity main = login("zhangsan", "123456");
        // The tab is selected but its data may still be loading; callers wait for the text they
        // need.
        click(main, R.id.rb_main_personal);
        return main;
    }

    /** Taps an entry of the personal tab and opens the screen it starts. */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> type) {
        click(main, entry);
        // The entry's click must start an activity of the given type; nextStarted takes that
        // intent and launch builds the screen from it.
        return launch(type, nextStarted(type));
    }

    private static String shown(Activity activity) {
        // android.R.id.content is the activity's content frame, so toolbar and decor text outside
        // it are left out.
        return text(activity.findViewById(android.R.id.content));
    }

    /**
     * A linear scan of the users array in server.data. Each element holds a user object with a
     * userid, and the whole element is returned, which also carries the password and info. Returns
     * null when no userid matches, so the chained calls in userinfo would then throw.
     */
    private JsonObject user(int userid) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().getAsJsonObject("user").get("userid").getAsInt() == userid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String userinfo(String field) {
        // Reads a field from the nested info.userinfo object of userid 1, the account every test
        // logs in with.
        return user(1).getAsJsonObject("info").getAsJsonObject("userinfo").get(field).getAsString();
    }

    @Test
    public void profileShowsTheServersData() {
        MainActivity main = personal();
        // The study-time field is waited on as the sign that the profile load has finished before
        // the whole content is read.
        waitFor(() -> text(main.findViewById(R.id.tv_study_time_get)).equals("36\n"));
        String shown = text(main.findViewById(R.id.fl_main_content));
        // The shown text is passed as the assertion message, so a failure prints what was drawn.
        assertTrue(shown, shown.contains("张三\n信息中心"));
        assertTrue(shown, shown.contains("学分\n12"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = personal();
        MyDemandListActivty demands = open(main, R.id.ll_myself_my_demand, MyDemandListActivty.class);
        waitFor(() -> shown(demands).contains("车间设备联网方案"));
        // This button switches the demand list to a second category; the wait needs the new entry
        // and the old one gone.
        click(demands, R.id.ly_expert);
        waitFor(() -> shown(demands).contains("MES 选型咨询") && !shown(demands).contains("车间设备联网方案"));

        OrderListActivity orders = open(main, R.id.ll_myself_order, OrderListActivity.class);
        // One string pins the order of the two orders, each with title, price, status and time on
        // separate lines.
        waitFor(() -> shown(orders).contains("智能制造进阶计划\n¥299.00\n待支付\n2026-12-10 15:20\n数字化转型入门计划\n¥199.00\n已支付"));

        PlanActivity plans = open(main, R.id.ly_personal_plan, PlanActivity.class);
        waitFor(() -> shown(plans).contains("数字化转型入门计划"));
        // Only one of the two plans is listed on this screen.
        assertFalse(shown(plans).contains("智能制造进阶计划"));
        tap(plans.findViewById(R.id.rv_plan), "数字化转型入门计划");
        // Tapping a plan row starts its detail with the plan's id in the puid extra.
        assertEquals(31, nextStarted(UplanDetailActivity.class).getIntExtra("puid", 0));

        SettingActivtiy settings = open(main, R.id.ly_personal_setting, SettingActivtiy.class);
        // The settings screen shows the account's email and phone from the server data.
        assertTrue(shown(settings).contains("zhangsan@example.com\n手机\n13800000001"));

        click(main, R.id.ll_myself_notification);
        // The notices entry starts the notice screen with type 2 straight from the personal tab;
        // the screen is not launched.
        assertEquals(2, nextStarted(NotificationActivity.class).getIntExtra("type", 0));
    }

    /**
     * Appends a record for userid 1 to the named array of server.data. The array must already
     * exist: getAsJsonArray returns null for a missing member and add would then throw.
     */
    private void mark(String name, int cwid, int csindex) {
        JsonObject mark = new JsonObject();
        mark.addProperty("userid", 1);
        mark.addProperty("cwid", cwid);
        mark.addProperty("csindex", csindex);
        server.data.getAsJsonArray(name).add(mark);
    }

    @Test
    public void studiedAndCollectedCoursewares() {
        // Gson's add replaces any existing cwProgress array, so only the two marks below are
        // present; cwCollects is appended to as it stands.
        server.data.add("cwProgress", new com.google.gson.JsonArray());
        mark("cwProgress", 3, 0);
        // cwid 1 is marked after cwid 3, so it is the last studied and the wait below expects it
        // in the first row.
        mark("cwProgress", 1, 0);
        mark("cwCollects", 2, 0);
        mark("cwCollects", 1, 0);
        MainActivity main = personal();
        CoursewareRecordActivity record = open(main, R.id.ll_myself_record, CoursewareRecordActivity.class);
        // the last studied first; a courseware seen to the end is learnt again
        waitFor(() -> shown(record).contains("安全生产法解读\n继续学习\n有效沟通\n重新学习"));
        tap(record.findViewById(R.id.listview_cwrecord), "有效沟通");
        // The second row, cwid 3, opens the courseware detail with that id.
        assertEquals(3, nextStarted(CoursewareDetailActivity.class).getIntExtra("cwid", 0));

        // a long press removes a collected courseware after asking
        CoursewareCollectActivity collect = open(main, R.id.ll_myself_collection, CoursewareCollectActivity.class);
        waitFor(() -> shown(collect).contains("安全生产法解读") && shown(collect).contains("消防安全知识"));
        // The collect list is a wrapper whose child 0 is the real ListView, so the listener is
        // fetched from that child.
        ListView collects = (ListView) ((ViewGroup) collect.findViewById(R.id.listview_cwcollect)).getChildAt(0);
        View row = find(collects, "安全生产法解读");
        // The long-click listener is called directly with the row's adapter position, reaching the
        // same confirm dialog a long press opens.
        collects.getOnItemLongClickListener().onItemLongClick(collects, row, collects.getPositionForView(row), 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelcwcollect_sure));
        waitFor(() -> !shown(collect).contains("安全生产法解读"));
        // One record is left, and the check below shows it is cwid 2, so the removal deleted only
        // the cwid 1 record on the server.
        assertEquals(1, server.data.getAsJsonArray("cwCollects").size());
        assertEquals(2, server.data.getAsJsonArray("cwCollects").get(0).getAsJsonObject().get("cwid").getAsInt());
        // pulling down before the next removal is answered
        row = find(collects, "消防安全知识");
        collects.getOnItemLongClickListener().onItemLongClick(collects, row, collects.getPositionForView(row), 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelcwcollect_sure));
        // onRefresh is called while the second delete may still be pending; the test only needs
        // the server to end with no collects.
        collect.onRefresh();
        waitFor(() -> server.data.getAsJsonArray("cwCollects").size() == 0);
        // Lets work still in flight finish before the test ends.
        settle();
    }

    @Test
    public void theProfileScreenStoresTheSexAndTheHead() {
        AmendInfoActivity info = open(personal(), R.id.img_personal_setting, AmendInfoActivity.class);
        assertTrue(shown(info), shown(info).contains("张三") && shown(info).contains("市工信局"));
        click(info, R.id.ly_amendinfo_sex);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_amendsex2));
        // The second sex option is picked, then confirmed with the dialog's ok view.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_amendsex_ok));
        waitFor(() -> text(info.findViewById(R.id.tv_amendinfo_sex)).equals("女\n"));
        // The server record changed too, not only the label.
        assertEquals("女", userinfo("sex"));

        // a picture from the album is cropped, then uploaded
        click(info, R.id.ly_amendinfo_headerimg);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_amendheaderimg_album));
        // Choosing the album starts an ACTION_GET_CONTENT picker; its result carries a content uri
        // and is fed back to the activity.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // The picked image leads to a crop request; its result carries a 64 by 64 bitmap in the
        // data extra as the cropped picture.
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, cropped);
        // Only the path prefix for user 1 is checked; the rest of the uploaded file name is not.
        waitFor(() -> userinfo("fname").startsWith("/upload/head/1_"));
    }

    @Test
    public void downloadedFilesCanBeDeleted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, "安全手册.pdf");
        // A 2048-byte file in the Download folder is shown as 2.0KB, since 2048 / 1024 = 2.0.
        Files.write(file.toPath(), new byte[2048]);
        CacheManagerActivity cache = open(personal(), R.id.ly_personal_down_manager, CacheManagerActivity.class);
        assertTrue(shown(cache).contains("安全手册.pdf\n2.0KB"));
        // inRow finds the delete view inside the row that shows the file's name.
        tap(inRow(cache.findViewById(R.id.rv_cache), "安全手册.pdf", R.id.tv_cache_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("确定要删除安全手册.pdf吗？"));
        tap(dialog.findViewById(R.id.tv_tip_sure));
        // The file is gone as soon as the dialog is confirmed, while the list row disappears only
        // after the next frame.
        assertFalse(file.exists());
        frame();
        assertFalse(shown(cache).contains("安全手册.pdf"));
    }

    @Test
    public void followAndUnfollowAnExpert() {
        MyAttentionExpertActivity attention = open(personal(), R.id.ly_personal_attention, MyAttentionExpertActivity.class);
        View list = attention.findViewById(R.id.recyclerview);
        waitFor(() -> text(list).contains("王建国") && text(list).contains("刘芳"));

        // unfollowing asks first; following again does not
        tap(inRow(list, "王建国", R.id.tv_expert_attention));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("确定要取消关注王建国吗？"));
        tap(dialog.findViewById(R.id.tv_tip_sure));
        // After unfollowing, the row's button reads the follow label and the server has no follow
        // record for expert 1.
        waitFor(() -> text(inRow(list, "王建国", R.id.tv_expert_attention)).equals("关注\n"));
        assertFalse(followed(1));
        // Tapping again follows without a dialog; the button label and the server record both come
        // back.
        tap(inRow(list, "王建国", R.id.tv_expert_attention));
        waitFor(() -> text(inRow(list, "王建国", R.id.tv_expert_attention)).equals("已关注\n"));
        assertTrue(followed(1));

        // a change on the expert's page comes back to the row that opened it
        tap(list, "刘芳");
        // The expert page loads its own data; the wait needs both the follow state and the
        // expert's title.
        ExpertMoreMsgActivity expert = launch(ExpertMoreMsgActivity.class, nextStarted(ExpertMoreMsgActivity.class));
        waitFor(() -> shown(expert).contains("刘芳\n已关注") && shown(expert).contains("企业信息化规划师"));
        click(expert, R.id.tv_expert_attention);
        waitFor(() -> text(expert.findViewById(R.id.tv_expert_attention)).equals("关注\n"));
        assertFalse(followed(2));
        // A frame lets the list row take the change made on the expert's page.
        frame();
        assertEquals("关注\n", text(inRow(list, "刘芳", R.id.tv_expert_attention)));
    }

    /**
     * True when expertFollows has a record with userid 1 and the given expertid; false otherwise,
     * including for an empty array.
     */
    private boolean followed(int expertid) {
        for (JsonElement e : server.data.getAsJsonArray("expertFollows")) {
            if (e.getAsJsonObject().get("userid").getAsInt() == 1 && e.getAsJsonObject().get("expertid").getAsInt() == expertid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEditedEmailIsStored() {
        SettingActivtiy settings = open(personal(), R.id.ly_personal_setting, SettingActivtiy.class);
        click(settings, R.id.ly_setting_email);
        // The started intent is kept so a result can be delivered against it at the end.
        Intent started = nextStarted(AmendEmailActivity.class);
        AmendEmailActivity email = launch(AmendEmailActivity.class, started);
        type(email, R.id.edt_amendemail_email, "zs@example");
        click(email, R.id.tv_amendemail_save);
        // An address with no dot in its domain is refused with a toast.
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        type(email, R.id.edt_amendemail_email, "zs@example.org");
        click(email, R.id.tv_amendemail_save);
        waitFor(() -> "邮箱修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("zs@example.org", userinfo("email"));
        // The result comes back cancelled with no data, yet the settings label already shows the
        // new address, so its update does not wait for RESULT_OK.
        shadowOf(settings).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals("zs@example.org\n", text(settings.findViewById(R.id.tv_setting_email)));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneFails() {
        MainActivity main = personal();
        SettingActivtiy settings = open(main, R.id.ly_personal_setting, SettingActivtiy.class);
        click(settings, R.id.ly_setting_updatapassword);
        AmendPasswordActivity amend = launch(AmendPasswordActivity.class, nextStarted(AmendPasswordActivity.class));
        type(amend, R.id.edt_amendpassword_oldpassword, "111111");
        type(amend, R.id.edt_amendpassword_newpassword, "abc123");
        type(amend, R.id.edt_amendpassword_newpasswordsure, "abc123");
        click(amend, R.id.tv_amendpassword_save);
        waitFor(() -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong old password leaves the stored password unchanged.
        assertEquals("123456", user(1).get("password").getAsString());

        type(amend, R.id.edt_amendpassword_oldpassword, "123456");
        click(amend, R.id.tv_amendpassword_save);
        Intent started = nextStarted(LoginActivity.class);
        // A successful change starts the login screen and finishes the password, settings and main
        // screens together.
        assertTrue(amend.isFinishing() && settings.isFinishing() && main.isFinishing());

        LoginActivity login = launch(LoginActivity.class, started);
        type(login, R.id.edt_account, "zhangsan");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        // The old password is now rejected with an error dialog, and the login helper below
        // succeeds with the new one.
        waitFor(() -> dialogText().contains("用户名或密码错误"));
        login("zhangsan", "abc123");
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        MainActivity main = personal();
        SettingActivtiy settings = open(main, R.id.ly_personal_setting, SettingActivtiy.class);
        click(settings, R.id.tv_setting_loginout);
        // The confirm dialog is an AlertDialog; its positive button carries out the log out.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        nextStarted(LoginActivity.class);
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The stored account preference is removed, so a null default comes back.
        assertNull(PrefUtils.getString(RuntimeEnvironment.getApplication(), "account", null));
    }

    /** Rows in the old messages list. */
    private static int rows(View list) {
        // The adapter set on the ListView wraps the real one to add header or footer views;
        // counting the wrapped adapter leaves those views out.
        return ((HeaderViewListAdapter) ((ListView) ((ViewGroup) list).getChildAt(0)).getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void messagesPage() {
        login("zhangsan", "123456");
        // Adds 21 messages for userid 1; with the messages already in the server data for this
        // user, 23 rows are expected in all.
        for (int i = 1; i <= 21; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("userid", 1);
            // The day is 10 + i % 20: i = 1 gives 11, i = 19 gives 29, i = 20 gives 10 and i = 21
            // gives 11 again.
            message.addProperty("sendtime", "2026-11-" + (10 + i % 20));
            message.addProperty("msgtitle", "通知" + i);
            message.addProperty("desc", "内容" + i);
            server.data.getAsJsonArray("messages").add(message);
        }
        // 23 rows: lisi's message is not listed; nothing in the app hosts the old messages tab: a plain activity hosts it, and reload() is the host's call
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment messages = new MessageFragment();
        // commitNow attaches the fragment at once, so its views exist before reload is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        messages.reload();
        View list = host.findViewById(R.id.listview_message);
        // The first load fills 20 rows.
        waitFor(() -> rows(list) == 20);
        // A message from the existing server data appears with its time, title and body on
        // consecutive lines.
        assertTrue(text(list).contains("2026-12-15 09:00\n系统升级通知\n本周六晚系统升级，暂停服务两小时。"));
        messages.onLoadMore();
        // The next load adds the remaining 3 rows, 23 in all.
        waitFor(() -> rows(list) == 23);
        messages.onLoadMore();
        settle();
        // A load past the end adds nothing; settle lets any answer finish before the count is
        // checked.
        assertEquals(23, rows(list));
    }
}
