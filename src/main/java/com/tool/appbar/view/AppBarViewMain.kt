/*
 * Builds the main app bar: menu, home, MYSSG and recently viewed buttons plus a promotion slot,
 * whose images, badges and click targets depend on the package mall and top display mall site
 * numbers read from MallManager at each call. Construction inflates the binding, applies mall
 * state, then wires clicks and accessibility text; setAppBarByDisplayMall can be called again to
 * refresh everything. The promotion slot either shows a server-supplied slot, built from two
 * Fresco images joined into a pressed/normal selector, or falls back to a reservation, delivery or
 * search button. While attached, the view registers with EventBus and observes menu and
 * fragment-resume LiveData, and both observers rerun updatePromotion.
 */
package com.tool.appbar.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.AppBarDiData
import com.api.launch.abcmm.AppBarPromotionSlot
import com.environs.SsgApplication
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.nontemplate.history.HistoryFragment
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.AccessibilityUtils
import unnamed.EventSubscriber as Admin
import unnamed.getAppBarPromotionSlot
import unnamed.AppLoginFacade
import unnamed.AppUrls
import unnamed.DeliveryCountStore
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.FrescoImageLoader
import unnamed.GoogleStoreReviewHelper
import unnamed.HistoryProductInfoStore
import unnamed.LoginCallback3
import unnamed.LoginChecker
import unnamed.MainAppBarBinding
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.ScreenLogBuilder
import unnamed.SearchHomeLauncher
import unnamed.StringResourceIds
import unnamed.StringUtils
import unnamed.UrlOpener
import unnamed.findFragment
import unnamed.findViewTreeBridgeCallback
import unnamed.sendReacting

class AppBarViewMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Admin {

    /**
     * Inflated with this view as parent, so the layout's views live inside this ConstraintLayout
     * and every method reaches them through this binding.
     */
    private val binding: MainAppBarBinding = MainAppBarBinding.inflate(LayoutInflater.from(context), this)
    private val tracker: ScreenLogBuilder = ScreenLogBuilder(this, "00042_000000453")
    private val dtlInfo: DtlInfo = DtlInfo("text")

    /**
     * Rebuilt on every read from the tracker's current builder with the shared dtlInfo; it is null
     * when the tracker has no builder, and that null is passed to sendReacting as is.
     */
    private val logData: ReactingLogData?
        get() = tracker.logBuilder?.setDtlInfo(this.dtlInfo)?.get()

    /**
     * The observers declared near the end of the class are initialized after this block, which is
     * fine because only the attach callbacks use them.
     */
    init {
        initView()
        setClickListeners()
        setAccessibilityDescriptions()
    }

    //region 초기화
    private fun initView() {
        // In the layout editor preview, no mall data is read; otherwise the frame is made
        // clickable so it consumes taps on empty parts of the bar.
        if (isInEditMode) return
        binding.vFrame.isClickable = true
        setAppBarByDisplayMall()
    }

    /**
     * Each step reads MallManager again, so calling this after the display mall changes brings the
     * badge, promotion, delivery count, home image and history thumbnail up to date.
     */
    fun setAppBarByDisplayMall() {
        setCategoryNew()
        updatePromotion()
        setDeliveryCount()
        setHomeButtonImage()
        setHistoryThumbnailImage()
    }

    /**
     * Each text label forwards to its icon's performClick, so logging and navigation live only in
     * the icon handlers and run once per tap.
     */
    fun setClickListeners() {
        binding.icMenu.setOnClickListener { onMenuIconClick() }
        binding.tvMenu.setOnClickListener { onMenuTextClick() }
        binding.btnHome.setOnClickListener { onHomeClick() }
        binding.icMySSG.setOnClickListener { onMySsgIconClick() }
        binding.tvMySSG.setOnClickListener { onMySsgTextClick() }
        binding.icHistory.setOnClickListener { onHistoryIconClick() }
        binding.tvHistory.setOnClickListener { onHistoryTextClick() }
    }

    //접근성 설명 셋팅
    fun setAccessibilityDescriptions() {
        // The menu description is copied from the label text once at construction, so later
        // changes to tvMenu's text do not reach it.
        AccessibilityUtils.setContentDescription(binding.icMenu, binding.tvMenu.text.toString())
        AccessibilityHelper.setContentDescription(binding.btnHome, StringResourceIds.accessibility_appbar_home)
        AccessibilityHelper.setContentDescription(binding.icMySSG, StringResourceIds.accessibility_appbar_myssg)
        AccessibilityHelper.setContentDescription(binding.icHistory, StringResourceIds.accessibility_appbar_history)
    }
    //endregion

    ///////////////////////////////
    // 메뉴(카테고리) 영역
    private fun onMenuIconClick() {
        logEvent("카테고리")
        FragmentStackManager.addScreen(SsgApplication.sActivityContext, MLNBFragment.newInstance(MallManager.getTopDisplayMall()))
    }

    private fun onMenuTextClick() {
        binding.icMenu.performClick()
    }

    ///////////////////////////////
    // 홈 버튼
    private fun onHomeClick() {
        logEvent("홈") //홈 버튼 클릭 로그.
        // Home opens the top display mall only when the package mall is "7018" and the top display
        // mall is "7025"; for example package "7018" with top "7018" opens the package mall.
        FragmentStackManager.showMallMain(SsgApplication.sActivityContext,
            if ("7018" == MallManager.getPackageMall().siteNo && "7025" == MallManager.getTopDisplayMall().siteNo) MallManager.getTopDisplayMall()
            else MallManager.getPackageMall()
        )
    }

    fun setHomeButtonImage() {
        // Uses the same "7018"/"7025" rule as onHomeClick, so the image matches the mall that home
        // opens; package "6004" gets its image whatever the top mall is.
        binding.btnHome.setImageResource(
            when (MallManager.getPackageMall().siteNo) {
                // SM
                "6004" -> DrawableRes2.img_appbardot_sm
                // 이마트 type
                "7018" -> if ("7025" == MallManager.getTopDisplayMall().siteNo) DrawableRes2.img_appbardot_ssgfood else DrawableRes2.img_appbardot_emart
                // SSG
                else -> DrawableRes2.img_appbardot_ssg
            }
        )
    }

    ///////////////////////////////
    // MYSSG 영역
    private fun onMySsgIconClick() {
        logEvent("MYSSG")

        // 로그인 상태에서 MYSSG 영역 클릭시 구글 리뷰 호출
        if (AppLoginFacade.isLogin()) {
            GoogleStoreReviewHelper.googleStoreReviewCall()
        }
        UrlOpener.openUrl(AppUrls.menuCommonMySSG)
    }

    private fun onMySsgTextClick() {
        binding.icMySSG.performClick()
    }

    ///////////////////////////////
    // 최근본 상품 영역
    private fun onHistoryIconClick() {
        logEvent("최근본")
        FragmentStackManager.addScreen(SsgApplication.sActivityContext, HistoryFragment.newInstance())
    }

    private fun onHistoryTextClick() {
        binding.icHistory.performClick()
    }

    //endregion


    //region 로그 공통 처리.
    fun logEvent(tarea_addt_val: String) {

        val logData: ReactingLogData? = this.logData
        sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", tarea_addt_val)), BrazeLogData(String.format("앱바(%s)", tarea_addt_val)))
    }

    //endregion

    //region 프로모션
    fun updatePromotion() {
        val promotionSlot: AppBarPromotionSlot? = getAppBarPromotionSlot(MallManager.getTopDisplayMall().siteNo)
        // Site "7013" always takes the fallback path, even when a slot exists for it.
        if (promotionSlot == null || MallManager.getTopDisplayMall().siteNo == "7013") {
            resetPromotion()
            updatePromotionDescription()
        } else {
            // The pressed image is requested only after the normal image arrives, and the slot is
            // shown only if both loads return a drawable; a null from either falls back to
            // resetPromotion.
            FrescoImageLoader.loadImage(0, promotionSlot.banrImgNm, binding.icPromotion) { drawable: Drawable? ->
                if (drawable != null) {
                    FrescoImageLoader.loadImage(0, promotionSlot.banrImgNm2, binding.icPromotion) { drawable2: Drawable? ->
                        if (drawable2 != null) {
                            // 슬롯 존재시 배송 카운트 미노출
                            if ("7018" == MallManager.getPackageMall().siteNo && "7018" == MallManager.getTopDisplayMall().siteNo) {
                                binding.tvDeliveryCount.visibility = GONE
                            }
                            binding.tvPromotionNew.visibility = if (StringUtils.isValid(promotionSlot.bakgrndColrCdVal)) VISIBLE else GONE
                            binding.tvPromotion.text = promotionSlot.banrDesc
                            // StateListDrawable takes the first state that matches, and the empty
                            // state set matches every state, so the pressed entry must be added
                            // first or it would never show.
                            val selector = StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_pressed), drawable2)
                                addState(IntArray(0), drawable)
                            }
                            binding.icPromotion.setImageDrawable(selector)

                            if (drawable == null || drawable is AnimatedDrawable2) {
                                (drawable as? AnimatedDrawable2)?.start()
                            }
                            setAppBarPromotionClickListener(promotionSlot)
                        } else {
                            resetPromotion()
                        }
                        // Rerun after the text changes so the icon's description reads the current
                        // label.
                        updatePromotionDescription()
                    }
                } else {
                    resetPromotion()
                }
                updatePromotionDescription()
            }
        }
    }

    /**
     * Picks the fallback button: "7013" shows reservation, "7018" package and top mall shows
     * delivery, every other mall shows search; setAppBarPromotionClickListener repeats this
     * three-way check and the two must stay in step.
     */
    fun resetPromotion() {
        binding.tvPromotionNew.visibility = GONE
        if (MallManager.getTopDisplayMall().siteNo == "7013") {
            binding.icPromotion.setImageResource(DrawableRes2.selector_appbar_reservation)
            binding.tvPromotion.setText(StringResourceIds.my_reservation)
        } else if ("7018" == MallManager.getPackageMall().siteNo && "7018" == MallManager.getTopDisplayMall().siteNo) {
            binding.icPromotion.setImageResource(DrawableRes2.selector_appbar_delivery)
            binding.tvPromotion.setText(StringResourceIds.appbar_btn_delivery)
        } else {
            binding.icPromotion.setImageResource(DrawableRes2.selector_appbar_search)
            binding.tvPromotion.setText(StringResourceIds.search)
        }
        setAppBarPromotionClickListener()
    }

    /**
     * With a slot, a tap logs its description and opens its link; with null, the fallback branch
     * is chosen from MallManager at tap time, not when the listener is installed.
     */
    private fun setAppBarPromotionClickListener(promotionSlot: AppBarPromotionSlot? = null) {
        // 프로모션 링크 or 예약 or 배송 or 검색
        binding.icPromotion.setOnClickListener {
            if (promotionSlot != null) {
                // A slot without a description is logged with an empty title.
                val linkTitle = promotionSlot.banrDesc ?: ""
                sendReacting("t00060", this.logData, arrayOf(UnitTextInfo("text", linkTitle)), BrazeLogData(String.format("앱바(%s)", linkTitle)))
                UrlOpener.openUrl(promotionSlot.linkUrl)
            } else {
                val url: String?
                val logEventWhich: String
                // logged marks the delivery branch, the only one that needs a login first;
                // isSearch marks the branch that opens the search home instead of a URL.
                var logged = false
                var isSearch = false
                if (MallManager.getTopDisplayMall().siteNo == "7013") {
                    url = AppUrls.tripMyRsvUrl
                    logEventWhich = "내예약"
                } else if ("7018" == MallManager.getPackageMall().siteNo && "7018" == MallManager.getTopDisplayMall().siteNo) {
                    url = AppUrls.menuCommonOrderList
                    logEventWhich = "배송조회"
                    logged = true
                } else {
                    url = AppUrls.menuCommonOrderList
                    logEventWhich = "검색"
                    isSearch = true
                }
                logEvent(logEventWhich)
                if (isSearch) {
                    // Uses the display mall of the screen found through the view tree callback,
                    // falling back to the top display mall when any link in that chain is null.
                    SearchHomeLauncher.addSearchHomeFragment(findViewTreeBridgeCallback()?.screen?.displayMall ?: MallManager.getTopDisplayMall())
                } else if (logged && !LoginChecker.isLogin()) {
                    // When not logged in, the login screen opens with a callback that opens the
                    // URL only after a successful login; the reservation branch opens its URL
                    // without this check.
                    FragmentStackManager.showLoginScreen(SsgApplication.sActivityContext, OpenUrlAfterLogin(url))
                } else {
                    UrlOpener.openUrl(url)
                }
            }
        }
        binding.tvPromotion.setOnClickListener {
            binding.icPromotion.performClick()
        }
    }

    fun updatePromotionDescription() {
        AccessibilityUtils.setContentDescription(binding.icPromotion, binding.tvPromotion.text.toString())
    }

    // 로그인 성공 시 url 오픈
    private class OpenUrlAfterLogin(val url: String?) : LoginCallback3 {
        override fun finishLogin(success: Boolean) {
            if (success) UrlOpener.openUrl(url)
        }
    }

    private fun setDeliveryCount(count: Int) {
        // A "7018" package and top mall anchors the badge's start to sDynamicAnchor; every other
        // mall anchors it to sAnchor. Reassigning layoutParams makes the change take effect.
        if ("7018" == MallManager.getPackageMall().siteNo &&
            "7018" == MallManager.getTopDisplayMall().siteNo
        ) {
            // 배송현황 카운트 위치 변경
            val params = (binding.tvDeliveryCount.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = binding.sDynamicAnchor.id
            }
            binding.tvDeliveryCount.layoutParams = params
        } else {
            val params = (binding.tvDeliveryCount.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = binding.sAnchor.id
            }
            binding.tvDeliveryCount.layoutParams = params
        }
        if (count > 0) {
            binding.tvDeliveryCount.visibility = VISIBLE
            // Counts above 99 are capped: 150 shows "99+", 5 shows "5"; zero or negative hides the
            // badge.
            val strCnt = if (count > 99) "99+" else count.toString()
            binding.tvDeliveryCount.setText(strCnt)
        } else {
            binding.tvDeliveryCount.visibility = GONE
        }
    }

    @EventTag(eventTag = "UPDATE_MY_DELIVERY_COUNT")
    fun setDeliveryCount() {
        // Only the slot lookup is checked here, not whether its images loaded, so a "7018" mall
        // with a slot hides the count even if the slot fell back.
        if (getAppBarPromotionSlot(MallManager.getTopDisplayMall().siteNo) != null) {
            if ("7018" == MallManager.getPackageMall().siteNo &&
                "7018" == MallManager.getTopDisplayMall().siteNo
            ) {
                binding.tvDeliveryCount.visibility = GONE
                return
            }
        }
        // Site "7013" shows the trip reservation count; every other mall shows the delivery count.
        if (MallManager.getTopDisplayMall().siteNo == "7013") {
            setDeliveryCount(DeliveryCountStore.tripReservationCnt)
        } else {
            setDeliveryCount(DeliveryCountStore.deliveryCount)
        }
    }
    //endregion

    //region 카테고리 NEW 표시
    @EventTag(eventTag = "UPDATE_APPBAR_CATEGORY_NEW")
    fun setCategoryNew() {
        // The NEW badge follows the repository's flag for the top display mall's site number.
        binding.tvMenuNew.visibility = if (MainMenuRepository.getBottomMenuCtgNewBadgeYN(MallManager.getTopDisplayMall().siteNo)) VISIBLE else GONE
    }
    //endregion

    //region 최근본상품
    @EventTag(eventTag = "UPDATE_HISTORY_THUMBNAIL")
    fun setHistoryThumbnailImage() {
        // Posted to the view's queue, so the work runs later on the UI thread.
        post(Runnable {
            // A null or empty URL hides the thumbnail (INVISIBLE keeps its space) and shows the
            // icon and label fully.
            val url: String = HistoryProductInfoStore.historyProductImageUrl?.takeIf { it.isNotEmpty() } ?: run {
                binding.sdHistoryThumbnail.visibility = INVISIBLE
                binding.icHistory.alpha = 1f
                binding.tvHistory.alpha = 1f
                return@Runnable
            }
            FrescoImageLoader.loadImage(700, binding.sdHistoryThumbnail, url, null)
            binding.sdHistoryThumbnail.visibility = VISIBLE
            // The icon and label turn transparent rather than gone, so their size and click
            // listeners stay in place.
            binding.icHistory.alpha = 0f
            binding.tvHistory.alpha = 0f
        })
    }
    //endregion

    //region Navigator 공통 처리.
    fun getBarHeight(): Int {
        // Zero until the frame has been measured.
        return binding.vFrame.measuredHeight
    }
    //endregion

    //region Admin
    override fun getHashCode(): Int {
        // Identity hash, so the value differs per instance whatever hashCode does.
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }
    //endregion

    //region EventBus
    override fun onAttachedToWindow() {
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, AppBarViewMain::class.java))
        // observeForever is not tied to a lifecycle, so the matching removeObserver in
        // onDetachedFromWindow is what stops the repository from holding this view.
        MainMenuRepository.appBarLiveData.observeForever(appBarObserver)
        val fragment: BaseFragment? = findFragment()
        // Observed with the fragment as owner; if no fragment is found, resume events are not
        // followed.
        fragment?.isResumeFragment()?.observe(fragment, resumeObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, AppBarViewMain::class.java))
        MainMenuRepository.appBarLiveData.removeObserver(appBarObserver)
        val fragment: BaseFragment? = findFragment()
        fragment?.isResumeFragment()?.removeObserver(resumeObserver)
        super.onDetachedFromWindow()
    }

    private val appBarObserver = Observer<AppBarDiData?> { updatePromotion() }
    /**
     * Only a resume (true) refreshes the promotion; a pause is ignored.
     */
    private val resumeObserver = Observer<Boolean> { resume: Boolean ->
        if (resume) updatePromotion()
    }

    //endregion

}
