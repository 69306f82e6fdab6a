/*
 * Tracks which section the row just below a sticky header belongs to, and notifies the sticky
 * header's holder when that section changes. attachToRecyclerView defers registering the listener
 * and setting adapter and stickyHelper to a posted Runnable, so onScrolled sends nothing until
 * that Runnable runs. detachFromRecyclerView cancels any pending attach, unregisters, and clears
 * state. A lifecycle observer clears the fields on destroy but leaves the listener registered.
 */
package com.minolio.base.presentation.common.recycler.dynamic.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.StickyHeaderHelper as GlobalStickyHelper

class GlobalEndlessHelper(lifecycle: Lifecycle?) : RecyclerView.OnScrollListener() {

    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var stickyHelper: GlobalStickyHelper? = null
    @JvmField
    var sectionIndex = -1

    /**
     * Kept so a later attach or detach can cancel the posted attach before it runs.
     */
    private var pendingAttach: Runnable? = null

    init {
        lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)

                reset()
            }
        })
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, helper: GlobalStickyHelper?) {
        // Removing the listener and any pending attach first keeps repeated attach calls from
        // registering this listener twice. The listener and fields are only set on a later main-thread pass.
        recyclerView.removeOnScrollListener(this)
        pendingAttach?.let { recyclerView.removeCallbacks(it) }
        val attach = Runnable {
            pendingAttach = null
            recyclerView.addOnScrollListener(this@GlobalEndlessHelper)
            this@GlobalEndlessHelper.adapter = adapter
            stickyHelper = helper
        }
        pendingAttach = attach
        recyclerView.post(attach)
    }

    /**
     * Leaves the scroll listener registered; afterwards onScrolled resolves every row to -1 and
     * notifies no one.
     */
    fun reset() {
        adapter = null
        stickyHelper = null
        sectionIndex = -1
    }

    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        pendingAttach?.let { recyclerView.removeCallbacks(it) }
        pendingAttach = null
        recyclerView.removeOnScrollListener(this)
        reset()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 보이고 있는 아이템 중 최상위의 아이템 위치 구하기
        val firstChild = recyclerView.getChildAt(0)
        val x = firstChild?.left?.toFloat() ?: 0f
        // Probing at the sticky header's height hits the row just under the header; with no sticky
        // holder it probes y = 0, the top row.
        val y = stickyHelper?.stickyHolder?.itemView?.measuredHeight ?: 0
        val firstView = recyclerView.findChildViewUnder(x, y.toFloat())

        firstView?.let {
            recyclerView.getChildViewHolder(it)?.let { viewHolder ->
                if (viewHolder != stickyHelper?.stickyHolder) {
                    val oldIndex = sectionIndex

                    sectionIndex =
                        (adapter as? SectionIndexProvider)?.getSectionIndex(viewHolder.bindingAdapterPosition) ?: -1

                    // Scrolling from section 2 into section 3 notifies once with 3. A row with no
                    // section sets -1 without notifying, so re-entering section 3 notifies again.
                    if (sectionIndex > -1 && oldIndex != sectionIndex) {
                        (stickyHelper?.stickyHolder as? EndlessDataListener)?.onEndlessDataChanged(
                            sectionIndex
                        )
                    }
                }
            }
        }
    }

    interface SectionIndexProvider {
        /**
         * Null marks a position outside any section and is stored as -1.
         */
        fun getSectionIndex(position: Int): Int?
    }

    interface EndlessDataListener {
        fun onEndlessDataChanged(index: Int)
    }
}
