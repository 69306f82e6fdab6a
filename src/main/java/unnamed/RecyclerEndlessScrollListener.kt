/*
 * Watches RecyclerView scrolling and tells a listener when the section key of the row at the top
 * edge changes. attachToRecyclerView posts a Runnable that later registers this listener and sets
 * the adapter and callback. detachFromRecyclerView cancels that Runnable if it is still pending,
 * unregisters the listener and drops both references. A destroyed lifecycle also drops them.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class RecyclerEndlessScrollListener(lifecycle: Lifecycle?) :
    RecyclerView.OnScrollListener() {

    private var callback: StickyHeaderScrollListener.EndlessDataListener? = null
    var adapter: RecyclerView.Adapter<*>? = null
    var xOffset: Int = 0
    /**
     * Key of the row last seen at the top; it starts at NO_POSITION, so the first key that
     * resolves triggers the callback.
     */
    private var currentSectionKey: Int = RecyclerView.NO_POSITION
    /**
     * The bind still waiting in the view's queue, kept so that detaching can cancel it.
     */
    private var pendingBind: Runnable? = null

    init {
        lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            // Stops observing and then releases the adapter and callback, so this listener holds
            // neither after destroy.
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@RecyclerEndlessScrollListener.clear()
            }
        })
    }

    private fun clear() {
        adapter = null
        callback = null
    }

    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        holder: StickyHeaderScrollListener.EndlessDataListener?
    ) {
        // Drops any current registration before the posted bind adds this listener again.
        recyclerView.removeOnScrollListener(this)
        val bind = bindState(recyclerView, this, adapter, holder)
        pendingBind = bind
        // Until this Runnable runs, onScrolled is not called and the adapter and callback keep
        // their earlier values.
        recyclerView.post(bind)
    }

    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels a bind that has not run yet, which would otherwise register this listener again
        // after detaching.
        pendingBind?.let { recyclerView.removeCallbacks(it) }
        pendingBind = null
        recyclerView.removeOnScrollListener(this)
        clear()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Picks the child under xOffset on the line where the top padding ends, which is the row
        // at the visible top.
        val child = recyclerView.findChildViewUnder(
            xOffset.toFloat(),
            recyclerView.paddingTop.toFloat()
        )

        if (child != null) {
            val holder = recyclerView.getChildViewHolder(child) ?: return

            val lastSectionKey = currentSectionKey
            currentSectionKey =
                (adapter as? StickyHeaderScrollListener.SectionKeyProvider)?.getSectionKey(holder.bindingAdapterPosition)
                    ?: RecyclerView.NO_POSITION
            // Without a key, because the adapter provides none or returns NO_POSITION, nothing is
            // reported and the stored key becomes NO_POSITION.
            if (currentSectionKey == RecyclerView.NO_POSITION) return

            // Example: keys 3 then 3 report nothing; 3 then 4 calls onEndlessDataChanged(4).
            if (lastSectionKey != currentSectionKey) {
                callback?.onEndlessDataChanged(currentSectionKey)
            }
        }
    }

    companion object {
        private fun bindState(
            view: RecyclerView,
            q: RecyclerEndlessScrollListener,
            adapter: RecyclerView.Adapter<*>?,
            callback: StickyHeaderScrollListener.EndlessDataListener?
        ): Runnable {
            return Runnable {
                view.addOnScrollListener(q)
                q.adapter = adapter
                q.callback = callback
            }
        }
    }
}
