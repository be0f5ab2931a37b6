/*
 * Makes a title-less, transparent dialog whose only content is an indeterminate ProgressBar tinted
 * with colorPrimarys.
 */
package com.dravanix.skilltree.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.ProgressBar;

import com.dravanix.skilltree.R;

/**
 * 로딩 중에 보여주는 다이얼로그
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close it, so the caller must dismiss it.
        setCancelable(false);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimarys), PorterDuff.Mode.SRC_IN);
        setContentView(progressBar);
    }
}
