// Local stand-in for the app's API server: the GNB's mall layer (ReqGnbMall: POST /dp/api/v1/gnb/mall-layer), the malls of data/launch.json,
// the menu layer (ReqMenu: POST /dp/api/v3/mobile/mlnb) and a vertical store's LNB (ReqVerticalLnb: POST /api/comm/mlnb/datas),
// the categories of data/categories.json.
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
        // GetFrontCommonData<MLNBDiData>: ctgList.ctgList (MLNBCategoryInnerDiData), each a leaf leading to its category page;
        // no tabs, so the app shows the single category page.
        router.on("POST", "/mobile/mlnb", (req, m) -> Router.Reply.json(menuLayer(req)));
        // ReqVerticalLnb (apps domain): GetCommonData<VerticalLnbDiData>, a vertical store's LNB: its categoryList, one set
        // of category banners (each a category's name, leading to its page); no service banners here.
        router.on("POST", "/api/comm/mlnb/datas", (req, m) -> Router.Reply.json(verticalLnb(req)));
    }

    private JsonObject verticalLnb(Req req) {
        JsonArray banrList = new JsonArray();
        for (Catalog.Category c : catalog.categories) {
            banrList.add(Json.obj(
                    "banrId", "lnb" + c.id(),
                    "banrImgNm", Catalog.imageUrl(req.base, "ctg-" + c.id()),
                    "banrDesc", c.name(),
                    "linkUrl", req.base + "/disp/category.ssg?ctgId=" + c.id()));
        }
        JsonArray categoryList = new JsonArray();
        categoryList.add(Json.obj("ctgNm", "Categories", "banrList", banrList));
        return Json.result(Json.obj("categoryList", categoryList));
    }

    private JsonObject menuLayer(Req req) {
        String siteNo = req.siteNo(catalog.siteNo());
        boolean known = false;
        for (JsonElement e : catalog.launch.getAsJsonArray("malls")) {
            known |= e.getAsJsonObject().get("siteNo").getAsString().equals(siteNo);
        }
        if (!known) {
            return Json.frontError("404", "no mall " + siteNo);
        }
        JsonArray ctgList = new JsonArray();
        for (Catalog.Category c : catalog.categories) {
            ctgList.add(Json.obj(
                    "dispCtgZoneId", "zone" + c.id(),
                    "dispCtgId", c.id(),
                    "dispCtgNm", c.name(),
                    "linkUrl", req.base + "/disp/category.ssg?ctgId=" + c.id(),
                    "siteNo", siteNo,
                    "dispCtgShopTypeCd", "40"));
        }
        return Json.front(Json.obj("ctgList", Json.obj("ctgList", ctgList)));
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
            // The mall's code rides on its link (mccode), which is how the app tells which mall a page belongs to;
            // ldt=MENU marks the page as the mall's bottom menu (its main), which the app opens natively.
            String link = Catalog.pageUrl(req.base, mall.get("page").getAsString()) + "?mccode=" + siteNo + "&ldt=MENU";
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
