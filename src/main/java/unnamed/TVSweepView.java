package unnamed;

import android.os.Handler;

/**
 * The TV shopping sweep list as its presenter sees it: a list with the live video.
 */
public interface TVSweepView {

    /** The handler of the screen's main thread messages. */
    Handler getLocalHandler();

    /** Whether the broadcast is live now. */
    void setLiveVideoState(boolean isLive);
}
