/*
 * Replacement of the library's servers (see shared SERVER.md and README): a small HTTP server on 127.0.0.1:80 that
 * the app's host names reach through stubs/hosts (-Djdk.net.hosts.file). Every answer is computed from the request
 * and from the server's own data; nothing is canned.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class LibraryServer {

    static final String APP_ID = "YOUR_APP_ID";

    private static HttpServer server;
    // The server listening now, kept JVM-wide: each test sandbox loads this class anew, and only one of them listens
    private static final String RUNNING = "stubserver.running";

    // Starts the server once for this JVM, on port 80 of the address that stubs/hosts gives the library's names;
    // a server already listening there is used as it is
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("library.example"), 80), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", LibraryServer::handle);
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    // Stops the server listening now, whichever sandbox started it (the network goes away); start() starts it again
    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) {
            ((HttpServer) running).stop(0);
        }
        server = null;
    }

    // One part of the server: answers the requests whose path starts with its prefix
    interface Route {
        void handle(HttpExchange exchange, String path, String body) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<String, Route>();

    static {
        ROUTES.put("/getwebconfig", (exchange, path, body) -> json(exchange, config(exchange, body).toString()));
        ROUTES.put("/drm/", Drm::handle);
        ROUTES.put("/book/", Books::handle);
        ROUTES.put("/verify", LibraryVerify::handle);
        ROUTES.put("/silovelibrarydotnet/", Catalogue::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (Map.Entry<String, Route> route : ROUTES.entrySet()) {
                if (path.startsWith(route.getKey())) {
                    route.getValue().handle(exchange, path, body);
                    return;
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // A: the start-up configuration; every base address points back at this server, under the name it was asked by
    static JsonObject config(HttpExchange exchange, String body) {
        JsonObject answer = new JsonObject();
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        if (!request.has("app_id") || !APP_ID.equals(request.get("app_id").getAsString())) {
            answer.addProperty("result", "false");
            return answer;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host").replaceFirst(":80$", "") + "/";
        answer.addProperty("result", "true");
        answer.addProperty("control_revision", "1");
        answer.addProperty("drm_url", base + "drm/");
        answer.addProperty("url_mobile_store", base + "mobile/store");
        answer.addProperty("url_mobile_mylibrary", base + "mobile/mylibrary");
        answer.addProperty("url_download_book", base + "book/page");
        answer.addProperty("url_attach_file", base + "book/package");
        return answer;
    }

    static void json(HttpExchange exchange, String text) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
