// Replacement for the app's own backend (free board and its replies, notices, DPM table) and for the FCM send
// endpoint that Global.sendFCM posts to: a small loopback server seeded from a JSON file (see backend.json),
// answering from its store. Not the real service.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves board, reply, notice, DPM and push requests from in-memory lists filled once by start;
 * answer and sentPushes are synchronized, so requests take turns over that shared state. Handlers
 * throw Refused for bad input, and answer turns it into a JSON reply with that code and an empty
 * data object, not an HTTP error.
 */
public class BackendServer extends LoopbackServer {
    private static final int PAGE_SIZE = 10;
    /**
     * Newest first: instdt strings in the yyyy-MM-dd HH:mm:ss form sort as time when compared as
     * text, and equal times put the higher idx first.
     */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> o.get("instdt").getAsString())
            .thenComparingInt(o -> o.get("idx").getAsInt()).reversed();

    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final List<JsonObject> dpm = new ArrayList<>();
    private final List<String> pushes = new ArrayList<>();

    /** A refused request: its code and message go into the reply. */
    private static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Starts the server on 127.0.0.1 (port 0: a free port) with the seed's notices [{title, context, instdt}],
     * posts [{title, context, instdt, icon, userId, userName, replies:[{reple, instdt, icon, userId, userName}]}]
     * and dpm [{jobName, dpm}]; idx values are given in file order.
     */
    public static BackendServer start(int port, String seedJsonPath) throws IOException {
        BackendServer s = new BackendServer();
        JsonObject seed = readSeed(seedJsonPath).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            s.notices.add(obj("idx", s.notices.size() + 1, "title", str(n, "title"), "context", str(n, "context"),
                    "instdt", str(n, "instdt")));
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject post = s.newPost(str(p, "instdt"), p.get("icon").getAsInt(), p.get("userId").getAsInt(),
                    str(p, "userName"), str(p, "title"), str(p, "context"));
            if (p.has("replies")) for (JsonElement r : p.getAsJsonArray("replies")) {
                JsonObject o = r.getAsJsonObject();
                s.addReply(post, str(o, "instdt"), o.get("icon").getAsInt(), o.get("userId").getAsInt(),
                        str(o, "userName"), str(o, "reple"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("dpm")) {
            JsonObject d = e.getAsJsonObject();
            s.dpm.add(obj("jobName", str(d, "jobName"), "dpm", d.get("dpm").getAsDouble()));
        }
        s.dpm.sort(Comparator.comparingDouble((JsonObject o) -> o.get("dpm").getAsDouble()).reversed());
        s.listen(port);
        return s;
    }

    /** The JSON bodies of the pushes sent to /fcm/send, oldest first. */
    public synchronized List<String> sentPushes() {
        return new ArrayList<>(pushes);
    }

    @Override
    protected synchronized String answer(String path, Map<String, String> p, String body) {
        try {
            switch (path) {
                case "/board/list": return ok(boardList(p));
                case "/board/edit": return ok(boardEdit(p));
                case "/board/reple": return ok(obj("list", array(repliesOf(post(p)))));
                case "/board/reple_add": return ok(repleAdd(p));
                case "/notice": return ok(obj("list", array(sorted(notices, NEWEST))));
                case "/dpm": return ok(obj("list", array(dpm)));
                case "/fcm/send": return fcm(body);
                default: return null;
            }
        } catch (Refused e) {
            return reply(e.code, e.getMessage(), new JsonObject());
        }
    }

    private JsonObject boardList(Map<String, String> p) {
        int page = number(p, "page", 1);
        if (page < 1) throw new Refused("400", "잘못된 페이지입니다.");
        String q = p.getOrDefault("search", "").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : posts) {
            if (q.isEmpty() || str(b, "title").toLowerCase().contains(q) || str(b, "context").toLowerCase().contains(q)) {
                hits.add(b);
            }
        }
        hits.sort(NEWEST);
        // Example: 23 hits give 3 pages; page 3 starts at 20 and holds 3 posts, while page 5
        // clamps from to 23 and returns an empty list.
        int from = Math.min((page - 1) * PAGE_SIZE, hits.size());
        return obj("total_page", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "list", array(hits.subList(from, Math.min(from + PAGE_SIZE, hits.size()))));
    }

    private JsonObject boardEdit(Map<String, String> p) {
        int userId = number(p, "userId", null);
        String userName = need(p, "userName");
        int icon = number(p, "icon", null);
        String title = need(p, "title");
        String context = need(p, "context");
        // Without idx a new post is made; with one, only its author may change title and context.
        if (!p.containsKey("idx")) return newPost(now(), icon, userId, userName, title, context);
        JsonObject post = post(p);
        if (post.get("userId").getAsInt() != userId) throw new Refused("403", "본인이 쓴 글만 수정할 수 있습니다.");
        post.addProperty("title", title);
        post.addProperty("context", context);
        return post;
    }

    private JsonObject repleAdd(Map<String, String> p) {
        JsonObject post = post(p);
        int userId = number(p, "userId", null);
        String userName = need(p, "userName");
        int icon = number(p, "icon", null);
        addReply(post, now(), icon, userId, userName, need(p, "reple"));
        return obj("reple_count", post.get("reple_count").getAsInt());
    }

    private String fcm(String body) {
        boolean sent;
        try {
            JsonObject m = JsonParser.parseString(body).getAsJsonObject();
            sent = m.has("to") && m.has("data") && m.get("data").isJsonObject();
        } catch (RuntimeException e) {
            sent = false;
        }
        if (sent) pushes.add(body);
        return obj("success", sent ? 1 : 0, "failure", sent ? 0 : 1).toString();
    }

    private JsonObject newPost(String instdt, int icon, int userId, String userName, String title, String context) {
        JsonObject post = obj("idx", posts.size() + 1, "title", title, "context", context, "instdt", instdt,
                "icon", icon, "reple_count", 0, "userId", userId, "userName", userName);
        posts.add(post);
        return post;
    }

    private void addReply(JsonObject post, String instdt, int icon, int userId, String userName, String reple) {
        int boardIdx = post.get("idx").getAsInt();
        replies.add(obj("idx", replies.size() + 1, "board_idx", boardIdx, "reple", reple, "instdt", instdt,
                "icon", icon, "userId", userId, "userName", userName));
        post.addProperty("reple_count", repliesOf(post).size());
    }

    /** The replies of a post, oldest first. */
    private List<JsonObject> repliesOf(JsonObject post) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : replies) if (r.get("board_idx").equals(post.get("idx"))) out.add(r);
        return out;
    }

    /** The post named by the idx param. */
    private JsonObject post(Map<String, String> p) {
        int idx = number(p, "idx", null);
        for (JsonObject b : posts) if (b.get("idx").getAsInt() == idx) return b;
        throw new Refused("404", "게시글이 없습니다.");
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refused("400", "필수 값이 없습니다: " + key);
        return v.trim();
    }

    /**
     * A null fallback makes the key required, so a missing value, a blank one or a non-number is
     * refused with 400.
     */
    private static int number(Map<String, String> p, String key, Integer fallback) {
        if (fallback != null && !p.containsKey(key)) return fallback;
        try {
            return Integer.parseInt(need(p, key));
        } catch (NumberFormatException e) {
            throw new Refused("400", "잘못된 값입니다: " + key);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(order);
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    private static String ok(JsonObject data) {
        return reply("200", "success", data);
    }

    private static String reply(String code, String message, JsonObject data) {
        return obj("code", code, "message", message, "data", data).toString();
    }
}
