// Local stand-in for the app's API server: the review write screen's register info (ReqReviewRegiInfo), from the item of products.json,
// and its modify info (ReqReviewModInfo), the same with the review held (reviews.json) that the edit page names; an item's
// premium review corner banner, custom info group and special (type 80) review steps (reviewwrite.json) and its premium review events (reviewevents.json);
// the signed-in member's review registered (ReqReviewRegi), which then shows in the item's reviews, and the member's own review edited (ReqReviewMod).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

final class ReviewWriteApi {
    private final Catalog catalog;
    /** The item's reviews (ProductApi): the review texts held (postngId, itemId, postngCntt, recomEvalAvg, images by name; mbrId for the member's own). */
    private final ProductApi product;
    /** The number of the last review registered since this server started (postngId "W" and the number). */
    private final AtomicInteger written = new AtomicInteger();
    /**
     * Per item: prmReviewCornr (its image by name, its link by path), customInfo, the custom fit info group (viewType "60": the
     * member's size and the like, as the write rows' custom info rows and their select layer read it), and special, the type 80
     * steps' attribute group (images by name; especImgVodBanrUrl, its photo guide image by name).
     */
    private final List<JsonObject> writeInfo;
    /** The items' review events (reviewevents.json), as ProductApi reads them. */
    private final List<JsonObject> reviewEvents;

    ReviewWriteApi(Catalog catalog, ProductApi product, Path dataDir) throws IOException {
        this.catalog = catalog;
        this.product = product;
        this.writeInfo = Json.read(dataDir.resolve("reviewwrite.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.reviewEvents = Json.read(dataDir.resolve("reviewevents.json"), new TypeToken<List<JsonObject>>() { }.getType());
    }

    void register(Router router) {
        // ReqReviewRegiInfo: POST with postngClsCd, itemId, uitemId, ordNo, ordItemSeq; GetReviewRegiInfo (Result).
        router.on("POST", "/api/postng/myPdtCommRegWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(regiInfo(req)));
        // ReqReviewModInfo: POST with the same and postngId; GetReviewModInfo (Result).
        router.on("POST", "/api/postng/myPdtCommModWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(modInfo(req)));
        // ReqReviewRegi: POST with postngClsCd, itemId, uitemId, qualityEval (1 to 5), postngCntt and the rest of the write rows;
        // ReviewRegResult, its data the member's items still to review (notPdtEvalList).
        router.on("POST", "/api/postng/savePdtCommWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(save(req)));
        // ReqReviewMod: POST with the same and postngId; Result, once the member's review holds the new text and score.
        router.on("POST", "/api/postng/modifyPdtCommWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(modify(req)));
    }

    /**
     * The item row's fields (ReviewRegiCommonInfo: name, option name, image) of the asked item and option; its reviews are shown
     * (recomExpsrYn "Y", as the item page's review summary says), so the text row takes the review's text. The item's premium
     * corner banner, its premium review events (type "T": the write rows show an event's title, text and date), its custom info
     * group and, for a special review (postngClsCd 80), its steps' attribute group (recomAttrGrp of viewType "50").
     */
    private JsonObject regiInfo(Req req) {
        Catalog.Product p = catalog.product(req.param("itemId", ""));
        if (p == null) {
            return Json.resultError("400", "unknown itemId");
        }
        Catalog.Option option = p.option(req.param("uitemId", ""));
        JsonObject write = writeInfo.stream().filter(w -> w.get("itemId").getAsString().equals(p.itemId())).findFirst().orElse(new JsonObject());
        JsonObject cornr = write.getAsJsonObject("prmReviewCornr");
        List<JsonObject> events = reviewEvents.stream().filter(e -> e.get("itemId").getAsString().equals(p.itemId())
                && e.get("type").getAsString().equals("T")).map(e -> ProductApi.reviewEvent(req, e)).toList();
        JsonObject customInfo = write.has("customInfo") ? write.getAsJsonObject("customInfo") : null;
        JsonObject special = "80".equals(req.param("postngClsCd", "")) && write.has("special") ? write.getAsJsonObject("special").deepCopy() : null;
        if (special != null) {
            special.addProperty("grpBanrImgUrl", Catalog.imageUrl(req.base, special.get("grpBanrImgUrl").getAsString()));
            if (special.has("especImgVodBanrUrl")) {
                special.addProperty("especImgVodBanrUrl", Catalog.imageUrl(req.base, special.get("especImgVodBanrUrl").getAsString()));
            }
            special.getAsJsonArray("attrGrpList").get(0).getAsJsonObject().getAsJsonArray("recomAttrList").forEach(step -> step.getAsJsonObject()
                    .addProperty("banrImgUrl", Catalog.imageUrl(req.base, step.getAsJsonObject().get("banrImgUrl").getAsString())));
        }
        return Json.result(Json.obj(
                "ordNo", req.param("ordNo"),
                "ordItemSeq", req.param("ordItemSeq"),
                "itemId", p.itemId(),
                "uitemId", option == null ? null : option.uitemId(),
                "itemNm", p.name(),
                "uitemNm", option == null ? null : option.name(),
                "itemImgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId()),
                "siteNo", p.siteNo(),
                "recomExpsrYn", "Y",
                "prmReviewCornr", cornr == null ? null : Json.obj("bnrImg", Catalog.imageUrl(req.base, cornr.get("bnrImg").getAsString()),
                        "bnrImgAlt", cornr.get("bnrImgAlt").getAsString(), "bnrImgLinkUrl", req.base + cornr.get("bnrImgLinkPath").getAsString()),
                "eventList", events.isEmpty() ? null : Json.arr(events),
                "recomAttrGrp", customInfo == null && special == null ? null
                        : Json.arr(Stream.of(customInfo, special).filter(Objects::nonNull).toList())));
    }

    /** ReviewModInfo: the item row's fields and the asked review of that item (its text, its score as qualityEval, its photos and video). */
    private JsonObject modInfo(Req req) {
        String itemId = req.param("itemId", "");
        String postngId = req.param("postngId", "");
        JsonObject review = product.reviews().stream().filter(r -> r.get("itemId").getAsString().equals(itemId)
                && r.get("postngId").getAsString().equals(postngId)).findFirst().orElse(null);
        if (review == null) {
            return Json.resultError("400", "unknown postngId");
        }
        JsonObject info = regiInfo(req);
        if (!info.has("data")) {
            return info;
        }
        JsonObject data = info.getAsJsonObject("data");
        data.addProperty("postngId", postngId);
        data.addProperty("postngCntt", review.get("postngCntt").getAsString());
        data.addProperty("qualityEval", review.get("recomEvalAvg").getAsString());
        if (review.has("images")) {
            JsonArray images = new JsonArray();
            review.getAsJsonArray("images").forEach(name -> images.add(Json.obj(
                    "url", Catalog.imageUrl(req.base, name.getAsString()), "fileName", name.getAsString())));
            data.add("postngImgList", images);
        }
        if (review.has("video")) {
            data.add("postngvodList", Json.arr(List.of(Json.obj("vodUrl", req.base + "/video/" + review.get("video").getAsString(),
                    "vodThmnlImgUrl", Catalog.imageUrl(req.base, review.get("videoCover").getAsString())))));
        }
        return info;
    }

    /**
     * A review of the signed-in member on an item: its star score (qualityEval), its text and its photos, held after the item's other
     * reviews with the member's masked login id and today's date; no orders are held, so no items are left to review.
     */
    private JsonObject save(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.resultError("401", "Please sign in.");
        }
        Catalog.Product p = catalog.product(req.param("itemId", ""));
        if (p == null) {
            return Json.resultError("400", "unknown itemId");
        }
        String score = score(req);
        if (score == null) {
            return Json.resultError("400", "qualityEval must be 1 to 5");
        }
        String loginId = catalog.member.get("mbrLoginId").getAsString();
        JsonObject review = Json.obj(
                "itemId", p.itemId(),
                "uitemId", p.option(req.param("uitemId", "")) == null ? null : req.param("uitemId"),
                "postngId", "W" + written.incrementAndGet(),
                "mbrId", catalog.member.get("xxMbrId").getAsString(),
                "mbrLoginId", loginId.substring(0, Math.min(3, loginId.length())) + "***",
                "strRegDts", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")),
                "postngCntt", req.param("postngCntt", ""),
                "recomEvalAvg", score,
                "images", images(req));
        product.addReview(review);
        return Json.result(Json.obj("notPdtEvalList", new JsonArray()));
    }

    /** The signed-in member's own review (postngId of the item) takes the new star score, text and photos. */
    private JsonObject modify(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.resultError("401", "Please sign in.");
        }
        String itemId = req.param("itemId", "");
        String postngId = req.param("postngId", "");
        JsonObject review = product.reviews().stream().filter(r -> r.get("itemId").getAsString().equals(itemId)
                && r.get("postngId").getAsString().equals(postngId)).findFirst().orElse(null);
        if (review == null || !review.has("mbrId") || !product.isMember(review.get("mbrId").getAsString())) {
            return Json.resultError("400", "No review of yours: " + postngId + ".");
        }
        String score = score(req);
        if (score == null) {
            return Json.resultError("400", "qualityEval must be 1 to 5");
        }
        review.addProperty("recomEvalAvg", score);
        review.addProperty("postngCntt", req.param("postngCntt", ""));
        JsonArray images = images(req);
        if (images == null) {
            review.remove("images");
        } else {
            review.add("images", images);
        }
        return Json.result(null);
    }

    /** The review's photos by image name: the addresses (urls) of those held and uploaded, images of this server; null without photos. */
    private static JsonArray images(Req req) {
        JsonArray urls = "Y".equals(req.param("imgBeingYn", "")) ? req.array("urls") : null;
        if (urls == null || urls.isEmpty()) {
            return null;
        }
        JsonArray names = new JsonArray();
        urls.forEach(url -> names.add(url.getAsString().replaceAll("^.*/img/", "").replaceAll("\\.png$", "")));
        return names;
    }

    /** The asked star score (qualityEval), or null when it isn't 1 to 5. */
    private static String score(Req req) {
        String score = req.param("qualityEval", "");
        return score.matches("[1-5]") ? score : null;
    }
}
