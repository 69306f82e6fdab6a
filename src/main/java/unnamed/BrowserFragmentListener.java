package unnamed;

/**
 * What a BrowserView asks of the fragment hosting it: closing the browser screen when there is
 * no page left to go back to, or closing it (and all screens) at the page's request.
 */
public interface BrowserFragmentListener {

    /** The browser went back past its first page. */
    void onCloseBrowserFragment();

    /** The page asked to close this browser screen. */
    void onForceCloseBrowserView();

    /** The page asked to remove every fragment on the screen stack. */
    void onForceRemoveAllFragment();
}
