/*
 * Asks for a yes or no answer in a dialog with no title and a transparent background, and exposes
 * that answer as an int through getResult after the dialog is dismissed.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;

public class DialogNoteClear extends Dialog {
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel) Button btnCancel;

    /**
     * 1 after OK and 0 after cancel; because it starts at 0, any other way of closing the dialog,
     * such as the back key, also reads as 0.
     */
    private int result = 0;

    public DialogNoteClear(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_note_clear);
        ButterKnife.bind(this);
    }

    public int getResult() {
        return result;
    }

    @OnClick(R.id.btnCancel)void setBtnCancel() {
        result = 0;
        dismiss();
    }

    @OnClick(R.id.btnOk) void setBtnOk() {
        result = 1;
        dismiss();
    }
}
