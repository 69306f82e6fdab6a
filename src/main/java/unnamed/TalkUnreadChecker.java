package unnamed;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the talk messages that arrived by push and are still unread, one per channel, the latest
 * last. A channel's message goes once the channel is read or its header is tapped.
 */
public final class TalkUnreadChecker {

    private static final long VIBRATE_MILLIS = 300L;

    private static final TalkUnreadChecker INSTANCE = new TalkUnreadChecker();

    private final ArrayList<TalkMessageEvent> unreadMessages = new ArrayList<>();

    private TalkUnreadChecker() {
    }

    public static TalkUnreadChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Takes in a talk push. The Sendbird payload lies in the bundle with its "channel" and
     * "sender" objects as JSON text beside the "message" text; a push without a channel url is
     * dropped. The message is shown in the talk message header while the app is in front.
     */
    public synchronized void notifyPushMsgEvent(Bundle bundle) {
        JSONObject channel = parseJson(bundle.getString("channel"));
        JSONObject sender = parseJson(bundle.getString("sender"));
        String channelUrl = channel.optString("channel_url");
        if (TextUtils.isEmpty(channelUrl)) {
            return;
        }
        TalkMessageEvent event = new TalkMessageEvent(channelUrl, channel.optString("custom_type"), 0,
                sender.optString("profile_url"), sender.optString("name"), bundle.getString("message"));
        removeMessage(event);
        unreadMessages.add(event);
        FragmentNavigator.talkMessageHeader(SsgApplication.sActivityContext, event);
    }

    /**
     * The latest unread message, or null when every message was read.
     */
    public synchronized TalkMessageEvent getLastMessage() {
        return unreadMessages.isEmpty() ? null : unreadMessages.get(unreadMessages.size() - 1);
    }

    /**
     * Drops the messages of the event's channel.
     */
    public synchronized void removeMessage(TalkMessageEvent event) {
        if (event == null) {
            return;
        }
        Iterator<TalkMessageEvent> iterator = unreadMessages.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getChannelUrl(), event.getChannelUrl())) {
                iterator.remove();
            }
        }
    }

    /**
     * A tapped message header counts as read and opens the talk.
     */
    public void clickChatHeader(TalkMessageEvent event) {
        removeMessage(event);
        TalkManager.openTalk();
    }

    /**
     * Vibrates and plays the notification sound as the user's talk push settings ask; nothing
     * while do-not-disturb is on or before the talk profile is known.
     */
    public void callVibratorAndSound() {
        AccountDefaultInfoData profile = TalkManager.getInstance().getMyProfile();
        Context context = SsgApplication.getContext();
        if (profile == null || context == null || profile.getDoNotDisturb()) {
            return;
        }
        if (profile.getVibration()) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATE_MILLIS);
            }
        }
        if (profile.getSound()) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    /**
     * Asks the talk for the unread count again.
     */
    public void checkUnReadMessage() {
        TalkManager.getInstance().updateChatListUnreadCount();
    }

    public synchronized void reset() {
        unreadMessages.clear();
    }

    private static JSONObject parseJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
