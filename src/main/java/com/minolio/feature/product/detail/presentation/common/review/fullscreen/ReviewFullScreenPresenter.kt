/*
 * Drives the full-screen review media viewer and picks one of two load paths by ReviewType. The
 * list-style types reuse or create an ItemImageReviewPresenter and register this presenter as its
 * response listener. Pages then arrive through onReviewImageRes or onReviewImageResMore, which
 * append to the shared reviewData list before handing it to the view. REVIEW_UNIT instead fetches
 * a single review by itemId and postngId. loadInit must run first, since it sets the type, data,
 * index and helper that the paging callbacks read, and onDestroy detaches the listener again.
 */
package com.minolio.feature.product.detail.presentation.common.review.fullscreen

import com.api.abcmm.GetCommonData
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.feature.product.detail.data.datastore.ReqReviewItem
import com.minolio.feature.product.detail.data.entity.cmm.rq.PostngData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem
import retrofit2.Response
import unnamed.ApiCallback
import unnamed.BridgeCallback
import unnamed.ItemImageReviewPresenter
import unnamed.ListUtils2
import unnamed.NetCallback
import unnamed.PostingPresenter
import unnamed.RequestParams
import unnamed.ApiRequestSender as RequestTarget
import unnamed.ReviewImageListener
import unnamed.ReviewListView
import unnamed.ReviewPostUiData
import unnamed.ReviewPostUiMapper
import unnamed.ReviewType

/**
 * 구매평/영상리뷰 미디어 상세화면 Presenter
 */
class ReviewFullScreenPresenter(baseView: ReviewListView, bridgeCallback: BridgeCallback) : AbstractPresenter<ReviewListView>(baseView, bridgeCallback),
    PostingPresenter, ReviewImageListener {
    private var itemId: String? = null
    private var type: ReviewType = ReviewType.POST
    private var reviewData: ReviewPostUiData? = null
    private var photoVideoHelper: ItemImageReviewPresenter? = null
    /**
     * Public and mutable; every loadComplete call reports whatever value it holds at that moment,
     * not the value set in loadInit.
     */
    var currentIndex = 0
    fun loadInit(type: ReviewType, data: ReviewPostUiData?, itemId: String?, postngId: String? = null, photoVideoHelper: ItemImageReviewPresenter? = null) {
        reviewData = data
        this.itemId = itemId
        this.type = type
        // Null data starts the viewer at index 0; otherwise the position stored in the data by the
        // list screen is kept.
        currentIndex = if(data == null) 0 else data.position
        when (type) {
            // With null data nothing is requested for these types, but the passed helper is still
            // kept so onPageChanged and onDestroy can use it.
            ReviewType.SUMMARY_POST, ReviewType.POST, ReviewType.FILTER_OPTION_POST, ReviewType.PHOTO_VIDEO -> {
                this.photoVideoHelper = photoVideoHelper
                if (data != null) {
                    requestReviewData(type, data)
                }
            }

            // This path never sets photoVideoHelper, so onPageChanged does nothing for a single
            // review unless a helper was set earlier.
            ReviewType.REVIEW_UNIT -> requestPostng(itemId, postngId, currentIndex)
        }
    }

    /**
     * 리소스 해제
     */
    override fun onDestroy() {
        // Detaches from the helper so that a helper shared with the media list screen stops
        // calling back into this presenter's view.
        photoVideoHelper?.removeOnResponse(this)
    }

    /***
     * 미디어리뷰 페이징 호출
     */
    override fun onPageChanged() {
        // The helper decides whether another page is due from the current index and the loaded
        // count; when it runs the lambda, the request for the current type is repeated with the
        // stored parameters.
        photoVideoHelper?.let { helper ->
            helper.onCallNextPage(
                currentIndex,
                reviewData?.postList?.size ?: 0) { requestReviewData(type, reviewData, helper) }
        }
    }

    /***
     * 미디어 리뷰 조회 response
     * @param reviewListItems 리뷰리스트 아이템
     * @param itemId 상품 ID
     */
    override fun onReviewImageRes(reviewListItems: ArrayList<ReviewListItem>, itemId: String) {
        try { // 조회한 결과중 기존 리스트 삭제처리.
            // With 20 items already held the range is 0 to 19, so the leading entries the response
            // repeats are trimmed; any exception is swallowed and mapping goes on with whatever
            // the list then holds.
            reviewData?.postList?.let { ListUtils2.removeAll(reviewListItems, 0, it.size - 1) }
        } catch (ignored: Exception) {
        }
        // totalCnt falls back to 0 when no helper is set.
        val pData: ReviewPostUiData? = ReviewPostUiMapper.getReviewPostUiData(reviewListItems, itemId, photoVideoHelper?.totalCnt ?: 0, true)
        if (pData != null) { // 최초 리스트에 신규 리스트 추가 (for 페이징)
            reviewData?.postList?.addAll(pData.postList)
        }
        // If reviewData is null nothing is appended and the view receives null.
        view.loadComplete(currentIndex, reviewData)
    }

    /**
     * 미디어 리뷰 조회 더보기 response
     */
    override fun onReviewImageResMore(reviewListItems: ArrayList<ReviewListItem>, itemId: String) {
        // Unlike onReviewImageRes, nothing is trimmed here: the whole response is treated as new
        // items and appended.
        val pData: ReviewPostUiData? = ReviewPostUiMapper.getReviewPostUiData(reviewListItems, itemId, photoVideoHelper?.totalCnt ?: 0, true)
        if (pData != null) { // 최초 리스트에 신규 리스트 추가 (for 페이징)
            reviewData?.postList?.addAll(pData.postList)
        }
        view.loadComplete(currentIndex, reviewData)
    }

    /***
     * ReviewType.REVIEW_UNIT type 일때 조회
     *
     * @param itemId 상품 ID
     * @param postngId 구매평 ID
     * @param index 구매평 position
     */
    override fun requestPostng(itemId: String?, postngId: String?, index: Int) {
        val params = RequestParams.create().apply {
            put("itemId", itemId)
            put("postngId", postngId)
        }
        // The single review is passed straight to the view and never stored in reviewData, so
        // later paging callbacks do not extend it.
        ReqReviewItem().send(RequestTarget.MallRequestParams(displayMall.siteNo), params, true, true, object : ApiCallback.Adapter<ReqReviewItem, GetCommonData<PostngData>>() {
            override fun onResultError(request: ReqReviewItem?, response: GetCommonData<PostngData>?): Boolean {
                super.onResultError(request, response)
                response?.let {
                    view.showErrorAlertMessage(it.msg)
                }
                // Returns true after showing the server message; with a null response no alert
                // appears.
                return true
            }

            override fun onResultSuccess(bCacheData: Boolean, request: ReqReviewItem?, response: GetCommonData<PostngData>?) {
                // A null response is dropped silently, while a response without data shows its
                // message.
                if (response == null) return
                if (response.data == null) {
                    view.showErrorAlertMessage(response.msg)
                    return
                }
                val pData: ReviewPostUiData? = ReviewPostUiMapper.getReviewPostUiDataByReviewUnit(response.data?.review, itemId)
                if (pData != null) {
                    view.loadComplete(currentIndex, pData)
                }
            }
        }, object : NetCallback<Any?> {
            // The loading indicator spans the network call; the net error and raw success
            // callbacks do nothing.
            override fun onNetStart() {
                view.showLoadingView()
            }

            override fun onNetFinish() {
                view.hideLoadingView()
            }

            override fun onNetError(errCode: Int, response: Response<*>?) {}
            override fun onNetSuccess(dataObj: Any?) {}
        })
    }

    /**
     * 대표리뷰또는 구매평 최초 리스트 페이징 처리 요청 처리.
     *
     * @param type 리스트 타입.
     */
    private fun requestReviewData(type: ReviewType, data: ReviewPostUiData?) {
        // With an existing helper, such as one passed from the media list, the loaded data is
        // shown at once and no request is sent; this presenter only starts listening for later
        // pages. Without one, a new helper is built and the first request sent, and only then is
        // the helper stored.
        photoVideoHelper?.let {
            it.addOnResponse(this)
            view.loadComplete(currentIndex, data)
        } ?: run {
            val pdHelper = ItemImageReviewPresenter(displayMall, this)
            requestReviewData(type, data, pdHelper)
            photoVideoHelper = pdHelper
        }
    }

    /**
     * 대표리뷰또는 구매평 최초 리스트 페이징 처리 요청 처리.
     *
     * @param type 리스트 타입.
     */
    private fun requestReviewData(type: ReviewType, data: ReviewPostUiData?, helper: ItemImageReviewPresenter) {
        when (type) {
            ReviewType.POST -> helper.requestPostReviewData(data?.run { postParameters })
            ReviewType.FILTER_OPTION_POST -> helper.requestOptionFilterPostData(data?.run { postParameters })
            // apply changes the stored postParameters in place, so "page" stays removed for any
            // later paging request made with the same data.
            ReviewType.SUMMARY_POST -> helper.requestPostReviewData(data?.run {
                postParameters?.apply { remove("page") } // 페이지 번호를 삭제하여 요청
            })
            else -> helper.requestPVReviewData(data?.run { mediaReviewReqData })
        }
    }
}
