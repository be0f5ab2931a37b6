/*
 * Checks JobInfoActivity's screen for one job, then runs its XML parsers for every job that
 * JobListActivity lists. The first test starts it with a "name" extra and reads the visible texts,
 * the attack gauge and the link image. The second builds one activity, sets its name before each
 * round of parser calls, and then checks each job's rows. It requires every grade to be a number
 * from 0 to 100, a hyper ability entry, both a 링크 and a 유니온 row, and a non-empty image URL.
 */
package com.dravanix.skilltree.Job;

import android.content.Intent;
import android.view.View;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.Job.DTO.JobInfo;
import com.dravanix.skilltree.SkillTools.LinkData;
import com.dravanix.skilltree.Tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobInfoActivityTest {

    @Test
    public void showsTheJobsInfoLinkUnionAbilityAndHyperStats() {
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class, new Intent().putExtra("name", "제논")).setup().get();
        Host.run(100);
        List<String> screen = Host.screen(activity);
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("제논", "도적, 해적", "에너지소드", "STR, DEX, LUK", "없음",
                "STR, DEX, LUK 50 증가", "하이브리드 로직", "모든 능력치 증가",
                "STR, 방어율 무시, 보스 몬스터 데미지, 데미지, 크리티컬 데미지, 공격력/마력")));
        // The boss damage text goes on after its first line, so only its start is matched.
        assertTrue(screen.toString(), screen.stream().anyMatch(s -> s.startsWith("보스 몬스터 공격 시 데미지 20%\n")));
        // The attack gauge holds the attack grade against a maximum of 100.
        assertEquals(80f, activity.rcAttack.getProgress(), 0f);
        assertEquals(100f, activity.rcAttack.getMax(), 0f);
        assertEquals(View.VISIBLE, activity.ivLink.getVisibility());
    }

    @Test
    public void everyJobOfTheListHasItsInfoLinkUnionAndHyperRows() {
        // The job names come from JobListActivity's own list, so any job added there is covered
        // here too.
        List<String> jobs = Robolectric.buildActivity(JobListActivity.class).setup().get().alJob;
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class, new Intent().putExtra("name", "히어로")).setup().get();
        for (String job : jobs) {
            // Only the name field changes between jobs, so all the parser calls below run on the
            // one activity.
            activity.name = job;
            JobInfo info = activity.jobInfo_xmlParser();
            assertNotNull(job, info);
            for (String grade : new String[]{info.getGrade_attack(), info.getGrade_speed(), info.getGrade_def(), info.getGrade_level()}) {
                // Float.valueOf throws on a grade that is not a number, which fails the test for
                // that job.
                float value = Float.valueOf(grade);
                assertTrue(job, value >= 0 && value <= 100);
            }
            assertNotNull(job, activity.hyper_ability_xmlParser());
            List<String> classes = new ArrayList<>();
            for (LinkData link : activity.linkskill_xmlParser()) classes.add(link.getJob_class());
            // The job name and its row classes form the failure message, so a miss shows what the
            // rows held instead.
            assertTrue(job + classes, classes.contains("링크") && classes.contains("유니온"));
            assertFalse(job, Utils.setJobImageUrl(job).isEmpty());
        }
    }
}
