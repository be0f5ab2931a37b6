package com.dravanix.skilltree;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): SplashActivity under Robolectric with the replacement servers on loopback, the main looper
 * run as Android runs it, following each activity the app starts and printing what each screen shows.
 * Not part of the test run (surefire excludes it); run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The servers start before the splash so its first requests get answers.
        Host.startServers();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        // At most ten screens are followed, so a cycle of starts still ends.
        for (int i = 0; i < 10; i++) {
            Intent next = Host.nextStarted(5000);
            // Stops when nothing starts within 5000 or the intent names no component, such as a
            // market link.
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each screen is built with the intent that started it, so its extras reach it.
            activity = Robolectric.buildActivity(screen, next).setup().get();
            Host.run(1000);
            show(activity);
        }
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Host.screen(activity)) System.out.println("   " + text);
    }
}
