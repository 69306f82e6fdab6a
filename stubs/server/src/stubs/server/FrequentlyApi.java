// Local stand-in for the app's API server: the frequently-bought screen (ReqFrequentlyData, ReqFrequentlyItem,
// ReqFrequentlyRepurchaseBest); the signed-in member's items are data/frequently.json's memberItemIds.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class FrequentlyApi {
    private final Catalog catalog;
    private final JsonObject data;

    FrequentlyApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        data = Json.read(dataDir.resolve("frequently.json"), JsonObject.class);
    }

    void register(Router router) {
        // ReqFrequentlyData (front API v1): GetFrontCommonData<FrequentlyDataDiData>, the categories of the member's items.
        router.on("POST", "/frequent-purchase/data", (req, m) -> Router.Reply.json(Json.front(filters())));
        // ReqFrequentlyItem (front API v1): pageNo, pageSize, dispCtgId, onSale; GetFrontCommonData<FrequentlyItemDiData>.
        router.on("POST", "/frequent-purchase/items", (req, m) -> Router.Reply.json(items(req)));
        // ReqFrequentlyRepurchaseBest (front API v1): pageNo, pageSize, dispCtgId; GetFrontCommonData<FrequentlyBestDiData>,
        // the catalog's best sellers.
        router.on("POST", "/frequent-purchase/bottom-corner/repurchase-best", (req, m) -> Router.Reply.json(best(req)));
    }

    private List<Catalog.Product> memberItems() {
        List<Catalog.Product> list = new ArrayList<>();
        if (StubServer.isSignedIn()) {
            data.getAsJsonArray("memberItemIds").forEach(id -> list.add(catalog.product(id.getAsString())));
        }
        return list;
    }

    /** "All" and then each category the member's items fall in; no shipping or sorting filters. */
    private JsonObject filters() {
        JsonArray categories = new JsonArray();
        categories.add(Json.obj("dispCtgId", "", "dispCtgNm", "All", "selected", true));
        memberItems().stream().map(Catalog.Product::ctgId).distinct().map(catalog::category).forEach(c ->
                categories.add(Json.obj("dispCtgId", c.id(), "dispCtgNm", c.name(), "selected", false)));
        return Json.obj("categories", categories, "shippingTypes", new JsonArray(), "sortingTypes", new JsonArray());
    }

    /** The member's items of the asked category, only those still on sale when onSale is true; signed out is refused. */
    private JsonObject items(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.frontError("401", "Sign in to see your items.");
        }
        String ctgId = req.param("dispCtgId", "");
        boolean onSale = !"false".equals(req.param("onSale", "true"));
        List<Catalog.Product> list = memberItems().stream()
                .filter(p -> ctgId.isEmpty() || ctgId.equals(p.ctgId()))
                .filter(p -> !onSale || p.orderable())
                .toList();
        Catalog.Paged<Catalog.Product> page = Catalog.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        return Json.front(Json.obj("resultList", units(req, page.items()), "hasNext", page.hasNext()));
    }

    private JsonObject best(Req req) {
        String ctgId = req.param("dispCtgId", "");
        List<Catalog.Product> list = Catalog.sort(catalog.products.stream()
                .filter(p -> ctgId.isEmpty() || ctgId.equals(p.ctgId())).toList(), "best");
        Catalog.Paged<Catalog.Product> page = Catalog.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        return Json.front(Json.obj("title", data.get("repurchaseBestTitle").getAsString(),
                "items", units(req, page.items()), "hasNext", page.hasNext()));
    }

    private JsonArray units(Req req, List<Catalog.Product> list) {
        JsonArray units = new JsonArray();
        list.forEach(p -> units.add(catalog.itemJson(req.base, p)));
        return units;
    }
}
