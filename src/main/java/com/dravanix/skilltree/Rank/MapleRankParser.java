/*
 * Scrapes a ranking page with Jsoup on a background thread and turns each rank row into a
 * TotalRank. doInBackground fetches url and walks every row element inside the ranking panel in
 * document order. For each field it takes the element text or image source and strips label text,
 * then collects the rows into a list.
 */
package com.dravanix.skilltree.Rank;

import android.os.AsyncTask;

import com.dravanix.skilltree.Rank.DTO.TotalRank;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MapleRankParser {

  private String url = "https://m.maplestory.nexon.com/Ranking/World/";
  private String rank_category = "";
  private int page = 1;
  private String character_name = "";
  private String world = "";

  private class getRank extends AsyncTask<Void, Void, ArrayList<TotalRank>> {

    @Override
    protected ArrayList<TotalRank> doInBackground(Void... voids) {
      ArrayList<TotalRank> alRank = new ArrayList<>();
      try {
        Connection con = Jsoup.connect(url);
        Document doc = con.get();

        Elements totalRankHTML = doc.select(".rank-list-panel");
        // The row elements are selected once to count them and again for each index.
        int rank_count = totalRankHTML.select(".rank-list").size();

        for (int i = 0; i < rank_count; i++) {
          Element rawData = totalRankHTML.select(".rank-list").get(i);

          TotalRank rank = new TotalRank();
          // Removing the rank suffix and, below, the level prefix leaves bare numbers as strings.
          rank.setRank(rawData.select(".con-rank").text().replace("위", ""));
          rank.setMove(rawData.select(".con-updown .con-gap").text());
          rank.setIcon(rawData.select(".ui-char-info").select("div").select("img").attr("src"));
          rank.setImgURL(rawData.select(".con-char").select("img").attr("src"));
          rank.setNick(rawData.select(".con-char").select(".con-name").text());

          // "직업/세부직업" 형태의 문자열을 분리
          String raw_job = rawData.select(".ui-char-info").select(".con-job").text().replaceAll(" ","");
          // All spaces are removed first, and the text must contain a slash: without one, indexOf
          // gives -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
          String job = raw_job.substring(0,raw_job.indexOf("/"));
          rank.setJob(job);

          String detail_job = raw_job.substring(raw_job.indexOf("/") + 1);
          rank.setDetail_job(detail_job);

          rank.setLevel(rawData.select(".con-char").select(".con-level").text().replace("Lv.",""));

          rank.setExp(rawData.select(".ui-char-info").select(".con-exp").text().replace("경험치 : ", ""));
          // Popularity also loses its thousands commas, so "1,234" becomes "1234"; exp keeps its
          // formatting.
          rank.setPopular(rawData.select(".ui-char-info").select(".con-pop").text().replace("인기도 : ", "").replace(",",""));

          alRank.add(rank);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      return alRank;
    }

    @Override
    protected void onPostExecute(ArrayList<TotalRank> rank) {

    }
  }
}
