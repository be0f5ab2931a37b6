/*
 * Keeps one Volley RequestQueue for the whole process; it is made on the first init call and
 * returned by every later one.
 */
package com.dravanix.skilltree.Tools.Volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 앱 전체에서 하나의 Volley RequestQueue를 사용한다.
 */
public class CustomVolley {

    private static RequestQueue requestQueue;

    private CustomVolley() {
    }

    public static synchronized RequestQueue init(Context context) {
        if (requestQueue == null) {
            // The application context keeps the queue from holding on to an activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
