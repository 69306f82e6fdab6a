/*
 * Opens web pages as fragments on the activity's fragment stack, as an app-bar screen, a layer, a
 * bottom sheet or a full screen. Each path sets the view type on a copy of the WebViewInfo, puts
 * it in the bundle under "extra_key_web_view_info", builds the matching container fragment with
 * the landing option's callbacks, and pushes it through FragmentStackManager2. The app-bar and
 * bottom-sheet paths first check the top fragment of the stack. If it is a web view of the same
 * mall site and type, they load the new URL there instead of opening a new fragment. Overloads
 * taking a URL string or a WebUrlInfo wrap it and delegate to the WebViewInfo form.
 */
package unnamed

import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.web.presentation.BottomSheetWebContainerFragment
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.LayerWebContainerFragment
import com.web.presentation.constants.WebUrlInfo
import com.web.presentation.constants.WebViewInfo
import com.web.infrastructure.abcmm.constants.WebViewType

class LayerWebViewFragmentManager {
    companion object {
        /**
         * Returns true when a new GnbAppBar container was pushed, and false when the top web view
         * of the same mall and GNB_APPBAR type took the URL instead.
         */
        @JvmOverloads
        fun addWebViewFragment(_webViewInfo: WebViewInfo, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            // The copy typed GNB_APPBAR is what both the reuse check and the bundle see.
            val newWebViewInfo = _webViewInfo.copy(_webViewType = WebViewType.GNB_APPBAR)

            return reuseOrOpen(newWebViewInfo, bundle) {
                // Without a landing option, a default-built DialogCallbacks supplies the callbacks
                // and the close listener.
                val option = landingOption ?: DialogCallbacks.Builder().build()
                // The info goes into the bundle only on the new-fragment path; a reused fragment
                // never receives this bundle.
                bundle.putParcelable("extra_key_web_view_info", newWebViewInfo)
                GnbAppBarWebContainerFragment.newInstance(
                    bundle,
                    GlobalWebViewFragment.Companion.ForwardingData(
                        stateCallback = option.stateCallback,
                        actionCallback = option.actionCallback,
                    )
                ).apply {
                    setOnCloseEventListener(option.onCloseEventListener)
                }.let {
                    FragmentStackManager2.addScreen(SsgApplication.sActivityContext, it)
                }
            }
        }

        @JvmOverloads
        fun addWebViewFragment(url: String?, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            // A URL string becomes a NORMAL WebUrlInfo, and a null URL is passed through as is.
            return addWebViewFragment(WebUrlInfo(UrlType.NORMAL, url), bundle, landingOption)
        }

        @JvmOverloads
        fun addWebViewFragment(urlInfo: WebUrlInfo, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            return addWebViewFragment(WebViewInfo(urlInfo), bundle, landingOption)
        }

        /**
         * Unlike the app-bar and bottom-sheet paths, this has no reuse check: it always pushes a
         * new LayerWebContainerFragment and returns nothing.
         */
        @JvmOverloads
        fun addLayerWebViewFragment(_webViewInfo: WebViewInfo, bundle: Bundle, landingOption: LayerConfig? = null) {
            val newWebViewInfo = _webViewInfo.copy(_webViewType = WebViewType.LAYER)
            // LayerConfig also carries the layerOption that is handed to the layer container.
            val option = landingOption ?: LayerConfig.Builder().build()
            bundle.putParcelable("extra_key_web_view_info", newWebViewInfo)
            LayerWebContainerFragment.newInstance(
                bundle,
                option.layerOption,
                GlobalWebViewFragment.Companion.ForwardingData(
                    stateCallback = option.stateCallback,
                    actionCallback = option.actionCallback,
                )
            ).apply {
                setOnCloseEventListener(option.onCloseEventListener)
            }.let {
                FragmentStackManager2.addScreen(SsgApplication.sActivityContext, it)
            }
        }

        @JvmOverloads
        fun addLayerWebViewFragment(url: String?, bundle: Bundle, landingOption: LayerConfig? = null) {
            addLayerWebViewFragment(WebUrlInfo(UrlType.NORMAL, url), bundle, landingOption)
        }

        @JvmOverloads
        fun addLayerWebViewFragment(urlInfo: WebUrlInfo, bundle: Bundle, landingOption: LayerConfig? = null) {
            addLayerWebViewFragment(WebViewInfo(urlInfo), bundle, landingOption)
        }

        @JvmOverloads
        fun addBottomSheetWebViewFragment(_webViewInfo: WebViewInfo, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            // Same flow as addWebViewFragment, but typed BOTTOM_SHEET, so it only reuses a top
            // bottom-sheet web view of the same mall.
            val newWebViewInfo = _webViewInfo.copy(_webViewType = WebViewType.BOTTOM_SHEET)

            return reuseOrOpen(newWebViewInfo, bundle) {
                val option = landingOption ?: DialogCallbacks.Builder().build()
                bundle.putParcelable("extra_key_web_view_info", newWebViewInfo)
                BottomSheetWebContainerFragment.newInstance(
                    bundle,
                    GlobalWebViewFragment.Companion.ForwardingData(
                        stateCallback = option.stateCallback,
                        actionCallback = option.actionCallback,
                    )
                ).apply {
                    setOnCloseEventListener(option.onCloseEventListener)
                }.let {
                    FragmentStackManager2.addScreen(SsgApplication.sActivityContext, it)
                }
            }
        }

        @JvmOverloads
        fun addBottomSheetWebViewFragment(url: String?, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            return addBottomSheetWebViewFragment(WebUrlInfo(UrlType.NORMAL, url), bundle, landingOption)
        }

        @JvmOverloads
        fun addBottomSheetWebViewFragment(urlInfo: WebUrlInfo, bundle: Bundle, landingOption: DialogCallbacks? = null): Boolean {
            return addBottomSheetWebViewFragment(WebViewInfo(urlInfo), bundle, landingOption)
        }

        /**
         * Opens [url] as a new full web view screen. Unlike addWebViewFragment it never reuses an
         * open web view, so the page starts with a history of its own.
         */
        fun addFullWebViewFragment(url: String?) {
            val webViewInfo = WebViewInfo(WebUrlInfo(UrlType.NORMAL, url)).copy(_webViewType = WebViewType.FULL)
            // A fresh bundle is built here, so no caller extras, including a display mall, reach
            // this screen.
            val bundle = Bundle().apply { putParcelable("extra_key_web_view_info", webViewInfo) }
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext,
                GnbAppBarWebContainerFragment.newInstance(
                    bundle,
                    GlobalWebViewFragment.Companion.ForwardingData(stateCallback = null, actionCallback = null)
                )
            )
        }

        // Reuses the top web view fragment of the same mall and type, else runs the action to open a new one.
        private fun reuseOrOpen(webViewInfo: WebViewInfo, bundle: Bundle, action: () -> Unit): Boolean {
            // The display mall is read from the caller's bundle and matched against the top
            // fragment's mall.
            findReusableFragment(bundle.getDisplayMall(), webViewInfo.webViewType)?.let {
                // On reuse, the URL load is posted to the web view's message queue, and a null URL
                // loads an empty string. If the fragment has no web view, nothing loads, but its
                // child fragments are still removed.
                it.webView?.also { webView ->
                    webView.post {
                        webView.loadUrl(webViewInfo.urlInfo.url ?: "")
                    }
                }
                it.removeAllChildFragments()
            } ?: let {
                action()
                return true
            }

            // Reaching this line means an existing fragment received the URL.
            return false
        }

        private fun findReusableFragment(displayMall: DisplayMall, webViewType: WebViewType?): GlobalWebViewFragment? {
            // Only the top fragment of the stack is considered; when asWebViewFragment yields
            // null, nothing is reused.
            return FragmentStackManager2.getTopFragmentInStack(SsgApplication.sActivityContext).asWebViewFragment()?.let {
                // Both siteNo and web view type must match. For example, a top BOTTOM_SHEET
                // fragment is never reused for a GNB_APPBAR request, even on the same site.
                if (it.displayMall.siteNo == displayMall.siteNo
                    && it.webViewInfo.webViewType == webViewType
                ) {
                    return@let it
                }

                null
            }
        }
    }
}
