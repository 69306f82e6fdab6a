/*
 * Routes WebView chrome events for a web screen to the hosting fragment, to app dialogs and to a
 * nested full-screen helper. When a new window is requested, the client asks the WebView for the
 * focused link's URL and tries the fragment's runUrl first; if that does not take the URL, it
 * calls onOpenWindow with the original resultMsg. JavaScript alerts and confirms become app
 * dialogs whose buttons complete the JsResult. Console errors open a debug dialog while an admin
 * toggle is on. Custom views are handed to CustomViewHelper, which the fragment's onDestroy
 * clears.
 */
package com.web.presentation.client

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner

import com.environs.SsgApplication
import com.web.presentation.WindowPopupWebViewFragment
import com.web.presentation.constants.WebUrlInfo

import unnamed.AdminMenuPrefs
import unnamed.AlertDialogBuilder
import unnamed.AppConfig
import unnamed.CustomAlertDialog
import unnamed.LifecycleObserverAdapter
import unnamed.StringResourceIds
import unnamed.UrlType
import unnamed.WebActionType
import unnamed.WebPermissionHandler
import unnamed.findWebViewFragment
import unnamed.isNormalUrl
import unnamed.logWebInfo

/**
 * WebChromeClient회 구현
 */
class GlobalWebChromeClient(
    fragment: Fragment?
) : WebChromeClient() {

    /**
     * One helper per client holds the custom-view state, so at most one custom view is shown
     * through this client at a time.
     */
    private val customViewHelper = CustomViewHelper()

    init {
        // With a null fragment no observer is registered, so the helper is only reset through
        // onHideCustomView. On destroy the observer first removes itself and then tears down any
        // full-screen view still showing.
        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                customViewHelper.clear()
            }
        })
    }

    /**
     * WebView draws this 1x1 ARGB_8888 bitmap before a video starts, in place of the platform's
     * default poster.
     */
    override fun getDefaultVideoPoster(): Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    override fun onCloseWindow(window: WebView?) {
        // findFragment throws when the view has no fragment
        try {
            // A findFragment failure, for example a host of another type, lands in the empty
            // catch, so the call quietly does nothing.
            window?.findFragment<WindowPopupWebViewFragment>()?.onCloseWindow()
        } catch (e: Exception) {
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A dialog appears only for ERROR-level messages while the JavascriptError admin toggle is
        // on; other levels are dropped.
        if (AdminMenuPrefs.getToggleState("JavascriptError") && consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            val info = "message : ${consoleMessage.message()}\nurl : ${consoleMessage.sourceId()}\nline number : ${consoleMessage.lineNumber()}"
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setTitle(StringResourceIds.admin_action_bar_webview_js_debug)
                .setMessage(info)
                .setPositiveButton(StringResourceIds.ok)
                .show()
        }
        // True marks every message as handled, whether or not a dialog was shown.
        return true
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // requestFocusNodeHref fills the message's data bundle with the focused link, which is
        // read below under the url key; a null view or handler leaves targetUrl empty.
        val pendingMessage = view?.handler?.obtainMessage()
        view?.requestFocusNodeHref(pendingMessage)
        val targetUrl = pendingMessage?.data?.getString("url") ?: ""
        var resultLoad = false
        // Only a URL passing isNormalUrl is offered to runUrl with PRE_ACTION; a true result skips
        // opening a new window.
        if (targetUrl.isNormalUrl()) {
            resultLoad = view.findWebViewFragment()?.runUrl(WebActionType.PRE_ACTION, targetUrl, false) ?: false
        }

        // This covers three cases: runUrl was not called, it returned false, or no fragment was
        // found so the elvis default of false applied.
        if (resultLoad == false) {
            view.findWebViewFragment()?.onOpenWindow(WebUrlInfo(urlType = UrlType.NORMAL, url = targetUrl), resultMsg)
        }

        if (AppConfig.DEBUG) view.logWebInfo("◻️onCreateWindow ◻️", targetUrl, if (resultLoad) "runUrl" else "onOpenWindow")
        return true
    }

    override fun onHideCustomView() {
        customViewHelper.onHideCustomView()
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (AppConfig.DEBUG) view.logWebInfo("❗onJsAlert ❗", url, message)

        // A null or empty message is confirmed at once without a dialog, so the page's script
        // continues.
        if (message.isNullOrEmpty()) {
            result?.confirm()
            return true
        }

        // The dialog is built on the global activity context. The JsResult is confirmed only from
        // the OK button.
        AlertDialogBuilder(SsgApplication.sActivityContext)
            .setTitle(StringResourceIds.alert)
            .setMessage(message)
            .setPositiveButton(StringResourceIds.ok) { _, _ -> result?.confirm() }
            .show()
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (AppConfig.DEBUG) view.logWebInfo("⭕️onJsConfirm ⭕️", url, message)
        // As in onJsAlert, an empty message confirms immediately, so confirm() in the page returns
        // true without a prompt.
        if (message.isNullOrEmpty()) {
            result?.confirm()
            return true
        }

        // OK maps to confirm and Cancel to cancel, which the page sees as confirm() returning true
        // or false.
        AlertDialogBuilder(SsgApplication.sActivityContext)
            .setTitle(StringResourceIds.alert)
            .setMessage(message)
            .setPositiveButton(StringResourceIds.ok, { _, _ -> result?.confirm() })
            .setNegativeButton(StringResourceIds.cancel, { _, _ -> result?.cancel() })
            .show()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Permission decisions are handed entirely to WebPermissionHandler.
        WebPermissionHandler.onPermissionRequest(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Progress from 0 to 100 is forwarded with the current URL to the fragment's layoutHelper;
        // with no fragment nothing happens.
        view.findWebViewFragment()?.layoutHelper?.onProgressChanged(view?.url, newProgress)
    }

    @Deprecated(
        message = "Deprecated in Java",
        replaceWith = ReplaceWith("onShowCustomView(view, callback)")
    )
    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        // The older overload ignores requestedOrientation and defers to the two-argument version,
        // so both paths share the helper's single-view rule.
        onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = webView?.findWebViewFragment()?.activityLauncher?.launchFileChooser(
            filePathCallback as ValueCallback<Array<Uri>?>?,
            fileChooserParams
        ).let {
            // The let discards the launcher's result, so true is returned whether or not
            // launchFileChooser ran.
            true
        }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        customViewHelper.onShowCustomView(view, callback)
    }

    /**
     * Holds the shown custom view, its callback, and the orientation and system UI flags saved on
     * entry. setFullScreen(true) and setFullScreen(false) must pair so that the saved values
     * restore what was changed.
     */
    class CustomViewHelper {

        var container: FullScreenLayout? = null
        var customView: View? = null //  커스터마이징 뷰 레이아웃 타입
        /**
         * This value is read from the global activity context when the helper is built, then
         * overwritten each time full screen is entered.
         */
        var originalOrientation: Int = SsgApplication.sActivityContext.requestedOrientation
        /**
         * -1 means nothing has been captured yet; it is also stored when the decor view is not a
         * FrameLayout.
         */
        var originalSystemUiVisibility = -1
        var customViewCallback: CustomViewCallback? = null

        /**
         * Detaches a view from a ViewGroup parent; null or parentless views are left alone.
         */
        fun removeFromParent(view: View?) {
            if (view == null) return
            if (view.parent is ViewGroup) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
        }

        fun setFullScreen(isEnable: Boolean) {
            // Without a stored custom view both branches are skipped, so hiding twice or hiding
            // before showing does nothing.
            val theCustomView = customView ?: return

            if (isEnable) {
                theCustomView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                // The custom view fills a black container that is laid over the whole decor view;
                // if the decor view is not a FrameLayout, the container is built but never
                // attached.
                val safeContainer = FullScreenLayout(SsgApplication.sActivityContext).apply {
                    addView(
                        theCustomView, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }

                val decorView = SsgApplication.sActivityContext.window.decorView as? FrameLayout
                decorView?.addView(
                    safeContainer,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )

                container = safeContainer

                // Orientation and decor UI flags are saved before orientation is unlocked, so the
                // hide branch can put them back.
                originalOrientation = SsgApplication.sActivityContext.requestedOrientation
                originalSystemUiVisibility = decorView?.systemUiVisibility ?: -1

                SsgApplication.sActivityContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            } else {
                val decorView = (SsgApplication.sActivityContext.window.decorView as? FrameLayout)

                // The WebView is told the view is hidden before the layout is torn down and the
                // fields are reset.
                customViewCallback?.onCustomViewHidden()

                SsgApplication.sActivityContext.requestedOrientation = originalOrientation

                decorView?.systemUiVisibility = originalSystemUiVisibility
                // The container leaves the decor view first, then the custom view leaves the
                // container, so no parent keeps it.
                container?.let { safeContainer ->
                    decorView?.removeView(safeContainer)
                    safeContainer.removeView(theCustomView)
                }
                container = null

                customView = null
                customViewCallback = null
            }
        }

        fun clear() {
            setFullScreen(false)
            // setFullScreen(false) only acts when a custom view is stored, so these removals and
            // resets cover any views still attached.
            removeFromParent(container)
            removeFromParent(customView)
            container = null
            customView = null
            customViewCallback = null
        }

        fun onHideCustomView() {
            setFullScreen(false)
        }

        fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second request while a view is showing is refused by reporting the new view as
            // hidden at once; the current view stays in place.
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }

            customView = view // 커스텀 뷰 저장
            customViewCallback = callback
            setFullScreen(true)
        }

        class FullScreenLayout @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null
        ) : FrameLayout(context, attrs) {

            init {
                setBackgroundColor(Color.BLACK)
            }

            /**
             * Returning true consumes every touch on the container, so touches on the black area
             * do not reach the page beneath.
             */
            override fun onTouchEvent(event: MotionEvent?): Boolean = true
        }
    }
}
