/*
 * Asks whether to update now and keeps the answer in result, which the caller reads through
 * getResult once the dialog closes.
 */
package com.dravanix.skilltree.Dialog;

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
 * 업데이트 안내 다이얼로그
 * 결과 1 : 업데이트, 0 : 나중에
 */
public class Dialog_Update extends Dialog {
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Starts at 0, and only the buttons set it. Unlike Dialog_Review, it is not reset when the
     * dialog is shown again, so a back press leaves the last value.
     */
    private int result = 0;

    public Dialog_Update(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
    }

    public int getResult() {
        return result;
    }

    @OnClick(R.id.btnCancel)
    void setBtnCancel() {
        result = 0;
        dismiss();
    }

    @OnClick(R.id.btnOk)
    void setBtnOk() {
        result = 1;
        dismiss();
    }
}
