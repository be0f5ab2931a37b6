package com.dravanix.skilltree.Setting;

import android.widget.Switch;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.SplashActivity;
import com.dravanix.skilltree.Job.JobActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric test that the saved-search switch, on by default, is stored as false under
 * mSavesearch once turned off and closed. After that, a new SplashActivity starts JobActivity even
 * though a job is still saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void turningOffTheSavedJobMakesTheNextStartGoToJobSelection() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A complete job is saved first, so going to job selection can only come from the switch.
        setting.getSharedPreferences("settings", 0).edit().putString("Select_Division", "모험가")
                .putString("Select_Job", "히어로").putString("Select_Class", "4차").commit();
        Switch saved = setting.findViewById(R.id.swSavesearch);
        assertTrue(saved.isChecked()); // on until the user turns it off
        saved.performClick();
        setting.findViewById(R.id.btnClose).performClick();
        Host.run(100);
        assertFalse(setting.getSharedPreferences("settings", 0).getBoolean("mSavesearch", true));
        assertTrue(setting.isFinishing());

        // Remote config is reset before the splash is built so values left by another test do not
        // change its path.
        FirebaseRemoteConfig.resetForTest();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(JobActivity.class.getName(), Host.nextStarted(3000).getComponent().getClassName());
    }
}
