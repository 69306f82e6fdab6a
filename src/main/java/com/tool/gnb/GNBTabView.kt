/*
 * Shows the main navigation bar: one tab per mall in a TabBar, a background colored by the
 * selected tab, and mall-change, search and cart buttons. updateView stores the display mall,
 * selects its tab with the select listener detached, and hands the tab list to TabAdapter. Each
 * MallTabViewHolder keeps its TabInfo in itemView.tag, and the animate listener, selection logging
 * and indicator color all read it back from there. scheduleToggleAnimation first shows the
 * previous mall's tab, then animates to the current one on the next frame, and puts the select
 * listener back when that animation ends. viewReady turns true once a tab has finished its season
 * logo check.
 */
package com.tool.gnb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.tool.tabbar.TabBar
import unnamed.AdminHost
import unnamed.CartActions
import unnamed.CartSharedState
import unnamed.ClickGuard
import kr.co.minolio.R
import kotlinx.coroutines.CoroutineScope
import unnamed.Dispatchers
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FIT_CENTER_VERTICAL
import unnamed.FrescoImageLoader
import unnamed.GnbTabViewBinding as ViewMainGnbTabBinding
import unnamed.MainMenuRepository
import unnamed.MallCacheManager
import unnamed.MallManager
import unnamed.NavigationBarHelper
import unnamed.ScreenContext
import unnamed.ScreenLogBuilder
import unnamed.SearchHomeLauncher
import unnamed.SeasonLogoUtils
import unnamed.StringResourceIds
import unnamed.ViewMainGnbTabItemBinding
import unnamed.concatString
import unnamed.doPost
import unnamed.findViewTreeBridgeCallback
import unnamed.getInflater
import unnamed.EventRegistrationHelper.getRegistClass
import unnamed.sendReacting
import unnamed.startAnimatable
import unnamed.stopAnimatable
import unnamed.toColorStateList

class GNBTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewMainGnbTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until updateView runs; getDisplayMall then falls back to
     * MallManager.topDisplayMall.
     */
    private var displayMall: DisplayMall? = null
    private val adapter = TabAdapter()

    private val logHelper = ScreenLogBuilder(this, "00042_000000090")

    /**
     * Built without locking on first use, and may be null if logBuilder is null. logTabSelection
     * deep-copies it before changing the detail, so this shared instance keeps its "text" detail.
     */
    private val logData by lazy(LazyThreadSafetyMode.NONE) {
        logHelper.logBuilder?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()
    }

    /**
     * Asks the tab bar to rebind its tabs, so setData and updateSeasonLogo run again with the new
     * season data.
     */
    private val seasonCornrObserver = Observer<ArrayList<SeasonCornrDataInfoItemDiData>> {
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts false and only ever becomes true; outside code sees it through the read-only
     * isViewReady.
     */
    private val viewReady = MutableLiveData(false)
    val isViewReady: LiveData<Boolean> get() = viewReady
    /**
     * True from scheduleToggleAnimation until the end callback of that animation clears
     * toggleAnimation.
     */
    val isAnimationScheduled: Boolean get() = toggleAnimation != null
    val tabBar get() = binding.tbMall

    init {
        setupView()
        // Goes through super because this class's own setTag ignores every value.
        super.setTag("GNB_TAG_ID")
    }

    fun getDisplayMall(): DisplayMall {
        return displayMall ?: MallManager.topDisplayMall
    }

    /**
     * Null when the mall's gnbType is not GnbType.Tab. Callers then fall back to position 0, a
     * white background and an empty tab list.
     */
    private fun getGnbUiData(): GnbUiData.Tab? {
        return (getDisplayMall().gnbType as? GnbType.Tab)?.gnbUiData
    }

    override fun onAttachedToWindow() {
        // observeForever is not tied to a lifecycle, so it must be paired with removeObserver on
        // detach; otherwise the repository would keep this view alive.
        MainMenuRepository.seasonCornrLiveData.observeForever(seasonCornrObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        MainMenuRepository.seasonCornrLiveData.removeObserver(seasonCornrObserver)
        // Drops only the isViewReady observers that were registered with this view tree's
        // lifecycle owner.
        this.findViewTreeLifecycleOwner()?.let {
            isViewReady.removeObservers(it)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Runs from init. Being clickable makes the bar take touches itself instead of letting them
     * fall through to views below.
     */
    fun setupView() {
        this.isClickable = true
        this.isFocusable = true

        binding.tbMall.apply {
            setAdapter(this@GNBTabView.adapter)
            this.animateListener = object : TabBar.TabAnimateListener() {
                override fun onTabAnimationStart() {
                    toggleAnimation?.onTabAnimationStart()
                }

                override fun onTabAnimationEnd() {
                    toggleAnimation?.onTabAnimationEnd()
                }

                // Blends only when both tabs carry a TabInfo with a bgColor; otherwise the
                // background is left as it is. Example: from 0xFFFFFFFF to 0xFF000000 at fraction
                // 0.5, blendARGB gives about 0xFF7F7F7F.
                override fun onTabAnimate(
                    prevTab: TabBar.TabViewHolder?,
                    newTab: TabBar.TabViewHolder,
                    fraction: Float,
                ) {
                    toggleAnimation?.onTabAnimate(prevTab, newTab, fraction)

                    (prevTab?.itemView?.tag as? GnbUiData.Tab.TabInfo)?.bgColor?.also { previousColor ->
                        (newTab.itemView.tag as? GnbUiData.Tab.TabInfo)?.bgColor?.also { nextColor ->
                            val blendColor = ColorUtils.blendARGB(previousColor, nextColor, fraction)
                            setBackgroundColor(blendColor)

                            // Keeps the system bar the same color as the bar background during the
                            // transition.
                            NavigationBarHelper.setSystemBarColorAutoLightMode(blendColor)
                        }
                    }
                }
            }
            this.selectListener = GnbTabSelectListener(this, this@GNBTabView)
        }

        // The layout editor has no mall data, so setup stops before MallManager and the click
        // handlers are used.
        if (isInEditMode) {
            return
        }

        updateView(displayMall = getDisplayMall())

        bindClickListeners()
    }

    /**
     * Non-null only while a toggle animation is scheduled or running; its own end callback sets it
     * back to null.
     */
    private var toggleAnimation: TabListenerGroup? = null

    /**
     * 이전 탭 상태에서 현재 탭으로 전환되는 애니메이션 예약
     */
    fun scheduleToggleAnimation(
        prevUiData: GnbUiData.Tab,
        vararg animateListener: TabBar.TabAnimateListener,
    ) {

        // Paints the previous mall's tab color so the first frame matches the screen being left.
        setBackgroundColor(prevUiData.selectedTab?.bgColor ?: Color.WHITE)

        // Saved so the end callback below can restore it once the animated selection finishes.
        val previousSelectListener = binding.tbMall.selectListener
        toggleAnimation =
            TabListenerGroup(*animateListener, object : TabBar.TabAnimateListener() {
                override fun onTabAnimationEnd() {
                    toggleAnimation = null
                    binding.tbMall.selectListener = previousSelectListener
                }
            })

        // With no select listener, the preset and animated selections neither log nor open a mall
        // page through GnbTabSelectListener.
        binding.tbMall.selectListener = null
        binding.tbMall.selectTab(prevUiData.selectedPosition, animate = false)

        // Posting lets the non-animated jump to the previous position take effect first, so the
        // animation runs from that tab to the current mall's tab.
        post {
            binding.tbMall.selectTab(getGnbUiData()?.selectedPosition ?: 0, animate = true)
        }
    }

    fun resetCartView() {
        binding.btnCart.setCartCount()
    }

    fun startGuideAnimation() {
        binding.tbMall.startGuideAnimation()
    }

    fun cancelGuideAnimation() {
        binding.tbMall.cancelGuideAnimation()
    }

    /**
     * The mall must be stored first, because getGnbUiData reads it through getDisplayMall.
     */
    fun updateView(displayMall: DisplayMall) {
        this.displayMall = displayMall

        // The listener is held and restored around selectTab, so a programmatic selection does not
        // log or navigate.
        val selectListener = binding.tbMall.selectListener
        val backgroundColor =
            (getGnbUiData()?.selectedTab?.bgColor ?: Color.WHITE)
        setBackgroundColor(backgroundColor)

        binding.tbMall.selectListener = null
        binding.tbMall.selectTab(getGnbUiData()?.selectedPosition ?: 0, animate = false)
        binding.tbMall.selectListener = selectListener

        // Replaces the adapter contents; with no Tab data the bar is emptied.
        adapter.setDataList(getGnbUiData()?.tabInfos ?: ArrayList())

        binding.btnAlarm.setVisibility()
    }

    /**
     * If the tab shows a valid season logo for the same siteNo, sends a banner log with the banner
     * id and returns. Otherwise it sends the mall-name log. A tab without a TabInfo tag logs
     * nothing.
     */
    fun logTabSelection(newTab: TabBar.TabViewHolder) {
        (newTab.itemView.tag as? GnbUiData.Tab.TabInfo)?.also { tabInfo ->
            SeasonLogoUtils.getValidSeasonLogoItem(newTab.itemView)?.also { seasonLogo ->
                if (seasonLogo.siteNo != null && seasonLogo.siteNo == tabInfo.siteNo) {
                    // The copy keeps the banner detail out of the shared lazy logData used by the
                    // other logs.
                    val logData = logData?.deepCopy()
                    logData?.tarea_dtl_info = ReactingLogData.DtlInfo("banr", seasonLogo.banrId)

                    sendReacting("t00001", logData)

                    return
                }
            }

            sendReacting(
                "t00060",
                logData,
                UnitTextInfo("tarea_addt_val", MallManager.getMallName(tabInfo.siteNo))
            )
        }
    }

    private fun bindClickListeners() {
        // Cached across clicks; it is looked up on the first mall-arrow click only.
        var callback: ScreenContext? = null

        binding.bcMallArrow.setOnClickListener {
            // Repeated quick taps are dropped for this button only; search and cart have no such
            // guard.
            if (ClickGuard.checkDoubleClick()) {
                return@setOnClickListener
            }

            sendReacting(
                "t00060",
                logData,
                UnitTextInfo("tarea_addt_val", "몰이동레이어")
            )

            if (callback == null) {
                callback = this.findViewTreeBridgeCallback()
            }

            // Opens the mall-change layer for the screen's display mall, or for the top mall when
            // no callback is found.
            MallCacheManager.openMallChange(callback?.displayMall ?: MallManager.topDisplayMall)
        }

        binding.btnSearch.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                UnitTextInfo("tarea_addt_val", "검색창")
            )

            SearchHomeLauncher.addSearchHomeFragment(getDisplayMall(), SearchInfo())
        }

        binding.btnCart.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                UnitTextInfo(
                    "tarea_addt_val",
                    if (CartSharedState.isSharedCart) "함께장바구니" else "장바구니"
                )
            )

            CartActions.loadCartPage()
        }
    }

    // 태그는 생성 시 지정한 값으로 고정
    override fun setTag(tag: Any?) {
    }

    /**
     * Passes each callback to every listener in the order given, skipping nulls. In
     * scheduleToggleAnimation the clearing listener comes last, so caller listeners get
     * onTabAnimationEnd before toggleAnimation becomes null.
     */
    class TabListenerGroup(
        private vararg val listeners: TabBar.TabAnimateListener?,
    ) : TabBar.TabAnimateListener() {
        override fun onTabAnimationStart() {
            listeners.forEach { it?.onTabAnimationStart() }
        }

        override fun onTabAnimationEnd() {
            listeners.forEach { it?.onTabAnimationEnd() }
        }

        override fun onTabAnimate(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder, fraction: Float) {
            listeners.forEach { it?.onTabAnimate(prevTab, newTab, fraction) }
        }
    }

    inner class TabAdapter : TabBar.Adapter<TabAdapter.MallTabViewHolder>() {
        private val dataItems = ArrayList<GnbUiData.Tab.TabInfo>()

        override fun getItemCount(): Int {
            return dataItems.size
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not reach
         * the adapter.
         */
        fun setDataList(dataList: List<GnbUiData.Tab.TabInfo>) {
            dataItems.clear()
            dataItems.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MallTabViewHolder, position: Int) {
            val item = dataItems[position]
            holder.setData(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup): MallTabViewHolder {
            val binding = ViewMainGnbTabItemBinding.inflate(parent.getInflater(), parent, false)
            return MallTabViewHolder(binding)
        }

        /**
         * One tab item. Its selection state drives the logo: the season image when one is valid,
         * or else the tinted resource logo.
         */
        inner class MallTabViewHolder(private val binding: ViewMainGnbTabItemBinding) :
            TabBar.TabViewHolder(binding.root), AdminHost {

            init {
                // 화면에 붙어 있는 동안만 이벤트 수신
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {

                        // Registering on attach and unregistering on detach means CHECK_GNB_LIVE
                        // events only reach tabs that are on screen.
                        EventBus.get().register(this@MallTabViewHolder, getRegistClass(this, MallTabViewHolder::class.java))
                    }

                    override fun onViewDetachedFromWindow(view: View) {

                        EventBus.get().unRegister(this@MallTabViewHolder, getRegistClass(this, MallTabViewHolder::class.java))
                    }
                })

                binding.sdLogo.hierarchy.setActualImageScaleType(FIT_CENTER_VERTICAL)
            }

            /**
             * Created on first use with the Main dispatcher, which is only when updateSeasonLogo
             * takes the doPost path.
             */
            private val scope by lazy { CoroutineScope(Dispatchers.Main) }

            override fun getHashCode(): Int {
                // Identity hash, so each holder instance gets its own value whatever equals does.
                return System.identityHashCode(this)
            }

            override fun getObject(): Any {
                return this
            }

            /**
             * Does nothing until commonMenu is loaded. If the bar-level season logo is valid, it
             * marks the view ready at once; otherwise it marks it ready through doPost on the logo
             * view.
             */
            fun updateSeasonLogo() {
                if (MainMenuRepository.commonMenu != null) {
                    if (SeasonLogoUtils.getValidSeasonLogoItem(this@GNBTabView)?.let { SeasonLogoUtils.checkValidSeasonLogo(it) } == true) {
                        this@GNBTabView.viewReady.value = true
                    } else {
                        scope.doPost(binding.sdLogo) {
                            this@GNBTabView.viewReady.value = true
                        }
                    }
                }
            }

            /**
             * Falls back to white when the tab has no TabInfo tag.
             */
            override val selectedIndicatorColor: Int
                get() {
                    val tabInfo = itemView.tag as? GnbUiData.Tab.TabInfo
                    return tabInfo?.selectedTabColor ?: Color.WHITE
                }

            /**
             * Plays the logo animation only while the screen's fragment reports resumed as true;
             * false or null stops it. With no bridge callback, nothing happens.
             */
            @EventTag(eventTag = "CHECK_GNB_LIVE")
            fun gnbCheck() {
                itemView.findViewTreeBridgeCallback()?.also {
                    if (it.screen.isResumeFragment().value == true) {
                        binding.sdLogo.startAnimatable()
                    } else {
                        binding.sdLogo.stopAnimatable()
                    }
                }
            }

            /**
             * A mutated copy of the tab's logo resource, so tinting it does not change the same
             * drawable on other tabs.
             */
            private var logoDrawable: Drawable? = null

            /**
             * Clears first so any running animation stops. LogoImageListener sets the tag on
             * success, which onSelected checks to skip a reload.
             */
            private fun loadLogo(seasonLogo: SeasonCornrDataInfoItemDiData) {
                clearLogo()
                FrescoImageLoader.loadImage(
                    700,
                    binding.sdLogo,
                    seasonLogo.banrImgNm.orEmpty(),
                    null,
                    LogoImageListener(binding.sdLogo, seasonLogo, this),
                )
            }

            /**
             * The animation is stopped before the controller is dropped, so it does not keep
             * running on a detached controller.
             */
            private fun clearLogo() {
                binding.sdLogo.controller?.animatable?.stop()
                binding.sdLogo.controller = null
            }

            /**
             * Clearing the tag makes the next selection load the season logo again. Unselected
             * tabs are tinted gray900; selected ones get a null tint and keep their own colors.
             */
            fun tintLogo(isSelected: Boolean) {
                clearLogo()

                binding.sdLogo.tag = null
                logoDrawable?.setTintList(
                    if (!isSelected) {
                        ContextCompat.getColor(itemView.context, R.color.gray900)
                            .toColorStateList()
                    } else {
                        null
                    }
                )
            }

            /**
             * A selected tab whose season logo is already loaded (same object by identity) keeps
             * it. A selected tab with no valid logo shows the untinted placeholder.
             */
            override fun onSelected(isSelected: Boolean) {
                if (isSelected) {
                    SeasonLogoUtils.getValidSeasonLogoItem(itemView)?.also { seasonLogo ->
                        if (binding.sdLogo.tag === seasonLogo) {
                            return
                        }
                        loadLogo(seasonLogo)
                    } ?: run {
                        tintLogo(true)
                    }
                } else {
                    tintLogo(false)
                }
            }

            fun setData(data: GnbUiData.Tab.TabInfo) {
                // Other code finds this tab's mall data through this tag.
                itemView.tag = data
                itemView.contentDescription =
                    concatString(
                        MallManager.getMallName(data.siteNo),
                        this@GNBTabView.context.getString(StringResourceIds.accessibility_gnb_move_mall),
                        separator = " "
                    )

                logoDrawable =
                    ContextCompat.getDrawable(itemView.context, data.logoImgResId)?.mutate()

                // With no controller set, this placeholder is the logo that shows.
                binding.sdLogo.hierarchy.setPlaceholderImage(logoDrawable, FIT_CENTER_VERTICAL)

                updateSeasonLogo()
            }
        }
    }
}
