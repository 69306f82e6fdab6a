package unnamed;

/**
 * A web view page that asks to go back out of the web view.
 */
public interface WebViewCloseListener {

    void onCloseWebView();
}
