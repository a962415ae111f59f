package com.talvirio.overseas;

import android.app.Activity;
import android.content.Intent;

import com.talvirio.overseas.ui.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubserver.StandInServer;

/**
 * The start command (README): starts the app from its launcher activity as a phone would, follows
 * the activities it opens, with the stand-in server answering its calls, prints each one and writes a PNG of each screen to target/screens/.
 */
@RunWith(PhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only with START_LOG set to 1 is Robolectric's log output sent to standard out; otherwise
        // the output holds just the walk's own lines.
        if ("1".equals(System.getenv("START_LOG"))) {
            ShadowLog.stream = System.out;
        }
        StandInServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talvirio.overseas", Launch.class.getName());
        // The cap of five screens keeps two screens that open each other from looping forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            System.out.println("opened: " + intent.getComponent().getClassName());
            Activity activity;
            try {
                // A start failure is printed and ends the walk rather than failing the test, so
                // the screens already captured are kept.
                activity = AppRunner.start(intent);
            } catch (Throwable failure) {
                System.out.println("failed: " + failure);
                return;
            }
            // The condition never holds, so runUntil spends its whole second, letting the new
            // screen's queued work and server replies settle before the screenshot.
            AppRunner.runUntil(() -> false, 1);
            String name = activity.getClass().getSimpleName().toLowerCase(java.util.Locale.ROOT);
            System.out.println("screen: " + AppRunner.screenshot(activity, name));
            intent = AppRunner.nextStarted(activity, 15);
            // An implicit intent, one with no component, cannot be started as an activity class
            // here, so it is printed and the walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("asked the system for: " + intent);
                intent = null;
            }
        }
    }
}
