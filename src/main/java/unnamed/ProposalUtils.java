package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * Bodies and upload URLs of the talk account requests of the setting and profile screens: the
 * push settings, the profile update, a new user's account and the proposal text. The body keys
 * are those of the account the server answers with (AccountDefaultInfoData).
 */
public class ProposalUtils {

    private ProposalUtils() {
    }

    /** URL the profile image is uploaded to; the reply is the updated account. */
    public static String getAccountProfileUploadUrl() {
        return AppConfig.getInstance().getTalkDomain() + TalkRequestBodies.getAccountUrl() + "/profile-image";
    }

    /** URL the profile background image is uploaded to; the reply is the updated account. */
    public static String getAccountProfileBackgroundUploadUrl() {
        return AppConfig.getInstance().getTalkDomain() + TalkRequestBodies.getAccountUrl() + "/bg-image";
    }

    /** One push setting: {key: value}, e.g. previewPush, sound or vibration with "true"/"false". */
    public static JsonObject getSettingRequestBody(String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty(key, Boolean.parseBoolean(value));
        return body;
    }

    /** Turns all talk pushes on or off. */
    public static JsonObject getSettingAllPushEnableBody(boolean enable) {
        JsonObject body = new JsonObject();
        body.addProperty("pushed", enable);
        return body;
    }

    /**
     * Turns the quiet time on or off; the start and end times ("HHmm") go along when given.
     */
    public static JsonObject getSettingDoNotDisturbEnableBody(boolean enable, String startTime, String endTime) {
        JsonObject body = new JsonObject();
        body.addProperty("doNotDisturb", enable);
        if (!TextUtils.isEmpty(startTime)) {
            body.addProperty("pushStartDate", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            body.addProperty("pushEndDate", endTime);
        }
        return body;
    }

    /**
     * The edited profile. An empty image is sent as an empty URL, which removes it; a new image is
     * uploaded afterwards through its upload URL.
     */
    public static JsonObject getChangeProfileBody(String birthday, String statusMessage, String nickname, boolean isBgImageEmpty, boolean isProfileImageEmpty) {
        JsonObject body = new JsonObject();
        body.addProperty("birthday", birthday);
        body.addProperty("statusMessage", statusMessage);
        body.addProperty("nickName", nickname);
        if (isBgImageEmpty) {
            body.addProperty("bgUrl", "");
        }
        if (isProfileImageEmpty) {
            body.addProperty("profileUrl", "");
        }
        return body;
    }

    /**
     * The account of a new user. The context is the caller's screen; the body needs nothing from
     * it.
     */
    public static JsonObject getNewUserAccountBody(Context context, String birthday, String nickname, String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("birthday", birthday);
        body.addProperty("nickName", nickname);
        body.addProperty("phone", phone);
        return body;
    }

    /** The proposal text. */
    public static JsonObject getProposalBody(String content) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        return body;
    }
}
