/*
 * Shows a paged achievement ranking list, with an optional search by name and a saved search
 * history. onActivityCreated wires the list, loads the history, creates the listener the ranking
 * adapter uses to request more pages or open a rank card, and loads page 1. requsetRank appends
 * each page's entries to alRank and creates the adapter on the first page. A new search clears the
 * list and drops the adapter so that the next response starts over. Searches that return results
 * are added to the history list and handed to Utils.saveRankSearch under TAG, and a history row
 * can be tapped to search again or deleted.
 */
package com.dravanix.skilltree.Rank;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.Adapter.AchievementRankAdapter;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementRankFragment extends Fragment
{
    /**
     * Also passed as the key for saving and loading the search history through Utils.
     */
    String TAG = "AchievementRankFragment";
    @BindView(R.id.recyclerTotalRank)
    RecyclerView   recyclerTotalRank;
    @BindView(R.id.recyclerSearch)
    RecyclerView   recyclerSearch;
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;
    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.etName)
    EditText       etName;
    @BindView(R.id.btnSearch)
    Button         btnSearch;
    @BindView(R.id.btnSearchClose)
    Button         btnSearchClose;

    Context        context;
    /**
     * Grows as pages arrive. A new search clears it, and the open-card callback reads from it by
     * adapter position.
     */
    ArrayList<TotalRank> alRank;
    AchievementRankAdapter adapter;

    /**
     * Search history entries. It may be null until something is loaded or saved.
     */
    ArrayList<RankData> alSearch;
    RankSearchAdapter rankSearchAdapter;

    TotalRankListener listener;
    SearchItemListener searchItemListener;

    /**
     * An empty string means the full ranking. Any other value switches requsetRank to the
     * name-search URL.
     */
    private String searchKeyword="";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_achievement_rank, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerTotalRank.setLayoutManager(manager);
        // Loads the saved history before any ranking request, so saveSearchData can check against
        // existing entries.
        getSearchData();

        // The adapter receives this listener: request(page) loads another page into the same list,
        // and moveTo opens RankCardActivity with the chosen TotalRank as the "info" extra.
        listener = new TotalRankListener() {
            @Override
            public void request(int page) {
                requsetRank(page);
            }

            @Override
            public void moveTo(int position) {
                // Taps on ranking rows are ignored while the search panel is open.
                if(searchView.getVisibility() == View.GONE) {
                    Intent intent = new Intent(context, RankCardActivity.class);
                    intent.putExtra("info", alRank.get(position));
                    startActivity(intent);
                }
            }
        };
        etName.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, with the same blank-input check as
                // the search button. Other actions return false so the default handling runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if(etName.getText().toString().trim().length() > 0){
                            actionSearch();
                        } else {
                            etName.setError("필수");
                        }
                        return true;
                }
                return false;
            }
        });

        // The first load uses the empty keyword, so it shows the unfiltered ranking.
        requsetRank(1);
    }

    /**
     * 검색버튼 눌렀을 때 실행
     */
    void actionSearch()
    {
        Utils.hideKeyboard(context,etName);
        searchKeyword = etName.getText().toString().trim();
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        // Clearing the list and notifying the old adapter blanks the screen at once. Setting
        // adapter to null makes the next successful response build a new adapter.
        if(alRank != null) alRank.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * 검색기록에서 아이템 선택시 실행
     */
    void actionHistorySearch(RankData rankData)
    {
        Utils.hideKeyboard(context,etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        // The nickname from the history row becomes the keyword directly, and etName is left
        // unchanged.
        searchKeyword = rankData.getNick();
        if(alRank != null) alRank.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * 검색 데이터 저장
     */
    void saveSearchData(String nick)
    {
        // Duplicate nicknames are not added again, and the history is saved only when something
        // new was appended.
        if(alSearch != null) {
            boolean check = false;
            for(int i = 0; i< alSearch.size(); i++)
            {
                if(alSearch.get(i).getNick().equals(nick)){
                    check = true;
                }
            }
            if(!check) {
                RankData data = new RankData();
                data.setNick(nick);
                alSearch.add(data);
                Utils.saveRankSearch(context,TAG,alSearch);
            }
        } else {
            // With no history yet, a new list is created with this single entry and saved.
            alSearch = new ArrayList<>();
            RankData data = new RankData();
            data.setNick(nick);
            alSearch.add(data);
            Utils.saveRankSearch(context,TAG,alSearch);
        }
    }

    /**
     * 검색기록 호출
     */
    void getSearchData()
    {
        // Called again after each save, so it rebuilds the history list and its adapter from the
        // stored data each time.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerSearch.setLayoutManager(manager);
        searchItemListener = new SearchItemListener() {
            @Override
            public void onSearch(int position) {
                actionHistorySearch(alSearch.get(position));
            }

            @Override
            public void onDelete(int position) {
                // Deleting a history row updates the display and saves the shortened list right
                // away.
                alSearch.remove(position);
                rankSearchAdapter.notifyDataSetChanged();
                Utils.saveRankSearch(context,TAG,alSearch);
            }
        };
        // If loading returns null, no history adapter is set and alSearch stays null until the
        // first successful search.
        alSearch = Utils.loadRankSearch(context,TAG);
        if(alSearch != null) {
            rankSearchAdapter = new RankSearchAdapter(context, alSearch, searchItemListener, R.layout.item_rank_search);
            recyclerSearch.setAdapter(rankSearchAdapter);
        }
    }

    @OnClick(R.id.fabSearch)
    void setbtnFab()
    {
        fabSearch.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Opening the search panel always starts with an empty field.
        etName.setText("");
    }
    @OnClick(R.id.btnSearch)
    void setBtnSearch()
    {
        // Whitespace-only input counts as empty: "  " trims to length 0 and shows the field error
        // instead of searching.
        if(etName.getText().toString().trim().length() > 0) {
            actionSearch();
        } else {
            etName.setError("필수");
        }
    }
    @OnClick(R.id.btnSearchClose)
    void setBtnSearchClose()
    {
        Utils.hideKeyboard(context,etName);
        fabSearch.setVisibility(View.VISIBLE);
        // Closing the panel keeps the current keyword and the ranking already loaded.
        searchView.setVisibility(View.GONE);
    }

    /**
     * API에서 업적 데이터를 받아오는 메소드
     */
    void requsetRank(int page)
    {
        Map<String ,String> map = new HashMap<>();
        // The page number goes in the POST body as "rankidx", while the name filter goes in the
        // URL query.
        map.put("rankidx", String.valueOf(page));
        String url;
        // For example, the keyword "abc" gives the base path plus ?searchType=name&searchKeyword=
        // and the encoded "abc". An empty keyword gives the bare path.
        if(searchKeyword.equals("")){
             url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/AchievementRankingListJson.aspx";
        } else {
            url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/AchievementRankingListJson.aspx?searchType=name&searchKeyword="+Utils.encodeURIComponent(searchKeyword);
        }
        CustomRequest request = new CustomRequest(
                Request.Method.POST,
                url,
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            JSONArray jsonArray = response.getJSONArray("list");
                            String nextidx = response.getString("nextidx");
                            // Needs result "ok" and at least one entry. Anything else, including
                            // an empty later page, shows the "no results" toast and leaves the
                            // loaded entries in place.
                            if(result.equals("ok") && jsonArray.length() > 0){
                                // Entries are appended, so page 2 follows page 1 in the same list.
                                if(alRank == null) alRank =  new ArrayList<>();
                                for(int i = 0; i<jsonArray.length(); i++){
                                    JSONObject jObj = jsonArray.getJSONObject(i);
                                    TotalRank data = new TotalRank();
                                    data.setRank(jObj.getString("rank"));
                                    data.setMove(jObj.getString("move"));
                                    data.setIcon(jObj.getString("icon"));
                                    data.setImgURL(jObj.getString("imgURL"));
                                    data.setNick(jObj.getString("nick"));
                                    data.setJob(jObj.getString("job"));
                                    data.setDetail_job(jObj.getString("detail_job"));
                                    data.setLevel(jObj.getString("level"));
                                    data.setGrade(jObj.getString("grade"));
                                    data.setScore(jObj.getString("score"));
                                    alRank.add(data);
                                }
                                // The first non-empty page after a reset creates and attaches the
                                // adapter. Later pages only refresh it.
                                if(adapter == null) {
                                    adapter = new AchievementRankAdapter(context, alRank,listener, R.layout.item_achievement);
                                    recyclerTotalRank.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Passes the server's nextidx to the adapter, which then has it
                                // for its next request(page) call.
                                adapter.setPage(Integer.valueOf(nextidx));

                                // History is recorded only on the first page of a keyword search
                                // that returned entries, so paging through results or failed
                                // searches add nothing.
                                if(!searchKeyword.equals("") && page == 1)
                                {
                                    saveSearchData(searchKeyword);
                                    getSearchData();
                                }
                            } else {
                                Toast.makeText(context, "검색 결과가 없습니다.",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Request errors show a toast and leave the current list unchanged.
                        Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.",Toast.LENGTH_SHORT).show();
                    }
                });
        CustomVolley.init(context).add(request);
    }
}
