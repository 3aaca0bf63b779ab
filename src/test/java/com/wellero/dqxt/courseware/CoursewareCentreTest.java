/*
 * Checks that the courseware centre filters by a two-level category tree and that its search finds
 * by title, opens the matching player and remembers the words. Both tests start from centre(),
 * which logs in and waits for the first list load. list() reaches the inner ListView so that
 * text() and tap() work on its rows. The search screen is driven through its own
 * ActivityController, so it can be destroyed before a second instance reads the history.
 */
package com.wellero.dqxt.courseware;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.home.CoursewareSearchActivity;
import com.wellero.dqxt.ui.controller.home.StudyCoursewareActivity;
import com.wellero.video.CoursewareDetailSplitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that all the coursewares' rows are laid out. */
@Config(qualifiers = "h1600dp")
public class CoursewareCentreTest extends AppTestCase {

    /** Logs in and opens the courseware centre as the home menu does. */
    private StudyCoursewareActivity centre() {
        // The wait on a known title means the first list of coursewares has arrived before any
        // test acts on it.
        login("zhangsan", "123456");
        StudyCoursewareActivity centre = launch(StudyCoursewareActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyCoursewareActivity.class));
        waitFor(() -> text(list(centre, R.id.listview_studycourseware)).contains("有效沟通"));
        return centre;
    }

    /** The ListView of a DqxtListview, or the ListView itself. */
    private static ListView list(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // A DqxtListview is treated as a ViewGroup whose first child is the ListView, and a plain
        // ListView is returned as is; any other layout fails the cast.
        return view instanceof ListView ? (ListView) view : (ListView) ((ViewGroup) view).getChildAt(0);
    }

    @Test
    public void aCategoryOfTheSecondLevelFiltersTheCoursewares() {
        StudyCoursewareActivity centre = centre();
        String all = text(list(centre, R.id.listview_studycourseware));
        // The unfiltered list holds titles from several categories, including the author line
        // under 安全生产法解读, so the filter can be seen removing rows.
        assertTrue(all, all.contains("安全生产法解读\n王建国") && all.contains("消防安全知识") && all.contains("安全生产法律汇编"));
        click(centre, R.id.ly_courseware_category);
        ListView first = list(centre, R.id.listview_courseware_category1);
        // Compared with equals rather than contains: the first level must show exactly an "all"
        // row and the two top categories, in this order.
        waitFor(() -> text(first).equals("全部\n安全生产\n管理技能\n"));
        tap(first, "安全生产");
        ListView second = list(centre, R.id.listview_courseware_category2);
        waitFor(() -> text(second).equals("全部\n法律法规\n消防安全\n"));
        // Choosing a second-level category hides the category panel and reloads the list. The wait
        // covers the reload, and the assertFalse then checks that titles from the sibling category
        // and the other top category are gone.
        tap(second, "法律法规");
        assertEquals(View.GONE, centre.findViewById(R.id.ly_courseware_categorylist).getVisibility());
        waitFor(() -> text(list(centre, R.id.listview_studycourseware)).contains("安全生产法解读"));
        String law = text(list(centre, R.id.listview_studycourseware));
        assertTrue(law, law.contains("安全生产法律汇编"));
        assertFalse(law.contains("消防安全知识") || law.contains("有效沟通"));
    }

    @Test
    public void aSearchFindsByTitleKeepsItsWordAndOpensTheCourseware() {
        StudyCoursewareActivity centre = centre();
        click(centre, R.id.ly_studycourseware_search);
        // Built with a controller rather than launch, so the first search screen's lifecycle can
        // be ended before another instance reads the saved words.
        ActivityController<CoursewareSearchActivity> controller = Robolectric.buildActivity(CoursewareSearchActivity.class,
                nextStarted(CoursewareSearchActivity.class)).setup();
        CoursewareSearchActivity search = controller.get();
        type(search, R.id.edt_coursewaresearch, "消防");
        click(search, R.id.ly_coursewaresearch_search);
        ListView found = list(search, R.id.listview_coursewaresearch_search);
        waitFor(() -> text(found).contains("消防安全知识"));
        // Matching is on the title, so a title without the word is left out.
        assertFalse(text(found).contains("安全生产法解读"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_coursewaresearch_searchresult).getVisibility());
        // a courseware with handouts opens the split player
        tap(found, "消防安全知识");
        // A courseware with handouts opens the split player, whose detail panel names that type.
        CoursewareDetailSplitActivity player = launch(CoursewareDetailSplitActivity.class, nextStarted(CoursewareDetailSplitActivity.class));
        waitFor(() -> text(player.findViewById(R.id.detail_split)).contains("类型：三分屏"));
        assertEquals("消防安全知识", text(player.findViewById(R.id.tv_cwname)).trim());
        // a PDF courseware is not played here
        type(search, R.id.edt_coursewaresearch, "汇编");
        click(search, R.id.ly_coursewaresearch_search);
        waitFor(() -> text(found).contains("安全生产法律汇编"));
        tap(found, "安全生产法律汇编");
        // A PDF courseware starts no player, only this toast.
        assertEquals("暂不支持此课件播放，请到PC端查看课件", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // the words searched are offered next time
        CoursewareSearchActivity again = launch(CoursewareSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoursewareSearchActivity.class));
        View edit = again.findViewById(R.id.edt_coursewaresearch);
        // Focus is taken away and given back, as on a user's tap, so that the history list is
        // shown; frame() lets the layout run before the list is read.
        edit.clearFocus();
        edit.requestFocus();
        frame();
        // Both words are listed in the order they were searched.
        assertEquals("消防\n汇编\n", text(list(again, R.id.listview_coursewaresearch_history)));
    }
}
