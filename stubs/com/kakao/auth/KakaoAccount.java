// Stand-in only (not in the Kakao SDK): the Kakao account that the login button signs in with, handed in by tests and the start.
package com.kakao.auth;

public final class KakaoAccount {

    private static Long userId;

    private KakaoAccount() {
    }

    // The next login through the LoginButton opens the session for this Kakao user id.
    public static synchronized void set(long id) {
        userId = id;
    }

    // No account: logins fail. Also closes the current session and drops its callbacks.
    public static synchronized void clear() {
        userId = null;
        Session.reset();
    }

    static synchronized Long get() {
        return userId;
    }
}
