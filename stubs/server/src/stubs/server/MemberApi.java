// Local stand-in for the app's API server: member calls. Passwords are not checked: an id/password login succeeds, and the member shows, only after a test calls StubServer.setSignedIn(true).
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

final class MemberApi {
    private final Catalog catalog;

    MemberApi(Catalog catalog) {
        this.catalog = catalog;
    }

    void register(Router router) {
        // ReqUserInfo (apps domain): GetCommonData<UserInfo>, no data while nobody is signed in.
        router.on("POST", "/api/comm/userinfo/datas\\.ssg", (req, m) -> Router.Reply.json(
                Json.result(StubServer.isSignedIn() ? catalog.member.deepCopy() : null)));
        // TokenApi.getPageAndCertCode (login gate): MemberResponse<CertCode>, a new cert code for this login page.
        router.on("POST", "/m/token/getPageAndCertCode\\.ssg", (req, m) -> Router.Reply.json(Json.obj(
                "resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj(
                        "certCode", UUID.randomUUID().toString().replace("-", ""),
                        "echoBridge", req.param("echoBridge", ""), "loginType", "IDPWD"))));
        // LoginApi.login (form fields): MemberResponse<Token>; refused while nobody may sign in.
        router.on("POST", "/m/login/process\\.ssg", (req, m) -> {
            JsonObject answer = login(req);
            Router.Reply reply = Router.Reply.json(answer);
            return "SUCCESS".equals(answer.get("resultCode").getAsString()) ? reply.withCookies(sessionCookies(req)) : reply;
        });
        // UserInfoApi.getUserInfo (login module, front envelope): the member while signed in.
        router.on("POST", "/dp/api/v1/user/info", (req, m) -> Router.Reply.json(
                Json.front(StubServer.isSignedIn() ? catalog.member.deepCopy() : null)));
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

    private JsonObject login(Req req) {
        if (req.param("mbrLoginId", "").isEmpty()) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Enter your ID.", "resultFailCode", "EMPTY_ID");
        }
        if (!StubServer.isSignedIn()) {
            return Json.obj("resultCode", "FAIL", "resultMsg", "Sign-in is not available here.", "resultFailCode", "NOT_AVAILABLE");
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        return Json.obj("resultCode", "SUCCESS", "resultMsg", "", "result", Json.obj(
                "authToken", UUID.randomUUID().toString(), "refreshToken", UUID.randomUUID().toString(),
                "issueDate", now, "echoBridge", req.param("echoBridge", "")));
    }
}
