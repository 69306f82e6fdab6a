/*
 * Loads a product's reviews page by page into a sectioned list model and reloads them whenever the
 * user changes a filter, sort or NLP keyword. The filter fields are read each time the request
 * parameters are built. Result callbacks then clear or extend the POST section and notify the
 * view. The first load (isInit) also fills the one-time header sections: basic info, GPT summary,
 * statistics and the filter bar. When reviews are shown, it also starts a photo-review request,
 * and the requestCompleted pair holds off the scroll to an initial filter until both requests have
 * returned. Subclasses supply the item identity, site and display mode, and initData seeds the
 * filters that the next request will send.
 */
package com.minolio.feature.product.detail.presentation.common.review.collection.presenter

import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.base.SortData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDListPresenter

import kotlin.math.roundToInt

import unnamed.NlpFilterUiData as FilterUiModel
import unnamed.FilterView
import unnamed.ItemFactory
import unnamed.ListItemData
import unnamed.SubLoadingDataKt as LoadingUiData
import unnamed.NlpFilterCallback
import unnamed.Pair2
import unnamed.PostContentUiData
import unnamed.ProductFilterState
import unnamed.RequestParams
import unnamed.getReviewBasicInfoUiData
import unnamed.ReviewCollectionFilterMapper
import unnamed.ReviewFilterView
import unnamed.getReviewGptUiData
import unnamed.getReviewNLPFilterUiData
import unnamed.getReviewNlpSummaryUiData
import unnamed.ReviewOptionView
import unnamed.ReviewPostUiData
import unnamed.ReviewPostUiMapper
import unnamed.ReviewSection
import unnamed.getReviewStatisticUiData
import unnamed.ReviewType
import unnamed.ScreenContext
import unnamed.SectionItemStore
import unnamed.StringResources
import unnamed.TareaCodes
import unnamed.getReviewUseCase
import unnamed.ToastManager
import unnamed.getReviewPostData
import unnamed.getReviewReqUiData
import unnamed.toPx

/**
 * Owns all filter and paging state for the review list. It writes into the POST, MEDIA_LIST,
 * BASIC_INFO, GPT, STATISTIC, FILTER and NLP_FILTER sections of the model and reads the item
 * identity and mode from the abstract properties below.
 */
abstract class ReviewCollectionPresenter(
    private val inflowType: String,
    baseView: ReviewOptionView,
    iModel: SectionItemStore<ReviewSection.Section>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    isFullCaseTest: Boolean = false
): AbstractPDListPresenter<ReviewSection.Section, ReviewOptionView>(
    baseView,
    iModel,
    bridgeCallback,
    state
), FilterView<ReviewOptionView>, ReviewFilterView, NlpFilterCallback {

    /**
     * The use case is chosen by whether inflowType equals "DEAL". One instance runs the post,
     * option-filtered and photo requests, so each request method cancels it before starting.
     */
    private val reviewUseCase = getReviewUseCase(
        inflowType == "DEAL",
        isFullCaseTest
    )

    /**
     * Read once when the presenter is built and sent unchanged with every request.
     */
    private val dispSiteNo = state.dispSiteNo

    // control filter
    private var currentFilterType: String? = null          // 필터 조회 조건
    /**
     * Starts as an empty string rather than null. The first load sends it as sortCol, and
     * setJustOnce then replaces it with the sort column selected in the returned filter data.
     */
    private var currentSortType: String? = ""             // 필터 조회 조건
    private var reviewFilterType: String? = null // 리뷰 필터 조회 조건
    private var currentUItemId: String? = null
    /**
     * Picks the request path in loadApi: "normal" and "mystore" go to requestReviewData and
     * "option" goes to requestFilteredData. Null or any other value sends no request.
     */
    private var currentRelativeFilterType: String? = null // 연관 필터
    /**
     * Recomputed on every first post page from optionYn and isMyStoreYn. applyRelativeFilter
     * copies it into currentRelativeFilterType, and the option request sends it as "type".
     */
    private var possibleRelFilterType: String? = null // 가능한 연관 필터

    /**
     * Posts collected so far. Its post count is the start offset for mapping the next page, and
     * reviewData builds its result from it.
     */
    private var postUiData: ReviewPostUiData? = null        //리뷰 데이터
    /**
     * Key/value filter given to initData. It is kept as the scroll target until the initial post
     * and photo requests have both finished.
     */
    private var initReviewFilter: Pair<String, String>? = null

    /**
     * first is set when photo reviews have loaded and second when the initial post page has
     * loaded. Null means no photo request is being waited on.
     */
    private var requestCompleted: Pair<Boolean, Boolean>? = null

    private var isMyStoreYn = state.isMyStoreYn

    /**
     * Null or empty means no NLP keyword is selected. A non-empty id adds the NLP parameters to
     * both request builders.
     */
    private var nlpFilterId: String? = null

    abstract val currentPosition: Int
    abstract val siteNo: String
    abstract val itemRegDivCd: String
    abstract val itemIdPair: Pair<String, String>
    abstract val isInTotalMode: Boolean
    abstract val isItemReviewYn: Boolean
    abstract val isRepItemYn: Boolean
    abstract val saleStrNo: String

    /**
     * Clears only the held posts and keeps every filter field.
     */
    override fun init() {
        super.init()
        postUiData = null
    }

    override val possibleRelativeFilterType: String?
        get() = possibleRelFilterType

    /**
     * Option wins over my-store. For example, optionYn "Y" with isMyStoreYn true gives "option",
     * and optionYn "N" with isMyStoreYn false gives "normal".
     */
    private fun definePossibleRelativeFilterType(isOptionYn: Boolean) {
        possibleRelFilterType = if (isOptionYn) {
            "option"
        } else if (isMyStoreYn) {
            "mystore"
        } else "normal"
    }

    /**
     * Built fresh on every read, so it reflects whatever the filter fields hold at that moment.
     * The item id's parameter name comes from itemIdPair.first, so it depends on the subclass.
     */
    override val reviewParameters: RequestParams get() {
        val parameters = RequestParams.create()

        parameters.put("page", currentPage.toString())
        parameters.put("pageSize", "30")
        parameters.put("filterCol", currentFilterType)
        parameters.put("sortCol", currentSortType)
        parameters.put("siteNo", siteNo)
        parameters.put("dispSiteNo", dispSiteNo)
        parameters.put(itemIdPair.first, itemIdPair.second)
        parameters.put("salestrNo", saleStrNo)
        parameters.put("itemRegDivCd", itemRegDivCd)
        parameters.put("oreItemId", state.itemMarktId)
        parameters.put("oreItemReviewYn", if (isItemReviewYn) "Y" else "N")
        parameters.put("reviewType", reviewFilterType)

        setNlpFilterParams(parameters)
        return parameters
    }

    /**
     * The option path sends type and uitemId, but not filterCol, reviewType or the oreItem fields.
     */
    private fun getOptionFilterReviewParameters(): RequestParams {
        val parameters = RequestParams.create()
        parameters.put("page", currentPage.toString())
        parameters.put(itemIdPair.first, itemIdPair.second)
        parameters.put("siteNo", siteNo)
        parameters.put("dispSiteNo", dispSiteNo)
        parameters.put("salestrNo", saleStrNo)
        parameters.put("pageSize", "30")
        parameters.put("type", possibleRelativeFilterType)
        parameters.put("uitemId", currentUItemId)
        parameters.put("sortCol", currentSortType)
        setNlpFilterParams(parameters)
        return parameters
    }

    /* 노출 데이터 초기화 */
    private fun initAllValues() {
        // Also drops the NLP selection. It is used by both refresh overloads and by initData,
        // while plain filter changes call initValues and keep the NLP id.
        initValues()
        nlpFilterId = ""
    }

    /* 필터 parameter 초기화 */
    private fun initValues() {
        // Resets filterCol to its default "10". applyFilter overwrites it right after calling
        // this.
        currentFilterType = "10"
        currentRelativeFilterType = "normal"
        reviewFilterType = null
        currentUItemId = ""
        // With no held posts, the next page is mapped starting from offset 0.
        postUiData = null
    }

    override fun loadInitApi() {
        // Always uses the plain review path with isInit true, which rebuilds the header sections
        // through setJustOnce.
        requestReviewData(currentPage, true)
    }

    override fun loadApi(page: Int) {
        // Cancels the running request before the new one is chosen, so a late response from an
        // older filter cannot add posts.
        reviewUseCase.cancel()
        currentRelativeFilterType?.run {
            when (this) {
                "normal", "mystore" -> requestReviewData(page, false)
                "option" -> requestFilteredData(page)
            }
        }
    }

    // 로딩 아이템 추가
    private fun addLoadingView() {
        // Replaces the whole POST section with a single loading item.
        model.resetSectionItem(
            ReviewSection.Section.POST,
            ItemFactory.create(
                ReviewSection.TYPE_LOADING, LoadingUiData.getSubLoadingData(
                    "REVIEW",
                    currentPosition
                )
            )
        )
        view.notifyDataSetChanged()
    }

    // 재시도 아이템 추가
    private fun addRefreshView() {
        model.resetSectionItem(
            ReviewSection.Section.POST, ItemFactory.create(
                ReviewSection.TYPE_REFRESH, LoadingUiData.getSubLoadingData(
                    "REVIEW",
                    currentPosition
                )
            )
        )
        view.notifyDataSetChanged()
    }

    // set 리뷰 조회
    private fun requestReviewData(page: Int, isInit: Boolean) {
        // Captured before the call, so showMyStoreGuide checks the reviewType that was actually
        // sent.
        val parameters = reviewParameters
        reviewUseCase.cancel()
        reviewUseCase.getReviewData(viewModelScope, bridgeCallback, parameters, { data ->
            if (data != null) {
                // hasNext is compared with "Y" ignoring case. Null or any other value ends paging.
                setHasNext(STR_Y.equals(data.hasNext, ignoreCase = true))
                if (page == 1) {
                    // Only page 1 clears the list and rereads the option list, relative filter
                    // type and NLP filter. Later pages only append.
                    model.clearItems(ReviewSection.Section.POST)
                    // 옵션 필터 여부 enable
                    data.optionList?.let {
                        if(it.isNotEmpty()) {
                            view.setOptionDialogData(it)
                        }
                    }

                    // Option availability is known only from this first page, so
                    // applyRelativeFilter uses the value from the latest first page.
                    definePossibleRelativeFilterType(STR_Y.equals(data.optionYn, ignoreCase = true))
                    setNlpFilter(data)
                }

                if (isInit) setJustOnce(data)

                // The last argument is the number of posts already held, or 0 when postUiData is
                // null, for example after a filter or sort change.
                var r: kotlin.Pair<ArrayList<ListItemData>, ArrayList<PostContentUiData>>? = getReviewPostData(
                    data.itemCommentList,
                    ReviewSection.TYPE_POST,
                    isInTotalMode,
                    itemIdPair.second,
                    createPDLogBuilder(
                        TareaCodes.getTareaCd(inflowType, ReviewSection.Section.POST)
                    )?.get(),
                    postUiData?.postList?.size ?: 0
                )

                // An empty mapped list becomes null so the no-post branch below handles it.
                r = if (r != null && r.first.isNotEmpty()) {
                    r
                } else {
                    null
                }

                r?.let {
                    if (page == 1) {
                        // The NLP summary is set into the POST section before this page's posts
                        // are put in, and only on page 1.
                        val nlpSummaryData =
                            getReviewNlpSummaryUiData(data.nlpRecomSumm)
                        nlpSummaryData?.let {
                            model.resetSectionItem(
                                ReviewSection.Section.POST,
                                ListItemData(ReviewSection.TYPE_NLP_SUMMARY, it)
                            )
                        }
                        // Page 1 replaces the held posts and later pages append to them. If
                        // postUiData is null on a later page, the append is skipped.
                        postUiData = ReviewPostUiMapper.getReviewPostUiData(it.second)
                    } else {
                        postUiData?.postList?.addAll(it.second)
                    }

                    model.putItems(ReviewSection.Section.POST, it.first)
                } ?: run {
                    // On later pages an empty result adds nothing, so the list simply ends.
                    if (page == 1) {
                        model.putItem(
                            ReviewSection.Section.POST,
                            ItemFactory.create(ReviewSection.TYPE_NO_POST, null)
                        )
                    }
                }
                // 내점 가이드 API 요청인 경우
                showMyStoreGuide(page, parameters, data.salestrNm)
            } else {
                // Null data shows a no-support item instead of posts. The header sections are not
                // built in this case.
                model.putItem(
                    ReviewSection.Section.POST,
                    ItemFactory.create(ReviewSection.TYPE_NO_SUPPORT)
                )
            }

            // Fallback so the section never stays blank. For example, an empty first page of an
            // option request ends up showing the no-post item.
            model.getItems(ReviewSection.Section.POST).let {
                if (it.isNullOrEmpty()) {
                    // no post
                    model.resetSectionItem(
                        ReviewSection.Section.POST,
                        ItemFactory.create(ReviewSection.TYPE_NO_POST, "")
                    )
                }
            }

            view.notifyDataSetChanged()

            // On the first load, scrolls to the initial filter. The target is kept until the photo
            // reviews have also arrived, so scrollToFilter can scroll again once they do.
            if (isInit) {
                view.scrollToFilter(initReviewFilter)
                // Marks the post load done. This stays null if no photo request was started, for
                // example when reviews are hidden.
                requestCompleted = requestCompleted?.run { Pair(first, true) }
                // Case trace: photos still loading gives (false, true), so the target is kept for
                // the photo callback. With no photo request (null) or photos already back (true,
                // true), the target is dropped now.
                if (requestCompleted == null || requestCompleted?.first == true) {
                    initReviewFilter = null
                    requestCompleted = null
                }
            }
        }, { error ->
            error?.run {
                // onError runs only for a non-null error, but the retry item replaces the POST
                // section either way.
                view.onError()
            }
            addRefreshView()
        }) {
            // onStart
            if (currentPage == 1) addLoadingView() //서브로딩 중에는 포스트 전체 로딩 방지
        }
    }

    // set 상품 상세 필터 조회
    private fun requestFilteredData(page: Int) {
        val parameters = getOptionFilterReviewParameters()
        reviewUseCase.cancel()
        reviewUseCase.getReviewDataByFilter(
            viewModelScope,
            bridgeCallback,
            parameters,
            { data ->
                setHasNext(false)
                if (data != null) {
                    setHasNext(STR_Y.equals(data.hasNext, ignoreCase = true))
                    var r: kotlin.Pair<ArrayList<ListItemData>, ArrayList<PostContentUiData>>? = null

                    if (page == 1) {
                        // Clears only when items exist. This path does not rebuild the header,
                        // relative filter type or store guide.
                        val filterItems = model.getItems(ReviewSection.Section.POST)
                        if (!filterItems.isNullOrEmpty()) {
                            model.clearItems(ReviewSection.Section.POST)
                        }
                        setNlpFilter(data)
                    }

                    r = getReviewPostData(
                        data.itemCommentList,
                        ReviewSection.TYPE_POST,
                        isInTotalMode,
                        itemIdPair.second,
                        createPDLogBuilder(
                            TareaCodes.getTareaCd(inflowType, ReviewSection.Section.POST)
                        )?.get(),
                        postUiData?.postList?.size ?: 0
                    )
                    // Same rule as the plain path: an empty mapped list counts as no result.
                    if (r != null && r.first.isNotEmpty()) {/* nothing */
                    } else {
                        r = null
                    }

                    r?.let {
                        if (page == 1) {
                            postUiData = ReviewPostUiMapper.getReviewPostUiData(it.second)
                        } else {
                            postUiData?.postList?.addAll(it.second)
                        }
                        model.putItems(ReviewSection.Section.POST, it.first)
                    }
                }

                model.getItems(ReviewSection.Section.POST).let {
                    if (it.isNullOrEmpty()) {
                        // no post
                        model.resetSectionItem(
                            ReviewSection.Section.POST,
                            ItemFactory.create(ReviewSection.TYPE_NO_POST, "")
                        )
                    }
                }

                view.notifyDataSetChanged()

            },
            { error ->
                error?.let {
                    view.onError()
                }
                addRefreshView()
            }
        ) {
            if (currentPage == 1) addLoadingView() //서브로딩 중에는 포스트 전체 로딩 방지
        }
    }

    // set 리뷰 사진 조회
    private fun requestPhotoReviewData() {
        // A blank item holds the media section's place until the photo result arrives.
        setEmptyDataInSection(ReviewSection.Section.MEDIA_LIST) //empty 공간 추가

        val params = RequestParams.create().apply {
            put(itemIdPair.first, itemIdPair.second)
            put("siteNo", siteNo)
            put("dispSiteNo", dispSiteNo)
            // Always the first page of 10 photo reviews. This request is not paged.
            put("page", "1")
            put("pageSize", "10")
            put("oreItemId", state.itemMarktId)
            put("oreItemReviewYn", if (isItemReviewYn) "Y" else "N")
        }

        reviewUseCase.cancel()
        reviewUseCase.getPhotoReviewData(viewModelScope, bridgeCallback, params) {
            // 사진 리뷰 로딩이 완료되었음
            requestCompleted = requestCompleted?.run { Pair(true, second) }

            // If mapping yields null, the blank placeholder stays and no scroll is attempted here.
            ReviewPostUiMapper.getReviewPostUiDataByImageReview(it, itemIdPair.second, isInTotalMode)?.let {
                // Attaches request data built from the item id, site, state and review flags to
                // the media item.
                it.mediaReviewReqData = getReviewReqUiData(
                    itemIdPair.second,
                    siteNo,
                    state,
                    isItemReviewYn,
                    isRepItemYn
                )

                model.resetSectionItem(
                    ReviewSection.Section.MEDIA_LIST,
                    ItemFactory.create(
                        ReviewSection.TYPE_MEDIA_LIST,
                        it,
                        createPDLogBuilder(
                            TareaCodes.getTareaCd(inflowType, ReviewSection.Section.MEDIA_LIST)
                        )?.setImpression()?.get()
                    )
                )
                // Notifies only the media section instead of the whole list.
                view.notifyItemRangeChanged(ReviewSection.Section.MEDIA_LIST)
                scrollToFilter()
            }
        }
    }

    /**
     * Builds the header sections from the first page of an initial load.
     */
    private fun setJustOnce(data: ReviewData) {
        val isShowReview = data.isShowReview()
        // -1 in total mode and -2 otherwise. It is passed with state.reviewCount and 0 to the
        // basic-info mapper.
        val mode = if (isInTotalMode) {
            -1
        } else -2
        val basicInfo = getReviewBasicInfoUiData(
            data,
            isShowReview,
            mode,
            state.reviewCount,
            0
        )

        basicInfo?.let {
            model.resetSectionItem(
                ReviewSection.Section.BASIC_INFO,
                ItemFactory.create(
                    ReviewSection.TYPE_BASIC_INFO,
                    it,
                    createPDLogBuilder(
                        TareaCodes.getTareaCd(inflowType, ReviewSection.Section.BASIC_INFO)
                    )?.get()
                )
            )
        }

        // When reviews are hidden, a no-support item follows the basic info, and no GPT item,
        // photo request or filter bar is added.
        if (!isShowReview) {
            model.putItem(
                ReviewSection.Section.BASIC_INFO,
                ItemFactory.create(ReviewSection.TYPE_NO_SUPPORT, null)
            )
        } else {
            //gpt
            val gptData = getReviewGptUiData(data.recomSummTotal)
            gptData?.let {
                model.putItem(
                    ReviewSection.Section.GPT, ItemFactory.create(
                        ReviewSection.TYPE_REVIEW_GPT, it, createPDLogBuilder(
                            TareaCodes.getTareaCd(inflowType, ReviewSection.Section.GPT)
                        )?.setImpression()?.get()
                    )
                )
            }
        }

        //reviewStaticsData
        getReviewStatisticUiData(data.metaInfo, itemIdPair.second)?.let {
            model.resetSectionItem(
                ReviewSection.Section.STATISTIC,
                ItemFactory.create(
                    ReviewSection.TYPE_STATISTIC, it, createPDLogBuilder(
                        TareaCodes.getTareaCd(inflowType, ReviewSection.Section.STATISTIC)
                    )?.setImpression()?.get()
                )
            )
        }

        //filter
        model.getItems(ReviewSection.Section.FILTER)?.let {
            // Clears the filter section first so a repeated initial load does not stack spacers
            // and filter bars.
            if (it.size > 0) model.clearItems(ReviewSection.Section.FILTER)
        }
        // 20 dp converted to pixels and rounded to a whole number.
        model.putItem(
            ReviewSection.Section.FILTER,
            ItemFactory.create(
                ReviewSection.TYPE_SPACE,
                20.toPx().roundToInt()
            )
        ) //filter 상단 20dp 간격 추가

        if (isShowReview) {
            // Both flags start false before photos are requested. The post callback sets second
            // once this method returns.
            requestCompleted = Pair(false, false)
            requestPhotoReviewData()
            val filterData = ReviewCollectionFilterMapper.getReviewCollectionFilterUiData(
                data,
                itemIdPair.second,
                "salestr" == reviewFilterType
            )

            filterData.sortFilterData?.let {
                // Stores the selected sort column for the next request. selectedIndex must be a
                // valid index into sortColList.
                currentSortType = it.run { sortColList[selectedIndex].sortCol }
            }

            ArrayList<ListItemData>().run {
                val filter = ItemFactory.create(ReviewSection.TYPE_FILTER, filterData,
                    createPDLogBuilder(
                        TareaCodes.getTareaCd(inflowType, ReviewSection.Section.FILTER)
                    )?.apply {
                        // With a my-store relative type, the filter bar's impression log gets
                        // fixed unit text and isAlwaysSend set to true.
                        if(possibleRelativeFilterType == "mystore") {
                            val dtlInfo = ReactingLogData.DtlInfo("text").apply {
                                setUnitText(UnitTextInfo("text", "내점포보기"))
                            }
                            setImpression(
                                isAlwaysSend = true,
                                volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo))
                            )
                        }
                    }?.get())
                add(filter)
                model.putItems(ReviewSection.Section.FILTER, this)
            }
        }
    }

    private fun setEmptyDataInSection(section: ReviewSection.Section) {
        model.putItem(section, ItemFactory.create(ReviewSection.TYPE_BLANK))
    }

    /* NLP 필터 설정 */
    private fun setNlpFilter(result: ReviewData) {
        // The current nlpFilterId is passed so the mapper can account for the selected keyword.
        val nlpFilterData = getReviewNLPFilterUiData(
            result.itemNlpEntyList,
            inflowType,
            currentPosition,
            2,
            nlpFilterId
        )

        nlpFilterData?.let { uiData ->
            val filterName = ReviewSection.Section.NLP_FILTER
            var updated = false
            // If an NLP item is already shown, its filterList is swapped in place so the existing
            // item object stays. Otherwise a new item with an impression log replaces the section.
            model.getItems(filterName)?.let {
                if(it.isNotEmpty()) {
                    // 이미 노출 중인 필터가 있으면 목록만 교체
                    (it.getOrNull(0)?.item as? FilterUiModel)?.filterList?.run {
                        clear()
                        addAll(uiData.filterList)
                        updated = true
                    }
                }
            }

            if(!updated) {
                val nlpFilterItem = ListItemData(
                    ReviewSection.TYPE_NLP_FILTER,
                    uiData
                )
                val dtlInfo = ReactingLogData.DtlInfo("text").apply {
                    setUnitText(UnitTextInfo("text", "NLP필터"))
                }
                nlpFilterItem.logData = createPDLogBuilder(
                    TareaCodes.getTareaCd(inflowType, ReviewSection.Section.FILTER)
                )?.setImpression(
                    isAlwaysSend = true,
                    volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo))
                )?.get()
                model.resetSectionItem(filterName, nlpFilterItem)
            }
        } ?: run {
            // With no NLP data, the selection is dropped so later requests stop sending the NLP
            // parameters.
            nlpFilterId = ""
            model.clearItems(ReviewSection.Section.NLP_FILTER)
        }
    }

    // NLP 필터 파라미터 지정
    private fun setNlpFilterParams(parameters: RequestParams) {
        // Adds both NLP parameters only for a non-empty id.
        nlpFilterId?.let {
            if(it.isNotEmpty()) {
                parameters.put("nlpEntySelected", "true")
                parameters.put("nlpEntyId", nlpFilterId)
            }
        }
    }

    // 내점 필터를 선택할 경우 내점 가이드 멘트 toast 노출
    private fun showMyStoreGuide(page: Int, parameters: RequestParams, salestrNm: String?) {
        // Shown only for page 1 with reviewType "salestr". The text is the store name, or nothing
        // when it is null, followed by the string resource.
        if (page == 1 && parameters.getString("reviewType") == "salestr") { //내점 필터 적용한 경우
            ToastManager.show(
                (salestrNm
                    ?: "") + SsgApplication.getContext()
                    .getString(StringResources.comment_filter_store_text)
            )
        }
    }

    override fun onFilterCleared() {
        refreshPostData()
    }

    override fun onFilteredByType(type: String?) {
        applyFilter(type)
    }

    override fun onFilteredBySortType(sortData: SortData?) {
        applySortFilter(sortData)
    }

    /**
     * initValues runs first so the chosen type survives the reset. The sort and NLP selection are
     * kept.
     */
    override fun applyFilter(type: String?) {
        initValues()
        currentFilterType = type
        load()
    }

    override fun refreshPostData() {
        initValues()
        load()
    }

    /**
     * The relative path comes from possibleRelativeFilterType, not from the argument, and the
     * argument becomes uitemId. For example, with "option" possible, the next load goes through
     * requestFilteredData.
     */
    override fun applyRelativeFilter(mode: String?) {
        initValues()
        currentRelativeFilterType = possibleRelativeFilterType
        currentUItemId = mode
        load()
    }

    /**
     * Keeps all filters. Clearing postUiData restarts the post count at 0.
     */
    override fun applySortFilter(sortData: SortData?) {
        // 정렬 조건 변경 시, 리뷰 데이터 초기화
        postUiData = null

        // Null sortData sends a null sortCol.
        currentSortType = sortData?.sortCol
        load()
    }

    // 이미지 리뷰 조회 완료 상태에 따른 필터 scroll 수행
    private fun scrollToFilter() {
        // Nothing to do when no initial filter is waiting. It is called from the photo callback.
        if (initReviewFilter == null) return

        view.scrollToFilter(initReviewFilter)
        requestCompleted?.run {
            // The target is kept until both flags are true, so the scroll can happen again after
            // the later response.
            if (first != true || second != true) return
        }
        initReviewFilter = null
        requestCompleted = null
    }

    /**
     * Returns null when no posts are held. Otherwise it tags the result with the active path and
     * attaches the matching request parameters.
     */
    override val reviewData: Pair2<ReviewType, ReviewPostUiData>? get() {
        val reviewPostUiData = ReviewPostUiMapper.getCopyReviewPostUiData(postUiData)
        return reviewPostUiData?.run {
            if (currentRelativeFilterType == "option") {
                postParameters = getOptionFilterReviewParameters()
                Pair2(ReviewType.FILTER_OPTION_POST, reviewPostUiData)
            } else {
                postParameters = reviewParameters
                Pair2(ReviewType.POST, reviewPostUiData)
            }
        }
    }

    /**
     * Clears all filters, including NLP, before the parent refresh, so the reload uses the default
     * filters.
     */
    override fun refresh() {
        initAllValues()
        super.refresh()
    }

    /**
     * Same reset as refresh(), then the parent refresh for the given section.
     */
    override fun refresh(section: ReviewSection.Section) {
        initAllValues()
        super.refresh(section)
    }

    /**
     * Keeps the other filters and the sort. Page 1 of the new load replaces the held posts.
     */
    override fun onNlpFilterSelected(nlpFilterId: String?) {
        this.nlpFilterId = nlpFilterId
        load()
    }

    /**
     * Resets the other filter fields but keeps the sort and the NLP id.
     */
    override fun onReviewFilterSelected(reviewType: String?) {
        initValues()
        reviewFilterType = reviewType
        load()
    }

    /**
     * The keys "reviewType" and "nlpEntyId" set the matching filter for the next request. Any
     * other key is kept only as the scroll target.
     */
    fun initData(initFilter: Pair<String, String>?) {
        initAllValues()
        initFilter?.run {
            initReviewFilter = this
            when (first) {
                "reviewType" -> reviewFilterType = second
                "nlpEntyId" -> nlpFilterId = second
                else -> {}
            }
        }
    }

    /**
     * Takes effect the next time a first post page recomputes possibleRelFilterType.
     */
    override fun setMyStoreYn(myStoreYn: Boolean) {
        isMyStoreYn = myStoreYn
    }

    /**
     * Cancels whichever post, option-filtered or photo request is running.
     */
    override fun cancelNetwork() { // 기존 통신 취소
        reviewUseCase.cancel()
    }

    companion object {
        private const val STR_Y = "Y"
    }
}
