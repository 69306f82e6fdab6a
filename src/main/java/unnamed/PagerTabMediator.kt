/*
 * Links a TabLayout, which may be null, with a ViewPager2 in both directions. Page scrolls and
 * selections move the tab strip, tab selections set the pager's current item, and an adapter
 * observer rebuilds every tab on any adapter change. attach needs the pager to already have an
 * adapter, and detach removes all three registrations so that attach can run again. After each
 * rebuild the tabs share the width equally when they fit, or the layout switches to scrolling. A
 * tab's Boolean tag passes state between the directions: the page listener sets it before
 * selecting a tab, and the tab listener reads it as the smooth-scroll flag and then clears it.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class PagerTabMediator(
    private val tabLayout: TabLayout?,
    private val viewPager: ViewPager2,
    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
) {
    /**
     * Captured in attach; populateTabsFromPagerAdapter reads it, and detach uses it to unregister
     * the observer.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    private var attached: Boolean = false
    private var pageChangeListener: TabPageChangeListener? = null
    private var tabSelectedListener: TabSelectedListener? = null
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Runs at construction, so the divider spacing is already in place before attach.
     */
    init {
        setupDivider()
    }

    @Suppress("DEPRECATION")
    fun attach() {
        // A second attach without detach in between throws IllegalStateException.
        check(!attached) { "MallMainTabLayoutMediator is already attached" }
        val adapter = viewPager.adapter ?: throw IllegalStateException(
            "TabLayoutMediator attached before ViewPager2 has an adapter"
        )
        this.adapter = adapter
        attached = true
        // Add our custom OnPageChangeCallback to the ViewPager
        val pageChangeListener = TabPageChangeListener(tabLayout)
        this.pageChangeListener = pageChangeListener
        viewPager.registerOnPageChangeCallback(pageChangeListener)

        // Now we'll add a tab selected listener to set ViewPager's current item
        val tabSelectedListener = TabSelectedListener(viewPager)
        this.tabSelectedListener = tabSelectedListener
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        // Now we'll populate ourselves from the pager adapter, adding an observer to
        // keep the tabs in sync with the adapter
        val adapterDataObserver = PopulateTabsObserver(::populateTabsFromPagerAdapter)
        this.adapterDataObserver = adapterDataObserver
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // The observer only reacts to later changes, so the tabs are filled once here.
        populateTabsFromPagerAdapter()
        // Now update the scroll position to match the ViewPager's current item
        tabLayout?.setScrollPosition(viewPager.currentItem, 0f, true)
    }

    private fun populateTabsFromPagerAdapter() {
        tabLayout?.let { layout ->
            layout.removeAllTabs()
            val adapterCached = adapter
            if (adapterCached != null) {
                val adapterCount = adapterCached.itemCount
                for (i in 0 until adapterCount) {
                    val tab = layout.newTab()

                    tabConfigurationStrategy.onConfigureTab(tab, i)
                    // The custom view then follows the tab's selected and pressed state.
                    tab.customView?.isDuplicateParentStateEnabled = true
                    // Tabs are added unselected; the matching tab is selected once the loop ends.
                    layout.addTab(tab, false)
                }
                // Make sure we reflect the currently set ViewPager item
                if (adapterCount > 0) {
                    val lastItem = layout.tabCount - 1
                    // Clamped to the last tab, so a pager at item 5 with 3 tabs selects tab 2.
                    val currentItem = viewPager.currentItem.coerceAtMost(lastItem)
                    if (currentItem != layout.selectedTabPosition) {
                        layout.selectTab(layout.getTabAt(currentItem))
                    }
                }
            }

            // With an empty adapter no width adjustment is done; a null adapter still falls
            // through.
            if (adapter?.let { it.itemCount == 0 } == true) {
                return
            }

            with(layout) {
                // Tab widths are only known after layout, so the adjustment runs now or after the
                // next layout pass. The listener removes itself so that it runs only once.
                if (isLaidOut && !isLayoutRequested) {
                    adjustTabsLayout()
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int,
                            right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            adjustTabsLayout()
                        }

                    })
                }
            }
        }
    }

    private fun setupDivider() {
        tabLayout?.run {
            // Does nothing if the tab strip is not the first child.
            val linearLayout = (getChildAt(0) as? LinearLayout) ?: return
            val gap = DIVIDER_GAP.toPx().roundToInt()

            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ShapeDrawable().apply {
                intrinsicWidth = gap
                // Painting the shape transparent in SRC mode means the divider only adds space
                // between tabs.
                colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC)
            }
        }

    }

    @Suppress("DEPRECATION")
    fun detach() {
        adapterDataObserver?.let { observer ->
            adapter?.unregisterAdapterDataObserver(observer)
        }
        adapterDataObserver = null
        tabSelectedListener?.let { listener ->
            tabLayout?.removeOnTabSelectedListener(listener)
        }
        tabSelectedListener = null
        pageChangeListener?.let { listener ->
            viewPager.unregisterOnPageChangeCallback(listener)
        }
        pageChangeListener = null
        adapter = null
        attached = false
    }

    private fun applyTabPadding() {
        val padding = TAB_PADDING.toPx().roundToInt()
        // Pads only the left and right of the tab strip.
        tabLayout?.getChildAt(0)?.setPadding(padding, 0, padding, 0)
    }

    @Suppress("UNUSED")
    fun onConfigurationChanged() {
        tabLayout?.let { layout ->
            layout.post {
                adjustTabsLayout()
            }
        }
    }

    private fun adjustTabsLayout() {
        tabLayout?.let { layout ->
            var totalTabWidth = 0f
            (0 until layout.tabCount).forEach {
                totalTabWidth += layout.getTabAt(it)?.customView?.width ?: 0
            }

            with(layout) {
                tabGravity = TabLayout.GRAVITY_START // tab content 태그 넓이 적용

                // 전체 tab 넓이가 TabLayout 의 width 보다 작은 경우 :
                if (totalTabWidth <= layout.measuredWidth) {
                    (getChildAt(0) as? LinearLayout)?.forEach { parent ->
                        parent.updateLayoutParams<LinearLayout.LayoutParams> {
                            // Each tab view gets weight 1, so the tabs split the strip evenly.
                            weight = 1f // 나누어 가지기
                        }
                        (parent as? LinearLayout)?.children?.forEach { child ->
                            child.updateLayoutParams<LinearLayout.LayoutParams> {
                                // The tab's children wrap their content and are centred inside the
                                // widened tab.
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }
                } else {
                    // No code in this class sets the mode back, so once scrolling, the layout
                    // stays scrollable.
                    tabMode = TabLayout.MODE_SCROLLABLE // tab content 길면 scroll 처리
                }
            }

            // Runs after both branches.
            applyTabPadding()
        }
    }

    fun isAttached() = attached

    companion object {
        private const val DIVIDER_GAP = 12
        private const val TAB_PADDING = 12
    }

    // We also need a tab selected listener...
    private class TabSelectedListener(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A tab the user taps has no Boolean tag and reads as false. The tag is then reset, so
            // only a selection made from the pager side uses smooth scrolling.
            var setCurrentItem = tab?.tag as? Boolean ?: false
            tab?.tag = false
            // A null tab falls back to position 0.
            viewPager.setCurrentItem(tab?.position ?: 0, setCurrentItem)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // No-op
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // No-op
        }
    }

    /**
     * Listener for changes to the associated [ViewPager2].
     *
     * Only implements [onPageScrollStateChanged], [onPageScrolled] and [onPageSelected] as these
     * are the methods that are needed by the mediator to hook into the related events.
     */
    private class TabPageChangeListener(tabLayout: TabLayout?) : ViewPager2.OnPageChangeCallback() {
        /**
         * A weak reference, so the callback does not keep the TabLayout alive.
         */
        private val tabLayoutRef = WeakReference(tabLayout)
        /**
         * Both start at 0, which is ViewPager2.SCROLL_STATE_IDLE.
         */
        private var previousScrollState = 0
        private var scrollState = 0

        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Settling that follows a drag updates both the indicator and the text. Settling
            // straight from idle, as in a jump started by code, updates neither. Settling after
            // settling updates only the text.
            tabLayoutRef.get()?.let { tabLayout ->
                val updateIndicator =
                    scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
                val updateText =
                    scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
                tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateText)
            }
        }

        override fun onPageSelected(position: Int) {
            // Skips a position that is already selected or that has no tab yet.
            tabLayoutRef.get()?.let { tabLayout ->
                if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                    // The indicator is moved here only when there is no drag, because
                    // onPageScrolled already moves it during a drag.
                    val updateIndicator = (scrollState == ViewPager2.SCROLL_STATE_IDLE
                            || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                            && previousScrollState == ViewPager2.SCROLL_STATE_IDLE))
                    val tab = tabLayout.getTabAt(position)
                    // Marks this selection as coming from the pager, which TabSelectedListener
                    // reads as smooth scroll.
                    tab?.tag = true
                    tabLayout.selectTab(tab, updateIndicator)
                }
            }
        }

    }

    /**
     * Every kind of change, including range and payload updates, causes a full rebuild of the
     * tabs.
     */
    private class PopulateTabsObserver(private val populateTabs: () -> Unit) :
        RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            populateTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateTabs()
        }
    }
}
