// Local stand-in for the app's API server: the cart (save, delete, list, count, its free-delivery progress) and direct purchase, which stays unpaid unless a test allows it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cart in memory as an ordered list of lines, seeded from cart.json when built and
 * changed only by save and delete. Every handler that reads or changes the lines is synchronized
 * on this instance, so each request sees the list whole. check itself is unsynchronized and is
 * called only from the synchronized save and directPurchase.
 */
final class CartApi {

    /**
     * One cart line: an item and option pair with a running quantity. save adds to the line find
     * returns for the pair rather than adding another.
     */
    private static final class Line {
        final String cartId;
        final String itemId;
        final String uitemId;
        final String siteNo;
        int qty;

        Line(String cartId, String itemId, String uitemId, String siteNo, int qty) {
            this.cartId = cartId;
            this.itemId = itemId;
            this.uitemId = uitemId;
            this.siteNo = siteNo;
            this.qty = qty;
        }
    }

    /** One requested item after checking it against the data set. */
    private record Wanted(Catalog.Product product, Catalog.Option option, int qty) {
    }

    /** Either the checked items or the PayResult that refuses them. */
    private record Check(List<Wanted> items, JsonObject refusal) {
    }

    private final Catalog catalog;
    private final List<Line> lines = new ArrayList<>();
    /**
     * The last number nextCartId handed out. It is never lowered, so ids of deleted lines are not
     * reused while the process runs.
     */
    private int lastCartId;

    CartApi(Catalog catalog) {
        this.catalog = catalog;
        // Seeds are checked against the catalog but not against stock. Throwing on an unknown item
        // or option keeps later lookups such as progressBar's p.option(l.uitemId).name() from
        // meeting null.
        for (Catalog.CartSeed seed : catalog.cartSeed) {
            Catalog.Product p = catalog.product(seed.itemId());
            if (p == null || p.option(seed.uitemId()) == null) {
                throw new IllegalStateException("cart.json names an unknown item or option: " + seed.itemId() + "/" + seed.uitemId());
            }
            lines.add(new Line(nextCartId(), p.itemId(), seed.uitemId(), p.siteNo(), seed.qty()));
        }
    }

    void register(Router router) {
        // ReqCartSave (oapi domain): {cartTypeCd, infloSiteNo, items:[{siteNo, uitemId, itemId, ordQty, salestrNo}]} -> PayResult.
        router.on("POST", "/front/cart/api/save\\.ssg", (req, m) -> Router.Reply.json(save(req)));
        // ReqCartRemove: {cartIds:[...]} -> PayResult.
        router.on("POST", "/front/cart/api/deleteCartItems\\.ssg", (req, m) -> Router.Reply.json(delete(req)));
        // ReqCartList (cart api domain): CloudApiResult<ArrayList<CartItemDiData>>.
        router.on("GET", "/cart/query/items/quantities", (req, m) -> Router.Reply.json(list()));
        // ReqProgressBar (cart api domain, with shppTypeDtlCd and siteNo): CloudApiResult<ProgressBarDiData>, the cart's lines of that
        // delivery type against the free-delivery amount.
        router.on("GET", "/cart/query/progressbar/summary", (req, m) -> Router.Reply.json(progressBar(req)));
        // ReqCartCount: GetOCommonData<CartCountDiData>, the number of cart lines.
        router.on("GET", "/front/cart/api/([^/]+)/item-count\\.ssg", (req, m) -> Router.Reply.json(count()));
        // ReqDrctPurch: buying at once; payment is not rebuilt here.
        router.on("POST", "/front/cart/api/drctPurch\\.ssg", (req, m) -> Router.Reply.json(directPurchase(req)));
    }

    private synchronized JsonObject save(Req req) {
        // Every item is checked before any line changes, so a refusal of one item leaves the cart
        // as it was.
        Check check = check(req.array("items"), true);
        if (check.refusal() != null) {
            return check.refusal();
        }
        int inserted = 0;
        int updated = 0;
        JsonArray resItems = new JsonArray();
        for (Wanted w : check.items()) {
            Line line = find(w.product().itemId(), w.option().uitemId());
            if (line == null) {
                line = new Line(nextCartId(), w.product().itemId(), w.option().uitemId(), w.product().siteNo(), 0);
                lines.add(line);
                inserted++;
            } else {
                updated++;
            }
            // A new line starts at 0, so the same addition serves both cases. For example, a line
            // holding 2 with ordQty 3 gives currentQty 5 and updCnt 1.
            line.qty += w.qty();
            resItems.add(Json.obj("cartItemSiteNo", line.siteNo, "cartId", line.cartId, "itemId", line.itemId, "currentQty", line.qty));
        }
        JsonObject result = Json.pay("0000", "Added to the cart.");
        result.addProperty("insCnt", String.valueOf(inserted));
        result.addProperty("updCnt", String.valueOf(updated));
        // rstCnt is the number of lines in the whole cart, not the number of items in this
        // request.
        result.addProperty("rstCnt", String.valueOf(lines.size()));
        result.add("resItemList", resItems);
        return result;
    }

    /** Checks every item before anything changes: known item, a chosen option in stock, quantity within stock (with what the cart holds, when adding to it). */
    private Check check(JsonArray items, boolean addingToCart) {
        // The first failing item ends the check with its refusal; earlier items that passed are
        // dropped.
        if (items.isEmpty()) {
            return new Check(List.of(), Json.pay("CS0100", "No items were sent."));
        }
        List<Wanted> wanted = new ArrayList<>();
        for (JsonElement element : items) {
            if (!element.isJsonObject()) {
                return new Check(List.of(), Json.pay("CS0100", "Items must be objects."));
            }
            JsonObject item = element.getAsJsonObject();
            String itemId = text(item, "itemId");
            Catalog.Product p = catalog.product(itemId);
            if (p == null) {
                return new Check(List.of(), Json.pay("CS0101", "No such item: " + itemId + "."));
            }
            String uitemId = text(item, "uitemId");
            Catalog.Option option;
            // "00000" is the uitemId itemJson sends for an item with several options. An item with
            // one option can be added without naming it; one with several is refused with CS0103.
            if (uitemId.isEmpty() || uitemId.equals("00000")) {
                if (p.options().size() > 1) {
                    return new Check(List.of(), Json.pay("CS0103", "Choose an option for " + p.name() + "."));
                }
                option = p.options().get(0);
            } else {
                option = p.option(uitemId);
                if (option == null) {
                    return new Check(List.of(), Json.pay("CS0101", "No such option: " + uitemId + "."));
                }
            }
            if (p.soldOut() || option.stock() <= 0) {
                return new Check(List.of(), Json.pay("CS0102", p.name() + " is sold out."));
            }
            int qty;
            try {
                // A missing or blank ordQty counts as 1. text has already trimmed it.
                qty = Integer.parseInt(text(item, "ordQty").isEmpty() ? "1" : text(item, "ordQty"));
            } catch (NumberFormatException e) {
                return new Check(List.of(), Json.pay("CS0100", "ordQty must be a number."));
            }
            if (qty < 1) {
                return new Check(List.of(), Json.pay("CS0100", "ordQty must be at least 1."));
            }
            // Only when adding to the cart does the quantity already held count against stock.
            // With stock 5 and 4 in the cart, adding 2 gives total 6 and CS0104, while a direct
            // purchase of 2 passes.
            Line line = addingToCart ? find(p.itemId(), option.uitemId()) : null;
            int total = qty + (line == null ? 0 : line.qty);
            if (total > option.stock()) {
                return new Check(List.of(), Json.pay("CS0104", "Only " + option.stock() + " of " + p.name() + " are left."));
            }
            wanted.add(new Wanted(p, option, qty));
        }
        return new Check(wanted, null);
    }

    private synchronized JsonObject delete(Req req) {
        int removed = 0;
        // Ids that are not primitives are skipped. removeIf drops every line with that id, and
        // each id adds at most 1, so an id sent twice counts once.
        for (JsonElement id : req.array("cartIds")) {
            if (id.isJsonPrimitive()) {
                String cartId = id.getAsString();
                removed += lines.removeIf(l -> l.cartId.equals(cartId)) ? 1 : 0;
            }
        }
        // CS0201 is returned whenever nothing was removed, even if ids were sent.
        if (removed == 0) {
            return Json.pay("CS0201", "No such cart item.");
        }
        JsonObject result = Json.pay("0000", "Removed from the cart.");
        result.addProperty("delCnt", String.valueOf(removed));
        result.addProperty("rstCnt", String.valueOf(lines.size()));
        return result;
    }

    private synchronized JsonObject list() {
        JsonArray data = new JsonArray();
        for (Line l : lines) {
            data.add(Json.obj("cartId", l.cartId, "itemId", l.itemId, "siteNo", l.siteNo, "itemOrdQty", l.qty));
        }
        return Json.status(data);
    }

    /** Delivery is free from this cart amount of one delivery type (the item page's delivery card says the same of an item). */
    private static final long FREE_DELIVERY_AMT = 30000;

    private synchronized JsonObject progressBar(Req req) {
        // Without shppTypeDtlCd the code is "", and only lines whose product code equals "" are
        // counted; a product with a null code never matches.
        String code = req.param("shppTypeDtlCd", "");
        JsonArray items = new JsonArray();
        long total = 0;
        for (Line l : lines) {
            // This is never null, since lines come only from seeds or from check, and both verify
            // the item against the catalog.
            Catalog.Product p = catalog.product(l.itemId);
            if (!code.equals(p.shppTypeDtlCd())) {
                continue;
            }
            // The total is sale price times quantity. For example, 12,000 × 2 = 24,000 leaves
            // 6,000 won to go for free delivery; 30,000 or more is free.
            total += p.salePrc() * l.qty;
            items.add(Json.obj("cartId", l.cartId, "itemId", l.itemId, "uitemId", l.uitemId, "itemNm", p.name(),
                    "uitemNm", p.option(l.uitemId).name(), "itemOrdQty", String.valueOf(l.qty), "sellPsblYn", p.orderable() ? "Y" : "N",
                    "itemImgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId()), "itemDtlUrl", Catalog.itemUrl(req.base, p.itemId())));
        }
        boolean free = total >= FREE_DELIVERY_AMT;
        // Catalog.price adds thousands separators, so the 6,000 won gap shows as "6,000 won more
        // for free delivery".
        return Json.status(Json.obj("shppTypeDtlCd", code, "shppTypeNm", "Daily delivery", "siteNo", req.param("siteNo", ""),
                "title", free ? "Free delivery" : Catalog.price(FREE_DELIVERY_AMT - total) + " won more for free delivery",
                "achivYn", free ? "Y" : "N", "thresholdAmt", FREE_DELIVERY_AMT, "cartTotAmt", total,
                "shppCstMsg", free ? "Free delivery" : "Delivery 3,000 won", "cartUrl", req.base + "/m/cart/dmsShpp.ssg", "itemInfos", items));
    }

    private synchronized JsonObject count() {
        // This counts lines, not quantities: two lines of 3 each give "2".
        return Json.status(Json.obj("count", String.valueOf(lines.size())));
    }

    /** Not signed in or payment not allowed: refused. Otherwise the checked items are ordered; the cart is left as it is. */
    private synchronized JsonObject directPurchase(Req req) {
        // Sign-in is checked first, then payment, then the items. The order never touches the cart
        // or lowers stock.
        if (!StubServer.isSignedIn()) {
            return Json.pay("CS0301", "Sign in to buy.");
        }
        if (!StubServer.isPaymentAccepted()) {
            return Json.pay("CS0302", "Payment is not available.");
        }
        Check check = check(req.array("items"), false);
        if (check.refusal() != null) {
            return check.refusal();
        }
        JsonArray resItems = new JsonArray();
        for (Wanted w : check.items()) {
            // The response lists the items as requested; rstCnt is their number, not the cart's.
            resItems.add(Json.obj("cartItemSiteNo", w.product().siteNo(), "itemId", w.product().itemId(), "currentQty", w.qty()));
        }
        JsonObject result = Json.pay("0000", "Ordered.");
        result.addProperty("rstCnt", String.valueOf(check.items().size()));
        result.add("resItemList", resItems);
        return result;
    }

    /**
     * Scans in list order and returns the first line matching both ids, or null.
     */
    private Line find(String itemId, String uitemId) {
        for (Line l : lines) {
            if (l.itemId.equals(itemId) && l.uitemId.equals(uitemId)) {
                return l;
            }
        }
        return null;
    }

    private String nextCartId() {
        // The counter is raised before formatting, so the first id is C000001. %06d pads to six
        // digits and does not cut longer numbers.
        lastCartId++;
        return String.format("C%06d", lastCartId);
    }

    private static String text(JsonObject o, String name) {
        // A missing field, or one holding an object, array or JSON null, gives "". A number gives
        // its text, so ordQty 3 becomes "3".
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString().trim() : "";
    }
}
