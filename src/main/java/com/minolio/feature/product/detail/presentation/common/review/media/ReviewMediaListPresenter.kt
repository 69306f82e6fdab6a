/*
 * Runs the "more review images" grid. setReqData must supply the request before loadInitApi asks
 * ItemImageReviewPresenter for the first page. The helper is built with this presenter as its
 * listener, so pages come back through onReviewImageRes, which replaces the list, and
 * onReviewImageResMore, which appends. Each review becomes a narrow-span Media item in the model,
 * and the view is then told to redraw. reviewUiData maps the helper's accumulated data for
 * posting, and selectedIndex keeps an index for IndexedState.
 */
package com.minolio.feature.product.detail.presentation.common.review.media

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewListItem
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDListPresenter
import unnamed.GridSpanItem
import unnamed.ItemFactory
import unnamed.ItemImageReviewPresenter
import unnamed.PvReviewPresenter
import unnamed.ProductFilterState
import unnamed.ReviewImageListener
import unnamed.IndexedState
import unnamed.ReviewPostUiData
import unnamed.ReviewPostUiMapper
import unnamed.ReviewReqUiData
import unnamed.ScreenContext
import unnamed.ScreenView
import unnamed.SectionItemStore
import unnamed.StringResourceIds
import unnamed.getReviewUiData
import unnamed.toCommaFormat

// 리뷰 이미지 더보기 목록
class ReviewMediaListPresenter(
        baseView: ScreenView, iModel: SectionItemStore<ReviewMediaTypes.ViewType>,
        bridgeCallback: ScreenContext, state: ProductFilterState
) : AbstractPDListPresenter<ReviewMediaTypes.ViewType, ScreenView>(baseView, iModel, bridgeCallback, state),
        PvReviewPresenter, ReviewImageListener, IndexedState {

    // 리뷰 이미지
    private val mPVHelper: ItemImageReviewPresenter = ItemImageReviewPresenter(bridgeCallback.displayMall, this)

    override val PVHelper: ItemImageReviewPresenter
        get() = mPVHelper

    /**
     * This is lateinit, so loadInitApi and reviewUiData throw UninitializedPropertyAccessException
     * if setReqData has not run first.
     */
    private lateinit var mReqData: ReviewReqUiData
    /**
     * Stays -1 until something assigns selectedIndex.
     */
    private var mCurrentIndex: Int = -1

    /**
     * Resets the helper, then requests the first page with the stored request data.
     */
    override fun loadInitApi() {
        mPVHelper.reset()
        mPVHelper.requestPVReviewData(mReqData)
    }

    override fun loadApi(page: Int) {
    }

    /**
     * Built from the helper's current data and total plus the request's itemId and isRepItemYn. It
     * is null when the mapper returns null; otherwise the request data is attached as
     * mediaReviewReqData.
     */
    override val reviewUiData: ReviewPostUiData?
        get() {
            val dataList = mPVHelper.datas
            val itemId = mReqData.itemId
            val totalCnt = mPVHelper.totalCnt
            val isRepItemYn = mReqData.isRepItemYn
            return ReviewPostUiMapper.getReviewPostUiData(dataList, itemId, totalCnt, isRepItemYn)?.apply {
                mediaReviewReqData = mReqData
            }
        }

    override var selectedIndex: Int
        get() = mCurrentIndex
        set(index) {
            mCurrentIndex = index
        }

    /**
     * Paging is left to the helper, which gets the current position and item count.
     */
    override fun onCallNextPage(curPos: Int, curCnt: Int) {
        mPVHelper.onCallNextPage(curPos, curCnt)
    }

    /**
     * First page. The title shows the helper's total via toCommaFormat and is set only when a view
     * is attached. The model is cleared before adding, so items from an earlier load do not
     * remain.
     */
    override fun onReviewImageRes(reviewListItems: ArrayList<ReviewListItem>, itemId: String) {
        view?.apply {
            val strTitle = SsgApplication.getContext().getString(StringResourceIds.pd_review_media_title, mPVHelper.totalCnt.toCommaFormat())
            setTitle(strTitle)
        }

        model.clearItems()
        setReviewImageData(reviewListItems, itemId)
    }

    /**
     * Later pages append to the existing items without clearing.
     */
    override fun onReviewImageResMore(reviewListItems: ArrayList<ReviewListItem>, itemId: String) {
        setReviewImageData(reviewListItems, itemId)
    }

    /**
     * Adds one item per review in list order, then calls notifyDataSetChanged once after the loop,
     * even when the list is empty.
     */
    private fun setReviewImageData(reviewListItems: ArrayList<ReviewListItem>, itemId: String) {
        for (reviewListItem in reviewListItems) {
            val uiData = getReviewUiData(reviewListItem, itemId)
            val item = ItemFactory.create(10, uiData)
            item.spanItem = GridSpanItem.NarrowGridSpan()
            model.putItem(ReviewMediaTypes.ViewType.Media, item)
        }
        view?.notifyDataSetChanged()
    }

    fun setReqData(reqData: ReviewReqUiData) {
        this.mReqData = reqData
    }

}
