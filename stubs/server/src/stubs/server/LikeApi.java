// Local stand-in for the app's API server: the signed-in member's likes (clips). ReqMyLike (POST /api/clip/datas/myclip.ssg)
// lists them, ReqInsertLike and ReqDeleteLike (insertclip.ssg, deleteclip.ssg) add and remove one; they live as long as this
// server. Liking a brand store (attnDivCd "30") answers the store's coupons of data/storecoupons.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class LikeApi {
    /** attnDivCd of a brand (store) like; the other codes are kept as item likes. */
    private static final String BRAND = "30";

    private final Catalog catalog;
    private final JsonObject storeCoupons;
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    LikeApi(Catalog catalog, Path dataDir) throws IOException {
        this.catalog = catalog;
        storeCoupons = Json.read(dataDir.resolve("storecoupons.json"), JsonObject.class);
    }

    void register(Router router) {
        // GetCommonData<Like>: the member's liked ids by kind (brandClipList, itemClipList); none while signed out.
        router.on("POST", "/api/clip/datas/myclip\\.ssg", (req, m) -> Router.Reply.json(StubServer.isSignedIn()
                ? Json.result(Json.obj("brandClipList", ids(BRAND), "itemClipList", ids("10")))
                : Json.resultError("401", "Please sign in.")));
        // GetCommonData<LikeInsert>: attnDivCd, attnTgtIdnfNo1 (the liked id); a store like answers its coupons.
        router.on("POST", "/api/clip/datas/insertclip\\.ssg", (req, m) -> Router.Reply.json(insert(req)));
        // GetCommonData<LikeResultData>: attnDivCd, attnTgtIdnfNo1; a like that isn't there is refused.
        router.on("POST", "/api/clip/datas/deleteclip\\.ssg", (req, m) -> Router.Reply.json(delete(req)));
    }

    private JsonArray ids(String kind) {
        JsonArray list = new JsonArray();
        likes.getOrDefault(kind, Set.of()).forEach(list::add);
        return list;
    }

    private JsonObject insert(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.resultError("401", "Please sign in.");
        }
        String kind = BRAND.equals(req.param("attnDivCd", "")) ? BRAND : "10";
        String id = req.param("attnTgtIdnfNo1", "");
        if (BRAND.equals(kind) ? catalog.brand(id) == null : catalog.product(id) == null) {
            return Json.resultError("404", "Nothing to like: " + id + ".");
        }
        if (!likes.computeIfAbsent(kind, k -> ConcurrentHashMap.newKeySet()).add(id)) {
            return Json.resultError("409", "Already liked.");
        }
        if (!BRAND.equals(kind)) {
            return Json.result(Json.obj());
        }
        JsonObject coupons = storeCoupons.getAsJsonObject(id);
        return Json.result(Json.obj("store", coupons != null ? coupons
                : Json.obj("title", "You like " + catalog.brand(id).name() + ".", "cpnList", new JsonArray())));
    }

    private JsonObject delete(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.resultError("401", "Please sign in.");
        }
        String kind = BRAND.equals(req.param("attnDivCd", "")) ? BRAND : "10";
        String id = req.param("attnTgtIdnfNo1", "");
        if (!likes.getOrDefault(kind, Set.of()).remove(id)) {
            return Json.resultError("404", "Not liked: " + id + ".");
        }
        return Json.result(Json.obj("deleteClipMsg", "Removed from your likes."));
    }
}
