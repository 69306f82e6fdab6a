package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.talmetec.reacting.dao.UnitTextInfo;

import java.util.Locale;

import kr.co.minolio.R;

/**
 * Checks on a VideoData and its URL that the video views share, and the reacting logs of their
 * controller buttons.
 */
public final class VideoUrlUtils {
    /** The detail code of a click on a video's controller (play, pause, mute, full screen). */
    private static final String VIDEO_CONTROL_DTL_CD = "t00060";

    private VideoUrlUtils() {
    }

    /** A muted preview that plays alongside other videos. */
    public static boolean checkIsMultiPlay(@Nullable VideoData videoData) {
        return videoData != null && videoData.isMultiplay();
    }

    /** A preview that plays only a part of the video. */
    public static boolean checkIsPartialPlay(@Nullable VideoData videoData) {
        return videoData != null && videoData.isPartialPlay();
    }

    /** A video whose taps open its landing instead of pausing it. */
    public static boolean checkIsPauseLanding(@Nullable VideoData videoData) {
        return videoData != null && videoData.isPlayingLanding();
    }

    /**
     * Whether the view shows its play/pause controller: not for adult content, a video without a
     * URL, or a YouTube video (type 2), which opens outside the app.
     */
    public static boolean isShowSupportBtn(@Nullable VideoData videoData) {
        return videoData != null
                && !videoData.isAdultYn()
                && !TextUtils.isEmpty(videoData.getVideoUrl())
                && videoData.getVideoType() != 2;
    }

    /** A live stream that fell behind the live window; the player restarts it. */
    public static boolean isBehindLiveWindow(@Nullable PlaybackException error) {
        return error != null && error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW;
    }

    /** youtube.com, m.youtube.com, youtube-nocookie.com and youtu.be links with a path or a v id. */
    public static boolean checkValidYoutubeUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.startsWith("www.")) {
            host = host.substring(4);
        } else if (host.startsWith("m.")) {
            host = host.substring(2);
        }
        String path = uri.getPath();
        if (host.equals("youtu.be")) {
            return path != null && path.length() > 1;
        }
        if (host.equals("youtube.com") || host.equals("youtube-nocookie.com")) {
            return !TextUtils.isEmpty(uri.getQueryParameter("v"))
                    || (path != null && (path.startsWith("/embed/") || path.startsWith("/shorts/")
                    || path.startsWith("/live/") || path.startsWith("/v/")));
        }
        return false;
    }

    /** Shows the TV shopping notice for a video built with setShowToast(true). */
    public static void showTVShoppingToast(@Nullable VideoData videoData) {
        if (videoData != null && videoData.isShowToast()) {
            ToastManager.show(R.string.video_tv_shopping_toast);
        }
    }

    /** Sends the reacting log of a controller click with the button's text. */
    public static void sendVideoReacting(@Nullable VideoData videoData, UnitTextInfo info) {
        if (videoData == null || videoData.getLogData() == null) {
            return;
        }
        ReactingLogger.sendReacting(VIDEO_CONTROL_DTL_CD, videoData.getLogData(), info);
    }

    /**
     * Sends the reacting log as above and, for a view placed with OptionReacting, the old area log
     * with {@code areaName} as its action.
     */
    public static void sendVideoReacting(@Nullable VideoData videoData, String areaName, UnitTextInfo info) {
        if (videoData == null) {
            return;
        }
        sendVideoReacting(videoData, info);
        OptionReacting reacting = videoData.getIReacting();
        if (reacting != null) {
            ReactingLogger.sendReacting(reacting.getReactingDepth1(), reacting.getReactingDepth2(), areaName,
                    info != null ? info.getValue() : "", reacting.getReactingParam());
        }
    }
}
