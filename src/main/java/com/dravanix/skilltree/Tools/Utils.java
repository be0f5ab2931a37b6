/*
 * Collects static helpers for an Android skill-tree app. They turn server indexes, job names and
 * boss names into drawables, image URLs or bundled asset pages, and they format elapsed time,
 * union grades and URL-encoded text. A saved skill tree is read, and rank search lists are written
 * and read, as Gson JSON strings in one private SharedPreferences file named settings; that file
 * is the only state the methods share. Skill data comes from three raw XML resources, each read by
 * its own pull parser that keeps the rows for the chosen job plus rows marked 5차공용.
 * initSkillTreeData runs the three parsers and then joins their results by skill name.
 */
package com.dravanix.skilltree.Tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DTO.RankData;
import com.dravanix.skilltree.SkillTools.SkillData;
import com.dravanix.skilltree.SkillTools.SkillInfo;
import com.dravanix.skilltree.SkillTools.SkillTree;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static methods and no fields, so calls share nothing except the settings preferences
 * file and the app resources they read.
 */
public class Utils {


    //server 아이콘 세팅
    //서버 인덱스에 따라 서버 아이콘 달리 지정
    public static Drawable getServerIcon(Context con, int index){

        Drawable icon = null;

        // Maps index 0 through 12 to one drawable each. Any other index, including a negative one,
        // matches no case, and the method returns null, so callers must handle a missing icon.
        switch(index){
            case 0 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_0);
                break;
            case 1 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_1);
                break;
            case 2 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_2);
                break;
            case 3 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_3);
                break;
            case 4 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_4);
                break;
            case 5 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_5);
                break;
            case 6 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_6);
                break;
            case 7 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_7);
                break;
            case 8 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_8);
                break;
            case 9 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_9);
                break;
            case 10 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_10);
                break;
            case 11 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_11);
                break;
            case 12 :
                icon = con.getResources().getDrawable(R.drawable.server_icon_12);
                break;
        }

        return icon;
    }//end getServerIcon



    /* 스킬트리 데이터 불러오기 시작  */

    public static ArrayList<SkillTree> loadSkillTree(Context con, String job, String pref_key){
        // Every persistence helper here opens the same private file named settings, so the keys
        // passed as pref_key share one namespace across the load and save methods.
        SharedPreferences pref = con.getSharedPreferences("settings", con.MODE_PRIVATE);
        // A missing key yields the empty string, which the check below treats as nothing saved.
        String json = pref.getString(pref_key, "");

        if(!json.equals("")) {
            Gson gson = new GsonBuilder().create();
            // Gson maps the stored JSON onto SaveDTO. The job recorded in it is compared with the
            // requested job, so a tree saved under this key for another job is not returned.
            SaveDTO saveData = gson.fromJson(json, SaveDTO.class);

            if (saveData.getJob().equals(job)) {
                return saveData.getTree();
            } else {
                // Null here covers both a job mismatch and a missing key. A saved but empty tree
                // for the matching job comes back as an empty list instead.
                return null;
            }
        }else{
            return null;
        }

    }
    /* 스킬트리 데이터 불러오기 끝  */

    /* 인기 검색어 시작 */

    public static void saveRankSearch(Context con, String pref_key, ArrayList<RankData> data){
        Gson gson = new GsonBuilder().create();
        // The whole list is serialized as one JSON array string and stored under pref_key,
        // replacing any earlier value for that key.
        String json = gson.toJson(data);

        SharedPreferences pref = con.getSharedPreferences("settings", con.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(pref_key, json);
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a loadRankSearch right after this call already sees the new list.
        editor.apply();

    }

    public static ArrayList<RankData> loadRankSearch(Context con, String pref_key){
        SharedPreferences pref = con.getSharedPreferences("settings", con.MODE_PRIVATE);
        // Reads the JSON written by saveRankSearch under the same key and settings file.
        String json = pref.getString(pref_key, "");

        if(!json.equals("")) {
            Gson gson = new GsonBuilder().create();
            // Generic types are erased at runtime, so the anonymous TypeToken subclass carries
            // ArrayList<RankData>; this makes Gson build RankData elements rather than generic
            // maps.
            Type type = new TypeToken<ArrayList<RankData>>(){}.getType();
            return gson.fromJson(json, type);

        }else{
            // A missing key returns null, not an empty list, so callers must null-check before
            // iterating.
            return null;
        }

    }
    /* 인기 검색어 끝 */

    // 입력값을 현재시간과 비교해서 n시간 전, n분 전, n초 전 형태로 출력
    // 24시간이 넘었거나 이 조건이 채워지지 않을때는 그냥 "MM월 dd일 HH:mm" 형식으로 리턴
    @SuppressLint("SimpleDateFormat")
    public static String getBeforeTime(String regdateStr) throws ParseException {
        String ret;


        // The input must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
        // A string of any other shape throws ParseException, which is passed to the caller.
        Date regdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(regdateStr);    // 입력값
        Calendar now = Calendar.getInstance();  // 현재시간
        // Elapsed whole seconds, truncated toward zero. A timestamp in the future gives a negative
        // value.
        long time = (now.getTimeInMillis() - regdate.getTime()) / 1000;    // 현재시간과 입력값을 비교하여 경과 시간(초)을 구함

        long hour_mod = 60 * 60;        // 초단위 1시간
        long min_mod = 60;              // 초단위 1분

        // Splits the seconds into whole hours, leftover minutes and leftover seconds. For 5000
        // seconds that is hour 1, min (5000 % 3600) / 60 = 23 and sec 1400 % 60 = 20.
        long hour = time / hour_mod;    // 시간을 시단위로..
        long min = (time % hour_mod) / min_mod; // 시간을 분단위.로..
        long sec = (time % hour_mod) % min_mod; // 시간을 초단위로..

        // Only the largest nonzero unit is printed, so 5000 seconds reads 1시간 전. The test is
        // strictly greater than 24, so 86400 to 89999 seconds still gives hour 24 and prints 24시간
        // 전. From 90000 seconds (hour 25) the month, day and time are shown instead.
        if(hour > 24) {   // 24시간 넘게 차이날 때
            ret = new SimpleDateFormat("MM월 dd일 HH:mm").format(regdate);
        } else if(hour > 0) {   // 1시간 이상 차이날 때
            ret = hour + "시간 전";
        } else if(min > 0) {    // 1분 이상 차이날 때
            ret = min + "분 전";
        } else if(sec > 0) {    // 1초 이상 차이날 때
            ret = sec + "초 전";
        } else {                // 그 이외엔 fallback
            ret = new SimpleDateFormat("MM월 dd일 HH:mm").format(regdate);
        }

        return ret;
    }

    //키보드 내리기
    public static void hideKeyboard(Context con, EditText editText) {
        // Looks up the input method service from the given context; the null check skips hiding
        // when no service is returned.
        InputMethodManager imm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The EditText supplies the window token that identifies whose keyboard to close.
            // Flags 0 hides it even if the user opened it explicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * Percent-encodes a single value, for example a search word placed into a URL query.
     */
    public static String encodeURIComponent(String value) {
        String result = null;

        try {
            // URLEncoder applies HTML form encoding over the UTF-8 bytes. Letters, digits and . -
            // * _ stay as they are, a space becomes +, and every other byte becomes %XX, so a b&c
            // turns into a+b%26c.
            result = URLEncoder.encode(value, "UTF-8");
        }

        catch (UnsupportedEncodingException e) {
            // If the charset name were rejected, the value is passed through unencoded rather than
            // returning null.
            result = value;
        }

        return result;
    }

    //연합 레벨에 따라 연합 등급 차출
    public static String getUnionGrade(String level){
        // The level arrives as text. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException, which this method does not catch.
        int union_lvl = Integer.valueOf(level);

        String grade = "";

        // Each band is 500 levels wide, with an inclusive upper bound and five sub-grades per
        // tier. For example, 500 is 노비스 Ⅰ, 501 is 노비스 Ⅱ and 2501 is 베테랑 Ⅰ. Zero and negative
        // levels fall into the first band.
        if(union_lvl <= 500){
            grade = "노비스 Ⅰ";
        }else if(union_lvl <= 1000){
            grade = "노비스 Ⅱ";
        }else if(union_lvl <= 1500){
            grade = "노비스 Ⅲ";
        }else if(union_lvl <= 2000){
            grade = "노비스 Ⅳ";
        }else if(union_lvl <= 2500){
            grade = "노비스 Ⅴ";
        }else if(union_lvl <= 3000){
            grade = "베테랑 Ⅰ";
        }else if(union_lvl <= 3500){
            grade = "베테랑 Ⅱ";
        }else if(union_lvl <= 4000){
            grade = "베테랑 Ⅲ";
        }else if(union_lvl <= 4500){
            grade = "베테랑 Ⅳ";
        }else if(union_lvl <= 5000){
            grade = "베테랑 Ⅴ";
        }else if(union_lvl <= 5500){
            grade = "마스터 Ⅰ";
        }else if(union_lvl <= 6000){
            grade = "마스터 Ⅱ";
        }else if(union_lvl <= 6500){
            grade = "마스터 Ⅲ";
        }else if(union_lvl <= 7000){
            grade = "마스터 Ⅳ";
        }else if(union_lvl <= 7500){
            grade = "마스터 Ⅴ";
        }else if(union_lvl <= 8000){
            grade = "그랜드마스터 Ⅰ";
        }else if(union_lvl <= 8500){
            grade = "그랜드마스터 Ⅱ";
        }else if(union_lvl <= 9000){
            grade = "그랜드마스터 Ⅲ";
        }else if(union_lvl <= 9500){
            grade = "그랜드마스터 Ⅳ";
        }else{
            grade = "그랜드마스터 Ⅴ";
        }


        return grade;
    }//end getUnionGrade

    public static String setJobImageUrl(String pickJob){
        String image_url = "";

        // The job name must match a case label exactly, including spaces and the parentheses of
        // the two 아크메이지 entries. A null pickJob throws NullPointerException from the string
        // switch. An unknown name returns the empty string, so callers should check for it before
        // loading the URL.
        switch (pickJob){
            /* 히어로 */
            case "히어로" :
                image_url = "http://images.example/job/hero.png?type=w1";
                break;
            /* 팔라딘 */
            case "팔라딘" :
                image_url = "http://images.example/job/paladin.png?type=w1";
                break;
            /* 다크나이트 */
            case "다크나이트" :
                image_url = "http://images.example/job/darkknight.png?type=w1";
                break;
            /* 아크메이지(불,독) */
            case "아크메이지(불,독)" :
                image_url = "http://images.example/job/archmage_fp.png?type=w1";
                break;
            /* 아크메이지(썬,콜) */
            case "아크메이지(썬,콜)" :
                image_url = "http://images.example/job/archmage_il.png?type=w1";
                break;
            /* 비숍 */
            case "비숍" :
                image_url = "http://images.example/job/bishop.png?type=w1";
                break;
            /* 보우마스터 */
            case "보우마스터" :
                image_url = "http://images.example/job/bowmaster.png?type=w1";
                break;
            /* 신궁 */
            case "신궁" :
                image_url = "http://images.example/job/marksman.png?type=w1";
                break;
            /* 나이트로드 */
            case "나이트로드" :
                image_url = "http://images.example/job/nightlord.png?type=w1";
                break;
            /* 섀도어 */
            case "섀도어" :
                image_url = "http://images.example/job/shadower.png?type=w1";
                break;
            /* 듀얼블레이드 */
            case "듀얼블레이드" :
                image_url= "http://images.example/job/dualblade.png?type=w1";
                break;
            /* 바이퍼 */
            case "바이퍼" :
                image_url= "http://images.example/job/viper.png?type=w1";
                break;
            /* 캡틴 */
            case "캡틴" :
                image_url= "http://images.example/job/captain.png?type=w1";
                break;
            /* 캐논슈터 */
            case "캐논슈터" :
                image_url= "http://images.example/job/cannonshooter.png?type=w1";
                break;
            /* 미하일 */
            case "미하일" :
                image_url= "http://images.example/job/mihile.png?type=w1";
                break;
            /* 소울마스터 */
            case "소울마스터" :
                image_url= "http://images.example/job/soulmaster.png?type=w1";
                break;
            /* 플레임위자드 */
            case "플레임위자드" :
                image_url= "http://images.example/job/flamewizard.png?type=w1";
                break;
            /* 윈드브레이커 */
            case "윈드브레이커" :
                image_url= "http://images.example/job/windbreaker.png?type=w1";
                break;
            /* 나이트워커 */
            case "나이트워커" :
                image_url= "http://images.example/job/nightwalker.png?type=w1";
                break;
            /* 스트라이커 */
            case "스트라이커" :
                image_url= "http://images.example/job/striker.png?type=w1";
                break;
            /* 데몬슬레이어 */
            case "데몬슬레이어" :
                image_url= "http://images.example/job/demonslayer.png?type=w1";
                break;
            /* 데몬어벤져 */
            case "데몬어벤져" :
                image_url= "http://images.example/job/demonavenger.png?type=w1";
                break;
            /* 블래스터 */
            case "블래스터" :
                image_url= "http://images.example/job/blaster.png?type=w1";
                break;
            /* 배틀메이지 */
            case "배틀메이지" :
                image_url= "http://images.example/job/battlemage.png?type=w1";
                break;
            /* 와일드헌터 */
            case "와일드헌터" :
                image_url= "http://images.example/job/wildhunter.png?type=w1";
                break;
            /* 메카닉 */
            case "메카닉" :
                image_url= "http://images.example/job/mechanic.png?type=w1";
                break;
            /* 제논 */
            case "제논" :
                image_url= "http://images.example/job/xenon.png?type=w1";
                break;
            /* 아란 */
            case "아란" :
                image_url= "http://images.example/job/aran.png?type=w1";
                break;
            /* 에반 */
            case "에반" :
                image_url= "http://images.example/job/evan.png?type=w1";
                break;
            /* 루미너스 */
            case "루미너스" :
                image_url= "http://images.example/job/luminous.png?type=w1";
                break;
            /* 메르세데스 */
            case "메르세데스" :
                image_url= "http://images.example/job/mercedes.png?type=w1";
                break;
            /* 팬텀 */
            case "팬텀" :
                image_url= "http://images.example/job/phantom.png?type=w1";
                break;
            /* 은월 */
            case "은월" :
                image_url= "http://images.example/job/eunwol.png?type=w1";
                break;
            /* 카이저 */
            case "카이저" :
                image_url= "http://images.example/job/kaiser.png?type=w1";
                break;
            /* 엔젤릭버스터 */
            case "엔젤릭버스터" :
                image_url= "http://images.example/job/angelicbuster.png?type=w1";
                break;
            /* 카데나 */
            case "카데나" :
                image_url= "http://images.example/job/cadena.png?type=w1";
                break;
            /* 일리움 */
            case "일리움" :
                image_url= "http://images.example/job/illium.png?type=w1";
                break;
            /* 제로 */
            case "제로" :
                image_url= "http://images.example/job/zero.png?type=w1";
                break;
            /* 키네시스 */
            case "키네시스" :
                image_url= "http://images.example/job/kinesis.png?type=w1";
                break;
            /* 아크 */
            case "아크" :
                image_url = "http://images.example/job/ark.png?type=w1";
                break;
            /* 패스파인더 */
            case "패스파인더" :
                image_url = "http://images.example/job/pathfinder.png";
                break;
            /* 호영 */
            case "호영" :
                image_url = "https://images.example/job/hoyoung.png?type=w2";
                break;
            /* 아델 */
            case "아델" :
                image_url = "https://images.example/job/adele.png?type=w2";
                break;

        }

        return image_url;
    }//end setJobImageUrl

    public static Drawable getBossImg(Context con, String boss_name){

        Drawable icon = null;

        // Boss names are matched exactly, against the same 24 labels that getBossHtml accepts. An
        // unknown name returns null rather than a placeholder drawable.
        switch(boss_name){
            case "마왕 발록" :
                icon = con.getResources().getDrawable(R.drawable.kingbalok);
                break;
            case "자쿰" :
                icon = con.getResources().getDrawable(R.drawable.zakum);
                break;
            case "혼테일" :
                icon = con.getResources().getDrawable(R.drawable.horntail);
                break;
            case "힐라" :
                icon = con.getResources().getDrawable(R.drawable.nomal_hillar);
                break;
            case "매그너스" :
                icon = con.getResources().getDrawable(R.drawable.magnus);
                break;
            case "카웅" :
                icon = con.getResources().getDrawable(R.drawable.kaung);
                break;
            case "반 레온" :
                icon = con.getResources().getDrawable(R.drawable.vonleon);
                break;
            case "블러디 퀸" :
                icon = con.getResources().getDrawable(R.drawable.bloodyqueen);
                break;
            case "피에르" :
                icon = con.getResources().getDrawable(R.drawable.pierre);
                break;
            case "반반" :
                icon = con.getResources().getDrawable(R.drawable.banban);
                break;
            case "벨룸" :
                icon = con.getResources().getDrawable(R.drawable.vellum);
                break;
            case "핑크빈" :
                icon = con.getResources().getDrawable(R.drawable.pinkbean);
                break;
            case "아카이럼" :
                icon = con.getResources().getDrawable(R.drawable.arcairum);
                break;
            case "파풀라투스" :
                icon = con.getResources().getDrawable(R.drawable.papulatuth);
                break;
            case "우르스" :
                icon = con.getResources().getDrawable(R.drawable.urus);
                break;
            case "시그너스" :
                icon = con.getResources().getDrawable(R.drawable.boss_cygnus);
                break;
            case "스우" :
                icon = con.getResources().getDrawable(R.drawable.sou);
                break;
            case "데미안" :
                icon = con.getResources().getDrawable(R.drawable.demian);
                break;
            case "루시드" :
                icon = con.getResources().getDrawable(R.drawable.lucide);
                break;
            case "윌" :
                icon = con.getResources().getDrawable(R.drawable.will);
                break;
            case "더스크" :
                icon = con.getResources().getDrawable(R.drawable.dusk);
                break;
            case "진 힐라" :
                icon = con.getResources().getDrawable(R.drawable.zin_hillar);
                break;
            case "듄켈" :
                icon = con.getResources().getDrawable(R.drawable.dunkel);
                break;
            case "검은마법사" :
                icon = con.getResources().getDrawable(R.drawable.darkmagicion);
                break;

        }

        return icon;
    }

    public static String getBossHtml(String boss_name) {
        String url= "";

        switch (boss_name){
            case "마왕 발록" :
                url = "file:///android_asset/www/king_balok.html";
                break;
            case "자쿰" :
                url = "file:///android_asset/www/zakum.html";
                break;
            case "혼테일" :
                url = "file:///android_asset/www/hontail.html";
                break;
            case "힐라" :
                url = "file:///android_asset/www/hillar.html";
                break;
            case "매그너스" :
                url = "file:///android_asset/www/magnus.html";
                break;
            case "카웅" :
                url = "file:///android_asset/www/kaung.html";
                break;
            case "반 레온" :
                url = "file:///android_asset/www/vanleon.html";
                break;
            case "블러디 퀸" :
                url = "file:///android_asset/www/bloody_queen.html";
                break;
            case "피에르" :
                url = "file:///android_asset/www/pierre.html";
                break;
            case "반반" :
                url = "file:///android_asset/www/banban.html";
                break;
            case "벨룸" :
                url = "file:///android_asset/www/velum.html";
                break;
            case "핑크빈" :
                url = "file:///android_asset/www/pinkbean.html";
                break;
            case "아카이럼" :
                url = "file:///android_asset/www/arcairum.html";
                break;
            case "파풀라투스" :
                url = "file:///android_asset/www/papulatuth.html";
                break;
            case "우르스" :
                url = "file:///android_asset/www/urus.html";
                break;
            case "시그너스" :
                url = "file:///android_asset/www/cygnus.html";
                break;
            case "스우" :
                url = "file:///android_asset/www/sou.html";
                break;
            case "데미안" :
                url = "file:///android_asset/www/demian.html";
                break;
            case "루시드" :
                url = "file:///android_asset/www/lucide.html";
                break;
            case "윌" :
                url = "file:///android_asset/www/will.html";
                break;
            case "더스크" :
                url = "file:///android_asset/www/dusk.html";
                break;
            case "진 힐라" :
                url = "file:///android_asset/www/zin_hillar.html";
                break;
            case "듄켈" :
                url = "file:///android_asset/www/dunkel.html";
                break;
            case "검은마법사" :
                url = "file:///android_asset/www/darkmagician.html";
                break;

        }

        return url;
    }



    //스킬 트리 이미지 파일 파싱
    public static ArrayList<SkillData> skillImageXmlParser(Activity act, String pick_job){
        ArrayList<SkillData> skill_data_arr = new ArrayList<>();
        // Opens the raw resource skill_image. The finally block below closes it whether parsing
        // finishes or fails.
        InputStream input_stream = act.getResources().openRawResource(R.raw.skill_image);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The reader decodes the resource as UTF-8, so the Korean job and skill names compare
            // correctly with pick_job.
            parser.setInput(new InputStreamReader(input_stream, "UTF-8"));

            SkillData skill_data = null;

            int eventType = parser.getEventType();

            // Pull-parsing loop: each pass handles the current event, and the next() at the bottom
            // advances to the following one.
            while(eventType != parser.END_DOCUMENT){

                switch(eventType){
                    case XmlPullParser.START_TAG :

                        String start_tag_name = parser.getName();
                        // An info start tag begins a new record. The job, name, icon and view
                        // children must sit inside an info element, because before the first one
                        // skill_data is still null.
                        if(start_tag_name.equals("info")){
                            skill_data = new SkillData();
                        }
                        if(start_tag_name.equals("job")){
                            // nextText() reads the element's text and leaves the parser on that
                            // child's end tag. The next() at the bottom of the loop then moves
                            // past it, so the END_TAG branch only sees closings of elements that
                            // were not read this way.
                            String job = parser.nextText();
                            skill_data.setJob(job);

                        }
                        if(start_tag_name.equals("name")){
                            String name = parser.nextText();
                            skill_data.setName(name);

                        }
                        if(start_tag_name.equals("icon")){
                            String url = parser.nextText();
                            skill_data.setIcon(url);

                        }
                        if(start_tag_name.equals("view")){
                            String view = parser.nextText();
                            skill_data.setView(view);

                        }


                        break;
                    case XmlPullParser.TEXT :

                        break;
                    case XmlPullParser.END_TAG :

                        String end_tag_name = parser.getName();

                        // Only the closing info tag finishes a record. The record is kept when its
                        // job equals pick_job or 5차공용. The name test runs first, so the root's
                        // closing tag never touches skill_data.
                        if(end_tag_name.equals("info") && (skill_data.getJob().equals(pick_job) || skill_data.getJob().equals("5차공용"))){
                            skill_data_arr.add(skill_data);
                        }

                        break;
                    default :

                        break;
                }//end switch

                eventType = parser.next();

            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the resource stream on every path out of the try,
            // including after a caught exception.
            try { input_stream.close(); } catch (IOException e) { e.printStackTrace(); }
        }//end try_catch

        return skill_data_arr;
    }//end skillImageXmlParser

    //스킬 트리 설명 파일 파싱
    public static ArrayList<SkillInfo> skillInfoXmlParser(Activity act, String pick_job){
        // Builds the descriptions that initSkillTreeData later attaches to tree rows by skill
        // name.
        ArrayList<SkillInfo> skill_info_arr = new ArrayList<>();
        InputStream input_stream = act.getResources().openRawResource(R.raw.skill_info);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new InputStreamReader(input_stream, "UTF-8"));

            SkillInfo skill_info = null;

            int eventType = parser.getEventType();

            while(eventType != parser.END_DOCUMENT){

                switch(eventType){
                    case XmlPullParser.START_TAG :

                        String start_tag_name = parser.getName();
                        // Same pull-parsing scheme as skillImageXmlParser, but the records are row
                        // elements. Their children are skill_name, master_level, context, need,
                        // add_skill and detail, and each must appear inside a row.
                        if(start_tag_name.equals("row")){
                            skill_info = new SkillInfo();
                        }
                        if(start_tag_name.equals("job")){
                            String job = parser.nextText();
                            skill_info.setJob(job);

                        }
                        if(start_tag_name.equals("skill_name")){
                            String name = parser.nextText();
                            skill_info.setName(name);

                        }
                        if(start_tag_name.equals("master_level")){
                            String master_level = parser.nextText();
                            skill_info.setMaster_level(master_level);

                        }
                        if(start_tag_name.equals("context")){
                            String context = parser.nextText();
                            skill_info.setContext(context);

                        }
                        if(start_tag_name.equals("need")){
                            String need = parser.nextText();
                            skill_info.setNeed(need);

                        }
                        if(start_tag_name.equals("add_skill")){
                            // The XML element is add_skill but the setter is setAdd, so renaming
                            // either side needs the other kept in step.
                            String add_skill = parser.nextText();
                            skill_info.setAdd(add_skill);

                        }
                        if(start_tag_name.equals("detail")){
                            String detail = parser.nextText();
                            skill_info.setDetail(detail);

                        }



                        break;
                    case XmlPullParser.TEXT :

                        break;
                    case XmlPullParser.END_TAG :

                        String end_tag_name = parser.getName();

                        // A completed row is kept for pick_job or 5차공용, so shared rows appear in
                        // every job's list.
                        if(end_tag_name.equals("row") && (skill_info.getJob().equals(pick_job) || skill_info.getJob().equals("5차공용"))){
                            skill_info_arr.add(skill_info);
                        }

                        break;
                    default :

                        break;
                }//end switch

                eventType = parser.next();

            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { input_stream.close(); } catch (IOException e) { e.printStackTrace(); }
        }//end try_catch

        // Returns an empty list, not null, when nothing matched or the parse failed before any row
        // closed.
        return skill_info_arr;
    }//end skillInfoXmlParser

    //스킬 트리 데이터 파일 파싱
    public static ArrayList<SkillTree> skillTreeXmlParser(Activity act, String pick_job){
        ArrayList<SkillTree> skill_tree_arr = new ArrayList<>();
        // skill_tree supplies the rows that initSkillTreeData returns; the other two resources
        // only decorate them.
        InputStream input_stream = act.getResources().openRawResource(R.raw.skill_tree);

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new InputStreamReader(input_stream, "UTF-8"));

            SkillTree skill_tree = null;

            int eventType = parser.getEventType();

            while(eventType != parser.END_DOCUMENT){

                switch(eventType){
                    case XmlPullParser.START_TAG :

                        String start_tag_name = parser.getName();
                        // Row elements here hold job, job_class, no, skill, level and master_yn.
                        // Every value is stored as the string text from the XML, with no numeric
                        // conversion.
                        if(start_tag_name.equals("row")){
                            skill_tree = new SkillTree();
                        }
                        if(start_tag_name.equals("job")){
                            String job = parser.nextText();
                            skill_tree.setJob(job);

                        }
                        if(start_tag_name.equals("job_class")){
                            String job_class = parser.nextText();
                            skill_tree.setJob_class(job_class);

                        }
                        if(start_tag_name.equals("no")){
                            String no = parser.nextText();
                            skill_tree.setNo(no);

                        }
                        if(start_tag_name.equals("skill")){
                            String skill = parser.nextText();
                            skill_tree.setSkill(skill);

                        }
                        if(start_tag_name.equals("level")){
                            String level = parser.nextText();
                            skill_tree.setLevel(level);

                        }
                        if(start_tag_name.equals("master_yn")){
                            String master_yn = parser.nextText();
                            skill_tree.setMaster_yn(master_yn);

                        }



                        break;
                    case XmlPullParser.TEXT :

                        break;
                    case XmlPullParser.END_TAG :

                        String end_tag_name = parser.getName();

                        // The filter is the same as in the other two parsers, so all three lists
                        // cover the same job scope before they are joined.
                        if(end_tag_name.equals("row") && (skill_tree.getJob().equals(pick_job) || skill_tree.getJob().equals("5차공용"))){
                            skill_tree_arr.add(skill_tree);
                        }

                        break;
                    default :

                        break;
                }//end switch

                eventType = parser.next();

            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { input_stream.close(); } catch (IOException e) { e.printStackTrace(); }
        }//end try_catch

        // Matching rows keep the order in which they appear in the resource, and the tree is
        // displayed from that order.
        return skill_tree_arr;
    }//end skillTreeXmlParser


    /**
     * Builds the job's skill tree by attaching to each skill_tree row its description and its
     * image, both found by skill name.
     */
    public static ArrayList<SkillTree> initSkillTreeData(Activity activity, String job){

        /* 파일 읽기 시작 */
        ArrayList<SkillData> skillImageArr = skillImageXmlParser(activity, job);
        // The three resources are parsed one after another on the calling thread, each filtered to
        // job plus 5차공용 rows.
        ArrayList<SkillInfo> skillInfoArr = skillInfoXmlParser(activity, job);

        ArrayList<SkillTree> skillTreeArr = skillTreeXmlParser(activity, job);
        /* 파일 읽기 끝 */

        /*skill_tree에 skillInfo, skillImage 세팅 시작 */
        for(int i =0; i< skillTreeArr.size(); i++){
            // The row's skill value is the join key and must be present, because equals is called
            // on it for every comparison.
            String skillName_1 = skillTreeArr.get(i).getSkill();
            for(int j=0; j<skillInfoArr.size(); j++){
                String skillName_2 = skillInfoArr.get(j).getName();
                // The first matching description wins, and break stops the scan, so a duplicate
                // name later in skill_info is never used. With n rows and m descriptions, this
                // costs up to n*m comparisons.
                if(skillName_1.equals(skillName_2)) {
                    skillTreeArr.get(i).setSkillInfo(skillInfoArr.get(j));
                    break;
                }
            }

            // Images are matched by the same exact-name rule and first-match break. A row whose
            // skill has no image entry is simply not given one here.
            for(int j=0; j<skillImageArr.size(); j++){
                String skillName_2 = skillImageArr.get(j).getName();
                if(skillName_1.equals(skillName_2)) {
                    skillTreeArr.get(i).setImage(skillImageArr.get(j));
                    break;
                }
            }


        }
        /*skill_tree에 skillInfo, skillImage 세팅 끝 */

        return skillTreeArr;


    }

}
