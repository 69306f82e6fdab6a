/*
 * Hosts a family-type special store: the fragment inflates a layout with a menu bar, a swipeable
 * sub-menu strip, a collapsing app bar and a container for a child template fragment. After the
 * view is created, it observes two LiveData streams from FamilyStoreViewModel. Header data binds
 * the menu bar, the sub-menu colors and items, and updates the store id. The current menu item
 * replaces the child template fragment through ContaineeManager. The overridden store properties
 * and navigation methods all forward to one BaseDelegate, while logo clicks, top clicks and app
 * bar offsets are passed on to the child fragment or its views.
 */
package com.minolio.base.presentation.productlist.specialstore.family

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import com.tool.pulltorefresh.PullToRefreshView
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView
import com.minolio.base.presentation.productlist.specialstore.family.viewmodel.FamilyStoreViewModel
import java.io.Serializable
import javax.inject.Inject
import unnamed.BaseDelegate
import unnamed.BridgeCallback
import unnamed.SubMenuCategory as CategoryInfo
import com.melvetix.fragment.dc.ContaineeHost as ContaineeManager
import unnamed.ContentBinding
import unnamed.FragmentStack
import com.minolio.base.data.entity.specialstore.BrandStoreData as HeaderInfo
import unnamed.IconColors
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.ReactingBuilders as LogDataBuilder
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.BundleDisplayMall as MallBundleUtil
import unnamed.MallManager
import unnamed.MenuTreeAdapter
import unnamed.ReactingLogger
import unnamed.ScreenTracker
import unnamed.CommType as SearchEventSection
import unnamed.SpaceItemDecoration
import unnamed.StoreHeaderData
import unnamed.StoreRepository
import unnamed.StoreType
import unnamed.SystemBarTheme
import unnamed.TabItem
import unnamed.TemplateNavigator
import unnamed.TopClickable
import unnamed.ViewIds
import unnamed.toColorIntSafe

/**
 * 부캐에 대한 템플릿 컨테이너 프래그먼트를 구현한다.
 */

class FamilyTemplateFragment : Hilt_FamilyTemplateFragment(), ScreenTracker.Trackable, TemplateNavigator {
    
    /**
     * Holds the store state behind every overridden property below, and each navigation override
     * forwards to this same instance.
     */
    private val baseDelegate = BaseDelegate()
    /**
     * Assigned in onCreateContaineeView, so setupViews and every other binding access must run
     * after it or they throw.
     */
    private lateinit var contentBinding: ContentBinding
    /**
     * Scoped to this fragment and built only by ViewModelFactory, which reads the injected
     * repository, so the first access must happen after injection.
     */
    private val viewModel: FamilyStoreViewModel by createViewModelLazy(FamilyStoreViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { ViewModelFactory(this) })
    @Inject
    lateinit var repository: StoreRepository
    private var webUrl: String? = null
    /**
     * Stays null until onViewCreated, so the safe calls elsewhere silently skip child-fragment
     * work before then.
     */
    private var containeeManager: ContaineeManager? = null
    private var menuAdapter: MenuTreeAdapter? = null
    /**
     * Built in setupViews and reused by every sub-menu click log.
     */
    private var reactingParam: LogData? = null
    /**
     * Last header bound; onResumeFragment restores its system bar colors, or falls back to the
     * mall's origin theme while it is still null.
     */
    private var headerData: StoreHeaderData? = null

    /**
     * Ignores the requested class and always returns a FamilyStoreViewModel, which gets the
     * injected repository and this fragment.
     */
    class ViewModelFactory(private val fragment: FamilyTemplateFragment) : ViewModelProvider.Factory {
        override fun<T : ViewModel> create(aClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return FamilyStoreViewModel(fragment.repository, fragment) as T
        }
    }
    private fun bindMenuBar(storeHeaderData: StoreHeaderData) {
        headerData = storeHeaderData
        // Posted to the view's queue so the theme is applied after layout; if the view is already
        // gone, no theme is applied.
        postHeaderTheme(storeHeaderData)
        contentBinding.menuBarView.setData(storeHeaderData)
    }
    private  fun bindCategory(headerInfo: CategoryInfo) {
        val bgColor = headerInfo.bgColor.toColorIntSafe()
        contentBinding.cstlSubMenu.setBackgroundColor(bgColor)
        // menuAdapter is null until setupSubMenuTabs runs, and in that case the colors and items
        // are not set.
        menuAdapter?.run {
            setTextColor(IconColors.getColorByIconType(headerInfo.iconType))
            setItems(headerInfo.menuTreeBaseItems)
        }
    }
    private fun expandHeader() {
        contentBinding.appbarHeader.setExpanded(true)
    }


    /**
     * Inflated without attaching to parent; the caller receives the root as the containee view.
     */
    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        contentBinding = ContentBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun loadData() {
        // Uses the current brandStoreId, which a header response may later change through
        // updateBrandStoreId.
        viewModel.loadData(brandStoreId)
    }

    // 로고 클릭 시 하위 컨테이너를 제거하고 데이터를 다시 불러온다.
    fun clickLogo(view: View?) {
        clearContent()
        resetState()
        expandHeader()
        val fragment = containeeManager?.getContaineeFragment(childFragmentManager)
        if (fragment != null) {
            // Removes the current child so that the reload below installs a fresh one;
            // commitAllowingStateLoss lets this run even after state is saved.
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commitAllowingStateLoss()
        }
        // Runs last so that the resulting menu item rebuilds the child container.
        loadData()
    }

    override fun onDetach() {
        // Resets the system bar to the mall's origin theme when leaving, undoing the header
        // colors.
        SystemBarTheme.setSystemBarTheme(displayMall.origin)
        super.onDetach()
    }
    override fun onResumeFragment() {
        super.onResumeFragment()
        headerData?.apply {
            IconColors.setHeaderSystemBarTheme(
                bgColor = bgColor,
                iconColor = iconColor,
            )
        } ?: run {
            SystemBarTheme.setSystemBarTheme(displayMall.origin)
        }
    }

    override fun isRemoveAsGroup(): Boolean {
        return true
    }
    // 하위 컨테이너 선택 시 트래킹 전송
    override fun onSelectedTrackingChild() {
        (containeeManager?.getContaineeFragment(childFragmentManager) as? BaseFragment)?.apply {
            ScreenTracker.get().sendTracking(this)
        }
    }
    // 하위 컨테이너에 TOP 스크롤을 전달하고, 자신의 앱바를 펼친다.
    override fun onTopClick() {
        // Only a child that implements TopClickable receives the top click, while the header
        // expands in every case.
        when (val fragment = (containeeManager?.getContaineeFragment(childFragmentManager))) {
            is TopClickable -> {
                fragment.onTopClick()
            }

            else -> {}
        }
        expandHeader()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)                  // 라이프사이클 기반 트래킹을 하지 않음
        // Observers are registered before containeeManager exists; LiveData delivers only once the
        // view lifecycle is started, which happens after onViewCreated, so the manager is set by
        // the first delivery.
        observeLiveData()
        setupViews()
        // Targets flContainer. On failure, the back navigation is posted to the main looper so
        // that it runs outside the failing call.
        containeeManager = ContaineeManager(
            ViewIds.flContainer,
            this,
            null,
            object : ContaineeManager.Listener {
                override fun onFailure() {
                    Handler(Looper.getMainLooper()).post {
                        FragmentStack.back(fragmentActivity)
                    }
                }
            }
        )
    }
    private fun setupViews() {
        setupMenuBar(contentBinding.menuBarView)
        setupSubMenuTabs(contentBinding.cstlSubMenu)
        contentBinding.appbarHeader.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }
        // Captures brandStoreId at setup time, so an id changed later by a header update is not
        // reflected in these log parameters.
        reactingParam = LogDataBuilder.createBuilder(this, "00042_000000090",
            SearchEventSection.SPCSHOP, brandStoreId).get()
    }
    private fun onAppBarOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val containee = containeeManager?.getContaineeFragment(childFragmentManager)
        val view = containee?.view
        // Pull-to-refresh works only when the app bar is fully expanded: offset 0 enables it, and
        // any collapse such as -40 disables it.
        view?.findViewById<PullToRefreshView>(ViewIds.pullToRefreshView)?.setPullToRefreshEnable(verticalOffset == 0)
    }

    private fun setupMenuBar(menuBar: BrandStoreMenuBarView) {
        menuBar.displayMall = displayMall
        menuBar.bridgeCallback = this
        // Opens the left menu with the stored extraBundle and this fragment as the bridge
        // callback.
        menuBar.onMenuClicked = { view, storeHeaderData ->
            showLeftMenu(view, storeHeaderData, extraBundle, this)
        }
        menuBar.onLogoClicked = {
            clickLogo(view = it)
        }
    }

    private fun observeLiveData() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            onHeaderChanged(it)
        }
        viewModel.currentMenuMainLiveData.observe(viewLifecycleOwner) {
            onMenuItemChanged(it)
        }
    }

    private fun onHeaderChanged(
        headerInfo: HeaderInfo?,
    ) {
        // A null header is ignored and leaves the current bindings as they were.
        headerInfo?.run {
            // The id is updated first so that later calls and loads use the store id from the
            // response.
            updateBrandStoreId(this.brandStoreId)
            bindMenuBar(headerInfo.menu)
            bindCategory(headerInfo.category)
        }
    }

    private fun onMenuItemChanged(menuItem: MenuItem?,) {
        // Otherwise the child template is rebuilt from this item's link.
        if (menuItem == null) return                        // menuItem 이 null 이면 컨테나가 변경되지 않는다.
        val param = Bundle().apply {
                // templateWebUrl and landingUrl both carry the same linkUrl.
                putString("templateWebUrl", menuItem.linkUrl)
                putString("landingUrl", menuItem.linkUrl)
                putString("dispSiteNo", "6005")
                putString("brandId", brandStoreId)
                MallBundleUtil.putDisplayMall(this, displayMall)
            }
        // The bundle is passed with no serializable payload.
        setContaineeTemplateFragment(containeeManager, childFragmentManager, param, null)
        // Points the sliding helper at the child's RecyclerView if one is found; otherwise the
        // target is unchanged.
        containeeManager?.getRecyclerViewFromFragment()?.let {
            baseSlidingHelper.updateTarget(it)
        }
    }

    private fun setupSubMenuTabs(subMenu: CommonSwipeTabLayout) {
        menuAdapter = MenuTreeAdapter { view, position, tabItem ->
            onSubMenuTreeClicked(view, position, tabItem)
        }
        subMenu.setBgColor(Color.WHITE)               // 메뉴의 기본 색 설정은 이쪽에서 수행한다.
        subMenu.setHorizontalAlign(1)
        subMenu.addItemDecoration(SpaceItemDecoration(15, 5))
        subMenu.setAdapter(menuAdapter)
    }

    private fun onSubMenuTreeClicked(view: View?, position: Int, tabItem: TabItem?) {
        (tabItem as? MenuTree)?.apply {
            ReactingLogger.sendReacting(
                "t00014",
                reactingParam,
                "메뉴리스트",
                tabItemNm,
                LogParam("text", tabItemNm,),
            )
            // Navigation happens after the click log is sent, using the fragment's extraBundle.
            moveSubMenu(extraBundle, this)
        }
    }

    private fun postHeaderTheme(storeHeaderData: StoreHeaderData) {
        view?.post {
            applyHeaderSystemBarTheme(storeHeaderData)
        }
    }

    private fun applyHeaderSystemBarTheme(storeHeaderData: StoreHeaderData) {
        IconColors.setHeaderSystemBarTheme(
            bgColor = storeHeaderData.bgColor,
            iconColor = storeHeaderData.iconColor,
        )
    }

    /**
     * This and the following properties keep no state of their own and read and write baseDelegate
     * directly.
     */
    override var brandStoreId: String
        get() {
            return baseDelegate.brandStoreId;
        }
        set(value) {
            baseDelegate.brandStoreId = value;
        }

    override var brandStoreType: StoreType
        get() {
            return baseDelegate.brandStoreType;
        }
        set(value) {
            baseDelegate.brandStoreType = value;
        }

    override var existGnbYn: Boolean
        get() {
            return baseDelegate.existGnbYn;
        }
        set(value) {
            baseDelegate.existGnbYn = value;
        }

    override var reactingDepth1: String
        get() {
            return baseDelegate.reactingDepth1;
        }
        set(value) {
            baseDelegate.reactingDepth1 = value;
        }

    override var useGnbYn: Boolean
        get() {
            return baseDelegate.useGnbYn;
        }
        set(value) {
            baseDelegate.useGnbYn = value;
        }

    /**
     * The navigation and setup methods below all forward their arguments unchanged to
     * baseDelegate.
     */
    override fun moveHome(extraBundle: Bundle) {
        baseDelegate.moveHome(extraBundle);
    }

    override fun moveSubCategoryFragment(
        categoryId: String?,
        categoryName: String?,
        extraBundle: Bundle,
        brandStoreType: StoreType
    ) {
        baseDelegate.moveSubCategoryFragment(categoryId, categoryName, extraBundle, brandStoreType);
    }

    override fun moveSubMenu(extraBundle: Bundle, menuTree: MenuTree) {
        baseDelegate.moveSubMenu(extraBundle, menuTree);
    }

    override fun moveSubMenu(
        extraBundle: Bundle,
        menuId: String?,
        menuName: String?,
        linkUrl: String?
    ) {
        baseDelegate.moveSubMenu(extraBundle, menuId, menuName, linkUrl);
    }

    override fun moveSubMenuFragment(
        linkUrl: String,
        menuId: String?,
        menuName: String?,
        extraBundle: Bundle,
        brandStoreType: StoreType
    ) {
        baseDelegate.moveSubMenuFragment(linkUrl, menuId, menuName, extraBundle, brandStoreType);
    }

    override fun setBaseExtraData(bundle: Bundle) {
        baseDelegate.setBaseExtraData(bundle);
    }

    override fun setContaineeTemplateFragment(
        containeeManager: ContaineeManager?,
        childFm: FragmentManager,
        bundle: Bundle?,
        serializable: Serializable?
    ) {
        // Called by onMenuItemChanged to swap the child fragment in flContainer.
        baseDelegate.setContaineeTemplateFragment(containeeManager, childFm, bundle, serializable);
    }

    override fun showLeftMenu(
        view: View,
        data: StoreHeaderData,
        extraBundle: Bundle,
        bridgeCallback: BridgeCallback,
        callback: ((View) -> Unit)?
    ) {
        baseDelegate.showLeftMenu(view, data, extraBundle, bridgeCallback, callback);
    }

    override fun updateBrandStoreId(brandStoreId: String?) {
        baseDelegate.updateBrandStoreId(brandStoreId);
    }

    companion object {
        /**
         * Sets extraBundle and the base extra data before arguments are built, and then fixes the
         * store type to Family.
         */
        @JvmStatic
        fun newInstance(
            webUrl: String?,
            extraBundle: Bundle,
        ) = FamilyTemplateFragment().apply {
            this.extraBundle = extraBundle
            setBaseExtraData(extraBundle)
            // Arguments carry the display mall read from extraBundle, not the top mall used for
            // the field's default.
            arguments = createBundle(MallBundleUtil.getDisplayMall(extraBundle))
            brandStoreType = StoreType.Family()
            this.webUrl = webUrl
            // Hides the GNB for this store screen.
            gnbOption.isDisplayGnb = false                  // 특정 몰매장 GNB 표시 설정
        }
    }
    /**
     * Defaults to a bundle for the top display mall, and newInstance replaces it with the caller's
     * bundle.
     */
    var extraBundle : Bundle = createBundle(MallManager.getTopDisplayMall())
}
