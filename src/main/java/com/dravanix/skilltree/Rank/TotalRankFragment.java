/*
 * Shows a paged overall ranking list with a slide-in search panel that filters by nickname, job
 * and world, and keeps a stored history of past nickname searches. onCreateView binds the views;
 * onActivityCreated then loads the history, wires the row and keyboard listeners, requests page 1
 * and fills the spinners. The current filter lives in searchKeyword, n1Job, GameWorldID and
 * cateType. actionSearch and actionHistorySearch clear the list and drop the adapter before
 * calling requsetRank(1). Later pages arrive through TotalRankListener.request and are appended to
 * the same list.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.Chat.Dialog.Adapter_Server;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.Adapter.RankSearchAdapter;
import com.dravanix.skilltree.Rank.Adapter.SearchItemListener;
import com.dravanix.skilltree.Rank.Adapter.TotalRankAdapter;
import com.dravanix.skilltree.Rank.DTO.RankData;
import com.dravanix.skilltree.Rank.DTO.TotalRank;
import com.dravanix.skilltree.Rank.Listener.TotalRankListener;
import com.dravanix.skilltree.Tools.RankHelper;
import com.dravanix.skilltree.Tools.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class TotalRankFragment extends Fragment {

    @BindView(R.id.recyclerTotalRank)
    RecyclerView recyclerTotalRank;
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;
    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.btnCommonWorld)
    Button btnCommonWorld;
    @BindView(R.id.btnRebootWorld)
    Button btnRebootWorld;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.btnSearchClose)
    Button btnSearchClose;
    @BindView(R.id.spWorld)
    Spinner spWorld;
    @BindView(R.id.spJob)
    Spinner spJob;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;

    Context context;
    String TAG = "TotalRankFragment";
    TotalRankAdapter adapter;
    RankSearchAdapter rankSearchAdapter;
    Adapter_Server adapter_job;
    Adapter_Server adapter_world;

    TotalRankListener listener;
    SearchItemListener searchItemListener;

    /**
     * Rows shown by adapter: the first page's list becomes this list, and later pages are appended
     * to it; moveTo indexes it by row position.
     */
    ArrayList<TotalRank> alRank;
    /**
     * Search history; stays null until a stored history is loaded or the first nickname search is
     * saved.
     */
    ArrayList<RankData> alSearch;

    /**
     * "recent" selects the world and world_code arrays; any other value, such as "reboot", selects
     * the reboot arrays.
     */
    private String cateType = "recent";
    private String searchKeyword = "";
    /**
     * Defaults equal the codes of the first spinner entries (job_code[0] is -1, world_code[0] is
     * 0), so the first request matches the "all" choice.
     */
    private int n1Job = -1;
    private int GameWorldID = 0;

    /**
     * Each label array pairs by index with its code array: the spinner is filled from the labels,
     * and the selected position indexes the codes, so each pair must keep the same length and
     * order.
     */
    private String[] job         = {"전체","초보자","전사","마법사","궁수","도적","해적","기사단","아란","에반","레지스탕스","메르세데스","팬텀","루미너스","카이저","엔젤릭버스터","제로","은월","키네시스","카데나","일리움","아크","호영"};
    private String[] job_code    = {   "-1",    "0",   "1",    "2",   "3",   "4",   "5",    "6",   "7",   "8",        "10",         "11",     "12",        "13",    "14",           "15",  "17",   "18",      "20",         "21",     "22",   "23",  "24"};
    private String[] world       = {"전체","오로라","레드","이노시스","유니온","스카니아","루나","제니스","크로아","베라","엘리시움","아케인","노바"};
    private String[] world_code  = {   "0",    "3",  "4",      "5",    "6",    "7",    "8",   "9",    "10",   "11",    "12",     "13",   "14"};
    private String[] world_reboot = {"전체","리부트2","리부트"};
    /**
     * Unlike the normal world list, the reboot "all" entry maps to 254, not 0.
     */
    private String[] world_reboot_code = {"254","1","2"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total_rank, container, false);
        // Fills every @BindView field and hooks the @OnClick methods; onActivityCreated relies on
        // these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerTotalRank.setLayoutManager(manager);


        // Runs before the first request so the history list has its layout manager before
        // requsetRank may call it again.
        getSearchData();

        listener = new TotalRankListener() {
            @Override
            public void request(int page) {
                requsetRank(page);
            }

            @Override
            public void moveTo(int position) {
                // Rows open the detail screen only while the search panel is hidden, so taps made
                // while it is open do nothing.
                if(searchView.getVisibility() == View.GONE) {
                    Intent intent = new Intent(context, RankCardActivity.class);
                    intent.putExtra("info", alRank.get(position));
                    startActivity(intent);
                }
            }
        };

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key runs the same search as btnSearch; returning true
                // consumes the action, while other actions fall through to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    actionSearch();
                    return true;
                }
                return false;
            }
        });

        // First load uses the defaults: no nickname, job -1, world 0.
        requsetRank(1);
        setWorld(cateType);
    }
    /**
     * Builds new adapters on each call, which puts both spinners back to their first entry
     * ("all").
     */
    void setWorld(String type){
        if(type.equals("recent")){
            adapter_world = new Adapter_Server(context, world);
            spWorld.setAdapter(adapter_world);
        }else{
            adapter_world = new Adapter_Server(context, world_reboot);
            spWorld.setAdapter(adapter_world);
        }
        adapter_job = new Adapter_Server(context, job);
        spJob.setAdapter(adapter_job);
    }

    @OnClick(R.id.fabSearch)
    void setbtnFab() {
        fabSearch.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Opening the panel always starts with an empty name field; the spinner selections are
        // kept.
        etName.setText("");
    }

    @OnClick(R.id.btnCommonWorld)
    void setBtnCommonWorld() {
        // The chosen tab gets the dark text and light background, the other gets grey text and no
        // background, then the world spinner switches lists.
        cateType = "recent";
        btnCommonWorld.setTextColor(Color.parseColor("#404041"));
        btnCommonWorld.setBackgroundColor(Color.parseColor("#f8f8f8"));
        btnRebootWorld.setTextColor(Color.parseColor("#8e8e93"));
        btnRebootWorld.setBackgroundDrawable(null);
        setWorld(cateType);
    }

    @OnClick(R.id.btnRebootWorld)
    void setBtnRebootWorld() {
        cateType = "reboot";
        btnRebootWorld.setTextColor(Color.parseColor("#404041"));
        btnRebootWorld.setBackgroundColor(Color.parseColor("#f8f8f8"));
        btnCommonWorld.setTextColor(Color.parseColor("#8e8e93"));
        btnCommonWorld.setBackgroundDrawable(null);
        setWorld(cateType);
    }

    @OnClick(R.id.btnSearch)
    void setBtnSearch() {
        actionSearch();
    }

    @OnClick(R.id.btnSearchClose)
    void setBtnSearchClose() {
        Utils.hideKeyboard(context, etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    void actionSearch(){
        Utils.hideKeyboard(context, etName);
        // Trimmed text; an empty result later turns into a null keyword, meaning no nickname
        // filter.
        searchKeyword = etName.getText().toString().trim();
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);

        n1Job = Integer.valueOf(job_code[spJob.getSelectedItemPosition()]);
        GameWorldID = Integer.valueOf(world_code[spWorld.getSelectedItemPosition()]);
        // The world spinner holds a different list for reboot worlds
        if(cateType.equals("recent")){
            GameWorldID = Integer.valueOf(world_code[spWorld.getSelectedItemPosition()]);
        }else{
            // Example: with the reboot list, position 0 gives 254 and position 2 gives 2.
            GameWorldID = Integer.valueOf(world_reboot_code[spWorld.getSelectedItemPosition()]);
        }
        // Clearing the rows and nulling adapter makes requsetRank build a fresh adapter from page
        // 1 instead of appending to the old results.
        if(alRank != null) alRank.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    void actionHistorySearch(RankData rankData){
        Utils.hideKeyboard(context, etName);
        fabSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        searchKeyword = rankData.getNick();
        cateType = rankData.getCateType();
        // Calling the tab handlers restyles the tabs and resets both spinners to "all". The actual
        // filter values are then taken from the stored entry, not from the spinners.
        if(cateType.equals("recent")){
            setBtnCommonWorld();
        }else{
            setBtnRebootWorld();
        }
        n1Job = rankData.getN1Job();
        GameWorldID = rankData.getGameWorldID();
        if(alRank != null) alRank.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        adapter = null;
        requsetRank(1);
    }

    /**
     * Adds an entry only when no stored entry has the same nick; the filters of the first saved
     * entry are kept. The whole list is then written back under the TAG key.
     */
    void saveSearchData(String nick) {
        if (alSearch != null) {
            boolean hasDup = false;
            for (int i = 0; i < alSearch.size(); i++) {
                if (alSearch.get(i).getNick().equals(nick)) {
                    hasDup = true;
                }
            }
            if (!hasDup) {
                RankData rankData = new RankData();
                rankData.setNick(nick);
                rankData.setCateType(cateType);
                rankData.setN1Job(n1Job);
                rankData.setGameWorldID(GameWorldID);
                alSearch.add(rankData);
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        } else {
            // No history existed yet, so the list starts with this single entry.
            alSearch = new ArrayList<>();
            RankData rankData = new RankData();
            rankData.setNick(nick);
            rankData.setCateType(cateType);
            rankData.setN1Job(n1Job);
            rankData.setGameWorldID(GameWorldID);
            alSearch.add(rankData);
            Utils.saveRankSearch(context, TAG, alSearch);
        }
    }

    /**
     * Reloads history from storage and sets a new adapter each time, so it also refreshes the list
     * after saveSearchData.
     */
    void getSearchData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerSearch.setLayoutManager(manager);
        searchItemListener = new SearchItemListener() {
            @Override
            public void onSearch(int position) {
                actionHistorySearch(alSearch.get(position));
            }

            @Override
            public void onDelete(int position) {
                // Removes the row, refreshes the list and writes the shortened history back.
                alSearch.remove(position);
                rankSearchAdapter.notifyDataSetChanged();
                Utils.saveRankSearch(context, TAG, alSearch);
            }
        };
        // Null when nothing is stored; then no adapter is set and the history list stays empty
        // until a search is saved.
        alSearch = Utils.loadRankSearch(context, TAG);
        if (alSearch != null) {
            rankSearchAdapter = new RankSearchAdapter(context, alSearch, searchItemListener, R.layout.item_rank_search);
            recyclerSearch.setAdapter(rankSearchAdapter);
        }
    }

    void requsetRank(int page){
        RankHelper rankHelper = new RankHelper(getActivity());
        try {
            // An empty keyword is passed as null so no nickname filter is applied; job and world
            // codes are sent as stored.
            ArrayList<TotalRank> rankList = rankHelper.getUserRank(RankHelper.CATETYPE_TOTAL,page,searchKeyword.equals("") ? null : searchKeyword, n1Job, GameWorldID);
            // An empty page only shows a toast: no adapter is created, no history is saved and no
            // next page is set. After a new search, the earlier rows stay cleared.
            if(rankList.size() == 0){
                Toast.makeText(context, "검색 결과가 없습니다.",Toast.LENGTH_SHORT).show();
                return;
            }
            // A null adapter marks a new search, so the returned list becomes alRank; otherwise
            // this page is appended to it.
            if(adapter == null) {
                alRank = rankList;
                adapter = new TotalRankAdapter(context, alRank, listener, R.layout.item_total_rank);
                recyclerTotalRank.setAdapter(adapter);
            }else{
                alRank.addAll(rankList);
                adapter.notifyDataSetChanged();
            }
            // History is saved only for nickname searches, on their first page and after at least
            // one row came back.
            if(!searchKeyword.equals("") && page == 1) {
                saveSearchData(searchKeyword);
                getSearchData();
            }
            // The next page number comes from the first row; an empty string leaves the adapter's
            // page unchanged. Example: "2" sets page 2.
            if(!rankList.get(0).getNextPage().equals("")) {
                adapter.setPage(Integer.parseInt(rankList.get(0).getNextPage()));
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.",Toast.LENGTH_SHORT).show();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.",Toast.LENGTH_SHORT).show();
        }

    }
}
