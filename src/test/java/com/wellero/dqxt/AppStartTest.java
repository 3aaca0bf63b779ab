/*
 * Robolectric tests of app start. The splash screen must open the login screen, whose login button
 * follows the inputs. A server that reports a newer version must bring up the update dialog.
 */
package com.wellero.dqxt;

import android.content.Intent;
import android.widget.Button;

import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

    private LoginActivity start() {
        // Runs the splash screen, waits for the login intent it starts, and launches that intent
        // as the app would.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent login = nextStarted(LoginActivity.class);
        return launch(LoginActivity.class, login);
    }

    @Test
    public void startsOnTheLoginScreenWithLoginEnabledOnlyForValidInput() {
        LoginActivity login = start();
        Button button = (Button) login.findViewById(R.id.btn_login);
        assertFalse(button.isEnabled());
        type(login, R.id.edt_account, "zhangsan");
        assertFalse(button.isEnabled());
        type(login, R.id.edt_password, "12345");
        assertFalse(button.isEnabled());
        // Five password characters keep the button off and six turn it on; an account of only
        // spaces turns it off again.
        type(login, R.id.edt_password, "123456");
        assertTrue(button.isEnabled());
        type(login, R.id.edt_account, "  ");
        assertFalse(button.isEnabled());
        assertEquals("", dialogText());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // Changes the test server's update data before start, so the splash check reads the new
        // version.
        server.data.getAsJsonObject("update").addProperty("version", "4.11.0.0");
        start();
        String dialog = dialogText();
        assertTrue(dialog, dialog.contains("v4.11.0.0"));
        assertTrue(dialog, dialog.contains("修复了已知问题"));
    }
}
