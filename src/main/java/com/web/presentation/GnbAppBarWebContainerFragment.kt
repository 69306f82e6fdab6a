/*
 * Hosts a web fragment (GlobalWebViewFragment, or a subclass named in the arguments) beneath an
 * app bar and a GNB, and switches those bars and the floating back, top and live buttons from
 * layout data and keyboard state. setAppBarVisible, setGnbVisible and setFloating read the layout
 * data and store their decisions as view tags (layoutState on appBar and gnb, bodyState on
 * appBar). The onChange callbacks read those tags later, for example to bring the bars back after
 * the keyboard hides. Every visibility change passes through applyAppBarVisible or
 * applyGnbVisible, which also inform the visibility controller, and most callbacks end by
 * resetting the scroll tracker. The four helpers are created lazily; the animator and the app-bar
 * controller both take the scroll tracker, so touching either one creates it first.
 */
package com.web.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.web.data.entity.LayoutWebUrlDiData
import com.web.presentation.view.GlobalWebView
import unnamed.AppBarEventListener
import unnamed.AppBarVisibilityController
import unnamed.AppBarWebScrollController
import unnamed.GnbAppBarAnimator
import unnamed.LayoutWebUrlCache
import unnamed.ViewIds
import unnamed.WebScrollTracker

class GnbAppBarWebContainerFragment : GnbAppBarContainerFragment() {

    /**
     * Informed of every app bar and GNB visibility change made through applyAppBarVisible and
     * applyGnbVisible.
     */
    val visibilityNotifier: AppBarVisibilityController
            by lazy {
                createVisibilityNotifier(this)
            }

    /**
     * Receives the web view as it stands on first access, which is null if the contained fragment
     * is not a GlobalWebViewFragment at that moment; the value is not looked up again later.
     */
    val webProperty: WebScrollTracker
            by lazy {
                createWebProperty(this)
            }

    val gnbState: GnbAppBarAnimator
            by lazy {
                createGnbState(this)
            }

    val appBarState: AppBarWebScrollController
            by lazy {
                createAppBarState(this)
            }

    /**
     * A top click expands the header banner before scrolling, and the scroll is skipped when there
     * is no web view.
     */
    private val appBarListener = object : AppBarEventListener {
        override fun onAppbarGoBackClick() {
            onBackPressed()
        }

        override fun onAppbarTopClick() {
            setHeaderBannerExpand(true)
            webView?.scrollToTop()
        }
    }

    /**
     * This is null whenever the contained fragment is missing or is not a GlobalWebViewFragment.
     */
    private val webView: GlobalWebView?
        get() = containeeHelper.containeeFragment.let {
            (it as? GlobalWebViewFragment)?.webView
        }

    override val appBarEventListener: AppBarEventListener
        get() = appBarListener

    /**
     * The web's GNB lies over the content, in the root rather than above it: the visibility
     * controller and the animator give the coordinator the GNB's height as its top margin and
     * slide the GNB up out of view.
     */
    override fun addGnb(parent: ViewGroup, index: Int): Boolean = super.addGnb(binding.root, index)

    override fun onChangedDisplayMall(newDisplayMall: DisplayMall) {
        appBar.setAppBarByDisplayMall()
    }

    /**
     * This leaves the layoutState tag untouched, so the keyboard handling can hide the bar for a
     * while and the tag still holds the layout's own choice.
     */
    fun applyAppBarVisible(isShowAppBar: Boolean) {
        when {
            isShowAppBar -> {
                appBar.setAppBarViewVisibility(View.VISIBLE)
                visibilityNotifier.onChangeAppBarVisible(isVisible = true)
            }
            else -> {
                appBar.setAppBarViewVisibility(View.GONE)
                visibilityNotifier.onChangeAppBarVisible(isVisible = false)
            }
        }
    }

    fun applyGnbVisible(isShowGnb: Boolean) {
        gnb.setVisibility(if (isShowGnb) View.VISIBLE else View.GONE)
        visibilityNotifier.onChangeGnbVisible(isShowGnb)
    }

    /**
     * The new GNB takes the old one's slide offset, visibility and layoutState tag, so the swap
     * keeps the current animation position and the layout decision. Visibility is then announced
     * again so the controller agrees with the new view. Only a BaseVerticalGnbView receives the
     * search module id.
     */
    fun onGnbViewReplaced(oldGnb: View, newGnb: View) {
        when (newGnb) {
            is BaseVerticalGnbView -> {
                newGnb.setSearchModulePropId(arguments?.getString("modulePropId"))
            }
        }
        newGnb.translationY = oldGnb.translationY
        newGnb.visibility = oldGnb.visibility
        newGnb.setTag(ViewIds.layoutState, oldGnb.getTag(ViewIds.layoutState))
        applyGnbVisible(newGnb.visibility == View.VISIBLE)
    }

    /**
     * This always returns true. The press counts as handled whether it goes to the contained
     * fragment or to super, and the contained fragment's own result is not used.
     */
    override fun onBackPressed(): Boolean {
        val helpedFragment = containeeHelper.containeeFragment as? BaseFragment
        if (helpedFragment != null) {
            helpedFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
        return true
    }

    /**
     * Hiding the bar also hides all three floating buttons, while showing it rebuilds them from
     * the layout. Unlike setAppBarVisible, this does not change the layoutState tag.
     */
    fun onChangeAppBarVisibility(layoutWebUrl: LayoutWebUrlDiData?, isShowAppBar: Boolean) {
        applyAppBarVisible(isShowAppBar)
        if (isShowAppBar) {
            setFloating(layoutWebUrl)
        } else {
            appBar.setFloatingBackVisible(false)
            appBar.setFloatingTopVisible(false)
            appBar.setFloatingLiveVisible(false)
        }
        webProperty.resetProperty(isShowAppBar)
    }

    fun onChangeBodyVisibility(layoutWebUrl: LayoutWebUrlDiData?, isShowBody: Boolean) {
        // The keyboard handling reads this tag. setFloating resets it to null, and the reader
        // treats null as true.
        appBar.setTag(ViewIds.bodyState, isShowBody)
        if (isShowBody) {
            setFloating(layoutWebUrl)
        } else {
            appBar.setFloatingBackVisible(false)
            appBar.setFloatingTopVisible(false)
            appBar.setFloatingLiveVisible(false)
        }
    }

    fun onChangeGnbVisibility(isShowGnb: Boolean) {
        applyGnbVisible(isShowGnb)
        webProperty.resetProperty(isShowGnb)
    }

    fun onChangeLayoutInKeyboard(layoutWebUrl: LayoutWebUrlDiData?, isShowKeyboard: Boolean) {
        // A missing layoutState tag counts as not using the app bar, so the keyboard never toggles
        // the bar before setAppBarVisible has run. A missing or null bodyState counts as using the
        // body.
        val isUsingAppBar = (appBar.getTag(ViewIds.layoutState) as? Boolean == true)
        val isUsingBody = (appBar.getTag(ViewIds.bodyState) as? Boolean ?: true)

        when {
            isShowKeyboard -> {
                when {
                    isUsingAppBar -> {
                        applyAppBarVisible(isShowAppBar = false)
                    }
                }
                appBar.setFloatingBackVisible(false)
                appBar.setFloatingTopVisible(false)
                appBar.setFloatingLiveVisible(false)
                appBarState.isKeyboardVisible = true
            }
            else -> {
                when {
                    isUsingAppBar -> {
                        applyAppBarVisible(isShowAppBar = true)
                    }
                }
                when {
                    isUsingBody -> {
                        setFloating(layoutWebUrl)
                    }
                }
                appBarState.isKeyboardVisible = false
            }
        }
        // The tracker is reset with true when the keyboard hides and with false when it shows.
        webProperty.resetProperty(!isShowKeyboard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name is written by the class-taking newInstance; when it is absent or empty, the
        // default web fragment is hosted.
        val name = arguments?.getString("BUNDLE_KEY_FRAGMENT_NM", "")
        containeeClassNm = (
            if (name.isNullOrEmpty()) {
                GlobalWebViewFragment::class.java.name
            } else {
                name
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.WHITE)
        (gnb as? BaseVerticalGnbView)?.setSearchModulePropId(arguments?.getString("modulePropId"))
        appBar.setAppBarProgressEnable(false)
        // Hand the close listener over to the contained fragment
        (containeeHelper.containeeFragment as? BaseFragment)?.run {
            onCloseEventListener = this@GnbAppBarWebContainerFragment.onCloseEventListener
        }
        // This is cleared so that only the contained fragment keeps the listener.
        onCloseEventListener = null
    }

    /**
     * Any showYn other than "N" shows the bar, including a null layout or a missing appbar. The
     * bar is applied only when the stored tag differs from the result. On the first call there is
     * no tag, so null != true and the change is always applied.
     */
    fun setAppBarVisible(layoutWebUrl: LayoutWebUrlDiData?) {
        val isShowAppBar = (layoutWebUrl?.appbar?.showYn != "N")
        if (appBar.getTag(ViewIds.layoutState) as? Boolean != isShowAppBar) {
            applyAppBarVisible(isShowAppBar)
        }
        appBar.setTag(ViewIds.layoutState, isShowAppBar)
        appBarState.isUsingAppBar = isShowAppBar
    }

    /**
     * A null layout turns top, back and live all on. With a layout, top and back follow whether
     * the combined body list contains "TOP" or "BACK", and live is off. Top is not set on a view
     * here; it only goes to appBarState.usingTop.
     */
    fun setFloating(layoutWebUrl: LayoutWebUrlDiData?) {
        appBar.setTag(ViewIds.bodyState, null)
        val bodyList = LayoutWebUrlCache.getCombinedList(layoutWebUrl?.body)
        val isTopVisible: Boolean
        if (layoutWebUrl == null) {
            isTopVisible = true
            appBar.setFloatingBackVisible(true)
            appBar.setFloatingLiveVisible(true)
        } else {
            isTopVisible = bodyList.contains("TOP")
            appBar.setFloatingBackVisible(bodyList.contains("BACK"))
            appBar.setFloatingLiveVisible(false)
        }
        appBarState.usingTop = isTopVisible
    }

    /**
     * This mirrors setAppBarVisible but reads header.showYn and stores the result on the GNB's own
     * tag and on the animator.
     */
    fun setGnbVisible(layoutWebUrl: LayoutWebUrlDiData?) {
        val isShowGnb = (layoutWebUrl?.header?.showYn != "N")
        if (gnb.getTag(ViewIds.layoutState) as? Boolean != isShowGnb) {
            applyGnbVisible(isShowGnb)
        }
        gnb.setTag(ViewIds.layoutState, isShowGnb)
        gnbState.usingGnb = isShowGnb
    }

    companion object {

        fun newInstance(
            bundle: Bundle,
            forwardingData: GlobalWebViewFragment.Companion.ForwardingData
        ): GnbAppBarWebContainerFragment {
            return GnbAppBarWebContainerFragment().apply {
                arguments = bundle
                setExtraData(forwardingData)
            }
        }

        /**
         * This writes the class name into the caller's bundle, so the same Bundle instance now
         * carries it too, and onCreate hosts that subclass.
         */
        fun newInstance(
            clazz: Class<out GlobalWebViewFragment>,
            bundle: Bundle,
            forwardingData: GlobalWebViewFragment.Companion.ForwardingData
        ): GnbAppBarWebContainerFragment {
            bundle.putString("BUNDLE_KEY_FRAGMENT_NM", clazz.name)
            return newInstance(bundle, forwardingData)
        }

        private fun createWebProperty(fragment: GnbAppBarWebContainerFragment): WebScrollTracker {
            return WebScrollTracker(fragment, fragment.webView)
        }

        private fun createGnbState(fragment: GnbAppBarWebContainerFragment): GnbAppBarAnimator {
            // Reading fragment.webProperty here creates the scroll tracker if it does not exist
            // yet, capturing the web view at that moment.
            return GnbAppBarAnimator(fragment.webProperty, fragment)
        }

        private fun createVisibilityNotifier(fragment: GnbAppBarWebContainerFragment): AppBarVisibilityController {
            return AppBarVisibilityController(fragment)
        }

        private fun createAppBarState(fragment: GnbAppBarWebContainerFragment): AppBarWebScrollController {
            return AppBarWebScrollController(fragment.webProperty, fragment, fragment.webView)
        }
    }
}
