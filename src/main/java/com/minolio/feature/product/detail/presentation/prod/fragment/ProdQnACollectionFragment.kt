/*
 * Shows a product Q&A collection in a RecyclerView and plugs into QnACollectionFragment by
 * supplying the layout, the list view and the presenter. bindView finds the list and builds the
 * titled header bar. createOtherHelpers binds a ProdQnACollectionPresenter made from the
 * fragment's inflow type, state and pending-refresh flag, and gives the title bar its log data.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.common.qna.collection.QnACollectionFragment
import com.minolio.feature.product.detail.presentation.prod.presenter.ProdQnACollectionPresenter
import unnamed.LayoutIds
import unnamed.QnaTareaCodes
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.WebViewActionDispatcher as WebViewActionCallback

class ProdQnACollectionFragment : QnACollectionFragment() {

    private lateinit var rvContent: RecyclerView

    override val rootLayoutResId get() = LayoutIds.pd_fragment_qna_collection

    override val subViewIndex = -1

    override fun bindView(view: View) {
        super.bindView(view)
        this.rvContent = view.findViewById(ViewIds.rvContent)
        this.vTitleBar = bindTitleBar(view, StringResourceIds.pd_qna_title)
    }

    /**
     * Reads a lateinit field, so accessing it before bindView throws
     * UninitializedPropertyAccessException.
     */
    override val recyclerView get() = rvContent

    override fun createOtherHelpers(): List<Any?>? {
        bindPresenter(ProdQnACollectionPresenter(inflowType,
                this, this.recyclerViewHelper, this,
                state, isPendingRefresh))

        // The header area code depends on inflowType. It is skipped when there is no title bar,
        // and null log data is passed when the builder returns null.
        this.vTitleBar?.apply {
            val d1 = createPDLogBuilder(QnaTareaCodes.getTareaCdHeader(inflowType))
            this.setLogData(d1?.get())
        }
        // Returns null because the presenter is bound directly rather than returned as a helper.
        return null
    }

    companion object {
        /**
         * 인스턴스 생성
         * @param :: parentBrowserListener :: 부모 보우저 리스너
         * @param :: inflowType :: 유입 타입값
         * @param :: isFullCaseTest :: 전달된 refresh flag
         */
        fun newInstance(
                parentBrowserListener: WebViewActionCallback?, inflowType: String, isFullCaseTest: Boolean = false
        ) = ProdQnACollectionFragment().apply {
            // Values are set straight on the new instance. isFullCaseTest is stored as
            // isPendingRefresh, which is then passed to the presenter.
            this.inflowType = inflowType
            this.isPendingRefresh = isFullCaseTest
            bindParentBrowserListener(parentBrowserListener)
        }
    }
}
