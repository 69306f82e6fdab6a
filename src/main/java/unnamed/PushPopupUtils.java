package unnamed;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

/**
 * The push consent dialog that a web page asks for while app push is off. Once the user agrees,
 * the page's callback function is called with the title the page passed.
 */
public final class PushPopupUtils {

    private PushPopupUtils() {
    }

    public static void show(FragmentActivity activity, WebView webView, String title, String callback) {
        if (activity == null) return;
        ConfirmDialogHelper.INSTANCE.show(activity, null, () -> {
            if (webView != null && callback != null) {
                JavascriptBridge.callJS(webView, "javascript:" + callback + "(\"" + title + "\")");
            }
        });
    }
}
