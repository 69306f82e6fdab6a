/*
 * Keeps one list of tab items that drives both a RecyclerView tab strip and a ViewPager of content
 * fragments, so a position means the same tab in both. setDataList replaces the list and notifies
 * both adapters. The strip's view holders listen to status only while attached and redraw their
 * dot when it reports a change. The pager adapter creates fragments lazily, caches them by
 * filterType, and gathers adds and max-lifecycle changes into one pending transaction that
 * finishUpdate commits.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.unit.tab

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.PagerAdapter
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment
import com.minolio.feature.filter.detail.presentation.unit.tab.FilterDetailTabAdapter
import java.lang.ref.WeakReference
import unnamed.BaseAdvertAdapter
import unnamed.BaseUnitViewHolder
import unnamed.BindingViewHolder2
import unnamed.BridgeCallback
import unnamed.EmartTabItemBinding
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabItemUiData
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.TabItemBinding
import unnamed.enqueueImpression
import unnamed.getInflater
import unnamed.AdminMenuPrefs.getToggleState
import unnamed.notifyItemRangeChangedAll
import unnamed.setBold

/**
 * bridgeCallback is read right away for displayMall, the screen's child fragment manager and both
 * adapters; after that the class keeps it only through a weak reference.
 */
class FilterDetailTabs internal constructor(
    bridgeCallback: BridgeCallback,
    private val filterDetailInfo: FilterDetailInfo,
    private val status: FilterDetailStatus,
    private val keyboardDetector: KeyboardDetector,
    private val logProvider: LogProvider
){
    /**
     * Used only when creating fragments; if the callback has been collected, get() returns null
     * and no preview observer is registered.
     */
    private val bridgeCallbackRef = WeakReference(bridgeCallback)
    private val displayMall: DisplayMall = bridgeCallback.displayMall
    /**
     * Shared by both adapters and by the fragment cache key lookups, so it must only change
     * through setDataList or the isSelected flags.
     */
    private val tabItems = ArrayList<FilterDetailTabItemUiData>()

    val recyclerAdapter = TabRecyclerAdapter(bridgeCallback)
    val pagerAdapter = TabPagerAdapter(bridgeCallback.screen.childFragmentManager)

    /**
     * Sends nothing when the position is out of range or the item has no pagerLogData.
     */
    fun sendPagerImpression(position: Int) {
        val pagerLogData = tabItems.getOrNull(position)?.pagerLogData
        if (pagerLogData != null) {
            enqueueImpression(null, pagerLogData)
        }
    }

    /**
     * The elements are copied into tabItems, so later edits to the caller's list do not reach the
     * adapters until this is called again; both adapters are notified so their counts stay equal.
     */
    fun setDataList(dataList: ArrayList<FilterDetailTabItemUiData>) {
        tabItems.run {
            clear()
            addAll(dataList)
        }
        recyclerAdapter.notifyDataSetChanged()
        pagerAdapter.notifyDataSetChanged()
    }

    inner class TabRecyclerAdapter(bridgeCallback: BridgeCallback) : BaseAdvertAdapter<RecyclerView.ViewHolder, FilterDetailTabItemUiData>(bridgeCallback, bridgeCallback.screen.videoViewModel), FilterDetailTabAdapter.SingleAdapterHelper {
        override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
            return tabItems.getOrNull(position)?.tabLogData
        }

        override fun getCurrentList(): List<FilterDetailTabItemUiData> {
            return tabItems
        }

        override fun getItemCount(): Int {
            return tabItems.size
        }

        /**
         * Every position gets the same type: for example, a grocery or Emart mall gives 0 and so
         * EmartTabViewHolder for all tabs.
         */
        override fun getItemViewType(position: Int): Int {
            return if (displayMall.isEmartMallOrGrocery()) {
                0
            } else {
                1
            }
        }

        override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                EmartTabViewHolder(parent, property)
            } else {
                TabViewHolder(parent, property)
            }
        }

        /**
         * Registered with status as a ChangeCallback only between onViewAttachedToWindow and
         * onViewDetachedFromWindow of the adapter below.
         */
        inner class TabViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<TabItemBinding, FilterDetailTabItemUiData>(TabItemBinding.inflate(parent.getInflater(), parent, false), property), FilterDetailStatus.ChangeCallback {
            init {
                // Redraws the dot without animation on every attach, so a recycled holder shows
                // the current filter state instead of a stale one.
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                    override fun onViewAttachedToWindow(v: View) {
                        updateDot(false)
                    }

                    override fun onViewDetachedFromWindow(v: View) {

                    }
                })
            }

            private fun bindSelected(data: FilterDetailTabItemUiData) {
                binding.tvTabNm.setBold(data.isSelected)
                itemView.isSelected = data.isSelected
            }

            override fun onChanged() {
                updateDot(true)
            }

            private fun updateDot(useAnimation: Boolean) {
                // Returns early when itemView.tag holds no tab item, leaving the dot as it was.
                val data = itemView.tag as? FilterDetailTabItemUiData ?: return
                // Kept as 1 or 0 because it is passed to setOrdering: 1 is
                // TransitionSet.ORDERING_SEQUENTIAL for a dot appearing, 0 is ORDERING_TOGETHER
                // for one disappearing.
                val selected = if (status.isSelectedFilterType(data.filterType)) 1 else 0
                if (useAnimation) {
                    // Only animates a real change; the transition must begin before the visibility
                    // is set so it captures the old state.
                    if ((binding.vDot.visibility == View.VISIBLE) != (selected == 1)) {
                        TransitionManager.beginDelayedTransition(itemView as ViewGroup, AutoTransition().setOrdering(selected).setDuration(180L))
                    }
                }
                binding.vDot.visibility = if (selected == 1) View.VISIBLE else View.GONE
            }

            override fun onDataChanged(data: FilterDetailTabItemUiData, position: Int) {
                binding.tvTabNm.text = data.title
                bindSelected(data)
            }

            /**
             * A repeated item only refreshes the selection state; the title is left as bound by
             * onDataChanged.
             */
            override fun onDataDuplicated(data: FilterDetailTabItemUiData, position: Int) {
                bindSelected(data)
            }
        }

        /**
         * Same dot logic as TabViewHolder, but selection is shown only through
         * itemView.isSelected, with no bold title.
         */
        inner class EmartTabViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<EmartTabItemBinding, FilterDetailTabItemUiData>(EmartTabItemBinding.inflate(parent.getInflater(), parent, false), property), FilterDetailStatus.ChangeCallback {
            init {
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        updateDot(false)
                    }

                    override fun onViewDetachedFromWindow(v: View) {

                    }
                })
            }

            fun bindSelected(data: FilterDetailTabItemUiData) {
                itemView.isSelected = data.isSelected
            }

            fun updateDot(useAnimation: Boolean) {
                val data = itemView.tag as? FilterDetailTabItemUiData ?: return
                val selected = status.isSelectedFilterType(data.filterType)
                if (useAnimation) {
                    if ((binding.vDot.isVisible) != selected) {
                        val group = itemView as ViewGroup
                        // A dot appearing animates through a LayoutTransition that
                        // TabLayoutTransitionListener removes once it ends; a dot disappearing
                        // uses an AutoTransition instead.
                        if (selected) {
                            val transition = LayoutTransition()
                            transition.setDuration(180)
                            transition.addTransitionListener(TabLayoutTransitionListener(group))
                            // Set before the visibility change at the end of this method so that
                            // change is the one animated.
                            group.layoutTransition = transition
                        } else {
                            TransitionManager.beginDelayedTransition(group, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER).setDuration(180))
                        }
                    }
                }
                binding.vDot.isVisible = selected
            }

            override fun onChanged() {
                updateDot(true)
            }

            override fun onDataDuplicated(data: FilterDetailTabItemUiData, position: Int) {
                bindSelected(data)
            }

            override fun onDataChanged(data: FilterDetailTabItemUiData, position: Int) {
                binding.tvTabNm.text = data.title
                bindSelected(data)
            }
        }

        /**
         * Returns true and rebinds all rows only when position is not the current selection; for
         * example, with index 1 selected, 1 returns false and 2 returns true with only index 2
         * selected; with none selected, any position counts as a change.
         */
        override fun onSelectTab(position: Int): Boolean {
            if (tabItems.indexOfFirst { it.isSelected } != position) {
                tabItems.forEachIndexed { i, item ->
                    item.isSelected = i == position
                }
                notifyItemRangeChangedAll()
                return true
            } else {
                return false
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)

            if (holder is FilterDetailStatus.ChangeCallback) {
                // Holders receive status changes only while on screen, which pairs with the
                // removal on detach.
                status.addCallback(holder)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)

            if (holder is FilterDetailStatus.ChangeCallback) {
                status.removeCallback(holder)
            }
        }
    }

    inner class TabPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {
        /**
         * Fragments are keyed by filterType. Insertion order is kept.
         */
        private val fragments = LinkedHashMap<String, BaseFilterDetailContentFragment>()

        /**
         * Collects operations from instantiateItem and setPrimaryItem until finishUpdate commits
         * it; null means nothing is pending.
         */
        private var currentTransaction: FragmentTransaction? = null
        private var currentPrimaryFragment: Fragment? = null

        override fun getCount(): Int {
            return tabItems.size
        }

        /**
         * Returns the cached fragment for the tab's filterType or creates one; an out-of-range
         * position throws from tabItems.
         */
        fun getFragment(position: Int): BaseFilterDetailContentFragment {
            val tabItem = tabItems[position]
            return fragments.getOrElse(tabItem.filterType) {
                createFragment(position, tabItem)
            }
        }

        fun createFragment(position: Int, data: FilterDetailTabItemUiData): BaseFilterDetailContentFragment {
            // Needs a public no-argument constructor on data.clazz; all dependencies are set as
            // properties after construction rather than through arguments, which carry only
            // displayMall.
            val fragment = (data.clazz.getConstructor().newInstance() as BaseFilterDetailContentFragment).apply {
                arguments = BaseFragment.createBundle(displayMall)
                filterDetailInfo = this@FilterDetailTabs.filterDetailInfo
                screenSectionKey = data.sectionKey
                status = this@FilterDetailTabs.status
                filterType = data.filterType
                keyboardDetector = this@FilterDetailTabs.keyboardDetector
                logProvider = this@FilterDetailTabs.logProvider

                if (getToggleState("Reacting2Data")) {
                    // The observer follows the screen's view lifecycle and removes itself after
                    // the content fragment's first view lifecycle owner arrives.
                    bridgeCallbackRef.get()?.let { callback ->
                        viewLifecycleOwnerLiveData.observe(callback.screen.viewLifecycleOwner, ReactingPreviewObserver(this, data))
                    }
                }
            }
            // Overwrites any cached fragment for the same filterType; the map keeps its first
            // insertion position for that key.
            fragments[tabItems[position].filterType] = fragment
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }

        @SuppressLint("CommitTransaction")
        override fun finishUpdate(container: ViewGroup) {
            // commitNowAllowingStateLoss runs synchronously and does not throw after state is
            // saved; committing stops a nested call from committing again, and the pending
            // transaction is cleared in both cases.
            if (currentTransaction != null) {
                if (!committing) {
                    try {
                        committing = true
                        currentTransaction?.commitNowAllowingStateLoss()
                    } finally {
                        committing = false
                    }
                }
                currentTransaction = null
            }
        }

        /**
         * Only front content fragments keep a position, namely the tab index of their filterType.
         * Every other object reports POSITION_NONE.
         */
        override fun getItemPosition(fragment: Any): Int {
            // Returning POSITION_NONE after notifyDataSetChanged makes ViewPager recreate that
            // page; instantiateItem then hands back the cached fragment, while a front fragment
            // whose filterType moved from index 1 to 3 simply reports 3.
            if (fragment is FilterDetailFrontContentFragment) {
                // Reverse lookup by scanning the cache; a fragment not in the map yields a null
                // key and falls through.
                val filterType = fragments.entries.firstOrNull { it.value == fragment }?.key
                val indexOf = tabItems.indexOfFirst { it.filterType == filterType }
                if (filterType != null && indexOf > -1) {
                    return indexOf
                }
            }

            return POSITION_NONE
        }

        @SuppressLint("CommitTransaction")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Cached fragments are returned as they are, without touching the pending transaction.
            if (fragments.size > position) {
                val item = fragments[tabItems[position].filterType]
                if (item != null) {
                    return item
                }
            }

            val fragment = getFragment(position)
            // Only fragments not yet added are queued; the tag combines the class name and
            // position, for example a front fragment at position 2 ends in "_2".
            if (!fragment.isAdded) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                fragment.setMenuVisibility(false)
                currentTransaction?.add(container.id, fragment, "${fragment::class.java.simpleName}_$position")
                // Off-screen pages are capped at STARTED; setPrimaryItem raises only the visible
                // one to RESUMED.
                currentTransaction?.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
            return fragment
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // False until the fragment has created its view, since Fragment.view is null before
            // then.
            return (obj as? Fragment)?.view == view
        }

        fun onPreRefresh() {
            // Reaches every cached fragment, including pages not currently shown.
            fragments.values.forEach { it.onPreRefresh() }
        }

        @SuppressLint("CommitTransaction")
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // Calling again with the current primary does nothing; otherwise the old primary drops
            // to STARTED with its menu hidden and the new one becomes RESUMED with its menu shown,
            // all in the same pending transaction.
            val fragment = obj as? Fragment ?: return
            if (fragment != currentPrimaryFragment) {
                currentPrimaryFragment?.let {
                    it.setMenuVisibility(false)
                    if (currentTransaction == null) {
                        currentTransaction = fragmentManager.beginTransaction()
                    }
                    currentTransaction?.setMaxLifecycle(it, Lifecycle.State.STARTED)
                }

                fragment.setMenuVisibility(true)
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                currentTransaction?.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)

                currentPrimaryFragment = fragment
            }
        }

        fun onReset() {
            fragments.values.forEach {
                // Fragments without a recyclerView are skipped by the safe call.
                it.recyclerView?.scrollToPosition(0)
            }
        }

        fun reloadRetainedFragments() {
            fragments.values.forEach {
                // Only fragments below RESUMED are notified, so the page made primary by
                // setPrimaryItem is left out.
                if (it.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    it.onFilterChanged()
                }
            }
        }

        private var committing = false
    }
}
