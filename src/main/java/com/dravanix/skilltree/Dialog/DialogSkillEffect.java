/*
 * Shows a full-screen-free, title-less dialog with a transparent window that loads the image at
 * the given URL into the effect view with Glide. A tinted progress spinner stays visible until the
 * load succeeds or fails. Tapping the image clears Glide's memory cache and closes the dialog.
 */
package com.dravanix.skilltree.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravanix.skilltree.R;

public class DialogSkillEffect extends Dialog {
    private Context context;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.effect)
    ImageView effect;

    public DialogSkillEffect(Context context, String effectUrl) {
        super(context);
        this.context = context;
        // Window features must be requested before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.skill_effect);
        // Binding has to follow setContentView so the progress and effect fields point at the
        // inflated views; before this they are null.
        ButterKnife.bind(this);

        progress.setVisibility(View.VISIBLE);
        // SRC_IN recolours the spinner's opaque pixels with the app colour while keeping its
        // shape.
        progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimarys), PorterDuff.Mode.SRC_IN);
        Glide.with(context)
                .load(effectUrl)
                .listener(new RequestListener<Drawable>() {
                    // Returning false in both callbacks leaves Glide's own handling in place, so
                    // on success the drawable is still set into the effect view.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(effect);
    }

    @OnClick(R.id.effect)
    void setDismiss() {
        // Glide requires clearMemory on the main thread, which holds here because click handlers
        // run there.
        Glide.get(context).clearMemory();
        dismiss();
    }
}
