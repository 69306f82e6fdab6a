/*
 * Shows a mall's menus as horizontally swiped pages in a ViewPager2, with a TabLayout of custom
 * tab views above them, driven by the menuList and currentPosition LiveData of MallMainViewModel.
 * onViewCreated registers the observers, colors the tab bar, installs the adapter and attaches the
 * tab mediator, which builds each tab through configureTab. A non-empty menu list replaces the
 * adapter data and selects the focus menu's tab. Page selection reports the target page to the
 * parent MallMainFragment and recolors the GNB and tabs from the view model's focusable GNB data.
 * The adapter and mediator depend on the current view, so onDestroyView replaces their lazy
 * holders and the next view gets new ones.
 */
package com.minolio.feature.mallmain

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.disableNestedScrolling

import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.setup.data.MenuListDiData
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.tabs.TabLayout
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.mallmain.vm.MallMainViewModel
import com.tool.gnb.GNBView

import unnamed.AnimationMutex
import unnamed.BackFragmentHelper
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentProvider
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.GestureViewPagerController
import kotlin.jvm.internal.FunctionAdapter
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.MainTabBinding
import unnamed.MallMainPagerBinding
import unnamed.MallMainTabLayoutMediator
import unnamed.MallPagerAdapter
import unnamed.getMainTabIndicatorDrawable
import unnamed.getMainTabNewIconColor
import unnamed.getMainTabTextColorStateList
import unnamed.MenuRegistry
import com.melvetix.constract.IFragmentNavi as NavigationUpdatable
import unnamed.ReactingBuilders
import unnamed.SiteMenuManager
import unnamed.TabBarVisibilityHelper
import unnamed.contains
import unnamed.isValid
import unnamed.putDisplayMall
import unnamed.safeGet
import unnamed.sendReacting
import unnamed.startAnimatable
import unnamed.stopAnimatable

/**
 * Pager host that also acts as FragmentProvider: getCurrentFragment returns the page fragment at
 * the ViewPager2's current item, and the back handling below delegates to that page.
 */
class MallMainPagerFragment : AbstractGlobalCustomFragment<MallMainPagerBinding>(), FragmentProvider {

    companion object {
        const val EXTRA_DISPLAY_MENU_ID = "DISPLAY_MENU_ID"

        const val EXTRA_DISPLAY_SUB_MENU_URL = "DISPLAY_SUB_MENU_URL"

        /**
         * A caller bundle is copied before the display mall is added, so the caller's own Bundle
         * is not changed; without a bundle a new one is built from the display mall alone.
         */
        fun newInstance(bundle: Bundle?, displayMall: DisplayMall): MallMainPagerFragment {
            val bundleTemp = if (bundle != null) {
                Bundle(bundle)
                    .also {
                        it.putDisplayMall(displayMall)
                    }
            } else {
                BaseFragment.createBundle(
                    displayMall
                )
            }

            return MallMainPagerFragment().apply {
                arguments = bundleTemp
            }
        }

        @JvmStatic
        private fun onMenuListChanged(self: MallMainPagerFragment, menuList: ArrayList<MenuListDiData>) {
            // An empty list is ignored, so the pages already shown stay in place.
            if (menuList.isNotEmpty()) {
                val adapter = self.pagerAdapter.value
                // Both callbacks are removed while the adapter data is swapped, so page change and
                // child view events raised by the swap reach neither pageChangeCallback nor
                // childFragmentCallbacks; they are registered again afterwards, and false limits
                // the lifecycle callbacks to direct child fragments.
                self.binding.vpMenu.unregisterOnPageChangeCallback(self.pageChangeCallback)
                self.childFragmentManager.unregisterFragmentLifecycleCallbacks(self.childFragmentCallbacks)
                adapter.setDataList(menuList)
                self.binding.vpMenu.registerOnPageChangeCallback(self.pageChangeCallback)
                self.childFragmentManager.registerFragmentLifecycleCallbacks(self.childFragmentCallbacks, false)
                // After the swap the tab at the view model's focus menu position is selected.
                self.binding.tlMenu.selectTab(self.binding.tlMenu.getTabAt(self.mallMainViewModel.getMenuPositionByFocusMenuId()))
            }
        }

        @JvmStatic
        private fun onCurrentPositionChanged(self: MallMainPagerFragment, currentPosition: Int) {
            // Negative positions are skipped, so a value of -1 selects nothing.
            if (currentPosition > -1) {
                self.binding.tlMenu.selectTab(self.binding.tlMenu.getTabAt(currentPosition))
            }
        }

        @JvmStatic
        private fun createViewModelFactory(self: MallMainPagerFragment): ViewModelProvider.Factory = MallMainPagerFragment.ViewModelFactory(self)

        /**
         * Reads binding, so it must not run before the view exists or after it is gone; every tab
         * the mediator creates is filled by configureTab.
         */
        @JvmStatic
        private fun createTabMediator(self: MallMainPagerFragment): MallMainTabLayoutMediator {
            return MallMainTabLayoutMediator(self.binding.tlMenu, self.binding.vpMenu, self.mallMainViewModel
            ) { tab, position -> bindTab(self, tab, position) }
        }

        @JvmStatic
        private fun bindTab(self: MallMainPagerFragment, tab: TabLayout.Tab, position: Int) {
            self.configureTab(tab, position)
        }

        /**
         * The adapter is tied to viewLifecycleOwner's lifecycle, which is why onDestroyView
         * replaces the lazy holder instead of keeping the old adapter.
         */
        @JvmStatic
        private fun createPagerAdapter(self: MallMainPagerFragment): MallPagerAdapter {
            return MallPagerAdapter(self, self.viewLifecycleOwner.lifecycle)
        }

        @JvmStatic
        private fun isMallStackTab(self: MallMainPagerFragment, position: Int): Boolean {
            // Yields false when the list is missing, the position is out of range or the item is
            // not of mall stack type.
            return self.mallMainViewModel.menuList.value.safeGet(position)?.isMallStackType() ?: false
        }

        @JvmStatic
        private fun childFragmentAt(self: MallMainPagerFragment, index: Int): BaseFragment? {
            // Yields null when the page has not been created yet or is not a BaseFragment.
            return self.pagerAdapter.value.getChildFragment(index) as? BaseFragment
        }
    }

    /**
     * 목적은 VPMenu가 총 2개의 메뉴 Fragment를 유지하도록 하기 위함임.
     * 1. 홈, 2. 딜 메뉴가 무조건 추가되어 있는지.
     *
     * @return Boolean
     */
    val isHomeDealMenuPresent: Boolean
        get() {
            // Two layouts count: home at 0 with the deal menu at 2, or home at 1 with the deal
            // menu at 3. For a list whose second item is home and fourth is the deal menu, the
            // first check fails and the second returns true.
            if (checkHomeDealMenu(0, 2)) return true
            if (checkHomeDealMenu(1, 3)) return true

            return false
        }

    /**
     * idxHome 위치에 홈 메뉴, idxDeal 위치에 딜 메뉴가 있는지 확인
     * @param idxHome int
     * @param idxDeal int
     * @return boolean
     */
    fun checkHomeDealMenu(idxHome: Int, idxDeal: Int): Boolean {

        // Reads the site list held by SiteMenuManager for this mall's site number, not the view
        // model's menuList.
        val menuList = SiteMenuManager.getSiteList(displayMall.siteNo)?.menuList
        val homeMenu = menuList.safeGet(idxHome)
        val dealMenu = menuList.safeGet(idxDeal)

        // Both conditions must hold: the first web URL of the home candidate is tested for the
        // keyword home, and the deal candidate must carry exactly this menu id. A missing item
        // leaves the matching side false.
        if (homeMenu?.webUrls.safeGet(0)
            .contains(arrayOf("home"), false)
            && dealMenu?.menuId == "100000000340"
        ) {
            return true
        }

        return false
    }



    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null
    /**
     * Created only for one site in setupTabs; everywhere else it stays null and every call through
     * it is skipped.
     */
    var tabHelper: TabBarVisibilityHelper? = null

    /**
     * Scoped to this fragment; the factory hands the view model this fragment and the menu id
     * argument.
     */
    val mallMainViewModel: MallMainViewModel by viewModels {
        createViewModelFactory(this)
    }

    /**
     * Held as a var of Lazy rather than by delegation, so onDestroyView can swap in a fresh
     * holder; the first .value creates the adapter.
     */
    private var pagerAdapter = lazy {
        createPagerAdapter(this)
    }

    private var tabMediator = lazy {
        createTabMediator(this)
    }

    /**
     * Runs for each page view the child fragment manager creates.
     */
    private val childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(
            fm: FragmentManager, childFragment: Fragment, v: View,
            savedInstanceState: Bundle?
        ) {
            // Keeps two pages off screen on each side when the home and deal menus sit in the
            // expected positions, otherwise one; the limit is written only when it differs from
            // the current one.
            if (isHomeDealMenuPresent) {
                if (binding.vpMenu.offscreenPageLimit != 2) {
                    binding.vpMenu.offscreenPageLimit = 2
                }
            } else {
                if (binding.vpMenu.offscreenPageLimit != 1) {
                    binding.vpMenu.offscreenPageLimit = 1
                }
            }
            val currentPosition = binding.vpMenu.currentItem
            // When the page whose view was just created is the current one, the parent is notified
            // again, so it receives the page fragment once it exists even if onPageSelected ran
            // earlier.
            if (pagerAdapter.value.getChildFragment(currentPosition) === childFragment)
                notifyPagerTarget(currentPosition)
        }

    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The tab bar helper gets the scroll progress plus a lookup that turns a page index
            // into its BaseFragment.
            tabHelper?.onPageScrolled(position, positionOffset) { childFragmentAt(this@MallMainPagerFragment, it) }
        }

        override fun onPageSelected(position: Int) {
            val menuData = mallMainViewModel.menuList.value.safeGet(position)
            val menuType = menuData?.menuType
            // An expired template menu is not shown: a reload event is posted and the parent and
            // GNB updates are skipped for this selection.
            if (MenuRegistry.isTemplateMenu(menuType) && SiteMenuManager.isExpiredMenu(menuData)) {
                LogUtil.w("Template Menu Expired >> Reload Data")
                EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", 0);
                return;
            }

            notifyPagerTarget(position)
            updateGnbForPosition(position)
        }

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed with the view;
     * FunctionObserver wraps the lambdas with equality based on the wrapped function.
     */
    private fun observeMenuData() {
        mallMainViewModel.menuList.observe(viewLifecycleOwner, FunctionObserver<ArrayList<MenuListDiData>> { onMenuListChanged(this, it) })
        mallMainViewModel.currentPosition.observe(viewLifecycleOwner, FunctionObserver<Int> { onCurrentPositionChanged(this, it) })
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val targetBinding = binding
        // Inflated without attaching, because the tab takes ownership of it as its custom view.
        val mainTabLayout = LayoutInflater.from(targetBinding.tlMenu.context)
            .inflate(LayoutIds.view_mall_main_tab, targetBinding.tlMenu, false)

        val menuList = mallMainViewModel.menuList.value
        val targetData = menuList.safeGet(position)

        val bind = MainTabBinding.bind(mainTabLayout)
        // Relies on vLine having a ColorDrawable background, which setupTabs sets through
        // setBackgroundColor before the mediator attaches.
        val color = (targetBinding.vLine.background as ColorDrawable).color
        bind.vBar.setBackgroundColor(color)
        val banrImgNm: String? = targetData?.banrImgNm
        // The text is always shown; when a banner image name exists the image is shown as well,
        // and ThumbnailLoadListener hides the text once the image is set.
        if (targetData == null || banrImgNm.isNullOrEmpty()) {
            bind.tvMenuNm.visibility = View.VISIBLE
            bind.tvMenuNm.text = targetData?.menuDispNm
        } else {
            bind.tvMenuNm.visibility = View.VISIBLE
            bind.tvMenuNm.text = targetData.menuDispNm
            bind.sdMenuImg.visibility = View.VISIBLE
            val banrImgSize: String? = targetData.banrImgSize
            if (banrImgSize != null) {
                // The size is read as width:height, so "120:40" gives an aspect ratio of 3.0; a
                // non-numeric part throws and is caught, and a value with only one part leaves the
                // ratio unset.
                val banrImgSizes = banrImgSize.split(":")
                if (banrImgSizes.isNotEmpty()) {
                    banrImgSizes.safeGet(0)?.let { w ->
                        banrImgSizes.safeGet(1)?.let { h ->
                            try {
                                bind.sdMenuImg.aspectRatio = w.toFloat() / h.toFloat()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // A missing banner name is passed on as an empty URL.
            loadTabImage(targetData.banrImgNm ?: "", bind)
        }

        bind.vNewIcon.run {
            ImageViewCompat
                .setImageTintList(
                    this, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            SsgApplication.getContext(),
                            getMainTabNewIconColor(displayMall.siteNo)
                        )
                    )
                )
            // The new icon is tinted with the site's color and shown only when iconTypeCd equals
            // "10", case-sensitively.
            visibility = if (targetData?.iconTypeCd?.equals("10", false) == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        applyTabColors(targetData, bind)
        // The text is set even though a custom view is used, because onTabSelected reads tab.text
        // for its log event.
        tab.text = targetData?.menuDispNm
        tab.customView = mainTabLayout
    }

    private fun setupViewPager() {
        with(binding) {
            // The gesture view forwards its gestures to the pager through
            // GestureViewPagerController.
            vGesture.addOnGestureListener(GestureViewPagerController(vpMenu))
            vpMenu.disableNestedScrolling()
            (vpMenu[0] as RecyclerView).itemAnimator = null
            vpMenu.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // First access to the lazy holder, so the adapter for this view is created here.
            vpMenu.adapter = pagerAdapter.value
        }
    }

    fun setupTabs() {
        val gnbBgColor = getGnbBgColor()
        val tabBgColor = getTabBgColor()
        binding.tlMenuLayout.setBackgroundColor(gnbBgColor)
        binding.vLine.setBackgroundColor(tabBgColor)
        binding.tlMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only a tab whose view is pressed, that is selected by touch, sends the log event
                // and notifies the parent; selections made by the observers do neither.
                if (tab?.customView?.isPressed == true) {
                    sendReacting(
                        "t00060",
                        ReactingBuilders.createBuilder(this@MallMainPagerFragment, "00042_000000090").get(),
                        UnitTextInfo("text", tab.text?.toString())
                    )
                    if(!displayMall.isEmartMall()) {
                        val targetPosition = binding.tlMenu.selectedTabPosition
                        // The parent receives the touched position, the focus menu position and a
                        // check for whether that tab is of mall stack type.
                        getMallMainFragment()?.selectedMenuForUseGnbRollingBanner(targetPosition, mallMainViewModel.getMenuPositionByFocusMenuId()) { isMallStackTab(this@MallMainPagerFragment, targetPosition) }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The only place tabHelper is created; getTabBgColor checks the same site number.
        if (displayMall.siteNo == "7025") {
            tabHelper = TabBarVisibilityHelper(getMallMainFragment()?.baseSlidingHelper, getMallMainFragment(), binding.tlMenuLayout)
        }
    }

    /**
     * A valid banrColor such as "#FF0000" makes the text red and bold and paints the indicator
     * red. An unparsable value makes Color.parseColor throw, and the site's default colors apply,
     * bold only when the string passes isValid. A null value applies the defaults and leaves the
     * bold state as it was.
     */
    fun applyTabColors(targetData: MenuListDiData?, bind: MainTabBinding) {
        targetData?.banrColor?.let { colorStr ->
            try {
                val color = Color.parseColor(colorStr)
                bind.tvMenuNm.setTextColor(color)
                bind.tvMenuNm.setForceBold(true)
                bind.vIndicator.setBackgroundColor(color)
            } catch (e: Exception) {
                bind.tvMenuNm.setTextColor(getMainTabTextColorStateList(displayMall.siteNo))
                bind.tvMenuNm.setForceBold(colorStr.isValid())
                bind.vIndicator.background = getMainTabIndicatorDrawable(displayMall.siteNo)
            }
        } ?: run {
            bind.tvMenuNm.setTextColor(getMainTabTextColorStateList(displayMall.siteNo))
            bind.vIndicator.background = getMainTabIndicatorDrawable(displayMall.siteNo)
        }
    }

    /**
     * Recolors the tab bar from the focusable GNB data that the view model holds for this page.
     */
    fun updateGnbForPosition(position: Int) {
        val uiData = mallMainViewModel.focusableGnbDataList[position]
        // Read before setFocusable changes the GNB, so the comparison below sees the previous
        // data.
        val curUI = getFocusableUiData()

        (getMallMainFragment()?.gnb as? GNBView)?.setFocusable(uiData)
        if (uiData != curUI) {
            binding.tlMenuLayout.setBackgroundColor(uiData?.backgroundColor ?: getGnbBgColor())
            binding.vLine.setBackgroundColor(uiData?.backgroundColor ?: getTabBgColor())
            // Any non-null data puts the tabs in highlight mode; its dark mode flag picks white or
            // per-menu colors.
            updateTabStates(uiData != null, uiData?.isDarkMode ?: false)
        }
    }

    fun getFocusableUiData(): GNBView.FocusableUiData? {
        return (getMallMainFragment()?.gnb as? GNBView)?.focusableUiData
    }

    /**
     * gnb와 tab 레이아웃의 색상변경
     */
    fun updateTabStates(isGNBHighlight: Boolean, isDarkMode: Boolean) {
        for (i in 0 until binding.tlMenu.tabCount) {
            binding.tlMenu.getTabAt(i)?.customView?.let { tabView ->
                var menuList: ArrayList<MenuListDiData>? = mallMainViewModel.menuList.value
                var targetData: MenuListDiData? = menuList.safeGet(i)
                val bind = MainTabBinding.bind(tabView)
                if (isGNBHighlight) {
                    bind.vBar.setBackgroundColor(Color.TRANSPARENT)
                    if (binding.tlMenu.selectedTabPosition == i) {
                        if (isDarkMode && targetData?.prsdBanrImgNm.isValid()) {
                            bind.sdMenuImg.visibility = View.VISIBLE
                            bind.tvMenuNm.visibility = View.GONE
                            loadTabImage(targetData?.prsdBanrImgNm ?: "", bind)

                        } else {
                            // An image view with no controller has never been given an image
                            // request, so the text is shown in its place; text and image are
                            // always shown alternately.
                            bind.sdMenuImg.visibility = if (bind.sdMenuImg.controller == null) View.GONE else View.VISIBLE
                            bind.tvMenuNm.visibility = if (bind.sdMenuImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        }
                    } else {
                        bind.sdMenuImg.visibility = if (isDarkMode || bind.sdMenuImg.controller == null) View.GONE else View.VISIBLE
                        bind.tvMenuNm.visibility = if (bind.sdMenuImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        if (!isDarkMode) loadTabImage(targetData?.banrImgNm ?: "", bind)

                    }
                    if (isDarkMode) {
                        bind.tvMenuNm.setTextColor(Color.WHITE)
                        bind.vIndicator.setBackgroundColor(Color.WHITE)
                    } else {
                        applyTabColors(targetData, bind)
                    }
                } else {
                    val color = (binding.vLine.background as ColorDrawable).color
                    bind.vBar.setBackgroundColor(color)
                    bind.sdMenuImg.visibility = if (bind.sdMenuImg.controller == null) View.GONE else View.VISIBLE
                    bind.tvMenuNm.visibility = if (bind.sdMenuImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    loadTabImage(targetData?.banrImgNm ?: "", bind)
                    applyTabColors(targetData, bind)
                }
            }
        }
    }

    fun getGnbBgColor(): Int {

        // A Normal GNB uses its bgColor, a Tab GNB uses its selected tab's bgColor, and any other
        // type or a missing color falls back to white.
        val color = when (val gnbType = displayMall.gnbType) {
            is GnbType.Normal -> gnbType.gnbUiData.run { bgColor }
            is GnbType.Tab -> gnbType.gnbUiData.selectedTab?.bgColor
            else -> null
        } ?: Color.WHITE

        return color

    }

    fun getTabBgColor(): Int {
        // For this site the line under the tabs matches the GNB color; elsewhere it uses the
        // gray150 resource.
        if ("7025" == displayMall.siteNo) {
            return getGnbBgColor()
        }

        return ContextCompat.getColor(binding.root.context, R.color.gray150)
    }

    override fun loadData() {
        // The view model loads the menus and starts from the menu id passed in the arguments,
        // which may be null.
        mallMainViewModel.loadData(arguments?.getString(EXTRA_DISPLAY_MENU_ID))
    }

    fun notifyPagerTarget(position: Int) {
        // The page fragment may be null when its view has not been created yet;
        // childFragmentCallbacks repeats the call once it exists.
        getMallMainFragment()?.updatePagerTarget(position, mallMainViewModel.getMenuPositionByFocusMenuId(), pagerAdapter.value.getChildFragment(position))
        tabHelper?.updatePagerTarget()
    }

    fun loadTabImage(url: String, bind: MainTabBinding) {
        // Each load gets a new ThumbnailLoadListener tied to this tab's binding.
        FrescoImageLoader.loadImage(0, bind.sdMenuImg, url, null, ThumbnailLoadListener(bind, this@MallMainPagerFragment))
    }

    /**
     * Triggered by the CHECK_GNB_LIVE event that onPauseOption and onResumeOption send: tab image
     * animations run while this fragment is resumed and stop otherwise; tabs without a custom view
     * are skipped.
     */
    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun onCheckRefreshAnim() {
        for (i in 0..<binding.tlMenu.tabCount) {

            val state = isResumeFragment
            val tabView = binding.tlMenu.getTabAt(i)?.customView ?: continue
            val imgView = MainTabBinding.bind(tabView).sdMenuImg
            if (state) {
                imgView.startAnimatable()
            } else {
                imgView.stopAnimatable()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The mediator is only touched while a view exists, because creating it reads binding.
        if (view != null) {
            tabMediator.value.onConfigurationChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    /**
     * No enter animation is run and no exit animator is supplied.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while binding is still available.
        EventBus.get().unRegister(this)
        if (tabMediator.value.isAttached) {
            tabMediator.value.detach()
        }
        // New lazy holders make sure the next view gets a mediator and adapter bound to its own
        // binding and lifecycle.
        tabMediator = lazy { createTabMediator(this) }
        pagerAdapter = lazy { createPagerAdapter(this) }
        with(binding) {
            vGesture.removeAllOnGestureListeners()
            tlMenu.clearOnTabSelectedListeners()
        }
        // Dropped here; setupTabs creates it again for the next view when the site matches.
        tabHelper = null
        super.onDestroyView()
    }

    override fun onPauseOption() {
        super.onPauseOption()
        EventBus.get().send("CHECK_GNB_LIVE")
    }

    override fun onResumeOption() {
        // On resume the current page fragment is resumed, the parent's system bar theme is applied
        // and tab animations are restarted through the event.
        videoViewModel.onResume()
        setLogQueueResume(true)
        (getCurrentFragment() as? BaseFragment)?.onResumeFragment()
        getMallMainFragment()?.onChangeSystemBarTheme()
        EventBus.get().send("CHECK_GNB_LIVE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before super.onViewCreated runs.
        observeMenuData()
        super.onViewCreated(view, savedInstanceState)
        // Tab colors are set before the mediator attaches, because configureTab reads vLine's
        // ColorDrawable, and the adapter is in place before attach.
        setupTabs()
        setupViewPager()
        if (!tabMediator.value.isAttached) {
            tabMediator.value.attach()
        }

        EventBus.get().register(this)
    }

    /**
     * Returns true when the back press was handled here. If the current page names a back fragment
     * other than itself, the fragment stack goes back; a current page that is not a BaseFragment
     * gives null, which differs from the page and also goes back. Otherwise a pager away from the
     * focus menu returns to it. Returns false only when already on the focus menu with nothing to
     * go back to.
     */
    fun processBackPolicy(): Boolean {
        var backFragment = (getCurrentFragment() as? BaseFragment)?.backFragment
        if (backFragment != getCurrentFragment()) {
            FragmentStackManager2.back(SsgApplication.sActivityContext)
            return true
        }

        if (binding.vpMenu.currentItem != mallMainViewModel.getMenuPositionByFocusMenuId()) {
            setCurrentMenuTo(null, null)
            return true
        }

        return false
    }

    fun refreshData(isMaintainDispTab: Boolean) {
        mallMainViewModel.refreshData()
        // With isMaintainDispTab the menu shown now is kept by id; otherwise null lets the view
        // model choose its default.
        setCurrentMenuTo(if (isMaintainDispTab) getCurrentMenuId() else null, null)
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): MallMainPagerBinding {
        return MallMainPagerBinding.inflate(inflater, container, false)
    }

    fun setCurrentMenuFromNav(dispMenuId: String?) {
        mallMainViewModel.setCurrentMenuTo(dispMenuId)
        // After the view model changes menu, the page for that menu, if it has been created and
        // implements NavigationUpdatable, is told that the change came from navigation.
        getPagerAdapter().getChildFragment(mallMainViewModel.getMenuPosition(dispMenuId))?.let {
            if (it is NavigationUpdatable) it.onUpdateFromNav()
        }
    }

    fun setCurrentMenuTo(dispMenuId: String?, dispSubMenuUrl: String?) {
        mallMainViewModel.setCurrentMenuTo(dispMenuId)
    }

    /**
     * Fresco listener for one tab's image view; it holds the fragment only to read its resumed
     * state.
     */
    private class ThumbnailLoadListener(private val tabBinding: MainTabBinding, private val fragment: MallMainPagerFragment) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {

            // Once an image is set, the tab shows the image instead of its text.
            tabBinding.tvMenuNm.visibility = View.GONE
            // A ratio already taken from banrImgSize is kept; otherwise it comes from the image,
            // so 300 by 100 pixels gives 3.0.
            if (tabBinding.sdMenuImg.aspectRatio == 0f && imageInfo != null) {
                tabBinding.sdMenuImg.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
            }
            // Only a page that is not resumed stops the animation. The stop is posted so it runs
            // after the newly set image has been handled by the view.
            if (!fragment.isResumeFragment) {
                tabBinding.sdMenuImg.post {
                    stopImageAnimation(tabBinding)
                }
            }
        }

        companion object {

            @JvmStatic
            fun stopImageAnimation(tabBinding: MainTabBinding) {
                tabBinding.sdMenuImg.stopAnimatable()
            }

        }
    }

    private class ViewModelFactory(private val f: MallMainPagerFragment) : ViewModelProvider.Factory {

        /**
         * Always builds a MallMainViewModel whatever class is requested, passing the fragment and
         * its menu id argument.
         */
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MallMainViewModel(f, f.getArguments()?.getString(MallMainPagerFragment.EXTRA_DISPLAY_MENU_ID)) as T
        }

    }

    fun getCurrentMenuId(): String? {
        // Null when the list is missing or the current index lies outside it.
        val currentPosition = binding.vpMenu.currentItem
        val menuData = mallMainViewModel.menuList.value.safeGet(currentPosition)
        return menuData?.menuId
    }

    override fun getCurrentFragment(): Fragment? {
        // Without a view the binding and adapter can't be used, so null is returned.
        return if (viewLifecycleOwnerLiveData.value != null) pagerAdapter.value.getChildFragment(binding.vpMenu.currentItem) else null
    }

    /**
     * Equality and hash delegate to the wrapped function. Two wrappers around the same function
     * compare equal, as does any other Observer exposing that function through
     * FunctionAdapter.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        /**
         * Each value emitted by the LiveData is handed straight to the wrapped function.
         */
        override fun onChanged(value: T) = function.invoke(value)

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }

    /**
     * True when the pager shows the view model's focus menu; processBackPolicy uses the same
     * comparison.
     */
    val isCurrentItemFocusMenu: Boolean
        get() = binding.vpMenu.currentItem == mallMainViewModel.getMenuPositionByFocusMenuId()

    /**
     * Null when this fragment is not hosted by a MallMainFragment, and every call made through it
     * is then skipped.
     */
    fun getMallMainFragment(): MallMainFragment? = parentFragment as? MallMainFragment

    fun getTabMediator(): MallMainTabLayoutMediator {
        return tabMediator.value
    }

    fun getPagerAdapter(): MallPagerAdapter {
        return pagerAdapter.value
    }

    override fun isRemoveAsGroup(): Boolean {
        // Whether this container is removed as a group is decided by the current page fragment.
        return BackFragmentHelper.isContainerRemoveAsGroup(getCurrentFragment())
    }

    /** The current page's back target while that page is not removed as a group with the pager. */
    override val backFragment: BaseFragment
        get() = (getCurrentFragment() as? BaseFragment)?.takeUnless { isRemoveAsGroup() }?.backFragment ?: super.backFragment

}
