/*
 * Drives the login screen and its neighbours against the test server, with a launcher-style
 * intent, typed fields and clicks. Results are checked by waiting on dialog text, toasts or server
 * records. After a login, Session.initialize() and PrefUtils are read for the state the app keeps.
 * nextStarted hands back the intent a click produced, so the next screen is launched from it with
 * its extras. The tests rely on seeded data such as the account zhangsan with password 123456 and
 * user id 1.
 */
package com.wellero.dqxt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alnora.common.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.wellero.dqxt.entity.bean.JpushBean;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.account.modify.ForgetPasswordActivity;
import com.wellero.dqxt.ui.account.regist.RegistActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.oa.module.calendar.notification.NotificationActivity;
import com.wellero.dqxt.untils.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * Builds the same explicit intent the launcher would, so each call gives a fresh login screen;
     * it is called again after a login to see what the form restores.
     */
    private LoginActivity loginScreen() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void logInReachesTheMainScreenWithTheUserInTheSession() {
        login("zhangsan", "123456");
        // The seeded account zhangsan has userid 1, and Session.initialize() is read as the holder
        // of the logged-in user and its profile.
        assertEquals(Integer.valueOf(1), Session.initialize().user.getUserid());
        assertEquals("张三", Session.initialize().userInfo.getUserinfo().getUsrname());
        Context context = RuntimeEnvironment.getApplication();
        // The account name is kept under the "account" preference; the null default makes a
        // missing entry fail the comparison.
        assertEquals("zhangsan", PrefUtils.getString(context, "account", null));
        // the next start fills both fields in
        LoginActivity again = loginScreen();
        // The enabled button is the visible sign that the restored values were put into the form.
        assertTrue(again.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.edt_account, "zhangsan");
        // One digit more than the seeded password, so the server rejects the pair.
        type(login, R.id.edt_password, "1234567");
        click(login, R.id.btn_login);
        // The rejection arrives asynchronously, so the dialog text is polled for the server's
        // message rather than asserted right after the click.
        waitFor(() -> dialogText().contains("用户名或密码错误"));
        // A failed login leaves no user in the session, and getNextStartedActivity returning null
        // shows that no other screen was started.
        assertNull(Session.initialize().user);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsTheNetworkDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection; the expected
        // dialog text is taken from the app's own string resource.
        shadowOf(manager).setActiveNetworkInfo(null);
        LoginActivity login = loginScreen();
        type(login, R.id.edt_account, "zhangsan");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        assertTrue(dialogText().contains(login.getString(R.string.the_current_network)));
    }

    @Test
    public void forgottenPasswordSendsTheMailToTheAddress() {
        LoginActivity login = loginScreen();
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, nextStarted(ForgetPasswordActivity.class));
        type(forget, R.id.ed_email, "nobody@example.com");
        click(forget, R.id.btn_forget_reset);
        // An address the server does not know first gives the failure toast; the same screen is
        // then reused with a known address.
        waitFor(() -> "发送邮件失败".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.ed_email, "lisi@example.com");
        click(forget, R.id.btn_forget_reset);
        waitFor(() -> dialogText().contains("提交成功"));
        // The first entry of the server's "mails" array holds the address that was accepted.
        assertEquals("lisi@example.com", server.data.getAsJsonArray("mails").get(0).getAsString());
    }

    @Test
    public void registeringByPhoneMakesAnAccountThatLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_rigist);
        RegistActivity regist = launch(RegistActivity.class, nextStarted(RegistActivity.class));
        type(regist, R.id.edt_regist_phone, "13900000009");
        click(regist, R.id.btn_regist_code);
        // The server keeps the code it sent in account.codes, keyed by phone number, so the key
        // appearing means the request arrived.
        waitFor(() -> server.account.codes.containsKey("13900000009"));
        // A fixed wrong code checks the rejection toast first; the real code is then read back
        // from the server's map.
        type(regist, R.id.edt_regist_code, "000000");
        type(regist, R.id.edt_regist_password, "secret1");
        click(regist, R.id.btn_regist);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.edt_regist_code, server.account.codes.get("13900000009"));
        click(regist, R.id.btn_regist);
        // Success shows as the register screen finishing, not as a message.
        waitFor(regist::isFinishing);
        // The new record is found in "users" by its account field, and the password is compared as
        // stored.
        JsonObject user = server.find("users", "account", "13900000009");
        assertEquals("secret1", user.get("password").getAsString());
        login("13900000009", "secret1");
        assertEquals("13900000009", Session.initialize().user.getUsername());
    }

    @Test
    public void anOpenedNotificationStartsTheMainScreenWhichOpensItsNotices() {
        login("zhangsan", "123456");
        // Builds the broadcast sent when a push notification is opened, limited to this app's
        // package; its extra JSON carries type "99".
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"99\"}");
        push.putExtra(JPushInterface.EXTRA_ALERT, "公司通知");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The receiver starts MainActivity with the parsed JpushBean under "jpushbean", where the
        // string "99" has become the integer 99.
        Intent main = nextStarted(MainActivity.class);
        JpushBean bean = main.getParcelableExtra("jpushbean");
        assertEquals(Integer.valueOf(99), bean.getType());
        // Launching main with that intent makes it go on to the notice list, with type 2 for this
        // push.
        launch(MainActivity.class, main);
        assertEquals(2, nextStarted(NotificationActivity.class).getIntExtra("type", 0));
    }
}
