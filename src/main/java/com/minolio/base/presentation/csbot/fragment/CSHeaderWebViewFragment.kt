/*
 * Shows a web page below a header that has a title and a close button, inside a CS child fragment.
 * The title, URL, button corner mode and button direction come from the arguments bundle.
 * onViewCreated sets up the header and then calls setupWebView, which installs a chrome client and
 * a CSWebViewClient. The chrome client drives the loading bar and routes file and photo choosers
 * to the shared chooser. Both back paths try the WebView history first and close only when back()
 * returns false. Chooser results come back through onActivityResult and then onUploadSuccess,
 * which loads the returned URL.
 */
package com.minolio.base.presentation.csbot.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.csbot.fragment.base.CSChildBaseFragment
import com.minolio.base.presentation.csbot.widget.CSCloseBtn

import unnamed.AppBarEventListener
import unnamed.BrowserChromeClient
import unnamed.BrowserEvents
import unnamed.CSHeaderWebViewBinding
import unnamed.CSWebViewClient
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.ViewIds
import unnamed.FileChooserManager as WebFileChooser
import unnamed.back
import unnamed.release

class CSHeaderWebViewFragment : CSChildBaseFragment(), WebFileChooser.Callback {
    /**
     * Lazy keeps its first result, so reading binding before the view exists fixes it to null for
     * the fragment's life.
     */
    @JvmField
    val bindingLazy = lazy { view?.let { CSHeaderWebViewBinding.bind(it.findViewById(ViewIds.clRoot)) } }
    private val binding: CSHeaderWebViewBinding? by bindingLazy
    private lateinit var csWebViewClient: CSWebViewClient
    private var exitCallback: CSWebViewClient.ExitCallback? = null

    override fun getRootLayoutResId(): Int = LayoutIds.fragment_csbot_header_webview

    companion object {
        const val KEY_HEADER_TITLE = "KEY_HEADER_TITLE"
        const val KEY_WEB_URL = "KEY_WEB_URL"
        // 버튼 모양 (기본값 ROUND)
        const val KEY_BUTTON_CORNER_MODE = "KEY_BUTTON_CORNER"

        // 버튼 위치 (기본값 RIGHT)
        const val KEY_BUTTON_DIRECTION = "KEY_BUTTON_DIRECTION"
        /**
         * Only the title and URL are stored here, so the header falls back to the ROUND corner and
         * RIGHT direction defaults.
         */
        fun newInstance(title: String?, url: String?): CSHeaderWebViewFragment {
            val fragment = CSHeaderWebViewFragment()
            val bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            bundle.putString(KEY_HEADER_TITLE, title)
            bundle.putString(KEY_WEB_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var url: String? = null
        arguments?.let {
            // 헤더 버튼 모양, 위치 적용
            binding?.vHeader?.setButtonCornerMode(it.getString(KEY_BUTTON_CORNER_MODE, "ROUND"))
            binding?.vHeader?.setButtonDirection(it.getString(KEY_BUTTON_DIRECTION, "RIGHT"))
            binding?.vHeader?.title = it.getString(KEY_HEADER_TITLE, "")
            binding?.vHeader?.addButton(CSCloseBtn(fragmentActivity).apply {
                setOnClickListener { onCloseClick(it) }
            })
            // Stays null when there are no arguments, and setupWebView then loads nothing.
            url = it.getString(KEY_WEB_URL)
        }
        // Stays visible until the chrome client reports progress 100.
        binding?.pbLoading?.visibility = View.VISIBLE
        setupWebView(url)

        // back button
        binding?.btnBack?.setAppBarEventListener(object : AppBarEventListener {
            override fun onAppbarGoBackClick() {
                // Custom 웹 동작 수행 or Activity 종료
                val webViewAction = binding?.wvWeb?.let { wv -> !wv.back() } ?: false

                if (webViewAction) {
                    onClose()
                }
            }
        })
    }

    /**
     * The client only receives the callback held when setupWebView runs, so a callback set later
     * reaches onClose and onFinish but not the client.
     */
    fun setCallback(exitCallback: CSWebViewClient.ExitCallback) {
        this.exitCallback = exitCallback
    }

    override fun onUploadSuccess(url: String?) {
        if (!TextUtils.isEmpty(url) && url != null) {
            binding?.wvWeb?.loadUrl(url)
        }
    }

    override fun onClose() {
        // The exit callback is notified only while the client is enabled, and always before the
        // parent close runs.
        if (csWebViewClient.isEnabled) {
            exitCallback?.onExitFragment()
        }
        super.onClose()
    }

    override fun onFinish() {
        if (csWebViewClient.isEnabled) {
            exitCallback?.onExitFragment()
        }
        super.onFinish()
    }

    override fun onBackPressed(): Boolean {
        // Returns true when the WebView went back itself; otherwise the parent decides.
        val webViewAction = binding?.wvWeb?.let { it.back() } ?: false
        return if (!webViewAction) {
            super.onBackPressed()
        } else true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passing this as the Callback is what routes a successful upload into onUploadSuccess.
        WebFileChooser.get()
            .onActivityResult(activity, requestCode, resultCode, data, this)
    }

    override fun destroyAllWebView(exceptWebView: View?) {
        // exceptWebView is ignored; the one WebView is released regardless.
        binding?.wvWeb?.let { it.release() }
    }

    private fun onCloseClick(view: View) {
        onClose()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWebView(webUrl: String?) {
        binding?.wvWeb?.apply {

            // The listener returns false, so the WebView still gets the event and scrolls
            // normally.
            setOnTouchListener { v: View, event: MotionEvent ->
                onWebViewTouch(
                    v,
                    event
                )
            }
            val chrome = object : BrowserChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // For example, progress 60 keeps the bar visible, and 100 hides it.
                    binding?.pbLoading?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            chrome.setBrowserEventListener(object : BrowserEvents.Listener {
                override fun onOpenFileChooser4(
                    fileUploadCallbackFirst: ValueCallback<Uri?>?,
                    acceptType: String?,
                    capture: String?
                ) {
                    // The old-style chooser supplies a single-Uri callback, so the array slot is
                    // null; onOpenFileChooser5 does the reverse.
                    WebFileChooser.get()
                        .openFileChooser(this@CSHeaderWebViewFragment, fileUploadCallbackFirst, null)
                }

                override fun onOpenFileChooser5(
                    webView: WebView?,
                    fileUploadCallbackSecond: ValueCallback<Array<Uri?>?>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ) {
                    WebFileChooser.get()
                        .openFileChooser(this@CSHeaderWebViewFragment, null, fileUploadCallbackSecond)
                }

                override fun onOpenPhotoChooser(imageUrl: String?) {
                    WebFileChooser.get().openPhotoChooser(this@CSHeaderWebViewFragment, imageUrl)
                }
            })
            webChromeClient = chrome
            // The close lambda lets the client end the fragment; initView runs before the client
            // is attached to the WebView.
            csWebViewClient = CSWebViewClient(exitCallback) { onClose() }
            csWebViewClient.initView(this)
            webViewClient = csWebViewClient
            webUrl?.takeIf { it.isNotEmpty() }?.let {
                loadUrl(it)
            }
        }
    }

    private fun onWebViewTouch(v: View, event: MotionEvent): Boolean {
        val isBlockedMotionEvent =
            v.canScrollVertically(-1) // canScrollVertically false -> 스크롤의 최상단
        updateListViewTop(!isBlockedMotionEvent)
        return false
    }

    fun update(title: String?, webUrl: String?) {
        // A null title clears the header, and a null or empty URL keeps the current page.
        binding?.vHeader?.title = title ?: ""
        if (!webUrl.isNullOrEmpty()) {
            binding?.wvWeb?.loadUrl(webUrl)
        }
    }

}
