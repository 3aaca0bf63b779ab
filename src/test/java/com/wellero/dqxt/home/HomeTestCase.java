package com.wellero.dqxt.home;

import android.app.Activity;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.ui.main.MainActivity;

import org.robolectric.annotation.Config;

/**
 * Logs in to the home tab and taps what the screens show by its text (on a screen tall enough for every row).
 */
@Config(qualifiers = "h2000dp")
abstract class HomeTestCase extends AppTestCase {

    /** Logs in as zhangsan and waits for the home tab to show the text. */
    MainActivity home(String shown) {
        MainActivity main = login("zhangsan", "123456");
        waitFor(() -> shows(main, shown));
        return main;
    }

    static boolean shows(Activity activity, String shown) {
        return text(activity.getWindow().getDecorView()).contains(shown);
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    static void tap(Activity activity, String shown) {
        tap(activity.getWindow().getDecorView(), shown);
    }
}
