// Local stand-in for the app's API server: the plan shop detail answers (ReqPlanShopInfo, ReqPlanShopItem), from data/planshops.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers plan shop requests from the shop list read once from planshops.json: info finds a shop
 * by dispCmptId and builds its themes, its optional template, the other shops of its group and its
 * end layer, while items pages through one theme's itemIds with Catalog.page. An unknown shop
 * answers a 404 front error, an ended one a 400 with detail code "10", and items answers a 400
 * when the shop or theme is not found or page or pageSize is under one.
 */
final class PlanShopApi {
    private final Catalog catalog;
    private final JsonArray planShops;

    PlanShopApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        JsonObject data = Json.read(dataDir.resolve("planshops.json"), JsonObject.class);
        planShops = data.getAsJsonArray("planShops");
    }

    void register(Router router) {
        // ReqPlanShopInfo (front API): POST with inflowSiteNo and dispCmptId; GetFrontCommonData<PlanShopInfo>.
        router.on("POST", "/planshop/store/info", (req, m) -> Router.Reply.json(info(req)));
        // ReqPlanShopItem (front API): POST to item/plain or item/hotel with inflowSiteNo, dispCmptId, themeId,
        // pageSize, page and cornrSetDivCd; GetFrontCommonData<PlanShopItemInfo>.
        router.on("POST", "/planshop/store/item/(plain|hotel)", (req, m) -> Router.Reply.json(items(req)));
    }

    /** The plan shop and its themes; an ended one answers with detail code "10" and no message. */
    private JsonObject info(Req req) {
        JsonObject shop = planShop(req.param("dispCmptId"));
        if (shop == null) {
            return Json.frontError("404", "no plan shop " + req.param("dispCmptId"));
        }
        if (shop.has("ended") && shop.get("ended").getAsBoolean()) {
            JsonObject error = Json.frontError("400", "plan shop ended");
            error.addProperty("resultDtlCode", "10");
            error.addProperty("resultDtlMsg", "");
            return error;
        }
        String id = shop.get("dispCmptId").getAsString();
        String siteNo = shop.get("siteNo").getAsString();
        JsonArray themes = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("themes")) {
            JsonObject theme = e.getAsJsonObject();
            themes.add(Json.obj(
                    "dispCmptId", id,
                    "cornrId", theme.get("themeId").getAsString(),
                    "themeId", theme.get("themeId").getAsString(),
                    "themeNm", theme.get("name").getAsString(),
                    "cornrSetDivCd", theme.get("cornrSetDivCd").getAsString(),
                    "aplSiteNo", siteNo));
        }
        // A plan shop with a template shows it as its top area (BASIC_TEMPLATE); one without has none (EMPTY).
        JsonObject template = shop.has("template") ? shop.getAsJsonObject("template") : null;
        return Json.front(Json.obj(
                "dispCmptId", id,
                "dispCmptNm", shop.get("name").getAsString(),
                "siteNo", siteNo,
                "reqSiteNo", req.param("inflowSiteNo", siteNo),
                "topAreaType", template != null ? "BASIC_TEMPLATE" : "EMPTY",
                "basicTemplate", template == null ? null : Json.obj(
                        "maiTitleNm1", template.get("title").getAsString(),
                        "subtitlNm1", template.get("subtitle").getAsString(),
                        "speSalestrNm", template.get("store").getAsString(),
                        "imgFileNm", Catalog.imageUrl(req.base, template.get("image").getAsString())),
                "groupPlanShopList", group(req.base, shop),
                "endPlanShopLayer", endLayer(req.base, shop),
                "themeList", themes));
    }

    /** An ended plan shop's layer (endLayer) points to its brand's store and its category; none for a running one. */
    private JsonObject endLayer(String base, JsonObject shop) {
        if (!shop.has("endLayer")) {
            return null;
        }
        JsonObject layer = shop.getAsJsonObject("endLayer");
        Catalog.Brand brand = catalog.brand(layer.get("brandId").getAsString());
        Catalog.Category category = catalog.category(layer.get("ctgId").getAsString());
        return Json.obj(
                "brandInfo", Json.obj("brandNm", brand.name(), "linkUrl", base + "/brandStore/" + brand.id() + "/main.ssg"),
                "categoryInfo", Json.obj("dispCtgNm", category.name(), "linkUrl", base + "/disp/category.ssg?ctgId=" + category.id()));
    }

    /** The other plan shops of the shop's group (groupId), each linked to its page; none without a group. */
    private JsonArray group(String base, JsonObject shop) {
        if (!shop.has("groupId")) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : planShops) {
            JsonObject other = e.getAsJsonObject();
            if (other != shop && other.has("groupId") && other.get("groupId").equals(shop.get("groupId"))) {
                list.add(Json.obj(
                        "dispCmptNm", other.get("name").getAsString(),
                        "lnkdType", "url",
                        "lnkdUrl", base + "/planshop/planShopView.ssg?dispCmptId=" + other.get("dispCmptId").getAsString()));
            }
        }
        return list;
    }

    /** One page of the items of the asked theme. */
    private JsonObject items(Req req) {
        JsonObject shop = planShop(req.param("dispCmptId"));
        JsonObject theme = shop == null ? null : theme(shop, req.param("themeId"));
        int page = req.intParam("page", 1);
        int pageSize = req.intParam("pageSize", 10);
        if (theme == null || page < 1 || pageSize < 1) {
            return Json.frontError("400", "dispCmptId, themeId, page and pageSize are required");
        }
        List<Catalog.Product> products = new ArrayList<>();
        for (JsonElement e : theme.getAsJsonArray("itemIds")) {
            products.add(catalog.product(e.getAsString()));
        }
        Catalog.Paged<Catalog.Product> paged = Catalog.page(products, page, pageSize);
        JsonArray itemList = new JsonArray();
        paged.items().forEach(p -> itemList.add(catalog.itemJson(req.base, p)));
        return Json.front(Json.obj(
                "dispCmptId", shop.get("dispCmptId").getAsString(),
                "cornrSetId", theme.get("themeId").getAsString(),
                "cornrSetDivCd", theme.get("cornrSetDivCd").getAsString(),
                "repAplSiteNo", shop.get("siteNo").getAsString(),
                "hasNext", String.valueOf(paged.hasNext()),
                "itemList", itemList));
    }

    private JsonObject planShop(String dispCmptId) {
        for (JsonElement e : planShops) {
            if (e.getAsJsonObject().get("dispCmptId").getAsString().equals(dispCmptId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject theme(JsonObject shop, String themeId) {
        for (JsonElement e : shop.getAsJsonArray("themes")) {
            if (e.getAsJsonObject().get("themeId").getAsString().equals(themeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
