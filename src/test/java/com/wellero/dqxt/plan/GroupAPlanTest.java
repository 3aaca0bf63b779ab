/*
 * Covers the growth plans: the list of running and finished plans, a plan's detail grouped by
 * stage, and the screen each kind of task opens. plans logs in, launches the list with a bare
 * intent and waits for the running page; detail goes on from there to the first plan's detail.
 * task expands a stage and clicks one of its tasks by flat list position, then idles the main
 * looper so the started intent or toast is ready to check. Both pages of the pager are reached by
 * child index.
 */
package com.wellero.dqxt.plan;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.home.exam.ExaminationActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.GroupAPlanActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.PlanDetailActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskSubmissionActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.video.CoursewareDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupAPlanTest extends AppTestCase {

    /** Logs in and opens the growth plans as the home menu does. */
    private GroupAPlanActivity plans() {
        login("zhangsan", "123456");
        GroupAPlanActivity plans = launch(GroupAPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupAPlanActivity.class));
        // The running page loads its plans itself; waiting for a known title means the list is
        // filled before any test reads it.
        waitFor(() -> text(page(plans, 0)).contains("新员工成长计划"));
        return plans;
    }

    /** The list of a pager page (a DqxtListview holding its ListView); both pages are added in order. */
    private static ListView page(GroupAPlanActivity plans, int index) {
        ViewPager pager = plans.findViewById(R.id.viewpager_groupaplan);
        return (ListView) ((ViewGroup) pager.getChildAt(index)).getChildAt(0);
    }

    /** Opens the task at (stage, task) of the plan detail. */
    private static void task(PlanDetailActivity detail, int stage, int task) {
        ExpandableListView list = detail.findViewById(R.id.elistview_plandetail);
        // Expanding first makes the stage's tasks part of the flat list, so they have flat
        // positions.
        list.expandGroup(stage);
        long position = ExpandableListView.getPackedPositionForChild(stage, task);
        // The packed (stage, task) position is turned into a flat index: with only stage 0
        // expanded, (0, 2) is flat 3, after the group row at 0 and tasks 0 and 1 at 1 and 2.
        int flat = list.getFlatListPosition(position);
        // A null view and id 0 still send the click through the list's handling for that position,
        // which tells group clicks from child clicks.
        list.performItemClick(null, flat, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlanDetailActivity detail() {
        GroupAPlanActivity plans = plans();
        tap(page(plans, 0), "新员工成长计划");
        PlanDetailActivity detail = launch(PlanDetailActivity.class, nextStarted(PlanDetailActivity.class));
        // A non-null adapter marks the end of the detail load, since the stages are shown through
        // it.
        waitFor(() -> ((ExpandableListView) detail.findViewById(R.id.elistview_plandetail)).getExpandableListAdapter() != null);
        return detail;
    }

    @Test
    public void aPlansTalkTaskShowsItsSummaryAndOpensItsDocument() throws Exception {
        PlanDetailActivity detail = detail();
        // The parent of the name label holds the name, the state and the date range, each on its
        // own line.
        assertEquals("新员工成长计划\n正常\n2018.03.01 - 06.30\n", text((View) detail.findViewById(R.id.tv_plandetail_name).getParent()));
        ExpandableListView list = detail.findViewById(R.id.elistview_plandetail);
        list.expandGroup(0);
        // the task rows are laid out on the next frame
        frame();
        String stages = text(list);
        // One string fixes the first stage's row order: its title, then each task's name, an extra
        // line for some kinds, its credit and its state.
        assertTrue(stages, stages.contains("第一阶段  入职培训\n入职谈话\n2.0分\n完成\n学习安全生产法\n2分钟\n1.0分\n未完成\n安全知识考试\n总分：50分\n3.0分\n未完成"));

        task(detail, 0, 0);
        TaskDetailActivity talk = launch(TaskDetailActivity.class, nextStarted(TaskDetailActivity.class));
        // The summary section becomes visible only once the task's detail with a summary has
        // loaded.
        waitFor(() -> talk.findViewById(R.id.lySummary).getVisibility() == View.VISIBLE);
        assertTrue(text(talk.findViewById(android.R.id.content)).contains("谈话名称\n入职谈话\n学分：2.0\n2018-03-02 10:00\n谈话总结\n熟悉了部门职责和工作流程"));
        // the device's Download folder
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        talk.findViewById(R.id.ly_taskdetail_doc).performClick();
        Intent open = nextStarted(SecretaryOpenActivity.class);
        File file = new File(open.getStringExtra("filename"));
        // The saved file's path comes from the filename extra and must be talk.txt in the Download
        // folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/talk.txt"), file);
        assertEquals("txt", open.getStringExtra("suffix"));
        // The file's bytes are read back as UTF-8 and must equal the talk record's text.
        assertEquals("入职谈话记录", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void runningAndFinishedPlansAreListedOnTheirOwnPages() {
        GroupAPlanActivity plans = plans();
        String running = text(page(plans, 0));
        assertTrue(running, running.contains("新员工成长计划") && running.contains("管理能力提升计划"));
        assertFalse(running.contains("2017年度岗位计划"));
        // the finished plans are asked for when their page is first shown
        plans.findViewById(R.id.tv_groupaplan_over).performClick();
        waitFor(() -> text(page(plans, 1)).contains("2017年度岗位计划"));
        // Running plans must not appear among the finished ones.
        assertFalse(text(page(plans, 1)).contains("新员工成长计划"));
    }

    @Test
    public void eachKindOfTaskOpensItsScreenAndTheNextStageWaitsForThisOne() {
        PlanDetailActivity detail = detail();
        task(detail, 0, 1);
        Intent courseware = nextStarted(CoursewareDetailActivity.class);
        // A courseware task opens the courseware detail with its id and title as extras.
        assertEquals(1, courseware.getIntExtra("cwid", 0));
        assertEquals("安全生产法解读", courseware.getStringExtra("cwtitle"));
        task(detail, 0, 2);
        Intent exam = nextStarted(ExaminationActivity.class);
        // An exam task opens the exam with tgid and timelenth extras.
        assertEquals(1, exam.getIntExtra("tgid", 0));
        assertEquals(30, exam.getIntExtra("timelenth", 0));
        // a summary with nothing handed in yet
        task(detail, 0, 3);
        TaskDetailActivity summary = launch(TaskDetailActivity.class, nextStarted(TaskDetailActivity.class));
        // the task's detail has come (the loading dialog is closed)
        waitFor(() -> dialogText().isEmpty());
        assertEquals("还没有总结", text(summary.findViewById(R.id.lyUnSummary)).trim());
        // With no summary handed in, the document row opens the submission screen instead of a
        // document.
        summary.findViewById(R.id.ly_taskdetail_doc).performClick();
        TaskSubmissionActivity submission = launch(TaskSubmissionActivity.class, nextStarted(TaskSubmissionActivity.class));
        assertEquals("你还没有提交总结哦！", text(submission.findViewById(R.id.tv_tasksubmission_title1)).trim());
        // the first stage is not done yet
        task(detail, 1, 0);
        assertEquals("请先完成上一阶段计划", ShadowToast.getTextOfLatestToast());
        // The toast is the only effect: no activity was started by the click.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
