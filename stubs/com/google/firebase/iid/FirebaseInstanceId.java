// Stand-in for Firebase's instance id: the token is a random id made once and kept in the device's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Unlike Firebase, whose getToken() can return null while a token is still being fetched, this
     * stub makes a random local id at once and never returns null.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = currentApplication().getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    private static Context currentApplication() {
        Context context = null;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // no application to ask
        }
        if (context == null) throw new IllegalStateException("No application to keep the token in");
        return context;
    }
}
