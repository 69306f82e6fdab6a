/*
 * Lists product reviews, either the general reviews or the item-market reviews depending on
 * isItemReviewYn. That flag picks the title string and is also passed to the presenter.
 * createOtherHelpers builds a ProdReviewCollectionPresenter, sets the title bar's log data, stores
 * the presenter and then defers to the base implementation. The fragment registers with the
 * EventBus in onActivityCreated and unregisters in onDestroy. Its newInstance overloads set the
 * inflow type, the initial filter, the review mode, the log request data and the child flag.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.common.review.collection.ReviewCollectionFragment
import com.minolio.feature.product.detail.presentation.prod.presenter.ProdReviewCollectionPresenter
import unnamed.EventBus
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.TareaCodes
import unnamed.ViewIds

class ProdReviewCollectionFragment : ReviewCollectionFragment<ProdReviewCollectionPresenter>() {

    private lateinit var rvContent: RecyclerView

    override val rootLayoutResId get() = LayoutIds.pd_fragment_review_collection

    override fun bindView(view: View) {
        this.rvContent = view.findViewById(ViewIds.rvContent)
        // isItemReviewYn must already be set when this runs; newInstance sets it on creation.
        this.vTitleBar = bindTitleBar(view, if (isItemReviewYn) StringResourceIds.pd_review_item_market_all_title else StringResourceIds.pd_review_title)
    }

    override fun getRecyclerView() = rvContent

    @CallSuper
    override fun createOtherHelpers(): List<Any?>? {
        val presenter = ProdReviewCollectionPresenter(inflowType, this, this.recyclerViewHelper,
                this, state, isItemReviewYn, childFlag)

        this.vTitleBar?.apply {
            val d1 = createPDLogBuilder(TareaCodes.getTareaCdHeader(inflowType))
            this.setLogData(d1?.get())
        }
        // The presenter is stored before super.createOtherHelpers runs, and that call's result is
        // returned.
        this.presenter = presenter
        return super.createOtherHelpers()
    }

    override val anchorOffset = 0

    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.get().register(this)
    }

    @CallSuper
    override fun onDestroy() {
        try {
            // Any exception while unregistering is printed, so super.onDestroy still runs.
            EventBus.get().unRegister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * generate new instance
         * @param :: inflowType :: 유입 타입값
         * @param :: initFilter :: 노출 필터
         * @param :: reqLogData :: 로그 트래킹 request
         */
        fun newInstance(
                inflowType: String, initFilter: Pair<String, String>?, reqLogData: PDReqLogData?
        ) = newInstance(inflowType, initFilter, isItemReviewYn = false, reqLogData, false)

        fun newInstance(
                inflowType: String, initFilter: Pair<String, String>?, isItemReviewYn: Boolean, reqLogData: PDReqLogData?
        ) = newInstance(inflowType, initFilter, isItemReviewYn, reqLogData, false)

        fun newInstance(
                inflowType: String,
                initFilter: Pair<String, String>?,
                isItemReviewYn: Boolean = false,
                reqLogData: PDReqLogData?,
                isFullCaseTest: Boolean = false
        ) = ProdReviewCollectionFragment().apply {
            this.inflowType = inflowType
            this.isItemReviewYn = isItemReviewYn
            this.initFilter = initFilter
            this.reqLogData = reqLogData
            // The test flag is stored as childFlag, which createOtherHelpers passes to the
            // presenter.
            this.childFlag = isFullCaseTest
        }
    }
}
