package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The two push tokens the app reports (the old one the device held when its token was refreshed,
 * and the new one of FcmTokenManager), and the bundles the push service shows a received message
 * from: a Sendbird chat push, whose payload comes as JSON under "sendbird", or the app's own push.
 */
public final class FcmTokenStore {

    private static final String PREF_NAME = "pref_fcm";
    private static final String KEY_OLD_TOKEN = "old_token";
    private static final String KEY_SENDBIRD = "sendbird";

    private static final FcmTokenStore INSTANCE = new FcmTokenStore();

    private FcmTokenStore() {
    }

    public static FcmTokenStore getInstance() {
        return INSTANCE;
    }

    /** The stored old token, "" until createOldFcmToken has saved one. */
    @NonNull
    public String getOldFcmToken() {
        String token = getPrefs().getString(KEY_OLD_TOKEN, "");
        return token != null ? token : "";
    }

    /** "" while the new token is still being fetched. */
    @NonNull
    public String getNewFcmToken() {
        return FcmTokenManager.getNewFcmToken();
    }

    /**
     * Asks Firebase for the device's current token and keeps it as the old token. The fetch is
     * asynchronous; a failed fetch leaves the stored token as it was.
     */
    public void createOldFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    getPrefs().edit().putString(KEY_OLD_TOKEN, task.getResult()).apply();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createNewFcmToken() {
        FcmTokenManager.createNewFcmToken();
    }

    public boolean isSendbirdMsg(@NonNull RemoteMessage message) {
        return message.getData().containsKey(KEY_SENDBIRD);
    }

    /**
     * The message's data with the fields of its Sendbird payload (unread_message_count, ...) laid
     * out beside them; null when the payload is not JSON.
     */
    @Nullable
    public Bundle buildSendbirdBundle(@NonNull RemoteMessage message) {
        Bundle bundle = buildSsgBundle(message);
        if (bundle == null) {
            return null;
        }
        try {
            JSONObject payload = new JSONObject(message.getData().get(KEY_SENDBIRD));
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = payload.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return bundle;
    }

    /** Each data entry as a string extra; null when the message has no data. */
    @Nullable
    public Bundle buildSsgBundle(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (data.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    private static SharedPreferences getPrefs() {
        return PrefsManager.INSTANCE.getPref(PREF_NAME);
    }
}
