/*
 * Shows a live commerce web page in a draggable, minimizable fragment that is reused as a single
 * instance until it is destroyed. onCreate reads the URL and thumbnail from the arguments.
 * Creating the binding marks the shared LiveCommerceState as on air and wires the web view
 * controller, whose page-finished callback hides the intro logo and may show a one-time tutorial.
 * Event bus handlers, registered only between onStart and onStop, minimize, remove or reload the
 * screen. onDestroyView saves the minimized state so that onDestroy can decide whether to resume
 * the fragment underneath.
 */
package com.minolio.feature.nontemplate.livecommerce.webview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.api.share.ShareInfoDiData
import com.environs.SsgApplication
import com.google.gson.Gson
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.web.data.entity.WebShareClipDiData
import com.web.presentation.constants.WebViewInfo
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentVisibility
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.JavascriptBridge
import unnamed.KeyboardUtils
import unnamed.LiveCommerceWebviewBinding
import unnamed.ShareHelper
import unnamed.SsgPrefs
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.WebPageCallback
import unnamed.WebViewController
import unnamed.getDisplayMall
import unnamed.getStringAndDrop

class LiveCommerceWebViewFragment : AbstractGlobalCustomFragment<LiveCommerceWebviewBinding>() {
    private val webViewHelper: WebViewController = WebViewController()
    private val webViewInfo: WebViewInfo = WebViewInfo()

    override val viewModel: GlobalViewModel? = null
    override val recyclerView: RecyclerView? = null

    private var bindingInflated: Boolean = false
    /**
     * Set when the page reports that it has finished loading and cleared in onDestroy; setNewUrl
     * does not reset it before loading another URL.
     */
    var isPageLoadFinished: Boolean = false
    /**
     * Copied from isMinimized in onDestroyView, because isMinimized reports false once the view is
     * gone and onDestroy runs after that.
     */
    private var minimizedAtDestroyView: Boolean = false

    private var thumbnail: String? = null

    fun setThumbnail(imageUrl: String?) {
        thumbnail = imageUrl
        loadThumbnail()
    }

    companion object {
        @Volatile
        private var instance: LiveCommerceWebViewFragment? = null

        @JvmStatic
        fun createFragment(): LiveCommerceWebViewFragment {
            // Returns the cached fragment when one exists, so its fields from an earlier use
            // persist until onDestroy clears instance.
            return instance ?: synchronized(this) {
                instance ?: LiveCommerceWebViewFragment().also { instance = it }
            }
        }

        @JvmStatic
        fun getInstance(): LiveCommerceWebViewFragment? {
            return instance
        }

    }

    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LiveCommerceWebviewBinding {
        bindingInflated = true
        LiveCommerceState.getInstance().setLiveOnAir(true)
        LiveCommerceState.getInstance().setFragmentTag(this.tag)

        return LiveCommerceWebviewBinding.inflate(inflater, container, false).also { op ->

            op.ivIntroLogo.setImageResource(
                arguments?.takeIf { it.getDisplayMall().isEmartMallOrGrocery == true }
                    ?.let { DrawableRes2.sl_all_img_logo_emall_one }
                    ?: DrawableRes2.sl_all_img_logo_ssg
            )

            webViewHelper.init(op.vWebView, webViewInfo, this)

            webViewHelper.stateCallback = object : WebPageCallback {
                override fun onPageStarted(webView: WebView?, url: String?) {

                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    this@LiveCommerceWebViewFragment.onPageReady()
                }

            }

            EventBus.get().send("UPDATE_FLOATING_BTN")
        }
    }

    fun onPageReady() {
        isPageLoadFinished = true
        // The logo fades over 500 ms only while it is visible and the drag layout is minimized; in
        // every other case it disappears at once.
        if (binding.layoutLogo.visibility == View.VISIBLE && binding.dlRoot.isMinimized) {
            binding.layoutLogo.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.layoutLogo.visibility = View.GONE
                    }
                })
        } else {
            binding.layoutLogo.visibility = View.GONE
        }
        showTutorial()
    }

    fun loadThumbnail() {
        // With a thumbnail, a translucent white filter is drawn over the logo image; without one,
        // only a translucent white background resource is set.
        if (thumbnail != null) {
            binding.imgLogo.setColorFilter(
                Color.parseColor("#B3FFFFFF"),
                PorterDuff.Mode.SRC_ATOP
            )
            FrescoImageLoader.loadImage(200, binding.imgLogo, thumbnail ?: "", null)
        } else {
            binding.imgLogo.setBackgroundResource(R.color.white_alpha70)
        }
    }

    fun changeStoreOpenState(openState: Boolean) {
        binding.dlRoot.storeOpenState = openState
    }

    @EventTag(eventTag = "DENSITY_CHANGE")
    fun densityChange() {
        FragmentStackManager2.liveScreenRemove(fragmentActivity, tag)
    }

    override fun getEnterAnimationDirection(): String {
        return "TOP"
    }

    override fun getExitAnimationDirection(): String {
        return "BOTTOM"
    }

    val isDragViewMinimizeSize: Boolean
        get() {
            // The binding is usable only while the view exists, so with no view this reports
            // false.
            if (view == null) {
                return false
            }
            return binding.dlRoot.isDragViewMinimizeSize()
        }

    val isMinimized: Boolean
        get() {
            if (view == null) {
                return false
            }
            return binding.dlRoot.isMinimized
        }

    fun liveFinish() {
        // Acts only on a minimized screen: it shows a notice and then calls onBackPressed, which
        // removes a minimized live screen; any exception is printed and swallowed.
        if (isMinimized) {
            try {
                ToastManager.show(StringResourceIds.ssglive_close_noti2)
                onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showTutorial() {
        // While the user drags or the screen is minimized, the tutorial is skipped and the
        // preference is left set, so it can still show later.
        if (binding.dlRoot.draggingState || binding.dlRoot.isMinimized) {
            return
        }
        if (SsgPrefs.ssgLiveTutorial) {
            binding.layoutTutorial.visibility = View.VISIBLE
            binding.layoutTutorial.setOnClickListener { v ->
                binding.layoutTutorial.visibility = View.GONE
            }
            // Clearing the preference makes the tutorial show only once.
            SsgPrefs.ssgLiveTutorial = false
        }
    }

    @EventTag(eventTag = "MINIMIZE_SSG_LIVE")
    fun minimize() {
        binding.dlRoot.checkUserTouching = true
        binding.dlRoot.minimize()
    }

    @EventTag(eventTag = "MULTI_WINDOW_MODE_CHANGE")
    fun multiWindow() {
        FragmentStackManager2.liveScreenRemove(fragmentActivity, tag)
    }

    override fun onBackPressed(): Boolean {
        // With no view, the back press is consumed without action; otherwise a full-size screen
        // pops the fragment stack and a minimized one is removed from the live area.
        if (view == null) {
            return true
        }
        if (!isMinimized) {
            FragmentStackManager2.back(fragmentActivity)
        } else {
            FragmentStackManager2.liveScreenRemove(fragmentActivity, tag)
        }

        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty argument replaces the stored value; a missing or empty one keeps the value
        // already held, which on a reused instance may come from an earlier launch.
        webViewInfo.urlInfo.url = arguments?.getStringAndDrop("url")?.takeIf { it.isNotEmpty() } ?: webViewInfo.urlInfo.url
        thumbnail = arguments?.getStringAndDrop("thumbnail")?.takeIf { it.isNotEmpty() } ?: thumbnail

    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LiveCommerceWebviewBinding {
        // Hide an open keyboard first and restore adjustResize shortly afterwards
        if (KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext)) {
            // After 250 ms the mode is set to adjust-resize whatever it was before, and only if
            // the activity and its window still exist then.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            KeyboardUtils.hide(SsgApplication.sActivityContext)
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }, 250)
        }

        return createBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vWebView.loadUrl(webViewInfo.urlInfo.url ?: "")
        loadThumbnail()
    }

    override fun onDestroy() {
        bindingInflated = false
        LiveCommerceState.getInstance().setLiveOnAir(false)
        isPageLoadFinished = false
        EventBus.get().send("UPDATE_FLOATING_BTN")

        // The top basic-area fragment is resumed only when the screen was full size at view
        // teardown and no always-on-top fragment is present; that fragment must implement
        // FragmentVisibility.Resumable or the cast throws.
        if (!minimizedAtDestroyView) {
            if (FragmentStackManager2.getTopFragmentAtAlwaysOnTopArea(SsgApplication.sActivityContext) == null) {
                FragmentStackManager2.getTopFragmentAtBasicArea(SsgApplication.sActivityContext)?.let {
                    (it as FragmentVisibility.Resumable).onResumeFragment()
                }
            }
        }
        // Clearing the cache makes the next createFragment build a new fragment.
        instance = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        minimizedAtDestroyView = isMinimized
        // Cancelling the fade and dropping the page callback keep an animation end or a late page
        // finish from touching the binding after the view is destroyed.
        binding.layoutLogo.animate().cancel()
        webViewHelper.stateCallback = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Tells the page to pause when the fragment pauses; onResume calls callResume to match.
        JavascriptBridge.callJS(binding.vWebView, "javascript:callPause()")

    }

    override fun onResume() {
        super.onResume()
        JavascriptBridge.callJS(binding.vWebView, "javascript:callResume()")
    }

    fun onSsgLiveShareInfo(shareInfo: String?) {
        // Null, empty and strings of five characters or fewer are ignored, for example "{}" of
        // length 2. Anything longer is parsed as ShareInfoDiData JSON, and malformed JSON throws
        // from Gson here.
        if (shareInfo.isNullOrEmpty() || shareInfo.length <= 5) {
            return
        }
        val clip = WebShareClipDiData(
            Gson().fromJson(shareInfo, ShareInfoDiData::class.java),
            null,
            null
        )
        if (activity != null) {
            ShareHelper.share(clip, this)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, LiveCommerceWebViewFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, LiveCommerceWebViewFragment::class.java))
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun reloadWebViewLogin() {
        binding.vWebView.reload()
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun reloadWebViewLogout(returnUrl: String?) {
        binding.vWebView.reload()
    }

    fun setNewUrl(url: String?) {
        try {
            val curUrl = webViewInfo.urlInfo.url
            // A missing reservationId counts as an empty string, so two URLs without one compare
            // equal.
            val oldUrlRivId = Uri.parse(curUrl).getQueryParameter("reservationId") ?: ""
            val newUrlRivId = Uri.parse(url).getQueryParameter("reservationId") ?: ""
            var isRefresh =
                Uri.parse(url).getQueryParameter("isRefresh")?.takeIf { it.isNotEmpty() }
            val refreshed = "true" == isRefresh

            // Example: a current URL with reservationId=7 and a new one with reservationId=7
            // change nothing. Adding isRefresh=true, or using a different reservationId, maximizes
            // the screen, loads the new URL if its text differs, and stores it.
            if (refreshed || newUrlRivId != oldUrlRivId) {
                binding.dlRoot.maximize()
                if (curUrl != url) {
                    binding.vWebView.loadUrl(url ?: "")
                }
                webViewInfo.urlInfo.url = url
            }
        } catch (ignore: Exception) {
        }
    }


}
