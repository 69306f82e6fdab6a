/*
 * Drives one component product page inside a deal: it fills a sectioned list model and tells the
 * view to redraw after each change. initData or updateCmptPDState first derives the page state
 * from the chosen merge item and shows intro placeholders. load then starts the detail request.
 * setData takes the detail response: on a success code it stores the response, clears the model,
 * rebuilds every section in a fixed order, and then fires independent async requests (image
 * mapping, item market, ad unit, reviews, QnA) that each patch their own section. All steps share
 * model, state, pdInfo, pdItem and dealPDState, so initData must run before anything builds a log
 * item.
 */
package com.minolio.feature.product.detail.presentation.cmpt.presenter

import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarket
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDPresenter
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ListItemData as AdapterItem
import unnamed.AdbrixEvents
import unnamed.AirbridgeAttrFactory as AirbridgeAttributes
import unnamed.AirbridgeManager
import unnamed.BridgeCallback
import unnamed.ItemMarketCallback as CmptDetailListener
import unnamed.CouponApi as CmptDetailRepository
import unnamed.CmptDetailRepositoryImpl
import unnamed.ProductDetailView3 as CmptDetailView
import unnamed.CmptViewTypes
import unnamed.CmptViewTypes.Section as CmptSection
import unnamed.CommType
import unnamed.CustomAlertDialog as CommonAlertDialog
import unnamed.CouponUiData
import unnamed.DealPdContract as DealProductState
import unnamed.DescTxtDataMapper
import unnamed.DetailDataPutter
import unnamed.DisplayUtils
import unnamed.EvntMdMsgHelper
import unnamed.FrebieCautionPutter
import unnamed.getInfoGroceryUiData
import unnamed.ItemFactory
import unnamed.ItemMarketLoader
import unnamed.ItemMarketUiMapper
import unnamed.ProductFilterState as ItemState
import unnamed.LiveMsgUiData
import unnamed.LiveMsgUtils
import unnamed.DealItemData as MergeItem
import unnamed.PhonePriceMapper
import unnamed.ProductDetailPresenter
import unnamed.ProductInfoModelFiller
import unnamed.ProductStateHelper
import unnamed.getRMListUiData
import unnamed.ReactingLogger
import unnamed.ReactingBuilders.ReactBuilder as ReactingBuilder
import unnamed.RequestParams
import unnamed.SectionItemStore as SectionModel
import unnamed.ScreenContext
import unnamed.StringResources
import unnamed.StringUtils
import unnamed.SubLoadingDataKt as SubLoadingUiData
import unnamed.SurveyPutter
import unnamed.TrackingParam
import unnamed.getParametersFromUrl
import unnamed.convertToItemUnit
import unnamed.getAdUnitUseCase
import unnamed.getAddNotiUiData
import unnamed.getCategoryUiData
import unnamed.getCmptItemViewRepository
import unnamed.getCouponUiData
import unnamed.getDetailUiData
import unnamed.getEtcInfoUiData
import unnamed.getGiftPackUiData
import unnamed.getInitData
import unnamed.getInitDataByIntro
import unnamed.getLimitSaleUiData
import unnamed.getMDNoticeData
import unnamed.getOptionInfoUiData
import unnamed.getPDDynamicBannerItemUiData
import unnamed.getPromotionAlarmUiData
import unnamed.getQnAPostSummaryUiData
import unnamed.getQnAUseCase
import unnamed.getQnaTitleUiData
import unnamed.getRentalInfoUiData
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
import unnamed.getReviewTitleUiData
import unnamed.getReviewUseCase
import unnamed.getShoppingBagUiData
import unnamed.getStoreSummaryData
import unnamed.getTitleAndCmptHeaderHeight
import unnamed.isQnAVisible
import unnamed.toPx

/**
 * Serves as the page presenter and also as the listener for coupon, item-market and QnA callbacks.
 * This is why ItemMarketLoader receives this instance in both of its argument slots.
 */
class CmptDetailPresenter(baseView: CmptDetailView, iModel: SectionModel<CmptSection>, bridgeCallback: BridgeCallback) :
    AbstractPDPresenter<CmptSection, CmptDetailView>(baseView, iModel, bridgeCallback), ProductDetailPresenter<CmptDetailView>, CmptDetailListener, DealProductState {

    /**
     * Holds the list given to initData by reference, not as a copy. Both getCmptList and
     * updateCmptPDState read that same list, so any index passed to them must be inside its
     * bounds.
     */
    private var dealCmptMergeItemList = ArrayList<MergeItem>()
    // repository
    private val repository = CmptDetailRepositoryImpl(displayMall)
    /**
     * Created lazily on first access. In practice that is the cancelRequestItemView call at the
     * start of load, because its removeTasks call touches it first.
     */
    private val itemViewRepository by lazy { getCmptItemViewRepository() }
    // usecase
    private val adUnitUseCase = getAdUnitUseCase()
    private val reviewUseCase = getReviewUseCase()
    private val qnaUseCase = getQnAUseCase()

    // liveMsg
    private var liveMsgDatas: ArrayList<LiveMsgUiData>? = null
    /**
     * Assigned only in setSuccessPreSetting. Every set* builder and getPDInfo read it, so any of
     * them throws UninitializedPropertyAccessException if it runs before the first successful
     * response.
     */
    private lateinit var pdInfo: PDInfo

    /**
     * Index into dealCmptMergeItemList for the item being shown. initData and updateCmptPDState
     * set it; the itemId getter and getCmptIndex read it.
     */
    private var curIndex: Int = 0

    /**
     * Always the item field of the last successful pdInfo. Outside code can read it but cannot
     * replace it.
     */
    var pdItem: PDItem? = null
        private set
    /**
     * Kept so cancelRequestItemView can cancel a detail request that is still running before load
     * starts a new one.
     */
    private var reqItemViewJob: Job? = null

    private var itemMarketHelper: ItemMarketLoader? = null

    init {
        // The same presenter is passed as both collaborators. Its result comes back through
        // onItemMarket.
        itemMarketHelper = ItemMarketLoader(this, this)
    }

    /**
     * dealPDState is lateinit and set only in initData. Reading it, and every createPDLogBuilder
     * overload, throws if called before initData, so no section builder may run earlier.
     */
    override lateinit var dealPDState: ItemState

    override fun getCmptIndex(): Int {
        return curIndex
    }

    override fun getCmptList(): ArrayList<MergeItem> {
        return dealCmptMergeItemList
    }

    /**
     * Throws until the first "0000" response has been passed to setData.
     */
    override fun getPDInfo(): PDInfo {
        return pdInfo
    }

    /**
     * Rebuilt on every read, so it always uses the current pdItem and state. The request asks for
     * page 1 with 5 reviews. Fields of pdItem that are null are handed to put unchanged.
     */
    override val reviewParameters: RequestParams
        get() = RequestParams.create().apply {
            put("page", "1")
            put("pageSize", "5")
            put("filterCol", "10")
            put("siteNo", pdItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("itemId", pdItem?.itemId)
            put("salestrNo", pdItem?.salestrNo)
            put("itemRegDivCd", pdItem?.itemRegDivCd)
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", "N")
        }

    /**
     * Used as the comm_id unit text in log builders. It returns pdItem.itemId when both values
     * exist. If pdItem is null, or its itemId is null, it falls back to the merge item at
     * curIndex. getOrNull makes an out-of-range index give null instead of throwing.
     */
    private val itemId: String?
        get() {
            pdItem?.let {
                if (pdItem?.itemId != null) return pdItem?.itemId
            }

            val mergeItem = dealCmptMergeItemList.getOrNull(curIndex)
            mergeItem?.let {
                return it.cmptItemList?.itemId
            }
            return null
        }

    /**
     * Rebuilds the QnA title block as an item of view type 8 followed by the title. It then
     * replaces QNA_POST with a single loading item that carries up to 5 placeholder rows for this
     * pdItem.
     */
    private fun addQnALoadingView() {
        val section = CmptSection.QNA_TITLE
        model.clearItems(section)
        model.putItem(section, ItemFactory.create(8))
        model.putItem(section, ItemFactory.create(CmptViewTypes.TYPE_QNA_TITLE))
        model.resetSectionItem(CmptSection.QNA_POST, ItemFactory.create(CmptViewTypes.TYPE_QNA_LOADING, SubLoadingUiData.getSubLoadingData("QNA", pdItem, 5)))
        view.notifyDataSetChanged()
    }

    /**
     * Unlike the loading view, this empties QNA_POST and puts the refresh item into QNA_TITLE
     * below the title. The refresh row therefore sits in the title section.
     */
    private fun addQnARefreshView() {
        val section = CmptSection.QNA_TITLE
        model.clearItems(section)
        model.clearItems(CmptSection.QNA_POST)
        model.putItem(section, ItemFactory.create(8))
        model.putItem(section, ItemFactory.create(CmptViewTypes.TYPE_QNA_TITLE))
        model.putItem(section, ItemFactory.create(CmptViewTypes.TYPE_QNA_REFRESH, SubLoadingUiData.getSubLoadingData("QNA", pdItem, 5)))
        view.notifyDataSetChanged()
    }

    private fun addReviewLoadingView() {
        val section = CmptSection.REVIEW
        // Resets REVIEW to just the title and appends the loading item. Any statistics or posts
        // from an earlier result disappear until new data arrives.
        model.resetSectionItem(section, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_TITLE))
        model.putItem(section, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_LOADING, SubLoadingUiData.getSubLoadingData("REVIEW", pdItem, 5)))
        view.notifyDataSetChanged()
    }

    private fun addReviewRefreshView() {
        val section = CmptSection.REVIEW
        // The section is cleared first, then reset to the title, then the refresh row is appended.
        // Together these leave only title and refresh after a failure.
        model.clearItems(section)
        model.resetSectionItem(section, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_TITLE))
        model.putItem(section, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_REFRESH, SubLoadingUiData.getSubLoadingData("REVIEW", pdItem, 5)))
        view.notifyDataSetChanged()
    }

    /**
     * Hides the loader, drops queued item view tasks and cancels the coroutine collecting the
     * previous detail request. As a result, a late response from an old item cannot reach setData
     * after a new load.
     */
    private fun cancelRequestItemView() {
        view.hideLoadingView()
        itemViewRepository.removeTasks()
        reqItemViewJob?.cancel()
    }

    private fun checkItemUnit() {
        // Derives the unit only once per state: only when it is still missing and the state has a
        // non-empty itemId. The user's adultYn flag from pdInfo is passed along.
        if (state.itemUnit == null && !TextUtils.isEmpty(state.itemId)) {
            state.itemUnit = pdItem?.convertToItemUnit(pdInfo.userInfo?.adultYn)
        }
    }

    /********
     * 데이터 요청
     *  */
    private fun requestCmptItemDtlDesc() {
        // The loader is shown before the launch. launch returns immediately, so onLoadingLiveMsg
        // runs right away and does not wait for the response to be collected.
        view.showLoadingView()
        reqItemViewJob = viewModelScope.launch {
            itemViewRepository.requestItemView(displayMall, state.params).collect(DetailInfoCollector(this@CmptDetailPresenter))
        }
        view.onLoadingLiveMsg()
    }

    private fun requestCouponDown(data: CouponUiData?) {
        // Does nothing when the coupon data is null or has an empty couponUrl. Otherwise the offer
        // and quantity fields are sent to that URL, and CouponDownCollector handles the result.
        if (data != null && data.couponUrl.isNotEmpty()) {
            val params = RequestParams.create().apply {
                put("version", "1.0")
                put("offerId", data.offerId)
                put("offerDtlSeq", data.offerDtlSeq)
                put("siteNo", data.siteNo)
                put("wantedCpnQty", data.wantedCpnQty)
            }
            viewModelScope.launch {
                repository.requestCouponDown(data.couponUrl, params).collect(CouponDownCollector(this@CmptDetailPresenter))
            }
        }
    }

    /**
     * Runs only after the base sections are in the model, so each async result can append to or
     * reset its own section. The item market request is skipped when pdInfo.urlInfo is null. None
     * of these calls waits for another.
     */
    private fun requestExtras() {
        requestItemMapping()
        pdInfo.urlInfo?.run {
            itemMarketHelper?.requestItemMarketData(this.itemSsgColectUrl)
        }
        requestAdUnit()
        requestReviewData()
        requestQnAData()
    }

    private fun requestItemMapping() {
        pdItem?.run {
            val url = uitemImgAssoUrl
            // Runs only when pdItem exists and uitemImgAssoUrl is non-null and passes isValid. The
            // query parameters are parsed from that same URL and sent alongside it.
            if (url != null && StringUtils.isValid(url)) {
                viewModelScope.launch {
                    repository.requestItemMapping(url, getParametersFromUrl(url))
                        .collect(ImgMappingCollector(this@CmptDetailPresenter))
                }
            }
        }
    }

    private fun requestAdUnit() {
        // Copies the inherited displayMall into a local before passing it to the use case.
        val displayMall = displayMall
        adUnitUseCase.getAdUnit(viewModelScope,
            displayMall, pdItem?.ajaxUrl?.advertCpcItemListUrl, onFragmentBridgeCallback, pdItem?.itemId, {
            // The ad unit item is added to TEMPTING_INFO after whatever that section already
            // holds. Its log builder uses the tareaCd from the returned data, which may be null.
            model.putItem(CmptSection.TEMPTING_INFO, ItemFactory.create(CmptViewTypes.TYPE_AD_UNIT, it,
                createPDLogBuilder(it?.tareaCd).setImpression(false, false).get())
                .setImpression(true))
            view.notifyDataSetChanged()
        })
    }

    /**
     * Called from the review success path only when there are review posts. It requests page 1
     * with 10 photo reviews, and its result becomes an extra info row in the REVIEW section.
     */
    private fun requestPhotoReviewData() {
        val params = RequestParams.create().apply {
            put("itemId", pdItem?.itemId)
            put("siteNo", pdItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("page", "1")
            put("pageSize", "10")
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", "N")
        }
        reviewUseCase.getPhotoReviewData(viewModelScope, onFragmentBridgeCallback, params, {
            val data = getReviewPostUiDataByImageReview(it, pdItem?.itemId)
            data?.run {
                mediaReviewReqData = getReviewReqUiData(pdItem?.itemId, pdItem?.siteNo, state)
                // Inserts the row just before the first TYPE_REVIEW_POST_TITLE item. If the
                // section is missing, empty or has no post title, nothing is added and the view is
                // not notified.
                model.getItems(CmptSection.REVIEW)?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEachIndexed { index, value ->
                            if (value.viewType == CmptViewTypes.TYPE_REVIEW_POST_TITLE) {
                                list.add(index,
                                    ItemFactory.create(CmptViewTypes.TYPE_REVIEW_EXTRA_INFO,
                                        data, createPDLogBuilder("00005_000001004").setImpression().get())
                                )
                                view.notifyDataSetChanged()
                                // Leaves the loop right after the insert. Only one row is added,
                                // and the loop never goes on over the list it has just changed.
                                return@getPhotoReviewData
                            }
                        }
                    }
                }
            }
        })
    }

    private fun requestQnAData() {
        // When QnA is not visible for this itemRegDivCd, the method returns at once. Nothing is
        // requested and the QnA sections are left as they are.
        if (!isQnAVisible(pdItem?.itemRegDivCd)) return

        val params = RequestParams.create().apply {
            put("page", "1")
            put("pageSize", "5")
            put("siteNo", pdItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("itemId", pdItem?.itemId)
            put("salestrNo", pdItem?.salestrNo)
            // Takes itemRegDivCd from state here, while reviewParameters takes it from pdItem.
            put("itemRegDivCd", state.itemRegDivCd)
        }

        // Cancels any QnA request still running, so an older response cannot overwrite this one.
        qnaUseCase.cancel()
        // Takes three callbacks: success rebuilds both QnA sections, failure shows the refresh
        // view, and the trailing lambda shows the loading view.
        qnaUseCase.getQnAData(viewModelScope, bridgeCallback, params, { data ->
            model.clearItems(CmptSection.QNA_TITLE)
            model.clearItems(CmptSection.QNA_POST)
            model.putItem(CmptSection.QNA_TITLE, ItemFactory.create(8))
            model.putItem(CmptSection.QNA_TITLE, ItemFactory.create(CmptViewTypes.TYPE_QNA_TITLE,
                getQnaTitleUiData(data), createPDLogBuilder("00005_000000002").get()))

            // When there is no summary (the helper returns null), QNA_POST gets the no-post item
            // instead of a post list.
            val item = getQnAPostSummaryUiData(data.totalCnt, data.itemQnaList, createPDLogBuilder("00005_000000002").get())
                ?.let {
                    ItemFactory.create(CmptViewTypes.TYPE_QNA_POST, it, createPDLogBuilder("00005_000000002").get())
                }
                ?: ItemFactory.create(CmptViewTypes.TYPE_QNA_NO_POST, null)
            model.resetSectionItem(CmptSection.QNA_POST, item)

            view.notifyDataSetChanged()
        }, {
            addQnARefreshView()
        }) {
            addQnALoadingView()
        }
    }

    /**
     * A resultYn of "Y" reloads the whole QnA block. Any other result leaves the screen unchanged.
     */
    fun requestQnaDelete(postngId: String?, isChildExist: Boolean) {
        val params = RequestParams.create().apply {
            put("postngId", postngId)
        }

        qnaUseCase.deleteQnA(viewModelScope, bridgeCallback, params, { data ->
            if (data.resultYn == "Y") {
                refreshQnAData()
            }
        }, {
            // isChildExist comes from onQnAStateChange as the inverse of view.isEmptyChild(). The
            // error dialog therefore appears only when the view reports an empty child.
            if (!isChildExist) {
                CommonAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setMessage(it)
                    .setPositiveButton(StringResources.ok) { alert, _ -> alert.dismiss() }
                    .show()
            }
        })
    }

    /**
     * Same flow as requestQnaDelete, but it calls the secret-marking endpoint for the given
     * postngId.
     */
    fun requestQnaSetAsSecret(postngId: String?, isChildExist: Boolean) {
        val params = RequestParams.create().apply {
            put("postngId", postngId)
        }

        qnaUseCase.setSecretQnA(viewModelScope, bridgeCallback, params, { data ->
            if (data.resultYn == "Y") {
                refreshQnAData()
            }
        }, {
            if (!isChildExist) {
                CommonAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setMessage(it)
                    .setPositiveButton(StringResources.ok) { alert, _ -> alert.dismiss() }
                    .show()
            }
        })
    }

    private fun requestReviewData() {
        // Cancels the previous review request so only the latest response fills the section.
        reviewUseCase.cancel()
        reviewUseCase.getReviewData(viewModelScope, onFragmentBridgeCallback, reviewParameters, {
            // A null result counts as a failure and shows the refresh view instead of clearing the
            // section.
            if(it == null){
                addReviewRefreshView()
                return@getReviewData
            }
            // The section is rebuilt from scratch in this order: title, events, rating, either the
            // no-support row or the summary, statistics, then the post block.
            model.clearItems(CmptSection.REVIEW)
            val showReview = it.isShowReview()
            val reviewBasicInfoUiData = getReviewBasicInfoUiData(it, showReview)
            model.resetSectionItem(CmptSection.REVIEW,
                ItemFactory.create(CmptViewTypes.TYPE_REVIEW_TITLE,
                    getReviewTitleUiData(reviewBasicInfoUiData), createPDLogBuilder("00005_000000007").get()))

            getReviewEventsData(it.eventList)?.also {
                model.putItem(CmptSection.REVIEW,
                    ItemFactory.create(CmptViewTypes.TYPE_REVIEW_EVENTS, it, createPDLogBuilder("00005_000000007").get()))
            }

            // For example, a rate of 0f, or no basic info at all, leaves the rating row out.
            if (reviewBasicInfoUiData?.rate != null && reviewBasicInfoUiData.rate > 0f) // 평점 정보
                model.putItem(CmptSection.REVIEW,
                    ItemFactory.create(CmptViewTypes.TYPE_REVIEW_BASIC_INFO, reviewBasicInfoUiData, createPDLogBuilder("00005_000001002").get()))

            // Review 차단
            if (!showReview) {
                model.putItem(CmptSection.REVIEW, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_NO_SUPPORT, null))
            } else {
                // 전체요약
                if (!it.itemCommentList.isNullOrEmpty()) {
                    // The summary row is considered only when reviews are shown and the comment
                    // list is non-empty. Even then, getReviewGptUiData returning null drops it.
                    getReviewGptUiData(it.recomSummTotal)?.also { gptData ->
                        model.putItem(CmptSection.REVIEW,
                            ItemFactory.create(CmptViewTypes.TYPE_REVIEW_GPT, gptData, createPDLogBuilder("00005_000000960").setImpression().get()))
                    }
                }
            }

            // 리뷰통계
            getReviewStatisticUiData(it.metaInfo, pdItem?.itemId)?.also { data ->
                model.putItem(CmptSection.REVIEW,
                    ItemFactory.create(CmptViewTypes.TYPE_REVIEW_STATISTIC, data,
                        createPDLogBuilder("00005_000001003").setImpression().get()))
            }

            if (showReview) {
                // The post block needs showReview. When the mapped post list is null or empty, a
                // no-post row is used instead.
                val reviewData = getReviewPostUiData(it, pdItem?.itemId, getReviewPostTotalCnt(it, 5))

                if (reviewData != null && reviewData.postList.size > 0) {
                    // Starts the photo review request before the post title is added below. Its
                    // callback can insert the photo row only if that title is in the section by
                    // the time the result arrives.
                    requestPhotoReviewData()
                    // Adds an item of view type 7 carrying 20 dp converted to pixels and rounded
                    // to an Int, ahead of the post title.
                    model.putItem(CmptSection.REVIEW, ItemFactory.create(7, 20.toPx().roundToInt()))
                    model.putItem(CmptSection.REVIEW, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_POST_TITLE, getReviewPostTitleUiData(it, state.isMyStoreYn),
                        createPDLogBuilder("00005_000001005").apply { if (state.isMyStoreYn) setImpression(isAlwaysSend = true, volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(
                            ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", "내점포보기"
                            ))
                        ))) }.get()))

                    // NLP
                    getReviewNLPFilterUiData(it.itemNlpEntyList, "CMPT")?.run {
                        model.putItem(CmptSection.REVIEW,
                            AdapterItem(CmptViewTypes.TYPE_REVIEW_NLP_FILTER, this).setLogData(
                                createPDLogBuilder("00005_000001005").setImpression(isAlwaysSend = true, volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(
                            ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", "NLP필터"))))).get()))
                    }

                    // 사진, 리뷰
                    model.putItem(CmptSection.REVIEW, createPDLogBuilder("00005_000001005")
                                .setImpression(isAlwaysSend = true, volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(
                                ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", "리뷰목록"))
                            )))
                                .let { logBuilder ->
                                ItemFactory.create(CmptViewTypes.TYPE_REVIEW_POST, reviewData, logBuilder.get())
                            }
                        )
                } else {
                    // Reached only when showReview is true but there are no posts.
                    model.putItem(CmptSection.REVIEW, ItemFactory.create(CmptViewTypes.TYPE_REVIEW_NO_POST, null))
                }
            }
            view.notifyDataSetChanged()

        }, {
            addReviewRefreshView()
        }) {
            addReviewLoadingView()
        }
    }

    private fun sendTracking(extraDataByService: ExtraDataByService?) {
        // Sends nothing when the response has no service extra data. Otherwise it tags the event
        // with the mall's site number and state.itemId.
        if (extraDataByService != null) {
            TrackingParam().apply {
                domainSiteNo = displayMall.siteNo
                this.extraDataByService = extraDataByService
                itemId = state.itemId
                isUsingLifeCycle = true
            }.also {
                view.sendTracking(it)
            }
        }
    }

    private fun setCategory() {
        // Puts a category row only when the mapper returns data for itemDispCtgList.
        getCategoryUiData(pdInfo.itemDispCtgList)?.also {
            model.putItem(CmptSection.EXTRA_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_ITEM_CATEGORY, it, createPDLogBuilder("00005_000000005").get()))
        }
    }

    private fun setCoupon() {
        pdInfo.itemInfo?.let {
            getCouponUiData(it.couponInfoList)?.also {
                // One main coupon row is added when mapping succeeds. Coupon type "02" selects the
                // membership layout; any other type uses the plain coupon layout.
                model.putItem(CmptSection.INIT,
                    ItemFactory.create(if ("02" == it.type) CmptViewTypes.TYPE_ITEM_COUPON_MEMBERSHIP else CmptViewTypes.TYPE_ITEM_COUPON, it, createPDLogBuilder("00005_000000004").get()))
            }

            // 맘앤맙스 쿠폰
            it.momKidsCouponInfoList?.forEach { couponInfo ->
                model.putItem(CmptSection.INIT, ItemFactory.create(CmptViewTypes.TYPE_ITEM_COUPON_MOMKIDS,
                    getCouponUiData(couponInfo), createPDLogBuilder("00005_000000004").get()))
            }

            // 맘앤맙스 복수구매 할인
            it.momKidsMultiPurchList?.forEach { multiPurchList ->
                model.putItem(CmptSection.INIT, ItemFactory.create(CmptViewTypes.TYPE_ITEM_COUPON_MOMKIDS_MULTI,
                    getCouponUiData(multiPurchList), createPDLogBuilder("00005_000000004").get()))
            }
        }
    }

    private fun setDefStatInfo() {
        DescTxtDataMapper.getDescTxtData(pdItem?.descInfo?.defStatInfo)?.also {
            model.putItem(CmptSection.DETAIL_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_DETAIL_DEF_STAT, it, createPDLogBuilder("00005_000000010").get()))
        }
    }

    private fun setDeliveryBanrInfo() {
        pdInfo.run {
            itemInfo?.run {
                val deliBanrInfo = deliBanrInfo
                // The delivery banner is added only when it has a type image. A banner without one
                // is skipped.
                if (deliBanrInfo?.deliTypeBanrImg != null) {
                    model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_INFO_DELIVERY_BANNER, deliBanrInfo))
                }
            }
        }
    }

    private fun setDescInfoList() {
        DescTxtDataMapper.getDescTxtDatas(pdItem?.descInfo?.itemDescInfoList)?.also { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    model.putItem(CmptSection.DETAIL_INFO,
                        ItemFactory.create(CmptViewTypes.TYPE_DETAIL_DESC_INFO_LIST, it, createPDLogBuilder("00005_000000010").get()))
                }
            }
        }
    }

    private fun setDetailInfo() {
        getDetailUiData(pdItem?.descInfo)?.also {
            model.putItem(CmptSection.DETAIL_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_DETAIL_DESC, it, createPDLogBuilder("00005_000000010").get()))
        }
    }

    private fun setDetailNotice() {
        // The helper is given four view types for the title, text, image and bottom rows. The
        // result is added only when it holds at least one item.
        val data = getMDNoticeData(pdItem?.descInfo?.mdMsgList, CmptViewTypes.TYPE_DETAIL_NOTICE_TITLE,
            CmptViewTypes.TYPE_DETAIL_NOTICE_TEXT, CmptViewTypes.TYPE_DETAIL_NOTICE_IMAGE,
            CmptViewTypes.TYPE_DETAIL_NOTICE_BOTTOM, createPDLogBuilder("00005_000000010").get())
            .takeIf { it.isNotEmpty() }

        if (data != null) {
            model.putItems(CmptSection.DETAIL_INFO, data)
        }
    }

    private fun setDetailReport() {
        // Always adds the report row, even when emplUrl is null.
        model.putItem(CmptSection.DETAIL_INFO,
            ItemFactory.create(CmptViewTypes.TYPE_DETAIL_REPORT, pdItem?.descInfo?.emplUrl, createPDLogBuilder("00005_000000010").get()))
    }

    private fun setEtcInfo() {
        getEtcInfoUiData(pdItem?.descInfo)?.let {
            model.putItem(CmptSection.EXTRA_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_ETC_INFO, it, createPDLogBuilder("00005_000000005").get()))
        }
    }

    private fun setEvntMdMsgList() {
        val typeTxt = CmptViewTypes.TYPE_EVENT_MD_TEXT_BANNER
        val typeImg = CmptViewTypes.TYPE_EVENT_MD_BANNER
        // The helper receives the bridge callback and state along with the log code and two label
        // strings. Its rows are added only when the list is non-null and non-empty.
        val eventMdMsgList = EvntMdMsgHelper.getEvntMdMsgDatas(pdItem?.descInfo?.evntMdMsgList, typeTxt, typeImg, onFragmentBridgeCallback, state, "00005_000000018", "딜자세히보기", "MD공지행사용")
        if (eventMdMsgList?.isNotEmpty() == true)
            model.putItems(CmptSection.EXTRA_INFO, eventMdMsgList)
    }

    private fun setFold() {
        val section = CmptSection.DETAIL_INFO
        val nativeType = CmptViewTypes.TYPE_ITEM_FOLD_NATIVE
        val webType = CmptViewTypes.TYPE_ITEM_FOLD_WEB

        // Passes both the native (itemcInfo) and web (description URL and size) inputs along with
        // itemDtlExpsrTypeCd to DetailDataPutter.
        DetailDataPutter.putData(model, section, pdItem?.itemDtlExpsrTypeCd, nativeType, pdInfo.itemcInfo,
            pdItem?.webUrl?.itemViewDescSize, webType, pdItem?.webUrl?.itemDescInfoUrl, createPDLogBuilder("00005_000000010").get())
    }

    private fun setFrebieCaution() {
        // Hands the freebie caution text, state and bridge callback to FrebieCautionPutter, which
        // decides what it adds to DETAIL_INFO.
        FrebieCautionPutter.putData(model, pdItem?.descInfo?.frebieCautionTxt, CmptSection.DETAIL_INFO, CmptViewTypes.TYPE_DETAIL_FREBIE_CAUTION,
            state, onFragmentBridgeCallback)
    }

    private fun setGroceryInfo() {
        getInfoGroceryUiData(pdInfo.itemInfo?.itemBriefInfo, pdInfo.itemInfo?.briefReportUrl)?.also {
            model.putItem(CmptSection.DETAIL_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_INFO_GROCERY_INFO, it).setLogData(createPDLogBuilder("00006_000000982").get()))
        }
    }

    private fun setHeaderSpace() {
        val section = CmptSection.TOP
        // Reads the title plus component header height from the application resources, so the
        // spacer matches the header drawn above the list.
        val resources: Resources = SsgApplication.getContext().resources
        model.putItem(section, ItemFactory.create(7, resources.getTitleAndCmptHeaderHeight()))
    }

    private fun setInfoAdditionalNoti() {
        // let yields null when itemInfo is null, so run is skipped both then and when the mapper
        // returns null.
        pdInfo.itemInfo?.let {
            getAddNotiUiData(it.addNotiInfo)
        }?.run {
            model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_INFO_ADD_NOTI, this))
        }
    }

    private fun setInfoCard() {
        // ProductInfoModelFiller adds the card info list to ITEM_INFO with one shared log builder.
        ProductInfoModelFiller.putData(model, pdInfo.itemInfo?.cardInfoList, CmptSection.ITEM_INFO,
            CmptViewTypes.TYPE_INFO_CARD, createPDLogBuilder("00005_000000016").get())
    }

    private fun setInfoDelivery() {
        // Passes two view types, the new delivery card and the plain delivery row.
        // ProductInfoModelFiller picks between them for each entry.
        ProductInfoModelFiller.putDeliData(model, pdInfo.itemInfo?.deliInfoList, CmptSection.ITEM_INFO,
            CmptViewTypes.TYPE_INFO_DELIVERY_CARD_NEW,
            CmptViewTypes.TYPE_INFO_DELIVERY, createPDLogBuilder("00005_000000015").get())
    }

    private fun setInfoDeptShoppingBag() {
        pdInfo.itemInfo?.shppngBagInfo.getShoppingBagUiData()?.also {
            model.putItem(CmptSection.ITEM_INFO, AdapterItem(CmptViewTypes.TYPE_INFO_DEPT_SHOPPING_BAG, it).setLogData(
                createPDLogBuilder("00005_000000003").get()))
        }
    }

    private fun setInfoEventBanner() {
        pdInfo.itemInfo?.run {
            val banrInfoList = banrInfoList
            // Adds a single row holding the whole banner list, and only when the list has at least
            // one entry.
            if (banrInfoList != null && banrInfoList.size > 0) {
                model.putItem(CmptSection.EXTRA_INFO,
                    ItemFactory.create(CmptViewTypes.TYPE_INFO_EVENT_BANNERS, banrInfoList, createPDLogBuilder("00005_000000005",
                        ReactingLogData.DtlInfo("banr", "", ""))
                        .get()))
            }
        }
    }


    private fun setInfoGiftPack() {
        pdInfo.itemInfo?.run {
            getGiftPackUiData(giftPackInfo)?.also {
                model.putItem(CmptSection.ITEM_INFO,
                    ItemFactory.create(CmptViewTypes.TYPE_INFO_GIFT_PACK, it, createPDLogBuilder("00005_000000003").get()))
            }
        }
    }

    private fun setInfoOffer() {
        ProductInfoModelFiller.putData(model, pdInfo.itemInfo?.offerInfoList, CmptSection.ITEM_INFO,
            CmptViewTypes.TYPE_INFO_OFFER, createPDLogBuilder("00005_000000003").get())
    }

    private fun setInfoSpecificVendor() {
        // The match on "Y" ignores case, so "y" also adds the vendor row. Null or any other value
        // adds nothing.
        if ("Y".equals(pdInfo.item?.tvMsgDispYn, ignoreCase = true)) {
            model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_INFO_SPECIFIC_VENDOR, null))
        }
    }

    private fun setInfoTax() {
        // The tax row needs a non-null taxRecoInfo with a non-empty title.
        pdInfo.itemInfo?.taxRecoInfo?.takeIf {
            !it.title.isNullOrEmpty()
        }?.let {
            model.putItem(CmptSection.ITEM_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_INFO_TAX, it, createPDLogBuilder("00005_000000003").get()))
        }
    }

    private fun setInfoThankYouCard() {
        // The thank-you card row needs a non-empty cardUrl. It has no log data.
        pdInfo.itemInfo?.thankYouCardInfo?.takeIf {
            !it.cardUrl.isNullOrEmpty()
        }?.let {
            model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_INFO_THANKYOU_CARD, it))
        }
    }

    private fun setInitData() {
        val section = CmptSection.INIT
        val type = CmptViewTypes.TYPE_ITEM_INIT
        val logData = createPDLogBuilder("00005_000000004").get()
        // Replaces the INIT section content with the full initial item built from pdInfo and
        // state.
        model.resetSectionItem(section, ItemFactory.create(type, getInitData(pdInfo, state), logData))
    }

    private fun setLimitSale() {
        pdInfo.item?.descInfo?.centerOnlyBanrInfo.getLimitSaleUiData()?.let {
            model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_LIMIT_SALE, it))
        }
    }

    private fun setLiveMsg() {
        // A live message row is added only when the list exists and holds at least one entry. Its
        // log detail uses unit index 0.
        if (liveMsgDatas != null && liveMsgDatas!!.size > 0) {
            model.putItem(CmptSection.INIT,
                ItemFactory.create(CmptViewTypes.TYPE_ITEM_LIVE_MSG, liveMsgDatas,
                    createPDLogBuilder("00005_000000001",
                        ReactingLogData.DtlInfo("text", "", "").setUnitIndex(0)).setImpression(false, true).get()))
        }
    }

    private fun setMarketingBanner() {
        // Four independent counters give each banner group its own zero-based unit index. For
        // example, banners [thumbnail with campaign, thumbnail, thumbnail with campaign, regular]
        // get indices 0, 0, 1, 0.
        var animationBannerIndex = 0
        var bannerIndex = 0
        var animationBannerId = 0
        var bannerId = 0

        getPDDynamicBannerItemUiData(pdInfo.itemInfo?.marketingBanrList)?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { data ->
                val isCaseAnimation = data.marketingBanrCampnId.isNullOrEmpty().not()
                // Type "20" selects the thumbnail layout; every other type, including null, gets
                // the regular banner layout.
                val item = if (TextUtils.equals(data.marketingBanrType, "20"))
                    ItemFactory.create(CmptViewTypes.TYPE_MARKETING_BANNER_THUMBNAIL, data).also {
                        if (isCaseAnimation) {
                            it.setLogData(createPDLogBuilder("00005_000000013",
                                ReactingLogData.DtlInfo("banr", data.marketingBanrId, "")
                                    .setUnitIndex(animationBannerIndex++)
                                    .setUnitText(UnitTextInfo("campn", data.marketingBanrCampnId)))
                                .setImpression(false, true).get())
                        } else {
                            it.setLogData(createPDLogBuilder("00005_000000017",
                                ReactingLogData.DtlInfo("banr", data.marketingBanrId, "")
                                    .setUnitIndex(bannerIndex++))
                                .setImpression(false, true).get())
                        }
                    }
                else
                    ItemFactory.create(CmptViewTypes.TYPE_MARKETING_BANNER, data).also {
                        if (isCaseAnimation) {
                            it.setLogData(createPDLogBuilder("00005_000000009",
                                ReactingLogData.DtlInfo("banr", data.marketingBanrId, "")
                                    .setUnitIndex(animationBannerId++)
                                    .setUnitText(UnitTextInfo("campn", data.marketingBanrCampnId)))
                                .setImpression(false, true).get())
                        } else {
                            it.setLogData(createPDLogBuilder("00005_000000008",
                                ReactingLogData.DtlInfo("banr", data.marketingBanrId, "")
                                    .setUnitIndex(bannerId++))
                                .setImpression(false, true).get())
                        }
                    }

                // The impression flag follows the animation case only. Plain banners are created
                // with impression off.
                item.setImpression(isCaseAnimation)
                model.putItem(CmptSection.EXTRA_INFO, item)
            }
        }
    }

    private fun setMembershipBanner() {
        // The membership banner row is added to TEMPTING_INFO only when the mapper returns data.
        getPDDynamicBannerItemUiData(pdInfo.mbrspInfo?.mbrspItemBanr)?.also {
            model.putItem(CmptSection.TEMPTING_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_MBRSP_ITEM_BANNER, it, createPDLogBuilder("00005_000000012", ReactingLogData.DtlInfo("banr", "", "")).get()))
        }
    }

    private fun setMembershipNudgingBanner() {
        // The nudging banner needs a non-empty imgUrl. Its banner name becomes the log unit text.
        pdInfo.mbrspInfo?.mbrspBanr?.takeIf { !it.imgUrl.isNullOrEmpty() }?.let { data ->
            model.putItem(CmptSection.INIT,
                ItemFactory.create(CmptViewTypes.TYPE_MEMBERSHIP_NUDGING_BANNER, data, createPDLogBuilder("00006_000000242",
                    ReactingLogData.DtlInfo("banr", "", "").setUnitText(UnitTextInfo("text", data.banrNm))).get()))
        }
    }

    private fun setNoticeBanner() {
        // The notice banner data is mapped from the whole pdItem. A null notiBanrNm is logged as
        // an empty string.
        getPDDynamicBannerItemUiData(pdItem)?.also {
            model.putItem(CmptSection.TEMPTING_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_NOTICE_BANNER, it,
                    createPDLogBuilder("00005_000000024",
                        ReactingLogData.DtlInfo("banr", "", "").setUnitText(UnitTextInfo("text", pdItem?.notiBanrNm
                            ?: ""))).addImpression()
                        .addImpression(false, true)
                        .get()))
        }
    }

    private fun setOptionInfo() {
        // The mapper gets the option info together with all of pdInfo and state. The row is added
        // only when it returns data.
        val data = getOptionInfoUiData(pdInfo.itemInfo?.itemOptInfo, pdInfo, state)
        if (data != null) {
            model.putItem(CmptSection.TEMPTING_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_OPTION_INFO, data).setLogData(createPDLogBuilder("00005_000000799")
                    .setImpression().get()))
        }
    }

    private fun setPhonePrice() {
        // Only a price of type "0005" produces the phone price row.
        pdItem?.price?.takeIf { "0005" == it.type }?.also {
            model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(CmptViewTypes.TYPE_INFO_PHONE, PhonePriceMapper.getPhonePriceData(it)))
        }
    }

    private fun setPromotionAlarm() {
        getPromotionAlarmUiData(pdItem?.itemBuyInfo)?.also {
            model.putItem(CmptSection.INIT,
                ItemFactory.create(CmptViewTypes.TYPE_ITEM_PROMO_ALARM, it, createPDLogBuilder("00005_000000004").get()))
        }
    }

    private fun setPurchaseGuide() {
        // The purchase guide row needs a non-empty purchGideCntt.
        pdItem?.descInfo?.purchGideCntt?.takeIf { it.isNotEmpty() }?.also {
            model.putItem(CmptSection.DETAIL_INFO, ItemFactory.create(CmptViewTypes.TYPE_DETAIL_PURCHASE_GUIDE, it))
        }
    }

    private fun setRMDatas() {
        // Replaces the intro media built in initView with media mapped from the full pdInfo. When
        // the mapper returns null, the section keeps what it had.
        val data = getRMListUiData(pdInfo, true)
        if (data != null) {
            model.resetSectionItem(CmptSection.REP_MEDIAS, ItemFactory.create(100, data,
                createPDLogBuilder("00005_000000006").setImpression(isAlwaysSend = true).get()))
        }
    }

    private fun setRentalInfo() {
        // The rental info row is derived from the item price and added only when the mapper
        // returns data.
        getRentalInfoUiData(pdInfo.item?.price)?.also {
            model.putItem(CmptSection.INIT,
                ItemFactory.create(CmptViewTypes.TYPE_ITEM_RENTAL_INFO, it, createPDLogBuilder("00005_000000004").get()))
        }
    }

    private fun setShopBanner() {
        getPDDynamicBannerItemUiData(pdInfo.shopBanr)?.also {
            // Adds one TEMPTING_INFO row per shop banner, each with the same log code and banner
            // detail.
            it.forEach { data ->
                model.putItem(CmptSection.TEMPTING_INFO, ItemFactory.create(CmptViewTypes.TYPE_SHOP_BANNER, data,
                    createPDLogBuilder("00005_000000012", ReactingLogData.DtlInfo("banr", "", "")).get()))
            }
        }
    }

    private fun setSizeInfo() {
        // The web size row needs a non-empty size info URL. preloadWebView loads that URL ahead of
        // time.
        pdItem?.webUrl?.itemDescSizeInfoUrl?.takeIf { it.isNotEmpty() }?.also {
            model.putItem(CmptSection.DETAIL_ETC_INFO,
                ItemFactory.create(CmptViewTypes.TYPE_DETAIL_SIZE_WEB, it,
                    createPDLogBuilder("00005_000001083").setImpression().get()))
        }
    }

    private fun setStoreSummary() {
        // Adds one row per seller entry that the mapper converts. The helper chooses between the
        // store and official store view types.
        pdInfo.sellerBaseInfo?.forEach { data ->
            getStoreSummaryData(data, CmptViewTypes.TYPE_STORE_SUMMARY, CmptViewTypes.TYPE_OFFICIAL_STORE_SUMMARY)?.let {
                it.setLogData(createPDLogBuilder("00005_000000005").get())
                model.putItem(CmptSection.EXTRA_INFO, it)
            }
        }
    }

    /********
     * 데이터 SET
     * */
    private fun setSuccess() {
        // Clears every section, including the intro placeholders from initView, before the full
        // page is built.
        model.clearItems()
        setHeaderSpace()
        // REP_MEDIAS
        setRMDatas()
        // INIT SECTION
        setInitData()
        setPromotionAlarm()
        setCoupon()
        setMembershipNudgingBanner()
        setLiveMsg()
        setRentalInfo()
        // ITEM SECTION
        setInfoCard()
        setInfoOffer()
        setPhonePrice()
        setDeliveryBanrInfo()
        setInfoDelivery()
        setInfoAdditionalNoti()
        setInfoDeptShoppingBag()
        setInfoGiftPack()
        setInfoTax()
        setInfoThankYouCard()
        setInfoSpecificVendor()
        setLimitSale()
        // Adds an item of view type 6 to ITEM_INFO every time, after all item info rows and before
        // the option info goes into TEMPTING_INFO.
        model.putItem(CmptSection.ITEM_INFO, ItemFactory.create(6, null))
        setOptionInfo()
        // TEMPTING SECTION
        setMembershipBanner()
        setNoticeBanner()
        setShopBanner()

        // The live messages also go to the view directly, in addition to the INIT row added by
        // setLiveMsg.
        liveMsgDatas?.let {
            view.setLiveMsgMid(it)
        }
        // DETAIL_INFO SECTION
        setDetailInfo()
        setDefStatInfo()
        setDescInfoList()
        setDetailNotice()
        setFrebieCaution()
        setPurchaseGuide()
        setFold()
        setDetailReport()
        setSizeInfo()
        setGroceryInfo()
        setSurvey()
        // EXTRA_INFO SECTION
        setEtcInfo()
        setMarketingBanner()
        setInfoEventBanner()
        setEvntMdMsgList()
        setCategory()
        setStoreSummary()

        // footerItem
        model.resetSectionItem(CmptSection.FOOTER, ItemFactory.create(1100, null))
        view.notifyDataSetChanged()

        // 추가 데이터 요청
        requestExtras()
    }

    /**
     * Must run before setSuccess, because it assigns pdInfo and pdItem, which every set* method
     * reads.
     */
    private fun setSuccessPreSetting(pdInfo: PDInfo) {
        this.pdInfo = pdInfo
        pdItem = pdInfo.item
        liveMsgDatas = LiveMsgUtils.getLiveMsgDatas(pdInfo.liveInfoList)
        // State is updated from the response first, because checkItemUnit reads state.itemId right
        // after.
        ProductStateHelper.updateState(state, pdInfo)
        checkItemUnit()
        if (pdItem != null) {
            // The link field is given the state URL, or an empty string when the state has none.
            pdItem!!.itemLnkd = state.url ?: ""
        }
        sendTracking(pdInfo.extraDataByService)

        // Each successful response sends one product view event to each of the two analytics SDKs,
        // with pdItem passed as it is.
        AirbridgeManager.event("airbridge.ecommerce.product.viewed", AirbridgeAttributes.productViewedAttrOf(pdItem))
        AdbrixEvents.itemViewEvent(pdItem)

        preloadWebView()
    }

    /**
     * Preloads web content so the detail and size views have it ready.
     */
    private fun preloadWebView() {
        pdItem?.webUrl?.also { webUrl ->
            if ("20" != pdItem?.itemDtlExpsrTypeCd) {
                view.onPreLoadUrl(webUrl.itemDescInfoUrl, DisplayUtils.dpToPx(SsgApplication.getContext(), StringUtils.toIntDef(webUrl.itemViewDescSize, 1800)))
            }

            webUrl.itemDescSizeInfoUrl?.takeIf { it.isNotEmpty() }?.also {
                view.preloadSizeUrl(it)
            }
        }
    }

    private fun setSurvey() {
        // The survey needs a non-null descInfo. SurveyPutter decides whether anything is added to
        // DETAIL_ETC_INFO.
        pdItem?.takeIf { null != it.descInfo }?.also {
            SurveyPutter.putData(model, it.descInfo?.itemViewSurveyInfo, CmptSection.DETAIL_ETC_INFO, CmptViewTypes.TYPE_SURVEY)
        }
    }

    /*********
     * 외부 NOTIFY STATE CHANGE
     * */
    override fun cancelNetwork() {
        // Cancelling the scope's job also cancels any coroutine launched in that scope later, so
        // requests started after this call do not run.
        viewModelScope.cancel()
        adUnitUseCase.cancel()
        reviewUseCase.cancel()
        qnaUseCase.cancel()
    }

    /********
     * Log 생성
     */
    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilder {
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?): ReactingBuilder {
        // Builds a fresh "text" detail whose comm_id unit text comes from the itemId getter. The
        // log's item id and site number come from dealPDState.
        return ReactingLogger.createBuilder(bridgeCallback, tareaCd, commType, dealPDState.itemId, ReactingLogData.DtlInfo("text", "", "")
            .setUnitText(UnitTextInfo("comm_id", itemId)))
            .setSiteNo(dealPDState.siteNo)
    }

    /**
     * Uses the fragment bridge callback as the screen context.
     */
    override fun createPDLogBuilder(tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilder {
        return createPDLogBuilder(onFragmentBridgeCallback, tareaCd, dtlInfo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilder {
        // Adds the comm_id unit text to the detail object the caller passes in, then fills in
        // commType ITEM.
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM, dtlInfo.addUnitText(UnitTextInfo("comm_id", itemId)))
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilder {
        // The only overload that takes the detail as given. Each of the others eventually reaches
        // this one or the builder above.
        return ReactingLogger.createBuilder(bridgeCallback, tareaCd, commType, dealPDState.itemId, dtlInfo)
            .setSiteNo(dealPDState.siteNo)
    }

    // 큐앤에이 새로고침
    fun refreshQnAData() {
        // Clears both QnA sections first. If QnA is not visible, requestQnAData returns at once
        // and the sections stay empty.
        model.clearItems(CmptSection.QNA_TITLE)
        model.clearItems(CmptSection.QNA_POST)
        requestQnAData()
    }

    // 리뷰 새로고침
    fun refreshReviewData() {
        // Empties REVIEW before the request. The loading view then fills it until the result
        // arrives.
        model.clearItems(CmptSection.REVIEW)
        requestReviewData()
    }

    /********
     * 데이터 INIT
     */
    fun initData(itemList: ArrayList<MergeItem>, position: Int, dealPDState: ItemState) {
        // item init
        model.clearItems()
        // Cleared so the live messages of the previous item are not shown before the new response
        // arrives.
        liveMsgDatas = null
        dealCmptMergeItemList = itemList
        this.dealPDState = dealPDState
        curIndex = position

        val mergeItem = itemList[position]
        // Computes the new state from the selected merge item and the deal state. It is passed to
        // initView directly because this.state is assigned only afterwards.
        val newState = ProductStateHelper.getInitPDState(mergeItem, dealPDState)
        initView(newState)
        this.state = newState
    }

    /**
     * Shows placeholders from the state alone: a header spacer, media built from the state's image
     * and flags, and an intro row. These remain until setSuccess clears the model.
     */
    private fun initView(state: ItemState) {
        setHeaderSpace()
        model.putItem(CmptSection.REP_MEDIAS, ItemFactory.create(100,
            getRMListUiData(state.imageUrl, state.isStyle, state.isSelverel, state.festaInfo)))
        model.putItem(CmptSection.INIT, ItemFactory.create(CmptViewTypes.TYPE_INTRO, getInitDataByIntro(state)))
        view.notifyDataSetChanged()
    }

    /********
     * 데이터 LOAD
     */
    override fun load() {
        // Cancels any running detail request before starting the next, so only the latest one is
        // collected.
        cancelRequestItemView()
        requestCmptItemDtlDesc()
    }

    /*********
     * IMPL 메서드
     * */
    override fun onCouponDown(couponData: CouponUiData?) {
        requestCouponDown(couponData)
    }

    override fun onItemMarket(itemMarket: ItemMarket?) {
        // Adds the collection list to STORE_INFO only when the mapped data has a non-null list.
        // Otherwise the view is not notified.
        val data = ItemMarketUiMapper.getItemMarketData(itemMarket)
        if (data?.itemMarketList != null) {
            model.putItem(CmptSection.STORE_INFO, ItemFactory
                .create(CmptViewTypes.TYPE_SSG_COLLECTION_LIST, data, createPDLogBuilder("00005_000000012").get()))
            view.notifyDataSetChanged()
        }
    }

    /**
     * Only "SET_AS_SECRET" and "DELETE" are handled. Other request types, and null, are ignored.
     */
    override fun onQnAStateChange(requestType: String?, id: String?) {
        if (requestType == "SET_AS_SECRET") {
            requestQnaSetAsSecret(id, !view.isEmptyChild())
        } else if (requestType == "DELETE") {
            requestQnaDelete(id, !view.isEmptyChild())
        }
    }

    /*********
     * 데이터 SET
     * */
    fun setData(pdInfo: PDInfo) {
        // Only "0000" builds the page. Every other value, including a missing action or type, goes
        // to view.onError with the type and the action object.
        when (pdInfo.action?.type) {
            "0000" -> {
                setSuccessPreSetting(pdInfo)
                setSuccess()
            }
            "0001" -> view.onError(pdInfo.action?.type, pdInfo.action)
            "0002" -> view.onError(pdInfo.action?.type, pdInfo.action)
            "0003" -> view.onError(pdInfo.action?.type, pdInfo.action)
            "0004" -> view.onError(pdInfo.action?.type, pdInfo.action)
            else -> view.onError(pdInfo.action?.type, pdInfo.action)
        }
    }

    /**
     * Switches to another item of the same deal: it clears the model, rebuilds the state from the
     * merge item at index, shows the intro view and starts loading. The list and dealPDState are
     * kept, and index must be in range.
     */
    fun updateCmptPDState(index: Int) {
        model.clearItems()
        curIndex = index
        val mergeItem = dealCmptMergeItemList[index]
        val newState = ProductStateHelper.getInitPDState(mergeItem, dealPDState)
        initView(newState)
        this.state = newState
        load()
    }
}
