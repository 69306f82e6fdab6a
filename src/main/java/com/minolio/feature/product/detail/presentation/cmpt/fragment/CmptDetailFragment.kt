/*
 * Shows the detail page for one component of a deal as a two-column grid of sections, under a
 * header with a strip of the deal's items, a live-message layout and a title bar that reads as
 * item number over total. newInstance stores the item list, selected position, filter state and
 * view contract as fields. bindView then wires the views and borrows the option bar from the
 * contract, and createOtherHelpers builds the scroll helper, web managers and presenter, then
 * seeds them from those fields. Once the view exists, intro data observed from the activity-scoped
 * view model reaches the presenter. Choosing an item updates the title, strip, option bar and
 * presenter state, then scrolls the content back to the top.
 */
package com.minolio.feature.product.detail.presentation.cmpt.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import com.minolio.feature.product.detail.presentation.cmpt.presenter.CmptDetailPresenter
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDParentBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.expand.DealCmptSelectionExpandFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import com.minolio.feature.product.detail.presentation.common.intro.registerObserve
import com.minolio.feature.product.detail.presentation.common.intro.PDIntroViewModel
import com.minolio.feature.product.detail.presentation.common.livemsg.layout.LiveMsgMidLayout
import com.minolio.feature.product.detail.presentation.common.review.media.ReviewMediaListFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdQnACollectionFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdReviewCollectionFragment
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.tool.titlebar.GlobalTitleBarView
import java.util.Locale
import kotlin.math.abs
import unnamed.AlertDialogBuilder
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder
import unnamed.BoardTabType
import unnamed.CommType
import unnamed.ContentsPresenter
import unnamed.DealItemData
import unnamed.DensityUtils
import unnamed.DividerDecoration
import unnamed.EventBus
import unnamed.EventTag
import unnamed.CmptViewTypes as ItemViewTypes
import unnamed.LiveMsgUiData
import unnamed.LogUtil
import unnamed.processError
import unnamed.Screen as ObserveTarget
import unnamed.OptionBarController
import unnamed.ProductDetailView3
import unnamed.ProductDetailView4
import unnamed.ProductFilterState
import unnamed.R
import unnamed.ReactingActionListener
import unnamed.ReactingBuilders
import unnamed.ReviewNavTarget
import unnamed.ScrollAnchor
import unnamed.SectionGridManager
import unnamed.SizeWebViewManager
import unnamed.RunnableManager as SuccessTask
import unnamed.TareaCodes
import unnamed.TopHeaderScrollListener
import unnamed.TrackingParam
import unnamed.ScreenTracker as TrackingSender
import unnamed.TripWebViewListener
import unnamed.VideoItemAdapter
import unnamed.WebContentManager
import unnamed.WebViewActionDispatcher
import unnamed.WebViewHost3
import unnamed.enforceSingleScrollDirection
import unnamed.getBackCallback
import unnamed.sendReacting

/**
 * Parent fragment whose recycler sections are keyed by the Section type; it also serves as the
 * web-view host and the reacting-action listener passed to the presenter and child pages.
 */
class CmptDetailFragment : PDParentBaseFragment<ItemViewTypes.Section>(), ProductDetailView3, WebViewHost3, ReactingActionListener {

    /**
     * These views are assigned in bindView or bindHeaderViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stickyContainer: ViewGroup
    private lateinit var childContainer: ViewGroup
    private lateinit var optionBarContainer: ViewGroup
    private lateinit var headerView: View
    private lateinit var titleBar: GlobalTitleBarView
    private lateinit var msgMidLayout: LiveMsgMidLayout
    private lateinit var cmptSectionLayout: DealCmptSelectionLayout

    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until createOtherHelpers, so every use goes through a safe call and events that
     * arrive before that are dropped.
     */
    private var presenter: CmptDetailPresenter? = null
    private var foldWebController: WebContentManager? = null
    private var optionBarController: OptionBarController? = null
    private var sizeWebController: SizeWebViewManager? = null
    private var webViewActionCallback: WebViewActionDispatcher? = null
    private var onSuccessTask: SuccessTask? = null
    /**
     * Assigned only in createOtherHelpers; the scroll listeners and the expand-button callback
     * read it, so both must run after that point.
     */
    private lateinit var cmptSelectionHelper: TopHeaderScrollListener
    /**
     * Set through setMergeData; while it is null the presenter is not seeded with initData.
     */
    private var pdState: ProductFilterState? = null
    private var vContract: ProductDetailView4? = null
    /**
     * A value of -1 means no item was chosen: header log data is not built, and onDestroy skips
     * web-view cleanup.
     */
    private var cmptPosition = -1
    /**
     * Owned copy of the deal's items; updateDealMergeItemList clears it and refills it, so later
     * changes to the caller's list are not seen here.
     */
    private val dealMergeItems = ArrayList<DealItemData>()

    /**
     * Scoped to the activity, so intro data loaded for the host screen is shared with this
     * fragment.
     */
    override val introViewModel by activityViewModels<PDIntroViewModel>()
    private fun addDividerDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerDecoration())
    }

    /**
     * The header helper is added before the generic listener, so each scroll event reaches it
     * first.
     */
    private fun setupScrollListeners(recyclerView: RecyclerView) {
        recyclerView.enforceSingleScrollDirection()

        // 레이아웃 변경 시 영상 위치 재계산
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            videoViewModel.onScrolled()
        }

        // Moves the header and the item strip together with the content scroll.
        recyclerView.addOnScrollListener(cmptSelectionHelper)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkScrollTop(recyclerView)
                videoViewModel.onScrolled()
                // canScrollVertically(-1) is true once the list has moved away from its first row,
                // so the app-bar top control is shown only while scrolled down.
                onTopPosition(recyclerView.canScrollVertically(-1))
            }
        })
    }

    /**
     * Maps a navigation target to a child page; argument kinds it does not handle give null, and
     * nothing is opened.
     */
    private fun openChildPage(page: ReviewNavTarget) {
        val childFragment: PDChildBaseFragment<*>? = when (page) {
            is ReviewNavTarget.AllReviews -> {
                // Only product review arguments open the review collection; both review pages get
                // log data built from state and pdState.
                when (page.args) {
                    is ReviewNavTarget.ReviewArgs.PROD -> {
                        //전체리뷰
                        ProdReviewCollectionFragment.newInstance(
                            inflowType = "CMPT",
                            initFilter = page.args.reviewFilterType,
                            isItemReviewYn = page.args.isItemMpngReviewYn,
                            reqLogData = TareaCodes.getReviewLogData(
                                state, pdState
                            )
                        )
                    }

                    else -> null
                }
            }

            is ReviewNavTarget.AllMediaReviews -> {
                //포토/동영상
                ReviewMediaListFragment.newInstance(
                    displayMall = page.displayMall,
                    index = page.initialIndex,
                    reqData = page.reqData,
                    pdLogData = TareaCodes.getReviewLogData(
                        state,
                        pdState
                    )
                )
            }

            is ReviewNavTarget.AllQnAs -> {
                // Only the default QnA arguments open the QnA list, which shares this fragment's
                // web action dispatcher so that a finished QnA registration refreshes the data
                // here.
                when (page.args) {
                    is ReviewNavTarget.QnaArgs.DefaultQnaArgs -> {
                        //qna
                        ProdQnACollectionFragment.newInstance(
                            parentBrowserListener = webViewActionCallback,
                            inflowType = "CMPT"
                        )
                    }

                    else -> null
                }
            }
        }
        // The child page goes into the container at childContainerId, above the main content.
        childFragment?.let { addChildContainer(it, null) }
    }

    /**
     * Binds the header widgets and installs the strip callbacks; it must run before
     * createOtherHelpers, which passes these views to the scroll helper.
     */
    private fun bindHeaderViews(view: View) {
        headerView = view.findViewById(R.id.v_header)

        titleBar = view.findViewById(R.id.vTitleBar)
        titleBar.addCallback(getBackCallback { onClose() })

        msgMidLayout = headerView.findViewById(R.id.liveMsgMidLayout)
        msgMidLayout.setiFragmentState(this)
        // Takes pdState as it stands at bind time, which is the value set by setMergeData in
        // newInstance.
        msgMidLayout.parentState = this.pdState
        msgMidLayout.setDealLayerType()

        cmptSectionLayout = headerView.findViewById(R.id.slCmpt)
        cmptSectionLayout.setContract(this)
        cmptSectionLayout.setUIMode(ScrollAnchor.ANCHOR)
        // Gap in pixels kept between the expanded sheet and the bottom of the list.
        val margin = DensityUtils.dpToPx(SsgApplication.getContext(), 20)
        cmptSectionLayout.setCallback(object :
            DealCmptSelectionLayout.Callback {
            override fun onItemClicked(cmptIndex: Int) {
                selectCmpt(cmptIndex, false)
            }

            override fun onExpandBtnClicked(cmptIndex: Int, dataList: ArrayList<DealItemData>) {
                // Sheet bottom margin as list height minus header offset plus app-bar height minus
                // the gap; for example 1600 - 300 + 150 - 60 = 1390 px.
                val bottomMargin =
                    recyclerView.height - cmptSelectionHelper.getTopHeaderOffset() + (optionBarController?.appBarHeight
                        ?: 0) - margin
                // The sizes above are read right away, but adding the sheet waits until the
                // message queue runs the posted task.
                recyclerView.post {
                    addToRootContainer(
                        DealCmptSelectionExpandFragment.newInstance(
                            BoardTabType.DefaultTab,
                            dataList,
                            cmptIndex,
                            titleBar.height - abs(cmptSelectionHelper.getTopHeadTranslationY()),
                            bottomMargin,
                            expandCallback = object : DealCmptSelectionExpandFragment.ExpandCallback {
                                override fun onFinish() {}
                                // A pick in the sheet is logged first and then applied with the
                                // strip scrolled to the chosen item.
                                override fun onItemClicked(cmptIndex: Int) {
                                    sendReacting(
                                        "t00017",
                                        ReactingBuilders.createBuilder(
                                            this@CmptDetailFragment,
                                            "00005_000000014",
                                            CommType.ITEM,
                                            presenter?.state?.itemId
                                        ).get()
                                    )
                                    selectCmpt(cmptIndex, true)
                                }
                            }
                        ), null
                    )
                }
            }

        })
    }

    /**
     * Runs after super.onViewCreated; it does nothing to the list if the helper has no
     * RecyclerView yet.
     */
    private fun setupRecyclerView() {
        recyclerViewHelper.recyclerView?.run {
            videoViewModel.setAnchorView(this)
            addDividerDecoration(this)

            setupScrollListeners(this)

            // Keeps up to 53 off-screen item views attached, so that scrolling back does not
            // rebind them.
            setItemViewCacheSize(53)
            recycledViewPool.setRecycledPoolSizes()
        }

        // Brings the strip to the position given in newInstance.
        cmptSectionLayout.scrollToPosition(cmptPosition)
    }

    /**
     * A tap in the strip only marks the item; a pick from the expanded sheet also scrolls the
     * strip to it. Presenter state is updated before the content is scrolled to the top.
     */
    private fun selectCmpt(cmptIndex: Int, useAnchor: Boolean) {
        updateTitle(cmptIndex)
        if (useAnchor) {
            cmptSectionLayout.selectAndScrollPosition(cmptIndex)
        } else {
            cmptSectionLayout.setSelectedPosition(cmptIndex)
        }
        updateOptionBar(cmptIndex)
        presenter?.updateCmptPDState(cmptIndex)
        scrollToPosition(0)
    }

    /**
     * Called before the fragment is attached; the values are used later in bindHeaderViews and
     * createOtherHelpers.
     */
    fun setMergeData(
        dealMergeItems: ArrayList<DealItemData>,
        cmptPosition: Int,
        pdState: ProductFilterState
    ) {
        this.updateDealMergeItemList(dealMergeItems)
        this.cmptPosition = cmptPosition
        this.pdState = pdState
    }

    fun setVContract(vContract: ProductDetailView4?) {
        this.vContract = vContract
    }

    /**
     * Formats both numbers as two digits; for index 2 in a list of 12 the arguments are "03" and
     * "12". Nothing changes when the presenter or its list is null, or when the index is
     * NO_POSITION.
     */
    fun updateTitle(cmptIndex: Int) {
        presenter?.getCmptList()?.run {
            if (cmptIndex != RecyclerView.NO_POSITION) {
                titleBar.setTitle(
                    getString(
                        R.string.cmpt_title_item_num,
                        String.format(Locale.KOREA, "%02d", cmptIndex + 1),
                        String.format(Locale.KOREA, "%02d", size)
                    )
                )
            }
        }
    }

    /**
     * 풀의 최대 사이즈 지정
     */
    fun RecyclerView.RecycledViewPool.setRecycledPoolSizes() {
        // Caps the pool at 10 spare holders for each of these two view types.
        setMaxRecycledViews(ItemViewTypes.TYPE_INFO_CARD, 10)
        setMaxRecycledViews(ItemViewTypes.TYPE_INFO_OFFER, 10)
    }

    /**
     * The header is bound first; setupOptionBar reads vContract, so setVContract must already have
     * been called.
     */
    override fun bindView(view: View) {
        bindHeaderViews(view)
        recyclerView = view.findViewById(R.id.rvContent)
        stickyContainer = view.findViewById(R.id.flStickyContainer)
        childContainer = view.findViewById(childContainerId)
        optionBarContainer = view.findViewById(R.id.rlOptionBarContainer)

        setupOptionBar()
        setupWebViewCallback()
    }

    /**
     * For the fold and size web types, the creation hook returns the holder each manager built
     * during its preload, so the loaded web view is placed in the list; any other type, or a
     * manager not yet created, gives null.
     */
    override fun createIAdapter() = VideoItemAdapter(
        fragmentState = this,
        videoListener = videoViewModel
    ) { parent, viewType, commonProperty ->
        LogUtil.debugDefault("onInterceptCreateViewHolder >> CMPT : viewType = $viewType")
        when (viewType) {
            ItemViewTypes.TYPE_ITEM_FOLD_WEB -> {
                foldWebController?.foldWebViewHolder
            }
            ItemViewTypes.TYPE_DETAIL_SIZE_WEB -> {
                sizeWebController?.sizeWebViewHolder
            }
            else -> {
                null
            }
        }
    }

    /**
     * Needs bindView to have run, because it reads headerView, cmptSectionLayout, msgMidLayout and
     * titleBar.
     */
    override fun createOtherHelpers(): List<*> {
        cmptSelectionHelper =
            TopHeaderScrollListener(headerView, cmptSectionLayout, msgMidLayout)
        foldWebController = WebContentManager()
        sizeWebController = SizeWebViewManager()
        onSuccessTask = SuccessTask()

        // The adapter is given this fragment as its UI handle and the new presenter as its model
        // handle before any data is set.
        presenter = CmptDetailPresenter(
            baseView = this,
            iModel = recyclerViewHelper,
            bridgeCallback = this
        ).apply {
            (iAdapter as? VideoItemAdapter)?.initProperty(
                uiHandle = this@CmptDetailFragment,
                modelHandle = this
            )
            // Seeds the presenter with the stored items, position and filter state; this is
            // skipped when pdState is null.
            this@CmptDetailFragment.pdState?.let {
                initData(dealMergeItems, cmptPosition, it)
            }

            titleBar.setLogData(createPDLogBuilder(this@CmptDetailFragment, "00005_000000014").get())
        }

        // Header log data is built only when a position was given, with an empty id if pdState has
        // no item id.
        val logdata = if (cmptPosition != -1) {
            val id = pdState?.itemId ?: ""
            ReactingBuilders.createBuilder(
                this@CmptDetailFragment,
                "00005_000000014",
                CommType.ITEM,
                id
            ).get()
        } else null

        // Fills the strip and title from the stored items, then points the option bar at the
        // selected position.
        setHeaderData(
            list = dealMergeItems,
            selectedCmpt = cmptPosition,
            logData = logdata
        )
        updateOptionBar(cmptPosition)

        // Returns only the two web managers as extra helpers.
        return mutableListOf(
            foldWebController,
            sizeWebController
        )
    }

    /**
     * The grid has two spans; it reads recyclerView, which is set in bindView.
     */
    override fun createRecyclerViewHelper(): SectionGridManager<ItemViewTypes.Section> {
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        return SectionGridManager(
            recyclerView,
            layoutManager,
            this
        )
    }

    override val aboveLayoutResId get() = R.layout.pd_fragment_cmpt_main_above

    override val childContainerId get() = R.id.rlChildContainer

    override val contentDescriptionResId get() = R.string.accessibility_itemdetail_cmpt_detail_screen

    override val pdPresenter: ContentsPresenter<*>? get() = presenter

    override val rootLayoutResId get() = R.layout.pd_fragment_cmpt_main

    override fun getWebViewActionCallback() = webViewActionCallback

    /**
     * Lets the option bar handle back first, and always returns false.
     */
    override fun isBackPressed(): Boolean {
        optionBarController?.onBackPressed()
        return false
    }

    /**
     * Creates the dispatcher that is also given to QnA child pages; a finished QnA registration
     * reloads the QnA data.
     */
    protected fun setupWebViewCallback() {
        webViewActionCallback = WebViewActionDispatcher().apply {
            addWebViewActionCallback(object : TripWebViewListener() {
                override fun onQnaRegOk() {
                    presenter?.refreshQnAData()
                }
            })
        }
    }

    override fun onActionClosePage() {
        onClose()
    }

    override fun onActionGoPage(childPage: ReviewNavTarget) {
        openChildPage(childPage)
    }

    /**
     * Any extra arguments are ignored.
     */
    override fun onActionRefreshPage(vararg extraArgs: Pair<*, *>) {
        refreshCmpt()
    }

    /**
     * Drops every child page and open option bar, then reselects the presenter's current index in
     * the strip and state. The title and option-bar data are not updated here, unlike in
     * selectCmpt.
     */
    fun refreshCmpt() {
        removeAllChildFragments()
        optionBarController?.closeAllOptionBar()
        presenter?.let {
            val cmptIndex = it.getCmptIndex()
            cmptSectionLayout.setSelectedPosition(cmptIndex)
            presenter?.updateCmptPDState(cmptIndex)
        }
        scrollToPosition(0)
    }

    /**
     * Errors during cleanup are printed and swallowed, so super.onDestroy always runs. Web views
     * are cleared only when a position was set, and the option bar is reset to -1 before it is
     * closed.
     */
    override fun onDestroy() {
        try {
            EventBus.get().unRegister(this)
            presenter?.cancelNetwork()
            if (cmptPosition != -1) {
                foldWebController?.clearWebView()
                sizeWebController?.clearWebView()
                webViewActionCallback?.clear()
            }
            optionBarController?.run {
                updateCmptData(-1)
                closeAllOptionBar()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Errors are shown through a forced alert, which finishes the screen before any message is
     * shown.
     */
    override fun onError(errType: String?, action: PDAction?) {
        processError(this,
            action = action,
            onFinish = { onFinish() },
            showAlertMessage = { showAlertMessage(it, true) })
    }

    override fun onLoadingLiveMsg() {
        msgMidLayout.onLoadingNewData()
    }

    /**
     * A null URL is passed on as an empty string; the preload is skipped if the list does not
     * exist yet.
     */
    override fun onPreLoadUrl(itemDescInfoUrl: String?, foldWebViewHeight: Int) {
        recyclerViewHelper.recyclerView?.let { recyclerView ->
            foldWebController?.preLoadUrl(
                url = itemDescInfoUrl ?: "",
                parent = recyclerView,
                commonProperty = BaseUnitViewHolder.ViewHolderProperty(
                    bridgeCallback = this,
                    videoListener = videoViewModel,
                    customProperty = BaseViewHolder.CustomProperty(
                        customProperty = AutoVHolder.Handle(
                            this,
                            presenter
                        )
                    )
                ),
                uiHandle = this,
                maxHeight = foldWebViewHeight
            )
        }
    }

    override fun onScrollAnchorPosition(position: Int, offset: Int) {
        scrollToPositionWithOffset(position, offset)
    }

    /**
     * Maps the tab index to a section: 0 to detail info, 1 to reviews, 2 to QnA. For example 1
     * gives the REVIEW section position. A missing section or another index gives -1 and returns
     * without logging or scrolling. Otherwise the list scrolls so that the section starts just
     * under the header.
     */
    override fun onSelectAnchor(position: Int, reactingLogData: ReactingLogData?) {
        var unitName = ""
        val positionAtAnchor = when (position) {
            0 -> {
                unitName = "상세정보탭"
                iAdapter?.getSectionPosition(ItemViewTypes.Section.DETAIL_INFO) ?: -1
            }
            1 -> {
                unitName = "고객리뷰탭"
                iAdapter?.getSectionPosition(ItemViewTypes.Section.REVIEW) ?: -1
            }
            2 -> {
                unitName = "QnA탭"
                iAdapter?.getSectionPosition(ItemViewTypes.Section.QNA_TITLE) ?: -1
            }
            else -> -1
        }
        if (positionAtAnchor == -1) return

        val id = presenter?.state?.itemId ?: ""

        sendReacting("t00014", reactingLogData,
            UnitTextInfo("text", unitName), UnitTextInfo("comm_id", id))

        recyclerViewHelper.scrollToPositionWithOffset(
            positionAtAnchor,
            cmptSelectionHelper.getTopHeaderOffset()
        )
    }

    /**
     * Runs any pending success task; nothing happens before createOtherHelpers creates it.
     */
    override fun onSuccess() {
        onSuccessTask?.execute()
    }

    override fun onTargetParentFragment(isParent: Boolean) {}

    /**
     * Called from the scroll listener with true while the list is away from its top.
     */
    override fun onTopPosition(isTopPosition: Boolean) {
        optionBarController?.setAppBarTopVisibility(
            if (isTopPosition) View.VISIBLE else View.GONE
        )
    }

    /**
     * Registers on the event bus before super, then sets up the list. Intro data that passes
     * isProdValid is then sent to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.get().register(this)
        trackingParam.setUsingLifeCycle(false)
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        registerObserve(
            viewModel = introViewModel,
            screen = ObserveTarget.CMPT,
            checkValid = { data -> data.isProdValid() },
            setData = { setPresenterData(it) }
        )
    }

    /**
     * Like onPreLoadUrl, but the URL is passed through as it is, without a height limit.
     */
    override fun preloadSizeUrl(url: String?) {
        recyclerViewHelper.recyclerView?.let { recyclerView ->
            sizeWebController?.preloadUrl(
                url = url,
                parent = recyclerView,
                property = BaseUnitViewHolder.ViewHolderProperty(
                    bridgeCallback = this,
                    videoListener = videoViewModel,
                    customProperty = BaseViewHolder.CustomProperty(
                        customProperty = AutoVHolder.Handle(
                            this,
                            presenter
                        )
                    )
                )
            )
        }
    }

    /**
     * Event-bus handler that receives events only between registration in onViewCreated and
     * unregistration in onDestroy.
     */
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        optionBarController?.updateClipStatus()
    }

    /**
     * "REVIEW" reloads reviews; any other type, null included, reloads QnA. The position is not
     * used.
     */
    override fun refreshSubView(type: String?, position: Int) {
        when (type) {
            "REVIEW" -> presenter?.refreshReviewData()
            else -> presenter?.refreshQnAData()
        }
    }

    /**
     * Stores the parameter first, because the sender is given this fragment as its source.
     */
    override fun sendTracking(trackingParam: TrackingParam) {
        this.trackingParam = trackingParam
        TrackingSender.get()
            .sendTracking(this)
    }

    /**
     * The list is set before the selection, so the selection applies to the new items.
     */
    override fun setHeaderData(
        list: ArrayList<DealItemData>,
        selectedCmpt: Int,
        logData: ReactingLogData?
    ) {
        updateTitle(selectedCmpt)
        cmptSectionLayout.setLogData(logData)
        cmptSectionLayout.setDataList(list)
        cmptSectionLayout.selectAndScrollPosition(selectedCmpt)
    }

    override fun setLiveMsgMid(liveInfoList: ArrayList<LiveMsgUiData>) {
        msgMidLayout.setMidLiveMsgData(liveInfoList, displayMall.siteNo)
    }

    /**
     * A forced call finishes the screen first; a null or empty message then ends the method with
     * no dialog.
     */
    override fun showAlertMessage(msg: String?, isForce: Boolean) {
        if (isForce) {
            onFinish()
        }

        if (TextUtils.isEmpty(msg)) {
            return
        }

        AlertDialogBuilder(fragmentActivity)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The negative button only closes the dialog.
     */
    override fun showConfirmDialog(
        msg: String?,
        onPositiveButtonClickCallback: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ) {
        AlertDialogBuilder(fragmentActivity)
            .setTitle("")
            .setMessage(msg)
            .setPositiveButton(
                R.string.ok,
                onPositiveButtonClickCallback
            )
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(isCancelable)
            .show()
    }

    /**
     * Empties the container and borrows the contract's controller; with no contract it stays null
     * and all option-bar calls do nothing.
     */
    protected fun setupOptionBar() {
        optionBarContainer.run {
            removeAllViews()
            optionBarController = vContract?.optionBarController
        }
    }

    override fun updateDealMergeItemList(list: ArrayList<DealItemData>) {
        dealMergeItems.clear()
        dealMergeItems.addAll(list)
    }

    /**
     * Used both when an item is selected and when the helpers are first created.
     */
    override fun updateOptionBar(position: Int) {
        optionBarController?.updateCmptData(position)
    }

    private fun setPresenterData(data: PDInfo) {
        presenter?.setData(data)
    }

    /**
     * Only displayMall goes into the arguments bundle; the items, position, state and contract are
     * kept as plain fields.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall,
            cmptItemList: ArrayList<DealItemData>,
            position: Int,
            pdState: ProductFilterState,
            vContract: ProductDetailView4
        ) = CmptDetailFragment().run {
            setMergeData(cmptItemList, position, pdState)
            setVContract(vContract)
            arguments = BaseFragment.createBundle(displayMall)
            this
        }
    }
}
