/*
 * Connects a DialogNickName's view fields to the widgets in its window and routes taps on the
 * cancel and send buttons to its setNm_cancel and setNm_send methods. The constructor looks up
 * each widget by id and throws if one is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind may run once: it clears the dialog's
 * fields and both listeners so the dialog no longer holds the views.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogNickName_ViewBinding implements Unbinder {
    private DialogNickName target;

    private View view2131296580;
    private View view2131296582;

    @UiThread
    public DialogNickName_ViewBinding(DialogNickName target) {
        // The search starts at the dialog window's decor view, so the dialog must have called
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNickName_ViewBinding(final DialogNickName target, View source) {
        this.target = target;

        View view;
        target.last_change_date = Utils.findRequiredViewAsType(source, R.id.last_change_date, "field 'last_change_date'", TextView.class);
        target.server_icon = Utils.findRequiredViewAsType(source, R.id.server_icon, "field 'server_icon'", ImageView.class);
        target.nm_server = Utils.findRequiredViewAsType(source, R.id.nm_server, "field 'nm_server'", Spinner.class);
        target.nm_nickname = Utils.findRequiredViewAsType(source, R.id.nm_nickname, "field 'nm_nickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nm_cancel, "field 'nm_cancel' and method 'setNm_cancel'");
        target.nm_cancel = Utils.castView(view, R.id.nm_cancel, "field 'nm_cancel'", Button.class);
        view2131296580 = view;
        // The debouncing listener ignores repeat taps that arrive while an earlier tap is still
        // being dispatched, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNm_cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.nm_send, "field 'nm_send' and method 'setNm_send'");
        target.nm_send = Utils.castView(view, R.id.nm_send, "field 'nm_send'", Button.class);
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNm_send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNickName target = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails at once
        // instead of touching detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.last_change_date = null;
        target.server_icon = null;
        target.nm_server = null;
        target.nm_nickname = null;
        target.nm_cancel = null;
        target.nm_send = null;

        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
    }
}
