// Local stand-in for the app's API server: member calls. Passwords are not checked: an id/password login succeeds, and the member shows, only after a test calls StubServer.setSignedIn(true).
// The recently viewed items start as data/member.json's recentItemIds (newest first); each item page served puts its item first. They live as long as this server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MemberApi {
    private final Catalog catalog;
    private final List<String> recentItemIds = new ArrayList<>();
    /** The tokens this server has issued (login, refresh), which auto login may use. */
    private final Set<String> authTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    /** The signed-in member's talk push choice. */
    private volatile boolean talkPush;
    /** Whether the member's talk session is open: from init to the talk logout. */
    private volatile boolean talkSession;
    /** The group apps' accounts signed in on the device (member.json's groupAppLogins: appNo, id, authToken, refreshToken), which one-touch login offers. */
    private final List<JsonObject> groupAppLogins = new ArrayList<>();
    /** The id of the device's last fingerprint (BIO) login, which the next login page offers again; none before one. */
    private volatile String bioLoginId;

    MemberApi(Catalog catalog) {
        this.catalog = catalog;
        JsonArray seed = catalog.member.getAsJsonArray("recentItemIds");
        if (seed != null) {
            seed.forEach(id -> recentItemIds.add(id.getAsString()));
        }
        JsonArray logins = catalog.member.getAsJsonArray("groupAppLogins");
        if (logins != null) {
            logins.forEach(login -> groupAppLogins.add(login.getAsJsonObject()));
        }
    }

    void register(Router router) {
        // ReqUserInfo (apps domain): GetCommonData<UserInfo>, no data while nobody is signed in.
        router.on("POST", "/api/comm/userinfo/datas\\.ssg", (req, m) -> Router.Reply.json(
                Json.result(StubServer.isSignedIn() ? member() : null)));
        // ReqSsgPointPecn (apps domain, the point widget): GetCommonData<SsgPointData>, the signed-in member's point card (member.json's pointCard).
        router.on("POST", "/api/myssg/datas\\.ssg", (req, m) -> Router.Reply.json(
                Json.result(StubServer.isSignedIn() ? catalog.member.get("pointCard") : null)));
        // TokenApi.getPageAndCertCode (login gate): MemberResponse<CertCode>, a new cert code for this login page.
        // With group-app accounts signed in on the device, the login type is ONE_TOUCH and idList names them (appNo, id); else,
        // after a fingerprint login on the device, it is BIO with that login's id.
        router.on("POST", "/m/token/getPageAndCertCode\\.ssg", (req, m) -> Router.Reply.json(certCode(req)));
        // TokenApi.getSsoToken (one-touch login, first step): MemberResponse<Token>; the tokens of a group-app account of mobilAppNo get this app's tokens.
        router.on("POST", "/m/token/getSSOToken\\.ssg", (req, m) -> Router.Reply.json(ssoToken(req)));
        // LoginApi.dismissByIdApp (one-touch list, log the account out of the device): MemberResponse<DismissByIdAppOfDvic>.
        router.on("POST", "/m/token/dismissByIdAppOfDvic\\.ssg", (req, m) -> Router.Reply.json(dismiss(req)));
        // LoginApi.dismissByApp (first run after install, PCID and mobilAppNo): MemberResponse<DismissByIdAppOfDvic>; the device's
        // logins of that app are released, so the one-touch list no longer offers them.
        router.on("POST", "/m/token/dismissByAppOfDvic\\.ssg", (req, m) -> Router.Reply.json(dismissApp(req)));
        // LoginApi.login (form fields): MemberResponse<Token>; refused while nobody may sign in.
        router.on("POST", "/m/login/process\\.ssg", (req, m) -> {
            JsonObject answer = login(req);
            Router.Reply reply = Router.Reply.json(answer);
            return "SUCCESS".equals(answer.get("resultCode").getAsString()) ? reply.withCookies(sessionCookies(req)) : reply;
        });
        // LoginApi.logout: MemberResponse<Any>; ends the web session by expiring its cookies.
        router.on("POST", "/m/member/appLogout\\.ssg", (req, m) -> Router.Reply.json(Json.obj(
                "resultCode", "SUCCESS", "resultMsg", "")).withCookies(expiredSessionCookies(req)));
        // TokenApi.refreshToken (auto login, first step): MemberResponse<Token>, a new auth token for a refresh token this server issued.
        router.on("POST", "/m/login/token/refresh\\.ssg", (req, m) -> Router.Reply.json(refresh(req)));
        // TokenApi.processAuto (auto login, second step): MemberResponse<Token>; an issued auth token signs the member in again.
        router.on("POST", "/m/login/processAuto\\.ssg", (req, m) -> {
            boolean known = authTokens.contains(req.param("authToken", ""));
            JsonObject answer = known
                    ? Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj("echoBridge", req.param("echoBridge", "")))
                    : Json.obj("resultCode", "FAIL", "resultMsg", "Please sign in again.", "resultFailCode", "INVALID_TOKEN");
            Router.Reply reply = Router.Reply.json(answer);
            return known ? reply.withCookies(sessionCookies(req)) : reply;
        });
        // ReqSsgTalkInit (front): GetFrontCommonData<SsgTalkInitDiData>, the signed-in member's talk link; talk pushes start off.
        router.on("POST", "/ssgtalk/init", (req, m) -> {
            if (!StubServer.isSignedIn()) {
                return Router.Reply.json(Json.frontError("401", "Not signed in."));
            }
            talkSession = true;
            return Router.Reply.json(Json.front(Json.obj("talkId", "talk-" + catalog.member.get("xxMbrId").getAsString(), "isEnabledPushNotification", talkPush)));
        });
        // ReqSsgTalkLogout (front, at the member's logout): GetFrontCommonData<SsgTalkLogoutDiData>; ends the talk session that init opened.
        router.on("POST", "/ssgtalk/logout", (req, m) -> {
            if (!talkSession) {
                return Router.Reply.json(Json.frontError("404", "No talk session."));
            }
            talkSession = false;
            return Router.Reply.json(Json.front(Json.obj()));
        });
        // ReqSsgTalkPushSetting (front): GetFrontCommonData<SsgTalkPushSettingDiData>; keeps the member's talk push choice (disablePushNotification) that init answers.
        router.on("POST", "/ssgtalk/push-setting", (req, m) -> {
            if (!StubServer.isSignedIn()) {
                return Router.Reply.json(Json.frontError("401", "Not signed in."));
            }
            talkPush = !Boolean.parseBoolean(req.param("disablePushNotification", "true"));
            return Router.Reply.json(Json.front(Json.obj()));
        });
        // ReqSsgTalkUnreadMessageCount (front): nothing unread for the talk id of the signed-in member.
        router.on("POST", "/ssgtalk/unread-message-count", (req, m) -> Router.Reply.json(
                ("talk-" + catalog.member.get("xxMbrId").getAsString()).equals(req.param("talkId", ""))
                        ? Json.front(Json.obj("unreadMessageCount", 0))
                        : Json.frontError("404", "No such talk.")));
        // UserInfoApi.getUserInfo (login module, front envelope): the member while signed in.
        router.on("POST", "/dp/api/v1/user/info", (req, m) -> Router.Reply.json(
                Json.front(StubServer.isSignedIn() ? member() : null)));
        // ReqCheckMktInfoRcvPush (apps domain): GetOCommonData<MktInfoRcv>, the signed-in member's marketing consent (member.json's mktInfoRcv).
        router.on("POST", "/appApi/checkMktInfoRcvPush\\.ssg", (req, m) -> Router.Reply.json(StubServer.isSignedIn()
                ? Json.status(mktInfoRcv())
                : Json.obj("status", "401", "message", "Not signed in.")));
        // ReqUpdateMktInfoRcvPush (apps domain): GetOCommonData<Any>; keeps the signed-in member's consent (receiveAgreeYn, infoRcvMediaCd50) that checkMktInfoRcvPush answers.
        router.on("POST", "/appApi/updateMktInfoRcvPush\\.ssg", (req, m) -> Router.Reply.json(StubServer.isSignedIn()
                ? Json.status(updateMktInfoRcv(req))
                : Json.obj("status", "401", "message", "Not signed in.")));
        // ReqDeliveryCount (apps domain, the app bar's MY badge): GetCommonData<DeliveryCountDiData>, the signed-in member's orders in
        // progress (member.json's orders not yet delivered) as mbrProgOrdCnt.
        router.on("POST", "/appApi/mbrProgOrdCnt\\.ssg", (req, m) -> Router.Reply.json(StubServer.isSignedIn()
                ? Json.result(Json.obj("mbrProgOrdCnt", String.valueOf(inProgress("orders", "ordStatCd", "delivered"))))
                : Json.resultError("401", "Please sign in.")));
        // ReqTripReservationCount (apps domain, the trip mall's MY badge): GetCommonData<ReservationCountDiData>, the signed-in
        // member's trip reservations not yet used or cancelled (member.json's tripReservations) as rsvtCnt.
        router.on("POST", "/api/trip/myssg/tripRsvtCnt\\.ssg", (req, m) -> Router.Reply.json(StubServer.isSignedIn()
                ? Json.result(Json.obj("rsvtCnt", String.valueOf(inProgress("tripReservations", "rsvtStatCd", "used", "cancelled"))))
                : Json.resultError("401", "Please sign in.")));
        // ReqHistoryList (front): GetFrontCommonData<ArrayList<HistoryItem>>, the recently viewed items of the mall asked for.
        router.on("POST", "/history/list", (req, m) -> Router.Reply.json(Json.front(recentItems(req))));
        // ReqHistoryListPaginated (front; the app bar's history thumbnail): GetFrontCommonData<HistoryPaginatedData>, a page
        // (page from 1, pageSize) of the recently viewed items of the mall asked for, and whether more follow (hasNext Y/N).
        router.on("POST", "/history/paginate", (req, m) -> Router.Reply.json(Json.front(recentPage(req))));
        // ReqHistoryDelete (front): deleteAllYn "Y" clears the list, else the historyList entries (itemId) go; answers what is left.
        router.on("POST", "/history/delete", (req, m) -> Router.Reply.json(Json.front(deleteRecent(req))));
    }

    private JsonObject member() {
        JsonObject member = catalog.member.deepCopy();
        member.remove("recentItemIds");
        member.remove("mktInfoRcv");
        member.remove("pointCard");
        member.remove("groupAppLogins");
        member.remove("orders");
        member.remove("tripReservations");
        return member;
    }

    /** How many entries of the member's list have a status other than the given final ones. */
    private int inProgress(String list, String status, String... ended) {
        int count = 0;
        for (JsonElement entry : catalog.member.getAsJsonArray(list)) {
            if (!List.of(ended).contains(entry.getAsJsonObject().get(status).getAsString())) {
                count++;
            }
        }
        return count;
    }

    private JsonObject mktInfoRcv() {
        JsonObject consent = catalog.member.getAsJsonObject("mktInfoRcv").deepCopy();
        consent.add("mbrId", catalog.member.get("xxMbrId"));
        return consent;
    }

    private synchronized JsonObject updateMktInfoRcv(Req req) {
        JsonObject consent = catalog.member.getAsJsonObject("mktInfoRcv");
        consent.addProperty("agreeYn", req.param("receiveAgreeYn", consent.get("agreeYn").getAsString()));
        for (JsonElement agree : consent.getAsJsonArray("infoRcvAgrees")) {
            JsonObject media = agree.getAsJsonObject();
            if ("50".equals(media.get("infoRcvMediaCd").getAsString())) {
                media.addProperty("rcvAgreeYn", req.param("infoRcvMediaCd50", media.get("rcvAgreeYn").getAsString()));
            }
        }
        return mktInfoRcv();
    }

    /** An item's page was served (ProductApi): the item goes first in the recently viewed list, once. */
    synchronized void viewed(String itemId) {
        recentItemIds.remove(itemId);
        recentItemIds.add(0, itemId);
    }

    private synchronized JsonArray recentItems(Req req) {
        String siteNo = req.param("infloSiteNo", "");
        JsonArray items = new JsonArray();
        for (String itemId : recentItemIds) {
            Catalog.Product p = catalog.product(itemId);
            if (p != null && (siteNo.isEmpty() || siteNo.equals(p.siteNo()))) {
                JsonObject item = catalog.itemJson(req.base, p);
                item.addProperty("srchDivCd", "10");
                items.add(item);
            }
        }
        return items;
    }

    private synchronized JsonObject recentPage(Req req) {
        JsonArray items = recentItems(req);
        int size = Math.max(1, Integer.parseInt(req.param("pageSize", "20")));
        int from = (Math.max(1, Integer.parseInt(req.param("page", "1"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return Json.obj("hasNext", from + size < items.size() ? "Y" : "N", "historyList", page);
    }

    private synchronized JsonArray deleteRecent(Req req) {
        if ("Y".equals(req.param("deleteAllYn", "N"))) {
            recentItemIds.clear();
        } else {
            for (JsonElement entry : req.array("historyList")) {
                if (entry.isJsonObject() && entry.getAsJsonObject().has("itemId")) {
                    recentItemIds.remove(entry.getAsJsonObject().get("itemId").getAsString());
                }
            }
        }
        return recentItems(req);
    }

    /**
     * The web session of the signed-in member, as the login server leaves it: cookies on the parent
     * domain of the host the app called, which the app's pages and its login checks read.
     */
    private List<String> sessionCookies(Req req) {
        String host = URI.create(req.base).getHost();
        String domain = host.matches("[0-9.]+") ? "" : "; Domain=." + host.substring(host.indexOf('.') + 1);
        return List.of("LOGIN_YN=T; Path=/" + domain,
                "MEMBER_ID=" + catalog.member.get("xxMbrId").getAsString() + "; Path=/" + domain);
    }

    private List<String> expiredSessionCookies(Req req) {
        return sessionCookies(req).stream().map(c -> c.replaceFirst("=[^;]*", "=") + "; Max-Age=0").toList();
    }

    private synchronized JsonObject certCode(Req req) {
        JsonObject result = Json.obj("certCode", UUID.randomUUID().toString().replace("-", ""),
                "echoBridge", req.param("echoBridge", ""), "loginType", !groupAppLogins.isEmpty() ? "ONE_TOUCH" : bioLoginId != null ? "BIO" : "IDPWD");
        if (groupAppLogins.isEmpty() && bioLoginId != null) {
            result.addProperty("loginId", bioLoginId);
        }
        if (!groupAppLogins.isEmpty()) {
            JsonArray idList = new JsonArray();
            groupAppLogins.forEach(login -> idList.add(Json.obj("appNo", login.get("appNo").getAsString(), "id", login.get("id").getAsString())));
            result.add("idList", idList);
        }
        return Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", result);
    }

    private synchronized JsonObject ssoToken(Req req) {
        for (JsonObject login : groupAppLogins) {
            if (login.get("appNo").getAsString().equals(req.param("mobilAppNo", ""))
                    && login.get("authToken").getAsString().equals(req.param("authToken", ""))
                    && login.get("refreshToken").getAsString().equals(req.param("refreshToken", ""))) {
                return tokens(req, UUID.randomUUID().toString());
            }
        }
        return Json.obj("resultCode", "FAIL", "resultMsg", "Please sign in again.", "resultFailCode", "INVALID_TOKEN");
    }

    private synchronized JsonObject dismiss(Req req) {
        String appNo = req.param("mobilAppNo", "");
        boolean removed = groupAppLogins.removeIf(login -> login.get("appNo").getAsString().equals(appNo)
                && login.get("id").getAsString().equals(req.param("loginId", "")));
        return removed
                ? Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj("mobilAppNo", appNo, "echoBridge", req.param("echoBridge", "")))
                : Json.obj("resultCode", "FAIL", "resultMsg", "The account is not signed in on this device.", "resultFailCode", "NOT_FOUND");
    }

    private synchronized JsonObject dismissApp(Req req) {
        String appNo = req.param("mobilAppNo", "");
        groupAppLogins.removeIf(login -> login.get("appNo").getAsString().equals(appNo));
        return Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj("mobilAppNo", appNo));
    }

    private JsonObject login(Req req) {
        if (req.param("mbrLoginId", "").isEmpty()) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Enter your ID.", "resultFailCode", "EMPTY_ID");
        }
        if (!StubServer.isSignedIn()) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Sign-in is not available here.", "resultFailCode", "NOT_AVAILABLE");
        }
        if ("BIO".equals(req.param("loginType", ""))) {
            bioLoginId = req.param("mbrLoginId", "");
        }
        return tokens(req, UUID.randomUUID().toString());
    }

    private JsonObject refresh(Req req) {
        String refreshToken = req.param("refreshToken", "");
        if (!refreshTokens.contains(refreshToken)) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Please sign in again.", "resultFailCode", "INVALID_TOKEN");
        }
        return tokens(req, refreshToken);
    }

    /** A new auth token issued with the given refresh token; the server keeps both. */
    private JsonObject tokens(Req req, String refreshToken) {
        String authToken = UUID.randomUUID().toString();
        authTokens.add(authToken);
        refreshTokens.add(refreshToken);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        return Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj(
                "authToken", authToken, "refreshToken", refreshToken,
                "issueDate", now, "echoBridge", req.param("echoBridge", "")));
    }
}
