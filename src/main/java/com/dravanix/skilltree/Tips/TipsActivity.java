/*
 * Shows a list of tips read from the raw XML resource tips. onCreate binds the views and sets a
 * linear layout manager. setInit then parses the whole file on the calling thread into Infomation
 * entries and hands them to an InfoAdapter. The close button ends the screen.
 */
package com.dravanix.skilltree.Tips;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.InfoAdapter;
import com.dravanix.skilltree.Infomation;
import com.dravanix.skilltree.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 꿀팁모음
 */
public class TipsActivity extends AppCompatActivity {

    Activity activity;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.recyclerTips)
    RecyclerView recyclerTips;

    ArrayList<Infomation> alTips;
    InfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        activity = this;

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerTips.setLayoutManager(manager);
    }

    void setInit() {
        // The parse finishes before the adapter is made, so the list holds every tip at its first
        // layout.
        alTips = xmlParser();
        adapter = new InfoAdapter(activity, alTips, R.layout.info_layout);
        recyclerTips.setAdapter(adapter);
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    /**
     * xml 파서
     */
    private ArrayList<Infomation> xmlParser() {
        ArrayList<Infomation> list = new ArrayList<>();
        Infomation infomation = null;

        // try-with-resources closes the resource stream on both success and failure.
        try (InputStream inputStream = getResources().openRawResource(R.raw.tips)) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            // The file is read as UTF-8 text, whatever the platform's default charset is.
            parser.setInput(new InputStreamReader(inputStream, "UTF-8"));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startName = parser.getName();

                        // Each tree element starts a fresh entry, which collects the child values
                        // below.
                        if (startName.equals("tree")) {
                            infomation = new Infomation();
                        }
                        // The child tags must sit inside a tree element, since infomation stays
                        // null until the first tree has started.
                        if (startName.equals("info")) {
                            // nextText leaves the parser on the child's end tag, which parser.next
                            // then moves past; that end tag is not tree, so it adds nothing.
                            infomation.setInfo(parser.nextText());
                        }
                        if (startName.equals("title")) {
                            infomation.setTitle(parser.nextText());
                        }
                        if (startName.equals("context")) {
                            infomation.setContext(parser.nextText());
                        }
                        if (startName.equals("image")) {
                            infomation.setImage(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // An entry is added only when its tree element closes, so a tree cut off
                        // by a parse error is never added.
                        if (parser.getName().equals("tree")) {
                            list.add(infomation);
                        }
                        break;
                }

                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // After a parse or read failure, the entries finished so far are still returned and
            // shown.
            e.printStackTrace();
        }
        return list;
    }
}
