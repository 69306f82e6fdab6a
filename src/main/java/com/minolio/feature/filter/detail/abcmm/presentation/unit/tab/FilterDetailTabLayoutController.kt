/*
 * Keeps a filter-detail tab strip, a ViewPager and a filter status in step through shared
 * adapters. initView must run first: it stores both views, gives them their adapters, and attaches
 * a mediator that is detached when the screen lifecycle is destroyed. setData picks the selected
 * tab, hands the list to the adapters and moves the pager. Each page selection then sends a pager
 * impression and passes that page's fragment to the status. onCreateEnterAnimation keeps a
 * RecyclerMutex locked until every page's list has run its posted work.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.unit.tab

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.talmetec.reacting.dao.ReactingData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.FilterDetailData
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.SpacingItemDecoration as ItemSpacingDecoration
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.ReactingLogger as ReactingSender
import unnamed.RecyclerMutex
import unnamed.TabData
import unnamed.toPx

class FilterDetailTabLayoutController(
    bridgeCallback: BridgeCallback,
    filterDetailInfo: FilterDetailInfo,
    private val status: FilterDetailStatus,
    keyboardDetector: KeyboardDetector,
    logProvider: LogProvider
) {
    /**
     * Held weakly, so any lookup can return null. The mall checks then give false, and no
     * lifecycle observer is added.
     */
    private val bridgeCallbackRef: WeakReference<BridgeCallback> = WeakReference(bridgeCallback)
    private val tabAdapters: TabAdapters = TabAdapters(bridgeCallback, filterDetailInfo, status, keyboardDetector, logProvider)
    /**
     * Stays false until setData finishes and is cleared again by onPreRefresh. While it is false,
     * setData calls setImpression(false, true) on every tab's log data.
     */
    private var hasData = false

    private var tabLayout: FilterDetailTabLayout? = null
    private var viewPager: ViewPager? = null

    private var mediator: FilterDetailTabMediator? = null

    /**
     * Sends a "t00027" event for a clicked tab, with the tab title as filter_name and the tab's
     * unit index.
     */
    class TabClickListener : FilterDetailTabLayout.OnTabClickedListener {
        override fun onTabClicked(data: TabData, position: Int) {
            ReactingSender.sendReacting(
                "t00027",
                data.tabLogData,
                ReactingData(ReactingData.UnitData(
                    ReactingLogData.Builder("text")
                        .setUnitText(UnitTextInfo("filter_name", data.title))
                        .setUnitIndex(data.unitInx)
                ))
            )
        }
    }

    /**
     * The impression is sent before the status receives the page's fragment.
     */
    private fun selectFragment(position: Int) {
        tabAdapters.sendPagerImpression(position)

        status.setFragment(tabAdapters.pagerAdapter.getFragment(position))
    }

    private fun initTabLayout(tabLayout: FilterDetailTabLayout) {
        this.tabLayout = tabLayout

        val isEmartMall = bridgeCallbackRef.get()?.displayMall?.isEmartMallOrGrocery() == true
        // Gives a top padding of 10 dp, converted to pixels and rounded, when the mall check is
        // true, and 0 otherwise.
        val paddingTop = (if (isEmartMall) 10 else 0).toPx().roundToInt()
        tabLayout.setPadding(
            tabLayout.paddingLeft,
            paddingTop,
            tabLayout.paddingRight,
            tabLayout.paddingBottom
        )

        tabLayout.setAdapter(tabAdapters.recyclerAdapter)

        val isEmartMallDecoration = bridgeCallbackRef.get()?.displayMall?.isEmartMallOrGrocery() == true
        val decoration =
            if (isEmartMallDecoration) ItemSpacingDecoration(16, 6) else ItemSpacingDecoration(12, 12)
        tabLayout.addItemDecoration(decoration)

        tabLayout.addOnTabClickedListener(TabClickListener())
    }

    /**
     * The mediator is attached only after both views have their adapters. hasData is stored last.
     */
    fun initView(tabLayout: FilterDetailTabLayout, viewPager: ViewPager, hasData: Boolean) {
        initTabLayout(tabLayout)
        initViewPager(viewPager)
        attachMediator(tabLayout, viewPager)
        this.hasData = hasData
    }

    fun isCurrentFragment(fragment: Fragment?): Boolean {
        val adapter = tabAdapters.pagerAdapter
        // Uses page 0 when the pager has not been set yet.
        return adapter.getFragment(viewPager?.currentItem ?: 0) == fragment
    }

    private fun attachMediator(
        tabLayout: FilterDetailTabLayout,
        viewPager: ViewPager
    ) {
        // The mediator is stored before the observer is added, so onDestroy detaches this same
        // instance.
        mediator =
            FilterDetailTabMediator(tabLayout, viewPager).also { mediator ->
                if (mediator.isAttached().not()) {
                    mediator.attach()
                }
            }
        bridgeCallbackRef.get()?.screen?.lifecycle?.addObserver(object :
            LifecycleEventObserverAdapter() {
            // The observer removes itself and detaches the mediator only if it is still attached,
            // so a repeated destroy does nothing more.
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                mediator
                    ?.takeIf { it.isAttached() }
                    ?.detach()
            }
        })
    }

    private fun initViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.adapter = tabAdapters.pagerAdapter

        viewPager.isNestedScrollingEnabled = true

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page selection matters here, and it runs the same path as setData's posted
            // selection.
            override fun onPageSelected(position: Int) {
                selectFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun onCreateEnterAnimation(mutex: RecyclerMutex) {
        // Returns before any locking when there are no pages or no pager, so the mutex is left
        // untouched.
        if (tabAdapters.pagerAdapter.count <= 0) return
        val viewPager = this.viewPager ?: return

        // This outer lock covers the gap until the posted block runs, so the mutex cannot be
        // released before the children have added their own locks.
        mutex.lock()
        viewPager.post {
            lockAndPostChildren(viewPager, mutex)
        }
    }

    fun onPreRefresh() {
        hasData = false
        tabAdapters.pagerAdapter.onPreRefresh()
    }

    fun onReset() {
        tabAdapters.pagerAdapter.onReset()
        tabAdapters.pagerAdapter.reloadRetainedFragments()
    }

    fun reloadRetainedFragments() {
        tabAdapters.pagerAdapter.reloadRetainedFragments()
    }

    fun setData(data: FilterDetailData?, initialSelectedFilterType: String?) {
        if (data == null) {
            return
        }

        // Gives -1 when the type is null or empty. indexOfFirst also gives -1 when no tab matches.
        val initialSelectedIndex = if (initialSelectedFilterType.isNullOrEmpty()) {
            -1
        } else {
            data.tabList.indexOfFirst { it.filterType == initialSelectedFilterType }
        }
        // Priority: the tab matching initialSelectedFilterType, then the pager's current page,
        // capped at the last tab, then 0. An unmatched type gives -1 and falls through, e.g. a
        // missing type with the pager on page 2 selects 2.
        val selectedIndex = when {
            initialSelectedIndex != -1 -> initialSelectedIndex
            // With an empty list, lastIndex is -1. A pager on page 3 then gives -1, which the let
            // below turns into 0.
            viewPager?.currentItem != null -> viewPager?.currentItem?.coerceAtMost(data.tabList.lastIndex) ?: -1
            else -> -1
        }.let { if (it == -1) 0 else it }
        data.tabList.forEachIndexed { index, tabData ->
            tabData.isSelected = index == selectedIndex

            // Impression flags are reset only on the first load after construction or after
            // onPreRefresh.
            if (hasData.not()) {
                tabData.tabLogData?.setImpression(false, true)
                tabData.pagerLogData?.setImpression(false, true)
            }
        }

        tabAdapters.setDataList(data.tabList)
        viewPager?.setCurrentItem(selectedIndex, false)
        viewPager?.let {
            // Posted so it runs after the pager has handled the new adapter data. It is skipped
            // when the pager did not land on selectedIndex, for example when ViewPager clamps an
            // index past its last page.
            if (it.currentItem == selectedIndex) {
                it.post {
                    selectFragment(selectedIndex)
                }
            }
        }
        hasData = true
    }

    companion object {
        // Keeps the mutex locked until every page's list has handled its posted work.
        private fun lockAndPostChildren(viewPager: ViewPager, mutex: RecyclerMutex) {

            // Each child adds one lock before it posts. If post throws, that one lock is released
            // at once.
            for (child in viewPager.children) {
                mutex.lock()
                try {
                    child.post {
                        child.postRecyclerUnlock(mutex)
                    }
                } catch (e: Exception) {
                    mutex.unlock()
                }
            }
            // Releases the outer lock from onCreateEnterAnimation. With 3 children there are 4
            // locks, and the last unlock comes from the final child's posted work.
            mutex.unlock()
        }

        private fun View.postRecyclerUnlock(mutex: RecyclerMutex) {
            // Finds the fragment that owns the page view. The unlock is queued on that fragment's
            // recyclerView, or done at once when it has no recyclerView.
            findFragment<BaseFilterDetailContentFragment>()
                .recyclerView
                ?.post {
                    mutex.unlock()
                } ?: mutex.unlock()
        }
    }
}
