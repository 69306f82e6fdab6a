/*
 * Reports a response with url, status code, throwable, a byte array and multi-valued headers, and
 * is meant to be called on a worker thread.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

@WorkerThread
public interface ResponseCallback3 {
    void onResponse(String url, int statusCode, Throwable throwable, byte[] isSuccessful, Map<String, List<String>> headers);
}
