package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Everything a page in a browser screen asks the app to do: besides the file and photo
 * choosers, the Q&A and payment results, pop-ups and the screens it opens.
 */
public interface BrowserEventListener extends BrowserEvents.Listener {

    /** A Q&A was registered on the page. */
    void onQnaRegOk();

    /** The page asks for the payment (FP) web view with this identifier and token. */
    void onOpenWebViewFp(String fpIdentifier, String token);

    /** The page asks to turn on push; callback is the page's JS function to call back. */
    void onOpenPushPopup(String title, String callback);

    void onOpenSearchHome();

    /** The page found the login gone and asks to log in again. */
    void onRetryLogin();

    /** The shoe size setting pop-up closed with the chosen size. */
    void onSizeSettingPopupClosed(String shoesSizePresent);

    void OnTripDataSet(String tripDataJson);

    /** Does nothing on each event; override the events you need. */
    class Adapter implements BrowserEventListener {

        @Override
        public void onOpenFileChooser4(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }

        @Override
        public void onOpenFileChooser5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        }

        @Override
        public void onOpenPhotoChooser(String maxNum) {
        }

        @Override
        public void onQnaRegOk() {
        }

        @Override
        public void onOpenWebViewFp(String fpIdentifier, String token) {
        }

        @Override
        public void onOpenPushPopup(String title, String callback) {
        }

        @Override
        public void onOpenSearchHome() {
        }

        @Override
        public void onRetryLogin() {
        }

        @Override
        public void onSizeSettingPopupClosed(String shoesSizePresent) {
        }

        @Override
        public void OnTripDataSet(String tripDataJson) {
        }
    }
}
