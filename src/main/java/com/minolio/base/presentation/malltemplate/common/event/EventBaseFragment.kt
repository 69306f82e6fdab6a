/*
 * Shows a mall's event page as a bottom list and hands all data work to an EventBasePresenter.
 * onCreateContentView creates that presenter once the recycler is inflated. loadData,
 * getPresenter, pull-to-refresh and the adapter's tab callback all touch the lateinit presenter,
 * so none may run before onCreateContentView. A tab change in EventGroupAdapter reaches
 * presenter.updateEventGroupItemList. setViewHoldersResumed forwards resume and pause to visible
 * holders that implement PausableView.
 */
package com.minolio.base.presentation.malltemplate.common.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.minolio.base.presentation.AbstractMallBottomListFragment
import com.minolio.base.presentation.malltemplate.common.event.presenter.EventBasePresenter
import kr.co.minolio.R
import unnamed.DecorationUtil
import unnamed.EventGroupAdapter
import unnamed.EventPresenter
import unnamed.EventView
import unnamed.ListPresenter
import unnamed.PausableView as PausableViewHolder
import unnamed.RecyclerAdapter

open class EventBaseFragment : AbstractMallBottomListFragment(), EventView {

    /**
     * EventPresenter
     */
    internal lateinit var presenter: EventPresenter

    override fun isUniversalMode(): Boolean {
        return false
    }

    override fun createHeaderView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun setViewHoldersResumed(resumed: Boolean) {
        // Only children currently attached to the recycler are visited, so holders scrolled off
        // screen get no call.
        val childCount = recyclerController.childCount
        for (i in 0 until childCount) {
            val view = recyclerController.getChildAt(i)
            val viewHolder = recyclerController.getChildViewHolder(view)
            if (viewHolder is PausableViewHolder) {
                (viewHolder as PausableViewHolder).run {
                    if (resumed) onResumeView() else onPauseView()
                }
            }
        }
    }

    override fun getAdapter(): RecyclerAdapter {
        return EventGroupAdapter(displayMall).apply {
            // The lambda reads presenter only when a tab fires, so the adapter can exist before
            // the presenter is assigned.
            setCallback { position, item ->
                presenter.updateEventGroupItemList(position, item)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clearing first keeps repeated onActivityCreated calls from stacking duplicate
        // decorations. The two decorations share a color and differ only in their last argument.
        recyclerController.removeAllItemDecoration()
        recyclerController.addItemDecoration(
            DecorationUtil.getDecoration(fragmentActivity, ContextCompat.getColor(fragmentActivity, R.color.color_e1e1e1), 1, 1)
        )
        recyclerController.addItemDecoration(
            DecorationUtil.getDecoration(fragmentActivity, ContextCompat.getColor(fragmentActivity, R.color.color_e1e1e1), 1, 0)
        )
        // Pull-to-refresh goes through the static helper to presenter.refreshData.
        recyclerController.supportPullToRefresh { refreshFromPresenter(this) }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = recyclerController.inflateRecycler(inflater, container, isUniversalMode())
        // This must follow inflateRecycler, because the presenter takes recyclerController.model.
        presenter = EventBasePresenter(this, recyclerController.model, this)
        return view
    }

    override fun loadData() {
        presenter.loadData()
    }

    override fun getPresenter(): ListPresenter<*>? {
        return presenter
    }

    companion object {
        /**
         * JvmStatic exposes this as a real static method to Java callers.
         */
        @JvmStatic
        fun refreshFromPresenter(eventFragment: EventBaseFragment) {
            eventFragment.presenter.refreshData()
        }
    }
}
