/*
 * Drives the home tab end to end after logging in. Every test waits for text through home, reads
 * the whole window as newline-separated text and taps rows by what they show. It then checks
 * either the next started intent or the records the app writes to server. server both answers the
 * app's requests and holds the data the tests edit and read back. pull fires the swipe layout's
 * refresh listener directly instead of using a gesture.
 */
package com.wellero.dqxt.home;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrino.library.zxing.android.CaptureActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.ui.detail.DetailActivity;
import com.wellero.dqxt.ui.home.MenuCenterActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.plan.UplanDetailActivity;
import com.wellero.dqxt.ui.view.flashview.FlashView;
import com.wellero.server.AppServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeTestCase {

    @Test
    public void theHomeTabShowsEachSectionAndPullingReloadsIt() throws Exception {
        MainActivity main = home("全市工业互联网大会召开");
        // Waits for a title from each section, so the contains checks below see a fully loaded
        // screen.
        waitFor(() -> shows(main, "某机械厂MES改造") && shows(main, "智能制造进阶计划")
                && shows(main, "关于开展智能制造试点示范的通知") && shows(main, "舆情上报"));
        // Rows come out joined by newlines, so the contains checks below also fix the order of the
        // rows.
        String shown = text(main.getWindow().getDecorView());
        // the menu leaves out APS and MES and ends with "more"; only the plan the user is in is marked joined
        assertTrue(shown, shown.contains("新闻动态\n案例\n舆情上报\n更多\n"));
        assertFalse(shown, shown.contains("APS"));
        assertTrue(shown, shown.contains("数字化转型入门计划\n12 门课程，适合企业管理者\n已加入\n智能制造进阶计划\n8 门课程和 2 次线下实训\n某机械厂"));
        // home shows the three latest news and the offline activity
        assertFalse(shown, shown.contains("工业软件应用案例征集"));
        assertTrue(shown, shown.contains("数字化转型沙龙"));

        // An edited copy of the news with naid 16 replaces the first news entry, so the new title
        // can only appear if the pull requests news again.
        JsonObject news = server.find("news", "naid", "16").deepCopy();
        news.addProperty("title", "新一批专精特新企业名单");
        server.array("news").set(0, news);
        pull(main);
        waitFor(() -> shows(main, "新一批专精特新企业名单"));
    }

    @Test
    public void aSectionThatFailsIsAskedForThreeTimesMoreThenOnTheNextPull() throws Exception {
        int[] calls = {0};
        server.on("/iext/mobile/home/banner/caselist.do", r -> {
            JsonObject body = new JsonObject();
            body.add("caselist", server.array("cases"));
            // The first four answers are failures and any later one returns the cases, so calls
            // counts how many requests were made.
            return ++calls[0] <= 4 ? AppServer.fail("服务器忙") : AppServer.info(body);
        });
        MainActivity main = home("全市工业互联网大会召开");
        // Four calls: the first load and three retries.
        waitFor(() -> calls[0] == 4);
        // Advancing the clock by a second lets any delayed retry run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a fifth request would follow the fourth answer
        settle();
        assertEquals(4, calls[0]);
        assertFalse(shows(main, "某机械厂MES改造"));
        // The pull makes call five, which succeeds and shows the case.
        pull(main);
        waitFor(() -> shows(main, "某机械厂MES改造"));
    }

    /** Pulls the home list down. */
    private static void pull(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_layout);
        // The listener is private in SwipeRefreshLayout, so it is read by reflection; this depends
        // on the field keeping the name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void bannersCasesAndPlansOpenTheirDetail() {
        MainActivity main = home("某机械厂MES改造");
        FlashView flash = (FlashView) main.findViewById(R.id.fv_home);
        ViewPager pager = (ViewPager) flash.getChildAt(0);
        // Waits for both banners and for the pager to have created a page view that can be
        // clicked.
        waitFor(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Bundle banner = nextStarted(DetailActivity.class).getBundleExtra("detail");
        assertEquals(ClassType.BANNER.getType(), banner.getInt("type"));
        // A banner opens the detail screen with its link in items rather than an id.
        assertEquals("https://mobile.app.example/iext/special/znzz.html", banner.getString("items"));

        tap(main, "某机械厂MES改造");
        Bundle detail = nextStarted(DetailActivity.class).getBundleExtra("detail");
        assertEquals(ClassType.CASE.getType(), detail.getInt("type"));
        assertEquals(21, detail.getInt("id"));

        tap(main, "智能制造进阶计划");
        // The plan screen is launched from the intent the tap started, so it loads the plan
        // itself.
        UplanDetailActivity plan = launch(UplanDetailActivity.class, nextStarted(UplanDetailActivity.class));
        waitFor(() -> shows(plan, "8 门课程和 2 次线下实训"));
        assertTrue(shows(plan, "未加入"));
    }

    @Test
    public void theMenuCentreSavesTheChosenModulesForTheHomeMenu() {
        MainActivity main = home("更多");
        tap(main, "更多");
        MenuCenterActivity center = launch(MenuCenterActivity.class, nextStarted(MenuCenterActivity.class));
        waitFor(() -> shows(center, "企业服务"));
        // chosen first, then every module by group; APS and MES are not offered
        assertTrue(text(center.getWindow().getDecorView()).contains(
                "新闻动态\n案例\n舆情上报\n资讯\n新闻动态\n案例\n企业服务\n舆情上报\n"));
        assertFalse(shows(center, "MES"));
        tap(center, "案例");       // removed from the chosen ones
        tap(center, "新闻动态");   // removed
        tap(center, "新闻动态");   // added again, at the end
        click(center, R.id.btn_save);
        waitFor(center::isFinishing);
        JsonArray saved = server.data.getAsJsonObject("menus").getAsJsonArray("1");
        // Traced: the chosen list 新闻动态, 案例, 舆情上报 loses 案例, then loses 新闻动态, then gets 新闻动态 back at
        // the end. That leaves 舆情上报, 新闻动态, stored as ids [3,1].
        assertEquals("[3,1]", saved.toString());

        // Calling the first fragment's onResume by hand makes it read the saved menu again; the
        // expected text is that saved order followed by 更多.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> text(main.getWindow().getDecorView()).contains("舆情上报\n新闻动态\n更多\n"));
    }

    @Test
    public void searchAndScanOpenTheirScreensTheScannerOnlyWithTheCamera() {
        MainActivity main = home("更多");
        tap(main, "搜索");
        nextStarted(SearchActivity.class);

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.tb_home);
        View scan = null;
        // The loop keeps the last ImageButton among the toolbar's children, which the test takes
        // as the scan button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                scan = toolbar.getChildAt(i);
            }
        }
        scan.performClick();
        assertEquals("请到权限管理中打开相机权限！", ShadowToast.getTextOfLatestToast());
        // Without the camera permission, only a toast shows and no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        nextStarted(CaptureActivity.class);
        // the fragment's request code, in the low 16 bits of the activity's
        assertEquals(1001, shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);
    }
}
