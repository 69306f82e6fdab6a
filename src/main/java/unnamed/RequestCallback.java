package unnamed;

/**
 * Outcome of one API request, called by {@link NetCallWithRetry} on the main thread.
 * REQ is the request that was sent, RESP the parsed body.
 */
public interface RequestCallback<REQ, RESP> {
    /**
     * The server answered with a success result.
     *
     * @param bCacheData true when the body came from the network module's cache
     */
    void onResultSuccess(boolean bCacheData, REQ request, RESP response);

    /**
     * The server answered with an error result.
     *
     * @return true when the error was handled here, so the network layer reports nothing more
     */
    boolean onResultError(REQ request, RESP response);

    /**
     * The user declined to retry after a network error.
     */
    void onRetryCancel();

    /**
     * Empty implementation, so callers override only the callbacks they need. An error result
     * is left to the network layer.
     */
    class Adapter<REQ, RESP> implements RequestCallback<REQ, RESP> {
        @Override
        public void onResultSuccess(boolean bCacheData, REQ request, RESP response) {
        }

        @Override
        public boolean onResultError(REQ request, RESP response) {
            return false;
        }

        @Override
        public void onRetryCancel() {
        }
    }

    /**
     * {@link Adapter} under the name the API data sources use.
     */
    class ApiRequestCallback<REQ, RESP> extends Adapter<REQ, RESP> {
    }

    /**
     * {@link Adapter} under the name the FIDO requests use.
     */
    class RequestCallbackAdapter<REQ, RESP> extends Adapter<REQ, RESP> {
    }
}
