/*
 * Drives the product detail screen. It shows a two-column sectioned RecyclerView filled by a
 * ProductReviewAutoAdapter and a ProdDetailPresenter, along with a sticky tab header, preloaded
 * web views and a bottom option bar. bindView must run before createOtherHelpers, which builds the
 * helpers and the presenter and feeds the presenter from the arguments. onViewCreated then wires
 * up the list and starts observing the activity-scoped intro view model, whose PDInfo goes to the
 * presenter. EventBus events and refresh actions go through reloadData, which drops the option
 * bar, rewinds the sticky header and reloads. Work queued by the option bar waits in
 * runnableManager until onSuccess.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.constants.GnbType
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDParentBaseFragment
import com.minolio.feature.product.detail.presentation.common.intro.registerObserve
import com.minolio.feature.product.detail.presentation.common.intro.PDIntroViewModel
import com.minolio.feature.product.detail.presentation.common.intro.UiState
import com.minolio.feature.product.detail.presentation.common.review.media.ReviewMediaListFragment
import com.minolio.feature.product.detail.presentation.prod.presenter.ProdDetailPresenter
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.AlertDialogBuilder
import unnamed.AlphaScrollListener
import unnamed.AnimationMutex
import unnamed.AppBarScrollHelper
import unnamed.BaseUnitViewHolder
import unnamed.BaseViewHolder
import unnamed.BundleHelper
import unnamed.ContentsPresenter
import unnamed.Screen as DetailType
import unnamed.EndlessScrollListener
import unnamed.EventBus
import unnamed.EventTag
import unnamed.DividerDecoration
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.processError
import unnamed.WebViewHost3 as ProdDetailListener
import unnamed.ProdOptionBarController
import unnamed.ProdOptionCartParams
import unnamed.ProdStickyConstants
import unnamed.ProdStickyData
import unnamed.ProductDetailView2
import unnamed.ProductOptionAction
import unnamed.ProductReviewAutoAdapter
import unnamed.ReactingActionListener
import unnamed.ReactingViewHolder
import unnamed.TareaCodes as ReviewLogHelper
import unnamed.ReviewNavTarget
import unnamed.RunnableManager
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.SizeWebViewManager
import unnamed.StickyHeaderDecorator
import unnamed.StringResourceIds
import unnamed.TrackingParam
import unnamed.ScreenTracker as TrackingSender
import unnamed.TripWebViewListener
import unnamed.ViewCallback
import unnamed.ViewIds
import unnamed.WebContentManager
import unnamed.WebViewActionDispatcher
import unnamed.enforceSingleScrollDirection
import unnamed.getTestCaseData
import unnamed.isFullCaseTest
import unnamed.isLiveScreen
import unnamed.sendReacting

/**
 * 상품 상세 프레그먼트
 */
class ProdDetailFragment : PDParentBaseFragment<ProdStickyConstants.ProdSection>(), ProductDetailView2,
    ProdDetailListener, ReactingActionListener {

    private val rootLayoutRes: Int = LayoutIds.pd_fragment_prod_main
    private val aboveLayoutRes: Int = LayoutIds.pd_fragment_prod_main_above
    override val childContainerId: Int = ViewIds.rlChildContainer
    private val contentDescriptionRes: Int =
        StringResourceIds.accessibility_itemdetail_prod_detail_screen

    /**
     * Assigned in bindView; every helper, the presenter's grid manager and the scroll listeners
     * hang off this list, so it must be bound before createOtherHelpers runs.
     */
    lateinit var rvContent: RecyclerView

    private lateinit var stickyContainer: ViewGroup
    private lateinit var optionBarContainer: ViewGroup
    private lateinit var childrenContainer: ViewGroup

    lateinit var stickyHelper: StickyHeaderDecorator
    lateinit var prodFoldWebViewHelper: WebContentManager
    private lateinit var gnbSectionHelper: AlphaScrollListener
    /**
     * Nullable unlike the other helpers, so onDestroy, preloadSizeUrl and createViewHolder reach
     * it with safe calls.
     */
    var sizeWebViewHelper: SizeWebViewManager? = null
    private lateinit var runnableManager: RunnableManager
    /**
     * Rebuilt on demand: reloadData sets it to null, and the next initOptionBar call creates a
     * fresh controller, so every user checks for null.
     */
    var optionBarHelper: ProdOptionBarController? = null

    lateinit var presenter: ProdDetailPresenter
    lateinit var compositeWebViewActionCallback: WebViewActionDispatcher
    /**
     * Read from the arguments in newInstance, then handed to the presenter and checked with
     * isFullCaseTest when child review or QnA pages open.
     */
    var testCaseData: TestCaseUiData? = null

    /**
     * Serialises the promotion slide-in and slide-out; each animation receives an unlock callback
     * that it invokes when it ends.
     */
    private val promotionAnimator = AnimationMutex()

    // The intro view model is shared with the hosting activity
    private val introViewModelLazy: Lazy<PDIntroViewModel> = createViewModelLazy(
        PDIntroViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    companion object {
        // Test case data is taken from the same bundle here, before any lifecycle call, because
        // createOtherHelpers passes it to the presenter constructor.
        @JvmStatic
        fun newInstance(bundle: Bundle?): ProdDetailFragment {
            return ProdDetailFragment().apply {
                arguments = bundle
                testCaseData = getTestCaseData(bundle)
            }
        }
    }

    override val rootLayoutResId: Int get() {
        return rootLayoutRes
    }

    override val aboveLayoutResId: Int get() {
        return aboveLayoutRes
    }

    override val contentDescriptionResId: Int get() {
        return contentDescriptionRes
    }

    override val introViewModel: PDIntroViewModel get() {
        return lazyIntroViewModel()
    }

    override val pdPresenter: ContentsPresenter<*>? get() {
        // Reports null until createOtherHelpers has assigned presenter, so the base class can ask
        // for it early without hitting an uninitialized lateinit.
        return if (::presenter.isInitialized) presenter else null
    }

    override fun getWebViewActionCallback(): WebViewActionDispatcher {
        return compositeWebViewActionCallback
    }

    /**
     * createOtherHelpers reads stickyContainer and rvContent, both lateinit, so this must be
     * called first or property access throws.
     */
    override fun bindView(view: View) {
        rvContent = view.findViewById(ViewIds.rvContent)
        stickyContainer = view.findViewById(ViewIds.flStickyContainer)
        optionBarContainer = view.findViewById(ViewIds.rlOptionBarContainer)
        childrenContainer = view.findViewById(childContainerId)

        // Built here rather than later so the dispatcher already exists when QnA child pages
        // obtain it through getWebViewActionCallback.
        initWebViewCallback()
    }

    override fun createRecyclerViewHelper(): SectionGridManager<ProdStickyConstants.ProdSection> {
        return SectionGridManager(rvContent, GridLayoutManager(rvContent.context, 2), this)
    }

    override fun createIAdapter(): SectionedItemManager<ProdStickyConstants.ProdSection> {
        // View types the adapter itself does not build are delegated to createViewHolder through
        // this lambda.
        return ProductReviewAutoAdapter(this, videoViewModel) { conTainer, viewType, commonProperty ->
            createViewHolder(conTainer, viewType, commonProperty)
        }
    }

    /**
     * Builds the helpers and then the presenter, which needs recyclerViewHelper and testCaseData;
     * the returned list holds the sticky and web view helpers for the base class to manage.
     */
    override fun createOtherHelpers(): MutableList<*> {
        gnbSectionHelper = AlphaScrollListener(100)
        prodFoldWebViewHelper = WebContentManager()
        sizeWebViewHelper = SizeWebViewManager()
        stickyHelper = StickyHeaderDecorator(this, this, stickyContainer)

        AppBarScrollHelper(rvContent).apply {
            addOnShowCallback { showPromotionInfo() }
            addOnHideCallback { hidePromotionInfo() }
        }

        presenter = ProdDetailPresenter(this, recyclerViewHelper, this, testCaseData)
        (iAdapter as? ProductReviewAutoAdapter)?.initProperty(this, presenter)

        runnableManager = RunnableManager()

        // The let block ends with a Unit value, which is never null, so onFinish runs only when
        // the fragment has no arguments; in that case initData and the option bar setup are
        // skipped.
        arguments?.let {
            presenter.initData(it)
            setupOptionBarData()
        } ?: onFinish()

        return mutableListOf(stickyHelper, prodFoldWebViewHelper, sizeWebViewHelper)
    }

    private fun setupOptionBarData() {
        createOptionBar()
        // Initial option bar state comes from the base class's state item unit, which may be null
        // when no state is held.
        optionBarHelper?.initData(state?.itemUnit)
    }

    override fun initOptionBar(stockAction: ProductOptionAction, stockData: ProdOptionCartParams, brazeProperty: ArrayMap<String, Any>?) {
        // reloadData nulls the controller, so this is where a bar dropped by a reload gets
        // recreated before new stock data arrives.
        if (optionBarHelper == null) {
            createOptionBar()
        }

        optionBarHelper?.apply {
            setData(stockAction, stockData)
            setBrazeProperty(brazeProperty as ArrayMap<String?, Any?>?)
            // Padding is deferred through postOnOptionBar so the bar height is read after the bar
            // has taken the new data.
            postOnOptionBar { applyAppBarPadding() }
        }
    }

    private fun applyAppBarPadding() {
        // Both the list and the child container get bottom padding equal to the bar height so
        // content is not hidden under it; with no bar the padding is 0.
        val heightPadding = optionBarHelper?.appBarHeight ?: 0
        rvContent.setPadding(0, 0, 0, heightPadding)
        childrenContainer.setPadding(0, 0, 0, heightPadding)
    }

    private fun createOptionBar() {
        // Clears views left by an earlier controller so that repeated creation after a reload does
        // not stack bars.
        optionBarContainer.removeAllViews()

        optionBarHelper = ProdOptionBarController(optionBarContainer, this, videoViewModel, keyboardDetector, appBarEventListener, object :
            ViewCallback {
            override fun isLiveScreen(): Boolean {
                return this@ProdDetailFragment.isLiveScreen()
            }

            override fun postOnRecyclerView(runnable: Runnable?) {
                // A null runnable is ignored. Others are handed to runnableManager instead of
                // being posted directly, so they only reach the list once onSuccess calls
                // runnableManager.execute().
                if (runnable == null) return

                runnableManager.addRunnable {
                    recyclerViewHelper.recyclerView?.post(runnable)
                }
            }

            override fun showLoadingView() {
                this@ProdDetailFragment.showLoadingView()
            }

            override fun hideLoadingView() {
                this@ProdDetailFragment.hideLoadingView()
            }
        })
    }

    /**
     * Runs from onViewCreated after super, and it uses gnbSectionHelper and stickyHelper, so
     * createOtherHelpers must already have run.
     */
    private fun setupRecyclerView() {
        recyclerViewHelper.recyclerView?.also { recyclerView ->
            videoViewModel.setAnchorView(recyclerView)
            addItemDecoration(recyclerView)
            addScrollListeners(recyclerView)
            // Keeps up to 72 off-screen item views attached for reuse, on top of the shared pool
            // configured below.
            recyclerView.setItemViewCacheSize(72)
            recyclerView.recycledViewPool.also { recycledPool ->
                configureRecycledPool(recycledPool)
            }
        }
    }

    override fun onError(type: String?, action: PDAction?) {
        // processError picks between two outcomes: closing the screen, or showing the message with
        // forceBack true, which also closes it.
        processError(this, action, {
            onFinish()
        }, { message ->
            showAlertMessage(message, true)
        })
    }

    override fun onSuccess() {
        // Releases the recycler-view work that the option bar queued while data was loading.
        runnableManager.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers for the EventTag handlers below; onDestroy unregisters.
        EventBus.get().register(this)

        // Set before super.onViewCreated; screen tracking is sent explicitly through sendTracking
        // instead.
        trackingParam.setUsingLifeCycle(false)

        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // The intro view model lives in the activity's store, so data loaded before this fragment
        // existed is still delivered; validProdInfo extracts the PDInfo and setPresenterData
        // receives it.
        registerObserve(lazyIntroViewModel(), DetailType.PROD,
            { validProdInfo(it) },
            ::setPresenterData
        )
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    fun receiveRefreshData() {
        reloadData()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        reloadData()
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun receiveCartCount() {
        // Only the cart view in the GNB section is refreshed; no data is reloaded.
        gnbSectionHelper.resetCartView()
    }

    @Suppress("UNUSED_PARAMETER")
    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun refreshCommonMenu(type: Any?) {
        reloadData()
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        // Only the option bar's clip state is refreshed, and nothing happens while no option bar
        // exists.
        optionBarHelper?.updateClipStatus()
    }

    @EventTag(eventTag = "SUCCESS_AUTH_ADULT")
    fun successAuthAdult() {
        reloadData()
    }

    override fun showConfirmDialog(message: String?, confirmListener: DialogInterface.OnClickListener?, cancelable: Boolean) {
        // The dialog has an empty title; the negative button has no listener and only dismisses
        // it.
        AlertDialogBuilder(fragmentActivity)
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(StringResourceIds.ok, confirmListener)
            .setNegativeButton(StringResourceIds.cancel, null)
            .setCancelable(cancelable)
            .show()
    }

    override fun onPreLoadUrl(itemDescInfoUrl: String?, maxHeight: Int) {
        LogUtil.d("PROD_WEBVIEW : onPreLoadUrl >> itemDescInfoUrl = $itemDescInfoUrl, maxHeight = $maxHeight")

        recyclerViewHelper.recyclerView?.let {
            // A null description URL becomes an empty string. The fold web view is built against
            // the current list with the same view holder property shape the adapter uses, so its
            // holder can later be returned from createViewHolder.
            prodFoldWebViewHelper.preLoadUrl(
                itemDescInfoUrl ?: "", it,
                BaseUnitViewHolder.ViewHolderProperty(this@ProdDetailFragment, videoViewModel, BaseViewHolder.CustomProperty(AutoVHolder.Handle(this@ProdDetailFragment, presenter))),
                this@ProdDetailFragment, maxHeight
            )
        }
    }

    override fun preloadSizeUrl(url: String?) {
        recyclerViewHelper.recyclerView?.let { recyclerView ->
            sizeWebViewHelper?.preloadUrl(
                url, recyclerView, BaseUnitViewHolder.ViewHolderProperty(
                    this, videoViewModel, BaseViewHolder.CustomProperty(
                        AutoVHolder.Handle(this@ProdDetailFragment, presenter)
                    )
                )
            )
        }
    }

    override fun onScrollAnchorPosition(adapterPosition: Int, offset: Int) {
        scrollToPositionWithOffset(adapterPosition, offset)
    }

    override fun refreshSubView(subView: String?, index: Int) {
        // Only the exact value "REVIEW" refreshes reviews; any other value, including null,
        // refreshes QnA. The index is not used.
        if (subView == "REVIEW") presenter.refreshReviewData() else presenter.refreshQnAData()
    }

    override fun setStickyData(prodStickyData: ProdStickyData?, logData: ReactingLogData?) {
        // The sticky header is updated only when both the data and the log data are present;
        // otherwise the call is ignored.
        if (prodStickyData != null && logData != null) {
            stickyHelper.setStickyData(prodStickyData, logData)
        }
    }

    override fun showAlertMessage(message: String?, forceBack: Boolean) {
        // The screen is closed before the dialog is built, and a null or empty message closes
        // without showing a dialog.
        if (forceBack) {
            onFinish()
        }

        if (!message.isNullOrEmpty()) {
            AlertDialogBuilder(fragmentActivity)
                .setMessage(message)
                .setPositiveButton(StringResourceIds.ok, null)
                .show()
        }
    }

    override fun isBackPressed(): Boolean {
        // True only when the option bar consumed the back press; without an option bar it is
        // always false.
        var isProductOptionViewShow = optionBarHelper?.onBackPressed() ?: false
        return isProductOptionViewShow
    }

    override fun onActionClosePage() {
        onClose()
    }

    override fun onActionGoPage(childPage: ReviewNavTarget) {
        openChildPage(childPage)
    }

    override fun onActionRefreshPage(vararg extraArgs: Pair<*, *>) {
        reloadData(*extraArgs)
    }

    override fun sendTracking(trackingParam: TrackingParam) {
        // Stored before sending because the sender is given this fragment and reads the parameter
        // from it.
        this.trackingParam = trackingParam
        TrackingSender.get().sendTracking(this)
    }

    override fun openOptionBar() {
        // When a bar exists but cannot show its handle, the return leaves openOptionBar with the
        // isOptBarOpen argument kept. When no bar exists, or once the opening has been posted, the
        // flag is removed so a later reload does not reopen it.
        optionBarHelper?.apply {
            if(isShowOptionBarHandle) {
                postOnOptionBar { openOptionBarNow(this@apply) }
            }else {
                return
            }
        }

        arguments?.remove("isOptBarOpen")
    }

    private fun openOptionBarNow(optionBar: ProdOptionBarController) {
        optionBar.openOptionBar(true)
    }

    override fun onTopPosition(canScrollVertically: Boolean) {
        // canScrollVertically here is the result of canScrollVertically(-1), so false means the
        // list is at the top. In that case the promotion slides in and the top app bar part is
        // GONE; otherwise that part is VISIBLE.
        optionBarHelper?.apply {
             if (!canScrollVertically) {
                 showPromotionInfo()
             }

            setAppBarTopVisibility(if (canScrollVertically) View.VISIBLE else View.GONE)
        }
    }

    private fun resetSticky() {
        // Scrolls back to position 0 so the reloaded list starts at the top with the header in its
        // initial state.
        stickyHelper.reset()
        scrollToPosition(0)
    }

    private fun reloadData(vararg option: Pair<*, *>) {
        pdPresenter
        // Closes every open bar and then drops the controller, so the next initOptionBar call
        // builds a fresh one.
        optionBarHelper?.closeAllOptionBar()
        optionBarHelper = null
        resetSticky()

        arguments?.let {
            // Extra pairs are written into the arguments before resetData, so the reload and any
            // later reload use the updated values; with null arguments nothing is reloaded.
            if (option.isNotEmpty()) {
                BundleHelper.setUpdateBundle(it, *option)
            }
            presenter.resetData(it)
            presenter.load()
        }
    }

    private fun onLoadMoreData() {
        presenter.moreEndlessData()
    }

    private fun addItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerDecoration())
    }

    /**
     * Listeners run in the order added: the GNB alpha, the sticky header, endless loading for the
     * RECOM_ENDLESS section, and then top checks plus video updates.
     */
    private fun addScrollListeners(recyclerView: RecyclerView) {
        recyclerView.apply {
            enforceSingleScrollDirection()

            addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(this@ProdDetailFragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            addOnScrollListener(gnbSectionHelper)
            addOnScrollListener(stickyHelper)
            addOnScrollListener(
                EndlessScrollListener(
                    ProdStickyConstants.ProdSection.RECOM_ENDLESS
                ) { onLoadMoreData() })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Per scroll step, the base top check and the video update run, then the
                    // top-of-list state goes to onTopPosition.
                    checkScrollTop(recyclerView)
                    videoViewModel.onScrolled()
                    onTopPosition(recyclerView.canScrollVertically(-1))
                }
            })
        }
    }

    private fun onLayoutChanged(prodDetailFragment: ProdDetailFragment, v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Layout changes are treated like a scroll so video playback re-evaluates visibility when
        // item sizes change.
        prodDetailFragment.videoViewModel.onScrolled()
    }

    private fun configureRecycledPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        recycledViewPool?.also { recycledPool ->
            recycledPool.setMaxRecycledViews(ProdStickyConstants.TYPE_INFO_CARD, 10)
            recycledPool.setMaxRecycledViews(ProdStickyConstants.TYPE_INFO_OFFER, 10)
        }

    }


    private fun initWebViewCallback() {
        compositeWebViewActionCallback = WebViewActionDispatcher().apply {
            addWebViewActionCallback(object : TripWebViewListener() {
                override fun onQnaRegOk() {
                    // A successful QnA registration reported by a web view reloads the QnA
                    // section.
                    presenter.refreshQnAData()
                }
            })
        }
    }

    private fun createViewHolder(parent: ViewGroup, viewType: Int, commonProperty: BaseUnitViewHolder.ViewHolderProperty): ReactingViewHolder? {
        return when (viewType) {
            // View type 100 goes to gnbSectionHelper with the presenter's current state. The two
            // web types return the holders held by the web view managers, which were filled by the
            // preload calls. Any other type yields null.
            100 -> {
                gnbSectionHelper.createGnbViewHolder(parent, commonProperty, presenter.state)
            }

            ProdStickyConstants.TYPE_ITEM_FOLD_WEB -> {
                prodFoldWebViewHelper.foldWebViewHolder
            }

            ProdStickyConstants.TYPE_DETAIL_SIZE_WEB -> {
                sizeWebViewHelper?.sizeWebViewHolder
            }

            else -> {
                null
            }
        }
    }

    override fun onTargetParentFragment(isParent: Boolean) {
    }

    override fun onChangedGnbType(oldGnbType: GnbType, newGnbType: GnbType) {
        // The GNB section is rebuilt from the old type, the display mall and the current state.
        gnbSectionHelper.onChangeGnb(oldGnbType, displayMall, state)
    }


    override fun onSelectAnchor(type: Int, logData: ReactingLogData?) {
        var section: ProdStickyConstants.ProdSection? = null
        var textInfo: UnitTextInfo? = null
        val iAdapter = iAdapter
        // Tab indexes 0, 1, 2 and 4 map to a section and a tab label. Any other index leaves the
        // section null, so pos becomes -1 and nothing is logged or scrolled.
        when (type) {
            0 -> {
                section = ProdStickyConstants.ProdSection.DETAIL_INFO
                textInfo = UnitTextInfo("text", "상세정보탭")
            }

            1 -> {
                section = ProdStickyConstants.ProdSection.REVIEW_TITLE
                textInfo = UnitTextInfo("text", "고객리뷰탭")
            }

            2 -> {
                section = ProdStickyConstants.ProdSection.QNA_TITLE
                textInfo = UnitTextInfo("text", "QnA탭")
            }

            4 -> {
                section = ProdStickyConstants.ProdSection.DETAIL_ETC_INFO
                textInfo = UnitTextInfo("text", "사이즈탭")
            }
        }

        // For example, with type 1 and the adapter placing REVIEW_TITLE at 12, log event t00014 is
        // sent with the tab label. The list then scrolls to 12, offset by the sticky height, and
        // the header animates down.
        val pos = section?.let { iAdapter?.getSectionPosition(it) } ?: -1
        if (pos != -1) {
            if (null != textInfo) {
                sendReacting("t00014", logData, textInfo)
            } else {
                sendReacting("t00014", logData)
            }

            scrollToPositionWithOffset(pos, stickyHelper.getOffset())
            stickyHelper.animateStickyDown()
        }
    }

    override fun onDestroy() {
        // Any exception during cleanup is printed, and super.onDestroy still runs afterwards.
        try {
            EventBus.get().unRegister(this)
            presenter.cancelNetwork()
            prodFoldWebViewHelper.clearWebView()
            sizeWebViewHelper?.clearWebView()
            compositeWebViewActionCallback.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    private fun validProdInfo(it: UiState<*>): PDInfo? = it.isProdValid()

    private fun setPresenterData(it: PDInfo) {
        presenter.setData(it)
    }

    private fun lazyIntroViewModel(): PDIntroViewModel {
        return introViewModelLazy.value
    }

    private fun openChildPage(childPage: ReviewNavTarget) {
        // The when is used as an expression without else, so it must cover every ReviewNavTarget
        // case. When the args are not of the expected type the result is null and no child is
        // added.
        val pdFragment: PDChildBaseFragment<*>? = when(childPage) {
            is ReviewNavTarget.AllReviews -> {
                (childPage.args as? ReviewNavTarget.ReviewArgs.PROD)?.let {
                    ProdReviewCollectionFragment.newInstance(
                        inflowType = "PROD",
                        initFilter = it.reviewFilterType,
                        isItemReviewYn = it.isItemMpngReviewYn,
                        reqLogData = ReviewLogHelper.getReviewLogData(state),
                        isFullCaseTest = isFullCaseTest(testCaseData)
                    )
                }
            }

            is ReviewNavTarget.AllMediaReviews -> {
                ReviewMediaListFragment.newInstance(
                    displayMall = childPage.displayMall,
                    index = childPage.initialIndex,
                    reqData = childPage.reqData,
                    pdLogData = ReviewLogHelper.getReviewLogData(state)
                )
            }

            is ReviewNavTarget.AllQnAs -> {
                (childPage.args as? ReviewNavTarget.QnaArgs.DefaultQnaArgs)?.let {
                    ProdQnACollectionFragment.newInstance(
                        parentBrowserListener = getWebViewActionCallback(),
                        inflowType = "PROD",
                        isFullCaseTest = isFullCaseTest(testCaseData)
                    )
                }
            }
        }

        if (pdFragment != null) {
            // The child page is shown in childContainerId's container; both list pages are marked
            // with inflow type PROD.
            addChildContainer(pdFragment, null)
        }
    }

    fun showPromotionInfo() {
        optionBarHelper?.let { optionBar ->
            if (optionBar.isPromotionInfo) {
                promotionAnimator.animate {
                    animatePromotionIn(optionBar , it)
                }
            }
        }
    }

    fun hidePromotionInfo() {
        optionBarHelper?.let { optionBar ->
            if (optionBar.isPromotionInfo) {
                promotionAnimator.animate {
                    animatePromotionOut(optionBar, it)
                }
            }
        }
    }

    /**
     * The view is made VISIBLE at the start, then translationY goes to 0 over 250 ms, sliding it
     * back into place.
     */
    private fun animatePromotionIn(optionBar: ProdOptionBarController, unlock: () -> Unit) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            optionBar.promotionInfoView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                optionBar.promotionInfoView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
                unlock() // ✅ 잠금 해제
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.duration = 250L
        animator.start()
    }

    /**
     * translationY goes to the view's measured height, pushing it fully below its own position,
     * and the view becomes GONE only when the animation ends.
     */
    private fun animatePromotionOut(optionBar: ProdOptionBarController, unlock: () -> Unit) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            optionBar.promotionInfoView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, optionBar.promotionInfoView.measuredHeight.toFloat())
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                optionBar.promotionInfoView.visibility = View.GONE
                unlock() // ✅ 잠금 해제
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.duration = 250L
        animator.start()
    }
}
