// Local stand-in for the app's API server: the data set from data/*.json and the item, banner and unit shapes built from it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalog {

    /**
     * theme: the search module of a theme category (its header is the theme header with a search button), else null;
     * filters: the entries of its page's filter bar ("price"), else null (no filter bar);
     * swipe: the item swipe (IMG_ITEM_SWIPE) that heads the category's first page, its title and how many items it shows
     * before its "more" (the collection layer of them all), else null.
     */
    record Category(String id, String name, String theme, List<String> filters, JsonObject swipe) {
    }

    /**
     * A brand store; a quick-commerce store (divCd BARO_QUICK) names the categories of its swipe menu and LNB (quickCtgIds)
     * and the area it delivers to (quickArea).
     */
    record Brand(String id, String name, String engName, String divCd, List<String> quickCtgIds, QuickArea quickArea) {
    }

    /** A quick-commerce store's delivery area: a circle around its store. */
    record QuickArea(double lat, double lng, double radiusKm) {
    }

    record Option(String uitemId, String name, int stock) {
    }

    record Product(String itemId, String name, String brandId, String ctgId, String siteNo, long sellPrc, long salePrc,
                   boolean soldOut, int ordCnt, double score, int reviewCnt, List<String> keywords, List<Option> options,
                   String vodFile, List<String> replacements, String shppTypeDtlCd) {

        Option option(String uitemId) {
            for (Option o : options) {
                if (o.uitemId().equals(uitemId)) {
                    return o;
                }
            }
            return null;
        }

        boolean orderable() {
            return !soldOut && options.stream().anyMatch(o -> o.stock() > 0);
        }
    }

    record Banner(String id, String title, String subtitle, String image, String target, String place, String video,
                  String advertAcctId, String advertBidId) {
    }

    record CartSeed(String itemId, String uitemId, int qty) {
    }

    record Paged<T>(List<T> items, boolean hasNext) {
    }

    final List<Category> categories;
    final List<Brand> brands;
    final List<Product> products;
    final List<Banner> banners;
    final List<CartSeed> cartSeed;
    final JsonObject member;
    final JsonObject launch;

    private Catalog(Path dir) throws IOException {
        categories = Json.read(dir.resolve("categories.json"), new TypeToken<List<Category>>() { }.getType());
        brands = Json.read(dir.resolve("brands.json"), new TypeToken<List<Brand>>() { }.getType());
        products = Json.read(dir.resolve("products.json"), new TypeToken<List<Product>>() { }.getType());
        banners = Json.read(dir.resolve("banners.json"), new TypeToken<List<Banner>>() { }.getType());
        cartSeed = Json.read(dir.resolve("cart.json"), new TypeToken<List<CartSeed>>() { }.getType());
        member = Json.read(dir.resolve("member.json"), JsonObject.class);
        launch = Json.read(dir.resolve("launch.json"), JsonObject.class);
        for (Product p : products) {
            if (brand(p.brandId()) == null || category(p.ctgId()) == null || p.options() == null || p.options().isEmpty()) {
                throw new IOException("product " + p.itemId() + " needs a known brand, a known category and at least one option");
            }
        }
    }

    static Catalog load(Path dir) throws IOException {
        return new Catalog(dir);
    }

    Product product(String itemId) {
        return products.stream().filter(p -> p.itemId().equals(itemId)).findFirst().orElse(null);
    }

    Category category(String id) {
        return categories.stream().filter(c -> c.id().equals(id)).findFirst().orElse(null);
    }

    Brand brand(String id) {
        return brands.stream().filter(b -> b.id().equals(id)).findFirst().orElse(null);
    }

    String siteNo() {
        return launch.getAsJsonObject("site").get("siteNo").getAsString();
    }

    String unitType(String slot) {
        return launch.getAsJsonObject("unitTypes").get(slot).getAsString();
    }

    int pageSize(String slot) {
        return launch.getAsJsonObject("pageSize").get(slot).getAsInt();
    }

    // ---- finding and ordering products ----

    /** Every word of the query must occur in the item's name, brand, category or keywords (case-insensitive). */
    Predicate<Product> matching(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return p -> {
            String text = searchText(p);
            for (String word : words) {
                if (!word.isEmpty() && !text.contains(word)) {
                    return false;
                }
            }
            return true;
        };
    }

    private String searchText(Product p) {
        Brand b = brand(p.brandId());
        Category c = category(p.ctgId());
        return String.join(" ", p.name(), b.name(), b.engName(), c.name(), p.keywords() == null ? "" : String.join(" ", p.keywords()))
                .toLowerCase(Locale.ROOT);
    }

    /** Narrows by the filter values the app sends: brand ids, category id and a price range (sale price). */
    List<Product> filter(List<Product> list, Req req) {
        List<String> brandIds = splitIds(req.param("brand", req.param("brandId", "")));
        String ctgId = req.param("ctgId", req.param("dispCtgId", ""));
        long minPrc = parseLong(req.param("minPrc", ""), Long.MIN_VALUE);
        long maxPrc = parseLong(req.param("maxPrc", ""), Long.MAX_VALUE);
        return list.stream()
                .filter(p -> brandIds.isEmpty() || brandIds.contains(p.brandId()))
                .filter(p -> ctgId.isEmpty() || ctgId.equals(p.ctgId()))
                .filter(p -> p.salePrc() >= minPrc && p.salePrc() <= maxPrc)
                .filter(p -> !req.param("shpp", "").equals("free") || p.salePrc() >= 30_000)
                .filter(p -> !req.param("benefit", "").equals("sale") || p.salePrc() < p.sellPrc())
                .toList();
    }

    /** sort: "prcasc", "prcdsc", "review", "new", anything else orders by sales (best first). */
    static List<Product> sort(List<Product> list, String sort) {
        Comparator<Product> order = switch (sort) {
            case "prcasc" -> Comparator.comparingLong(Product::salePrc);
            case "prcdsc" -> Comparator.comparingLong(Product::salePrc).reversed();
            case "review" -> Comparator.comparingInt(Product::reviewCnt).reversed();
            case "new" -> Comparator.comparing(Product::itemId).reversed();
            default -> Comparator.comparingInt(Product::ordCnt).reversed();
        };
        return list.stream().sorted(order.thenComparing(Product::itemId)).toList();
    }

    static <T> Paged<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        int to = Math.min(all.size(), from + Math.max(size, 1));
        List<T> items = from >= all.size() ? List.of() : all.subList(from, to);
        return new Paged<>(items, to < all.size());
    }

    private static List<String> splitIds(String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : csv.split("[,|]")) {
            if (!id.isBlank()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static long parseLong(String text, long fallback) {
        try {
            return text.isEmpty() ? fallback : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- links on this server ----

    static String imageUrl(String base, String name) {
        return base + "/img/" + name + ".png";
    }

    static String itemUrl(String base, String itemId) {
        return base + "/item/itemView.ssg?itemId=" + itemId;
    }

    static String pageUrl(String base, String pagePath) {
        return base + "/page/" + pagePath + ".ssg";
    }

    /** A relative api path with its query, as the app sends back in moreUrl / filteringUrl. */
    static String apiUrl(String path, Map<String, String> query) {
        StringBuilder sb = new StringBuilder(path);
        char sep = '?';
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return sb.toString();
    }

    static Map<String, String> queryOf(Object... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1] == null ? null : String.valueOf(pairs[i + 1]));
        }
        return map;
    }

    /** Where a banner leads: "category:<id>", "brand:<id>" or "item:<id>". */
    String bannerLink(String base, Banner b) {
        String[] target = b.target().split(":", 2);
        return switch (target[0]) {
            case "category" -> pageUrl(base, "ctg/" + target[1]);
            case "brand" -> pageUrl(base, "brand/" + target[1]);
            case "item" -> itemUrl(base, target[1]);
            default -> throw new IllegalStateException("unknown banner target " + b.target());
        };
    }

    // ---- shapes the app's entities read ----

    static String price(long won) {
        return String.format(Locale.ROOT, "%,d", won);
    }

    /** An ItemUnit (com.minolio.feature.product.abcmm.data.entity.ItemUnit) for one product. */
    JsonObject itemJson(String base, Product p) {
        Brand b = brand(p.brandId());
        boolean discounted = p.salePrc() < p.sellPrc();
        String rate = discounted ? String.valueOf(Math.round((p.sellPrc() - p.salePrc()) * 100.0 / p.sellPrc())) : "";
        Option first = p.options().get(0);
        int stock = p.options().stream().mapToInt(Option::stock).sum();
        boolean chooseOption = p.options().size() > 1;
        return Json.obj(
                "itemId", p.itemId(),
                "itemNm", p.name(),
                "brandNm", b.name(),
                "brandEngNm", b.engName(),
                "siteNo", p.siteNo(),
                "siteNm", launch.getAsJsonObject("site").get("siteNm").getAsString(),
                "salestrNo", p.siteNo(),
                "uitemId", chooseOption ? "00000" : first.uitemId(),
                "uitemOptnNm", chooseOption ? "" : first.name(),
                "displayPrcYn", "Y",
                "displayPrc", price(p.salePrc()),
                "itemSellPrc", String.valueOf(p.salePrc()),
                "strikeOutPrc", discounted ? price(p.sellPrc()) : "",
                "priceInfo", Json.obj(
                        "raw", Json.obj("displayPrc", String.valueOf(p.salePrc()), "displayPrcYn", "Y", "discountRate", rate),
                        "summary", Json.obj("discountTxt", discounted ? rate + "%" : "", "priceTxt", price(p.salePrc()), "suffixTxt", "원")),
                "soldOutYn", p.orderable() ? "N" : "Y",
                // A delivery type with a free-delivery progress (products.json): the cart's progress bar summary groups by it.
                "shppTypeDtlCd", p.shppTypeDtlCd(),
                // A sold-out item with replacements (products.json) offers them (the unit's replace button, ReqReplaceItem).
                "replaceBtnDispYn", !p.orderable() && p.replacements() != null ? "Y" : "N",
                "stoppedSellingYn", "N",
                "usablInvQty", String.valueOf(stock),
                "minOnetOrdPsblQty", "1",
                "maxOnetOrdPsblQty", String.valueOf(Math.max(1, Math.min(99, stock))),
                "mltSellQty", "1",
                "goItemDetailYnNew", chooseOption ? "Y" : "N",
                "msgWhenGoToItemDetailNew", chooseOption ? "Choose an option on the item page." : "",
                "itemImgUrl", imageUrl(base, "item-" + p.itemId()),
                "itemLnkd", itemUrl(base, p.itemId()),
                "ordCnt", String.valueOf(p.ordCnt()),
                "recompPoint", String.format(Locale.ROOT, "%.1f", p.score()),
                "recomRegCnt", String.valueOf(p.reviewCnt()),
                "needAdultCertification", "false");
    }

    /** A BannerList (com.api.banner.data.entity.BannerList). */
    JsonObject bannerJson(String base, Banner b) {
        JsonObject banner = Json.obj(
                "dispCmptId", b.id(),
                "title", b.title(),
                "maiTitleNm1", b.title(),
                "subtitlNm1", b.subtitle(),
                "banrRplcTextNm", b.title(),
                "imgFileNm", imageUrl(base, b.image()),
                "lnkdUrl", bannerLink(base, b),
                "lnkdType", "url");
        // A video banner (VIDEO_BANNER) plays its dataFileNm over the image, the video's cover.
        if (b.video() != null) {
            banner.addProperty("dataFileNm", base + "/video/" + b.video());
        }
        // An advertised banner (BannerList.isAdvertise) carries its ad account and bid ids.
        if (b.advertAcctId() != null) {
            banner.addProperty("advertAcctId", b.advertAcctId());
            banner.addProperty("advertBidId", b.advertBidId());
        }
        return banner;
    }

    List<JsonObject> bannersAt(String base, String place) {
        return banners.stream().filter(b -> b.place().equals(place)).map(b -> bannerJson(base, b)).toList();
    }

    /** A module list unit holding one item (ClientModuleItemUnitDiData), as search and category lists carry them. */
    JsonObject moduleItemUnit(String base, Product p, int index) {
        return Json.obj("unitType", unitType("moduleItem"), "unitInx", index, "item", itemJson(base, p));
    }

    JsonArray moduleItemUnits(String base, List<Product> list, int firstIndex) {
        JsonArray units = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            units.add(moduleItemUnit(base, list.get(i), firstIndex + i));
        }
        return units;
    }

    /** A SiblingCtg for every category, the given one selected. */
    JsonArray siblingCategories(String base, String selectedId) {
        JsonArray list = new JsonArray();
        for (Category c : categories) {
            list.add(Json.obj(
                    "dispCtgId", c.id(),
                    "dispCtgNm", c.name(),
                    "dispCtgLinkUrl", pageUrl(base, "ctg/" + c.id()),
                    "linkUrl", pageUrl(base, "ctg/" + c.id()),
                    "selected", c.id().equals(selectedId),
                    "isParent", false));
        }
        return list;
    }
}
