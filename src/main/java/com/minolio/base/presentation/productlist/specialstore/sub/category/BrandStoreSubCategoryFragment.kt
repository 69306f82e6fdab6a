/*
 * Shows a brand store's sub-category product list with its own menu bar, sibling-category picker
 * and LNB filter panel. createListView builds the presenter and a SearchFilterHelper and hands the
 * helper to the presenter. onActivityCreated reads the arguments, attaches the pull-to-refresh and
 * auto-load listeners, and then starts the presenter with initData. Store state (type, GNB flags,
 * tracking depth) and every navigation call are forwarded to one BrandStoreDelegate.
 * setMenuBarView receives the store header data, names the tracking page and applies the store
 * colours, and onResumeFragment applies those colours again.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.environs.SsgApplication
import com.minolio.base.data.entity.specialstore.CtgTree
import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseFragment
import com.tool.pulltorefresh.PullToRefreshView
import com.minolio.base.presentation.productlist.common.fragment.CategorySelectFragment
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView
import com.minolio.base.presentation.productlist.specialstore.sub.category.presenter.BrandStoreSubCategoryPresenter
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import java.io.Serializable
import unnamed.CategoryCallback
import unnamed.CategoryItemListener
import unnamed.CategoryViewListener
import unnamed.BrandStoreSubCategoryAdapter
import unnamed.RecyclerAdapter
import unnamed.ListRefresher
import unnamed.SearchListener
import unnamed.SearchFilterHelper
import unnamed.DefaultListDelegate
import unnamed.CloseListener as CloseEventListener
import unnamed.StoreHeaderData
import unnamed.AreaCode
import unnamed.ListPresenter
import unnamed.IconColors
import unnamed.StoreType
import unnamed.ContaineeTemplate
import unnamed.EventBus
import unnamed.FilterViewClickListener
import unnamed.LnbFilterListener
import unnamed.LnbFilterEventListener as FilterListener
import unnamed.SystemBarTheme
import unnamed.BridgeCallback
import unnamed.BrandStoreHost
import unnamed.BrandStoreDelegate
import unnamed.FragmentUtils
import unnamed.Toaster
import unnamed.DisplayUtils
import unnamed.Logger
import unnamed.MallManager
import unnamed.ReactingLogger
import com.minolio.feature.legacy.data.entity.ItemTagObject as SelectedItem
import unnamed.ListUtils
import unnamed.SearchLnbHelper as LnbFragmentUtils
import unnamed.RefreshParam
import unnamed.BundleDisplayMall as MallBundleUtil
/**
 * Acts as the brand store host for the shared menu bar and also receives callbacks from the
 * category header, the adapter, search and the LNB filter's refresh hook.
 */
class BrandStoreSubCategoryFragment : AbstractGnbAppbarListFragment(), BrandStoreHost,
                            CategoryItemListener, CategoryViewListener.Callback,
                            BrandStoreSubCategoryAdapter.Callback, SearchListener,
                            ListRefresher {
    /**
     * Holds the argument keys and static helpers shared by the instance and the back action.
     */
    companion object {
        val EXTRA_KEY_SPECIAL_SHOP_NM = "spcshopNm"
        val EXTRA_KEY_SPECIAL_SHOP_ID = "spcshopId"
        val EXTRA_KEY_CTG_ID = "ctgId"
        val EXTRA_KEY_FROM = "from"
        val EXTRA_KEY_SORT = "sort"


        /**
         * Builds the arguments from the display mall found in extraBundle and adds the module, the
         * origin label and the sort, so onActivityCreated can read them back later.
         */
        fun newInstance(extraBundle: Bundle, brandStoreType: StoreType, moduleData : ModuleData.Special?, from : String?, sort : String?) : BrandStoreSubCategoryFragment{
            return BrandStoreSubCategoryFragment().apply {
                arguments = BaseFragment.createBundle(MallBundleUtil.getDisplayMall(extraBundle)).apply {
                    putParcelable("PARAM_MODULE", moduleData)
                    putString(EXTRA_KEY_FROM, from)
                    putString(EXTRA_KEY_SORT, sort)
                }
                setExtraBundle(extraBundle)
                // brandStoreType must be assigned before the GNB option is set, because isUseGnb
                // reads it whenever existGnbYn is false.
                this.brandStoreType = brandStoreType
                // isDisplayGnb is worked out only here, from the flags that stand at creation
                // time.
                gnbOption.run {
                    isDisplayGnb = isUseGnb()
                }
            }
        }

        /**
         * Used as the LNB panel's close action (see createBackAction), so closing the panel also
         * leaves this screen.
         */
        fun navigateBack(fragment: BrandStoreSubCategoryFragment) {
            FragmentUtils.back(fragment.activity)
        }

        /**
         * Keeps the header data so onResumeFragment and showCategorySelect can reuse its bgColor
         * and iconColor.
         */
        fun applyStoreTheme(fragment: BrandStoreSubCategoryFragment, storeData: StoreHeaderData) {
            fragment.storeData = storeData
            IconColors.setHeaderSystemBarTheme(storeData.bgColor, storeData.iconColor)
        }

    }


    /**
     * Null until createListView runs, so every presenter!! below assumes that method has already
     * been called.
     */
    private var presenter: BrandStoreSubCategoryPresenter? = null
    private var special: ModuleData.Special? = null
    /**
     * Reusable buffer for getLocationOnScreen, allocated on first use in getViewYOffset.
     */
    private var location: IntArray? = null
    private var adapter: BrandStoreSubCategoryAdapter? = null
    private var filterHelper: SearchFilterHelper? = null
    private var storeTypeName: String? = null
    private var sort: String? = null
    /**
     * Set by an LNB reset click and cleared by updateLnbFilterView once the LNB panel has been
     * refreshed.
     */
    private var resetPending = false
    /**
     * Assigned in createMenuBar, so setMenuBarView throws if it is called before the title bar
     * view has been created.
     */
    private lateinit var menuBarView: BrandStoreMenuBarView
    private var storeData: StoreHeaderData? = null
    /**
     * Backs brandStoreType, brandStoreId, the GNB flags and reactingDepth1, and does the real work
     * for every move/show call.
     */
    private val delegate: BrandStoreDelegate = BrandStoreDelegate()

    private val tag: String = this::class.java.simpleName
    /**
     * A value of -1 means not measured yet; getViewYOffset reads the height once and caches it.
     */
    private var statusBarHeight: Int = -1
    /**
     * Default bundle from the top display mall until newInstance replaces it through
     * setExtraBundle.
     */
    private var extraBundle: Bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
    /**
     * Receives results from the CategorySelectFragment opened by showCategorySelect.
     */
    private val categorySelectListener: CategoryCallback = object : CategoryCallback {
        override fun categoryUnselected() {
            // Assumes getAdapter has already created the adapter.
            adapter!!.isCtgSiblingSelect = false
        }

        override fun selectSiblingCategory(position: Int) {
            // If the lookup yields null, nothing is logged and there is no navigation.
            val ctg = ListUtils.safeGet(presenter?.siblingCtgList, position) ?: return
            ctg.run {
                dispCtgId
                ReactingLogger.sendReacting(reactingDepth1,"카테고리", "카테고리_레이어_클릭")
                moveSubMenu(extraBundle,menuType,dispCtgId,dispCtgLinkUrl)
            }
        }
    }

    /**
     * Removes an LNB panel that sits on top before the base class handles the back navigation.
     */
    override fun closeLnbAndBack() {
        var topFragment = FragmentUtils.getTopFragment(fragmentActivity)
        if(topFragment is LnbFilterRootFragment){
            FragmentUtils.remove(activity, topFragment.tag)
        }
        super.closeLnbAndBack()
    }

    override fun OnCategoryParentClick(view: View) {
        Logger.d(
            tag, "OnCategoryParentClick()"
        )
        // The parent menu needs both dispCtgId and menuType; if either is missing the click does
        // nothing, while a missing link URL falls back to an empty string.
        val dispCtgId = presenter!!.storeSub?.menuPrior?.dispCtgId ?: return
        val menuType = presenter!!.storeSub?.menuPrior?.menuType ?: return
        var url = presenter!!.storeSub?.menuPrior?.linkUrl ?: ""
        ReactingLogger.sendReacting(reactingDepth1,"카테고리", "상위카테고리_클릭")
        moveSubMenu(extraBundle,menuType,dispCtgId,url)
    }

    override fun OnCategoryGrandParentClick(view: View) {
        //nothing
    }

    override fun OnCategoryTitleClick(view: View, _titleTextView: TextView) {
        showCategorySelect(view)
    }


    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup): View {
        return createMenuBar()
    }

    /**
     * The presenter must exist before the filter helper is built, because the filter button reads
     * presenter!!.reactingDepth1_forFilter when it is clicked.
     */
    override fun createListView(inflater: LayoutInflater, parent: ViewGroup): View {
        presenter = BrandStoreSubCategoryPresenter(this, listView.model, this, isUniversalMode())

        filterHelper = SearchFilterHelper().apply {
            refreshCallback = this@BrandStoreSubCategoryFragment
            filterViewClickListener =object : FilterViewClickListener {
                override fun onDetailFilterBtnClicked() {
                    // The LNB label depends on the store type: Exclusive stores get one label and
                    // every other type gets the other.
                    var id=if(brandStoreType is StoreType.Exclusive) "블라썸관" else "브랜드관"
                    LnbFragmentUtils.showLnbFragmentBySpecialStore(fragmentActivity, id, displayMall,
                        special, presenter!!.reactingDepth1_forFilter, filterHelper, getLnbFilterListener(), createBackAction())

                }
            }
            // Routes the filter helper's LNB events to getFilterListener, which forwards them to
            // the search LNB fragment.
            lnbFilterEventListener = getFilterListener()
        }

        presenter!!.setFilterHelper(filterHelper)


        return listView.inflateRecycler(inflater, null,  isUniversalMode())
    }

    /**
     * Called again when a new adapter is needed; the field always points at the latest adapter.
     */
    override fun getAdapter(): RecyclerAdapter {
        // A new adapter is built on each call and replaces the field. It gets filterHelper as it
        // stands at that moment, so it receives null if this runs before createListView.
        adapter =
            BrandStoreSubCategoryAdapter(displayMall, this, this, filterHelper)

        return adapter!!
    }


    override fun getPresenter(): ListPresenter<*>? {
        return presenter
    }

    /**
     * An explicit existGnbYn flag wins. Otherwise only Official stores show the GNB.
     */
    fun isUseGnb(): Boolean {
        // For example, with existGnbYn false and an Official store type the result is true; with
        // existGnbYn true the result is simply useGnbYn, whatever the type.
        return if(existGnbYn){
            useGnbYn
        }else {
            when (brandStoreType) {
                is StoreType.Exclusive -> false
                is StoreType.Official -> true
                is StoreType.Brand -> false
                else -> false
            }
        }
    }

    /**
     * Same steps as closeLnbAndBack, but it finds the top fragment through the application's
     * activity context.
     */
    private fun goBack(){
        var topFragment= FragmentUtils.getTopFragment(SsgApplication.sActivityContext)
        if(topFragment is LnbFilterRootFragment){
            FragmentUtils.remove(SsgApplication.sActivityContext, topFragment.tag)
        }
        FragmentUtils.back(activity)
    }

    /**
     * Connects the LNB panel's lifecycle and buttons to this list, so pausing or resuming the
     * panel pauses or resumes this fragment.
     */
    private fun getLnbFilterListener(): LnbFilterListener {
        return object: LnbFilterListener{
            override fun onResumeLnbFragment() {
                onResumeFragment()
            }

            override fun onPauseLnbFragment() {
                onPauseFragment()
            }

            override fun onReseachClicked() {

            }

            /**
             * Marks the reset so that the next updateLnbFilterView also refreshes the LNB panel.
             */
            override fun onResetButtonClicked() {
                resetPending = true
                refreshList()
            }

            override fun onItemDtlSet() {
                updateListView()
            }

            override fun onRefreshSearchResult() {
                refreshList()
            }

            override fun onRefreshViewType() {
                refreshList()
            }

            override fun onHideLnbRootFragment() {
                onResumeFragment()
            }
        }
    }

    // Bottom edge of the view on screen, measured below the status bar
    private fun getViewYOffset(view: View): Int {
        // Allocates the buffer only when it is still null.
        location ?: IntArray(2).also { location = it }
        if (statusBarHeight < 0) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(activity)
        }
        view.getLocationOnScreen(location)
        // For example, a view at screen y 300 with height 120 and a status bar of 60 gives 300 +
        // 120 - 60 = 360.
        return location!![1] + view.height - statusBarHeight
    }

    override fun loadData() = presenter!!.loadData()

    /**
     * Forwards filter events to the search LNB fragment hosted in the activity.
     */
    private fun getFilterListener(): FilterListener {
        return object : FilterListener {
            override fun clearOptionFilter() {
                LnbFragmentUtils.clearOptionFilter(activity)
            }

            override fun onRefreshLNB(lnbItemId: Int, selectedItemObject: SelectedItem) {
                LnbFragmentUtils.selectFilterLNB(
                    activity,
                    lnbItemId,
                    selectedItemObject
                )
            }

            override fun onRefreshLNBGroup(lnbItemId: Int, selectedItemObject: SelectedItem) {
                LnbFragmentUtils.refreshSearchLnbFragment(
                    activity, lnbItemId,
                    selectedItemObject
                )
            }

            override fun onRemoveLnbFragment() {
                LnbFragmentUtils.removeSearchLnbFragment(activity)
            }

            override fun onScrollToGroupLNB(groupIndex: Int) {
            }

            override fun refreshLnbFilter() {
                // Clears the panel and then rebuilds it with group 1 and no selected item.
                LnbFragmentUtils.clearSearchLnbFragment(activity)
                LnbFragmentUtils.refreshSearchLnbFragment(activity, 1, null)
            }
        }
    }

    /**
     * Passes the header's bottom edge so the picker opens just below the title; the colours are
     * null until setMenuBarView has stored the header data.
     */
    private fun showCategorySelect(view: View) {
        ReactingLogger.sendReacting(reactingDepth1,"카테고리", "카테고리_클릭")
        val categorySelectFragment = CategorySelectFragment.newInstance(
        displayMall,
        getViewYOffset(view),
        presenter!!.siblingPos,
        presenter!!.siblingCtgList,storeData?.bgColor,storeData?.iconColor)
        categorySelectFragment.onCategorySelectEventListener = categorySelectListener
        FragmentUtils.addScreen(fragmentActivity, categorySelectFragment)
    }

    private fun goSpecialSearch2() {
        // Requires the PARAM_MODULE argument, because special!! throws when it was absent.
        SearchHomeLandingManager.moveSearchHomeFromStore(displayMall, special!!.shopId, presenter!!.spcShopNm, 5)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // The arguments are read before super so that the tracking shop and category ids are
        // already set, and initData runs last, after both list listeners are attached.
        arguments?.let {
            special = it.getParcelable("PARAM_MODULE")
            // getString falls back to the default when the key is missing or holds null, so
            // newInstance with from = null gives StoreTypeLabels.SPECIAL.
            storeTypeName = it.getString(EXTRA_KEY_FROM, StoreTypeLabels.SPECIAL)
            sort = it.getString(EXTRA_KEY_SORT, "")

            special?.let {
                trackingParam.spcShopId = it.shopId
                trackingParam.ctgId = it.ctgId
            }
        }

        super.onActivityCreated(bundle)

        listView.supportPullToRefresh(object : PullToRefreshView.PullToRefreshListener {
            override fun refresh() {
                presenter!!.refreshData()
            }
        })

        listView.supportAutoMoreData(object : DefaultListDelegate.AutoLoadMoreListener {
            override fun onAutoLoadMore() {
                // Each extra page is logged under the current depth with the product-list suffix.
                presenter!!.moreData(presenter!!.getReactingDepth1("|상품_목록|"))
            }
        })

        presenter!!.initData(special, storeTypeName, sort)
    }

    /**
     * Always consumes the back press and does its own navigation.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    override fun onClickCategoryItem(view: View, ctgTree: CtgTree) {
        ReactingLogger.sendReacting(reactingDepth1,"카테고리", "하위카테고리_클릭")
        moveSubMenu(extraBundle, ctgTree.menuType, ctgTree.dispCtgId, ctgTree.dispCtgLinkUrl)
    }

    override fun onDestroyView() {
        // Lets the adapter release its web view content before the base class tears the view down.
        adapter?.onDestroyWebView()
        super.onDestroyView()
    }


    override fun onDetach() {
        // Puts back the display mall's own system-bar theme when leaving the store.
        SystemBarTheme.setSystemBarTheme(displayMall.origin)
        super.onDetach()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Uses the store colours once header data has arrived, and the mall's theme before that.
        storeData?.let {
            IconColors.setHeaderSystemBarTheme(it.bgColor, it.iconColor)
        }?: SystemBarTheme.setSystemBarTheme(displayMall.origin)
    }

    override fun onSpecialStoreSearchClicked() {
        goSpecialSearch2()
    }

    private fun createMenuBar() : View {
        // Logo clicks go home and menu clicks open the left menu, both using extraBundle and
        // routed through the delegate.
        return BrandStoreMenuBarView(fragmentActivity).apply{
            displayMall = this@BrandStoreSubCategoryFragment.displayMall
            bridgeCallback = this@BrandStoreSubCategoryFragment
            onLogoClicked = { view ->
                moveHome(extraBundle)
            }
            onMenuClicked = { view, data ->
                showLeftMenu(view, data, extraBundle, this@BrandStoreSubCategoryFragment, onLogoClicked )
            }
        }.also {
            menuBarView = it
        }
    }

    private fun createBackAction(): CloseEventListener {
        return CloseEventListener {
            navigateBack(this@BrandStoreSubCategoryFragment)
        }
    }

    override fun refresh() {
        // Pull-to-refresh and the refresher interface both reload everything through refreshData.
        presenter!!.refreshData()
    }

    override fun refreshList(refreshParam: RefreshParam?) {
        // Ignores refreshParam and refreshes the current list through refreshOnTheFreezingList.
        presenter!!.refreshOnTheFreezingList()
    }

    override fun resetFilter() {
        refreshList()
    }

    private fun setExtraBundle(bundle: Bundle) {
        this.extraBundle = bundle
        setBaseExtraData(bundle)
    }

    override fun setMenuBarView(storeData: StoreHeaderData) {
        // The format string depends on the store type; for an Exclusive store named "A" the depth
        // becomes "A_블라썸관_서브".
        var pageName = if (brandStoreType is StoreType.Exclusive) "%s_블라썸관_서브" else "%s_공식브랜드관_서브"
        reactingDepth1= String.format( pageName,storeData.storeName)
        menuBarView.apply {
            visibility = View.VISIBLE
            setData(storeData, AreaCode(reactingDepth1,"헤더") )
            // The theme is applied in a runnable posted to the fragment's view, so nothing is
            // applied while that view is null.
            view?.post { applyStoreTheme(this@BrandStoreSubCategoryFragment, storeData) }
        }
    }

    override fun updateLnbFilterView(isVisible: Boolean) {
        // Broadcasts whether the LNB reset button should show, then finishes a pending reset by
        // refreshing the panel once.
        EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", isVisible)
        if (resetPending) {
            LnbFragmentUtils.refreshSearchLnbFragment(activity)
            resetPending = false
        }
    }

    /**
     * Source-only annotation used as a holder for origin labels; SPECIAL is the default for the
     * from argument.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StoreTypeLabels {
        companion object {
            var SPECIAL = "전문관_서브"
            var GIFT_SPECIAL = "명절매장"
        }
    }

    override fun refreshAfterLogin() {
    }

    override fun getBrandStoreStype(): StoreType {
        return brandStoreType
    }

    /**
     * Always true; this value is passed to the presenter and to inflateRecycler.
     */
    override fun isUniversalMode(): Boolean {
        return true
    }

    /**
     * This and the following members forward host state and navigation unchanged to the delegate.
     */
    override var brandStoreId: String
        get() = delegate.brandStoreId
        set(value) {
            delegate.brandStoreId = value
        }

    override fun moveHome(extraBundle: Bundle) {
        delegate.moveHome(extraBundle)
    }

    override fun moveSubCategoryFragment(
        dispCtgId: String?,
        menuType: String?,
        extraBundle: Bundle,
        brandStoreType: StoreType
    ) {
        delegate.moveSubCategoryFragment(dispCtgId, menuType, extraBundle, brandStoreType)
    }

    override fun moveSubMenu(extraBundle: Bundle, item: MenuTree) {
        delegate.moveSubMenu(extraBundle, item)
    }

    override fun moveSubMenu(
        extraBundle: Bundle,
        linkType: String?,
        linkUrl: String?,
        trglVal: String?
    ) {
        delegate.moveSubMenu(extraBundle, linkType, linkUrl, trglVal)
    }

    override fun moveSubMenuFragment(
        linkUrl: String,
        title: String?,
        url: String?,
        extraBundle: Bundle,
        brandStoreType: StoreType
    ) {
        delegate.moveSubMenuFragment(linkUrl, title, url, extraBundle, brandStoreType)
    }

    override fun onSpecialStoreCartClicked() {

    }

    override fun onSpecialStoreClipClicked() {
    }

    override fun onSpecialStoreShareClicked() {
    }

    override fun setBaseExtraData(extraBundle: Bundle) {
        delegate.setBaseExtraData(extraBundle)
    }

    override fun setContaineeTemplateFragment(
        storeData: ContaineeTemplate?,
        childFm: FragmentManager,
        bundle: Bundle?,
        type: Serializable?
    ) {
        delegate.setContaineeTemplateFragment(storeData, childFm, bundle, type)
    }

    override fun showLeftMenu(
        view: View,
        data: StoreHeaderData,
        extraBundle: Bundle,
        bridgeCallback: BridgeCallback,
        onViewClick: ((View?) -> Unit)?
    ) {
        delegate.showLeftMenu(view, data, extraBundle,bridgeCallback, onViewClick)
    }

    override fun updateBrandStoreId(trglVal: String?) {
        delegate.updateBrandStoreId(trglVal)
    }

    /**
     * Read by isUseGnb, by the filter label and by setMenuBarView, so it has to be set first in
     * newInstance.
     */
    override var brandStoreType: StoreType
        get() = delegate.brandStoreType
        set(value) {
            delegate.brandStoreType = value
        }

    override var useGnbYn: Boolean
        get() = delegate.useGnbYn
        set(value) {
            delegate.useGnbYn = value
        }

    override var existGnbYn: Boolean
        get() = delegate.existGnbYn
        set(value) {
            delegate.existGnbYn = value
        }

    /**
     * Written by setMenuBarView and used as the first depth of every tracking event sent from this
     * screen.
     */
    override var reactingDepth1: String
        get() = delegate.reactingDepth1
        set(value) {
            delegate.reactingDepth1 = value
        }

}
