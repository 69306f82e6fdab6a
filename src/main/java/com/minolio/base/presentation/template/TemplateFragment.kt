/*
 * Hosts a list screen built from a template: its arguments supply the API and web URLs, a custom
 * factory builds the view model from them, and onViewCreated wires the recycler adapter, the
 * sticky decoration, tooltip tracking, pull-to-refresh and auto-load to that view model. The view
 * model reports back through uiEvents, whose view-bound observer turns the events into parent
 * title and category updates, layout switches and queue work. Adapter holders post tabEvents for
 * tab scrolling and for adding child fragments. One-off scroll and sticky commands arrive over the
 * view model's channel through ChannelEventCollector. The queue manager follows the fragment's
 * resume, pause and destroy calls.
 */
package com.minolio.base.presentation.template

import android.animation.AnimatorSet
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melvetix.fragment.dc.DynamicCompositeFragment
import unnamed.BaseRecyclerAdapter as AbstractGlobalAdapter
import com.minolio.base.presentation.template.vm.TemplateViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdapterCustomProperty
import unnamed.AnimationParams
import unnamed.BusEvent
import unnamed.ReactingLogProvider as CommInfo
import unnamed.CommType
import unnamed.ConvoyApiData
import unnamed.ConvoyHeaderData
import unnamed.DisplayMallBundle
import unnamed.FragmentStackManager2 as FragmentNavigator
import unnamed.GnbType
import kr.co.minolio.R
import unnamed.InnerHolderPool
import unnamed.LandingUrlUtils
import unnamed.ListUtils
import unnamed.MenuUtils
import unnamed.RecyclerUtils
import unnamed.ScrollHelper
import unnamed.SectionAdapter
import unnamed.SpaceItemDecoration
import unnamed.BaseDecoration as StickyDecoration
import unnamed.StickyHolder
import unnamed.SubTabGroup
import unnamed.SubTabHolder
import unnamed.TabEvent
import unnamed.BaseUnitViewHolder
import unnamed.TemplateQueueManager
import unnamed.TemplateRepository
import unnamed.ToolTipHolder
import unnamed.UiEvent
import unnamed.VerticalMainGnbInfo
import unnamed.ViewUtils
import unnamed.isTrueY
import unnamed.isValid
import unnamed.getDisplayMall

class TemplateFragment : Hilt_TemplateFragment() {

    /**
     * Read by TemplateViewModelFactory when the view model is first created, so it must be
     * injected before the first viewModel access.
     */
    @Inject lateinit var repository: TemplateRepository

    /**
     * Prefers landingUrl over templateWebUrl. When landingUrl passes isValid it becomes the API
     * URL, otherwise the web URL is used, and missing arguments give empty strings; the result is
     * cached on first read.
     */
    private val apiUrlLazy: Lazy<String> = lazy {
        val url = arguments?.getString("templateWebUrl", "").orEmpty()
        arguments?.getString("landingUrl", "").orEmpty().let {
            if (it.isValid) it else url
        }
    }
    val apiUrl get() = apiUrlLazy.value

    private val dispSiteNoLazy: Lazy<String> = lazy {
        arguments?.getString(BUNDLE_KEY_DISP_SITE_NO, "").orEmpty()
    }
    val dispSiteNo get() = dispSiteNoLazy.value

    /**
     * Always templateWebUrl, unlike apiUrl, which a valid landingUrl replaces.
     */
    private val webUrlLazy: Lazy<String> = lazy {
        arguments?.getString("templateWebUrl", "").orEmpty()
    }
    val webUrl get() = webUrlLazy.value

    /**
     * Passed to the view model as its log provider; onCreate sets its comm type and brand id.
     */
    val commInfo = CommInfo(this)

    override fun getViewModel(): TemplateViewModel = viewModelLazy.value

    /**
     * Fragment-scoped view model with a custom factory, because it needs the fragment's URLs,
     * repository and uiEvents; the URLs are fixed into it on first access.
     */
    private val viewModelLazy: Lazy<TemplateViewModel> = viewModels(
        factoryProducer = {
            TemplateViewModelFactory(this)
        }
    )

    /**
     * Its pool goes to the adapter's custom property, and each newly created holder is set up
     * against it in onViewHolderCreated.
     */
    private val innerHolderPool = InnerHolderPool()
    private val queueManagerLazy: Lazy<TemplateQueueManager> = lazy {
        TemplateQueueManager(this)
    }
    val queueManager get() = queueManagerLazy.value

    /**
     * Lazy because requireContext only works once attached; this one instance is added as a
     * decoration and receives anchor positions and images from bound sticky holders.
     */
    private val stickyDecorationLazy: Lazy<StickyDecoration> = lazy {
        StickyDecoration(requireContext())
    }
    private val stickyDecoration get() = stickyDecorationLazy.value

    /**
     * Read once in onViewCreated and passed to the view model, so it must be set before the view
     * is created.
     */
    var convoyHeaderData: ConvoyHeaderData? = null

    /**
     * Stays -1 until onCreateView assigns a generated id; TabEvent.AddFragment adds child
     * fragments into that container.
     */
    private var containerId: Int = -1

    /**
     * Holds only the most recently created ToolTipHolder; once the holder is collected, get()
     * returns null and every tooltip call does nothing.
     */
    private var toolTipRef: WeakReference<ToolTipHolder>? = null
    /**
     * Set by UiEvent.ReloadCheck; while false, the bus reload event is ignored.
     */
    private var reloadEnabled = false

    /**
     * Passed to the view model as fragmentAction, so the view model posts UI events here and the
     * observer in onViewCreated handles them.
     */
    internal val uiEvents = MutableLiveData<UiEvent>()
    /**
     * Handed to the adapter through AdapterCustomProperty, so holders can post tab scroll and
     * add-fragment requests.
     */
    private val tabEvents = MutableLiveData<TabEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMall.isUsingSet = true

        // toString appends apiUrl, so this line also resolves and caches apiUrl from the
        // arguments.
        trackingParam.depth1 = toString()
        trackingParam.brandId = arguments?.getString(BUNDLE_KEY_BRAND_ID)
        commInfo.setCommTypeAndId(CommType.SPCSHOP, arguments?.getString(BUNDLE_KEY_BRAND_ID).orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // A plain FrameLayout with a generated id, used as the container for child fragments added
        // on tab events.
        val containerView = FrameLayout(requireContext())
        containerView.id = View.generateViewId()
        containerId = containerView.id
        return containerView
    }

    /**
     * Enter and exit animations run only for a top-level instance; when nested in a parent
     * fragment, no enter animation starts and the exit animation is null.
     */
    override fun onCreateEnterAnimation(mutex: AnimationParams) {
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? =
        if (parentFragment == null) {
            super.onCreateExitAnimation()
        } else {
            null
        }

    override fun onDestroy() {
        super.onDestroy()
        queueManager.clear()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // On pause the tooltip is dismissed without animation; on resume it is shown again.
        updateToolTip(false, false)
        queueManager.pause()
    }

    @BusEvent(eventTag = "SSGBABY_MY_KID_SETTING")
    fun onReload() {
        if (reloadEnabled) {
            viewModel.refreshData()
        }
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        updateToolTip(true)
        queueManager.resume()
    }

    override fun onUpdateFromNav() {
        // Rebuilds the landing URL from the current display mall's site number and this fragment's
        // menuId; an invalid result leaves the view model's URL unchanged.
        val siteNo = getDisplayMall().siteNo
        val menuId = arguments?.getString("menuId", "").orEmpty()
        val landingUrl = MenuUtils.getMenuLandingUrl(siteNo, menuId)
        if (landingUrl.isValid) {
            viewModel.updateApiUrl(landingUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With clipping off, items and decorations can draw into the recycler's padding area.
        recyclerView?.clipToPadding = false
        recyclerView?.clipChildren = false
        recyclerView?.addItemDecoration(stickyDecoration)
        // Any scroll dismisses the current tooltip at once, without animation.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                toolTipRef?.get()?.run {
                    updateToolTip(false, false)
                }
            }
        })
        // The custom property gives every holder access to the view model, the tab event stream
        // and the shared inner holder pool.
        getListLayout()?.adapter?.let { adapter ->
            adapter.customProperty = AdapterCustomProperty(viewModel, tabEvents, innerHolderPool.innerHolderPool)
            adapter.addViewHolderCallback(object : AbstractGlobalAdapter.ViewHolderCallback() {
                override fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {
                    recyclerView?.let {
                        innerHolderPool.setHolderSetting(recyclerView = it, holder = holder, viewType = viewType)
                    }
                    if (holder is ToolTipHolder) {
                        toolTipRef = WeakReference(holder)
                    }
                }

                override fun onViewHolderPreBind(holder: BaseUnitViewHolder, position: Int) {
                    // Each sticky holder registers its adapter position as an anchor before it
                    // binds.
                    if (holder is StickyHolder) {
                        stickyDecoration.run {
                            addAnchorPosition(position)
                        }
                    }
                }

                override fun onViewHolderBound(holder: BaseUnitViewHolder, position: Int) {
                    if (holder is ToolTipHolder) {
                        // Shows the tooltip on bind only while the fragment is resumed; a null
                        // resume value counts as not resumed.
                        if (isResumeFragment.value == true) {
                            updateToolTip(true)
                        }
                    }
                    // A sticky holder's item view carries its image key as a String tag. After the
                    // decoration loads the image, the decoration is redrawn, except while the
                    // recycler is computing layout, where invalidateItemDecorations throws.
                    if (holder is StickyHolder) {
                        (holder.itemView.getTag(R.id.t_sticker_tag) as? String)?.let {
                            stickyDecoration.setImage(it, position) {
                                recyclerView?.apply {
                                    if (isComputingLayout.not()) {
                                        invalidateItemDecorations()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        // Pull-to-refresh calls refreshData; auto-load calls loadData and uses viewModel.hasNext
        // to decide whether more pages follow.
        getListLayout()?.setSupportPullToRefresh { viewModel.refreshData() }
        getListLayout()?.setSupportAutoLoad(hasNext = viewModel.hasNext, onLoad = { viewModel.loadData() })

        // Main GNB info is set only for the LUXURY_MAIN vertical GNB. isMain comes from the
        // landing URL's main GNB flag and is true when the arguments, the URL or the flag are
        // missing.
        val verticalGnbUiData = displayMall.verticalGnbUiData.takeIf { it.gnbType == GnbType.LUXURY_MAIN }
        verticalGnbUiData?.let { uiData ->
            val isMain = arguments?.let(DisplayMallBundle::getLandingUrl)?.let(LandingUrlUtils::getMGnbYn)?.isTrueY() ?: true
            viewModel.setVerticalMainGnbInfo(
                verticalMainGnbInfo = VerticalMainGnbInfo(
                    isMain = isMain,
                    verticalGnbType  = uiData.gnbType
                )
            )
        }

        // Sent on every view creation; dispSiteNo is passed as null when it fails isValid.
        viewModel.setConvoyHeaderData(convoyHeaderData = convoyHeaderData)
        viewModel.setConvoyApiData(convoyApiData = ConvoyApiData(dispNm = arguments?.getString("menuDispNm"), dispSiteNo = dispSiteNo.takeIf { it.isValid }))

        // The observer is bound to the view lifecycle, so a new view gets the last posted event
        // again. Title, category and screen-name events reach the parent only when it is a
        // DynamicCompositeFragment and are dropped otherwise.
        uiEvents.observe(viewLifecycleOwner) { uiEvent ->
            when(uiEvent) {
                is UiEvent.ScreenName -> ((parentFragment as? DynamicCompositeFragment)?.setScreenName(uiEvent.screenNm))
                is UiEvent.VerticalGnbSearch -> ((parentFragment as? DynamicCompositeFragment)?.setVerticalGnbSearchInfo(uiEvent.pageOptn))
                is UiEvent.Title -> ((parentFragment as? DynamicCompositeFragment)?.setTitle(uiEvent.title))
                is UiEvent.TitleBtn -> ((parentFragment as? DynamicCompositeFragment)?.setTitleBtn(uiEvent.btnList))
                is UiEvent.Category -> ((parentFragment as? DynamicCompositeFragment)?.setCategory(uiEvent.ctgList))
                is UiEvent.Layout -> {
                    // Only a switch to STAGGER is handled, and only once: later STAGGER events
                    // find a StaggeredGridLayoutManager already set, and other types leave the
                    // layout manager unchanged.
                    if (uiEvent.type == UiEvent.Layout.Type.STAGGER) {
                        if (recyclerView?.layoutManager !is StaggeredGridLayoutManager) {
                            // unregister current
                            RecyclerUtils.removeAllItemDecorations(recyclerView)

                            // All decorations, the sticky one included, were removed just before,
                            // so the two-column grid keeps only the spacing decoration; at density
                            // 2, 15dp gives 30 px.
                            recyclerView?.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                            val spaceDecoration = SpaceItemDecoration(ViewUtils.dpToPx(context, 15f).toInt())
                            recyclerView?.addItemDecoration(spaceDecoration)
                        }
                    }
                }
                is UiEvent.Enqueue -> queueManager.enqueue(
                    item = uiEvent,
                )
                is UiEvent.ResetDecoration -> stickyDecoration.resetDecoration()
                is UiEvent.ReloadCheck -> reloadEnabled = uiEvent.check
            }
        }
        tabEvents.observe(viewLifecycleOwner) { tabEvent ->
            when(tabEvent) {
                is TabEvent.ScrollTo -> {
                    // The jump runs only under a LinearLayoutManager; StaggeredGridLayoutManager
                    // is not one, so the staggered layout ignores tab scroll requests.
                    recyclerView?.stopScroll()
                    val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(tabEvent.position, tabEvent.offset)
                }
                is TabEvent.AddFragment -> {
                    // The tag is built from the container id and the fragment;
                    // commitAllowingStateLoss lets the add go through even after state was saved.
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(
                        containerId,
                        tabEvent.fragment,
                        FragmentNavigator.createFragmentTag(containerId, tabEvent.fragment))
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        // Starts the channel collection after the observers, so it begins with each new view.
        collectChannelEvents()
    }

    override fun toString(): String {
        // Includes apiUrl, which also makes the tracking depth set in onCreate differ per template
        // URL.
        return super.toString() + "_" + apiUrl
    }

    /**
     * uri의 subPageId에 해당하는 하위 탭을 선택하고, 선택했으면 true를 반환한다.
     */
    fun setSubTabByUri(uri: Uri): Boolean {
        // A missing subPageId parameter gives null, which matches only sub tabs whose subPageId is
        // also null.
        val pageId = uri.getQueryParameter("subPageId")
        val subTabDataItem = viewModel.dataList.value?.firstOrNull {
            it.clazz == SubTabHolder::class.java
        } ?: return false
        val subTabIndex = viewModel.dataList.value?.indexOf(subTabDataItem) ?: -1
        if (subTabIndex == -1) {
            return false
        }
        // Returns false when there is no SubTabHolder item, when its data is not a SubTabGroup, or
        // when no sub tab has the given subPageId.
        val subTabItemData = ListUtils.safeGet(viewModel.dataList.value, subTabIndex)?.data as? SubTabGroup ?: return false
        subTabItemData.subTabList.firstOrNull {
            it.origin.subPageId == pageId
        } ?: return false

        // A visible holder selects the tab itself. Otherwise the data changes directly and the
        // view model is told as if the tab were clicked: with A selected and pageId B, A is
        // cleared and B is set.
        val holder = recyclerView?.findViewHolderForAdapterPosition(subTabIndex)
        if (holder is SubTabHolder) {
            holder.setSubTabByPageId(pageId)
        } else {
            val subTabData = subTabDataItem.data as? SubTabGroup ?: return false
            subTabData.subTabList.firstOrNull {
                it.isSelected
            } ?.run {
                this.isSelected = false
            }
            subTabData.subTabList.firstOrNull {
                it.origin.subPageId == pageId
            } ?.run {
                this.isSelected = true
            }
            viewModel.onClickSubTab(subTabData, subTabDataItem.indexInfo)
        }
        return true
    }

    fun clearStickyHolders() {
        // The adapter is cast to SectionAdapter without a check, so any other adapter type throws
        // here; a missing recycler does nothing.
        getListLayout()?.recyclerView?.let {
            (it.adapter as SectionAdapter).clearStickyHolderPool()
        }
    }

    private fun collectChannelEvents() {
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed;
        // Main.immediate handles events without an extra dispatch when already on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                viewModel.channel.eventChannelFlow.collect(
                    collector = ChannelEventCollector(this@TemplateFragment)
                )
            }
        }
    }

    fun scrollToPosition(position: Int, offset: Int) {
        // -1 marks a position that was not found and is ignored, and so is any call made before an
        // adapter exists.
        if (position == -1) {
            return
        }

        if (getListLayout()?.adapter == null) {
            return
        }

        // Halts the current fling before ScrollHelper moves the list.
        stopRecyclerScroll()
        recyclerView?.let {
            ScrollHelper.scrollToPosition(it, position = position, offset = offset)
        }
    }

    /**
     * Looks up the first adapter index of targetData through a flow and scrolls for every position
     * it emits; it does nothing when no adapter is attached.
     */
    suspend fun scrollToTargetData(targetData: Any?, offset: Int) {
        val adapter = getListLayout()?.adapter
        if (adapter == null) {
            return
        }

        stopRecyclerScroll()
        ScrollHelper.findFirstDataIndexFlow(adapter, targetData).collect { position ->
            recyclerView?.let {
                ScrollHelper.scrollToPosition(it, position = position, offset = offset)
            }
        }
    }

    /**
     * Does nothing while no tooltip holder is referenced; hasDismissToolTipAnim only affects
     * dismissal and defaults to animated.
     */
    fun updateToolTip(isShowToolTip: Boolean, hasDismissToolTipAnim: Boolean = true) {
        toolTipRef?.get()?.run {
            if (isShowToolTip) {
                showToolTipPopup()
            } else {
                dismissToolTipPopup(hasDismissToolTipAnim)
            }
        }
    }

    fun stopRecyclerScroll() {
        recyclerView?.stopScroll()
    }

    companion object {

        const val BUNDLE_KEY_BRAND_ID = "brandId"
        const val BUNDLE_KEY_DISP_SITE_NO = "dispSiteNo"

        @JvmStatic
        fun newInstance() = TemplateFragment()
    }
}
