package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Full-screen dialog holding the trip search page (flight or hotel). The page is loaded once by
 * {@link #setFirstUrlLoad}; later searches show the dialog and run a script on the loaded page.
 * Data the page sends back arrives at the listener given on the first load.
 */
public class TripWebDialog extends Dialog {

    /** Receives the data a trip search page sends back. */
    public interface TripDataSetListener {
        void OnTripDataSet(String tripWebData);
    }

    private final WebView webView;
    private final boolean isFlight;
    private boolean firstUrlLoad = false;
    private TripDataSetListener tripDataSetListener;

    public TripWebDialog(Context context, boolean isFlight) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.isFlight = isFlight;
        webView = new WebView(context);
        BrowserWebViewClient client = new BrowserWebViewClient();
        client.initView(webView);
        client.setOnBrowserEventListener(new BrowserEventListener.Adapter() {
            @Override
            public void OnTripDataSet(String tripDataJson) {
                if (tripDataSetListener != null) {
                    tripDataSetListener.OnTripDataSet(tripDataJson);
                }
            }
        });
        client.setOnBrowserWebViewStateListener(new BrowserWebViewStateListener.Adapter() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!firstUrlLoad) {
                    firstUrlLoad = true;
                    EventBus.get().send("TRIP_WEBVIEW_INIT");
                }
            }
        });
        webView.setWebViewClient(client);
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** True once the search page has finished loading. */
    public boolean isFirstUrlLoad() {
        return firstUrlLoad;
    }

    /** Loads the flight or hotel search page; the page's data goes to listener. */
    public void setFirstUrlLoad(TripDataSetListener listener) {
        tripDataSetListener = listener;
        webView.loadUrl(isFlight ? AppUrls.Companion.getTripFlightSearchFirstInit() : AppUrls.Companion.getTripHotelSearchFirstInit());
    }

    /** Runs the page function jsFunction (a script such as "fnCity('...')"). */
    public void callScriptFunction(String jsFunction) {
        JavascriptBridge.callJS(webView, jsFunction);
    }
}
