/*
 * Tells a user who was removed from the chat room that they were banned, with one OK button as the
 * only way to close it.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;

/**
 * 채팅방에서 추방된 사용자에게 보여주는 다이얼로그
 */
public class DialogChatBan extends Dialog {
    @BindView(R.id.btnOk)
    Button btnOk;

    public DialogChatBan(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_chat_ban);
        ButterKnife.bind(this);

        // Turning off cancel blocks the back button and outside touches, so the dismiss in
        // setBtnOk is the sole exit.
        setCancelable(false);
    }

    @OnClick(R.id.btnOk)
    void setBtnOk() {
        dismiss();
    }
}
