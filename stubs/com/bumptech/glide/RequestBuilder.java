// Stand-in for Glide 4's RequestBuilder: fetches an http(s) image (3 s timeouts) off the main thread, then sets it on the ImageView and tells the listener.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Unlike Glide, nothing is cached, so every load goes to the network again. Only http and https
 * URLs load, and they load as the full-size bitmap with no resizing to the view. The listener is
 * always told the image is the first resource and came from a remote source.
 */
public class RequestBuilder<TranscodeType> {

    private static final int TIMEOUT_MS = 3000;
    private static final ExecutorService loader = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "glide-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });
    // The latest request of each view (main thread only): an older load that ends later must not overwrite it.
    private static final Map<ImageView, RequestBuilder<?>> latest = new WeakHashMap<>();

    private final String url;
    private RequestListener<TranscodeType> listener;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView view) {
        latest.put(view, this);
        view.setImageDrawable(null);
        final Handler main = new Handler(Looper.getMainLooper());
        final Target<TranscodeType> target = new Target<TranscodeType>() {
        };
        loader.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = fetch();
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final GlideException failure = bitmap != null ? null
                        : new GlideException("Failed to load " + url, error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (latest.get(view) != RequestBuilder.this) return;
                        latest.remove(view);
                        if (loaded != null) deliver(view, loaded, target);
                        else if (listener != null) listener.onLoadFailed(failure, url, target, true);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Bitmap bitmap, Target<TranscodeType> target) {
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        if (listener == null
                || !listener.onResourceReady((TranscodeType) drawable, url, target, DataSource.REMOTE, true)) {
            view.setImageDrawable(drawable);
        }
    }

    private Bitmap fetch() throws Exception {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new IllegalArgumentException("Only http(s) images are loaded: " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) throw new IllegalStateException("HTTP " + status + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IllegalStateException("Not an image: " + url);
                return bitmap;
            }
        } finally {
            connection.disconnect();
        }
    }
}
