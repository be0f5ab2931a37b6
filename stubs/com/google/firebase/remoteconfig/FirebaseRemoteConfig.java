// Stand-in for Firebase Remote Config: defaults from an XML resource, server values set by setServerValue, fetch()/activateFetched() make them current.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    // Stand-in only: sets a value on the (pretend) Remote Config server; the app sees it after fetch() and activateFetched().
    public static synchronized void setServerValue(String key, String value) {
        serverValues.put(key, value);
    }

    // Stand-in only: empties the server and forgets defaults, fetched and active values.
    public static synchronized void resetForTest() {
        serverValues.clear();
        instance = null;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    // Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap> from res/xml.
    public synchronized void setDefaults(int resourceId) {
        Context context = currentApplication();
        if (context == null) throw new IllegalStateException("No application to read the defaults from");
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    if (key != null) defaults.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not read the Remote Config defaults", e);
        } finally {
            parser.close();
        }
    }

    /**
     * The cache expiration argument is ignored: every call copies the current server values at
     * once, whereas Firebase can answer from its cache while that window has not passed.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        synchronized (FirebaseRemoteConfig.class) {
            synchronized (this) {
                fetched = new HashMap<>(serverValues);
            }
        }
        Task<Void> task = new Task<>();
        task.complete(true); // its listeners are told on the main thread
        return task;
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return defaults.get(key);
        return "";
    }

    /**
     * Unlike Firebase, which also reads "t" as true, this stub treats "t" as false; it accepts
     * only true, 1, yes, y and on, in any case and with surrounding spaces trimmed.
     */
    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
