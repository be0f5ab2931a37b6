package com.dravanix.skilltree;

import android.content.Intent;

import com.dravanix.skilltree.Job.JobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void newInstallStartsAtJobSelectionWithTheEightFamilies() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Host.nextStarted(3000);
        assertEquals(JobActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        JobActivity jobs = Robolectric.buildActivity(JobActivity.class, next).setup().get();
        String[] families = jobs.getResources().getStringArray(R.array.jobs_division);
        assertEquals(Arrays.asList("모험가", "시그너스 기사단", "레지스탕스", "영웅", "노바", "레프", "아니마", "기타"), Arrays.asList(families));
        List<String> screen = Host.screen(jobs);
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList(families)));
    }
}
