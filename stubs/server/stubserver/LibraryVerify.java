package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

// J19: the app verifies a library server by asking <its URL>verify (myService.onVerifiedDRM); this server is a
// library under every name it is asked by, and answers with the DRM base it serves under that name
class LibraryVerify {

    static void handle(HttpExchange exchange, String path, String body) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("drm_url", "http://" + exchange.getRequestHeaders().getFirst("Host").replaceFirst(":80$", "") + "/drm/");
        LibraryServer.json(exchange, answer.toString());
    }
}
