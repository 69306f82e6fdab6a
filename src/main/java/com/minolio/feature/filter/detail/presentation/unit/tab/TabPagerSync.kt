/*
 * Keeps a ViewPager and a FilterDetailTabLayout on the same index in both directions. A
 * page-change listener passes each newly selected page to the tab layout's selectTab. A
 * tab-selected listener jumps the pager to the tapped position. attach registers both listeners
 * and scrolls the tab strip to the pager's current item. detach removes them and clears the flag,
 * so the same instance can be attached again.
 */
package com.minolio.feature.filter.detail.presentation.unit.tab

import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import unnamed.FilterDetailTabItemUiData

/* 
 *  ViewPager <-> TabLayout 간 선택 상태(selection) 동기화를 담당하는 유틸.
 * */
class TabPagerSync(
    private val tabLayout: FilterDetailTabLayout,
    private val viewPager: ViewPager
) {

    private var tabListener: TabSelectListener? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Guards attach, so a second call cannot register a second pair of listeners.
     */
    private var attached: Boolean = false

    fun attach() {
        if (attached) return
        attached = true

        pageListener = PageChangeSyncListener(tabLayout).also {
            viewPager.addOnPageChangeListener(it)
        }

        tabListener = TabSelectListener(viewPager).also {
            tabLayout.addOnTabSelectedListener(it)
        }

        // Brings the tab strip in line with whatever page the pager already shows, since no
        // page-selected event fires for it.
        tabLayout.scrollToPosition(viewPager.currentItem)
    }

    fun detach() {
        tabListener?.let {
            tabLayout.removeOnTabSelectedListener(it)
        }
        tabListener = null

        pageListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        pageListener = null

        attached = false
    }

    fun isAttached(): Boolean = attached

    /**
     * ViewPager -> TabLayout 방향으로 선택 상태를 전달한다.
     */
    class PageChangeSyncListener(
        tabLayout: FilterDetailTabLayout
    ) : ViewPager.OnPageChangeListener {

        private var previousState: Int = 0
        private var currentState: Int = 0

        /**
         * The pager holds this listener, so the tab layout is only weakly referenced from it. Once
         * the tab layout is collected, selection events are simply dropped.
         */
        private val tabLayoutRef = WeakReference(tabLayout)

        init {
            reset()
        }

        /**
         * Shifts the last scroll state into previousState before storing the new one.
         */
        override fun onPageScrollStateChanged(state: Int) {
            previousState = currentState
            currentState = state
        }

        override fun onPageSelected(position: Int) {
            tabLayoutRef.get()?.selectTab(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        fun reset() {
            previousState = ViewPager.SCROLL_STATE_IDLE
            currentState = ViewPager.SCROLL_STATE_IDLE
        }
    }
    
    class TabSelectListener(private val viewPager: ViewPager) : FilterDetailTabLayout.OnTabSelectedListener {
        override fun onTabSelected(data: FilterDetailTabItemUiData, position: Int) {
            // Passing false jumps straight to the page without the smooth-scroll animation.
            viewPager.setCurrentItem(position, false)
        }
    }
}
