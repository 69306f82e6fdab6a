// Local stand-in for the app's API server: search results, brand filter, keyword log, search home words, autocomplete and the lens's picture upload.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchApi {
    private final Catalog catalog;
    /** Keywords the app reported through /search/insert-keyword, with how often. */
    private final Map<String, Integer> searchedKeywords = new LinkedHashMap<>();

    SearchApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // ReqSearchResult (apiUrl "api/searchAll/v2", moreUrl, filteringUrl) and ReqSearchNewResult ("api/searchAll",
        // "api/searchStore"): GetCommonData whose data has dataList, hasNext, moreUrl, filteringUrl, brandUrl.
        router.on("POST", "/api/(searchAll(?:/v2)?|searchStore)", (req, m) -> Router.Reply.json(search(req, "api/" + m.group(1))));
        // ReqSearchNewBrand: the brands of the current result, as filter entries (ModuleFilterData).
        router.on("POST", "/api/brandDtl", (req, m) -> Router.Reply.json(brands(req)));
        // ReqFilterDetailClientApi at the SWIPE_FILTER unit's dtlUrl: GetCommonData<FilterDetailDiData>, the filter detail's
        // "Price" screen, a SELECT_FILTER of the price limits ("maxPrc") that narrow the query's result.
        router.on("POST", "/api/searchFilterDtl", (req, m) -> Router.Reply.json(filterDetail(req)));
        // ReqFilterDetailItemCount: how many items the result holds with the filters chosen in the filter detail.
        router.on("POST", "/api/itemCount", (req, m) -> Router.Reply.json(itemCount(req)));
        // ReqSearchKeyword: reports a searched keyword.
        router.on("POST", "/search/insert-keyword", (req, m) -> Router.Reply.json(insertKeyword(req)));
        // ReqSearchKeyInModule: the search home's recommended words.
        router.on("POST", "/api/searchKeyin", (req, m) -> Router.Reply.json(keyIn()));
        // ReqAutoTopKeyword, ReqAutoShortcut, ReqAutoSpcShop, ReqAutoModulePath on the autocomplete domain: AutoSearchEngineResult.
        router.on("GET", "/auto/([^/]+)", (req, m) -> Router.Reply.json(autocomplete(req, m.group(1))));
        // ReqSsgLensImageUpload: a multipart POST of the picture (part "upload_file"); SsgLensImageUploadDiData.
        router.on("POST", "/lens/api/upload/", (req, m) -> Router.Reply.json(lensUpload(req)));
    }

    /**
     * The lens's image recognition can't run here: it stands in as a plain rule, every picture is recognised as the
     * catalogue's first item, on the lens result's default channel (hpaChnlId "10"). An upload without its file part fails.
     */
    private JsonObject lensUpload(Req req) {
        if (req.param("upload_file") == null) {
            return Json.obj("resCode", "FAIL", "resCount", 0, "resMessage", "no upload_file");
        }
        Catalog.Product first = catalog.products.get(0);
        return Json.obj("resCode", "SUCCESS", "resCount", 1, "resMessage", "",
                "resData", Json.obj("itemId", first.itemId(), "hpaChnlId", "10"));
    }

    private JsonObject search(Req req, String apiPath) {
        String query = req.param("query", "");
        boolean storeSearch = apiPath.equals("api/searchStore");
        if (query.isEmpty() && !storeSearch) {
            return Json.result(Json.obj("metaYn", "N", "dataList", new JsonArray(), "hasNext", false));
        }
        List<Catalog.Product> found = catalog.products.stream()
                .filter(p -> query.isEmpty() || catalog.matching(query).test(p))
                .filter(p -> !storeSearch || p.siteNo().equals(req.siteNo(catalog.siteNo())))
                .toList();
        String sort = req.param("sort", "best");
        List<Catalog.Product> list = Catalog.sort(catalog.filter(found, req), sort);
        int page = req.intParam("page", 1);
        int count = req.intParam("count", catalog.pageSize("search"));
        Catalog.Paged<Catalog.Product> paged = Catalog.page(list, page, count);

        Map<String, String> filters = Catalog.queryOf(
                "query", query,
                "sort", req.param("sort", ""),
                "brand", req.param("brand", req.param("brandId", "")),
                "ctgId", req.param("ctgId", req.param("dispCtgId", "")),
                "minPrc", req.param("minPrc", ""),
                "maxPrc", req.param("maxPrc", ""),
                "count", String.valueOf(count));
        Map<String, String> next = new LinkedHashMap<>(filters);
        next.put("page", String.valueOf(page + 1));
        JsonArray units = new JsonArray();
        if (page <= 1 && !found.isEmpty()) {
            units.add(brandFilterUnit(found));
            units.add(swipeFilterUnit(query));
            units.add(sortFilterUnit(sort));
        }
        units.addAll(catalog.moduleItemUnits(req.base, paged.items(), (Math.max(page, 1) - 1) * count));
        return Json.result(Json.obj(
                "metaYn", "N",
                "dataList", units,
                "hasNext", paged.hasNext(),
                "moreUrl", paged.hasNext() ? Catalog.apiUrl(apiPath, next) : null,
                // The app sends the selected filters itself; the filtering URL keeps only what is not a filter.
                "filteringUrl", Catalog.apiUrl(apiPath, Catalog.queryOf("query", query)),
                "brandUrl", Catalog.apiUrl("/api/brandDtl", Catalog.queryOf("query", query))));
    }

    /**
     * The property filter over the result (SearchPropertyFilterDiData): one "Brand" group with the brands of the
     * unfiltered result, each a FilterUnitItemDiData the app sends back as brand=ID (several joined with "|").
     */
    private JsonObject brandFilterUnit(List<Catalog.Product> found) {
        JsonArray children = new JsonArray();
        for (Catalog.Brand b : catalog.brands) {
            if (found.stream().anyMatch(p -> p.brandId().equals(b.id()))) {
                children.add(Json.obj("key", "brand", "value", b.id(), "name", b.name(), "filterType", "brand",
                        "attribute", "array", "useYn", "Y", "unitInx", children.size()));
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("name", "Brand", "filterType", "brand", "childList", children, "unitInx", 0));
        return Json.obj("unitType", catalog.unitType("searchPropertyFilter"), "unitInx", 0, "searchPropertyList", groups);
    }

    /**
     * The sort filter (SortViewFilterDiData): the orders Catalog.sort knows, each a FilterUnitItemDiData the app sends back
     * as sort=VALUE; the order of the request is the one selected.
     */
    private static JsonObject sortFilterUnit(String sort) {
        String[][] orders = {{"best", "Best selling"}, {"prcasc", "Lowest price"}, {"prcdsc", "Highest price"},
                {"review", "Most reviewed"}, {"new", "Newest"}};
        JsonArray list = new JsonArray();
        for (String[] order : orders) {
            list.add(Json.obj("key", "sort", "value", order[0], "name", order[1], "filterType", "sort", "useYn", "Y",
                    "defaultSelect", order[0].equals(sort), "unitInx", list.size()));
        }
        return Json.obj("unitType", "SORT_VIEW_FILTER", "unitInx", 2, "sortFilterList", list);
    }

    /** The filter bar's "Price" entry, which opens the filter detail at dtlUrl on that screen. */
    private static JsonObject swipeFilterUnit(String query) {
        JsonArray filterList = Json.arr(List.of(Json.obj("filterType", "price", "title", "Price", "unitInx", 0)));
        return Json.obj("unitType", "SWIPE_FILTER", "unitInx", 1, "filterList", filterList,
                "dtlUrl", Catalog.apiUrl("/api/searchFilterDtl", Catalog.queryOf("query", query)), "isSticky", false);
    }

    private JsonObject filterDetail(Req req) {
        String query = req.param("query", "");
        List<Catalog.Product> found = catalog.products.stream()
                .filter(p -> !query.isEmpty() && catalog.matching(query).test(p))
                .toList();
        JsonArray limits = StoreApi.priceLimits(found);
        JsonArray screens = new JsonArray();
        if (!limits.isEmpty()) {
            JsonArray unit = Json.arr(List.of(Json.obj("unitType", "SELECT_FILTER", "dataList", limits)));
            screens.add(Json.obj("screenType", "price", "title", "Price", "filterType", "price", "unitInx", 0,
                    "unitList", Json.arr(List.of(unit))));
        }
        return Json.result(Json.obj("dataList", screens));
    }

    private JsonObject itemCount(Req req) {
        String query = req.param("query", "");
        List<Catalog.Product> found = catalog.products.stream()
                .filter(p -> !query.isEmpty() && catalog.matching(query).test(p))
                .toList();
        return Json.result(Json.obj("totalCount", catalog.filter(found, req).size()));
    }

    private JsonObject brands(Req req) {
        String query = req.param("query", "");
        JsonArray entries = new JsonArray();
        for (Catalog.Brand b : catalog.brands) {
            long count = catalog.products.stream()
                    .filter(p -> p.brandId().equals(b.id()))
                    .filter(p -> query.isEmpty() || catalog.matching(query).test(p))
                    .count();
            if (count > 0) {
                entries.add(Json.obj("key", "brand", "value", b.id(), "name", b.name(), "useYn", "Y",
                        "displayType", "check", "itemCount", String.valueOf(count)));
            }
        }
        return Json.result(Json.obj("dataList", entries, "hasNext", false));
    }

    private JsonObject insertKeyword(Req req) {
        String query = req.param("query", "");
        if (query.isEmpty()) {
            return Json.resultError("400", "query is required");
        }
        synchronized (searchedKeywords) {
            searchedKeywords.merge(query, 1, Integer::sum);
        }
        return Json.result(null);
    }

    /** Recommended words: the most searched keywords so far, else the brand names. */
    private JsonObject keyIn() {
        List<String> words;
        synchronized (searchedKeywords) {
            words = searchedKeywords.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(Map.Entry::getKey)
                    .limit(10)
                    .toList();
        }
        if (words.isEmpty()) {
            words = catalog.brands.stream().map(Catalog.Brand::name).toList();
        }
        JsonArray recomWords = new JsonArray();
        for (int i = 0; i < words.size(); i++) {
            recomWords.add(Json.obj("text", words.get(i), "unitInx", i));
        }
        JsonArray units = new JsonArray();
        // The words' text and chip colours (KeyInRecomWordDiData textColor, textBgColor); without them the app draws both black.
        units.add(Json.obj("unitType", catalog.unitType("keyinRecomWord"), "title", "Popular searches", "recomWordList", recomWords,
                "textColor", "#222222", "textBgColor", "#F5F5F5"));
        return Json.result(Json.obj("metaYn", "N", "dataList", units));
    }

    private JsonObject autocomplete(Req req, String kind) {
        String query = req.param("query", "").toLowerCase(Locale.ROOT);
        JsonArray collection = new JsonArray();
        if (!query.isEmpty()) {
            switch (kind) {
                case "shortcut" -> {
                    for (Catalog.Category c : catalog.categories) {
                        if (c.name().toLowerCase(Locale.ROOT).contains(query)) {
                            collection.add(link(c.name(), Catalog.pageUrl(req.base, "ctg/" + c.id()), "category"));
                        }
                    }
                    addBrandLinks(collection, req.base, query, "brand");
                }
                case "spcshop" -> addBrandLinks(collection, req.base, query, "spcshop");
                default -> {
                    for (String word : suggestions(query)) {
                        collection.add(Json.obj("keyword", word, "highlight", query, "type", "keyword"));
                    }
                }
            }
        }
        return Json.obj("code", "200", "message", "", "query", req.param("query", ""), "data", Json.obj("collection", collection));
    }

    private void addBrandLinks(JsonArray collection, String base, String query, String type) {
        for (Catalog.Brand b : catalog.brands) {
            if (b.name().toLowerCase(Locale.ROOT).contains(query) || b.engName().toLowerCase(Locale.ROOT).contains(query)) {
                collection.add(link(b.name(), Catalog.pageUrl(base, "brand/" + b.id()), type));
            }
        }
    }

    private static JsonObject link(String name, String url, String type) {
        return Json.obj("keyword", name, "linkname", name, "linkurl", url, "type", type, "shortcutType", type);
    }

    /** Names of items, brands and categories and item keywords that contain the query; those starting with it first. At most 10. */
    private List<String> suggestions(String query) {
        Set<String> names = new LinkedHashSet<>();
        catalog.brands.forEach(b -> names.add(b.name()));
        catalog.categories.forEach(c -> names.add(c.name()));
        for (Catalog.Product p : catalog.products) {
            names.add(p.name());
            if (p.keywords() != null) {
                names.addAll(p.keywords());
            }
        }
        List<String> starts = new ArrayList<>();
        List<String> contains = new ArrayList<>();
        for (String name : names) {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith(query)) {
                starts.add(name);
            } else if (lower.contains(query)) {
                contains.add(name);
            }
        }
        starts.addAll(contains);
        return starts.subList(0, Math.min(10, starts.size()));
    }
}
