package unnamed;

/**
 * Result callback that the old presenters hand to their interactors. It receives the parameters
 * that were sent along with the parsed body, instead of the request object. Callers override only
 * the callbacks they handle; an error result they pass to super is left to the network layer.
 *
 * @param <T> the parsed response body
 */
public abstract class PresenterResultCallback<T> extends RequestCallback.Adapter<RequestParams, T> {

    /**
     * The callback that a request sending for this one is handed: it passes each result on with
     * the parameters the request was sent with.
     */
    public static <REQ extends BaseApiRequest<?>, T> RequestCallback<REQ, T> relay(final PresenterResultCallback<T> callback) {
        return new RequestCallback<REQ, T>() {
            @Override
            public void onResultSuccess(boolean bCacheData, REQ request, T response) {
                if (callback != null) {
                    callback.onResultSuccess(bCacheData, request.getParameters(), response);
                }
            }

            @Override
            public boolean onResultError(REQ request, T response) {
                return callback != null && callback.onResultError(request.getParameters(), response);
            }

            @Override
            public void onRetryCancel() {
                if (callback != null) {
                    callback.onRetryCancel();
                }
            }
        };
    }
}
