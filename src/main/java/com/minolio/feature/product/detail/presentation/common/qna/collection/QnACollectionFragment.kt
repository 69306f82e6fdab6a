/*
 * Provides the shared base for Q&A list panels. Subclasses supply the RecyclerView and an index,
 * then bind a QnACollectionPresenter. loadData then sets up the recycle pool, end spacing and
 * scroll listeners, and asks the presenter for the first page. Scrolling near the end requests
 * more posts, and a web view callback for a finished inquiry reloads the POST section. On destroy
 * the fragment cancels network work and detaches its callback: it clears a dispatcher it owns, or
 * removes only its own callback from a parent's.
 */
package com.minolio.feature.product.detail.presentation.common.qna.collection

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDChildBaseFragment
import com.minolio.feature.product.detail.presentation.common.qna.collection.presenter.QnACollectionPresenter
import com.tool.titlebar.GlobalTitleBarView
import unnamed.ContentsPresenter as CommonPDPresenter
import unnamed.DensityUtils
import unnamed.EndMarginDecoration
import unnamed.EndlessScrollListener
import unnamed.QnAActionView
import unnamed.QnaAdapter
import unnamed.QnaSection
import unnamed.ReviewNavTarget
import unnamed.SectionGridManager
import unnamed.SectionedItemManager
import unnamed.StringResourceIds
import unnamed.SubViewRefresher
import unnamed.TripWebViewListener
import unnamed.WebViewActionDispatcher
import unnamed.WebViewActionHandler

/**
 * 나만의 Q&A 페이지 (전체, 지점 기본 틀)
 */
abstract class QnACollectionFragment : PDChildBaseFragment<QnaSection.SectionType>(), QnAActionView, WebViewActionHandler {
    abstract val recyclerView: RecyclerView
    /**
     * Position passed to the parent host in onQnAActionSuccess so the host knows which sub-view to
     * refresh.
     */
    abstract val subViewIndex: Int

    @JvmField
	protected var presenter: QnACollectionPresenter? = null

    protected var parentBrowserListener: WebViewActionDispatcher? = null
    private var parentSubViewHost: SubViewRefresher? = null
    private var childQnaListener: TripWebViewListener? = null
    /**
     * True only when bindParentBrowserListener received a dispatcher from outside; onDestroy uses
     * it to choose between clearing the whole dispatcher and removing just childQnaListener.
     */
    private var hasParentBrowserListener = false
    var isPendingRefresh: Boolean = false
    var vTitleBar: GlobalTitleBarView? = null
    var inflowType: String? = "PROD"

    override fun getMutexOptions(): BaseFragment.MutexOptions =
        BaseFragment.MutexOptions.Builder().setForceMutexOnCurrent(true).build()

    override val contentDescriptionResId: Int get() {
        return StringResourceIds.accessibility_itemdetail_qna_screen
    }

    @CallSuper
    override fun bindView(view: View) {
        // Subclasses overriding bindView must call this so the parent host is looked up; without
        // it onQnAActionSuccess reaches no one.
        resolveParentSubViewHost()
    }

    override fun createIAdapter(): SectionedItemManager<QnaSection.SectionType> {
        return QnaAdapter(this, videoViewModel)
    }

    override fun createRecyclerViewHelper(): SectionGridManager<QnaSection.SectionType> {
        return SectionGridManager<QnaSection.SectionType>(recyclerView, GridLayoutManager(context, 2), this)
    }

    /**
     * Builds a standalone dispatcher whose only callback reloads POST when an inquiry is
     * registered; with a null presenter nothing happens.
     */
    protected fun createParentBrowserListener(): WebViewActionDispatcher {
        val result = WebViewActionDispatcher()
        result.addWebViewActionCallback(object : TripWebViewListener() {
            override fun onQnaRegOk() {
                // 문의작성 완료 시 리스트 갱신
                if (presenter != null) {
                    presenter!!.refresh(QnaSection.SectionType.POST)
                }
            }
        })
        return result
    }

    override val pdPresenter: CommonPDPresenter<*>?
        get() = presenter

    override fun getWebViewActionCallback(): WebViewActionDispatcher {
        // When no dispatcher has been bound, each call returns a newly built one that is not
        // stored in parentBrowserListener.
        return if (parentBrowserListener != null) parentBrowserListener!! else createParentBrowserListener()
    }

    protected fun bindParentBrowserListener(parentBrowserListener: WebViewActionDispatcher?) {
        if (parentBrowserListener == null) {
            hasParentBrowserListener = false
            this.parentBrowserListener = createParentBrowserListener()
        } else {
            hasParentBrowserListener = true
            val listener = object : TripWebViewListener() {
                override fun onQnaRegOk() {
                    // 문의작성 완료 시 리스트 갱신
                    if (presenter != null) {
                        presenter!!.refresh(QnaSection.SectionType.POST)
                    }
                }
            }
            parentBrowserListener.addWebViewActionCallback(listener)
            // Kept so onDestroy can remove exactly this callback from the shared dispatcher,
            // leaving the parent's other callbacks in place.
            childQnaListener = listener
            this.parentBrowserListener = parentBrowserListener
        }
    }

    /**
     * 상위 뷰 참조
     */
    private fun resolveParentSubViewHost() {
        if (parentFragment is SubViewRefresher) {
            parentSubViewHost = parentFragment as SubViewRefresher?
        }
    }

    /**
     * Must run before loadData, because loadData calls loadInit only on a non-null presenter; it
     * also hands the presenter to the adapter when that adapter is a QnaAdapter.
     */
    protected fun bindPresenter(presenter: QnACollectionPresenter) {
        this.presenter = presenter

        if (iAdapter is QnaAdapter) {
            (iAdapter as QnaAdapter).initProperty(this, presenter)
        }
    }

    fun addItemSpacing(recyclerView: RecyclerView) {
        // Adds 80dp, converted to pixels, after the last item through EndMarginDecoration.
        recyclerView.addItemDecoration(EndMarginDecoration(DensityUtils.dpToPx(SsgApplication.getContext(), 80)))
    }

    override fun loadData() {
        super.loadData()

        // Relies on the base loadData above having set up recyclerViewHelper; a null RecyclerView
        // means no setup and no data request.
        val recyclerView: RecyclerView? = recyclerViewHelper!!.recyclerView
        if (recyclerView != null) {
            setRecycledViewLimits(recyclerView)
            addItemSpacing(recyclerView)
            addScrollListeners(recyclerView)
            if (presenter != null) {
                presenter!!.loadInit()
            }
        }
    }

    private fun addScrollListeners(recyclerView: RecyclerView) {
        val fragment = this

        recyclerView.addOnScrollListener(EndlessScrollListener(QnaSection.SectionType.POST) { loadMoreFromFragment(fragment) })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkScrollTop(recyclerView)
            }
        })
    }

    /**
     * Allows up to 20 recycled holders each for view types 13 and 14, above RecyclerView's default
     * of five per type.
     */
    fun setRecycledViewLimits(recyclerView: RecyclerView) {
        // Q&A 아이템 뷰 타입별 재사용 풀 크기
        recyclerView.recycledViewPool.setMaxRecycledViews(13, 20)
        recyclerView.recycledViewPool.setMaxRecycledViews(14, 20)
    }

    override fun onActionGoPage(childPage: ReviewNavTarget) {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy; any exception during cleanup is caught and printed instead
        // of escaping the lifecycle call.
        try {
            if (presenter != null) {
                presenter!!.cancelNetwork()
            }
            if (!hasParentBrowserListener) {
                if (parentBrowserListener != null) {
                    parentBrowserListener!!.clear()
                }
            } else {
                val listener = childQnaListener
                if (listener != null && parentBrowserListener != null) {
                    parentBrowserListener!!.removeWebViewActionCallback(listener)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onQnAActionSuccess() {
        // Does nothing until bindView has found a SubViewRefresher parent.
        this.parentSubViewHost?.refreshSubView("QNA", this.subViewIndex)
    }

    override fun refreshSubView(subView: String?, index: Int) {
        if (presenter != null) {
            presenter!!.refresh()
        }
    }

    companion object {
        private fun loadMoreFromFragment(fragment: QnACollectionFragment) {
            if (fragment.presenter != null) {
                fragment.presenter!!.loadMore()
            }
        }
    }
}
