// Local stand-in for the app's API server: member calls. Sign-in is not rebuilt: the member shows only after a test calls StubServer.setSignedIn(true).
package stubs.server;

import com.google.gson.JsonObject;

final class MemberApi {
    private final Catalog catalog;

    MemberApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // ReqUserInfo (apps domain): GetCommonData<UserInfo>, no data while nobody is signed in.
        router.on("POST", "/api/comm/userinfo/datas\\.ssg", (req, m) -> Router.Reply.json(
                Json.result(StubServer.isSignedIn() ? catalog.member.deepCopy() : null)));
        // LoginApi.login (form fields): MemberResponse; the password check is not rebuilt, so it always refuses.
        router.on("POST", "/m/login/process\\.ssg", (req, m) -> Router.Reply.json(login(req)));
    }

    private JsonObject login(Req req) {
        if (req.param("mbrLoginId", "").isEmpty()) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Enter your ID.", "resultFailCode", "EMPTY_ID");
        }
        return Json.obj("resultCode", "FAIL", "resultMsg", "Sign-in is not available here.", "resultFailCode", "NOT_AVAILABLE");
    }
}
