package unnamed;

/**
 * Result callback of a page request of an endless list: hands the results to callback, and keeps
 * an unhandled error of a later page (page > 1) off the screen: the list only takes its loading
 * footer away, so the rows already shown stay and scrolling to the end asks again.
 */
public class EndlessResultCallback<REQ, RESP> extends DataRequest.ResultCallback<REQ, RESP> {

    private final Object view;
    private final int page;
    private final RequestCallback<REQ, RESP> callback;

    /**
     * @param view the list screen (a {@link RecyclerListView} gets its footer taken away on an error)
     * @param page the page that was requested, from 1
     */
    public EndlessResultCallback(Object view, int page, RequestCallback<REQ, RESP> callback) {
        this.view = view;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResultSuccess(boolean bCacheData, REQ request, RESP response) {
        callback.onResultSuccess(bCacheData, request, response);
    }

    @Override
    public boolean onResultError(REQ request, RESP response) {
        if (callback.onResultError(request, response)) {
            return true;
        }
        if (page > 1 && view instanceof RecyclerListView) {
            ((RecyclerListView) view).setFooterView(0);
            return true;
        }
        return false;
    }

    @Override
    public void onRetryCancel() {
        callback.onRetryCancel();
        if (page > 1 && view instanceof RecyclerListView) {
            ((RecyclerListView) view).setFooterView(0);
        }
    }
}
