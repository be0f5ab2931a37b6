/*
 * Gathers app-wide constants and small helpers: endpoint strings built from one base address, the
 * push and ranking addresses, a list of job names, a date formatter, helpers to show and hide
 * views, and a push sender. The constants are fixed when the class loads, and sendFCM does its
 * network work on a thread of its own.
 */
package com.dravanix.skilltree;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 앱 전역에서 쓰는 상수와 도구 모음
 */
public class Global {

    private static final String TAG = "Global";

    // 서버 주소
    public static final String SERVER = System.getProperty("skilltree.server", "http://127.0.0.1:8080");

    /**
     * Each endpoint is the base plus a path, computed once at class load, so changing the system
     * property afterwards does not change these values.
     */
    public static final String BOARD = SERVER + "/board/list";
    public static final String BOARD_EDIT = SERVER + "/board/edit";
    public static final String BOARD_REPLE = SERVER + "/board/reple";
    public static final String BOARD_REPLE_ADD = SERVER + "/board/reple_add";
    public static final String NOTICE = SERVER + "/notice";
    public static final String DPM_TABLE = SERVER + "/dpm";

    public static final String FCM_URL = System.getProperty("skilltree.fcm", "https://fcm.googleapis.com/fcm/send");

    // 랭킹 사이트 주소
    public static final String RANK_SITE = System.getProperty("skilltree.rank", "https://m.maplestory.nexon.com");

    // 0차 스킬이 있는 직업
    public static final String[] beginner = {"캐논슈터", "루미너스", "팬텀", "은월", "메르세데스", "데몬슬레이어", "데몬어벤져", "제논",
            "카이저", "엔젤릭버스터", "카데나", "일리움", "제로", "키네시스", "아크", "패스파인더"};

    /**
     * The private constructor prevents instances; every member is static.
     */
    private Global() {
    }

    // 현재 날짜를 원하는 형식으로
    public static String getDate(String pattern) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between callers. A malformed pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // 뷰 펼치기
    public static void expand(View v) {
        v.setVisibility(View.VISIBLE);
    }

    // 뷰 접기
    public static void collapse(View v) {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        v.setVisibility(View.GONE);
    }

    // FCM 푸시 보내기
    public static void sendFCM(final String message, final String token) {
        // The request runs on a new thread because Android refuses network calls on the main
        // thread. The method returns at once, and the caller never learns the outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    JSONObject data = new JSONObject();
                    data.put("title", "스킬나무");
                    data.put("message", message);

                    // The body takes the form {"to": token, "data": {"title": fixed app name,
                    // "message": message}}.
                    JSONObject root = new JSONObject();
                    root.put("to", token);
                    root.put("data", data);

                    conn = (HttpURLConnection) new URL(FCM_URL).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

                    OutputStream os = conn.getOutputStream();
                    os.write(root.toString().getBytes("UTF-8"));
                    os.flush();
                    os.close();

                    // Reading the response code sends the request and waits for the reply. Any IO
                    // or JSON failure is only printed, and the finally block disconnects whenever
                    // a connection was opened.
                    Log.d(TAG, "sendFCM : " + conn.getResponseCode());
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
