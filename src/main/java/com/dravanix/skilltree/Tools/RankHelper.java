/*
 * Builds a ranking-page URL from a category and filter values, downloads that page with Jsoup on
 * an AsyncTask, and turns each ranking row into a TotalRank. getUserRank writes the request URL
 * into the url field, and the background step then reads it from there. The caller waits on get()
 * until parsing ends. A progress dialog tied to the activity shows before the fetch and hides
 * after the fetch finishes or is cancelled.
 */
package com.dravanix.skilltree.Tools;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.dravanix.skilltree.Rank.DTO.TotalRank;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RankHelper {
    /**
     * Category codes passed as cateType to getUserRank. Each code picks a ranking path, and codes
     * 0 to 3 share one row layout, while union and achievement rows are parsed differently.
     */
    public static final int CATETYPE_TOTAL = 0;
    public static final int CATETYPE_POP = 1;
    public static final int CATETYPE_DOJANG = 2;
    public static final int CATETYPE_SEED = 3;
    public static final int CATETYPE_UNION = 4;
    public static final int CATETYPE_ACHIEVEMENT = 5;

    /**
     * Rebuilt from the base at the start of every getUserRank call, then extended with path and
     * query. The background task reads this field, not its own arguments.
     */
    private String url = com.dravanix.skilltree.Global.RANK_SITE + "/Ranking";
    private ProgressDialog progressDialog;
    private Activity activity;

    public RankHelper(Activity activity){
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * 조건에 따른 랭킹 가져오기
     * @param cateType 카테고리 종류
     * @param page 페이지
     * @param category "c" 파라미터 값
     * @param jobCode 직업 코드
     * @param worldCode 월드 코드
     * @return ArrayList<TotalRank>
     */
    public ArrayList<TotalRank> getUserRank(int cateType, int page, String category, int jobCode, int worldCode) throws ExecutionException, InterruptedException {
        //종류에 따른 url 및 값 삽입
        this.url = com.dravanix.skilltree.Global.RANK_SITE + "/Ranking";
        switch (cateType){
            case CATETYPE_TOTAL:
                this.url = url + "/World/Total?";
                break;
            case CATETYPE_POP:
                this.url = url + "/World/Pop?";
                break;
            case CATETYPE_DOJANG:
                this.url = url + "/World/Dojang?";
                break;
            case CATETYPE_SEED:
                this.url = url + "/World/Seed?";
                break;
            case CATETYPE_UNION:
                this.url = url + "/Union?";
                break;
            case CATETYPE_ACHIEVEMENT:
                this.url = url + "/Achievement?";
                break;
        }
        // Only filters that are set go into the query: page 1 or lower, a null category, jobCode
        // -1 and worldCode 0 each leave their key out. Because a HashMap is used, the order of
        // pairs in the URL is not fixed.
        HashMap<String, Object> maps = new HashMap<String, Object>();
        if( page > 1 ) {
            maps.put("page", page);
        }

        if( category != null ) {
            maps.put("c", category);
        }
        // A job filter is always sent together with d=255.
        if( jobCode != -1 ) {
            maps.put("j", jobCode);
            maps.put("d", 255);
        }

        if(worldCode != 0) {
            maps.put("w", worldCode);
        }

        // Joins the entries as key=value with '&' between them. Example: CATETYPE_UNION, page 2,
        // null category, jobCode -1 and worldCode 0 give RANK_SITE + "/Ranking/Union?page=2".
        Iterator it = maps.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry obj = (Map.Entry) it.next();
            url = url + obj.getKey() + "=" + obj.getValue().toString();
            if(it.hasNext()){
                url = url + "&";
            }
        }
        AsyncTask<String, String, ArrayList<TotalRank>> task = new AsyncTask<String, String, ArrayList<TotalRank>>() {
            protected void onPreExecute() {
                super.onPreExecute();
                if(activity != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                Log.i("RankHelper", "request: " + url);
            }

            // Ignores its varargs and fetches the url field. If the connection throws IOException,
            // it returns the rows parsed so far, possibly none.
            protected ArrayList<TotalRank> doInBackground(String... jsoupUrl) {
                ArrayList<TotalRank> dtos = new ArrayList<>();
                try {
                    Document doc = Jsoup.connect(url).get();
                    Elements postList = doc.select(".rank-list");
                    Element infoBox;

                    // nextPage defaults to "1" and is taken from the query of the .cm_next link.
                    // With no such link, attr returns an empty string that has no '?', so the
                    // default stays.
                    String nextPage = "1";
                    if(doc.select(".cm_next") != null){
                        String pages = doc.select(".cm_next").attr("href");
                        if(pages.contains("?")){
                            pages = pages.substring(pages.indexOf("?")+1);
                            // Example: href "/Ranking/World/Total?page=3&w=5" splits into page=3
                            // and w=5, giving "3". A query with a single pair takes whatever
                            // follows its '='.
                            if(pages.contains("&")){
                                String[] pArr = pages.split("&");
                                for(String each : pArr){
                                    String[] pair = each.split("=");
                                    if(pair[0].equals("page")){
                                        nextPage = pair[1];
                                        break;
                                    }
                                }
                            }else{
                                nextPage = pages.substring(pages.indexOf("=")+1);
                            }
                        }
                    }

                    // Each .rank-list element becomes one TotalRank, and every row stores the same
                    // nextPage.
                    for(int i=0; i<postList.size(); i++) {
                        TotalRank dto = new TotalRank();

                        infoBox = postList.get(i).selectFirst(".ui-rank-list-article");
                        Element avatarInfoBox = postList.get(i).selectFirst(".ui-char-info");
                        String rank = postList.get(i).selectFirst(".con-rank").text().replace("위", "");
                        String rank_up_down_img = postList.get(i).selectFirst(".con-updown").text();
                        String move = postList.get(i).selectFirst(".con-gap").text();
                        String imgUrl = infoBox.selectFirst("img").attr("src");
                        String icon = avatarInfoBox.selectFirst("img").attr("src");
                        String nick = avatarInfoBox.selectFirst(".con-name").text();
                        String level = avatarInfoBox.selectFirst(".con-level").text();
                        // The job cell holds the main and detailed job separated by " / ": element
                        // 0 is the job and element 1 the detailed job.
                        String job = postList.get(i).selectFirst(".con-job").text().split(" / ")[0];
                        String detail_job = postList.get(i).selectFirst(".con-job").text().split(" / ")[1];

                        dto.setRank(rank);
                        dto.setRank_updown_img(rank_up_down_img);
                        dto.setMove(move);
                        dto.setImgURL(imgUrl);
                        dto.setIcon(icon);
                        dto.setNick(nick);
                        dto.setLevel(level);
                        dto.setJob(job);
                        dto.setDetail_job(detail_job);

                        String exp = "";
                        String popular = "";
                        String guild = "";
                        // Codes 0 to 3 show experience or floor in .con-exp and popularity or
                        // record in the first .con-pop, with a guild in an optional second
                        // .con-pop, and the label prefixes are removed. Union keeps its level with
                        // commas removed plus raid power. Achievement fills only exp, leaving
                        // popular and guild empty.
                        if(cateType >= CATETYPE_TOTAL && cateType <= CATETYPE_SEED) {
                            exp = avatarInfoBox.selectFirst(".con-exp").text().replace("경험치 : ", "").replace("도달층 : ", "");
                            popular = avatarInfoBox.select(".con-pop").get(0).text().replace("인기도 : ", "").replace("기록 : ", "");
                            if (avatarInfoBox.select(".con-pop").size() > 1) {
                                guild = avatarInfoBox.select(".con-pop").get(1).text().replace("길드 :", "");
                            }
                        }else if(cateType == CATETYPE_UNION){
                            exp = avatarInfoBox.selectFirst(".con-exp").text().replace("유니온 레벨 : ", "").replace(",", "");
                            popular = avatarInfoBox.selectFirst(".con-pop").text().replace("공격대 전투력 : ", "");
                        }else if(cateType == CATETYPE_ACHIEVEMENT){
                            exp = avatarInfoBox.selectFirst(".con-exp").text().replace("업적점수 : ", "");
                        }

                        dto.setExp(exp);
                        dto.setPopular(popular);
                        dto.setGuild(guild);
                        dto.setNextPage(nextPage);
                        dtos.add(dto);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
                return dtos;
            }

            @Override
            protected void onPostExecute(ArrayList<TotalRank> ranks) {
                // Hides the dialog on both normal completion and cancellation.
                if(progressDialog.isShowing())
                    progressDialog.hide();
                super.onPostExecute(ranks);
            }

            @Override
            protected void onCancelled(ArrayList<TotalRank> ranks) {
                if(progressDialog.isShowing())
                    progressDialog.hide();
                super.onCancelled(ranks);
            }
        };

        // execute() starts the task and get() waits for the list from doInBackground, so this
        // method returns only after the page is fetched and parsed.
        return task.execute().get();
    }


}
