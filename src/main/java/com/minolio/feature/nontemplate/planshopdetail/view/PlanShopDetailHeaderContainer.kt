/*
 * Builds the header of a plan-shop detail screen from a PlanShopInfo, showing one of three top
 * areas: a basic title-and-image template, a stack of tapped-through image banners, or an embedded
 * web page. setPlanShopHeader is the entry point: it posts to the main thread, picks a branch from
 * topAreaType, then always refreshes the related-group button. The group button and banner clicks
 * report back through the listener set by setPlanShopDetailEventListener. The group list travels
 * from setGroupMoreView to the click handler through the button's tag. onDestroyWebView tears down
 * the embedded web view when the host is done with it.
 */
package com.minolio.feature.nontemplate.planshopdetail.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopTemplateInfo
import com.web.presentation.constants.WebViewInfo
import java.net.URL
import unnamed.AccessibilityUtils
import unnamed.BridgeCallback
import unnamed.ClickGuard
import unnamed.CommType
import unnamed.MallManager as DisplayMallProvider
import unnamed.DisplayUtils
import unnamed.DrawableRes2
import unnamed.ImageLoader
import unnamed.LayerWebViewFragmentManager
import unnamed.ReactingBuilders
import unnamed.LogUtil
import unnamed.GlobalWebViewClient as PageStateWebViewClient
import unnamed.PlanShopDetailHeaderBinding
import unnamed.PlanShopEventListener
import unnamed.ReactingLogger
import unnamed.StringUtils2
import unnamed.StringUtils
import unnamed.TextViewUtils
import unnamed.UrlOpener
import unnamed.ViewZoomHandler
import unnamed.WebViewController

/**
 * The layout inflates itself in init, so every constructor overload gets a bound view hierarchy.
 */
class PlanShopDetailHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setPlanShopDetailEventListener is called; clicks before then are silently
     * dropped by the safe calls.
     */
    private var listener: PlanShopEventListener? = null
    private val binding: PlanShopDetailHeaderBinding
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = PlanShopDetailHeaderBinding.inflate(layoutInflater, this)
        // Reads the list that setGroupMoreView stored in the button's tag. A tag that is null or
        // not an ArrayList makes the safe cast yield null, so the tap does nothing.
        binding.bcShowGroup.setOnClickListener { view: View? ->
            if (ClickGuard.checkDoubleClick()) {
                return@setOnClickListener
            }
            @Suppress("UNCHECKED_CAST")
            val planShopList = binding.bcShowGroup.tag as? ArrayList<GroupPlanShop>
            planShopList?.let {
                listener?.onRelatedPlanShopClicked(it)
            }
        }
    }
    private fun setBasicTemplate(planShopTemplateInfo: PlanShopTemplateInfo) {

        TextViewUtils.setTextWithVisibility(binding.tvDeptNm, planShopTemplateInfo.speSalestrNm)
        // The joining separator is a space only when both title parts are valid, otherwise empty.
        // For "Spring" and "Sale" that gives "Spring Sale"; with only "Spring" there is no
        // trailing space. Null parts are replaced by empty strings first.
        TextViewUtils.setTextWithVisibility(binding.tvMainTitle,
            StringUtils2.concatString(
                arrayOf(planShopTemplateInfo.maiTitleNm1 ?: "", planShopTemplateInfo.maiTitleNm2 ?: ""),
                if (StringUtils2.isValid(planShopTemplateInfo.maiTitleNm1) &&
                    StringUtils2.isValid(planShopTemplateInfo.maiTitleNm2))" " else ""))
        // Unlike the main title, the subtitle parts are passed without null replacement.
        TextViewUtils.setTextWithVisibility(binding.tvSubTitle,
            StringUtils2.concatString(
                arrayOf(planShopTemplateInfo.subtitlNm1, planShopTemplateInfo.subtitlNm2),
                if (StringUtils2.isValid(planShopTemplateInfo.subtitlNm1) &&
                    StringUtils2.isValid(planShopTemplateInfo.subtitlNm2))" " else ""))
        val sdvBanner = binding.sdvBanner
        // A null or empty image name hides the banner image; otherwise the name is also kept in
        // the view's tag.
        if (planShopTemplateInfo.imgFileNm.isNullOrEmpty()) {
            sdvBanner.visibility = GONE
        } else {
            sdvBanner.visibility = VISIBLE
            binding.sdvBanner.tag = planShopTemplateInfo.imgFileNm
            ViewZoomHandler(sdvBanner).setDefaultZoom()
            ImageLoader.loadImage(200, sdvBanner, planShopTemplateInfo.imgFileNm, null)
        }
    }
    private fun setGroupMoreView(planShopInfo: PlanShopInfo) {
        // Visibility and tag are set together, so a visible button always carries a non-empty list
        // and a hidden one carries null.
        binding.bcShowGroup.visibility = if (!planShopInfo.groupPlanShopList.isNullOrEmpty()) VISIBLE else GONE
        binding.bcShowGroup.tag = planShopInfo.groupPlanShopList?.takeIf { it.isNotEmpty() }
    }

    /**
     * A blank URL does nothing, leaving every view's visibility unchanged. Otherwise the web view
     * replaces both banner areas.
     */
    fun loadHtmlUrl(htmlUrl: String, callback: BridgeCallback) {
        if(! StringUtils.isBlank(htmlUrl)) {
            binding.webview.visibility= VISIBLE
            ViewZoomHandler(binding.webview).setDefaultZoom()
            binding.lyBanner.visibility= GONE
            binding.sdvBanner.visibility= GONE
            val client = UrlLoadingWebViewClient()
            val controller = WebViewController()
            controller.init(binding.webview, WebViewInfo(), callback.screen)
            // Assigned after controller.init, so this client is the one in effect when loadUrl
            // starts.
            binding.webview.webViewClient = client
            binding.webview.loadUrl(htmlUrl)
        }
    }
    class UrlLoadingWebViewClient : PageStateWebViewClient() {
        override fun handleUrlLoading(
            view: WebView?,
            url: String?,
            isRedirect: Boolean
        ): Boolean {
            // Always returns true, so the WebView never navigates by itself. A null URL is
            // swallowed, and any URL the parent does not handle is routed out through handleUrl.
            if (url == null || super.handleUrlLoading(view, url, isRedirect)) return true
            handleUrl(url)
            return true
        }

        // Hosts outside .minolio.com open in a layer web view, the rest go through the URL opener
        fun handleUrl(url: String) {
            LogUtil.d("shouldOverrideUrlLoading()  : $url")
            var isNotSsgUrl = true
            try {
                val urlobj =
                    URL(url)
                // Only hosts ending in ".minolio.com" count as internal; a bare "minolio.com" host has no
                // leading dot and is not matched. A malformed URL or missing host leaves
                // isNotSsgUrl true, so it opens in a layer web view.
                isNotSsgUrl = !(urlobj.host ?: "").endsWith(".minolio.com", ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The layer web view is opened with a bundle built from the current top display mall.
            if (isNotSsgUrl) {
                LayerWebViewFragmentManager.addLayerWebViewFragment(
                    url,
                    BaseFragment.createBundle(
                        DisplayMallProvider.topDisplayMall
                    )
                )
            } else {
                UrlOpener.openUrl(url)
            }
        }
    }
    fun addTopBanners(topBannerList: ArrayList<BannerList>, dispCmptId: String?, callback: BridgeCallback) {
        // An empty list hides the banner area; a non-empty one rebuilds it from scratch.
        if (topBannerList.isNotEmpty()) {
            binding.lyBanner.visibility = VISIBLE
            // Clearing first keeps repeated calls from stacking duplicate banners.
            binding.lyBanner.removeAllViews()
            try {
                for (pickupBanner in topBannerList) {
                    val screenWidth = DisplayUtils.getDisplayWidth(context)
                    // A missing or non-numeric size makes toInt throw, and a zero width makes the
                    // division below throw. Either one lands in the catch, which hides the whole
                    // banner area.
                    val actualWidth = (pickupBanner.imgWidth ?: "").toInt()
                    val actualHeight = (pickupBanner.imgHeight ?: "").toInt()
                    // Integer math scales the banner to screen width. On a 1080-pixel-wide screen,
                    // a 750×500 image gives 1080 * 500 / 750 = 720.
                    val convertedHeight = screenWidth * actualHeight / actualWidth
                    val data = ReactingBuilders.createBuilder(callback,
                        "00059_000000564",
                        CommType.PNSHOP, dispCmptId).setDtlInfo(
                        ReactingLogData.DtlInfo("banr", pickupBanner.id)).get()
                    val sdvView = SimpleDraweeView(context)
                    sdvView.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT)
                    // Keeps the same width-to-height ratio used for convertedHeight, so the image
                    // fills its 720-pixel-high frame in the example above.
                    sdvView.aspectRatio = actualWidth.toFloat() / actualHeight
                    sdvView.tag = pickupBanner.lnkdUrl
                    // Each tap sends a click log built for this banner, then passes its linked URL
                    // to the listener.
                    sdvView.setOnClickListener {
                        ReactingLogger.sendReacting("t00001",
                            data, arrayOf<UnitTextInfo>())
                        listener?.onWebViewUrl(pickupBanner.lnkdUrl)
                    }
                    sdvView.minimumHeight = convertedHeight
                    val hier = sdvView.hierarchy
                    hier.setPlaceholderImage(DrawableRes2.ssg_i_main_no_image_2)
                    sdvView.hierarchy = hier
                    ImageLoader.loadImage(200, sdvView, pickupBanner.imgFileNm, null)
                    AccessibilityUtils.setContentDescription(sdvView, pickupBanner.banrRplcTextNm)
                    ViewZoomHandler(sdvView).setDefaultZoom()
                    val imgLayout = FrameLayout(context)
                    imgLayout.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        convertedHeight
                    )
                    imgLayout.addView(sdvView)
                    // The impression is queued when the banner is built, not when it scrolls into
                    // view.
                    data.setImpression(isAlwaysSend = true)
                    ReactingLogger.enqueueImpression(callback, data)
                    binding.lyBanner.addView(imgLayout)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.lyBanner.visibility = GONE
            }
        } else {
            binding.lyBanner.visibility = GONE
        }
    }
    fun onDestroyWebView() {
        // After destroy the web view must not be used again, including by a later loadHtmlUrl.
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }
    fun setPlanShopDetailEventListener(planShopDetailEventListener: PlanShopEventListener?) {
        listener = planShopDetailEventListener
    }
    fun setPlanShopHeader(planShopInfo: PlanShopInfo, callback: BridgeCallback) {
        // Posting makes this safe to call off the main thread, but the header updates later, not
        // before this method returns.
        Handler(Looper.getMainLooper()).post {
            planShopInfo.topAreaType?.let {
                when (it) {
                    "BASIC_TEMPLATE" -> {
                        binding.clCommonBanner.visibility= VISIBLE
                        // A missing basic template shows the common banner area with both title
                        // lines hidden.
                        planShopInfo.basicTemplate?.let { templateInfo ->
                            setBasicTemplate(
                                templateInfo
                            )
                        } ?: run {
                            binding.tvMainTitle.visibility = GONE
                            binding.tvSubTitle.visibility = GONE
                        }
                    }
                    "TOP_BANNER_LIST" -> {
                        binding.clCommonBanner.visibility= GONE
                        // A null banner list or HTML URL leaves the banner area and web view in
                        // whatever state they already had.
                        planShopInfo.topBannerList?.let {
                            addTopBanners(
                                it,
                                planShopInfo.dispCmptId,
                                callback
                            )
                        }
                    }
                    "HTML_VIEW_URL" -> {
                        binding.clCommonBanner.visibility= GONE
                        planShopInfo.htmlViewUrl?.let {
                            loadHtmlUrl(
                                it,
                                callback
                            )
                        }
                    }
                    else -> {
                        // Unknown area types, like a null type, hide all three header areas.
                        binding.clCommonBanner.visibility= GONE
                        binding.lyBanner.visibility= GONE
                        binding.webview.visibility= GONE //숨기기
                    }
                }
            } ?: run {
                binding.clCommonBanner.visibility= GONE
                binding.lyBanner.visibility= GONE
                binding.webview.visibility= GONE
            }
            // Runs for every branch, so the group button reflects the latest data even when the
            // top area is hidden.
            setGroupMoreView(planShopInfo)
        }
    }
}
