/*
 * Builds the header of a plan shop detail screen from a PlanShopInfo. It shows either a native
 * basic template (department name, titles and one banner image) or an HTML web view plus a stack
 * of top banner images. setPlanShopHeader posts all of this work to the main looper, so the views
 * change only after the current main-thread message finishes. The "show group" button keeps the
 * group plan shop list in its tag, and its click handler reads that tag back to call the event
 * listener. Links followed inside the web view go through UrlLoadingClient, which sends them to an
 * in-app router or a layer web view depending on their host.
 */
package com.minolio.feature.planshopdetail.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.GlobalWebViewHelper

import java.net.URL

import unnamed.BaseWebViewClient
import unnamed.BridgeCallback
import unnamed.CallerInfo
import unnamed.ClickGuard as ClickUtil
import unnamed.DisplayMallUtil
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.ImageLoader
import unnamed.LayerWebViewRouter
import unnamed.LogUtil
import unnamed.PlanShopDetailEventListener
import unnamed.PlanShopDetailHeaderContainerBinding
import unnamed.ReactingLogBuilder
import unnamed.ReactingLogSender
import unnamed.ReactingPageType
import unnamed.StringUtils as StringUtil
import unnamed.TextViewUtils as TextViewUtil
import unnamed.UrlRouter
import unnamed.ZoomHelper

class PlanShopDetailHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent during construction, so every bound child exists
     * before the init block attaches its click listener.
     */
    private val binding: PlanShopDetailHeaderContainerBinding =
        PlanShopDetailHeaderContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Every callback uses a safe call, so until a listener is set, banner and group clicks only do
     * their logging and nothing more.
     */
    private var eventListener: PlanShopDetailEventListener? = null

    init {
        // Repeated taps are dropped by the double-click guard. When the group list is empty the
        // tag is null, the cast yields null and no callback fires.
        binding.bcShowGroup.setOnClickListener { view ->
            if (ClickUtil.checkDoubleClick()) return@setOnClickListener

            (binding.bcShowGroup.tag as? ArrayList<*>)?.let {
                eventListener?.onRelatedPlanShopClicked(it)
            }
        }
    }

    /**
     * Passing null clears the listener, and later clicks then reach no one.
     */
    fun setPlanShopDetailEventListener(planShopDetailEventListener: PlanShopDetailEventListener?) {
        this.eventListener = planShopDetailEventListener
    }

    fun setPlanShopHeader(
        planShopInfo: PlanShopInfo,
        bridgeCallback: BridgeCallback,
    ) {
        // The basic template is used only when the flag is set and the template is non-null; every
        // other case takes the web view and banner path. The group button is updated in both
        // cases.
        Handler(Looper.getMainLooper()).post {
            if (planShopInfo.useBasicTemplate && planShopInfo.basicTemplate != null) {
                setBasicTemplate(planShopInfo)
                binding.clCommonBanner.visibility = View.VISIBLE
            } else {
                loadHtmlView(planShopInfo, bridgeCallback)
                // This runs after loadHtmlView, which hides lyBanner. So when the banner list is
                // non-empty, setTopBanners makes lyBanner visible again, and it has the final say
                // on banner visibility.
                setTopBanners(planShopInfo, bridgeCallback)
                binding.clCommonBanner.visibility = View.GONE
            }
            setGroupMoreView(planShopInfo)
        }
    }

    /**
     * Child views are removed before destroy. After this call the web view should not be given a
     * new URL.
     */
    fun onDestroyWebView() {
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }

    private fun setBasicTemplate(planShopInfo: PlanShopInfo) {
        // This repeats the caller's check. The else branch hides both titles if the method is
        // reached without a usable template.
        if (planShopInfo.useBasicTemplate && planShopInfo.basicTemplate != null) {
            TextViewUtil.setTextWithVisibility(
                binding.tvDeptNm,
                planShopInfo.basicTemplate?.speSalestrNm
            )

            // [제목], [타이틀, 서브타이틀, 이미지] 순서에 따라 구성됨.
            var maTitleNm = StringUtil.concatString(
                arrayOf(planShopInfo.basicTemplate?.maiTitleNm1 ?: "", planShopInfo.basicTemplate?.maiTitleNm2 ?: ""),
                if (StringUtil.isValid(planShopInfo.basicTemplate?.maiTitleNm1) && StringUtil.isValid(planShopInfo.basicTemplate?.maiTitleNm2)) " " else ""
            )
            // The separator is a space only when both parts are valid, so a title with one part
            // gets no extra space.
            TextViewUtil.setTextWithVisibility(binding.tvMainTitle, maTitleNm)

            // 서브 타이틀(제목과 내용 한줄로 정보제공)
            val subTitle = StringUtil.concatString(
                arrayOf(planShopInfo.basicTemplate?.subtitlNm1, planShopInfo.basicTemplate?.subtitlNm2),
                if (StringUtil.isValid(planShopInfo.basicTemplate?.subtitlNm1) && StringUtil.isValid(planShopInfo.basicTemplate?.subtitlNm2)) " " else ""
            )
            TextViewUtil.setTextWithVisibility(binding.tvSubTitle, subTitle)

            // 배너 영역
            if (!planShopInfo.basicTemplate?.imgFileNm.isNullOrEmpty()) {
                // The banner is shown only for a non-empty image name, and its tag holds that
                // name. An empty name hides the banner entirely.
                binding.sdvBanner.visibility = View.VISIBLE
                binding.sdvBanner.tag = planShopInfo.basicTemplate?.imgFileNm ?: ""
                ZoomHelper(binding.sdvBanner).setDefaultZoom()
                ImageLoader.loadImage(
                    CallerInfo(this::class.java, "setPlanShopHeader"),
                    200,
                    binding.sdvBanner,
                    planShopInfo.basicTemplate?.imgFileNm ?: "",
                    null
                )
            } else {
                binding.sdvBanner.visibility = View.GONE
            }
        } else {
            binding.tvMainTitle.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    /**
     * Each banner fills the display width, and its height keeps the image ratio through integer
     * division. For example, a 1080 px display and a 750x300 image give 1080*300/750 = 432 px.
     */
    fun setTopBanners(planShopInfo: PlanShopInfo, bridgeCallback: BridgeCallback) {
        // 초기화
        val topBannerList = planShopInfo.topBannerList
        if (topBannerList.isNullOrEmpty()) {
            binding.lyBanner.visibility = View.GONE
        } else {
            binding.lyBanner.visibility = View.VISIBLE
            // Clears banners from any earlier call so that repeated calls don't stack duplicates.
            binding.lyBanner.removeAllViews()
            try {
                topBannerList.forEach { bannerInfo ->
                    val width = DisplayUtils.getDisplayWidth(context)
                    val bannerWidth = bannerInfo.imgWidth.toInt()
                    val bannerHeight = bannerInfo.imgHeight.toInt()
                    val height = width * bannerHeight / bannerWidth
                    val sdv = SimpleDraweeView(context)

                    sdv.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    sdv.aspectRatio = bannerWidth.toFloat() / bannerHeight
                    sdv.tag = bannerInfo.lnkdUrl

                    // Each click first sends a reacting log tagged with the banner id and the
                    // display component id, then passes the banner's link URL to the listener.
                    sdv.setOnClickListener { view ->
                        ReactingLogSender.sendReacting(
                            "t00001",
                            ReactingLogBuilder.createBuilder(
                                bridgeCallback,
                                "00059_000000564",
                                ReactingPageType.PNSHOP,
                                planShopInfo.dispCmptId
                            ).setDtlInfo(ReactingLogData.DetailInfo("banr", bannerInfo.id))
                                .get()
                        )

                        eventListener?.onWebViewUrl(bannerInfo.lnkdUrl)
                    }
                    // The minimum height and the wrapper's fixed height both use the computed
                    // value, so the slot keeps its size while the image is still loading.
                    sdv.minimumHeight = height
                    val hierarchy = sdv.hierarchy
                    // The hierarchy is assigned back after the placeholder is set, so the
                    // placeholder is shown until the image arrives.
                    hierarchy.setPlaceholderImage(
                        R.drawable.ssg_i_main_no_image_2,
                    )
                    sdv.hierarchy = hierarchy
                    ImageLoader.loadImage(
                        CallerInfo(this::class.java, "setPlanShopHeader"),
                        200,
                        sdv,
                        bannerInfo.imgFileNm,
                        null
                    )
                    ZoomHelper(sdv).setDefaultZoom()
                    val frameLayout = FrameLayout(context)
                    frameLayout.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    frameLayout.addView(sdv)
                    binding.lyBanner.addView(frameLayout)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.lyBanner.visibility = View.GONE
            }
        }
    }

    // 기획전 정보 html 보여지는 부분
    fun loadHtmlView(planShopInfo: PlanShopInfo, bridgeCallback: BridgeCallback) {
        // A null or blank URL changes nothing here, and the web view keeps whatever visibility it
        // had before.
        if (!planShopInfo.htmlViewUrl.isNullOrBlank()) {
            binding.webview.visibility = View.VISIBLE
            ZoomHelper(binding.webview).setDefaultZoom()
            binding.lyBanner.visibility = View.GONE
            binding.sdvBanner.visibility = View.GONE

            val client = UrlLoadingClient()
            GlobalWebViewHelper().apply {
                init(
                    binding.webview,
                    WebViewInfo(WebViewType.DEFAULT),
                    bridgeCallback.getScreen(),
                )
            }
            // The client is assigned after the helper's init, so this client is the one in effect
            // whatever the helper set before.
            binding.webview.webViewClient = client
            binding.webview.loadUrl(planShopInfo.htmlViewUrl ?: "")
        }
    }

    /**
     * Visibility and tag come from the same emptiness check, and the click listener depends on a
     * null tag to skip the callback.
     */
    private fun setGroupMoreView(planShopInfo: PlanShopInfo) {
        // setting more view for group plan shop
        binding.bcShowGroup.visibility =
            if (planShopInfo.groupPlanShopList.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.bcShowGroup.tag =
            if (planShopInfo.groupPlanShopList.isNullOrEmpty()) null else planShopInfo.groupPlanShopList
    }

    class UrlLoadingClient : BaseWebViewClient() {
        /**
         * URLs the base class doesn't handle (a false result) are routed here. True is returned in
         * both cases.
         */
        override fun onUrlLoading(view: WebView?, url: String?, isRedirect: Boolean): Boolean {
            if (!super.onUrlLoading(view, url, isRedirect)) {
                handleUrl(url)
            }
            return true
        }

        /**
         * For example, host "m.store.example" goes to UrlRouter, while "other.com" and the bare
         * host "store.example" both open a layer web view, since the match needs the leading dot.
         * A null url throws inside the try and also counts as outside.
         */
        fun handleUrl(url: String?) {
            LogUtil.d("shouldOverrideUrlLoading()  : $url")
            // Hosts outside the own domain (or unparsable URLs) open in a layer web view
            val isOutUrl: Boolean = try {
                val host = URL(url).host
                !host.endsWith(".store.example", ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            if (isOutUrl) {
                // The layer fragment's bundle is built from the display mall that is on top at the
                // moment the link is followed.
                LayerWebViewRouter.addLayerWebViewFragment(
                    url, BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall())
                )
            } else {
                UrlRouter.openUrl(url)
            }
        }
    }
}
