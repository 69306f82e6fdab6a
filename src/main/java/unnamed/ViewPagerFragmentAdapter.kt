package unnamed

import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArraySet
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.minolio.base.presentation.BaseFragment

/**
 * [RecyclerView.Adapter] based [ViewPager2] implementation
 *
 * Heavily relies on [Fragment] based APIs, but under the hood [ViewPager2] aside, this is RV.
 *
 * This adapter provides a [Fragment] bridge for RecyclerView, and limits it's scope to just
 * that. When using this adapter, make sure that you follow the same patterns you would when
 * using a [RecyclerView].
 */
class ViewPagerFragmentAdapter<DATA>(
    private val bridgeCallback: ScreenContext,
    private val lifecycle: Lifecycle,
    createFragment: (data: DATA, index: Int) -> Fragment,
) : RecyclerView.Adapter<ViewPagerFragmentAdapter.ContainerViewHolder>() {
    private val fragmentFactory: (DATA, Int) -> Fragment = createFragment
    private val dataList = ArrayList<DATA>()
    private var itemIds = ArrayList<Long>()

    private var pageSync: FragmentVisibilitySync? = null
    private val fragments = LongSparseArray<Fragment>()
    private val boundContainerIds = LongSparseArray<Int>()

    init {
        setHasStableIds(true)
    }

    private fun containsItem(itemId: Long) = itemIds.contains(itemId)

    private fun gcFragments() {
        // Transactions are not allowed after the state is saved. Skipped fragments stay in the map
        // until a later call.
        if (shouldDelayFragmentTransactions()) return

        // A set, so a fragment matched by both passes is removed once.
        val toRemove = ArraySet<Number>()
        for (ix in 0 until fragments.size()) {
            val itemId = fragments.keyAt(ix)
            if (!containsItem(itemId)) {
                toRemove.add(itemId)
                boundContainerIds.remove(itemId)
            }
        }

        // Also drops fragments whose view is in no container and that have no bound container.
        for (ix in 0 until fragments.size()) {
            val itemId = fragments.keyAt(ix)
            if (!isFragmentViewBound(itemId)) {
                toRemove.add(itemId)
            }
        }

        toRemove.forEach { itemId ->
            removeFragment(
                itemId = itemId.toLong(),
                willDestroy = true,
            )
        }
    }

    private fun shouldDelayFragmentTransactions() = getFragmentManager()?.isStateSaved == true

    /**
     * Callers treat null as having no manager and skip their work.
     */
    fun getFragmentManager(): FragmentManager? = bridgeCallback.screen.ifAddedChildFragmentManager()

    fun attachFragmentView(holder: ContainerViewHolder) {
        val fragmentManager = getFragmentManager() ?: return
        val fragment = fragments[holder.itemId] ?: return

        val container = holder.container
        val view = fragment.view
        // Only a fragment that is not added and has no view goes through a transaction. An added
        // fragment without a view waits for its view through a callback, and a view already in
        // this container is left alone.
        when {
            !fragment.isAdded && view != null -> {
                error("Design assumption violated.")
            }
            fragment.isAdded && view == null -> {
                scheduleViewAttach(fragment, container)
            }
            fragment.isAdded && view?.parent != null -> {
                if (view.parent != container) {
                    addViewToContainer(view, container)
                }
            }
            fragment.isAdded -> {
                addViewToContainer(view, container)
            }
            else -> when {
                !shouldDelayFragmentTransactions() -> {
                    // The callback is registered before commitNow, so onFragmentViewCreated during
                    // the commit places the view. The page is capped at STARTED, and the sync call
                    // below may raise the selected page to RESUMED.
                    scheduleViewAttach(fragment, container)
                    fragmentManager
                        .beginTransaction()
                        .add(
                            fragment,
                            FragmentStackManager2.createFragmentTag(
                                container.id,
                                fragment,
                                holder.itemId,
                            ),
                        )
                        .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        .commitNow()
                    pageSync?.updateFragmentLifecycle(dataSetChanged = false)
                }
                fragmentManager.isDestroyed -> return
                else -> {
                    lifecycle.addObserver(
                        object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (shouldDelayFragmentTransactions()) return

                                source.lifecycle.removeObserver(this)
                                if (holder.container.isAttachedToWindow) {
                                    attachFragmentView(holder)
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Without willDestroy only the view is taken out of its container; the fragment stays added
     * and in the map until gcFragments removes it.
     */
    fun removeFragment(itemId: Long, willDestroy: Boolean = false) {
        val fragment = fragments[itemId] ?: return
        if (fragment.view != null) {
            fragment.view?.parent?.also { parent ->
                (parent as FrameLayout).removeAllViews()
            }
        }

        if (willDestroy) {
            if (!fragment.isAdded) {
                fragments.remove(itemId)
                return
            }
            // transactions must wait while the state is saved
            if (shouldDelayFragmentTransactions()) return
            val mgr = getFragmentManager()
            // remove the fragment from the manager, then drop it from the map
            mgr
                ?.beginTransaction()
                ?.remove(fragment)
                ?.commitNow()
            fragments.remove(itemId)
        }
    }

    /**
     * Every call gives every item a fresh id that continues after the last id of the previous
     * list, so no fragment key carries over between lists. Example: old ids ending at 5 and a new
     * list of 3 give 6, 7, 8. From Long.MAX_VALUE the counter wraps, so the next id is
     * Long.MIN_VALUE + 1.
     */
    fun updateItemIds(dataList: ArrayList<DATA>) {
        var counter = itemIds.lastOrNull() ?: Long.MIN_VALUE
        itemIds.clear()

        repeat(dataList.size) {
            if (counter == Long.MAX_VALUE) {
                counter = Long.MIN_VALUE
            }
            counter++
            itemIds.add(counter)
        }
    }

    /**
     * Creates at most one fragment per item id; a position past the data list creates nothing.
     */
    fun ensureFragment(position: Int) {
        val itemId = getItemId(position)
        if (fragments.indexOfKey(itemId) < 0) {
            val newFragment = dataList.getOrNull(position)?.let { fragmentFactory(it, position) }
            if (newFragment != null) {
                fragments.put(itemId, newFragment)
            }
        }
    }

    /**
     * A container holds at most one fragment view. The view is moved out of any old parent, and
     * adding the view already inside is a no-op.
     */
    internal fun addViewToContainer(v: View?, container: FrameLayout) {
        if (container.childCount > 1) {
            error("Design assumption violated.")
        }

        if (v != null) {
            if (v.parent === container) {
                return
            }

            if (container.childCount != 0) {
                container.removeAllViews()
            }
            if (v.parent != null) {
                (v.parent as ViewGroup).removeView(v)
            }

            container.addView(v)
        }
    }

    fun scheduleViewAttach(fragment: Fragment, container: FrameLayout) {
        // recursive = false, so only fragments directly in this manager trigger the callback.
        getFragmentManager()?.registerFragmentLifecycleCallbacks(
            FragmentViewCreatedCallback(fragment, this, container),
            false,
        )
    }

    // looks up fragments managed by childFragmentManager through the item id kept in their tags
    fun getChildFragment(position: Int): Fragment? {
        var fragment: Fragment? = null
        if (itemCount > 0) {
            val mgr = getFragmentManager()
            val childFragmentList = mgr?.fragments
            if (childFragmentList != null) {
                fragment = childFragmentList.find { it?.tag?.contains(getItemId(position).toString()) == true }
            }
        }
        return fragment
    }

    /**
     * Returns NO_POSITION when no item id appears in the fragment's tag.
     */
    fun getChildIndex(fragment: Fragment): Int {
        for (position in 0 until itemCount) {
            if (fragment.tag != null && fragment.tag?.contains(getItemId(position).toString()) == true) return position
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Returns total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Return the stable ID for the item at `position`, or -1 when there is none.
     *
     * @param position Adapter position to query
     * @return the stable ID of the item at position
     */
    override fun getItemId(position: Int): Long = itemIds.getOrNull(position) ?: -1L

    /**
     * True when an entry exists in boundContainerIds even before the view is in a container.
     * Otherwise true only if the fragment's view has a parent.
     */
    fun isFragmentViewBound(itemId: Long): Boolean {
        val itemKeyIndex = boundContainerIds.indexOfKey(itemId)
        if (itemKeyIndex >= 0) return true
        val fragment = fragments[itemId] ?: return false
        val view = fragment.view ?: return false
        return view.parent != null
    }

    /**
     * Reverse lookup from container id to item id by a linear scan. Null when nothing is bound;
     * throws if two items share one container.
     */
    fun itemForViewHolder(viewHolderId: Int): Long? {
        var result: Long? = null
        repeat(boundContainerIds.size()) {
            when (boundContainerIds.valueAt(it)) {
                viewHolderId -> {
                    if (result != null) {
                        throw IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.")
                    }
                    result = boundContainerIds.keyAt(it)
                }
            }
        }
        return result
    }

    /**
     * Called by RecyclerView when it starts observing this Adapter.
     *
     * *Note:** Keep a reference to the parent to ensure the
     * ViewPager2 reference remains until the adapter is detached.
     *
     * @param recyclerView the RecyclerView that starts observing this adapter
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The adapter serves one RecyclerView at a time; a second attach without a detach throws
        // IllegalStateException.
        check(pageSync == null)
        pageSync = FragmentVisibilitySync()
        pageSync!!.register(recyclerView)
    }

    /**
     * Called by RecyclerView when it stops observing this Adapter.
     *
     * @param recyclerView the RecyclerView that stops observing this adapter
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pageSync?.unregister(recyclerView)
        pageSync = null
    }

    /**
     * Called when a view created by this adapter has been recycled.
     *
     * Removes the view of the fragment that was bound to the recycled holder.
     *
     * @param holder The ViewHolder for the view being recycled
     */
    override fun onViewRecycled(holder: ContainerViewHolder) {
        // Only the fragment's view is detached; the fragment stays added until gcFragments.
        itemForViewHolder(holder.container.id)?.also { previousItem ->
            removeFragment(previousItem)
            boundContainerIds.remove(previousItem)
        }
    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     *
     * This can be used as a reasonable signal that the view is about to be seen
     * by the user. If the adapter previously freed any resources in
     * [onViewRecycled][Adapter.onViewRecycled]
     * those resources should be restored here.
     *
     * @param holder Holder of the view being attached
     */
    override fun onViewAttachedToWindow(holder: ContainerViewHolder) {
        attachFragmentView(holder)
    }

    /**
     * RecyclerView can't recycle any ViewHolders which aren't attached to the window at the
     * time when they should be recycled. Since [Fragment] can experience state loss, we
     * need to tell RecyclerView that it can recycle these ViewHolders.
     *
     * @param holder The ViewHolder containing the view that could not be recycled due to its state.
     *
     * @return Always true, so the item is recycled as normal.
     */
    override fun onFailedToRecycleView(holder: ContainerViewHolder): Boolean = true

    fun setDataList(dataList: ArrayList<DATA>) {
        // Runs while itemIds still holds the previous list's ids, before updateItemIds replaces
        // them.
        gcFragments()
        updateItemIds(dataList = dataList)
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // The data observer turns this into updateFragmentLifecycle(dataSetChanged = true).
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the [ContainerViewHolder.itemView] to reflect
     * the item at the given position.
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself
     * is invalidated or the new position cannot be determined. For this reason, you should
     * only use the `position` parameter while acquiring the related data item inside this
     * method and should not keep a copy of it. If you need the position of an item later on
     * (e.g. in a click listener), use [ViewHolder.getBindingAdapterPosition] which will
     * have the updated adapter position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // A reused holder's container may still hold another item; that item's view is removed and
        // its mapping dropped first.
        val itemId = holder.itemId
        val vhId = holder.container.id
        // 기존에 있는 뷰는 clean up
        itemForViewHolder(vhId)?.let { boundItemId ->
            if (boundItemId != itemId) {
                removeFragment(boundItemId)
                boundContainerIds.remove(boundItemId)
            }
        }
        // Registered before the fragment exists, so isFragmentViewBound treats this item as bound
        // and gcFragments keeps it.
        boundContainerIds.put(itemId, vhId)

        ensureFragment(position)
        val container = holder.container
        // An attached container waits for a layout pass that gives it a parent. Otherwise
        // onViewAttachedToWindow does the attaching.
        if (container.isAttachedToWindow) {
            if (container.parent != null) {
                error("Design assumption violated.")
            }
            container.addOnLayoutChangeListener(
                LayoutChangeAttacher(container, this@ViewPagerFragmentAdapter, holder),
            )
        }
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder = ContainerViewHolder.create(parent)

    class ContainerViewHolder private constructor(container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val container: FrameLayout
            get() = itemView as FrameLayout

        companion object {
            fun create(parent: ViewGroup): ContainerViewHolder {
                val context = parent.context
                val container = FrameLayout(context)

                // ViewPager2 requires pages that fill the whole pager.
                container.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )

                // The id keys boundContainerIds and is part of the fragment tag, so it must be
                // unique per container.
                container.id = View.generateViewId()

                // Generated ids differ on each creation, so the container's own state is not
                // saved.
                container.isSaveEnabled = false
                container.clipChildren = false

                return ContainerViewHolder(container)
            }
        }
    }

    inner class FragmentVisibilitySync {
        var pager: ViewPager2? = null
        /**
         * -1 means no page has been synced yet.
         */
        private var lastItemId = -1L

        private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) = updateFragmentLifecycle(dataSetChanged = false)

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when a fake drag is started, when the pager is automatically
             * settling to the current page, or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             */
            override fun onPageScrollStateChanged(state: Int) = updateFragmentLifecycle(dataSetChanged = false)
        }

        private val dataObserver = object : SimpleDataObserver() {
            override fun onChanged() = updateFragmentLifecycle(dataSetChanged = true)
        }

        fun findViewPager(recyclerView: RecyclerView): ViewPager2? {
            val parent = recyclerView.parent
            return if (parent is ViewPager2) parent else null
        }

        fun register(recyclerView: RecyclerView) {
            pager = findViewPager(recyclerView)
            pager?.registerOnPageChangeCallback(pageCallback)
            this@ViewPagerFragmentAdapter.registerAdapterDataObserver(dataObserver)
        }

        fun unregister(recyclerView: RecyclerView) {
            findViewPager(recyclerView)?.also { viewPager2 ->
                viewPager2.unregisterOnPageChangeCallback(pageCallback)
            }
            this@ViewPagerFragmentAdapter.unregisterAdapterDataObserver(dataObserver)
            pager = null
        }

        /**
         * Caps every added BaseFragment except the selected one at STARTED and calls
         * onPauseFragment on it. The selected one may reach RESUMED and is the only one with a
         * visible menu.
         */
        fun updateFragmentLifecycle(dataSetChanged: Boolean) {
            val mgr = getFragmentManager() ?: return

            // transactions must wait while the state is saved
            if (shouldDelayFragmentTransactions()) return

            // A null pager also returns here, because null never equals SCROLL_STATE_IDLE.
            if (pager?.scrollState != ViewPager2.SCROLL_STATE_IDLE) return

            if (fragments.size() == 0) return
            if (itemCount == 0) return
            val currentPage = pager?.currentItem ?: 0 // id 먹는 index, viewpager 속 뜻함
            if (currentPage >= itemCount) return
            val selectedItemId = getItemId(currentPage)
            // Without a data change, reselecting the same item does nothing.
            if (selectedItemId == lastItemId && !dataSetChanged) return
            val selectedFragment = fragments[selectedItemId] ?: return
            // lastItemId is set only after these checks, so a page whose fragment is not added yet
            // is handled again on the next event.
            if (!selectedFragment.isAdded) return

            lastItemId = selectedItemId
            // changing to different page or refreshing items
            val fragmentTransaction = mgr.beginTransaction()
            fragments.forEach { itemId, fragment ->
                if (fragment is BaseFragment && fragment.isAdded) {
                    if (itemId != lastItemId) {
                        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        fragment.onPauseFragment()
                    } else {
                        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        // The selected page is still told to pause while the screen itself is not
                        // resumed.
                        if (!bridgeCallback.screen.isResumeFragment) {
                            fragment.onPauseFragment()
                        }
                    }
                    fragment.setMenuVisibility(itemId == lastItemId)
                }
            }
            // An empty transaction is not committed.
            if (!fragmentTransaction.isEmpty) {
                fragmentTransaction.commitNow()
            }
        }
    }

    /**
     * Turns every kind of adapter change into onChanged.
     */
    abstract class SimpleDataObserver : RecyclerView.AdapterDataObserver() {
        abstract override fun onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }
}
