/*
 * Hosts one Fragment per MenuList entry inside generated FrameLayout pages of a RecyclerView,
 * normally the one inside a ViewPager2. setDataList stamps fresh stable ids onto the entries.
 * onBindViewHolder records which container shows which item id and creates the fragment lazily.
 * attachFragmentToHolder then adds the fragment to the FragmentManager, capped at STARTED, or
 * moves its existing view into the container. PagerLifecycleController, live between attach and
 * detach, raises the current page's fragment to RESUMED and caps the others at STARTED. Every
 * fragment transaction here is skipped or deferred while the FragmentManager's state is saved.
 */
package com.minolio.base.presentation.mallmain.adapter

import android.os.Bundle
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.minolio.base.data.entity.MenuList
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.AbstractGlobalListFragment
import unnamed.BridgeCallback
import unnamed.FragmentRefresher
import unnamed.MallFragmentFactory
import unnamed.RecyclerViewProvider
import unnamed.WrapperAdapter
import unnamed.safeGet

class MallMainAdapter(private val bridgeCallback: BridgeCallback, private val fragmentManager: FragmentManager, private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<MallMainAdapter.FragmentViewHolder>() {

    private val menuList = ArrayList<MenuList>()
    /**
     * Ids in menuList order, rewritten by assignItemIds; containsItem and gcFragments test
     * membership against this list.
     */
    private var itemIds = ArrayList<Long>()
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private var pagerLifecycle: PagerLifecycleController? = null

    // item id -> Fragment
    private val fragments = LongSparseArray<Fragment>()

    // item id -> container view id
    private val containerIds = LongSparseArray<Int>()

    /**
     * Receives the FragmentManager just before each fragment is added in attachFragmentToHolder.
     */
    private val refresher = FragmentRefresher()

    init {
        // Stable ids make holder.itemId equal the id stored on the MenuList entry, which is the
        // key of both fragments and containerIds.
        setHasStableIds(true)
    }

    /**
     * Needs the fragment already created by ensureFragment for holder.itemId, or it throws.
     * Branches: a view without isAdded is an error; added without a view waits for view creation;
     * added with a parented view is moved only if the parent is another container; added with an
     * unparented view is placed directly; not added is committed now, or once saved state allows
     * it.
     */
    fun attachFragmentToHolder(holder: FragmentViewHolder) {
        val fragment = fragments[holder.itemId] ?: throw IllegalStateException("Design assumption violated.")
        val container = holder.container
        val view = fragment.view

        if (fragment.isAdded.not() && view != null) {
            // fragment not added, but its view exists.
            // Throw an exception according to the design assumption.
            throw IllegalStateException("Design assumption violated.")
        }

        if (fragment.isAdded && view == null) {
            // fragment added, view not created yet. Register a callback that will add
            // the view to the container as soon as the Fragment creates one.
            scheduleViewAttach(fragment, container)
            return
        }

        if (fragment.isAdded && view != null && view.parent != null) {
            // fragment added and its view already has a parent. Add the view only if
            // the Fragment is attached to a different container.
            if (view.parent != container) {
                addViewToContainer(view, container)
            }
            return
        }

        // the Fragment is active and added, so add it's view to the provided container
        if (fragment.isAdded) {
            addViewToContainer(view, container)
            return
        }

        // Fragment has just been created and view is not created so
        // we schedule an add. Once the fragment has been created and
        // the view has been added, we commit the transaction.
        if (shouldDelayFragmentTransactions().not()) {
            // The view callback is registered before commitNow because commitNow drives the
            // fragment to STARTED synchronously, so onFragmentViewCreated fires during the commit
            // and would be missed if registered afterwards.
            scheduleViewAttach(fragment, container)
            launchFragmentCoroutine(fragment)

            refresher.setRefreshView(fragmentManager)

            // The tag ends with the item id, for example "_42" for id 42, which getChildFragment
            // searches for.
            fragmentManager.beginTransaction()
                .add(fragment, "MallMain_#${menuList.safeGet(itemIds.indexOf(holder.itemId))?.menuDispNm}_${holder.itemId}")
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commitNow()

            // Runs only once the fragment is added, so if this page is current it can now be
            // raised to RESUMED.
            pagerLifecycle?.updateFragmentLifecycle(false)
        } else {
            // A destroyed manager gets no observer, and the fragment stays unadded.
            if (fragmentManager.isDestroyed) {
                return
            }
            // The ViewPager is a View, which means it is attached to a window when a Fragment is
            // in an un-restored state. We register a lifecycle callback so we execute when
            // the Adapter has been restored and enough of the Activity exists to execute
            // fragment transactions.
            // We remove the callback if the transaction is committed and enough state exists.
            // Otherwise, we keep listening for new state changes and updates.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (shouldDelayFragmentTransactions()) {
                        return
                    }

                    source.lifecycle.removeObserver(this)
                    // If the container has left the window, onViewAttachedToWindow will call
                    // attachFragmentToHolder again when it returns.
                    if (ViewCompat.isAttachedToWindow(holder.container)) {
                        attachFragmentToHolder(holder)
                    }
                }
            })
        }
    }

    /**
     * Always empties the view's parent, cast to FrameLayout as the holder containers are. Only
     * with removeFromManager is the fragment also removed from the manager and from fragments;
     * otherwise it stays so a later bind can reattach its view. An unadded fragment is only
     * dropped from the map, and while state is saved removal is skipped.
     */
    fun removeFragment(itemId: Long, removeFromManager: Boolean = false) {
        fragments[itemId]?.let { fragment ->
            if (fragment.view != null) {
                fragment.view?.parent?.let { viewParent ->
                    (viewParent as FrameLayout).removeAllViews()
                }
            }

            if (removeFromManager) {
                if (fragment.isAdded.not()) {
                    fragments.remove(itemId)
                    return
                }

                if (shouldDelayFragmentTransactions()) {
                    return
                }

                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNow()

                fragments.remove(itemId)
            }
        }
    }

    fun containsItem(itemId: Long) = itemIds.contains(itemId)

    fun assignItemIds(data: ArrayList<MenuList>) {
        // Numbering continues after the last id of the previous list, so a new list never reuses
        // those ids unless the counter wraps. Example: previous ids MIN+1 and MIN+2, three new
        // entries get MIN+3, MIN+4 and MIN+5; a first call starts at MIN+1.
        var next = itemIds.lastOrNull() ?: Long.MIN_VALUE

        itemIds.clear()
        data.forEach {
            // At Long.MAX_VALUE the counter wraps to MIN_VALUE and the increment then yields
            // MIN_VALUE + 1.
            if (next == Long.MAX_VALUE) {
                next = Long.MIN_VALUE
            }
            next++
            itemIds.add(next)

            // getItemId reads this field back, so entries must be stamped here before the adapter
            // reports them.
            it.itemId = next
        }
    }

    fun launchFragmentCoroutine(fragment: Fragment) {
        // launchWhenStarted suspends until the fragment is at least STARTED, so its RecyclerView
        // exists by then; only an adapter already set at that moment gets wrapped.
        fragment.lifecycleScope.launchWhenStarted {
            val recyclerView = when (fragment) {
                is AbstractGlobalListFragment -> {
                    fragment.recyclerView
                }
                is RecyclerViewProvider -> {
                    fragment.recyclerView
                }
                else -> { null }
            }

            recyclerView?.let {
                it.adapter?.let { adapter ->
                    it.adapter = WrapperAdapter(adapter)
                }
            }
        }
    }

    fun setDataList(menuList: ArrayList<MenuList>) {
        // gcFragments runs against the previous list's ids, before assignItemIds replaces them.
        gcFragments()
        assignItemIds(menuList)

        this.menuList.clear()
        this.menuList.addAll(menuList)
        notifyDataSetChanged()
    }

    fun ensureFragment(position: Int) {
        val itemId = getItemId(position)
        val fragmentId = fragments.indexOfKey(itemId)

        // A negative index means no fragment yet for this id, so each id gets one fragment from
        // the factory.
        if (fragmentId < 0) {
            val fragment = MallFragmentFactory.getFragment(bridgeCallback.displayMall, menuList[position])

            fragments.put(itemId, fragment)
        }
    }

    fun gcFragments() {
        if (shouldDelayFragmentTransactions()) {
            return
        }

        // Ids are collected first because removing from the LongSparseArray while iterating by
        // index would shift positions. The set also merges ids hit by both passes. Example:
        // fragments {A, B, C}, itemIds {B, C}, C unbound gives {A, C}.
        val toRemove = ArraySet<Long>()
        for (index in 0 until fragments.size()) {
            val itemId = fragments.keyAt(index)

            if (containsItem(itemId).not()) {
                toRemove.add(itemId)
                containerIds.remove(itemId)
            }
        }

        for (index in 0 until fragments.size()) {
            val itemId = fragments.keyAt(index)

            if (isFragmentViewBound(itemId).not()) {
                toRemove.add(itemId)
            }
        }

        for (itemId in toRemove) {
            removeFragment(itemId, true)
        }
    }

    fun getChildFragment(position: Int): Fragment? {
        // Matches by the item id embedded in each tag by attachFragmentToHolder.
        return fragmentManager.fragments.find { it.tag?.contains(getItemId(position).toString()) == true }
    }

    override fun getItemCount() = menuList.size

    override fun getItemId(position: Int) = menuList[position].itemId.toLong()

    /**
     * Bound means a container is recorded for the item, or the fragment's view currently has a
     * parent.
     */
    fun isFragmentViewBound(itemId: Long): Boolean {
        if (containerIds.indexOfKey(itemId) >= 0) {
            return true
        }

        val fragment = fragments[itemId] ?: return false

        if (fragment.view == null) {
            return false
        }

        if (fragment.view?.parent == null) {
            return false
        }
        return true
    }

    /**
     * Reverse lookup from container id to item id by linear scan; finding a second match throws.
     */
    fun itemForViewHolder(viewHolderId: Int): Long? {
        var boundItem: Long? = null

        for (ix in 0 until containerIds.size()) {
            val holderId = containerIds.valueAt(ix)
            if (holderId != null && holderId == viewHolderId) {
                if (boundItem != null) {
                    throw IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.")
                }
                boundItem = containerIds.keyAt(ix)
            }
        }
        return boundItem
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Throws IllegalStateException if attached to a second RecyclerView without detaching
        // first.
        check(pagerLifecycle == null)
        pagerLifecycle = PagerLifecycleController()
        pagerLifecycle?.register(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pagerLifecycle?.unregister(recyclerView)
        pagerLifecycle = null
    }

    fun scheduleViewAttach(fragment: Fragment, container: FrameLayout) {
        // One-shot: the callback unregisters itself when the given fragment's view is created.
        // Passing false limits it to fragments directly in this manager.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    if (f == fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)

                        addViewToContainer(v, container)
                    }
                }
            }, false
        )
    }

    fun addViewToContainer(view: View?, container: FrameLayout) {
        // The container is expected to hold at most one Fragment View.
        check(container.childCount <= 1) { "Design assumption violated." }

        // Only add the view if it's not already in this container; detach it from any
        // other parent first to prevent double parenting.
        if (view == null) {
            return
        }
        if (view.parent === container) {
            return
        }
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.addView(view)
    }

    /**
     * commitNow throws once the FragmentManager has saved its state, so callers test this first.
     */
    fun shouldDelayFragmentTransactions() = fragmentManager.isStateSaved

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder {
        return FragmentViewHolder.create(parent)
    }

    // 스크롤이 다시 해당 페이지로 돌아 왔을 때 호출 됨
    override fun onViewAttachedToWindow(holder: FragmentViewHolder) {
        attachFragmentToHolder(holder)
    }

    // 일시적인 상태가 있어도 항상 재활용하도록 함
    override fun onFailedToRecycleView(holder: FragmentViewHolder): Boolean {
        return true
    }

    override fun onViewRecycled(holder: FragmentViewHolder) {
        // Only the view is detached; the fragment stays added. Dropping the container mapping lets
        // a later gcFragments remove it, since isFragmentViewBound is then false.
        val boundItem = itemForViewHolder(holder.container.id)
        boundItem?.let { id ->
            removeFragment(id)
            containerIds.remove(id)
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        val itemId = holder.itemId
        val viewHolderId = holder.container.id
        val boundItem = itemForViewHolder(viewHolderId)

        // A reused holder still shows a previous item, so that item's view is detached and its
        // mapping dropped before the new one is recorded.
        if (boundItem != null && boundItem != itemId) {
            removeFragment(boundItem)
            containerIds.remove(boundItem)
        }

        containerIds.put(itemId, viewHolderId)

        // Binding only records and creates; attachment normally happens in onViewAttachedToWindow.
        ensureFragment(position)

        // 컨테이너가 이미 윈도우에 붙어 있으면 부모가 생긴 뒤 attach
        val container = holder.container
        if (ViewCompat.isAttachedToWindow(container)) {
            if (container.parent != null) {
                // this should be impossible
                throw IllegalStateException("Design assumption violated.")
            }
            // The listener removes itself on the first layout after the container gains a parent.
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    if (container.parent != null) {
                        container.removeOnLayoutChangeListener(this)
                        attachFragmentToHolder(holder)
                    }
                }
            })
        }
    }

    /**
     * Links fragment max lifecycles to the pager's current page and to adapter data changes.
     */
    inner class PagerLifecycleController {
        private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateFragmentLifecycle(false)
            }

            override fun onPageScrollStateChanged(state: Int) {
                updateFragmentLifecycle(false)
            }
        }

        private val dataObserver: RecyclerView.AdapterDataObserver = object : SimpleAdapterDataObserver() {
            override fun onChanged() {
                updateFragmentLifecycle(true)
            }
        }
        private var pager: ViewPager2? = null
        /**
         * Remembers which item was last made RESUMED, so repeated page callbacks can skip work.
         */
        private var currentItemId: Long = RecyclerView.NO_ID // uninitialized state

        fun register(recyclerView: RecyclerView) {
            pager = findViewPager(recyclerView)
            pager?.registerOnPageChangeCallback(pageChangeCallback)
            this@MallMainAdapter.registerAdapterDataObserver(dataObserver)
        }

        fun unregister(recyclerView: RecyclerView) {
            pager = findViewPager(recyclerView)
            pager?.unregisterOnPageChangeCallback(pageChangeCallback)
            this@MallMainAdapter.unregisterAdapterDataObserver(dataObserver)
            pager = null
        }

        /**
         * @param dataSetChanged whether this method's caller is the data observer's onChanged.
         */
        fun updateFragmentLifecycle(dataSetChanged: Boolean) {
            if (shouldDelayFragmentTransactions()) {
                return
            }
            // A null pager compares unequal to SCROLL_STATE_IDLE, so nothing happens without a
            // ViewPager2 parent.
            if (pager?.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                // Only update once the pager is idle.
                return
            }
            if (fragments.size() == 0 || itemCount == 0) {
                // Nothing to do
                return
            }
            val currentItem = pager?.currentItem ?: 0
            if (currentItem >= itemCount) {
                return
            }
            val newCurrentItemId = getItemId(currentItem)

            // The data observer passes true, so a data change reapplies the limits even when the
            // current id is unchanged.
            if (newCurrentItemId == currentItemId && dataSetChanged.not()) {
                // No need to act since we've already properly set/bumped the Fragment's Max_Lifecycle
                return
            }
            val currentItemFragment = fragments[newCurrentItemId] ?: return // Fragment not yet added
            if (currentItemFragment.isAdded.not()) {
                return // Fragment not yet added
            }

            // Set only after the current fragment is confirmed added, so an earlier early return
            // lets the next call retry.
            currentItemId = newCurrentItemId

            val transaction = fragmentManager.beginTransaction()
            (0 until fragments.size()).forEach { index ->
                val itemId = fragments.keyAt(index)
                val fragment = fragments.valueAt(index)

                // Fragments that are not BaseFragment keep whatever max lifecycle they have.
                if (fragment !is BaseFragment) return@forEach

                if (fragment.isAdded) {
                    if (itemId != currentItemId) {
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        // Called on every added non-current fragment on each pass, not only on one
                        // leaving RESUMED.
                        fragment.onPauseFragment()
                    } else {
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    }

                    fragment.setMenuVisibility(itemId == currentItemId)
                }
            }

            // The transaction is empty when no fragment was added.
            if (transaction.isEmpty.not()) {
                transaction.commitNow()
            }
        }

        fun findViewPager(recyclerView: RecyclerView): ViewPager2? {
            // Only the direct parent is checked; ViewPager2 holds its RecyclerView as a direct
            // child.
            val parent = recyclerView.parent
            if (parent is ViewPager2) {
                return parent
            }
            return null
        }
    }

    /**
     * Each page is a bare FrameLayout that a fragment's view is placed into.
     */
    class FragmentViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val container: FrameLayout
            get() = itemView as FrameLayout

        companion object {
            fun create(parent: ViewGroup): FragmentViewHolder {
                val container = FrameLayout(parent.context)
                container.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The generated id is the value stored in containerIds and matched by
                // itemForViewHolder.
                container.id = ViewCompat.generateViewId()
                // Saving is turned off because the generated id is not kept across recreation.
                container.isSaveEnabled = false
                return FragmentViewHolder(container)
            }
        }
    }

    /**
     * Sends every range notification to onChanged, so a subclass handles all data changes alike.
     */
    abstract class SimpleAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        abstract override fun onChanged()
    }
}
