/*
 * Captures a handler, a match flag, a Uri, a category and an action so that a later run call can
 * forward them to UriHandler.dispatchUri.
 */
package unnamed;

import android.net.Uri;

public final class UriDispatchTask implements Runnable {
    public final String action;
    public final String category;
    public final boolean matched;
    public final UriHandler owner;
    public final Uri uri;

    public UriDispatchTask(final UriHandler owner, final boolean matched, final Uri uri, final String category, final String action) {
        this.owner = owner;
        this.matched = matched;
        this.uri = uri;
        this.category = category;
        this.action = action;
    }

    @Override
    public final void run() {
        // Passes the five captured values in the same order the constructor took them.
        UriHandler.dispatchUri(this.owner, this.matched, this.uri, this.category, this.action);
    }
}
