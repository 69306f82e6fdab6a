/*
 * Runs the deal product detail screen: a two-column sectioned RecyclerView fed by a
 * ReviewVideoAdapter, with helpers for the top bar, sticky anchor tabs, the review component
 * selector and a bottom option bar. bindView must run before createOtherHelpers, because
 * createOtherHelpers passes stickyContainer to the sticky helper. createOtherHelpers must run
 * before onViewCreated, which attaches those helpers as scroll listeners. createOtherHelpers
 * either passes the fragment arguments to the presenter or closes the screen; onViewCreated then
 * forwards valid intro view-model data to the presenter. The presenter calls back through the view
 * interfaces for dialogs, sticky data, option bar data and errors. Child pages go into the child
 * container, and refreshPage tears them and the option bar down and reloads from the same
 * arguments, which four event-bus tags also trigger.
 */
package com.minolio.feature.product.detail.presentation.deal.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import com.minolio.feature.product.detail.presentation.cmpt.fragment.CmptDetailFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDParentBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.expand.DealCmptSelectionExpandFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import com.minolio.feature.product.detail.presentation.common.intro.PDIntroViewModel
import com.minolio.feature.product.detail.presentation.common.intro.registerObserve
import com.minolio.feature.product.detail.presentation.common.intro.requestCmptItemView
import com.minolio.feature.product.detail.presentation.common.review.media.ReviewMediaListFragment
import com.minolio.feature.product.detail.presentation.deal.presenter.DealDetailPresenter
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import unnamed.AlertDialogBuilder
import unnamed.ReactingActionListener as AnchorUiHandle
import unnamed.BundleHelper as BundleUpdater
import unnamed.ReviewNavTarget as ChildPage
import unnamed.BoardTabType
import unnamed.CommType
import unnamed.BaseUnitViewHolder as CommonViewHolderFactory
import unnamed.ContentsPresenter
import unnamed.ProductPageHost as DealActionCallback
import unnamed.DealItemData
import unnamed.DealOptionManager
import unnamed.DealSelectionViewHolderFactory as DealReviewCmptSectionHelper
import unnamed.DealDetailViewType as DealSectionTypes
import unnamed.DealDetailViewType.Section as DealSection
import unnamed.StickyHeaderListener as DealStickyHelper
import unnamed.DealCartParamBuilder
import unnamed.DisplayUtils
import unnamed.EndlessScrollListener
import unnamed.processError
import unnamed.EventBus as EventManager
import unnamed.EventTag
import unnamed.AlphaScrollListener as GnbSectionHelper
import unnamed.LogUtil
import unnamed.OptionBarController
import unnamed.ProdStickyData
import unnamed.Screen as ProductDetailType
import unnamed.ProductDetailView4
import unnamed.R
import unnamed.ReactingBuilders as ReactingBuilderFactory
import unnamed.ReactingViewHolder
import unnamed.TareaCodes as ReviewParamsHelper
import unnamed.ReviewVideoAdapter
import unnamed.RunnableManager
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.SpacingItemDecoration
import unnamed.ScreenTracker as TrackingManager
import unnamed.TrackingParam
import unnamed.getParametersFromUrl
import unnamed.ViewCallback
import unnamed.WebViewActionDispatcher
import unnamed.getTestCaseData
import unnamed.isFullCaseTest
import unnamed.isLiveScreen
import unnamed.sendReacting

class DealDetailFragment : PDParentBaseFragment<DealSection>(), ProductDetailView4,
    DealActionCallback, AnchorUiHandle {

    // region ViewModels
    private val pdIntroViewModel: PDIntroViewModel by activityViewModels()
    // endregion

    // region View References
    private lateinit var rvContent: RecyclerView
    /**
     * Passed to DealStickyHelper in createOtherHelpers, so it must be bound by bindView before
     * that call.
     */
    private lateinit var stickyContainer: ViewGroup
    private lateinit var optionBarContainer: ViewGroup
    /**
     * Gets the same bottom padding as the list once the option bar's height is known.
     */
    private lateinit var childrenContainer: ViewGroup
    // endregion

    // region Presenters & Helpers
    private lateinit var presenter: DealDetailPresenter
    private lateinit var gnbSectionHelper: GnbSectionHelper
    private lateinit var reviewCmptSectionHelper: DealReviewCmptSectionHelper
    private lateinit var stickyHelper: DealStickyHelper
    /**
     * Created lazily and set back to null by refreshPage, so every use goes through a safe call.
     */
    private var optionBar: OptionBarController? = null
    // endregion

    // region State & Test
    private var testCaseData: TestCaseUiData? = null
    /**
     * Holds work queued by the option bar through postOnRecyclerView; onSuccess runs it.
     */
    private lateinit var runnableManager: RunnableManager
    // endregion

    // region PDParentBaseFragment Abstract Overrides
    override val introViewModel: PDIntroViewModel
        get() = pdIntroViewModel

    override val rootLayoutResId: Int
        get() = R.layout.pd_fragment_deal_main

    override val aboveLayoutResId: Int
        get() = R.layout.pd_fragment_deal_main_above

    override val childContainerId: Int
        get() = R.id.rlChildContainer

    override val contentDescriptionResId: Int
        get() = R.string.accessibility_itemdetail_deal_detail_screen

    /**
     * Returns null until createOtherHelpers has built the presenter, so the base class can query
     * it early without an uninitialized-property exception.
     */
    override val pdPresenter: ContentsPresenter<*>?
        get() = if (::presenter.isInitialized) presenter else null

    override fun getWebViewActionCallback(): WebViewActionDispatcher = WebViewActionDispatcher()

    override val optionBarController: OptionBarController?
        get() = optionBar
    // endregion

    // region Setup & Initialization
    override fun createRecyclerViewHelper(): SectionGridManager<DealSection> {
        // Two spans per row.
        val manager = GridLayoutManager(rvContent.context, 2)
        return SectionGridManager(rvContent, manager, this)
    }

    override fun bindView(view: View) {
        rvContent = view.findViewById(R.id.rvContent)
        stickyContainer = view.findViewById(R.id.flStickyContainer)
        optionBarContainer = view.findViewById(R.id.rlOptionBarContainer)
        childrenContainer = view.findViewById(childContainerId)
    }

    override fun createIAdapter(): SectionedItemManager<DealSection> {
        // The lambda lets this fragment supply holders for the view types handled in
        // onInterceptCreateViewHolder.
        return ReviewVideoAdapter(this, videoViewModel) { parent, viewType, commonProperty ->
            onInterceptCreateViewHolder(parent, viewType, commonProperty)
        }
    }

    private fun onInterceptCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: CommonViewHolderFactory.ViewHolderProperty
    ): ReactingViewHolder? {
        LogUtil.d("onInterceptCreateViewHolder >> DEAL : viewType = $viewType")
        var commonViewHolder: ReactingViewHolder? = null
        // Relies on gnbSectionHelper, reviewCmptSectionHelper and presenter already existing, so
        // holders must not be created before createOtherHelpers. Any other view type returns null.
        when (viewType) {
            // 100 is the same value given to GnbSectionHelper in createOtherHelpers; change both
            // together.
            100 -> commonViewHolder =
                gnbSectionHelper.createGnbViewHolder(parent, commonProperty, presenter.state)

            DealSectionTypes.TYPE_REVIEW_CMPT_LIST -> commonViewHolder =
                reviewCmptSectionHelper.createViewHolder(parent, commonProperty)
        }
        return commonViewHolder
    }

    override fun createOtherHelpers(): List<*> {
        gnbSectionHelper = GnbSectionHelper(100)

        val dealCmptCallback = object : DealCmptSelectionLayout.Callback {
            override fun onItemClicked(cmptIndex: Int) {
                presenter.updateReviewData(cmptIndex)
            }

            override fun onExpandBtnClicked(
                cmptIndex: Int,
                dataList: ArrayList<DealItemData>
            ) {
                // -1 when the adapter is absent or the review title section is not in the list;
                // then nothing happens.
                val targetPosition = iAdapter?.getSectionPosition(DealSection.REVIEW_TITLE) ?: -1
                if (targetPosition != -1) {
                    // Stops 15 dp short of the sticky offset; e.g. an offset of 200 px at density
                    // 3 gives 200 - 45 = 155 px.
                    val offset = stickyHelper.getOffset() - DisplayUtils.dpToPx(SsgApplication.getContext(), 15)
                    // Position 1 matches anchor type 1 in onSelectAnchor, which also targets
                    // REVIEW_TITLE.
                    stickyHelper.setCurPosition(1)
                    scrollToPositionWithOffset(targetPosition, offset)
                    // Top of the component list on screen: the scroll offset plus the list's
                    // offset inside its holder, or plus 0 when no holder is bound.
                    val cmptListTop =
                        offset + (reviewCmptSectionHelper.getViewHolder()?.getCmptListTopOffset() ?: 0)
                    // Remaining height below that top, minus the option bar's app bar, 30 dp and
                    // 20 dp. E.g. 2000 px list, top 300, bar 150, density 3: 2000 - 300 - (150 +
                    // 90) - 60 = 1400 px.
                    val cmptOptionListHeight =
                        rvContent.height - cmptListTop -
                            ((optionBar?.appBarHeight ?: 0) + DisplayUtils.dpToPx(SsgApplication.getContext(), 30)) -
                            DisplayUtils.dpToPx(SsgApplication.getContext(), 20)
                    // Posted so the expanded list is added after the scroll request above has been
                    // queued on the RecyclerView.
                    rvContent.post {
                        expandCmptOptionList(
                            cmptIndex,
                            dataList,
                            cmptListTop,
                            cmptOptionListHeight
                        )
                    }
                }
            }
        }

        reviewCmptSectionHelper = DealReviewCmptSectionHelper(dealCmptCallback)

        stickyHelper = DealStickyHelper(this, this, stickyContainer)

        // The fragment is both the view and a callback for the presenter; the apply block lets the
        // adapter hold the presenter as well when it is a ReviewVideoAdapter.
        presenter = DealDetailPresenter(
            this,
            recyclerViewHelper,
            this,
            testCaseData
        ).apply {
            this@DealDetailFragment.iAdapter?.let { adapter ->
                if (adapter is ReviewVideoAdapter) {
                    adapter.initProperty(this@DealDetailFragment, this)
                }
            }
        }

        runnableManager = RunnableManager()

        // Without arguments there is nothing to load, so the screen closes; the sticky helper is
        // still returned.
        val bundle = arguments
        if (bundle != null) {
            presenter.initData(bundle)
            initOptionBarData()
        } else {
            onClose()
        }

        // The sticky helper is the only extra helper handed back to the base class.
        return mutableListOf(stickyHelper)
    }

    private fun setupRecyclerView() {
        recyclerViewHelper.recyclerView?.let { rv ->
            videoViewModel.setAnchorView(rv)

            addItemDecorations(rv)
            addScrollListeners(rv)
            // Keeps up to 56 off-screen holders before recycling them.
            rv.setItemViewCacheSize(56)
        }
    }
    // endregion

    // region RecyclerView Configuration
    private fun addItemDecorations(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(SpacingItemDecoration())
    }

    /**
     * Order of registration is the order the listeners are called on each scroll event.
     */
    private fun addScrollListeners(recyclerView: RecyclerView) {
        recyclerView.apply {
            addOnScrollListener(gnbSectionHelper)
            addOnScrollListener(stickyHelper)

            // Asks the presenter for more data when scrolling reaches the RECOM_ENDLESS section.
            addOnScrollListener(
                EndlessScrollListener(
                    DealSection.RECOM_ENDLESS
                ) { presenter.moreEndlessData() }
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    videoViewModel.onScrollStateChanged(newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    checkScrollTop(recyclerView)
                    videoViewModel.onScrolled()
                    // canScrollVertically(-1) is false at the very top, which hides the app bar's
                    // top control.
                    onTopPosition(recyclerView.canScrollVertically(-1))
                }
            })
        }
    }

    // endregion

    // region Interface Methods (Navigation & Events)
    override fun onActionGoPage(childPage: ChildPage) {
        openChildPage(childPage)
    }

    override fun onActionRefreshPage(vararg extraArgs: Pair<*, *>) {
        refreshPage(*extraArgs)
    }

    override fun onActionOpenOptionBar(cmptIndexToAdd: Int) {
        handleCartClicked(cmptIndexToAdd)
    }

    override fun onActionClosePage() {
        onClose()
    }

    override fun onActionGoCmptPage(selectedCmptIndex: Int) {
        openCmptDetail(selectedCmptIndex)
    }
    // endregion

    // region Interface Methods (Data Handling)
    override fun sendTracking(tParams: TrackingParam) {
        // Stored first because the tracker is given this fragment, not the params.
        this.trackingParam = tParams
        TrackingManager.get().sendTracking(this)
    }

    override fun showAlertMessage(message: String?, forceBack: Boolean) {
        // With forceBack the screen finishes before the dialog is built; the dialog appears only
        // for a non-empty message.
        if (forceBack) onFinish()
        if (!message.isNullOrEmpty()) {
            AlertDialogBuilder(fragmentActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    override fun showConfirmDialog(
        message: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        // Confirm dialog with an empty title; Cancel only dismisses, and cancelable decides
        // whether back or an outside tap also dismisses it.
        AlertDialogBuilder(fragmentActivity)
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(R.string.ok, confirmListener)
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(cancelable)
            .show()
    }

    override fun onError(type: String?, action: PDAction?) {
        // processError receives two fallbacks: finish the screen, or show the message with
        // forceBack set.
        processError(this, action, { onFinish() }, { msg -> showAlertMessage(msg, true) })
    }

    override fun onSuccess() {
        // Runs the work that postOnRecyclerView queued while loading was in progress.
        this.runnableManager.execute()
    }

    override fun onChangedGnbType(oldGnbType: GnbType, newGnbType: GnbType) {
        gnbSectionHelper.onChangeGnb(oldGnbType, displayMall, state)
    }

    override fun onTargetParentFragment(isParent: Boolean) {
    }

    override fun setStickyData(stickyData: ProdStickyData?, logData: ReactingLogData?) {
        // Both values are required; if either is null the sticky header keeps its current data.
        if (stickyData != null && logData != null) {
            stickyHelper.setStickyData(stickyData, logData)
        }
    }

    /**
     * Builds the option bar only on the first call after creation or refresh, then sets its data
     * on every call. Once the bar has posted its layout, the list and child container get bottom
     * padding equal to its app bar height, e.g. 150 px, so the last items are not hidden behind
     * it.
     */
    override fun initOptionBar(
        stockAction: DealOptionManager?,
        stockData: DealCartParamBuilder?,
        brazeProperty: ArrayMap<String, Any>?
    ) {
        // 최초 1회 생성
        if (optionBar == null) {
            // 옵션바 생성
            createOptionBar()
        }
        // 옵션바 데이터 설정
        optionBar?.setData(stockAction, stockData)

        // 브레이즈 속성 설정
        optionBar?.brazeProperty = brazeProperty
        optionBar?.postOnOptionBar {
            // 옵션바 높이만큼 하단 패딩 설정
            val appBarHeight = optionBar?.appBarHeight ?: 0
            rvContent.setPadding(0, 0, 0, appBarHeight)
            childrenContainer.setPadding(0, 0, 0, appBarHeight)
        }
    }

    override fun isBackPressed(): Boolean {
        // false when no option bar exists.
        return optionBar?.onBackPressed() ?: false
    }

    override fun openOptionBar() {
        val controller = optionBar ?: return
        // Does nothing when the bar is missing or its handle is not shown.
        if (!controller.isShowOptionBarHandle) return
        controller.postOnOptionBar { controller.openOptionBar(true) }
    }

    override fun refreshSubView(subView: String?, index: Int) {
        // Kotlin's equals on a nullable String returns false for null, so a null subView is
        // ignored.
        if (subView.equals("REVIEW")) {
            presenter.refreshReviewData(index)
        }
    }

    override fun onScrollAnchorPosition(adapterPosition: Int, offset: Int) {
        scrollToPositionWithOffset(adapterPosition, offset)
    }
    // endregion

    // region System Event Handlers (Essential fragment lifecycle & system events)
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Registers for the event-bus tags below before the base class finishes creation;
        // onDestroy unregisters.
        EventManager.get().register(this)
        trackingParam.setUsingLifeCycle(false)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Only intro data for the DEAL screen that passes isDealValid reaches presenter.setData.
        registerObserve(
            pdIntroViewModel,
            ProductDetailType.DEAL,
            { it.isDealValid() },
            { presenter.setData(it) }
        )
    }

    override fun onTopPosition(canScrollVertically: Boolean) {
        // VISIBLE while the list can still scroll up, GONE at the top.
        optionBar?.setAppBarTopVisibility(if (canScrollVertically) View.VISIBLE else View.GONE)
    }

    override fun onDestroy() {
        // Any exception from unregistering or cancelling network work, including an uninitialized
        // presenter when createOtherHelpers never ran, is printed, and super.onDestroy still runs.
        try {
            EventManager.get().unRegister(this)
            presenter.cancelNetwork()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
    // endregion

    // region Business Logic Methods (DealDetail-specific methods)
    override fun onSelectAnchor(type: Int, logData: ReactingLogData?) {
        // Types 0, 1 and 3 map to sections; any other type yields -1 and the method does nothing.
        var targetPosition: Int
        val utiProductTabType: UnitTextInfo?

        when (type) {
            0 -> {
                targetPosition = iAdapter?.getSectionPosition(DealSection.ITEM_INFO) ?: -1
                utiProductTabType = UnitTextInfo("text", "상품정보탭")
            }

            1 -> {
                targetPosition = iAdapter?.getSectionPosition(DealSection.REVIEW_TITLE) ?: -1
                utiProductTabType = UnitTextInfo("text", "고객리뷰탭")
            }

            3 -> {
                // Type 3 prefers the non-endless recommendation section and falls back to the
                // endless one; -1 if neither exists.
                targetPosition = iAdapter?.getSectionPosition(DealSection.RECOM_NON_ENDLESS) ?: -1
                if (targetPosition == -1) {
                    targetPosition = iAdapter?.getSectionPosition(DealSection.RECOM_ENDLESS) ?: -1
                }
                utiProductTabType = UnitTextInfo("text", "추천상품탭")
            }

            else -> {
                targetPosition = -1
                utiProductTabType = null
            }
        }

        if (targetPosition != -1) {
            // Tracking is sent only when a target section exists, with the tab label when one was
            // set.
            if (utiProductTabType != null) sendReacting("t00014", logData, utiProductTabType)
            else sendReacting("t00014", logData)

            // Scrolls under the sticky header's offset, then animates the header down.
            scrollToPositionWithOffset(targetPosition, stickyHelper.getOffset())
            stickyHelper.animateStickyDown()
        }
    }

    private fun openChildPage(childPageData: ChildPage) {
        // Review and Q&A pages open only when their args are the DEAL variant; otherwise the value
        // is null and nothing is added.
        val newInstance: PDChildBaseFragment<*>? = when (childPageData) {
            is ChildPage.AllReviews -> {
                (childPageData.args as? ChildPage.ReviewArgs.DEAL)?.let { reviewsArgs ->
                    DealReviewCollectionFragment.newInstance(
                        presenter,
                        reviewsArgs.initialPosition,
                        reviewsArgs.reviewFilterType,
                        ReviewParamsHelper.getReviewLogData(state),
                        isFullCaseTest(testCaseData)
                    )
                }
            }

            is ChildPage.AllMediaReviews -> {
                ReviewMediaListFragment.newInstance(
                    childPageData.displayMall,
                    childPageData.initialIndex,
                    childPageData.reqData,
                    ReviewParamsHelper.getReviewLogData(state)
                )
            }

            is ChildPage.AllQnAs -> {
                (childPageData.args as? ChildPage.QnaArgs.DEAL)?.let { qnAsArgs ->
                    DealQnACollectionFragment.newInstance(
                        presenter,
                        qnAsArgs.initialPosition,
                        isFullCaseTest(testCaseData)
                    )
                }
            }
        }
        if (newInstance != null) {
            addChildContainer(newInstance, null)
        }
    }

    /**
     * Removes child pages and closes and drops the option bar, so the presenter's next
     * initOptionBar call builds a fresh one. It then resets the sticky header, jumps to the top,
     * merges any extra pairs into the arguments bundle and reloads. Without arguments, only the
     * teardown happens.
     */
    fun refreshPage(vararg extraArgs: Pair<*, *>) {
        removeAllChildFragments()
        optionBar?.closeAllOptionBar()
        optionBar = null

        // Sticky 처리 & 스크롤 처리
        stickyHelper.reset()
        scrollToPosition(0)

        val bundle = arguments
        if (bundle != null) {
            if (extraArgs.isNotEmpty()) BundleUpdater.setUpdateBundle(bundle, *extraArgs)

            presenter.resetData(bundle)
            presenter.load()
        }
    }

    fun openCmptDetail(cmptIndex: Int) {
        // An empty list is treated like null, and nothing opens.
        val dealCmpts = presenter.dealCmptMergeItems?.let { if (it.isNotEmpty()) it else null }
        dealCmpts?.let { itemDataList ->
            itemDataList.getOrNull(cmptIndex)?.dispDealCmptList?.let { dealCmptDetail ->
                val params = getParametersFromUrl((dealCmptDetail.itemLnkd))
                // Overrides any dispSiteNo in the link with the presenter's value.
                params["dispSiteNo"] = presenter.state.dispSiteNo
                requestCmptItemView(displayMall, dealCmptDetail.itemId, params, presenter.state.festaInfo?.festaCd)
            }
            addChildContainer(CmptDetailFragment.newInstance(displayMall, itemDataList, cmptIndex, presenter.state, this), null)
        }
    }

    /**
     * Adds the expanded selector over the root container at the top and height computed in
     * onExpandBtnClicked.
     */
    private fun expandCmptOptionList(cmptIndex: Int, dataList: ArrayList<DealItemData>, topOffset: Int, listHeight: Int) {
        addToRootContainer(
            DealCmptSelectionExpandFragment.newInstance(
                BoardTabType.ReviewTab,
                dataList,
                cmptIndex,
                topOffset,
                listHeight,
                object : DealCmptSelectionExpandFragment.ExpandCallback {
                    override fun onItemClicked(position: Int) {
                        val s = CommType.ITEM
                        val itemId = presenter.state.itemId
                        // Empty when the position has no merged item or item id.
                        val cmptItemId =
                            presenter.dealCmptMergeItems?.getOrNull(position)?.cmptItemList?.itemId
                        sendReacting(
                            "t00017", ReactingBuilderFactory.createBuilder(
                                this@DealDetailFragment,
                                "00004_000000010",
                                s,
                                itemId,
                                ReactingLogData.UnitData("item", cmptItemId.orEmpty(), "")
                                    .setUnitIndex(position)
                            ).get()
                        )

                        // Keeps the inline selector in step with the choice made in the expanded
                        // list, then reloads reviews for it.
                        reviewCmptSectionHelper.getViewHolder()?.setSelectedCmptIndex(position)
                        presenter.updateReviewData(position)
                    }

                    override fun onFinish() = Unit
                }
            ), null
        )
    }

    fun handleCartClicked(cmptIndex: Int) {
        // Does nothing without an option bar; otherwise the bar handles the cart click and opens
        // via the callback.
        optionBar?.onCartClicked(cmptIndex) {
            optionBar?.openOptionBar()
        }
    }

    fun createOptionBar() {
        // Cleared first so that building the bar again does not stack a second one in the
        // container.
        optionBarContainer.removeAllViews()

        val detector = keyboardDetector
        val logHelper = appBarEventListener
        val viewCallbackAdapter: ViewCallback = object : ViewCallback {
            // Null runnables are ignored. Others are not posted at once: they are queued and
            // posted to the RecyclerView when onSuccess runs the manager.
            override fun postOnRecyclerView(runnable: Runnable?) {
                runnable ?: return
                runnableManager.addRunnable { recyclerViewHelper.recyclerView?.post(runnable) }
            }
            override fun hideLoadingView() { this@DealDetailFragment.hideLoadingView() }
            override fun isLiveScreen(): Boolean {
                return this@DealDetailFragment.isLiveScreen()
            }
            override fun showLoadingView() { this@DealDetailFragment.showLoadingView() }
        }
        this.optionBar = OptionBarController(optionBarContainer, this, detector, logHelper, viewCallbackAdapter)
    }

    /**
     * Called from createOtherHelpers, so the bar exists before the presenter's first
     * initOptionBar; state?.itemUnit may be null.
     */
    private fun initOptionBarData() {
        createOptionBar()

        optionBar?.initData(state?.itemUnit)
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun receiveCartCount() {
        // Cart count changes only redraw the top bar's cart view.
        gnbSectionHelper.resetCartView()
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        // Clip list changes only update the option bar's clip status.
        optionBar?.updateClipStatus()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        // Login, menu reload, refresh-all and adult-auth events all lead to a full refreshPage.
        refreshPage()
    }

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun refreshCommonMenu(type: Any?) {
        refreshPage()
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    fun receiveRefreshData() {
        refreshPage()
    }

    @EventTag(eventTag = "SUCCESS_AUTH_ADULT")
    fun successAuthAdult() {
        refreshPage()
    }
    // endregion

    companion object {
        /**
         * Arguments and test data come from the same bundle; a null bundle makes
         * createOtherHelpers close the screen.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): DealDetailFragment = DealDetailFragment().apply {
            arguments = bundle
            testCaseData = getTestCaseData(bundle)
        }
    }
}
