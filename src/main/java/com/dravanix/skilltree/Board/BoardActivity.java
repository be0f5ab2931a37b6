/*
 * Shows a paged list of board posts from the Global.BOARD endpoint, with an optional search
 * filter, a banner ad, and buttons to view or add posts. Every load goes through requsetBoard,
 * which POSTs the page number, plus the search term when strSearch is non-empty, and appends the
 * parsed posts to alBoard, the list it shares with the adapter. Starting a search, clearing it, or
 * returning from a successful edit resets page to 1 and drops the adapter. The next successful
 * response then builds a fresh adapter. The listener handed to the adapter turns its request calls
 * into further loads.
 */
package com.dravanix.skilltree.Board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.Board.DTO.Board;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.ProgressDialog;
import com.dravanix.skilltree.Tools.Utils;
import com.dravanix.skilltree.Tools.Volley.CustomRequest;
import com.dravanix.skilltree.Tools.Volley.CustomVolley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardActivity extends AppCompatActivity {

    /**
     * Request codes that tell results from the view screen and from the edit screen apart in
     * onActivityResult.
     */
    static final int REQEUST_VIEW = 100;
    static final int REQUEST_EDIT = 200;

    @BindView(R.id.btnClose)
    ImageButton btnClose;

    @BindView(R.id.btnSearch)
    ImageButton btnSearch;

    @BindView(R.id.btnAdd)
    ImageButton btnAdd;

    @BindView(R.id.searchView)
    LinearLayout searchView;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.recyclerBoard)
    RecyclerView recyclerBoard;


    Activity activity;
    BoardAdapter adapter;
    ProgressDialog progressDialog;

    /**
     * isSearch turns true once a load is sent with a search term, and it switches the search
     * button into a restore button; showSearch only tracks whether the search panel is expanded.
     */
    boolean isSearch = false;
    boolean showSearch = false;
    /**
     * page is the page most recently requested here; strSearch is sent as the "search" parameter
     * whenever it is non-empty.
     */
    int page = 1;
    String strSearch = "";

    /**
     * Holds every post loaded so far across pages. It is created on the first successful response
     * and passed by reference to the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    ArrayList<Board> alBoard;

    BoardListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        // Views must be bound before setUI and setInit, which use etSearch, recyclerBoard and
        // btnSearch.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        // activity is assigned here, so setUI must run before setInit, which builds the progress
        // dialog from it.
        activity = this;

        LinearLayoutManager manager = new LinearLayoutManager(activity);

        recyclerBoard.setLayoutManager(manager);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                    return true;
                }
                return false;
            }
        });
    }

    void setInit() {
        progressDialog = new ProgressDialog(activity);

        // request loads another page; moveTo passes the post at that index in alBoard as the
        // "board" extra and waits for a REQEUST_VIEW result.
        listener = new BoardListener() {
            @Override
            public void request(int page) {
                requsetBoard(page);
            }

            @Override
            public void moveTo(int position) {
                Intent intent = new Intent(activity, BoardViewActivity.class);
                intent.putExtra("board", alBoard.get(position));
                startActivityForResult(intent, REQEUST_VIEW);
            }
        };

        setAd();
        // First load: page 1 with no search term.
        requsetBoard(page);
    }

    void setAd() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E07EBC78FF8E9ED90531DC05E535379F")
                .build();
        adView.loadAd(adRequest);
    }

    void actionSearch() {
        Utils.hideKeyboard(activity, etSearch);
        // Length is checked before trimming, so input of only spaces passes, trims to an empty
        // term, and then loads the unfiltered list.
        if (etSearch.getText().toString().length() > 0) {
            strSearch = etSearch.getText().toString().trim();
            page = 1;
            // The list is cleared in place and the old adapter is notified, so the screen empties
            // at once; nulling adapter makes the next successful response attach a new one.
            if (alBoard != null) {
                alBoard.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            adapter = null;
            requsetBoard(page);
        } else {
            Toast.makeText(activity, "내용을 입력해주세요.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    @OnClick(R.id.btnSearch)
    void setBtnSearch() {
        // Outside search mode the button only expands or collapses the panel, and it clears the
        // field when opening.
        if (!isSearch) {
            if (showSearch) {
                showSearch = false;
                Global.collapse(searchView);
            } else {
                showSearch = true;
                etSearch.setText("");
                Global.expand(searchView);
            }
        } else {
            // In search mode the button acts as restore: it drops the term, resets the icon and
            // reloads page 1 into a new list. isSearch is cleared here because requsetBoard only
            // ever sets it.
            isSearch = false;
            btnSearch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_search));
            strSearch = "";
            page = 1;
            alBoard = new ArrayList<>();
            adapter = null;
            showSearch = false;
            Global.collapse(searchView);
            requsetBoard(page);
        }
    }

    @OnClick(R.id.btnAdd)
    void setBtnAdd() {
        Intent intent = new Intent(activity, BoardEditActivity.class);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEUST_VIEW:
                // The view screen returns the post's idx and its new reply count, and the matching
                // loaded post takes that count.
                if (resultCode == RESULT_OK) {
                    int idx = data.getIntExtra("idx", 0);
                    int reple_count = data.getIntExtra("reple_count", 0);
                    for (int i = 0; i < alBoard.size(); i++) {
                        if (alBoard.get(i).getIdx() == idx) {
                            alBoard.get(i).setRepleCount(reple_count);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case REQUEST_EDIT:
                if (resultCode == RESULT_OK) {
                    // A successful edit reloads from page 1 with no search term, discarding all
                    // loaded pages.
                    strSearch = "";
                    page = 1;
                    alBoard = new ArrayList<>();
                    adapter = null;
                    requsetBoard(page);
                }
                break;
        }
    }

    /**
     * The page parameter shadows the field; the error handler below uses this argument, not the
     * field.
     */
    void requsetBoard(int page) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // An empty strSearch means an unfiltered list. Otherwise the term is sent, and the button
        // switches to the restore icon before any response arrives.
        if (!strSearch.equals("")) {
            params.put("search", strSearch);
            isSearch = true;
            btnSearch.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_restore));
        }
        CustomVolley.init(activity).add(new CustomRequest(Request.Method.POST, Global.BOARD, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("code");
                    response.getString("message");
                    // "data" is read before the code is checked, so a response without it throws
                    // JSONException; the exception is printed and the dialog is still dismissed
                    // below.
                    JSONObject object = response.getJSONObject("data");
                    // Only code "200" adds posts; any other code leaves the list as it was.
                    if (code.equals("200")) {
                        JSONArray jsonArray = object.getJSONArray("list");
                        if (alBoard == null) {
                            alBoard = new ArrayList<>();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Board board = new Board();
                            JSONObject item = jsonArray.getJSONObject(i);
                            board.setIdx(item.getInt("idx"));
                            board.setContext(item.getString("context"));
                            board.setDate(item.getString("instdt"));
                            board.setIcon(item.getInt("icon"));
                            board.setRepleCount(item.getInt("reple_count"));
                            board.setTitle(item.getString("title"));
                            // total_page comes from the outer data object, so every post in one
                            // response carries the same value.
                            board.setTotalPage(object.getInt("total_page"));
                            board.setUserid(item.getInt("userId"));
                            board.setUserName(item.getString("userName"));
                            alBoard.add(board);
                        }
                        // Posts are appended, so page 2 follows page 1 in the list; after a reset
                        // the adapter is null and a new one is attached.
                        if (adapter == null) {
                            adapter = new BoardAdapter(activity, alBoard, listener, R.layout.item_board);
                            recyclerBoard.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the adapter's page is set to one below the page that failed.
                // Before the first success the adapter is null and nothing changes.
                if (adapter != null) adapter.setPage(page - 1);
                progressDialog.dismiss();
            }
        }));
    }

}
