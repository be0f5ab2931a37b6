/*
 * Shows the skill tree for the job the user last picked. It reads that choice from the "settings"
 * preferences, builds one tab and one fragment page per skill tier, and scrolls to the saved tier.
 * The navigation drawer stores the tapped label in moveTo and acts on it only once the drawer has
 * finished closing: it opens another screen or asks for login or a nickname. Realtime Database
 * listeners keep the static chatServerOpen and isGM flags current while this activity lives. An
 * interstitial ad is requested when the stored last-ad date is not today's date. onCreate must run
 * setUI before setInit, because setInit's steps use the activity field that setUI assigns.
 */
package com.dravanix.skilltree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravanix.skilltree.Board.BoardActivity;
import com.dravanix.skilltree.Boss.BossActivity;
import com.dravanix.skilltree.Boss.DojangActivity;
import com.dravanix.skilltree.Chat.ChatActivity;
import com.dravanix.skilltree.Chat.DTO.ChatServer;
import com.dravanix.skilltree.Chat.DTO.MapleGM;
import com.dravanix.skilltree.Chat.Dialog.DialogNickName;
import com.dravanix.skilltree.DPM.DPMActivity;
import com.dravanix.skilltree.Hunt.HuntActivity;
import com.dravanix.skilltree.Job.JobActivity;
import com.dravanix.skilltree.Job.JobInfoActivity;
import com.dravanix.skilltree.Job.JobListActivity;
import com.dravanix.skilltree.Kakao.LoginActivity;
import com.dravanix.skilltree.Notice.NoticeActivity;
import com.dravanix.skilltree.Rank.TotalRankActivity;
import com.dravanix.skilltree.Report.ReportActivity;
import com.dravanix.skilltree.Setting.SettingActivity;
import com.dravanix.skilltree.SkillTools.SkillTree;
import com.dravanix.skilltree.SkillView.SkillListBeginner;
import com.dravanix.skilltree.SkillView.SkillListFifth;
import com.dravanix.skilltree.SkillView.SkillListFirst;
import com.dravanix.skilltree.SkillView.SkillListFirstPlus;
import com.dravanix.skilltree.SkillView.SkillListFourth;
import com.dravanix.skilltree.SkillView.SkillListHyper;
import com.dravanix.skilltree.SkillView.SkillListPublic;
import com.dravanix.skilltree.SkillView.SkillListSecond;
import com.dravanix.skilltree.SkillView.SkillListSecondPlus;
import com.dravanix.skilltree.SkillView.SkillListThird;
import com.dravanix.skilltree.Tips.TipsActivity;
import com.dravanix.skilltree.Tools.RecyclerItemClickListener;
import com.dravanix.skilltree.Tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The skill pages themselves are fragments; this activity only decides which ones exist, their
 * order, and the page shown first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Pager with one fragment per skill tier; setTabLayout fills it in the same order as the tabs.
     */
    @BindView(R.id.container) ViewPager container;
    @BindView(R.id.tabs) TabLayout tabs;
    /**
     * The drawer panel; openDrawer and closeDrawer are called with this view rather than with a
     * gravity.
     */
    @BindView(R.id.drawer) View drawer;
    @BindView(R.id.drawer_layout) DrawerLayout drawer_layout;
    @BindView(R.id.btnMenu) ImageButton btnMenu;
    @BindView(R.id.recyclerMenu) RecyclerView recyclerMenu;
    @BindView(R.id.btnHome) TextView btnHome;
    /**
     * Drawer labels; a click copies drawer_menu[position] into moveTo, so each string must match a
     * case label in onDrawerClosed or the tap does nothing.
     */
    @BindArray(R.array.drawer_menu) String[] drawer_menu;
    @BindView(R.id.ivCharacter) CircleImageView ivCharacter;
    @BindView(R.id.tvCharacter) TextView tvCharacter;

    /**
     * Page index that setPage computes from Select_Class; it stays 0 when the class matches no
     * case, so the first tab is shown.
     */
    private int PagerPosition = 0; //이동할 페이지를 값을 담는다.
    /**
     * Read from preferences with a default of true; it is static, so other screens can read it
     * directly.
     */
    public static boolean mSavesearch; //스킬이미지 다운로드 설정값을 담는다.
    /**
     * -1 means no stored login; the drawer checks read the preference again instead of using this
     * field.
     */
    public static long kakao_userID = -1; //카카오톡 로그인 정보값을 담는다.
    /**
     * Built in readsavedata by Utils.initSkillTreeData for Select_Job; it is static, so it is
     * replaced each time this activity is created.
     */
    public static ArrayList<SkillTree> skill_tree; //종합 스킬트리 데이터를 담는다.
    /**
     * Written by the chat_server listener; the chat menu entry checks it before opening the chat
     * screen.
     */
    public static boolean chatServerOpen = false;
    /**
     * Set to true by the maplegm listener when an entry's user id equals the stored kakao_userID;
     * nothing in this class sets it back to false.
     */
    public static boolean isGM = false;

    /**
     * Assigned in setUI and used as the Context inside anonymous listeners, where this would refer
     * to the listener object.
     */
    Activity activity;

    //공유 영역
    SharedPreferences settings;
    /**
     * These three fields are filled by readsavedata and hold empty strings when the preference was
     * never written.
     */
    String Select_Division; //사용자가 선택한 직업 계열을 담는다.
    String Select_Job; //사용자가 선택한 직업명을 담는다.
    String Select_Class; //사용자가 선택한 차수를 담는다

    //DrawerLayout
    //드로어 메뉴를 눌렀을때 명칭을 담는다. 메뉴를 클릭할때와 다시 초기화될떄의 값을 이용해서 이동여부를 확인한다.
    private String moveTo = "";
    /**
     * Created in setDrawer from drawer_menu.
     */
    DrawerAdapter drawerAdapter;

    //Firebase Database
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    DatabaseReference chatServerRef;
    DatabaseReference mapleGM;
    /**
     * Listener handles are kept so onDestroy can detach exactly these instances.
     */
    ChildEventListener chatServerListener;
    ChildEventListener mapleGMListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        setUI();
        setInit();
    }

    void setUI(){
        activity = this;

        // Navigation waits for the drawer-closed callback, so the next screen starts after the
        // drawer has fully closed; clearing moveTo on open means that closing the drawer without a
        // tap does nothing.
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //드로어가 열리면 초기화 실행
                moveTo = "";
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // An empty moveTo means the drawer closed without a selection.
                if(!moveTo.equals("")) {
                    Intent intent;
                    switch (moveTo){
                        // "HOME" is not a drawer label; setBtnHome sets it. finish removes this
                        // screen, so Back from the job screen does not return here.
                        case "HOME":
                            intent = new Intent(activity, JobActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        // "JOB" comes from tapping the character image or name; nothing opens when
                        // no job name is stored.
                        case "JOB":
                            if(!Select_Job.equals("")){
                                intent = new Intent(activity,JobInfoActivity.class);
                                intent.putExtra("name",Select_Job);
                                startActivity(intent);
                            }
                            break;
                        case "설정":
                            intent = new Intent(activity, SettingActivity.class);
                            startActivity(intent);
                            break;
                        // Opens an external page through ACTION_VIEW; when no app can handle the
                        // intent, a toast is shown instead of letting the exception escape.
                        case "1:1문의":
                            try {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://pf.kakao.com/_example"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, "1:1 문의를 이용할 수 없습니다.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "공지사항":
                            intent = new Intent(activity, NoticeActivity.class);
                            startActivity(intent);
                            break;
                        case "채팅방":
                            // Reads the stored preference directly instead of the static field, so
                            // a login value written after onCreate is still seen.
                            if(settings.getLong("kakao_userID", -1)==-1){
                                intent = new Intent(activity, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // When logged in, chat opens only if the last chat_server event
                                // marked the server open; otherwise a dialog says it is closed.
                                if(chatServerOpen) {
                                    Log.d("userEnter", String.valueOf(settings.getLong("kakao_userID", -1)));
                                    intent = new Intent(activity, ChatActivity.class);
                                    startActivity(intent);
                                } else {
                                    NotOpenChatServer();
                                }
                            }
                            break;
                        case "자유게시판":
                            if(settings.getLong("kakao_userID", -1)==-1){
                                intent = new Intent(activity, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // The board needs a nickname: when none is stored, DialogNickName
                                // is shown and the board is not opened.
                                if(settings.getString("nickname", "").equals("")) {
                                    DialogNickName dialog = new DialogNickName(activity);
                                    dialog.show();
                                } else {
                                    intent = new Intent(activity, BoardActivity.class);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case "종합랭킹":
                            intent = new Intent(activity, TotalRankActivity.class);
                            startActivity(intent);
                            break;
                        case "보스정보":
                            intent = new Intent(activity, BossActivity.class);
                            startActivity(intent);
                            break;
                        case "무릉도장":
                            intent = new Intent(activity, DojangActivity.class);
                            startActivity(intent);
                            break;
                        case "DPM순위":
                            intent = new Intent(activity, DPMActivity.class);
                            startActivity(intent);
                            break;
                        case "직업정보":
                            intent = new Intent(activity, JobListActivity.class);
                            startActivity(intent);
                            break;
                        case "꿀팁모음":
                            intent = new Intent(activity, TipsActivity.class);
                            startActivity(intent);
                            break;
                        case "추천사냥터":
                            intent = new Intent(activity, HuntActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

            @Override
            public void onDrawerStateChanged(int newState) {}
        });

        // Vertical layout for the drawer menu; setDrawer attaches the adapter later.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerMenu.setLayoutManager(manager);
    }

    void setInit(){
        // Every preference read in this class comes from this file, so it must be assigned before
        // readsavedata and the steps after it.
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);

        // Subscribes this device to the "notice" Firebase Cloud Messaging topic so notices arrive
        // as push messages.
        FirebaseMessaging.getInstance().subscribeToTopic("notice"); //공지사항 푸시 등록

        //사용자가 설정한 값을 불러온다.
        kakao_userID = settings.getLong("kakao_userID", -1);

        // Must come first: setJobInfo, setTabLayout and setPage all read Select_Job or
        // Select_Class.
        readsavedata();

        setJobInfo();

        // Builds the pages before setPage, so the pager has its adapter when the delayed scroll
        // runs.
        setTabLayout();

        setPage();

        initFirebaseDatabase();

        setAd();

        setChatServerCheaker();

        //알림으로 실행되었을때 처리
        if(getIntent().getBooleanExtra("notification", false)){
            // When the launching intent carries the "notification" extra as true, the report
            // screen opens on top of this one.
            startActivity(new Intent(this, ReportActivity.class));
        }

        setDrawer();
    }

    void setDrawer(){
        // The adapter renders drawer_menu with the item_menu row layout.
        drawerAdapter = new DrawerAdapter(activity, drawer_menu, R.layout.item_menu);
        recyclerMenu.setAdapter(drawerAdapter);

        recyclerMenu.addOnItemTouchListener(
                new RecyclerItemClickListener(activity, recyclerMenu, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes drawer_menu directly, so the adapter must show the
                        // labels in the same order.
                        moveTo = drawer_menu[position];
                        // Closing fires onDrawerClosed, which performs the navigation for moveTo.
                        drawer_layout.closeDrawer(drawer);
                    }

                    @Override public void onLongItemClick(View view, int position) {}
                })
        );
    }

    void setJobInfo(){
        // Loads the job portrait through Glide from the URL that Utils.setJobImageUrl builds for
        // the stored job, and puts the job name beside it.
        Glide.with(activity)
                .load(Utils.setJobImageUrl(Select_Job))
                .into(ivCharacter);
        tvCharacter.setText(Select_Job);
    }

    private void readsavedata() {
        // 사용자가 선택한 직업명을 읽어온다.
        Select_Division = settings.getString("Select_Division", "");
        Select_Job = settings.getString("Select_Job", "");
        Select_Class = settings.getString("Select_Class", "");
        // The image-download setting defaults to true when it was never saved.
        mSavesearch = settings.getBoolean("mSavesearch",true);
        // Same value setInit already read; reading it again keeps the static field in step with
        // the preference.
        kakao_userID = settings.getLong("kakao_userID", -1);

        //선택한 직업의 종합 스킬트리 데이터를 가져온다.
        skill_tree = Utils.initSkillTreeData(activity, Select_Job);
    }

    /**
     * The tab count depends on the job. A job with a beginner tier gets a leading "0" tab, and the
     * dual-blade job gets two half-tier tabs. For example, a beginner-tier job that is not dual
     * blade gets 8 tabs (0, Ⅰ, Ⅱ, Ⅲ, Ⅳ, H, Ⅴ, P), a job with neither gets 7, and the dual-blade
     * job gets at least 9.
     */
    private void setTabLayout() {
        //각 스킬레벨에 인디디터만큼 탭 레이아웃을 만든다.
        TabLayout tabLayout = tabs;

        // Reads the job from the preference again, which holds the same value that readsavedata
        // put in Select_Job.
        boolean isDualBlade = settings.getString("Select_Job", "").equals("듀얼블레이드");
        boolean hasBeginner = getBeginner(settings.getString("Select_Job", ""));

        //조건에 따라서 탭을 생성한다.
        if(hasBeginner) tabLayout.addTab(tabLayout.newTab().setText("0")); //0차
        tabLayout.addTab(tabLayout.newTab().setText("Ⅰ")); //1차
        if(isDualBlade) tabLayout.addTab(tabLayout.newTab().setText("Ⅰ+")); //1.5차, 듀얼블레이드만
        tabLayout.addTab(tabLayout.newTab().setText("Ⅱ")); //2차
        if(isDualBlade) tabLayout.addTab(tabLayout.newTab().setText("Ⅱ+")); //2.5차, 듀얼블레이드만
        tabLayout.addTab(tabLayout.newTab().setText("Ⅲ")); //3차
        tabLayout.addTab(tabLayout.newTab().setText("Ⅳ")); //4차
        tabLayout.addTab(tabLayout.newTab().setText("H")); //하이퍼
        tabLayout.addTab(tabLayout.newTab().setText("Ⅴ")); //5차
        tabLayout.addTab(tabLayout.newTab().setText("P")); //5차공용

        //탭 디자인을 커스텀으로 하기위해서 실행
        for(int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // getTabAt can return null, hence the check before the custom tab view is set.
            if(tab!=null) tab.setCustomView(R.layout.view_tabs);
        }

        // Fragments are added in exactly the tab order above; if the two orders differ, a tab
        // shows another tier's page.
        PagerAdapter pager = new PagerAdapter(getSupportFragmentManager());

        //각 탭 페이지를 이어준다.
        if(hasBeginner) pager.addFragment(new SkillListBeginner());
        pager.addFragment(new SkillListFirst());
        if(isDualBlade) pager.addFragment(new SkillListFirstPlus());
        pager.addFragment(new SkillListSecond());
        if(isDualBlade) pager.addFragment(new SkillListSecondPlus());
        pager.addFragment(new SkillListThird());
        pager.addFragment(new SkillListFourth());
        pager.addFragment(new SkillListHyper());
        pager.addFragment(new SkillListFifth());
        pager.addFragment(new SkillListPublic());

        container.setAdapter(pager);
        // The listeners link both ways: swiping the pager selects the matching tab, and tapping a
        // tab moves the pager.
        container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(container));
    }

    /**
     * Initializes the ads SDK and builds an interstitial that is shown only when the saved last-ad
     * date is at least a day away from today.
     */
    private void setAd() {
        //광고 실행
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        InterstitialAd mInterstitialAd;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.forward_ad_unit_id));

        // Date of the last shown ad as yyyy-MM-dd; when nothing is stored, a fixed past default
        // makes the first launch qualify.
        String lastAdWatch = settings.getString("AD_Watch", "2018-01-01");
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = format.parse(Global.getDate("yyyy-MM-dd"));
            Date dateToCompare = format.parse(lastAdWatch);
            long diffMillis = currentDate.getTime() - dateToCompare.getTime();
            // A day is 1000*60*60*24 = 86,400,000 ms. A saved date of yesterday gives 86,400,000 /
            // 86,400,000 = 1, so an ad is requested; the same day gives 0, so none is.
            long days = ( diffMillis / (1000*60*60*24) );
            // Because of the absolute value, a saved date later than today also counts as a day or
            // more away.
            long compare = Math.abs(days);
            if(compare >= 1){
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (mInterstitialAd.isLoaded()) {
                            // The date is saved only after an ad has loaded, so a failed load
                            // keeps the old date and the next launch tries again.
                            SharedPreferences.Editor edit = settings.edit();
                            edit.putString("AD_Watch", Global.getDate("yyyy-MM-dd"));
                            edit.apply();
                            mInterstitialAd.show();
                        }
                    }
                });
            }
        } catch (ParseException e) {
            // When a date fails to parse, no ad is requested.
            e.printStackTrace();
        }
    }

    /**
     * Opens database references and attaches the listeners that keep chatServerOpen and isGM in
     * step with the server.
     */
    private void initFirebaseDatabase() {
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference("message");
        chatServerRef = mFirebaseDatabase.getReference("chat_server");
        mapleGM = mFirebaseDatabase.getReference("maplegm");
        // addChildEventListener returns the listener it was given, which is stored here for
        // removal in onDestroy.
        chatServerListener = chatServerRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each chat_server child is read as ChatServer, and its open value is compared
                // with the text "true"; any other text means closed. When there are several
                // children, the one reported last decides.
                ChatServer server = dataSnapshot.getValue(ChatServer.class);
                if(server.getOpen().equals("true")){
                    chatServerOpen = true;
                } else {
                    chatServerOpen = false;
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                // Changes apply the same rule, so the flag follows live updates.
                ChatServer server = dataSnapshot.getValue(ChatServer.class);
                if(server.getOpen().equals("true")){
                    chatServerOpen = true;
                } else {
                    chatServerOpen = false;
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        mapleGMListener = mapleGM.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each maplegm child's user id is compared with the stored login id, which is -1
                // when nobody is logged in.
                MapleGM gm = dataSnapshot.getValue(MapleGM.class);
                if(gm.getUserid()==settings.getLong("kakao_userID", -1)){
                    isGM = true;
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                MapleGM gm = dataSnapshot.getValue(MapleGM.class);
                if(gm.getUserid()==settings.getLong("kakao_userID", -1)){
                    isGM = true;
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Shows a dialog that Back and outside taps cannot dismiss; its only button closes it.
     */
    private void NotOpenChatServer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("알림");
        builder.setMessage("채팅 서버가 닫혀있습니다.")
                .setCancelable(false)
                .setPositiveButton("확인", null)
                .create();
        builder.show();
    }

    private void setChatServerCheaker() {
    }

    //각 스킬레벨 페이지로 이동한다. switch는 페이지 순서대로 생성했다.
    void setPage(){
        boolean isDualBlade = settings.getString("Select_Job", "").equals("듀얼블레이드");
        // Same job checks as setTabLayout, so the index here counts the same tabs.
        boolean hasBeginner = getBeginner(Select_Job);

        // The dual-blade mapping counts the half-tier pages; for example, "2차" lands on index 2,
        // after Ⅰ and Ⅰ+.
        if(isDualBlade){
            switch(Select_Class){
                case "1차": PagerPosition = 0; break;
                case "1.5차": PagerPosition = 1; break;
                case "2차": PagerPosition = 2; break;
                case "2.5차": PagerPosition = 3; break;
                case "3차": PagerPosition = 4; break;
                case "4차": PagerPosition = 5; break;
                case "하이퍼": PagerPosition = 6; break;
                case "5차": PagerPosition = 7; break;
                case "5차공용": PagerPosition = 8;break;
            }
        } else {
            // With a beginner tier, every index moves up by one: "3차" maps to 3 here but to 2 in
            // the branch below.
            if(hasBeginner){
                switch(Select_Class){
                    case "0차": PagerPosition = 0; break;
                    case "1차": PagerPosition = 1; break;
                    case "2차": PagerPosition = 2; break;
                    case "3차": PagerPosition = 3; break;
                    case "4차": PagerPosition = 4; break;
                    case "하이퍼": PagerPosition = 5; break;
                    case "5차": PagerPosition = 6; break;
                    case "5차공용": PagerPosition = 7; break;
                }
            } else {
                switch(Select_Class){
                    case "1차": PagerPosition = 0; break;
                    case "2차": PagerPosition = 1; break;
                    case "3차": PagerPosition = 2; break;
                    case "4차": PagerPosition = 3; break;
                    case "하이퍼": PagerPosition = 4; break;
                    case "5차": PagerPosition = 5; break;
                    case "5차공용": PagerPosition = 6; break;
                }
            }
        }

        // The animated scroll runs 500 ms later from the pager's message queue, after setInit has
        // returned.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.setCurrentItem(PagerPosition, true);
            }
        }, 500);
    }

    //해당 직업에 0차스킬이 있는지 확인
    private boolean getBeginner(String job){
        // Exact string match over Global.beginner; the first match returns true.
        for(String name : Global.beginner) if(name.equals(job)) return true;
        return false;
    }

    /**
     * Holds fragment instances created up front; getItem returns them by index, so getCount is the
     * number added.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        public PagerAdapter(FragmentManager fm) {super(fm);}

        public void addFragment(Fragment fragments) {mFragments.add(fragments);}
        @Override
        public Fragment getItem(int position) {return mFragments.get(position);}
        @Override
        public int getCount() {return mFragments.size();}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both listeners so server events stop updating the static flags; the last values
        // stay in those fields.
        chatServerRef.removeEventListener(chatServerListener);
        mapleGM.removeEventListener(mapleGMListener);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the job screen and finishes this one instead of using the default
        // behaviour.
        Intent intent = new Intent(activity, JobActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btnMenu)
    void setBtnMenu(){
        // Opening the drawer fires onDrawerOpened, which clears any earlier moveTo.
        drawer_layout.openDrawer(drawer);
    }

    @OnClick(R.id.btnHome)
    void setBtnHome(){
        // Routed through the drawer-close callback like the menu items; onDrawerClosed then starts
        // JobActivity and finishes this screen.
        moveTo = "HOME";
        drawer_layout.closeDrawer(drawer);
    }

    @OnClick({R.id.ivCharacter, R.id.tvCharacter})
    void setJob(){
        // Handled in onDrawerClosed, which opens job info only when a job name is stored.
        moveTo = "JOB";
        drawer_layout.closeDrawer(drawer);
    }

}
