/*
 * Robolectric tests of where SplashActivity sends the user. With no saved job it starts
 * JobActivity, with one it starts MainActivity, and it finishes itself either way. Remote config
 * values for version_code, market_url and server_open can instead show an update dialog, whose OK
 * opens the store URL and whose Cancel goes on, or a maintenance dialog that closes the app.
 * Remote config is reset before each test so values set in one do not leak into the next.
 */
package com.dravanix.skilltree;

import android.app.Dialog;
import android.content.Intent;

import com.dravanix.skilltree.Job.JobActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        FirebaseRemoteConfig.resetForTest();
    }

    @Test
    public void newInstallStartsAtJobSelectionWithTheEightFamilies() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Host.nextStarted(3000);
        assertEquals(JobActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        JobActivity jobs = Robolectric.buildActivity(JobActivity.class, next).setup().get();
        String[] families = jobs.getResources().getStringArray(R.array.jobs_division);
        // Pins the eight job families and their order in jobs_division, then checks that each is
        // shown on the job screen.
        assertEquals(Arrays.asList("모험가", "시그너스 기사단", "레지스탕스", "영웅", "노바", "레프", "아니마", "기타"), Arrays.asList(families));
        List<String> screen = Host.screen(jobs);
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList(families)));
    }

    @Test
    public void savedJobStartsAtItsSkillTree() {
        saveJob();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(3000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateOrGoesOn() {
        // 1.0.1 is expected to count as newer than the installed version, so the update dialog
        // appears.
        FirebaseRemoteConfig.setServerValue("version_code", "1.0.1");
        FirebaseRemoteConfig.setServerValue("market_url", "market://details?id=update.here");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog update = shownDialog();
        assertTrue(Host.screen(splash).contains("새로운 버전이 있습니다. 업데이트 하시겠습니까?"));
        update.findViewById(R.id.btnOk).performClick();
        Intent market = Host.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=update.here", market.getDataString());

        // Second round: with a saved job, cancelling the update lets the normal start go on to
        // MainActivity.
        saveJob();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shownDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void twoDigitVersionIsNewerAndReturningFromTheStoreOffersTheUpdateAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.9";
        FirebaseRemoteConfig.setServerValue("version_code", "1.0.10");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shownDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(Intent.ACTION_VIEW, Host.nextStarted(1000).getAction());
        // Returning through restart and resume shows the dialog again; Cancel then goes to
        // JobActivity since no job is saved.
        controller.pause().stop().restart().start().resume(); // back from the store without updating
        shownDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(JobActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closedServerShowsTheNoticeAndClosingItEndsTheApp() {
        FirebaseRemoteConfig.setServerValue("server_open", "false");
        // A newer version is set as well, yet the maintenance notice is what is expected on
        // screen.
        FirebaseRemoteConfig.setServerValue("version_code", "2.0.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog check = shownDialog();
        assertTrue(Host.screen(splash).contains("서버 점검 중입니다. 잠시 후 다시 이용해주세요."));
        assertFalse(splash.isFinishing());
        check.findViewById(R.id.btnOk).performClick();
        Host.run(100);
        assertTrue(splash.isFinishing());
        // Closing the notice finishes the splash and starts nothing else.
        assertNull(Host.nextStarted(500));
    }

    static void saveJob() {
        // Committed synchronously so the splash built next reads the saved job.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("Select_Division", "모험가")
                .putString("Select_Job", "히어로").putString("Select_Class", "4차").commit();
    }

    static Dialog shownDialog() {
        // Gives the splash Host.run(1000) to fetch config and show its dialog, then requires the
        // latest dialog to be showing.
        Host.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }
}
