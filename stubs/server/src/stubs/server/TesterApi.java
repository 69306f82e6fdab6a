// Local stand-in for the app's API server: the admin menu's test link lists, static JSON files of the back office
// (ReqFrontTestUrl: GET /bos/common/json/display_tester.json, ReqUrlTestCase: GET /bos/common/json/app_tester.json) and the
// item page's monthly test cases (ReqAdmSettingProdTestCaseConfig: GET /bos/common/json/detail_tester.json), from data/testers.json.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;

final class TesterApi {
    private final JsonObject data;

    TesterApi(Path dataDir) throws IOException {
        data = Json.read(dataDir.resolve("testers.json"), JsonObject.class);
    }

    void register(Router router) {
        // FrontTestDiData and UrlTestCaseResult: data.groupList, each a groupName and its shardTestUrlItems (title, desc, link).
        router.on("GET", "/bos/common/json/(display_tester|app_tester)\\.json", (req, m) -> Router.Reply.json(list(req, m.group(1))));
        // GetProdTestCaseConfig: datas, each a month (date) and its testList (title, itemIdList: subTitle, itemId of the data set).
        router.on("GET", "/bos/common/json/detail_tester\\.json", (req, m) -> Router.Reply.json(data.get("detail_tester")));
    }

    /** The named list of testers.json, its links (paths of this server) made whole on the request's base. */
    private JsonObject list(Req req, String name) {
        JsonObject groups = data.getAsJsonObject(name).deepCopy();
        for (JsonElement group : groups.getAsJsonArray("groupList")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("shardTestUrlItems")) {
                JsonObject link = item.getAsJsonObject();
                link.addProperty("link", req.base + link.get("link").getAsString());
            }
        }
        return Json.obj("data", groups);
    }
}
