/*
 * Connects a DialogNote's two text fields and two buttons to the widgets in its window, sending
 * cancel taps to setNt_cancel and send taps to setNt_send. All lookups run once in the constructor
 * and throw if an id is missing or has the wrong widget type. A layout change that drops or
 * retypes one of these views therefore fails as soon as binding runs. unbind reverses all of this
 * once: it nulls the dialog's fields and detaches both listeners.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogNote_ViewBinding implements Unbinder {
    private DialogNote target;

    private View view2131296599;
    private View view2131296602;

    @UiThread
    public DialogNote_ViewBinding(DialogNote target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNote_ViewBinding(final DialogNote target, View source) {
        this.target = target;

        View view;
        target.nt_nickname = Utils.findRequiredViewAsType(source, R.id.nt_nickname, "field 'nt_nickname'", EditText.class);
        target.nt_context = Utils.findRequiredViewAsType(source, R.id.nt_context, "field 'nt_context'", EditText.class);
        // The button is fetched first as a plain View so one reference serves the typed field and
        // the listener, and it is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.nt_cancel, "field 'nt_cancel' and method 'setNt_cancel'");
        target.nt_cancel = Utils.castView(view, R.id.nt_cancel, "field 'nt_cancel'", Button.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNt_cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.nt_send, "field 'nt_send' and method 'setNt_send'");
        target.nt_send = Utils.castView(view, R.id.nt_send, "field 'nt_send'", Button.class);
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNt_send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNote target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nt_nickname = null;
        target.nt_context = null;
        target.nt_cancel = null;
        target.nt_send = null;

        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
    }
}
