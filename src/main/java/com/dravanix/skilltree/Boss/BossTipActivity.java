/*
 * Shows details for one boss whose name arrives as the intent extra "boss_name": stats, drop
 * rewards, soul effect images and a web page of tips, switched by up to four tab buttons. onCreate
 * binds views, then setInit reads three raw XML resources. The boss parser also fills alMode and
 * picks the first mode as selectMode, so it must run after alMode exists and before setData and
 * setBtn. setData filters the parsed rows by selectMode and rebinds every stat view and the drop
 * adapter, and tab clicks change selectMode and call it again. soulA and soulB cache loaded images
 * across those calls.
 */
package com.dravanix.skilltree.Boss;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.Boss.DTO.Boss;
import com.dravanix.skilltree.Boss.DTO.BossDrop;
import com.dravanix.skilltree.Boss.DTO.Items;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.CustomWebView;
import com.dravanix.skilltree.Tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BossTipActivity extends AppCompatActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMob)
    CircleImageView ivMob;
    /**
     * There are four tab buttons in order. setBtn labels the first alMode.size() of them with
     * modes and the next one with the fixed tips label, so the list index equals pos in
     * setBtnMenu.
     */
    @BindViews({R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD})
    List<Button> btnMenu;
    @BindView(R.id.tvHp)
    TextView tvHp;
    @BindView(R.id.tvDef)
    TextView tvDef;
    @BindView(R.id.tvResistance)
    TextView tvResistance;
    @BindView(R.id.tvMap)
    TextView tvMap;
    @BindView(R.id.tvNeedLevel)
    TextView tvNeedLevel;
    @BindView(R.id.tvAttack)
    TextView tvAttack;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvReward)
    TextView tvReward;
    @BindView(R.id.recyclerReward)
    RecyclerView recyclerReward;
    @BindView(R.id.sbInfo)
    ScrollView sbInfo;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.soulView)
    LinearLayout soulView;
    @BindView(R.id.ivSoulA)
    ImageView ivSoulA;
    @BindView(R.id.soulBView)
    RelativeLayout soulBView;
    @BindView(R.id.ivSoulB)
    ImageView ivSoulB;
    @BindView(R.id.progressA)
    ProgressBar progressA;
    @BindView(R.id.progressB)
    ProgressBar progressB;
    @BindView(R.id.adView)
    AdView adView;

    BossDropAdapter bossDropAdapter;


    Activity activity;
    /**
     * This is set from the intent in setInit. The parsers compare record names against it, so it
     * must be set before they run.
     */
    String boss_name = "";

    /**
     * Holds the distinct modes of this boss in XML document order, filled as a side effect of
     * BossDataXmlParser.
     */
    ArrayList<String> alMode;

    ArrayList<Boss> alBoss;
    ArrayList<BossDrop> alBossDrop;
    ArrayList<Items> alItems;

    /**
     * This is the mode whose rows setData shows. It stays empty until BossDataXmlParser assigns
     * the mode of the first matching row.
     */
    String selectMode = "";

    /**
     * These hold the loaded soul effect images. Once one is non-null, setData skips reloading it,
     * so its image view keeps whatever was last drawn into it.
     */
    Drawable soulA = null;
    Drawable soulB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_tip);

        // Must come before setUI and setInit, which use the bound fields.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        activity = BossTipActivity.this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerReward.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the reward list scrolls with the enclosing ScrollView instead
        // of on its own.
        recyclerReward.setNestedScrollingEnabled(false);

        // SRC_IN tints each spinner drawable to the primary color while keeping its shape.
        progressA.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimarys), PorterDuff.Mode.SRC_IN);
        progressB.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimarys), PorterDuff.Mode.SRC_IN);

    }


    void setInit() {
        boss_name = getIntent().getStringExtra("boss_name");

        tvTitle.setText(boss_name);

        ivMob.setImageDrawable(Utils.getBossImg(activity, boss_name));

        // This is created before BossDataXmlParser runs, because that parser adds to it.
        alMode = new ArrayList<>();

        // Order matters here: this call sets selectMode and alMode, which setData and setBtn then
        // read.
        alBoss = BossDataXmlParser();
        alBossDrop = BossDropDataXmlParser();
        alItems = ItemsDataXmlParser();


        setData();

        // The tips page is loaded once here; tab clicks only toggle its visibility.
        String boss_url = Utils.getBossHtml(boss_name);
        webview.loadUrl(boss_url);


        // Runs after parsing because the number of mode-labeled buttons equals alMode.size().
        setBtn();

        setAd();
    }

    /**
     * Initializes Mobile Ads with the application context and the banner unit id string, then
     * loads one banner request flagged for a test device.
     */
    void setAd() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E07EBC78FF8E9ED90531DC05E535379F")
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Scans all of alMode and reports whether any entry equals mode. For example, alMode [A, B]
     * with mode B gives true.
     */
    boolean addedMode(String mode) {
        boolean flag = false;
        for (String tmp : alMode) {
            if (tmp.equals(mode)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * With n modes, buttons 0 to n-1 get mode labels and button n gets the tips label, so n must
     * be at most three for the four buttons. Buttons past n are left as the layout defines them.
     */
    void setBtn() {
        for (int i = 0; i < alMode.size(); i++) {
            btnMenu.get(i).setVisibility(View.VISIBLE);
            btnMenu.get(i).setText(alMode.get(i));
        }

        btnMenu.get(alMode.size()).setVisibility(View.VISIBLE);
        btnMenu.get(alMode.size()).setText("패턴/공략");
    }


    /**
     * Rebuilds the stat views for selectMode. It needs at least one Boss row with that mode,
     * because row 0 supplies defense, map, level, count, attack, price and soul fields. Extra rows
     * count as phases and are used only for HP.
     */
    void setData() {

        ArrayList<Boss> filter_alBoss = new ArrayList<>();
        for (Boss b : alBoss) {
            if (b.getMode().equals(selectMode)) {
                filter_alBoss.add(b);
            }
        }


        NumberFormat nf = NumberFormat.getNumberInstance();
        // For these two names the HP shows as ? instead of being read from the data.
        if(boss_name.equals("검은마법사") || boss_name.equals("듄켈")) {
            tvHp.setText("?");
        } else {
            // For example, two rows with hp 1000000 and 2000000 give (1페이즈) 1,000,000 and (2페이즈)
            // 2,000,000 on separate lines under a comma-grouping locale, with no trailing newline.
            if (filter_alBoss.size() > 1) {
                String str = "";
                for (int i = 0; i < filter_alBoss.size(); i++) {
                    str += "(" + (i + 1) + "페이즈) " + nf.format(Double.valueOf(filter_alBoss.get(i).getHp()));
                    if(i != filter_alBoss.size() - 1) {
                        str += "\n";
                    }
                }
                tvHp.setText(str);
            } else {
                tvHp.setText(nf.format(Double.valueOf(filter_alBoss.get(0).getHp())));
            }
        }



        // def is a fraction, and the int cast truncates. For example, 0.3 times 100 is
        // 30.000000000000004, which shows as 30%.
        double def = Double.valueOf(filter_alBoss.get(0).getDef());
        tvDef.setText((int)(def * 100) + "%");

        tvResistance.setText(filter_alBoss.get(0).getResistance());

        tvMap.setText(filter_alBoss.get(0).getMap());

        tvNeedLevel.setText(filter_alBoss.get(0).getNeed_level());

        tvCount.setText(filter_alBoss.get(0).getWeek_count());

        // The comma-space separated list is shown with one entry per line.
        tvAttack.setText(filter_alBoss.get(0).getNeed_attack().replaceAll(", ", "\n"));


        ArrayList<BossDrop> filter_alBossDrop = new ArrayList<>();

        // A price other than 0 puts a synthetic drop row named 결정석 first. This boss's parsed drops
        // for the mode then follow in XML order.
        if(!filter_alBoss.get(0).getPrice().equals("0")) {
            // 결정석 추가
            BossDrop b = new BossDrop();
            b.setBoss(boss_name);
            b.setItem("결정석");
            b.setMode(selectMode);
            filter_alBossDrop.add(b);
        }

        for (BossDrop b : alBossDrop) {
            if (b.getMode().equals(selectMode)) {
                filter_alBossDrop.add(b);
            }
        }

        // A new adapter is built on each call, so switching modes replaces the whole reward list.
        // The price string from row 0 and the full item list are passed along with the rows.
        bossDropAdapter = new BossDropAdapter(activity, filter_alBossDrop, alItems, filter_alBoss.get(0).getPrice(), R.layout.item_drops);
        recyclerReward.setAdapter(bossDropAdapter);


        // A soul_effect_a value of 0 hides the whole soul section. Otherwise the value is given to
        // Glide as the image source, and soul B can only show when A does.
        if(!filter_alBoss.get(0).getSoul_effect_a().equals("0")) {
            soulView.setVisibility(View.VISIBLE);

            // This is skipped once soulA holds a loaded image, so switching modes neither reloads
            // nor replaces it.
            if(soulA == null) {
                Glide.with(activity).load(filter_alBoss.get(0).getSoul_effect_a())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in either callback lets Glide carry on with its
                                // default handling into the image view. The spinner is hidden on
                                // both success and failure.
                                progressA.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                soulA = resource;
                                progressA.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(ivSoulA);
            }


            if(!filter_alBoss.get(0).getSoul_effect_b().equals("0")) {
                soulBView.setVisibility(View.VISIBLE);
                // This follows the same caching and spinner rules as soul A, using soulB,
                // progressB and ivSoulB.
                if(soulB == null) {
                    Glide.with(activity).load(filter_alBoss.get(0).getSoul_effect_b())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    progressB.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    soulB = resource;
                                    progressB.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(ivSoulB);

                }
            } else {
                soulBView.setVisibility(View.GONE);
            }
        } else {
            soulView.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    /**
     * Clears the highlight on all four buttons, then maps the clicked id to its index and
     * highlights that button.
     */
    @OnClick({R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD})
    void setBtnMenu(View view) {
        for (Button b : btnMenu) {
            b.setBackgroundColor(Color.parseColor("#EAEAEA"));
            b.setTextColor(Color.parseColor("#8E8E93"));
        }

        // pos would stay -1 only for an id outside the four listed in @OnClick, and this handler
        // receives only those.
        int pos = -1;
        switch (view.getId()) {
            case R.id.btnA:
                pos = 0;
                break;
            case R.id.btnB:
                pos = 1;
                break;
            case R.id.btnC:
                pos = 2;
                break;
            case R.id.btnD:
                pos = 3;
                break;
        }

        // A mode label switches selectMode and rebinds the data. The tips label leaves the mode
        // and the shown data unchanged.
        String menu = btnMenu.get(pos).getText().toString();
        if (!menu.equals("패턴/공략")) {
            selectMode = menu;
            setData();
        }


        btnMenu.get(pos).setTextColor(Color.parseColor("#FFFFFF"));
        btnMenu.get(pos).setBackgroundColor(Color.parseColor("#2AC1BC"));

        // setBtn put the tips label at index alMode.size(), so this test matches the label check
        // above. The tips tab shows the web view in place of the stats scroll view.
        if (pos == alMode.size()) {
            // 패턴 공략 버튼 누름
            webview.setVisibility(View.VISIBLE);
            sbInfo.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.GONE);
            sbInfo.setVisibility(View.VISIBLE);

        }


        // Resets the stats scroll to the top on every tab click, including when the scroll view is
        // being hidden.
        sbInfo.smoothScrollTo(0, 0);
    }


    // XmlParser
    ArrayList<Boss> BossDataXmlParser() {
        // Reads the raw boss XML and keeps only records whose name equals boss_name. As it goes,
        // it sets selectMode to the first kept record's mode and appends each new mode to alMode.
        ArrayList<Boss> alXmlData = new ArrayList<Boss>();

        // try-with-resources closes the raw stream. Any parse or IO error is printed, and the
        // records read so far are returned.
        try (InputStream in_s = getResources().openRawResource(R.raw.boss)) {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = parserFactory.newPullParser();

            xmlPullParser.setInput(new InputStreamReader(in_s, "UTF-8"));

            // Each list element starts a fresh Boss, and field tags write to the current record,
            // so they must appear inside a list element. nextText reads an element's text and
            // moves to its end tag.
            int eventType = xmlPullParser.getEventType();
            Boss boss = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startTag = xmlPullParser.getName();
                        if (startTag.equals("list")) {
                            boss = new Boss();
                        }
                        if (startTag.equals("mode")) {
                            boss.setMode(xmlPullParser.nextText());
                        }
                        if(startTag.equals("page")) {
                            boss.setPage(xmlPullParser.nextText());
                        }
                        if (startTag.equals("name")) {
                            boss.setName(xmlPullParser.nextText());
                        }
                        if (startTag.equals("hp")) {
                            boss.setHp(xmlPullParser.nextText());
                        }
                        if (startTag.equals("def")) {
                            boss.setDef(xmlPullParser.nextText());
                        }
                        if (startTag.equals("resistance")) {
                            boss.setResistance(xmlPullParser.nextText());
                        }
                        if (startTag.equals("map")) {
                            boss.setMap(xmlPullParser.nextText());
                        }
                        if (startTag.equals("need_level")) {
                            boss.setNeed_level(xmlPullParser.nextText());
                        }
                        if (startTag.equals("week_count")) {
                            boss.setWeek_count(xmlPullParser.nextText());
                        }
                        if (startTag.equals("need_attack")) {
                            boss.setNeed_attack(xmlPullParser.nextText());
                        }
                        if (startTag.equals("price")) {
                            boss.setPrice(xmlPullParser.nextText());
                        }
                        if (startTag.equals("soul_effect_a")) {
                            boss.setSoul_effect_a(xmlPullParser.nextText());
                        }
                        if (startTag.equals("soul_effect_b")) {
                            boss.setSoul_effect_b(xmlPullParser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        String endTag = xmlPullParser.getName();
                        // A record is judged only at its closing list tag, once all its fields
                        // have been set.
                        if (endTag.equals("list")) {

                            if(boss.getName().equals(boss_name)) {
                                alXmlData.add(boss);

                                if (selectMode.equals("")) {
                                    selectMode = boss.getMode();
                                }

                                if (!addedMode(boss.getMode())) {
                                    alMode.add(boss.getMode());
                                }
                            }

                        }

                        break;
                }

                eventType = xmlPullParser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return alXmlData;
    }



    /**
     * Uses the same pattern for drop rows: each list element becomes a BossDrop, kept only if its
     * boss field equals boss_name. Filtering by mode happens later in setData.
     */
    ArrayList<BossDrop> BossDropDataXmlParser() {
        ArrayList<BossDrop> alXmlData = new ArrayList<BossDrop>();

        try (InputStream in_s = getResources().openRawResource(R.raw.boss_drop)) {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = parserFactory.newPullParser();

            xmlPullParser.setInput(new InputStreamReader(in_s, "UTF-8"));

            int eventType = xmlPullParser.getEventType();
            BossDrop bossDrop = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startTag = xmlPullParser.getName();
                        if (startTag.equals("list")) {
                            bossDrop = new BossDrop();
                        }
                        if (startTag.equals("mode")) {
                            bossDrop.setMode(xmlPullParser.nextText());
                        }
                        if (startTag.equals("boss")) {
                            bossDrop.setBoss(xmlPullParser.nextText());
                        }
                        if (startTag.equals("item")) {
                            bossDrop.setItem(xmlPullParser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        String endTag = xmlPullParser.getName();
                        if (endTag.equals("list")) {

                            // Comparing on the record's boss field means every drop record must
                            // include a boss tag before its list element closes.
                            if(bossDrop.getBoss().equals(boss_name)) {
                                alXmlData.add(bossDrop);
                            }
                        }

                        break;
                }

                eventType = xmlPullParser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return alXmlData;
    }



    /**
     * Reads every item record with a name and url. Unlike the other two parsers, it keeps all
     * rows, and setData passes them whole to the drop adapter.
     */
    ArrayList<Items> ItemsDataXmlParser() {
        ArrayList<Items> alXmlData = new ArrayList<Items>();

        try (InputStream in_s = getResources().openRawResource(R.raw.items)) {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = parserFactory.newPullParser();

            xmlPullParser.setInput(new InputStreamReader(in_s, "UTF-8"));

            int eventType = xmlPullParser.getEventType();
            Items items = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startTag = xmlPullParser.getName();
                        if (startTag.equals("list")) {
                            items = new Items();
                        }
                        if (startTag.equals("name")) {
                            items.setName(xmlPullParser.nextText());
                        }
                        if (startTag.equals("url")) {
                            items.setUrl(xmlPullParser.nextText());
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        String endTag = xmlPullParser.getName();
                        if (endTag.equals("list")) {
                            alXmlData.add(items);
                        }

                        break;
                }

                eventType = xmlPullParser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return alXmlData;
    }

}
