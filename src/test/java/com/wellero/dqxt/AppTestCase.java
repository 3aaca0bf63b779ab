package com.wellero.dqxt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnora.common.net.ApiType;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.server.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        System.setProperty(ApiType.SERVER_SETTING, server.start(0));
        // the app keeps its session and activity stack in singletons: each test starts from none
        clearStatic("com.wellero.dqxt.untils.Session", "session");
        clearStatic("com.alnora.common.utils.AppManager", null);
        clearStatic(EventBus.class.getName(), "defaultInstance");
        screens.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        Class<?> type = Class.forName(className);
        for (Field field : type.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                    && (fieldName == null ? field.getType() == type : field.getName().equals(fieldName))) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        if (!idleUntil(condition, 10000)) {
            fail("timed out");
        }
    }

    /** Runs the main looper for half a second: a request that must not be made has had the time to arrive. */
    protected static void settle() {
        idleUntil(() -> false, 500);
    }

    private static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Runs the main looper through the next frames, which lay out what the last action changed. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the next activity that the app starts and checks its class. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** Starts the activity the way the app started it. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** The screen shows again once the one above it has closed: it was paused and stopped meanwhile; restart starts it. */
    protected static void comeBack(Activity screen) {
        screens.get(screen).pause().stop().restart().resume();
    }

    /** Logs in on the login screen and returns the main screen it opens. */
    protected MainActivity login(String account, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        return launch(MainActivity.class, nextStarted(MainActivity.class));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view that shows exactly the text, or null. */
    protected static TextView find(View view, String text) {
        return find(view, text::equals);
    }

    /** The first visible text view whose text passes the test, or null. */
    protected static TextView find(View view, Predicate<String> shows) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && shows.test(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), shows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it: the nearest clickable view that holds it, or its row of a list view. */
    protected static void tap(View root, String text) {
        frame();
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            tap(view);
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and runs what the click posted. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the message into a chat screen's input box (beside 发送: the views have no ids) and taps 发送; returns the chat's view. */
    protected static View send(Activity chat, String message) {
        View screen = chat.findViewById(R.id.container);
        ViewGroup bar = (ViewGroup) find(screen, "发送").getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof EditText) {
                ((EditText) bar.getChildAt(i)).setText(message);
            }
        }
        tap(screen, "发送");
        frame();
        return screen;
    }

    /** The view with the id in the row that shows the text. */
    protected static View inRow(View list, String text, int id) {
        View view = find(list, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** All the text a view tree shows, one line per text view. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append(textView.isEnabled() ? "" : " (disabled)").append('\n');
            } else if (textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the dialog shown last, or "" when none is showing. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }
}
