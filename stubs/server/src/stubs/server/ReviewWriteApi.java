// Local stand-in for the app's API server: the review write screen's register info (ReqReviewRegiInfo), from the item of products.json,
// and its modify info (ReqReviewModInfo), the same with the review held (reviews.json) that the edit page names; an item's
// premium review corner banner, custom info group and special (type 80) review steps (reviewwrite.json) and its premium review events (reviewevents.json).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

final class ReviewWriteApi {
    private final Catalog catalog;
    /** The review texts held (reviews.json), as ProductApi reads them: postngId, itemId, postngCntt, recomEvalAvg, images by name. */
    private final List<JsonObject> reviews;
    /**
     * Per item: prmReviewCornr (its image by name, its link by path), customInfo, the custom fit info group (viewType "60": the
     * member's size and the like, as the write rows' custom info rows and their select layer read it), and special, the type 80
     * steps' attribute group (images by name; especImgVodBanrUrl, its photo guide image by name).
     */
    private final List<JsonObject> writeInfo;
    /** The items' review events (reviewevents.json), as ProductApi reads them. */
    private final List<JsonObject> reviewEvents;

    ReviewWriteApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        this.reviews = Json.read(dataDir.resolve("reviews.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.writeInfo = Json.read(dataDir.resolve("reviewwrite.json"), new TypeToken<List<JsonObject>>() { }.getType());
        this.reviewEvents = Json.read(dataDir.resolve("reviewevents.json"), new TypeToken<List<JsonObject>>() { }.getType());
    }

    void register(Router router) {
        // ReqReviewRegiInfo: POST with postngClsCd, itemId, uitemId, ordNo, ordItemSeq; GetReviewRegiInfo (Result).
        router.on("POST", "/api/postng/myPdtCommRegWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(regiInfo(req)));
        // ReqReviewModInfo: POST with the same and postngId; GetReviewModInfo (Result).
        router.on("POST", "/api/postng/myPdtCommModWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(modInfo(req)));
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
        JsonObject review = reviews.stream().filter(r -> r.get("itemId").getAsString().equals(itemId)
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
}
