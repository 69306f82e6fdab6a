// Local stand-in for the app's API server: the event main (ReqEventMain) and event list (ReqEventList) answers, from data/events.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class EventApi {
    private final JsonObject data;

    EventApi(Path dataDir) throws IOException {
        data = Json.read(dataDir.resolve("events.json"), JsonObject.class);
    }

    void register(Router router) {
        // ReqEventMain (front API v2): GET with siteNo and dvicDivCd; GetFrontCommonData<EventMain>.
        router.on("GET", "/event/index/main", (req, m) -> Router.Reply.json(main(req)));
        // ReqEventList (front API v2): GET with siteNo, dvicDivCd, nevntTypeCds, nevntTypeDtlCds, pageNo, pageSize;
        // GetFrontCommonData<EventPage>.
        router.on("GET", "/event/index/event-list", (req, m) -> Router.Reply.json(list(req)));
    }

    /** The card, ongoing and experience groups, each with the first page of its events (mainPageSize of events.json). */
    private JsonObject main(Req req) {
        if (blank(req.param("siteNo"))) {
            return Json.frontError("400", "siteNo is required");
        }
        int size = data.get("mainPageSize").getAsInt();
        JsonObject main = Json.obj("birthdayYn", "N");
        for (JsonElement e : data.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            String typeCd = group.get("typeCd").getAsString();
            JsonArray details = new JsonArray();
            if (group.has("details")) {
                for (JsonElement d : group.getAsJsonArray("details")) {
                    JsonObject detail = d.getAsJsonObject();
                    details.add(Json.obj("nevntTypeDtlCd", detail.get("code").getAsString(),
                            "nevntTypeDtlCdNm", detail.get("name").getAsString()));
                }
            }
            main.add(group.get("group").getAsString(), Json.obj(
                    "nevntTypeCds", typeCd,
                    "event", page(req.base, List.of(typeCd), List.of(), 1, size),
                    "nevntTypeDtlCdList", details.isEmpty() ? null : details));
        }
        return Json.front(main);
    }

    /** One page of the events of the asked type codes (comma separated), narrowed to the detail codes when some are sent. */
    private JsonObject list(Req req) {
        List<String> typeCds = codes(req.param("nevntTypeCds"));
        int pageNo = number(req.param("pageNo"));
        int pageSize = number(req.param("pageSize"));
        if (typeCds.isEmpty() || pageNo < 1 || pageSize < 1) {
            return Json.frontError("400", "nevntTypeCds, pageNo and pageSize are required");
        }
        return Json.front(page(req.base, typeCds, codes(req.param("nevntTypeDtlCds")), pageNo, pageSize));
    }

    private JsonObject page(String base, List<String> typeCds, List<String> dtlCds, int pageNo, int pageSize) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (typeCds.contains(event.get("typeCd").getAsString())
                    && (dtlCds.isEmpty() || dtlCds.contains(event.get("dtlCd").getAsString()))) {
                matching.add(event);
            }
        }
        int from = Math.min((pageNo - 1) * pageSize, matching.size());
        int to = Math.min(from + pageSize, matching.size());
        JsonArray resultList = new JsonArray();
        for (JsonObject event : matching.subList(from, to)) {
            resultList.add(item(base, event));
        }
        return Json.obj(
                "curPage", String.valueOf(pageNo),
                "pageSize", String.valueOf(pageSize),
                "hasNext", to < matching.size() ? "Y" : "N",
                "totalCount", matching.size(),
                "resultList", resultList);
    }

    /** An EventGroupList. */
    private static JsonObject item(String base, JsonObject event) {
        String id = event.get("id").getAsString();
        String start = event.get("start").getAsString();
        String end = event.get("end").getAsString();
        return Json.obj(
                "nevntId", id,
                "evntNm", event.get("name").getAsString(),
                "nevntTypeCd", event.get("typeCd").getAsString(),
                "nevntTypeDtlCd", event.get("dtlCd").getAsString(),
                "nevntDtDispTypeCd", "NORMAL",
                "nevntDtDispNm", format(start) + " ~ " + format(end),
                "nevntStrtDts", start,
                "nevntEndDts", end,
                "imgUrl", Catalog.imageUrl(base, event.get("image").getAsString()),
                "imgRplcTextNm", event.get("name").getAsString(),
                "linkUrl", base + "/event/eventDetail.ssg?nevntId=" + id,
                "maiTitleNm1", event.get("title").getAsString(),
                "subtitlNm1", event.get("subtitle").getAsString(),
                "cardBgColor", event.has("cardBgColor") ? event.get("cardBgColor").getAsString() : null);
    }

    /** yyyyMMddHHmmss as yyyy.MM.dd. */
    private static String format(String dts) {
        return dts.substring(0, 4) + "." + dts.substring(4, 6) + "." + dts.substring(6, 8);
    }

    private static List<String> codes(String value) {
        return blank(value) ? List.of() : Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    private static int number(String value) {
        try {
            return blank(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }
}
