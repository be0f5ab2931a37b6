package com.dravanix.skilltree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import replacement.BackendServer;
import replacement.RankSiteServer;

import static org.robolectric.Shadows.shadowOf;

/** For the start and the tests: the replacement servers on loopback, the main looper run as Android runs it, what a screen shows. */
public final class Host {
    public static BackendServer backend;
    public static RankSiteServer rankSite;

    /** Starts both replacement servers once on free loopback ports and points the app's settings at them. */
    public static synchronized void startServers() {
        // Only the first call starts the servers; later calls, from any test class in the same
        // JVM, reuse them. The method is synchronized so two callers cannot both see null and
        // start two pairs.
        if (backend != null) return;
        try {
            // Port 0 lets the system pick a free port; baseUrl() then carries the port actually
            // bound.
            backend = BackendServer.start(0, "stubs/replacement/backend.json");
            rankSite = RankSiteServer.start(0, "stubs/replacement/ranksite.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // These properties are set only after both servers have started.
        System.setProperty("skilltree.server", backend.baseUrl());
        System.setProperty("skilltree.fcm", backend.baseUrl() + "/fcm/send");
        System.setProperty("skilltree.rank", rankSite.baseUrl());
    }

    /** Runs the main looper for about this long, giving background threads (Volley, Glide) real time to answer. */
    public static void run(long millis) {
        // Each step moves the looper clock 50 ms but sleeps only 10 ms of real time. For example,
        // run(300) is 6 steps: 300 ms of looper time and about 60 ms of real waiting for the other
        // threads.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle.
                return;
            }
        }
        // Runs whatever is due now, so run(0) still drains the queue once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, waiting up to the given time for it. */
    public static Intent nextStarted(long millis) {
        // Checks every 100 ms of looper time. With 0 it checks once and never runs the looper.
        // With 500 it checks 6 times and runs up to 600 ms. Each found intent is taken off the
        // queue, so the next call returns the one after it.
        for (long t = 0; t <= millis; t += 100) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            run(100);
        }
        return null;
    }

    /** The visible texts of the activity's window, then of the dialog shown over it, if any. */
    public static List<String> screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // The latest dialog may already be dismissed, so only a showing one is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first in child order, skipping hidden subtrees and empty texts. Tests that slice this
     * list by index rely on that order.
     */
    static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
