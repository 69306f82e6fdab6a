/*
 * Binds the filter-detail tab strip and ViewPager to the adapters built in FilterDetailTabs and
 * drives which page counts as selected. initView must run before setData. It installs the tab
 * adapter, spacing and click logging, and sets the pager adapter with a listener that routes every
 * page selection through selectPage. It also attaches a TabPagerSync that is detached when the
 * screen lifecycle is destroyed. setData picks one tab, marks it selected, flags impressions while
 * dataLoaded is false, and hands the list to the adapters. It then moves the pager to the chosen
 * tab.
 */
package com.minolio.feature.filter.detail.presentation.unit.tab

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.abcmm.presentation.unit.tab.FilterDetailTabs
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BridgeCallback
import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterDetailTabItemUiData
import unnamed.FilterDetailTabUiData
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.RetainedFragmentsReloader
import unnamed.SpacingItemDecoration
import unnamed.sendReacting
import unnamed.toPx

internal class TabUnitController(
    bridgeCallback: BridgeCallback,
    filterDetailInfo: FilterDetailInfo,
    private val status: FilterDetailStatus,
    keyboardDetector: KeyboardDetector,
    logProvider: LogProvider
) : RetainedFragmentsReloader {
    /**
     * Weak, so the controller does not keep the callback alive. Once it is gone, the displayMall
     * and screen lookups below yield null and take their fallback branches.
     */
    private val callbackRef: WeakReference<BridgeCallback> = WeakReference(bridgeCallback)

    private var tabLayout: FilterDetailTabLayout? = null
    private var viewPager: ViewPager? = null
    private var pagerSync: TabPagerSync? = null

    private val adapters = FilterDetailTabs(
        bridgeCallback,
        filterDetailInfo,
        status,
        keyboardDetector,
        logProvider,
    )

    /**
     * While false, the next setData marks tab and pager log data as impressions. It starts from
     * initView's hasData, onPreRefresh clears it, and every non-null setData sets it.
     */
    private var dataLoaded: Boolean = false

    class TabClickLogger: FilterDetailTabLayout.OnTabClickedListener {
        override fun onTabClicked(data: FilterDetailTabItemUiData, position: Int) {
            // Logs a tap with the tab's own log data and a text unit detail that carries the tab
            // title as the filter name and the tab's unitInx as index.
            sendReacting(
                "t00027",
                data.tabLogData,
                ReactingInfoHolder(
                    ReactingInfoHolder.DtlInfoHolder(
                        ReactingLogData.DtlInfo(
                            unit_type = "text"
                        ).setUnitText(
                            UnitTextInfo(
                                type = "filter_name",
                                value = data.title
                            )
                        ).setUnitIndex(data.unitInx)
                    )
                )
            )
        }
    }

    /**
     * Shared by the pager's onPageSelected and the posted call in setData. It sends the page
     * impression, then reports the page's fragment to status.
     */
    private fun selectPage(pageNo: Int) {
        adapters.sendPagerImpression(pageNo)
        status.setFragment(adapters.pagerAdapter.getFragment(pageNo))
    }

    private fun setupTabLayout(tabLayout: FilterDetailTabLayout) {
        this.tabLayout = tabLayout

        // Top padding is 10 converted by toPx for the mall type checked here, otherwise 0. It is
        // rounded because setPadding takes whole pixels, and it is 0 when the callback is gone.
        val tabLayoutPaddingTop = if (callbackRef.get()?.displayMall?.isEmartMallOrGrocery() == true) 10.toPx() else 0.toPx()

        tabLayout.setPadding(
            tabLayout.paddingLeft,
            tabLayoutPaddingTop.roundToInt(),
            tabLayout.paddingRight,
            tabLayout.paddingBottom
        )

        tabLayout.adapter = adapters.recyclerAdapter
        // The same mall check picks SpacingItemDecoration(16, 6); every other case, including a
        // missing callback, gets (12, 12).
        tabLayout.addItemDecoration(
            when (callbackRef.get()?.displayMall?.isEmartMallOrGrocery() == true) {
                true -> SpacingItemDecoration(16, 6)
                else -> SpacingItemDecoration(12, 12)
            }
        )

        tabLayout.addOnTabClickedListener(TabClickLogger())
    }

    private fun setupPager(viewPager: ViewPager) {
        this.viewPager = viewPager

        viewPager.adapter = adapters.pagerAdapter

        viewPager.isNestedScrollingEnabled = true
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun initView(tabLayout: FilterDetailTabLayout, viewPager: ViewPager, hasData: Boolean) {
        setupTabLayout(tabLayout)
        setupPager(viewPager)
        attachTabSync(tabLayout, viewPager)
        this.dataLoaded = hasData
    }

    fun isCurrentFragment(fragment: Fragment?) : Boolean =
        adapters.pagerAdapter.getFragment(viewPager?.currentItem ?: 0) == fragment

    private fun attachTabSync(tabLayout: FilterDetailTabLayout, viewPager: ViewPager) {
        pagerSync = TabPagerSync(tabLayout, viewPager)
        pagerSync?.apply {
            if (!isAttached()) {
                attach()
            }
        }
        // On destroy the observer removes itself and detaches the sync, unregistering both
        // listeners. If the callback or its screen is null, no observer is added and the sync
        // stays attached.
        callbackRef.get()?.screen?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                if (pagerSync?.isAttached() == true) {
                    pagerSync?.detach()
                }
            }
        })
    }

    fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // With no pages there are no children to wait for, so the mutex is never locked.
        if ((adapters.pagerAdapter.count > 0).not()) return

        viewPager?.let { pager ->
            mutex.lock()
            // The lock taken just above is held across this post. It is released by the final
            // unlock in postUnlockForChildren, after one lock per child has been taken.
            pager.post { pager.postUnlockForChildren(mutex) }
        }
    }

    fun onPreRefresh() {
        // Resetting this makes the next setData flag impressions again for the refreshed list.
        dataLoaded = false
        adapters.pagerAdapter.onPreRefresh()
    }

    fun onReset() {
        adapters.pagerAdapter.onReset()
        adapters.pagerAdapter.reloadRetainedFragments()
    }

    override fun reloadRetainedFragments() {
        adapters.pagerAdapter.reloadRetainedFragments()
    }

    fun setData(data: FilterDetailTabUiData?, initialSelectedFilterType: String?) {

        data ?: return

        // Selection priority is first tab whose filterType matches, else the pager's current item,
        // else 0. Example: types [A, B, C] with "B" gives 1; "Z" with the pager on 2 gives 2; "Z"
        // with no pager gives 0.
        var selectedIndex = -1
        if (initialSelectedFilterType?.isNotEmpty() == true) {
            for ((i, g) in data.tabList.withIndex()) {
                if (g.filterType == initialSelectedFilterType) {
                    selectedIndex = i
                    break
                }
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = viewPager?.currentItem ?: -1
        }
        if (selectedIndex == -1) {
            selectedIndex = 0
        }

        // Exactly the chosen index is selected; impressions are only marked before the first load
        // since the last refresh.
        data.tabList.forEachIndexed { i, g ->
            g.isSelected = i == selectedIndex

            if (dataLoaded.not()) {
                g.tabLogData?.setImpression()
                g.pagerLogData?.setImpression()
            }
        }
        adapters.setDataList(data.tabList)

        // If this changes the item, the pager's own listener calls selectPage.
        this@TabUnitController.viewPager?.setCurrentItem(selectedIndex, false)

        // 첫 진입시 ViewPager가 자발적으로 페이지 전환이 일어나지 않았다면 강제로 proxy 전환
        if (this@TabUnitController.viewPager?.currentItem == selectedIndex) {
            // Posting runs selectPage on a later message, after the adapters have received the new
            // list.
            this@TabUnitController.viewPager?.post {
                this@TabUnitController.selectPage(selectedIndex)
            }
        }

        dataLoaded = true
    }

    companion object {
        /**
         * Each child takes one lock and posts a task that later releases it. If posting throws,
         * that child's lock is released at once. The closing unlock balances the lock from
         * onCreateEnterAnimation. Example: with 3 children the mutex is locked 4 times, 3 unlocks
         * are deferred and 1 is immediate.
         */
        private fun ViewPager.postUnlockForChildren(v: AnimationMutex) {
            for(view in children) {
                v.lock()
                try {
                    view.post { unlockAfterFragmentDraw(view, v) }
                } catch (e: Exception) {
                    v.unlock()
                }
            }
            v.unlock()
        }

        private fun unlockAfterFragmentDraw(view: View, v: AnimationMutex) {
            // The unlock waits for two queued messages, the child's post and then the fragment
            // recyclerView's post, so it runs after both have been processed.
            val fragment = view.findFragment<BaseFilterDetailContentFragment>()
            fragment.recyclerView?.post {
                v.unlockMutex()
            }
        }

        private fun AnimationMutex.unlockMutex() {
            unlock()
        }
    }

}
