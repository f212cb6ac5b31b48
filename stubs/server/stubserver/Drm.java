/*
 * Part of the server replacement (see LibraryServer): the DRM REST API under /drm/ (SERVER.md B) with the users it
 * holds (stubs/data/users.json, then those it registers) and the books of stubs/data/books.json on each user's shelf.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Drm {

    private static final Map<String, JsonObject> USERS = new LinkedHashMap<String, JsonObject>(); // by uid
    private static final Map<String, String> SESSIONS = new HashMap<String, String>(); // session id -> uid

    static {
        for (JsonElement user : read("users.json")) {
            USERS.put(user.getAsJsonObject().get("uid").getAsString(), user.getAsJsonObject());
        }
    }

    static JsonArray read(String file) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/data", file)), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void handle(HttpExchange exchange, String path, String body) throws IOException {
        String call = path.substring("/drm/".length());
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = params(call.contains("&") ? call.substring(call.indexOf('&') + 1) : query);
        call = call.split("&")[0];
        JsonObject request = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        JsonElement answer;
        switch (call) {
            case "user/login": answer = login(request); break;
            case "user/register": answer = register(request); break;
            case "user/password_reset": answer = passwordReset(request); break;
            case "annonymous_register": answer = anonymousRegister(params); break;
            case "get_mybook": answer = myBooks(params.get("uid"), false); break;
            case "get_mybook.json": answer = myBooks(params.get("uid"), true); break;
            case "ddebook_logout": answer = logout(params.get("session_id")); break;
            case "build_url": answer = buildUrl(exchange, request); break;
            default:
                LibraryServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        LibraryServer.json(exchange, answer.toString());
    }

    static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            if (pair.contains("=")) {
                params.put(pair.substring(0, pair.indexOf('=')), java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonArray error(String message) {
        JsonArray error = new JsonArray();
        error.add(message);
        return error;
    }

    private static JsonObject findUser(String key, String value) {
        for (JsonObject user : USERS.values()) {
            if (value != null && value.equalsIgnoreCase(user.get(key).getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject addUser(String name, String pass, String mail) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(USERS.size() + 1));
        user.addProperty("name", name);
        user.addProperty("pass", pass);
        user.addProperty("mail", mail);
        USERS.put(user.get("uid").getAsString(), user);
        return user;
    }

    // A new session of a user: what login answers
    private static JsonObject session(JsonObject user) {
        String sessid = UUID.randomUUID().toString();
        SESSIONS.put(sessid, user.get("uid").getAsString());
        JsonObject account = new JsonObject();
        for (String key : new String[]{"uid", "mail", "name"}) {
            account.add(key, user.get(key));
        }
        for (String key : new String[]{"status", "theme", "data", "access", "picture", "timezone", "created", "login", "language"}) {
            account.addProperty(key, key.equals("status") ? "1" : key.equals("language") ? "th" : "");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sessid", sessid);
        answer.addProperty("token", UUID.randomUUID().toString());
        answer.addProperty("session_name", "SESS" + user.get("uid").getAsString());
        answer.add("user", account);
        return answer;
    }

    // B1: by name or e-mail, with the password
    private static JsonElement login(JsonObject request) {
        String name = request.get("name").getAsString();
        JsonObject user = findUser("name", name) != null ? findUser("name", name) : findUser("mail", name);
        if (user == null || !user.get("pass").getAsString().equals(request.get("pass").getAsString())) {
            return error("Wrong username or password.");
        }
        return session(user);
    }

    // B2
    private static JsonElement register(JsonObject request) {
        String name = request.get("name").getAsString();
        String mail = request.get("mail").getAsString();
        JsonObject errors = new JsonObject();
        if (findUser("name", name) != null) {
            errors.addProperty("name", "The name <em>" + name + "</em> is already taken.");
        }
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("mail", "The e-mail address <em>" + mail + "</em> is not valid.");
        } else if (findUser("mail", mail) != null) {
            errors.addProperty("mail", "The e-mail address <em>" + mail + "</em> is already registered.");
        }
        if (errors.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("form_errors", errors);
            return answer;
        }
        JsonObject user = addUser(name, request.get("pass").getAsString(), mail);
        JsonObject answer = new JsonObject();
        answer.add("uid", user.get("uid"));
        return answer;
    }

    // B3
    private static JsonElement passwordReset(JsonObject request) {
        String email = request.get("email").getAsString();
        if (findUser("mail", email) == null && findUser("name", email) == null) {
            return error("Sorry, " + email + " is not recognized as a user name or an e-mail address.");
        }
        JsonArray sent = new JsonArray();
        sent.add(true);
        return sent;
    }

    // B4, B5: the account of that name, made on its first call
    private static JsonElement anonymousRegister(Map<String, String> params) {
        String name = params.get("name");
        if (name == null || name.isEmpty() || params.get("pass") == null || params.get("mail") == null) {
            return error("Name, password and e-mail are required.");
        }
        JsonObject user = findUser("name", name);
        if (user == null) {
            user = addUser(name, params.get("pass"), params.get("mail"));
        }
        JsonObject answer = new JsonObject();
        answer.add("output", session(user));
        return answer;
    }

    // B6 (the shelf) and B7 (the download list, with titles as node_title)
    private static JsonObject myBooks(String uid, boolean downloadList) {
        JsonObject answer = new JsonObject();
        if (uid == null || !USERS.containsKey(uid)) {
            answer.addProperty("result", "false");
            answer.addProperty("message", "ไม่พบผู้ใช้งาน");
            return answer;
        }
        JsonArray output = new JsonArray();
        for (JsonElement book : read("books.json")) {
            JsonObject data = new JsonObject();
            data.add("field_fmedia_value", book.getAsJsonObject().get("code"));
            data.add(downloadList ? "node_title" : "category_name", book.getAsJsonObject().get("title"));
            JsonObject item = new JsonObject();
            item.add("data", data);
            output.add(item);
        }
        answer.addProperty("result", "true");
        answer.add("output", output);
        return answer;
    }

    // B8
    private static JsonObject logout(String sessionId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", String.valueOf(SESSIONS.remove(sessionId) != null));
        return answer;
    }

    // B9: the user's own portal on this server
    private static JsonObject buildUrl(HttpExchange exchange, JsonObject request) {
        JsonObject answer = new JsonObject();
        String uid = request.has("uid") ? request.get("uid").getAsString() : null;
        if (uid == null || !USERS.containsKey(uid)) {
            answer.addProperty("result", "false");
            answer.addProperty("message", "ไม่พบผู้ใช้งาน");
            return answer;
        }
        answer.addProperty("result", "true");
        answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host").replaceFirst(":80$", "") + "/portal/" + uid + "/");
        return answer;
    }
}
