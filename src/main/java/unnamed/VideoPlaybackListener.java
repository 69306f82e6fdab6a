package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A view or holder that plays a video; VideoAutoPlayManager drives it through these calls.
 */
public interface VideoPlaybackListener {
    /**
     * Returns whether playback started.
     */
    boolean onPlayVideo(@Nullable VideoData videoData);

    void onStopVideo();

    void onPauseVideo();

    void onSeek(@Nullable VideoData videoData);

    @Nullable
    VideoData getVideoData();

    @Nullable
    View getVideoView();

    /**
     * Called when the video reached its end. Players that show an end state override it.
     */
    default void onVideoCompleted(@Nullable VideoData videoData) {
    }

    /**
     * Called when the video failed to play. Players that show an error state override it.
     */
    default void onErrorVideo(@Nullable VideoData videoData) {
    }
}
