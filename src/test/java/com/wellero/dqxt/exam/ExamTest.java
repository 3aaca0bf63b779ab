package com.wellero.dqxt.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.exam.ExamNumOptionModel;
import com.wellero.dqxt.ui.controller.home.exam.ExamActivity;
import com.wellero.dqxt.ui.controller.home.exam.ExamDetailActivity;
import com.wellero.dqxt.ui.controller.home.exam.ExaminationActivity;
import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTestCase {

    @Before
    public void clockAtNow() {
        // the screens read the time through the framework's clock: set it to today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Logs in and opens the exam list as the home menu does. */
    private ExamActivity exams() {
        login("zhangsan", "123456");
        ExamActivity exams = launch(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class));
        waitFor(() -> text(exams.mIRecyclerWaitExam).contains("安全生产知识考试") && text(exams.mIRecyclerExamok).contains("岗前培训考核"));
        return exams;
    }

    private ExamDetailActivity detail(View list, String name) {
        tap(list, name);
        ExamDetailActivity detail = launch(ExamDetailActivity.class, nextStarted(ExamDetailActivity.class));
        waitFor(() -> text(detail.tvExamNum).length() > 0);
        return detail;
    }

    /** Back on the detail from the exam screen, with what that handed back. */
    private static void back(ExamDetailActivity detail, ExaminationActivity exam) {
        shadowOf(detail).callOnActivityResult(11111, shadowOf(exam).getResultCode(), shadowOf(exam).getResultIntent());
        comeBack(detail);
    }

    private static String button(ExamDetailActivity detail) {
        return text(detail.findViewById(R.id.tv_examdetail_startexam)).trim();
    }

    /** Starts the exam from its detail screen; the exam screen's cover is touched to begin. */
    private ExaminationActivity start(ExamDetailActivity detail) {
        click(detail, R.id.tv_examdetail_startexam);
        ExaminationActivity exam = launch(ExaminationActivity.class, nextStarted(ExaminationActivity.class));
        View cover = exam.findViewById(R.id.img_load);
        if (cover.getVisibility() == View.VISIBLE) {
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        waitFor(() -> text(question(exam)).length() > 0);
        return exam;
    }

    /** The question on screen. */
    private static View question(ExaminationActivity exam) {
        View ly1 = exam.findViewById(R.id.ly1);
        return ly1.getVisibility() == View.VISIBLE ? ly1 : exam.findViewById(R.id.ly2);
    }

    /** Goes to a question through the answer sheet. */
    private static View go(ExaminationActivity exam, int index) {
        click(exam, R.id.ly_menu_s);
        GridView grid = exam.findViewById(R.id.gridview_examination);
        grid.performItemClick(grid, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        return question(exam);
    }

    /** The numbers that the answer sheet marks as answered. */
    private static String answered(ExaminationActivity exam) {
        GridView grid = exam.findViewById(R.id.gridview_examination);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ExamNumOptionModel cell = (ExamNumOptionModel) grid.getAdapter().getItem(i);
            if (cell.isIsselect()) {
                marked.add(cell.getIndex());
            }
        }
        return marked.toString();
    }

    /** Turns the pager to a question and returns its page. */
    private static View page(ExamDoingActivity doing, int index) {
        ((ViewPager) doing.findViewById(R.id.evp_exam)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return doing.questionPapers.get(index).getView();
    }

    private static void submit(View toolbar) {
        ((Toolbar) toolbar).getMenu().performIdentifierAction(R.id.menu_submit, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private JsonObject paper(int exam) {
        JsonObject last = null;
        for (JsonElement e : server.array("answerPapers")) {
            if (e.getAsJsonObject().get("TG_ID").getAsInt() == exam) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    private static String sorted(JsonObject answers, String question) {
        List<String> values = new ArrayList<>();
        answers.getAsJsonArray(question).forEach(v -> values.add(v.getAsString()));
        Collections.sort(values);
        return values.toString();
    }

    private boolean submitted(int exam) {
        return paper(exam) != null && paper(exam).get("submitted").getAsBoolean();
    }

    @Test
    public void theListShowsPendingAndTakenExams() {
        // 21 exams waiting: a page of 20, and one more when the list is scrolled to its end
        for (int i = 0; i < 17; i++) {
            JsonObject more = server.find("exams", "TG_ID", "2").deepCopy();
            more.addProperty("TG_ID", 100 + i);
            more.addProperty("TST_NAME", "测验" + i);
            server.array("exams").add(more);
        }
        ExamActivity exams = exams();
        String waiting = text(exams.mIRecyclerWaitExam);
        assertTrue(waiting, waiting.contains("安全生产知识考试\n时长：30分钟   \n必考   \n可考2次"));
        assertTrue(waiting.contains("消防知识测验\n时长：1分钟   \n选考   \n可考次数无限制"));
        assertFalse(waiting.contains("岗前培训考核"));
        String taken = text(exams.mIRecyclerExamok);
        assertTrue(taken, taken.contains("岗前培训考核\n耗时：12分钟   已阅卷\n最高分：80"));
        assertFalse(taken.contains("安全生产知识考试"));
        settle();
        toEnd(exams.mIRecyclerWaitExam);
        waitFor(() -> exams.listdatawait.size() == 21);
        // at the end again, no page is left and load-more is switched off
        toEnd(exams.mIRecyclerWaitExam);
        // coming back reloads from page 1: no exam is listed twice, and page 2 is offered again
        comeBack(exams);
        settle();
        HashSet<Integer> shown = new HashSet<>();
        exams.listdatawait.forEach(e -> assertTrue(shown.add(e.getTG_ID())));
        toEnd(exams.mIRecyclerWaitExam);
        waitFor(() -> exams.listdatawait.size() == 21);
    }

    /** Scrolls a list to its top and down to its end, as a user reaches its last row again. */
    private static void toEnd(RecyclerView list) {
        list.scrollToPosition(0);
        frame();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
    }

    @Test
    public void theDetailShowsThePapersQuestionTypes() {
        ExamActivity exams = exams();
        ExamDetailActivity detail = detail(exams.mIRecyclerWaitExam, "安全生产知识考试");
        assertEquals("本试卷共5题", text(detail.tvExamNum).trim());
        assertEquals("单选题\n1题（10.0分）\n多选题\n1题（10.0分）\n判断题\n1题（10.0分）\n问答题\n1题（10.0分）\n填空题\n1题（10.0分）\n",
                text(detail.lyExamType));
        assertEquals("开始考试", button(detail));
    }

    @Test
    public void theStartButtonFollowsTheTimeWindowAndTheAttempts() {
        ExamActivity exams = exams();
        assertEquals("未开始 (disabled)", button(detail(exams.mIRecyclerWaitExam, "年度业务考试")));
        assertEquals("已结束 (disabled)", button(detail(exams.mIRecyclerWaitExam, "保密常识测试")));
        // taken once of three times, not expired: a new attempt
        ExamDetailActivity taken = detail(exams.mIRecyclerExamok, "岗前培训考核");
        assertEquals("重新考试", button(taken));
        // two more attempts finished from this screen reach the limit
        shadowOf(taken).callOnActivityResult(11111, 11011, null);
        shadowOf(taken).callOnActivityResult(11111, 11011, null);
        assertEquals("3", text(taken.findViewById(R.id.tv_examdetail_examtime_02)).trim());
        assertEquals("已结束 (disabled)", button(taken));
    }

    @Test
    public void answeringAndSubmittingStoresTheAnswersAndTheScoreIsShown() {
        ExamActivity exams = exams();
        ExamDetailActivity detail = detail(exams.mIRecyclerWaitExam, "安全生产知识考试");
        ExaminationActivity exam = start(detail);
        // coming back goes on with the paper: the cover that starts it is not shown again
        comeBack(exam);
        assertEquals(View.GONE, exam.findViewById(R.id.img_load).getVisibility());
        tap(question(exam), "安全第一、预防为主、综合治理");
        tap(go(exam, 1), "安全帽");
        tap(question(exam), "手机");
        go(exam, 2).findViewById(R.id.rb_exam_judge_right).performClick();
        ((TextView) go(exam, 3).findViewById(R.id.edt_exam_questionquestion_answer)).setText("报警，疏散");
        ViewGroup blanks = go(exam, 4).findViewById(R.id.ly_exam_supplementquestion);
        ((TextView) blanks.getChildAt(0).findViewById(R.id.edt_exam_supplementquestionoption_answer)).setText("119");
        // a fill-in question with a blank left is not answered yet
        assertEquals("[1, 2, 3, 4]", answered(exam));
        ((TextView) blanks.getChildAt(1).findViewById(R.id.edt_exam_supplementquestionoption_answer)).setText("110");
        assertEquals("[1, 2, 3, 4, 5]", answered(exam));
        submit(exam.findViewById(R.id.toolbar));
        waitFor(exam::isFinishing);
        assertEquals("交卷成功", ShadowToast.getTextOfLatestToast());
        JsonObject answers = paper(1).getAsJsonObject("answers");
        assertEquals("[\"1011\"]", answers.get("101").toString());
        // several values of one question come in any order
        assertEquals("[1021, 1022]", sorted(answers, "102"));
        assertEquals("[\"1\"]", answers.get("103").toString());
        assertEquals("[\"报警，疏散\"]", answers.get("104").toString());
        assertEquals("[110, 119]", sorted(answers, "105"));
        // single and true/false right, the multiple choice has a wrong option, one blank of two: 10 + 10 + 5
        assertEquals(25, paper(1).get("score").getAsInt());

        // handed in with time left: the detail (its types once) offers to go on, with the answers given
        detail.tvExamNum.setText("");
        back(detail, exam);
        waitFor(() -> text(detail.tvExamNum).length() > 0);
        assertEquals("本试卷共5题", text(detail.tvExamNum).trim());
        assertEquals(5, detail.lyExamType.getChildCount());
        assertEquals("继续考试", button(detail));
        ExaminationActivity again = start(detail);
        assertEquals("[1, 2, 3, 4, 5]", answered(again));
        // the choices shown ticked stay chosen when one of them is changed
        tap(go(again, 1), "手机");
        tap(question(again), "防护手套");
        submit(again.findViewById(R.id.toolbar));
        waitFor(again::isFinishing);
        assertEquals("[1021, 1023]", sorted(paper(1).getAsJsonObject("answers"), "102"));
        assertEquals(35, paper(1).get("score").getAsInt());

        comeBack(exams);
        waitFor(() -> text(exams.mIRecyclerExamok).contains("最高分：35"));
        assertTrue(text(exams.mIRecyclerExamok).contains("安全生产知识考试\n耗时：0分钟   待阅卷"));
        waitFor(() -> !text(exams.mIRecyclerWaitExam).contains("安全生产知识考试"));
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsSubmitted() {
        ExamActivity exams = exams();
        ExaminationActivity exam = start(detail(exams.mIRecyclerWaitExam, "消防知识测验"));
        question(exam).findViewById(R.id.rb_exam_judge_error).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertTrue(((Toolbar) exam.findViewById(R.id.toolbar)).getTitle().toString().startsWith("00:00:0"));
        settle();
        assertFalse(submitted(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the answer to the submission may already have come (and shown its own toast)
        assertTrue(ShadowToast.showedToast("时间到试卷自动提交"));
        waitFor(exam::isFinishing);
        assertEquals(10, paper(2).get("score").getAsInt());
    }

    @Test
    public void aSubmissionThatCantReachTheServerSaysSo() {
        ExaminationActivity exam = start(detail(exams().mIRecyclerWaitExam, "消防知识测验"));
        server.stop();
        submit(exam.findViewById(R.id.toolbar));
        waitFor(exam::isFinishing);
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnfinishedPaperIsContinued() {
        ExamActivity exams = exams();
        ExaminationActivity exam = start(detail(exams.mIRecyclerWaitExam, "消防知识测验"));
        // leaving asks first
        exam.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_positive).performClick();
        assertTrue(exam.isFinishing());
        comeBack(exams);
        // the row that showed the other exam's best score shows none for this one
        waitFor(() -> text(exams.mIRecyclerExamok).contains("消防知识测验\n耗时：0分钟   答题中\n   可考次数无限制\n岗前培训考核"));
        ExamDetailActivity detail = detail(exams.mIRecyclerExamok, "消防知识测验");
        assertEquals("继续考试", button(detail));
        ExaminationActivity resumed = start(detail);
        assertTrue(text(question(resumed)).contains("电器着火可以直接用水扑救"));
        // the same paper: the seeded one and this one only
        assertEquals(2, server.array("answerPapers").size());
        question(resumed).findViewById(R.id.rb_exam_judge_error).performClick();
        submit(resumed.findViewById(R.id.toolbar));
        waitFor(() -> submitted(2));
        assertEquals(10, paper(2).get("score").getAsInt());
    }

    @Test
    public void thePagerFlowAnswersAQuestionOfEachType() {
        ExamActivity exams = exams();
        ExamDetailActivity detail = detail(exams.mIRecyclerWaitExam, "安全生产知识考试");
        click(detail, R.id.tv_examdetail_startexam);
        // the pager screen reads the extras that the detail screen hands to an exam
        Intent intent = nextStarted(ExaminationActivity.class).setClass(detail, ExamDoingActivity.class);
        ExamDoingActivity doing = launch(ExamDoingActivity.class, intent);
        doing.findViewById(R.id.iv_load).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> doing.questionPapers.size() == 5);
        tap(page(doing, 0), "安全第一、预防为主、综合治理");
        tap(page(doing, 1), "安全帽");
        tap(page(doing, 1), "防护手套");
        page(doing, 2).findViewById(R.id.rb_exam_judge_right).performClick();
        ((TextView) page(doing, 3).findViewById(R.id.edt_exam_questionquestion_answer)).setText("报警");
        assertTrue(text(page(doing, 4)).contains("火警电话是__，急救电话是__"));
        ((TextView) page(doing, 4).findViewById(R.id.edt_exam_supplementquestionoption_answer)).setText("120");
        submit(doing.findViewById(R.id.toolbar));
        waitFor(() -> submitted(1));
        JsonObject answers = paper(1).getAsJsonObject("answers");
        assertEquals("[\"1011\"]", answers.get("101").toString());
        assertEquals("[1021, 1023]", sorted(answers, "102"));
        assertEquals("[\"1\"]", answers.get("103").toString());
        assertEquals("[\"报警\"]", answers.get("104").toString());
        assertEquals("[\"120\"]", answers.get("105").toString());
        // everything right but one blank of two: 10 + 10 + 10 + 5
        assertEquals(35, paper(1).get("score").getAsInt());
        // a submission that can't reach the server says so
        server.stop();
        submit(doing.findViewById(R.id.toolbar));
        waitFor(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
