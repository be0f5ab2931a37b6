/*
 * Shows a dialog of tappable class-stage labels for one job and records which stage the user
 * tapped. The constructor sets up the window and binds the views, then calls setAdventure, which
 * hides or shows the class_0 label and fills the four main stage labels for the job name it was
 * given. A tap stores a stage string in result and dismisses the dialog, so callers read getResult
 * once the dialog has closed. show() clears result, so a dialog closed without a tap reports "".
 * Tapping class_p also writes "Select_Division" to the "settings" preferences.
 */
package com.dravanix.skilltree.Job.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;

import java.util.List;

public class DialogJob extends Dialog {

    /**
     * Opened in the constructor from the context's "settings" file and written only when class_p
     * is tapped.
     */
    public SharedPreferences settings;

    /**
     * setAdventure copies entries 0 to 3 of each four-entry path into tvClass positions 1, 3, 5
     * and 6, which are class_1, class_2, class_3 and class_4.
     */
    private String[] adventure_hero = {"전사", "파이터", "크루세이더", "히어로"};
    private String[] adventure_paladin = {"전사", "페이지", "나이트", "팔라딘"};
    private String[] adventure_darknight = {"전사", "스피어맨", "버서커", "다크나이트"};

    private String[] adventure_mage_thunder = {"매지션", "위자드(얼음,번개)", "메이지(얼음,번개)", "아크메이지(얼음,번개)"};
    private String[] adventure_mage_fire = {"매지션", "위자드(불,독)", "메이지(불,독)", "아크메이지(불,독)"};
    private String[] adventure_bishop = {"매지션", "클레릭", "프리스트", "비숍"};

    private String[] adventure_bowmaster = {"아처", "헌터", "레인저", "보우마스터"};
    private String[] adventure_singung = {"아처", "사수", "저격수", "신궁"};
    private String[] adventure_paspainder = {"아처", "에인션트 아처", "체이서", "패스파인더"};

    private String[] adventure_nightload = {"로그", "어쌔신", "허밋", "나이트로드"};
    private String[] adventure_shadower = {"로그", "시프", "시프마스터", "섀도어"};
    /**
     * This path has six entries, which fill positions 1 through 6, including the half-step views
     * class_1_5 and class_2_5.
     */
    private String[] adventure_dualblade = {"로그", "세미듀어러", "듀어러", "듀얼마스터", "슬래셔", "듀얼 블레이더"};

    private String[] adventure_byper = {"해적", "인파이터", "버커니어", "바이퍼"};
    private String[] adventure_captin = {"해적", "건슬링거", "발키리", "캡틴"};

    /**
     * Job names for which class_0 stays visible; getBeginner matches them with exact,
     * case-sensitive equals.
     */
    private String[] beginner = {"캐논슈터", "루미너스", "팬텀", "은월", "메르세데스", "데몬슬레이어", "데몬어벤져", "제논",
            "카이저", "엔젤릭버스터", "카데나", "일리움", "제로", "키네시스", "아크", "패스파인더"};

    /**
     * The ID order sets the list indices: 0 class_0, 1 class_1, 2 class_1_5, 3 class_2, 4
     * class_2_5, 5 class_3, 6 class_4, 7 class_h, 8 class_5, 9 class_p. setAdventure indexes by
     * position, so reordering these IDs changes which view gets which label.
     */
    @BindViews({R.id.class_0, R.id.class_1, R.id.class_1_5, R.id.class_2, R.id.class_2_5,
            R.id.class_3, R.id.class_4, R.id.class_h,
            R.id.class_5, R.id.class_p})
    List<TextView> tvClass;

    private String selectJob;

    /**
     * Holds "" until a label is tapped, and show() resets it to "".
     */
    private String result = "";

    /**
     * selectJob must be non-null, because setAdventure calls selectJob.equals.
     * requestWindowFeature has to run before setContentView, and bind has to run after it so the
     * views exist. setAdventure comes last because it reads tvClass.
     */
    public DialogJob(Context context, String selectJob) {
        super(context);
        this.selectJob = selectJob;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only what the layout itself draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_job);
        ButterKnife.bind(this);

        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        setAdventure(selectJob);
    }

    @Override
    public void show() {
        super.show();
        // Clearing result after showing keeps a reused dialog from reporting the previous pick
        // when it is closed by back or an outside touch.
        this.result = "";
    }

    @OnClick({R.id.class_0, R.id.class_1, R.id.class_1_5, R.id.class_2, R.id.class_2_5,
            R.id.class_3, R.id.class_4, R.id.class_h, R.id.class_5, R.id.class_p})
    void setTvClass(View v) {
        // Only class_p writes the preference. apply() saves it asynchronously, and the switch
        // below then sets result to the same string.
        if (v.getId() == R.id.class_p){
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("Select_Division", "5차공용");
            editor.apply();
        }

        // Each bound ID maps to one stage string; for example class_h gives "하이퍼". There is no
        // default, because only the IDs listed in @OnClick reach this method.
        switch (v.getId()) {

            case R.id.class_0:
                this.result = "0차";
                break;

            case R.id.class_1:
                this.result = "1차";
                break;

            case R.id.class_1_5:
                this.result = "1.5차";
                break;

            case R.id.class_2:
                this.result = "2차";
                break;

            case R.id.class_2_5:
                this.result = "2.5차";
                break;

            case R.id.class_3:
                this.result = "3차";
                break;

            case R.id.class_4:
                this.result = "4차";
                break;

            case R.id.class_5:
                this.result = "5차";
                break;

            case R.id.class_h:
                this.result = "하이퍼";
                break;

            case R.id.class_p:
                this.result = "5차공용";
                break;
        }

        Log.d("setTvClass", result);

        // result is set before dismiss(), so a dismiss listener that calls getResult sees the new
        // value.
        dismiss();
    }

    public String getResult() {
        return this.result;
    }

    /**
     * Views at positions 2, 4, 7, 8 and 9 keep their layout text unless the dual-blade path
     * overwrites 2 and 4. Example: "신궁" gives class_1 "아처", class_2 "사수", class_3 "저격수" and
     * class_4 "신궁". "패스파인더" is in the beginner list and also has an adventure branch, so it gets
     * class_0 visible as well as the archer path labels.
     */
    private void setAdventure(String selectJob) {
        // 초보자
        if (getBeginner(selectJob)) {
            tvClass.get(0).setVisibility(View.VISIBLE);
        } else {
            tvClass.get(0).setVisibility(View.GONE);
        }

        // 모험가
        if (selectJob.equals("히어로")) {
            tvClass.get(1).setText(adventure_hero[0]);
            tvClass.get(3).setText(adventure_hero[1]);
            tvClass.get(5).setText(adventure_hero[2]);
            tvClass.get(6).setText(adventure_hero[3]);
        } else if (selectJob.equals("팔라딘")) {
            tvClass.get(1).setText(adventure_paladin[0]);
            tvClass.get(3).setText(adventure_paladin[1]);
            tvClass.get(5).setText(adventure_paladin[2]);
            tvClass.get(6).setText(adventure_paladin[3]);
        } else if (selectJob.equals("다크나이트")) {
            tvClass.get(1).setText(adventure_darknight[0]);
            tvClass.get(3).setText(adventure_darknight[1]);
            tvClass.get(5).setText(adventure_darknight[2]);
            tvClass.get(6).setText(adventure_darknight[3]);
        } else if (selectJob.equals("아크메이지(썬,콜)")) {
            tvClass.get(1).setText(adventure_mage_thunder[0]);
            tvClass.get(3).setText(adventure_mage_thunder[1]);
            tvClass.get(5).setText(adventure_mage_thunder[2]);
            tvClass.get(6).setText(adventure_mage_thunder[3]);
        } else if (selectJob.equals("아크메이지(불,독)")) {
            tvClass.get(1).setText(adventure_mage_fire[0]);
            tvClass.get(3).setText(adventure_mage_fire[1]);
            tvClass.get(5).setText(adventure_mage_fire[2]);
            tvClass.get(6).setText(adventure_mage_fire[3]);
        } else if (selectJob.equals("비숍")) {
            tvClass.get(1).setText(adventure_bishop[0]);
            tvClass.get(3).setText(adventure_bishop[1]);
            tvClass.get(5).setText(adventure_bishop[2]);
            tvClass.get(6).setText(adventure_bishop[3]);
        } else if (selectJob.equals("보우마스터")) {
            tvClass.get(1).setText(adventure_bowmaster[0]);
            tvClass.get(3).setText(adventure_bowmaster[1]);
            tvClass.get(5).setText(adventure_bowmaster[2]);
            tvClass.get(6).setText(adventure_bowmaster[3]);
        } else if (selectJob.equals("신궁")) {
            tvClass.get(1).setText(adventure_singung[0]);
            tvClass.get(3).setText(adventure_singung[1]);
            tvClass.get(5).setText(adventure_singung[2]);
            tvClass.get(6).setText(adventure_singung[3]);
        } else if (selectJob.equals("나이트로드")) {
            tvClass.get(1).setText(adventure_nightload[0]);
            tvClass.get(3).setText(adventure_nightload[1]);
            tvClass.get(5).setText(adventure_nightload[2]);
            tvClass.get(6).setText(adventure_nightload[3]);
        } else if (selectJob.equals("섀도어")) {
            tvClass.get(1).setText(adventure_shadower[0]);
            tvClass.get(3).setText(adventure_shadower[1]);
            tvClass.get(5).setText(adventure_shadower[2]);
            tvClass.get(6).setText(adventure_shadower[3]);
        } else if (selectJob.equals("듀얼블레이드")) {
            tvClass.get(1).setText(adventure_dualblade[0]);
            tvClass.get(2).setText(adventure_dualblade[1]);
            tvClass.get(3).setText(adventure_dualblade[2]);
            tvClass.get(4).setText(adventure_dualblade[3]);
            tvClass.get(5).setText(adventure_dualblade[4]);
            tvClass.get(6).setText(adventure_dualblade[5]);
        } else if (selectJob.equals("바이퍼")) {
            tvClass.get(1).setText(adventure_byper[0]);
            tvClass.get(3).setText(adventure_byper[1]);
            tvClass.get(5).setText(adventure_byper[2]);
            tvClass.get(6).setText(adventure_byper[3]);
        } else if (selectJob.equals("캡틴")) {
            tvClass.get(1).setText(adventure_captin[0]);
            tvClass.get(3).setText(adventure_captin[1]);
            tvClass.get(5).setText(adventure_captin[2]);
            tvClass.get(6).setText(adventure_captin[3]);
        } else if (selectJob.equals("패스파인더")) {
            tvClass.get(1).setText(adventure_paspainder[0]);
            tvClass.get(3).setText(adventure_paspainder[1]);
            tvClass.get(5).setText(adventure_paspainder[2]);
            tvClass.get(6).setText(adventure_paspainder[3]);
        } else {
            // 그 외 직업은 기본 차수 표시
            tvClass.get(1).setText("1차");
            tvClass.get(3).setText("2차");
            tvClass.get(5).setText("3차");
            tvClass.get(6).setText("4차");
        }
    }

    /**
     * Linear search over beginner. A null selectJob returns false here, since job.equals(null) is
     * false.
     */
    private boolean getBeginner(String selectJob) {
        for (final String job : beginner) {
            if (job.equals(selectJob)) {
                return true;
            }
        }
        return false;
    }
}
