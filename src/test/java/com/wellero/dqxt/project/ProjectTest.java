/*
 * Tests declaring a project. detail logs in and opens the project detail screen with a form id, a
 * status and a project id. The tests follow the path from the declare button to the sign-up form
 * and back, a refused second declaration, and the toolbar menu that lists declared projects. The
 * server's projectSignups array starts with one entry, and the size checks rely on that.
 */
package com.wellero.dqxt.project;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.report.ProjectDetailActivity;
import com.wellero.dqxt.ui.report.ProjectReportedListActivity;
import com.wellero.dqxt.ui.report.ProjectSignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectTest extends AppTestCase {

    /**
     * rfid decides which preview page loads, and piid is carried into the stored sign-up. Status 0
     * is used here for a project not yet declared.
     */
    private ProjectDetailActivity detail(int rfid, int status, int piid) {
        login("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("rfid", rfid).putExtra("status", status).putExtra("piid", piid);
        return launch(ProjectDetailActivity.class, intent);
    }

    @Test
    public void signUpRefusesAnEmptyNameAndStoresAFullForm() {
        ProjectDetailActivity detail = detail(71, 0, 61);
        WebView preview = detail.findViewById(R.id.wb_detail);
        // The preview loads the page named after form id 71.
        waitFor(() -> "http://app.example/upload/project/71.html".equals(shadowOf(preview).getLastLoadedUrl()));
        click(detail, R.id.btn_report);
        ProjectSignUpActivity signUp = launch(ProjectSignUpActivity.class, nextStarted(ProjectSignUpActivity.class));

        type(signUp, R.id.et_phone, "13912345678");
        // With only a phone number, the confirm button stays disabled. Clicking it anyway shows
        // the toast and sends nothing.
        assertFalse(signUp.findViewById(R.id.btn_confirm).isEnabled());
        click(signUp, R.id.btn_confirm);
        assertEquals("请确认信息填写正确", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, server.array("projectSignups").size());

        type(signUp, R.id.et_name, "王五");
        // Choosing this radio button stores sex as 2, as the checks below show.
        click(signUp, R.id.rb_project_woman);
        assertTrue(signUp.findViewById(R.id.btn_confirm).isEnabled());
        click(signUp, R.id.btn_confirm);
        waitFor(signUp::isFinishing);
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        // A successful declaration finishes both the form and the detail screen that opened it.
        assertTrue(detail.isFinishing());
        JsonObject stored = server.array("projectSignups").get(1).getAsJsonObject();
        assertEquals("王五", stored.get("name").getAsString());
        assertEquals("13912345678", stored.get("phone").getAsString());
        assertEquals(2, stored.get("sex").getAsInt());
        // The piid given to the detail screen travels through the sign-up form into the stored
        // record.
        assertEquals(61, stored.get("piid").getAsInt());
    }

    @Test
    public void aProjectIsDeclaredOnce() {
        ProjectDetailActivity detail = detail(72, 0, 62);
        click(detail, R.id.btn_report);
        ProjectSignUpActivity signUp = launch(ProjectSignUpActivity.class, nextStarted(ProjectSignUpActivity.class));
        type(signUp, R.id.et_name, "张三");
        type(signUp, R.id.et_phone, "13800000001");
        click(signUp, R.id.btn_confirm);
        // The server answers this project as already declared. The form stays open and nothing is
        // added.
        waitFor(() -> "已申报过该项目".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());
        assertEquals(1, server.array("projectSignups").size());
    }

    @Test
    public void theMenuListsTheDeclaredProjectsWhichOpenAsDeclared() {
        ProjectDetailActivity detail = detail(71, 0, 61);
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item as if the user had selected it.
        toolbar.getMenu().performIdentifierAction(R.id.action_old_project, 0);
        ProjectReportedListActivity list = launch(ProjectReportedListActivity.class, nextStarted(ProjectReportedListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_project);
        waitFor(() -> text(rows).contains("企业上云补贴申报"));
        assertTrue(text(rows).contains("张三  13800000001"));
        // Idling lays out the rows before the first child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).performClick();
        ProjectDetailActivity declared = launch(ProjectDetailActivity.class, nextStarted(ProjectDetailActivity.class));
        // Opened from the declared list, the detail's button reads as declared and is disabled.
        assertEquals("已申报 (disabled)\n", text(declared.findViewById(R.id.btn_report)));
    }
}
