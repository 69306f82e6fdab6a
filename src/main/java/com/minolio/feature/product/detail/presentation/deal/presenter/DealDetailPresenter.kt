/*
 * Builds the deal product detail screen as a sectioned list. initData or resetData first fills the
 * GNB and intro rows. load cancels any running request and starts a deal item-view flow, whose
 * results reach setData through ItemViewFlowCollector. On success, setData stores the deal and
 * rebuilds the sections in order. It then sets up the option bar on the main looper and starts the
 * ad unit, review and associated-item requests, which fill their own sections as they answer.
 * currentReviewIndex is shared by requestReviewData, reviewParameters and refreshReviewData: -1
 * means the main deal item, and any other value indexes dealCmptMergeItems.
 */
package com.minolio.feature.product.detail.presentation.deal.presenter

import androidx.collection.ArrayMap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDPresenter
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ListItemData as AdapterItem
import unnamed.AddToCartEventSender
import unnamed.AnalyticsTracker as AddToCartLogger
import unnamed.ItemFactory as AnswerItemFactory
import unnamed.getPDDynamicBannerItemUiData
import unnamed.BridgeCallback
import unnamed.CommType
import unnamed.CommonUtils2
import unnamed.CompositeViewType
import unnamed.DealCartParamBuilder
import unnamed.DealDetailViewType.Section
import unnamed.DealDetailViewType.Section.CMPT_ITEM
import unnamed.DealDetailViewType.Section.ETC_INFO
import unnamed.DealDetailViewType.Section.FOOTER
import unnamed.DealDetailViewType.Section.GNB
import unnamed.DealDetailViewType.Section.INIT
import unnamed.DealDetailViewType.Section.ITEM_INFO
import unnamed.DealDetailViewType.Section.QNA_TITLE
import unnamed.DealDetailViewType.Section.REVIEW_INFO
import unnamed.DealDetailViewType.Section.REVIEW_MEDIA_LIST
import unnamed.DealDetailViewType.Section.REVIEW_POST
import unnamed.DealDetailViewType.Section.REVIEW_TITLE
import unnamed.DealDetailViewType.TYPE_AD_UNIT
import unnamed.DealDetailViewType.TYPE_DETAIL_CMPT_ITEM
import unnamed.DealDetailViewType.TYPE_DETAIL_DESC
import unnamed.DealDetailViewType.TYPE_INTRO
import unnamed.DealDetailViewType.TYPE_ITEM_INIT
import unnamed.DealDetailViewType.TYPE_ITEM_LIVE_MSG
import unnamed.DealDetailViewType.TYPE_MARKETING_BANNER
import unnamed.DealDetailViewType.TYPE_MARKETING_BANNER_THUMBNAIL
import unnamed.DealDetailViewType.TYPE_PURCH_GUIDE
import unnamed.DealDetailViewType.TYPE_QNA_TITLE
import unnamed.DealDetailViewType.TYPE_RECOM_CONTENTS_STANDARD
import unnamed.DealDetailViewType.TYPE_RECOM_DIVIDER
import unnamed.DealDetailViewType.TYPE_RECOM_EVENT
import unnamed.DealDetailViewType.TYPE_RECOM_HEADER
import unnamed.DealDetailViewType.TYPE_RECOM_ITEM
import unnamed.DealDetailViewType.TYPE_RECOM_MORE
import unnamed.DealDetailViewType.TYPE_REVIEW_BASIC_INFO
import unnamed.DealDetailViewType.TYPE_REVIEW_CMPT_LIST
import unnamed.DealDetailViewType.TYPE_REVIEW_EVENTS
import unnamed.DealDetailViewType.TYPE_REVIEW_EXTRA_INFO
import unnamed.DealDetailViewType.TYPE_REVIEW_GPT
import unnamed.DealDetailViewType.TYPE_REVIEW_LOADING
import unnamed.DealDetailViewType.TYPE_REVIEW_NLP_FILTER
import unnamed.DealDetailViewType.TYPE_REVIEW_NO_POST
import unnamed.DealDetailViewType.TYPE_REVIEW_NO_SUPPORT
import unnamed.DealDetailViewType.TYPE_REVIEW_POST
import unnamed.DealDetailViewType.TYPE_REVIEW_POST_TITLE
import unnamed.DealDetailViewType.TYPE_REVIEW_REFRESH
import unnamed.DealDetailViewType.TYPE_REVIEW_STATISTIC
import unnamed.DealItemViewRepository
import unnamed.DealPriceUtils
import unnamed.DealOptionManager as DealStockAction
import unnamed.HistoryProductInfoStore
import unnamed.isQnAVisible
import unnamed.GridSpanItem
import unnamed.LiveMsgUiData
import unnamed.LiveMsgUtils
import unnamed.ReactingBuilders
import unnamed.DealItemData as MergeItem
import unnamed.getAdUnitUseCase
import unnamed.getDealItemViewRepository
import unnamed.getReviewUseCase
import unnamed.ProductDetailView4
import unnamed.ProductStateHelper
import unnamed.getPurchGuideUiData
import unnamed.getTitleData
import unnamed.ReactingBannerPresenter
import unnamed.RecomPresenterHelper
import unnamed.RequestParams
import unnamed.ReviewStateProvider
import unnamed.SectionItemStore as SectionModel
import unnamed.StringResources
import unnamed.SubLoadingDataKt as SubLoadingDataHelper
import unnamed.TrackingParam
import unnamed.convertDealCmptMergeItems
import unnamed.getBrazeLogDataProperty
import unnamed.getDealCmptMergeItemListAndShowAll
import unnamed.getReviewBasicInfoUiData
import unnamed.getReviewEventsData
import unnamed.getReviewGptUiData
import unnamed.getReviewNLPFilterUiData
import unnamed.getReviewPostTitleUiData
import unnamed.getReviewPostTotalCnt
import unnamed.getReviewPostUiData
import unnamed.getReviewPostUiDataByImageReview
import unnamed.getReviewReqUiData
import unnamed.getReviewStatisticUiData
import unnamed.getStickyData
import unnamed.isFullCaseTest
import unnamed.toPx

/**
 * Implements ReviewStateProvider through isFullCaseTest, dealCmptMergeItems and reviewParameters.
 * testCaseData only chooses test behaviour for the repository and use cases built below.
 */
class DealDetailPresenter(
    baseView: ProductDetailView4,
    iModel: SectionModel<Section>,
    bridgeCallback: BridgeCallback,
    testCaseData: TestCaseUiData? = null
) : AbstractPDPresenter<Section, ProductDetailView4>(baseView, iModel, bridgeCallback), ReactingBannerPresenter<ProductDetailView4>, ReviewStateProvider {
    /**
     * Computed once and passed to the review, ad unit and recommendation helpers, so they all run
     * in the same test mode. The item view repository receives testCaseData directly instead.
     */
    private val fullCaseTest = unnamed.isFullCaseTest(testCaseData)
    /**
     * Lazy, so the repository is only built when load or cancelRequestItemView first touches it.
     */
    private val itemViewRepository: DealItemViewRepository by lazy { getDealItemViewRepository(testCaseData) }
    /**
     * One use case serves both review and photo-review requests. requestReviewData cancels it
     * before each new review request.
     */
    private val reviewUseCase = getReviewUseCase(true, fullCaseTest)
    private val adUnitUseCase = getAdUnitUseCase(fullCaseTest)
    private var dealInfo: DealInfo? = null
    private var dealItem: DealItem? = null
    /**
     * Rebuilt from dealInfo.liveInfoList on every success and cleared by initData and resetData.
     * getStickyData and setLiveMsg read it.
     */
    private var liveMsgDatas: ArrayList<LiveMsgUiData>? = null

    override val isFullCaseTest get() = fullCaseTest

    /**
     * -1 selects the main deal item. Any other value is an index into dealCmptMergeItems.
     * requestReviewData sets it before each request, so reviewParameters and refreshReviewData
     * see the index being loaded.
     */
    private var currentReviewIndex = 0

    /**
     * Lazy, so the helper is only built when associated items or endless paging are first
     * requested.
     */
    private val recomPresenterHelper: RecomPresenterHelper<Section> by lazy { getPDRecomPresenterHelper() }

    /**
     * Clears every section and derives state from the bundle alone, then draws the placeholder
     * rows.
     */
    fun initData(bundle: Bundle) {
        model.clearItems()

        liveMsgDatas = null
        state = ProductStateHelper.getPdState(bundle)

        // 리스트에 공통으로 추가되는 뷰 셋팅
        initView()
    }

    // 컴포넌트 연동에 따른다른 상품정보 조회시 데이터 초기화
    fun resetData(bundle: Bundle) {
        model.clearItems()

        liveMsgDatas = null
        // Unlike initData, the existing state is passed along with the bundle when another product
        // is opened from a component.
        state = ProductStateHelper.getPdState(bundle, state)

        // 리스트에 공통으로 추가되는 뷰 셋팅
        initView()
    }

    /**
     * Shows rows before any response arrives: the GNB row and an intro row made from the bundle
     * state. setSuccess later clears the model and replaces the INIT row with the real item row.
     */
    private fun initView() {

        setGnbView()

        model.putItem(
            INIT,
            AnswerItemFactory.create(
                TYPE_INTRO,
                DealPriceUtils.getInitDataByIntro(state)
            )
        )

        view.notifyDataSetChanged()
    }

    /**
     * Holds the running item-view collection so that load can cancel it before starting another.
     * It is null until the first load.
     */
    private var reqItemViewJob: Job? = null

    override fun load() {
        // Cancelling first stops an earlier request's collection before the new one starts feeding
        // setData.
        cancelRequestItemView()
        requestItemView()
    }

    /**
     * Hides the loading view, drops the repository's pending tasks and cancels the job. A null job
     * before the first load is skipped.
     */
    private fun cancelRequestItemView() {
        view.hideLoadingView()
        itemViewRepository.removeTasks()

        reqItemViewJob?.cancel()
    }

    /**
     * Each value the repository flow emits goes to ItemViewFlowCollector. The collector hides the
     * loading view, then calls setData or shows an alert.
     */
    private fun requestItemView() {
        view.showLoadingView()

        reqItemViewJob = viewModelScope.launch {
            itemViewRepository
                .requestDealItemView(displayMall, state.params)
                .collect(ItemViewFlowCollector(this@DealDetailPresenter))
        }
    }

    /**
     * Only action type "0000" is handled as success. Any other type, including a null action and
     * therefore a null type, goes to view.onError. UI work is posted to a handler on the main
     * looper.
     */
    fun setData(dealInfo: DealInfo) {
        val handler = Handler(Looper.getMainLooper())
        val action = dealInfo.action
        val type = action?.type

        when(type) {
            // 정상 응답
            "0000" -> {
                // Must run first, because it stores dealInfo and dealItem, which setSuccess and
                // every section builder read.
                setSuccessPreSetting(dealInfo)
                setSuccess()
                onFragmentBridgeCallback.screen.runWithLock {
                    // When the screen is not added, nothing below runs: no option bar, no notify
                    // and no extra requests.
                    if (onFragmentBridgeCallback.screen.isAdded) {
                        // The posted block runs later on the main looper, while requestExtras
                        // below is called right away, before it.
                        handler.post {
                            setOptionBar()
                            view.notifyDataSetChanged()
                            if (state.openOptionBar) {
                                view.openOptionBar()
                                // Cleared so the option bar opens automatically only on the first
                                // success for this state.
                                state.openOptionBar = false
                            }
                            view.onSuccess()
                        }
                        requestExtras()
                    }
                }
            }
            else -> {
                // The error path posts its callback without the isAdded check used on success.
                onFragmentBridgeCallback.screen.runWithLock { handler.post { view.onError(type, action) } }
            }
        }
    }

    fun moreEndlessData() {
        recomPresenterHelper.moreData()
    }

    // 결과 데이터로 화면을 구성하기 전 선행되어야 하는 작업
    private fun setSuccessPreSetting(dealInfo: DealInfo) {
        // liveMsgDatas and state are updated before getStickyData reads them. this.dealInfo is
        // assigned last, after logging and tracking.
        this.dealItem = dealInfo.item
        liveMsgDatas = LiveMsgUtils.getLiveMsgDatas(dealInfo.liveInfoList)
        ProductStateHelper.updateState(state, dealInfo)

        // The history image is stored only when the deal's display site equals the current mall's
        // site number.
        if (dealItem?.dispSiteNo == displayMall.siteNo) {
            HistoryProductInfoStore.setHistoryProductImageInfo(CommonUtils2.getItemFirstImageUrl(dealInfo), dealItem?.itemId)
        }

        // When no sticky data is returned, setStickyData is not called.
        getStickyData(displayMall, dealInfo.item, liveMsgDatas)?.let { prodStickyData ->
            view.setStickyData(
                prodStickyData,
                ReactingBuilders.createBuilder(
                    onFragmentBridgeCallback,
                    "00004_000000010",
                    CommType.ITEM,
                    state.itemId,
                    DtlInfo("text", "", "").setUnitIndex(0)
                )
                    .setSiteNo(state.siteNo)
                    .get()
            )
        }

        // Every success sends a view-item log and a viewed-content event. A tracking call is added
        // only when extraDataByService is present.
        AddToCartLogger.logViewItem(dealInfo)

        AddToCartEventSender.sendEventViewedContent(dealInfo)

        sendTracking(dealInfo.extraDataByService)

        this.dealInfo = dealInfo
    }

    /**
     * Rebuilds the whole list from the stored deal in display order. Clearing first keeps a
     * repeated success from doubling rows. setCmptItems must come before setReviewCmptList, which
     * reads the dealCmptMergeItems it stores. Review, ad and recommendation rows are added later
     * by requestExtras.
     */
    private fun setSuccess() {

        model.clearItems()

        setGnbView()

        setInitData()
        setLiveMsg()

        setPurchGuide()
        setDetailDesc()

        setCmptItems()

        setMarketingBanner()

        setReviewCmptList()

        setQnATitle()

        model.resetSectionItem(FOOTER, AnswerItemFactory.create(700, null))
    }

    /**
     * Starts three asynchronous requests together. The ad and review callbacks notify the view
     * themselves, so they can finish in any order.
     */
    private fun requestExtras() {
        requestAdUnit()
        requestReviewData()
        requestAssoItem()
    }

    private fun setGnbView() {
        model.resetSectionItem(GNB, AnswerItemFactory.create(100, null))
    }

    /**
     * Replaces the intro row from initView with the real item row. Does nothing if dealInfo is
     * null.
     */
    private fun setInitData() {
        dealInfo?.let {
            model.resetSectionItem(
                INIT,
                AnswerItemFactory.create(
                    TYPE_ITEM_INIT,
                    DealPriceUtils.getInitData(it, state),
                    createPDLogBuilder("00004_000000004")
                        .setImpression(isAlwaysSend = true)
                        .get()
                )
            )
        }
    }

    /**
     * Adds a live-message row to INIT after the item row, only when at least one message was
     * parsed.
     */
    private fun setLiveMsg() {
        //생방송
        liveMsgDatas?.let {
            if (it.isNotEmpty()) {
                model.putItem(
                    INIT, AnswerItemFactory.create(
                        TYPE_ITEM_LIVE_MSG,
                        it,
                        createPDLogBuilder(
                            "00004_000000001",
                            DtlInfo("text", "", "").setUnitIndex(0)
                        ).setImpression(false, true).get()
                    )
                )
            }
        }
    }

    /**
     * getPurchGuideUiData is an extension on the nullable dealItem, and a null result adds no row.
     */
    private fun setPurchGuide() {
        // 구매안내
        this.dealItem.getPurchGuideUiData()?.let {
            model.putItem(ITEM_INFO, AnswerItemFactory.create(TYPE_PURCH_GUIDE, it))
        }
    }

    /**
     * Always adds the description row. When dealItem is null, the item id argument is null.
     */
    private fun setDetailDesc() {
        // 딜 상세설명
        model.putItem(ITEM_INFO, AnswerItemFactory.create(TYPE_DETAIL_DESC, SsgApplication.getContext().getString(StringResources.pd_item_id, dealItem?.itemId)))
    }

    /**
     * Written by setCmptItems on each success. Reviews, photo reviews and the loading and refresh
     * rows use it to map a non-negative index to a component. It is null when the deal has no
     * components.
     */
    override var dealCmptMergeItems: ArrayList<MergeItem>? = null
        private set

    private fun setCmptItems() {
        // 구성상품이 있을 경우 보여준다.
        val dealCmptMergeItems = convertDealCmptMergeItems(
            onFragmentBridgeCallback,
            dealInfo,
            dealItem
        )
        // A null list adds no rows at all, not even the header row.
        if (dealCmptMergeItems != null) {
            model.putItem(CMPT_ITEM, AdapterItem(8, null))
            for ((i, mergeItem) in dealCmptMergeItems.withIndex()) {
                //impression 처리
                val dtlInfo = DtlInfo("item", mergeItem.productUnit?.itemId, "")
                // The unit index is the component's position, so the third component gets "2".
                dtlInfo.unit_inx = i.toString()
                val logData = createPDLogBuilder("00004_000000007", dtlInfo)
                    .setImpression(isAlwaysSend = true)
                    .get()
                // Only the first component adds an extra impression at position 0.
                logData.apply { if (i == 0) addImpression(0, false, false) }
                model.putItem(
                    CMPT_ITEM,
                    AnswerItemFactory.create(TYPE_DETAIL_CMPT_ITEM, mergeItem, GridSpanItem.NarrowGridSpan()).apply { setLogData(logData) }
                )
            }
        }
        // Stored even when null, which drops the components of the previous deal.
        this.dealCmptMergeItems = dealCmptMergeItems
    }

    /**
     * Adds one ETC_INFO row per banner. A null or empty list returns early, which is why
     * bannerData!! below cannot throw.
     */
    private fun setMarketingBanner() {
        val bannerData = getPDDynamicBannerItemUiData(dealItem?.marketingBanrList)
        if ((bannerData?.size ?: 0) <= 0) return
        bannerData!!.size.let {
            for (index in 0 until it) {
                bannerData[index].let {
                    val marketingBanrCampnId = it.marketingBanrCampnId
                    // A banner with a campaign id gets a campaign unit text and a unit impression.
                    // A banner without one gets neither.
                    val hasUnitImpression = !TextUtils.isEmpty(marketingBanrCampnId)
                    val adapterItem =
                        if (TextUtils.equals(it.marketingBanrType, "20")) {
                            AnswerItemFactory.create(TYPE_MARKETING_BANNER_THUMBNAIL, it)
                        } else {
                            AnswerItemFactory.create(TYPE_MARKETING_BANNER, it)
                        }
                    val dtlInfo = DtlInfo("banr", it.marketingBanrId, "").setUnitIndex(index)
                    if (hasUnitImpression) {
                        dtlInfo.setUnitText(UnitTextInfo("campn", marketingBanrCampnId))
                    }
                    val logImp = createPDLogBuilder("00004_000000006", dtlInfo)
                        .setImpression(false, true)
                        .get()

                    adapterItem.setLogData(logImp)
                    adapterItem.setImpression(hasUnitImpression)
                    model.putItem(ETC_INFO, adapterItem)
                }
            }
        }
    }

    private fun setQnATitle() {
        // Returns before adding a title when isQnAVisible rejects the item's registration code.
        if (!isQnAVisible(dealItem?.itemRegDivCd)) return // QnA 구간 비노출 예외처리
        model.resetSectionItem(QNA_TITLE, AnswerItemFactory.create(TYPE_QNA_TITLE, getTitleData(dealItem?.totalQnaCont), createPDLogBuilder("00004_000000002").get()))
    }

    private fun setReviewCmptList() {
        // An empty result is turned into null so no selector row is added.
        val dealCmptMergeItems = getDealCmptMergeItemListAndShowAll(this.dealCmptMergeItems).let { if(it.isNullOrEmpty()) null else it }
        if(dealCmptMergeItems != null) {
            model.resetSectionItem(
                REVIEW_TITLE,
                AnswerItemFactory.create(
                    TYPE_REVIEW_CMPT_LIST,
                    dealCmptMergeItems,
                    createPDLogBuilder("00004_000000005")
                        .get()
                )
            )
        }
    }

    private fun setOptionBar() {
        // The stock action is built from the stored dealInfo. The cart parameters add the display
        // site and advert values from state.
        val dealStockAction = DealStockAction(dealInfo)
        val cartDealParam = DealCartParamBuilder(dealStockAction, state.dispSiteNo, state.advertBidId, state.advertExtensTeryDivCd)
        view.initOptionBar(
            dealStockAction,
            cartDealParam,
            dealInfo?.getBrazeLogDataProperty() as ArrayMap<String, Any>?
        )
    }

    /**
     * Recomputed on every read from currentReviewIndex. With -1, the main dealItem is used and its
     * id is sent as repItemId. With any other index, that component's cmptItemList is used and its
     * id is sent as itemId. The request always asks for page 1 with 5 posts.
     */
    override val reviewParameters get() =
        RequestParams.create().apply {
            var siteNo = ""
            var itemId = ""
            var salestrNo = ""
            var itemRegDivCd = ""

            when (currentReviewIndex) {
                -1 -> {
                    siteNo = dealItem?.siteNo.orEmpty()
                    itemId = dealItem?.itemId.orEmpty()
                    salestrNo = dealItem?.salestrNo.orEmpty()
                    itemRegDivCd = dealItem?.itemRegDivCd.orEmpty()
                }
                else -> {
                    // getOrNull keeps an out-of-range index from throwing. All four fields then
                    // become empty strings.
                    val item = dealCmptMergeItems?.getOrNull(currentReviewIndex)?.cmptItemList
                    siteNo = item?.siteNo.orEmpty()
                    itemId = item?.itemId.orEmpty()
                    salestrNo = item?.salestrNo.orEmpty()
                    itemRegDivCd = item?.itemRegDivCd.orEmpty()
                }
            }
            put("page", "1")
            put("pageSize", "5")
            put("filterCol", "10")
            put("siteNo", siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put(if(currentReviewIndex == -1) "repItemId" else "itemId", itemId)
            put("salestrNo", salestrNo)
            put("itemRegDivCd", itemRegDivCd)
        }


    /**
     * The extra requests after a success always load reviews for the main deal item.
     */
    private fun requestReviewData() {
        requestReviewData(-1)
    }

    /**
     * currentReviewIndex is set before reviewParameters is read, because the getter depends on it.
     * The three callbacks handle, in order, the result, a failure that shows the refresh row, and
     * loading, which shows the loading row.
     */
    private fun requestReviewData(index: Int) {
        currentReviewIndex = index

        val itemId = when(index) {
            -1 -> dealItem?.itemId.orEmpty()
            else -> dealCmptMergeItems?.getOrNull(index)?.cmptItemList?.itemId.orEmpty()
        }
        reviewUseCase.cancel()
        reviewUseCase.getReviewData(viewModelScope, bridgeCallback, reviewParameters, { reviewData ->
            if (null == reviewData) {
                // A null result is treated like a failure and shows the refresh row instead of
                // review content.
                addReviewRefreshView(index)
                return@getReviewData
            }

            // Clears all three review sections so rows from a previous index do not mix with the
            // new ones.
            clearReviewSection()

            val showReview = reviewData.isShowReview()
            val reviewBasicInfoUiData = getReviewBasicInfoUiData(reviewData, showReview, index, state.reviewCount)
            val reviewEventsUiData = getReviewEventsData(reviewData?.eventList)

            // 리뷰 이벤트 데이터 노출
            reviewEventsUiData?.let {
                model.resetSectionItem(
                    REVIEW_INFO,
                    AnswerItemFactory.create(
                        TYPE_REVIEW_EVENTS,
                        reviewEventsUiData,
                        createPDLogBuilder("00004_000000005").get()
                    )
                )
            }

            // 리뷰 기본 정보 노출
            reviewBasicInfoUiData?.let {
                // Basic info is shown only for a positive rating, so an item with a 0 rating gets
                // no row.
                if (it.rate > 0.0f) {
                    model.putItem(
                        REVIEW_INFO,
                        AnswerItemFactory.create(TYPE_REVIEW_BASIC_INFO, reviewBasicInfoUiData, createPDLogBuilder("00004_000001002").get())
                    )
                }
            }

            // GPT 리뷰 요약 노출
            if (!showReview) {
                // When reviews are not to be shown, a not-supported row is added and the post
                // block below is skipped. The GPT summary additionally needs at least one comment.
                model.putItem(
                    REVIEW_INFO,
                    AnswerItemFactory.create(TYPE_REVIEW_NO_SUPPORT, null as Any?)
                )
            } else if (!reviewData.itemCommentList.isNullOrEmpty()) {
                getReviewGptUiData(reviewData.recomSummTotal)?.let {
                    model.putItem(
                        REVIEW_INFO,
                        AnswerItemFactory.create(
                            TYPE_REVIEW_GPT,
                            it,
                            createPDLogBuilder("00004_000000960").setImpression().get()
                        )
                    )
                }
            }

            // 리뷰 통계 정보
            getReviewStatisticUiData(reviewData?.metaInfo, itemId)?.let {
                // Statistics are added whether or not showReview is true.
                model.putItem(
                    REVIEW_INFO,
                    AnswerItemFactory.create(
                        TYPE_REVIEW_STATISTIC,
                        it,
                        createPDLogBuilder("00004_000001003").setImpression().get()
                    )
                )
            }

            // 리뷰 게시글 노출
            if (showReview) {
                // Uses the same 5 as pageSize in reviewParameters.
                val reviewPostUiData = getReviewPostUiData(reviewData, itemId, getReviewPostTotalCnt(reviewData, 5), index)
                // Photo reviews are requested only when there is at least one post. Otherwise a
                // no-post row is added and REVIEW_MEDIA_LIST stays empty.
                if (reviewPostUiData != null && reviewPostUiData.postList.size > 0) {
                    requestPhotoReviewData(index)

                    model.putItem(REVIEW_POST, AnswerItemFactory.create(7, 20.toPx().roundToInt()))

                    // The main item takes the flag from state. A component uses its own flag, and
                    // a missing component counts as false.
                    val myStoreYn = when(index) {
                        -1 -> state.isMyStoreYn
                        else -> dealCmptMergeItems?.getOrNull(index)?.isMyStoreYn ?: false
                    }
                    val titleLogBuilder = createPDLogBuilder("00004_000001005")
                    // Only a my-store item gets an always-send impression with a text unit on the
                    // title log.
                    if (myStoreYn) {
                        val dtlInfo = DtlInfo("text")
                        dtlInfo.setUnitText(UnitTextInfo("text", "내점포보기"))
                        titleLogBuilder.setImpression(isAlwaysSend = true,
                            volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo))
                        )
                    }
                    model.putItem(REVIEW_POST,
                        AnswerItemFactory.create(
                            TYPE_REVIEW_POST_TITLE,
                            getReviewPostTitleUiData(reviewData, myStoreYn, index),
                            titleLogBuilder.get()
                        )
                    )
                    getReviewNLPFilterUiData(reviewData.itemNlpEntyList, "DEAL", index)?.let {
                        model.putItem(REVIEW_POST,
                            AdapterItem(TYPE_REVIEW_NLP_FILTER, it).apply {
                                setLogData(
                                    createPDLogBuilder("00004_000001005").setImpression(isAlwaysSend = true,
                                        volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(DtlInfo("text").apply { setUnitText(UnitTextInfo("text", "NLP필터")) }))
                                    ).get()
                                )
                            }
                        )
                    }
                    model.putItem(
                        REVIEW_POST,
                        AnswerItemFactory.create(
                            TYPE_REVIEW_POST,
                            reviewPostUiData,
                            createPDLogBuilder("00004_000001005").setImpression(isAlwaysSend = true,
                                volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(DtlInfo("text").apply { setUnitText(UnitTextInfo("text", "리뷰목록")) }))
                            ).get()
                        )
                    )
                } else {
                    model.putItem(
                        REVIEW_POST,
                        AnswerItemFactory.create(TYPE_REVIEW_NO_POST, "")
                    )
                }
            }
            // A single notify covers all rows added in this callback.
            view.notifyDataSetChanged()
        }, {
            addReviewRefreshView(index)
        }, {
            addReviewLoadingView(index)
        })
    }

    /**
     * Uses the same index rule as reviewParameters. A first page of 10 items is requested, and
     * no failure callback is given, so a failure leaves REVIEW_MEDIA_LIST empty.
     */
    private fun requestPhotoReviewData(index: Int) {
        // The chosen values are copied into vals below so the callback captures fixed values.
        var selectedItemId = ""
        var selectedSiteNo = ""
        var selectedIsRep = false

        when {
            index == -1 -> {
                selectedItemId = dealItem?.itemId.orEmpty()
                selectedSiteNo = dealItem?.siteNo.orEmpty()
                selectedIsRep = true
            }
            else -> {
                val item = dealCmptMergeItems?.getOrNull(index)?.cmptItemList

                selectedItemId = item?.itemId.orEmpty()
                selectedSiteNo = item?.siteNo.orEmpty()
                selectedIsRep = false
            }
        }

        val itemId = selectedItemId
        val siteNo = selectedSiteNo
        val isRepresentative = selectedIsRep

        val params = RequestParams.create().apply {
            put(if(index == -1) "repItemId" else "itemId", itemId)
            put("siteNo", siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("page", "1")
            put("pageSize", "10")
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", "N")
        }
        reviewUseCase.getPhotoReviewData(viewModelScope, bridgeCallback, params, { imgReviewData ->
            val reviewPostUiData = getReviewPostUiDataByImageReview(imgReviewData, itemId, isRepresentative)
            // A null mapping result leaves the media section untouched.
            if(null != reviewPostUiData) {
                reviewPostUiData.mediaReviewReqData = getReviewReqUiData(itemId, siteNo, state, false, isRepresentative)

                model.resetSectionItem(REVIEW_MEDIA_LIST, AnswerItemFactory.create(TYPE_REVIEW_EXTRA_INFO, reviewPostUiData,
                    createPDLogBuilder("00004_000001004")
                        .setImpression()
                        .get()))
                view.notifyDataSetChanged()
            }
        })
    }

    /**
     * Requests associated items only when the deal has at least one URL. A null or empty list does
     * nothing.
     */
    private fun requestAssoItem() {
        this.dealItem?.assoItemUrlList?.let {
            if (it.size > 0) {
                recomPresenterHelper.requestAssoAPI(it)
            }
        }
    }

    /**
     * Clears the review sections and shows a loading row. The row is built from the main item for
     * -1, or from the indexed component otherwise, which may be null.
     */
    private fun addReviewLoadingView(index: Int) {
        clearReviewSection()

        model.putItem(
            REVIEW_POST, AnswerItemFactory.create(
                TYPE_REVIEW_LOADING,
                when(index) {
                    -1 -> SubLoadingDataHelper.getSubLoadingData("REVIEW", dealItem)
                    else -> SubLoadingDataHelper.getSubLoadingData("REVIEW", dealCmptMergeItems?.getOrNull(index), index)
                }
            )
        )
        view.notifyDataSetChanged()
    }

    /**
     * Same as the loading view, but shows a refresh row. It is used for failures and for null
     * review results.
     */
    private fun addReviewRefreshView(index: Int) {
        clearReviewSection()

        model.putItem(
            REVIEW_POST, AnswerItemFactory.create(
                TYPE_REVIEW_REFRESH,
                when(index) {
                    -1 -> SubLoadingDataHelper.getSubLoadingData("REVIEW", dealItem)
                    else -> SubLoadingDataHelper.getSubLoadingData("REVIEW", dealCmptMergeItems?.getOrNull(index), index)
                }
            )
        )
        view.notifyDataSetChanged()
    }

    /**
     * Only the review sections are cleared. The other sections keep their rows.
     */
    private fun clearReviewSection() {
        model.clearItems(REVIEW_INFO)
        model.clearItems(REVIEW_MEDIA_LIST)
        model.clearItems(REVIEW_POST)
    }

    /**
     * Switches reviews to another index without clearing first. Clearing happens when the loading
     * or result callback arrives.
     */
    fun updateReviewData(index: Int) {
        requestReviewData(index)
    }

    fun refreshReviewData(index: Int) {
        // Ignored unless the index is the one currently shown, so a refresh for a stale index does
        // not load a different item.
        if(index == this.currentReviewIndex) {
            clearReviewSection()
            requestReviewData(index)
        }
    }

    override fun cancelNetwork() {
        // Cancels viewModelScope itself, not just its jobs, so later launches in that scope,
        // including a new load, are cancelled at once.
        this.viewModelScope.cancel()
        this.adUnitUseCase.cancel()
        this.reviewUseCase.cancel()
    }

    private fun getPDRecomPresenterHelper(): RecomPresenterHelper<Section> {
        return RecomPresenterHelper(viewModelScope,
            this, Section.RECOM_NON_ENDLESS, Section.RECOM_ENDLESS,
            CompositeViewType(
                TYPE_RECOM_DIVIDER,
                TYPE_RECOM_HEADER,
                TYPE_RECOM_ITEM,
                TYPE_RECOM_EVENT,
                TYPE_RECOM_MORE,
                TYPE_RECOM_CONTENTS_STANDARD,
            ),
            fullCaseTest)
    }

    private fun requestAdUnit() {
        // The ad row is appended to ITEM_INFO after the purchase guide and description rows, and
        // the view is notified at once. The log builder takes the ad's tarea code, which may be
        // null.
        adUnitUseCase.getAdUnit(viewModelScope, displayMall, dealItem?.advertCpcItemListUrl, bridgeCallback, dealItem?.itemId) { productAdData ->
            model.putItem(
                ITEM_INFO,
                AnswerItemFactory.create(
                    TYPE_AD_UNIT,
                    productAdData,
                    createPDLogBuilder(productAdData?.tareaCd)
                        .setImpression(false, false)
                        .get()
                ).setImpression(true)
            )
            view.notifyDataSetChanged()
        }
    }

    private fun sendTracking(extraData: ExtraDataByService?) {
        // Nothing is sent when extraData is null. Otherwise the tracking carries the current mall
        // site, the item id from state and the lifecycle flag.
        if (extraData != null) {
            val trackingParam =
                TrackingParam()
            trackingParam.domainSiteNo =
                displayMall.siteNo
            trackingParam.extraDataByService = extraData
            trackingParam.itemId = state.itemId
            trackingParam.isUsingLifeCycle = true
            view.sendTracking(trackingParam)
        }
    }
}
