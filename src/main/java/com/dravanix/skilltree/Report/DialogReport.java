/*
 * Shows a title-less dialog with a transparent window background, prefills the nickname field and
 * collects a trimmed report text. Done keeps the dialog open with an error until the text is
 * non-blank, then stores it and dismisses; Cancel dismisses with result left empty, so getResult
 * returns an empty string after a cancel.
 */
package com.dravanix.skilltree.Report;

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

public class DialogReport extends Dialog {
    String result = "";

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etContext)
    EditText etContext;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnDone)
    Button btnDone;

    public DialogReport(Context context, String nickname) {
        super(context, R.style.DialogTheme);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_report);
        // bind must follow setContentView so the views exist when the fields are looked up.
        ButterKnife.bind(this);

         etNickname.setText(nickname);

    }

    public String getResult(){ return result; }

    @OnClick(R.id.btnCancel)
    void setBtnCancel(){ dismiss(); }

    @OnClick(R.id.btnDone)
    void setBtnDone(){
        // Whitespace-only input counts as empty: for example "  " trims to length 0 and shows the
        // error instead of dismissing.
        if(etContext.getText().toString().trim().length() > 0){
            result = etContext.getText().toString().trim();
            dismiss();

        } else {
            etContext.setError("내용을 입력해주세요.");
        }
    }
}
