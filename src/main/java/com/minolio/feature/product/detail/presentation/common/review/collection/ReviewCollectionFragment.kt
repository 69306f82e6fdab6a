/*
 * Base screen for review collections shown in a two-column grid, with the presenter supplied by a
 * subclass. createOtherHelpers builds the statistic and filter view-holder helpers, gives the
 * adapter its presenter and starts the presenter with initFilter. loadData then sets up the
 * RecyclerView and its scroll listeners and asks for the first page. The presenter answers through
 * the ReviewOptionView callbacks here, which scroll to the filter, fill the option dialog, restore
 * the filter after a network error or open child pages for all reviews or media reviews.
 */
package com.minolio.feature.product.detail.presentation.common.review.collection

import android.view.View
import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewOptionListItem
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.review.collection.presenter.ReviewCollectionPresenter
import com.minolio.feature.product.detail.presentation.common.review.media.ReviewMediaListFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdReviewCollectionFragment
import com.tool.titlebar.GlobalTitleBarView
import unnamed.ContentsPresenter
import unnamed.DensityUtils
import unnamed.EndMarginDecoration
import unnamed.EndlessScrollListener
import unnamed.ReviewFilterHolder
import unnamed.ReviewSection as ReviewItemTypes
import unnamed.ReviewNavTarget
import unnamed.ReviewOptionView
import unnamed.ReviewTypeAdapter
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.StringResources
import unnamed.ViewHolderFactory
import unnamed.WebViewActionDispatcher
import unnamed.WebViewActionHost
import unnamed.enforceSingleScrollDirection
import unnamed.getDisplayMall

@StabilityInferred(parameters = 0)
abstract class ReviewCollectionFragment<PRESENTER: ReviewCollectionPresenter>: PDChildBaseFragment<ReviewItemTypes.Section>(), ReviewOptionView, WebViewActionHost {

    var isItemReviewYn: Boolean = false
    var reqLogData: PDReqLogData? = null
    var presenter: PRESENTER? = null
    override fun getMutexOptions(): BaseFragment.MutexOptions = BaseFragment.MutexOptions.Builder()
        .setForceMutexOnCurrent(true).build()

    /**
     * Both helpers are created in createOtherHelpers and read by the adapter's view-holder factory
     * for the statistic and filter types, so they must exist before the adapter builds those view
     * holders.
     */
    lateinit var statisticHelper: ViewHolderFactory
    lateinit var filterHelper: ReviewFilterHolder
    var vTitleBar: GlobalTitleBarView? = null

    @CallSuper
    override fun createOtherHelpers(): List<*>? {
        statisticHelper = ViewHolderFactory()
        // The filter holder captures the presenter at this moment, so presenter must be assigned
        // before createOtherHelpers runs.
        filterHelper = ReviewFilterHolder(presenter, getDisplayMall())

        val adapter = iAdapter
        val presenter = this.presenter
        // The adapter is only initialised when it is a ReviewTypeAdapter and a presenter exists;
        // in any other case it is left without one.
        if(adapter is ReviewTypeAdapter && presenter != null) {
            adapter.initProperty(this, presenter)
        }

        // initFilter is read only here, so it takes effect only if it is set before the helpers
        // are created.
        this.presenter?.initData(initFilter)
        return null
    }

    abstract fun getRecyclerView(): RecyclerView

    override fun createRecyclerViewHelper(): SectionGridManager<ReviewItemTypes.Section> {
        return SectionGridManager(getRecyclerView(), GridLayoutManager(context, 2), this)
    }

    override val contentDescriptionResId: Int get() {
        return StringResources.accessibility_itemdetail_review_screen
    }

    override val pdPresenter: ContentsPresenter<*>? get() {
        return presenter
    }

    private fun addSpacingDecoration(recyclerView: RecyclerView) {
        // Adds 80 dp of space after the last item, converted to pixels for the current screen
        // density.
        val footerSpacing = DensityUtils.dpToPx(SsgApplication.getContext(), 80)
        recyclerView.addItemDecoration(EndMarginDecoration(footerSpacing))
    }

    var initFilter: Pair<String, String>? = null

    private fun addScrollListeners(recyclerView: RecyclerView) {
        recyclerView.enforceSingleScrollDirection()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll event, in either direction, checks the scroll-top state and
                // notifies the video view model.
                this@ReviewCollectionFragment.checkScrollTop(recyclerView)

                videoViewModel().onScrolled()
            }
        })

        // When the endless listener fires for the POST section, more items are requested through
        // the presenter; with no presenter nothing is loaded.
        recyclerView.addOnScrollListener(EndlessScrollListener(ReviewItemTypes.Section.POST) {
            presenter?.loadMore()
        })
    }

    abstract val anchorOffset: Int

    private fun setRecycledViewPoolSize(recyclerView: RecyclerView) {
        // Allows up to 20 recycled post view holders to be kept, so scrolling through posts can
        // reuse views instead of inflating new ones.
        recyclerView.recycledViewPool.setMaxRecycledViews(ReviewItemTypes.TYPE_POST, 20)
    }

    override fun createIAdapter(): SectionedItemManager<ReviewItemTypes.Section> {
        return ReviewTypeAdapter(this, videoViewModel(), { parent, viewType, viewProperty ->
            return@ReviewTypeAdapter when(viewType) {
                ReviewItemTypes.TYPE_STATISTIC -> {
                    statisticHelper.createViewHolder(parent, viewProperty)
                }

                ReviewItemTypes.TYPE_FILTER -> {
                    filterHelper.createViewHolder(viewType, parent, viewProperty)
                }

                else -> null
            }
        })
    }

    override fun getWebViewActionCallback(): WebViewActionDispatcher {
        return WebViewActionDispatcher()
    }

    override fun onActionFilterClick(type: String?) {
        if("option" == type) {
            filterHelper.showOptionDialog()
        }
    }

    override fun onActionGoPage(childPage: ReviewNavTarget) {
        goToChildPage(childPage)
    }

    @CallSuper
    override fun loadData() {
        super.loadData()
        // If the RecyclerView is not available yet, all setup and the first load are skipped.
        recyclerViewHelper.recyclerView?.let { recyclerView ->
            videoViewModel().setAnchorView(recyclerView)

            setRecycledViewPoolSize(recyclerView)
            addSpacingDecoration(recyclerView)
            addScrollListeners(recyclerView)

            // The first page is requested only after the pool size, decoration and scroll
            // listeners are in place.
            presenter?.loadInit()
        }
    }

    @CallSuper
    override fun onDestroy() {
        try {
            // Network work is cancelled before super.onDestroy. An exception from cancelling is
            // printed and does not stop the destroy.
            presenter?.cancelNetwork()
        } catch(e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * 네트워크 에러시 옵션 보기 이전 상태로 복원.
     */
    override fun onError() {
        filterHelper.revertOnNetworkError()
    }

    override fun onScrollAnchorPosition(adapterPosition: Int, offset: Int) {
        scrollToPositionWithOffset(adapterPosition, offset)
    }

    override fun post(runnable: Runnable) {
        val recyclerView: View? = recyclerViewHelper.recyclerView
        // With no RecyclerView, the runnable is dropped and never runs.
        recyclerView?.post(runnable)
    }

    override fun refreshSubView(subView: String?, index: Int) {
        // 서브 화면 로드
        presenter?.refresh()
    }

    override fun scrollToFilter(reviewFilter: Pair<String, String>?) {
        // Only whether reviewFilter is null matters here; its contents are not used.
        if(reviewFilter == null) {
            return;
        }

        // The position is -1 when there is no adapter or no filter section, and then no scroll
        // happens. Otherwise the filter section is moved to the subclass's anchorOffset.
        val index = iAdapter?.getSectionPosition(ReviewItemTypes.Section.FILTER) ?: -1
        if(index != -1) {
            scrollToPositionWithOffset(index, anchorOffset)
        }
    }

    override fun setOptionDialogData(optionList: java.util.ArrayList<ReviewOptionListItem>) {
        filterHelper.setOptionDialogData(optionList)
    }

    fun goToChildPage(navTarget: ReviewNavTarget) {
        var fragment: PDChildBaseFragment<*>? = null

        // Maps the navigation target to a child fragment and adds it to the parent container; a
        // target that yields no fragment does nothing.
        when(navTarget) {
            is ReviewNavTarget.AllReviews -> {
                // The all-reviews page opens only when the arguments are the PROD variant; any
                // other argument type opens nothing.
                val reviewConfig = navTarget.args as? ReviewNavTarget.ReviewArgs.PROD
                fragment = if (reviewConfig == null) null
                else {
                    ProdReviewCollectionFragment.newInstance(
                        "PROD",
                        reviewConfig.reviewFilterType,
                        reviewConfig.isItemMpngReviewYn,
                        reqLogData,
                        childFlag
                    )
                }
            }

            is ReviewNavTarget.AllMediaReviews -> {
                fragment = ReviewMediaListFragment.newInstance(navTarget.displayMall, 0, navTarget.reqData, reqLogData)
            }

            is ReviewNavTarget.AllQnAs -> {
                // A Q&A target opens nothing from this screen.
                fragment = null
            }
        }

        fragment?.let {
            addParentContainerChild(it, null)
        }
    }

    /**
     * Forwarded to the all-reviews fragment that goToChildPage opens.
     */
    var childFlag : Boolean = false
    var inflowType : String = "PROD"
}
