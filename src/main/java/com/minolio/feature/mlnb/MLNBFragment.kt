/*
 * Shows a mall menu screen: a row of custom tabs kept in step with a ViewPager2 whose pages come
 * from MenuPagerAdapter, plus a logo bar and an optional bug-report button. loadData passes the
 * bundle's tab and category ids to MLNBViewModel and starts loading. The view model's
 * fragmentAction LiveData then sends either a menu list, which setTabMenu turns into tabs and
 * pages, or a footer-only state that resets the adapter. Tab selection moves the pager and page
 * swipes select the tab at the same position, so both stay aligned. Login and logout events clear
 * the pages and ask the view model to refresh.
 */
package com.minolio.feature.mlnb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.google.android.material.tabs.TabLayout
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.constants.AppBarOption
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.mlnb.viewmodel.MLNBViewModel
import com.tool.drawable.dsystem.SsgBrandDrawable
import unnamed.AccessibilityUtils
import unnamed.AppUrls as AuthResultUrls
import unnamed.ClickGuard
import kr.co.minolio.R
import unnamed.LoginChecker as CookieSync
import unnamed.MallManager as DisplayMallProvider
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FooterState
import unnamed.FragmentMlnbBinding
import unnamed.GnbHeaderState
import unnamed.LayoutIds
import unnamed.ReactingBuilders
import unnamed.BridgeTareaCodes
import unnamed.MenuPagerAdapter
import unnamed.MenuRepository
import unnamed.MlnbMenuTabData
import unnamed.ReactingLogger
import unnamed.ScreenNavigator
import unnamed.StaticDataHolder as StaticConfigHolder
import unnamed.UrlOpener
import unnamed.ViewMlnbTabBinding
import unnamed.findTopMostFragment
import unnamed.setBold
import unnamed.isSsgEmployeeMember
import unnamed.isValid
import unnamed.toColorStateList

/**
 * MLNB 화면 Fragment
 * 메뉴 탭 구성에 따라 탭과 페이지를 보여준다.
 */
class MLNBFragment : Hilt_MLNBFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var binding: FragmentMlnbBinding? = null
    /**
     * Must be assigned before viewModel is first read, because ViewModelFactory reads it then;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var repository: MenuRepository
    /**
     * As a fragment field, the same adapter outlives view recreation, and onCreateView points each
     * new pager at it again.
     */
    private val adapter: MenuPagerAdapter by lazy { MenuPagerAdapter(this, displayMall) }
    private val viewModel: MLNBViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Holds a value only when the bundle's tab id passes isValid; empty means no tab was
     * requested.
     */
    private var tabId: String = ""
    private var categoryId: String = ""
    /**
     * Built on first use from the mall's gnbType and read for the logo bar color, logo images,
     * icon tint and whether the header is tab-style.
     */
    private val style: GnbHeaderState by lazy { GnbHeaderState(displayMall.gnbType) }

    override fun isRemoveAsGroup() = true

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, tabId: String = "", categoryId: String? = null): GnbAppBarContainerFragment {
            // Wraps this fragment in a GnbAppBarContainerFragment with GNB and app bar off. A null
            // categoryId is stored as null, and onCreateView's getString default turns it back
            // into an empty string.
            return GnbAppBarContainerFragment.newInstance(
                displayMall,
                MLNBFragment::class.java,
                createBundle(displayMall).apply {
                    putString(BUNDLE_MLNB_TAB, tabId)
                    putString(BUNDLE_CATEGORY_ID, categoryId)
                },
                gnbOption = GnbOption.Builder()
                    .setDisplayGnb(false)
                    .build(),
                appBarOption = AppBarOption(
                    isUsingAppbar = false,
                ),
            )
        }

        const val BUNDLE_MLNB_TAB = "BUNDLE_MLNB_TAB"
        const val BUNDLE_CATEGORY_ID = "BUNDLE_CATEGORY_ID"
        /**
         * loadData uses this as the default tab for site "6005" and for emart or grocery malls
         * when no tab id was passed.
         */
        const val CATEGORY_TAB_ID = "category"

        /**
         * Builds an MLNBViewModel whatever class is asked for, handing it the fragment's
         * repository and the fragment itself.
         */
        private class ViewModelFactory(val fragment: MLNBFragment) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return MLNBViewModel(fragment.repository, fragment) as T
            }
        }
    }

    // 현재 지면 상단 프래그먼트
    private fun runOnTopFragment(action: () -> Unit) = this.findTopMostFragment()?.let {
        // The action runs only when the top-most fragment is a BaseFragment, inside its
        // runWithLock. If it is another kind or none is found, the action is skipped, so pages and
        // tabs are not filled.
        if (it is BaseFragment) {
            it.runWithLock {
                action()
            }
        } else {
        }
    }

    /**
     * Replaces the adapter's pages with one entry flagged showFooterOnly; used for the ShowFooter
     * state.
     */
    private fun resetFragmentData() {
        this.adapter.setFragmentDataList(
            MlnbMenuTabData().apply {
                showFooterOnly = true
            }
        )
    }

    /**
     * Builds tab objects first without adding them, then adds the default tab and its page first
     * and places the others around it. Example with three tabs and default index 1: tab 1 is
     * added, tab 0 is inserted at position 0 with its page and the pager moves to item 1, then tab
     * 2 is appended, giving order 0, 1, 2 with the default shown.
     */
    private fun setTabMenu(menuList:ArrayList<MlnbMenuTabData>){
        var defaultTabIndex = 0
        val tabList = ArrayList<TabLayout.Tab>()

        binding?.run {
            tlMenu.run {
                removeAllTabs()

                menuList.forEachIndexed { index, menu ->
                    newTab().apply {
                        customView = createTabView(tlMenu, this, menu)
                        tabList.add(this)
                    }
                    // A later default flag overwrites an earlier one, so this records the last
                    // flagged tab.
                    if (menu.isDefaultTab) {
                        defaultTabIndex = index
                    }
                }

                // 탭이 2개 이상일 때만 탭 영역을 노출한다.
                if (tabList.size > 1) {
                    visibility = View.VISIBLE

                    // The selected tab is shown bold in gray900 with its underline and smoothly
                    // scrolls the pager to its position; the unselected tab returns to gray500,
                    // normal weight, no underline.
                    addOnTabSelectedListener(object: TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>{
                        override fun onTabReselected(tab: TabLayout.Tab?) {}

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // A null tab falls back to page 0.
                            binding?.vpMenu?.setCurrentItem(tab?.position ?: 0, true)
                            tab?.customView?.let {
                                ViewMlnbTabBinding.bind(it).apply {
                                    tvTabName.setTextColor(
                                        ContextCompat.getColor(it.context, R.color.gray900)
                                    )
                                    tvTabName.setBold(true)
                                    vTabUnderline.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab?.customView?.let {
                                ViewMlnbTabBinding.bind(it).apply {
                                    tvTabName.setTextColor(
                                        ContextCompat.getColor(it.context, R.color.gray500)
                                    )
                                    tvTabName.setBold(false)
                                    vTabUnderline.visibility = View.GONE
                                }
                            }
                        }
                    })
                    // The tab impression is logged only when the tab strip is shown.
                    sendTabImpression()
                } else {
                    // With one tab the strip is hidden and the logo bar is shown, even if
                    // setupLogo hid it for a tab-style header.
                    visibility = View.GONE
                    binding?.llLogo?.visibility = View.VISIBLE
                }
            }
        }

        runOnTopFragment {
            adapter.run {
                menuList.firstOrNull { it.isDefaultTab }?.let {
                    setFragmentDataList(it)
                } ?: kotlin.run {
                    setFragmentDataList(menuList.first())
                }

                // As the first tab added, this one becomes selected, so it keeps the selection
                // while earlier tabs are inserted ahead of it.
                binding?.tlMenu?.addTab(tabList[defaultTabIndex])
                // Counts the pages inserted before the default one, which is where the default
                // page ends up, and the pager follows it without animation.
                var index = 0
                tabList.forEachIndexed { position, tab ->
                    when {
                        position < defaultTabIndex -> {
                            binding?.tlMenu?.addTab(tab, position)
                            addFragmentData(menuList[position], position)
                            index++
                            binding?.vpMenu?.setCurrentItem(index, false)
                        }
                        // Tabs after the default are appended in order, with their pages added at
                        // the end.
                        position > defaultTabIndex -> {
                            binding?.tlMenu?.addTab(tab)
                            addFragmentData(menuList[position])
                        }
                        else -> {
                            // 중복
                        }
                    }
                }
            }
        }
    }

    /**
     * 커스텀 뷰로 탭메뉴 구성
     */
    private fun createTabView(tabLayout: TabLayout, tab: TabLayout.Tab, menu: MlnbMenuTabData): View {
        return LayoutInflater.from(context).inflate(
            LayoutIds.view_mlnb_tab, tabLayout, false
        ).apply {
            ViewMlnbTabBinding.bind(this).apply {
                tvTabName.text = menu.tabName
                vTabUnderline.background = if (displayMall.isEmartMallOrGrocery) ContextCompat.getDrawable(requireContext(), R.color.emart_brand) else SsgBrandDrawable()
                ivNew.visibility = if (!menu.isNew) View.GONE else View.VISIBLE
            }
            // A tap on the selected tab does nothing. Any other tap logs the tab name under the
            // mall's tab area code, then selects the tab, and the selection listener moves the
            // pager.
            setOnClickListener { v ->
                if (!tab.isSelected) {
                    ReactingBuilders.createBuilder(
                        this@MLNBFragment,
                        BridgeTareaCodes.getTabTareaCd(displayMall),
                        dtlInfo = ReactingLogData.DtlInfo("text").addUnitText(UnitTextInfo("text", menu.tabName))
                    ).run {
                        setSiteNo(displayMall.siteNo)
                        ReactingLogger.sendReacting("t00014", get())
                    }
                    binding?.tlMenu?.selectTab(tab)
                }
            }
        }
    }


    /**
     * An explicit tab id wins; otherwise site "6005" or an emart or grocery mall defaults to the
     * category tab, and any other mall gets no default here. The category id is passed only when
     * non-empty, and loadInit runs after both so they apply to the first load.
     */
    override fun loadData() {
        if (tabId.isNotEmpty()) {
            viewModel.setDefaultTabId(tabId)
        } else if (displayMall.siteNo == "6005" || displayMall.isEmartMallOrGrocery) {
            viewModel.setDefaultTabId(CATEGORY_TAB_ID)
        }
        if (categoryId.isNotEmpty()) {
            viewModel.setDefaultCategoryId(categoryId)
        }
        viewModel.loadInit()
    }

    /**
     * Builds an impression record for the mall's tab area and queues it with this fragment rather
     * than sending it at once.
     */
    private fun sendTabImpression() {
        val builder =
            ReactingBuilders.createBuilder(
                this,
                BridgeTareaCodes.getTabTareaCd(displayMall)
            ).apply {
                setSiteNo(displayMall.siteNo)
                setImpression()
            }
        ReactingLogger.enqueueImpression(this, builder.get())
    }

    private fun applyLogoBackground() {
        binding?.llLogo?.setBackgroundColor(style.getBgColor())
    }

    /**
     * For site "7013" the main logo opens the "6005" mall instead of its own.
     */
    private fun isLogoToMainMall() = displayMall.siteNo == "7013"

    /**
     * The button needs valid static data with the employee flag set, an emart, grocery or "6005"
     * mall, a logged-in user and an employee member. reloadTabs checks again since login state can
     * change.
     */
    private fun updateBugReportVisibility() {
        val showBugReport = StaticConfigHolder.isDataValid &&
            StaticConfigHolder.staticData?.isFindBugByEmployee == true &&
            (displayMall.isEmartMallOrGrocery || displayMall.siteNo == "6005") &&
            CookieSync.isLogin() &&
            isSsgEmployeeMember()
        if (showBugReport) {
            binding?.gBugReport?.visibility = View.VISIBLE
            binding?.vBugReport?.setOnClickListener {
                UrlOpener.openUrl(AuthResultUrls.appErrorReportUrl)
            }
        } else {
            binding?.gBugReport?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so login events can arrive while no view
        // exists; reloadTabs then works through safe calls.
        EventBus.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        arguments?.getString(BUNDLE_MLNB_TAB, "")?.also {
            if (it.isValid()) {
                tabId = it
            }
        }

        arguments?.getString(BUNDLE_CATEGORY_ID, "")?.also {
            categoryId = it
        }

        return FragmentMlnbBinding.inflate(inflater).apply {
            binding = this
            vpMenu.run {
                // The pager's own state is not saved and restored with the parent view hierarchy;
                // pages come back from the adapter and reloads.
                isSaveFromParentEnabled = false
                // One page on each side of the current one is kept ready.
                offscreenPageLimit = 1
                adapter = this@MLNBFragment.adapter
                // Selecting the tab that is already selected only fires onTabReselected, which
                // does nothing, so the tab and page callbacks do not call each other in a loop.
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        tlMenu.run {
                            selectTab(getTabAt(position))
                        }
                    }
                })
            }

            // These run after binding is set, because each one reads it through a safe call.
            applyLogoBackground()
            updateBugReportVisibility()
            setupLogo()
        }.run {
            root
        }
    }

    override fun onDestroy() {
        EventBus.get().unRegister(this)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped; the adapter and view model stay with the fragment.
        binding = null
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        // Login and logout both rebuild the tabs, since the bug-report check and the menu may
        // depend on the user.
        reloadTabs()
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun onLogoutCompleted() {
        reloadTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingParam.isUsingLifeCycle = false

        // Observers are tied to the view's lifecycle, so updates stop when the view is destroyed
        // and resume with a new view.
        viewModel.fragmentAction.observe(viewLifecycleOwner, {
            when (it) {
                is FooterState.MenuListState -> {
                    setTabMenu(it.menuList)
                }

                is FooterState.ShowFooter -> {
                    runOnTopFragment {
                        resetFragmentData()
                    }
                }
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                // loadingView may be null, in which case the loading state is not shown.
                loadingView?.showLoading()
            } else {
                loadingView?.abort()
            }
        })
    }
    /**
     * 로고 이미지 설정
     */
    private fun setupLogo() = binding?.run {
        // A tab-style header hides the logo bar; setTabMenu shows it again when there is only one
        // tab.
        llLogo.visibility = when (style.isTabHeader()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        // Site "6005" keeps the logo image from the layout.
        if (displayMall.siteNo != "6005") {
            // 로고이미지
            style.getLogoImage()?.let {
                ivLogo.setImageResource(it)
            }
        }

        // 이마트몰이 아닌 경우에만 로고 색상을 설정
        if (!displayMall.isEmartMall()) {
            // 아이콘 색
            val color = style.getIconColor()
            // For non-emart malls a null icon color removes any tint instead of leaving the old
            // one.
            ivLogo.imageTintList = when (color == null) {
                true -> null
                false -> color.toColorStateList()
            }
        }

        // checkDoubleClick returning true means a repeated tap, which is ignored.
        ivLogo.setOnClickListener { v ->
            when (ClickGuard.checkDoubleClick()) {
                true -> {
                    // check debounce
                }

                else -> {
                    // Example: site "7013" opens the main page of DisplayMall("6005"); any other
                    // site opens its own mall.
                    val siteNo = when (isLogoToMainMall()) {
                        true -> {
                            DisplayMall("6005")
                        }
                        else -> {
                            displayMall
                        }
                    }
                    ScreenNavigator.showMallMain(fragmentActivity, siteNo)
                }
            }
        }
        // The main logo's description always uses the mall name of "6005", whatever the current
        // site.
        AccessibilityUtils.setContentDescription(ivLogo, DisplayMallProvider.getMallName("6005") + "_홈이동")

        // The sub logo appears only when the style supplies an image, and it opens the current
        // mall's main page.
        style.getSubLogoImage()?.let {
            ivLogoSub.run {
                visibility = View.VISIBLE
                setImageResource(it)
                setOnClickListener { v ->
                    when (ClickGuard.checkDoubleClick()) {
                        true -> {
                            // check debounce
                        }

                        else -> {
                            ScreenNavigator.showMallMain(fragmentActivity, displayMall)
                        }
                    }
                }
                AccessibilityUtils.setContentDescription(ivLogoSub, DisplayMallProvider.getMallName(displayMall.siteNo) + "_홈이동")
            }
        } ?: kotlin.run {
            ivLogoSub.visibility = View.GONE
        }
    }

    /**
     * Order matters: the bug button is checked again, old pages are dropped and the pager goes
     * back to item 0 before the refresh. The new menu comes back through fragmentAction and
     * setTabMenu.
     */
    private fun reloadTabs() {
        updateBugReportVisibility()
        adapter.clearFragments()
        binding?.vpMenu?.setCurrentItem(0)
        viewModel.refreshData()
    }
}
