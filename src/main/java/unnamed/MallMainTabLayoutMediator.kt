/*
 * Keeps a TabLayout and a ViewPager2 in step for the mall main screen. attach must run after the
 * pager has an adapter: it builds one tab per adapter item through the given strategy, registers a
 * page callback that moves the tab indicator and selection, a tab listener that moves the pager
 * using MallMainViewModel menu data, and an adapter observer that rebuilds the tabs on any change.
 * After each rebuild the tabs are either spread evenly or switched to scrolling, and detach undoes
 * each registration so attach may run again.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minolio.feature.mallmain.vm.MallMainViewModel
import java.lang.ref.WeakReference
import unnamed.ListUtils as CollectionUtils
import kotlin.math.roundToInt

/**
 * [TabLayout] と [ViewPager2] を連携させるための補助クラスです。
 */
class MallMainTabLayoutMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    viewModel: MallMainViewModel,
    tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy,
) {

    private val tabLayout: TabLayout
    private val viewPager: ViewPager2
    private val viewModel: MallMainViewModel
    /**
     * Set only between attach and detach, and read by populateTabsFromPagerAdapter, so while it is
     * null no tabs are built.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    var isAttached = false
        private set
    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
    private var onPageChangeCallback: TabPageChangeListener? = null
    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pagerAdapterObserver: RecyclerView.AdapterDataObserver? = null

    init {
        this.tabLayout = tabLayout
        this.viewPager = viewPager
        this.viewModel = viewModel
        this.tabConfigurationStrategy = tabConfigurationStrategy
        styleDividers()
    }

    /**
     * 覚書:
     * - タブレイアウトと ViewPager2 を連携させ、指定された戦略でタブを設定します。
     * - 既にアタッチ済みの場合は例外を投げます。
     * - 初回呼び出し前に ViewPager2 へアダプタが設定されている必要があります。
     */
    fun attach() {
        if (this.isAttached) throw IllegalStateException("MallMainTabLayoutMediator is already attached")

        this.adapter = this.viewPager.adapter
        if (this.adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }

        // Set only after the adapter check, so a failed attach leaves the mediator detached and
        // able to retry.
        this.isAttached = true

        this.onPageChangeCallback = TabPageChangeListener(this.tabLayout)
        this.viewPager.registerOnPageChangeCallback(this.onPageChangeCallback!!)

        this.onTabSelectedListener = TabSelectionListener(
            this.viewPager,
            this.tabLayout,
            this.viewModel
        )
        this.tabLayout.addOnTabSelectedListener(this.onTabSelectedListener!!)

        this.pagerAdapterObserver = PopulateTabsObserver(
            populateTabs = this::populateTabsFromPagerAdapter
        )
        this.adapter?.registerAdapterDataObserver(this.pagerAdapterObserver!!)

        // Tabs are built before the indicator is placed on the pager's current page, since
        // setScrollPosition addresses tabs by index.
        this.populateTabsFromPagerAdapter()
        this.tabLayout.setScrollPosition(this.viewPager.currentItem, 0f, true)
    }

    /**
     * 覚書:
     * - アダプタの項目数に合わせてタブを作り直します。
     * - 項目がある場合は、レイアウト完了後にタブ幅を調整します。
     */
    fun populateTabsFromPagerAdapter() {
        // Tabs are rebuilt from scratch rather than updated, so tab state not restored by the
        // strategy is lost.
        this.tabLayout.removeAllTabs()
        val adapter = this.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = this.tabLayout.newTab()
                this.tabConfigurationStrategy.onConfigureTab(tab, i)
                // Lets the custom view take its selected and pressed states from the tab view.
                tab.customView?.isDuplicateParentStateEnabled = true
                this.tabLayout.addTab(tab, false)
            }
        }
        // With zero items there is nothing to size; a null adapter gives null here rather than 0,
        // so it still goes on to adjustTabWidths.
        if (this.adapter?.itemCount == 0) {
            return
        }
        // Widths are read from laid-out views, so they are used now only if a layout has finished
        // and none is pending; otherwise sizing waits for the next layout pass.
        if (this.tabLayout.isLaidOut && !this.tabLayout.isLayoutRequested) {
            adjustTabWidths()
        } else {
            this.tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself makes sizing run once per rebuild instead of on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    adjustTabWidths()
                }
            })
        }
    }

    /**
     * 覚書:
     * - TabLayout の子ビュー（LinearLayout）にディバイダーを適用します。
     * - タブ間（SHOW_DIVIDER_MIDDLE）に、12 を px 換算した幅の透明な区切りを追加します。
     */
    fun styleDividers() {
        // The first child is treated as the strip holding the tab views; if it is not a
        // LinearLayout nothing is styled.
        val linearLayout = this.tabLayout.getChildAt(0) as? LinearLayout
        linearLayout?.let {
            val dividerWidth = UiFormatUtils.toPx(12).roundToInt()
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = ShapeDrawable().apply {
                intrinsicWidth = dividerWidth
                colorFilter = PorterDuffColorFilter(0, PorterDuff.Mode.SRC)
            }
            it.dividerDrawable = divider
        }
    }

    /**
     * 覚書:
     * - TabLayout とリスナーの登録を解除し、関連リソースを解放します。
     * - Adapter のデータ監視を解除し、各コールバックを null クリアします。
     * - アタッチ状態を false にリセットし、再アタッチ可能な状態にします。
     */
    fun detach() {
        // The observer is removed before adapter is cleared below, because it is unregistered from
        // that adapter.
        if (this.pagerAdapterObserver != null && this.adapter != null) {
            this.adapter!!.unregisterAdapterDataObserver(this.pagerAdapterObserver!!)
        }
        this.pagerAdapterObserver = null

        if (this.onTabSelectedListener != null) {
            this.tabLayout.removeOnTabSelectedListener(this.onTabSelectedListener!!)
        }
        this.onTabSelectedListener = null

        if (this.onPageChangeCallback != null) {
            this.viewPager.unregisterOnPageChangeCallback(this.onPageChangeCallback!!)
        }
        this.onPageChangeCallback = null

        this.adapter = null
        this.isAttached = false
    }

    /**
     * 覚書:
     * - タブ列の左右端に、12 を px 換算したパディングを適用します。
     */
    fun applyTabPadding() {
        val padding = UiFormatUtils.toPx(12).roundToInt()
        this.tabLayout.getChildAt(0)?.setPadding(padding, 0, padding, 0)
    }

    /**
     * 覚書:
     * - タブ幅の合計が TabLayout の幅に収まる場合は各タブを均等幅に広げ、
     *   収まらない場合はスクロール可能モードに切り替えます。
     */
    fun adjustTabWidths() {
        // Sum of custom view widths; a tab without a custom view counts as 0.
        var tabCountMallsW = 0.0F
        val tabCountMalls = this.tabLayout.tabCount
        for (i in 0 until tabCountMalls) {
            val tabAt = this.tabLayout.getTabAt(i)
            tabCountMallsW += tabAt?.customView?.width ?: 0
        }
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_START)
        // For example, three tabs of 100 px give 300, which fits a 360 px TabLayout, so each tab
        // gets weight 1 and they share the width; a total of 400 px switches the layout to
        // scrollable instead.
        if (tabCountMallsW <= this.tabLayout.measuredWidth) {
            val linearLayout = this.tabLayout.getChildAt(0) as? LinearLayout
            linearLayout?.let {
                val childCount = it.childCount
                for (j in 0 until childCount) {
                    val tabView = it.getChildAt(j)
                    if (tabView != null) {
                        val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = 1.0f
                        tabView.layoutParams = layoutParams

                        val innerLayout = tabView as? LinearLayout
                        innerLayout?.let {
                            for (child in it.children) {
                                val childLayoutParams = child.layoutParams as LinearLayout.LayoutParams
                                // Inside each widened tab the children keep their own width and
                                // are centred, so the extra space falls on both sides of the
                                // content.
                                childLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                childLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                                child.layoutParams = childLayoutParams
                            }
                        }
                    }
                }
            }
        } else {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        }
        // Runs in both branches, after the fit test, so this padding is not counted in that test.
        this.applyTabPadding()
    }

    /**
     * 覚書:
     * - 画面の向きやウィンドウサイズの変更後に、タブ幅を再調整します。
     */
    fun onConfigurationChanged() {
        // Posting runs the adjustment on a later main thread pass rather than inside the
        // configuration callback.
        this.tabLayout.post() {
            adjustTabWidths()
        }
    }

    /**
     * Each kind of adapter change, including the payload variant, triggers the same full rebuild.
     */
    class PopulateTabsObserver(
        private val populateTabs: () -> Unit
    ) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            this.populateTabs.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            this.populateTabs.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            this.populateTabs.invoke()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            this.populateTabs.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            this.populateTabs.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            this.populateTabs.invoke()
        }
    }

    class TabPageChangeListener(
        tabLayout: TabLayout
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Held weakly so this callback, kept by ViewPager2, does not keep the TabLayout reachable;
         * once it is collected the callbacks do nothing.
         */
        private val layoutRef: WeakReference<TabLayout>
        private var previousState = 0
        private var currentState = 0

        init {
            this.layoutRef = WeakReference(tabLayout)
        }

        /**
         * The last two scroll states are kept so the other callbacks can tell a user drag from a
         * settle that began from idle.
         */
        override fun onPageScrollStateChanged(state: Int) {
            this.previousState = this.currentState
            this.currentState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val tabLayout = this.layoutRef.get()
            if (tabLayout != null) {
                // The third argument updates the selected tab text and the fourth moves the
                // indicator; both are true unless the pager is settling after idle, as when a jump
                // starts from code, in which case neither follows the intermediate offsets.
                tabLayout.setScrollPosition(
                    position,
                    positionOffset,
                    this.currentState != ViewPager2.SCROLL_STATE_SETTLING || this.previousState == ViewPager2.SCROLL_STATE_DRAGGING,
                    this.currentState != ViewPager2.SCROLL_STATE_SETTLING || this.previousState != ViewPager2.SCROLL_STATE_IDLE
                )
            }
        }

        override fun onPageSelected(position: Int) {
            val tabLayout = this.layoutRef.get()
            // Skips when the tab is already selected or the page index has no tab yet.
            if (tabLayout != null && tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                // Animates when idle or on a jump from idle; a page reached by dragging switches
                // without animation because onPageScrolled already moved the indicator.
                val shouldAnimate = this.currentState == ViewPager2.SCROLL_STATE_IDLE || (this.currentState == ViewPager2.SCROLL_STATE_SETTLING && this.previousState == ViewPager2.SCROLL_STATE_IDLE)
                val targetTab = tabLayout.getTabAt(position)
                // The true tag tells TabSelectionListener to move the pager with smooth scrolling.
                targetTab?.tag = true
                tabLayout.selectTab(targetTab, shouldAnimate)
            }
        }
    }

    class TabSelectionListener(
        viewPager: ViewPager2,
        tabLayout: TabLayout,
        viewModel: MallMainViewModel,
    ) : TabLayout.OnTabSelectedListener {
        private val viewPager: ViewPager2
        private val tabLayout: TabLayout
        private val viewModel : MallMainViewModel
        /**
         * Cleared by the first onTabSelected call, so the mall stack handling is skipped for that
         * first selection.
         */
        var firstInitFlag = true

        init {
            this.viewPager = viewPager
            this.tabLayout = tabLayout
            this.viewModel = viewModel
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val menuData = this.viewModel.menuList.value
            // The menu entry is looked up by tab position through safeGet; a null tab uses
            // position 0.
            val menuDiData = CollectionUtils.safeGet(menuData, tab?.position ?: 0)
            val isMallStackType = menuDiData?.isMallStackType()
            // For a later selection of a mall stack entry, its first web URL is opened on the next
            // main thread pass, and after 500 ms selection moves to the tab at
            // getMenuPositionByFocusMenuId.
            if (!firstInitFlag && isMallStackType == true) {
                val menuData2 = this.viewModel.menuList.value
                val menuDiData2 = CollectionUtils.safeGet(menuData2, tab?.position ?: 0)
                val urls = menuDiData2?.webUrls
                if (urls != null && !urls.isEmpty()) {
                    viewPager.post() {
                        UrlOpener.openUrl(urls[0])
                    }
                }
                viewPager.postDelayed({
                    val position = this.viewModel.getMenuPositionByFocusMenuId()
                    val targetTab = this.tabLayout.getTabAt(position)
                    targetTab?.tag = true
                    this.tabLayout.selectTab(targetTab)
                    this.viewPager.setCurrentItem(position, (tab?.tag as? Boolean) ?: false)
                }, 500)
            } else {
                this.firstInitFlag = false
            }
            // Runs in both branches, so even a mall stack tab first moves the pager to its own
            // page; a tab whose tag is not true jumps without smooth scrolling.
            this.viewPager.setCurrentItem(tab?.position ?: 0, (tab?.tag as? Boolean) ?: false)
            // Cleared so a later selection of this tab smooth-scrolls only if it is marked again.
            tab?.tag = false
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }
    }
}
