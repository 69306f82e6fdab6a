// Local stand-in for the app's API server: the live commerce broadcasts of data/live.json, on air while the clock is within their times.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LiveApi {
    /** The broadcast times as the app reads them (DateUtil.checkTimeWithCurTime). */
    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private final JsonObject data;

    LiveApi(Path dataDir) throws IOException {
        data = Json.read(dataDir.resolve("live.json"), JsonObject.class);
    }

    void register(Router router) {
        // ReqLiveCommerceMulti (front API without a version of its own): POST to the float info's liveLayerApiUrl, which
        // carries the gateway's versioned prefix; GetFrontCommonData<ArrayList<LiveCommerceMultiData>> of the broadcasts on air.
        router.on("POST", "/live/onair", (req, m) -> Router.Reply.json(Json.front(onAirList(req.base))));
        // The float info's livePageLinkUrl: the broadcast's web page, while it is on air.
        router.on("GET", "/live/broadcast/([A-Za-z0-9]+)\\.ssg", (req, m) -> page(m.group(1)));
    }

    /** The setup answer's LiveCommerceFloatInfoDiData: the first broadcast on air and how many are; null when none is. */
    JsonObject floatInfo(String base) {
        List<JsonObject> onAir = onAir();
        if (onAir.isEmpty()) {
            return null;
        }
        JsonObject first = onAir.get(0);
        return Json.obj(
                "alarmYn", "N",
                "brocStrtDts", first.get("start").getAsString(),
                "brocEndDts", first.get("end").getAsString(),
                "liveFloatImgUrl", Catalog.imageUrl(base, data.get("floatImage").getAsString()),
                "livePageLinkUrl", pageUrl(base, first),
                "liveLayerApiUrl", base + "/dp/api/v1/live/onair",
                "totalCnt", String.valueOf(onAir.size()));
    }

    private JsonArray onAirList(String base) {
        JsonArray list = new JsonArray();
        for (JsonObject b : onAir()) {
            String image = Catalog.imageUrl(base, b.get("image").getAsString());
            list.add(Json.obj(
                    "scomBrocOrgaId", b.get("id").getAsString(),
                    "brocTitleNm", b.get("title").getAsString(),
                    "repImgUrl", image,
                    "repFullImgUrl", image,
                    "linkUrl", pageUrl(base, b),
                    "brocStrtDts", b.get("start").getAsString(),
                    "brocEndDts", b.get("end").getAsString()));
        }
        return list;
    }

    private Router.Reply page(String id) {
        for (JsonObject b : onAir()) {
            if (b.get("id").getAsString().equals(id)) {
                String html = "<html><body><h1>" + b.get("title").getAsString() + "</h1></body></html>";
                return new Router.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Router.Reply.error(404, "broadcast " + id + " is not on air");
    }

    private List<JsonObject> onAir() {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.KOREA);
        List<JsonObject> onAir = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("broadcasts")) {
            JsonObject b = e.getAsJsonObject();
            try {
                if (format.parse(b.get("start").getAsString()).getTime() <= now && now <= format.parse(b.get("end").getAsString()).getTime()) {
                    onAir.add(b);
                }
            } catch (ParseException ex) {
                throw new IllegalStateException("live.json: " + b.get("id") + " needs start and end as " + TIME_FORMAT, ex);
            }
        }
        return onAir;
    }

    private static String pageUrl(String base, JsonObject broadcast) {
        return base + "/live/broadcast/" + broadcast.get("id").getAsString() + ".ssg";
    }
}
