package com.wellero.dqxt.secretary;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.main.MainActivity;

import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Starts from the document library tab; finds and clicks views by the text they show. The screen is tall
 * enough to show a page of files.
 */
@Config(qualifiers = "h1400dp")
public abstract class SecretaryTestCase extends AppTestCase {

    /** Logs in and opens the library tab. */
    protected MainActivity libraryTab() {
        MainActivity main = login("zhangsan", "123456");
        click(main, R.id.rb_main_secretary);
        return main;
    }

    /** Clicks the (first) view that shows the text. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void menu(View root, int id) {
        ((Toolbar) root.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }
}
