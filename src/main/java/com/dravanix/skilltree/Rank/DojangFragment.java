/*
 * Shows a paged ranking list fetched from a remote JSON endpoint and lets the user narrow it
 * through a search panel. Panel buttons and spinners only change the select* fields and spinner
 * positions. actionSearch, or a tap on a saved history entry, copies them into the live query
 * fields (week, cateType, n1Job, GameWorldID, searchKeyword), clears the list and calls
 * requsetRank from index 1. requsetRank posts those fields, appends the returned rows to alRank,
 * creates or refreshes the adapter and gives it the next index. The adapter calls back through
 * TotalRankListener to load more pages or open a detail screen, and successful first-page keyword
 * searches are added to a saved history shown in a second list.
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

public class DojangFragment extends Fragment {

  String TAG = "DojangFragment";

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
  @BindView(R.id.spWorld)
  Spinner spWorld;
  @BindView(R.id.spJob)
  Spinner spJob;

  @BindView(R.id.recyclerSearch)
  RecyclerView recyclerSearch;

  @BindViews({R.id.btnType0, R.id.btnType1, R.id.btnType2})
  List<Button> btnType;
  @BindViews({R.id.btnThisWeek, R.id.btnLastWeek})
  List<Button> btnWeek;

  Context context;

  DojangRankAdapter adapter;
  TotalRankListener listener;

  /**
   * Stays null until the first non-empty response; after that it is cleared in place rather than
   * replaced, so the adapter and moveTo always read the same list object.
   */
  ArrayList<TotalRank> alRank;  //랭킹 리스트


  private String searchKeyword = "";

  /**
   * These are the live query values read by requsetRank and the detail intent; week 0 selects the
   * this-week endpoint and any other value the last-week one.
   */
  private int week = 0;
  private int cateType = 2;
  /**
   * Only setBtnType and setBtnWeek write these, and the values double as indexes into btnType and
   * btnWeek, so they must stay within 0..2 and 0..1.
   */
  private int selectWeek = 0;     // 검색창에서 고른 주와 구분: 검색할 때 week, cateType에 적용
  private int selectCateType = 2;
  private int n1Job = 0; //직업
  private int GameWorldID = 0;  //0:전체    12:리부트2   1:리부트    2:오로라    3:레드    4:이노시스     5:유니온      6:스카니아     7:루나    8:제니스     9:크로아    10:베라      11:엘리시움    50:아케인     14:노바


  /**
   * world and world_code are parallel arrays indexed by the spinner position, so position 1 shows
   * the second name and sends code 12; both must keep the same length and order, as must job and
   * job_code.
   */
  private String[] world = {"전체", "리부트2", "리부트", "오로라", "레드", "이노시스", "유니온", "스카니아",
          "루나", "제니스", "크로아", "베라", "엘리시움", "아케인", "노바"};

  private String[] job = {"전체", "전사", "마법사", "궁수", "도적", "해적", "기사단", "아란", "에반",
          "레지스탕스", "메르세데스", "팬텀", "루미너스", "카이저", "엔젤릭버스터", "제논", "제로", "은월", "키네시스",
          "카데나", "일리움", "아크"};


  private String[] world_code = {"0", "12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "50", "14"};
  /**
   * The job codes are not consecutive, so positions stop matching codes after index 8: position 9
   * sends 10.
   */
  private String[] job_code = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "10", "11", "12", "13", "14", "15", "16",
          "17", "18", "20", "21", "22", "23"};


  Adapter_Server adapter_world;
  Adapter_Server adapter_job;


  SearchItemListener searchItemListener;
  RankSearchAdapter rankSearchAdapter;
  /**
   * Search history loaded from and saved through Utils under TAG; it is null when nothing has been
   * stored.
   */
  ArrayList<RankData> alSearch;


  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dojang, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    context = getActivity();

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
    recyclerTotalRank.setLayoutManager(mLayoutManager);


    // Loads the saved history and wires its list before any rank request is queued.
    getSearchData();


    // Must exist before the first response arrives, because the response handler passes it into
    // the adapter it creates.
    listener = new TotalRankListener() {
      @Override
      public void request(int rankIdx) {
        // Loads a further page with the current live query; the rows are appended to alRank.
        requsetRank(rankIdx);
      }

      @Override
      public void moveTo(int position) {

        //검색창이 열려 있을 때는 작동하지 않도록
        if (searchView.getVisibility() == View.GONE) {

          // Sends the live cateType and week rather than the panel selections, so the detail
          // screen matches the list being shown.
          Intent intent = new Intent(context, RankCardActivity.class);
          intent.putExtra("dojang_cateType", cateType);
          intent.putExtra("dojang_week", week);
          intent.putExtra("info", alRank.get(position));
          startActivity(intent);
        }
      }
    };


    etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search key acts like the search button; returning false for other actions
        // leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          actionSearch();
          return true;
        }
        return false;
      }
    });


    requsetRank(1);
    setWorld();
  }

  void setWorld() {

    adapter_world = new Adapter_Server(context, world);
    spWorld.setAdapter(adapter_world);

    adapter_job = new Adapter_Server(context, job);
    spJob.setAdapter(adapter_job);
  }

  /**
   * Commits the panel choices into the live query and restarts from the first page; a keyword that
   * is empty after trimming means requsetRank adds no name filter.
   */
  void actionSearch() {

    Utils.hideKeyboard(context, etName);

    searchKeyword = etName.getText().toString().trim();

    fabSearch.setVisibility(View.VISIBLE);
    searchView.setVisibility(View.GONE);


    // Spinner positions index the parallel code arrays, and the string codes are parsed to int.
    n1Job = Integer.valueOf(job_code[spJob.getSelectedItemPosition()]);
    GameWorldID = Integer.valueOf(world_code[spWorld.getSelectedItemPosition()]);
    week = selectWeek;
    cateType = selectCateType;


    // The old rows disappear at once because the list is cleared and the adapter notified before
    // it is dropped; with adapter null, the next non-empty response builds a new adapter on the
    // same list.
    if (alRank != null) {
      alRank.clear();
    }
    if (adapter != null) adapter.notifyDataSetChanged();
    adapter = null;
    requsetRank(1);
  }

  /**
   * Replays a saved search by restoring its keyword, category, job and world; the current week is
   * kept.
   */
  void actionHistorySearch(RankData rankData) {

    Utils.hideKeyboard(context, etName);

    fabSearch.setVisibility(View.VISIBLE);
    searchView.setVisibility(View.GONE);

    searchKeyword = rankData.getNick();
    // RankData stores the category as a string, so it is parsed back here.
    cateType = Integer.valueOf(rankData.getCateType());
    n1Job = rankData.getN1Job();
    GameWorldID = rankData.getGameWorldID();

    if (alRank != null) {
      alRank.clear();
    }
    if (adapter != null) adapter.notifyDataSetChanged();
    adapter = null;
    requsetRank(1);
  }


  /**
   * Appends nick with the live filters and saves the whole list, unless an entry with the same
   * nick exists; matching is by nick alone, so repeating a name with other filters keeps the old
   * filters. A null list is created first.
   */
  void saveSearchData(String nick) {

    if (alSearch != null) {
      //리스트에 같은 name이 존재하는지 비교
      boolean isInclude = false;

      for (int i = 0; i < alSearch.size(); i++) {
        if (alSearch.get(i).getNick().equals(nick)) {
          isInclude = true;
        }
      }

      //같은 name이 없다면 추가
      if (isInclude == false) {
        RankData rankData = new RankData();
        rankData.setNick(nick);
        rankData.setCateType(String.valueOf(cateType));
        rankData.setN1Job(n1Job);
        rankData.setGameWorldID(GameWorldID);

        alSearch.add(rankData);
        Utils.saveRankSearch(context, TAG, alSearch);
      }
    } else {
      alSearch = new ArrayList<>();

      RankData rankData = new RankData();
      rankData.setNick(nick);
      rankData.setCateType(String.valueOf(cateType));
      rankData.setN1Job(n1Job);
      rankData.setGameWorldID(GameWorldID);

      alSearch.add(rankData);
      Utils.saveRankSearch(context, TAG, alSearch);
    }
  }

  /**
   * Reloads the history from storage and rebuilds its adapter on every call; when nothing is
   * stored, no adapter is set.
   */
  void getSearchData() {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
    recyclerSearch.setLayoutManager(mLayoutManager);

    searchItemListener = new SearchItemListener() {
      @Override
      public void onSearch(int position) {
        actionHistorySearch(alSearch.get(position));
      }

      @Override
      public void onDelete(int position) {
        // Removes the entry, refreshes the list, then saves the shortened list so storage matches
        // what is displayed.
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

  /**
   * Opening the panel clears the name field, but the spinners and the type and week buttons keep
   * their last choices.
   */
  @OnClick(R.id.fabSearch)
  void setbtnFab() {

    fabSearch.setVisibility(View.GONE);
    searchView.setVisibility(View.VISIBLE);

    etName.setText("");
  }

  @OnClick(R.id.btnSearch)
  void setBtnSearch() {
    actionSearch();
  }

  /**
   * Closing neither applies nor discards anything; the select* values and spinner positions remain
   * for the next open.
   */
  @OnClick(R.id.btnSearchClose)
  void setBtnSearchClose() {

    Utils.hideKeyboard(context, etName);

    fabSearch.setVisibility(View.VISIBLE);
    searchView.setVisibility(View.GONE);
  }

  /**
   * Resets all three buttons to the unselected style, then styles the one at selectCateType, which
   * relies on the btnType order matching values 0..2.
   */
  @OnClick({R.id.btnType0, R.id.btnType1, R.id.btnType2})
  void setBtnType(View v) {
    for (int i = 0; i < btnType.size(); i++) {
      btnType.get(i).setTextColor(Color.parseColor("#8e8e93"));
      btnType.get(i).setBackgroundDrawable(null);
    }

    switch (v.getId()) {
      case R.id.btnType0:
        selectCateType = 0;
        break;
      case R.id.btnType1:
        selectCateType = 1;
        break;
      case R.id.btnType2:
        selectCateType = 2;
        break;
    }

    btnType.get(selectCateType).setTextColor(Color.parseColor("#404041"));
    btnType.get(selectCateType).setBackgroundColor(Color.parseColor("#f8f8f8"));
  }

  /**
   * Same pattern as setBtnType, with the button order matching selectWeek 0 and 1.
   */
  @OnClick({R.id.btnThisWeek, R.id.btnLastWeek})
  void setBtnWeek(View v) {
    for (int i = 0; i < btnWeek.size(); i++) {
      btnWeek.get(i).setTextColor(Color.parseColor("#8e8e93"));
      btnWeek.get(i).setBackgroundDrawable(null);
    }

    switch (v.getId()) {
      case R.id.btnThisWeek:
        selectWeek = 0;
        break;
      case R.id.btnLastWeek:
        selectWeek = 1;
        break;
    }

    btnWeek.get(selectWeek).setTextColor(Color.parseColor("#404041"));
    btnWeek.get(selectWeek).setBackgroundColor(Color.parseColor("#f8f8f8"));
  }


  /**
   * Posts rankidx with the live filters, where rankIdx 1 is the first page; the keyword is
   * URI-encoded and added to the query string only when it is non-empty.
   */
  void requsetRank(int rankIdx) {

    Map<String, String> params = new HashMap<String, String>();
    params.put("rankidx", String.valueOf(rankIdx));
    params.put("cateType", String.valueOf(cateType));
    params.put("n1Job", String.valueOf(n1Job));
    params.put("GameWorldID", String.valueOf(GameWorldID));


    String url = week == 0
            ? com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/DojangThisWeekListJson.aspx"
            : com.dravanix.skilltree.Global.RANK_SITE + "/MapleStory/Data/Json/Ranking/DojangLastWeekListJson.aspx";

    if (!searchKeyword.equals(""))
      url = url + "?searchType=name" +
              "&searchKeyword=" + Utils.encodeURIComponent(searchKeyword);

    CustomVolley.init(context).add(new CustomRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {

        try {
          // A missing key throws JSONException, which is only logged, so the user sees nothing in
          // that case.
          String result = response.getString("result");
          JSONArray list = response.getJSONArray("list");
          String nextIdx = response.getString("nextidx");

          // A non-ok result or an empty list, on any page, shows the no-results toast and leaves
          // alRank and the adapter unchanged.
          if (result.equals("ok") && list.length() > 0) {


            if (alRank == null) {
              alRank = new ArrayList<>();
            }

            for (int i = 0; i < list.length(); i++) {
              JSONObject object = list.getJSONObject(i);

              TotalRank data = new TotalRank();
              data.setRank(object.getString("rank"));
              data.setMove(object.getString("move"));
              data.setIcon(object.getString("icon"));
              data.setImgURL(object.getString("imgURL"));
              data.setNick(object.getString("nick"));
              data.setJob(object.getString("job"));
              data.setDetail_job(object.getString("detail_job"));
              data.setLevel(object.getString("level"));
              data.setFloor(object.getString("floor"));
              data.setDuration(object.getString("duration"));

              alRank.add(data);
            }

            // The first non-empty response after a reset creates the adapter on alRank; later
            // pages only notify it.
            if (adapter == null) {
              adapter = new DojangRankAdapter(context, alRank, listener, R.layout.item_dojang);
              recyclerTotalRank.setAdapter(adapter);
            } else {
              adapter.notifyDataSetChanged();
            }

            // Only first-page keyword searches are recorded, so loading more pages does not save
            // again; getSearchData then reloads the history to refresh the panel.
            if (!searchKeyword.equals("") && rankIdx == 1) {
              saveSearchData(searchKeyword);
              getSearchData();
            }

            // Passes the server's next index, parsed as an int, to the adapter.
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
        // On a network or HTTP failure the list and adapter stay as they were and only a toast is
        // shown.
        Toast.makeText(context, "일시적인 오류로 랭킹을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
      }
    }));
  }
}
