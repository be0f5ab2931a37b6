/*
 * Binds a DialogNoteClear's two buttons and sends their taps to setBtnCancel and setBtnOk. Each
 * button is looked up by id under the dialog's decor view, and construction throws if one is
 * absent or is not a Button. Each view is also kept in a field so unbind can remove its listener.
 * After unbind the dialog's button fields are null and another unbind throws.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogNoteClear_ViewBinding implements Unbinder {
    private DialogNoteClear target;

    private View view2131296325;
    private View view2131296345;

    @UiThread
    public DialogNoteClear_ViewBinding(DialogNoteClear target) {
        // Because the search starts at the decor view, setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNoteClear_ViewBinding(final DialogNoteClear target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'setBtnCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'setBtnOk'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnOk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNoteClear target = this.target;
        // The target is nulled right after this check, so the check catches every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnOk = null;

        // The listeners are removed because each one holds the dialog and would otherwise keep it
        // reachable from the views.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}
