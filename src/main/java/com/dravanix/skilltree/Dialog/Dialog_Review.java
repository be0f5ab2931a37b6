/*
 * Offers three choices (review, exit or cancel) and records which button was pressed in result.
 * The caller reads it with getResult after the dialog closes.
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
 * 종료 / 리뷰 작성 다이얼로그
 * 결과 0 : 리뷰 작성, 1 : 종료, 2 : 취소
 */
public class Dialog_Review extends Dialog {
    private static final int RESULT_REVIEW = 0;
    private static final int RESULT_EXIT = 1;
    private static final int RESULT_CANCEL = 2;

    @BindView(R.id.btnReview)
    Button btnReview;
    @BindView(R.id.btnExit)
    Button btnExit;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Cancel is the starting value, so a dialog closed without any button reports 2.
     */
    private int result = RESULT_CANCEL;

    public Dialog_Review(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_review);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Resetting before each show stops a reused instance from reporting an earlier choice when
        // it is closed by back press or an outside touch.
        result = RESULT_CANCEL;
        super.show();
    }

    public int getResult() {
        return result;
    }

    @OnClick(R.id.btnReview)
    void setBtnReview() {
        result = RESULT_REVIEW;
        dismiss();
    }

    @OnClick(R.id.btnExit)
    void setBtnExit() {
        result = RESULT_EXIT;
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    void setBtnCancel() {
        result = RESULT_CANCEL;
        dismiss();
    }
}
