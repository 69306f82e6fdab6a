// Local stand-in for the app's API server: the review write screen's register info (ReqReviewRegiInfo), from the item of products.json.
package stubs.server;

import com.google.gson.JsonObject;

final class ReviewWriteApi {
    private final Catalog catalog;

    ReviewWriteApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // ReqReviewRegiInfo: POST with postngClsCd, itemId, uitemId, ordNo, ordItemSeq; GetReviewRegiInfo (Result).
        router.on("POST", "/api/postng/myPdtCommRegWithRecomAttr\\.ssg", (req, m) -> Router.Reply.json(regiInfo(req)));
    }

    /** The item row's fields (ReviewRegiCommonInfo: name, option name, image) of the asked item and option. */
    private JsonObject regiInfo(Req req) {
        Catalog.Product p = catalog.product(req.param("itemId", ""));
        if (p == null) {
            return Json.resultError("400", "unknown itemId");
        }
        Catalog.Option option = p.option(req.param("uitemId", ""));
        return Json.result(Json.obj(
                "ordNo", req.param("ordNo"),
                "ordItemSeq", req.param("ordItemSeq"),
                "itemId", p.itemId(),
                "uitemId", option == null ? null : option.uitemId(),
                "itemNm", p.name(),
                "uitemNm", option == null ? null : option.name(),
                "itemImgUrl", Catalog.imageUrl(req.base, "item-" + p.itemId()),
                "siteNo", p.siteNo()));
    }
}
