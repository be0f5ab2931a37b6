/*
 * Presents a Kakao login screen with a LoginButton and a close text view that just finishes the
 * activity. The session may already be open in onCreate or may open later after the login flow. In
 * either case KakaorequestMe fetches the user's profile, and finishLogin stores its id in
 * MainActivity.kakao_userID and in the private "settings" preferences, shows a toast with the date
 * and finishes. onActivityResult forwards results to the Kakao session so the login flow can
 * complete. The session callback is removed again in onDestroy.
 */
package com.dravanix.skilltree.Kakao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.LoginButton;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginActivity extends Activity {

    @BindView(R.id.kakao_login_close)
    TextView kakao_login_close;
    @BindView(R.id.com_kakao_login)
    LoginButton com_kakao_login;

    private SessionCallback callback;
    public SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        //카카오 agreement
        callback = new SessionCallback();
        Session.getCurrentSession().addCallback(callback);
        // A stored session can be opened here without the user touching the button; the result
        // arrives through SessionCallback.
        Session.getCurrentSession().checkAndImplicitOpen();

        //로컬 저장소 생성
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);

        kakao_login_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (Session.getCurrentSession().isOpened()) {
            KakaorequestMe();
        }
    }

    //카카오 agreement request callback
    void KakaorequestMe() {
        // Only success leads to finishLogin; a closed session is logged and the screen stays open.
        UserManagement.getInstance().me(new MeV2ResponseCallback() {

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Log.e("onSessionClosed", ""+errorResult);
            }

            @Override
            public void onSuccess(MeV2Response result) {
                finishLogin(result.getId());
            }
        });
    }

    //로그인 이후 상황
    void finishLogin(long id) {
        // The static field makes the id visible to MainActivity within this process, while the
        // preference under "kakao_userID" keeps it across restarts; apply writes it in the
        // background.
        MainActivity.kakao_userID = id;
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("kakao_userID", id);
        editor.apply();
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Toast.makeText(LoginActivity.this, "카카오톡 로그인 : "+formatter.format(currentTime), Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Kakao session claims results from its own login screens. When it returns true, the
        // result is consumed and the superclass call is skipped.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //카카오 agreement destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the shared current session from calling back into this destroyed
        // activity.
        Session.getCurrentSession().removeCallback(callback);
    }

    //카카오 agreement
    class SessionCallback implements ISessionCallback {

        @Override
        public void onSessionOpened() {
            if (Session.getCurrentSession().isOpened()) {
                KakaorequestMe();
            }
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            if(exception != null) {
                Log.d("ErrorSession", exception.getMessage());
            }
        }
    }
}
