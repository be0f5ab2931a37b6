/*
 * Exercises the boss tip screen under Robolectric by opening it with a boss name extra, pressing
 * its mode buttons and comparing the flattened screen text that Host.screen returns. Both helpers
 * idle Host for 100 ms after acting, so work the activity queues has run before anything is read.
 * The last test reaches into the activity's boss, mode and drop lists, its selected mode and its
 * parsers, and calls setData directly for every boss in the boss_list array. That test relies on
 * those members being visible to this package.
 */
package com.dravanix.skilltree.Boss;

import android.content.Intent;
import android.view.View;

import com.dravanix.skilltree.Boss.DTO.Boss;
import com.dravanix.skilltree.Boss.DTO.BossDrop;
import com.dravanix.skilltree.Boss.DTO.Items;
import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BossTipActivityTest {

    /**
     * Builds the activity with the "boss_name" extra and runs it through setup, then idles so the
     * first mode's data is on screen before the caller reads it.
     */
    private static BossTipActivity open(String boss) {
        BossTipActivity activity = Robolectric.buildActivity(BossTipActivity.class, new Intent().putExtra("boss_name", boss)).setup().get();
        Host.run(100);
        return activity;
    }

    /**
     * Presses the button at this index of btnMenu, idles, and returns the whole screen as one
     * string. The buttons follow the menu labels in order: indexes 0 to 2 pick a mode and index 3
     * is the pattern page.
     */
    private static String click(BossTipActivity activity, int button) {
        activity.btnMenu.get(button).performClick();
        Host.run(100);
        return Host.screen(activity).toString();
    }

    @Test
    public void showsEachModesInfoAndDropsAndThePatternPage() {
        BossTipActivity activity = open("자쿰");
        assertEquals("[자쿰, 이지, 노멀, 카오스, 패턴/공략, HP, 2,000,000,000, 방어율, 10%, 상태이상내성, 0, 입장맵, 자쿰의 제단, 입장레벨, 50, "
                + "입장횟수, 일 1회, 필요공격력, 공격력 1000 이상, 보상, 결정석, 100,000 메소, 자쿰의 투구, 파워 엘릭서]", Host.screen(activity).toString());

        // Button 2 moves to the third mode and replaces every stat and reward row, down to the
        // requirement text, which here spans two lines.
        assertEquals("[자쿰, 이지, 노멀, 카오스, 패턴/공략, HP, 84,000,000,000, 방어율, 100%, 상태이상내성, 50, 입장맵, 자쿰의 제단, 입장레벨, 90, "
                + "입장횟수, 주 1회, 필요공격력, 스탯 공격력 50만 이상\n방어율 무시 70% 이상, 보상, 결정석, 8,080,000 메소, 카오스 자쿰의 투구, "
                + "응축된 힘의 결정석]", click(activity, 2));

        // The pattern button leaves only the title and menu on screen and shows the web view
        // loaded with this boss's asset page.
        assertEquals("[자쿰, 이지, 노멀, 카오스, 패턴/공략]", click(activity, 3));
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertEquals("file:///android_asset/www/zakum.html", shadowOf(activity.webview).getLastLoadedUrl());

        // Picking a mode again brings the info rows back and hides the web view.
        assertTrue(click(activity, 1).contains("HP, 7,000,000,000, 방어율, 40%"));
        assertEquals(View.GONE, activity.webview.getVisibility());
    }

    @Test
    public void hpPerPhaseCrystalOnlyWithAPriceAndSoulsOnlyWhenGiven() {
        BossTipActivity sou = open("스우");
        // Phased HP is written one line per phase, each value grouped by thousands.
        assertEquals("(1페이즈) 400,000,000,000\n(2페이즈) 700,000,000,000\n(3페이즈) 1,000,000,000,000", sou.tvHp.getText().toString());
        assertTrue(sou.ivSoulA.isShown() && sou.ivSoulB.isShown());
        BossTipActivity lucid = open("루시드");
        assertTrue(lucid.ivSoulA.isShown());
        // A boss giving one soul shows soul A while the B view stays hidden.
        assertFalse(lucid.soulBView.isShown());

        BossTipActivity magnus = open("매그너스");
        assertFalse(magnus.soulView.isShown());
        // This boss's first mode has a price of 0, so its rewards list no crystal. The next mode
        // has a price and lists the crystal with its meso value.
        assertTrue(Host.screen(magnus).toString().endsWith("보상, 매그너스의 소울 조각]")); // 이지: price 0, no 결정석
        assertTrue(click(magnus, 1).contains("보상, 결정석, 1,512,500 메소, 매그너스의 소울 조각"));

        // For this boss the HP text is a single "?" instead of a number.
        assertEquals("?", open("검은마법사").tvHp.getText().toString());
    }

    @Test
    public void soulsShowAgainForAModeThatGivesThem() {
        BossTipActivity sou = open("스우");
        // Changing the loaded boss data is enough to hide a soul on the next mode change, because
        // the screen reads the souls from alBoss each time.
        for (Boss b : sou.alBoss) if (b.getMode().equals("하드")) b.setSoul_effect_b("0"); // 하드 gives one soul only
        click(sou, 1);
        assertFalse(sou.soulBView.isShown());
        // Returning to a mode whose data gives both souls must show the views again rather than
        // leave them as the last mode set them.
        click(sou, 0);
        assertTrue(sou.ivSoulB.isShown());
        for (Boss b : sou.alBoss) if (b.getMode().equals("하드")) b.setSoul_effect_a("0"); // and now none
        click(sou, 1);
        assertFalse(sou.soulView.isShown());
        click(sou, 0);
        assertTrue(sou.ivSoulA.isShown() && sou.ivSoulB.isShown());
    }

    @Test
    public void everyBossOfTheListHasItsModesDropsItemsAndPage() throws Exception {
        // One boss is opened only to get a live activity; the loop below resets its state for each
        // boss instead of building new activities.
        BossTipActivity activity = open("자쿰");
        List<String> items = new ArrayList<>();
        // The parsed item names form the set that every drop's item must come from.
        for (Items item : activity.ItemsDataXmlParser()) items.add(item.getName());
        for (String boss : activity.getResources().getStringArray(R.array.boss_list)) {
            // Name, modes and selected mode are reset before parsing, since the parsers fill
            // alMode, and modes left over from the previous boss would pass the checks below.
            activity.boss_name = boss;
            activity.alMode = new ArrayList<>();
            activity.selectMode = "";
            activity.alBoss = activity.BossDataXmlParser();
            activity.alBossDrop = activity.BossDropDataXmlParser();
            // Each boss must have one to three modes; on failure the message names the boss and
            // its modes.
            assertTrue(boss + activity.alMode, activity.alMode.size() >= 1 && activity.alMode.size() <= 3);
            for (String mode : activity.alMode) {
                activity.selectMode = mode;
                activity.setData(); // reads each mode's HP, defence and price as the screen does
            }
            for (BossDrop drop : activity.alBossDrop) {
                // A drop is only valid for a mode its boss has, and for an item present in the
                // parsed items.
                assertTrue(boss + drop.getMode(), activity.alMode.contains(drop.getMode()));
                assertTrue(drop.getItem(), items.contains(drop.getItem()));
            }
            activity.getAssets().open(Utils.getBossHtml(boss).replace("file:///android_asset/", "")).close();
        }
        assertTrue(items.contains("결정석"));
    }
}
