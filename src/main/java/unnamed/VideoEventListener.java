/*
 * Callback set for video playback in a scrolling container. Besides the inherited scroll
 * notifications, it reports play progress, completion, errors, play, pause and zoom taps, pauses,
 * resets and player teardown, most of them tagged with the VideoData involved.
 * EmptyVideoEventListener gives a do-nothing default, so callers can hold a listener that is never
 * null and subclasses can override only the events they need.
 */
package unnamed;

import android.view.ViewGroup;

public interface VideoEventListener extends ScrollListener {
    void setAnchorView(ViewGroup anchorView);
    void onPlayVideoUpdated(VideoData videoData, long playTime);
    void onVideoCompleted(VideoData videoData);
    void onError(VideoData videoData);
    /**
     * Play and pause taps carry the VideoPlaybackListener as well as the VideoData.
     */
    void onClickToPlayVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData);
    void onClickToPauseVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData);
    void onPauseVideo();
    void onResetStateVideoData(VideoData videoData);
    void onZoomVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData);
    void onPlayVideoDestroyed(VideoPlaybackListener videoPlaybackListener);
    /**
     * Redeclared from ScrollListener, and implementations must still provide both scroll
     * callbacks.
     */
    @Override
    void onScrollStateChanged(int state);
    @Override
    void onScrolled();

    /**
     * Every method body is empty, so events sent here are silently ignored.
     */
    class EmptyVideoEventListener implements VideoEventListener {
        @Override
        public void setAnchorView(ViewGroup anchorView) {

        }

        @Override
        public void onPlayVideoUpdated(VideoData videoData, long playTime) {

        }

        @Override
        public void onVideoCompleted(VideoData videoData) {

        }

        @Override
        public void onError(VideoData videoData) {

        }

        @Override
        public void onClickToPlayVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData) {

        }

        @Override
        public void onClickToPauseVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData) {

        }

        @Override
        public void onPauseVideo() {

        }

        @Override
        public void onResetStateVideoData(VideoData videoData) {

        }

        @Override
        public void onZoomVideo(VideoPlaybackListener videoPlaybackListener, VideoData videoData) {

        }

        @Override
        public void onPlayVideoDestroyed(VideoPlaybackListener videoPlaybackListener) {

        }

        @Override
        public void onScrolled() {

        }

        @Override
        public void onScrollStateChanged(int state) {

        }
    }
}
