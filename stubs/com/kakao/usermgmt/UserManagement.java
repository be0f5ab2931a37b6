// Stand-in for the Kakao SDK's UserManagement: me() answers on the main thread with the user of the open session.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

import java.util.List;

public class UserManagement {

    private static final UserManagement instance = new UserManagement();

    private UserManagement() {
    }

    public static UserManagement getInstance() {
        return instance;
    }

    public void me(MeV2ResponseCallback callback) {
        me(null, callback);
    }

    /**
     * Unlike the Kakao SDK, which requests the user from its server, this stub ignores
     * propertyKeys and answers only with the session's user id.
     */
    public void me(List<String> propertyKeys, final MeV2ResponseCallback callback) {
        final Session session = Session.getCurrentSession();
        final boolean opened = session.isOpened();
        final long userId = session.getUserId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (opened) {
                    callback.onSuccess(new MeV2Response(userId));
                } else {
                    callback.onSessionClosed(new ErrorResult("The session is closed"));
                }
            }
        });
    }
}
