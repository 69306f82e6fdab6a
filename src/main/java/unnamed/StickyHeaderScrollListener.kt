/*
 * Tracks which section lies just beneath a sticky header while a RecyclerView scrolls, and tells
 * the header holder when that section changes. attachToRecyclerView defers the registration to a
 * post, and bindStickyHelper then stores the adapter and helper. The section key comes from the
 * adapter when it implements SectionKeyProvider, and the header holder is notified when it
 * implements EndlessDataListener. Destroying the lifecycle, or calling detach, resets the state.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderScrollListener(
    lifecycle: Lifecycle?,
) : RecyclerView.OnScrollListener() {

    /**
     * Null until bindStickyHelper runs. While it is null, onScrolled can only compute the key -1.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    private var stickyHelper: StickyHeaderHelper? = null
    /**
     * The value -1 means no section. Each scroll compares the new key against it.
     */
    private var currentSectionKey: Int = -1

    init {
        // A null lifecycle skips the automatic cleanup, so detachFromRecyclerView must be called
        // by hand.
        lifecycle?.apply {
            addObserver(object : LifecycleObserverAdapter() {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    clearStickyState()
                }
            })
        }
    }

    interface SectionKeyProvider {
        /**
         * position 이 section 에 속하면 Int 값을 반환, 그렇지 않으면 null 을 반환한다.
         * null 을 반환하면 이 position 기준 sticky header 또는 end of list 처리를 하지 않는다.
         */
        fun getSectionKey(position: Int): Int?
    }

    interface EndlessDataListener {
        /**
         * 새 sectionKey 값을 전달한다.
         */
        fun onEndlessDataChanged(newKey: Int)
    }

    fun clearStickyState() {
        adapter = null
        stickyHelper = null
        currentSectionKey = -1
    }

    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
        clearStickyState()
    }

    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        stickyHelper: StickyHeaderHelper?,
    ) {
        // Removing first keeps a repeated attach from registering the listener twice. The add and
        // the state assignment happen only when the posted block runs.
        recyclerView.removeOnScrollListener(this)
        recyclerView.post { bindStickyHelper(recyclerView, this, adapter, stickyHelper) }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The probe point sits at the first child's left edge and at the sticky header's height,
        // which selects the item directly below the header. With no header, y is 0.
        val x = recyclerView.getChildAt(0)?.left?.toFloat() ?: 0f
        val y = stickyHelper?.stickyHolder?.itemView?.measuredHeight?.toFloat() ?: 0f
        val child = recyclerView.findChildViewUnder(x, y)
        if (child != null) {
            val holder = recyclerView.getChildViewHolder(child)
            if (holder != null) {
                val lastKey = currentSectionKey
                // An adapter that is not a provider, or a null key, yields -1 and no callback.
                // Example: scrolling from key 3 to key 4 notifies once with 4, and going from 4 to
                // an unkeyed item and back to 4 notifies 4 again.
                currentSectionKey =
                    (adapter as? SectionKeyProvider)?.getSectionKey(holder.bindingAdapterPosition) ?: -1
                if (currentSectionKey != -1 && lastKey != currentSectionKey) {
                    (stickyHelper?.stickyHolder as? EndlessDataListener)
                        ?.onEndlessDataChanged(currentSectionKey)
                }
            }
        }
    }

    companion object {
        fun bindStickyHelper(
            recyclerView: RecyclerView,
            listener: StickyHeaderScrollListener,
            adapter: RecyclerView.Adapter<*>,
            stickyHelper: StickyHeaderHelper?,
        ) {
            recyclerView.addOnScrollListener(listener)
            listener.adapter = adapter
            listener.stickyHelper = stickyHelper
        }
    }
}
