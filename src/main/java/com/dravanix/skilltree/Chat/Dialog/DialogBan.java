/*
 * Asks the operator to confirm banning the chosen chat user, whose name fills tvUser. The answer
 * is kept in result, 1 for OK and 0 for cancel, for the caller to read through getResult after
 * dismissal.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.Chat.DTO.Chat;
import com.dravanix.skilltree.R;

/**
 * 운영자의 사용자 추방 확인 다이얼로그
 */
public class DialogBan extends Dialog {
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Only the two buttons change this. Closing by back press or an outside touch keeps the
     * current value, which is 0 on a new dialog.
     */
    private int result = 0;

    public DialogBan(Activity activity, Chat selectedUser) {
        super(activity);
        // Window features must be requested before setContentView, and binding must follow it so
        // the views already exist. A null selectedUser throws at the setText below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_ban);
        ButterKnife.bind(this);

        tvUser.setText(selectedUser.getName());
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
