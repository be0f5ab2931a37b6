/*
 * A notice dialog with two buttons, each of which records a result code before dismissing: 1 for
 * the blog button, 0 for the finish button, and -1 when closed any other way. The owner reads
 * getResult from its dismiss listener.
 */
package com.dravanix.skilltree.DPM;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.skilltree.R;

public class DialogDPM extends Dialog {
    private Activity activity;
    private Dialog dialog;
    /**
     * -1 means no button was chosen.
     */
    private int result = -1;

    @BindView(R.id.btnBlog)
    Button btnBlog;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    public DialogDPM(Activity _activity)
    {
        super(_activity);
        activity = _activity;
        dialog = this;
    }

    @Override
    public void show()
    {
        super.show();
        // Reset on every show so that a result from an earlier showing cannot trigger the owner's
        // action when this showing is cancelled.
        result = -1;
    }

    public Dialog getDialog() { return dialog; }

    public int getResult(){
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // This must run before setContentView, so it follows the window setup but precedes the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getDialog().setCanceledOnTouchOutside(true);
        // Back presses and outside taps dismiss without touching result, so it stays -1.
        this.setCancelable(true);

        setContentView(R.layout.dialog_dpm);

        ButterKnife.bind(this);

        btnBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss so that the dismiss listener already sees the new value.
                result = 1;
                dialog.dismiss();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                result = 0;
                dialog.dismiss();
            }
        });

    }
}
