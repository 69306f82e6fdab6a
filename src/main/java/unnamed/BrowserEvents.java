package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Events a browser web view's chrome client hands to its screen.
 */
public final class BrowserEvents {

    private BrowserEvents() {
    }

    /** The page asks for files or photos to upload. */
    public interface Listener {

        /** File input on Android 4.1 to 4.4: one file, returned through uploadMsg. */
        void onOpenFileChooser4(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        /** File input from Android 5.0: the files are returned through filePathCallback. */
        void onOpenFileChooser5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        /** The page asks for up to maxNum photos. */
        void onOpenPhotoChooser(String maxNum);
    }
}
