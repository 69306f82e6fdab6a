// Local stand-in for the app's API server: an item's detail (ReqItemViewNew, POST /appApi/itemView.ssg), options (ReqDealOption, POST /appApi/getItemOptionFrebieList.ssg) and the landing record of an outside link to it (ReqNativeLanding, GET /appApi/tr/nativeLanding.ssg), its reviews and questions (ReqRQItem, POST /api/postng/datas.ssg; a deal's, asked by repItemId, are its members'), a review found helpful by the signed-in member or no longer (ReqReviewHelpful, POST /dp/api/v1/review/postngLibu), the signed-in member's question deleted (ReqQnaDelRes, POST /api/postng/qnaDelete.ssg) or made secret (ReqQnaSetSecret, POST /api/postng/ajaxItemQaSecretPostng.ssg), its photo and video reviews (ReqImgReviewAll, POST /api/postng/imgCommentAll.ssg), the short link to share it by (com.api.sns.ReqSnsData, POST /dp/api/v1/sns/share/info), the download of its coupon (ReqCouponDown, POST /item/coupon/download.ssg) and of a launch popup's coupon (ReqCouponIssue, POST /promotion/coupon/client/v1/disp/coupon/issue), the shades of its makeup try-on (ReqItemSelverel, POST /appApi/itemSelverel.ssg) and the items that stand in for it when sold out (ReqReplaceItem, POST /itemunit/replace-item); a deal's page (ReqDealItemViewNew, POST /appApi/dealItemView.ssg) and a deal member's page in it (ReqCmptItemDesc, POST /appApi/getItemDtlDescHtml.ssg).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ProductApi {
    private final Catalog catalog;
    /** The member's side: an item page served goes into the recently viewed list. */
    private final MemberApi member;
    /**
     * Questions on items (qna.json): QnAListItem fields plus the itemId they belong to and, for the member's own, mbrId (member.json's
     * xxMbrId); a deleted one goes and one made secret keeps postngCnttTypeCd "SECRET" while this server runs.
     */
    private final List<JsonObject> questions;
    /**
     * The review texts held (reviews.json): ReviewListItem fields plus the itemId they belong to; a review's photos by image name
     * (images) and its video by file name (video, its cover image videoCover) on the server's base; the member's own carry mbrId.
     * ReviewWriteApi adds the reviews registered and edits the member's, while this server runs.
     */
    private final List<JsonObject> reviews;
    /** The reviews registered since this server started (postngIds): they count in their item's review count and score. */
    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    /** The reviews the member has found helpful since this server started (postngIds): each counts one in the review's helpful count. */
    private final Set<String> helpful = ConcurrentHashMap.newKeySet();
    /**
     * Review events on items (reviewevents.json): ReviewEventItem fields plus the itemId they belong to; images by name
     * (addImg, bnrImg) and links by path (infoLayerPath, bnrImgLinkPath) on the server's base.
     */
    private final List<JsonObject> reviewEvents;
    /** Item coupons (itemcoupons.json) by itemId: CouponInfoItem fields, limitQty for its cpnEapsnIssueLimitQty. */
    private final Map<String, JsonObject> coupons;
    /** Card offers (cards.json): the card's name, its benefit, and the lowest item price (minAmt) it holds for. */
    private final List<JsonObject> cards;
    /** The coupons (offerIds) the signed-in member has downloaded since this server started. */
    private final Set<String> downloaded = ConcurrentHashMap.newKeySet();
    /** Special stores (specialstores.json): an item of one of a store's categories shows that store as its official store. */
    private final List<JsonObject> specialStores;
    /**
     * Makeup try-on items (selverel.json) by itemId: the try-on's division (its emblem's selverelDivision), the makeup category and
     * each option's shade (uitemId to its RGB); an option with a shade has the supplier item id "SV" + itemId + uitemId.
     */
    private final Map<String, JsonObject> selverel;
    /** Deals (deals.json) by itemId: the deal's name and its member items (itemIds of products.json). */
    private final Map<String, JsonObject> deals;
    /** The items of products.json marked "gift": true, whose option bar shows the gift button (giftSendYn). */
    private final Set<String> giftItems;
    /** The items of products.json with "optColors" (uitemId to colour): their item info holds the colour chips (itemOptInfo) of the option-info row and its compare layer. */
    private final Map<String, JsonObject> optColors;
    /** The items of products.json marked "desc": true, whose web addresses (webUrl) hold their description page (itemDescInfoUrl). */
    private final Set<String> descItems;

    ProductApi(Catalog catalog, Path dataDir, MemberApi member) throws IOException {
        this.catalog = catalog;
        this.member = member;
        this.questions = new CopyOnWriteArrayList<>(Json.<List<JsonObject>>read(dataDir.resolve("qna.json"), new TypeToken<List<JsonObject>>() { }.getType()));
        this.reviews = new CopyOnWriteArrayList<>(Json.<List<JsonObject>>read(dataDir.resolve("reviews.json"), new TypeToken<List<JsonObject>>() { }.getType()));
        this.reviewEvents = Json.read(dataDir.resolve("reviewevents.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.coupons = Json.read(dataDir.resolve("itemcoupons.json"), new TypeToken<Map<String, JsonObject>>() { }.getType());
        this.cards = Json.read(dataDir.resolve("cards.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.specialStores = Json.read(dataDir.resolve("specialstores.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.selverel = Json.read(dataDir.resolve("selverel.json"), new TypeToken<Map<String, JsonObject>>() { }.getType());
        this.deals = Json.read(dataDir.resolve("deals.json"), new TypeToken<Map<String, JsonObject>>() { }.getType());
        List<JsonObject> products = Json.read(dataDir.resolve("products.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.giftItems = products.stream().filter(p -> p.has("gift") && p.get("gift").getAsBoolean())
                .map(p -> p.get("itemId").getAsString()).collect(java.util.stream.Collectors.toSet());
        this.optColors = products.stream().filter(p -> p.has("optColors"))
                .collect(java.util.stream.Collectors.toMap(p -> p.get("itemId").getAsString(), p -> p.getAsJsonObject("optColors")));
        this.descItems = products.stream().filter(p -> p.has("desc") && p.get("desc").getAsBoolean())
                .map(p -> p.get("itemId").getAsString()).collect(java.util.stream.Collectors.toSet());
    }

    void register(Router router) {
        // ReqReplaceItem (front domain, with itemId): GetFrontCommonData<AlternativeDiData>, the title and ItemUnits of the items that
        // stand in for a sold-out item (its replacements in products.json).
        router.on("POST", "/itemunit/replace-item", (req, m) -> Router.Reply.json(replaceItems(req)));
        // GetCommonData<PDInfo>: action "0000" with the item, its price, its review score (recom) and its unit items (uitemList), as the product detail screen reads them.
        router.on("POST", "/appApi/itemView\\.ssg", (req, m) -> {
            if (catalog.product(req.param("itemId", "")) != null) {
                member.viewed(req.param("itemId", ""));
            }
            return Router.Reply.json(itemView(req));
        });
        // A deal member's own page inside the deal (ReqCmptItemDesc): the member item's detail, the same GetCommonData<PDInfo>.
        router.on("POST", "/appApi/getItemDtlDescHtml\\.ssg", (req, m) -> Router.Reply.json(itemView(req)));
        // GetCommonData<DealItemOptionFrebieList>: one DealUItemList per option, with its stock.
        router.on("POST", "/appApi/getItemOptionFrebieList\\.ssg", (req, m) -> Router.Reply.json(options(req)));
        // Result: the app opens an outside link's page (dl_type 1002) only once this record is taken.
        router.on("GET", "/appApi/tr/nativeLanding\\.ssg", (req, m) -> Router.Reply.json(Json.obj("res_code", "200", "res_message", "")));

        // ReqRQItem (RqItemCm type "cm", RqItemQa type "qa"): GetCommonData<RQData> with the item's review summary
        // (ReviewData: count, average score in metaInfo, a page of the review texts held) or a page of its questions (QnAData).
        router.on("POST", "/api/postng/datas\\.ssg", (req, m) -> Router.Reply.json(postings(req)));
        // ReqReviewFilter {itemId, page, pageSize, type "option", uitemId}: the same answer, of the reviews written on the option uitemId.
        router.on("POST", "/api/postng/commentFilterList\\.ssg", (req, m) -> Router.Reply.json(postings(req)));
        // ReqImgReviewAll {itemId or repItemId, page, pageSize}: GetCommonData<ImgReviewBaseData>, a page of the item's reviews
        // with photos or a video (itemImgComment), as the item page's media review row and the media review list read them.
        router.on("POST", "/api/postng/imgCommentAll\\.ssg", (req, m) -> Router.Reply.json(mediaReviews(req)));
        // ReqReviewHelpful {postngId, postngLibuTypeCd, postngLibuStatCd "10" helpful, "20" no longer}: GetFrontCommonData<String>, the
        // review's helpful count; the review's postngLibu then shows the member's choice and the count.
        router.on("POST", "/review/postngLibu", (req, m) -> Router.Reply.json(vote(req)));
        // ReqQnaDelRes {dispSiteNo, postngId}: GetCommonData<QnaDeleteResult>, qnaDelRes resultYn "Y" once the signed-in member's question is gone.
        router.on("POST", "/api/postng/qnaDelete\\.ssg", (req, m) -> Router.Reply.json(Json.result(Json.obj("qnaDelRes",
                ownQuestion(req, q -> questions.remove(q))))));
        // ReqQnaSetSecret {dispSiteNo, postngId}: GetCommonData<QnaSetSecretResult>, qnaSecretPostngRes resultYn "Y" once the
        // signed-in member's question is secret (postngCnttTypeCd "SECRET" in the item's questions).
        router.on("POST", "/api/postng/ajaxItemQaSecretPostng\\.ssg", (req, m) -> Router.Reply.json(Json.result(Json.obj("qnaSecretPostngRes",
                ownQuestion(req, q -> q.addProperty("postngCnttTypeCd", "SECRET"))))));

        // ReqSnsData {title, summary, imgPath, url (encoded), siteNo}: GetFrontCommonData<SnsDiData> with the short link (webShort) for the url.
        router.on("POST", "/sns/share/info", (req, m) -> Router.Reply.json(shortLink(req)));

        // ReqCouponDown, posted to an item coupon's couponUrl {offerId, offerDtlSeq, siteNo, wantedCpnQty}: GetCommonData<CouponDown>
        // with the message the app shows; a member gets each coupon once.
        router.on("POST", "/item/coupon/download\\.ssg", (req, m) -> Router.Reply.json(downloadCoupon(req)));
        // ReqCouponIssue, a launch popup's coupon button {offerId, offerDtlSeq, userId}: CloudApiResult<CouponResult>, whose
        // resultCode (SUCCESS, ALREADY_ISSUED, LOGIN_EXPIRATION) the app turns into its message; the popup's coupons are the
        // cpnOfferIds of launch.json's emergency popups, and a member gets each once (as the item coupons).
        router.on("POST", "/promotion/coupon/client/v1/disp/coupon/issue", (req, m) -> Router.Reply.json(issueCoupon(req)));

        // ReqItemSelverel {dispSiteNo, splVenItemIdList}: GetCommonData<Selverel>, one makeup product data (the makeup kit's
        // "products" by brand, category and supplier item id, each with its shadeArray) per asked option that has a shade.
        router.on("POST", "/appApi/itemSelverel\\.ssg", (req, m) -> Router.Reply.json(selverelShades(req)));

        // GetCommonData<DealInfo>: action "0000" with the deal (its lowest member price, its members' review count and score and their question count), its buttons and its member items, each
        // twice by index (dealCmptItemList for the option bar, dispDealCmptList as an ItemUnit for the list).
        router.on("POST", "/appApi/dealItemView\\.ssg", (req, m) -> Router.Reply.json(dealItemView(req)));
    }

    private JsonObject dealItemView(Req req) {
        String itemId = req.param("itemId", "");
        JsonObject deal = deals.get(itemId);
        if (deal == null) {
            return Json.result(Json.obj("action", Json.obj("type", "0001", "message", "No such deal: " + itemId + ".")));
        }
        List<Catalog.Product> members = deal.getAsJsonArray("items").asList().stream().map(e -> catalog.product(e.getAsString())).toList();
        JsonArray cmpt = new JsonArray();
        JsonArray disp = new JsonArray();
        for (Catalog.Product p : members) {
            int stock = p.options().stream().mapToInt(Catalog.Option::stock).sum();
            String maxQty = String.valueOf(Math.max(1, Math.min(99, stock)));
            cmpt.add(Json.obj("itemId", p.itemId(), "itemNm", p.name(), "siteNo", p.siteNo(), "salestrNo", p.siteNo(),
                    "itemSellTypeCd", p.options().size() > 1 ? "20" : "10", "bestAmt", String.valueOf(p.salePrc()),
                    "imgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId()), "soldOutYn", p.orderable() ? "N" : "Y",
                    "usablInvQty", String.valueOf(stock), "qtyMin", "1", "qtyMax", maxQty, "maxOnetOrdPsblQty", maxQty, "mltSellQty", "1",
                    "brandNm", catalog.brand(p.brandId()).name(), "recomRegCnt", String.valueOf(reviewCnt(p)), "multiPurchType", ""));
            disp.add(catalog.itemJson(req.base, p));
        }
        long lowest = members.stream().mapToLong(Catalog.Product::salePrc).min().orElse(0);
        // The deal's reviews are its members' reviews: their count and their average score (recomAvgscr, none without reviews).
        int reviews = members.stream().mapToInt(this::reviewCnt).sum();
        double scoreSum = members.stream().mapToDouble(p -> score(p) * reviewCnt(p)).sum();
        String siteNo = members.get(0).siteNo();
        JsonObject item = Json.obj(
                "itemId", itemId,
                "itemNm", deal.get("name").getAsString(),
                "siteNo", siteNo,
                "dispSiteNo", siteNo,
                "salestrNo", siteNo,
                "bestAmt", String.valueOf(lowest),
                "uitemSamePrcYn", members.stream().map(Catalog.Product::salePrc).distinct().count() > 1 ? "N" : "Y",
                "displayPrcYn", "Y",
                "dealItemViewUrl", req.base + "/item/dealItemView.ssg?itemId=" + itemId,
                "uitemImgList", Json.arr(List.of(Json.obj("imgUrl", Catalog.imageUrl(req.base, "item-" + itemId)))),
                "totalRecomRegCont", String.valueOf(reviews),
                // The deal's questions are its members' questions: their count.
                "totalQnaCont", String.valueOf(questions.stream().filter(q -> members.stream().anyMatch(p -> p.itemId().equals(q.get("itemId").getAsString()))).count()));
        if (reviews > 0) {
            item.addProperty("recomAvgscr", String.format(java.util.Locale.ROOT, "%.1f", scoreSum / reviews));
        }
        return Json.result(Json.obj(
                "action", Json.obj("type", "0000"),
                "item", item,
                "itemBuyBtnInfo", Json.obj("type", "0", "optBarYn", "Y", "clipBtnYn", "Y", "giftSendYn", "N", "btn2ndText", "Buy now",
                        "attnDivCd", "10", "attnTgtIdnfNo1", itemId),
                "dealCmptItemList", cmpt,
                "dispDealCmptList", disp));
    }

    /** The asked supplier item ids that have a shade, each as the makeup kit's product data; an empty ask is refused. */
    private JsonObject selverelShades(Req req) {
        JsonArray asked = req.array("splVenItemIdList");
        if (asked.isEmpty()) {
            return Json.resultError("400", "splVenItemIdList is required");
        }
        JsonArray shades = new JsonArray();
        for (JsonElement id : asked) {
            selverel.forEach((itemId, tryOn) -> tryOn.getAsJsonObject("shades").entrySet().forEach(shade -> {
                String splVenItemId = "SV" + itemId + shade.getKey();
                if (splVenItemId.equals(id.getAsString())) {
                    JsonArray rgb = shade.getValue().getAsJsonArray();
                    JsonObject upc = Json.obj(splVenItemId, Json.obj("shadeArray", Json.arr(List.of(Json.obj(
                            "color_r", rgb.get(0), "color_g", rgb.get(1), "color_b", rgb.get(2))))));
                    JsonObject brand = Json.obj(tryOn.get("category").getAsString(), upc);
                    shades.add(Json.GSON.toJson(Json.obj("products", Json.obj(catalog.product(itemId).brandId(), brand))));
                }
            }));
        }
        return Json.result(Json.obj("selverel", shades));
    }

    private JsonObject downloadCoupon(Req req) {
        String offerId = req.param("offerId", "");
        if (coupons.values().stream().noneMatch(c -> c.get("offerId").getAsString().equals(offerId))) {
            return Json.resultError("404", "No such coupon: " + offerId + ".");
        }
        if (!StubServer.isSignedIn()) {
            return Json.resultError("401", "Please log in.");
        }
        String message = downloaded.add(offerId) ? "The coupon is yours." : "You already have this coupon.";
        return Json.result(Json.obj("code", "200", "message", message));
    }

    private JsonObject issueCoupon(Req req) {
        String offerId = req.param("offerId", "");
        JsonObject popup = catalog.launch.has("popup") ? catalog.launch.getAsJsonObject("popup") : new JsonObject();
        JsonArray notices = popup.has("emergencyNoticePopup") ? popup.getAsJsonArray("emergencyNoticePopup") : new JsonArray();
        boolean offered = notices.asList().stream().filter(n -> n.getAsJsonObject().has("couponList"))
                .flatMap(n -> n.getAsJsonObject().getAsJsonArray("couponList").asList().stream())
                .anyMatch(c -> offerId.equals(c.getAsJsonObject().get("cpnOfferId").getAsString()));
        if (!offered) {
            return Json.status(Json.obj("resultCode", "NOT_FOUND", "resultMsg", "No such coupon: " + offerId + "."));
        }
        if (!StubServer.isSignedIn()) {
            return Json.status(Json.obj("resultCode", "LOGIN_EXPIRATION", "resultMsg", "Please log in."));
        }
        return Json.status(downloaded.add(offerId)
                ? Json.obj("resultCode", "SUCCESS", "resultMsg", "The coupon is yours.")
                : Json.obj("resultCode", "ALREADY_ISSUED", "resultMsg", "You already have this coupon."));
    }

    private JsonObject shortLink(Req req) {
        String url = req.param("url", "");
        if (url.isEmpty()) {
            return Json.frontError("400", "No url to share.");
        }
        return Json.front(Json.obj("webShort", req.base + "/s/" + Integer.toHexString(java.net.URLDecoder.decode(url, java.nio.charset.StandardCharsets.UTF_8).hashCode())));
    }

    private JsonObject postings(Req req) {
        String itemId = req.param("itemId", req.param("repItemId", ""));
        Catalog.Product p = catalog.product(itemId);
        JsonObject deal = deals.get(itemId);
        if (p == null && deal == null) {
            return Json.resultError("404", "No such item: " + itemId + ".");
        }
        // A deal's reviews and questions are its members'.
        List<Catalog.Product> items = deal == null ? List.of(p) : deal.getAsJsonArray("items").asList().stream().map(e -> catalog.product(e.getAsString())).toList();
        List<String> ids = items.stream().map(Catalog.Product::itemId).toList();
        int reviewCnt = items.stream().mapToInt(this::reviewCnt).sum();
        double score = reviewCnt == 0 ? 0 : items.stream().mapToDouble(i -> score(i) * reviewCnt(i)).sum() / reviewCnt;
        if (req.param("type", "").equals("qa")) {
            List<JsonObject> asked = questions.stream().filter(q -> ids.contains(q.get("itemId").getAsString())).map(this::question).toList();
            Catalog.Paged<JsonObject> paged = Catalog.page(asked, req.intParam("page", 1), req.intParam("pageSize", 5));
            return Json.result(Json.obj("itemQnA", Json.obj("totalCnt", String.valueOf(asked.size()),
                    "hasNext", paged.hasNext() ? "Y" : "N", "itemQnaList", Json.arr(paged.items()))));
        }
        List<JsonObject> written = reviews.stream().filter(r -> ids.contains(r.get("itemId").getAsString())).toList();
        String uitemId = req.param("uitemId", "");
        Catalog.Paged<JsonObject> posts = Catalog.page(written.stream().filter(r -> uitemId.isEmpty() || r.has("uitemId") && r.get("uitemId").getAsString().equals(uitemId))
                .map(r -> review(req, r)).toList(), req.intParam("page", 1), req.intParam("pageSize", 5));
        JsonObject comment = Json.obj(
                "totalCnt", String.valueOf(reviewCnt),
                "recomExpsrYn", "Y",
                "hasNext", posts.hasNext() ? "Y" : "N",
                "itemCommentList", Json.arr(posts.items()),
                "metaInfo", Json.obj("recomAvgscr", String.format(java.util.Locale.ROOT, "%.1f", score)));
        // The option filter: the options (ReviewOptionListItem) that the item's reviews were written on, with optionYn.
        List<JsonObject> reviewed = items.stream().flatMap(i -> i.options().stream()
                .filter(o -> written.stream().anyMatch(r -> r.has("uitemId") && r.get("uitemId").getAsString().equals(o.uitemId())
                        && r.get("itemId").getAsString().equals(i.itemId())))
                .map(o -> Json.obj("uitemId", o.uitemId(), "uitemNm", o.name()))).toList();
        if (!reviewed.isEmpty()) {
            comment.addProperty("optionYn", "Y");
            comment.add("optionList", Json.arr(reviewed));
        }
        List<JsonObject> events = reviewEvents.stream().filter(e -> e.get("itemId").getAsString().equals(itemId))
                .map(e -> reviewEvent(req, e)).toList();
        if (!events.isEmpty()) {
            comment.add("eventList", Json.arr(events));
        }
        return Json.result(Json.obj("itemComment", comment));
    }

    /** QnAListItem: the question held, whose modify and delete buttons (dispBtnYn) show to the signed-in member who asked it. */
    private JsonObject question(JsonObject q) {
        JsonObject item = q.deepCopy();
        JsonElement asker = item.remove("mbrId");
        item.addProperty("dispBtnYn", asker != null && isMember(asker.getAsString()) ? "Y" : "N");
        return item;
    }

    /** Whether mbrId is the signed-in member's (member.json's xxMbrId). */
    boolean isMember(String mbrId) {
        return StubServer.isSignedIn() && catalog.member.get("xxMbrId").getAsString().equals(mbrId);
    }

    /** QnaRes: the asked question (postngId), changed by change if it is the signed-in member's; else resultYn "N" with the reason. */
    private JsonObject ownQuestion(Req req, java.util.function.Consumer<JsonObject> change) {
        if (!StubServer.isSignedIn()) {
            return Json.obj("resultYn", "N", "resultMsg", "Please sign in.");
        }
        String postngId = req.param("postngId", "");
        JsonObject asked = questions.stream().filter(q -> q.get("postngId").getAsString().equals(postngId)).findFirst().orElse(null);
        if (asked == null || !asked.has("mbrId") || !isMember(asked.get("mbrId").getAsString())) {
            return Json.obj("resultYn", "N", "resultMsg", "No question of yours: " + postngId + ".");
        }
        change.accept(asked);
        return Json.obj("resultYn", "Y", "resultMsg", "");
    }

    /** The held review texts, in order; ReviewWriteApi reads and edits them and adds the registered ones by addReview. */
    List<JsonObject> reviews() {
        return reviews;
    }

    /** Holds a registered review (ReviewListItem fields, itemId and recomEvalAvg) after the item's others; it counts in the item's review count and score. */
    void addReview(JsonObject review) {
        registered.add(review.get("postngId").getAsString());
        reviews.add(review);
    }

    /** The item's review count: products.json's, with the reviews registered since this server started. */
    private int reviewCnt(Catalog.Product p) {
        return p.reviewCnt() + (int) registeredOf(p).count();
    }

    /** The item's average score: products.json's over its count, with the scores of the reviews registered since. */
    private double score(Catalog.Product p) {
        int count = reviewCnt(p);
        return count == 0 ? 0 : (p.score() * p.reviewCnt() + registeredOf(p).mapToDouble(r -> r.get("recomEvalAvg").getAsDouble()).sum()) / count;
    }

    private java.util.stream.Stream<JsonObject> registeredOf(Catalog.Product p) {
        return reviews.stream().filter(r -> r.get("itemId").getAsString().equals(p.itemId()) && registered.contains(r.get("postngId").getAsString()));
    }

    private JsonObject mediaReviews(Req req) {
        String itemId = req.param("itemId", req.param("repItemId", ""));
        if (catalog.product(itemId) == null) {
            return Json.resultError("404", "No such item: " + itemId + ".");
        }
        List<JsonObject> withMedia = reviews.stream().filter(r -> r.get("itemId").getAsString().equals(itemId))
                .filter(r -> r.has("images") || r.has("video")).map(r -> review(req, r)).toList();
        Catalog.Paged<JsonObject> paged = Catalog.page(withMedia, req.intParam("page", 1), req.intParam("pageSize", 10));
        return Json.result(Json.obj("itemImgComment", Json.obj("totalCnt", String.valueOf(withMedia.size()),
                "hasNext", paged.hasNext() ? "Y" : "N", "itemImgCommentList", Json.arr(paged.items()))));
    }

    /** The signed-in member finds the review helpful (postngLibuStatCd "10") or no longer ("20"); answers its helpful count. */
    private JsonObject vote(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.frontError("401", "Please sign in.");
        }
        String postngId = req.param("postngId", "");
        if (reviews.stream().noneMatch(r -> r.get("postngId").getAsString().equals(postngId))) {
            return Json.frontError("404", "No such review: " + postngId + ".");
        }
        if ("10".equals(req.param("postngLibuStatCd", ""))) {
            helpful.add(postngId);
        } else {
            helpful.remove(postngId);
        }
        return Json.front(new JsonPrimitive(helpful.contains(postngId) ? "1" : "0"));
    }

    /**
     * ReviewListItem: the review held, its photos as arrImgUrl and its video as vodUrl with its cover vodThumbUrl, and its helpful
     * button (postngLibu: type "10", whether the signed-in member found it helpful and how many did).
     */
    private JsonObject review(Req req, JsonObject r) {
        JsonObject item = r.deepCopy();
        item.remove("mbrId");
        boolean found = helpful.contains(item.get("postngId").getAsString());
        item.add("postngLibu", Json.arr(List.of(Json.obj("postngLibuTypeCd", "10", "postngLibuYn", found && StubServer.isSignedIn() ? "Y" : "N",
                "libuCnt", found ? "1" : "0"))));
        if (item.has("images")) {
            JsonArray urls = new JsonArray();
            item.remove("images").getAsJsonArray().forEach(name -> urls.add(Catalog.imageUrl(req.base, name.getAsString())));
            item.add("arrImgUrl", urls);
        }
        if (item.has("video")) {
            item.addProperty("vodUrl", req.base + "/video/" + item.remove("video").getAsString());
            item.addProperty("vodThumbUrl", Catalog.imageUrl(req.base, item.remove("videoCover").getAsString()));
        }
        return item;
    }

    /** ReviewEventItem: every field a string ("" where the event has none); type "T" a premium event, "B" a banner. */
    static JsonObject reviewEvent(Req req, JsonObject e) {
        java.util.function.Function<String, String> text = k -> e.has(k) ? e.get(k).getAsString() : "";
        java.util.function.Function<String, String> image = k -> e.has(k) ? Catalog.imageUrl(req.base, e.get(k).getAsString()) : "";
        java.util.function.Function<String, String> link = k -> e.has(k) ? req.base + e.get(k).getAsString() : "";
        return Json.obj("type", text.apply("type"), "bnrImg", image.apply("bnrImg"), "bnrImgLinkUrl", link.apply("bnrImgLinkPath"),
                "bnrImgAlt", text.apply("bnrImgAlt"), "title", text.apply("title"), "cntt", text.apply("cntt"),
                "eventDate", text.apply("eventDate"), "announceDate", text.apply("announceDate"), "reward", text.apply("reward"),
                "limitCnt", text.apply("limitCnt"), "infoLayerUrl", link.apply("infoLayerPath"), "addImgUrl", image.apply("addImg"),
                "addImgAlt", text.apply("addImgAlt"), "imgBgCol", text.apply("imgBgCol"));
    }

    private JsonObject itemView(Req req) {
        String itemId = req.param("itemId", "");
        Catalog.Product p = catalog.product(itemId);
        if (p == null) {
            return Json.result(Json.obj("action", Json.obj("type", "0001", "message", "No such item: " + itemId + ".")));
        }
        Catalog.Brand b = catalog.brand(p.brandId());
        Catalog.Category c = catalog.category(p.ctgId());
        boolean chooseOption = p.options().size() > 1;
        int stock = p.options().stream().mapToInt(Catalog.Option::stock).sum();
        String maxQty = String.valueOf(Math.max(1, Math.min(99, stock)));
        String soldOut = p.orderable() ? "N" : "Y";
        JsonArray badges = new JsonArray();
        if (p.salePrc() < p.sellPrc()) {
            badges.add(Json.obj("type", "A", "txt", String.valueOf(Math.round((p.sellPrc() - p.salePrc()) * 100.0 / p.sellPrc()))));
        }
        // The "00000" row names the option group; an item with options (sell type 20) lists one row per option after it.
        JsonArray uitems = new JsonArray();
        uitems.add(uitem(p, "00000", chooseOption ? "" : p.options().get(0).name(), stock, soldOut, maxQty));
        if (chooseOption) {
            for (Catalog.Option o : p.options()) {
                boolean optionSoldOut = p.soldOut() || o.stock() <= 0;
                uitems.add(uitem(p, o.uitemId(), o.name(), o.stock(), optionSoldOut ? "Y" : "N", String.valueOf(Math.max(1, Math.min(99, o.stock())))));
            }
        }
        // A makeup try-on item: its options with a shade carry their supplier item id, and its emblem opens the try-on.
        JsonObject tryOn = selverel.get(p.itemId());
        if (tryOn != null) {
            uitems.forEach(u -> {
                String uitemId = u.getAsJsonObject().get("uitemId").getAsString();
                if (tryOn.getAsJsonObject("shades").has(uitemId)) {
                    u.getAsJsonObject().addProperty("splVenItemId", "SV" + p.itemId() + uitemId);
                }
            });
        }
        JsonObject item = Json.obj(
                "itemId", p.itemId(),
                "itemNm", p.name(),
                "siteNo", p.siteNo(),
                "dispSiteNo", p.siteNo(),
                "siteNm", catalog.launch.getAsJsonObject("site").get("siteNm").getAsString(),
                "brand", Json.obj("brandId", b.id(), "brandNm", b.name(), "brandUrl", req.base + "/brandStore/" + b.id() + "/main.ssg"),
                "ctgId", c.id(),
                "ctgNm", c.name(),
                "itemSellTypeCd", chooseOption ? "20" : "10",
                "oneOptItemYn", chooseOption ? "N" : "Y",
                "salestrNo", p.siteNo(),
                "minOnetOrdPsblQty", "1",
                "maxOnetOrdPsblQty", maxQty,
                "max1dyOrdPsblQty", maxQty,
                "mltSellQty", "1",
                "qtyMin", "1",
                "qtyMax", maxQty,
                "displayPrcYn", "Y",
                "price", Json.obj(
                        "type", "0001",
                        "fxprc", String.valueOf(p.sellPrc()),
                        "sellprc", String.valueOf(p.salePrc()),
                        "bestAmt", String.valueOf(p.salePrc()),
                        "uitemSamePrcYn", "Y"),
                "leftBadgeList", badges,
                "webUrl", Json.obj("itemViewUrl", req.base + "/item/itemView.ssg?itemId=" + p.itemId(),
                        "itemDescInfoUrl", descItems.contains(p.itemId()) ? req.base + "/item/itemDescInfo.ssg?itemId=" + p.itemId() : null),
                "uitemImgList", Json.arr(List.of(Json.obj("imgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId())))),
                "totalRecomRegCont", String.valueOf(reviewCnt(p)),
                "recom", Json.obj("recomAvgscr", String.format(java.util.Locale.ROOT, "%.1f", score(p))),
                // The option bar's buttons: the gift button (giftSendYn) for an item marked gift; type "0" buy (its second step holds the cart button and the buy button, titled btn2ndText), "5" sold out for now with the
                // restock alarm button (alarmBtnYn) whose page is alarmUrl; the like button's target (attnDivCd "10" an item,
                // attnTgtIdnfNo1 its id) is what LikeApi's insertclip.ssg gets.
                "itemBuyInfo", Json.obj("type", p.orderable() ? "0" : "5", "soldOut", soldOut, "optBarYn", "Y", "clipBtnYn", "Y",
                        "giftSendYn", giftItems.contains(p.itemId()) ? "Y" : "N", "btn2ndText", "Buy now",
                        "alarmBtnYn", p.orderable() ? "N" : "Y", "alarmUrl", req.base + "/item/inStockAlarm.ssg?itemId=" + p.itemId(),
                        "attnDivCd", "10", "attnTgtIdnfNo1", p.itemId()));
        if (tryOn != null) {
            item.add("bottomRightEmblemList", Json.arr(List.of(Json.obj("type", "selverel", "selverelDivision", tryOn.get("division").getAsString()))));
        }
        // PDVodDataFile: an item with a video shows it first in its media pager (the VOD cover, then the images).
        if (p.vodFile() != null) {
            item.add("vodDataFile", Json.obj("vodDataFileUrl", req.base + "/video/" + p.vodFile()));
        }
        // SpcShopInfo: the official store button of the brand row, to the store's main page.
        specialStores.stream().filter(st -> st.getAsJsonArray("categories").contains(new JsonPrimitive(p.ctgId()))).findFirst()
                .ifPresent(st -> item.add("spcShopInfo", Json.obj("spcShopNm", st.get("name").getAsString(),
                        "spcShopUrl", req.base + "/specialStore/" + st.get("id").getAsString() + "/main.ssg")));
        return Json.result(Json.obj(
                "action", Json.obj("type", "0000"),
                "item", item,
                "itemInfo", itemInfo(req, p),
                "uitemList", uitems));
    }

    private JsonObject replaceItems(Req req) {
        Catalog.Product p = catalog.product(req.param("itemId", ""));
        if (p == null || p.replacements() == null) {
            return Json.frontError("404", "no replacements");
        }
        JsonArray items = new JsonArray();
        p.replacements().stream().map(catalog::product).forEach(r -> items.add(catalog.itemJson(req.base, r)));
        return Json.front(Json.obj("titleNm", "Instead of " + p.name(), "resultList", items));
    }

    /**
     * PDItemInfo: the delivery card (PrdInfoDeliRoot) with the member's delivery address or, for a guest, the log-in button; the item's
     * coupon; the card benefits (cardInfoList) of the cards whose minAmt the item's price reaches, whose "See all" link (urlType "40")
     * holds the layer (PrdLayerInfoRoot) with a card per offer and the footer text.
     */
    private JsonObject itemInfo(Req req, Catalog.Product p) {
        JsonObject card = Json.obj("isSelected", "Y", "deliSiteTxt", "Standard delivery",
                "infoListForAppLayout", Json.arr(List.of(Json.obj("fullTxt", p.salePrc() >= 30000 ? "Free delivery" : "Delivery 3,000 won"))));
        JsonObject address = StubServer.isSignedIn() ? catalog.member.getAsJsonObject("deliveryAddress") : null;
        JsonObject location = address == null
                ? Json.obj("type", "02", "locInfo", "Log in to see when it reaches your address.", "linkTxt", "Log in")
                : Json.obj("type", "01", "locNm", address.get("name").getAsString(), "locInfo", address.get("addr").getAsString(),
                        "linkTxt", "Change", "linkUrl", req.base + "/myssg/myinfo/shpplocList.ssg");
        JsonObject info = Json.obj("deliInfoList", Json.arr(List.of(Json.obj(
                "infoTitle", "Delivery", "selectCardTypeInfoList", Json.arr(List.of(card)), "deliLocInfo", location))));
        JsonObject coupon = coupons.get(p.itemId());
        if (coupon != null) {
            JsonObject item = coupon.deepCopy();
            item.remove("limitQty");
            item.addProperty("cpnEapsnIssueLimitQty", coupon.get("limitQty").getAsString());
            item.addProperty("siteNo", p.siteNo());
            item.addProperty("wantedCpnQty", "1");
            item.addProperty("couponUrl", req.base + "/item/coupon/download.ssg");
            item.addProperty("url", req.base + "/event/coupon/notice.ssg?offerId=" + coupon.get("offerId").getAsString());
            info.add("couponInfoList", Json.arr(List.of(item)));
        }
        List<JsonObject> offers = cards.stream().filter(c -> c.get("minAmt").getAsLong() <= p.salePrc())
                .map(c -> Json.obj("infoTitle", c.get("cardNm").getAsString(),
                        "infoList", Json.arr(List.of(Json.obj("fullTxt", c.get("benefit").getAsString()))))).toList();
        if (!offers.isEmpty()) {
            JsonObject layer = Json.obj("layerInfoTitle", "Card benefits", "layerInfoList", Json.arr(offers),
                    "footerTxt", "Benefits follow each card company's terms.");
            JsonObject link = Json.obj("txt", "See all", "urlType", "40", "layerInfo", layer);
            info.add("cardInfoList", Json.arr(List.of(Json.obj("infoTitle", "Card benefits", "infoList", Json.arr(List.of(
                    Json.obj("fullTxt", "Offers from " + offers.size() + " cards See all", "txtInfo", Json.arr(List.of(link)))))))));
        }
        JsonObject colors = optColors.get(p.itemId());
        if (colors != null) {
            // ItemOptInfo: one depth of colour chips (optType "30"), marked as the item's main image options (mainImgYn), which shows the compare button.
            List<JsonObject> chips = p.options().stream().filter(o -> colors.has(o.uitemId()))
                    .map(o -> Json.obj("uitemId", o.uitemId(), "optName", o.name(), "optColor", colors.get(o.uitemId()).getAsString(),
                            "optImgUrl", "", "optMainImgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId()))).toList();
            info.add("itemOptInfo", Json.arr(List.of(Json.obj("title", "Colour", "optType", "30", "mainImgYn", "Y", "optList", Json.arr(chips)))));
        }
        return info;
    }

    private static JsonObject uitem(Catalog.Product p, String uitemId, String name, int stock, String soldOut, String qtyMax) {
        return Json.obj(
                "itemId", p.itemId(),
                "uitemId", uitemId,
                "salestrNo", p.siteNo(),
                "bestAmt", String.valueOf(p.salePrc()),
                "usablInvQty", String.valueOf(stock),
                "invMngYn", "Y",
                "uitemOptnNm1", name,
                "optGrpTypeNm1", "00000".equals(uitemId) ? "Option" : "",
                "soldOut", soldOut,
                "qtyMin", "1",
                "qtyMax", qtyMax);
    }

    private JsonObject options(Req req) {
        String itemId = req.param("itemId", "");
        Catalog.Product p = catalog.product(itemId);
        if (p == null) {
            return Json.resultError("404", "no item " + itemId);
        }
        JsonArray uitems = new JsonArray();
        for (Catalog.Option o : p.options()) {
            boolean soldOut = p.soldOut() || o.stock() <= 0;
            uitems.add(Json.obj(
                    "itemId", p.itemId(),
                    "uitemId", o.uitemId(),
                    "invMngYn", "Y",
                    "salestrNo", p.siteNo(),
                    "uitemOptnNm1", o.name(),
                    "usablInvQty", String.valueOf(o.stock()),
                    "bestAmt", String.valueOf(p.salePrc()),
                    "qtyMin", "1",
                    "soldOutYn", soldOut ? "Y" : "N"));
        }
        return Json.result(Json.obj(
                "uitemList", uitems,
                "frebieList", new JsonArray(),
                "hopeShppList", new JsonArray(),
                "itemOrdOptnList", new JsonArray()));
    }
}
