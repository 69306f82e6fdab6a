// Local stand-in for the app's API server: matches method and path to a handler and writes its reply.
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router implements HttpHandler {

    interface Handler {
        Reply handle(Req req, Matcher path) throws IOException;
    }

    record Reply(int status, String contentType, byte[] body, List<String> cookies) {
        Reply(int status, String contentType, byte[] body) {
            this(status, contentType, body, List.of());
        }

        /** The same reply with Set-Cookie headers (name=value; attributes). */
        Reply withCookies(List<String> setCookies) {
            return new Reply(status, contentType, body, setCookies);
        }

        static Reply json(JsonElement element) {
            return new Reply(200, "application/json; charset=utf-8", Json.GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            byte[] body = Json.GSON.toJson(Json.obj("status", String.valueOf(status), "message", message)).getBytes(StandardCharsets.UTF_8);
            return new Reply(status, "application/json; charset=utf-8", body);
        }
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void on(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = StubServer.isOutOfService() ? Reply.error(503, "out of service") : dispatch(Req.of(exchange));
        } catch (RuntimeException | IOException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            reply.cookies().forEach(cookie -> exchange.getResponseHeaders().add("Set-Cookie", cookie));
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body());
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Req req) throws IOException {
        boolean pathKnown = false;
        // Front APIs come under the gateway's versioned prefix (/dp/api/v2/mobile/setup/info).
        String frontPath = req.path.replaceFirst("^/dp/api/v[0-9]+(?=/)", "");
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(req.path);
            if (!matcher.matches()) {
                matcher = route.path().matcher(frontPath);
            }
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (route.method().equals(req.method)) {
                return route.handler().handle(req, matcher);
            }
        }
        return pathKnown
                ? Reply.error(405, req.method + " not allowed on " + req.path)
                : Reply.error(404, "no stand-in for " + req.path);
    }
}
