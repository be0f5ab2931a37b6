/*
 * Asks for the nickname of a user to report, letting only letters and digits into the field. Send
 * accepts a non-empty trimmed name, stores it and closes; Cancel clears it and closes. The caller
 * reads getUser_name after dismissal and treats an empty result as no report.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;

public class DialogReportBan extends Dialog {

    private String user_name = "";

    @BindView(R.id.dr_nickname) EditText dr_nickname;
    @BindView(R.id.dr_cancel) Button dr_cancel;
    @BindView(R.id.dr_send) Button dr_send;

    public DialogReportBan(Context context) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resizes the window when the keyboard opens, so the field and buttons stay visible.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dispenser_report_dialog);
        ButterKnife.bind(this);

        // Rejects any input chunk that contains a character other than a letter or digit
        InputFilter letterOrDigitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        // Returning "" discards the entire inserted chunk: pasting "ab c" inserts
                        // nothing, not "abc".
                        return "";
                    }
                }
                // null keeps the source text unchanged.
                return null;
            }
        };
        dr_nickname.setFilters(new InputFilter[] { letterOrDigitFilter });
    }

    public String getUser_name() {
        return user_name;
    }

    @OnClick(R.id.dr_cancel) void setDr_cancel() {
        // Cleared so that a caller reading the name after a cancel gets an empty string, even if
        // an earlier send had set it.
        user_name = "";
        dismiss();
    }

    @OnClick(R.id.dr_send) void setDr_send() {
        // Letters and digits only reach this field through the filter, so this check mainly
        // catches an empty field; the dialog stays open while the error shows.
        if (dr_nickname.getText().toString().trim().equals("")) {
            dr_nickname.setError("닉네임을 입력해 주세요.");
        } else {
            user_name = dr_nickname.getText().toString().trim();
            dismiss();
        }
    }
}
