/*
 * Builds a log line about a script injected into a WebView only when invoke runs. The URL is read
 * from the WebView at that moment, not when the object was created.
 */
package unnamed;

import android.webkit.WebView;

public final class RrwebInjectionLog extends RenderableLambda implements Producer {
    public final WebView webView;
    public final String script;

    public RrwebInjectionLog(WebView webView, String script) {
        super(0);
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final Object invoke() {
        return "[WebView] Injected rrweb script into " + this.webView.getUrl() + ": " + this.script;
    }
}
