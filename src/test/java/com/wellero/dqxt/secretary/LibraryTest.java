package com.wellero.dqxt.secretary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;
import com.wellero.dqxt.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document library tab of the main screen: files of type 1 and 2, paged, refreshed.
 */
public class LibraryTest extends SecretaryTestCase {

    @Test
    public void theTabListsEachTypePageByPageAndRefreshes() {
        MainActivity main = libraryTab();
        View list = main.findViewById(R.id.recy_secretary);
        // type 1 has six files: page one holds five, the list loads the sixth when its end shows
        waitFor(() -> text(list).contains("智能工厂建设指南") && text(list).contains("标准规范汇编"));
        assertFalse(text(list).contains("企业数字化转型方案"));
        tap(main.findViewById(R.id.fl_main_content), "企业专享");
        waitFor(() -> text(list).contains("企业数字化转型方案") && text(list).contains("精益生产课程"));
        assertFalse(text(list).contains("智能工厂建设指南"));
        // the tab keeps its list while another tab shows
        click(main, R.id.rb_main_home);
        click(main, R.id.rb_main_secretary);
        assertTrue(text(list).contains("企业数字化转型方案"));
        // pulling down reloads the type that the switch shows from the server
        added("107", 109, "新上传的资料");
        pullDown(list);
        waitFor(() -> text(list).contains("新上传的资料") && text(list).contains("企业数字化转型方案"));
        assertFalse(text(list).contains("智能工厂建设指南"));
    }

    private void added(String copied, int dcsid, String name) {
        JsonObject added = server.find("datums", "dcsid", copied).deepCopy();
        added.addProperty("dcsid", dcsid);
        added.addProperty("name", name);
        server.array("datums").add(added);
    }

    private static void pullDown(View list) {
        list.post(() -> ((com.alnora.common.base.irecyclerview.IRecyclerView) list).setRefreshing(true));
    }

    @Test
    public void labelsPickedInTheFilterNarrowTheResultScreenAndTheTab() {
        MainActivity main = libraryTab();
        View list = main.findViewById(R.id.recy_secretary);
        waitFor(() -> text(list).contains("标准规范汇编"));
        menu(main.findViewById(R.id.fl_main_content), R.id.action_screen);
        Intent filter = nextStarted(SecretaryCatActivity.class);
        // on a device the label pages are laid out before the labels arrive
        ActivityController<SecretaryCatActivity> controller = Robolectric.buildActivity(SecretaryCatActivity.class, filter)
                .create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idle();
        SecretaryCatActivity cat = controller.resume().get();
        View root = cat.getWindow().getDecorView();
        tap(root, "智能工厂");
        tap(root, "文档");
        click(cat, R.id.tv_sure);
        SearchResultActivity result = launch(SearchResultActivity.class, nextStarted(SearchResultActivity.class));
        View found = result.findViewById(R.id.irv_search_result);
        // business label 智能工厂 and documents only: the course with that label stays out
        waitFor(() -> text(found).contains("智能工厂建设指南"));
        assertFalse(text(found).contains("工业互联网平台介绍"));
        assertFalse(text(found).contains("质量管理手册"));
        // back on the tab the same labels filter the list
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK, shadowOf(cat).getResultIntent());
        waitFor(() -> !text(list).contains("标准规范汇编"));
        assertTrue(text(list).contains("智能工厂建设指南"));
        assertFalse(text(list).contains("工业互联网平台介绍"));
        // pulling down keeps the labels
        added("101", 110, "智能工厂新指南");
        pullDown(list);
        waitFor(() -> text(list).contains("智能工厂新指南"));
        assertFalse(text(list).contains("质量管理手册"));
    }
}
