/*
 * Shows a paged union ranking list fetched by POST from the ranking site, with a nickname search
 * and a stored search history. onActivityCreated loads the history, builds the row listener, wires
 * the keyboard search key and requests page 1. requsetRank picks the URL from searchKeyword,
 * appends each returned row to alRank, creates or refreshes the adapter and passes the server's
 * nextidx to adapter.setPage. The listener's request hook sends a page index back into
 * requsetRank. A typed or history search empties the list, drops the adapter and restarts from
 * page 1. The floating button and the search panel are toggled so that only one of them shows.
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
import com.dravanix.skilltree.Rank.Adapter.RankSearchAdapter;
import com.dravanix.skilltree.Rank.Adapter.SearchItemListener;
import com.dravanix.skilltree.Rank.Adapter.UnionRankAdapter;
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

public class UnionRankFragment extends Fragment {

    @BindView(R.id.recyclerTotalRank)
    RecyclerView recyclerTotalRank;
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;
    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.btnSearchClose)
    Button btnSearchClose;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;

    /**
     * Set in onActivityCreated and used for every request, toast and Utils call, so none of these
     * can run before that point.
     */
    Context context;
    TotalRankListener listener;
    /**
     * Rows from every page loaded so far, in order. It is created on the first non-empty response
     * and cleared, not replaced, when a new search starts, so moveTo positions index the same list
     * the adapter was given.
     */
    ArrayList<TotalRank> alRank;
    RankSearchAdapter rankSearchAdapter;
    SearchItemListener searchItemListener;
    /**
     * Search history as loaded by Utils.loadRankSearch. It stays null until a load returns a list
     * or saveSearchData creates one.
     */
    ArrayList<RankData> alSearch;
    /**
     * Besides naming the class, this value is passed to Utils.saveRankSearch and loadRankSearch
     * together with the history.
     */
    String TAG = "UnionRankFragment";
    UnionRankAdapter adapter;

    /**
     * An empty keyword requests the full ranking. A non-empty one adds the name search to the URL
     * and makes the first page save itself to history.
     */
    private String searchKeyword = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_union_rank, container, false);
        // Binding has to follow inflation so the annotated fields resolve to views in this layout.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Runs after context is set because it passes context to Utils and to the history adapter.
        getSearchData();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerTotalRank.setLayoutManager(layoutManager);


        listener = new TotalRankListener() {
            @Override
            public void request(int nextIdx) {
                requsetRank(nextIdx);
            }

            @Override
            public void moveTo(int position) {
                // Taps are ignored while the search panel is open, so rows under the panel do not
                // open a card.
                if (searchView.getVisibility() == View.GONE) {
                    Intent intent = new Intent(context, RankCardActivity.class);
                    intent.putExtra("info", alRank.get(position));
                    startActivity(intent);
                }
            }
        };

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (returns true). An empty or blank
                // field only shows an error on the input, and every other action falls through
                // with false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (etName.getText().toString().trim().length() > 0) {
                            actionSearch();
                        } else {
                            etName.setError("필수");
                        }
                        return true;
                }
                return false;
            }
        });

        // Page indexes start at 1. The same index later tells the response handler that this is
        // the first page of a search.
        requsetRank(1);
    }

    /**
     * Resets paging for a new keyword. The list is cleared and the old adapter is notified so the
     * screen empties, then the adapter is dropped so the first response builds a new one. For
     * example, a search after three loaded pages starts again at rankidx 1 with an empty list.
     */
    void actionSearch() {
        //키보드 숨기기
        Utils.hideKeyboard(context, etName);

        searchKeyword = etName.getText().toString().trim();

        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);

        // alRank is still null if no response has filled it yet.
        if (alRank != null) alRank.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * Same reset as actionSearch, but the keyword comes from the history entry, so the text in
     * etName is left unchanged.
     */
    void actionHistorySearch(RankData searchData) {
        Utils.hideKeyboard(context, etName);

        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);

        searchKeyword = searchData.getNick();

        if (alRank != null) alRank.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * Adds nick to history only if no entry has exactly the same nick, using a case-sensitive
     * equals, and stores the list only when it changes. For example, with history [a, b], saving b
     * changes nothing and saving c stores [a, b, c].
     */
    void saveSearchData(String nick) {
        if (alSearch != null) {
            boolean isSame = false;
            for (int i = 0; i < alSearch.size(); i++) {
                if (alSearch.get(i).getNick().equals(nick))
                    isSame = true;
            }

            if (!isSame) {
                RankData data = new RankData();
                data.setNick(nick);
                alSearch.add(data);
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        } else {
            alSearch = new ArrayList<>();
            RankData searchData = new RankData();
            searchData.setNick(nick);
            alSearch.add(searchData);
            Utils.saveRankSearch(context, TAG, alSearch);
        }
    }

    /**
     * Reloads history from storage and builds a new adapter for it. If the load returns null,
     * alSearch becomes null and recyclerSearch keeps whatever adapter it already had.
     */
    void getSearchData() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerSearch.setLayoutManager(layoutManager);

        searchItemListener = new SearchItemListener() {
            @Override
            public void onSearch(int position) {
                actionHistorySearch(alSearch.get(position));
            }

            @Override
            public void onDelete(int position) {
                // The position indexes alSearch, the same list the adapter shows. The list is
                // refreshed and then stored again so the deletion persists.
                alSearch.remove(position);
                rankSearchAdapter.notifyDataSetChanged();
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        };

        alSearch = Utils.loadRankSearch(context, TAG);
        if (alSearch != null) {
            rankSearchAdapter = new RankSearchAdapter(context, alSearch, searchItemListener, R.layout.item_rank_search);
            recyclerSearch.setAdapter(rankSearchAdapter);
        }
    }

    @OnClick(R.id.fabSearch)
    void setbtnFab() {
        fabSearch.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Clears the field each time the panel opens, but searchKeyword keeps the current search
        // until a new one runs.
        etName.setText("");
    }

    @OnClick(R.id.btnSearch)
    void setBtnSearch() {
        if (etName.getText().toString().trim().length() > 0) {
            actionSearch();
        } else {
            etName.setError("필수");
        }
    }

    @OnClick(R.id.btnSearchClose)
    void setBtnSearchClose() {
        // Closing the panel only swaps the views, so the current keyword and the loaded list stay
        // as they are.
        Utils.hideKeyboard(context, etName);

        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }


    /**
     * The page index is sent as a POST parameter, while the search sits in the URL query. For
     * example, keyword abc gives the URL plus ?searchType=name&searchKeyword= followed by abc
     * encoded by Utils.encodeURIComponent.
     */
    void requsetRank(final int rankidx) {
        Map<String, String> param = new HashMap<>();
        param.put("rankidx", String.valueOf(rankidx));

        String url = "";

        if(searchKeyword.equals("")) {
            url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/UnionRankingListJson.aspx";
        } else {
            url = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/UnionRankingListJson.aspx?searchType=name&searchKeyword=" + Utils.encodeURIComponent(searchKeyword);
        }

        CustomVolley.init(context).add(new CustomRequest(Request.Method.POST,
                url,
                param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing result, list or nextidx key throws a JSONException, which
                            // is caught below and ends handling of this response.
                            String result = response.getString("result");
                            JSONArray list = response.getJSONArray("list");
                            String nextIdx = response.getString("nextidx");

                            // A response counts only if result is ok and list has rows. Any other
                            // response, including an empty later page, shows the no-results toast
                            // and leaves the list unchanged.
                            if (result.equals("ok") && list.length() > 0) {
                                if (alRank == null) alRank = new ArrayList<TotalRank>();
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject data = list.getJSONObject(i);

                                    TotalRank item = new TotalRank();
                                    item.setRank(data.getString("rank"));
                                    item.setMove(data.getString("move"));
                                    item.setIcon(data.getString("icon"));
                                    item.setImgURL(data.getString("imgURL"));
                                    item.setNick(data.getString("nick"));
                                    item.setJob(data.getString("job"));
                                    item.setDetail_job(data.getString("detail_job"));
                                    item.setLevel(data.getString("level"));
                                    item.setExp(data.getString("exp"));
                                    item.setPopular(data.getString("popular"));
                                    item.setN4level(data.getString("n4level"));
                                    item.setDps(data.getString("dps"));

                                    alRank.add(item);
                                }

                                // A null adapter means this is the first response after a reset,
                                // so a new adapter is attached. Later pages only notify the
                                // existing adapter.
                                if (adapter == null) {
                                    adapter = new UnionRankAdapter(context,
                                            alRank,
                                            listener,
                                            R.layout.item_union);

                                    recyclerTotalRank.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // History is saved only on page 1 of a search that returned rows,
                                // so paging does not repeat the save. getSearchData then reloads
                                // the stored list so the panel shows the new entry.
                                if(!searchKeyword.equals("") && rankidx == 1) {
                                    saveSearchData(searchKeyword);
                                    getSearchData();
                                }
                                // nextidx arrives as a string and is parsed to an int before being
                                // handed to the adapter.
                                adapter.setPage(Integer.valueOf(nextIdx));
                            } else {
                                Toast.makeText(context, "검색 결과가 없습니다.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or HTTP failure only shows a toast, and the rows already
                        // loaded stay on screen.
                        Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
