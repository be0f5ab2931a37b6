/*
 * Shows a detail screen for the job named in the "name" intent extra, filling its views from three
 * bundled XML resources, a remote icon image and a banner ad. onCreate binds the views and stores
 * the activity reference, then setInit reads the name and drives everything else. Each of the
 * three parser methods streams one raw XML file with XmlPullParser, builds one record per
 * container element and keeps only records whose job or name field equals the shared name field.
 * The parsed values are written straight into the bound views; after that only the close button
 * handler runs.
 */
package com.dravanix.skilltree.Job;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.HyperStatAbility;
import com.dravanix.skilltree.Job.DTO.JobInfo;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.SkillTools.LinkData;
import com.dravanix.skilltree.Tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class JobInfoActivity extends AppCompatActivity {

    /**
     * Context handed to Glide; it is assigned in setUI, so it stays null until onCreate has called
     * that method.
     */
    Activity activity;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvDiv)
    TextView tvDiv;
    @BindView(R.id.tvWeapon)
    TextView tvWeapon;
    @BindView(R.id.tvMainStat)
    TextView tvMainStat;
    @BindView(R.id.tvSubStat)
    TextView tvSubStat;
    @BindView(R.id.rcAttack)
    RoundCornerProgressBar rcAttack;
    @BindView(R.id.rcSpeed)
    RoundCornerProgressBar rcSpeed;
    @BindView(R.id.rcDef)
    RoundCornerProgressBar rcDef;
    @BindView(R.id.rcLevel)
    RoundCornerProgressBar rcLevel;
    @BindView(R.id.tvUnion)
    TextView tvUnion;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.ivLink)
    ImageView ivLink;
    @BindView(R.id.tvLinkEffect)
    TextView tvLinkEffect;
    @BindView(R.id.tvAbility)
    TextView tvAbility;
    @BindView(R.id.tvHyper)
    TextView tvHyper;

    //구글 애드
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Job name taken from the launching intent; every parser compares its records against this
     * value, so it must be set before any parser runs.
     */
    String name = "";
    JobInfo jobInfo = null;
    /**
     * Link-skill records for the current job, in the order they appear in link_skill.xml.
     */
    ArrayList<LinkData> alLink;
    HyperStatAbility hyperStatAbility = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        // Binding must happen before setInit, which writes to the bound views right away.
        ButterKnife.bind(this);

        // setUI runs first because the image loading in setInit passes activity to Glide.
        setUI();
        setInit();
    }

    void setUI() {
        activity = this;
    }

    void setInit() {
        name = getIntent().getStringExtra("name");
        tvName.setText(name);

        setJobImage(name);

        setAd();

        // The parser returns the last matching list record, or null when nothing matched or
        // parsing failed.
        jobInfo = jobInfo_xmlParser();
        tvDiv.setText(jobInfo.getDiv());
        tvWeapon.setText(jobInfo.getWeapon());
        tvMainStat.setText(jobInfo.getMain_stat());
        tvSubStat.setText(jobInfo.getSub_stat());

        // Grades are stored as text in the XML and parsed into floats for the bars; a grade_attack
        // of "3" becomes progress 3.0 on the bar's own scale.
        rcAttack.setProgress(Float.valueOf(jobInfo.getGrade_attack()));
        rcSpeed.setProgress(Float.valueOf(jobInfo.getGrade_speed()));
        rcDef.setProgress(Float.valueOf(jobInfo.getGrade_def()));
        rcLevel.setProgress(Float.valueOf(jobInfo.getGrade_level()));

        alLink = linkskill_xmlParser();
        // Each matching record is routed by its job_class; when several records share a class, the
        // last one wins because it overwrites the same texts.
        for(LinkData data : alLink) {
            if(data.getJob_class().equals("링크")) {
                // A skill value of "0" marks a job with no link skill: the label gets "없음", and
                // the icon and effect views are hidden instead of being filled.
                if(!data.getSkill().equals("0")) {
                    tvLink.setText(data.getSkill());
                    tvLinkEffect.setText(data.getMaster());

                    Glide.with(activity).load(data.getIcon()).into(ivLink);
                }else{
                    tvLink.setText("없음");
                    ivLink.setVisibility(View.GONE);
                    tvLinkEffect.setVisibility(View.GONE);
                }
            }

            // Only the skill text of a "유니온" record is shown; its other fields are not used here.
            if(data.getJob_class().equals("유니온")) {
                tvUnion.setText(data.getSkill());
            }
        }

        // Uses the same lookup rule as jobInfo: the last info record whose job equals name, or
        // null.
        hyperStatAbility = hyper_ability_xmlParser();
        tvAbility.setText(hyperStatAbility.getAbility());
        tvHyper.setText(hyperStatAbility.getHyper_stat());


    }

    /**
     * Initializes the Mobile Ads SDK with the application context and the unit id string resource,
     * then loads a banner request that registers one test device.
     */
    void setAd() {
        MobileAds.initialize(this.getApplicationContext(), getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E07EBC78FF8E9ED90531DC05E535379F")
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * Builds the icon URL from the job name through Utils, and Glide loads it asynchronously into
     * the circular image.
     */
    void setJobImage(String jobname) {
        Glide.with(activity).load(Utils.setJobImageUrl(jobname)).into(ivIcon);
    }

    /**
     * Reads link_skill.xml and returns every tree record whose job equals name; the list is empty
     * when nothing matches, and it holds only the records finished before an error if parsing
     * fails.
     */
    ArrayList<LinkData> linkskill_xmlParser() {
        ArrayList<LinkData> alData = new ArrayList<>();

        LinkData data = null;

        //raw 폴더의 link_skill.xml 파일
        try (InputStream is = getResources().openRawResource(R.raw.link_skill)) {
            //XML 파일 객체 생성을 위한 XmlPullParser 객체 생성하기
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // The raw stream opened above is closed by the try-with-resources block whether
            // parsing ends normally or throws.
            XmlPullParser xpp = factory.newPullParser();

            //XmlPullParser 객체를 활용해서 XML 파일 정보 설정하기
            xpp.setInput(new InputStreamReader(is, "UTF-8"));

            //이벤트 타입 얻기
            int eventType = xpp.getEventType();

            //문서의 마지막을 만날때까지 실행
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    //XML 문서 읽기 시작 할 때
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    //태그를 만났을 떄
                    case XmlPullParser.START_TAG:
                        String tag = xpp.getName();

                        // A tree start tag opens a fresh record, and each leaf tag after it fills
                        // one field of that record.
                        if (tag.equals("tree")) {
                            data = new LinkData();
                        }
                        if (tag.equals("job")) {
                            // nextText reads the element's text and leaves the parser on that
                            // element's end tag, so the next() at the bottom of the loop steps
                            // past it and the END_TAG branch never sees leaf end tags.
                            data.setJob(xpp.nextText());
                        }
                        if (tag.equals("job_class")) {
                            data.setJob_class(xpp.nextText());
                        }
                        if (tag.equals("skill")) {
                            data.setSkill(xpp.nextText());
                        }
                        if (tag.equals("level")) {
                            data.setLevel(xpp.nextText());
                        }
                        if (tag.equals("master")) {
                            data.setMaster(xpp.nextText());
                        }
                        if (tag.equals("icon")) {
                            data.setIcon(xpp.nextText());
                        }
                        break;
                    //태그가 끝났을 때
                    case XmlPullParser.END_TAG:
                        tag = xpp.getName();

                        // A record is kept only when its closing tree tag arrives, so all of its
                        // fields have been read by then.
                        if (tag.equals("tree") && data.getJob().equals(name)) {
                            alData.add(data);
                        }
                        break;
                }
                //다음 이벤트 타입으로 이동하기
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            // Errors are only logged; the method still returns the list built up to that point.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return alData;
    }

    /**
     * Reads job_info.xml and returns the list record whose name equals the name field; a later
     * match replaces an earlier one, and null comes back when no record matches.
     */
    JobInfo jobInfo_xmlParser() {
        JobInfo data = null;
        JobInfo newData = null;

        //raw 폴더의 job_info.xml 파일
        try (InputStream is = getResources().openRawResource(R.raw.job_info)) {
            //XML 파일 객체 생성을 위한 XmlPullParser 객체 생성하기
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            //XmlPullParser 객체를 활용해서 XML 파일 정보 설정하기
            xpp.setInput(new InputStreamReader(is, "UTF-8"));

            //이벤트 타입 얻기
            int eventType = xpp.getEventType();

            //문서의 마지막을 만날때까지 실행
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    //XML 문서 읽기 시작 할 때
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    //태그를 만났을 떄
                    case XmlPullParser.START_TAG:
                        String tag = xpp.getName();

                        // A list start tag begins a new record; the tags from name through youtube
                        // each take their element's text.
                        if (tag.equals("list")) {
                            data = new JobInfo();
                        }

                        if (tag.equals("name")) {
                            data.setName(xpp.nextText());
                        }
                        if (tag.equals("div")) {
                            data.setDiv(xpp.nextText());
                        }
                        if (tag.equals("weapon")) {
                            data.setWeapon(xpp.nextText());
                        }
                        if (tag.equals("main_stat")) {
                            data.setMain_stat(xpp.nextText());
                        }
                        if (tag.equals("sub_stat")) {
                            data.setSub_stat(xpp.nextText());
                        }
                        if (tag.equals("grade_attack")) {
                            data.setGrade_attack(xpp.nextText());
                        }
                        if (tag.equals("grade_speed")) {
                            data.setGrade_speed(xpp.nextText());
                        }
                        if (tag.equals("grade_level")) {
                            data.setGrade_level(xpp.nextText());
                        }
                        if (tag.equals("grade_def")) {
                            data.setGrade_def(xpp.nextText());
                        }
                        if (tag.equals("youtube")) {
                            data.setYoutube(xpp.nextText());
                        }

                        break;
                    //태그가 끝났을 때
                    case XmlPullParser.END_TAG:
                        tag = xpp.getName();

                        // Selection happens at the closing list tag, after the record's fields are
                        // filled.
                        if (tag.equals("list") && data.getName().equals(name)) {
                            newData = data;
                        }
                        break;
                }
                //다음 이벤트 타입으로 이동하기
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            // Parse failures are logged, and the method returns whatever match was found before
            // the failure, possibly null.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return newData;
    }

    /**
     * Reads hyper_stat_ability.xml the same way, keyed on info records and their job field, and
     * returns the last match or null.
     */
    HyperStatAbility hyper_ability_xmlParser() {
        HyperStatAbility data = null;
        HyperStatAbility newData = null;

        //raw 폴더의 hyper_stat_ability.xml 파일
        try (InputStream is = getResources().openRawResource(R.raw.hyper_stat_ability)) {
            //XML 파일 객체 생성을 위한 XmlPullParser 객체 생성하기
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            //XmlPullParser 객체를 활용해서 XML 파일 정보 설정하기
            xpp.setInput(new InputStreamReader(is, "UTF-8"));

            //이벤트 타입 얻기
            int eventType = xpp.getEventType();

            //문서의 마지막을 만날때까지 실행
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    //XML 문서 읽기 시작 할 때
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    //태그를 만났을 떄
                    case XmlPullParser.START_TAG:
                        String tag = xpp.getName();

                        // An info start tag opens a record, and the job, hyper and ability tags
                        // fill its three fields.
                        if (tag.equals("info")) {
                            data = new HyperStatAbility();
                        }

                        if (tag.equals("job")) {
                            data.setJob(xpp.nextText());
                        }
                        if (tag.equals("hyper")) {
                            data.setHyper_stat(xpp.nextText());
                        }
                        if (tag.equals("ability")) {
                            data.setAbility(xpp.nextText());
                        }

                        break;
                    //태그가 끝났을 때
                    case XmlPullParser.END_TAG:
                        tag = xpp.getName();

                        if (tag.equals("info") && data.getJob().equals(name)) {
                            newData = data;
                        }
                        break;
                }
                //다음 이벤트 타입으로 이동하기
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return newData;
    }

    /**
     * ButterKnife binds this handler to the close button, and finish closes the screen.
     */
    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }
}
