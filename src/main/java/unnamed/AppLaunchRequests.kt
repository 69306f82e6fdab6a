/*
 * Wraps the callback-based launch requests (advertising id, app start, setup info, realtime
 * advertising id) as suspend functions. Each one sends a request with a callback that holds the
 * coroutine's continuation. The callback then resumes with the result, or throws an
 * AppStarterException with its own code (1, 2 or 4). Only the app start and setup info requests
 * are stored in currentTask, so cancel reaches only the latest of those two.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.abcmm.result.Result
import com.api.command.ReqAdvertisingIdOrUuid
import com.api.command.ReqRealtimeAdvertisingId
import com.api.launch.setup.ReqSetupInfo
import com.api.launch.setup.data.SetupInfoDiData
import com.minolio.start.data.ReqAppStart

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest as ResultListener

class AppLaunchRequests {

    /**
     * Overwritten by each requestAppStart or requestSetupInfo call and never reset to null in this
     * class.
     */
    private var currentTask: BaseApiRequest<*>? = null

    /**
     * Does nothing until an app start or setup info request has been sent.
     */
    fun cancel() {
        currentTask?.removeTask()
    }

    /**
     * Resolves to the id, or to "" when the callback delivers null; a request error throws
     * AppStarterException(1). The request is not tracked in currentTask, so cancel does not reach
     * it.
     */
    @Throws(AppStarter.AppStarterException::class)
    suspend fun getAdvertisingId(): String = suspendCancellableCoroutine { cont ->
        ReqAdvertisingIdOrUuid().send(AdvertisingIdCallback(cont))
    }

    @Throws(AppStarter.AppStarterException::class)
    suspend fun requestAppStart(params: RequestParams2) = suspendCancellableCoroutine<Unit> { cont ->
        ReqAppStart().apply {
            isSplash = true
        }.also {
            // The site number is read from the top display mall at the moment of sending.
            it.send(BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo), params, AppStartCallback(cont))
            currentTask = it
        }
    }

    /**
     * Resolves to the response as delivered, which may be null; a request error throws
     * AppStarterException(4).
     */
    @Throws(AppStarter.AppStarterException::class)
    suspend fun requestSetupInfo() = suspendCancellableCoroutine<GetFrontCommonData<SetupInfoDiData>?> { cont ->
        ReqSetupInfo().apply {
            isSplash = true
        }.also {
            it.send(BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo), SetupInfoCallback(cont))
            currentTask = it
        }
    }

    // Resumes with null whether the task succeeds or fails
    suspend fun setRealtimeAdvertisingId() = suspendCancellableCoroutine<Nothing?> { cont ->
        ReqRealtimeAdvertisingId().send(RealtimeAdvertisingIdCallback(cont))
    }

    class AdvertisingIdCallback(
            private val cont: CancellableContinuation<String>
    ) : CommTaskListener.Callback<String>() {
        override fun onCommTaskSuccess(task: BackgroundTask<*>, gaid: String?) {
            // A null id becomes an empty string, so callers always get a non-null String.
            cont.resume(gaid ?: "")
        }

        override fun onCommTaskError(task: BackgroundTask<*>) {
            cont.resumeWithException(AppStarter.AppStarterException(1))
        }
    }

    class RealtimeAdvertisingIdCallback(
            private val cont: CancellableContinuation<Nothing?>
    ) : CommTaskListener.Callback<Any>() {
        override fun onCommTaskSuccess(task: BackgroundTask<*>, ret: Any?) {
            cont.resume(null)
        }

        override fun onCommTaskError(task: BackgroundTask<*>) {
            cont.resume(null)
        }
    }

    class AppStartCallback(
            private val cont: CancellableContinuation<Unit>
    ) : ResultListener.RequestCallback<ReqAppStart, Result>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqAppStart, response: Result?) {
            cont.resume(Unit)
        }

        override fun onResultError(request: ReqAppStart?, response: Result?): Boolean {
            // Code 2 carries the server's code and message, or empty strings when there is no
            // response.
            cont.resumeWithException(AppStarter.AppStarterException(
                    2,
                    response?.code ?: "",
                    response?.msg ?: ""
            ))
            return true
        }
    }

    class SetupInfoCallback(
            private val cont: CancellableContinuation<GetFrontCommonData<SetupInfoDiData>?>
    ) : ResultListener.RequestCallback<ReqSetupInfo, GetFrontCommonData<SetupInfoDiData>>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqSetupInfo, response: GetFrontCommonData<SetupInfoDiData>?) {
            cont.resume(response)
        }

        override fun onResultError(request: ReqSetupInfo?, response: GetFrontCommonData<SetupInfoDiData>?): Boolean {
            // Code 4 carries no response detail, unlike the app start error.
            cont.resumeWithException(AppStarter.AppStarterException(4))
            return true
        }
    }
}
