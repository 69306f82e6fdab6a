/*
 * Hosts a horizontally paged set of mall menus under a collapsible app bar, with a tab strip kept
 * in step with the pager. The view model supplies the menu list, the current position and the
 * rolling banner list, and observers push these into the adapter, the tab selection and the app
 * bar header. Page swipes and tab clicks both lead to handleTabSelection, which scrolls the list
 * to the top or collapses the header. Child fragment lifecycle callbacks point the sliding helper
 * and the app bar's scrollable delegate at the current page's RecyclerView. onViewCreated must
 * create the adapter before observing the view model, and onDestroyView detaches the tab mediator
 * and the gesture listeners.
 */
package com.minolio.base.presentation.mallmain

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.gesture.GestureOverlayView
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.environs.SsgApplication
import com.api.banner.data.entity.BannerList
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.base.presentation.AbstractMallBottomListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.base.presentation.common.recycler.dynamic.fragment.AbstractGlobalListFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.tool.pulltorefresh.PullToRefreshView
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter
import com.minolio.base.presentation.mallmain.vm.MallMainViewModel
import com.minolio.viewlib.appbarlayout.AppBarLayout

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

import unnamed.AnimationMutex as AnimationSpec
import unnamed.AppConfig
import unnamed.AreaCode
import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.FragmentUtils
import kr.co.minolio.R
import unnamed.Logger
import unnamed.getMainTabBackgroundDrawable
import unnamed.getMainTabIndicatorDrawable
import unnamed.getMainTabNewIconColor
import unnamed.getMainTabTextColorStateList
import unnamed.MenuExpiryChecker
import unnamed.MenuTabMediator
import unnamed.MenuRegistry as MenuTypeHelper
import unnamed.PageTabListener as OnListBaseFragmentEventListener
import unnamed.OnListBaseFragmentExpandedEventListener
import com.talmetec.reacting.dao.ReactingLogData as ReactingData
import unnamed.ReactingLogger
import unnamed.ReactingBuilders as ReactingUnit
import unnamed.RecyclerViewProvider
import unnamed.ScreenHost
import unnamed.AdbrixEvents as TrackingScheduler
import unnamed.GestureViewPagerController as ViewPagerGestureListener
import unnamed.getGnbRollingBannerUiData
import unnamed.makeReactingDtlInfo
import unnamed.safeGet

/**
 * Most view lookups below are getters that call requireView() on every read, so they throw if used
 * while the fragment has no view.
 */
class MallMainFragment : GnbAppBarContainerFragment() {

    companion object {

        /**
         * loadData later reads DISPLAY_MENU_ID back from these arguments; null ids are stored as
         * they are.
         */
        fun newInstance(displayMall: DisplayMall, dispMenuId: String?, dispSubMenuUrl: String?): MallMainFragment {
            val bundle = BaseFragment.createBundle(displayMall)
            with(bundle) {
                putString("DISPLAY_MENU_ID", dispMenuId)
                putString("DISPLAY_SUB_MENU_URL", dispSubMenuUrl)
            }
            return MallMainFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * -1 means "not measured yet"; measuredHeaderHeightP fills it on first read and keeps that
     * value for the life of this fragment instance, across view recreations.
     */
    private var measuredHeaderHeight = -1
    val measuredHeaderHeightP: Int
        get() {
            if (measuredHeaderHeight == -1) {
                // A measure spec of 0 is UNSPECIFIED mode, so the layout reports its natural
                // height even before it has been laid out.
                tabMenuLayout.measure(0, 0)
                measuredHeaderHeight = tabMenuLayout.measuredHeight
            }
            return measuredHeaderHeight
        }
    /**
     * Null while there is no view, since the pager is read from the current view.
     */
    val currentFragment: Fragment?
        get() = if (view != null) menuAdapter.getChildFragment(viewPager.currentItem) else null
    /**
     * Built once by setupAppBarHeader and then reused, so resetMenuLayoutHeader can remove the
     * same instance; both places guard with isInitialized.
     */
    lateinit var menuLayoutAppBarHeaderOffsetChangedListener: AppBarLayout.OnOffsetChangedListener
    /**
     * Set to 30dp in setupAppBarHeader; the offset listener scales it down to 0 as the header
     * scrolls.
     */
    private var basePaddingLeft: Int = 0
    /**
     * Raised by every onPageSelected and cleared by handleTabSelection, so one swipe leads to at
     * most one scrollToTopOrCollapse when no click is involved.
     */
    var isNeedAnimationWhenPageSelected = false
    /**
     * Offset from the previous listener call; comparing it with the new one tells the listener
     * which way the header is moving.
     */
    private var lastVerticalOffset: Int = 0

    /**
     * The factory builds whatever class is requested through a constructor that takes a ScreenHost
     * and passes this fragment, so MallMainViewModel must declare such a constructor or reflection
     * throws on first access.
     */
    private val viewModel: MallMainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(ScreenHost::class.java).newInstance(this@MallMainFragment)
        }
    }

    /**
     * Evaluated on the first read of gnbOption, so the animation flag reflects the fragment stack
     * count at that moment: a count of 1 gives no animation, and 2 or more turns it on.
     */
    private val mallGnbOption by lazy {
        GnbOption.Builder()
            .setContainsPadding(false)
            .setUsingAnimation(FragmentUtils.getStackCount() > 1)
            .build()
    }

    val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tlMenu)
    private val dividerLine get() = requireView().findViewById<View>(R.id.vLine)
    val contentContainer get() = requireView().findViewById<View>(R.id.contentContainer)

    // menu layout
    val tabMenuLayout get() = requireView().findViewById<FrameLayout>(R.id.tlMenuLayout)
    private val viewPager get() = requireView().findViewById<ViewPager2>(R.id.vpMenu)
    private val gestureOverlay get() = requireView().findViewById<GestureOverlayView>(R.id.vGesture)

    /**
     * viewLifecycleOwner throws before the view exists, so this is created in onViewCreated, once
     * for each view, before observeViewModel first uses it.
     */
    private lateinit var menuAdapter: MallMainAdapter

    /** 탭 동기화 */
    private lateinit var tabMediator: MenuTabMediator

    /**
     * Looked up inside the current page's view, so the result follows the pager; it is null when
     * there is no view or the page has no such view.
     */
    override val pullToRefreshView: PullToRefreshView? get() = currentFragment?.view?.findViewById(R.id.pullToRefreshView)

    /**
     * Delegates to findRecyclerView, so the result is null unless the current page is a list
     * fragment or a RecyclerViewProvider.
     */
    override fun getRecyclerView(): RecyclerView? = findRecyclerView(currentFragment)

    /**
     * True when the current page is not a BaseFragment, including when there is no view; otherwise
     * true if the page says so or it holds no child fragments.
     */
    override fun isRemoveAsGroup(): Boolean {
        val fragment = currentFragment as? BaseFragment ?: return true
        return fragment.isRemoveAsGroup() || fragment.childFragmentManager.fragments.isEmpty()
    }

    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup) = inflater.inflate(R.layout.fragment_mall_main, parent, false)

    /**
     * The menu id is null when the arguments lack it, which leaves the choice of starting menu to
     * the view model.
     */
    override fun loadData() {
        viewModel.loadData(arguments?.getString("DISPLAY_MENU_ID"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trailing true makes the callbacks recursive, so fragments nested at any depth under
        // the pages also report resumes; updateGestureTarget then filters them by
        // isDescendantOfCurrent.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    // One-shot observer: it removes itself before doing its work, so its body runs
                    // for a single resume event only.
                    f.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
                        override fun onResume(source: LifecycleOwner) {
                            source.lifecycle.removeObserver(this)
                            updateGestureTarget(f)
                            // With isFromClick false, handleTabSelection does nothing unless a
                            // page selection has left isNeedAnimationWhenPageSelected raised.
                            if (tabLayout.selectedTabPosition == 0) {
                                handleTabSelection(0)
                            }
                        }
                    })

                    // Also retargets right away, without waiting for the observer above.
                    updateGestureTarget(f)
                }
            }, true
        )

        // Lifecycle-driven tracking is switched off; onResumeOption and onPauseOption toggle the
        // log queue themselves.
        trackingParam.apply {
            setUsingLifeCycle(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewPager2 holds its pages in an internal RecyclerView child; turning off nested
        // scrolling keeps that horizontal list out of the coordinator's nested scroll handling.
        viewPager.children.firstOrNull { it is RecyclerView }?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false // NestedScrollingChild 인터페이스 상태를 false 처리해 줍니다.
        }
        // Must come before observeViewModel, whose observers call menuAdapter, and it uses the
        // view lifecycle, which only exists from this point on.
        menuAdapter = MallMainAdapter(this, childFragmentManager, viewLifecycleOwner.lifecycle)
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the tab listener and the pager adapter are in place before the mediator
        // below binds the tabs to the pager.
        setupTabListener()
        initViewPager()
        tabMediator = MenuTabMediator(
            tabLayout,
            viewPager,
            ::configureTab
        )
        // A fresh mediator is built for each view, so this check normally passes; onDestroyView
        // detaches it again.
        if (!tabMediator.isAttached) {
            tabMediator.attach()
        }
    }

    private fun observeViewModel() {
        viewModel.menuList.observe(viewLifecycleOwner) { menuList ->
            menuAdapter.setDataList(menuList)
        }

        viewModel.currentPosition.observe(viewLifecycleOwner) { position ->
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }

        // When updateGnbRollingBannerUi returns true, the padded header animation and the
        // scrollable behavior are installed; otherwise the header padding and listener are removed
        // and the behavior's delegate and drag callback are cleared.
        viewModel.mainRollingBannerList.observe(viewLifecycleOwner) { rollingBannerList ->
            val uiData = getGnbRollingBannerUiData(rollingBannerList, "") { bannerList: BannerList ->
                createGnbRollingBannerReactingUnit(bannerList.makeReactingDtlInfo())
            }
            if (updateGnbRollingBannerUi(uiData, createGnbRollingBannerReactingData())) {
                setupAppBarHeader()
                attachScrollableBehavior()
            } else {
                resetMenuLayoutHeader()
                detachScrollableBehavior()
            }
        }
    }

    private fun createGnbRollingBannerReactingData() =
        ReactingUnit.createBuilder(this, "00071_000000279")
            .setImpression()
            .setTareaCdOld(AreaCode("\ubaa8\ubc14\uc77c", "\uba54\uc778\ubc30\ub108"))
            .get()

    /**
     * Returns the builder itself, unlike createGnbRollingBannerReactingData, which calls get();
     * each banner gets its own detail info.
     */
    private fun createGnbRollingBannerReactingUnit(dtlCd: ReactingData.DtlInfo) =
        ReactingUnit.createBuilder(this, "00071_000000279", dtlInfo = dtlCd)
            .setImpression(true, true)
            .setTareaCdOld(AreaCode("\ubaa8\ubc14\uc77c", "\uba54\uc778\ubc30\ub108"))

    private fun initViewPager() {
        // Gestures on the overlay are forwarded to the pager; onDestroyView removes every listener
        // from the overlay.
        gestureOverlay.addOnGestureListener(ViewPagerGestureListener(viewPager))
        (viewPager[0] as RecyclerView).itemAnimator = null

        // Child 0 of ViewPager2 is its internal RecyclerView; with no item animator, adapter
        // updates swap pages without change animations.
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps one page on each side of the current one created, so neighbouring pages may resume
        // while off screen; updateGestureTarget ignores those.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = menuAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                clearImageMemoryCaches()
                isInitedPullToRefreshSetting = false
                isNeedAnimationWhenPageSelected = true
                val menuList = viewModel.menuList.value.safeGet(position)
                if (MenuTypeHelper.isTemplateMenu(menuList?.menuType)) {
                    // An expired template menu triggers a reload event and returns early, so
                    // onPageTabSelected is not called for that page.
                    if (MenuExpiryChecker.isExpiredMenu(menuList)) {
                        Logger.w("Template Menu Expired >> Reload Data")
                        EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", 0)
                        return
                    }
                }

                // post runs the lookup on a later main-thread message, after this callback has
                // returned.
                viewPager.post { configureTabAt(position) }
            }

            private fun configureTabAt(position: Int) {
                // OnListBaseFragmentEventListener is checked first, so a page implementing both
                // interfaces only gets that callback; a null page or any other type gets none.
                // launchWhenResumed holds the call until the page is resumed.
                when (val f = menuAdapter.getChildFragment(position)) {
                    is OnListBaseFragmentEventListener -> {
                        f.lifecycleScope.launchWhenResumed {
                            (f as OnListBaseFragmentEventListener).onPageTabSelected()
                        }
                    }
                    is OnListBaseFragmentExpandedEventListener -> {
                        f.lifecycleScope.launchWhenResumed {
                            (f as OnListBaseFragmentExpandedEventListener).onPageTabSelected()
                        }
                    }
                }
            }
        })
    }

    /**
     * Example: a swipe raises the flag, so the next call with isFromClick false runs once and
     * clears it; a click always runs.
     */
    fun handleTabSelection(position: Int, isFromClick: Boolean = false) {
        if (isFromClick || isNeedAnimationWhenPageSelected) {
            isNeedAnimationWhenPageSelected = false
            scrollToTopOrCollapse(position)
        }
    }

    /**
     * Acts only when the rolling banner header is in use. Example: with totalScrollRange 300 and
     * measuredGnbHeight 100, a non-first tab collapses the header at |offset| 150 (below 200) but
     * leaves it alone at 250.
     */
    private fun scrollToTopOrCollapse(position: Int) {
        if (gnbOption.isGnbRollingBanner) {
            if (position == 0) {
                setAppbarHeaderExpend(true)
                appBarScrollHelper?.onTopClick()
            } else {
                // canScrollVertically(-1) is true only when the list is not at its top, so the
                // scroll-to-top click is skipped for a list that is already there.
                if (baseSlidingHelper.recyclerView?.canScrollVertically(-1) == true) {
                    appBarScrollHelper?.onTopClick()
                }
                if (abs(appBarOffset) < (binding.appbarLayout.totalScrollRange - measuredGnbHeight)
                ) {
                    setAppbarHeaderExpend(false)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the change so the tab mediator can update its tabs for the new configuration.
        tabMediator.onConfigurationChanged()
    }

    /**
     * Tear-down runs before super so the requireView-based getters still find the view.
     */
    override fun onDestroyView() {
        if (tabMediator.isAttached) {
            tabMediator.detach()
        }
        gestureOverlay.removeAllOnGestureListeners()
        super.onDestroyView()
    }

    /**
     * Only BaseFragments that sit under the current page retarget the sliding helper, so
     * off-screen neighbour pages that resume don't steal it.
     */
    private fun updateGestureTarget(fragment: Fragment) {
        if (fragment is BaseFragment && isDescendantOfCurrent(fragment)) {
            findRecyclerView(fragment)?.let {
                baseSlidingHelper.updateTarget(it)
            }
        }
    }

    /**
     * Handles only these two kinds of fragment; every other fragment, or null, gives no
     * RecyclerView.
     */
    private fun findRecyclerView(fragment: Fragment?): RecyclerView? {
        return when (fragment) {
            is AbstractGlobalListFragment -> fragment.recyclerView
            is RecyclerViewProvider -> fragment.recyclerView
            else -> null
        }
    }

    /**
     * Example: a child C inside page P climbs to P, stops because P's parent is a
     * MallMainFragment, and then compares P with currentFragment; a top-level fragment compares as
     * itself.
     */
    private fun isDescendantOfCurrent(fragment: Fragment?): Boolean {
        var target: Fragment? = fragment
        // climb up to the page fragment held directly by this fragment
        while (target?.parentFragment != null && target.parentFragment !is MallMainFragment) {
            target = target.parentFragment
        }
        return target != null && target == currentFragment
    }

    /**
     * Scrolls to the top and expands the header before reloading, then reselects a menu: the
     * current page's id when resetMenuId is true, and null otherwise.
     */
    fun refreshData(resetMenuId: Boolean) {
        appBarScrollHelper?.onTopClick()

        // 화면을 원위치로 동작 시킨다.
        setAppbarHeaderExpend(true)

        viewModel.refreshData()

        setCurrentMenuTo(if (resetMenuId) getCurrentMenuId() else null, null)
    }

    /**
     * The page is found by the position the view model gives for dispMenuId, and only an
     * AbstractMallBottomListFragment is told about the navigation.
     */
    fun setCurrentMenuFromNav(dispMenuId: String?) {
        viewModel.setCurrentMenuTo(dispMenuId)

        menuAdapter.getChildFragment(viewModel.getMenuPosition(dispMenuId))?.let {
            (it as? AbstractMallBottomListFragment)?.onUpdateFromNav()
        }
    }

    fun setCurrentMenuTo(dispMenuId: String?, dispSubMenuId: String?) {
        viewModel.setCurrentMenuTo(dispMenuId)
    }

    /**
     * Installs a new behavior each time the banner is shown. The delegate asks for the current
     * page's RecyclerView on every call, so it follows paging, and canDrag returning true lets the
     * app bar be dragged directly.
     */
    private fun attachScrollableBehavior() {
        val layoutParams = binding.appbarLayout.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.behavior = AppBarLayout.Behavior().apply {
                setScrollableDelegate(object : AppBarLayout.ScrollableDelegate {
                    override fun getScrollable(): View? {
                        return findRecyclerView(currentFragment)
                    }
                })
                setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
        }
    }

    /**
     * Keeps the existing behavior but clears its delegate and drag callback, so the bar no longer
     * tracks the page lists.
     */
    private fun detachScrollableBehavior() {
        val layoutParams = binding.appbarLayout.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            (layoutParams.behavior as? AppBarLayout.Behavior)?.setScrollableDelegate(null)
            (layoutParams.behavior as? AppBarLayout.Behavior)?.setDragCallback(null)
        }
    }

    /**
     * Runs whenever the banner observer reports true; it sets the full left padding, installs the
     * offset listener and overlaps the content by the cached header height.
     */
    private fun setupAppBarHeader() {
        basePaddingLeft = DisplayUtils.dpToPx(context, 30)
        tabMenuLayout.setPadding(basePaddingLeft, 0, 0, 0)

        if (!::menuLayoutAppBarHeaderOffsetChangedListener.isInitialized) {
            menuLayoutAppBarHeaderOffsetChangedListener =
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    if (appBarLayout.totalScrollRange == 0 || verticalOffset == 0) {
                        tabMenuLayout.setPadding(basePaddingLeft, 0, 0, 0)
                        dividerLine.visibility = View.INVISIBLE
                        return@OnOffsetChangedListener
                    }
                    // shrink the left padding while the header scrolls through its first half
                    val halfScrollRange = appBarLayout.totalScrollRange / 2
                    // Example: basePaddingLeft 90 and totalScrollRange 400 give a half of 200;
                    // offset -100 gives 90 - 90*100/200 = 45, and offset -200 or beyond gives 0
                    // through max.
                    val paddingLeft = max((basePaddingLeft - basePaddingLeft.toFloat() * abs(verticalOffset) / halfScrollRange).toInt(), 0)
                    if (tabMenuLayout.paddingLeft != paddingLeft) {
                        tabMenuLayout.setPadding(paddingLeft, 0, 0, 0)
                    }
                    // When the offset has dropped since the last call, the divider appears only
                    // once |offset| reaches the full range. Otherwise it appears from
                    // totalScrollRange - measuredGnbHeight on and hides below that: with 300 and
                    // 100, it shows at 220 and hides at 150.
                    if (lastVerticalOffset != verticalOffset) {
                        if (lastVerticalOffset - verticalOffset > 0) {
                            if (abs(verticalOffset) >= appBarLayout.totalScrollRange && dividerLine.visibility == View.INVISIBLE) {
                                dividerLine.visibility = View.VISIBLE
                            }
                        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange - measuredGnbHeight) {
                            if (dividerLine.visibility == View.INVISIBLE) {
                                dividerLine.visibility = View.VISIBLE
                            }
                        } else if (dividerLine.visibility != View.INVISIBLE) {
                            dividerLine.visibility = View.INVISIBLE
                        }
                        lastVerticalOffset = verticalOffset
                    }
                }
        }
        binding.appbarLayout.addOnOffsetChangedListener(menuLayoutAppBarHeaderOffsetChangedListener)
        setContentContainerOverLabTop(measuredHeaderHeightP)
    }

    /**
     * Keeps the listener instance, so a later setupAppBarHeader can add it again.
     */
    private fun resetMenuLayoutHeader() {
        if (tabMenuLayout.paddingLeft != 0) {
            tabMenuLayout.setPadding(0, 0, 0, 0)
        }
        if (::menuLayoutAppBarHeaderOffsetChangedListener.isInitialized) {
            binding.appbarLayout.removeOnOffsetChangedListener(menuLayoutAppBarHeaderOffsetChangedListener)
        }
    }

    override val gnbOption: GnbOption get() = mallGnbOption

    /**
     * Neither an enter nor an exit animator is supplied by this fragment.
     */
    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    /**
     * Forwards the pause to the current page, then stops the log queue and the banner rotation.
     */
    override fun onPauseOption() {
        (currentFragment as? BaseFragment)?.onPauseFragment()

        setLogQueueResume(false)
        stopGnbRollingBanner()
    }

    override fun onResumeOption() {
        TrackingScheduler.viewHome(displayMall.siteNo)

        (currentFragment as? BaseFragment)?.onResumeFragment()

        // An empty adapter on resume means no menus have arrived yet, so a full refresh is started
        // without resetting the menu id.
        if (menuAdapter.itemCount == 0) {
            refreshData(false)
        }
        setLogQueueResume(true)
        startGnbRollingBanner()
    }

    private fun setupTabListener() {
        tabLayout.background = getMainTabBackgroundDrawable(displayMall.siteNo)

        tabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab's custom view is pressed only during a user tap, so selections made by
                    // code do not send the click log or force a scroll.
                    val isByClick = tab?.customView?.isPressed == true
                    if (isByClick) {
                        ReactingLogger.sendReacting("\uc571\uacf5\ud1b5", "\uba54\ub274\ubc14", "\uba54\ub274_\ud074\ub9ad", tab?.text?.toString())
                        handleTabSelection(tabLayout.selectedTabPosition, true)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Nothing to do..
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Nothing to do..
                }
            })
        }
    }

    /**
     * Inflates a new tab view for each call; inflating against tabLayout gives it the parent's
     * margin layout params, which the cast below relies on.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val mallMainTab = LayoutInflater.from(tabLayout.context).inflate(R.layout.view_mall_main_tab, tabLayout, false)
        val menu = viewModel.menuList.value.safeGet(position)
        val menuNm = mallMainTab.findViewById<TextView>(R.id.tvMenuNm)
        val iconNew = mallMainTab.findViewById<TextView>(R.id.tvNewIcon)
        val indicator = mallMainTab.findViewById<View>(R.id.vIndicator)

        menuNm.apply {
            setTextColor(getMainTabTextColorStateList(displayMall.siteNo))
            text = menu?.menuDispNm
            if (AppConfig.UI_TEST) {
                // In UI test builds, the site number is prefixed to the tab's description to tell
                // tabs apart by mall.
                contentDescription = displayMall.siteNo + text
            }
        }

        // Width estimate that leaves out the text itself. Example: paddings of 10 and 10 plus a
        // visible new icon 30 wide with margins 4 and 0 give 54, which is stored in the view's
        // tag.
        var totalWidth = 0 + menuNm.paddingLeft + menuNm.paddingRight

        iconNew.apply {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(SsgApplication.getContext(), getMainTabNewIconColor(displayMall.siteNo))))
            // The new icon shows only for iconTypeCd "10"; a null menu or any other code hides it
            // and leaves it out of the width.
            isVisible = menu?.iconTypeCd.equals("10", false)
            if (isVisible) {
                totalWidth += iconNew.layoutParams.width + (iconNew.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin.let { it ?: 0 } + (iconNew.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin.let { it ?: 0 }
            }
        }

        indicator.background = getMainTabIndicatorDrawable(displayMall.siteNo)

        // The first and last tabs get an outer margin of 7.5dp, for example 15px at density 2, on
        // the left or right side respectively.
        if (position == 0 || position == menuAdapter.itemCount - 1) {
            val d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.5f, mallMainTab.resources.displayMetrics).roundToInt()
            (mallMainTab.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (position == 0) {
                    leftMargin = d
                } else {
                    rightMargin = d
                }
                mallMainTab.layoutParams = this
            }
        }

        tab.text = menu?.menuDispNm
        mallMainTab.tag = Integer.valueOf(totalWidth)
        tab.customView = mallMainTab
    }

    /**
     * Uses the pager's current item, so the result is null when safeGet finds no menu at that
     * position.
     */
    private fun getCurrentMenuId(): String? = viewModel.menuList.value.safeGet(viewPager.currentItem)?.menuID
}
