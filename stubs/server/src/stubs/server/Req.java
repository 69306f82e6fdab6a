// Local stand-in for the app's API server: one incoming request, its query, form, multipart or JSON body, and the base URL it came to.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method;
    final String path;
    /** "http://host:port" as the client addressed this server, without a trailing slash. */
    final String base;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject body;

    private Req(String method, String path, String base, Map<String, String> query, Map<String, String> form, JsonObject body) {
        this.method = method;
        this.path = path;
        this.base = base;
        this.query = query;
        this.form = form;
        this.body = body;
    }

    static Req of(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = URLDecoder.decode(rawPath == null || rawPath.isEmpty() ? "/" : rawPath, StandardCharsets.UTF_8);
        // Requests built from a base URL without a trailing slash and a path with a leading one can carry "//".
        path = path.replaceAll("/{2,}", "/");
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
            form = parseQuery(text);
        } else if (contentType != null && contentType.contains("multipart/form-data")) {
            // A multipart body's parts by name; a file part's value is its file name (the stand-in keeps no uploads).
            Matcher part = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(text);
            while (part.find()) {
                form.putIfAbsent(part.group(1), part.group(2) == null ? "" : part.group(2));
            }
        } else if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        return new Req(exchange.getRequestMethod(), path, "http://" + host,
                parseQuery(exchange.getRequestURI().getRawQuery()), form, body);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    /**
     * A request value: the app's request classes put them under "params" of the JSON body, some send a bare JSON
     * object, form fields or URL query parameters. The first one found wins, in that order.
     */
    String param(String name) {
        JsonElement value = bodyValue(name);
        if (value != null && value.isJsonPrimitive()) {
            return value.getAsString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return query.get(name);
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isBlank() ? fallback : value.trim();
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonArray array(String name) {
        JsonElement value = bodyValue(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String name) {
        JsonElement value = bodyValue(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** Site number: an explicit siteNo, else the viewSiteNo the app adds to every request, else the given default. */
    String siteNo(String fallback) {
        String siteNo = param("siteNo");
        if (siteNo == null || siteNo.isBlank()) {
            JsonObject common = body.has("common") && body.get("common").isJsonObject() ? body.getAsJsonObject("common") : null;
            if (common != null && common.has("viewSiteNo") && common.get("viewSiteNo").isJsonPrimitive()) {
                siteNo = common.get("viewSiteNo").getAsString();
            } else {
                siteNo = query.get("viewSiteNo");
            }
        }
        return siteNo == null || siteNo.isBlank() ? fallback : siteNo;
    }

    private JsonElement bodyValue(String name) {
        if (body.has("params") && body.get("params").isJsonObject()) {
            JsonObject params = body.getAsJsonObject("params");
            if (params.has(name) && !params.get(name).isJsonNull()) {
                return params.get(name);
            }
        }
        if (body.has(name) && !body.get(name).isJsonNull()) {
            return body.get(name);
        }
        return null;
    }
}
