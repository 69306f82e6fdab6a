/*
 * Decides whether a video may be played. It first requires a non-null item with a non-empty URL,
 * then rejects the item on the first blocking flag that matches: adult, paused, video type 2, full
 * screen, error or highlight shown. Each rejection logs a warning with the video id.
 */
package unnamed;

import android.text.TextUtils;

public class VideoPlayableChecker {
    public static boolean availablePlay(VideoData videoData) {
        // A null item, or one with a null or empty URL, returns false without logging.
        if (!isVideoData(videoData)) return false;

        if (videoData.isAdultYn()) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ AdultYn ] " + videoData.getId());
            return false;
        }

        if (videoData.isPause()) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ Pause ] " + videoData.getId());
            return false;
        }

        // Video type 2 is a YouTube video
        if (videoData.getVideoType() == 2) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ YOUTUBE ] " + videoData.getId());
            return false;
        }

        if (videoData.isFullScreen()) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ FullScreen ] " + videoData.getId());
            return false;
        }

        if (videoData.isError()) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ Error ] " + videoData.getId());
            return false;
        }

        if (videoData.isHighLightShow()) {
            LogUtil.w("DEV_VIDEO", "[ Don't Playable ][ HighLight ] " + videoData.getId());
            return false;
        }

        return true;
    }

    public static boolean isVideoData(VideoData videoData) {
        if (videoData == null) return false;

        // TextUtils.isEmpty treats both null and an empty string as empty.
        return !TextUtils.isEmpty(videoData.getVideoUrl());
    }
}
