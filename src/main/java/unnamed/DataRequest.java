package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The result callbacks that screens hand to {@link BaseApiRequest#send}.
 */
public final class DataRequest {

    private DataRequest() {
    }

    /**
     * Empty callback: callers override only the callbacks they handle. An error result is left
     * to the network layer.
     */
    public static class ResultCallback<REQ, RESP> extends ApiCallback.Adapter<REQ, RESP> {
    }

    /**
     * {@link ResultCallback} under the name the event screens use.
     */
    public static class Callback<REQ, RESP> extends ResultCallback<REQ, RESP> {
    }

    /**
     * Callback tied to the screen that sent the request. The screen is held weakly; once it has
     * left its activity an error result is reported as handled, so no error is shown for a
     * screen that is gone.
     */
    public static class DataCallback<REQ, RESP> extends ResultCallback<REQ, RESP> {

        private final WeakReference<Fragment> hostRef;

        public DataCallback(Fragment host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public boolean onResultError(REQ request, RESP response) {
            Fragment host = hostRef.get();
            return host == null || !host.isAdded();
        }
    }
}
