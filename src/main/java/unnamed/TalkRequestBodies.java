package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.ssgtalk.ContactData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * URLs, bodies and headers of the talk API requests. Paths are relative to the talk domain, except
 * the upload URLs, which are handed to the uploader whole.
 */
public class TalkRequestBodies {

    public static final String AUTHORIZATION = "Authorization";
    public static final String WEB_AUTHORIZATION = "WebAuthorization";
    public static final String ACTIVATION_TOKEN = "ActivationToken";

    /**
     * The fixed authorization the OAPI chatbot requests carry in place of the member id.
     */
    public static final String OAPI_AUTHORIZATION = "OAPI_AUTHORIZATION";

    /**
     * The token of the activation flow, sent by {@link Builder#addActivationToken()}; empty until
     * the activation token request has answered.
     */
    public static String activationToken = "";

    private TalkRequestBodies() {
    }

    public static String getAccountUrl() {
        return "/api/account";
    }

    public static String getAccountLogoutUrl() {
        return "/api/account/logout";
    }

    public static String getAccountOtherUrl(String otherId) {
        return "/api/account/" + Uri.encode(otherId);
    }

    public static String getAddSellerUrl(String sellerId) {
        return "/api/contact/seller/" + Uri.encode(sellerId);
    }

    public static String getBlockedSellerUrl() {
        return "/api/contact/seller/blocked";
    }

    /**
     * The contact is addressed by the id the chat server knows it by, else by its own id.
     */
    public static String getBlockUpdateUrl(ContactData contact) {
        String id = TextUtils.isEmpty(contact.getTalkId()) ? contact.getId() : contact.getTalkId();
        return "/api/contact/" + Uri.encode(id) + "/block";
    }

    public static String getOGTagUrl(String url) {
        return "/api/og-tag?url=" + Uri.encode(url);
    }

    public static String getUploadImageUrl(String memberId) {
        return AppConfig.getInstance().getTalkDomain() + "/api/upload/image?mbrId=" + Uri.encode(memberId);
    }

    public static String getUploadVideoUrl(String memberId) {
        return AppConfig.getInstance().getTalkDomain() + "/api/upload/video?mbrId=" + Uri.encode(memberId);
    }

    public static JsonObject getCSBotGreetingMessageBody(String channelUrl) {
        JsonObject body = new JsonObject();
        body.addProperty("channelUrl", channelUrl);
        return body;
    }

    public static JsonObject genCSBotOrderAddBody(String mbrId, String orordNo, String orordItemSeqs) {
        JsonObject body = new JsonObject();
        body.addProperty("mbrId", mbrId);
        body.addProperty("orordNo", orordNo);
        body.addProperty("orordItemSeqs", orordItemSeqs);
        return body;
    }

    /**
     * One update for all given sellers: their ids and the value to set (blocked or hidden,
     * depending on the request that sends it).
     */
    public static JsonObject getSellerUpdateBody(List<ContactData> sellers, boolean value) {
        JsonArray ids = new JsonArray();
        if (sellers != null) {
            for (ContactData seller : sellers) {
                ids.add(seller.getId());
            }
        }
        JsonObject body = new JsonObject();
        body.add("ids", ids);
        body.addProperty("value", value);
        return body;
    }

    public static JsonObject getSearchHotKeywordBody(String keyword, String siteNo) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        body.addProperty("siteNo", siteNo);
        return body;
    }

    /**
     * Collects the header map of one talk request.
     */
    public static class Builder {
        private final Map<String, String> headers = new HashMap<>();

        public Builder addAuthorization(String authorization) {
            headers.put(AUTHORIZATION, authorization);
            return this;
        }

        public Builder addMbrIdToAuthorization() {
            return addAuthorization(TalkManager.getInstance().getMbrIdText());
        }

        /**
         * The FS0 login cookie of the web session, when there is one.
         */
        public Builder addFS0CookieToWebAuthorization() {
            String fs0 = CookieHelper.getFs0();
            if (!TextUtils.isEmpty(fs0))
                headers.put(WEB_AUTHORIZATION, fs0);
            return this;
        }

        public Builder addActivationToken() {
            headers.put(ACTIVATION_TOKEN, activationToken);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(headers);
        }
    }
}
