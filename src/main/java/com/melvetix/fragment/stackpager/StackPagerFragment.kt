/*
 * Hosts a horizontal ViewPager2 of menu pages under a tab strip that each subclass supplies.
 * onCreateBindView inflates the binding and adds the subclass tab view into flMenu. onViewCreated
 * then installs the adapter, observes the view model's tab list and attaches the tab mediator.
 * Each new list replaces the adapter data and jumps to the focused position. Page selections then
 * either refresh an expired template menu, open a URL for a mall-stack menu and snap back, or
 * point the parent container at the selected page. The mediator and adapter are built lazily per
 * view and dropped in onDestroyView.
 */
package com.melvetix.fragment.stackpager

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.disableNestedScrolling
import com.api.launch.setup.data.MenuListDiData
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.melvetix.fragment.AbstractGlobalComposableFragment
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.stackpager.vm.StackPagerViewModel
import com.melvetix.vm.GlobalViewModel
import com.melvetix.constract.IFragmentNavi as NavUpdatable
import unnamed.BackFragmentHelper
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentProvider
import unnamed.GestureViewPagerController
import unnamed.getMenuFragment
import unnamed.MenuExpiryChecker
import unnamed.MenuMapProvider
import unnamed.AnimationMutex
import unnamed.ParamFunction
import unnamed.PagerTabMediator
import unnamed.StackPagerBinding
import unnamed.UrlOpener
import unnamed.ViewPagerFragmentAdapter
import unnamed.findAllViewsOfType
import unnamed.findViewOfType
import unnamed.MenuRegistry.isTemplateMenu
import unnamed.startAnimatable
import unnamed.stopAnimatable

abstract class StackPagerFragment : AbstractGlobalCustomFragment<StackPagerBinding>(),
    FragmentProvider {

    /**
     * These values read binding or viewLifecycleOwner, so they must not be touched before the
     * view exists. viewLifecycleOwner throws without a view.
     */
    private var cachedTabLayoutMediator: PagerTabMediator? = null
    /**
     * Built on first access and kept until onDestroyView clears it, so each new view gets a
     * mediator over its own pager and tab layout.
     */
    val tabLayoutMediator: PagerTabMediator
        get() = cachedTabLayoutMediator
            ?: createTabLayoutMediator(this).also { cachedTabLayoutMediator = it }

    /**
     * Looked up again on every access rather than cached; it is null when the subclass tab view
     * holds no TabLayout.
     */
    val tabLayout: TabLayout?
        get() = findTabLayout(this)
    private var cachedPagerAdapter: ViewPagerFragmentAdapter<MenuListDiData>? = null
    /**
     * The adapter is bound to the view lifecycle of the view that built it, so the cache is
     * cleared in onDestroyView and rebuilt for the next view.
     */
    val pagerAdapter: ViewPagerFragmentAdapter<MenuListDiData>
        get() = cachedPagerAdapter
            ?: createPagerAdapter(this).also { cachedPagerAdapter = it }

    final override var recyclerView: RecyclerView? = null
        private set

    abstract override val viewModel: GlobalViewModel

    /** The screen's view model as the pager reads it; Hilt_ bases hand it out as [viewModel]. */
    val globalViewModel: StackPagerViewModel
        get() = viewModel as StackPagerViewModel
    abstract val iMenuInfo: MenuMapProvider?

    abstract fun onCreateTabView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun onCreateGnbView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun configureTab(tab: TabLayout.Tab, position: Int)

    /**
     * The check on viewLifecycleOwnerLiveData keeps binding and pagerAdapter from being touched
     * when no view exists; in that case the result is null.
     */
    override fun getCurrentFragment(): Fragment? =
        if (viewLifecycleOwnerLiveData.value != null) {
            pagerAdapter.getChildFragment(binding.vpPager.currentItem)
        } else {
            null
        }

    final override fun isRemoveAsGroup(): Boolean {
        // With no view, BackFragmentHelper receives null, because getCurrentFragment returns null
        // then.
        return BackFragmentHelper.isContainerRemoveAsGroup(getCurrentFragment())
    }

    open fun onChangeStatusBarTheme(): Boolean {
        return false
    }

    final override fun onChangeSystemBarTheme() {
        super.onChangeSystemBarTheme()
    }

    /**
     * [Fragment] 추가 또는 전환 시 애니메이션 없이 처리
     */
    final override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        /* nothing */
    }

    /**
     * 종료 애니메이션 없음
     */
    final override fun onCreateExitAnimation(): AnimatorSet? = null

    @CallSuper
    override fun onResumeOption() {
        videoViewModel.onResume()

        setLogQueueResume(true)

        (getCurrentFragment() as? BaseFragment)?.onResumeFragment()

        findContainerFragment()?.onChangeSystemBarTheme()

        // The broadcast reaches onCheckRefreshAnim through its EventTag, which restarts or stops
        // the tab image animations according to the resume state.
        EventBus.get().send("CHECK_GNB_LIVE")
    }
    
    @CallSuper
    override fun onPauseOption() {
        super.onPauseOption()
        // Sends the same event after pausing, so the handler reads the new resume state and can
        // stop the tab animations.
        EventBus.get().send("CHECK_GNB_LIVE")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes can arrive while there is no view, and the mediator getter reads
        // binding, so the call is skipped without a view.
        if (view != null) tabLayoutMediator.onConfigurationChanged()
    }

    /**
     * Logging 에 lifecycle 값 사용 비활성화
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.setUsingLifeCycle(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViewPager gives the pager its adapter before the tab list is
        // observed and before the mediator attaches. The isAttached check prevents a second
        // attach.
        setupViewPager()
        observeTabList()
        if (!tabLayoutMediator.isAttached()) tabLayoutMediator.attach()
        EventBus.get().register(this)
    }

    @EventTag(eventTag = "CHECK_GNB_LIVE")
    fun onCheckRefreshAnim() {
        // Returns early when there is no tab layout. For every tab, each SimpleDraweeView inside
        // the tab's custom view is started or stopped. For example, with 3 tabs while resumed, all
        // images in all three tabs start.
        val tabCount = tabLayout?.tabCount ?: return
        for (index in 0 until tabCount) {
            val isResumeFragment = isResumeFragment().value == true
            tabLayout
                ?.getTabAt(index)
                ?.customView
                ?.let { view ->
                    findAllViewsOfType(view, SimpleDraweeView::class.java)
                }
                ?.forEach { simpleDraweeView ->
                    if (isResumeFragment) {
                        simpleDraweeView.startAnimatable()
                    } else {
                        simpleDraweeView.stopAnimatable()
                    }
                }
        }
    }

    override fun onDestroyView() {
        // Unregistering comes first so that no event reaches this fragment while its views are
        // being torn down. The caches are nulled before super so the next view builds a fresh
        // mediator and adapter.
        EventBus.get().unRegister(this)
        if (tabLayoutMediator.isAttached()) tabLayoutMediator.detach()
        binding.vGesture.removeAllOnGestureListeners()
        tabLayout?.clearOnTabSelectedListeners()
        cachedTabLayoutMediator = null
        cachedPagerAdapter = null
        super.onDestroyView()
    }

    fun findContainerFragment(): StackPagerContainerFragment? {
        // Returns null when the parent is any other type; callers use safe calls, so their
        // container updates are then skipped.
        return parentFragment as? StackPagerContainerFragment
    }

    fun observeTabList() {
        // The provider is handed to the view model before observing. Because the observation is
        // tied to viewLifecycleOwner, it ends with the view.
        globalViewModel.iMenuInfo = iMenuInfo
        globalViewModel.getTabList().observe(viewLifecycleOwner) { pagerList ->
            updatePagerData(this, pagerList)
        }
    }

    fun setupViewPager() {
        // Gestures seen by vGesture are forwarded to a controller that drives vpPager.
        binding.vGesture.addOnGestureListener(
            GestureViewPagerController(binding.vpPager)
        )
        binding.vpPager.disableNestedScrolling()

        binding.vpPager.run {
            // 내부 RecyclerView 의 아이템 애니메이션 비활성화
            (get(0) as RecyclerView).itemAnimator = null
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            // Keeps one page on each side of the current page created.
            offscreenPageLimit = 1
        }
    }

    fun addTabSelectedListener(sendTabReacting: ParamFunction<TabLayout.Tab, Unit>) {
        // Each call adds another listener. All of them are removed by clearOnTabSelectedListeners
        // in onDestroyView.
        tabLayout?.addOnTabSelectedListener(
            TabSelectedListener(sendTabReacting)
        )
    }

    fun setCurrentMenu(dispMenuId: String?) {
        // The tab at the view model's position is selected, and the page at that position is told
        // about the navigation only if it implements NavUpdatable.
        val position = globalViewModel.getMenuPosition(dispMenuId)
        tabLayout?.selectTab(tabLayout?.getTabAt(position))
        (pagerAdapter.getChildFragment(position) as? NavUpdatable)?.onUpdateFromNav()
    }

    fun updateTargetRecyclerView(position: Int) {
        // Hands the page fragment at the given position, which may be null, to the container for
        // its recycler view and pull-to-refresh handling.
        findContainerFragment()
            ?.updateTargetRecyclerViewAndPullToRefresh(pagerAdapter.getChildFragment(position))
    }

    final override fun getViewAsGroup(): ViewGroup? {
        // Prefers the container's view so that group operations act on the whole container; the
        // fragment's own view is the fallback when there is no container.
        val containerView = findContainerFragment()?.view as? ViewGroup
        return containerView ?: super.getViewAsGroup()
    }

    final override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): StackPagerBinding {
        // Inflated without attaching to the container. The subclass tab view fills the width of
        // flMenu and wraps its height.
        val br = StackPagerBinding.inflate(inflater, container, false)

        br.flMenu.addView(
            onCreateTabView(inflater, container),
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        return br
    }

    companion object {
        private fun createTabLayoutMediator(fragment: StackPagerFragment): PagerTabMediator {
            // configureTab is called for each tab the mediator creates, with that tab's position.
            return PagerTabMediator(
                fragment.tabLayout,
                fragment.binding.vpPager
            ) { tab, position ->
                fragment.configureTab(tab, position)
            }
        }

        private fun createPagerAdapter(fragment: StackPagerFragment): ViewPagerFragmentAdapter<MenuListDiData> {
            // The callback is run once per page, with that page's menu data and index.
            return ViewPagerFragmentAdapter(
                fragment,
                fragment.viewLifecycleOwner.lifecycle
            ) { data, i ->
                // A menu without a fragment class still needs a page, so it gets an empty one.
                createChildFragment(fragment, data, i) ?: Fragment()
            }
        }

        private fun createChildFragment(
            fragment: StackPagerFragment,
            data: MenuListDiData,
            i: Int
        ): Fragment? {
            // The menu's fragment class is resolved only through the lambda passed here, using the
            // menu map.
            val menuFragment: Fragment? = getMenuFragment(
                fragment.displayMall,
                data,
                { findMenuFragmentClass(fragment, data) }
            )
            return menuFragment?.apply {
                // 메뉴 Fragment 자체 인자를 우선하여 부모 인자와 병합
                val bundle = Bundle()
                fragment.arguments?.let {
                    bundle.putAll(it)
                }

                // Keys the menu fragment already has win over the parent's. For example, with
                // parent {a=1,b=2} and menu {b=9}, the copy drops b, and the menu ends up with
                // {a=1,b=9}.
                arguments?.let {
                    it.keySet()?.forEach { key ->
                        if (bundle.containsKey(key)) bundle.remove(key)
                    }
                }

                // A menu fragment with no arguments gets a fresh bundle from createBundle for the
                // display mall, which then receives the parent's keys.
                arguments = (arguments ?: BaseFragment.createBundle(fragment.displayMall)).apply {
                    putAll(bundle)
                }

                // The flag is cleared only for these three base types; fragments of any other type
                // are left unchanged.
                when (this) {
                    is AbstractGlobalFragment -> isRefreshOnChangedMallSwipeMenuData = false
                    is AbstractGlobalCustomFragment<*> -> isRefreshOnChangedMallSwipeMenuData = false
                    is AbstractGlobalComposableFragment<*> -> isRefreshOnChangedMallSwipeMenuData = false
                }
            }
        }

        private fun findMenuFragmentClass(
            fragment: StackPagerFragment,
            data: MenuListDiData
        ): Class<*>? {
            // Returns null when there is no provider, no map, or no entry for the menu id.
            return fragment.iMenuInfo?.getMenuMap()?.get(data.menuId)
        }

        private fun findTabLayout(fragment: StackPagerFragment): TabLayout? {
            val container = fragment.binding.flMenu
            // Searches flMenu, where onCreateBindView placed the subclass tab view.
            return container.findViewOfType(TabLayout::class.java)
        }

        private fun updatePagerData(fragment: StackPagerFragment, pagerList: ArrayList<MenuListDiData>) {
            // The callback is unregistered while the data and position change, so onPageSelected
            // does not run for these programmatic moves. For example, with focused position 2 the
            // pager jumps to 2 without animation.
            fragment.binding.vpPager.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
            fragment.pagerAdapter.setDataList(pagerList)
            fragment.binding.vpPager.setCurrentItem(fragment.globalViewModel.getFocusedPosition(), false)
            fragment.binding.vpPager.registerOnPageChangeCallback(fragment.pageChangeCallback)
            // Posted so that the container update runs after the pager has processed the new data.
            fragment.binding.vpPager.post {
                updateFocusedPage(fragment)
            }
        }

        private fun updateFocusedPage(fragment: StackPagerFragment) {
            fragment.updateTargetRecyclerView(fragment.globalViewModel.getFocusedPosition())
        }
    }

    private class TabSelectedListener(private val sendTabReacting: ParamFunction<TabLayout.Tab, Unit>) :
        TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
            /* nothing */
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            /* nothing */
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            sendTabReacting.invoke(tab)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Holds a mall-stack action until the pager stops being dragged.
        private var pendingAction: Runnable? = null

        override fun onPageScrollStateChanged(state: Int) {
            // On IDLE or SETTLING, the held action is posted rather than run inline, and then
            // cleared so it runs once.
            if (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_SETTLING) {
                pendingAction?.let {
                    binding.vpPager.post(it)
                    pendingAction = null
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // 대기 중인 작업 초기화
            pendingAction = null

            val data = globalViewModel.getTabList().value?.getOrNull(position)
            // An expired template menu triggers a refresh instead of showing the page; the new
            // list then comes back through the observer and updatePagerData.
            if (isTemplateMenu(data?.menuType) && MenuExpiryChecker.isExpiredMenu(data)) {
                globalViewModel.refreshData()
                return
            }

            if (data != null && data.isMallStackType()) {
                // A mall-stack menu opens its first web URL and then returns the pager, without
                // animation, to the view model's focused position.
                pendingAction = Runnable {
                    data.webUrls?.firstOrNull().let {
                        UrlOpener.openUrl(it)
                    }
                    binding.vpPager.setCurrentItem(globalViewModel.getFocusedPosition(), false)
                }
                // ScrollState is Idle
                if (binding.vpPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    // When the pager is already idle, no later scroll-state change would arrive,
                    // so the action is posted right away.
                    pendingAction?.let {
                        binding.vpPager.post(it)
                        pendingAction = null
                    }
                }
            } else {
                // For an ordinary page, the container is pointed at that page's fragment.
                updateTargetRecyclerView(position)
            }
        }
    }
}
