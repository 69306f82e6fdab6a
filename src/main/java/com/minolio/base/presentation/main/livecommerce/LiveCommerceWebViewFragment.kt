/*
 * Hosts a live commerce web page inside a draggable layout that can be minimized. onCreateView
 * marks the live session active, inflates the layout, sets up the draggable layout and the logo
 * overlay, and broadcasts UPDATE_SSG_LIVE. onPageFinished hides the logo and may show a one-time
 * tutorial. EventTag methods reload the page on login or logout, minimize on request, and remove
 * the live screen on density or multi-window changes. onDestroy undoes the session flags and
 * clears the companion's shared instance, which getInstance recreates on the next call.
 */
package com.minolio.base.presentation.main.livecommerce

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.environs.SsgApplication
import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.web.WebCSInfo
import com.minolio.feature.nontemplate.livecommerce.drag.DraggableLayout
import com.minolio.base.presentation.web.view.WebViewBaseFragment

import unnamed.SsgPrefs as AppPrefs
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStack
import unnamed.FragmentVisibility
import unnamed.ImageLoader as GlideCache
import unnamed.JavascriptBridge
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.LoadTag
import unnamed.ReactingLogger
import unnamed.ShareHelper as ShareUtils
import unnamed.ToastManager
import unnamed.ViewIds

class LiveCommerceWebViewFragment : WebViewBaseFragment() {
    /**
     * Must be set through setThumnail before onCreateView, because initLogo reads it only once.
     */
    var thumbnail: String? = null
    var tutorialView: View? = null
    var layoutDraggable: DraggableLayout? = null
    var layoutLogo: View? = null
    var logoView: SimpleDraweeView? = null
    /**
     * Set true in createContentView and reset in onDestroy. isPageLoadFinished is set by
     * onPageFinished and is also reset in onDestroy.
     */
    var liveOnAir = false
    var isPageLoadFinished = false

    override fun getEnterAnimationDirection(): String = "TOP"

    override fun getExitAnimationDirection(): String = "BOTTOM"

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    /**
     * Assumes initViews has already run, since layoutLogo and layoutDraggable are dereferenced
     * with !!.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isPageLoadFinished = true
        if (layoutLogo!!.visibility == View.VISIBLE) {
            if (layoutDraggable!!.isMinimized) { // 최소화 상태일 때.
                // When minimized, the logo fades to transparent over 500 ms and only then becomes
                // GONE. In every other branch it is hidden at once.
                layoutLogo!!.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        layoutLogo!!.visibility = View.GONE
                    }
                })
            } else {
                layoutLogo!!.visibility = View.GONE
            }
        } else {
            layoutLogo!!.visibility = View.GONE
        }

        showTutorialIfNeeded()
    }

    private fun initLogo() {
        layoutLogo = fragmentView.findViewById(ViewIds.layout_logo)
        logoView = fragmentView.findViewById(ViewIds.img_logo)

        // With a thumbnail, the image is tinted by a semi-transparent white filter and loaded into
        // logoView. Without one, a translucent white background is shown instead.
        if (thumbnail != null) {
            logoView!!.setColorFilter(Color.parseColor("#B3FFFFFF"), PorterDuff.Mode.SRC_ATOP)
            GlideCache.loadImage(
                LoadTag(LiveCommerceWebViewFragment::class.java, "initLogo"),
                200,
                logoView!!,
                thumbnail!!,
                null)
        } else {
            logoView!!.setBackgroundResource(R.color.white_alpha70)
        }
    }

    // 로고가 사라지고 말풍선 보여줌.
    private fun showTutorialIfNeeded() {
        // The tutorial shows only when the layout is neither being dragged nor minimized and the
        // preference is still true. Clearing the preference right after showing it keeps it from
        // appearing again.
        if (!layoutDraggable!!.draggingState && !layoutDraggable!!.isMinimized) {
            if (AppPrefs.getSsgLiveTutorial()) {
                tutorialView = fragmentView.findViewById(ViewIds.layout_tutorial)
                tutorialView!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { visibility = View.GONE }
                }
                AppPrefs.setSsgLiveTutorial(false)
            }
        }
    }

    @EventTag(eventTag = "MINIMIZE_SSG_LIVE")
    fun minimize() {
        // The flag is set before minimize() runs, and the !! throws if the layout is not yet
        // created.
        layoutDraggable!!.checkUserTouching = true
        layoutDraggable?.minimize()
    }

    val isMinimized: Boolean
        get() {
            // Reports false until the draggable layout exists.
            return layoutDraggable?.isMinimized ?: false
        }

    fun changeStoreOpenState(isOpend: Boolean) {
        layoutDraggable?.storeOpenState = isOpend
    }

    fun liveFinish() {
        // Acts only while minimized: it shows a 3000 ms toast and closes through onBackPressed.
        // When maximized, nothing happens.
        if (isMinimized) {
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.ssglive_close_noti2), 3000)
            onBackPressed()
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun reloadWebViewLogin() {
        browserView.view.reload()
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun reloadWebViewLogout(param: String?) {
        // The param is ignored, so a logout reloads the page just as a login does.
        browserView.view.reload()
    }

    @EventTag(eventTag = "DENSITY_CHANGE")
    fun DensityChange() {
        // A density change and a multi-window change are handled the same way: the live screen
        // registered under this fragment's tag is removed.
        FragmentStack.liveScreenRemove(fragmentActivity, tag)
    }

    @EventTag(eventTag = "MULTI_WINDOW_MODE_CHANGE")
    fun multiWindow() {
        FragmentStack.liveScreenRemove(fragmentActivity, tag)
    }

    // layout_draggable 초기화
    private fun initDraggableLayout() {
        layoutDraggable = fragmentView.findViewById(ViewIds.layout_draggable)
    }

    // 라이브 전역변수 셋팅 및 view 초기화
    private fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The live flags are set before inflation and reversed in onDestroy. UPDATE_SSG_LIVE is
        // sent only after the views are initialized.
        setUseSsgLive(true)
        liveOnAir = true
        fragmentView = inflater.inflate(LayoutIds.fragment_live_commerce_webview, container, false)
        // fragmentView must be assigned before initViews, because initDraggableLayout and initLogo
        // look up their views in it.
        initView(fragmentView)
        initViews()

        EventBus.get().send("UPDATE_SSG_LIVE")
        return fragmentView
    }

    private fun initViews() {
        initDraggableLayout()
        initLogo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hides an open keyboard with ADJUST_NOTHING so the window does not resize, then restores
        // ADJUST_RESIZE 250 ms later on the current thread's looper.
        if (KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            KeyboardUtils.hide(SsgApplication.sActivityContext)

            Handler().postDelayed({
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }, 250)
        }
        return createContentView(inflater, container)
    }

    override fun onDestroy() {
        setUseSsgLive(false)
        liveOnAir = false
        isPageLoadFinished = false
        // Clears the shared reference only if it still points to this fragment, so a newer
        // instance is left alone.
        if (sharedInstance === this) sharedInstance = null
        EventBus.get().send("UPDATE_SSG_LIVE")
        if (!isMinimized) {
            // 상단 고정 영역이 비어 있으면 기본 영역의 최상위 프래그먼트를 다시 재개한다.
            if (FragmentStack.getTopFragmentAtAlwaysOnTopArea(SsgApplication.sActivityContext) == null) {
                // The unchecked cast requires the top basic-area fragment to implement
                // FragmentVisibility.Resumable.
                val topFragment = FragmentStack.getTopFragmentAtBasicArea(SsgApplication.sActivityContext)
                if (topFragment != null) {
                    (topFragment as FragmentVisibility.Resumable).onResumeFragment()

                }
            }
        }
        super.onDestroy()
    }

    override fun OnSsgLiveShareInfo(json: String?) {
        // Strings that are null, empty or five characters or shorter are skipped. Longer ones are
        // parsed by Gson into ShareInfo, and a parse failure is not caught here.
        if (!TextUtils.isEmpty(json)) {
            if (json!!.length > 5) {
                ReactingLogger.sendReacting("라이브커머스", "플레이어", "공유하기")
                val gson = Gson()
                val `object` = WebCSInfo()
                `object`.share_info = gson.fromJson(json, ShareInfo::class.java)
                // Shares only while attached to an activity.
                if (activity != null) ShareUtils.share(`object`, this)
            }
        }
    }

    override fun OnAppBarMenuBarHide(hide: Boolean, animate: Boolean) {}

    override fun onPause() {
        super.onPause()
        val view = browserView.view
        // Tells the page's player to pause, and onResume calls callResume to match.
        if (view != null) JavascriptBridge.callJS(view, "javascript:callPause()")
    }

    override fun onResume() {
        super.onResume()
        val view = browserView.view
        if (view != null) JavascriptBridge.callJS(view, "javascript:callResume()")
    }

    override fun onBackPressed(): Boolean {

        ReactingLogger.sendReacting("라이브커머스", "플레이어", "닫기")
        // Full screen goes back through the fragment stack, while minimized removes the live
        // screen. Either way the press is consumed.
        if (!isMinimized) {
            FragmentStack.back(fragmentActivity)
        } else {
            FragmentStack.liveScreenRemove(fragmentActivity, this.tag)
        }

        return true
    }

    /**
     * Reloads only when the reservationId query parameter changes. For example,
     * "...?reservationId=1" followed by "...?reservationId=2" replaces url, maximizes the layout
     * and loads the new URL, while the same id does nothing. A missing parameter turns into the
     * text "null", so two URLs without it count as equal. Any exception is swallowed.
     */
    fun setNewUrl(newUrl: String?) {
        try {
            var currentParameter = ""
            var newParameter = ""
            if (url != null) {
                if (url!!.isNotEmpty()) {
                    val uri = Uri.parse(url)
                    currentParameter = uri.getQueryParameter("reservationId").toString()
                }
            }
            if (newUrl != null) {
                if (newUrl.isNotEmpty()) {
                    val newUri = Uri.parse(newUrl)
                    newParameter = newUri.getQueryParameter("reservationId").toString()
                }
            }

            // A null or empty URL leaves the parameter as "", which differs from "null". So going
            // from no URL to a URL without the parameter still loads.
            if (currentParameter != newParameter) {
                // 파라미터를 사용하는 url일 경우에는 reservationId가 같은 경우만 넘기자. reservationId가 다를 경우는 덮어쓰기.
                url = newUrl
                layoutDraggable?.maximize()
                presenter?.loadNewUrl(newUrl)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only stores the value; initLogo applies it the next time the view is created.
     */
    fun setThumnail(thumnail: String?) {
        thumbnail = thumnail
    }

    companion object {
        @Volatile
        private var sharedInstance: LiveCommerceWebViewFragment? = null

        @JvmStatic
        fun getInstance(): LiveCommerceWebViewFragment {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // sharedInstance is cleared in onDestroy, so a call after that creates a new
            // fragment.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: LiveCommerceWebViewFragment().also { sharedInstance = it }
            }
        }
    }
}
