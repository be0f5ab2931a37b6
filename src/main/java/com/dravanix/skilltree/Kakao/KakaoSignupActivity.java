/*
 * Completes a Kakao sign-in without a layout of its own. Once the current Kakao session is open,
 * it requests the user's profile, stores the returned user id in MainActivity.kakao_userID and in
 * the private "settings" preferences, shows a toast with today's date and finishes. The session
 * may already be open in onCreate or may open later through SessionCallback; both paths lead to
 * requestMe. The callback is registered in onCreate and removed in onDestroy.
 */
package com.dravanix.skilltree.Kakao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravanix.skilltree.MainActivity;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class KakaoSignupActivity extends Activity{
    public SharedPreferences settings;
    private SessionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finishLogin writes through settings, so it is set up before any session callback can
        // reach it.
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        callback = new SessionCallback();
        Session.getCurrentSession().addCallback(callback);
        // Attempts to open the session from stored tokens; the outcome is reported to callback.
        Session.getCurrentSession().checkAndImplicitOpen();

        if (Session.getCurrentSession().isOpened()) {
            requestMe();
        }
    }

    protected void requestMe() {
        UserManagement.getInstance().me(null, new MeV2ResponseCallback() {

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Log.e("onSessionClosed", ""+errorResult);
            }

            @Override
            public void onSuccess(MeV2Response result) {
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Toast.makeText(KakaoSignupActivity.this, "카카오톡 로그인 : "+formatter.format(currentTime), Toast.LENGTH_SHORT).show();
                // The Kakao user id is a long, and it becomes the value stored under the
                // "kakao_userID" key.
                finishLogin(result.getId());
            }
        });
    }

    private void finishLogin(long id) {
        MainActivity.kakao_userID = id;
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("kakao_userID", id);
        editor.apply();
        setResult(RESULT_CANCELED);
        finish();
    }

    private class SessionCallback implements ISessionCallback {

        @Override
        public void onSessionOpened() {
            if (Session.getCurrentSession().isOpened()) {
                 requestMe();
            }
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            if(exception != null) {
                // A failure is only logged, and the activity stays open.
                Log.d("ErrorSession", exception.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Session.getCurrentSession().removeCallback(callback);
    }
}
