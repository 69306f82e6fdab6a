// Local stand-in for the app's API server: an item's options (ReqDealOption, POST /appApi/getItemOptionFrebieList.ssg).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ProductApi {
    private final Catalog catalog;

    ProductApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // GetCommonData<DealItemOptionFrebieList>: one DealUItemList per option, with its stock.
        router.on("POST", "/appApi/getItemOptionFrebieList\\.ssg", (req, m) -> Router.Reply.json(options(req)));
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
