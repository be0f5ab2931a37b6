/*
 * Shows a ranked list of job DPM values fetched from a server, plus a notice dialog. onCreate
 * binds the views first, then setUI prepares the list layout and the dialog, and then setInit
 * sends a POST request. The response callback builds the DPM list and attaches a new DPMAdapter to
 * the RecyclerView. The notice dialog reports which button closed it through getResult, and its
 * dismiss listener opens a web page only when that result is 1.
 */
package com.dravanix.skilltree.DPM;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DPMActivity extends AppCompatActivity {
    Activity activity;

    ArrayList<DPM> alDpm;
    DPMAdapter dpmAdapter;
    DialogDPM dialogDPM;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnNotice)
    ImageButton btnNotice;

    @BindView(R.id.recyclerDPM)
    RecyclerView recyclerDPM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpm);
        // Binding must come before setUI, because setUI uses recyclerDPM.
        ButterKnife.bind(this);
        // setUI runs before setInit so the layout manager is in place before the response sets an
        // adapter.
        setUI();
        setInit();
    }

    //보유한 뷰, 어댑터 등등 변수들의 초기화를 담당합니다.
    void setUI(){
        activity = this;
        recyclerDPM.setLayoutManager(new LinearLayoutManager(activity));

        dialogDPM = new DialogDPM(activity);
        dialogDPM.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The result is 1 only after the blog button. The finish button gives 0, and
                // closing by back or by an outside tap leaves -1, so neither of those opens the
                // page.
                if(dialogDPM.getResult() == 1){
                    try {
                        Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/dpm-notice"));
                        startActivity(intentUrl);
                    }
                    catch (Exception e){
                        Toast.makeText(activity,"오류", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //서버 요청같이 뷰 설정 이후의 이벤트 초기화를 담당합니다.
    void setInit(){
        requsetDPM();
    }

    //뷰 이벤트 등록을 담당합니다.
    @OnClick(R.id.btnClose)
    void setBtnClose(){
        finish();
    }
    @OnClick(R.id.btnNotice)
    void setBtnNotice(){
        dialogDPM.show();
    }

    //서버 요청을 담당합니다.
    void requsetDPM(){
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        CustomVolley.init(activity).add(new CustomRequest(Request.Method.POST, Global.DPM_TABLE, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("code");
                    response.getString("message");
                    // "data" is read before the code is checked, so a response without it throws
                    // here and is handled by the catch below, leaving the list unchanged.
                    JSONObject jsonData = response.getJSONObject("data");
                    if(code.equals("200")){
                        JSONArray jsonArray = jsonData.getJSONArray("list");
                        alDpm = new ArrayList<>();
                        // Uses the default locale's grouping and at most three fraction digits.
                        // For example, 1234.5678 becomes "1,234.568%" under an English locale.
                        NumberFormat nf = NumberFormat.getInstance();
                        for(int i=0;i<jsonArray.length();i++){
                            DPM dpm = new DPM();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            dpm.setJobName(jsonObject.getString("jobName"));
                            dpm.setDpm(nf.format(jsonObject.getDouble("dpm")) + "%");
                            alDpm.add(dpm);
                        }

                        // Each 200 response creates a new adapter that replaces any earlier one.
                        dpmAdapter = new DPMAdapter(activity,alDpm, R.layout.item_dpm);
                        recyclerDPM.setAdapter(dpmAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }
}
