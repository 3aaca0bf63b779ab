/*
 * Exercises the news, case and policy screens reached from home. Each test taps text, launches the
 * intent that tap started, and checks the detail bundle or the counters the app writes back to
 * server. The read-count test moves the main looper clock with idleFor, so the five-second timers
 * fire at known points. loaded marks a detail's web page as fully loaded through its
 * WebChromeClient, after webView has searched the view tree for it.
 */
package com.wellero.dqxt.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.ui.detail.DetailActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.ncase.AllCaseActivity;
import com.wellero.dqxt.ui.news.AllNewsActivity;
import com.wellero.dqxt.ui.notify.NotifyDetailActivity;
import com.wellero.dqxt.ui.notify.PolicyActivity;
import com.wellero.dqxt.ui.view.share.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends HomeTestCase {

    @Test
    public void theNewsModuleOpensAllNewsWhichPagesThroughNewsAndActivitiesAndOpensOne() {
        // a module of the home menu opens its screen
        MainActivity main = home("新闻动态");
        tap(main, "新闻动态");
        AllNewsActivity news = launch(AllNewsActivity.class, nextStarted(AllNewsActivity.class));
        // five a page: the second page comes when the end of the first shows
        waitFor(() -> shows(news, "工业软件应用案例征集"));
        assertTrue(shows(news, "数字化转型沙龙"));
        tap(news, "工业软件应用案例征集");
        Bundle detail = nextStarted(DetailActivity.class).getBundleExtra("detail");
        assertEquals(ClassType.NEWS_OR_ACTIVITY.getType(), detail.getInt("type"));
        assertEquals(16, detail.getInt("id"));
    }

    @Test
    public void allCasesPagesAndOpensACase() {
        MainActivity main = home("案例");
        tap(main, "案例");
        AllCaseActivity cases = launch(AllCaseActivity.class, nextStarted(AllCaseActivity.class));
        waitFor(() -> shows(cases, "汽配企业APS排程"));
        tap(cases, "汽配企业APS排程");
        Bundle detail = nextStarted(DetailActivity.class).getBundleExtra("detail");
        assertEquals(ClassType.CASE.getType(), detail.getInt("type"));
        assertEquals(26, detail.getInt("id"));
    }

    @Test
    public void aNewsDetailCountsTheReadFiveSecondsAfterThePageLoadedAndTheShare() {
        MainActivity main = home("智能工厂评选结果公布");
        tap(main, "智能工厂评选结果公布");
        DetailActivity detail = launch(DetailActivity.class, nextStarted(DetailActivity.class));
        assertTrue(shows(detail, "新闻详情"));
        // The read timer counts from this 100% progress rather than from the screen opening.
        loaded(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        // Four seconds after loading, the count is still 86; the read counts at five.
        assertEquals(86, watched(12));
        // another news page opened within the five seconds: each page counts its own news
        tap(main, "全市工业互联网大会召开");
        DetailActivity other = launch(DetailActivity.class, nextStarted(DetailActivity.class));
        loaded(other);
        // The second page loaded at second 4; one more second brings the first page to its fifth
        // second, so news 12 becomes 87.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> watched(12) == 87);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // At second 9 the second page has had its five seconds, so news 11 rises to 121 while news
        // 12 stays at 87, counted once.
        waitFor(() -> watched(11) == 121);
        assertEquals(87, watched(12));

        tap(detail, "分享");
        // The dialog's share button opens the system chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        // the system chooser reports the picked target
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(RuntimeEnvironment.getApplication(), ShareDialog.ChosenReceiver.class));
        // Receiving the chosen target is what posts the share, bringing news 12 to 4 shares.
        waitFor(() -> server.find("news", "naid", "12").get("sharenum").getAsInt() == 4);
    }

    @Test
    public void thePolicyMarqueeOpensThePolicyListAndAPolicy() {
        MainActivity main = home("关于开展智能制造试点示范的通知");
        tap(main, "关于开展智能制造试点示范的通知");
        PolicyActivity policies = launch(PolicyActivity.class, nextStarted(PolicyActivity.class));
        waitFor(() -> shows(policies, "绿色工厂评价细则"));
        // A policy from the list opens its detail, with body text and the issuing office.
        tap(policies, "中小企业数字化转型专项资金管理办法");
        NotifyDetailActivity policy = launch(NotifyDetailActivity.class, nextStarted(NotifyDetailActivity.class));
        waitFor(() -> shows(policy, "第一条 为规范专项资金管理，制定本办法。"));
        assertTrue(shows(policy, "市财政局"));
    }

    private int watched(int naid) {
        // Reads the watch count from the server's news record, whose naid is matched as a string.
        return server.find("news", "naid", String.valueOf(naid)).get("watchnum").getAsInt();
    }

    /** The detail's web page reports it has loaded. */
    private static void loaded(DetailActivity detail) {
        // The WebView lies somewhere inside the container, so the tree is searched for it.
        WebView web = webView(detail.findViewById(R.id.ly_container));
        // Progress 100 is the signal that the page finished loading.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Only a ViewGroup is searched; for any other view the loop never runs and null is
        // returned. The first WebView found depth-first wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
