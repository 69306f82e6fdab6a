// Local stand-in for the app's API server: special stores (ReqSpecialStoreMain: POST /api/specialstore/datas/common/main.ssg)
// and their category pages (ReqSpecialStoreSub: POST /api/specialstore/datas/common/esSub.ssg), the stores of
// data/specialstores.json, each over some categories of data/categories.json (plus the store's own picks for a category,
// ctgPicks: item ids its page lists with the category's items), with its product corners.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class SpecialStoreApi {
    record Store(String id, String name, List<String> categories, List<Corner> corners, Map<String, List<String>> ctgPicks) { }

    /** A product corner (cornrCmptTypeCd 10) of the store's main page: its title and items. */
    record Corner(String cornrId, String typeDtlCd, String title, List<String> items) { }

    /** The page size of the main page's category best (its first category's items, then each next one through esSub). */
    private static final int BEST_PAGE_SIZE = 4;

    private final Catalog catalog;
    private final List<Store> stores;

    SpecialStoreApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        this.stores = Json.read(dataDir.resolve("specialstores.json"), new TypeToken<List<Store>>() { }.getType());
    }

    void register(Router router) {
        // GetCommonData<SpecialStoreMain>: the store's name, its options (both category menus on, no header image) and its
        // category tree, each category linking nowhere so the app opens its own sub screen; its product corners and the
        // category best (the first category's best items, the categories to page through).
        router.on("POST", "/api/specialstore/datas/common/main\\.ssg", (req, m) -> Router.Reply.json(mainPage(req)));
        // GetCommonData<SpecialStoreSub>: the store with one of its categories (dispCtgId) as the current one and a page
        // (page, pageSize, sort) of that category's items as ctgItemData.
        router.on("POST", "/api/specialstore/datas/common/esSub\\.ssg", (req, m) -> Router.Reply.json(sub(req)));
    }

    private Store store(String id) {
        return stores.stream().filter(s -> s.id().equals(id)).findFirst().orElse(null);
    }

    /** The items of a store's category: the catalog category's and the store's own picks for it. */
    private List<Catalog.Product> items(Store store, String ctgId) {
        List<String> picks = store.ctgPicks() == null ? List.of() : store.ctgPicks().getOrDefault(ctgId, List.of());
        return Stream.concat(catalog.products.stream().filter(p -> p.ctgId().equals(ctgId)), picks.stream().map(catalog::product)).toList();
    }

    private JsonObject sub(Req req) {
        String id = req.param("spcshopId", "");
        Store store = store(id);
        String ctgId = req.param("dispCtgId", "");
        if (store == null || !store.categories().contains(ctgId)) {
            return Json.resultError("404", "No such special store category: " + id + "/" + ctgId + ".");
        }
        JsonObject data = main(req).getAsJsonObject("data");
        Catalog.Category category = catalog.category(ctgId);
        String sort = req.param("sort", "");
        List<Catalog.Product> list = Catalog.sort(items(store, ctgId), sort);
        Catalog.Paged<Catalog.Product> paged = Catalog.page(list, req.intParam("page", 1), req.intParam("pageSize", 40));
        JsonArray items = new JsonArray();
        paged.items().forEach(p -> items.add(catalog.itemJson(req.base, p)));
        JsonArray siblings = new JsonArray();
        for (String other : store.categories()) {
            Catalog.Category c = catalog.category(other);
            siblings.add(Json.obj("dispCtgId", c.id(), "dispCtgNm", c.name(), "selected", c.id().equals(ctgId), "isParent", false));
        }
        data.getAsJsonObject("option").add("defaultItemSortType", Json.obj("value1", "best"));
        data.add("currentCtg", Json.obj("dispCtgId", category.id(), "dispCtgNm", category.name(), "dispCtgLvl", "1",
                "dispCtgLastLvlYn", "Y", "dispCtgLclsId", category.id(), "dispCtgLclsNm", category.name()));
        data.add("siblingCtgList", siblings);
        data.add("subCtgList", new JsonArray());
        data.add("sortList", Json.arr(List.of(Json.obj("sortCd", "best", "sortNm", "Best"), Json.obj("sortCd", "prcasc", "sortNm", "Lowest price"))));
        data.addProperty("noItemYn", list.isEmpty() ? "Y" : "N");
        data.add("ctgItemData", Json.obj("ctgItemList", items, "hasNext", String.valueOf(paged.hasNext()),
                "itemCount", String.valueOf(list.size()), "sort", sort));
        // The filter totals (Total) of the category's items: its brands with their item counts and the sort choices; the
        // filter panel asks with target=mobile_dtl and gets them, with the category, as its detail (ItemDtl).
        JsonArray brands = new JsonArray();
        for (Catalog.Brand b : catalog.brands) {
            long count = list.stream().filter(p -> p.brandId().equals(b.id())).count();
            if (count > 0) {
                brands.add(Json.obj("key", "brand", "value", b.id(), "name", b.name(), "useYn", "Y", "itemCount", String.valueOf(count)));
            }
        }
        JsonArray sorts = Json.arr(List.of(Json.obj("key", "sort", "value", "best", "name", "Best", "useYn", "Y"),
                Json.obj("key", "sort", "value", "prcasc", "name", "Lowest price", "useYn", "Y")));
        data.add("total", Json.obj("brandFilterDispYn", "Y", "brandFilterList", brands, "sortFilterList", sorts));
        if ("mobile_dtl".equals(req.param("target", ""))) {
            data.add("itemDtl", Json.obj("brandFilterList", brands.deepCopy(), "sortFilterList", sorts.deepCopy(),
                    "categoryFilterList", Json.arr(List.of(Json.obj("dispCtgId", category.id(), "dispCtgNm", category.name(),
                            "dispCtgLvl", "1", "hasChild", "N", "itemCount", String.valueOf(list.size()))))));
        }
        return Json.result(data);
    }

    private JsonObject mainPage(Req req) {
        JsonObject answer = main(req);
        Store store = store(req.param("spcshopId", ""));
        if (store == null) {
            return answer;
        }
        JsonObject data = answer.getAsJsonObject("data");
        JsonArray corners = new JsonArray();
        for (Corner corner : store.corners()) {
            JsonArray items = new JsonArray();
            corner.items().forEach(itemId -> items.add(catalog.itemJson(req.base, catalog.product(itemId))));
            corners.add(Json.obj("cornrId", corner.cornrId(), "cornrCmptTypeCd", "10", "cornrCmptTypeDtlCd", corner.typeDtlCd(),
                    "cornrTitleExpsrTypeCd", "10", "cornrTitleExpsrTextNm", corner.title(),
                    "cornrSet", Json.arr(List.of(Json.obj("cornrSetId", corner.cornrId(), "cornrSetNm", corner.title(), "cornrDataList", items)))));
        }
        data.add("cornrList", corners);
        Catalog.Category first = catalog.category(store.categories().get(0));
        List<Catalog.Product> best = Catalog.sort(items(store, first.id()), "best");
        Catalog.Paged<Catalog.Product> paged = Catalog.page(best, 1, BEST_PAGE_SIZE);
        JsonArray items = new JsonArray();
        paged.items().forEach(p -> items.add(catalog.itemJson(req.base, p)));
        data.add("bestItemData", Json.obj(
                "firstItemData", Json.obj("dispCtgId", first.id(), "dispCtgNm", first.name(), "hasNext", paged.hasNext(),
                        "pageSize", BEST_PAGE_SIZE, "sort", "best", "ctgItemList", items),
                "dispCtgList", data.getAsJsonObject("ctgTree").getAsJsonArray("subDispCtgList").deepCopy()));
        return answer;
    }

    private JsonObject main(Req req) {
        String id = req.param("spcshopId", "");
        Store store = store(id);
        if (store == null) {
            return Json.resultError("404", "No such special store: " + id + ".");
        }
        JsonArray categories = new JsonArray();
        for (String ctgId : store.categories()) {
            Catalog.Category c = catalog.category(ctgId);
            categories.add(Json.obj("dispCtgId", c.id(), "dispCtgNm", c.name(), "dispCtgLinkUrl", "", "subDispCtgList", new JsonArray()));
        }
        String siteNo = req.siteNo(catalog.siteNo());
        String link = req.base + "/specialStore/" + id + "/main.ssg";
        return Json.result(Json.obj(
                "spcshopNm", store.name(),
                "siteNo", siteNo,
                "gnbTitle", store.name(),
                "option", Json.obj(
                        "navi", Json.obj("value1", "Y", "value2", "Y"),
                        "topHeader", Json.obj("value1", "TEXT")),
                "ctgTree", Json.obj("dispCtgId", id, "dispCtgNm", store.name(), "subDispCtgList", categories),
                "clipInfo", Json.obj("attnDivCd", "30", "siteNo", siteNo, "attnTgtIdnfNo1", id),
                "shareInfo", Json.obj("snsUrl", link, "snsTitle", store.name(), "snsSummary", store.name(), "snsImg", ""),
                "cornrList", new JsonArray()));
    }
}
