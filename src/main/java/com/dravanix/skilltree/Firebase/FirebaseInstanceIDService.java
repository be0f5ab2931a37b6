/*
 * On each Firebase instance ID token refresh, fetches the current token from FirebaseInstanceId;
 * the returned value is not stored or sent anywhere.
 */
package com.dravanix.skilltree.Firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {

  private static final String TAG = "MyFirebaseIIDService";

  @Override
  public void onTokenRefresh() {
    FirebaseInstanceId.getInstance().getToken();
  }
}
