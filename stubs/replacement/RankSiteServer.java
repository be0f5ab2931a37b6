// Replacement for the MapleStory ranking site (m.maplestory.nexon.com): the HTML ranking pages that
// Tools.RankHelper reads with Jsoup, and the JSON lists that the rank fragments POST to,
// all computed (ranked, filtered, searched, paged) from characters seeded from a JSON file (see ranksite.json).
// A small loopback server, not the real site.
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RankSiteServer extends LoopbackServer {
    private static final int PAGE_SIZE = 10;
    private static final String JSON_DIR = "/MapleStory/Data/Json/Ranking/";
    /** Job group codes that the app sends (j on the pages, n1Job in the JSON lists) and the job groups they name. */
    private static final Map<Integer, String> JOBS = codes("0:초보자,1:전사,2:마법사,3:궁수,4:도적,5:해적,6:기사단,"
            + "7:아란,8:에반,10:레지스탕스,11:메르세데스,12:팬텀,13:루미너스,14:카이저,15:엔젤릭버스터,16:제논,17:제로,"
            + "18:은월,20:키네시스,21:카데나,22:일리움,23:아크,24:호영");
    /** World codes of the pages' w parameter (TotalRankFragment); 254 = all reboot worlds. */
    private static final Map<Integer, String> PAGE_WORLDS = codes("1:리부트2,2:리부트,3:오로라,4:레드,5:이노시스,"
            + "6:유니온,7:스카니아,8:루나,9:제니스,10:크로아,11:베라,12:엘리시움,13:아케인,14:노바");
    /** World codes of the JSON lists' GameWorldID (DojangFragment, SeedFragment); 0 = all worlds. */
    private static final Map<Integer, String> LIST_WORLDS = codes("12:리부트2,1:리부트,2:오로라,3:레드,4:이노시스,"
            + "5:유니온,6:스카니아,7:루나,8:제니스,9:크로아,10:베라,11:엘리시움,50:아케인,14:노바");
    private static final Map<String, String> PAGES = new HashMap<>();
    private static final Map<String, String> LISTS = new HashMap<>();

    static {
        PAGES.put("/Ranking/World", "total");
        PAGES.put("/Ranking/World/Total", "total");
        PAGES.put("/Ranking/World/Pop", "pop");
        PAGES.put("/Ranking/World/Dojang", "dojang");
        PAGES.put("/Ranking/World/Seed", "seed");
        PAGES.put("/Ranking/Union", "union");
        PAGES.put("/Ranking/Achievement", "achievement");
        LISTS.put("UnionRankingListJson.aspx", "union");
        LISTS.put("AchievementRankingListJson.aspx", "achievement");
        LISTS.put("PopRankingListJson.aspx", "pop");
        LISTS.put("DojangThisWeekListJson.aspx", "dojang");
        LISTS.put("DojangLastWeekListJson.aspx", "dojang");
        LISTS.put("SeedThisWeekListJson.aspx", "seed");
        LISTS.put("SeedLastWeekListJson.aspx", "seed");
    }

    /** A seeded character; times in seconds, a floor of 0 = no record that week. */
    static class Chr {
        String name, world, job, detailJob, guild = "", image = "";
        int level, pop, move, unionLevel, unionPower, achievementGrade, achievementScore;
        int dojangFloor, dojangTime, dojangFloorLast, dojangTimeLast, seedFloor, seedTime, seedFloorLast, seedTimeLast;
        long exp;
    }

    static class Seed {
        Map<String, String> worldIcons = new HashMap<>();
        List<Chr> characters = new ArrayList<>();
    }

    private Seed seed;

    /** Starts the site on 127.0.0.1 (port 0: a free port) with the seed's worldIcons {world: url} and characters. */
    public static RankSiteServer start(int port, String seedJsonPath) throws IOException {
        RankSiteServer s = new RankSiteServer();
        try (Reader r = openSeed(seedJsonPath)) {
            s.seed = new Gson().fromJson(r, Seed.class);
        }
        for (Chr c : s.seed.characters) {
            if (c.detailJob == null || c.detailJob.isEmpty()) c.detailJob = c.job; // the pages always show "job / detail"
            if (c.guild == null) c.guild = "";
        }
        s.listen(port);
        return s;
    }

    @Override
    protected synchronized String answer(String path, Map<String, String> p, String body) {
        path = path.replaceAll("/+$", "");
        if (path.startsWith(JSON_DIR)) {
            String name = path.substring(JSON_DIR.length());
            return LISTS.containsKey(name) ? list(LISTS.get(name), name.contains("LastWeek"), p) : null;
        }
        return PAGES.containsKey(path) ? page(PAGES.get(path), path, p) : null;
    }

    /** An HTML ranking page: 10 rows of page `page`, world `w`, job group `j`, names holding `c`. */
    private String page(String kind, String path, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        Set<String> worlds = null;
        if (p.containsKey("w")) {
            int w = num(p.get("w"), 0);
            worlds = w == 254 ? new HashSet<>(Arrays.asList("리부트", "리부트2"))
                    : Collections.singleton(PAGE_WORLDS.getOrDefault(w, "?"));
        }
        String job = p.containsKey("j") ? JOBS.getOrDefault(num(p.get("j"), -1), "?") : null;
        List<Chr> ranked = ranking(kind, false, worlds, job, -1);
        List<Integer> hits = search(ranked, p.get("c"));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>랭킹</title>"
                + "</head><body><div class=\"rank-list-panel\">");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, hits.size()); i++) {
            Chr c = ranked.get(hits.get(i));
            h.append("<div class=\"rank-list\"><span class=\"con-rank\">").append(hits.get(i) + 1).append("위</span>")
                    .append("<span class=\"con-updown\"><span class=\"con-gap\">").append(c.move).append("</span></span>")
                    .append("<div class=\"ui-rank-list-article\"><div class=\"con-char\"><img src=\"")
                    .append(esc(c.image)).append("\" alt=\"\"><div class=\"ui-char-info\"><div class=\"con-world\">")
                    .append("<img src=\"").append(esc(icon(c))).append("\" alt=\"").append(esc(c.world)).append("\"></div>")
                    .append(span("con-name", c.name)).append(span("con-level", "Lv." + c.level))
                    .append(span("con-job", c.job + " / " + c.detailJob));
            switch (kind) {
                case "union":
                    h.append(span("con-exp", "유니온 레벨 : " + commas(c.unionLevel)))
                            .append(span("con-pop", "공격대 전투력 : " + commas(c.unionPower)));
                    break;
                case "achievement":
                    h.append(span("con-exp", "업적점수 : " + commas(c.achievementScore)));
                    break;
                case "dojang":
                case "seed":
                    int[] rec = record(c, kind, false);
                    h.append(span("con-exp", "도달층 : " + rec[0] + "층")).append(span("con-pop", "기록 : " + duration(rec[1])));
                    break;
                default:
                    h.append(span("con-exp", "경험치 : " + commas(c.exp))).append(span("con-pop", "인기도 : " + commas(c.pop)))
                            .append(span("con-pop", "길드 :" + c.guild));
            }
            h.append("</div></div></div></div>");
        }
        // Like the lists' nextidx, the next link names the page after this one; past the end a page has no rows.
        StringBuilder next = new StringBuilder(path).append("?page=").append(page + 1);
        for (String k : new String[]{"c", "j", "d", "w"}) {
            if (p.containsKey(k)) next.append('&').append(k).append('=').append(URLEncoder.encode(p.get(k), StandardCharsets.UTF_8));
        }
        return h.append("</div><div class=\"cm_paging\"><a class=\"cm_next\" href=\"").append(esc(next.toString()))
                .append("\">다음</a></div></body></html>").toString();
    }

    /** A JSON list: 10 rows from position `rankidx` (1-based), world, job, dojang level bracket, name search. */
    private String list(String kind, boolean lastWeek, Map<String, String> p) {
        int from = Math.max(1, num(p.get("rankidx"), 1));
        int w = num(p.get("GameWorldID"), 0);
        Set<String> worlds = w == 0 ? null : Collections.singleton(LIST_WORLDS.getOrDefault(w, "?"));
        int n1Job = num(p.get("n1Job"), 0);
        String job = n1Job == 0 ? null : JOBS.getOrDefault(n1Job, "?");
        int bracket = kind.equals("dojang") ? num(p.get("cateType"), -1) : -1;
        List<Chr> ranked = ranking(kind, lastWeek, worlds, job, bracket);
        List<Integer> hits = search(ranked, p.get("searchKeyword"));
        JsonArray rows = new JsonArray();
        for (int i = from - 1; i < Math.min(from - 1 + PAGE_SIZE, hits.size()); i++) {
            Chr c = ranked.get(hits.get(i));
            JsonObject o = new JsonObject();
            put(o, "rank", hits.get(i) + 1, "move", c.move, "icon", icon(c), "imgURL", c.image, "nick", c.name,
                    "job", c.job, "detail_job", c.detailJob, "level", c.level);
            switch (kind) {
                case "union":
                    put(o, "exp", c.exp, "popular", c.pop, "n4level", c.unionLevel, "dps", c.unionPower);
                    break;
                case "achievement":
                    put(o, "grade", c.achievementGrade, "score", c.achievementScore);
                    break;
                case "pop":
                    put(o, "popular", c.pop, "guild", c.guild);
                    break;
                default:
                    int[] rec = record(c, kind, lastWeek);
                    put(o, "floor", rec[0] + "층", "duration", duration(rec[1]));
            }
            rows.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "ok");
        out.add("list", rows);
        out.addProperty("nextidx", from + rows.size());
        return out.toString();
    }

    /**
     * The characters on a ranking, best first, in the given worlds (null: all) and job group (null: all).
     * Dojang level brackets (cateType, DojangFragment's 입문/통달/전체): 0 = below Lv.200, 1 = Lv.200 and up, else all.
     */
    private List<Chr> ranking(String kind, boolean lastWeek, Set<String> worlds, String job, int bracket) {
        Comparator<Chr> order;
        switch (kind) {
            case "pop": order = Comparator.comparingInt(c -> -c.pop); break;
            case "union": order = Comparator.comparingInt((Chr c) -> -c.unionLevel).thenComparingInt(c -> -c.unionPower); break;
            case "achievement": order = Comparator.comparingInt(c -> -c.achievementScore); break;
            case "dojang":
            case "seed":
                order = Comparator.comparingInt((Chr c) -> -record(c, kind, lastWeek)[0])
                        .thenComparingInt(c -> record(c, kind, lastWeek)[1]);
                break;
            default: order = Comparator.comparingInt((Chr c) -> -c.level).thenComparingLong(c -> -c.exp);
        }
        List<Chr> out = new ArrayList<>();
        for (Chr c : seed.characters) {
            boolean on = kind.equals("union") ? c.unionLevel > 0 : kind.equals("achievement") ? c.achievementScore > 0
                    : kind.equals("dojang") || kind.equals("seed") ? record(c, kind, lastWeek)[0] > 0 : true;
            if (on && (worlds == null || worlds.contains(c.world)) && (job == null || job.equals(c.job))
                    && (bracket != 0 && bracket != 1 || bracket == (c.level < 200 ? 0 : 1))) out.add(c);
        }
        out.sort(order.thenComparing(c -> c.name));
        return out;
    }

    /** Positions on the ranking of the characters whose name holds the keyword (all when none). */
    private static List<Integer> search(List<Chr> ranked, String keyword) {
        String q = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).name.toLowerCase(Locale.ROOT).contains(q)) hits.add(i);
        return hits;
    }

    /** {floor, seconds} of a character's dojang or seed record for this or last week. */
    private static int[] record(Chr c, String kind, boolean lastWeek) {
        if (kind.equals("dojang")) return lastWeek ? new int[]{c.dojangFloorLast, c.dojangTimeLast} : new int[]{c.dojangFloor, c.dojangTime};
        return lastWeek ? new int[]{c.seedFloorLast, c.seedTimeLast} : new int[]{c.seedFloor, c.seedTime};
    }

    private String icon(Chr c) {
        return seed.worldIcons.getOrDefault(c.world, "");
    }

    private static String duration(int seconds) {
        return seconds / 60 + "분 " + seconds % 60 + "초";
    }

    private static String commas(long n) {
        return String.format(Locale.US, "%,d", n);
    }

    private static String span(String cls, String text) {
        return "<span class=\"" + cls + "\">" + esc(text) + "</span>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Values as strings, as the fragments read them with getString. */
    private static void put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty((String) keysAndValues[i], keysAndValues[i + 1] == null ? "" : String.valueOf(keysAndValues[i + 1]));
        }
    }

    private static Map<Integer, String> codes(String list) {
        Map<Integer, String> m = new HashMap<>();
        for (String e : list.split(",")) m.put(Integer.parseInt(e.split(":")[0]), e.split(":")[1]);
        return m;
    }
}
