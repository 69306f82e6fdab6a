/*
 * Builds and sends one POST that uploads a batch of events. The device id, timestamp and count
 * become query parameters. The events are wrapped with a version number into a JSON body by a
 * shared Gson. The API key, package name, sample rate, library and diagnostics go into headers,
 * and the result of HttpRequest.execute is returned unchanged.
 */
package unnamed;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventRequestBuilder {
    public static final Gson GSON = new Gson();
    public final ErrorLogger logger;

    public EventRequestBuilder(ErrorLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    public final SimpleUrlResponse buildRequest(String serverUrl,
                                          String apiKey,
                                          String deviceId,
                                          long timestamp,
                                          int count,
                                          ArrayList events,
                                          String diagnosticsStr,
                                          String packageName,
                                          String library,
                                          Number sampleRate) {

        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(diagnosticsStr, "diagnosticsStr");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(library, "library");
        Intrinsics.checkNotNullParameter(sampleRate, "sampleRate");

        // The timestamp is sent as session_id and count as seq_number, both as decimal strings;
        // for example, count 7 becomes "7".
        List<QueryParam> params = CollectionsKt.listOf(
                new QueryParam("device_id", deviceId),
                new QueryParam("session_id", String.valueOf(timestamp)),
                new QueryParam("seq_number", String.valueOf(count)),
                new QueryParam("mobile_translation", "false")
        );

        // Body shape is {"version":2,"events":[...]}, with Gson serializing the events list as
        // given.
        Map<String, Object> payload = MapsKt.mapOf(
                TuplesKt.to("version", 2),
                TuplesKt.to("events", events)
        );

        String jsonPayload = GSON.toJson(payload);

        // Diagnostics are encoded as UTF-8 bytes and then Base64-encoded with flag 2, which is
        // Base64.NO_WRAP, so the header value carries no line breaks; the apiKey travels as a
        // bearer token.
        Map<String, String> headers = MapsKt.mapOf(
                TuplesKt.to("Content-Type", "application/json"),
                TuplesKt.to("Accept", "*/*"),
                TuplesKt.to("Authorization", "Bearer " + apiKey),
                TuplesKt.to("X-Client-Version", String.valueOf(2)),
                TuplesKt.to("X-Client-Bundle-Id", packageName),
                TuplesKt.to("X-Client-Sample-Rate", sampleRate.toString()),
                TuplesKt.to("X-Client-Library", library),
                TuplesKt.to("X-Client-Platform", "Android"),
                TuplesKt.to("X-Client-Diagnostics", new String(Base64.encode(diagnosticsStr.getBytes(Charset.forName("UTF-8")), 2), Charsets.UTF_8))
        );

        // The request is built and executed in one step, with this builder's logger passed along
        // to it.
        return new HttpRequest(
                "POST",
                serverUrl,
                jsonPayload,
                headers,
                params,
                logger
        ).execute();

    }
}
