/*
 * Network call that wraps a BaseApiRequest, reports results to a RequestCallback and handles
 * failures with a retry dialog. request stores the listener and starts the call through the base
 * class. onNetSuccess sorts the body into success, maintenance or error. onNetError may delay
 * showNetError on the main looper when errors come close together, and showNetError queues
 * retryable calls so that only one dialog is shown. retryDelay and lastErrorTime are static, so
 * all instances share the spacing between errors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.api.abcmm.result.IResult;
import com.api.abcmm.result.JsonObjectResult;
import com.environs.SsgApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minolio.system.SystemWorkingNotiFragment;

import io.sentry.Sentry;

import java.util.HashMap;

import kotlin.Unit;

import okhttp3.Headers;

import retrofit2.Response;

public class NetCallWithRetry extends BaseNetCall {

    /**
     * Delay before the next error dialog, in milliseconds as postDelayed reads it; onNetError
     * raises it and the delayed dialog sets it back to 0.
     */
    public static long retryDelay = 0;
    /**
     * Wall-clock time of the last retryable error, compared with the next one to detect errors
     * less than 200 ms apart.
     */
    public static long lastErrorTime = 0;

    public RequestCallback netListener;
    public BaseApiRequest request;

    public boolean splash;

    public NetCallWithRetry(CallWithResponseType request) {
        // Only a BaseApiRequest is accepted; any other request type fails at construction with an
        // Error, not an exception.
        if (!(request instanceof BaseApiRequest)) {
            throw new Error("NetCallCreater param must be defined BaseNetRequest");
        } else {
            this.call = request.createCall();
            this.request = (BaseApiRequest) request;
        }
    }

    public static void setRetryDelay(long second) {
        retryDelay = second;
    }

    public final void showNetError(final int errorCode, Response response) {
        // With no current activity or fragment manager, nothing happens: the error reaches neither
        // a dialog nor super.onNetError.
        if (SsgApplication.sActivityContext != null && SsgApplication.sActivityContext.getSupportFragmentManager() != null) {
            // For error code -1000 no request or response details are gathered; any exception
            // while gathering them is swallowed.
            if (errorCode != -1000) {
                try {
                    HashMap<String, Object> startMap = new HashMap<>();
                    StringBuilder headerStrBuilder = new StringBuilder();
                    Headers reqHeaders = response.raw().request().headers();
                    for (String key : reqHeaders.names()) {
                        // Cookie headers are left out of the header string (the name is compared
                        // case-insensitively); cookies are read separately through CookieHelper
                        // for the request host.
                        if (!key.equalsIgnoreCase("cookie")) {
                            headerStrBuilder.append(key);
                            headerStrBuilder.append(":");
                            headerStrBuilder.append(reqHeaders.get(key));
                            headerStrBuilder.append(";");
                        }
                    }
                    startMap.put("log.request.header", headerStrBuilder.toString());
                    startMap.put("log.request.cookie", CookieHelper.getCookies(this.request.getReqHost()));
                    startMap.put("log.request.method", response.raw().request().method());
                    Gson gson = new Gson();
                    startMap.put("log.request.params", gson.toJson(request.getRequestValue()));
                    startMap.put("log.request.url", response.raw().request().url().toString());

                    headerStrBuilder = new StringBuilder();
                    Headers respHeaders = response.headers();
                    for (String key : respHeaders.names()) {
                        headerStrBuilder.append(key);
                        headerStrBuilder.append(":");
                        headerStrBuilder.append(respHeaders.get(key));
                        headerStrBuilder.append(";");
                    }
                    startMap.put("log.response.header", headerStrBuilder.toString());
                    startMap.put("log.response.statusCode", response.code());
                    if (response.errorBody() != null) {
                        startMap.put("log.response.data", response.errorBody().string());
                    }
                    startMap.put("log.error.message", response.message());
                } catch (Exception ex) {
                }
            }

            final boolean isNetConnected = NetworkUtils2.isNetworkConnected(SsgApplication.getContext());

            SsgApplication.sActivityContext.getSupportFragmentManager();
            final DialogHelper messageDialog = DialogHelper.INSTANCE;

            String title = messageDialog.getTitle(isNetConnected);
            String msg = messageDialog.getMessage(isNetConnected, StringResourceIds.network_error_msg_01);

            // Retryable calls are queued with NetTaskManager before the open-dialog check, so
            // calls that fail while a dialog is open join the queue instead of opening a second
            // dialog.
            if (isRetryDialog()) {
                NetTaskManager.getInstance().addSsgNetTask(this);
            }

            if (messageDialog.isShowingDialog()) {
                if (!isRetryDialog()) {
                    super.onNetError(errorCode, response);
                }
                return;
            }

            // Splash failures use showDialogFinishAppAndRetry; other screens use
            // showDialogRetryAndClose with retryAfterCancel as its callback.
            if (splash) { //스플래시 진입에서 네트웍 에러 발생할때
                if (isRetryDialog()) {
                    messageDialog.showDialogFinishAppAndRetry(title, msg);
                }
            } else { //그 외 화면
                if (isRetryDialog()) {
                    messageDialog.showDialogRetryAndClose(title, msg, () -> retryAfterCancel(errorCode, response));
                }
            }

            if (!isRetryDialog()) {
                super.onNetError(errorCode, response);
            }
        }
    }

    /**
     * Returns Unit so it can serve as the dialog's Kotlin callback; a listener exception is
     * printed and does not stop sendNetError from running.
     */
    public final Unit retryAfterCancel(int errorCode, Response response) {
        if (netListener != null) {
            try {
                netListener.onRetryCancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NetTaskManager.getInstance().sendNetError(errorCode, response);
        return Unit.INSTANCE;
    }


    public RequestCallback getSsgNetListener() {
        return netListener;
    }

    @Override
    public void onNetError(final int errorCode, final Response response) {
        if (isRetryDialog()) {
            // Example: an error at t=0 shows at once, because lastErrorTime starts at 0. A second
            // error at t=100 ms sets retryDelay to 200, and a third at t=150 ms raises it to 400.
            if (System.currentTimeMillis() - lastErrorTime < 200) {
                if (retryDelay == 0) {
                    retryDelay = 200;
                } else {
                    retryDelay += 200;
                }
            }
            lastErrorTime = System.currentTimeMillis();
        }

        // Non-retry errors skip the burst check, but they still wait if a delay is pending from
        // retryable ones.
        if (retryDelay == 0) {
            showNetError(errorCode, response);
        } else {

            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNetError(errorCode, response);
                    // The shared delay is cleared after the posted dialog runs, so later errors
                    // show at once unless a new burst starts.
                    setRetryDelay(0);
                }
            }, NetCallWithRetry.retryDelay);
        }
    }

    @Override
    public void onNetFinish() {
        super.onNetFinish();
    }

    @Override
    public void onNetStart() {
        super.onNetStart();
    }

    @Override
    public void remove() {
        super.remove();
        // Both listeners are cleared after the base removal, so results that arrive later reach no
        // callback.
        netListener = null;
        completeListener = null;
    }

    public void request(RequestCallback listener) {
        this.request(listener, null);
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    @Override
    public void onNetSuccess(Response response) {
        super.onNetSuccess(response);

        // netResponse is read after super.onNetSuccess; if it is null, processing ends with no
        // callback.
        if (netResponse == null) {
            return;
        }

        IResult result = null;

        if (netResponse.body() instanceof IResult) {
            result = (IResult) netResponse.body();
        } else if(netResponse.body() instanceof JsonObject) {
            // A JsonObject body gets a new JsonObjectResult that is not filled from the body, so
            // the branch below depends only on that object's own state.
            result = new JsonObjectResult();
        } else {
            return;
        }


        if (result.isSuccess()) {
            AppLog.i("NetCallWithRetry", String.format("<-- Acme Response(Success), Network Module Cache Data(%s), %s", isCacheData, call.request().url()));

            if (netListener != null) {
                netListener.onResultSuccess(false, request, netResponse.body());
            }
        } else {
            if (result.isMaintenance()) {
                // 시스템 작업 안내 화면은 백스택에 1개의 인스턴스만 생존.
                FragmentManager fragmentManager = SsgApplication.sActivityContext.getSupportFragmentManager();
                // Only one maintenance screen may exist: none is shown if a fragment with that tag
                // is already in the manager or the fragment reports itself active.
                boolean alreadyExists = fragmentManager.findFragmentByTag(SystemWorkingNotiFragment.TAG_FRAGMENT) != null;
                if (alreadyExists || SystemWorkingNotiFragment.isActive()) {
                    return;
                }

                SystemWorkingNotiFragment.newInstance(SystemWorkingType.MAINTENANCE, result.getMsg()).show();
            } else {
                boolean flagPass = false;
                if (netListener != null) {
                    // If onResultError returns true, the error counts as handled and nothing is
                    // sent to Sentry; without a listener, a report is sent whenever the result
                    // code is non-empty.
                    flagPass = netListener.onResultError(request, netResponse.body());
                }

                if (!flagPass) {
                    if (!TextUtils.isEmpty(result.getCode())) {

                        Sentry.captureMessage("Json error detected.\n" +
                                "Url: " + request.getReqHost() + request.getReqPath() + "\n" +
                                "Code: " + result.getCode() + "\n" +
                                "Msg: " + result.getMsg() + "\n" +
                                (request.getRequestValue() == null ? "Params: Empty" : "Params: " + request.getRequestValue().toString()));
                    }
                }
            }
        }
    }

    public void request(RequestCallback listener, NetCallback completeListener) {
        // The listener is stored before the base request starts, so any callback that fires from
        // it can reach the listener.
        this.netListener = listener;
        super.request(completeListener);
    }
}
