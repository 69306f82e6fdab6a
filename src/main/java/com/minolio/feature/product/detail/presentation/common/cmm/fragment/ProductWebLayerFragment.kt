/*
 * Shows a web page in a layer whose height follows the rendered web content. onCreateView reads
 * the URL, inflates the binding and calls initBinding, which wires the close handlers, loads the
 * URL with a custom client, attaches a layout-change listener and hides the content. Each layout
 * change reposts refreshRunnable on the web view, which posts applyContentHeight in turn. Once the
 * content height in pixels is non-zero, lyWeb is resized to it and the close button, title and web
 * view are shown. onDestroyView detaches the listener and any pending runnable before it clears
 * the binding.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.web.presentation.constants.WebViewInfo

import unnamed.AccessibilityUtils
import unnamed.AnimationHost
import unnamed.AnimationMutex
import unnamed.FragmentStackManager2
import unnamed.GlobalWebViewClient
import unnamed.JavascriptBridge
import unnamed.JsScript
import unnamed.KeyboardUtils
import unnamed.LogUtil
import unnamed.ProductWebLayerBinding
import unnamed.StringResourceIds
import unnamed.UrlOpener
import unnamed.WebViewController

class ProductWebLayerFragment : BaseFragment(), View.OnClickListener, AnimationHost {
    private var _binding: ProductWebLayerBinding? = null
    private val binding get() = _binding


    // 웹 페이지의 url
    private var url: String = ""

    /**
     * handleUrlLoading always returns true, so the WebView never navigates by itself; any URL that
     * the base client does not handle goes to UrlOpener.
     */
    private val webViewClient: GlobalWebViewClient = object : GlobalWebViewClient() {
        override fun handleUrlLoading(view: WebView?, url: String?, isRedirect: Boolean): Boolean {
            val handled = super.handleUrlLoading(view, url, isRedirect)
            if (!handled) UrlOpener.openUrl(url)
            return true
        }

        override fun onPageFinished(webview: WebView?, url: String?) {
            super.onPageFinished(webview, url)
            // The binding is null after onDestroyView, so a page that finishes late does not touch
            // a destroyed view.
            _binding ?: return
            val pageName = url?.lastOrNull()?.toString()
            if ("#" == pageName) {
                UrlOpener.openUrl(url)
            } else {
                // The script result arrives asynchronously, so binding is checked again inside the
                // callback.
                JavascriptBridge.callJS(webview, JsScript.APP_INFO_TITLE.script) { result: String? ->
                    binding?.tvTitle?.text = result
                }
            }
        }
    }

    /**
     * Expects _binding to be assigned already, because hideContent reads the binding property and
     * does nothing when it is null.
     */
    fun initBinding(binding: ProductWebLayerBinding) {
        AccessibilityUtils.setContentDescription(binding.ivClose, getString(StringResourceIds.accessibility_itemdetail_close))
        binding.ivClose.setOnClickListener(this)

        // webview 설정 & 웹뷰 주소 로드
        val webViewController = WebViewController().apply {
            init(binding.vWebView, WebViewInfo(), this@ProductWebLayerFragment)
            // Set after init, so this client replaces any client that the controller installed,
            // and it is in place before loadUrl starts.
            binding.vWebView.webViewClient = this@ProductWebLayerFragment.webViewClient
            // The URL is an empty string if neither the arguments nor newInstance supplied one.
            binding.vWebView.loadUrl(this@ProductWebLayerFragment.url)
        }

        binding.root.setOnClickListener(this)
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
        hideContent()
    }

    /**
     * 레이아웃 변경 시점에 높이 갱신.
     * 현재의 높이와 웹뷰의 컨텐츠 높이가 동일하면 높이를 변경하지 않음
     */
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            requestHeightUpdate(this@ProductWebLayerFragment)
        }
    }
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        onLayoutChange(this@ProductWebLayerFragment)
    }

    /**
     * 서버에서 준것이 아닌 디바이스의 해상도에 따른 컨탠츠 높이 리턴
     */
    private fun getContentHeightPx(webView: WebView): Int {
        // contentHeight is scaled by screen density to get pixels, for example 500 × 2.75 = 1375
        // px.
        val contentHeight = webView.contentHeight.toFloat()
        val density = SsgApplication.sActivityContext.resources.displayMetrics.density
        return (contentHeight * density).toInt()
    }

    /**
     * 렌더링 전 웹 컨텐츠 숨김처리
     */
    private fun hideContent() {
        binding?.ivClose?.visibility = View.GONE
        binding?.lyTitle?.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the web view in layout, so its content height can still
        // be measured while it is hidden.
        binding?.vWebView?.visibility = View.INVISIBLE
    }

    /**
     * 웹 컨텐츠 표시처리
     */
    private fun show() {
        binding?.ivClose?.visibility = View.VISIBLE
        binding?.lyTitle?.visibility = View.VISIBLE
        binding?.vWebView?.visibility = View.VISIBLE
    }

    /**
     * Returning early when the height is unchanged skips reassigning layoutParams. Without that,
     * each pass would request a new layout, which fires the layout listener again.
     */
    fun setViewHeight(targetView: View?, height: Int) {
        if (targetView != null) {
            val layoutParams = targetView.layoutParams
            if (layoutParams.height == height) {
                return
            }
            layoutParams?.height = height

            targetView.layoutParams = layoutParams
        }
    }

    /**
     * Serves both the close icon and the root view, so a tap on either pops the fragment stack.
     */
    override fun onClick(v: View) {
        FragmentStackManager2.back(activity)
    }

    /**
     * 애니메이션 처리
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // do nothing. Use onCreateAnimator(...) animation.
    }

    /**
     * Fades the root in or out over 150 ms, and returns no animator when the view is already gone.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return binding?.root?.let { view ->
            if (enter) {
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(150L)
            } else {
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(150L)
            }
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null // use handling onCreateAnimator(...)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The arguments value wins, so the URL survives recreation; the field set in newInstance
        // is the fallback.
        url = arguments?.getString(ARG_URL) ?: url
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val binding = ProductWebLayerBinding.inflate(inflater, container, false)
        _binding = binding
        initBinding(binding)

        trackingParam.isUsingLifeCycle = false

        return binding.root
    }

    override fun onDestroy() {
        try {
            // A failure while hiding the keyboard is printed and swallowed, so super.onDestroy
            // still runs.
            KeyboardUtils.hide(SsgApplication.sActivityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because binding reads _binding and these calls would
        // otherwise do nothing.
        binding?.root?.removeOnLayoutChangeListener(layoutChangeListener)
        binding?.vWebView?.removeCallbacks(refreshRunnable)
        _binding = null

        LogUtil.d("JDOE_CHECK : onDestroyView")
    }

    companion object {
        private const val ARG_URL = "product_web_layer_url"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall?, url: String): ProductWebLayerFragment {
            LogUtil.d("JDOE_URL >> url = $url")

            // The URL goes into the arguments bundle from createBundle and into the field
            // directly.
            return ProductWebLayerFragment().apply {
                arguments = createBundle(displayMall)
                arguments?.putString(ARG_URL, url)
                this.url = url
            }
        }

        /**
         * 서버에서 준것이 아닌 디바이스의 해상도에 따른 컨탠츠 높이 갱신
         */
        private fun requestHeightUpdate(fragment: ProductWebLayerFragment) = fragment.run {
            // Posting defers the height read to a later turn of the UI thread's message queue,
            // after the current layout work.
            binding?.vWebView?.run webView@{
                post { applyContentHeight(fragment, this@webView) }
            }
        }

        private fun applyContentHeight(fragment: ProductWebLayerFragment, webView: WebView) = fragment.run {
            val webContentHeight = getContentHeightPx(webView)
            LogUtil.d("JDOE_CHECK : webContentHeight = $webContentHeight")

            // Zero means the page has no measured content yet, so it stays hidden until a later
            // layout change yields a height.
            if (webContentHeight == 0) {
                return@run
            } else {
                setViewHeight(binding?.lyWeb, webContentHeight)
                show()
            }
        }

        /**
         * 레이아웃 변경시 높이 갱신 요청.
         */
        private fun onLayoutChange(fragment: ProductWebLayerFragment) {
            fragment.run {
                // Removing before posting leaves at most one pending refresh, so a burst of layout
                // changes collapses into one update.
                binding?.vWebView?.removeCallbacks(refreshRunnable)
                binding?.vWebView?.post(refreshRunnable)
            }
        }
    }
}
