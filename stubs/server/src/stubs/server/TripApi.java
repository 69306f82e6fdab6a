// Local stand-in for the app's API server: the trip mall (site 7013) of data/trip.json: its site entry with its menus for
// the setup answer, the main answers of its flight, hotel (with the hotel plan shop's further pages), package, activity
// and popular menus, and the categories and plan shops of its plan shop menu.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;

final class TripApi {
    private final Catalog catalog;
    private final JsonObject trip;
    private final String mallMenuCode;

    TripApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        trip = Json.read(dataDir.resolve("trip.json"), JsonObject.class);
        mallMenuCode = catalog.launch.getAsJsonObject("menuCodes").get("mallMenu").getAsString();
    }

    void register(Router router) {
        // ReqTripFlightMain (apps domain): POST with siteNo and itemImgSize; GetCommonData<TripDataListDiData>, each unit
        // parsed by its dataType (FlightUnitType).
        router.on("POST", "/api/trip/flight/flightMain\\.ssg", (req, m) -> Router.Reply.json(main(req, "flight")));
        // ReqTripHotelMain (apps domain): POST with siteNo; GetCommonData<TripDataListDiData>.
        router.on("POST", "/api/trip/hotel/hotelMain\\.ssg", (req, m) -> Router.Reply.json(main(req, "hotel")));
        // ReqTripPackageMainApi and ReqTripActivityMainApi (apps domain): POST with siteNo; GetCommonData<TripDataListDiData>.
        router.on("POST", "/api/trip/package/packageMain\\.ssg", (req, m) -> Router.Reply.json(main(req, "package")));
        router.on("POST", "/api/trip/activity/activityMain\\.ssg", (req, m) -> Router.Reply.json(main(req, "activity")));
        // ReqTripPopularMain (apps domain): POST with siteNo and, after a text tab click, tabId; GetCommonData<TripDataListDiData>.
        router.on("POST", "/api/trip/popular/main\\.ssg", (req, m) -> Router.Reply.json(main(req, "best")));
        // ReqTripPlanShopCtgList (front domain): POST with inflowSiteNo; GetFrontCommonData<TripPlanshopCtgList>.
        router.on("POST", "/planshop/index/ctg", (req, m) -> Router.Reply.json(planshopCategories(req)));
        // ReqTripPlanShopList (front domain): POST with dispCtgId, pageNo, pageSize, includeItem and inflowSiteNo;
        // GetFrontCommonData<TripPlanShopList>.
        router.on("POST", "/planshop/index/plan", (req, m) -> Router.Reply.json(planshops(req)));
        // ReqTripHotelMore (apps domain): POST with siteNo, dataType, page and pageSize; GetCommonData<HotelMoreDiData>.
        // Only the hotel plan shop unit (HOTEL_PLANSHOP) pages here.
        router.on("POST", "/api/trip/hotel/hotelDatas\\.ssg", (req, m) -> Router.Reply.json(hotelMore(req)));
    }

    /** The SiteListDiData of the trip mall: one normal mall menu per menu of the data set, each with its own web URL. */
    JsonObject site(String base) {
        JsonObject site = trip.getAsJsonObject("site");
        String siteNo = site.get("siteNo").getAsString();
        JsonArray menuList = new JsonArray();
        String focusMenuId = "";
        for (JsonElement e : trip.getAsJsonArray("menus")) {
            JsonObject menu = e.getAsJsonObject();
            String menuId = menu.get("menuId").getAsString();
            boolean focus = menu.get("focus").getAsBoolean();
            if (focus) {
                focusMenuId = menuId;
            }
            JsonArray webUrls = new JsonArray();
            webUrls.add(base + "/trip/" + menuId + ".ssg");
            menuList.add(Json.obj(
                    "menuType", "normal",
                    "menuId", menuId,
                    "menuDispNm", menu.get("name").getAsString(),
                    "maShopTypeCd", mallMenuCode,
                    "webUrls", webUrls,
                    "trackingNm", menuId,
                    "focusYn", focus ? "Y" : "N",
                    "expsrMenuYn", "Y"));
        }
        return Json.obj(
                "siteNo", siteNo,
                "usageSiteNo", siteNo,
                "siteNm", site.get("siteNm").getAsString(),
                "siteDomain", site.get("siteDomain").getAsString(),
                "menuList", menuList,
                "mainBanrList", new JsonArray(),
                "usage", Json.obj("serviceYn", "Y", "serviceMsg", ""),
                "bottomMenuCtgNewBadgeYn", "N",
                "focusMenuId", focusMenuId);
    }

    /** The units of a trip menu's main; only the trip site has them. Relative links and images are made absolute on this server. */
    private JsonObject main(Req req, String menu) {
        if (!isTripSite(req.param("siteNo"))) {
            return Json.resultError("400", "no trip menus on site " + req.param("siteNo"));
        }
        JsonArray units = trip.getAsJsonArray(menu).deepCopy();
        if (menu.equals("hotel")) {
            units.add(hotelPlanshopUnit());
        }
        for (JsonElement unit : units) {
            absoluteLinks(unit, req.base);
        }
        return Json.result(Json.obj("dataList", units));
    }

    private boolean isTripSite(String siteNo) {
        return trip.getAsJsonObject("site").get("siteNo").getAsString().equals(siteNo);
    }

    private JsonObject planshopCategories(Req req) {
        if (!isTripSite(req.param("inflowSiteNo"))) {
            return Json.frontError("400", "no trip plan shops on site " + req.param("inflowSiteNo"));
        }
        JsonObject planshop = trip.getAsJsonObject("planshop");
        return Json.front(Json.obj("ctgList", planshop.getAsJsonArray("categories").deepCopy(), "defaultCd", planshop.get("defaultCd").getAsString()));
    }

    /** One page of the plan shops of a category, each with its items (ItemUnit) when includeItem is true. */
    private JsonObject planshops(Req req) {
        if (!isTripSite(req.param("inflowSiteNo"))) {
            return Json.frontError("400", "no trip plan shops on site " + req.param("inflowSiteNo"));
        }
        String ctgId = req.param("dispCtgId");
        int page = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 10);
        if (ctgId == null || page < 1 || pageSize < 1) {
            return Json.frontError("400", "dispCtgId, pageNo and pageSize are required");
        }
        boolean includeItem = "true".equals(req.param("includeItem"));
        JsonArray all = new JsonArray();
        for (JsonElement e : trip.getAsJsonObject("planshop").getAsJsonArray("planshops")) {
            if (e.getAsJsonObject().get("dispCtgId").getAsString().equals(ctgId)) {
                all.add(e);
            }
        }
        JsonArray planshopList = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            JsonObject banner = all.get(i).getAsJsonObject().deepCopy();
            JsonArray itemIds = banner.remove("itemIds").getAsJsonArray();
            JsonArray items = new JsonArray();
            if (includeItem) {
                for (JsonElement id : itemIds) {
                    items.add(catalog.itemJson(req.base, catalog.product(id.getAsString())));
                }
            }
            absoluteLinks(banner, req.base);
            planshopList.add(Json.obj("planshop", banner, "itemList", items));
        }
        return Json.front(Json.obj(
                "hasNext", from + pageSize < all.size() ? "Y" : "N",
                "pageSize", String.valueOf(pageSize),
                "planshopList", planshopList));
    }

    /** The hotel plan shop unit (HotelPlanshopInnerDiData): its title and the first page of its themes. */
    private JsonObject hotelPlanshopUnit() {
        JsonObject planshop = trip.getAsJsonObject("hotelPlanshop");
        JsonObject data = themePage(1, planshop.get("pageSize").getAsInt());
        data.add("banrTitle", Json.obj("maiTitleNm1", planshop.get("title").getAsString()));
        data.addProperty("dataType", "HOTEL_PLANSHOP");
        return Json.obj("dataType", "HOTEL_PLANSHOP", "tareaCd", planshop.get("tareaCd").getAsString(), "data", data);
    }

    /** A further page of the hotel plan shop themes; page and pageSize must be positive numbers. */
    private JsonObject hotelMore(Req req) {
        if (!isTripSite(req.param("siteNo"))) {
            return Json.resultError("400", "no trip menus on site " + req.param("siteNo"));
        }
        if (!"HOTEL_PLANSHOP".equals(req.param("dataType"))) {
            return Json.resultError("400", "no pages for " + req.param("dataType"));
        }
        int page = req.intParam("page", 0);
        int pageSize = req.intParam("pageSize", 0);
        if (page < 1 || pageSize < 1) {
            return Json.resultError("400", "page and pageSize must be positive");
        }
        JsonObject data = themePage(page, pageSize);
        absoluteLinks(data, req.base);
        return Json.result(data);
    }

    /** The themes of one page, with paging values as strings and hasNext "true" while themes remain. */
    private JsonObject themePage(int page, int pageSize) {
        JsonArray themes = trip.getAsJsonObject("hotelPlanshop").getAsJsonArray("themes");
        JsonArray banrList = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(themes.size(), from + pageSize); i++) {
            banrList.add(themes.get(i).deepCopy());
        }
        return Json.obj(
                "banrList", banrList,
                "hasNext", String.valueOf(from + pageSize < themes.size()),
                "page", String.valueOf(page),
                "pageSize", String.valueOf(pageSize));
    }

    private static void absoluteLinks(JsonElement element, String base) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> absoluteLinks(e, base));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : object.keySet()) {
                JsonElement value = object.get(key);
                if ((key.equals("lnkdUrl") || key.equals("imgFileNm")) && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                    object.addProperty(key, base + value.getAsString());
                } else {
                    absoluteLinks(value, base);
                }
            }
        }
    }
}
