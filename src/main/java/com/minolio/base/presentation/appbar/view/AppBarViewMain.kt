/*
 * Shows the main bottom app bar as a ConstraintLayout that inflates its buttons through data
 * binding and styles them by the current mall's site number. The init block runs refreshViews,
 * then setClickListeners, then updateContentDescriptions. Taps log a reacting event and then open
 * a screen, a web page or search. While attached to a window the view is registered on the
 * EventBus, so the methods tagged with @EventTag can refresh the category badge, delivery count
 * and history thumbnail without a full refresh.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.environs.SsgApplication
import com.minolio.base.presentation.gnb.constants.SearchGNBMode
import com.minolio.base.presentation.history.HistoryFragment
import com.minolio.base.presentation.variablemenu.MallMenuFragment
import com.minolio.feature.search_old.presentation.result.SearchResultFragment
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import unnamed.AccessibilityUtils
import unnamed.EventSubscriber as ActivityHost
import unnamed.AppBarBinding
import unnamed.AppConfig
import unnamed.AppUrls
import unnamed.AppDataStore
import unnamed.AreaCode
import unnamed.ClassUtils
import unnamed.DeliveryCountStore as DeliveryCountProvider
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.ImageLoader as GlideCache
import unnamed.isGnbVisible
import unnamed.HistoryProductInfoStore as HistoryPrefs
import unnamed.LayoutIds
import unnamed.LoadTag
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.ScreenLogBuilder as ScreenLogger
import unnamed.findViewTreeBridgeCallback
import unnamed.WebViewManager

class AppBarViewMain @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ActivityHost {
    /**
     * With attachToParent set to true, the inflated layout is added as a child of this view. This
     * property is declared above the init block, so it is ready before refreshViews runs.
     */
    private val binding: AppBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.view_main_appbar,
        this,
        true
    )

    private val logger: ScreenLogger = ScreenLogger(this, "00013_000000453")
    private val tareaInfo = AreaCode("앱공통","앱바")
    private val dtlInfo = LogData.ReactingUnitBuilder("text")

    /**
     * Returns null when logger.logBuilder is null. Otherwise it adds the fixed area code and the
     * "text" detail builder before building.
     */
    private fun getLogData(): LogData? {
        return logger.logBuilder?.setTareaCdOld(tareaInfo)?.setDtlInfo(dtlInfo)?.get()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding, logger
     * and the log fields already exist here.
     */
    init {
        refreshViews()
        setClickListeners()
        updateContentDescriptions()
    }

    /**
     * Uses the same site checks as refreshViews, so each spoken description matches the label
     * shown. Site 7013 on the top display mall takes precedence over site 6005 on the package
     * mall.
     */
    fun updateContentDescriptions() {
        val siteNo = MallManager.getTopDisplayMall().siteNo
        AccessibilityUtils.setContentDescription(
            binding.btnMenu,
            if (siteNo != "6400") R.string.category else R.string.store)
        AccessibilityUtils.setContentDescription(
            binding.btnDynamic,
            if (siteNo == "7013") R.string.accessibility_appbar_my_reserve else if (
                MallManager.getPackageMall().siteNo == "6005") R.string.accessibility_appbar_discover else R.string.accessibility_search)
        AccessibilityUtils.setContentDescription(binding.btnHome, R.string.accessibility_appbar_go_home)
        AccessibilityUtils.setContentDescription(binding.btnMySSG, R.string.accessibility_appbar_myssg)
        AccessibilityUtils.setContentDescription(binding.btnHistory, R.string.accessibility_appbar_history)
    }

    /**
     * The identity hash is the same for the object's whole lifetime and ignores any equals or
     * hashCode override.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    fun refreshViews() {
        // A clickable view takes the touch events it receives, so taps on the frame do not fall
        // through to views behind the bar.
        binding.vFrame.isClickable = true

        val siteNo = MallManager.getTopDisplayMall().siteNo

        // 메뉴 버튼
        binding.btnMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_menu, 0, 0)
        binding.btnMenu.setText(if (siteNo == "6400") R.string.store else R.string.category)
        // 메뉴 N 표시 여부
        setCategoryNew(AppDataStore.getBottomMenuCtgNewBadgeYN(MallManager.getTopDisplayMall().siteNo))

        // 다이나믹 버튼
        if (siteNo == "7013") {
            // The top display mall is checked first. For example, when the top mall is 7013 the
            // reservation label wins even if the package mall is 6005.
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_myrsv_trip, 0, 0)
            binding.btnDynamic.setText(R.string.my_reservation)
        } else if (MallManager.getPackageMall().siteNo == "6005") {
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_gift, 0, 0)
            binding.btnDynamic.setText(R.string.gift)
        } else {
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_search, 0, 0)
            binding.btnDynamic.setText(R.string.search)
        }
        // 배달 건수 카운트 (트립은 예약 건수)
        if (siteNo == "7013") {
            // The badge shows the trip reservation count for site 7013 and the delivery count for
            // every other site, the same rule as the bus-driven setDeliveryCount.
            setDeliveryCount(DeliveryCountProvider.tripReservationCnt)
        } else {
            setDeliveryCount(DeliveryCountProvider.deliveryCount)
        }

        // 홈 버튼
        binding.btnHome.setImageResource(
            if (MallManager.getPackageMall().siteNo == "6004") R.drawable.cmm_img_appbar_dot_sm else R.drawable.cmm_img_appbar_dot_ssg
        )

        // 마이 버튼
        binding.btnMySSG.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_myssg_ssg, 0, 0)
        binding.btnMySSG.setText(R.string.my)

        // 최근 본 버튼
        binding.btnHistory.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_history, 0, 0)
        binding.btnHistory.setText(R.string.recently_view)
        // The thumbnail update is posted, so it runs after this method returns.
        setHistoryThumbnailImage()
    }

    override fun onAttachedToWindow() {
        // The same registration class is computed for register and unregister, so the pair stays
        // matched across attach and detach cycles.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AppBarViewMain::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach means bus events for a view that is off screen do not reach this
        // instance.
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AppBarViewMain::class.java))
        super.onDetachedFromWindow()
    }

    fun setClickListeners() {
        // 메뉴 버튼 클릭
        binding.btnMenu.setOnClickListener(View.OnClickListener {
            // The last log value is "몰탭광고" when the top display mall is an advertising mall tab.
            // Otherwise it is that mall's name.
            ReactingLogger.sendReacting(
                "앱공통", "앱바",
                "카테고리", if (MallManager.getTopDisplayMall().isAdvertMallTab) "몰탭광고" else MallManager.getMallName(
                    MallManager.getTopDisplayMall().siteNo
                )
            )
            FragmentUtils.addScreen(SsgApplication.sActivityContext, MallMenuFragment.newInstance(MallManager.getTopDisplayMall()), true)
        })

        // 다이나믹 버튼 클릭
        binding.btnDynamic.setOnClickListener(View.OnClickListener {
            // The branch is picked at click time with the same precedence as refreshViews. Only
            // the 6005 branch logs through getLogData; the other two use plain reacting calls or
            // none.
            if (MallManager.getTopDisplayMall().siteNo == "7013") {
                WebViewManager.get().loadUrl(AppUrls.tripMyRsvUrl)
            } else if (MallManager.getPackageMall().siteNo == "6005") {
                ReactingLogger.sendReacting("t00060", getLogData(), "선물하기_클릭", "", LogParam("text","선물하기"))
                WebViewManager.get().loadUrl(AppConfig.getInstance().getGiftUrl())
            } else {
                ReactingLogger.sendReacting("앱공통", "앱바", "검색창")

                // The front screen comes from the view tree's bridge callback. If no callback is
                // found it is null and falls into the else branches below.
                val bridgeCallback = findViewTreeBridgeCallback(this)
                val frontFragment = bridgeCallback?.screen

                // The query is the current result screen's query text, or "" otherwise. The
                // settings are (false, FROM_RESULT) from a SearchResultFragment, (false, FROM_GNB)
                // when the front screen reports the GNB as visible, and (true, FROM_NON_GNB) in
                // every other case.
                SearchHomeLandingManager.loadFragment(
                    SsgApplication.sActivityContext,
                    MallManager.getTopDisplayMall(),
                    when (frontFragment) {
                        is SearchResultFragment -> {
                            frontFragment.queryTxt
                        }
                        else -> ""
                    },
                    false,
                    null,
                    when (frontFragment) {
                        is SearchResultFragment -> SearchHomeLandingManager.OptionalSettings(false, SearchGNBMode.FROM_RESULT)
                        else -> if (frontFragment.isGnbVisible()) SearchHomeLandingManager.OptionalSettings(false, SearchGNBMode.FROM_GNB)
                                else SearchHomeLandingManager.OptionalSettings(true, SearchGNBMode.FROM_NON_GNB)
                    }
                )
            }
        })

        // 홈 버튼
        binding.btnHome.setOnClickListener(View.OnClickListener {
            ReactingLogger.sendReacting(
                "앱공통", "앱바", if (MallManager.getTopDisplayMall().isAdvertMallTab) "홈_몰탭광고" else "홈",
                MallManager.getMallName(MallManager.getTopDisplayMall().siteNo)
            )
            // Home opens the package mall's main screen, not the top display mall's.
            FragmentUtils.showMallMain(SsgApplication.sActivityContext, MallManager.getPackageMall())
        })

        binding.btnMySSG.setOnClickListener(View.OnClickListener {
            ReactingLogger.sendReacting("앱공통", "앱바", "MY_SSG")
            WebViewManager.get().loadUrl(AppUrls.menuCommonMySSG)
        })

        binding.btnHistory.setOnClickListener(View.OnClickListener {
            ReactingLogger.sendReacting("앱공통", "앱바", "최근본")
            // History opens as a layer screen, while the menu button uses addScreen.
            FragmentUtils.addLayerScreen(SsgApplication.sActivityContext, HistoryFragment.newInstance(MallManager.getTopDisplayMall()))
        })
    }

    /**
     * This no-argument overload lets a bus event refresh the badge from the flag stored for the
     * current top display mall.
     */
    @EventTag(eventTag = "UPDATE_APPBAR_CATEGORY_NEW")
    fun setCategoryNew() {
        setCategoryNew(AppDataStore.getBottomMenuCtgNewBadgeYN(MallManager.getTopDisplayMall().siteNo))
    }

    fun setCategoryNew(isNew: Boolean) {
        binding.tvMenuNew.visibility =
            if (AppDataStore.getBottomMenuCtgNewBadgeYN(MallManager.getTopDisplayMall().siteNo)) VISIBLE else GONE
    }

    /**
     * The bus path uses the trip reservation count for the trip site and the delivery count otherwise.
     */
    @EventTag(eventTag = "UPDATE_MY_DELIVERY_COUNT")
    fun setDeliveryCount() {
        if (MallManager.getTopDisplayMall().siteNo == "7013") {
            setDeliveryCount(DeliveryCountProvider.tripReservationCnt)
        } else {
            setDeliveryCount(DeliveryCountProvider.deliveryCount)
        }
    }


    /**
     * Positive counts are shown and capped as text: 5 shows "5", and 150 shows "99+". A count of
     * zero or less hides the badge.
     */
    fun setDeliveryCount(count: Int) {
        if (count > 0) {
            binding.tvDeliveryCount.visibility = View.VISIBLE
            binding.tvDeliveryCount.text = if (count > 99) "99+" else count.toString()
        } else {
            binding.tvDeliveryCount.visibility = View.GONE
        }
    }

    @EventTag(eventTag = "UPDATE_HISTORY_THUMBNAIL")
    fun setHistoryThumbnailImage() {
        // View.post runs the block on the view's UI thread queue, so a bus-triggered update
        // touches views only on the main thread.
        post {
            this.binding.run {
                var isProductImage = false
                // An empty stored URL is treated like null, so both fall through to the plain
                // history icon.
                val historyProductImageUrl: String? = HistoryPrefs.historyProductImageUrl?.let { if (it.isNotEmpty()) it else null }
                historyProductImageUrl?.let {
                    isProductImage = true
                    GlideCache.loadImage(LoadTag(String::class.java, "setHistoryThumbnailImage"), 700, sdHistoryThumbnail, it, null)
                    sdHistoryThumbnail.visibility = View.VISIBLE
                    // The button's icon and label become fully transparent while the thumbnail
                    // shows in their place. Alpha does not change whether the button gets clicks.
                    btnHistory.alpha = 0f
                }
                if (!isProductImage) {
                    // INVISIBLE, unlike GONE, keeps the thumbnail's space in the layout.
                    sdHistoryThumbnail.visibility = View.INVISIBLE
                    btnHistory.alpha = 1f
                }
            }
        }
    }

    /**
     * Returns this view itself, the same instance that is passed to register and unregister on the
     * bus.
     */
    override fun getObject(): Any {
        return this@AppBarViewMain
    }

}
