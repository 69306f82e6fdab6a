/*
 * Hosts a GlobalWebView in a fragment and reads a WebViewInfo from its arguments to pick how the
 * page loads (plain GET, POST body or inline HTML) and to set its title and layout. Back presses
 * and dismissals are first passed through doAfterKeyboardDismiss. They then step back through web
 * history, hand off to another web fragment, or remove the top-most fragment from
 * FragmentStackManager2, with an exit animation when one exists. Lifecycle calls fan out to the
 * web view and helper objects, and between onStart and onStop the instance is registered on the
 * EventBus so its EventTag handlers can reload or script the page. A title computed in onCreate is
 * parked in webViewInfo.forceTitle and consumed and cleared in onViewCreated.
 */
package com.web.presentation

import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.aboveview.AboveViewFactory
import com.tool.pulltorefresh.GlobalPullToRefreshView
import com.web.presentation.constants.WebUrlInfo
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.BluetoothMouseDefender
import com.web.presentation.view.GlobalWebView
import java.nio.charset.Charset
import java.util.HashMap
import unnamed.AnimationMutex
import unnamed.BioLockoutController
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentContainer
import unnamed.FragmentStackManager2
import unnamed.GlobalWebViewBinding
import unnamed.JavascriptBridge
import unnamed.JsScript
import unnamed.KeyboardAwareLayoutListener
import unnamed.LayoutWebUrlCache
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.StringUtils2
import unnamed.TripWebViewListener
import unnamed.UrlType
import unnamed.WebActionRouter
import unnamed.WebActionType
import unnamed.WebCallbackRegistry
import unnamed.ActivityLauncher as WebMediaBridge
import unnamed.WebPageCallback
import unnamed.WebViewBackHandler
import unnamed.WebViewController
import unnamed.WebViewFragmentController
import unnamed.doAfterKeyboardDismiss
import unnamed.findTopMostFragment
import unnamed.removeAllChildFragments

open class GlobalWebViewFragment : AbstractGlobalCustomFragment<GlobalWebViewBinding>() {
    override val recyclerView: RecyclerView? = null

    override val viewModel: GlobalViewModel? = null

    /**
     * Read once, on first use. API 33 and later use the typed getParcelable overload and older
     * releases use the deprecated one. A missing argument or bundle yields a default WebViewInfo
     * instead of null.
     */
    val webViewInfo: WebViewInfo by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arguments?.getParcelable("extra_key_web_view_info", WebViewInfo::class.java)) ?: WebViewInfo()
        } else {
            (arguments?.getParcelable<WebViewInfo>("extra_key_web_view_info")) ?: WebViewInfo()
        }
    }

    val webViewHelper = WebViewController()
    val layoutHelper by lazy { WebViewFragmentController(this) }
    private val pageOptionHelper by lazy { KeyboardAwareLayoutListener(this) }
    private val webViewOptionHelper by lazy { WebViewBackHandler(this) }
    private val bluetoothMouseDefender by lazy { BluetoothMouseDefender(this) }
    val activityLauncher = WebMediaBridge()
    private val aboveViewHelper = AboveViewFactory()
    private val lifecycleHelper = BioLockoutController()
    val jsCallBackHelper by lazy { WebCallbackRegistry(this) }

    /**
     * Gives null once the fragment has no view, so callers that run after onDestroyView get null
     * and do not reach the binding.
     */
    val webView: GlobalWebView?
        get() = if (view != null) binding.vWebView else null

    /**
     * The JvmName keeps this property's generated getter from clashing with the getMutexOptions
     * override below.
     */
    @get:JvmName("lazyMutexOptions")
    private val mutexOptions by lazy {
        // Mutex is forced on the current fragment only when it is top-level (no parent fragment).
        // The options are built once and the same instance is returned each time.
        BaseFragment.MutexOptions.Builder()
            .setForceMutexOnCurrent(parentFragment == null)
            .build()
    }

    override fun getMutexOptions(): BaseFragment.MutexOptions {
        return mutexOptions
    }

    /**
     * Null when findTopMostFragment finds nothing or the found fragment has no tag.
     */
    val topMostTag: String?
        get() = findTopMostFragment()?.tag

    /**
     * Notifies the close listener and removes the top-most fragment at once, with no exit
     * animation, unlike finishFragment.
     */
    open fun removeFromStack() {
        onCloseEventListener?.onClose()
        FragmentStackManager2.remove(SsgApplication.sActivityContext, topMostTag)
    }

    private fun finishFragment() {
        onCloseEventListener?.onClose()
        // The parent's exit animation is preferred. Nested instances return null from their own
        // onCreateExitAnimation, so a nested fragment whose parent is not a BaseFragment ends up
        // with no animation and is removed at once.
        val exitAnimation = (parentFragment as? BaseFragment)?.onCreateExitAnimation() ?: onCreateExitAnimation()
        if (exitAnimation != null) {
            exitAnimation.addListener(DismissAnimatorListener(this))
            exitAnimation.start()
        } else {
            FragmentStackManager2.remove(SsgApplication.sActivityContext, topMostTag)
        }
    }

    /**
     * If backFragment is not a GlobalWebViewFragment, default back handling runs. If it is this
     * instance, web history is walked. If it is another instance, that fragment's onBackPressed is
     * called, which defers the work once more through its own keyboard check.
     */
    private fun handleBackPressed() {
        val fragment = backFragment
        if (fragment !is GlobalWebViewFragment) {
            super.onBackPressed()
        } else if (fragment === this) {
            val webView = webView
            webView?.stopNestedScroll()
            if (webView != null && webView.canGoBack()) {
                val backForwardList = webView.copyBackForwardList()

                // Skip back over consecutive history entries that share the current URL
                var gotoBackCount = 0
                backForwardList.currentItem?.let { currentItem ->
                    var index = backForwardList.currentIndex - 1
                    while (-1 < index && backForwardList.getItemAtIndex(index).url == currentItem.url) {
                        gotoBackCount--
                        index--
                    }
                }

                // Example: with the current entry at index 5 and entries 4 and 3 sharing its URL,
                // the count reaches -2 and the view moves back two entries. A single match gives
                // -1, which fails the < -1 test and falls to goBack.
                if (gotoBackCount < -1 && webView.canGoBackOrForward(gotoBackCount)) {
                    webView.goBackOrForward(gotoBackCount)
                } else {
                    webView.goBack()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            (fragment as GlobalWebViewFragment).onBackPressed()
        }
    }

    /**
     * Open so subclasses can change closing. By default it follows the same animated path as
     * dismiss.
     */
    open fun close() = dismiss()

    fun dismiss() {
        doAfterKeyboardDismiss { finishFragment() }
    }

    /**
     * Runs one of three load paths chosen by urlType. For HTML, the url field holds the markup
     * itself.
     */
    override fun loadData() {
        val webUrlInfo = webViewInfo.urlInfo
        // "&amp;" is turned back into "&" before loading. A null URL loads as an empty string.
        val url = webUrlInfo.url?.replace("&amp;", "&") ?: ""

        when (webUrlInfo.urlType) {
            UrlType.NORMAL -> webView?.loadUrl(url)
            // The post body is postData as UTF-8 bytes, sent as given, so its form fields stay apart.
            UrlType.POST -> webView?.postUrl(url, webUrlInfo.postData!!.toByteArray(Charsets.UTF_8))
            // The markup is Base64-encoded and loaded with the base64 flag, so characters such as
            // '#' or '%' in the HTML are not read as URL syntax. Any exception here is swallowed
            // and nothing loads.
            UrlType.HTML -> try {
                webView?.loadData(
                    Base64.encodeToString(url.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT),
                    "text/html; charset=utf-8",
                    "base64"
                )
            } catch (ignored: Exception) { }
        }
    }

    /**
     * Always reports the press as consumed. The real handling runs later, after
     * doAfterKeyboardDismiss calls back.
     */
    override fun onBackPressed(): Boolean {
        doAfterKeyboardDismiss { handleBackPressed() }
        return true
    }

    /**
     * A title is computed here only when none was forced. onViewCreated later passes forceTitle to
     * the layout and sets it back to null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityLauncher.onCreate(this)

        if (webViewInfo.forceTitle == null) {
            updateSiteTitle(displayMall.siteNo)
        }

        // 콜백 재활성화
        val forwardingData = (parentFragment as? FragmentContainer)?.extraData as? ForwardingData
        // When the parent is not a FragmentContainer, or its extraData is not ForwardingData, both
        // callbacks are set to null.
        webViewHelper.stateCallback = forwardingData?.stateCallback
        webViewHelper.actionCallback = forwardingData?.actionCallback
    }

    /**
     * Only top-level instances animate in. Nested ones leave entering to their parent.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    /**
     * Returns null when nested, which is why finishFragment asks the parent first.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return if (parentFragment == null) {
            super.onCreateExitAnimation()
        } else {
            null
        }
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): GlobalWebViewBinding {
        val bindView = GlobalWebViewBinding.inflate(inflater, container, false)
        // The above-view fills the root and hosts popup windows.
        bindView.root.addView(aboveViewHelper.getAboveView(this, true), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return bindView
    }

    override fun onDestroy() {
        activityLauncher.onDestroy()
        super.onDestroy()
    }

    /**
     * Child fragments, such as window popups added by onOpenWindow, are removed before the view is
     * torn down.
     */
    override fun onDestroyView() {
        removeAllChildFragments()
        super.onDestroyView()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        webView?.reload()
    }

    /**
     * Without a result message nothing is added. The popup gets a copy of webViewInfo with only
     * urlInfo replaced, and it lives in this fragment's child manager.
     */
    fun onOpenWindow(urlInfo: WebUrlInfo, resultMsg: Message?) {
        if (resultMsg != null) {
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = WindowPopupWebViewFragment.newInstance(
                displayMall,
                webViewInfo.copy(urlInfo = urlInfo),
                resultMsg
            )
            val viewId: Int
            // Inside a bottom sheet the popup goes into the above-view itself. Otherwise it goes
            // into the above-view's parent container.
            if (findTopMostFragment() is BottomSheetWebContainerFragment) {
                viewId = aboveViewHelper.aboveViewId
            } else {
                viewId = aboveViewHelper.aboveParentViewId
            }
            fragmentTransaction.add(viewId, fragment, FragmentStackManager2.createFragmentTag(viewId, fragment))
            // The commit runs synchronously and is still allowed after state has been saved, so
            // the popup exists before the caller goes on to use resultMsg.
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()

        lifecycleHelper.onPause()
    }

    /**
     * The web view is paused before the helpers, the reverse of onResumeOption.
     */
    override fun onPauseOption() {
        super.onPauseOption()

        webView?.onPause()

        bluetoothMouseDefender.onPauseOption()
        pageOptionHelper.onPauseOption()
        webViewOptionHelper.onPauseOption()
    }

    /*
     * @return 리다이렉트 처리가 되었는지
     */
    fun onRedirect(isExecuted: Boolean): Boolean {
        // When isExecuted is true, the fragment removes itself without animation inside
        // runWithLock.
        if (isExecuted) {
            runWithLock { removeFromStack() }
            return true
        }
        return false
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    fun onRefreshAllData() {
        webView?.reload()
    }

    @EventTag(eventTag = "REFRESH_WEB_PAGE")
    fun onRefreshWebPage() {
        // Only when this fragment's top-most tag is not the top of the stack, and the URL passes
        // StringUtils2.contains against the two cart paths, does the page get a JS refresh call
        // instead of a reload.
        if (!FragmentStackManager2.isTopFragmentInStack(SsgApplication.sActivityContext, topMostTag)) {
            val url = webView?.url
            if (StringUtils2.contains(
                    url,
                    "/m/cart/dmsShpp.ssg",
                    "/m/cart/shareShpp.ssg"
                )
            ) {
                JavascriptBridge.callJS(webView, JsScript.REFRESH_WEB_PAGE.script)
            }
        }
    }

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun onReloadMallSwipeMenuData(type: Any?) {
        // null still counts as Int?, so stype is null and the page reloads. A non-Int value
        // becomes 0 and also reloads. Only 1 limits the reload to when this fragment is not the
        // top of the stack.
        val stype : Int? = if(type is Int?){
            type as Int?
        }else{
            0
        }
        if(stype == 1){
            if (!FragmentStackManager2.isTopFragmentInStack(SsgApplication.sActivityContext, topMostTag)) {
                webView?.reload()
            }
        }else{
            webView?.reload()
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleHelper.onResume()
    }

    /**
     * The current URL is recorded in trackingParam before super runs.
     */
    override fun onResumeFragment() {
        bluetoothMouseDefender.onResumeFragment()

        trackingParam.setWebUrl(webView?.url)

        super.onResumeFragment()
    }

    /**
     * The web view resumes first. webViewOptionHelper and jsCallBackHelper receive the web view
     * itself, which may be null.
     */
    override fun onResumeOption() {
        super.onResumeOption()

        webView?.onResume()

        bluetoothMouseDefender.onResumeOption()
        pageOptionHelper.onResumeOption()
        webViewOptionHelper.onResumeOption(webView)
        layoutHelper.onResumeFragment()

        jsCallBackHelper.onResume(webView)
    }

    @EventTag(eventTag = "REVIEW_REG_SUCCESS")
    fun onReviewRegSuccess(itemId: String?) {
        val url = webView?.url
        if (StringUtils2.contains(url, "activityMng/pdtEvalList.ssg")) {
            webView?.reload()
        }
    }

    @EventTag(eventTag = "SETTING_CARD_LIST_REFRESH_WEB_VIEW")
    fun onSettingCardList() {
        val url = webView?.url
        if(StringUtils2.contains(url, "myssg/main.ssg")){
            webView?.reload()
        }
    }

    /**
     * Registration is paired with onStop, so the EventTag handlers here only run while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()

        EventBus.get()
            .register(this, EventRegistrationHelper.getRegistClass(this, GlobalWebViewFragment::class.java))
    }

    override fun onStop() {
        EventBus.get()
            .unRegister(this, EventRegistrationHelper.getRegistClass(this, GlobalWebViewFragment::class.java))

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is initialised before the title-bar, scroll and pull callbacks are
        // attached.
        binding.vWebView.let{
            webViewHelper.init(it, webViewInfo, this)
        }

        binding.vTitleBar.addCallback(layoutHelper.titleBarCallback)

        binding.vWebView.addScrollCallback(layoutHelper.webViewScrollCallback)

        binding.vPullToRefresh.setCallback(object : GlobalPullToRefreshView.Callback {
            // Pull is allowed only at scroll position 0. A null web view compares null with 0 and
            // so blocks the pull.
            override fun isReadyForPull(): Boolean {
                return (webView?.getScrollY() == 0)
            }

            // The indicator is completed straight after reload is requested, so it does not wait
            // for the page to finish loading.
            override fun onRefresh() {
                webView?.reload()
                binding.vPullToRefresh.onRefreshComplete()
            }
        })

        // 화면 초기화
        layoutHelper.setLayout(LayoutWebUrlCache.getLayout(webViewInfo.urlInfo.url))
        // The layout is looked up by the page URL. The title set here is the one forced by the
        // caller or computed in onCreate.
        layoutHelper.setTitle(webViewInfo.forceTitle)
        // Cleared after use, so a later onViewCreated on the same instance passes null.
        this.webViewInfo.forceTitle = null

        // Inside a layer container, the swipe container is told scrollY != 0, giving false at the
        // top and true anywhere else. onReachedTop also passes false.
        if(parentFragment is LayerWebContainerFragment) {
            webView?.addScrollCallback(object : GlobalWebView.ScrollCallback() {
                override fun onScrollChanged(
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    (parentFragment as? LayerWebContainerFragment)?.swipeContainer?.setListViewIsTop(scrollY != 0)
                }

                override fun onReachedTop() {
                    (parentFragment as? LayerWebContainerFragment)?.swipeContainer?.setListViewIsTop(false)
                }
            })
        }

        // Inside a bottom sheet, the web view's nested scrolling on touch is turned off.
        if (findTopMostFragment() is BottomSheetWebContainerFragment) {
            webView?.isUsingNestedScrollOnTouch = false
        }
    }

    /**
     * Returns false when the router has no action for the URL, or when the action is marked to
     * skip web-view mapping. Otherwise it returns the action's own result.
     */
    fun runUrl(webActionType: WebActionType, url: String, isRedirect: Boolean): Boolean {
        val list = HashMap<String, Any?>()
        try {
            list["webView"] = webView
            list["webViewFragment"] = this
            list["isRedirect"] = isRedirect
            val urlAction = WebActionRouter.checkUrl(webActionType, url)
            if (urlAction != null) {
                if (urlAction.isSkipWebViewMapping) {
                    return false
                } else {
                    return urlAction.runFunction(url, list)
                }
            }
            return false
        } finally {
            // The map is emptied after runFunction returns, so an action that keeps the map sees
            // no entries afterwards.
            list.clear()
        }
    }

    @EventTag(eventTag = "SUCCESS_AUTH_ADULT")
    fun successAuthAdult() {
        webView?.reload()
    }

    /**
     * Uses the entry whose siteNo matches, otherwise the package mall's entry. With no match or no
     * repository data the title is empty but not null, so it still counts as forced.
     */
    private fun updateSiteTitle(siteNo: String?) {
        val mainMenuDiMain = MainMenuRepository.specific
        var title = ""
        (mainMenuDiMain?.siteNmDispInfo)?.let {
            title = it.firstOrNull { v -> v?.siteNo == siteNo }?.dispTxt ?: ""
            if(title.isEmpty()){
                title = it.firstOrNull { v -> v?.siteNo == MallManager.getPackageMall().siteNo }?.dispTxt ?: ""
            }
        }

        this.webViewInfo.forceTitle = title
    }

    companion object {

        /**
         * Passed through the parent FragmentContainer's extraData, so onCreate can reattach the
         * callbacks whenever the fragment is created.
         */
        data class ForwardingData @JvmOverloads constructor(
            val stateCallback: WebPageCallback?,
            val actionCallback: TripWebViewListener?
        )

        /**
         * The bundle becomes the fragment's arguments. webViewInfo reads it under
         * "extra_key_web_view_info".
         */
        fun newInstance(bundle: Bundle): GlobalWebViewFragment {
            return GlobalWebViewFragment().apply { arguments = bundle }
        }
    }

}
