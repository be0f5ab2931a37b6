/*
 * Shows a settings screen with one switch and a close button that finishes the screen. The
 * switch's state is stored under the key mSavesearch in the private "settings" preferences and is
 * also copied into MainActivity's static mSavesearch.
 */
package com.dravanix.skilltree.Setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;

/**
 * 설정
 */
public class SettingActivity extends AppCompatActivity {

    Activity activity;
    SharedPreferences settings;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.swSavesearch)
    Switch swSavesearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before setInit, which reads swSavesearch and would otherwise meet a
        // null field.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        activity = this;
    }

    void setInit() {
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);

        // A key that was never written reads as true, so saving is on by default.
        swSavesearch.setChecked(settings.getBoolean("mSavesearch", true));
        swSavesearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("mSavesearch", isChecked);
                // apply writes the change in the background; the static field below gives the
                // running app the new value at once.
                editor.apply();
                MainActivity.mSavesearch = isChecked;
            }
        });
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }
}
