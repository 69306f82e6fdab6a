/*
 * Ties a tab strip and a ViewPager to a shared holder that owns both their adapters. initView
 * installs the adapters, spacing and click logging, then binds the strip to the pager and detaches
 * that binding when the screen is destroyed. setData chooses the selected tab, resets impression
 * flags, hands the tabs to the holder and moves the pager. Each page selection sends a pager
 * impression and tells the status object which fragment is current. onCreateEnterAnimation keeps a
 * caller's mutex locked until every pager child and its list have each had a post delivered.
 */
package com.minolio.feature.filter.detail.presentation.unit.tab

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import android.view.View
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLog
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.abcmm.presentation.unit.tab.FilterDetailTabs as FilterDetailAdapterHolder
import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDBaseFragment
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.ReactingBridgeHandler as FilterDetailLogProvider
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabUiData as FilterDetailTabs
import unnamed.AnimationMutex as FilterMutex
import unnamed.FilterDetailTabItemUiData as FilterTab
import unnamed.SpacingItemDecoration as FilterTabItemDecoration
import unnamed.KeyboardDetector
import unnamed.RetainedFragmentsReloader
import com.talmetec.reacting.dao.UnitTextInfo as ReactingProperty
import unnamed.isGroceryApp
import unnamed.sendReacting
import unnamed.toPx
import com.minolio.feature.filter.detail.presentation.unit.tab.TabPagerSync as TabLayoutPagerBinder

class FilterDetailTabLayoutController(
    bridgeCallback: BridgeCallback,
    filterDetailInfo: FilterDetailInfo,
    private val status: FilterDetailStatus,
    keyboardDetector: KeyboardDetector,
    logProvider: FilterDetailLogProvider,
) : RetainedFragmentsReloader {

    /**
     * Each click sends event "t00027" with the tab's log data, its title under "filter_name" and
     * its unit index.
     */
    internal class TabClickLogger : FilterDetailTabLayout.OnTabClickedListener {
        override fun onTabClicked(data: FilterTab, position: Int) {
            sendReacting(
                "t00027",
                data.tabLogData,
                ReactingLog(
                    ReactingLog.DtlInfoHolder(
                        ReactingLogData.Builder("text")
                            .setUnitText(ReactingProperty("filter_name", data.title))
                            .setUnitIndex(data.unitInx)
                    )
                )
            )
        }
    }

    private var tabLayout: FilterDetailTabLayout? = null
    private var viewPager: ViewPager? = null
    private val adapterHolder = FilterDetailAdapterHolder(
        bridgeCallback,
        filterDetailInfo,
        status,
        keyboardDetector,
        logProvider
    )
    /**
     * Held weakly; if the bridge is gone when the binder attaches, no destroy observer is added
     * and the binder stays attached.
     */
    private val bridgeRef = WeakReference(bridgeCallback)
    private var tabBinder: TabLayoutPagerBinder? = null

    private fun attachTabBinder(tabLayout: FilterDetailTabLayout, viewPager: ViewPager) {
        tabBinder = TabLayoutPagerBinder(tabLayout, viewPager).apply {
            if (!isAttached()) {
                attach()
            }
        }
        bridgeRef.get()
            ?.screen
            ?.let { screen ->
                screen.lifecycle.addObserver(object : LifecycleEventObserverAdapter(){
                    override fun onDestroy(source: LifecycleOwner) {
                        source.lifecycle.removeObserver(this)
                        // Detaches only a binder that is still attached.
                        tabBinder?.takeIf { it.isAttached() }
                            ?.detach()
                    }
                })

            }
    }

    fun initView(tabLayout: FilterDetailTabLayout, viewPager: ViewPager) {
        setupTabLayout(tabLayout)
        setupViewPager(viewPager)
        // Binding runs last, after both adapters are installed.
        attachTabBinder(tabLayout, viewPager)
    }

    fun isCurrentFragment(fragment: Fragment?): Boolean {
        // Uses page 0 when no pager is set, and compares against the fragment the pager adapter
        // holds at that position.
        return fragment == adapterHolder.pagerAdapter.getFragment(viewPager?.currentItem ?: 0)
    }

    private fun selectPage(position: Int) {
        adapterHolder.sendPagerImpression(position)
        // The status object learns which page fragment is current.
        status.setFragment(adapterHolder.pagerAdapter.getFragment(position))
    }

    private fun setupTabLayout(tabLayout: FilterDetailTabLayout) {
        this.tabLayout = tabLayout
        // Top padding is 10 in the grocery app and 0 otherwise, converted through toPx.
        tabLayout.setPadding(
            tabLayout.paddingLeft,
            (if (isGroceryApp()) 10 else 0).toPx().roundToInt(),
            tabLayout.paddingRight,
            tabLayout.paddingBottom
        )
        tabLayout.adapter = adapterHolder.recyclerAdapter
        tabLayout.addItemDecoration(
            if (isGroceryApp()) {
                FilterTabItemDecoration(16, 6)
            } else {
                FilterTabItemDecoration(12, 12)
            }
        )
        tabLayout.addOnTabClickedListener(TabClickLogger())
    }

    private fun setupViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.adapter = adapterHolder.pagerAdapter
        viewPager.isNestedScrollingEnabled = true
        // Only page selection is handled; scroll progress and scroll state are ignored.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {

        // Keeps the mutex locked until every page's list has been posted once
        private fun lockAndPostChildren(viewPager: ViewPager, mutex: FilterMutex) {
            // Each child adds one lock, balanced by one unlock in releaseMutex or in the catch
            // when posting throws; the final unlock below releases the lock from
            // onCreateEnterAnimation. With 3 children that is 4 locks and 4 unlocks.
            viewPager.children.forEach { child ->
                mutex.lock()
                try {
                    child.post {
                        postUnlockForFragment(child, mutex)
                    }
                } catch (e: Exception) {
                    mutex.unlock()
                }
            }
            mutex.unlock()
        }

        /**
         * Waits for one more post on the fragment's list when it has one, otherwise unlocks at
         * once.
         */
        private fun postUnlockForFragment(child: View, mutex: FilterMutex) {
            val fragment: FDBaseFragment = child.findFragment()
            fragment.recyclerView
                ?.post {
                    releaseMutex(mutex)
                } ?: releaseMutex(mutex)
        }

        private fun releaseMutex(mutex: FilterMutex) {
            mutex.unlock()
        }

        private fun selectCurrentItem(controller: FilterDetailTabLayoutController, currentItem: Int) {
            controller.selectPage(currentItem)
        }
    }

    fun onCreateEnterAnimation(mutex: FilterMutex) {
        // Nothing is locked when the pager adapter has no pages or no pager is set.
        if (adapterHolder.pagerAdapter.count > 0) {
            viewPager
                ?.let { viewPager ->
                    mutex.lock()
                    // The walk over children runs later on the pager's queue; the lock taken above
                    // keeps the mutex held meanwhile.
                    viewPager.post {
                        lockAndPostChildren(viewPager, mutex)
                    }
                }
        }
    }

    fun onPreRefresh() {
        adapterHolder.pagerAdapter.onPreRefresh()
    }

    override fun reloadRetainedFragments() {
        adapterHolder.pagerAdapter.reloadRetainedFragments()
    }

    fun setData(data: FilterDetailTabs?, initialSelectedFilterType: String?) {
        // Null data leaves the tabs and pager unchanged.
        val data = data ?: return
        // Selection order: the tab matching initialSelectedFilterType, else the pager's current
        // item, clamped to the last index, with -1 becoming 0. With an empty tab list, lastIndex
        // is -1, so a current item of 0 is clamped to -1 and then set to 0.
        var current = -1
        if (!initialSelectedFilterType.isNullOrEmpty()) {
            for ((index, tab) in data.tabList.withIndex()) {
                if (tab.filterType == initialSelectedFilterType) {
                    current = index
                    break
                }
            }
        }
        if (current == -1) {
            current = viewPager?.currentItem ?: -1
        }
        if (current > data.tabList.lastIndex) {
            current = data.tabList.lastIndex
        }
        if (current == -1) {
            current = 0
        }
        // Exactly the chosen tab is marked selected, and every tab's impression flags are reset
        // before the data is handed over.
        data.tabList.forEachIndexed { index, tab -> tab.isSelected = index == current
            tab.tabLogData?.setImpression(false, true)
            tab.pagerLogData?.setImpression(false, true)
        }

        adapterHolder.setDataList(data.tabList)
        // Jumps straight to the page without a smooth scroll.
        viewPager?.setCurrentItem(current, false)
        // Selection is re-run after a post, so the impression and status update also happen when
        // the pager was already on that page, a case in which setCurrentItem reports no page
        // selection.
        if (viewPager?.currentItem == current) {
            viewPager?.post {
                selectCurrentItem(this, current)
            }
        }
    }
}
