package unnamed;

/**
 * The view a WebViewPresenter drives: a screen showing one web page, which loads the page the
 * presenter decided on and shows its title.
 */
public interface WebViewContract {

    /** Shows the given HTML text in the page. */
    void loadData(String data);

    void loadUrl(String url);

    /**
     * Posts postData to url; with isClearHistory the back history is cleared first, so the posted
     * page becomes the first entry.
     */
    void postUrl(String url, String postData, boolean isClearHistory);

    void setTitle(int titleId);
}
