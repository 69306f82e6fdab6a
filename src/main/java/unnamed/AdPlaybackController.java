/*
 * Declares how ad playback is driven alongside content: a caller sets supported content types and
 * a player, starts and stops ads for a multi-period source, and reports prepare results per
 * content period and window.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface AdPlaybackController {

    void setSupportedContentTypes(int... iArr);

    void setPlayer(@Nullable xed player);

    void start(pk multiPeriod, w54 adTagDataSpec, Object adsId, ud adOverlayHost, AdEventListener eventListener);

    void stop(pk multiPeriod, AdEventListener eventListener);

    void release();

    void handlePrepareError(pk multiPeriod, int contentPeriodIndex, int contentWindowIndex, IOException ioException);

    void handlePrepareComplete(pk multiPeriod, int contentPeriodIndex, int contentWindowIndex);

    /**
     * Every callback has an empty default, so implementers override only the events they need.
     */
    public interface AdEventListener {
        default void onAdPlaybackState(wc playbackState) {
        }

        default void onAdTapped() {
        }

        default void onAdClicked() {
        }

        default void onAdLoadError(pk.a eventInfo, w54 adLoadData) {
        }
    }
}
