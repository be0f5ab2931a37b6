package com.dravanix.skilltree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 앱 전역에서 쓰는 상수와 도구 모음
 */
public class Global {

    private static final String TAG = "Global";

    // 서버 주소
    public static final String SERVER = System.getProperty("skilltree.server", "http://127.0.0.1:8080");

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

    private static final long ANIMATION_DURATION = 200;
    private static final Map<View, ValueAnimator> animators = new WeakHashMap<>();
    private static final Map<View, Integer> heights = new WeakHashMap<>();

    private Global() {
    }

    // 현재 날짜를 원하는 형식으로
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // 뷰 펼치기
    public static void expand(final View v) {
        cancelAnimation(v);
        final ViewGroup.LayoutParams params = v.getLayoutParams();
        final int original = getOriginalHeight(v);

        int widthSpec;
        if (v.getParent() instanceof View && ((View) v.getParent()).getWidth() > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        final int startHeight = v.getVisibility() == View.VISIBLE ? v.getHeight() : 0;

        v.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, targetHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (params != null) {
                    params.height = (Integer) animation.getAnimatedValue();
                    v.requestLayout();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(v);
                if (!canceled && params != null) {
                    params.height = original;
                    v.requestLayout();
                }
            }
        });
        animators.put(v, animator);
        animator.start();
    }

    // 뷰 접기
    public static void collapse(final View v) {
        cancelAnimation(v);
        final ViewGroup.LayoutParams params = v.getLayoutParams();
        final int original = getOriginalHeight(v);
        final int startHeight = v.getVisibility() == View.VISIBLE ? v.getHeight() : 0;

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (params != null && v.getVisibility() == View.VISIBLE) {
                    params.height = (Integer) animation.getAnimatedValue();
                    v.requestLayout();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(v);
                if (!canceled) {
                    v.setVisibility(View.GONE);
                    if (params != null) {
                        params.height = original;
                        v.requestLayout();
                    }
                }
            }
        });
        animators.put(v, animator);
        animator.start();
    }

    private static void cancelAnimation(View v) {
        ValueAnimator running = animators.remove(v);
        if (running != null) {
            running.cancel();
        }
    }

    // 애니메이션 전의 원래 높이 (wrap_content 등)
    private static int getOriginalHeight(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        Integer saved = heights.get(v);
        if (saved == null) {
            saved = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            heights.put(v, saved);
        }
        return saved;
    }

    // FCM 푸시 보내기
    public static void sendFCM(final String message, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    JSONObject data = new JSONObject();
                    data.put("title", "스킬나무");
                    data.put("message", message);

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
