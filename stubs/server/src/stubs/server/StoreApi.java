// Local stand-in for the app's API server: brand stores (ReqBrandStore: GET /dp/api/v2/specialbrand/plain/header/{spcshopId},
// with query subUrl for a sub page of the store) and their
// sub-category screens (ReqBrandStoreSubCategoryHeader, ReqBrandStoreSubCategoryFilter, ReqBrandStoreSubCategoryItem), and the
// brand layers' brand index (ReqOutletBrandLayer: POST /api/brand/index.ssg), the brands of data/brands.json; a quick-commerce
// store's swipe menu (ReqBaroQuickMenu) and LNB (ReqBaroQuickLnb), the delivery title of its pages and its location check
// (ReqLocationAgreement, ReqGeoValidation).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StoreApi {
    private final Catalog catalog;
    /** The location consent given on the quick store's delivery title, kept while the server runs. */
    private volatile boolean locationAgreed;

    StoreApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // GetFrontCommonData<BrandStoreDiData>: the store's name and its home menu, the brand's template page; with subUrl (a
        // sub page's web URL, /page/brandStore/{id}/{ctgId}.ssg) that page's menu is the current one, among its category menus.
        router.on("GET", "/specialbrand/plain/header/([^/]*)", (req, m) -> Router.Reply.json(header(req, m.group(1))));
        // GetFrontCommonData<BrandStoreDiData> for a sub-category (query ctgId): the store, its home as the prior menu and the category as the current one.
        router.on("GET", "/specialbrand/cate/header/([^/]*)", (req, m) -> Router.Reply.json(subHeader(req, m.group(1))));
        // GetCommonData<BrandStoreSubCategoryFilterDiData> on the search domain: a SWIPE_FILTER unit whose chips are the price
        // limits ("maxPrc") that narrow the brand's items of the category.
        router.on("POST", "/api/spcshopFilter", (req, m) -> Router.Reply.json(subFilter(req)));
        // GetCommonData<FilterDetailDiData> (ReqFilterDetailClientApi, at the SWIPE_FILTER unit's dtlUrl): the filter detail's
        // "Price" screen, a SELECT_FILTER of the same price limits, counted over the brand's items of the category.
        router.on("POST", "/api/spcshopFilterDtl", (req, m) -> Router.Reply.json(subFilterDetail(req)));
        // GetFrontCommonData<BrandStoreSubCategoryItemDiData>: a page of the brand's items of the category (ctgItemData), narrowed by
        // the chosen filters and ordered by the chosen sort, with the sort choices (sortFilterList).
        router.on("POST", "/specialbrand/cate/detail", (req, m) -> Router.Reply.json(subItems(req)));
        // GetCommonData<OutletBrandLayer> (ReqOutletBrandLayer, the brand layers' index): the best brands (the first three) and
        // every brand under the initial of its name, each with its store page.
        router.on("POST", "/api/brand/index.ssg", (req, m) -> Router.Reply.json(brandIndex(req)));
        // GetFrontCommonData<BaroQuickMenuDiData>: a quick-commerce store's tabs, one site whose menus are the store's template
        // pages of its categories (quickCtgIds, PageApi's quick/{id}/{ctgId}); another store has none.
        router.on("POST", "/quick-commerce/swipe-menu-info", (req, m) -> Router.Reply.json(quickMenu(req)));
        // GetFrontCommonData<BaroQuickLnbDiData>: the quick store's LNB, its logo and one CATEGORY menu whose sub menus open
        // its category pages.
        router.on("POST", "/quick-commerce/lnb-menu-info", (req, m) -> Router.Reply.json(quickLnb(req)));
        // GetFrontCommonData<Any> (ReqLocationAgreement, the delivery title's consent popup): the consent is kept, so the
        // quick store's delivery titles answer locInfoAgreeYn "Y" from then on.
        router.on("POST", "/quick/geo/location-agreement", (req, m) -> {
            locationAgreed = true;
            return Router.Reply.json(Json.front(new JsonObject()));
        });
        // GetFrontCommonData<GeoValidateDiData> (ReqGeoValidation: query lat and lnt, the device's location): isValid "Y"
        // inside a quick store's delivery area, otherwise "N" with the bubble text naming the stores and how far they reach.
        router.on("GET", "/quick/geo/validate", (req, m) -> Router.Reply.json(validateGeo(req)));
    }

    /** The quick store's delivery title (TDeliveryQuickTitleDiData) over its pages: the location check's tooltip and consent popup. */
    JsonObject quickTitle(String base, Catalog.Brand brand) {
        return Json.obj("unitType", "DELIVERY_QUICK_TITLE", "tareaCd", "quick_title",
                "title", brand.name() + " quick delivery", "shppTypeNm", "Quick delivery",
                "locVerifyTooltipTxtApp", "Check that we deliver to you",
                "locInfoAgreeYn", locationAgreed ? "Y" : "N",
                "locInfoAgreePopup", Json.obj("title1", "Use your location", "title2", "for quick delivery",
                        "cntt", "Your location shows whether " + brand.name() + " delivers to you.",
                        "linkText", "Location terms", "linkUrl", base + "/policy/location.ssg",
                        "btnTextDecline", "Later", "btnTextAgree", "Agree"));
    }

    private JsonObject validateGeo(Req req) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.param("lat", ""));
            lng = Double.parseDouble(req.param("lnt", ""));
        } catch (NumberFormatException e) {
            return Json.frontError("400", "lat and lnt must be numbers");
        }
        List<Catalog.Brand> stores = catalog.brands.stream().filter(b -> b.quickArea() != null).toList();
        boolean valid = stores.stream().anyMatch(b -> distanceKm(lat, lng, b.quickArea().lat(), b.quickArea().lng()) <= b.quickArea().radiusKm());
        String reach = String.join(", ", stores.stream().map(b -> b.name() + " delivers within " + b.quickArea().radiusKm() + " km of its store").toList());
        return Json.front(Json.obj("isValid", valid ? "Y" : "N", "bubbleTxt", valid ? "" : "Out of the delivery area: " + reach));
    }

    /** The great-circle distance between two points, in kilometres. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private List<Catalog.Category> quickCategories(Catalog.Brand brand) {
        return brand == null || brand.quickCtgIds() == null ? List.of()
                : brand.quickCtgIds().stream().map(catalog::category).filter(c -> c != null).toList();
    }

    private JsonObject quickMenu(Req req) {
        Catalog.Brand brand = catalog.brand(req.param("spcshopId", ""));
        JsonArray menus = new JsonArray();
        for (Catalog.Category c : quickCategories(brand)) {
            JsonArray webUrls = new JsonArray();
            webUrls.add(Catalog.pageUrl(req.base, "quick/" + brand.id() + "/" + c.id()));
            menus.add(Json.obj("menuType", "template", "menuId", "ctg" + c.id(), "menuDispNm", c.name(),
                    "maShopTypeCd", catalog.launch.getAsJsonObject("menuCodes").get("mallMenu").getAsString(),
                    "webUrls", webUrls, "trackingNm", "ctg" + c.id(),
                    "focusYn", menus.isEmpty() ? "Y" : "N"));
        }
        if (menus.isEmpty()) {
            return Json.front(new JsonObject());
        }
        String siteNo = req.siteNo(catalog.siteNo());
        return Json.front(Json.obj("menu", Json.obj("siteList", Json.arr(List.of(
                Json.obj("siteNo", siteNo, "usageSiteNo", siteNo, "siteNm", brand.name(), "menuList", menus))))));
    }

    private JsonObject quickLnb(Req req) {
        Catalog.Brand brand = catalog.brand(req.param("spcshopId", ""));
        if (quickCategories(brand).isEmpty()) {
            return Json.front(new JsonObject());
        }
        String storeUrl = req.base + "/quick-commerce/brandStore/" + brand.id();
        JsonArray subMenus = new JsonArray();
        for (Catalog.Category c : quickCategories(brand)) {
            subMenus.add(Json.obj("menuType", "CATEGORY", "menuId", "ctg" + c.id(), "dispCtgId", c.id(), "level", 2,
                    "dispMenuNm", c.name(), "linkUrl", storeUrl + "/category.ssg?ctgId=" + c.id()));
        }
        JsonObject option = Json.obj("mainUrl", storeUrl + "/main.ssg", "lnbLogoImg", Catalog.imageUrl(req.base, "logo-" + brand.id()),
                "lnbHeaderLineColor", "#EEEEEE", "lnbTitleBgColor", "#F5F5F5", "lnbTitleTextColor", "#222222");
        return Json.front(Json.obj("spcshopId", brand.id(), "spcshopNm", brand.name(), "spcshopDivCd", brand.divCd(),
                "mobileOption", option, "lnbMenu", Json.arr(List.of(Json.obj("menuType", "CATEGORY", "menuId", "category",
                        "level", 1, "dispMenuNm", "Categories", "subMenus", subMenus)))));
    }

    private JsonObject brandIndex(Req req) {
        JsonArray best = new JsonArray();
        Map<String, JsonArray> byInitial = new TreeMap<>();
        for (Catalog.Brand brand : catalog.brands) {
            JsonObject row = Json.obj("brandId", brand.id(), "brandNm", brand.name(), "lnkdUrl", Catalog.pageUrl(req.base, "brand/" + brand.id()));
            if (best.size() < 3) {
                best.add(row);
            }
            byInitial.computeIfAbsent(brand.name().substring(0, 1), k -> new JsonArray()).add(row);
        }
        JsonArray initials = new JsonArray();
        byInitial.forEach((initial, brands) -> initials.add(Json.obj("initial", initial, "brandList", brands)));
        return Json.result(Json.obj("bestBrandList", best, "initialBrandList", initials));
    }

    private JsonObject subHeader(Req req, String spcshopId) {
        Catalog.Brand brand = catalog.brand(spcshopId);
        Catalog.Category category = catalog.category(req.param("ctgId", ""));
        if (brand == null || category == null) {
            return header(req, spcshopId);
        }
        JsonObject answer = header(req, spcshopId);
        JsonObject data = answer.getAsJsonObject("data");
        JsonObject home = data.getAsJsonObject("menuCurrent");
        JsonObject current = categoryMenu(req.base, brand, category);
        data.add("menuPrior", home);
        data.add("menuCurrent", current);
        data.add("menuTree", Json.arr(List.of(home, current)));
        // The categories beside it: each category the brand has items in, as its category page.
        data.add("menuSibling", Json.arr(catalog.categories.stream()
                .filter(c -> catalog.products.stream().anyMatch(p -> p.brandId().equals(brand.id()) && p.ctgId().equals(c.id())))
                .map(c -> categoryMenu(req.base, brand, c)).toList()));
        data.addProperty("filterSiteNo", req.siteNo(catalog.siteNo()));
        return answer;
    }

    private static JsonObject categoryMenu(String base, Catalog.Brand brand, Catalog.Category category) {
        return Json.obj(
                "mainMetaMenu", false,
                "level", 2,
                "menuId", category.id(),
                "dpageId", category.id(),
                "dispMenuNm", category.name(),
                "linkUrl", base + "/brandStore/" + brand.id() + "/category.ssg?ctgId=" + category.id());
    }

    /** The brand's items of the category (spcshopId, ctgId in the request). */
    private List<Catalog.Product> subCategoryItems(Req req) {
        String spcshopId = req.param("spcshopId", "");
        String ctgId = req.param("ctgId", "");
        return catalog.products.stream()
                .filter(p -> p.brandId().equals(spcshopId) && p.ctgId().equals(ctgId))
                .toList();
    }

    private JsonObject subFilter(Req req) {
        JsonArray chips = priceLimits(subCategoryItems(req));
        JsonArray units = new JsonArray();
        if (!chips.isEmpty()) {
            // The "Price" entry of filterList opens the filter detail at dtlUrl, on that screen.
            JsonArray filterList = Json.arr(List.of(Json.obj("filterType", "price", "title", "Price", "unitInx", 0)));
            String dtlUrl = Catalog.apiUrl("/api/spcshopFilterDtl",
                    Catalog.queryOf("spcshopId", req.param("spcshopId", ""), "ctgId", req.param("ctgId", "")));
            units.add(Json.obj("unitType", "SWIPE_FILTER", "unitInx", 0, "shppTypeFilter", chips, "filterList", filterList,
                    "dtlUrl", dtlUrl, "isSticky", false));
        }
        return Json.result(Json.obj("dataList", units, "hasNext", false));
    }

    /** The price limits ("maxPrc") that leave some but not all of the items, each with the count it leaves. */
    static JsonArray priceLimits(List<Catalog.Product> items) {
        JsonArray chips = new JsonArray();
        for (long limit : new long[] {10_000, 30_000, 50_000, 100_000}) {
            long count = items.stream().filter(p -> p.salePrc() <= limit).count();
            if (count > 0 && count < items.size()) {
                chips.add(Json.obj("key", "maxPrc", "value", String.valueOf(limit), "name", "Under " + Catalog.price(limit),
                        "filterType", "price", "displayType", "check", "useYn", "Y", "itemCount", String.valueOf(count)));
            }
        }
        return chips;
    }

    private JsonObject subFilterDetail(Req req) {
        JsonArray limits = priceLimits(subCategoryItems(req));
        JsonArray screens = new JsonArray();
        if (!limits.isEmpty()) {
            JsonArray unit = Json.arr(List.of(Json.obj("unitType", "SELECT_FILTER", "dataList", limits)));
            screens.add(Json.obj("screenType", "price", "title", "Price", "filterType", "price", "unitInx", 0,
                    "unitList", Json.arr(List.of(unit))));
        }
        return Json.result(Json.obj("dataList", screens));
    }

    private JsonObject subItems(Req req) {
        String sort = req.param("sort", "best");
        List<Catalog.Product> items = Catalog.sort(catalog.filter(subCategoryItems(req), req), sort);
        int page = req.intParam("page", 1);
        Catalog.Paged<Catalog.Product> paged = Catalog.page(items, page, req.intParam("pageSize", catalog.pageSize("category")));
        JsonArray list = new JsonArray();
        paged.items().forEach(p -> list.add(catalog.itemJson(req.base, p)));
        return Json.front(Json.obj("ctgItemData", Json.obj(
                "ctgItemList", list,
                "page", page,
                "itemCount", items.size(),
                "hasNext", paged.hasNext()),
                "sortFilterList", sortFilters(sort)));
    }

    /** The sort choices of the item list (key "sort"), the one the request sorted by selected. */
    private static JsonArray sortFilters(String sort) {
        JsonArray list = new JsonArray();
        String[][] choices = {{"best", "Best"}, {"prcasc", "Lowest price"}, {"prcdsc", "Highest price"}};
        for (int i = 0; i < choices.length; i++) {
            list.add(Json.obj("key", "sort", "value", choices[i][0], "name", choices[i][1], "filterType", "sort",
                    "displayType", "radio", "useYn", "Y", "unitInx", i, "defaultSelect", choices[i][0].equals(sort)));
        }
        return list;
    }

    private JsonObject header(Req req, String spcshopId) {
        Catalog.Brand brand = catalog.brand(spcshopId);
        if (brand == null) {
            // A store that can't be shown: a success with detail code 10, whose message the app puts in an alert.
            JsonObject closed = Json.front(null);
            closed.addProperty("resultDtlCode", "10");
            closed.addProperty("resultDtlMsg", "No such store: " + spcshopId + ".");
            return closed;
        }
        JsonObject home = Json.obj(
                "mainMetaMenu", true,
                "level", 1,
                "menuId", "home",
                "dpageId", "home",
                "dispMenuNm", "Home",
                "linkUrl", Catalog.pageUrl(req.base, "brand/" + brand.id()));
        JsonObject data = Json.obj(
                "spcshopId", brand.id(),
                "spcshopNm", brand.name(),
                // The store division: BARO_QUICK for a quick-commerce store, whose menu bar opens its LNB.
                "spcshopDivCd", brand.divCd(),
                "gnbTitle", brand.engName(),
                "siteNo", req.siteNo(catalog.siteNo()),
                // The store's like target (a brand like, LikeApi), which shows the menu bar's like button.
                "clipInfo", Json.obj("attnDivCd", "30", "siteNo", req.siteNo(catalog.siteNo()), "attnTgtIdnfNo1", brand.id()),
                "menuCurrent", home,
                "menuTree", Json.arr(List.of(home)));
        String subUrl = req.param("subUrl", "");
        List<JsonObject> subMenus = subMenus(req.base, brand);
        // The store's whole menu tree: its home and the sub pages.
        subMenus.forEach(data.getAsJsonArray("menuTree")::add);
        JsonObject current = subMenus.stream()
                .filter(menu -> !subUrl.isEmpty() && pathOf(menu.get("linkUrl").getAsString()).equals(pathOf(subUrl)))
                .findFirst().orElse(null);
        if (current != null) {
            data.add("menuPrior", home);
            data.add("menuCurrent", current);
            data.add("menuSibling", Json.arr(subMenus));
        }
        return Json.front(data);
    }

    /** The store's sub pages, level 2 below its home: one for each category the brand has items in. */
    private List<JsonObject> subMenus(String base, Catalog.Brand brand) {
        return catalog.categories.stream()
                .filter(c -> catalog.products.stream().anyMatch(p -> p.brandId().equals(brand.id()) && p.ctgId().equals(c.id())))
                .map(c -> Json.obj(
                        "mainMetaMenu", false,
                        "level", 2,
                        "menuId", "ctg" + c.id(),
                        "dpageId", c.id(),
                        "dispMenuNm", c.name(),
                        "linkUrl", Catalog.pageUrl(base, "brandStore/" + brand.id() + "/" + c.id())))
                .toList();
    }

    private static String pathOf(String url) {
        try {
            return URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
