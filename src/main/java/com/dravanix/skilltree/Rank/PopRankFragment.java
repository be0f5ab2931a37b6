/*
 * Shows a paged popularity ranking fetched over Volley and lets the user narrow it by a name
 * keyword, keeping a saved history of keywords that returned results. onActivityCreated wires up
 * the history list and a TotalRankListener, whose request(page) lets the adapter ask for more
 * pages through requsetRank and whose moveTo opens RankCardActivity for a tapped row. Both search
 * paths set searchKeyword, empty alRank, drop the adapter and ask for page 1, so the response
 * handler rebuilds the list from the start; later pages append to the same alRank. searchKeyword
 * is shared state that requsetRank reads on every call to decide whether the URL carries a name
 * filter.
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
import com.dravanix.skilltree.Rank.Adapter.TotalRankAdapter;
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

public class PopRankFragment extends Fragment {

    /**
     * Assigned from getActivity() in onActivityCreated and used by the adapters, Volley, toasts
     * and Utils, so it is null before that callback runs.
     */
    Context context;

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
     * Also passed to Utils.saveRankSearch and Utils.loadRankSearch, so changing its value changes
     * what those history calls receive.
     */
    String TAG = "PopRankFragment";
    TotalRankAdapter adapter;
    RankSearchAdapter rankSearchAdapter;
    /**
     * Rows from every loaded page, appended in order; created on the first non-empty response and
     * cleared in place, not replaced, when a new search starts.
     */
    ArrayList<TotalRank> alRank;
    /**
     * Keyword history loaded through Utils.loadRankSearch; stays null when that load returns
     * nothing and no search has succeeded yet.
     */
    ArrayList<RankData> alSearch;

    TotalRankListener listener;
    SearchItemListener searchItemListener;

    /**
     * Empty means the unfiltered ranking; any other value is sent as the searchKeyword query
     * parameter.
     */
    private String searchKeyword = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds here; setup that needs the activity context waits for
        // onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_pop_rank, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerTotalRank.setLayoutManager(linearLayoutManager);

        // Sets up the history recycler and loads saved keywords before any ranking request is
        // sent.
        getSearchData();

        // Assigned before requsetRank(1) below, so the adapter built in the response handler
        // always receives a non-null listener.
        listener = new TotalRankListener() {
            @Override
            public void request(int page) {
                requsetRank(page);
            }

            @Override
            public void moveTo(int position) {
                // Row taps are ignored while the search panel is open, so a tap behind the panel
                // does not open a card.
                if(searchView.getVisibility() == View.GONE)
                {
                    Intent intent = new Intent(context, RankCardActivity.class);
                    // RankCardActivity reads this extra with getSerializableExtra and casts it to
                    // TotalRank.
                    intent.putExtra("info", alRank.get(position));
                    startActivity(intent);
                }

            }
        };

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled: a blank or whitespace-only entry shows an
                // error on the field instead of searching. Returning true consumes the action,
                // while other actions return false so default handling goes on.
                switch(actionId){
                    case EditorInfo.IME_ACTION_SEARCH:

                        if(etName.getText().toString().trim().length() > 0) {
                            actionSearch();
                        }else{
                            etName.setError("필수");
                        }

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // First load is page 1 with an empty keyword, so the unfiltered ranking is shown.
        requsetRank(1);
    }

    /**
     * Takes the trimmed text as the keyword, closes the search panel and restarts the list from
     * page 1.
     */
    void actionSearch(){
        Utils.hideKeyboard(context, etName);
        searchKeyword = etName.getText().toString().trim();

        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);

        if(alRank != null) {
            alRank.clear();
        }
        // Notifying before the adapter is dropped makes the recycler redraw empty at once. Setting
        // the adapter to null makes the next successful response create and attach a new adapter
        // rather than call setPage on the old one.
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;

        requsetRank(1);
    }

    /**
     * Same reset as actionSearch, but the keyword is the history entry's nick instead of the typed
     * text.
     */
    void actionHistorySearch(RankData data){
        Utils.hideKeyboard(context, etName);

        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);

        searchKeyword = data.getNick();

        if(alRank != null) {
            alRank.clear();
        }
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;

        requsetRank(1);
    }

    /**
     * Appends str only when no entry has an equal nick, then saves the whole list. With history
     * [a, b], saving "a" changes and saves nothing, while saving "c" gives [a, b, c] and saves it.
     */
    void saveSearchData(String str){
        boolean isthere_history = false;

        if(alSearch != null){
            // The scan does not stop at the first match; it only records that a match exists.
            for (int i = 0; i < alSearch.size(); i++) {
                if (alSearch.get(i).getNick().equals(str)) {
                    isthere_history = true;
                }
            }

            if(!isthere_history) {
                RankData rankData = new RankData();
                rankData.setNick(str);
                alSearch.add(rankData);

                Utils.saveRankSearch(context, TAG, alSearch);
            }
        }else{
            // With no loaded history, a new one-entry list is created and saved.
            alSearch = new ArrayList<>();

            RankData rankData = new RankData();
            rankData.setNick(str);
            alSearch.add(rankData);
            Utils.saveRankSearch(context, TAG, alSearch);
        }

    }

    /**
     * Called at start-up and again after each successful first-page keyword search. Each call
     * reloads alSearch from storage and replaces the in-memory list and adapter with the stored
     * version.
     */
    void getSearchData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerSearch.setLayoutManager(linearLayoutManager);

        searchItemListener = new SearchItemListener() {
            @Override
            public void onSearch(int position) {
                actionHistorySearch(alSearch.get(position));
            }

            @Override
            public void onDelete(int position) {
                // Removes by adapter position, refreshes the list, then saves what remains so the
                // deletion persists.
                alSearch.remove(position);
                rankSearchAdapter.notifyDataSetChanged();
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        };

        alSearch = Utils.loadRankSearch(context, TAG);
        // When nothing is loaded, no adapter is attached and the history list stays empty until a
        // search saves an entry and this method runs again.
        if(alSearch != null){
            rankSearchAdapter = new RankSearchAdapter(context, alSearch, searchItemListener, R.layout.item_rank_search);
            recyclerSearch.setAdapter(rankSearchAdapter);
        }
    }

    /**
     * Opens the search panel with an empty field and hides the button that opened it.
     */
    @OnClick(R.id.fabSearch)
    void setbtnFab(){
        fabSearch.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        etName.setText("");
    }

    @OnClick(R.id.btnSearch)
    void setBtnSearch(){
        if(etName.getText().toString().trim().length() > 0) {
            actionSearch();
        }else{
            etName.setError("필수");
        }
    }

    /**
     * Closes the panel without touching searchKeyword or the loaded rows, so the current list
     * stays as it is.
     */
    @OnClick(R.id.btnSearchClose)
    void setBtnSearchClose(){
        Utils.hideKeyboard(context, etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    /**
     * rankidx is the page index sent as the "rankidx" form field; page 1 starts a list and higher
     * pages append to it.
     */
    void requsetRank(int rankidx) {
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("rankidx", String.valueOf(rankidx));

        String URL = com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/PopRankingListJson.aspx";
        // With keyword "abc" the URL becomes RANK_SITE plus the path plus
        // "?searchType=name&searchKeyword=abc", after Utils.encodeURIComponent has processed the
        // keyword.
        if(!searchKeyword.equals("")){
            URL += "?searchType=name&searchKeyword="+ Utils.encodeURIComponent(searchKeyword);
        }

        // A POST that carries the page index in the form body, while any keyword goes in the query
        // string.
        CustomRequest request = new CustomRequest(Request.Method.POST,
                URL,
                mapParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    // A missing "result", "list" or "nextidx" key throws JSONException, which is
                    // caught below; the stack trace is printed and the list is left unchanged.
                    String result = json.getString("result");
                    JSONArray jsonArray = json.getJSONArray("list");
                    String nextidx = json.getString("nextidx");
                    // Only "ok" with at least one row updates the list; an empty list or any other
                    // result shows a no-results toast.
                    if(result.equals("ok") && jsonArray.length() > 0){
                        if(alRank == null){
                            alRank = new ArrayList<>();
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jobj = jsonArray.getJSONObject(i);

                            TotalRank item = new TotalRank();
                            item.setRank(jobj.getString("rank"));
                            item.setMove(jobj.getString("move"));
                            item.setIcon(jobj.getString("icon"));
                            item.setImgURL(jobj.getString("imgURL"));
                            item.setNick(jobj.getString("nick"));
                            item.setJob(jobj.getString("job"));
                            item.setDetail_job(jobj.getString("detail_job"));
                            item.setLevel(jobj.getString("level"));
                            item.setPopular(jobj.getString("popular"));
                            item.setGuild(jobj.getString("guild"));

                            // Rows are appended, so page 2 follows page 1 in the same list.
                            alRank.add(item);
                        }

                        // The adapter is null on first load and after a search reset; otherwise
                        // the existing adapter is refreshed over the grown list.
                        if(adapter == null) {
                            adapter = new TotalRankAdapter(context, alRank, listener, R.layout.item_total_rank);
                            recyclerTotalRank.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }

                        // Only the first page of a keyword search that returned rows adds to the
                        // history, and the history list is then reloaded.
                        if(!searchKeyword.equals("") && rankidx == 1){
                            saveSearchData(searchKeyword);
                            getSearchData();
                        }

                        // Stores the server-supplied next page index on the adapter.
                        adapter.setPage(Integer.valueOf(nextidx));
                    }else{
                        Toast.makeText(context, "검색 결과가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only show a toast; any rows already loaded are kept.
                Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            }
        });

        // The request is queued, so the handlers above run later, after this method has returned.
        CustomVolley.init(context).add(request);

    }
}
