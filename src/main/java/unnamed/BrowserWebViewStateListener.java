package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.minolio.base.data.entity.WebOptionViewList;

/**
 * State of the page in a browser web view, as the web view client and chrome client report it:
 * loading start and end, progress, the URL about to load, and what the page tells about its
 * title and option views.
 */
public interface BrowserWebViewStateListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    /** Loading progress of the page, 0 to 100. */
    void onShowProgressBar(WebView view, int progress);

    void onShowProgressBar();

    void onHideProgressBar();

    /**
     * Asked before the client handles url itself; true takes the URL over, so the client neither
     * routes nor loads it. isReload is true when url is the page already shown.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url, boolean isReload);

    /** The app bar, floating and title options the page asked for; null when it sent none. */
    void onVisibleWebPageOptionView(WebOptionViewList optionViewList);

    void OnTitleChanged(String title);

    /** Does nothing on each event and takes no URL over; override the events you need. */
    class Adapter implements BrowserWebViewStateListener {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onShowProgressBar(WebView view, int progress) {
        }

        @Override
        public void onShowProgressBar() {
        }

        @Override
        public void onHideProgressBar() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url, boolean isReload) {
            return false;
        }

        @Override
        public void onVisibleWebPageOptionView(WebOptionViewList optionViewList) {
        }

        @Override
        public void OnTitleChanged(String title) {
        }
    }
}
