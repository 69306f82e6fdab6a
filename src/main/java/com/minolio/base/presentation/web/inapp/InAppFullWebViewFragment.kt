/*
 * A fragment that hosts a full-screen in-app WebView. onCreate reads the url from the arguments
 * and registers with the EventBus. onCreateView inflates the layout, finds the web view and
 * progress bar, and configures the web view through initView, after which loadData loads the
 * stored url. Progress and chooser events from both web clients go to the two listener fields, and
 * file results come back through onActivityResult. On API 23 and above, a bio-lockout reset
 * receiver is registered while the fragment is resumed and removed on pause. A REFRESH_WEB_PAGE
 * event only sets a flag that onResumeFragment consumes.
 */
package com.minolio.base.presentation.web.inapp

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.tool.loading.CommonProgressImageView
import com.minolio.base.presentation.web.browser.receiver.BioLockoutReceiver
import java.lang.ref.WeakReference
import unnamed.BrowserChromeClient
import unnamed.BrowserEventListener
import unnamed.BrowserWebViewClient
import unnamed.BrowserWebViewStateListener
import unnamed.DownloadStarter
import unnamed.JavascriptBridge
import unnamed.JsScript
import unnamed.WebAnalyticsBridge
import unnamed.SsgPrefs as AppPrefs
import unnamed.FidoBridge as BioLockoutManager
import unnamed.BundleDisplayMall
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.MallManager
import unnamed.R
import unnamed.SystemBarTheme
import unnamed.FileChooserManager as UploadManager
import unnamed.WebViewJsBridge
import unnamed.WebViewMasker

class InAppFullWebViewFragment : BaseFragment(), UploadManager.Callback {
    private var webView: WebView?= null
    private var progressBar: CommonProgressImageView? = null
    private var url: String? = null
    /**
     * Set by the REFRESH_WEB_PAGE event and cleared in onResumeFragment, which refreshes the page
     * only when the current url contains one of reloadPaths.
     */
    private var reloadPending = false
    /**
     * These are matched as substrings of the current url, and the first match triggers the
     * refresh.
     */
    private val reloadPaths = arrayOf("/m/cart/dmsShpp.ssg", "/m/cart/shareShpp.ssg")
    /**
     * Non-null only while registered, so onResume never registers a second receiver and onPause
     * knows there is one to remove.
     */
    private var bioLockoutReceiver: BioLockoutReceiver? = null
    private val progressListener: BrowserWebViewStateListener = object : BrowserWebViewStateListener.Adapter() {
        override fun onShowProgressBar() {
            progressBar?.visibility = View.VISIBLE
        }

        // Progress of 100 or more hides the bar, and anything lower shows it: 40 shows it, 100
        // hides it.
        override fun onShowProgressBar(webView: WebView?, newProgress: Int) {
            if (newProgress >= 100) {
                onHideProgressBar()
            } else {
                onShowProgressBar()
            }
        }

        override fun onHideProgressBar() {
            progressBar?.visibility = View.GONE
        }
    }
    /**
     * Given to both the WebViewClient and the chrome client, so a chooser opened from either path
     * uses this fragment as the host for the result.
     */
    private val fileChooserListener: BrowserEventListener = object : BrowserEventListener.Adapter() {

        // Only the WebView's file path callback is handed on; fileChooserParams is not passed to
        // UploadManager.
        override fun onOpenFileChooser5(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ) {
            UploadManager.get().openFileChooser(
                this@InAppFullWebViewFragment, null,
                filePathCallback
            )
        }

        override fun onOpenPhotoChooser(onOffCameraAccs: String?) {
            UploadManager.get().openPhotoChooser(
                this@InAppFullWebViewFragment,
                onOffCameraAccs
            )
        }
    }

    /**
     * Must run after onCreateView assigns webView, and returns early if it is null. Inside the
     * with block, this is the non-null web view.
     */
    fun initView() {

        // Webview settings
        with(webView ?: return) {
            this?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

            this?.setBackgroundColor(Color.WHITE)

            // The same listeners are set on both clients, so progress reported by either one
            // drives the single progress bar.
            val webViewClient = BrowserWebViewClient()
            webViewClient.setOnBrowserWebViewStateListener(progressListener)
            webViewClient.setOnBrowserEventListener(fileChooserListener)
            this?.setWebViewClient(webViewClient)
            this?.setWebChromeClient(
                BrowserChromeClient().apply {
                    setWebViewStateListener(progressListener)
                    setBrowserEventListener(fileChooserListener)
                }
            )

            this?.setDownloadListener(DownloadStarter())

            webViewClient.initView(this)
            // Page JavaScript reaches these bridges by the names "CommonAppMessage" and
            // "AnalyticsWebInterface".
            this?.addJavascriptInterface(
                WebViewJsBridge(this),
                "CommonAppMessage"
            )

            this?.addJavascriptInterface(
                WebAnalyticsBridge(this),
                "AnalyticsWebInterface"
            )

            // default의 webview User Agent정보에 App 설치여부, os 종류를 붙여주기 위해 webview object에 userAgent를 가져옴
            // ex) 기본Useragent : Mozilla/5.0 (Linux; Android 5.1; LG-F620L Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko)
            // ex) NFW Useragent : (LG-F620L;Android OS 5.1.1) NFW
            val originalUserAgent = this?.getSettings()?.userAgentString
            // Rebuilt from the device model and OS release on each call. The contains check below
            // stops a second initView call from appending it twice.
            val modifiedUserAgent =
                "(" + Build.MODEL + ";" + "Android OS " + Build.VERSION.RELEASE + ")" + " " + "NFW"


            // 1. default original user agent가 없는 경우
            if (originalUserAgent == null || originalUserAgent.isEmpty()) {
                this?.getSettings()?.userAgentString = modifiedUserAgent
            } else {
                // 2. default original user agent목록안에 보내려고 하는 정보가 이미 있는 경우
                if (originalUserAgent.contains(modifiedUserAgent)) {
                    this?.getSettings()?.userAgentString = originalUserAgent
                } else {
                    // 3. default original user agent목록안에 보내려고 하는 정보가 없는 경우
                    this?.getSettings()?.userAgentString = String.format(
                        "%s %s",
                        originalUserAgent,
                        modifiedUserAgent
                    )
                }
            }

            // 웹뷰 마스킹 설정 시에만 마스킹 처리
            if (AppPrefs.isMaskWebView()) {
                // Created only when the preference is on, and given the web view through a
                // WeakReference.
                WebViewMasker(SsgApplication.sActivityContext, WeakReference(this))
            }
        }
    }

    /**
     * Loads the url taken from newInstance or from the arguments, and does nothing when it is
     * null.
     */
    override fun loadData() {
        url?.let {
            webView?.loadUrl(it)
        }
    }

    fun loadUrl(url: String?) {
        url?.let {
            webView?.loadUrl(it)
        }
    }


    /**
     * Every activity result goes to UploadManager, with this fragment passed as its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UploadManager.get().onActivityResult(
            activity,
            requestCode,
            resultCode,
            data,
            this
        )
    }


    /**
     * At history index 0 or below, the base class decides. Otherwise the web view steps back one
     * page and the press is consumed. With no web view, the press is consumed as well.
     */
    override fun onBackPressed(): Boolean {
        if (null != webView) {
            if (webView?.copyBackForwardList()!!.currentIndex <= 0) {
                return super.onBackPressed()
            }
            webView?.goBackOrForward(-1)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url is read back from the arguments, because only the arguments survive re-creation
        // of the fragment, not the field set in newInstance.
        arguments?.getString("url")?.let { url = it }
        // Paired with unRegister in onDestroy, so the @EventTag methods below receive events for
        // the fragment's whole lifetime.
        EventBus.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_inapp_full_webview, container, false)

        webView = view.findViewById(R.id.webview)
        progressBar = view.findViewById(R.id.layout_progressbar)

        initView()
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unRegister(this)
    }

    override fun onDetach() {
        // Restores the bar theme from the base class's display mall, undoing the empty theme set
        // in onResumeFragment.
        SystemBarTheme.setSystemBarTheme(super.displayMall.origin)
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                bioLockoutReceiver?.let {
                    // Unregisters from the same activity context used for registering. Clearing
                    // the field lets the next onResume register a fresh receiver.
                    SsgApplication.sActivityContext.unregisterReceiver(bioLockoutReceiver)
                    bioLockoutReceiver = null
                }
            } catch (ignored: Exception) {
            }
        }


    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lockout state is set up again on every resume, before the reset broadcast is
            // listened for.
            BioLockoutManager.initBioLockout()
            try {
                if (null == bioLockoutReceiver) {
                    val receiver = BioLockoutReceiver()
                    bioLockoutReceiver = receiver
                    // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from within the
                    // app.
                    ContextCompat.registerReceiver(
                        SsgApplication.sActivityContext,
                        receiver,
                        IntentFilter("com.lordara.fido.ACTION_BIO_LOCKOUT_RESET"),
                        null, null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            } catch (ignored: Exception) {
            }
        }


    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Sets an empty theme while this fragment is on screen; onDetach restores the mall's
        // theme.
        SystemBarTheme.setSystemBarTheme("")
        if (reloadPending) {
            webView?.let {
                val url = it.url
                if (url != null) {
                    for (path in reloadPaths) {
                        if (url.contains(path)) {
                            // The page is refreshed through its own JavaScript instead of a full
                            // reload, and break stops after the first matching path.
                            JavascriptBridge.callJS(
                                it,
                                JsScript.REFRESH_WEB_PAGE.script
                            )
                            break
                        }
                    }
                }
            }
            // Cleared even when the url is null or no path matched, so a pending refresh is used
            // at most once.
            reloadPending = false
        }
    }

    /**
     * The string from the upload manager is loaded into the web view as a url. A null string is
     * ignored.
     */
    override fun onUploadSuccess(jsonData: String?) {
        jsonData?.let {
            webView?.loadUrl(it)
        }
    }


    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish(): Unit {
        // The whole page is reloaded once login completes, so it reflects the new session.
        webView?.reload()
    }

    @EventTag(eventTag = "REFRESH_WEB_PAGE")
    fun refreshWebPage(): kotlin.Unit {
        reloadPending = true
    }

    /** 이벤트 발생 시 웹뷰 새로고침  */
    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun reloadWebView(refreshType: Any) {
        // The event payload must be an Int, and any other type throws here.
        val refreshTypeInt = refreshType as Int
        // 0 and any other value always reload. 1 reloads only when this fragment, looked up by its
        // tag, is not the top fragment in the stack.
        when (refreshTypeInt) {
            0 -> webView?.reload()
            1 -> if (!FragmentUtils.isTopFragmentInStack(
                    SsgApplication.sActivityContext,
                    tag
                )
            ) {
                webView?.reload()
            }

            else -> webView?.reload()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): InAppFullWebViewFragment {
            val fragment = InAppFullWebViewFragment()
            fragment.url = url
            val bundle = Bundle()
            bundle.putString("url", url)
            BundleDisplayMall.putDisplayMall(
                bundle,
                MallManager.getTopDisplayMall()
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
