/*
 * Runs the maturity and economic assessment screens end to end. A test logs in, starts an intro
 * screen through its companion startAction, joins, answers inside the ReaderViewPager's question
 * fragments and submits through confirmation dialogs. It then checks the report stored in server
 * data and the result screen built from it. After each tap the main looper is idled, so posted
 * work has run before the next check. clickInDialog acts on ShadowDialog's latest dialog, so a
 * dialog must be showing when it is called.
 */
package com.wellero.dqxt.maturity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alnora.common.net.Api;
import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.helper.chat.ChatDBManager;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicTestActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityResultActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityTestActivity;
import com.wellero.dqxt.ui.widget.ReaderViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaturityScreensTest extends AppTestCase {

    @Before
    public void closeTheDatabase() throws Exception {
        // each test has a fresh database: the manager opens it again
        Field instance = ChatDBManager.class.getDeclaredField("instance");
        // ChatDBManager keeps its instance in a private static field. Setting it to null by
        // reflection makes the next use build a new manager, and this depends on the field keeping
        // the name instance.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens the maturity test from its intro, started the way the home menu starts it. */
    private MaturityTestActivity openTest(MainActivity main) {
        MaturityActivity.Companion.startAction(main);
        MaturityActivity intro = launch(MaturityActivity.class, nextStarted(MaturityActivity.class));
        // Joining from the intro starts the test screen, which is then launched from that intent.
        click(intro, R.id.tv_to_join);
        return launch(MaturityTestActivity.class, nextStarted(MaturityTestActivity.class));
    }

    /** Shows the question and taps its option (from 1). */
    private static void choose(MaturityTestActivity test, int position, int option) {
        ((ReaderViewPager) test.findViewById(R.id.evp_exam)).setCurrentItem(position, false);
        // Idling lets the pager create the fragment for the new page before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            // Several fragments can be attached at once, so the one whose position argument
            // matches is picked; option 1 is child 0 of the option group.
            if (fragment.getArguments().getInt("position") == position) {
                ((ViewGroup) fragment.getView().findViewById(R.id.rg_question_option)).getChildAt(option - 1).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRoleOutsideTheGateCannotJoinEitherTest() {
        MainActivity main = login("lisi", "654321");
        MaturityActivity.Companion.startAction(main);
        MaturityActivity maturity = launch(MaturityActivity.class, nextStarted(MaturityActivity.class));
        click(maturity, R.id.tv_to_join);
        // A second account without the needed role gets the no-permission dialog from each intro.
        assertTrue(dialogText().contains("您没有测评权限"));
        EconomicActivity.Companion.startAction(main);
        EconomicActivity economic = launch(EconomicActivity.class, nextStarted(EconomicActivity.class));
        click(economic, R.id.tv_to_join);
        assertTrue(dialogText().contains("您没有测评权限"));
        // Neither refusal starts any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void answeringAllAndSubmittingShowsTheComputedResult() throws IOException {
        MaturityTestActivity test = openTest(login("zhangsan", "123456"));
        // an unfinished test opens the answer sheet instead of submitting
        click(test, R.id.tv_btn_submit);
        // 0 is View.VISIBLE: the answer-sheet grid is showing.
        assertEquals(0, test.findViewById(R.id.gv_questionnum).getVisibility());
        // Option numbers for the six questions in order; the stored answers keep the same list.
        int[] answers = {4, 3, 2, 1, 4, 4};
        for (int i = 0; i < answers.length; i++) {
            choose(test, i, answers[i]);
        }
        assertEquals("已答6题", text(test.findViewById(R.id.tv_read)).trim());
        click(test, R.id.tv_btn_submit);
        // Submitting a finished test asks for confirmation before the report is sent.
        clickInDialog(R.id.btn_test_dialog_confirm);
        Intent result = nextStarted(MaturityResultActivity.class);
        JsonObject report = server.data.getAsJsonArray("maturityReports").get(0).getAsJsonObject();
        assertEquals("[4,3,2,1,4,4]", report.get("answers").toString());
        assertEquals(67, report.get("score").getAsInt());
        assertEquals(4, report.get("level").getAsInt());
        assertEquals("{\"基础建设\":83,\"单项应用\":17,\"综合集成\":100}", report.get("dimensions").toString());
        MaturityResultActivity page = launch(MaturityResultActivity.class, result);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_detail)).getLastLoadedUrl();
        // The result page loads the share address of the stored report, identified by its id.
        assertTrue(url, url.endsWith("share.do?url=/template/share/reportShare&id=" + report.get("id").getAsInt()));
        // the page it loads is the stored report
        Response response = Api.getClient().newCall(new Request.Builder().url(url).build()).execute();
        assertTrue(response.body().string().contains("\"score\":67"));
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share action has opened a dialog naming the test.
        assertTrue(dialogText().contains("成熟度测评"));
        // Submitting also finishes the test screen.
        assertTrue(test.isFinishing());
    }

    @Test
    public void progressIsSavedAndRestoredAfterLeaving() {
        MainActivity main = login("zhangsan", "123456");
        MaturityTestActivity test = openTest(main);
        choose(test, 0, 2);
        choose(test, 1, 3);
        // Leaving after two answers asks for confirmation; confirming keeps the answers for the
        // next visit.
        test.onBackPressed();
        clickInDialog(R.id.btn_test_dialog_confirm);
        assertTrue(test.isFinishing());

        MaturityTestActivity again = openTest(main);
        // A saved, unfinished test offers to continue.
        assertTrue(dialogText().contains("是否继续上次未完成的答题"));
        clickInDialog(R.id.btn_test_dialog_confirm);
        assertEquals("已答2题", text(again.findViewById(R.id.tv_read)).trim());
        // The pager resumes at index 2, the first question not yet answered.
        assertEquals(2, ((ReaderViewPager) again.findViewById(R.id.evp_exam)).getCurrentItem());
        // the restored answers are submitted with the rest
        for (int i = 2; i < 6; i++) {
            choose(again, i, 1);
        }
        click(again, R.id.tv_btn_submit);
        clickInDialog(R.id.btn_test_dialog_confirm);
        nextStarted(MaturityResultActivity.class);
        // The restored 2 and 3 come first, followed by the four answers of 1.
        assertEquals("[2,3,1,1,1,1]", server.data.getAsJsonArray("maturityReports").get(0).getAsJsonObject()
                .get("answers").toString());

        // after submitting nothing is offered again
        MaturityTestActivity third = openTest(main);
        // Submitting cleared the saved progress, so a new attempt starts at zero answered.
        assertEquals("已答0题", text(third.findViewById(R.id.tv_read)).trim());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theEconomicTestStoresTheFiguresAndTheResultPageShowsThem() {
        MainActivity main = login("zhangsan", "123456");
        EconomicActivity.Companion.startAction(main);
        EconomicActivity intro = launch(EconomicActivity.class, nextStarted(EconomicActivity.class));
        click(intro, R.id.tv_to_join);
        EconomicTestActivity test = launch(EconomicTestActivity.class, nextStarted(EconomicTestActivity.class));
        // Figures per question position. The expected results below fit 1000 / 50 = 20 per person,
        // 120 / 1000 = 12 % and 40 / 1000 = 4 %; the other figures are stored but not checked on
        // screen.
        String[][] figures = {{"1000", "50"}, {"120", "30"}, {"40", "5"}};
        // The question fragments are filled directly, so all three must already be attached; the
        // position argument picks each fragment's row of figures.
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            ViewGroup items = (ViewGroup) fragment.getView().findViewById(R.id.ly_supplement_items);
            String[] values = figures[fragment.getArguments().getInt("position")];
            for (int i = 0; i < values.length; i++) {
                ((EditText) items.getChildAt(i).findViewById(R.id.edt_blank_value)).setText(values[i]);
            }
        }
        assertEquals("已答3题", text(test.findViewById(R.id.tv_read)).trim());
        click(test, R.id.tv_btn_submit);
        clickInDialog(R.id.btn_test_dialog_confirm);
        Intent result = nextStarted(EconomicResultActivity.class);
        JsonObject report = server.data.getAsJsonArray("economicReports").get(0).getAsJsonObject();
        // The result screen receives the uuid of the stored report.
        assertEquals(report.get("uuid").getAsString(), result.getStringExtra("uuid"));

        EconomicResultActivity page = launch(EconomicResultActivity.class, result);
        // Waits for the last indicator to appear in the result list before reading the window.
        waitFor(() -> text(page.findViewById(R.id.rv_result)).contains("研发投入强度"));
        String shown = text(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("市工信局经济指标评估报告"));
        assertTrue(shown, shown.contains("主营业务收入\n1000 万元\n从业人员\n50 人"));
        assertTrue(shown, shown.contains("人均营业收入\n20 万元/人\n营业利润率\n12 %\n研发投入强度\n4 %"));
    }
}
