/*
 * Reacts to a review flow result by launching the held ReviewLauncher, if there is one, with the
 * stored task source. It then always reports an event.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class ReviewInfoCallback extends ReviewFlowCallback {
    public final ReviewLauncherHolder launcher;
    public final ReviewEventListener listener;
    public final ResultTaskSource taskSource;

    public ReviewInfoCallback(ReviewLauncherHolder reviewLauncherHolder, ReviewEventListener reviewEventListener, ResultTaskSource taskSource) {
        this.launcher = reviewLauncherHolder;
        this.listener = reviewEventListener;
        this.taskSource = taskSource;
    }

    @Override
    public void onReviewResult(Bundle bundle) throws RemoteException {
        // The launcher is read from the holder at call time, not captured at construction. The
        // bundle is not used.
        ReviewLauncher reviewLauncher = this.launcher.reviewLauncher;
        if (reviewLauncher != null) {
            reviewLauncher.launch(this.taskSource);
        }
        this.listener.reportEvent("onGetLaunchReviewFlowInfo");
    }
}
