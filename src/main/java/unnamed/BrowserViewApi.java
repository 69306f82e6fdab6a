package unnamed;

import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * A browser view as its fragment uses it: the page control plus the web view inside, its
 * clients, its scroll callbacks and the listener of the hosting fragment.
 */
public interface BrowserViewApi extends BrowserControl {

    WebView getView();

    void setBrowserFragmentListener(BrowserFragmentListener browserFragmentListener);

    void setScrollCallback(ObservableScrollViewCallbacks callbacks);

    void setWebChromeClient(BrowserChromeClient webChromeClient);

    void setWebViewClient(BrowserWebViewClient webViewClient);

    void setMargin(RelativeLayout.LayoutParams params);
}
