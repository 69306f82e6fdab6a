/*
 * A ConstraintLayout top navigation bar that inflates its binding, wires click handlers that send
 * reacting logs and navigate, and styles itself from the current DisplayMall's theme data or GNB
 * UI data. updateView stores the mall, then runs refreshViews, setVisibility and applyThemeColors
 * in turn. refreshViews chooses between the default logo and a season logo whose image loads
 * asynchronously and finishes in SeasonLogoLoadListener. While attached, the view is registered on
 * AppEventBus for density and live-check events and observes the season corner LiveData; detaching
 * undoes both and cancels workScope's child jobs. Each refresh first marks the tooltip controller
 * not ready, then signals readiness again once the logo work has settled.
 */
package com.tool.gnb

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import unnamed.AdminHost
import unnamed.AppConfig
import unnamed.AppEventBus
import unnamed.ButtonColorSet
import unnamed.CartActions
import unnamed.CartSharedState
import unnamed.ClickGuard
import kr.co.minolio.R
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.GnbBinding
import unnamed.MainMenuRepository
import unnamed.MallCacheManager as MallChangeNavigator
import unnamed.MallManager
import unnamed.NavigationBarHelper
import unnamed.ResourceUtil
import unnamed.ScreenContext
import unnamed.ScreenDensity
import unnamed.ScreenLogBuilder
import unnamed.SearchHomeLauncher
import unnamed.SeasonLogoUtils
import unnamed.StringResourceIds
import unnamed.TooltipController
import unnamed.UrlOpener
import unnamed.doPost
import unnamed.findViewTreeBridgeCallback
import unnamed.inflater
import unnamed.isFragmentResumed
import unnamed.FrescoImageLoader.loadImage
import unnamed.sendReacting
import unnamed.startAnimatable
import unnamed.stopAnimatable
import unnamed.toColorStateList

class GNBView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost {

    /**
     * Set only through setIGnbToolTip. While it is null, refreshViews and both listener callbacks
     * skip every readiness signal.
     */
    private var tooltipManager: TooltipController? = null
    /**
     * A non-null value means focus mode. refreshViews then never uses a season logo, and
     * scheduleSeasonLogoReady signals the tooltip directly.
     */
    var focusableUiData : FocusableUiData? = null
        private set

    /**
     * Both resource ids are derived from the dark-mode flag. For example, isDarkMode = true gives
     * white icons and a white_alpha20 search box, and setFocusableSystemBarColor passes false as
     * the second system bar argument.
     */
    data class FocusableUiData(val isDarkMode : Boolean, @ColorInt val backgroundColor : Int) {
        @ColorRes
        val iconColorRes : Int = if (isDarkMode) R.color.white else R.color.gray900
        @ColorRes
        val searchBoxBackgroundColorRes : Int = if (isDarkMode) R.color.white_alpha20 else R.color.white_alpha45
    }

    /**
     * The first access inflates the binding into this view; this happens in init through
     * setupClickListeners. NONE mode adds no locking, so access belongs on the thread that builds
     * the view.
     */
    val vBinding: GnbBinding by lazy(LazyThreadSafetyMode.NONE) { GnbBinding.inflate(inflater, this) }

    /**
     * Runs on the Main dispatcher. Detaching cancels only its children, so the scope itself stays
     * active and can be used again after the view is reattached.
     */
    private val workScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * Starts as MallManager.topDisplayMall and is replaced only by updateView. Click handlers read
     * it at click time, so they always act on the latest mall.
     */
    private var displayMall : DisplayMall = MallManager.topDisplayMall

    /**
     * Shared by the lazily built default log data and by the season logo click, which builds its
     * own entry with the banner id.
     */
    private val logTracker : ScreenLogBuilder = ScreenLogBuilder(this, "00042_000000090")   // GNB LOG GROUP

    // LOG Data ------------------
    private val reactingLogData : ReactingLogData? by lazy(LazyThreadSafetyMode.NONE) {
        // Evaluates to null when logBuilder is null, and sendReacting then receives null log data.
        logTracker.logBuilder?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()
    }
    // --------------------------

    private var widthDensity = WIDTH_DENSITY_UNDEFINED

    private var searchIconRightMargin: Int = 0
    /**
     * Null unless the mall's gnbType is GnbType.Normal. In that case the logo, the sub logo and
     * the fallback colors are all skipped.
     */
    val gnbUiData: GnbUiData.Normal?
        get() = (displayMall.gnbType as? GnbType.Normal)?.gnbUiData

    /**
     * Density is read before updateView, so the setVisibility call inside it sees the real width
     * density rather than the -100 sentinel.
     */
    init {
        // A clickable view consumes its touch events, so taps on empty parts of the bar do not
        // fall through to views behind it.
        super.setClickable(true)

        updateDensityState()

        setupClickListeners()
        updateView(displayMall)
        updateContentDescriptions()
        initPadding()
        // Calls super because this class's setTag override discards every value. getTag casts the
        // stored value to String, so this call must run before any getTag.
        super.setTag("GNB_TAG_ID")
    }

    private fun setupClickListeners() {
        // Resolved on the first arrow click and then kept for the life of this listener. A null
        // lookup result is retried on the next click.
        var bridgeCallback: ScreenContext? = null
        vBinding.apply {
            btnSSGHome.setOnClickListener {
                sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "로고"))
                // For the special site number, the logo opens the main page of a fixed
                // DisplayMall("6005") instead of refreshing the current mall.
                if (isSpecialSite(displayMall)) {
                    FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, DisplayMall("6005"))
                } else {
                    FragmentStackManager2.showMallMainOrRefresh(SsgApplication.sActivityContext, displayMall)
                }
            }

            // The tag is assigned only in onFinalImageSet. Until a season image has loaded
            // successfully, the cast yields null and a click does nothing.
            btnSeasonLogo.setOnClickListener {
                (it.tag as? SeasonCornrDataInfoItemDiData)?.let { seasonLogo ->
                    val logData = logTracker.logBuilder?.setDtlInfo(ReactingLogData.DtlInfo("banr", seasonLogo.banrId, ""))?.get()
                    sendReacting("t00001", logData)

                    // A link of "#" refreshes the current mall's main page instead of opening a
                    // URL.
                    if (seasonLogo.linkUrl == "#") {
                        FragmentStackManager2.showMallMainOrRefresh(SsgApplication.sActivityContext, displayMall)
                    } else {
                        UrlOpener.openUrl(seasonLogo.linkUrl)
                    }
                }
            }

            btnMallIcon.setOnClickListener {
                sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "로고"))
                FragmentStackManager2.showMallMainOrRefresh(SsgApplication.sActivityContext, displayMall)
            }

            btnMallArrow.setOnClickListener {
                // A detected double click returns before logging, so it sends no log entry and
                // opens no mall layer.
                if (ClickGuard.checkDoubleClick()) return@setOnClickListener
                sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "몰이동레이어"))
                if (bridgeCallback == null) {
                    bridgeCallback = this@GNBView.findViewTreeBridgeCallback()
                }
                // Falls back to the top display mall when no bridge callback is found or it has no
                // displayMall.
                MallChangeNavigator.openMallChange(bridgeCallback?.displayMall ?: MallManager.topDisplayMall)
            }

            vSearchQuery.setOnClickListener {
                sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", "검색창"))
                SearchHomeLauncher.addSearchHomeFragment(displayMall, SearchInfo())
            }

            bcSearch.setOnClickListener {
                // performClick runs vSearchQuery's listener even while that view is GONE. This way
                // the compact button sends the same log and opens the same search home.
                vSearchQuery.performClick()
            }

            btnCart.setOnClickListener {
                // The log label depends on CartSharedState.isSharedCart at the moment of the
                // click.
                sendReacting("t00060", reactingLogData, UnitTextInfo("tarea_addt_val", if(CartSharedState.isSharedCart) "함께장바구니" else "장바구니"))
                CartActions.loadCartPage()
            }
        }
    }

    /**
     * Both search views get the same description because they start the same action.
     */
    fun updateContentDescriptions() {
        vBinding.apply {
            btnSSGHome.contentDescription = context.getString(StringResourceIds.accessibility_gnb_current_refresh)
            vSearchQuery.contentDescription = context.getString(StringResourceIds.accessibility_search)
            bcSearch.contentDescription = context.getString(StringResourceIds.accessibility_search)
        }
    }

    /**
     * 테마 데이터가 있으면 테마 색상을, 없으면 GNB UI 데이터의 색상을 적용
     */
    private fun applyThemeColors() {
        // Theme data takes precedence over gnbUiData. In this branch btnSSGHome's tint is never
        // changed, and the search box tint still comes from gnbUiData; it becomes null, which
        // clears it, when the mall is not GnbType.Normal.
        displayMall.themeData?.let { themeData ->
            setBackgroundColor(ResourceUtil.getColor(themeData.bgResId))

            val iconColor = ResourceUtil.getColor(themeData.colorResId)
            val iconTintList = iconColor.toColorStateList()
            val buttonColorSet = ButtonColorSet(iconColor = iconColor)

            vBinding.apply {
                btnMallIcon.imageTintList = iconTintList
                btnMallArrow.normalSet = buttonColorSet
                ivSearchIcon.imageTintList = iconTintList
                vSearchQuery.backgroundTintList = gnbUiData?.searchBgColor?.toColorStateList()
                btnCart.setColorSet(buttonColorSet)
                btnAlarm.setColorSet(buttonColorSet)
            }
        } ?: run {
            // When the mall has neither theme data nor gnbUiData, nothing is recolored and the
            // previous mall's colors remain.
            gnbUiData?.let {
                setBackgroundColor(it.bgColor)
                val iconTintList = it.iconColor.toColorStateList()
                val buttonColorSet = ButtonColorSet(iconColor = it.iconColor)
                vBinding.apply {
                    // For malls where isEmartMallOrGrocery() is true, the home logo tint is left
                    // as it is. setFocusable(null) clears that tint before calling here.
                    if (displayMall.isEmartMallOrGrocery().not()) {
                        btnSSGHome.imageTintList = iconTintList
                    }
                    btnMallIcon.imageTintList = iconTintList
                    btnMallArrow.normalSet = buttonColorSet
                    ivSearchIcon.imageTintList = it.iconColor.toColorStateList()
                    vSearchQuery.backgroundTintList = it.searchBgColor.toColorStateList()
                    btnCart.setColorSet(buttonColorSet)
                    btnAlarm.setColorSet(buttonColorSet)
                }
            }
        }
    }

    fun initPadding() {
        // Converts an 8dp bottom padding to pixels. For example, a density of 2.625 gives 8 ×
        // 2.625 = 21 px.
        setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).roundToInt())
    }

    /**
     * 가로 밀도가 0이면 검색창 대신 검색 버튼(bcSearch)을 노출
     * */
    fun setVisibility() {
        // Only a width density of exactly 0 swaps the search field for bcSearch. Any other value,
        // including the -100 sentinel, shows the field. This is a no-argument overload, separate
        // from View.setVisibility(int).
        val target = (widthDensity == 0)
        vBinding.apply {
            vSearchQuery.visibility = if (target) View.GONE else View.VISIBLE
            ivSearchIcon.visibility = if (target) View.GONE else View.VISIBLE
            bcSearch.visibility = if (target) View.VISIBLE else View.GONE
        }
    }

    /**
     * Registered with observeForever, so it fires whatever the lifecycle state and must be removed
     * on detach. Every emission reruns refreshViews.
     */
    private val seasonCornrObserver = Observer<ArrayList<SeasonCornrDataInfoItemDiData>> {
        refreshViews()
    }

    override fun onAttachedToWindow() {
        // Paired with the unRegister call in onDetachedFromWindow, which uses the same class
        // lookup.
        AppEventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, GNBView::class.java))
        // GNBView가 추가되는 시점에 이미 밀도가 설정되어 있는 경우 밀도 체크
        if (widthDensity != WIDTH_DENSITY_UNDEFINED && widthDensity != ScreenDensity.stateWidthDensity) {
            // The sentinel check limits this to views that have already recorded a density. For
            // example, recorded 1 but now 0 re-reads the value and shows bcSearch.
            updateDensityState()
            setVisibility()
        }

        // observeForever delivers the current value at once when one exists, so attaching can
        // trigger an immediate refreshViews.
        MainMenuRepository.seasonCornrLiveData.observeForever(seasonCornrObserver)

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        AppEventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, GNBView::class.java))

        MainMenuRepository.seasonCornrLiveData.removeObserver(seasonCornrObserver)

        // Cancels pending work started in workScope without cancelling the scope itself.
        workScope.coroutineContext.job.cancelChildren()

        super.onDetachedFromWindow()
    }

    /**
     * This returns without signalling when there is no tooltip manager or no common menu. When a
     * season logo load is started, signalling is left to the load listener.
     */
    private fun scheduleSeasonLogoReady() { //UI 렌더 확인 후 TooltipManager에게 준비되었음을 알림
        val manager = tooltipManager ?: return
        // Without a common menu, no readiness signal is sent here either.
        MainMenuRepository.commonMenu ?: return

        val seasonLogoInfo = SeasonLogoUtils.getValidSeasonLogoItem(this)
        // Signals here only when no season image load will follow: no item, an invalid item, focus
        // mode, or an item identical to the tag (setSeasonLogoView skips that case). Otherwise
        // SeasonLogoLoadListener sends the signal.
        if(seasonLogoInfo == null || !SeasonLogoUtils.checkValidSeasonLogo(seasonLogoInfo) || focusableUiData != null || vBinding.btnSeasonLogo.tag === seasonLogoInfo) {
            workScope.doPost(vBinding.btnSeasonLogo, vBinding.btnSSGHome) {
                manager.setGnbViewReady()
            }
        }
    }

    /**
     * Compares siteNo with the fixed special site number. isNotSpecialSite below is its exact
     * negation.
     */
    fun isSpecialSite(displayMall: DisplayMall) = displayMall.siteNo == SPECIAL_SITE_NO_TRADERS

    fun isNotSpecialSite(displayMall: DisplayMall) = displayMall.siteNo != SPECIAL_SITE_NO_TRADERS

    /**
     * The data is stored before refreshViews, so the season logo is suppressed (or restored) in
     * the same pass. System bars change only while the owning fragment is resumed.
     */
    fun setFocusable(data: FocusableUiData?) {
        focusableUiData = data

        refreshViews()

        if(data != null) {
            setFocusableMode(data)
            if(findViewTreeBridgeCallback()?.isFragmentResumed() == true) {
                setFocusableSystemBarColor(data)
            }
        } else {
            // applyThemeColors may leave btnSSGHome's tint alone (themed malls, or malls where
            // isEmartMallOrGrocery() is true), so the focus tint is cleared here first.
            vBinding.btnSSGHome.imageTintList = null
            applyThemeColors()//기본 색상으로 복원
            if(findViewTreeBridgeCallback()?.isFragmentResumed() == true) {
                NavigationBarHelper.setSystemBarTheme(displayMall)
            }
        }
    }

    private fun setFocusableMode(data: FocusableUiData) {
        setBackgroundColor(data.backgroundColor)

        // Resolves the color resource ids chosen by FocusableUiData into color ints for the
        // current context.
        val iconColor = context.getColor(data.iconColorRes)
        val iconTintList = iconColor.toColorStateList()
        val buttonColorSet = ButtonColorSet(iconColor = iconColor)

        vBinding.apply {
            btnSSGHome.imageTintList = iconTintList
            btnMallIcon.imageTintList = iconTintList
            btnMallArrow.normalSet = buttonColorSet
            ivSearchIcon.imageTintList = iconColor.toColorStateList()
            vSearchQuery.backgroundTintList = context.getColor(data.searchBoxBackgroundColorRes).toColorStateList()
            btnCart.setColorSet(buttonColorSet)
            btnAlarm.setColorSet(buttonColorSet)
        }
    }

    /**
     * Returns false without touching the system bars when data is null. Otherwise it passes the
     * background color and the inverse of isDarkMode, then returns true.
     */
    fun setFocusableSystemBarColor(data: FocusableUiData?) : Boolean {
        data?.let {
            NavigationBarHelper.setSystemBarColor(it.backgroundColor, !it.isDarkMode)
        } ?: return false

        return true
    }

    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun gnbLiveCheck() {
        // Does nothing when no bridge callback is found. If the fragment is not resumed, both logo
        // animations are stopped instead of refreshing.
        findViewTreeBridgeCallback()?.let { manager ->
            if(manager.screen.isResumeFragment().value == true) {
                //갱신.
                refreshViews()
            } else {
                vBinding.btnSSGHome.stopAnimatable()
                vBinding.btnSeasonLogo.stopAnimatable()
            }
        }
    }

    @EventTag(eventTag = "WIDTH_DENSITY_CHANGE")
    fun resetGNBView() {
        updateDensityState()
        setVisibility()
    }

    fun updateDensityState() {
        widthDensity = ScreenDensity.stateWidthDensity
    }

    fun resetCartView() {
        vBinding.btnCart.setCartCount()
    }

    /**
     * Does not trigger a refresh. The new controller only receives signals from the next
     * refreshViews onward.
     */
    fun setIGnbToolTip(gnbTooltipManager: TooltipController) {
        tooltipManager = gnbTooltipManager
    }

    // GNBView의 tag는 고정값이며 재설정할 수 없음
    override fun setTag(tag: Any?) {
        // Every value passed in is discarded. Debug builds also show a toast; the stored tag stays
        // the one set in init.
        if (AppConfig.DEBUG) {
            Toast.makeText(context, "GNBView는 Tag Setting이 불가능합니다. setTag(key)를 사용해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The cast throws if the stored tag is null or not a String, which is why init must set it
     * through super.
     */
    override fun getTag(): String = super.getTag() as String

    /**
     * Order matters: the mall is stored first, because refreshViews, both visibility updates and
     * applyThemeColors all read displayMall or gnbUiData.
     */
    fun updateView(displayMall: DisplayMall) {
        this.displayMall = displayMall
        refreshViews()
        setVisibility()
        vBinding.btnAlarm.setVisibility()
        applyThemeColors()
    }

    fun refreshViews() {
        // Readiness is cleared at the start of every refresh. scheduleSeasonLogoReady or
        // SeasonLogoLoadListener sets it again.
        tooltipManager?.setGnbViewReady(false)

        if(vBinding.ivSearchIcon.layoutParams is ViewGroup.MarginLayoutParams) {
            searchIconRightMargin = (vBinding.ivSearchIcon.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        }

        //기본로고 연결
        applyLogoImage()

        //시즌로고 연결
        val seasonLogoInfo = SeasonLogoUtils.getValidSeasonLogoItem(this)
        // For example, a valid season item in focus mode gives false, so the default logo stays
        // visible and no image load starts.
        val useSeasonLogo = seasonLogoInfo != null && SeasonLogoUtils.checkValidSeasonLogo(seasonLogoInfo) && (focusableUiData == null) //포커스 모드일 때는 시즌 로고를 쓰지 않음

        seasonLogoInfo?.let { info ->
            if(useSeasonLogo) {
                setSeasonLogoVisibility(true)
                setSeasonLogoView(info)
            } else {
                setSeasonLogoVisibility(false)
            }
        } ?: run {
            setSeasonLogoVisibility(false)
        }

        //시즌 로고 표시 여부에 따라 상단 로고(SSG HOME)을 변경
        vBinding.btnSSGHome.visibility = if (useSeasonLogo) View.GONE else View.VISIBLE

        // A sub logo id of 0 counts as none. The mall icon is shown only for a non-zero id and
        // only when no season logo is used.
        gnbUiData?.subLogoImgResId?.takeIf { it != 0 }?.let { res ->
            vBinding.btnMallIcon.visibility = if (useSeasonLogo) View.GONE else View.VISIBLE
            vBinding.btnMallIcon.setImageResource(res)
        } ?: run {
            vBinding.btnMallIcon.visibility = View.GONE
        }

        //특정 사이트(7013)에서는 몰 이동 화살표를 숨김
        vBinding.btnMallArrow.visibility = if (isNotSpecialSite(displayMall)) View.VISIBLE else View.GONE

        //UI가 렌더링되어 Tooltip 등 후속되는 것이 준비된 것을 알림
        scheduleSeasonLogoReady()
    }

    private fun setSeasonLogoView(seasonLogoInfo: SeasonCornrDataInfoItemDiData) {
        with(vBinding.btnSeasonLogo) {
            //같은 데이터면 시즌로고를 다시 불러오지 않음
            if(tag !== seasonLogoInfo) {
                // Only the last item shown successfully is stored as the tag, so this compares the
                // new item with it by identity. A null image name is passed as an empty string.
                loadImage(700,
                    this,
                    seasonLogoInfo.banrImgNm ?: "",
                    null,
                    SeasonLogoLoadListener(this, seasonLogoInfo, this@GNBView))
            }
        }
    }

    /**
     * 시즌 로고 노출 여부와 애니메이션을 함께 갱신
     * */
    private fun setSeasonLogoVisibility(visible : Boolean) {
        val btnSeasonLogo = vBinding.btnSeasonLogo
        // Visibility is written only when it actually changes, but the animation state is updated
        // on every call.
        if ((btnSeasonLogo.visibility == View.VISIBLE) != visible) {
            btnSeasonLogo.visibility = if (visible) View.VISIBLE else View.GONE
        }
        setSeasonLogoAnim(visible)
    }

    private fun setSeasonLogoAnim(shouldAnimate: Boolean) {
        // Animates only when the logo should be visible and the owning fragment is at the top of
        // the fragment stack.
        if (shouldAnimate && isFragmentOnTop()) {
            vBinding.btnSeasonLogo.startAnimatable()
        } else {
            vBinding.btnSeasonLogo.stopAnimatable()
        }
    }

    private fun isFragmentOnTop(): Boolean {
        // Returns false when no owning fragment is found.
        return SeasonLogoUtils.findFragment(this)?.let { fragment ->
            FragmentStackManager2.getTopFragment(fragment.fragmentActivity) == fragment
        } ?: false
    }

    /**
     * When gnbUiData is null, the previous logo image stays in place.
     */
    fun applyLogoImage() {
        gnbUiData?.let {
            vBinding.btnSSGHome.setImageResource(it.logoImgResId)
        }
    }

    /**
     * Uses the identity hash, so the result does not depend on any equals or hashCode override.
     */
    override fun getHashCode() = System.identityHashCode(this)

    override fun getObject(): Any = this

    /**
     * Receives the result of the season image load started in setSeasonLogoView and updates the
     * owning GNBView's logos.
     */
    private class SeasonLogoLoadListener(private val view: SimpleDraweeView,
                                         private val data : SeasonCornrDataInfoItemDiData,
                                         private val gnbView: GNBView) : BaseControllerListener<ImageInfo>() {

        /**
         * On failure, the season logo is hidden, the default logo and any non-zero sub logo are
         * restored, and readiness is signalled on a later frame.
         */
        override fun onFailure(id: String?, throwable: Throwable?) {
            gnbView.setSeasonLogoVisibility(false)
            gnbView.vBinding.btnSSGHome.visibility = View.VISIBLE //대체 안 뜨면 기본 로고
            gnbView.gnbUiData?.subLogoImgResId?.takeIf { it != 0 }?.let { gnbView.vBinding.btnMallIcon.visibility = View.VISIBLE }
            gnbView.applyLogoImage()
            gnbView.vBinding.btnSeasonLogo.post { gnbView.tooltipManager?.setGnbViewReady() }
            super.onFailure(id, throwable)
        }

        /**
         * On success, the tag records the item so later refreshes skip reloading it. The aspect
         * ratio follows the image; for example, 240 × 80 gives 3.0. Readiness is posted in both
         * branches.
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let {
                view.tag = data
                gnbView.vBinding.btnMallIcon.visibility = View.GONE
                gnbView.vBinding.btnSSGHome.visibility = View.GONE
                view.contentDescription = data.banrRplcText
                view.aspectRatio = it.width.toFloat() / it.height.toFloat()
            } ?: run {
                // With no image info, only the season logo is hidden.
                gnbView.setSeasonLogoVisibility(false)
            }

            // UI 갱신이 끝난 후 Tooltip 쪽으로 알린다.
            gnbView.vBinding.btnSeasonLogo.post { gnbView.tooltipManager?.setGnbViewReady() }
        }
    }

    companion object {
        /**
         * A value outside real densities that means "not read yet". init replaces it immediately
         * through updateDensityState.
         */
        private const val WIDTH_DENSITY_UNDEFINED = -100
        /**
         * Compared against DisplayMall.siteNo by isSpecialSite and isNotSpecialSite.
         */
        private const val SPECIAL_SITE_NO_TRADERS = "7013"
    }
}
