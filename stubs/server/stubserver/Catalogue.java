/*
 * D: the catalogue API of the app's Retrofit MyServices, over the server's own data (stubs/data/catalogue.json):
 * lists paged by `page`, ordered by `orderby`, filtered by `where` / `wheresub` / `nid`, a search on the title, and
 * borrow / return / reserve of an e-book by the user `uid` (kept in memory for as long as the server runs).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Catalogue {

    static final int PAGE_SIZE = 3;

    private static JsonObject data;
    // e-book nid -> uids of the users who borrowed / reserved it
    private static final Map<String, Set<String>> borrowed = new HashMap<String, Set<String>>();
    private static final Map<String, Set<String>> reserved = new HashMap<String, Set<String>>();

    static synchronized void handle(HttpExchange exchange, String path, String body) throws IOException {
        if (data == null) {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Map<String, String> query = Drm.params(exchange.getRequestURI().getRawQuery());
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.json$", "");
        JsonObject answer = new JsonObject();
        if (name.startsWith("add_borrow_")) {
            answer.addProperty("message", borrow(query.get("uid"), query.get("ebookid"), query.get("buttontype")));
        } else {
            // get_ebooks, get_videos, get_news, get_banners: lists; get_ebook, get_video: one item by nid
            String kind = name.equals("get_search") ? ("ebook".equals(query.get("type")) ? "ebooks" : "videos") : name.replaceFirst("^get_", "");
            JsonArray items = data.getAsJsonArray(kind.endsWith("s") ? kind : kind + "s");
            if (items == null) {
                LibraryServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer.addProperty("result", true);
            answer.add("output", list(items, query));
        }
        LibraryServer.json(exchange, answer.toString());
    }

    // The page `page` (from 1) of the items that match the request, in the order it asks for
    private static JsonArray list(JsonArray items, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (matches(item, query)) {
                found.add(item);
            }
        }
        // orderby names a column ("ib.field_bestsellers_value", "recommend"), highest first; else the newest first
        String orderby = query.containsKey("orderby") ? query.get("orderby").substring(query.get("orderby").lastIndexOf('.') + 1) : "nid";
        found.sort(Comparator.comparingInt((JsonObject item) -> item.has(orderby) ? item.get(orderby).getAsInt() : 0).reversed());
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray output = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, found.size()); i++) {
            JsonObject item = found.get(i).deepCopy();
            if (item.has("copies")) {
                item.addProperty("qty", String.valueOf(available(item)));
                item.addProperty("status", status(item.get("nid").getAsString(), query.get("uid"), available(item)));
            }
            output.add(item);
        }
        return output;
    }

    // where = "and rc.field_category_tid=<id>", wheresub = <id> of the sub-category, nid, search = a word of the title
    private static boolean matches(JsonObject item, Map<String, String> query) {
        String where = query.get("where");
        if (where != null) {
            String[] condition = where.substring(where.lastIndexOf('.') + 1).split("=", 2);
            if (!item.has(condition[0]) || !item.get(condition[0]).getAsString().equals(condition[1])) {
                return false;
            }
        }
        String wheresub = query.get("wheresub");
        if (wheresub != null && !wheresub.isEmpty() && !wheresub.equals("null") && !wheresub.equals(item.get("field_sub_category_tid").getAsString())) {
            return false;
        }
        if (query.containsKey("nid") && !query.get("nid").equals(item.get("nid").getAsString())) {
            return false;
        }
        String search = query.get("search");
        return search == null || item.get("node_title").getAsString().toLowerCase().contains(search.toLowerCase());
    }

    private static int available(JsonObject book) {
        return book.get("copies").getAsInt() - holders(borrowed, book.get("nid").getAsString()).size();
    }

    // What the book's button offers the user: 1 borrow, 2 return, 3 reserve (no copy left), 4 reserving
    private static int status(String nid, String uid, int available) {
        if (holders(borrowed, nid).contains(uid)) {
            return 2;
        }
        if (holders(reserved, nid).contains(uid)) {
            return 4;
        }
        return available > 0 ? 1 : 3;
    }

    private static String borrow(String uid, String nid, String buttontype) {
        JsonObject book = null;
        for (JsonElement element : data.getAsJsonArray("ebooks")) {
            if (element.getAsJsonObject().get("nid").getAsString().equals(nid)) {
                book = element.getAsJsonObject();
            }
        }
        if (uid == null || uid.isEmpty() || uid.equals("null")) {
            return "กรุณาเข้าสู่ระบบก่อน";
        }
        if (book == null) {
            return "ไม่พบหนังสือเล่มนี้";
        }
        Set<String> borrowers = holders(borrowed, nid);
        if ("return".equals(buttontype)) {
            return borrowers.remove(uid) ? "คืนหนังสือเรียบร้อยแล้ว" : "คุณไม่ได้ยืมหนังสือเล่มนี้";
        }
        if (borrowers.contains(uid)) {
            return "คุณยืมหนังสือเล่มนี้อยู่แล้ว";
        }
        if ("reserve".equals(buttontype)) {
            if (available(book) > 0) {
                return "หนังสือยังมีให้ยืม";
            }
            return holders(reserved, nid).add(uid) ? "จองหนังสือเรียบร้อยแล้ว" : "คุณจองหนังสือเล่มนี้แล้ว";
        }
        if (available(book) <= 0) {
            return "หนังสือถูกยืมหมดแล้ว";
        }
        borrowers.add(uid);
        holders(reserved, nid).remove(uid);
        return "ยืมหนังสือเรียบร้อยแล้ว";
    }

    private static Set<String> holders(Map<String, Set<String>> map, String nid) {
        return map.computeIfAbsent(nid, key -> new HashSet<String>());
    }
}
