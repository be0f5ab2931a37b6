/*
 * Fetches the notice list from the server with a single POST when the screen opens and shows it as
 * a vertical, expandable list. onCreate binds views, then setUI attaches the layout manager, then
 * setInit starts the request. The response listener turns each JSON entry into a Notice, gathers
 * them in alNotice and hands that list to a new NoticeAdapter. A request error only shows a toast,
 * and a JSON parse failure is only logged, so in both cases the list stays empty.
 */
package com.dravanix.skilltree.Notice;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Volley.CustomRequest;
import com.dravanix.skilltree.Tools.Volley.CustomVolley;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends AppCompatActivity
{
    /**
     * Set to this in setUI and used as the Context for the layout manager, the adapter, the toast
     * and the request queue.
     */
    Activity activity;

    @BindView(R.id.notice_list)
    RecyclerView notice_list;
    NoticeAdapter adapter;
    /**
     * Replaced with a fresh list on each successful response, so it holds only the latest result.
     */
    ArrayList<Notice> alNotice;

    @BindView(R.id.btnClose)
    ImageButton btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Binding must come before setUI, because setUI and the response handler use notice_list.
        ButterKnife.bind(this);
        setUI();
        // Runs after setUI so that the RecyclerView already has its layout manager when the
        // adapter arrives.
        setInit();
    }
    @OnClick(R.id.btnClose)
    void setBtnClose()
    {
        finish();
    }
    void setUI()
    {
        activity = this;

        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        notice_list.setLayoutManager(manager);
    }
    void setInit()
    {
        requsetNotice();
    }

    /**
     * 공지 데이터 요청
     */
    void requsetNotice()
    {
        // The request body map is empty: the endpoint gets no parameters.
        final HashMap<String, String> map = new HashMap<>();
        CustomRequest request = new CustomRequest(
            Request.Method.POST,
            Global.NOTICE,
            map,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response)
                {
                    try {
                        String code = response.getString("code");
                        String message = response.getString("message");
                        // Read before the code check, so a response without a "data" object throws
                        // JSONException and ends in the catch, even when code is not "200".
                        JSONObject data = response.getJSONObject("data");
                        // Any code other than "200" is ignored without feedback, and the list
                        // stays as it was.
                        if(code.equals("200"))
                        {
                            JSONArray jsonArray = data.getJSONArray("list");
                            alNotice  = new ArrayList<>();
                            for(int i=0; i<jsonArray.length(); i++)
                            {
                                JSONObject item = jsonArray.getJSONObject(i);
                                Notice notice = new Notice();
                                notice.setIdx(item.getInt("idx"));
                                // The item's title is stored through setUpdate, which the adapter
                                // later shows in tvUpdate.
                                notice.setUpdate(item.getString("title"));
                                notice.setContext(item.getString("context"));
                                notice.setDate(item.getString("instdt"));
                                alNotice.add(notice);
                            }

                            // A new adapter is built on each success rather than updating an old
                            // one. Each row uses the R.layout.notice item layout.
                            adapter = new NoticeAdapter(activity, alNotice, R.layout.notice);
                            notice_list.setAdapter(adapter);
                        }
                    } catch (JSONException e)
                    {
                        // Parse failures are only printed, so a missing key leaves the screen
                        // without a list and shows no message.
                        e.printStackTrace();
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // Network or server errors are reported to the user with a short toast.
                    Toast.makeText(activity, "일시적인 오류로 공지사항을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        // The request only runs once it is added to the queue from CustomVolley.init.
        CustomVolley.init(activity).add(request);
    }
}
