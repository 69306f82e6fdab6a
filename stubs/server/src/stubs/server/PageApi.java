// Local stand-in for the app's API server: template pages (POST /page/{path}, ReqTemplate) for the mall main menus, categories and brands,
// the brand stores' sub pages (brandStore/{id}/{ctgId}: the brand's items of a category) and a quick store's tabs
// (quick/{id}/{ctgId}: its delivery title over the category's page).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class PageApi {
    private final Catalog catalog;
    private final StoreApi store;

    PageApi(Catalog catalog, StoreApi store) {
        this.catalog = catalog;
        this.store = store;
    }

    void register(Router router) {
        // ReqTemplate sends the part of the menu's web URL after "/page/" and before ".ssg"; the body carries common params and page.
        router.on("POST", "/page/(.+?)(\\.ssg)?", (req, m) -> Router.Reply.json(page(req, m.group(1))));
    }

    private JsonObject page(Req req, String pagePath) {
        int page = req.intParam("page", 1);
        int size = catalog.pageSize("template");
        String[] parts = pagePath.split("/");
        JsonObject mall = catalog.launch.getAsJsonArray("malls").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(e -> e.get("page").getAsString().equals(pagePath)).findFirst().orElse(null);
        if (pagePath.equals("main/home") || mall != null) {
            // A tab of the mall's home asks for its own area (pageCmptId) with the picked category: that category's items.
            Catalog.Category tab = req.param("pageCmptId") == null ? null : catalog.category(req.param("dispCtgId", ""));
            if (tab != null) {
                return Json.front(Json.obj("areaList", Json.arr(List.of(area(tabItems(req.base, tab)))), "hasNextPage", "N"));
            }
            return home(req.base, mall == null ? null : mall.getAsJsonArray("tabs"));
        }
        if (catalog.launch.getAsJsonObject("site").getAsJsonArray("stackMenus").asList().stream()
                .anyMatch(e -> e.getAsJsonObject().get("page").getAsString().equals(pagePath))) {
            return verticalHome(req.base);
        }
        if (parts.length == 2 && parts[0].equals("ctg")) {
            Catalog.Category c = catalog.category(parts[1]);
            if (c == null) {
                return Json.frontError("404", "no category " + parts[1]);
            }
            List<Catalog.Product> list = Catalog.sort(
                    catalog.products.stream().filter(p -> p.ctgId().equals(c.id())).toList(), req.param("sort", "best"));
            return listing(req.base, c.name(), list, page, size);
        }
        if (parts.length == 2 && parts[0].equals("brand")) {
            Catalog.Brand b = catalog.brand(parts[1]);
            if (b == null) {
                return Json.frontError("404", "no brand " + parts[1]);
            }
            List<Catalog.Product> list = Catalog.sort(
                    catalog.products.stream().filter(p -> p.brandId().equals(b.id())).toList(), req.param("sort", "best"));
            return listing(req.base, b.name(), list, page, size);
        }
        if (parts.length == 3 && parts[0].equals("quick")) {
            // A quick store's tab: its delivery title, then the category's page.
            Catalog.Brand b = catalog.brand(parts[1]);
            Catalog.Category c = catalog.category(parts[2]);
            if (b == null || c == null) {
                return Json.frontError("404", "no page " + pagePath);
            }
            List<Catalog.Product> list = Catalog.sort(
                    catalog.products.stream().filter(p -> p.ctgId().equals(c.id())).toList(), req.param("sort", "best"));
            JsonObject listing = listing(req.base, c.name(), list, page, size);
            if (page <= 1) {
                JsonObject data = listing.getAsJsonObject("data");
                JsonArray areas = Json.arr(List.of(area(store.quickTitle(req.base, b))));
                areas.addAll(data.getAsJsonArray("areaList"));
                data.add("areaList", areas);
            }
            return listing;
        }
        if (parts.length == 3 && parts[0].equals("brandStore")) {
            Catalog.Brand b = catalog.brand(parts[1]);
            Catalog.Category c = catalog.category(parts[2]);
            if (b == null || c == null) {
                return Json.frontError("404", "no page " + pagePath);
            }
            List<Catalog.Product> list = Catalog.sort(catalog.products.stream()
                    .filter(p -> p.brandId().equals(b.id()) && p.ctgId().equals(c.id())).toList(), req.param("sort", "best"));
            return listing(req.base, c.name(), list, page, size);
        }
        return Json.frontError("404", "no page " + pagePath);
    }

    /** Home: the main banners, the mall's category tabs, the best sellers, the items on sale, the video banner, the quick links and the refresh banner. */
    private JsonObject home(String base, JsonArray tabs) {
        JsonArray areas = new JsonArray();
        areas.add(area(Json.obj("unitType", catalog.unitType("templateBanner"), "tareaCd", "home_banner",
                "banrList", Json.arr(catalog.bannersAt(base, "main")))));

        // The mall's category tabs (TTabDiData): each tab unit of the mall's data over the categories, the first picked,
        // in one area with the picked category's items.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            JsonObject tab = tabs.get(i).getAsJsonObject().deepCopy();
            JsonArray ctgList = new JsonArray();
            for (Catalog.Category c : catalog.categories) {
                ctgList.add(Json.obj("dispCtgId", c.id(), "dispCtgNm", c.name(), "isActivated", ctgList.isEmpty() ? "Y" : "N"));
            }
            tab.addProperty("tareaCd", "home_tab" + i);
            tab.addProperty("pageCmptId", "home_tab" + i);
            tab.add("dispCtgList", ctgList);
            areas.add(area(tab, tabItems(base, catalog.categories.get(0))));
        }

        List<Catalog.Product> best = Catalog.sort(catalog.products.stream().filter(Catalog.Product::orderable).toList(), "best");
        areas.add(area(title("Best sellers", best.size() + " items"),
                items(base, best.subList(0, Math.min(8, best.size())), "home_best")));

        List<Catalog.Product> onSale = catalog.products.stream()
                .filter(p -> p.orderable() && p.salePrc() < p.sellPrc())
                .sorted(Comparator.comparingDouble((Catalog.Product p) -> (double) p.salePrc() / p.sellPrc()).thenComparing(Catalog.Product::itemId))
                .toList();
        areas.add(area(title("On sale", onSale.size() + " items"), items(base, onSale, "home_sale")));
        areas.add(area(Json.obj("unitType", catalog.unitType("videoBanner"), "tareaCd", "home_video",
                "banrList", Json.arr(catalog.bannersAt(base, "video")))));

        // The quick links (TQuickBannerDiData.Swipe): each banner's image with its desc under it.
        JsonArray quick = Json.arr(catalog.bannersAt(base, "quick"));
        quick.forEach(b -> b.getAsJsonObject().add("desc", b.getAsJsonObject().get("title")));
        areas.add(area(Json.obj("unitType", "QUICK_SWIPE_BANNER", "tareaCd", "home_quick", "banrList", quick)));

        // The refresh banner (TPMTogetherItemDiData): each content a video banner with three best sellers; its button shows the next.
        JsonArray contents = new JsonArray();
        List<JsonObject> refresh = catalog.bannersAt(base, "refresh");
        for (int i = 0; i < refresh.size(); i++) {
            contents.add(Json.obj("banr", refresh.get(i),
                    "itemList", items(base, best.subList(3 * i, 3 * i + 3), "home_refresh").get("itemList")));
        }
        areas.add(area(Json.obj("unitType", "PM_TOGETHER_REFRESH", "tareaCd", "home_refresh", "labelText", "Refresh", "contentList", contents)));
        return Json.front(Json.obj("areaList", areas, "title", "Home", "hasNextPage", "N"));
    }

    /** A vertical store's main (a stack menu's page): the main banners in the PM rolling banner, whose sticky row the app fills with the store's GNB, then the best sellers. */
    private JsonObject verticalHome(String base) {
        JsonArray areas = new JsonArray();
        areas.add(area(Json.obj("unitType", "PM_ROLLING_BANNER_BR", "tareaCd", "vertical_banner",
                "banrList", Json.arr(catalog.bannersAt(base, "main")))));
        List<Catalog.Product> best = Catalog.sort(catalog.products.stream().filter(Catalog.Product::orderable).toList(), "best");
        areas.add(area(title("Best sellers", best.size() + " items"), items(base, best.subList(0, Math.min(4, best.size())), "vertical_best")));
        return Json.front(Json.obj("areaList", areas, "title", "Home", "hasNextPage", "N"));
    }

    private JsonObject tabItems(String base, Catalog.Category c) {
        return items(base, catalog.products.stream().filter(p -> p.ctgId().equals(c.id())).toList(), "home_tab_items");
    }

    /** A category or brand page: a title, then one page of its items; later pages carry only the items. */
    private JsonObject listing(String base, String name, List<Catalog.Product> list, int page, int size) {
        Catalog.Paged<Catalog.Product> paged = Catalog.page(list, page, size);
        JsonArray areas = new JsonArray();
        if (page <= 1) {
            areas.add(area(title(name, list.size() + " items")));
        }
        if (!paged.items().isEmpty()) {
            areas.add(area(items(base, paged.items(), "list")));
        }
        return Json.front(Json.obj("areaList", areas, "title", name, "hasNextPage", paged.hasNext() ? "Y" : "N"));
    }

    private JsonObject title(String main, String sub) {
        return Json.obj("unitType", catalog.unitType("templateTitle"), "maiTitleNm1", main, "subtitlNm1", sub);
    }

    /** An item list unit (TCmmItemDiData): its itemList holds TDealItemUnit, an ItemUnit with cartBtnYn. */
    private JsonObject items(String base, List<Catalog.Product> list, String areaCode) {
        JsonArray itemList = new JsonArray();
        for (Catalog.Product p : list) {
            JsonObject item = catalog.itemJson(base, p);
            item.addProperty("cartBtnYn", p.orderable() ? "Y" : "N");
            itemList.add(item);
        }
        return Json.obj("unitType", catalog.unitType("templateItems"), "tareaCd", areaCode, "itemList", itemList);
    }

    private static JsonArray area(JsonObject... units) {
        JsonArray area = new JsonArray();
        for (JsonObject unit : units) {
            area.add(unit);
        }
        return area;
    }
}
