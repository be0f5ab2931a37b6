/*
 * Keeps the screen on through one static wake lock shared by all callers. Acquiring the lock wakes
 * the device and makes the screen bright.
 */
package com.dravanix.skilltree.Tools;

import android.content.Context;
import android.os.PowerManager;

public class WakeUpScreen {
    private static PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    public static void acquire(Context context, long millis){
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Releases any earlier lock first, so only one is held at a time.
        release();
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.ON_AFTER_RELEASE, context.getClass().getName());
        // A positive millis times out on its own. Zero or less holds the lock until release() is
        // called.
        if(millis>0) {
            wakeLock.acquire(millis);
        }else{
            wakeLock.acquire();
        }
    }

    public static void acquire(Context context){
        acquire(context,0);
    }


    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
    }
}
