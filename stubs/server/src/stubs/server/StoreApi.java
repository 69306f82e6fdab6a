// Local stand-in for the app's API server: brand stores (ReqBrandStore: GET /dp/api/v2/specialbrand/plain/header/{spcshopId}), the brands of data/brands.json.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.List;

final class StoreApi {
    private final Catalog catalog;

    StoreApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // GetFrontCommonData<BrandStoreDiData>: the store's name and its one menu, the brand's template page.
        router.on("GET", "/specialbrand/plain/header/([^/]*)", (req, m) -> Router.Reply.json(header(req, m.group(1))));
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
        return Json.front(Json.obj(
                "spcshopId", brand.id(),
                "spcshopNm", brand.name(),
                "gnbTitle", brand.engName(),
                "siteNo", req.siteNo(catalog.siteNo()),
                "menuCurrent", home,
                "menuTree", Json.arr(List.of(home))));
    }
}
