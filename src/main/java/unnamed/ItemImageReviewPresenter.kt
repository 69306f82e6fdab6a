/*
 * Loads paged review lists for an item and passes each page to listeners. Image reviews go through
 * requestImgReviews, usually via startImgReviewRequest, which stores the item parameters for later
 * pages; filter and post review requests take caller-built params that applyPageParams stamps with
 * page and pageSize. Each success path records hasNext and curPage through updatePagingData, then
 * hands the list to dispatchReviews, which appends to datas and notifies listeners. onCallNextPage
 * advances curPage once scrolling passes a threshold, and reset cancels pending tasks and returns
 * paging to page one.
 */
package unnamed

import android.text.TextUtils
import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqImgReviewAll
import com.minolio.feature.product.detail.data.datastore.ReqReviewFilter
import com.minolio.feature.product.detail.data.datastore.RqItemCm
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

/**
 * The constructor listener is notified before the registered listeners on every dispatch.
 */
class ItemImageReviewPresenter(private val displayMall: DisplayMall, private val listener: ReviewImageListener?) {
    /**
     * Listeners added through addOnResponse, notified after the constructor listener.
     */
    private val listeners = arrayListOf<ReviewImageListener>()

    /**
     * Set only by image review responses; a count that cannot be converted becomes 0.
     */
    var totalCnt: Int = 0
        private set
    /**
     * Gates onCallNextPage: cleared when a next page is requested, so further scroll events cannot
     * repeat it, and set again by responses or errors.
     */
    private var hasNext: Boolean = false

    private var itemId: String? = null
    private var siteNo: String? = null
    private var dispSiteNo: String? = null
    private var itemMarktId: String? = null
    private var isItemReviewYn: Boolean = false
    private var isRepItemYn = false
    /**
     * Starts at 1; dispatchReviews compares it with 1 to choose between initial and more
     * callbacks.
     */
    var curPage = 1
        private set

    /**
     * Accumulates every dispatched page; only reset clears it.
     */
    val datas = arrayListOf<ReviewListItem>()

    /**
     * Each request object is created on first use and then reused for every page, which lets reset
     * cancel its task.
     */
    private val imgReviewRequest: ReqImgReviewAll by lazy { ReqImgReviewAll() }
    private val postReviewRequest: RqItemCm by lazy { RqItemCm() }
    private val reviewFilterRequest: ReqReviewFilter by lazy { ReqReviewFilter() }

    fun addOnResponse(iResponse: ReviewImageListener) {
        listeners.add(iResponse)
    }

    fun applyPageParams(params: RequestParams2) {
        // A page already in params makes the next page one past it, e.g. "3" gives curPage 4; a
        // non-numeric value counts as 0 and gives 1. Without it, the current curPage is sent.
        if (params.containsKey("page")) {
            val last = params.getString("page").toIntOrNull() ?: 0
            curPage = last + 1
        }
        // 공통으로 넣기
        params.put("page", curPage.toString())
        // Filter and post requests ask for 30 per page; image reviews ask for 60.
        params.put("pageSize", "30")
    }

    fun requestImgReviews(
        itemId: String?,
        _siteNo: String?,
        _dispSiteNo: String?,
        itemMarktId: String?,
        isItemReviewYn: Boolean,
        page: String,
        isRepItemYn: Boolean
    ) {
        // A missing item, site or page skips the request silently, and no listener is called.
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(_siteNo) || TextUtils.isEmpty(page)) {
            return
        }

        val params = RequestParams2.create()

        // A representative item is queried by repItemId instead of itemId.
        if (isRepItemYn) {
            params.put("repItemId", itemId)
        } else {
            params.put("itemId", itemId)
        }
        params.put("siteNo", _siteNo)
        params.put("dispSiteNo", _dispSiteNo)
        params.put("oreItemId", itemMarktId)
        params.put("oreItemReviewYn", if (isItemReviewYn) "Y" else "N")
        params.put("page", page)
        params.put("pageSize", "60")

        imgReviewRequest.send(
            BaseApiRequest.ViewSiteParam(displayMall.siteNo),
            params,
            false,
            false,
            object : RequestCallback<ReqImgReviewAll, GetCommonData<ImgReviewBaseData>>() {
                override fun onResultError(request: ReqImgReviewAll?, response: GetCommonData<ImgReviewBaseData>?): Boolean {
                    // A server-reported error leaves paging open, so a later scroll past the
                    // threshold can retry.
                    hasNext = true

                    return super.onResultError(request, response)
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqImgReviewAll?,
                    response: GetCommonData<ImgReviewBaseData>?
                ) {
                    if (response != null) {
                        val data = response.data
                        if (data != null) {
                            val itemImgComment = data.itemImgComment
                            itemImgComment?.apply {
                                // The response's hasNext flag and the requested page become the
                                // presenter's paging state before dispatch, so dispatchReviews
                                // sees the page that was asked for.
                                updatePagingData(hasNext, page)
                                // The qualified this writes the presenter's field from the
                                // response's count, with 0 as the default.
                                this@ItemImageReviewPresenter.totalCnt = StringUtils2.toIntDef(this.totalCnt, 0)
                                dispatchReviews(itemImgCommentList, itemId ?: "")
                            }
                        }
                    }
                }
            },
            object : NetCallback.NetCallbackAdapter<Any>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    hasNext = true
                    // Undoes the increment from onCallNextPage: if page 3 fails while curPage is
                    // 3, curPage returns to 2, and the next scroll asks for page 3 again. Page 1
                    // is never rolled back.
                    page.toIntOrNull()?.let { if (it > 1 && curPage == it) curPage = it - 1 }

                    super.onNetError(httpCode, response)
                }
            }
        )
    }

    /**
     * Stores the parameters so onCallNextPage can request later pages without them, then fetches
     * curPage.
     */
    fun startImgReviewRequest(
        itemId: String?,
        siteNo: String?,
        dispSiteNo: String?,
        itemMarktId: String?,
        isItemReviewYn: Boolean,
        isRepItemYn: Boolean
    ) {
        this.itemId = itemId
        this.siteNo = siteNo
        this.dispSiteNo = dispSiteNo
        this.itemMarktId = itemMarktId
        this.isItemReviewYn = isItemReviewYn
        this.isRepItemYn = isRepItemYn
        requestImgReviews(itemId, siteNo, dispSiteNo, itemMarktId, isItemReviewYn, curPage.toString(), isRepItemYn)
    }

    /**
     * data를 병합후, callback 함수 호출을 분기한다.
     *
     * @param data
     * @param itemId
     */
    fun dispatchReviews(data: ArrayList<ReviewListItem>?, itemId: String) {
        // An empty list is treated like null: nothing is appended, and every listener still
        // receives an empty list through the more callback.
        val reviews = if (data != null && data.size > 0) data else null
        reviews?.apply {
            datas.addAll(this)
            // Page 1 delivers the initial result; later pages go to the more callbacks.
            if (curPage == 1) {
                listener?.onReviewImageRes(this, itemId)
                listeners.forEach {
                    it.onReviewImageRes(this, itemId)
                }
            } else {
                // 더보기 경우
                listener?.onReviewImageResMore(this, itemId)
                listeners.forEach {
                    it.onReviewImageResMore(this, itemId)
                }
            }
        } ?: run {
            // null
            listener?.onReviewImageResMore(arrayListOf(), itemId)
            listeners.forEach {
                it.onReviewImageResMore(arrayListOf(), itemId)
            }
        }
    }

    /**
     * Requests the next page once pos/cnt exceeds 0.6, e.g. pos 19 of 30 gives 0.63 and loads,
     * while pos 18 gives exactly 0.6 and does not. With cnt 0, a positive pos divides to infinity
     * and triggers, while pos 0 gives NaN and does not.
     */
    fun onCallNextPage(pos: Int, cnt: Int, request: (() -> Unit)? = null) {
        if (hasNext) {
            val thd = pos.toFloat() / cnt
            if (thd > 0.6) {
                hasNext = false
                (++curPage).let {
                    if (request != null) {
                        request()
                    } else {
                        requestImgReviews(itemId, siteNo, dispSiteNo, itemMarktId, isItemReviewYn, curPage.toString(), isRepItemYn)
                    }
                }
            }
        }
    }

    /**
     * Touching the lazy requests here creates any that were never used, so that their tasks can be
     * removed.
     */
    fun reset() {
        imgReviewRequest?.removeTask()
        postReviewRequest?.removeTask()
        reviewFilterRequest?.removeTask()

        datas.clear()
        // reset
        hasNext = false
        // Returning to page 1 sends the next dispatch to the initial-result callbacks.
        curPage = 1
    }

    fun removeOnResponse(iResponse: ReviewImageListener) {
        listeners.remove(iResponse)
    }

    fun requestOptionFilterPostData(params: RequestParams2?) {
        if (params == null) {
            return
        }

        // curPage is set before sending, so it matches the page in params.
        applyPageParams(params)

        reviewFilterRequest.send(
            BaseApiRequest.ViewSiteParam(displayMall.siteNo),
            params,
            object : RequestCallback<ReqReviewFilter, GetCommonData<RQData>>() {
                override fun onResultError(request: ReqReviewFilter?, response: GetCommonData<RQData>?): Boolean {
                    // Server errors close paging for filter requests, unlike image requests, which
                    // leave it open.
                    hasNext = false

                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqReviewFilter?,
                    response: GetCommonData<RQData>?
                ) {
                    if (response != null) {
                        val data = response.data
                        if (data != null) {
                            val itemComment = data.itemComment
                            itemComment?.apply {
                                // curPage is passed back as itself, so only hasNext actually
                                // changes.
                                updatePagingData(hasNext, curPage.toString())
                                dispatchReviews(itemCommentList, itemId ?: "")
                            }
                        }
                    }
                }
            },
            object : NetCallback.NetCallbackAdapter<Any>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    // Network failures keep paging open, but unlike requestImgReviews, curPage is
                    // not rolled back.
                    hasNext = true

                    super.onNetError(httpCode, response)
                }
            }
        )
    }

    /**
     * Null reqData does nothing.
     */
    fun requestPVReviewData(reqData: ReviewReqUiData?) {
        reqData?.apply {
            startImgReviewRequest(
                itemId = itemId,
                siteNo = siteNo,
                dispSiteNo = dispSiteNo,
                itemMarktId = itemMarktId,
                isItemReviewYn = isItemReviewYn,
                isRepItemYn = isRepItemYn
            )
        }
    }

    fun requestPostReviewData(params: RequestParams2?) {
        if (params == null) {
            return
        }

        applyPageParams(params)

        postReviewRequest.send(
            BaseApiRequest.ViewSiteParam(displayMall.siteNo),
            params,
            false,
            false,
            object : RequestCallback<RqItemCm, GetCommonData<RQData>>() {
                override fun onResultError(request: RqItemCm?, response: GetCommonData<RQData>?): Boolean {
                    // Server errors close paging here as they do for filter requests.
                    hasNext = false

                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: RqItemCm?,
                    response: GetCommonData<RQData>?
                ) {
                    if (response != null) {
                        val data = response.data
                        if (data != null) {
                            val itemComment = data.itemComment
                            itemComment?.apply {
                                updatePagingData(hasNext, curPage.toString())
                                dispatchReviews(itemCommentList, itemId ?: "")
                            }
                        }
                    }
                }
            },
            object : NetCallback.NetCallbackAdapter<Any>() {
                override fun onNetError(httpCode: Int, response: Response<*>?) {
                    // Network failures keep paging open without rolling curPage back.
                    hasNext = true

                    super.onNetError(httpCode, response)
                }
            }
        )
    }

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    /**
     * hasNext is true only for "Y" in any case, so null or "N" stops paging; a non-numeric page
     * becomes 0, which dispatchReviews treats as a later page.
     */
    fun updatePagingData(hasNext: String?, curPage: String) {
        this.hasNext = "Y".equals(hasNext, true)
        this.curPage = curPage.toIntOrNull() ?: 0
    }
}
