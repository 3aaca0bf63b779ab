package com.wellero.dqxt.secretary;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.main.MainActivity;

import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** The clickable view (or its nearest clickable parent) that shows the text. */
    static View find(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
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

    /** Clicks the toolbar's navigation icon. */
    static void navigate(View root) {
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Clicks the row of a list view that shows the text. */
    static void clickRow(View root, String text) {
        View view = findText(root, text);
        assertTrue("no row shows " + text, view != null);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    /** Types into an edit box that has the focus (Robolectric keeps no focus of its own). */
    static void typeInto(Activity activity, int id, String text) {
        shadowOf(activity).setCurrentFocus(activity.findViewById(id));
        type(activity, id, text);
    }
}
