package unnamed;

import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one Retrofit {@link Call} and reports it to a {@link NetCallback}: onNetStart, then
 * onNetSuccess with the Response (HTTP 2xx) or onNetError, then onNetFinish.
 * Mode 0 executes the call on the calling thread, mode 1 (the default) enqueues it.
 */
public abstract class BaseNetCall implements Callback {

    /** Error code for a call that failed without any HTTP response (no network, timeout). */
    public static final int ERROR_NO_RESPONSE = -1000;

    protected Call call;
    protected NetCallback completeListener;
    protected Response netResponse;
    /** True when the response came from the network module's cache, not from the server. */
    protected boolean isCacheData;

    private int mode = 1;
    private boolean retryDialog;
    private boolean removed;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRetryDialog(boolean retryDialog) {
        this.retryDialog = retryDialog;
    }

    public boolean isRetryDialog() {
        return retryDialog;
    }

    public void request(NetCallback completeListener) {
        this.completeListener = completeListener;
        removed = false;
        onNetStart();
        if (mode == 0) {
            try {
                onResponse(call, call.execute());
            } catch (IOException e) {
                onFailure(call, e);
            }
        } else {
            call.enqueue(this);
        }
    }

    /**
     * Sends the same request again; a Retrofit call runs only once, so a clone is sent.
     */
    public void retry() {
        call = call.clone();
        request(completeListener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (removed) {
            return;
        }
        if (response.isSuccessful()) {
            onNetSuccess(response);
        } else {
            onNetError(response.code(), response);
        }
        onNetFinish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (removed || call.isCanceled()) {
            return;
        }
        Log.w("BaseNetCall", "request failed", t);
        onNetError(ERROR_NO_RESPONSE, null);
        onNetFinish();
    }

    public void onNetStart() {
        if (completeListener != null) {
            completeListener.onNetStart();
        }
    }

    public void onNetFinish() {
        if (completeListener != null) {
            completeListener.onNetFinish();
        }
    }

    public void onNetSuccess(Response response) {
        netResponse = response;
        isCacheData = response.raw().networkResponse() == null && response.raw().cacheResponse() != null;
        if (completeListener != null) {
            completeListener.onNetSuccess(response);
        }
    }

    public void onNetError(int errorCode, Response response) {
        if (completeListener != null) {
            completeListener.onNetError(errorCode, response);
        }
    }

    /**
     * Cancels the call; nothing more is reported for it.
     */
    public void remove() {
        removed = true;
        if (call != null) {
            call.cancel();
        }
    }
}
