/*
 * Shows a template-driven list in this fragment's RecyclerView, whose content and actions come
 * from a TemplateViewModel built from the injected loaders and urls read from the arguments.
 * onViewCreated sets up decorations, one scroll listener that forwards to others, adapter
 * callbacks, pull-to-refresh and auto-load, then passes the convoy header, unit and menu data to
 * the view model before it starts observing. Actions from the view model's channelHelper are
 * applied to the list, the parent DynamicCompositeFragment, the task queue or the toast
 * controller. Holders send requests back through childFragmentEvents, which reaches them inside
 * TemplateProperty. Convoy data must be set before onViewCreated, because it is handed over only
 * there.
 */
package com.minolio.feature.template.presentation

import android.animation.AnimatorSet
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.melvetix.fragment.dc.DynamicCompositeFragment
import com.minolio.feature.template.presentation.vm.TemplateViewModel
import com.tool.aboveview.AboveViewFactory
import javax.inject.Inject
import unnamed.LayoutType as ActionType
import unnamed.BaseDecoration
import unnamed.BaseRecyclerAdapter
import unnamed.BaseUnitViewHolder
import unnamed.CommType
import unnamed.ReactingLogProvider as CommTypeHelper
import unnamed.CommunityRemoteSource
import unnamed.ListItemState as ConvoyHeaderData
import unnamed.DialogBuilder
import unnamed.DisplayUtils
import unnamed.FooterListAdapter
import unnamed.FragmentContainer
import unnamed.FragmentStackManager2 as FragmentManagerUtil
import unnamed.GnbUnitTypeHolder
import unnamed.NetworkLoadState as NetworkState
import unnamed.Outcome
import unnamed.ResourceIds
import unnamed.ToolTipHelper as ScreenNavigator
import unnamed.ScrollCommand
import unnamed.SiteMenuManager
import unnamed.StaggeredDecoration
import unnamed.TSubTabUiData as SubTabUiData
import unnamed.SubTabViewHolder3
import unnamed.TemplateAction
import unnamed.TemplateAction.CategoryListAction
import unnamed.TemplateAction.ButtonListAction
import unnamed.TemplateAction.ReleaseSubTabAction
import unnamed.TemplateAction.DataAction
import unnamed.TemplateAction.ItemDataAction
import unnamed.TemplateAction.PageOptionAction
import unnamed.TemplateAction.ScreenNameAction
import unnamed.TemplateAction.ScrollToPositionAction
import unnamed.TemplateAction.ScrollToTargetAction
import unnamed.TemplateAction.StopScrollAction
import unnamed.TemplateAction.TitleAction
import unnamed.TemplateAction.ToastPopupAction
import unnamed.TemplateAction.TypeAction
import unnamed.TemplateTaskQueue
import unnamed.StoreCommonUtil as TemplateHelper
import unnamed.TemplateLoader
import unnamed.TemplateProperty
import unnamed.TitleTextViewHolder
import unnamed.ToastPopupController
import unnamed.BlossomViewHolder as ToolTipViewHolder
import unnamed.UrlOpener
import unnamed.ViewPoolManager
import unnamed.AnimationMutex
import unnamed.findTopMostFragment
import unnamed.isTrueY
import unnamed.isValid
import unnamed.getLandingUrl
import unnamed.getQueryParameterSafe
import unnamed.MenuSiteInfo
import unnamed.removeAllItemDecorations
import unnamed.safeGet

/**
 * Template screen fragment.
 */
class TemplateFragment : Hilt_TemplateFragment() {

    /**
     * Both injected sources are read only when the view model factory runs, so viewModel must not
     * be accessed before injection has happened.
     */
    @Inject
    lateinit var repository: TemplateLoader

    @Inject
    lateinit var unitRepository: CommunityRemoteSource

    /**
     * Convoy header data handed over to the view model in `onViewCreated`.
     */
    @JvmField
    var convoyHeaderData: ConvoyHeaderData? = null

    /**
     * Convoy unit data list. Populated via `setConvoyUnitData(vararg)`.
     */
    private val convoyUnitList: ArrayList<GnbUnitTypeHolder> = ArrayList()

    // A valid landing url takes precedence over the template web url
    val apiUrl: String by lazy {
        val webUrl = arguments?.getString("templateWebUrl", "") ?: ""
        val landingUrl = arguments?.getString("landingUrl", "") ?: ""
        // The value is computed once on first use, so a later url from onUpdateFromNav reaches
        // only the view model, never this property or toString.
        if (landingUrl.isValid()) landingUrl else webUrl
    }

    val webUrl: String by lazy {
        arguments?.getString("templateWebUrl", "") ?: ""
    }

    /**
     * Passed on in onViewCreated only when it passes isValid; otherwise the view model gets null
     * for it.
     */
    private val dispSiteNo: String by lazy {
        arguments?.getString("dispSiteNo", "") ?: ""
    }

    /**
     * Built with the fragment at construction and given its comm type and brand id in onCreate;
     * the same instance is passed to the view model.
     */
    private val commTypeHelper = CommTypeHelper(this)
    private val viewPoolHelper = ViewPoolManager()
    private val aboveViewHelper = AboveViewFactory()
    /**
     * Lazy because activity is only available once the fragment is attached.
     */
    private val fragmentHelper: ScreenNavigator by lazy {
        ScreenNavigator(this, activity)
    }

    /**
     * The factory builds TemplateViewModel directly with the injected sources, both urls, the
     * helper and this fragment; viewModels keeps one instance per fragment, so the url values are
     * captured once, when it is first created.
     */
    override val viewModel: TemplateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TemplateViewModel(
                    repository,
                    unitRepository,
                    apiUrl,
                    webUrl,
                    commTypeHelper,
                    this@TemplateFragment
                ) as T
            }
        }
    }

    /**
     * Holders post ScrollCommand events here through TemplateProperty; onViewCreated observes it
     * with the view lifecycle and routes each event to handleViewEvent.
     */
    private val childFragmentEvents: MutableLiveData<ScrollCommand> = MutableLiveData()
    /**
     * Runs the item data and dialog tasks; it is paused in onPauseFragment, resumed in
     * onResumeFragment and cleared in onDestroy.
     */
    private val queueHelper = TemplateTaskQueue()
    private val toastHelper = ToastPopupController()
    /**
     * Lazy because requireContext needs an attached fragment; this one instance draws sticker
     * images, records anchor positions and is reset by ResetDecorationAction.
     */
    private val itemDecoration: BaseDecoration by lazy {
        BaseDecoration(requireContext())
    }
    /**
     * Filled by AddScrollListener events; the single listener added in onViewCreated forwards
     * every callback to each entry.
     */
    private val scrollListeners: ArrayList<RecyclerView.OnScrollListener> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.displayMall.isUsingSet = true
        // toString includes apiUrl with two parameters removed, so the tracking depth follows the
        // loaded url.
        super.trackingParam.depth1 = toString()
        super.trackingParam.brandId = arguments?.getString(BUNDLE_KEY_BRAND_ID)
        val brandId = arguments?.getString(BUNDLE_KEY_BRAND_ID) ?: ""
        // A missing brand id is passed on as "".
        commTypeHelper.setCommTypeAndId(CommType.SPCSHOP, brandId)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Only a fragment without a parent plays the enter animation, and the exit animation below
        // follows the same rule.
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return if (parentFragment == null) super.onCreateExitAnimation() else null
    }

    override fun onDestroy() {
        super.onDestroy()
        queueHelper.clear()
    }

    /**
     * Pause stops the navigator before super, then holds queued tasks and hides the toast; resume
     * runs super first and then restarts the queue and shows the toast again.
     */
    override fun onPauseFragment() {
        fragmentHelper.onPause()
        super.onPauseFragment()
        queueHelper.pause()
        toastHelper.hideToastPopup(this)
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        queueHelper.resume(this)
        toastHelper.showToastPopup(this)
    }

    override fun onUpdateFromNav() {
        val siteNo = super.displayMall.siteNo
        val menuId = arguments?.getString("menuId", "") ?: ""
        // The landing url is looked up from the current site number and the menuId argument; only
        // a valid result replaces the view model's url.
        val menuLandingUrl = SiteMenuManager.getMenuLandingUrl(siteNo, menuId)
        if (menuLandingUrl.isValid()) {
            viewModel.updateApiUrl(menuLandingUrl)
        }
    }

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The view from aboveViewHelper is also the container that AddFragment events add child
        // fragments into.
        return aboveViewHelper.getAboveView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off clipping lets items and decorations draw into the padding area.
        recyclerView?.clipToPadding = false
        recyclerView?.clipChildren = false
        recyclerView?.addItemDecoration(itemDecoration)
        // One listener forwards to the scrollListeners list, so holders can add or remove
        // listeners without touching the RecyclerView.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListeners.forEach {
                    it.onScrollStateChanged(recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListeners.forEach {
                    it.onScrolled(recyclerView, dx, dy)
                }
            }
        })
        recyclerViewHelper?.getAdapter()?.apply {
            setCustomProperty(
                TemplateProperty(viewModel, childFragmentEvents, aboveViewHelper, fragmentHelper)
            )
            addViewHolderCallback(object : BaseRecyclerAdapter.ViewHolderCallback() {
                override fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {
                    // Each newly created holder is registered with the view pool helper by its
                    // view type.
                    viewPoolHelper.setViewPool(this@TemplateFragment.recyclerView, holder, viewType)
                }

                override fun onViewHolderBound(holder: BaseUnitViewHolder, adapterPosition: Int) {
                    if (holder is TitleTextViewHolder) {
                        val tag = holder.itemView.getTag(ResourceIds.t_sticker_tag)
                        if (tag is String) {
                            // Decorations are invalidated once the sticker image is ready, but not
                            // while the RecyclerView is computing layout, where it rejects
                            // invalidation; that callback then makes no further attempt.
                            itemDecoration.setImage(tag, adapterPosition) {
                                this@TemplateFragment.recyclerView?.apply {
                                    if (!isComputingLayout) {
                                        invalidateItemDecorations()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onViewHolderPreBind(holder: BaseUnitViewHolder, adapterPosition: Int) {
                    if (holder is TitleTextViewHolder) {
                        // Every title holder records its position before binding, whether or not
                        // it has a sticker tag.
                        itemDecoration.addAnchorPosition(adapterPosition)
                    }
                }
            })
        }
        recyclerViewHelper?.setSupportPullToRefresh { viewModel.refreshData() }
        // Auto-load is gated by the view model's hasNext and calls loadData for the next page.
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { viewModel.loadData() }

        // Main pages of the beauty, fashion and luxury vertical GNBs add their GNB unit
        val gnbType = super.displayMall.gnbType
        (gnbType as? GnbType.Vertical)
            ?.takeIf {
                // Only main pages of the Beauty, Fashion and Luxury vertical types qualify; any
                // other gnb type adds no unit.
                it.isMain && (it is GnbType.Vertical.Beauty ||
                    it is GnbType.Vertical.Fashion ||
                    it is GnbType.Vertical.Luxury)
            }
            ?.let { vertical ->
                val isMGnbVisible = arguments?.getLandingUrl()?.let { Uri.parse(it).getQueryParameterSafe("mGnbYn") }?.isTrueY() ?: true
                // This appends to the same list handed over two lines below; the list is never
                // cleared here, so each run of onViewCreated appends another entry.
                setConvoyUnitData(GnbUnitTypeHolder.GnbVisibleUnit(isMGnbVisible, vertical))
            }

        // The header may still be null when setConvoyHeaderData was never called.
        viewModel.setConvoyHeaderData(convoyHeaderData)
        viewModel.setConvoyUnitData(convoyUnitList)
        viewModel.setConvoyApiData(MenuSiteInfo(arguments?.getString("menuDispNm"), dispSiteNo.takeIf { it.isValid() }))

        // Observers are tied to the view lifecycle, so they end when the view is destroyed.
        childFragmentEvents.observe(viewLifecycleOwner, ::handleViewEvent)
        viewModel.networkState.observe(viewLifecycleOwner, ::handleNetworkState)
        // Actions aimed at the parent are dropped when the parent is not a
        // DynamicCompositeFragment.
        viewModel.channelHelper.collect(viewLifecycleOwner) {
            when (it) {
                is CategoryListAction -> {
                    (parentFragment as? DynamicCompositeFragment)?.setCategory(it.ctgList)
                }
                is TypeAction -> {
                    // Only STAGGER changes the layout, and only once: when the manager is already
                    // staggered nothing is replaced, and no other type switches back.
                    if (it.type == ActionType.STAGGER) {
                        val layoutManager = recyclerView?.layoutManager
                        if (layoutManager !is StaggeredGridLayoutManager) {
                            // Removing all decorations also removes itemDecoration, so the
                            // staggered list keeps only the new margin decoration.
                            recyclerView.removeAllItemDecorations()
                            recyclerView?.layoutManager = StaggeredGridLayoutManager(
                                2,
                                StaggeredGridLayoutManager.VERTICAL
                            )
                            // The margin is 15 dp in pixels; at a density of 2 that is 30 px
                            // between the two columns.
                            val lineMargin = DisplayUtils.dpToPx(context, 15F).toInt()
                            recyclerView?.addItemDecoration(StaggeredDecoration(lineMargin))
                        }
                    }
                }
                is ItemDataAction -> queueHelper.enqueue(it, this)
                is DataAction -> {
                    val data = it.data
                    // An action without data shows no dialog.
                    if (data != null) {
                        // The dialog runs through queueHelper instead of showing at once. Each
                        // button first removes the top-most fragment, then opens its link only
                        // when the link is valid.
                        queueHelper.enqueue {
                            DialogBuilder()
                                .setTitle(data.mainTitle)
                                .setSubTitle(data.subTitle)
                                .setLinkButton(data.btnText) { _ ->
                                    FragmentManagerUtil.remove(SsgApplication.sActivityContext, findTopMostFragment()?.tag)
                                    if (data.btnLinkUrl.isValid()) {
                                        UrlOpener.openUrl(data.btnLinkUrl)
                                    }
                                }
                                .setNegativeButton(data.homeText) { _, _ ->
                                    FragmentManagerUtil.remove(SsgApplication.sActivityContext, findTopMostFragment()?.tag)
                                    if (data.homeLinkUrl.isValid()) {
                                        UrlOpener.openUrl(data.homeLinkUrl)
                                    }
                                }
                                .show()
                        }
                    }
                }
                is ToastPopupAction -> toastHelper.setToastPopup(it.data, this)
                is ScreenNameAction -> {
                    (parentFragment as? DynamicCompositeFragment)?.screenName = it.screenNm
                }
                is ScrollToPositionAction -> scrollToPosition(it.position, it.offset)
                is ScrollToTargetAction -> scrollToFirstMatch(it.targetData, it.offset)
                // Object actions are matched by equality instead of type checks.
                StopScrollAction -> recyclerView?.stopScroll()
                TemplateAction.ResetDecorationAction -> itemDecoration.resetDecoration()
                is TitleAction -> {
                    (parentFragment as? DynamicCompositeFragment)?.setTitle(it.title)
                }
                is ButtonListAction -> {
                    (parentFragment as? DynamicCompositeFragment)?.setTitleBtn(it.btnList)
                }
                is PageOptionAction -> {
                    (parentFragment as? DynamicCompositeFragment)?.setVerticalGnbSearchInfo(it.pageOptn)
                }
                ReleaseSubTabAction -> {
                    (recyclerView?.adapter as? FooterListAdapter)?.clearStickyHolderPool()
                }
            }
        }
        // Register exit animation observer on top fragment
        (findTopMostFragment() as? FragmentContainer)?.isExitAnimationTriggered()
            ?.observe(viewLifecycleOwner, ::handleExitAnimation)
    }

    /**
     * Events come from holders through TemplateProperty and run on the main thread via LiveData.
     */
    private fun handleViewEvent(event: ScrollCommand) {
        when (event) {
            is ScrollCommand.AddScrollListener -> {
                // The contains check stops the same listener from getting each callback twice.
                if (!scrollListeners.contains(event.listener)) {
                    scrollListeners.add(event.listener)
                }
            }
            is ScrollCommand.RemoveScrollListener -> {
                scrollListeners.remove(event.listener)
            }
            is ScrollCommand.AddFragment -> {
                val transaction = childFragmentManager.beginTransaction()
                // The child fragment goes into the above view container under a tag built from
                // that container id and the fragment.
                transaction.add(
                    aboveViewHelper.aboveViewId,
                    event.fragment,
                    FragmentManagerUtil.createFragmentTag(aboveViewHelper.aboveViewId, event.fragment)
                )
                // Allowing state loss lets the add go through after the state is saved instead of
                // throwing.
                transaction.commitAllowingStateLoss()
                // Only positive positions scroll, so position 0 never triggers a scroll.
                if (event.scrollPosition > 0) {
                    scrollToPosition(event.scrollPosition, 0)
                }
            }
        }
    }

    private fun handleNetworkState(state: Outcome) {
        // The toast is checked only after a finished load while the fragment is resumed.
        if (state is NetworkState.Loaded && isResumeFragment) {
            toastHelper.hideIfNotValid(this)
        }
    }

    private fun handleExitAnimation(isTriggered: Boolean) {
        if (isTriggered) {
            // Only holders attached as children are searched, so tooltips of recycled or
            // off-screen items are not reached.
            val recyclerView = this.recyclerView ?: return
            // Only the first tooltip holder found is dismissed
            for (child in recyclerView) {
                val holder = recyclerView.findContainingViewHolder(child)
                if (holder is ToolTipViewHolder) {
                    // False is passed to the dismiss call, and the loop ends here.
                    holder.dismissToolTipPopup(false)
                    return
                }
            }
        }
    }

    private fun scrollToPosition(position: Int, offset: Int) {
        // -1 means no target and does nothing, as does a missing adapter or RecyclerView.
        if (position != -1) {
            if (recyclerViewHelper?.getAdapter() != null) {
                recyclerView?.let {
                    it.stopScroll()
                    TemplateHelper.scrollToPosition(it, position, offset)
                }
            }
        }
    }

    /**
     * Runs inside the action collector, so it suspends until the index flow completes; each
     * emitted index scrolls the list again with the same offset.
     */
    private suspend fun scrollToFirstMatch(targetData: Any, offset: Int) {
        val adapter = recyclerViewHelper?.getAdapter() ?: return
        recyclerView?.stopScroll()
        TemplateHelper.findFirstDataIndexFlow(adapter, targetData).collect { index ->
            recyclerView?.let { TemplateHelper.scrollToPosition(it, index, offset) }
        }
    }

    fun setConvoyHeaderData(
        headerData: ConvoyHeaderData
    ) {
        // Must happen before onViewCreated, where the header is handed to the view model.
        convoyHeaderData = headerData
    }

    /**
     * Adds unit data entries to the convoy unit list. Must be called before onViewCreated.
     */
    fun setConvoyUnitData(vararg unitData: GnbUnitTypeHolder) {
        // Entries are appended as given; duplicates are kept.
        convoyUnitList.addAll(unitData)
    }

    /**
     * Set the active SubTab by matching a URI's subPageId query parameter.
     *
     * @param uri Deep link URI containing `subPageId` query param
     * @return true if the SubTab was found and selected
     */
    fun setSubTabByUri(uri: Uri): Boolean {
        // When the uri has no subPageId the value is null and is compared against the tabs' ids as
        // such.
        val subPageId = uri.getQueryParameter("subPageId")
        val dataList = viewModel.dataList.value ?: return false
        // Despite its name, index holds the first list item bound to SubTabViewHolder3, not a
        // position.
        val index = dataList.firstOrNull { it.clazz == SubTabViewHolder3::class.java } ?: return false
        // The item's position in the current list is needed to find its holder and read its data.
        val scrollIndex = viewModel.dataList.value?.indexOf(index) ?: -1
        if (scrollIndex == -1) return false

        val dataList2 = viewModel.dataList.value ?: return false
        val yp = dataList2.safeGet(scrollIndex) ?: return false
        val subTabUiData = yp.data as? SubTabUiData<*> ?: return false
        val subTabList = subTabUiData.subTabList
        if (subTabList?.isEmpty() == true) return false
        // Returns false when no tab carries the requested subPageId, so nothing changes.
        if (subTabList.none { item -> item.origin.subPageId == subPageId }) return false

        // When the subtab row is currently bound, its holder selects the tab itself.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(scrollIndex)
        if (viewHolder is SubTabViewHolder3) {
            viewHolder.setSubTabByPageId(subPageId)
            return true
        }
        // Otherwise the selection flags are moved in the data and the view model is told as if the
        // tab was clicked; for tabs A selected and B with B requested, A is cleared and B set.
        val selectedUiData = index.data as? SubTabUiData<*> ?: return false
        val subTab = selectedUiData.subTabList.firstOrNull { it.isSelected }
        subTab?.isSelected = false
        val newTab = selectedUiData.subTabList.firstOrNull { it.origin.subPageId == subPageId }
        newTab?.isSelected = true
        viewModel.onClickSubTab(selectedUiData, index.indexInfo)
        return true
    }

    override fun toString(): String {
        // dvstore_ and mGnbYn are stripped from apiUrl before it is appended to the base string.
        val baseUrl = TemplateHelper.removeParameter(apiUrl, "dvstore_", "mGnbYn")
        return super.toString() + "_" + baseUrl
    }

    companion object {
        const val BUNDLE_KEY_BRAND_ID = "brandId"
        /**
         * Matches the argument key that dispSiteNo reads.
         */
        const val BUNDLE_KEY_DISP_SITE_NO = "dispSiteNo"

        @JvmStatic
        fun newInstance(): TemplateFragment {
            // No arguments are set here, so the caller must supply the urls, brandId and menuId
            // before the fragment is used.
            return TemplateFragment()
        }
    }
}
