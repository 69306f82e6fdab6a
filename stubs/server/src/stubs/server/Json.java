// Local stand-in for the app's API server: shared JSON helpers and the response envelopes the app's result classes read.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static <T> T read(Path file, Type type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            T value = GSON.fromJson(reader, type);
            if (value == null) {
                throw new IOException("empty data file " + file);
            }
            return value;
        }
    }

    /** Builds an object from name/value pairs; null values are left out, as the app's entities treat absent and null alike. */
    static JsonObject obj(Object... pairs) {
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("pairs must come in twos");
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonElement value = toElement(pairs[i + 1]);
            if (!value.isJsonNull()) {
                o.add((String) pairs[i], value);
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonElement toElement(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement e) {
            return e;
        }
        if (value instanceof String s) {
            return new JsonPrimitive(s);
        }
        if (value instanceof Number n) {
            return new JsonPrimitive(n);
        }
        if (value instanceof Boolean b) {
            return new JsonPrimitive(b);
        }
        return GSON.toJsonTree(value);
    }

    /** GetCommonData / Result: success is res_code "200". */
    static JsonObject result(JsonElement data) {
        return obj("res_code", "200", "res_message", "", "data", data);
    }

    static JsonObject resultError(String code, String message) {
        return obj("res_code", code, "res_message", message);
    }

    /** GetFrontCommonData / FrontResult: success is resultCode "200". */
    static JsonObject front(JsonElement data) {
        return obj("resultCode", "200", "resultMsg", "", "data", data);
    }

    static JsonObject frontError(String code, String message) {
        return obj("resultCode", code, "resultMsg", message);
    }

    /** GetOCommonData and CloudApiResult: success is status "200". */
    static JsonObject status(JsonElement data) {
        return obj("status", "200", "message", "", "data", data);
    }

    /** PayResult: success is resCd "0000". */
    static JsonObject pay(String resCd, String resMsg) {
        return obj("resCd", resCd, "resMsg", resMsg);
    }
}
