// Local stand-in for the app's API server: the GNB's mall layer (ReqGnbMall: POST /dp/api/v1/gnb/mall-layer), the malls of data/launch.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GnbApi {
    private final Catalog catalog;

    GnbApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // GetFrontCommonData<GnbMallDiData>: mallList (MallDiData), familyMallListTitle, familyMallList; no delivery timetable here.
        router.on("POST", "/gnb/mall-layer", (req, m) -> Router.Reply.json(mallLayer(req)));
    }

    private JsonObject mallLayer(Req req) {
        String current = req.siteNo(catalog.siteNo());
        JsonArray mallList = new JsonArray();
        JsonArray familyMallList = new JsonArray();
        int order = 1;
        for (JsonElement e : catalog.launch.getAsJsonArray("malls")) {
            JsonObject mall = e.getAsJsonObject();
            String siteNo = mall.get("siteNo").getAsString();
            String name = mall.get("name").getAsString();
            String link = Catalog.pageUrl(req.base, mall.get("page").getAsString());
            // The malls of the data set are the mall list; the ones other than the current site are also offered as family sites.
            mallList.add(Json.obj(
                    "mallSiteNo", siteNo,
                    "banrId", "mall" + siteNo,
                    "mallTitleNm", name,
                    "mallMaiTitleNm", mall.get("title").getAsString(),
                    "banrRplcText", name,
                    "linkUrl", link,
                    "eventYn", "N"));
            if (!siteNo.equals(current)) {
                familyMallList.add(Json.obj(
                        "banrId", "family" + siteNo,
                        "dispOrdr", String.valueOf(order++),
                        "banrTitleNm", name,
                        "banrRplcText", name,
                        "linkUrl", link,
                        "advertYn", "N"));
            }
        }
        return Json.front(Json.obj(
                "mallList", mallList,
                "familyMallListTitle", catalog.launch.get("familyMallsTitle").getAsString(),
                "familyMallList", familyMallList));
    }
}
