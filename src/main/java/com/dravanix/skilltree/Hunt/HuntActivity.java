/*
 * Loads entries from a raw XML resource into a full list once at creation, then shows in a
 * vertical RecyclerView only the entries whose division matches the selected division. Tapping one
 * of three division buttons restyles the buttons, changes the division, refilters the full list
 * and installs a fresh adapter scrolled to the top. onCreate binds views before setUI and setInit
 * because both use bound views. setInit must parse before filtering, since getDivHunts reads
 * alHunt. A banner ad is requested at the end of setup.
 */
package com.dravanix.skilltree.Hunt;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.Hunt.DTO.Hunt;
import com.dravanix.skilltree.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HuntActivity extends AppCompatActivity {
  Activity              activity;
  @BindView(R.id.btnClose)       ImageButton                btnClose;
  @BindView(R.id.recyclerHunt)   RecyclerView               recyclerHunt;
  @BindView(R.id.adView)         AdView                     adView;
  @BindViews({R.id.btnDiv1, R.id.btnDiv2, R.id.btnDiv3})   List<Button>     btnDiv;
  /**
   * Division read by getDivHunts; it starts at the value btnDiv1 selects, so the first list shown
   * matches the first button.
   */
  String                        div = "무자본";
  /**
   * alHunt keeps every parsed entry so it can be refiltered on each button tap; alHunt_div is the
   * subset currently handed to the adapter.
   */
  ArrayList<Hunt>               alHunt, alHunt_div;
  HuntAdapter                   huntAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hunt);
    ButterKnife.bind(this);
    setUI();
    setInit();
  }

  void setUI() {
    activity = this;
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerHunt.setLayoutManager(layoutManager);
  }

  void setInit() {
    alHunt = XmlParser();
    alHunt_div = getDivHunts();
    huntAdapter = new HuntAdapter(activity, alHunt_div, R.layout.item_hunt);
    recyclerHunt.setAdapter(huntAdapter);

    setAd();
  }

  @OnClick(R.id.btnClose)
  void setBtnClose() {
    finish();
  }

  @OnClick({R.id.btnDiv1, R.id.btnDiv2, R.id.btnDiv3})
  void setBtnDiv(View view) {
    int index = -1;
    // Resets all three buttons to the unselected colors first, so only the tapped one ends up
    // highlighted.
    for(Button button : btnDiv) {
      button.setTextColor(Color.parseColor("#8e8e93"));
      button.setBackgroundColor(Color.parseColor("#eaeaea"));
    }

    // Maps the tapped button to its division value and to its position in btnDiv; that position
    // follows the order of ids in @BindViews.
    switch (view.getId()) {
      case R.id.btnDiv1:
        div = "무자본";
        index = 0;
        break;
      case R.id.btnDiv2:
        div = "유자본";
        index = 1;
        break;
      case R.id.btnDiv3:
        div = "리부트";
        index = 2;
        break;
    }

    btnDiv.get(index).setTextColor(Color.parseColor("#FFFFFF"));
    btnDiv.get(index).setBackgroundColor(Color.parseColor("#2AC1BC"));

    // A new adapter replaces the old one. Scrolling to position 0 keeps the new list from opening
    // at the previous division's scroll offset.
    alHunt_div = getDivHunts();
    huntAdapter = new HuntAdapter(activity, alHunt_div, R.layout.item_hunt);
    recyclerHunt.setAdapter(huntAdapter);
    recyclerHunt.scrollToPosition(0);
  }

  /**
   * Keeps entries whose div equals the current division exactly, in file order; if none match, the
   * result is an empty list and the RecyclerView shows no rows.
   */
  ArrayList<Hunt> getDivHunts() {
    ArrayList<Hunt> temp = new ArrayList<>();
    for(Hunt hunt : alHunt) {
      if(hunt.getDiv().equals(div))
        temp.add(hunt);
    }
    return temp;
  }

  void setAd() {
    MobileAds.initialize(activity, getString(R.string.banner_ad_unit_id));
    AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("E07EBC78FF8E9ED90531DC05E535379F")
            .build();
    adView.loadAd(adRequest);
  }

  /**
   * Pull-parses the resource: a list start tag creates a new Hunt, and div, level, map and mob
   * start tags fill the matching field with the element text via nextText. The list end tag
   * appends the finished Hunt. On a parse or read error the stack trace is printed and the entries
   * completed so far are returned, so callers can get a partial or empty list.
   */
  private ArrayList<Hunt> XmlParser () {
    ArrayList<Hunt> huntData = new ArrayList<>();
    XmlPullParserFactory factory;
    // try-with-resources closes the raw stream on both normal exit and exception.
    try (InputStream is = getResources().openRawResource(R.raw.hunt)) {
      factory = XmlPullParserFactory.newInstance();
      XmlPullParser xpp = factory.newPullParser();
      xpp.setInput (new InputStreamReader(is, "UTF-8"));
      int eventType = xpp.getEventType ();
      Hunt hunt = null;
      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
          case XmlPullParser.START_TAG:
            String tagName = xpp.getName();
            if (tagName.equals("list")) {
              hunt = new Hunt();
            }
            if (tagName.equals("div")) {
              hunt.setDiv(xpp.nextText());
            }
            if (tagName.equals("level")) {
              hunt.setLevel(xpp.nextText());
            }
            if (tagName.equals("map")) {
              hunt.setMap(xpp.nextText());
            }
            if (tagName.equals("mob")) {
              hunt.setMob(xpp.nextText());
            }
            break;
          case XmlPullParser.END_TAG:
            String endTagName = xpp.getName ();
            if (endTagName.equals("list")) {
              huntData.add(hunt);
            }
            break;
        }
        eventType = xpp.next ();
      }
    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return huntData;
  }
}
