/*
 * Shows a brand store screen inside a GnbAppBarContainerFragment, with a menu bar, a horizontal
 * row of category tabs and a container where the selected menu's template fragment is placed.
 * loadData asks the view model to load. Its headerLiveData then sets the store id, menu bar,
 * colors and tabs, and its menuCurrentLiveData opens the chosen menu in the container. The
 * containee helper, the reacting log helper and the last menu bar data are shared across these
 * paths. The view model is created lazily, so repository and extraData must be set before it is
 * first read in onViewCreated.
 */
package com.minolio.feature.brandstore.template.family

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.google.android.material.appbar.AppBarLayout
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.melvetix.fragment.dc.ContaineeHost
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.template.family.viewmodel.FamilyTemplateViewModel
import com.minolio.feature.template.presentation.TemplateFragment
import com.tool.pulltorefresh.PullToRefreshView
import unnamed.BrandStoreCategoryUiData
import unnamed.GnbBlossomMenuItemUiData
import unnamed.BrandStoreMenuHeaderUiData as BrandStoreHeaderData
import unnamed.BrandStoreHelper
import unnamed.BrandStoreParamData
import unnamed.BrandStoreTemplateFamilyBinding
import unnamed.BrandStoreUtils
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration
import unnamed.TabMenuAdapter2 as TabMenuAdapter
import unnamed.UrlOpener
import unnamed.ViewIds
import unnamed.putDisplayMall
import unnamed.sendReacting
import unnamed.toColorIntSafe
import unnamed.BrandStoreHost
import unnamed.AppBarEventListener

/**
 * Delegates BrandStoreHost to a new BrandStoreHelper. Of the app bar events it handles, only the
 * top click acts, by expanding the app bar.
 */
class FamilyTemplateFragment :
    Hilt_FamilyTemplateFragment(),
    BrandStoreHost by BrandStoreHelper(),
    AppBarEventListener {
    /**
     * Read by the view model factory on first access to viewModel, so it must be assigned before
     * onViewCreated runs.
     */
    lateinit var repository: FamilyHeaderRepository

    /**
     * 카테고리 아답터
     */
    private var categoryAdapter: TabMenuAdapter? = null

    /**
     * Created in onCreateView and null before that, so every use goes through a safe call.
     */
    private var containeeHelper: ContaineeHost? = null

    /**
     * 뷰바인딩
     */
    private lateinit var contentBinding: BrandStoreTemplateFamilyBinding

    /**
     * Last menu bar data applied, kept so onResumeFragment can reapply the system bar colors; null
     * until the first header arrives.
     */
    private var menuBarData: MenuBarUiData? = null
    /**
     * Stays null unless the parent is a GnbAppBarContainerFragment whose extraData is a
     * BrandStoreParamData; the view model receives whatever it holds on first access.
     */
    private var extraData: BrandStoreParamData? = null

    /**
     * viewmodel
     */
    val viewModel by viewModels<FamilyTemplateViewModel> {
        // Ignores the requested class and always builds a FamilyTemplateViewModel, so the
        // unchecked cast is only valid for this one view model type.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                FamilyTemplateViewModel(repository, extraData, alertHelper, this@FamilyTemplateFragment) as T
        }
    }

    /**
     * Replaced each time a menu item opens and null before the first one, so log data built before
     * then comes out null.
     */
    private var reactingHelper: ReactingLogProvider? = null

    /**
     * 브랜드스토어용 얼럿 처리
     */
    private val alertHelper = DtlCodeHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setInitUpdateTargetRecyclerView(this)
        // The parent's param data is only looked up when the fragment has arguments.
        arguments?.let {
            setBaseExtraData(it)

            val parent = this.parentFragment
            if (parent is GnbAppBarContainerFragment) {
                val extraData = parent.extraData
                if (extraData is BrandStoreParamData) {
                    this.extraData = extraData
                }
            }
        }
        contentBinding = BrandStoreTemplateFamilyBinding.inflate(inflater, container, false)
        // Template fragments are placed into the flContainer view and looked up through this
        // helper by childFragmentManager.
        containeeHelper = ContaineeHost(
            ViewIds.flContainer,
            this,
            null,
            object : ContaineeHost.FailureCallback {
                override fun onFailure() {
                    // Back navigation is posted to the main looper so it runs after the failing
                    // call has returned, not inside it.
                    Handler(Looper.getMainLooper()).post {
                        FragmentStackManager.back(fragmentActivity)
                    }
                }
            }
        )
        return contentBinding.root
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Nothing is applied on resume until applyMenuBarUi has stored menu bar data once.
        if (menuBarData != null) {
            BrandStoreUtils.setSystemBarTheme(menuBarData!!.bgColor, menuBarData!!.iconColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.isUsingLifeCycle = false
        setupAppbar()
        observeViewModel()
    }

    private fun setupAppbar() {
        with(contentBinding) {
            setupMenuBar(vMenuBar)
            setupCategoryList(rvCategory)
            // Pull to refresh in the current template works only when the app bar is fully
            // expanded (offset 0); any collapse, such as offset -40, turns it off.
            appbarHeader.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                containeeHelper?.getContaineeFragment(childFragmentManager)?.let {
                    // Null when there is no containee or its view is not created yet, in which
                    // case nothing changes.
                    val pullToRefreshView = it.view?.findViewById<PullToRefreshView>(ViewIds.fragmentRefreshView)
                    pullToRefreshView?.setPullToRefreshEnable(verticalOffset == 0)
                }
            })
        }
    }

    /**
     * MenuBar UI 초기화
     *
     * @param vMenuBar BrandStoreMenuBar
     */
    fun setupMenuBar(vMenuBar: BrandStoreMenuBar) {
        // A logo tap resets the screen through returnHome.
        vMenuBar.setCallback(
            object : BrandStoreMenuBar.MenuBarCallback {
                override fun onClickLogo() {
                    returnHome()
                }
            }
        )
    }

    /**
     * Category List UI 초기화
     *
     * @param rvCategory RecyclerView
     */
    fun setupCategoryList(rvCategory: RecyclerView) {
        // 카테고리 아답터
        categoryAdapter = TabMenuAdapter(this, videoViewModel)

        with(rvCategory) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(15, 5))
            adapter = categoryAdapter
        }
    }

    /**
     * viewmodel event 처리
     */
    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with a new view.
        viewModel.headerLiveData.observe(viewLifecycleOwner) { state ->
            applyHeaderState(state)
        }

        // Null menu values are ignored, leaving the current containee in place.
        viewModel.menuCurrentLiveData.observe(viewLifecycleOwner) { data ->
            data?.let { openMenuItem(it) }
        }
    }

    /**
     * 선택한 메뉴의 템플릿 화면 표시
     *
     * @param data BrandStoreMenuItemDiData
     */
    private fun openMenuItem(data: BrandStoreMenuItemDiData) {
        // The same linkUrl is passed as both the template web URL and the landing URL, together
        // with the current store id and display mall.
        val homeParams = Bundle().apply {
            putString("templateWebUrl", data.linkUrl)
            putString("landingUrl", data.linkUrl)
            putString("dispSiteNo", "6005")
            putString("brandId", brandStoreInfo.storeId)
            putDisplayMall(displayMall)
        }
        // The containee must be set first so that the new reacting helper and the target recycler
        // view both refer to the new template fragment.
        setContaineeTemplateFragment(containeeHelper, childFragmentManager, homeParams, null)
        reactingHelper = ReactingLogProvider(getCurrentContainee()).apply {
            setCommTypeAndId(CommType.SPCSHOP, brandStoreInfo.storeId)
        }

        val containeeFragment = containeeHelper?.getContaineeFragment(childFragmentManager)
        // A containee that is not a TemplateFragment is passed on as null.
        updateTargetRecyclerView(containeeFragment as? TemplateFragment)
    }

    /**
     * 상단 헤더, 카테고리 등 세팅
     *
     * @param data BrandStoreHeaderData
     */
    private fun applyHeaderState(data: BrandStoreHeaderData?) {
        // Runs even when data is null, so a pending error alert is still shown.
        alertHelper.showAlertIfErrMsgExist()

        data?.run {
            updateBrandStoreId(brandStoreId)
            // The menu bar is applied before the categories; both are skipped for null data.
            applyMenuBarUi(menuBarUiData)
            applyCategoryUi(categoryUiData)
        }
    }

    /**
     * 카테고리 탭 백그라운드, 아이템 컬러 설정
     *
     * @param data 카테고리 UI 데이터
     */
    fun applyCategoryUi(data: BrandStoreCategoryUiData) {
        with(contentBinding) {
            BrandStoreUtils.run {
                // One theme color, after conversion, is used for both the app bar header and the
                // category row.
                val color = data.themeColor.toColorIntSafe()
                appbarHeader.setBackgroundColor(color)
                rvCategory.setBackgroundColor(color)
                categoryAdapter?.apply {
                    textColor = getColorByIconType(data.iconType)
                    // Each tab click is routed to onTabItemClick with that tab's data.
                    setData(data.menuTree) { tabItem ->
                        onTabItemClick(tabItem)
                    }
                }
            }
        }
    }

    /**
     * 메뉴바 색상으로 시스템바 테마 적용
     *
     * @param menuBarUiData 공통 응답값 포함 데이터
     */
    fun postSystemBarTheme(menuBarUiData: MenuBarUiData) {
        // Posted to the view's queue to run later; if the view is already gone, the theme is not
        // applied.
        view?.post {
            BrandStoreUtils.run {
                setSystemBarTheme(menuBarUiData.bgColor, menuBarUiData.iconColor)
            }
        }
    }

    /**
     * 공통 응답값 이용하여 메뉴바 적용
     *
     * @param data 공통 응답값 포함 데이터
     */
    fun applyMenuBarUi(data: MenuBarUiData) {
        // Log data for the bar and for its selection area is attached before setData, so the bar
        // receives it; both stay null while there is no reacting helper.
        data.logData =
            reactingHelper?.makeDefaultReactBuilder("00042_000000090", ReactingLogData.DtlInfo("text"))?.get()
        data.selectionUiData?.logData =
            reactingHelper?.makeDefaultReactBuilder("00013_000000002", ReactingLogData.DtlInfo("text"))?.get()
        // Stored before posting so a later resume applies the same colors again.
        menuBarData = data
        postSystemBarTheme(data)
        contentBinding.vMenuBar.setData(data, getCurrentContainee())
    }

    /**
     * 탭 아이템 클릭 동작 처리
     *
     * @param tabItem 선택한 탭 아이템 데이터
     */
    private fun onTabItemClick(tabItem: GnbBlossomMenuItemUiData) {
        // Built from the current reacting helper; if none exists yet, sendReacting receives null
        // data with the tab name.
        val reactData = reactingHelper?.makeDefaultReactBuilder("00042_000000090", commType = CommType.SPCSHOP, commId = brandStoreInfo.storeId)?.get()
        sendReacting(
            "t00014",
            reactData,
            arrayOf(UnitTextInfo("text", tabItem.tabNm))
        )
        // Opens the tab's own link through UrlOpener rather than in this fragment's container.
        UrlOpener.openUrl(tabItem.origin.linkUrl)
    }

    /**
     * AppbarEventListener Impl
     *
     */
    override fun onAppbarGoBackClick() {
        //no-op
    }

    /**
     * AppbarEventListener Impl
     *
     */
    override fun onAppbarTopClick() {
        expandAppbar()
    }

    /**
     * 현재 표시 중인 템플릿 화면, 없으면 자신
     */
    private fun getCurrentContainee(): ScreenContext =
        containeeHelper?.getContaineeFragment(childFragmentManager) as? TemplateFragment ?: this

    /**
     * Starts the load whose header and menu results reach the observers set up in
     * observeViewModel.
     */
    override fun loadData() {
        viewModel.loadInit()
    }

    override fun isRemoveAsGroup(): Boolean = true

    /**
     * Resets the parent's sliding helper and expands the app bar, then removes the current
     * template and reloads, which sends new header and menu data and opens a menu item again.
     */
    private fun returnHome() {
        (parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()

        expandAppbar()
        containeeHelper?.getContaineeFragment(childFragmentManager)?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
            // Unlike commit, this does not throw when state is already saved, at the cost of
            // losing the removal if state is restored.
            transaction.commitAllowingStateLoss()
        }
        loadData()
    }

    /**
     * 앱바 펼치기
     */
    fun expandAppbar() {
        contentBinding.appbarHeader.setExpanded(true)
    }

    companion object {
        /**
         * 인스턴스 생성
         *
         * @param bundle         Bundle
         * @param brandStoreInfo BrandStoreInfo
         * @return GnbAppBarContainerFragment
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo
        ): GnbAppBarContainerFragment {
            // Writes the store info into the caller's bundle under this key before passing the
            // bundle on.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)

            // Wraps this fragment by class name in a container with the GNB hidden, giving the
            // container the BrandStoreParamData type that onCreateView looks for in the parent's
            // extraData.
            return GnbAppBarContainerFragment.newInstance(
                FamilyTemplateFragment::class.java.name,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build(),
                BrandStoreParamData(
                    brandStoreInfo = brandStoreInfo
                )
            )
        }
    }
}
