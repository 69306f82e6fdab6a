/*
 * Shows the deal QnA collection, with a component selection strip above the inherited QnA list.
 * newInstance stores the deal data, the starting index and the test flag. bindView looks up the
 * views, and createOtherHelpers builds DealQnACollectionPresenter and a ScrollTranslateListener on
 * the header, so it needs bindView to have run. loadData sends the starting index to the presenter
 * and the strip, then adds the header decoration and scroll listener before calling super. Picking
 * a component in the strip or in the expanded picker updates the presenter's parameters and calls
 * refresh.
 */
package com.minolio.feature.product.detail.presentation.deal.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmpt.expand.DealCmptSelectionExpandFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import com.minolio.feature.product.detail.presentation.common.qna.collection.QnACollectionFragment
import com.minolio.feature.product.detail.presentation.deal.presenter.DealQnACollectionPresenter
import unnamed.BoardTabType
import unnamed.DealCmptMergeItemsHolder
import unnamed.DealItemData
import unnamed.DensityUtils
import unnamed.LayoutIds
import unnamed.ScrollTranslateListener
import unnamed.StartMarginItemDecoration
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.getTitleAndCmptHeaderHeight
import unnamed.sendReacting

class DealQnACollectionFragment : QnACollectionFragment() {

    /**
     * All lateinit views are assigned in bindView.
     */
    private lateinit var clHeader: View
    private lateinit var rvContent: RecyclerView
    lateinit var dealPresenter: DealQnACollectionPresenter
    private lateinit var slCmpt: DealCmptSelectionLayout

    /**
     * Set only by newInstance and used on first load; later selections go to the presenter and
     * never change this field.
     */
    private var selectedPosition: Int = 0
    /**
     * Null until createOtherHelpers runs, and loadData adds it as a scroll listener only when it
     * is set.
     */
    private var headerScrollBehavior: ScrollTranslateListener? = null

    override fun bindView(view: View) {
        super.bindView(view)

        clHeader = view.findViewById(ViewIds.clHeader)

        vTitleBar = bindTitleBar(view, StringResourceIds.pd_qna_title)

        slCmpt = view.findViewById(ViewIds.slCmpt)
        // If createPDLogBuilder returns null, null is passed as the log data.
        slCmpt.setLogData(createPDLogBuilder("00011_000000001")?.get())
        slCmpt.setCallback(createLayoutListener())

        rvContent = view.findViewById(ViewIds.rvContent)
    }

    /**
     * Set only through newInstance, and otherwise null. Both the presenter and the expand logging
     * accept a null value.
     */
    private var dealMergeItemData: DealCmptMergeItemsHolder? = null

    override fun createOtherHelpers(): List<*>? {
        // dealPresenter is lateinit, so subViewIndex and loadData throw if they run before this.
        dealPresenter = DealQnACollectionPresenter(this, dealMergeItemData, recyclerViewHelper, this, state, selectedPosition, isPendingRefresh).apply {
            bindPresenter(this)
        }
        vTitleBar?.setLogData(createPDLogBuilder("00011_000000001")?.get())
        // Needs clHeader, which bindView assigns.
        headerScrollBehavior = ScrollTranslateListener(clHeader)
        return null
    }

    override val rootLayoutResId: Int get() {
        return LayoutIds.fragment_deal_qna_collection
    }

    override val recyclerView: RecyclerView get() = rvContent

    override val aboveLayoutResId: Int get() {
        return LayoutIds.fragment_deal_qna_review_collection_above
    }

    /**
     * Reads the presenter's current position, which updatePosition changes.
     */
    override val subViewIndex: Int
        get() = dealPresenter.currentPosition

    override fun loadData() {
        // The presenter gets the index before super.loadData runs.
        updatePosition(selectedPosition)
        // 전달받은 Position
        slCmpt.apply {
            setSelectedPosition(selectedPosition)
            // The strip scrolls one past the selection, for example selected 2 scrolls to 3; the
            // expand callback uses the same offset.
            scrollToPosition(selectedPosition + 1)
            setDataList(dealPresenter.getSelectionLayoutData())

        }
        recyclerView.addItemDecoration(StartMarginItemDecoration(getTitleAndCmptHeaderHeight(resources)))
        headerScrollBehavior?.also { recyclerView.addOnScrollListener(it) }
        super.loadData()
    }

    private fun createLayoutListener(): DealCmptSelectionLayout.Callback {
        return object : DealCmptSelectionLayout.Callback {
            /**
             * Updates the presenter and refreshes. The strip's own selection is not set here,
             * unlike in the expand callback.
             */
            override fun onItemClicked(cmptIndex: Int) {
                updatePosition(cmptIndex)
                dealPresenter.refresh()
            }

            override fun onExpandBtnClicked(cmptIndex: Int, dataList: ArrayList<DealItemData>) {
                // Posted to rvContent's message queue, so the expand fragment is added after the
                // current work on that queue.
                rvContent.post {
                    showExpandFragment(this@DealQnACollectionFragment, dataList, cmptIndex)
                }
            }

            private fun showExpandFragment(iFragment: DealQnACollectionFragment, iData: ArrayList<DealItemData>, viewIndex: Int) {
                // 타이틀바와 헤더 아래에서 시작해 목록 하단 50dp 위까지 펼침
                val headerHeight = iFragment.vTitleBar?.height ?: 0
                // For example, a 56px title bar and a header translated by -20 give startY 36.
                // With a 1000px list and 50dp at density 3 (150px), the height is 1000 - 36 - 150
                // = 814.
                val startY = headerHeight + (headerScrollBehavior?.translationY ?: 0)
                val height = iFragment.rvContent.height - startY - DensityUtils.dpToPx(SsgApplication.getContext(), 50)

                iFragment.addParentContainer(
                    DealCmptSelectionExpandFragment.newInstance(
                        BoardTabType.QnaTab, iData, viewIndex, startY, height, createExpandListener()
                    )
                )
            }

        }
    }

    private fun createExpandListener(): DealCmptSelectionExpandFragment.ExpandCallback {
        return object : DealCmptSelectionExpandFragment.ExpandCallback {
            override fun onItemClicked(index: Int) {
                // Logs the picked component's itemId. getOrNull makes the id null when the index
                // is out of range or the deal data is missing.
                sendReacting(
                    "t00017",
                    createPDLogBuilder("00011_000000001")?.get(),
                    ReactingInfoHolder(
                        ReactingInfoHolder.UnitInfoHolder(
                            "item",
                            dealMergeItemData?.dealCmptMergeItems?.getOrNull(index)?.cmptItemList?.itemId,
                            ""
                        )
                    )
                )
                // Matches the strip to the picked index with the same +1 scroll, then updates the
                // presenter and refreshes.
                slCmpt.setSelectedPosition(index)
                slCmpt.scrollToPosition(index+1)
                updatePosition(index)
                dealPresenter.refresh()
            }

            override fun onFinish() {
            }

        }
    }

    /**
     * Only forwards the index to the presenter; selectedPosition stays unchanged.
     */
    private fun updatePosition(viewIndex: Int) {
        dealPresenter.updateParameters(viewIndex)
    }

    companion object {
        fun newInstance(
            iDealMergeItemData: DealCmptMergeItemsHolder,
            initialPosition: Int,
            isFullCaseTest: Boolean = false
        ): DealQnACollectionFragment {
            val fragment = DealQnACollectionFragment()
            // Clears the parent browser listener and marks the inflow as DEAL. isFullCaseTest
            // becomes isPendingRefresh, which is passed to the presenter in createOtherHelpers.
            fragment.bindParentBrowserListener(null)
            fragment.selectedPosition = initialPosition
            fragment.inflowType = "DEAL"
            fragment.dealMergeItemData = iDealMergeItemData
            fragment.isPendingRefresh = isFullCaseTest
            return fragment
        }
    }


}
