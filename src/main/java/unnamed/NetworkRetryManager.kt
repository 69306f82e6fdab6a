/*
 * Runs Flow-based API calls with automatic retries and gathers failed calls in one shared queue,
 * so a dialog can replay or drop them together. handleRetry collects the call on the main
 * dispatcher. When the device is offline or a NetError arrives, handleRetry enqueues a closure
 * that calls it again with the same arguments, then reports to the callback. showNetErrorDialog's
 * OK button replays every queued closure through retryAllPending, and its Cancel button clears the
 * queue through cancelAllRetries.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.minolio.login.presentation.base.entity.NetworkErrorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import unnamed.NetworkUtils as NetworkUtil
import unnamed.SsgLogger.e
import unnamed.SsgLogger.v

object NetworkRetryManager {

    /**
     * Shared by every caller of this object; entries may be null or have a null onClickRetry, and
     * such entries are skipped on replay.
     */
    val retryErrors = arrayListOf<NetworkErrorData?>()

    fun enqueueRetry(data: NetworkErrorData?) {
        v(msg = "[RETRY_API] add")
        retryErrors.add(data)
    }

    /**
     * 모든 재시도를 취소하고 콜백에 취소를 알림
     */
    fun cancelAllRetries(
        callback: RequestCallback3<*>?,
        loginCallback: LoginScreenCallback?,
        dialog: DialogInterface,
        which: Int
    ) {
        // The queue is emptied before the optional callbacks are told, so nothing queued can be
        // replayed after a cancel.
        v(msg = "[RETRY_API] removeAll")
        retryErrors.clear()
        callback?.onCancel()
        loginCallback?.onHideLoading()
    }

    /**
     * 큐에 쌓인 재시도 작업들을 실행
     */
    fun retryAllPending(dialog: DialogInterface, which: Int) {
        // Each closure only launches a coroutine on Dispatchers.Main, so a retry that fails again
        // re-enqueues after the clear below rather than being wiped by it.
        retryErrors.forEach { it?.onClickRetry?.invoke() }
        v(msg = "[RETRY_API] retryAll")
        v(msg = "[RETRY_API] removeAll")
        retryErrors.clear()
    }

    /**
     * 재시도 가능한 네트워크 호출 처리
     * @param scope 코루틴 스코프
     * @param suspendFunction 실제 API 호출 함수
     * @param collectFunction 성공 시 데이터 처리 함수
     * @param callback 네트워크 에러 콜백
     * @param errorFunction 최종 에러 시 처리 함수
     */
    fun handleRetry(
        scope: CoroutineScope,
        suspendFunction: suspend () -> Flow<Any?>,
        collectFunction: (Any?) -> Unit,
        callback: RequestCallback3<*>?,
        errorFunction: (Boolean) -> Unit
    ) {
        // Without LoginManager.context nothing happens at all: no call, no enqueue and no
        // callback.
        LoginManager.context?.let { context ->
            scope.launch(Dispatchers.Main) {
                if (NetworkUtil.isNetworkConnected(context)) {
                    // The returned flow is re-collected by retry; suspendFunction itself is called
                    // once per handleRetry.
                    suspendFunction()
                        .retry(2) { cause ->
                            e(msg = "ERROR : suspendFunction >> auto_retry >> ${cause.message}")
                            // Only Exceptions are retried, each after a 1 s wait; e.g. three
                            // IOExceptions in a row give two retries and then reach catch.
                            val shouldRetry = cause is Exception
                            if (shouldRetry) {
                                delay(1000)
                            }
                            shouldRetry
                        }
                        .catch { throwable ->
                            e(msg = "ERROR : suspendFunction >> catch >> throwable = ${throwable.message}")
                            // Failures left after the automatic retries end the launched coroutine
                            // and go only to onException, without being queued for the dialog.
                            this@launch.cancel()
                            callback?.onException(throwable.message)
                        }.collect { response ->
                            v(msg = "suspendFunction >> collect >> response = $response")

                            // A NetError is emitted as a value, not thrown, so retry never sees it
                            // and it is queued for manual replay instead.
                            if (response is NetError<*>) {
                                // Read once here and reused for both the log and the callback.
                                val errorBodyString = response.errorBody?.string()
                                e(msg = "suspendFunction >> NetError ++ add retryAPI >> $errorBodyString")
                                // Online errors are appended without clearing, so several failing
                                // calls accumulate and OK replays them all.
                                enqueueRetry(
                                    NetworkErrorData(
                                        onClickRetry = {
                                            handleRetry(scope, suspendFunction, collectFunction, callback, errorFunction)
                                        }
                                    )
                                )
                                val isHandleError: Boolean? =
                                    callback?.onNetworkError(response.url, response.code, errorBodyString)
                                // errorFunction runs only when a callback exists and returns
                                // false; a null callback yields null, and true means the caller
                                // handled it.
                                if (isHandleError == false) errorFunction(false)

                            } else {
                                collectFunction(response)
                            }

                        }
                } else {
                    // Offline, the queue is reset first so only this call remains to be replayed.
                    v(msg = "[RETRY_API] removeAll")
                    retryErrors.clear()
                    enqueueRetry(
                        NetworkErrorData(
                            onClickRetry = {
                                handleRetry(scope, suspendFunction, collectFunction, callback, errorFunction)
                            }
                        )
                    )
                    // An empty url, code 0 and a null body mark the offline case for the callback.
                    val isHandleError: Boolean? = callback?.onNetworkError("", 0, null)
                    if (isHandleError == false) errorFunction(false)
                }
            }
        }
    }

    /**
     * 네트워크 에러 발생 시 사용자에게 선택권 제공하는 다이얼로그 표시
     * @param context 액티비티 컨텍스트
     * @param isServerError 서버 에러 여부
     * @param callback 에러 처리 콜백
     * @param loginCallback 로그인 화면 콜백
     */
    fun showNetErrorDialog(
        context: Context?,
        isServerError: Boolean,
        callback: RequestCallback3<*>?,
        loginCallback: LoginScreenCallback?
    ) {
        // The dialog is shown only on a live Activity; otherwise the queue is kept untouched and
        // only an error is logged.
        if (context !is Activity || context.isDestroyed || context.isFinishing) {
            e(msg = "ERROR : showNetErrorDialog >> Context is not activity context!!!")
            return
        }
        // isServerError chooses between the server and network title and message pairs.
        val title = if (isServerError) context.getString(R.string.server_error) else context.getString(R.string.network_error)
        val msg =
            if (isServerError) context.getString(R.string.server_connection_error_msg) else context.getString(R.string.network_connection_error_msg)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                retryAllPending(dialog, which)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                cancelAllRetries(callback, loginCallback, dialog, which)
            }.show()
    }
}
