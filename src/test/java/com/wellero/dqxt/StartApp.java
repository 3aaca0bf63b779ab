/*
 * Runs as a single test that shows the app's first screens: it starts SplashActivity, follows the
 * intent it starts to LoginActivity and prints the login window's text.
 */
package com.wellero.dqxt;

import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): starts the server stand-in and the launcher, and prints what the screen shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        System.out.println("server stand-in: " + System.getProperty("dqxt.server"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(LoginActivity.class, nextStarted(LoginActivity.class));
        System.out.println("== " + login.getClass().getSimpleName() + " ==");
        System.out.print(text(login.getWindow().getDecorView()));
        String dialog = dialogText();
        // An empty string means there was no dialog to print.
        if (!dialog.isEmpty()) {
            System.out.println("== dialog ==");
            System.out.print(dialog);
        }
    }
}
