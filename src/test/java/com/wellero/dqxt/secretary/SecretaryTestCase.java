package com.wellero.dqxt.secretary;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.main.MainActivity;

import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts from the document library tab. The screen is tall enough to show a page of files.
 */
@Config(qualifiers = "h1400dp")
public abstract class SecretaryTestCase extends AppTestCase {

    /** Logs in and opens the library tab. */
    protected MainActivity libraryTab() {
        MainActivity main = login("zhangsan", "123456");
        click(main, R.id.rb_main_secretary);
        return main;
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

    /** Types into an edit box that has the focus (Robolectric keeps no focus of its own). */
    static void typeInto(Activity activity, int id, String text) {
        shadowOf(activity).setCurrentFocus(activity.findViewById(id));
        type(activity, id, text);
    }
}
