/*
 * Follows the notice path through app start. SplashActivity hands on to MainActivity, which
 * subscribes to the "notice" topic. A "notification" extra, carried from a tapped push through the
 * splash, makes MainActivity open ReportActivity at once. Each test resets the Firebase test state
 * and saves a division, job and class, as for a user who has already picked a job. The extra must
 * also survive when the user puts off an offered update.
 */
package com.dravanix.skilltree;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dravanix.skilltree.Firebase.FirebaseMessagingServiceTest;
import com.dravanix.skilltree.Report.ReportActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNoticeTest {

    @Before
    public void savedJob() {
        Host.startServers();
        FirebaseMessaging.resetForTest();
        FirebaseRemoteConfig.resetForTest();
        FirebaseDatabase.resetForTest();
        // commit writes at once, so the saved job exists before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("Select_Division", "모험가").putString("Select_Job", "히어로").putString("Select_Class", "1차")
                .commit();
    }

    /** Runs the splash started by this intent and returns the MainActivity intent it hands on. */
    private static Intent splashToMain(Intent splash) {
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The splash gets up to 3000 ms to start MainActivity.
        Intent main = Host.nextStarted(3000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Starts MainActivity with this intent and returns the activity it starts at once, if any. */
    private static Intent mainStarts(Intent main) {
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // nextStarted(0) looks once, runs the looper for 100 ms if nothing has started, and
        // returns null without looking again.
        return Host.nextStarted(0);
    }

    @Test
    public void mainSubscribesToNoticesAndAPlainStartStaysThere() {
        Intent main = splashToMain(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertFalse(main.getBooleanExtra("notification", false));
        assertNull(mainStarts(main));
        // The set must hold the "notice" topic and nothing else.
        assertEquals(Collections.singleton("notice"), FirebaseMessaging.getSubscribedTopics());
    }

    @Test
    public void tappingThePushOpensTheInquiriesThroughSplashAndMain() throws PendingIntent.CanceledException {
        // deliver gives back the notification built for a 1:1 문의 push with this title and message.
        Notification notice = FirebaseMessagingServiceTest.deliver("title", "1:1 문의", "message", "답변이 등록되었습니다.");
        // Sending the content intent stands for the user's tap and must start the splash.
        notice.contentIntent.send();
        Intent splash = Host.nextStarted(0);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        Intent main = splashToMain(splash);
        assertTrue(main.getBooleanExtra("notification", false));
        assertEquals(ReportActivity.class.getName(), mainStarts(main).getComponent().getClassName());
    }

    @Test
    public void theTapIsHandedOnWhenAnOfferedUpdateIsPutOff() {
        // A remote version_code makes the splash show the update dialog whose cancel button is
        // clicked below.
        FirebaseRemoteConfig.setServerValue("version_code", "9.9.9");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("notification", true);
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Host.run(1000);
        // Cancel puts the update off, and the splash must still pass the notification extra on to
        // MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        Intent main = Host.nextStarted(1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("notification", false));
    }
}
