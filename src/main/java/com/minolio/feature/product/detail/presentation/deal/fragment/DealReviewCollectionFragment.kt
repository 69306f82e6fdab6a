/*
 * Shows the review list for a deal made of several merged components, with a selection strip above
 * the list that picks which component's reviews load. newInstance stores the merge data and the
 * start position, bindView finds the views, createOtherHelpers builds the presenter and the header
 * scroll listener from them, and loadData applies the start position before the base class loads.
 * Picking a component, from the strip or from the expanded list, resets the filter and statistic
 * helpers, passes that component's my-store flag and position to the presenter, then refreshes it.
 * The header's scroll translation is used both by anchorOffset and by the expanded list's
 * placement.
 */
package com.minolio.feature.product.detail.presentation.deal.fragment

import android.view.View

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.common.cmpt.expand.DealCmptSelectionExpandFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import com.minolio.feature.product.detail.presentation.common.review.collection.ReviewCollectionFragment
import com.minolio.feature.product.detail.presentation.deal.presenter.DealReviewCollectionPresenter

import unnamed.BoardTabType
import unnamed.ScrollTranslateListener
import unnamed.ViewIds
import unnamed.DensityUtils
import unnamed.StartMarginItemDecoration
import unnamed.LayoutIds
import unnamed.DealItemData
import unnamed.sendReacting
import unnamed.getTitleAndCmptHeaderHeight
import unnamed.DealCmptMergeItemsHolder
import unnamed.StringResourceIds

class DealReviewCollectionFragment : ReviewCollectionFragment<DealReviewCollectionPresenter>() {

    private lateinit var headerView: View
    private lateinit var selectionLayout: DealCmptSelectionLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Index into dealCmptMergeItems of the component selected on open; only newInstance sets it,
     * and it defaults to 0.
     */
    private var initialPosition: Int = 0
    private var headerScrollHelper: ScrollTranslateListener? = null
    /**
     * Stays null unless newInstance set it; then every position lookup finds no item, so the
     * my-store flag becomes false and the logged item id is null.
     */
    private var dealMergeItemData: DealCmptMergeItemsHolder? = null
    private var isFullCaseTest: Boolean = false

    override val rootLayoutResId: Int
        get() = LayoutIds.fragment_deal_review_collection

    override val aboveLayoutResId: Int
        get() = LayoutIds.fragment_deal_qna_review_collection_above

    // Position -1 keeps the presenter's own my-store flag
    private fun updatePresenterState(position: Int) {
        presenter?.apply {
            if (position == -1) {
                setMyStoreYn(state.isMyStoreYn)
            } else {
                // getOrNull turns an out-of-range position into false instead of throwing; for
                // example, position 5 with three items sets the flag to false.
                setMyStoreYn(dealMergeItemData?.dealCmptMergeItems?.getOrNull(position)?.isMyStoreYn == true)
            }
            // The raw position is passed on, including -1.
            updateParameters(position)
        }
    }

    override fun bindView(view: View) {
        headerView = view.findViewById(ViewIds.clHeader)
        vTitleBar = bindTitleBar(view, StringResourceIds.pd_review_title)
        selectionLayout = view.findViewById<DealCmptSelectionLayout>(ViewIds.slCmpt).apply {
            setLogData(createPDLogBuilder("00008_000000001")?.get())
            setCallback(createSelectionCallback())
        }
        recyclerView = view.findViewById(ViewIds.rvContent)
    }

    override fun createOtherHelpers(): List<*>? {
        // The presenter is built from dealMergeItemData, state and initialPosition, so newInstance
        // must have set these before this method runs.
        presenter = DealReviewCollectionPresenter(
            this,
            dealMergeItemData,
            recyclerViewHelper,
            this,
            state,
            initialPosition,
            isFullCaseTest
        ).apply {
            vTitleBar?.setLogData(createPDLogBuilder("00008_000000001")?.get())
        }
        // headerView is lateinit, so bindView must have run before this line or the access throws.
        headerScrollHelper = ScrollTranslateListener(headerView)
        return super.createOtherHelpers()
    }

    override fun loadData() {
        updatePresenterState(initialPosition)

        selectionLayout.apply {
            setSelectedPosition(initialPosition)
            // The strip scrolls to one past the selected index; for example, selecting 2 scrolls
            // it to 3. The same offset is used when an expanded item is clicked.
            scrollToPosition(initialPosition + 1)
            presenter?.getSelectionLayoutData()?.also { setDataList(it) }
        }

        recyclerView.apply {
            // Leaves room at the top of the list equal to the title and component header height.
            val spacing = getTitleAndCmptHeaderHeight(this@DealReviewCollectionFragment.resources)
            addItemDecoration(StartMarginItemDecoration(spacing))
            // The same listener instance is read for translationY by anchorOffset and
            // showExpandFragment, so it must be attached to this list.
            headerScrollHelper?.run { addOnScrollListener(this) }
        }
        super.loadData()
    }

    override val anchorOffset: Int
        get() = (vTitleBar?.height ?: 0) + (headerScrollHelper?.translationY ?: 0) + selectionLayout.height

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * Called before every reselection, so a newly chosen component starts with cleared filter and
     * statistic state.
     */
    fun resetHelpers() {
        filterHelper.reset()
        statisticHelper.reset()
    }

    fun createExpandListener() = object : DealCmptSelectionExpandFragment.ExpandCallback {
        override fun onItemClicked(position: Int) {
            // Logs the click with the chosen component's item id, which is null if the position
            // has no item.
            sendReacting(
                "t00017",
                createPDLogBuilder("00008_000000001")?.get(),
                ReactingInfoHolder(
                    ReactingInfoHolder.UnitInfoHolder(
                        "item",
                        dealMergeItemData?.dealCmptMergeItems?.getOrNull(position)?.cmptItemList?.itemId,
                        ""
                    )
                ),
                arrayOf<UnitTextInfo>()
            )
            selectionLayout.apply {
                setSelectedPosition(position)
                scrollToPosition(position + 1)
                resetHelpers()
                updatePresenterState(position)
            }
            // Refresh comes after the presenter state update, so it loads the newly selected
            // component.
            presenter?.refresh()
        }

        override fun onFinish() = Unit
    }

    fun createSelectionCallback() = object : DealCmptSelectionLayout.Callback {
        override fun onExpandBtnClicked(cmptIndex: Int, dataList: ArrayList<DealItemData>) {
            // Opening is posted to the list's message queue rather than done inside the click
            // callback.
            recyclerView.post {
                showExpandFragment(this@DealReviewCollectionFragment, dataList, cmptIndex)
            }
        }

        override fun onItemClicked(cmptIndex: Int) {
            // Stops any fling in progress before the list is reloaded for the new component.
            recyclerView.stopScroll()
            resetHelpers()
            updatePresenterState(cmptIndex)
            presenter?.refresh()
        }
    }

    // Opens the expanded list below the header, 50dp short of the list's bottom
    private fun showExpandFragment(fragment: DealReviewCollectionFragment, dataList: java.util.ArrayList<DealItemData>, cmptIndex: Int) = fragment.run {
        // For example, a title of 56 and a translation of -20 give 36; with a list height of 800
        // and 50dp equal to 100px, the expanded height is 800-36-100=664.
        val headerHeight = (vTitleBar?.height ?: 0) + (headerScrollHelper?.translationY ?: 0)
        val expandedFragment = DealCmptSelectionExpandFragment.newInstance(
            BoardTabType.ReviewTab,
            dataList,
            cmptIndex,
            headerHeight,
            recyclerView.height - headerHeight - DensityUtils.dpToPx(SsgApplication.getContext(), 50),
            createExpandListener()
        )
        addParentContainer(expandedFragment, null)
    }

    companion object {
        fun newInstance(
            iDealMergeItemData: DealCmptMergeItemsHolder,
            initialPosition: Int,
            initFilter: Pair<String, String>?,
            reqLogData: PDReqLogData?,
            isFullCaseTest: Boolean = false
        ) = DealReviewCollectionFragment().apply {
            dealMergeItemData = iDealMergeItemData
            // The inflow type is always "DEAL" for this fragment.
            inflowType = "DEAL"
            this.initialPosition = initialPosition
            this.initFilter = initFilter
            this.reqLogData = reqLogData
            this.isFullCaseTest = isFullCaseTest
        }
    }
}
