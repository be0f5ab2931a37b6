/*
 * Shows a server maintenance notice whose single OK button closes it; no result is kept.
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
 * 서버 점검 안내 다이얼로그
 */
public class Dialog_Server_Check extends Dialog {
    @BindView(R.id.btnOk)
    Button btnOk;

    public Dialog_Server_Check(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_server_check);
        // The dialog stays cancelable, so back press and outside touches also close it, not only
        // OK.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnOk)
    void setBtnOk() {
        dismiss();
    }
}
