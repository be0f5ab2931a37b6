/*
 * Gates app start on remote config. After a short delay it fetches the values and then takes one
 * of three paths. It blocks with a server-closed dialog, offers an update when the remote version
 * is higher than the installed versionName, or routes onward. Saved selections read in onCreate
 * choose the route: MainActivity when all three are set and saving is on, otherwise JobActivity.
 * The versioncheck flag stops onResume from checking again, except after the user leaves for the
 * store, when the check reruns on return.
 */
package com.dravanix.skilltree;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dravanix.skilltree.Dialog.Dialog_Server_Check;
import com.dravanix.skilltree.Dialog.Dialog_Update;
import com.dravanix.skilltree.Job.JobActivity;

public class SplashActivity extends AppCompatActivity {
    Activity activity;

    FirebaseRemoteConfig remoteConfig;

    /**
     * Set once the delayed check fires, so later onResume calls skip it; it is cleared again only
     * when the user opens the store.
     */
    boolean versioncheck = false;
    String Select_Division = "";
    String Select_Job = "";
    String Select_Class = "";
    boolean mSavesearch = false;
    SharedPreferences settings;
    Dialog_Server_Check dialog_server_check;
    boolean server_open = true;

    String update_url;
    Dialog_Update dialog_update;
    String KEY_VERSION_CODE = "version_code";
    String KEY_MARKET_URL = "market_url";
    String KEY_SERVER_OPEN = "server_open";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        activity = this;

        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        Select_Division = settings.getString("Select_Division", "");
        Select_Job = settings.getString("Select_Job", "");
        Select_Class = settings.getString("Select_Class", "");
        // mSavesearch defaults to true, so with no stored flag the next screen depends only on the
        // three saved selections.
        mSavesearch = settings.getBoolean("mSavesearch", true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Remote config is set up on every resume with bundled defaults, so the keys read later
        // resolve even if no fetch succeeds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        if (!versioncheck) version_check();
    }

    private void version_check() {
        // The check runs 500 ms after resume, posted to the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                versioncheck = true;
                fetch();
            }
        }, 500);
    }

    private void fetch() {
        // A 1-second cache expiration sends nearly every fetch to the service; 0 applies only in
        // developer mode, which onResume turns off.
        long cacheExpiration = 1;
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The values are read next whether or not the fetch succeeded, falling
                            // back to previously activated values or the defaults.
                            remoteConfig.activateFetched();
                        }
                        try {   // 버전 체크와 가져온 버전 비교
                            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            String latestVersion = remoteConfig.getString(KEY_VERSION_CODE);
                            update_url = remoteConfig.getString(KEY_MARKET_URL);
                            server_open = remoteConfig.getBoolean(KEY_SERVER_OPEN);

                            // A closed server takes priority over everything else: dismissing the
                            // dialog finishes the activity without moving on.
                            if (!server_open) {
                                dialog_server_check = new Dialog_Server_Check(SplashActivity.this);
                                dialog_server_check.show();
                                dialog_server_check.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            } else if (compareVersion(latestVersion, version) > 0) {
                                // An update is offered only when the remote version compares
                                // strictly greater; an equal version routes onward.
                                dialog_update = new Dialog_Update(activity);
                                dialog_update.show();
                                dialog_update.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Result 1 opens the market URL and keeps this activity
                                        // alive. Any other result routes on, just as when no
                                        // update is needed.
                                        if (dialog_update.getResult() == 1) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(update_url));
                                            versioncheck = false; // 업데이트 없이 돌아오면 다시 확인한다.
                                            startActivity(intent);
                                        } else {
                                            // All three selections must be non-empty and
                                            // mSavesearch must be true to skip JobActivity; the
                                            // notification extra the splash received is forwarded
                                            // to MainActivity.
                                            if (!Select_Division.equals("") && !Select_Job.equals("")
                                                    && !Select_Class.equals("") && mSavesearch) {
                                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                intent.putExtra("notification", getIntent().getBooleanExtra("notification", false));
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(SplashActivity.this, JobActivity.class);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                if (!Select_Division.equals("") && !Select_Job.equals("")
                                        && !Select_Class.equals("") && mSavesearch) {
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    intent.putExtra("notification", getIntent().getBooleanExtra("notification", false));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, JobActivity.class);
                                    startActivity(intent);
                                }
                                // Finishing removes the splash from the back stack after routing.
                                finish();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // If the package info is missing, nothing is shown and the splash
                            // stays open.
                            e.printStackTrace();

                        }
                    }
                });
    }

    // 점으로 나눈 마디를 숫자로 비교한다: 자릿수가 많은 쪽이 크다.
    private static int compareVersion(String a, String b) {
        // The result is positive, zero or negative as a is newer, equal or older; the caller uses
        // only the sign. Missing segments count as "0", so "1.2" equals "1.2.0". For "1.10"
        // against "1.9" the length check returns 2 - 1 = 1. Segments of equal length compare as
        // strings, so "1.3" against "1.2" returns '3' - '2' = 1.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            if (p.length() != q.length()) return p.length() - q.length();
            if (p.compareTo(q) != 0) return p.compareTo(q);
        }
        return 0;
    }
}
