// Local stand-in for the app's API server: category product lists (ReqCategoryResult) and the category path (ReqCategoryLeafData).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CategoryApi {
    private static final String MODULE_PATH = "/dp/api/v2/category/category-all";
    private static final String FILTER_DETAIL_PATH = "/dp/api/v2/category/filter-detail";

    private final Catalog catalog;

    CategoryApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // ReqCategoryResult (apps domain, dynamicPath "api/category/categoryAll" or a moreUrl): GetCommonData<CategoryModule>.
        router.on("POST", "/api/category/categoryAll", (req, m) -> Router.Reply.json(products(req)));
        // ReqCategoryLeafData: GetCommonData<CategoryNavData>, the categories beside the asked one.
        router.on("POST", "/api/category/path/datas", (req, m) -> Router.Reply.json(path(req)));
        // ReqCategoryModule (front domain, apiUrl "/dp/api/v2/category/category-all" or a moreUrl / filteringUrl path):
        // GetFrontCommonData<CategoryModuleDiData>, the category's items as ITEM_UNIT units (after the item swipe its data may give).
        router.on("POST", "/category/category-all", (req, m) -> Router.Reply.json(moduleList(req)));
        // ReqFilterDetailFrontApi (front domain, the path of the SWIPE_FILTER unit's dtlUrl, with dispCtgId):
        // GetFrontCommonData<FilterDetailFrontDiData>, the category's filter units (a PRICE_FILTER of price limits).
        router.on("POST", "/category/filter-detail", (req, m) -> Router.Reply.json(filterDetail(req)));
    }

    private JsonObject moduleList(Req req) {
        String ctgId = req.param("dispCtgId", "");
        if (catalog.category(ctgId) == null) {
            return Json.frontError("404", "no category " + ctgId);
        }
        String sort = req.param("sort", "best");
        List<Catalog.Product> all = catalog.products.stream().filter(p -> p.ctgId().equals(ctgId)).toList();
        List<Catalog.Product> list = Catalog.sort(catalog.filter(all, req), sort);
        int page = req.intParam("page", 1);
        int count = catalog.pageSize("category");
        Catalog.Paged<Catalog.Product> paged = Catalog.page(list, page, count);

        Map<String, String> query = Catalog.queryOf("sort", req.param("sort", ""));
        Map<String, String> next = new LinkedHashMap<>(query);
        next.put("page", String.valueOf(page + 1));
        // The first page opens with the category header (CtgHeaderDiData): its title, the category and those beside it, its share info;
        // a theme category's header is the theme header, with the search button of its search module.
        JsonArray units = new JsonArray();
        Catalog.Category category = catalog.category(ctgId);
        if (page <= 1 && category.theme() != null) {
            JsonArray buttons = new JsonArray();
            buttons.add("SEARCH");
            units.add(Json.obj(
                    "unitType", "CTG_HEADER_THEME",
                    "title", category.name(),
                    "btnList", buttons,
                    "modulePropId", category.theme(),
                    "mainUrl", Catalog.pageUrl(req.base, "ctg/" + category.id())));
        } else if (page <= 1) {
            units.add(Json.obj(
                    "unitType", "CTG_HEADER",
                    "title", category.name(),
                    "currDispCtg", Json.obj("dispCtgId", category.id(), "dispCtgNm", category.name(), "dispCtgLvl", 1, "selected", true),
                    "siblingCtgList", catalog.siblingCategories(req.base, category.id()),
                    "shareInfo", Json.obj("snsUrl", req.base + "/disp/category.ssg?ctgId=" + category.id(), "snsTitle", category.name(),
                            "snsSummary", category.name(), "snsImg", "")));
        }
        if (page <= 1 && category.swipe() != null) {
            JsonArray items = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject item = catalog.itemJson(req.base, list.get(i));
                item.addProperty("unitInx", i);
                items.add(item);
            }
            JsonObject swipe = category.swipe().deepCopy();
            swipe.addProperty("unitType", "IMG_ITEM_SWIPE");
            swipe.add("dataList", items);
            units.add(swipe);
        }
        // Then the filter bar (CMSwipeFilterDiData) of a category with filters: its "Price" entry opens the filter detail at dtlUrl.
        if (page <= 1 && category.filters() != null && category.filters().contains("price") && !StoreApi.priceLimits(all).isEmpty()) {
            units.add(Json.obj("unitType", "SWIPE_FILTER", "isSticky", false,
                    "filterList", Json.arr(List.of(Json.obj("filterType", "price", "title", "Price", "unitInx", 0))),
                    "dtlUrl", Catalog.apiUrl(FILTER_DETAIL_PATH, Catalog.queryOf("dispCtgId", ctgId))));
        }
        units.addAll(catalog.moduleItemUnits(req.base, paged.items(), (Math.max(page, 1) - 1) * count));
        return Json.front(Json.obj(
                "dataList", units,
                "hasNext", paged.hasNext(),
                "moreUrl", paged.hasNext() ? Catalog.apiUrl(MODULE_PATH, next) : null,
                "filteringUrl", Catalog.apiUrl(MODULE_PATH, query),
                "itemCount", list.size()));
    }

    private JsonObject filterDetail(Req req) {
        String ctgId = req.param("dispCtgId", "");
        List<Catalog.Product> all = catalog.products.stream().filter(p -> p.ctgId().equals(ctgId)).toList();
        JsonArray limits = StoreApi.priceLimits(all);
        JsonArray units = new JsonArray();
        if (!limits.isEmpty()) {
            // The category itself (the catalogue's categories have no children), its items' brands, then the price limits,
            // shipping (the items that ship free, at 30,000 won and over) and benefits (the items on sale).
            Catalog.Category category = catalog.category(ctgId);
            units.add(unit("CATEGORY_FILTER", "ctg", "Category", Json.obj("key", "ctgId", "value", ctgId, "dispCtgId", ctgId,
                    "name", category.name(), "dispCtgLvl", "1", "hasChild", "N", "useYn", "Y", "itemCount", String.valueOf(all.size()))));
            JsonArray brands = new JsonArray();
            for (Catalog.Brand b : catalog.brands) {
                long count = all.stream().filter(p -> p.brandId().equals(b.id())).count();
                if (count > 0) {
                    brands.add(Json.obj("key", "brand", "value", b.id(), "name", b.name(), "filterType", "brand", "displayType", "check",
                            "attribute", "array", "useYn", "Y", "itemCount", String.valueOf(count)));
                }
            }
            units.add(Json.obj("unitType", "BRAND_FILTER", "filterType", "brand", "title", "Brand", "dataList", brands));
            units.add(Json.obj("unitType", "PRICE_FILTER", "filterType", "price", "title", "Price", "dataList", limits));
            // Style: the colours of the items' options (the part of an option's name before " / ", or a name with no digit);
            // the other units: the items' keywords, the items in stock, and the sizes of their options.
            java.util.Set<String> colours = new java.util.LinkedHashSet<>();
            java.util.Set<String> sizes = new java.util.LinkedHashSet<>();
            java.util.Set<String> keywords = new java.util.LinkedHashSet<>();
            for (Catalog.Product p : all) {
                keywords.addAll(p.keywords());
                for (Catalog.Option o : p.options()) {
                    String[] parts = o.name().split(" / ");
                    if (parts.length > 1 || !o.name().matches(".*\\d.*")) {
                        colours.add(parts[0]);
                    }
                    if (parts.length > 1 || o.name().matches("\\d+")) {
                        sizes.add(parts[parts.length - 1]);
                    }
                }
            }
            units.add(Json.obj("unitType", "STYLE_FILTER", "filterType", "style", "title", "Style", "dataList",
                    Json.arr(List.of(Json.obj("name", "Colour", "isColorSection", false, "childList", chips("color", "style", colours))))));
            units.add(unit("SHPP_FILTER", "shpp", "Shipping", Json.obj("key", "shpp", "value", "free", "name", "Free delivery",
                    "useYn", "Y", "itemCount", String.valueOf(all.stream().filter(p -> p.salePrc() >= 30_000).count()))));
            units.add(unit("BENEFIT_FILTER", "benefit", "Benefits", Json.obj("key", "benefit", "value", "sale", "name", "On sale",
                    "useYn", "Y", "itemCount", String.valueOf(all.stream().filter(p -> p.salePrc() < p.sellPrc()).count()))));
            units.add(Json.obj("unitType", "COMMON_FILTER", "filterType", "common", "title", "More", "dataList",
                    Json.arr(List.of(Json.obj("name", "Keywords", "childList", chips("keyword", "common", keywords))))));
            units.add(unit("ITEM_FILTER", "item", "Items", Json.obj("key", "soldOut", "value", "N", "name", "In stock only",
                    "useYn", "Y", "itemCount", String.valueOf(all.stream().filter(p -> !p.soldOut()).count()))));
            units.add(Json.obj("unitType", "SIZE_FILTER", "filterType", "size", "title", "Size", "dataList", chips("size", "size", sizes),
                    "settingUrl", req.base + "/myssg/mySize.ssg"));
        }
        return Json.front(Json.obj("dataList", units));
    }

    /** Choices of one key, one for each value. */
    private static JsonArray chips(String key, String filterType, java.util.Collection<String> values) {
        JsonArray chips = new JsonArray();
        values.forEach(v -> chips.add(Json.obj("key", key, "value", v, "name", v, "filterType", filterType, "attribute", "array", "useYn", "Y")));
        return chips;
    }

    /** A filter unit of the front filter detail with one choice. */
    private static JsonObject unit(String unitType, String filterType, String title, JsonObject choice) {
        choice.addProperty("filterType", filterType);
        choice.addProperty("displayType", "check");
        return Json.obj("unitType", unitType, "filterType", filterType, "title", title, "dataList", Json.arr(List.of(choice)));
    }

    private JsonObject products(Req req) {
        String ctgId = req.param("dispCtgId", req.param("ctgId", ""));
        Catalog.Category category = catalog.category(ctgId);
        if (category == null) {
            return Json.resultError("404", "no category " + ctgId);
        }
        String sort = req.param("sort", "best");
        List<Catalog.Product> list = Catalog.sort(
                catalog.products.stream().filter(p -> p.ctgId().equals(ctgId)).toList(), sort);
        int page = req.intParam("page", 1);
        int count = req.intParam("count", catalog.pageSize("category"));
        Catalog.Paged<Catalog.Product> paged = Catalog.page(list, page, count);

        Map<String, String> query = Catalog.queryOf("dispCtgId", ctgId, "sort", req.param("sort", ""), "count", String.valueOf(count));
        Map<String, String> next = new LinkedHashMap<>(query);
        next.put("page", String.valueOf(page + 1));
        JsonObject header = Json.obj(
                "title", category.name(),
                "currDispCtg", Json.obj("dispCtgId", category.id(), "dispCtgNm", category.name(),
                        "dispCtgLvl", "1", "dispCtgLastLvlYn", "Y",
                        "dispCtgLclsId", category.id(), "dispCtgLclsNm", category.name()),
                "siblingCtgList", catalog.siblingCategories(req.base, category.id()),
                "mainUrl", Catalog.pageUrl(req.base, "ctg/" + category.id()));
        return Json.result(Json.obj(
                "dataList", catalog.moduleItemUnits(req.base, paged.items(), (Math.max(page, 1) - 1) * count),
                "hasNext", paged.hasNext(),
                "moreUrl", paged.hasNext() ? Catalog.apiUrl("api/category/categoryAll", next) : null,
                "filteringUrl", Catalog.apiUrl("api/category/categoryAll", query),
                "ctgHeader", header));
    }

    private JsonObject path(Req req) {
        String ctgId = req.param("dispCtgId", req.param("ctgId", ""));
        if (catalog.category(ctgId) == null) {
            return Json.resultError("404", "no category " + ctgId);
        }
        return Json.result(Json.obj("siblingsList", catalog.siblingCategories(req.base, ctgId)));
    }
}
