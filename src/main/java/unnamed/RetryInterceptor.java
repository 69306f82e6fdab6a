package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repeats a request that failed with an I/O error (timeout, dropped connection) up to maxRetry
 * more times, waiting retryDelayMs between tries. The last failure is thrown to the caller.
 */
public class RetryInterceptor implements Interceptor {

    public final int maxRetry;
    public final long retryDelayMs;

    public RetryInterceptor(int maxRetry, long retryDelayMs) {
        this.maxRetry = maxRetry;
        this.retryDelayMs = retryDelayMs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int tryCount = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // A cancelled call is not retried.
                if (tryCount >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                tryCount++;
                NetLog.w("retry " + tryCount + "/" + maxRetry + " " + request.url() + " : " + e);
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }
}
