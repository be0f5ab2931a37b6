/*
 * Shows a paged ranking list fetched over HTTP, plus a search panel that filters it by name, world
 * and week. onActivityCreated sets up the list layout, the saved search history and the paging
 * listener, then loads page 1. requsetRank builds a POST request from the shared fields week,
 * GameWorldID and searchKeyword. Its response either creates DojangRankAdapter or appends rows to
 * alRank and refreshes it, and it records a successful first-page name search in the history.
 * Searches clear alRank and drop the adapter first, so the next response starts a fresh list; the
 * floating button and the close button switch between the list and the search panel.
 */
package com.dravanix.skilltree.Rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravanix.skilltree.Chat.Dialog.Adapter_Server;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.Adapter.DojangRankAdapter;
import com.dravanix.skilltree.Rank.Adapter.RankSearchAdapter;
import com.dravanix.skilltree.Rank.Adapter.SearchItemListener;
import com.dravanix.skilltree.Rank.DTO.RankData;
import com.dravanix.skilltree.Rank.DTO.TotalRank;
import com.dravanix.skilltree.Rank.Listener.TotalRankListener;
import com.dravanix.skilltree.Tools.Utils;
import com.dravanix.skilltree.Tools.Volley.CustomRequest;
import com.dravanix.skilltree.Tools.Volley.CustomVolley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeedFragment extends Fragment {
    /**
     * Passed as the second argument to Utils.saveRankSearch and Utils.loadRankSearch, so saving
     * and loading the search history use the same value.
     */
    String TAG = "SeedFragment";

    Context context;

    @BindView(R.id.recyclerTotalRank)
    RecyclerView recyclerTotalRank;
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;

    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.etName)
    EditText etName;                                //검색내용
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.btnSearchClose)
    Button btnSearchClose;
    @BindView(R.id.spWorld)
    Spinner spWorld;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;

    /**
     * Search history shown in recyclerSearch; null until it is loaded or first saved. Indexes from
     * searchItemListener refer to this list.
     */
    ArrayList<RankData> alSearch;
    SearchItemListener searchItemListener;
    RankSearchAdapter rankSearchAdapter;

    Adapter_Server adapter_world;

    /**
     * Order matters: index 0 is this week and index 1 is last week, so setBtnWeek uses selectWeek
     * directly as the list index.
     */
    @BindViews({R.id.btnThisWeek, R.id.btnLastWeek})
    List<Button> btnWeek;

    /**
     * Week actually used by requsetRank: 0 selects the this-week URL and any other value the
     * last-week URL. It takes selectWeek only in actionSearch, so toggling the week buttons alone
     * does not reload.
     */
    private int week = 0;
    private int selectWeek = 0;   // 검색창에서 고른 주, 검색할 때 week에 적용
    private String searchKeyword = "";
    /**
     * Sent as a POST parameter. It starts at 0 and is set from world_code when a search is
     * committed.
     */
    private int GameWorldID = 0;


    private String[] world = {"전체", "리부트2", "리부트", "오로라", "레드", "이노시스", "유니온", "스카니아", "루나", "제니스", "크로아", "베라", "엘리시움", "아케인", "노바"};
    /**
     * Parallel to world: spinner position i shows world[i] and sends world_code[i]. For example,
     * position 2 sends "1", so both arrays must keep the same length and order.
     */
    private String[] world_code = {"0", "12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "50", "14"};


    /**
     * Accumulates every loaded page; created on the first non-empty response.
     */
    ArrayList<TotalRank> alRank;
    TotalRankListener listener;
    DojangRankAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seed, container, false);
        // Binding here makes the views available before onActivityCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        LinearLayoutManager manager  = new LinearLayoutManager(context);
        recyclerTotalRank.setLayoutManager(manager);
        // Builds the history list before the first request, so saveSearchData and the panel see
        // the stored entries.
        getSearchData();

        // request(idx) lets the adapter ask for another page, and moveTo opens the detail screen
        // for a row of alRank.
        listener = new TotalRankListener() {
            @Override
            public void request(int idx) {
                requsetRank(idx);
            }

            @Override
            public void moveTo(int index) {
                // Row taps are ignored while the search panel is open.
                if (searchView.getVisibility() == View.GONE) {
                    Intent intent = new Intent(context, RankCardActivity.class);
                    // Passes the week in effect so the detail screen matches the list being shown.
                    intent.putExtra("seed_week", week);
                    intent.putExtra("info", alRank.get(index));
                    startActivity(intent);
                }
            }
        };

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard search action is handled; other actions return false and fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                    handled = true;
                }
                return handled;
            }
        });

        // First load uses the defaults: week 0, world 0 and an empty keyword, giving the
        // unfiltered this-week list.
        requsetRank(1);
        setWorld();
    }

    void setWorld() {
        adapter_world = new Adapter_Server(context, world);
        spWorld.setAdapter(adapter_world);
    }

    void actionSearch() {
        Utils.hideKeyboard(context, etName);
        searchKeyword = etName.getText().toString().trim();
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        int idx = spWorld.getSelectedItemPosition();
        // The spinner position indexes world_code, and the string is parsed into the numeric world
        // id.
        GameWorldID = Integer.valueOf(world_code[idx]);
        // The week picked in the panel takes effect only now.
        week = selectWeek;
        // Clearing and then notifying the old adapter empties the screen while waiting. Setting
        // adapter to null makes the response bind a new adapter to alRank.
        if (alRank != null) {
            alRank.clear();
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * Only the keyword changes here; GameWorldID and week keep their current values.
     */
    void actionHistorySearch(RankData data) {
        Utils.hideKeyboard(context, etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        searchKeyword = data.getNick();
        if (alRank != null) {
            alRank.clear();
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * Adds name only if no entry has an equal nick (case-sensitive), then persists the whole list.
     * A null list is replaced by a new one holding just this name.
     */
    void saveSearchData(String name) {
        if (alSearch != null) {
            boolean isExist = false;

            for (int i=0; i<alSearch.size(); i++) {
                if (alSearch.get(i).getNick().equals(name)) {
                    isExist = true;
                }
            }

            if(!isExist) {
                RankData data = new RankData();
                data.setNick(name);

                alSearch.add(data);
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        } else {
            alSearch = new ArrayList<>();
            RankData data = new RankData();
            data.setNick(name);

            alSearch.add(data);
            Utils.saveRankSearch(context, TAG, alSearch);
        }
    }

    /**
     * Reloads the history from storage and builds a new adapter each time. It runs again after
     * each saved search so the panel shows the stored list. If loading returns null, no adapter is
     * set.
     */
    void getSearchData() {
        LinearLayoutManager manager  = new LinearLayoutManager(context);
        recyclerSearch.setLayoutManager(manager);
        searchItemListener = new SearchItemListener() {
            @Override
            public void onSearch(int index) {
                actionHistorySearch(alSearch.get(index));
            }

            @Override
            public void onDelete(int index) {
                // Removes the entry, refreshes the list and persists it, keeping storage in step
                // with the screen.
                alSearch.remove(index);
                rankSearchAdapter.notifyDataSetChanged();
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        };
        alSearch = Utils.loadRankSearch(context, TAG);
        if(alSearch != null) {
            rankSearchAdapter = new RankSearchAdapter(context, alSearch,
                    searchItemListener, R.layout.item_rank_search);
            recyclerSearch.setAdapter(rankSearchAdapter);
        }
    }

    @OnClick(R.id.fabSearch)
    void setbtnFab() {
        fabSearch.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Clears only the text; the chosen world and week stay selected.
        etName.setText("");
    }

    @OnClick(R.id.btnSearch)
    void setBtnSearch() {
        actionSearch();
    }

    @OnClick(R.id.btnSearchClose)
    void setBtnSearchClose() {
        // Closes the panel without touching keyword, world or week, so the list is not reloaded.
        Utils.hideKeyboard(context, etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnThisWeek, R.id.btnLastWeek})
    void setBtnWeek(View view) {
        // Resets both buttons before highlighting the chosen one, so only one looks selected.
        for(int i=0; i<btnWeek.size(); i++) {
            btnWeek.get(i).setTextColor(Color.parseColor("#8e8e93"));
            btnWeek.get(i).setBackgroundDrawable(null);
        }

        switch (view.getId()) {
            case R.id.btnThisWeek:
                selectWeek = 0;
                break;
            case R.id.btnLastWeek:
                selectWeek = 1;
                break;
        }
        // If the id matched neither case, selectWeek keeps its old value and that button is
        // highlighted again.
        btnWeek.get(selectWeek).setTextColor(Color.parseColor("#404041"));
        btnWeek.get(selectWeek).setBackgroundColor(Color.parseColor("#f8f8f8"));
    }

    /**
     * idx is the page sent as "rankidx"; 1 means the first page.
     */
    void requsetRank(int idx) {
        Map<String, String> params = new HashMap<>();
        params.put("rankidx", String.valueOf(idx));
        params.put("GameWorldID", String.valueOf(GameWorldID));

        String url;

        if(week == 0) {
            url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/SeedThisWeekListJson.aspx";
        } else {
            url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/SeedLastWeekListJson.aspx";
        }

        if(!searchKeyword.equals("")) {
            // The keyword goes in the encoded query string, while rankidx and GameWorldID go in
            // the POST body. For example, keyword "ab" appends
            // "?searchType=name&searchKeyword=ab".
            url += "?searchType=name&searchKeyword=" + Utils.encodeURIComponent(searchKeyword);
        }

        CustomVolley.init(context).add(new CustomRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing key throws JSONException, which is caught below. The response is
                    // then only logged and the list is left unchanged.
                    String result = response.getString("result");
                    JSONArray list = response.getJSONArray("list");
                    String nextIdx = response.getString("nextidx");

                    // A result other than "ok" or an empty list shows a no-results toast and
                    // leaves alRank as it is, so rows from earlier pages stay.
                    if (result.equals("ok") && list.length() > 0) {

                        if(alRank == null) {
                            alRank = new ArrayList<>();
                        }

                        for(int i = 0; i< list.length(); i++) {
                            JSONObject o = list.getJSONObject(i);
                            TotalRank rank = new TotalRank();
                            rank.setRank(o.getString("rank"));
                            rank.setMove(o.getString("move"));
                            rank.setIcon(o.getString("icon"));
                            rank.setImgURL(o.getString("imgURL"));
                            rank.setNick(o.getString("nick"));
                            rank.setJob(o.getString("job"));
                            rank.setDetail_job(o.getString("detail_job"));
                            rank.setLevel(o.getString("level"));
                            rank.setFloor(o.getString("floor"));
                            rank.setDuration(o.getString("duration"));

                            alRank.add(rank);
                        }

                        // adapter is null on the first load or after a search, so a new one is
                        // bound. Otherwise the appended rows are announced to the existing
                        // adapter.
                        if(adapter == null) {
                            adapter = new DojangRankAdapter(context, alRank, listener, R.layout.item_dojang);
                            recyclerTotalRank.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Only the first page of a name search is saved, so loading further pages
                        // of the same search does not save it again.
                        if(!searchKeyword.equals("") && idx == 1) {
                            saveSearchData(searchKeyword);
                            getSearchData();
                        }
                        // The server's nextidx, parsed as an integer, is handed to the adapter as
                        // its page value.
                        adapter.setPage(Integer.valueOf(nextIdx));
                    } else {
                        Toast.makeText(context, "검색 결과가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error shows a toast and leaves the current list unchanged.
                Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
