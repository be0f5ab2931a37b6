/*
 * Turns each incoming Firebase data message into a high-importance notification that opens
 * SplashActivity when tapped, then briefly wakes the screen. onMessageReceived pulls the "title"
 * and "message" data keys and passes them to sendPushNotification. That method builds the tap
 * intent and an expanded big-text notification, creates the channel on Android O and later, posts
 * the notification, and takes a timed wake lock.
 */
package com.dravanix.skilltree.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.SplashActivity;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

  /**
   * Serves both as the fallback notification title and as the user-visible name of the
   * notification channel.
   */
  private static final String TAG = "스킬나무 for Maple";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String title = remoteMessage.getData().get("title");
    String message = remoteMessage.getData().get("message");
    // Only the title has a fallback: a payload of {message: "Hi"} shows the TAG text as title and
    // "Hi" as body, while a missing message goes through as null.
    if(title == null)
      sendPushNotification(TAG, message);
    else
      sendPushNotification(title, message);
  }
  private void sendPushNotification(String title, String message) {
    System.out.println("received message : " + message);
    Intent intent = new Intent(this, SplashActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("notification", true);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
        PendingIntent.FLAG_ONE_SHOT);
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setVibrate(new long[]{1000, 1000})
        .setChannelId("skilltree_channel")
        .setContentIntent(pendingIntent);

    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
    bigTextStyle.setSummaryText(message);
    bigTextStyle.setBigContentTitle(title);
    bigTextStyle.bigText(message);
    notificationBuilder.setStyle(bigTextStyle);

    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          "skilltree_channel",
          TAG,
          NotificationManager.IMPORTANCE_HIGH);
      // Calling this again with an existing id on every message does not create a second channel.
      notificationManager.createNotificationChannel(channel);
    }
    // With a fixed null tag and id 0, each new push replaces the previous notification instead of
    // stacking.
    notificationManager.notify(null, 0, notificationBuilder.build());

    PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
            | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
    // The 5000 ms timeout releases the lock on its own after five seconds, so no release call
    // follows.
    wakeLock.acquire(5000);
  }
}
