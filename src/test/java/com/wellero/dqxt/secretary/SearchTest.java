/*
 * Tests the two ways of searching. The first test uses the library's search screens, reached from
 * the tab's navigation, where a first screen counts exclusive files and links to a second screen
 * for type 1. The second test uses the general search screen, which has separate file and people
 * searches. It first adds ten copies of file 101 so a file search spans two pages, then loads the
 * second page by dragging the list. Finally it searches people and opens a person's card.
 */
package com.wellero.dqxt.secretary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainMemberDetailActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;
import com.wellero.dqxt.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Searching files by text (the library's search screens) and files or people (the search screen).
 */
public class SearchTest extends SecretaryTestCase {

    @Test
    public void theLibrarySearchFindsFilesOfEachTypeByText() {
        MainActivity main = libraryTab();
        // Navigating from the tab's content area starts the library search screen.
        navigate(main.findViewById(R.id.fl_main_content));
        SecretarySearchActivity search = launch(SecretarySearchActivity.class, nextStarted(SecretarySearchActivity.class));
        View list = search.findViewById(R.id.listview_secretary_search);
        // the first screen searches the exclusive files
        typeInto(search, R.id.edt_secretary_search, "方案");
        click(search, R.id.ly_secretarysearch_search);
        waitFor(() -> text(list).contains("企业数字化转型方案"));
        // The count label shows the number of matching files, here one.
        assertEquals("1", text(search.findViewById(R.id.tv_secretarysearch_documentnum)).trim());
        // its entry for the shared files opens a search of type 1
        click(search, R.id.ly_secretary_search_dqshared);
        SecretarySearchSecondActivity second = launch(SecretarySearchSecondActivity.class, nextStarted(SecretarySearchSecondActivity.class));
        View found = second.findViewById(R.id.listview_secretary_search);
        // The query with a space still matches a file name written without one.
        typeInto(second, R.id.edt_secretary_search, "管 理");
        click(second, R.id.ly_secretarysearch_search);
        waitFor(() -> text(found).contains("质量管理手册"));
        assertFalse(text(found).contains("精益生产课程"));
        assertEquals("1", text(second.findViewById(R.id.tv_secretarysearch_documentnum)).trim());
    }

    @Test
    public void theSearchScreenFindsFilesAndPeopleAndOpensAPersonsCard() {
        login("zhangsan", "123456");
        // The copies get ids 901 to 910 and names ending in 1 to 10. With file 101 itself, eleven
        // files match 指南.
        for (int i = 1; i <= 10; i++) {
            JsonObject more = server.find("datums", "dcsid", "101").deepCopy();
            more.addProperty("dcsid", 900 + i);
            more.addProperty("name", "安全指南" + i);
            server.array("datums").add(more);
        }
        SearchActivity search = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        type(search, R.id.edt_search, "指南");
        click(search, R.id.ly_search_dqshared);
        RecyclerView files = search.findViewById(R.id.listview_search);
        waitFor(() -> text(files).contains("智能工厂建设指南"));
        // the end of the first page asks for the second
        files.scrollToPosition(9);
        // A synthetic drag goes down at y 300 and moves and lifts at y 100. This upward swipe
        // pushes the list past its end so it asks for the next page.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            files.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 300 : 100, 0));
        }
        waitFor(() -> files.getAdapter().getItemCount() > 10);
        // Settling lets any further loading finish, so the count below is final at exactly eleven.
        settle();
        assertEquals(11, files.getAdapter().getItemCount());
        type(search, R.id.edt_search, "李");
        click(search, R.id.ly_search_friend);
        View people = search.findViewById(R.id.listview_search_friend);
        waitFor(() -> text(people).contains("李四"));
        // The people search returns only names that match the query.
        assertFalse(text(people).contains("张三"));
        tap(people, "李四");
        TrainMemberDetailActivity card = launch(TrainMemberDetailActivity.class, nextStarted(TrainMemberDetailActivity.class));
        String shown = text(card.getWindow().getDecorView());
        // The card shows the person's phone, email address and organization.
        assertTrue(shown, shown.contains("13800000002") && shown.contains("lisi@example.com") && shown.contains("市工信局"));
    }
}
