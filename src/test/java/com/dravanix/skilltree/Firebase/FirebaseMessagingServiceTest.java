/*
 * Tests the app's messaging service by handing it a RemoteMessage built from data pairs and
 * reading back the one notification it posts through Robolectric's notification manager shadow.
 * The tests cover title and text taken from the data, the fallback title when only a message is
 * sent, the tap intent to the splash screen, and the token refresh service keeping the device
 * token in preferences.
 */
package com.dravanix.skilltree.Firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravanix.skilltree.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /** Delivers a push with this data to the app's messaging service, as Firebase would, and returns what is posted. */
    public static Notification deliver(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read as key and value pairs; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // The service is created through its lifecycle before onMessageReceived is called, so it
        // has a context to post with.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);
        // The channel must exist, and the posted notification must be the only one and belong to
        // that channel.
        assertNotNull(manager.getNotificationChannel("skilltree_channel"));
        List<Notification> all = shadow.getAllNotifications();
        assertEquals(1, all.size());
        assertEquals("skilltree_channel", all.get(0).getChannelId());
        return all.get(0);
    }

    @Test
    public void pushPostsTheNoticeWhoseTapOpensTheSplash() {
        Notification notice = deliver("title", "점검 안내", "message", "오늘 10시에 점검합니다.");
        assertEquals("점검 안내", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("오늘 10시에 점검합니다.", notice.extras.getString(Notification.EXTRA_TEXT));

        // The intent saved in the content PendingIntent is what a tap would start: the splash
        // screen with the "notification" flag set to true.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("notification", false));
    }

    @Test
    public void messageAloneTakesTheAppNameAsTitle() {
        // Without a "title" key the app's name becomes the title.
        Notification notice = deliver("message", "새 공지가 있습니다.");
        assertEquals("스킬나무 for Maple", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("새 공지가 있습니다.", notice.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tokenRefreshReadsTheDevicesToken() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // The refreshed token is kept under "token" in the "firebase_instance_id" preferences and
        // must equal the token FirebaseInstanceId reports.
        String kept = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(kept);
        assertEquals(kept, FirebaseInstanceId.getInstance().getToken());
    }
}
