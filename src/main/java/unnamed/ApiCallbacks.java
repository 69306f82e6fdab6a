package unnamed;

import androidx.fragment.app.Fragment;

import com.minolio.base.data.datastore.ApiRequest;

import java.lang.ref.WeakReference;

/**
 * The result callbacks handed to {@link BaseApiRequest#send}, under the names the talk, main and
 * admin screens use.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    /**
     * Empty callback: callers override only the callbacks they need. An error result is left to
     * the network layer.
     */
    public static class RequestCallback<REQ, RESP> extends unnamed.ApiCallback.Adapter<REQ, RESP> {
    }

    /**
     * {@link RequestCallback} under the name the talk screens use.
     */
    public static class SimpleCallback<REQ, RESP> extends RequestCallback<REQ, RESP> {
    }

    /**
     * Callback for requests whose result is read as a plain object.
     */
    public static class ObjectCallback extends RequestCallback<ApiRequest, Object> {
    }

    /**
     * Callback that may be tied to the screen that sent the request. The screen is held weakly;
     * once it has left its activity an error result is reported as handled, so no error is shown
     * for a screen that is gone. Without a screen it behaves like {@link RequestCallback}.
     */
    public static class ResultCallback<REQ, RESP> extends RequestCallback<REQ, RESP> {

        private final WeakReference<Fragment> hostRef;

        public ResultCallback() {
            this.hostRef = null;
        }

        public ResultCallback(Fragment host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public boolean onResultError(REQ request, RESP response) {
            if (hostRef == null) {
                return false;
            }
            Fragment host = hostRef.get();
            return host == null || !host.isAdded();
        }
    }

    /**
     * {@link ResultCallback} tied to a screen, under the names the talk screens use.
     */
    public static class ApiCallback<REQ, RESP> extends ResultCallback<REQ, RESP> {

        public ApiCallback(Fragment host) {
            super(host);
        }
    }

    public static class FragmentCallback<REQ, RESP> extends ResultCallback<REQ, RESP> {

        public FragmentCallback(Fragment host) {
            super(host);
        }
    }

    /**
     * Outcome of a call that reports its parsed result either way.
     */
    public interface Listener<RESULT> {
        void onSuccess(RESULT result);

        void onFail(RESULT result);
    }
}
