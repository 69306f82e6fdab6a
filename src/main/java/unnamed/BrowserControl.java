package unnamed;

/**
 * Page control of a browser view: what it loads, its history, and pausing it with its screen.
 */
public interface BrowserControl {

    void loadUrl(String url);

    /** Shows the given HTML text. */
    void loadData(String data);

    void postUrl(String url, String postData);

    void reload();

    /** Goes back one page; at the first page the browser screen is closed instead. */
    void goBack();

    /** Clears the back history once the next page has loaded. */
    void clearHistory();

    void onPause();

    void onResume();
}
