package unnamed;

import android.view.View;

/**
 * A view that plays a video: an AutoVideoView, or a pager that hands each call on to the video of
 * its current page (VideoViewPager).
 */
public interface NetworkBoundHolder {
    VideoData getVideoData();

    View getVideoView();

    void onPlayVideo(VideoData videoData);

    void onPauseVideo();

    void onSeek(VideoData videoData);

    void onStopVideo();

    /**
     * Called when the video reached its end. Pagers override it to move on.
     */
    default void onVideoCompleted(VideoData videoData) {
    }
}
