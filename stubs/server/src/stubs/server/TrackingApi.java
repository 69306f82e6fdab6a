// Local stand-in for the app's API server: the page tracking log (ReqTrackingLog: GET /appApi/tr/datas.ssg), kept in memory.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TrackingApi {
    /** Kept logs at most; older ones are dropped first. */
    private static final int KEPT = 200;
    private static final List<Map<String, String>> LOGS = new ArrayList<>();

    void register(Router router) {
        // The query carries the page's TrackingParam (domainSiteNo, siteNo, depth1, ctgId, itemId ...); the app parses no body (Call<Void>).
        router.on("GET", "/appApi/tr/datas\\.ssg", (req, m) -> {
            Map<String, String> log = new TreeMap<>();
            for (String name : new String[] {"domainSiteNo", "siteNo", "ctgId", "query", "depth1", "itemId", "planShopId",
                    "brandId", "promId", "searchFail", "tarea", "dispCtgId", "salestrNo", "sellprc", "bestAmt", "stdCtgId",
                    "spcShopId", "data"}) {
                String value = req.param(name);
                if (value != null && !value.isEmpty()) {
                    log.put(name, value);
                }
            }
            synchronized (LOGS) {
                LOGS.add(log);
                if (LOGS.size() > KEPT) {
                    LOGS.remove(0);
                }
            }
            return Router.Reply.json(Json.obj("res_code", "200", "res_message", ""));
        });
    }

    /** The page logs received so far, oldest first (only their non-blank values). */
    static List<Map<String, String>> logs() {
        synchronized (LOGS) {
            return List.copyOf(LOGS);
        }
    }

    static void clear() {
        synchronized (LOGS) {
            LOGS.clear();
        }
    }
}
