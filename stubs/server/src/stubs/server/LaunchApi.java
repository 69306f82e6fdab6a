// Local stand-in for the app's API server: the calls the splash and the landing make (config static, app start, setup info, option/foreground info, main popup, the app bar's dynamic message).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class LaunchApi {
    private final Catalog catalog;
    private final LiveApi live;
    private final TripApi trip;
    /** The device's push consent as the server holds it; none is given before the app sends one. */
    private volatile String pushRcvYn = "N";

    LaunchApi(Catalog catalog, LiveApi live, TripApi trip) {
        this.catalog = catalog;
        this.live = live;
        this.trip = trip;
    }

    void register(Router router) {
        // ReqConfigStatic (static domain): GET, no envelope, success means "data" is present.
        router.on("GET", "/common/ui/json/app/ssgunion_configStatic(_backup)?\\.json5m",
                (req, m) -> Router.Reply.json(configStatic(req)));
        // ReqAppStart (apps domain): GET with first, ckwhere, gaid, referrer, vo; answers a bare Result.
        router.on("GET", "/appApi/tr/appStart\\.ssg", (req, m) -> Router.Reply.json(appStart(req)));
        // ReqSetupInfo and ReqCommonMenu (front domain, renew "Y"): GetFrontCommonData<SetupInfoDiData>.
        router.on("POST", "/mobile/setup/info", (req, m) -> Router.Reply.json(setupInfo(req)));
        // ReqOptionInfo: GetFrontCommonData<OptionInfoDiData>; no splash image, and the popup set of launch.json ("popup": its
        // emergency, service and main popups), an empty one when it has none (the app waits for the popup set before its
        // main's floating banners and messages).
        router.on("POST", "/mobile/option/info", (req, m) -> Router.Reply.json(Json.front(Json.obj("popup",
                catalog.launch.has("popup") ? catalog.launch.get("popup") : new JsonObject()))));
        // ReqForegroundInfo (siteNo): GetFrontCommonData<ForegroundInfoDiData>; on return, info1 holds the group event banners.
        router.on("POST", "/mobile/foreground/info", (req, m) -> Router.Reply.json(foregroundInfo(req)));
        // ReqDynamicMessage (front API v1): POST with the viewed mall (viewSiteNo); GetFrontCommonData<DynamicMessageDiData>.
        router.on("POST", "/dynamicmsg/get", (req, m) -> Router.Reply.json(dynamicMessage(req)));
        // ReqCheckVersion (front API v1): GET with aplVer and mobilAppNo; GetFrontCommonData<ApiVersion>.
        router.on("GET", "/mobile/check/version", (req, m) -> Router.Reply.json(checkVersion(req)));
        // ReqMainPopup (apps domain): GetCommonData with memberPopup; member popups exist only for a signed-in member.
        router.on("POST", "/api/comm/mainpopup/datas\\.ssg", (req, m) -> Router.Reply.json(
                Json.result(Json.obj("memberPopup", new JsonArray()))));
        // ReqUpdatePush (apps domain, front API v1): GetFrontCommonData<UpdatePushStatusDiData>; keeps the device's
        // push consent and answers the setting it now holds.
        router.on("POST", "/appApi/updatePushStatus\\.ssg", (req, m) -> Router.Reply.json(updatePushStatus(req)));
    }

    /**
     * The site's group event banners (place "group" of banners.json) as GroupComCornrDataInfoDiData, floating from a day before
     * now to thirty days after; another site has none.
     */
    private JsonObject foregroundInfo(Req req) {
        String siteNo = catalog.siteNo();
        // The app takes each floating info of info1 as it comes (a list it observes must be there, if empty), so the live
        // broadcast's stays as the setup gave it and the data set's other floating lists are empty.
        JsonObject info1 = Json.obj("liveCommerceFloatInfo", live.floatInfo(req.base), "groupComCornrDataInfo", new JsonArray(),
                "seasonCornrDataInfo", new JsonArray(), "serviceFloatingInfo", new JsonArray(), "bigEventFloatingInfo", new JsonArray(),
                "tooltipInfo", new JsonArray());
        if (!siteNo.equals(req.param("siteNo", siteNo))) {
            return Json.front(Json.obj("info1", info1));
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        JsonArray group = info1.getAsJsonArray("groupComCornrDataInfo");
        catalog.banners.stream().filter(b -> b.place().equals("group")).forEach(b -> group.add(Json.obj(
                "siteNo", siteNo,
                "banrId", b.id(),
                "banrImgNm", Catalog.imageUrl(req.base, b.image()),
                "banrImgNm2", Catalog.imageUrl(req.base, b.image()),
                "banrRplcText", b.title(),
                "mainTitle", b.title(),
                "subTitle", b.subtitle(),
                "linkUrl", catalog.bannerLink(req.base, b),
                "floatingStrtDts", now.minusDays(1).format(format),
                "floatingEndDts", now.plusDays(30).format(format),
                "advertYn", "N")));
        return Json.front(Json.obj("info1", info1));
    }

    /**
     * The viewed mall's message (its "message" in launch.json) to the signed-in member: the snack bar greets the member, and its bottom
     * sheet lists the message's items with a button to the mall's home. A guest is refused; a mall without a message has none.
     */
    private JsonObject dynamicMessage(Req req) {
        if (!StubServer.isSignedIn()) {
            return Json.frontError("401", "not signed in");
        }
        String siteNo = req.siteNo("");
        JsonObject mall = catalog.launch.getAsJsonArray("malls").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> o.get("siteNo").getAsString().equals(siteNo) && o.has("message")).findFirst().orElse(null);
        if (mall == null) {
            return Json.front(new JsonObject());
        }
        JsonObject message = mall.getAsJsonObject("message");
        JsonArray items = new JsonArray();
        message.getAsJsonArray("itemIds").forEach(id -> items.add(catalog.itemJson(req.base, catalog.product(id.getAsString()))));
        String title = message.get("title").getAsString();
        return Json.front(Json.obj(
                "type", "message",
                "snackBar", Json.obj(
                        "largeTextHtml", "<b>" + catalog.member.get("mbrNm").getAsString() + "</b>, " + title,
                        "smallTextHtml", message.get("text").getAsString(),
                        "imgUrl", items.get(0).getAsJsonObject().get("itemImgUrl").getAsString()),
                "bottomSheet", Json.obj(
                        "textHtml", title,
                        "itemList", items,
                        "btnText", message.get("button").getAsString(),
                        "btnLinkUrl", Catalog.pageUrl(req.base, mall.get("page").getAsString()))));
    }

    /** A request without pushRcvYn only reads the held setting; any value other than Y or N is refused. */
    private JsonObject updatePushStatus(Req req) {
        String wanted = req.param("pushRcvYn");
        if (wanted != null) {
            if (!wanted.equals("Y") && !wanted.equals("N")) {
                return Json.frontError("400", "pushRcvYn must be Y or N");
            }
            pushRcvYn = wanted;
        }
        return Json.front(Json.obj("pushRcvYn", pushRcvYn));
    }

    private JsonObject configStatic(Req req) {
        String siteCd = catalog.siteNo();
        JsonObject appStatic = catalog.launch.getAsJsonObject("appStatic").deepCopy();
        appStatic.addProperty("siteCd", siteCd);
        // The autocomplete requests use this value as their base URL (AppConfig.autoSearchDomain), so it is this server.
        appStatic.add("search", Json.obj("autoSearchDomain", Json.obj("qa", req.base, "real", req.base)));
        JsonArray whiteDomains = new JsonArray();
        String host = URI.create(req.base).getHost();
        whiteDomains.add(host);
        // The shop's other hosts (its mobile web pages, m.shop.example, and the other domain_* hosts) are under this one's parent domain.
        if (!host.matches("[0-9.]+") && host.indexOf('.') > 0) {
            whiteDomains.add(host.substring(host.indexOf('.') + 1));
        }
        appStatic.add("whiteDomainList", whiteDomains);
        JsonObject data = Json.obj("appStatic", appStatic);
        // A data set without an app config answers without one, as the static file would.
        if (catalog.launch.has("appConfig")) {
            JsonObject appConfig = catalog.launch.getAsJsonObject("appConfig").deepCopy();
            appConfig.addProperty("siteCd", siteCd);
            data.add("appConfig", appConfig);
        }
        return Json.obj("data", data);
    }

    private JsonObject appStart(Req req) {
        String first = req.param("first");
        if (first == null || !(first.equals("Y") || first.equals("N"))) {
            return Json.resultError("400", "first must be Y or N");
        }
        return Json.obj("res_code", "200", "res_message", "", "method", "appStart");
    }

    /** The latest version of launch.json; forceRenewYn "F" (forced update) when the sent aplVer is below its minAppVersion. */
    private JsonObject checkVersion(Req req) {
        String appVersion = req.param("aplVer");
        if (appVersion == null || appVersion.isBlank()) {
            return Json.frontError("400", "aplVer is required");
        }
        String latest = catalog.launch.get("latestAppVersion").getAsString();
        String minimum = catalog.launch.get("minAppVersion").getAsString();
        boolean mustUpdate = !minimum.isEmpty() && compareVersions(appVersion, minimum) < 0;
        return Json.front(Json.obj(
                "aplVer", latest,
                "aplVerLinkUrl1", "",
                "aplVerDesc", compareVersions(appVersion, latest) < 0 ? "Version " + latest + " is out." : "",
                "forceRenewYn", mustUpdate ? "F" : "N"));
    }

    private JsonObject setupInfo(Req req) {
        JsonObject regist = req.object("regist");
        if (regist == null) {
            return Json.frontError("400", "regist is required");
        }
        JsonObject site = catalog.launch.getAsJsonObject("site");
        String siteNo = site.get("siteNo").getAsString();

        JsonArray menuList = new JsonArray();
        menuList.add(menu(req.base, "home", "Home", "main/home", true));
        for (Catalog.Category c : catalog.categories) {
            menuList.add(menu(req.base, "ctg" + c.id(), c.name(), "ctg/" + c.id(), false));
        }
        JsonObject event = menu(req.base, "event", "Events", "event/main", false);
        event.addProperty("menuType", "normal");
        menuList.add(event);
        JsonObject frequently = menu(req.base, "frequentlyOrderItem", "Buy Again", "frequently", false);
        frequently.addProperty("menuType", "normal");
        menuList.add(frequently);
        // The site's stack menus (a vertical store's template, with its GNB's menu code): no mall menu code, so they open
        // stacked over the mall main, not as its tabs.
        for (JsonElement e : site.getAsJsonArray("stackMenus")) {
            JsonObject stack = e.getAsJsonObject();
            JsonObject m = menu(req.base, stack.get("menuId").getAsString(), stack.get("name").getAsString(), stack.get("page").getAsString(), false);
            m.remove("maShopTypeCd");
            m.add("gnbMenuCd", stack.get("gnbMenuCd"));
            menuList.add(m);
        }
        JsonObject siteEntry = Json.obj(
                "siteNo", siteNo,
                "usageSiteNo", siteNo,
                "siteNm", site.get("siteNm").getAsString(),
                "siteDomain", site.get("siteDomain").getAsString(),
                "menuList", menuList,
                "mainBanrList", Json.arr(catalog.bannersAt(req.base, "main")),
                "usage", Json.obj("serviceYn", "Y", "serviceMsg", ""),
                "bottomMenuCtgNewBadgeYn", "N",
                "focusMenuId", "home");
        JsonArray siteList = new JsonArray();
        siteList.add(siteEntry);
        // The other malls of the mall layer: each a site with its home page as its one bottom menu.
        for (JsonElement e : catalog.launch.getAsJsonArray("malls")) {
            JsonObject mall = e.getAsJsonObject();
            if (!mall.get("siteNo").getAsString().equals(siteNo)) {
                siteList.add(Json.obj(
                        "siteNo", mall.get("siteNo").getAsString(),
                        "usageSiteNo", mall.get("siteNo").getAsString(),
                        "siteNm", mall.get("name").getAsString(),
                        "menuList", Json.arr(List.of(menu(req.base, "home", "Home", mall.get("page").getAsString(), true))),
                        "usage", Json.obj("serviceYn", "Y", "serviceMsg", ""),
                        "focusMenuId", "home"));
            }
        }
        siteList.add(trip.site(req.base));

        String latest = catalog.launch.get("latestAppVersion").getAsString();
        String minimum = catalog.launch.get("minAppVersion").getAsString();
        JsonObject common = req.object("common");
        String appVersion = common != null && common.has("aplVer") && !common.get("aplVer").isJsonNull()
                ? common.get("aplVer").getAsString() : "";
        boolean mustUpdate = !minimum.isEmpty() && !appVersion.isEmpty() && compareVersions(appVersion, minimum) < 0;
        JsonObject device = Json.obj(
                "aplVer", latest,
                "aplVerLinkUrl1", "",
                "aplVerDesc", mustUpdate ? "Version " + latest + " is required." : "",
                "forceRenewYn", mustUpdate ? "U" : "N",
                "pushRcvYn", pushRcvYn,
                "advertPushRcvYn", "N");

        return Json.front(Json.obj(
                "menu", Json.obj("siteList", siteList, "liveCommerceFloatInfo", live.floatInfo(req.base)),
                "regist", device,
                "user", StubServer.isSignedIn() ? catalog.member.deepCopy() : null));
    }

    /** A MenuListDiData: a template menu whose first web URL is the /page/ path PageApi answers. */
    private JsonObject menu(String base, String menuId, String name, String pagePath, boolean focus) {
        JsonArray webUrls = new JsonArray();
        webUrls.add(Catalog.pageUrl(base, pagePath));
        return Json.obj(
                "menuType", "template",
                "menuId", menuId,
                "menuDispNm", name,
                "maShopTypeCd", catalog.launch.getAsJsonObject("menuCodes").get("mallMenu").getAsString(),
                "webUrls", webUrls,
                "trackingNm", menuId,
                "focusYn", focus ? "Y" : "N",
                "expsrMenuYn", "Y");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length ? leadingNumber(x[i]) : 0;
            int yi = i < y.length ? leadingNumber(y[i]) : 0;
            if (xi != yi) {
                return Integer.compare(xi, yi);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
