// Stand-in for Glide 4: Glide.with(context).load(url)[.listener(l)].into(imageView) fetches the image on a background thread and shows it on the main thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static final Glide glide = new Glide();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static Glide get(Context context) {
        return glide;
    }

    // Nothing is kept in memory between loads here, so there is nothing to clear.
    public void clearMemory() {
    }
}
