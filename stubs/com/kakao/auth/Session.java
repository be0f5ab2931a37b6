// Stand-in for the Kakao SDK's login session: opened by the LoginButton for the KakaoAccount handed in (fails without one); callbacks on the main thread.
package com.kakao.auth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {

    private static Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private Long userId;

    private Session() {
    }

    public static synchronized Session getCurrentSession() {
        return currentSession;
    }

    static synchronized void reset() {
        currentSession = new Session();
    }

    public synchronized void addCallback(ISessionCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    // No login is kept between runs here, so only a session that is already open counts.
    public synchronized boolean checkAndImplicitOpen() {
        return isOpened();
    }

    public synchronized boolean isOpened() {
        return userId != null;
    }

    // The login here needs no other activity, so there is never a result for the session.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // Stand-in only (called by LoginButton): opens the session for the KakaoAccount, or fails when there is none.
    public void open() {
        final Long account = KakaoAccount.get();
        List<ISessionCallback> told;
        synchronized (this) {
            if (account != null) userId = account;
            told = new ArrayList<>(callbacks);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (final ISessionCallback callback : told) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (account != null) {
                        callback.onSessionOpened();
                    } else {
                        callback.onSessionOpenFailed(new KakaoException("No Kakao account to log in with"));
                    }
                }
            });
        }
    }

    // Stand-in only: the Kakao user id the session was opened for (-1 when closed).
    public synchronized long getUserId() {
        return userId == null ? -1 : userId;
    }
}
