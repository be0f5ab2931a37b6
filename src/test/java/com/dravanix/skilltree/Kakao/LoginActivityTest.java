/*
 * Checks the sign-in screens with an account set through KakaoAccount. With an account, the login
 * button stores the user id in the "settings" preferences and in MainActivity.kakao_userID, shows
 * a toast dated today and finishes. With none, nothing is stored, no toast appears and only the
 * close button ends the screen. The last test signs in once and then expects both LoginActivity
 * and KakaoSignupActivity to sign in at start, without a click, from the session that sign-in left
 * open.
 */
package com.dravanix.skilltree.Kakao;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravanix.skilltree.MainActivity;
import com.kakao.auth.KakaoAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    /**
     * The expected toast is built from today's date in year-month-day form and must match the
     * activity's text exactly.
     */
    private final String signedIn = "카카오톡 로그인 : " + new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void noAccount() {
        // Clearing the account before each test means any test that wants a signed-in user has to
        // set one itself.
        KakaoAccount.clear();
    }

    private LoginActivity signInWithButton(long account) {
        KakaoAccount.set(account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.com_kakao_login.performClick();
        // Idling the main looper runs the callbacks that the login click posted, so their results
        // can be checked.
        ShadowLooper.idleMainLooper();
        return login;
    }

    @Test
    public void kakaoLoginSavesTheUserShowsTheToastAndEnds() {
        LoginActivity login = signInWithButton(4242L);
        assertEquals(4242L, settings.getLong("kakao_userID", -1));
        assertEquals(4242L, MainActivity.kakao_userID);
        assertEquals(signedIn, ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutAccountTheSessionFailsAndNothingIsSavedAndCloseEnds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.com_kakao_login.performClick();
        ShadowLooper.idleMainLooper();
        // A failed session must leave no saved id, no toast, and the screen still open.
        assertFalse(settings.contains("kakao_userID"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());

        // Close ends the screen and still stores no id.
        login.kakao_login_close.performClick();
        assertTrue(login.isFinishing());
        assertFalse(settings.contains("kakao_userID"));
    }

    @Test
    public void anOpenSessionSignsInAtOnceInLoginAndSignup() {
        // Before any sign-in, the signup screen stays open and saves nothing.
        KakaoSignupActivity closed = Robolectric.buildActivity(KakaoSignupActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(closed.isFinishing());
        assertFalse(settings.contains("kakao_userID"));

        signInWithButton(77L);
        // The saved id is removed while the session stays open, so the next screen can get the id
        // back only from that session.
        settings.edit().remove("kakao_userID").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        assertEquals(77L, settings.getLong("kakao_userID", -1));

        settings.edit().remove("kakao_userID").commit();
        // Toasts are reset so the one checked below must have come from the signup screen.
        ShadowToast.reset();
        KakaoSignupActivity signup = Robolectric.buildActivity(KakaoSignupActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(signup.isFinishing());
        assertEquals(77L, settings.getLong("kakao_userID", -1));
        assertEquals(signedIn, ShadowToast.getTextOfLatestToast());
    }
}
