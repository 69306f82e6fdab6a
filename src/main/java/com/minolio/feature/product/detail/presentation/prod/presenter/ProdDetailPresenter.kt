/*
 * Drives a sectioned product detail list: every method writes rows into the model keyed by
 * ProdSection and then asks the view to redraw. initData or resetData seeds placeholder rows from
 * the Bundle state, and load cancels any pending item view request before starting a new one.
 * setData then takes a fetched PDInfo and, only for result code "0000", stores it in mPDInfo and
 * mPDItem, rebuilds every section in a fixed order, and sets up the option bar on the main thread.
 * Finally it fires follow-up requests for ads, mappings, reviews, QnA and associated items, whose
 * callbacks each fill in their own sections. Coupon download and the QnA delete and secret actions
 * reuse the same model, state and coroutine scope.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoItemUrlData
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarket
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaRes
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDPresenter
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ProdAdUiData as AdUnitUiData
import unnamed.AdbrixEvents
import unnamed.AirbridgeAttrFactory
import unnamed.AirbridgeManager
import unnamed.AnalyticsTracker
import unnamed.CategoryUiMapper
import unnamed.getCategoryUiData
import unnamed.CommType
import unnamed.CompositeViewType
import unnamed.CouponReviewListener
import unnamed.CouponUiData
import unnamed.CustomAlertDialog
import unnamed.DeliveryCardContract
import unnamed.DensityUtils
import unnamed.DescTxtDataMapper
import unnamed.DetailDataPutter
import unnamed.EvntMdMsgHelper
import unnamed.AddToCartEventSender as FacebookEventTracker
import unnamed.FrebieCautionPutter
import unnamed.HistoryProductInfoStore
import unnamed.ItemFactory
import unnamed.CommonUtils2 as ItemImageUtils
import unnamed.ItemMarketLoader
import unnamed.ItemMarketUiMapper
import unnamed.ItemViewRepository
import unnamed.ListItemData
import unnamed.LiveMsgUiData
import unnamed.LiveMsgUtils
import unnamed.PhonePriceMapper
import unnamed.ProdDetailRepository as ProdDetailRepositoryImpl
import unnamed.ItemMarketCallback as ProdEventListener
import unnamed.ProdOptionCartParams
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.ProdStickyConstants
import unnamed.ProdStickyConstants.ProdSection
import unnamed.ProdStickyDataFactory
import unnamed.ProductDetailApi
import unnamed.ProductDetailView2
import unnamed.ProductStateHelper
import unnamed.getQnAPostSummaryUiData
import unnamed.ReactingBuilders
import unnamed.RecomPresenterHelper
import unnamed.RequestParams
import unnamed.getReviewTitleUiData
import unnamed.ScreenContext
import unnamed.SectionItemStore
import unnamed.SellingDeptListUiData
import unnamed.SellingDeptInfo as SellingDeptUiMapper
import unnamed.SsgTvVideos as SsgTvMapper
import unnamed.StringResourceIds
import unnamed.StringUtils
import unnamed.SubLoadingDataKt as SubLoadingUiData
import unnamed.SurveyPutter
import unnamed.TrackingParam
import unnamed.convertToItemUnit
import unnamed.getAdUnitUseCase
import unnamed.getAddNotiUiData
import unnamed.getCouponUiData
import unnamed.getDetailUiData
import unnamed.getEtcInfoUiData
import unnamed.getGiftPackUiData
import unnamed.getInfoGroceryUiData
import unnamed.getInitData
import unnamed.getInitDataByIntro
import unnamed.getLimitSaleUiData
import unnamed.getMDNoticeData
import unnamed.getOptionInfoUiData
import unnamed.getPDDynamicBannerItemUiData
import unnamed.getParametersFromUrl
import unnamed.getPathNParameters
import unnamed.getProdItemViewRepository
import unnamed.getPromotionAlarmUiData
import unnamed.getQnAUseCase
import unnamed.getQnaTitleUiData
import unnamed.getRMListUiData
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
import unnamed.getReviewUseCase
import unnamed.getShoppingBagUiData
import unnamed.getStoreSummaryData
import unnamed.isQnAVisible
import unnamed.ProductInfoModelFiller.putData
import unnamed.ProductInfoModelFiller.putDeliData
import unnamed.toPx
import unnamed.getBrazeLogDataProperty as brazeLogDataProperty

class ProdDetailPresenter(
    baseView: ProductDetailView2,
    iModel: SectionItemStore<ProdSection>,
    bridgeCallback: ScreenContext,
    testCaseData: TestCaseUiData? = null
) : AbstractPDPresenter<ProdSection, ProductDetailView2>(baseView, iModel, bridgeCallback), DeliveryCardContract<ProductDetailView2>,
    ProdEventListener, CouponReviewListener {
    /**
     * Property initializers run in declaration order, so this must stay above the use cases, the
     * item market loader and the recommendation helper that read it. The item view repository does
     * not read it; it gets testCaseData directly.
     */
    override val isFullCaseTest: Boolean = unnamed.isFullCaseTest(testCaseData)
    /**
     * Serves coupon download, image tag mapping and item mapping requests; each is collected in
     * viewModelScope by its own collector class.
     */
    private val mRepository: ProductDetailApi = ProdDetailRepositoryImpl(displayMall)
    /**
     * Built on first access, which is the removeTasks call in cancelRequestItemView on the first
     * load.
     */
    private val itemViewRepository: ItemViewRepository by lazy {
        getProdItemViewRepository(testCaseData)
    }
    private val adUnitUseCase = getAdUnitUseCase(isFullCaseTest)
    /**
     * The review and QnA use cases are cancelled both by cancelNetwork and before each new review
     * or QnA request, so only the latest callbacks reach the model.
     */
    private val reviewUseCase = getReviewUseCase(false, isFullCaseTest)
    private val qnaUseCase = getQnAUseCase(false, isFullCaseTest)
    /**
     * The presenter is passed twice because it implements the loader's callback interface; results
     * come back through onItemMarket.
     */
    private var mItemMarketHelper: ItemMarketLoader? = ItemMarketLoader(this, this, isFullCaseTest)
    /**
     * Owns the two recommendation sections and the six recommendation view types; moreEndlessData
     * and requestAssoItem are the only calls made on it here.
     */
    private var mRecomPresenterHelper: RecomPresenterHelper<ProdSection>? = RecomPresenterHelper(viewModelScope, this,
        ProdSection.RECOM_NON_ENDLESS, ProdSection.RECOM_ENDLESS, CompositeViewType(
            ProdStickyConstants.TYPE_RECOM_DIVIDER, ProdStickyConstants.TYPE_RECOM_HEADER, ProdStickyConstants.TYPE_RECOM_ITEM,
            ProdStickyConstants.TYPE_RECOM_EVENT, ProdStickyConstants.TYPE_RECOM_MORE,
            ProdStickyConstants.TYPE_RECOM_CONTENTS_STANDARD
        ),
        isFullCaseTest
    )
    /**
     * Null until the first successful setData. Request builders below then put null item fields
     * into their params rather than skipping them.
     */
    var mPDItem: PDItem? = null
    /**
     * Assigned only in setSuccessPreSetting. Calling getPDInfo, setOptionBar or any set* method
     * that reads it before a successful setData throws UninitializedPropertyAccessException.
     */
    private lateinit var mPDInfo: PDInfo
    /**
     * Cleared by initData and resetData, rebuilt from liveInfoList on each success, and read by
     * setLiveMsg and by the sticky header data.
     */
    private var mLiveMsgDatas: ArrayList<LiveMsgUiData>? = null
    /**
     * Holds only the latest item view request so that cancelRequestItemView can stop it before
     * load starts another.
     */
    private var reqItemViewJob: Job? = null

    /**
     * 이미지매핑 배너를 셋팅한다.
     */
    fun addImageMappingBanner(baseItem: ListItemData) {
        val items = model.getItems(ProdSection.DETAIL_ETC_INFO)
        if (items?.firstOrNull()?.viewType == ProdStickyConstants.TYPE_DETAIL_SIZE_WEB) {
            // 사이즈 정보 존재시에는 1번째 index로 뷰 삽입 한다.
            model.putItem(ProdSection.DETAIL_ETC_INFO, baseItem, 1)
        } else {
            model.putItem(ProdSection.DETAIL_ETC_INFO, baseItem, 0)
        }
    }

    /**
     * Passed as the last callback of getQnAData. It rebuilds the title rows, view type 8 and then
     * the title, and replaces QNA_POST with a loading row sized for 5 entries, matching the
     * pageSize sent in requestQnAData.
     */
    private fun addQnALoadingView() {
        model.clearItems(ProdSection.QNA_TITLE)
        model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(8))
        model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_QNA_TITLE))
        model.resetSectionItem(ProdSection.QNA_POST, ItemFactory.create(ProdStickyConstants.TYPE_QNA_LOADING, SubLoadingUiData.getSubLoadingData("QNA", mPDItem, 5)))
        view?.notifyDataSetChanged()
    }

    /**
     * Passed as the second callback of getQnAData. Unlike the loading view, it empties QNA_POST
     * and puts the refresh row at the end of QNA_TITLE.
     */
    private fun addQnARefreshView() {
        model.clearItems(ProdSection.QNA_TITLE)
        model.clearItems(ProdSection.QNA_POST)
        model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(8))
        model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_QNA_TITLE))
        model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_QNA_REFRESH, SubLoadingUiData.getSubLoadingData("QNA", mPDItem, 5)))
        view?.notifyDataSetChanged()
    }

    /**
     * Only the title and post sections are reset here, so REVIEW_INFO and REVIEW_MEDIA_LIST keep
     * their previous rows while loading.
     */
    private fun addReviewLoadingView() {
        model.resetSectionItem(ProdSection.REVIEW_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_TITLE))
        model.resetSectionItem(
            ProdSection.REVIEW_POST,
            ItemFactory.create(
                ProdStickyConstants.TYPE_REVIEW_LOADING,
                SubLoadingUiData.getSubLoadingData("REVIEW", mPDItem, 5)
            )
        )
        view?.notifyDataSetChanged()
    }

    /**
     * Clears info, media and post rows first so that nothing stale stays under the refresh row. It
     * is used both for a null review result and for the error callback.
     */
    private fun addReviewRefreshView() {
        clearReviewSection()
        model.resetSectionItem(ProdSection.REVIEW_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_TITLE))
        model.resetSectionItem(
            ProdSection.REVIEW_POST,
            ItemFactory.create(
                ProdStickyConstants.TYPE_REVIEW_REFRESH,
                SubLoadingUiData.getSubLoadingData("REVIEW", mPDItem, 5)
            )
        )
        view?.notifyDataSetChanged()
    }

    /**
     * Presenter 에서 발동한 network 작업 취소
     */
    override fun cancelNetwork() {
        viewModelScope.cancel()
        adUnitUseCase.cancel()
        reviewUseCase.cancel()
        qnaUseCase.cancel()
    }

    /**
     * The loading view is hidden first so that a superseded request cannot leave it showing.
     * Repository tasks and the coroutine job are both stopped so the old result is not collected.
     */
    private fun cancelRequestItemView() {
        view?.hideLoadingView()
        itemViewRepository.removeTasks()
        reqItemViewJob?.cancel()
    }


    /**
     * Fills itemUnit at most once per state. It is skipped when there is no item id. If mPDItem is
     * null the unit stays null and the next success tries again. It must run after mPDInfo is
     * assigned, because it reads the user's adult flag from it.
     */
    private fun checkItemUnit() {
        if (state.itemUnit != null) return
        if (state.itemId.isNullOrEmpty()) return

        state.apply { itemUnit = mPDItem?.convertToItemUnit(mPDInfo.userInfo?.adultYn) }
    }

    fun getPDInfo(): PDInfo {
        return mPDInfo
    }

    /**
     * Built fresh on every read, so it reflects the current mPDItem and state. The page and
     * pageSize of "1" and "5" fix the first request at five reviews, which the post mapper in
     * requestReviewData relies on.
     */
    override val reviewParameters: RequestParams get() {
        return RequestParams.create().apply {
            put("page", "1")
            put("pageSize", "5")
            put("filterCol", "10")
            put("siteNo", mPDItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("itemId", mPDItem?.itemId)
            put("salestrNo", mPDItem?.salestrNo)
            put("itemRegDivCd", mPDItem?.itemRegDivCd)
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", "N")
        }
    }

    /**
     * REVIEW_TITLE is left alone; callers reset it themselves.
     */
    private fun clearReviewSection() {
        model.clearItems(ProdSection.REVIEW_INFO)
        model.clearItems(ProdSection.REVIEW_MEDIA_LIST)
        model.clearItems(ProdSection.REVIEW_POST)
    }

    /**
     * Starts from a state built only from the bundle, whereas resetData also hands the previous
     * state to getPdState.
     */
    fun initData(bundle: Bundle?) {
        model.clearItems()
        state = ProductStateHelper.getPdState(bundle)
        mLiveMsgDatas = null
        initView()
    }

    /**
     * Shows placeholder rows from the bundle state (top bar, media with view type 200 and the
     * intro row) before any network data arrives. A successful setData clears them all and
     * rebuilds media with the same view type from PDInfo.
     */
    fun initView() {
        setGnbView()
        model.putItem(
            ProdSection.REP_MEDIAS,
            ItemFactory.create(
                200,
                getRMListUiData(
                    state.imageUrl,
                    state.isStyle,
                    state.isSelverel,
                    state.festaInfo
                )
            )
        )
        model.putItem(ProdSection.INIT, ItemFactory.create(ProdStickyConstants.TYPE_INTRO, getInitDataByIntro(state)))
        view.notifyDataSetChanged()
    }

    /**
     * Cancelling first keeps at most one item view request alive, so a late answer to an earlier
     * load cannot overwrite a newer one.
     */
    override fun load() {
        cancelRequestItemView()
        requestItemView()
    }

    fun moreEndlessData() {
        mRecomPresenterHelper?.moreData()
    }

    override fun onCouponDown(couponData: CouponUiData?) {
        requestCouponDown(couponData)
    }

    /**
     * 'SSG 모음' 영역 정보 전달 받음
     */
    override fun onItemMarket(itemMarket: ItemMarket?) {
        val data = ItemMarketUiMapper.getItemMarketData(itemMarket)
        if (data?.itemMarketList != null) {
            model.putItem(
                ProdSection.STORE_INFO, ItemFactory.create(
                    ProdStickyConstants.TYPE_SSG_COLLECTION_LIST,
                    data,
                    createPDLogBuilder("00006_000000012").get()
                ))
            view.notifyDataSetChanged()
        }
    }

    /**
     * The child flag is the inverse of view.isEmptyChild and only decides whether a failure dialog
     * is shown. Request types other than these two are ignored.
     */
    override fun onQnAStateChange(requestType: String?, id: String?) {
        if (requestType == "SET_AS_SECRET") {
            requestQnaSetAsSecret(id, !view.isEmptyChild())
        } else if (requestType == "DELETE") {
            requestQnaDelete(id, !view.isEmptyChild())
        }
    }

    /**
     * Both QnA sections are emptied before the new request. If isQnAVisible rejects the item, they
     * stay empty.
     */
    fun refreshQnAData() {
        model.clearItems(ProdSection.QNA_TITLE)
        model.clearItems(ProdSection.QNA_POST)
        requestQnAData()
    }

    fun refreshReviewData() {
        clearReviewSection()
        requestReviewData()
    }

    /**
     * Only a result of "Y" reloads the QnA rows; any other result changes nothing. The failure
     * message is shown in a dialog only when isChildExist is false.
     */
    fun requestQnaDelete(postngId: String?, isChildExist: Boolean) {
        val params = RequestParams.create().apply {
            put("dispSiteNo", state.dispSiteNo)
            put("postngId", postngId)
        }
        qnaUseCase.deleteQnA(
            viewModelScope, bridgeCallback, params,
            { res: QnaRes ->
                if (res.resultYn == "Y") {
                    // Runs inside a QnA use case callback; refreshQnAData cancels that same use
                    // case before issuing the new list request.
                    refreshQnAData()
                }
            },
            { message: String ->
                if (!isChildExist) {
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setMessage(message)
                        .setPositiveButton(StringResourceIds.ok)
                        .show()
                }
            })
    }

    /**
     * Follows the same success and failure rules as requestQnaDelete, but calls setSecretQnA with
     * identical params.
     */
    fun requestQnaSetAsSecret(postngId: String?, isChildExist: Boolean) {
        val params = RequestParams.create().apply {
            put("dispSiteNo", state.dispSiteNo)
            put("postngId", postngId)
        }
        qnaUseCase.setSecretQnA(
            viewModelScope, bridgeCallback, params,
            { res: QnaRes ->
                if (res.resultYn == "Y") {
                    refreshQnAData()
                }
            },
            { message: String ->
                if (!isChildExist) {
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setMessage(message)
                        .setPositiveButton(StringResourceIds.ok)
                        .show()
                }
            })
    }

    /**
     * Differs from initData only in passing the current state to getPdState, so values kept there
     * carry over into the new screen.
     */
    fun resetData(bundle: Bundle?) {
        model.clearItems()
        state = ProductStateHelper.getPdState(bundle, state)
        mLiveMsgDatas = null
        initView()
    }

    /**
     * Only action type "0000" counts as success; a null action or any other code goes to
     * view.onError with that code. setSuccessPreSetting must run before setSuccess, because every
     * set* method reads mPDInfo and mPDItem.
     */
    fun setData(pdInfo: PDInfo) {
        val handler = Handler(Looper.getMainLooper())
        val action = pdInfo.action
        val resultCode = action?.type
        if (resultCode == "0000") {
            setSuccessPreSetting(pdInfo)
            // Success Data 삽입
            setSuccess()
            // If the screen is no longer added, the model is already rebuilt, but preload, option
            // bar, redraw and the follow-up requests are all skipped.
            onFragmentBridgeCallback.screen.runWithLock {
                if (!onFragmentBridgeCallback.screen.isAdded()) return@runWithLock

                preloadWebView()
                // View work is posted to the main looper, while requestExtras runs right away on
                // the calling thread inside the lock, so extra requests can start before the
                // posted redraw.
                handler.post(Runnable {
                    setOptionBar()
                    view.notifyDataSetChanged()
                    // The flag is consumed once, so a later reload of the same state does not
                    // reopen the option bar.
                    if (state.openOptionBar) {
                        view.openOptionBar()
                        state.openOptionBar = false
                    }
                    view.onSuccess()
                })
                requestExtras()
            }
        } else {
            onFragmentBridgeCallback.screen.runWithLock {
                handler.post(
                    Runnable {
                        view?.onError(
                            resultCode,
                            action
                        )
                    })
            }
        }
    }

    /**
     * Does nothing when webUrl is null. The description page is preloaded unless
     * itemDtlExpsrTypeCd is "20"; the size page is preloaded whenever its URL is non-empty.
     */
    private fun preloadWebView() {
        val webUrl = mPDItem?.webUrl
        if (webUrl != null) {
            if (mPDItem?.itemDtlExpsrTypeCd != "20") {
                // A missing or non-numeric itemViewDescSize falls back to 1800 before the dp
                // conversion below.
                var desWebViewHight: Int = StringUtils.toIntDef(webUrl.itemViewDescSize, 1800)
                desWebViewHight = DensityUtils.dpToPx(SsgApplication.getContext(), desWebViewHight)

                view?.onPreLoadUrl(webUrl.itemDescInfoUrl, desWebViewHight)
            }
            // web뷰의 사이즈 정보 요청
            val itemDescSizeInfoUrl = webUrl.itemDescSizeInfoUrl
            if (itemDescSizeInfoUrl?.isNotEmpty() == true) {
                view?.preloadSizeUrl(itemDescSizeInfoUrl)
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Request">
    private fun requestAdUnit() {
        val advertCpcItemListUrl: String? = mPDItem?.ajaxUrl?.advertCpcItemListUrl
        val itemId: String? = mPDItem?.itemId
        adUnitUseCase.getAdUnit(
            viewModelScope, displayMall, advertCpcItemListUrl, onFragmentBridgeCallback, itemId
        ) { adUnitUiData: AdUnitUiData? ->
            adUnitUiData ?: return@getAdUnit
            model.putItem(
                ProdSection.TEMPTING_INFO,
                ItemFactory.create(
                    ProdStickyConstants.TYPE_AD_UNIT,
                    adUnitUiData,
                    createPDLogBuilder(adUnitUiData.tareaCd)
                        .setImpression(false, false)
                        .get()
                ).setImpression(true)
            )
            view.notifyDataSetChanged()
        }
    }

    /**
     * Skipped when the list is null or empty, so the helper is never asked with no URLs.
     */
    private fun requestAssoItem() {
        val assoItemUrlDatas: ArrayList<AssoItemUrlData>? = mPDItem?.assoItemUrlList
        if (assoItemUrlDatas?.isNotEmpty() == true) {
            mRecomPresenterHelper?.requestAssoAPI(assoItemUrlDatas)
        }
    }

    /**
     * Skipped when couponData is null or its couponUrl is empty. The response flow is collected by
     * CouponDownCollector, which receives this presenter.
     */
    private fun requestCouponDown(couponData: CouponUiData?) {
        if (couponData != null && couponData.couponUrl.isNotEmpty()) {
            val params = RequestParams.create().apply {
                put("version", "1.0")
                put("dispSiteNo", state.dispSiteNo)
                put("siteNo", couponData.siteNo)
                put("offerId", couponData.offerId)
                put("offerDtlSeq", couponData.offerDtlSeq)
                put("wantedCpnQty", couponData.wantedCpnQty)
            }
            viewModelScope.launch { mRepository.requestCouponDown(couponData.couponUrl, params).collect(CouponDownCollector(this@ProdDetailPresenter)) }
        }
    }

    /**
     * Every request here is asynchronous, so callbacks can arrive in any order. Each callback
     * writes its own section, or appends to one that setSuccess has already filled.
     */
    private fun requestExtras() {
        requestItemMapping()
        // The item market request runs only when urlInfo exists; itemSsgColectUrl is passed on as
        // it is, even when it is null.
        mPDInfo.urlInfo?.run {
            mItemMarketHelper?.requestItemMarketData(itemSsgColectUrl)
        }
        // 광고영역 조회 요청
        requestAdUnit()
        // 이미지 매핑 조회 요청
        requestImgTagMapping()
        // 리뷰 영역 요청
        requestReviewData()
        // qna 영역 요청
        requestQnAData()
        // 연관 상품 요청
        requestAssoItem()
    }

    /**
     * Skipped for a null or empty URL. The query parameters are the second part of
     * getPathNParameters, and the full URL is passed along with them.
     */
    private fun requestImgTagMapping() {
        val url = mPDItem?.ajaxUrl?.imgMpngBanrTagUrl
        if (url?.isNotEmpty() == true) {
            viewModelScope.launch {
                val params = getPathNParameters(url).second
                mRepository.requestImgTagMapping(url, params).collect(ImageMappingCollector(this@ProdDetailPresenter))
            }
        }
    }

    /**
     * The URL must be non-null and pass StringUtils.isValid; its parameters are parsed from the
     * URL itself.
     */
    private fun requestItemMapping() {
        val url = mPDItem?.uitemImgAssoUrl
        if (url != null && StringUtils.isValid(url)) {
            viewModelScope.launch {
                val params = getParametersFromUrl(url)
                mRepository.requestItemMapping(url, params).collect(MapperDataCollector(this@ProdDetailPresenter))
            }
        }
    }

    /**
     * The loading view shown here is hidden by cancelRequestItemView on the next load; the job is
     * stored so that call can cancel it.
     */
    private fun requestItemView() {
        view?.showLoadingView()
        reqItemViewJob = viewModelScope.launch { itemViewRepository.requestItemView(displayMall, state.params).collect(ProdInfoCollector(this@ProdDetailPresenter)) }
    }

    /**
     * Asks for a first page of 10 photo reviews, unlike the 5 used for the text list. The result
     * replaces REVIEW_MEDIA_LIST, so repeated calls do not stack rows, and a null mapping leaves
     * the section as it was.
     */
    private fun requestPhotoReviewData() {
        val params = RequestParams.create().apply {
            put("itemId", mPDItem?.itemId)
            put("siteNo", mPDItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("page", "1")
            put("pageSize", "10")
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", "N")
        }
        reviewUseCase.getPhotoReviewData(viewModelScope, onFragmentBridgeCallback, params) { imgReviewData: ImgReviewData ->
            val photoReviewData = getReviewPostUiDataByImageReview(imgReviewData, mPDItem?.itemId)
            if (photoReviewData != null) {
                photoReviewData.mediaReviewReqData = getReviewReqUiData(mPDItem?.itemId, mPDItem?.siteNo, state)

                model.resetSectionItem(
                    ProdSection.REVIEW_MEDIA_LIST,
                    ItemFactory.create(
                        ProdStickyConstants.TYPE_REVIEW_EXTRA_INFO,
                        photoReviewData,
                        createPDLogBuilder("00006_000001004").setImpression().get()))
                view.notifyDataSetChanged()
            }
        }

    }

    /**
     * Visibility is judged from mPDItem's itemRegDivCd, while the request sends
     * state.itemRegDivCd. An item that fails the check gets no QnA request and no QnA rows.
     */
    private fun requestQnAData() {
        if (!isQnAVisible(mPDItem?.itemRegDivCd)) return

        val params = RequestParams.create().apply {
            put("page", "1")
            put("pageSize", "5")
            put("siteNo", mPDItem?.siteNo)
            put("dispSiteNo", state.dispSiteNo)
            put("itemId", mPDItem?.itemId)
            put("salestrNo", mPDItem?.salestrNo)
            put("itemRegDivCd", state.itemRegDivCd)
        }

        // Cancelling first drops callbacks from any earlier QnA request so they cannot overwrite
        // the rows built below.
        qnaUseCase.cancel()
        qnaUseCase.getQnAData(viewModelScope, bridgeCallback, params,
            { data: QnAData ->
                model.resetSectionItem(ProdSection.QNA_TITLE, ItemFactory.create(8))
                model.putItem(ProdSection.QNA_TITLE, ItemFactory.create(ProdStickyConstants.TYPE_QNA_TITLE, getQnaTitleUiData(data), createPDLogBuilder("00006_000000003").get()))

                // When the summary mapper returns null, QNA_POST gets a no-post row with no data
                // instead of a post row.
                val postData = getQnAPostSummaryUiData(data.totalCnt, data.itemQnaList, createPDLogBuilder("00006_000000003").get())
                        ?.let { ItemFactory.create(ProdStickyConstants.TYPE_QNA_POST, it, createPDLogBuilder("00006_000000003").get()) }
                    ?: ItemFactory.create(ProdStickyConstants.TYPE_QNA_NO_POST, null)
                model.resetSectionItem(ProdSection.QNA_POST, postData)
                view.notifyDataSetChanged()
            }, { addQnARefreshView() }, { addQnALoadingView() })
    }

    /**
     * The three callbacks handle, in order: a result, which may be null; an error carrying RQData;
     * and the loading state. A null result and an error both end in the refresh view.
     */
    private fun requestReviewData() {
        // 리뷰 데이터를 가져오기전에 이전 네트워크 작업들은 취소한다.
        reviewUseCase.cancel()
        reviewUseCase.getReviewData(viewModelScope, onFragmentBridgeCallback, reviewParameters,
            { reviewData: ReviewData? ->
                if (reviewData != null) {
                    // Earlier info, media and post rows are removed before the new result is laid
                    // out, so each result is drawn on empty review sections.
                    clearReviewSection()
                    val showReview = reviewData.isShowReview()
                    val basicInfo = getReviewBasicInfoUiData(reviewData, showReview)
                    model.resetSectionItem(
                        ProdSection.REVIEW_TITLE,
                        ItemFactory.create(
                            ProdStickyConstants.TYPE_REVIEW_TITLE,
                            getReviewTitleUiData(basicInfo),
                            createPDLogBuilder("00006_000000007").get()
                        )
                    )
                    // 리뷰 지원 상품만 리뷰 Event 정보를 보여준다
                    if (showReview) {
                        val eventInfo = getReviewEventsData(reviewData.eventList)
                        eventInfo?.run {
                            model.putItem(ProdSection.REVIEW_INFO, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_EVENTS, this, createPDLogBuilder("00006_000000007").get()))
                        }
                    }
                    // 기본정보 영역
                    if (basicInfo != null && basicInfo.rate > 0) {
                        model.putItem(ProdSection.REVIEW_INFO, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_BASIC_INFO, basicInfo, createPDLogBuilder("00006_000001002").get()))
                    }

                    // 리뷰를 지원하지 않는 상품경우
                    if (!showReview) {
                        model.putItem(ProdSection.REVIEW_INFO, ItemFactory.create(
                                ProdStickyConstants.TYPE_REVIEW_NO_SUPPORT, null))
                    } else {
                        // 리뷰가 없는 경우에는 노출하지 않습니다.
                        val recomSummComment = reviewData.itemCommentList
                        if (recomSummComment?.isNotEmpty() == true) {
                            getReviewGptUiData(reviewData.recomSummTotal)?.let {
                                model.putItem(ProdSection.REVIEW_INFO, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_GPT, it, createPDLogBuilder("00006_000000960").setImpression().get()))
                            }
                        }
                    }

                    // 리뷰 통계 영역
                    getReviewStatisticUiData(reviewData.metaInfo, mPDItem?.itemId)?.let {
                        model.putItem(ProdSection.REVIEW_INFO, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_STATISTIC, it, createPDLogBuilder("00006_000001003").setImpression().get()))
                    }

                    // 리뷰 지원 상품만 리뷰 목록을 보여준다
                    // 리뷰 게시글 영역
                    if (showReview) {
                        // The mapper receives 5, the same count as the pageSize sent in
                        // reviewParameters.
                        val postUiData = getReviewPostUiData(reviewData, mPDItem?.itemId, getReviewPostTotalCnt(reviewData, 5))
                        // With posts, REVIEW_POST is filled in this order: a view type 7 spacer
                        // given 20 rounded to pixels, the title, an optional NLP filter, then the
                        // list. The photo review request starts first but fills REVIEW_MEDIA_LIST
                        // later.
                        if (postUiData != null && postUiData.postList.size > 0) {
                            requestPhotoReviewData()
                            model.putItem(ProdSection.REVIEW_POST, ItemFactory.create(7, 20.toPx().roundToInt()))
                            val titleUiData = getReviewPostTitleUiData(reviewData, state.isMyStoreYn)
                            val titleLogBuilder = createPDLogBuilder("00006_000001005")
                            // Only when the store flag is set does the title log get an impression
                            // entry with a text detail; otherwise it uses the plain builder.
                            if (state.isMyStoreYn) {
                                val dtlInfo = ReactingLogData.DtlInfo("text").apply { setUnitText(UnitTextInfo("text", "내점포보기")) }
                                titleLogBuilder.setImpression(true, true, ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo)))
                            }
                            model.putItem(ProdSection.REVIEW_POST, ItemFactory.create(
                                ProdStickyConstants.TYPE_REVIEW_POST_TITLE,
                                titleUiData,
                                titleLogBuilder.get()))
                            // nlp 필터링
                            getReviewNLPFilterUiData(reviewData.itemNlpEntyList, "PROD")?.run {
                                val filterItem = ListItemData(ProdStickyConstants.TYPE_REVIEW_NLP_FILTER, this)
                                val filterLogBuilder = createPDLogBuilder("00006_000001005")
                                val dtlInfo = ReactingLogData.DtlInfo("text").apply { setUnitText(UnitTextInfo("text", "NLP필터")) }
                                filterItem.setLogData(filterLogBuilder.setImpression(true, true, ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo))).get())
                                model.putItem(ProdSection.REVIEW_POST, filterItem)
                            }
                            val postLogBuilder = createPDLogBuilder("00006_000001005")
                            val postDtlInfo = ReactingLogData.DtlInfo("text").apply { setUnitText(UnitTextInfo("text", "리뷰목록")) }
                            model.putItem(ProdSection.REVIEW_POST, ItemFactory.create(
                                ProdStickyConstants.TYPE_REVIEW_POST,
                                postUiData,
                                postLogBuilder.setImpression(true, true, ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(postDtlInfo))).get()))
                        } else {
                            // 리뷰 게시글이 없는 경우
                            model.putItem(ProdSection.REVIEW_POST, ItemFactory.create(ProdStickyConstants.TYPE_REVIEW_NO_POST, ""))
                        }
                    }
                    // A single redraw follows all section changes made for this result.
                    view.notifyDataSetChanged()
                } else {
                    addReviewRefreshView()
                }
            }, { _: RQData? -> addReviewRefreshView() }, { addReviewLoadingView() })
    }

    // </editor-fold>
    private fun sendTracking(extraDataByService: ExtraDataByService?) {
        if (extraDataByService != null) {
            val trackingParam = TrackingParam().apply {
                domainSiteNo = displayMall.siteNo
                setExtraDataByService(extraDataByService)
                itemId = state.itemId
                setUsingLifeCycle(true)
            }
            view?.sendTracking(trackingParam)
        }
    }

    /**
     * 카테고리 정보 영역
     */
    private fun setCategory() {
        getCategoryUiData(mPDInfo.itemDispCtgList)?.let {
            model.putItem(ProdSection.EXTRA_INFO, ItemFactory.create(ProdStickyConstants.TYPE_ITEM_CATEGORY, it, createPDLogBuilder("00006_000000014").get()))
        }
    }

    /**
     * A null itemInfo skips every coupon row, the mom and kids lists included. Type "02" selects
     * the membership coupon view type; any other type uses the standard one.
     */
    private fun setCoupon() {
        val itemInfo = mPDInfo.itemInfo ?: return
        getCouponUiData(itemInfo.couponInfoList)?.let {
            model.putItem(ProdSection.INIT,
                ItemFactory.create(
                    if (it.type == "02") ProdStickyConstants.TYPE_ITEM_COUPON_MEMBERSHIP
                    else ProdStickyConstants.TYPE_ITEM_COUPON, it, createPDLogBuilder("00006_000000005").get()
                )
            )
        }

        // Each entry in the two mom and kids lists adds its own INIT row in list order, after the
        // main coupon row.
        itemInfo.momKidsCouponInfoList?.forEach { info ->
            model.putItem(ProdSection.INIT,
                ItemFactory.create(
                    ProdStickyConstants.TYPE_ITEM_COUPON_MOMKIDS, getCouponUiData(info), createPDLogBuilder("00006_000000005").get()
                )
            )
        }
        itemInfo.momKidsMultiPurchList?.forEach { info ->
            model.putItem(ProdSection.INIT,
                ItemFactory.create(
                    ProdStickyConstants.TYPE_ITEM_COUPON_MOMKIDS_MULTI, getCouponUiData(info), createPDLogBuilder("00006_000000005").get()
                )
            )
        }
    }

    /**
     * 상세정보 영역
     */
    private fun setDefStatInfo() {
        // Adds a DETAIL_INFO row only when the mapper returns data for defStatInfo.
        DescTxtDataMapper.getDescTxtData(mPDItem?.descInfo?.defStatInfo)?.let {
            model.putItem(ProdSection.DETAIL_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_DEF_STAT, it, createPDLogBuilder("00006_000000009").get()))
        }
    }

    /**
     * 상품정보 영역
     */
    private fun setDeliveryBanrInfo() {
        val deliBanrInfo = mPDInfo.itemInfo?.deliBanrInfo
        if (deliBanrInfo != null && deliBanrInfo.deliTypeBanrImg != null) {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_DELIVERY_BANNER, deliBanrInfo))
        }
    }

    private fun setDescInfoList() {
        // A null or empty result adds nothing; otherwise each description entry becomes its own
        // DETAIL_INFO row.
        DescTxtDataMapper.getDescTxtDatas(mPDItem?.descInfo?.itemDescInfoList)?.takeIf { it.isNotEmpty() }?.forEach {
            model.putItem(ProdSection.DETAIL_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_DESC_INFO_LIST, it, createPDLogBuilder("00006_000000009").get()))
        }
    }

    private fun setDetailInfo() {
        getDetailUiData(mPDItem?.descInfo)?.let {
            model.putItem(ProdSection.DETAIL_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_DESC, it, createPDLogBuilder("00006_000000009").get()))
        }
    }

    private fun setDetailNotice() {
        // The mapper is given four view types, for title, text, image and bottom rows, plus one
        // log. The rows are added in one batch only when the result is non-empty.
        val mdNoticeDatas = getMDNoticeData(
            mPDItem?.descInfo?.mdMsgList,
            ProdStickyConstants.TYPE_DETAIL_NOTICE_TITLE,
            ProdStickyConstants.TYPE_DETAIL_NOTICE_TEXT,
            ProdStickyConstants.TYPE_DETAIL_NOTICE_IMAGE,
            ProdStickyConstants.TYPE_DETAIL_NOTICE_BOTTOM,
            createPDLogBuilder("00006_000000009").get()
        )
        if (mdNoticeDatas.isNotEmpty()) {
            model.putItems(ProdSection.DETAIL_INFO, mdNoticeDatas)
        }
    }

    private fun setDetailReport() {
        // This row is always added after a success, even when emplUrl is null.
        model.putItem(ProdSection.DETAIL_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_REPORT, mPDItem?.descInfo?.emplUrl, createPDLogBuilder("00006_000000009").get()))
    }

    private fun setEtcInfo() {
        getEtcInfoUiData(mPDItem?.descInfo)?.let {
            model.putItem(ProdSection.EXTRA_INFO, ItemFactory.create(ProdStickyConstants.TYPE_ETC_INFO, it, createPDLogBuilder("00006_000000014").get()))
        }
    }

    private fun setEvntMdMsgList() {
        // The rows are added in one batch only when the helper returns a non-empty list.
        EvntMdMsgHelper.getEvntMdMsgDatas(
            mPDItem?.descInfo?.evntMdMsgList, ProdStickyConstants.TYPE_EVENT_MD_TEXT_BANNER, ProdStickyConstants.TYPE_EVENT_MD_BANNER,
            onFragmentBridgeCallback, state,
            "00006_000000002", "상품상세", "MD공지행사용"
        )?.takeIf { it.isNotEmpty() }?.let {
            model.putItems(ProdSection.EXTRA_INFO, it)
        }
    }

    private fun setFold() {
        // Choosing between the native fold type and the web fold type is left to DetailDataPutter,
        // which gets the display type code, the size and the URL.
        DetailDataPutter.putData(
            model, ProdSection.DETAIL_INFO,
            mPDItem?.itemDtlExpsrTypeCd,
            ProdStickyConstants.TYPE_ITEM_FOLD_NATIVE,
            mPDInfo.itemcInfo,
            mPDItem?.webUrl?.itemViewDescSize, ProdStickyConstants.TYPE_ITEM_FOLD_WEB, mPDItem?.webUrl?.itemDescInfoUrl,
            createPDLogBuilder("00006_000000009").get()
        )
    }

    private fun setFrebieCaution() {
        FrebieCautionPutter.putData(model, mPDItem?.descInfo?.frebieCautionTxt, ProdSection.DETAIL_INFO, ProdStickyConstants.TYPE_DETAIL_FREBIE_CAUTION, state, onFragmentBridgeCallback)
    }

    private fun setGnbView() {
        // The single view type 100 row is replaced, not appended, so repeated calls keep one top
        // bar row.
        model.resetSectionItem(ProdSection.GNB, ItemFactory.create(100, null))
    }

    /**
     * 신선 식품 정보 영역
     */
    private fun setGroceryInfo() {
        // Goes to DETAIL_ETC_INFO. setSuccess calls this after setSizeInfo, so the size row stays
        // ahead of it.
        val info = getInfoGroceryUiData(mPDInfo.itemInfo?.itemBriefInfo, mPDInfo.itemInfo?.briefReportUrl)
        info?.let {
            model.putItem(ProdSection.DETAIL_ETC_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_GROCERY_INFO, it).setLogData(createPDLogBuilder("00006_000000982").get()))
        }
    }

    private fun setInfoAdditionalNoti() {
        // A null itemInfo returns early, and a null mapping adds nothing.
        val itemInfo = mPDInfo.itemInfo ?: return
        getAddNotiUiData(itemInfo.addNotiInfo)?.let {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_ADD_NOTI, it))
        }
    }

    private fun setInfoCard() {
        // How many card rows are added, if any, is left to putData.
        putData(model, mPDInfo.itemInfo?.cardInfoList,
            ProdSection.ITEM_INFO, ProdStickyConstants.TYPE_INFO_CARD, createPDLogBuilder("00006_000000029").get())
    }

    private fun setInfoDelivery() {
        // Both the new delivery card type and the older delivery type are passed; putDeliData
        // chooses between them.
        val infoList = mPDInfo.itemInfo?.deliInfoList
        putDeliData(model, infoList,
            ProdSection.ITEM_INFO, ProdStickyConstants.TYPE_INFO_DELIVERY_CARD_NEW, ProdStickyConstants.TYPE_INFO_DELIVERY, createPDLogBuilder("00006_000000028").get())
    }

    private fun setInfoDeptShoppingBag() {
        // The mapper is called even when shppngBagInfo is null, and a null result adds nothing.
        mPDInfo.itemInfo?.shppngBagInfo.getShoppingBagUiData()?.let {
            model.putItem(ProdSection.ITEM_INFO,
                ListItemData(ProdStickyConstants.TYPE_INFO_DEPT_SHOPPING_BAG, it)
                    .apply { setLogData(createPDLogBuilder("00006_000000004").get()) })
        }
    }

    private fun setInfoEventBanner() {
        // One row carries the whole banner list; it is skipped when the list is null or empty.
        mPDInfo.itemInfo?.banrInfoList?.let { banrInfoList ->
            if (banrInfoList.isNotEmpty()) {
                model.putItem(ProdSection.EXTRA_INFO,
                    ItemFactory.create(
                        ProdStickyConstants.TYPE_INFO_EVENT_BANNERS, banrInfoList,
                        createPDLogBuilder("00006_000000014", ReactingLogData.DtlInfo("banr", "", "")).get()
                    )
                )
            }
        }
    }

    private fun setInfoGiftPack() {
        getGiftPackUiData(mPDInfo.itemInfo?.giftPackInfo)?.let {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_GIFT_PACK, it, createPDLogBuilder("00006_000000004").get()))
        }
    }

    private fun setInfoOffer() {
        val infoList = mPDInfo.itemInfo?.offerInfoList
        putData(model, infoList,
            ProdSection.ITEM_INFO, ProdStickyConstants.TYPE_INFO_OFFER, createPDLogBuilder("00006_000000004").get())
    }

    private fun setInfoSpecificVendor() {
        // The comparison ignores case, so "y" also adds the row, and a null flag adds nothing.
        if ("Y".equals(mPDItem?.tvMsgDispYn, true)) {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_SPECIFIC_VENDOR, null))
        }
    }

    private fun setInfoTax() {
        val taxRecoInfo = mPDInfo.itemInfo?.taxRecoInfo
        // Needs a tax info object whose title is non-null and non-empty.
        if (taxRecoInfo != null && taxRecoInfo.title?.isNotEmpty() == true) {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_TAX, taxRecoInfo, createPDLogBuilder("00006_000000004").get()))
        }
    }

    private fun setInfoThankYouCard() {
        val deliBanrInfo = mPDInfo.itemInfo?.thankYouCardInfo
        // Needs a non-empty cardUrl; a null thankYouCardInfo adds nothing.
        if (deliBanrInfo?.cardUrl?.isNotEmpty() == true) {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_THANKYOU_CARD, deliBanrInfo))
        }
    }

    private fun setInitData() {
        // Replaces whatever INIT held. The promotion alarm, coupon, nudging, live message and
        // rental rows that setSuccess adds next are appended after it in call order.
        model.resetSectionItem(
            ProdSection.INIT, ItemFactory.create(
                ProdStickyConstants.TYPE_ITEM_INIT,
                getInitData(mPDInfo, state),
                createPDLogBuilder("00006_000000005", ReactingLogData.DtlInfo("text", "", "")).get()
            )
        );
    }

    /**
     * 한정 판매 영역
     */
    private fun setLimitSale() {
        // The limit sale row comes from centerOnlyBanrInfo; a null mapping adds nothing.
        mPDInfo.item?.descInfo?.centerOnlyBanrInfo.getLimitSaleUiData()?.let {
            model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_LIMIT_SALE, it))
        }
    }

    private fun setLiveMsg() {
        // Skipped when the live message list is null or empty; the whole list goes into one INIT
        // row.
        if (mLiveMsgDatas?.isNotEmpty() == true) {
            model.putItem(ProdSection.INIT, ItemFactory.create(
                ProdStickyConstants.TYPE_ITEM_LIVE_MSG, mLiveMsgDatas,
                createPDLogBuilder("00006_000000001", ReactingLogData.DtlInfo("text", "", "").setUnitIndex(0))
                    .setImpression(false, true)
                    .get()
            ))
        }
    }

    /**
     * Four counters, all starting at 0, number the banners for logging by type and by whether a
     * campaign id exists. For example, types [20 with id, 10 with id, 20 without id, 20 with id]
     * get indices 0, 0, 0 and 1.
     */
    private fun setMarketingBanner() {
        val marketingBanrList = mPDInfo.itemInfo?.marketingBanrList
        getPDDynamicBannerItemUiData(marketingBanrList)?.let {
            if (it.isNotEmpty()) { // origin idx 0부터 시작하는 인덱스(Reaction 용) 별도 유지
                var originBannerIdx = 0
                var originThumbIdx = 0
                var originEmptyIdx = 0
                var originThumbEmptyIdx = 0
                for (bannerItem in it) {
                    val isEmpty: Boolean = TextUtils.isEmpty(bannerItem.marketingBanrCampnId)
                    val thumbItem: ListItemData
                    val obj_id: String
                    val unitIdx: Int
                    // Type "20" banners use the thumbnail view type; every other type, null
                    // included, uses the plain banner type.
                    if (TextUtils.equals(bannerItem.marketingBanrType, "20")) {
                        thumbItem = ItemFactory.create(ProdStickyConstants.TYPE_MARKETING_BANNER_THUMBNAIL, bannerItem, null)
                        if (!isEmpty) {
                            obj_id = "00006_000000026"
                            unitIdx = originThumbIdx++
                        } else {
                            obj_id = "00006_000000031"
                            unitIdx = originThumbEmptyIdx++
                        }
                    } else {
                        thumbItem = ItemFactory.create(ProdStickyConstants.TYPE_MARKETING_BANNER, bannerItem, null)
                        if (!isEmpty) {
                            obj_id = "00006_000000025"
                            unitIdx = originBannerIdx++
                        } else {
                            obj_id = "00006_000000008"
                            unitIdx = originEmptyIdx++
                        }
                    }

                    // log 공통
                    val dtlInfo = ReactingLogData.DtlInfo("banr", bannerItem.marketingBanrId, "").setUnitIndex(unitIdx)
                    // campnId가 있는 경우만 같이 전송
                    if (!isEmpty) {
                        // The campaign id goes into the log only when it is present, and only
                        // those banners are marked for impression below.
                        dtlInfo.setUnitText(UnitTextInfo("campn", bannerItem.marketingBanrCampnId))
                    }
                    thumbItem.setLogData(createPDLogBuilder(obj_id, dtlInfo).setImpression(false, true).get())
                    thumbItem.setImpression(!isEmpty)
                    model.putItem(ProdSection.EXTRA_INFO, thumbItem)
                }
            }
        }
    }

    private fun setMembershipItemBanner() {
        // Added as one TEMPTING_INFO row only when the mapper returns data.
        getPDDynamicBannerItemUiData(mPDInfo.mbrspInfo?.mbrspItemBanr)?.let {
            model.putItem(
                ProdSection.TEMPTING_INFO, ItemFactory.create(
                    ProdStickyConstants.TYPE_MBRSP_ITEM_BANNER, it,
                    createPDLogBuilder("00006_000000012", ReactingLogData.DtlInfo("banr", "", "")).get()
                )
            )
        }
    }

    private fun setMembershipNudgingBanner() {
        // A banner with a null or empty imgUrl counts as absent, so no nudging row is added.
        val mbrspNudgingBanner = mPDInfo.mbrspInfo?.mbrspBanr
            ?.takeIf { it.imgUrl?.isNotEmpty() ?: false }

        mbrspNudgingBanner?.let {
            val dtlInfo = ReactingLogData.DtlInfo("banr", "", "").apply { setUnitText(UnitTextInfo("text", it.banrNm)) }
            val mbrspMembershipNudging = createPDLogBuilder("00006_000000242", dtlInfo)

            model.putItem(ProdSection.INIT, ItemFactory.create(ProdStickyConstants.TYPE_MEMBERSHIP_NUDGING_BANNER, it, mbrspMembershipNudging.get()))
        }
    }


    private fun setNoticeBanner() {
        // The mapper gets the whole item. The log text falls back to an empty string when mPDItem
        // is null.
        getPDDynamicBannerItemUiData(mPDItem)?.let { bannerData ->
            val dtlInfo = ReactingLogData.DtlInfo("banr", "", "").apply {
                setUnitText(UnitTextInfo("text", mPDItem?.let { it.notiBanrNm } ?: ""))
            }
            val reactingBuilder = createPDLogBuilder("00006_000000032", dtlInfo)
                .addImpression().addImpression(false, true)
            model.putItem(ProdSection.TEMPTING_INFO, ItemFactory.create(ProdStickyConstants.TYPE_NOTICE_BANNER, bannerData, reactingBuilder.get()))
        }
    }

    /**
     * option bar 설정
     */
    private fun setOptionBar() {
        // Option Bar 초기화
        val pdOptionListController = ProdOptionListController(mPDInfo)
        val prodOptionParams = ProdOptionCartParams(
            pdOptionListController, state.dispSiteNo,
            state.advertBidId, state.advertExtensTeryDivCd
        )
        // The log data property is cast to a String-keyed map without a runtime check on its keys
        // or values.
        @Suppress("UNCHECKED_CAST")
        view.initOptionBar(pdOptionListController, prodOptionParams, mPDInfo.brazeLogDataProperty() as ArrayMap<String, Any>)
    }

    private fun setOptionInfo() {
        val pdOptionInfo = mPDInfo.itemInfo?.itemOptInfo
        getOptionInfoUiData(pdOptionInfo, mPDInfo, state)?.let {
            model.putItem(
                ProdSection.TEMPTING_INFO,
                ItemFactory.create(ProdStickyConstants.TYPE_OPTION_INFO, it)
                    .setLogData(createPDLogBuilder("00006_000000799").setImpression().get())
            )
        }
    }

    private fun setPhonePrice() {
        // Only a price whose type is "0005" adds a phone price row; any other or missing type adds
        // none.
        mPDItem?.let {
            val price = it.price

            // 타입이 있는 경우만 처리
            if (price != null && "0005" == price.type) {
                // 금액 처리
                model.putItem(
                    ProdSection.ITEM_INFO, ItemFactory.create(ProdStickyConstants.TYPE_INFO_PHONE, PhonePriceMapper.getPhonePriceData(price))
                )
            }
        }
    }

    private fun setPromotionAlarm() {
        // Added to INIT only when the mapper returns data for itemBuyInfo.
        val data1 = getPromotionAlarmUiData(mPDItem?.itemBuyInfo)
        data1?.let {
            model.putItem(
                ProdSection.INIT, ItemFactory.create(ProdStickyConstants.TYPE_ITEM_PROMO_ALARM, data1, createPDLogBuilder("00006_000000005").get()
            ))
        }
    }

    private fun setPurchaseGuide() {
        // An empty or null purchase guide text adds no row.
        mPDItem?.descInfo?.purchGideCntt?.takeIf { it.isNotEmpty() }
            ?.let {
                model.putItem(ProdSection.DETAIL_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_PURCHASE_GUIDE, it))
            }
    }

    private fun setRMDatas() {
        // If the mapper returns null, REP_MEDIAS stays empty, because setSuccess has already
        // cleared the placeholder media row.
        val rmListUiData = getRMListUiData(mPDInfo)
        rmListUiData?.let {
            model.resetSectionItem(
                ProdSection.REP_MEDIAS,
                ItemFactory.create(
                    200, it,
                    createPDLogBuilder("00006_000000006", ReactingLogData.DtlInfo("text", "", ""))
                        .setImpression(true, true)
                        .get()
                )
            )
        }
    }

    private fun setRentalInfo() {
        // Reads the price of mPDInfo.item, which setSuccessPreSetting also stores in mPDItem.
        getRentalInfoUiData(mPDInfo.item?.price)?.let {
            model.putItem(ProdSection.INIT, ItemFactory.create(ProdStickyConstants.TYPE_ITEM_RENTAL_INFO, it, createPDLogBuilder("00006_000000005").get()))
        }
    }

    private fun setSellingDept() {
        var sellingDeptListData: SellingDeptListUiData? = null
        var sellingDeptInfo: Spanned? = null
        val salestrStr = mPDInfo.salestrStr
        // Store rows need a store list, item reg code "30" and dptsNostrItemYn "N", with both
        // codes compared ignoring case.
        if (salestrStr != null && "30".equals(mPDItem?.itemRegDivCd, true) && "N".equals(mPDItem?.dptsNostrItemYn, true)) {
            sellingDeptInfo = SellingDeptUiMapper.getSellingDeptInfoData(mPDItem)
            sellingDeptListData = SellingDeptUiMapper.getSellingDeptListData(mPDItem, salestrStr.salestrList)
        }
        when {
            sellingDeptListData != null -> model.putItem(
                ProdSection.STORE_INFO, ItemFactory.create(
                    ProdStickyConstants.TYPE_INFO_SELLING_DEPT_LIST, sellingDeptListData, createPDLogBuilder("00006_000000012").get()
                )
            )
            sellingDeptInfo != null -> model.putItem(
                ProdSection.STORE_INFO, ItemFactory.create(
                    ProdStickyConstants.TYPE_INFO_SELLING_DEPT_INFO, sellingDeptInfo, createPDLogBuilder("00006_000000012").get()
                )
            )
        }
    }

    private fun setShopBanner() {
        // Each banner in a non-empty list becomes its own TEMPTING_INFO row with the same log
        // code.
        getPDDynamicBannerItemUiData(mPDInfo.shopBanr)?.let {
            if (it.isNotEmpty()) {
                it.forEach { bannerItem -> model.putItem(ProdSection.TEMPTING_INFO, ItemFactory.create(ProdStickyConstants.TYPE_SHOP_BANNER, bannerItem, createPDLogBuilder("00006_000000012", ReactingLogData.DtlInfo("banr", "", "")).get())) }
            }
        }
    }

    private fun setSizeInfo() {
        // Must run before setGroceryInfo and setSurvey, so the size row is first in
        // DETAIL_ETC_INFO, which addImageMappingBanner checks.
        val itemDescSizeInfoUrl = mPDItem?.webUrl?.itemDescSizeInfoUrl?.takeIf { it.isNotEmpty() }
        itemDescSizeInfoUrl?.let {
            model.putItem(ProdSection.DETAIL_ETC_INFO, ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_SIZE_WEB, it, createPDLogBuilder("00006_000001083").setImpression().get()))
        }
    }

    private fun setSsgTv() {
        // The log is built directly with the item comm type, the state item id and the site
        // number, not through createPDLogBuilder.
        mPDItem?.descInfo?.let { descInfo ->
            SsgTvMapper.getSsgTvData(descInfo.dispVodcInfo)?.also { ssgTvData ->
                val log = ReactingBuilders.createBuilder(onFragmentBridgeCallback, "00006_000000300", CommType.ITEM, state.itemId,
                    ReactingLogData.DtlInfo("disp_vodc", descInfo.dispVodcInfo?.dispVodcId, ""))
                    .setSiteNo(state.siteNo).setImpression(false, true).get()
                ItemFactory.create(ProdStickyConstants.TYPE_DETAIL_SSG_TV, ssgTvData, log).also { item ->
                    model.putItem(ProdSection.DETAIL_INFO, item)
                }
            }
        }
    }

    private fun setStoreSummary() {
        // Each seller entry that maps to data becomes its own EXTRA_INFO row carrying the same log
        // code.
        val sellerBaseInfo = mPDInfo.sellerBaseInfo
        sellerBaseInfo?.forEach {
            getStoreSummaryData(it, ProdStickyConstants.TYPE_STORE_SUMMARY, ProdStickyConstants.TYPE_OFFICIAL_STORE_SUMMARY)?.let { data: ListItemData ->
                data.setLogData(createPDLogBuilder("00006_000000014").get())
                model.putItem(ProdSection.EXTRA_INFO, data)
            }
        }
    }

    private fun setSuccess() {
        // Clearing removes the intro and placeholder rows from initView. The calls below append in
        // order, so their order is the row order within each shared section.
        model.clearItems()
        setGnbView()
        // RM을 우선 표시한다.
        setRMDatas()
        // StickyView 제외한 부분을 먼저 추가 함
        setInitData()
        // 할인알리미
        setPromotionAlarm()
        // 쿠폰
        setCoupon()
        // 멤버십 넛징 배너
        setMembershipNudgingBanner()
        // live info
        setLiveMsg()
        // 렌탈 정보
        setRentalInfo()
        // 혜택카드
        setInfoCard()
        // 혜택정보
        setInfoOffer()
        // 간편폰구매
        setPhonePrice()
        // 배송 이미지
        setDeliveryBanrInfo()
        // 배송
        setInfoDelivery()
        // 알림
        setInfoAdditionalNoti()
        // 백화점 쇼핑백
        setInfoDeptShoppingBag()
        // 선물포장
        setInfoGiftPack()
        setInfoTax()
        // 감사카드
        setInfoThankYouCard()
        // 특정업체
        setInfoSpecificVendor()
        // 한정 판매
        setLimitSale()
        // item info 추가 아래 부터 노출할 아이템
        model.putItem(ProdSection.ITEM_INFO, ItemFactory.create(6, null))

        // 판매 점포
        setSellingDept()
        // 옵션 리스트
        setOptionInfo()
        // 멤버십 할인가 배너
        setMembershipItemBanner()
        // 공지
        setNoticeBanner()
        // 아이샵페이지
        setShopBanner()
        // 상세정보 영역
        setDetailInfo()
        // 기본 상태 정보
        setDefStatInfo()
        // 상태정보,유통기한,영양정보 추가
        setDescInfoList()
        // 고시정보
        setDetailNotice()
        // 상품별 주의사항
        setFrebieCaution()
        // SSGTV
        setSsgTv()
        // 구매가이드
        setPurchaseGuide()
        // 접기
        setFold()
        // 신고하기
        setDetailReport()
        // 사이즈 정보
        setSizeInfo()
        // 신선 식품 정보
        setGroceryInfo()
        // 설문조사
        setSurvey()
        // 기타정보
        setEtcInfo()

        // 마케팅 배너 추가
        setMarketingBanner()
        // 정보영역 이벤트 배너
        setInfoEventBanner()
        // MD 공지 행사 배너
        setEvntMdMsgList()

        // 카테고리 정보
        setCategory()

        // 판매자 스토어 로고, 정보
        setStoreSummary()
        // Footer
        model.resetSectionItem(ProdSection.FOOTER, ItemFactory.create(1200, null))
    }

    /**
     * Must run before setSuccess. It sets the fields, then updates the state, then checks the item
     * unit, because checkItemUnit reads the fields and the updated state.
     */
    private fun setSuccessPreSetting(pdInfo: PDInfo) {
        mPDInfo = pdInfo
        mPDItem = pdInfo.item
        // Computed before the sticky data below, which is built from this list.
        mLiveMsgDatas = LiveMsgUtils.getLiveMsgDatas(mPDInfo.liveInfoList)
        // 플로우/파라메터 변환를 위해 이곳에서 변환함
        ProductStateHelper.updateState(state, mPDInfo)
        // 상품 옵션 관련 정보 설정
        checkItemUnit()
        mPDItem?.run {
            // itemLnkd becomes an empty string when state.url is null.
            itemLnkd = state.url ?: ""
            // The first image is stored in history only when the item's display site matches this
            // screen's display mall.
            if (dispSiteNo == displayMall.siteNo) {
                val urlString: String? = ItemImageUtils.getItemFirstImageUrl(this)
                HistoryProductInfoStore.setHistoryProductImageInfo(urlString, itemId)
            }
            view.setStickyData(ProdStickyDataFactory.getStickyData(displayMall, this, mLiveMsgDatas),
                createPDLogBuilder("00006_000000027", ReactingLogData.DtlInfo("text", "", "").setUnitIndex(0)).get()
            )
        }
        // Tracking and the four analytics events fire on every successful setData, including
        // reloads of the same item.
        sendTracking(mPDInfo.extraDataByService)
        AnalyticsTracker.logViewItem(pdInfo)
        FacebookEventTracker.sendEventViewedContent(pdInfo)
        AirbridgeManager.event("airbridge.ecommerce.product.viewed", AirbridgeAttrFactory.productViewedAttrOf(mPDItem))
        AdbrixEvents.itemViewEvent(mPDItem)
    }

    /**
     * 설문조사 영역
     */
    private fun setSurvey() {
        // Nothing is added when descInfo is null; otherwise SurveyPutter decides whether to add
        // the survey row.
        mPDItem?.descInfo?.let {
            SurveyPutter.putData(model, it.itemViewSurveyInfo,
                ProdSection.DETAIL_ETC_INFO, ProdStickyConstants.TYPE_SURVEY)
        }
    }
}
