/*
 * Builds a brand store screen: a menu header, an optional horizontal category tab strip inside a
 * collapsing app bar, and a child "containee" fragment below it that shows the page of the current
 * menu. newInstance wraps this class in a GnbAppBarContainerFragment whose extraData carries
 * BrandStoreParamData, and onCreateView reads that data back before the view model is first
 * created. onViewCreated binds the views, then observes two LiveData streams. Header data drives
 * the header, colors, tabs and system bar theme. Menu contents rebuild the child fragment and the
 * reacting log provider. The host overrides near the top forward to one BrandStoreHelper instance.
 */
package com.minolio.feature.brandstore.template.normal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.template.abcmm.presentation.unit.menuheader.BrandStoreMenuHeaderView
import com.minolio.feature.brandstore.template.normal.viewmodel.BrandStoreTemplateViewModel
import com.minolio.feature.template.presentation.TemplateFragment
import com.tool.pulltorefresh.PullToRefreshView
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.AppBarEventListener
import unnamed.BackFragmentHelper
import unnamed.BrandStoreHelper
import unnamed.BrandStoreHost
import unnamed.BrandStoreMenuHeaderUiData
import unnamed.BrandStoreParamData
import unnamed.BrandStoreUtils
import unnamed.ChildFragmentPagerBinder
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.FamilyHeaderRepository
import unnamed.FragmentStackManager2
import unnamed.LayoutIds
import unnamed.NavigationBarHelper
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration2
import unnamed.TabMenuAdapter2
import unnamed.UrlOpener
import unnamed.ViewIds
import unnamed.putDisplayMall
import unnamed.sendReacting
import unnamed.toColorIntSafe

class BrandStoreTemplateFragment : Hilt_BrandStoreTemplateFragment(),
    BrandStoreHost,
    AppBarEventListener {
    /**
     * The returned fragment is the container, not this class. The container receives this class's
     * name, the bundle and the param data, and the GNB is turned off for it.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo,
            webUrl: String? = null
        ): GnbAppBarContainerFragment {
            // brandStoreInfo goes into the caller's bundle, which is mutated in place, and also
            // into the param data handed to the container.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            val brandStoreParamData = BrandStoreParamData(
                brandStoreInfo,
                webUrl
            )
            return GnbAppBarContainerFragment.newInstance(
                BrandStoreTemplateFragment::class.java.name,
                bundle,
                GnbOption.Builder()
                    .setDisplayGnb(false)
                    .build(),
                brandStoreParamData
            )
        }
    }

    /* BrandStore Common Data */

    private val fragmentHelper = BrandStoreHelper()

    override fun setBaseExtraData(bundle: Bundle) {
        fragmentHelper.setBaseExtraData(bundle)
    }

    override var brandStoreInfo: BrandStoreInfo
        get() = fragmentHelper.brandStoreInfo
        set(value) {
            fragmentHelper.brandStoreInfo = value
        }

    override fun updateBrandStoreId(storeId: String?) {
        fragmentHelper.updateBrandStoreId(storeId)
    }

    /**
     * Stays null until onCreateView runs, so every containee lookup before that uses ?. and yields
     * null or does nothing.
     */
    private var containeeHelper: ContaineeHost? = null

    override fun setContaineeTemplateFragment(
        helper: ContaineeHost?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        fragmentHelper.setContaineeTemplateFragment(helper, childFm, extraBundle, iSerializable)
    }

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) {
        fragmentHelper.setInitUpdateTargetRecyclerView(target)
    }

    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        fragmentHelper.updateTargetRecyclerView(childFragment)
    }

    override val containeeBrandStoreHelper: ChildFragmentPagerBinder
        get() = fragmentHelper.containeeBrandStoreHelper

    override fun moveHome(extraBundle: Bundle) {
        fragmentHelper.moveHome(extraBundle)
    }

    override var fragment: WeakReference<Fragment>?
        get() = fragmentHelper.fragment
        set(value) {
            fragmentHelper.fragment = value
        }

    /**
     * Decides grouped removal from the current child fragment, which is null when no containee
     * exists yet.
     */
    override fun isRemoveAsGroup(): Boolean = BackFragmentHelper.isContainerRemoveAsGroup(
            containeeHelper?.getContaineeFragment(childFragmentManager))

    /**
     * Set only when the parent is a GnbAppBarContainerFragment whose extraData is
     * BrandStoreParamData; otherwise the view model receives null.
     */
    private var extraData: BrandStoreParamData? = null

    /**
     * Not assigned in this class. It must be set before viewModel is first read, because the
     * factory reads it inside create and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: FamilyHeaderRepository
    private lateinit var brandStoreTemplateHeader: BrandStoreMenuHeaderView
    private lateinit var rvCategory: RecyclerView
    /**
     * bindViews replaces this instance with a new adapter attached to rvCategory, and the header
     * observer configures whichever instance is current.
     */
    private var rgCategories: TabMenuAdapter2 = TabMenuAdapter2(this, videoViewModel)
    private lateinit var appbarHeaderView: AppBarLayout
    /**
     * Null until the first header data arrives, and onChangeSystemBarTheme falls back to the mall
     * theme while it is null.
     */
    private var menuBarUiData: MenuBarUiData? = null
    /**
     * Null until the first menu contents arrive, so header log data built before then is null.
     */
    private var reactingLogProvider: ReactingLogProvider? = null

    /* Alert Popup */
    private val alertHelper = DtlCodeHandler()

    /**
     * Created lazily on first access, which happens in observeHeaderAndMenu after onCreateView has
     * already filled extraData.
     */
    private val viewModel: BrandStoreTemplateViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Ignores aClass and always builds a BrandStoreTemplateViewModel, cast unchecked to the
     * requested type.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BrandStoreTemplateViewModel(
                    repository,
                    extraData,
                    alertHelper,
                    this@BrandStoreTemplateFragment
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers this fragment as the initial recycler update target before the arguments are
        // copied into the helper.
        setInitUpdateTargetRecyclerView(this)
        arguments?.run {
            setBaseExtraData(this)

            (parentFragment as? GnbAppBarContainerFragment)?.extraData?.let { extraData ->
                if (extraData is BrandStoreParamData) {
                    this@BrandStoreTemplateFragment.extraData = extraData
                }
            }
        }

        return inflater.inflate(
            LayoutIds.fragment_brand_store_template,
            container,
            false
        ).apply {
            // Binds the child container to flContainer. On failure, back navigation is posted to
            // the main looper so it runs as a later message instead of inside the failing call.
            containeeHelper = ContaineeHost(
                ViewIds.flContainer,
                this@BrandStoreTemplateFragment,
                null,
                object : ContaineeHost.FailureCallback {
                    override fun onFailure() {
                        Handler(Looper.getMainLooper()).post {
                            FragmentStackManager2.back(fragmentActivity)
                        }
                    }

                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.isUsingLifeCycle = false

        // Must run before the observers, because they write to the lateinit views that bindViews
        // assigns.
        bindViews(view)
        observeHeaderAndMenu()
    }

    private fun observeHeaderAndMenu() {
        // Read once when observing starts, and selects between the two log code sets used below.
        val isEmtGocery = displayMall.isEmartMallOrGrocery()
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            // Runs on every emission, null included, before the null check.
            alertHelper.showAlertIfErrMsgExist()

            it ?: return@observe

            it.let { data: BrandStoreMenuHeaderUiData ->
                menuBarUiData = data.menuBarUiData
                // Both logData values come from reactingLogProvider, so they are null whenever no
                // menu contents have been observed yet.
                data.menuBarUiData.logData =
                    reactingLogProvider?.run {
                        makeDefaultReactBuilder(
                            if (isEmtGocery) "00146_000000090" else "00042_000000090",
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    }
                data.menuBarUiData.selectionUiData?.logData =
                    reactingLogProvider?.run {
                        makeDefaultReactBuilder(
                            if (isEmtGocery) "00146_000000603" else "00013_000000002",
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    }
                brandStoreTemplateHeader.setData(data, this)

                // When true, the app bar and the strip are both painted with themeColor and the
                // tab text color follows iconType; when false, the strip is hidden.
                if (data.menuBarUiData.isUsingAppBarCategory) {
                    rvCategory.visibility = View.VISIBLE
                    val categoryData = data.categoryUiData
                    appbarHeaderView.setBackgroundColor(categoryData.themeColor.toColorIntSafe())
                    rvCategory.setBackgroundColor(categoryData.themeColor.toColorIntSafe())
                    rgCategories.apply {
                        textColor = BrandStoreUtils.getColorByIconType(categoryData.iconType)
                        // A tab click logs with a fresh provider bound to this fragment, using
                        // spcShopId as comm id (empty string when null), and then opens the tab's
                        // linkUrl.
                        setData(categoryData.menuTree) { tabItem ->
                            sendReacting(
                                "t00014",
                                ReactingLogProvider(this@BrandStoreTemplateFragment)
                                    .makeDefaultReactBuilder(if (isEmtGocery) {
                                        "00146_000000090"
                                    } else {
                                        "00042_000000090"
                                    })
                                    ?.setCommType(CommType.SPCSHOP)
                                    ?.setCommId(data.menuBarUiData.spcShopId ?: "")
                                    ?.get(),
                                UnitTextInfo("text", tabItem.tabNm)
                            )
                            UrlOpener.openUrl(tabItem.origin.linkUrl)
                        }
                    }
                } else {
                    rvCategory.visibility = View.GONE
                }

                // Runs after menuBarUiData is updated so the bar colors come from the new header
                // data.
                onChangeSystemBarTheme()
            }
        }

        // Each non-null contents puts linkUrl under both URL keys, adds the store id and the
        // display mall, and passes the bundle to the helper as the new child fragment.
        viewModel.menuCurrentLiveData.observe(viewLifecycleOwner) { contents ->
            contents ?: return@observe

            Bundle().apply {
                putString("templateWebUrl", contents.linkUrl)
                putString("landingUrl", contents.linkUrl)
                putString("brandId", brandStoreInfo.storeId)
                putDisplayMall(displayMall)
            }.also {
                setContaineeTemplateFragment(containeeHelper, childFragmentManager, it, null)
            }

            // Built after the child fragment is set. findTemplateFragment resolves the containee
            // when it is a TemplateFragment and falls back to this fragment otherwise.
            reactingLogProvider = ReactingLogProvider(findTemplateFragment).apply {
                setCommTypeAndId(
                    CommType.SPCSHOP,
                    brandStoreInfo.storeId
                )
            }
            // Hands the current containee to the helper as the recycler target, replacing the
            // initial target set in onCreateView.
            updateTargetRecyclerView(
                containeeHelper?.getContaineeFragment(childFragmentManager)
            )
        }
    }

    /**
     * Falls back to this fragment when there is no containee or it is not a TemplateFragment.
     */
    private val findTemplateFragment: ScreenContext
        get() = containeeHelper?.getContaineeFragment(childFragmentManager) as? TemplateFragment ?: this


    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onAppbarTopClick() {
        appbarHeaderView.setExpanded(true)
    }

    /**
     * Intentionally a no-op.
     */
    override fun onAppbarGoBackClick() {
        // nothing
    }

    /**
     * Uses the header's bar colors when present; before any header data arrives, the mall default
     * theme applies.
     */
    override fun onChangeSystemBarTheme() {
        menuBarUiData?.let {
            BrandStoreUtils.setSystemBarTheme(it.bgColor, it.iconColor)
        } ?: run {
            NavigationBarHelper.setSystemBarTheme(displayMall)
        }
    }

    private fun expandAppBar() {
        appbarHeaderView.setExpanded(true)
    }

    /**
     * Resets the parent's sliding state, expands the app bar, removes the current child fragment
     * and reloads, so the menu contents observer can attach a new child.
     */
    fun resetToHome() {
        (parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()
        expandAppBar()
        containeeHelper?.getContaineeFragment(childFragmentManager)?.let {
            childFragmentManager.beginTransaction().apply {
                remove(it)
                // The removal is committed even after state has been saved, at the cost that it
                // may not be kept if the state is restored.
                commitAllowingStateLoss()
            }
        }
        // Calls viewModel.loadInit again, which is the same path as the first load.
        loadData()
    }

    private fun bindViews(rootView: View) {
        with(rootView) {
            brandStoreTemplateHeader = findViewById(ViewIds.menuHeaderView)
            // A logo tap performs the full resetToHome sequence.
            brandStoreTemplateHeader.menuBarView.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
                override fun onClickLogo() {
                    this@BrandStoreTemplateFragment.resetToHome()
                }
            })
            rvCategory = findViewById<RecyclerView>(ViewIds.rvCategory).apply {
                rgCategories = TabMenuAdapter2(this@BrandStoreTemplateFragment, videoViewModel)
                adapter = rgCategories
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration2(15, 5))
            }
            // The child and its refresh view are looked up again on every offset change, so the
            // listener follows whichever containee is current and does nothing when either one is
            // missing.
            appbarHeaderView = findViewById(ViewIds.appbarHeader)
            // Pull-to-refresh of the containee is only enabled while the app bar is fully expanded
            appbarHeaderView.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                (containeeHelper?.getContaineeFragment(childFragmentManager)
                    ?.view
                    ?.findViewById<PullToRefreshView>(ViewIds.fragmentRefreshView))
                    ?.setPullToRefreshEnable(verticalOffset == 0)
            }
        }
    }
}
