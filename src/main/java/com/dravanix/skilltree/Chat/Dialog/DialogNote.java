/*
 * Shows a modal form for writing a note addressed to a given nickname and records how the form was
 * closed. The caller reads isSend and getMessage after dismissal. Pressing send with non-blank
 * text stores the trimmed text and sets isSend to true, while cancel sets isSend to false.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;

public class DialogNote extends Dialog {
    @BindView(R.id.nt_nickname) EditText nt_nickname;
    @BindView(R.id.nt_context) EditText nt_context;
    @BindView(R.id.nt_cancel) Button nt_cancel;
    @BindView(R.id.nt_send) Button nt_send;

    private boolean isSend = false;
    private String message = "";

    public DialogNote(Context context, String nick_name) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_note);
        // Binding must follow setContentView because the widgets are looked up in the window's
        // views, and nt_nickname can only be used after this line.
        ButterKnife.bind(this);

        nt_nickname.setText(nick_name);
    }

    public boolean isSend () {
        return isSend;
    }

    public String getMessage() {
        return message;
    }

    @OnClick(R.id.nt_cancel)
    void setNt_cancel() {
        isSend = false;
        dismiss();
    }

    @OnClick(R.id.nt_send)
    void setNt_send() {
        // Whitespace-only input counts as empty: "  " trims to "", which keeps the dialog open and
        // shows an error on the field instead of dismissing it.
        if (nt_context.getText().toString().trim().equals("")) {
            nt_context.setError("내용을 입력해 주세요.");
        } else {
            message = nt_context.getText().toString().trim();
            isSend = true;
            dismiss();
        }
    }

}
