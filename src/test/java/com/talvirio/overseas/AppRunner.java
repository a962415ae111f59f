/*
 * Drives the app's screens under Robolectric through the main looper, whose clock only moves when
 * runUntil or tap idles it. runUntil is the shared wait loop, and nextStarted and logIn both build
 * on it. logIn fills and submits the login screen and then blocks until the login is stored and
 * the member's settings have arrived. It also drains what the login screen started, so later
 * checks of started activities and services see only what the test itself causes. The remaining
 * helpers lay views out, find and read text in view trees, tap past the double-tap guard and save
 * screenshots.
 */
package com.talvirio.overseas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import stubserver.Store;

/** Runs the app's screens under Robolectric as a phone would: the main looper, time and screens. */
final class AppRunner {
    private AppRunner() {
    }

    /** Runs the main looper, letting time pass, until the condition holds or the time is up. */
    static boolean runUntil(BooleanSupplier condition, long seconds) {
        // The deadline is wall-clock time. Each round advances the looper's clock by 100 ms but
        // also sleeps 20 ms of real time, so 20 seconds allows at most about 1000 rounds.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            // The condition is tested only after the looper has run, so queued work and timers due
            // within the next 100 ms of looper time are already done when it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared and gives up at once, reporting
                // failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, without idling, so that a condition made true in the
        // final round still counts.
        return condition.getAsBoolean();
    }

    /** The next activity that the given one started, or null when it started none in time. */
    static Intent nextStarted(Activity activity, long seconds) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent. getNextStartedActivity
        // removes the intent it returns, so it has to be kept on the call that finds it.
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** Starts the activity that an intent names, through its whole start-up. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component. With none, getComponent returns null and this throws; a
        // class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views are ready when it
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs a member that the stand-in knows in through the login screen, as a user does: on the given
     * login screen (a new one when null) ticks the agreement, turns to the password, types the email
     * and password and taps log in; then waits till the screen has stored the login and closed and the
     * settings it fetches for the member have come. Returns the login screen.
     */
    static LoginActivity logIn(LoginActivity login, String email, String password) {
        // A passed-in screen is reused as it is, and a null one is built and fully set up.
        LoginActivity screen = login != null ? login : Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.checkBox_login)).setChecked(true);
        // If get_email_code_tv is visible, pwd_email_item is clicked first so that the password
        // field takes the login.
        if (screen.findViewById(R.id.get_email_code_tv).getVisibility() == View.VISIBLE) {
            screen.findViewById(R.id.pwd_email_item).performClick();
        }
        ((TextView) screen.findViewById(R.id.uername)).setText(email);
        ((TextView) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
        SharedPreferences stored = screen.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        SharedPreferences settings = screen.getSharedPreferences("Score", Context.MODE_PRIVATE);
        // All three must hold within 20 seconds: the screen is finishing, ShareLoginTag holds the
        // email (ignoring case), and the Score settings hold a MemberLogOffUrl ending in "=" plus
        // the stored MemberId. For id 77 the URL must end in "=77".
        if (!runUntil(() -> screen.isFinishing() && email.equalsIgnoreCase(stored.getString("Email", ""))
                && settings.getString("MemberLogOffUrl", "").endsWith("=" + stored.getString("MemberId", "")), 20)) {
            throw new AssertionError("the login screen stored no login of " + email);
        }
        // what the login screen started (its services, the main screen) is not what a test looks for next
        while (shadowOf(screen.getApplication()).getNextStartedService() != null) {
        }
        // Drops the activities the login screen started, so the test's own nextStarted or
        // getNextStartedActivity calls do not pick them up.
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /**
     * Keeps the member record (Email, Password, ...) in the stand-in's store and logs it in through
     * the login screen; returns the member's id.
     */
    static String logIn(Map<String, Object> member) {
        // The record is saved first so that the login can find it. If the saved record has no Id,
        // String.valueOf gives "null".
        String id = String.valueOf(Store.table("members").save(member).get("Id"));
        logIn(null, (String) member.get("Email"), (String) member.get("Password"));
        return id;
    }

    /** Measures and lays a view (a list, so that it binds its rows) out on a 1080x1920 screen. */
    static void layOut(View view) {
        // EXACTLY specs force the full 1080x1920 size whatever the view's own layout params say,
        // which makes lists create and bind their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The text of the TextView with this id on the screen. */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text contains {@code part}, or null. */
    static TextView text(View root, String part) {
        // isShown also requires every ancestor to be visible, so text inside a hidden parent is
        // not found.
        return find(root, t -> t.isShown() && t.getText().toString().contains(part));
    }

    /** The first TextView under root (depth first) that matches, or null. */
    static TextView find(View root, Predicate<TextView> match) {
        // Pre-order search: a matching root wins before any of its children, and children are
        // searched in index order.
        if (root instanceof TextView && match.test((TextView) root)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the screen shows a text that contains {@code part}. */
    static boolean shows(Activity a, String part) {
        return text(a.getWindow().getDecorView(), part) != null;
    }

    /** Taps a view as a person would: after a pause, so the double-tap guard lets it through. */
    static void tap(View v) {
        // Moves the looper's clock 600 ms ahead first, so the guard sees a gap since the previous
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** Forgets the tap guard's last tap, which belongs to an earlier test's clock. */
    static void resetTapGuard() throws ReflectiveOperationException {
        // The field is static, so its value lives on across tests in the same JVM. It is set
        // through reflection on a null owner.
        java.lang.reflect.Field last = ActivityUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out reports 0 here, so the 1080x1920 size used by layOut
        // is taken instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // The path is relative to the working directory, and mkdirs creates target/screens when it
        // is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
