/*
 * Lets a WebView bridge subclass gate its own calls: each bridge function calls messenger.execute,
 * which reads the calling function's name from a fresh stack trace and runs the callback only if
 * that name matches a function declared directly in the subclass. The JSON overload first parses
 * the payload into T with Gson. In debug builds every call is also logged, can be shown as a
 * queued snackbar through SnackbarHandler on the main looper, and can be recorded in
 * WebHistoryManager. Callbacks and history writes are posted to the WebView's UI thread instead of
 * being run inline.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.admin.feature.web.history.WebHistoryManager
import com.environs.SsgApplication
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.declaredFunctions

abstract class BaseWebBridge(
    val webView: WebView
) {
    /**
     * this::class is the runtime subclass, so the allowed names come from the concrete bridge and
     * not from BaseWebBridge.
     */
    val messenger: WebMessenger = WebMessenger(webView, this::class)

    data class CurrentTrace(val fileName: String, val functionName: String)

    class WebMessenger(
        val webView: WebView,
        clazz: KClass<out BaseWebBridge>
    ) {

        @Suppress("PrivatePropertyName")
        private val TAG: String = "WebMessage"
        // Only functions declared in the concrete class itself are listed, not inherited ones. The
        // check compares names only, so any overload with that name passes.
        private val declaredFunctions: Collection<KFunction<*>> =
            clazz.declaredFunctions// 호출된 함수의 실행 가능 여부 판단용
        // Built along with the messenger, so its snackbar anchor is fixed from this WebView at
        // construction time.
        private val handler: SnackbarHandler = SnackbarHandler(webView)

        // inline 이어야 스택 트레이스의 첫 프레임이 호출한 브리지 함수가 됨
        public inline fun execute(crossinline onResult: (String) -> Unit) {
            val stackTrace = getCurrentTrace(Throwable())
            val isExecutable = isExecutable(stackTrace.functionName)

            executeDebugActions(isExecutable, stackTrace, null)

            if (isExecutable) {
                // The callback gets the function name and runs later on the WebView's UI thread. A
                // name that is not found gives no callback at all, only the debug output.
                webView.post {
                    onResult(stackTrace.functionName)
                }
            }
        }

        // Does nothing outside AppConfig.DEBUG. The snackbar and history outputs each need their
        // own admin toggle, keyed "WebMessage" (TAG) and "WebHistory".
        fun executeDebugActions(
            isExecutable: Boolean,
            trace: CurrentTrace,
            data: Any?
        ) {
            if (AppConfig.DEBUG) {
                LogUtil.v("GlobalWebMessage", " ----- ✉ ${trace.fileName} ✉ ----- ")
                LogUtil.v("GlobalWebMessage", "Message Name : ${trace.functionName}")

                if (AdminMenuPrefs.getToggleState(TAG)) {
                    if (isExecutable) {
                        handler.sendMessage(handler.obtainMessage(SnackbarHandler.MSG_SUCCESS, trace))
                    } else {
                        handler.sendMessage(handler.obtainMessage(SnackbarHandler.MSG_FAIL, trace))
                    }
                }

                if (AdminMenuPrefs.getToggleState("WebHistory")) {
                    // addHistory reads webView.originalUrl, so it is posted to the WebView's
                    // thread instead of being called directly.
                    webView.post {
                        WebMessenger.addHistory(this, trace, data, isExecutable)
                    }
                }
            }
        }

        // Works like the other execute, but json is parsed into T first. Null, empty or unparsable
        // json gives null data, and the callback still runs. Example: execute<Foo>("") from an
        // allowed function posts onResult(null, name).
        inline fun <reified T : Any> execute(json: String?, crossinline onResult: (T?, String) -> Unit) {
            val stackTrace = getCurrentTrace(Throwable())
            var nullData: T? = null
            if (!json.isNullOrEmpty()) {
                try {
                    val gson = Gson()
                    // T must be reified so that T::class.java is known at the call site.
                    nullData = gson.fromJson(json, T::class.java)
                } catch (e: Exception) {
                    // 파싱에 실패하면 null 로 전달
                }
            }
            val isExecutable = isExecutable(stackTrace.functionName)

            executeDebugActions(isExecutable, stackTrace, nullData)

            if (isExecutable) {
                webView.post {
                    onResult(nullData, stackTrace.functionName)
                }
            }
        }

        // Takes the top frame, which is the bridge function itself because execute is inlined. A
        // file "MyBridge.kt" yields "MyBridge", the text before the first dot. With no frame or
        // file name, TAG is passed to ifNullOrEmpty.
        fun getCurrentTrace(throwable: Throwable): CurrentTrace {
            val stackTrace = throwable.stackTrace.firstOrNull()
            val fileName = stackTrace?.fileName
                ?.let { fileName ->
                    fileName.split(".").firstOrNull()
                }
                .ifNullOrEmpty { TAG }
            // An empty name matches no declared function, and both snackbar builders return null
            // for it.
            val functionName = stackTrace?.methodName ?: ""
            return CurrentTrace(
                fileName = fileName,
                functionName = functionName,
            )
        }

        fun isExecutable(functionName: String) = declaredFunctions.any { it.name == functionName }

        // Turns messages into snackbars and queues them. A self-reposting runnable shows the queue
        // head every 100 ms until the queue is empty.
        private class SnackbarHandler(anchorView: View) : Handler(Looper.getMainLooper()) {
            /**
             * Held weakly so the handler does not keep the view alive.
             */
            private val anchorRef: WeakReference<View?> = WeakReference(findAnchorView(anchorView))
            private val loopRunnable by lazy {
                Runnable { showNextSnackbar(this) }
            }
            private val pendingQueue: Queue<Snackbar> = LinkedList()

            /**
             * If the view was collected or none was found, the decor view of
             * SsgApplication.sActivityContext is used instead.
             */
            private val anchorView
                get() = anchorRef.get()
                    ?: SsgApplication.sActivityContext.window.decorView

            private fun findAnchorView(anchorView: View): View? {
                var anchory: View? = anchorView
                // findFragment throws when the view is not inside a fragment, and runCatching
                // turns that into null, so the WebView itself stays the anchor. Otherwise the loop
                // climbs to the outermost parent fragment and uses its view, which may be null.
                var fragment: Fragment? = runCatching { anchorView.findFragment<Fragment>() }.getOrNull()
                while (fragment != null) {
                    anchory = fragment.view
                    fragment = fragment.parentFragment
                }
                return anchory
            }

            override fun handleMessage(msg: Message) {
                val snackbar = when (msg.what) {
                    MSG_SUCCESS -> makeSuccessSnackbar(msg.obj as? CurrentTrace)
                    MSG_FAIL -> makeFailSnackbar(msg.obj as? CurrentTrace)
                    else -> null
                }

                // A dismissed snackbar is removed from the queue if it is still waiting there.
                snackbar?.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        pendingQueue.remove(transientBottomBar)
                    }
                })
                snackbar?.also {
                    pendingQueue.offer(it)

                    // Removing before posting keeps a single loop running, however many messages
                    // arrive.
                    removeCallbacks(loopRunnable)
                    post(loopRunnable)
                }
            }

            private fun makeSuccessSnackbar(stackTrace: CurrentTrace?): Snackbar? {
                if (stackTrace == null) return null
                val fileName = stackTrace.fileName
                val functionName = stackTrace.functionName
                if (functionName.isEmpty()) return null

                // Example: file "Main" and function "open" give "Main : open". The function starts
                // at index 7, so 0..7 is drawn at 0.8 size and 7..11 in bold at 1.2 size.
                val snackbarText = "$fileName : $functionName"
                val tv = snackbarText
                    .let { SpannableString.valueOf(it) }
                    .applyBold(snackbarText.indexOf(functionName), snackbarText.length)
                    .applyRelativeSize(0.8f, 0, snackbarText.indexOf(functionName))
                    .applyRelativeSize(1.2f, snackbarText.indexOf(functionName), snackbarText.length)

                return Snackbar.make(anchorView, tv, Snackbar.LENGTH_SHORT).apply {
                    animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
                    view.setRoundCorner(8.toPx(), Color.DKGRAY)
                    // Only when the snackbar sits in a FrameLayout are its params narrowed to wrap
                    // their content and centered.
                    if (view.layoutParams is FrameLayout.LayoutParams) view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                    }
                    setAction("닫기", ::onCloseSuccess)
                    setActionTextColor(Color.parseColor("#a6dd27"))
                }
            }

            private fun onCloseSuccess(view: View) {
                // 액션 클릭 시 스낵바가 닫히기만 하면 됨
            }

            private fun makeFailSnackbar(stackTrace: CurrentTrace?): Snackbar? {
                if (stackTrace == null) return null
                val functionName = stackTrace.functionName
                if (functionName.isEmpty()) return null

                // The text has two lines, is bold throughout and stays up longer than the success
                // snackbar.
                val snackbarText = "Method : $functionName" +
                    "\n실행할 수 없는 함수입니다"
                val tv = SpannableString.valueOf(snackbarText)
                    .applyBold()

                return Snackbar.make(anchorView, tv, Snackbar.LENGTH_LONG).apply {
                    animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
                    view.setRoundCorner(8.toPx(), Color.DKGRAY)
                    if (view.layoutParams is FrameLayout.LayoutParams) view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                    }
                    setAction("닫기", ::onCloseFail)
                    setActionTextColor(Color.parseColor("#a6dd27"))
                }
            }

            private fun onCloseFail(view: View) {
                // 액션 클릭 시 스낵바가 닫히기만 하면 됨
            }

            companion object {

                const val MSG_SUCCESS = 0
                const val MSG_FAIL = 1

                /**
                 * Returns without a repost on an empty queue, which ends the loop until
                 * handleMessage posts it again. Example: three queued snackbars show at about 0,
                 * 100 and 200 ms, and the tick at 300 ms finds the queue empty.
                 */
                fun showNextSnackbar(handler: SnackbarHandler) {
                    if (handler.pendingQueue.peek() == null) {
                        return
                    }

                    // The head is shown only if it is not already on screen. Polling removes it,
                    // so the next tick reaches the following one.
                    if (handler.pendingQueue.peek()?.isShown == false)
                        handler.pendingQueue.poll()
                            ?.show()

                    handler.postDelayed(handler.loopRunnable, 100L)
                }
            }
        }

        companion object {
            /**
             * Stores data as Gson JSON, or null when there is no data, together with the page's
             * originalUrl and whether the call was allowed.
             */
            private fun addHistory(
                webMessenger: WebMessenger,
                trace: CurrentTrace,
                data: Any?,
                isExecutable: Boolean
            ) {
                WebHistoryManager.addMessage(
                    webMessenger.webView.originalUrl,
                    WebHistoryManager.HistoryMessage.FunctionCallMessage(
                        functionNm = trace.functionName,
                        data = data?.let { Gson().toJson(data) },
                        isExecuted = isExecutable
                    )
                )
            }
        }
    }
}
