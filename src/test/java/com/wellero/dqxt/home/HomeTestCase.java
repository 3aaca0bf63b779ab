package com.wellero.dqxt.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.ui.main.MainActivity;

import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(activity.getWindow().getDecorView(), shown);
        assertNotNull(shown, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
