/*
 * Shows the support-report screen: a banner ad, a list of reports read from the Firebase "message"
 * node, and a button that opens a dialog for sending a new report. setInit builds the list and
 * adapter, then attaches a child listener that filters each incoming report, rewraps it with a
 * placeholder answer when none exists, and appends it. A manager flag on MainActivity decides the
 * filter: managers see unanswered reports, other users see only reports whose token matches their
 * stored user ID. New reports are pushed to the same node, so they come back through that
 * listener.
 */
package com.dravanix.skilltree.Report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportActivity extends AppCompatActivity {
    SharedPreferences settings;
    /**
     * Stored user ID compared against each report's token; stays -1 until setInit reads
     * preferences.
     */
    long kakao_userID = -1;
    Activity activity;
    /**
     * Same list instance the adapter reads; the listener appends to it and then notifies the
     * adapter.
     */
    ArrayList<ReportData> reportDatas;
    ReportAdapter adapter;
    DialogReport dialogReport;

    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    /**
     * Handle returned by addChildEventListener, kept so onDestroy can detach it.
     */
    ChildEventListener reportListener;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnReport)
    ImageButton btnReport;
    @BindView(R.id.recyclerReport)
    RecyclerView recyclerReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Views must be bound before setUI touches recyclerReport, and setUI must run before
        // setInit because setInit hands the activity field to the adapter.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so reports arriving after the screen closes no longer touch this
        // activity's list and adapter.
        mDatabaseReference.removeEventListener(reportListener);
        super.onDestroy();
    }

    @OnClick(R.id.btnClose)
    void setBtnClose(){ finish(); }

    @OnClick(R.id.btnReport)
    void setBtnReport(){
        dialog_report();
    }

    /**
     * Method
     * 최초 세팅
     */
    void setUI(){
        activity = this;

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerReport.setLayoutManager(llm);
    }

    void setInit(){
        setAd();

        reportDatas = new ArrayList<>();

        adapter = new ReportAdapter(activity, reportDatas, R.layout.answer_list);
        recyclerReport.setAdapter(adapter);

        // dialog_report also reads the nickname from settings, so it depends on this having run.
        settings = getSharedPreferences("settings", MODE_PRIVATE);
        kakao_userID = settings.getLong("kakao_userID", -1); // default: 실행하자마자 앱정보가 없으므로 -1이다.

        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference("message");

        //문의사항 불러와서 세팅하기
        reportListener = mDatabaseReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                ReportData reportData = dataSnapshot.getValue(ReportData.class);

                String answer;
                String answerDate;
                String answerError;
                String answerNick;
                long answerKID;

                // Manager branch: only reports with a null or empty answer are shown, each given
                // the placeholder text that ReportAdapter checks to hide the answer area; answered
                // reports are skipped.
                if (MainActivity.isGM && (reportData.getAnswer() == null || reportData.getAnswer().equals(""))){
                    answer = "아직 답변이 없습니다.";
                    answerDate = reportData.getDate();
                    answerError = reportData.getError();
                    answerNick = reportData.getNickname();
                    answerKID = reportData.getToken();

                    reportDatas.add(new ReportData(answer, answerDate, answerError, answerNick, answerKID));
                    adapter.notifyDataSetChanged();

                } else if(!MainActivity.isGM && kakao_userID == reportData.getToken()){

                    if (reportData.getAnswer() == null || reportData.getAnswer().equals(""))
                        answer = "아직 답변이 없습니다.";
                    else
                        answer = reportData.getAnswer() != null ? reportData.getAnswer() : "";
                    answerDate = reportData.getDate();
                    answerError = reportData.getError();
                    answerNick = reportData.getNickname();
                    answerKID = reportData.getToken();

                    reportDatas.add(new ReportData(answer, answerDate, answerError, answerNick, answerKID));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) { }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) { }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) { }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });

    }

    /**
     * Dialog
     */
    private void dialog_report(){
        // The dialog is prefilled with the stored nickname, or an empty string if none is saved.
        dialogReport = new DialogReport(activity, settings.getString("nickname", ""));
        dialogReport.show();
        dialogReport.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // An empty result sends nothing; otherwise a report with an empty answer, today's
                // date as year-month-day, the entered text, the nickname and the user ID is
                // pushed.
                if(!dialogReport.getResult().equals("")){
                    SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    ReportData reportData = new ReportData("", currentDateFormat.format(new Date(System.currentTimeMillis())), dialogReport.getResult(), settings.getString("nickname", ""), kakao_userID);
                    // push creates a new unique child key, and the listener from setInit then
                    // receives this report through onChildAdded.
                    mDatabaseReference.push().setValue(reportData);


                    Toast.makeText(getApplicationContext(), "문의 내용이 전송되었습니다.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    //광고 적용
    private void setAd(){
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        AdView adView = findViewById(R.id.adView);
        // The request registers one test device with the builder before loading the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E07EBC78FF8E9ED90531DC05E535379F")
                .build();
        adView.loadAd(adRequest);
    }

}
