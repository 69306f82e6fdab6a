/*
 * Keeps one WebView inside a view holder that can fold, loads a URL into it and sizes the holder
 * to the loaded content. preLoadUrl creates the WebView and holder on first use and reuses them
 * after that. When a page or history is already present, it loads a blank page first, and the
 * client's onPageFinished then posts the real URL. After a real page finishes, a layout listener
 * reposts the height runnable. That runnable measures the content and either fits the holder to it
 * or caps it at the first maximum height and shows a fold control. Pause and resume calls go
 * straight to the WebView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmm.widget.InnerWebview
import com.minolio.feature.product.detail.presentation.common.fold.FoldWebViewHolder
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.GlobalWebViewHelper as WebViewInitializer

class WebContentManager : PausableView {
    /**
     * Set to null by clearWebView, which makes PostUrlRunnable skip loading.
     */
    private var webView: WebView? = null

    /**
     * webview 의 parent viewHolder
     */
    var foldWebViewHolder: FoldWebViewHolder? = null
        private set

    /**
     * webviewholder 의 recyclerview 높이
     */
    private var recyclerHeight = 0

    /**
     * 최초로 적용된 webview 최대 높이 (해당 높이를 넘는 경우 접기/펼치기 노출)
     */
    private var originalMaxHeight = 0

    /**
     * 최초 로딩된 webview url
     */
    private var originalUrl: String? = null
    /**
     * Each runnable and listener is a single instance, so removeCallbacks and
     * removeOnLayoutChangeListener find the same object that was posted or added.
     */
    private val postUrlRunnable: Runnable by lazy { PostUrlRunnable() }
    private val heightRunnable: Runnable by lazy { HeightRunnable() }
    private val webViewClient: GlobalWebViewClient by lazy { createWebViewClient() }
    private val layoutChangeListener: View.OnLayoutChangeListener by
        lazy { LayoutChangeListener() }
    
    fun preLoadUrl(
        url: String?,
        parent: ViewGroup?,
        commonProperty: ViewHolderProperty,
        uiHandle: WebViewHost,
        maxHeight: Int
    ) {
        // A null parent ends the call before any state changes, because the parent supplies the
        // context and the inflation parent. Both heights are reset to maxHeight on every call, so
        // each load is measured again from the caller's maximum.
        if (parent == null) {
            return
        }
        originalMaxHeight = maxHeight
        recyclerHeight = maxHeight
        LogUtil.d("PROD_WEBVIEW : WEB >> preLoadUrl url = $url")
        if (webView == null) {
            val context = parent.context
            webView = InnerWebview(context)
            webView?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // When the WebView is reused, pending URL and height runnables from the earlier load
            // are cancelled before reloading.
            webView?.removeCallbacks(postUrlRunnable)
            webView?.removeCallbacks(heightRunnable)
        }
        if (webView == null) {
            return
        }

        // The holder and the WebView client are set up only once. Later calls reset the holder
        // height, detach the layout listener so no measuring runs during the new load, and clear
        // the holder state.
        if (foldWebViewHolder == null) {
            foldWebViewHolder = createFoldWebViewHolder(parent, webView as WebView, commonProperty, uiHandle, recyclerHeight)
            setupWebView(webView as WebView, commonProperty.bridgeCallback.screen)
        } else {
            foldWebViewHolder?.setRVHeight(recyclerHeight)
            foldWebViewHolder?.itemView?.removeOnLayoutChangeListener(layoutChangeListener)
            foldWebViewHolder?.clearState()
        }
        // The minimum height holds the view at the full maximum while loading; onPageFinished
        // drops it to 0 once a real page finishes.
        foldWebViewHolder?.webView?.minimumHeight = recyclerHeight
        // A direct load happens only on the first call with no history; a null url is loaded as an
        // empty string.
        if (originalUrl.isNullOrBlank() && foldWebViewHolder?.webView?.canGoBack() != true) {
            originalUrl = url.orEmpty()
            foldWebViewHolder?.webView?.loadUrl(url.orEmpty())
            LogUtil.d("PROD_WEBVIEW : preLoadUrl = $originalUrl")
            return
        }
        // 이미 로딩된 url 이 있거나 history 가 남아있으면 about:blank 를 먼저 로딩하고, onPageFinished 에서 originalUrl 을 로딩한다
        LogUtil.d("PROD_WEBVIEW : preLoadUrl >> canGoBack >> ABOUT_BLANK")
        // The blank page finishes later in onPageFinished, so originalUrl, set on the next line,
        // is already updated when PostUrlRunnable reads it.
        foldWebViewHolder?.webView?.loadUrl(ABOUT_BLANK)
        originalUrl = url.orEmpty()
    }

    /**
     * Cancels pending work and detaches the layout listener. The holder and its WebView are kept,
     * so onPauseView and onResumeView still reach them.
     */
    fun clearWebView() {
        webView?.removeCallbacks(postUrlRunnable)
        webView = null
        foldWebViewHolder?.itemView?.removeOnLayoutChangeListener(
            layoutChangeListener
        )
        foldWebViewHolder?.webView?.removeCallbacks(heightRunnable)
    }

    /**
     * Webview 에 loading 된
     * content 높이를 구해서 최종적으로 적용하기 위한 runnable
     */
    private inner class HeightRunnable : Runnable {
        override fun run() {
            // Measuring is deferred by posting a block to the holder's WebView.
            val fold = foldWebViewHolder ?: return
            try {
                // webview 의 높이값을 가져오기 위한 post 호출
                fold.webView?.post {
                    val holder = foldWebViewHolder ?: return@post
                    var checkWebView = holder.webView
                    // A holder whose item view has no parent is not measured.
                    if (holder.itemView.parent == null) {
                        checkWebView = null
                    }
                    val webView = checkWebView ?: return@post
                    val webContentHeight = getWebContentHeight(webView)
                    // A height of 0 means the scale check failed or nothing has rendered yet.
                    // Nothing changes, and the next layout change posts the measurement again.
                    if (webContentHeight == 0) {
                        return@post
                    }

                    // Case1 : webView 에 로딩된 Content Height 가 현재 recyclerView 의 높이보다 같거나 작은 경우
                    // ->  현재 recyclerView 높이를 webView 의 Contents 높이로 셋팅
                    if (recyclerHeight >= webContentHeight) {
                        LogUtil.d("PROD_WEBVIEW : HeightRunnable >> [case1] webViewHeight <= mRVHeight  >> change to webViewHeight")
                        // Case 1 also lowers recyclerHeight, so a later, taller content height is
                        // compared against this smaller value.
                        changeRvToWebContentHeight(holder, webContentHeight)
                    } else {
                        // recyclerHeight < WebContentHeight 의 경우, 펼침 상태인 경우를 제외한다
                        if (!holder.isExpand()) {
                            // Example with originalMaxHeight 1000 and recyclerHeight 600: content
                            // of 800 falls into case 3 and becomes the new height. Content of 1200
                            // caps the holder at 1000 and sets up the fold view. A holder that is
                            // already expanded is left as it is.
                            if (originalMaxHeight < webContentHeight) {
                                // Case2 : 펼치기버튼을 필요로하는경우 -> 펼치기 / 접기 버튼이 필요한 최대 높이로 셋팅
                                LogUtil.d("PROD_WEBVIEW : HeightRunnable >> [case2] RV, mOriMaxHeight < webViewHeight  >> change to mOriMaxHeight")
                                holder.setRVHeight(originalMaxHeight)
                                holder.initFoldView()
                            } else {
                                // Case3 : 일반적인 경우 >> webContents 의 높이가 recyclerHeight 보다 크지만, 펼치기/ 접기 버튼을 필요로 하지 않는경우 (현재높이와 origin 의 최대높이 사이)
                                LogUtil.d("PROD_WEBVIEW : HeightRunnable >> [case3] RV < webViewHeight <= mOriMaxHeight  >> change to webViewHeight")
                                changeRvToWebContentHeight(holder, webContentHeight)
                            }
                        }
                    }
                    // Drops any copy of this runnable still queued on the WebView.
                    fold.webView?.removeCallbacks(heightRunnable)
                }
            } catch (ex: Exception) {
                // suppress
            }
        }
    }

    private fun changeRvToWebContentHeight(vh: FoldWebViewHolder, webContentHeight: Int) {
        LogUtil.d("PROD_WEBVIEW : changeRVToWebContentHeight >> $webContentHeight")
        // Stores the measured height as the current one and hides the fold button, since content
        // that fits needs no folding.
        recyclerHeight = webContentHeight
        vh.setRVHeight(webContentHeight)
        vh.setFoldBtnVisibility(View.GONE)
    }

    /**
     * 레이아웃 변경 시 heightRunnable 을 다시 post 하여 높이를 재계산
     */
    private inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            foldWebViewHolder?.webView?.run {
                // Removing before posting keeps at most one queued measurement, however many
                // layout changes arrive.
                removeCallbacks(heightRunnable)
                post(heightRunnable)
            }
        }
    }

    /**
     * about:blank 로딩이 끝난 뒤 originalUrl 을 로딩하기 위한 runnable
     */
    private inner class PostUrlRunnable : Runnable {
        /**
         * Loads into the holder's WebView while the webView field is set. The field is null after
         * clearWebView. In that case nothing loads.
         */
        override fun run() {
            originalUrl?.let {
                if (webView != null) {
                    foldWebViewHolder?.webView?.loadUrl(it)
                }
            }
            LogUtil.d("PROD_WEBVIEW : postWebViewRunnable >> mOriUrl = $originalUrl")
        }
    }

    private fun createWebViewClient(): GlobalWebViewClient {
        return object : GlobalWebViewClient() {
            /**
             * Returns false, so the WebView loads the URL itself, for a null URL and for URLs
             * containing ITEM_DESC_INFO_VIEW_URL. Every other URL is consumed here, and those the
             * parent client does not handle are opened through UrlOpener.
             */
            override fun handleUrlLoading(view: WebView?, url: String?, isRedirect: Boolean): Boolean {
                LogUtil.d("PROD_WEBVIEW : JDOE_URL : shouldOverrideUrlLoading url = $url")
                if (url == null) {
                    return false
                }
                if (url.contains(ITEM_DESC_INFO_VIEW_URL)) {
                    return false
                }
                if (!super.handleUrlLoading(view, url, isRedirect)) {
                    UrlOpener.openUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view == null) {
                    return
                }
                LogUtil.d("PROD_WEBVIEW >> onPageFinished url = " + view.canGoBack() + ", " + url)
                // History is cleared after each finished page, so the blank page is not left
                // behind as a back entry.
                if (view.canGoBack()) {
                    view.clearHistory()
                }
                // Only the blank page chains into the real URL. A real page releases the loading
                // minimum height and starts the layout listener, which drives the height
                // measurement.
                if (ABOUT_BLANK == url) {
                    view.post(postUrlRunnable)
                } else {
                    view.minimumHeight = 0
                    if (foldWebViewHolder != null && foldWebViewHolder?.itemView != null) {
                        foldWebViewHolder?.itemView?.addOnLayoutChangeListener(layoutChangeListener)
                    }
                }
            }
        }
    }

    /**
     * WebView 에 렌더링된 컨텐츠의 높이를 scale * contentHeight 로 계산한다.
     * scale 이 화면 density 와 다르면 0 을 반환한다.
     *
     * @param webView WebView
     * @return int
     */
    private fun getWebContentHeight(WEB_view: WebView): Int {
        val scale = WEB_view.scale
        LogUtil.d("PROD_WEBVIEW : HeightRunnable >> getWebContentHeight >> scale = $scale")
        var webContentHeight = 0
        if (scale == SsgApplication.getContext().getResources().getDisplayMetrics().density) {
            // contentHeight is in CSS pixels; multiplying by scale and rounding up gives view
            // pixels, e.g. 500 × 2.625 = 1312.5, which becomes 1313.
            webContentHeight = Math.ceil((WEB_view.contentHeight * scale).toDouble()).toInt()
            LogUtil.d("PROD_WEBVIEW : HeightRunnable >> getWebContentHeight >> webContentHeight = $webContentHeight")
        }
        return webContentHeight
    }

    /**
     * FoldWebViewHolder 생성
     *
     * @param parent parent
     * @param webView webView
     * @param commonProperty commonProperty
     * @param uiHandle uiHandle
     * @param maxHeight maxHeight
     * @return FoldWebViewHolder
     */
    private fun createFoldWebViewHolder(
        parent: ViewGroup,
        webView: WebView,
        commonProperty: ViewHolderProperty,
        uiHandle: WebViewHost,
        maxHeight: Int
    ): FoldWebViewHolder {
        val vh = FoldWebViewHolder(
            FoldWebBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            webView, commonProperty, uiHandle, maxHeight
        )
        return vh
    }

    private fun setupWebView(webView: WebView, fragment: Fragment) {
        // The client is assigned after the shared initializer runs, so this manager's client is
        // the one in effect.
        WebViewInitializer().init(webView, WebViewInfo(), fragment)
        webView.webViewClient = webViewClient
        webView.isFocusable = false
        webView.isClickable = false
        webView.isVerticalScrollBarEnabled = false
        webView.isVerticalFadingEdgeEnabled = false
        AdminRemoteImageHelper.checkAndSetAdminRemoteImage(webView)
    }

    override fun onPauseView() {
        // Pause and resume go to the holder's WebView, which clearWebView leaves in place.
        foldWebViewHolder?.webView?.onPause()
    }

    override fun onResumeView() {
        foldWebViewHolder?.webView?.onResume()
    }

    companion object {
        /**
         * Loaded before a new URL whenever a page or history already exists;
         * ITEM_DESC_INFO_VIEW_URL marks URLs the WebView loads in place.
         */
        const val ABOUT_BLANK = "about:blank"
        const val ITEM_DESC_INFO_VIEW_URL = "appItemDescInfoView"
    }
}
