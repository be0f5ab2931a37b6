/*
 * Lets the user pick a server from a spinner and enter a nickname, then saves both to the
 * "settings" preferences along with today's date. A change is refused if one was already saved on
 * the same calendar day, or if the trimmed name is not between 2 and 8 characters long. Callers
 * show the dialog, then read isChanged and getChange_userName after it closes to learn whether a
 * new name was saved and what it is.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogNickName extends Dialog {
    @BindView(R.id.server_icon) ImageView server_icon;

    @BindView(R.id.last_change_date) TextView last_change_date;
    @BindView(R.id.nm_server) Spinner nm_server;
    @BindView(R.id.nm_nickname) EditText nm_nickname;
    @BindView(R.id.nm_cancel) Button nm_cancel;
    @BindView(R.id.nm_send) Button nm_send;

    private Context mContext;
    /**
     * Reset on every show, so it reports only what happened during the latest showing.
     */
    boolean isChanged = false;
    String change_userName = "";
    String str_last_change_date = "";
    /**
     * Updated only by the spinner listener and written to "my_server" on save.
     */
    int selectServer = 0;

    SharedPreferences settings;

    public DialogNickName(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.username_dialog);
        ButterKnife.bind(this);

        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default "-" never equals a formatted date, so a first-time user is never blocked.
        str_last_change_date = settings.getString("last_nickname_date", "-");
        last_change_date.setText("마지막 변경일 ("+str_last_change_date+")");

        nm_nickname.setText(settings.getString("nickname", ""));

        String items[] = context.getResources().getStringArray(R.array.maple_server);
        Adapter_Server serverAdapter = new Adapter_Server(context, items);
        nm_server.setAdapter(serverAdapter);
        // Restores the saved server position; 0 is used when nothing has been saved yet.
        nm_server.setSelection(settings.getInt("my_server", 0));

        nm_server.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the icon and the pending selection in step with the spinner.
                server_icon.setImageDrawable(Utils.getServerIcon(mContext, position));
                selectServer = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the icon right away from the saved value instead of waiting for the listener to
        // fire for the initial selection.
        server_icon.setImageDrawable(Utils.getServerIcon(mContext, settings.getInt("my_server", 0)));
    }

    @Override
    public void show() {
        super.show();
        // Cleared after super.show(), so a value left over from an earlier showing cannot leak
        // into this one.
        isChanged = false;
    }

    public String getChange_userName() {
        return change_userName;
    }

    public boolean isChanged() {
        return isChanged;
    }

    @OnClick(R.id.nm_cancel)
    void setNm_cancel() {
        dismiss();
    }

    @OnClick(R.id.nm_send)
    void setNm_send() {
        Date today = new Date();
        SimpleDateFormat tf = new SimpleDateFormat("yyyy-MM-dd");

        // Compares day strings such as the saved date and today's in the same yyyy-MM-dd form; a
        // match means a change was already made today.
        if (str_last_change_date.equals(tf.format(today))) {
            nm_nickname.setError("오늘은 닉네임을 변경하였습니다.");
        } else if (nm_nickname.getText().toString().trim().equals("")) {
            nm_nickname.setError("닉네임은 공백일 수 없습니다.");
            // Clears input that was only whitespace so the field shows empty alongside the error.
            nm_nickname.setText("");
        } else if (nm_nickname.getText().toString().trim().length() < 2) {
            nm_nickname.setError("닉네임이 너무 짧습니다. (2자 이상)");
        } else if (nm_nickname.getText().toString().trim().length() > 8) {
            nm_nickname.setError("닉네임이 너무 깁니다. (8자 이하)");
        } else {
            SharedPreferences.Editor edit = settings.edit();
            edit.putString("nickname", nm_nickname.getText().toString().trim());
            edit.putInt("my_server", selectServer);
            edit.putString("last_nickname_date", tf.format(today));
            // apply writes to disk asynchronously; the in-memory preferences update at once.
            edit.apply();
            // Updating the local copy blocks a second change in this same dialog instance without
            // rereading preferences.
            str_last_change_date = tf.format(today);
            isChanged = true;
            change_userName = nm_nickname.getText().toString().trim();
            Toast.makeText(mContext, "닉네임이 변경되었습니다.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }
}
