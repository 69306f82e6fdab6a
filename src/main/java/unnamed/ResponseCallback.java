/*
 * HTTP response listener that forwards each response to its TaskSession with a fixed true flag and
 * the stored tag; the name and headers arguments are dropped.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseCallback implements HttpResponseListener {
    public final String tag;
    public final TaskSession listener;

    public ResponseCallback(TaskSession taskSession, String tag) {
        this.tag = tag;
        this.listener = taskSession;
    }

    @Override
    public final void onResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.listener.handleNetworkResponse(true, status, error, body, this.tag);
    }
}
