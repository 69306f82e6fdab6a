/*
 * Hosts a mall's main screen by placing a pager fragment in a generated full-size container and
 * wiring the header, the GNB bar and a dynamic-message button around it. Child-fragment lifecycle
 * callbacks, registered in onAttach, keep containeeHelper pointed at the newest child or, after a
 * detach, at the last remaining BaseFragment. onViewCreated must add the pager before the other
 * setup steps, because pagerFragment, the lazy header helper and the GNB animation all read it.
 * Back presses are resolved in layers: a pushed child, then the pager, then scrolling the list to
 * the top. Event-bus handlers are live only between onViewCreated and onDestroyView.
 */
package com.minolio.feature.mallmain

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvetix.constants.GnbType
import com.melvetix.constract.IFragmentNavi
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.milelia.bottom.ui.BottomPopupFragment
import com.tool.appbar.dynamicmsg.presentation.vm.DynamicMessageViewModel
import com.tool.gnb.GNBTabView
import com.tool.gnb.GNBView
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import unnamed.AdbrixEvents
import unnamed.AirbridgeAttrFactory
import unnamed.AirbridgeManager
import unnamed.AnimationMutex
import unnamed.AppEventBus
import unnamed.BottomSheetMessage
import unnamed.DynamicMessageRepository
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.GnbTabController
import unnamed.getGnbView
import unnamed.MallMainPagerBinding
import unnamed.RecyclerViewScroller
import unnamed.currentOffset
import unnamed.TooltipController
import unnamed.TutorialPopupManager
import unnamed.getChildFragment
import unnamed.getMallName
import unnamed.ifAddedChildFragmentManager
import unnamed.isAppBarExpanded
import unnamed.isFocusedOnHome
import unnamed.isGnbVisible
import unnamed.MainMenuRepository.isGrocerySiteValid
import unnamed.BrazeManager.logEvent
import unnamed.MallCacheManager.preCache
import unnamed.removeFromParent

@AndroidEntryPoint
class MallMainFragment : Hilt_MallMainFragment() {

    //region Properties

    companion object {
        /**
         * JvmOverloads lets Java callers omit isInit. isInit is stored as a field, not in
         * arguments, so an instance the system recreates starts with false.
         */
        @JvmOverloads
        fun newInstance(displayMall: DisplayMall, dispMenuId: String?, dispSubMenuUrl: String?, isInit: Boolean = false): MallMainFragment {
            return MallMainFragment().apply {
                arguments = createBundle(displayMall).also {
                    it.putString("DISPLAY_MENU_ID", dispMenuId)
                    it.putString("DISPLAY_SUB_MENU_URL", dispSubMenuUrl)
                }
                this.isInit = isInit
            }
        }
    }

    /**
     * Relies on the pager being the first child added. Later children, such as layers, sit at
     * index 1 or above. It is null when no manager is returned, when there are no children, or
     * when index 0 is another type.
     */
    val pagerFragment: MallMainPagerFragment?
        get() {
            return ifAddedChildFragmentManager()?.fragments?.getOrNull(0) as? MallMainPagerFragment
        }

    /**
     * When false, the mall data is pre-cached during view creation.
     */
    var isInit: Boolean = false

    override val currentFragment: Fragment?
        get() = pagerFragment?.getCurrentFragment()

    /**
     * Generated once per instance and used both as the container view id and as the key for the
     * pager's fragment tag.
     */
    private val containerId = View.generateViewId()

    /**
     * Built on first access from displayMall, so it needs an attached context at that point.
     */
    override val gnb: View by lazy { getGnbView(requireContext(), displayMall) }

    private var tooltipController: TooltipController? = null

    private var tooltipView: GNBTooltipView? = null

    @Inject
    lateinit var dynamicMessageRepository: DynamicMessageRepository

    /**
     * The pager transaction in addPagerFragment targets this view's id, so this view must exist
     * before onViewCreated runs.
     */
    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        return FragmentContainerView(parent.context).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Created on first use, which happens inside the attach listener set up by
     * setupTabGnbAnimation. By then the pager's binding exists. The nullable cast passes null
     * through when the pager or its binding is absent.
     */
    private val headerHelper by lazy { createHeaderHelper() }

    /**
     * Snapshot taken when the instance is constructed. onResumeOption compares it against the
     * current value to detect a change.
     */
    private var wasGrocerySiteValid = isGrocerySiteValid

    //endregion

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // false limits the callbacks to direct children, so fragments nested inside the pager do
        // not move the containee target.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first. commitNow adds the pager synchronously, so pagerFragment is non-null
        // for the calls below.
        addPagerFragment()
        setupTabGnbAnimation()
        observeDynamicMessage()

        if (!isInit) {
            preCache(this.displayMall)
        }

        // Paired with unRegister in onDestroyView, so the EventTag handlers fire only while the
        // view exists.
        AppEventBus.get().register(this)
    }

    override fun onResumeOption() {
        val siteNo = displayMall.siteNo
        logEvent(String.format("%s 메인 진입", getMallName(siteNo)))
        AirbridgeManager.event("airbridge.ecommerce.home.viewed", AirbridgeAttrFactory.homeViewedAttrOf(siteNo))

        AdbrixEvents.viewHome(siteNo)

        // Only the topmost child, the last in the list, receives onResumeFragment.
        videoViewModel.onResume()
        childFragmentManager.fragments.lastOrNull()?.let {
            (it as? BaseFragment)?.onResumeFragment()
        }
        setLogQueueResume(true)

        if (wasGrocerySiteValid != isGrocerySiteValid) {
            // The new value is stored before re-caching, so the next resume re-caches only if the
            // flag flips again.
            wasGrocerySiteValid = isGrocerySiteValid
            //몰 정보 변경됐다면 재로딩
            preCache(displayMall)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onChangeSystemBarTheme() {
        // Priority order: a scheduled tab animation leaves the bars untouched. Next, if GNBView
        // accepts the pager's focusable UI data, that is used. Otherwise the default theme
        // applies.
        val changeForAnimating = (gnb as? GNBTabView)?.isAnimationScheduled == true
        if (changeForAnimating) {
            return
        }

        val changeForFocusableUiData = (gnb as? GNBView)?.setFocusableSystemBarColor(pagerFragment?.getFocusableUiData()) == true
        if (changeForFocusableUiData) {
            return
        }

        super.onChangeSystemBarTheme()
    }

    override fun onDestroyView() {
        AppEventBus.get().unRegister(this)

        super.onDestroyView()
    }

    override fun onDetach() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onDetach()
    }

    //endregion

    //region MallMainFragment Logic

    override fun loadData() {
        loadDataWhenReady()
    }

    /**
     * handleMenuReselect returns true only when position differs from focusMenuPosition. For
     * example, position 2 with focus 0 runs the block, while 0 with 0 expands the banner, scrolls
     * to top and skips the block.
     */
    fun selectedMenuForUseGnbRollingBanner(position: Int, focusMenuPosition: Int, isExpand: () -> Boolean) {
        if (!isMallMainReady()) {
            return
        }

        if (handleMenuReselect(position, focusMenuPosition)) {
            if (binding.appbarLayout.isAppBarExpanded) {
                appBarScrollHelper?.onTopClick()
            }

            // Applies the caller's expand choice only while the app bar is not fully collapsed.
            // For example, offset -120 with range 300 qualifies, and -300 does not.
            if (abs(binding.appbarLayout.currentOffset) < binding.appbarLayout.totalScrollRange) {
                setHeaderBannerExpand(isExpand())
            }

            baseSlidingHelper.forceHide()
        }
    }

    /**
     * Resets the screen to its top state and reloads data. It also closes a bottom popup of
     * TEMPLATE type if the layer container is showing one.
     */
    fun refreshData(isMaintainDispTab: Boolean) {
        preCache(displayMall)

        appBarScrollHelper?.onTopClick()
        setHeaderBannerExpand(true)
        appBar.btnDynamicMessage.dismiss()
        pagerFragment?.refreshData(isMaintainDispTab)
        dynamicMessageViewModel.refreshData()

        getChildFragment()?.let {
            (it as? LayerContainerFragment)?.currentFragment?.let { fragment ->
                if (fragment is BottomPopupFragment && fragment.popupType == BottomPopupFragment.PopupType.TEMPLATE) {
                    fragment.onClose()
                }
            }
        }
    }

    fun setCurrentMenuFromNav(dispMenuId: String?) {
        pagerFragment?.setCurrentMenuFromNav(dispMenuId)
    }

    fun setCurrentMenuTo(dispMenuId: String?, dispSubMenuUrl: String?) {
        pagerFragment?.setCurrentMenuTo(dispMenuId, dispSubMenuUrl)
    }

    @EventTag(eventTag = "MALL_LAYER_OPEN")
    fun showObsaNo() {
        tooltipView?.end()
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun onLogoutCompleted() {
        appBar.btnDynamicMessage.dismiss()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        dynamicMessageViewModel.refreshData()
    }

    fun updatePagerTarget(position: Int, focusMenuPosition: Int, curFragment: Fragment?) {
        // Re-targets scrolling and pull-to-refresh to the new page before the navigation work,
        // which waits until this fragment is resumed.
        updateTargetRecyclerViewAndPullToRefresh(curFragment)
        if (curFragment is IFragmentNavi) {
            lifecycleScope.launchWhenResumed {
                curFragment.onUpdateFromNav()
                if (isMallMainReady()) {
                    handleMenuReselect(position, focusMenuPosition)
                }
                appBar.mallMainPageChanged()
            }
        }
        // The message button is visible only while the focus menu page is selected.
        if (position == focusMenuPosition) {
            appBar.btnDynamicMessage.show()
        } else {
            appBar.btnDynamicMessage.hide()
        }
    }

    /**
     * Returns true when the back press was consumed. It checks in order: pop the top child layer,
     * defer to the pager, then scroll back. False leaves handling to the caller.
     */
    fun processBackPolicy(): Boolean {
        // 자식 프래그먼트가 2개 이상이면 마지막 프래그먼트 제거
        if (childFragmentManager.fragments.size > 1) {
            childFragmentManager.fragments.lastOrNull()?.let {
                it.removeFromParent()
            }
            return true
        }

        pagerFragment?.let {
            if (it.processBackPolicy()) {
                return true
            }
        }

        baseSlidingHelper.recyclerView?.let { recyclerView ->
            if (recyclerView.computeVerticalScrollOffset() > recyclerView.computeVerticalScrollExtent() * 1.0f) {
                recyclerView.apply {
                    stopScroll()
                    RecyclerViewScroller.scrollToPosition(this, 0, 0)
                }

                setHeaderBannerExpand(true)
                baseSlidingHelper.reset()
                return true
            }
        }

        return false
    }

    //endregion

    //region Private fun

    private fun handleMenuReselect(position: Int, focusMenuPosition: Int): Boolean {
        if (position == focusMenuPosition) {
            setHeaderBannerExpand(true)
            appBarScrollHelper?.onTopClick()
            return false
        }

        return true
    }

    /**
     * The caller guarantees gnb is a GNBView. The tooltip is added after the GNB in the
     * FrameLayout, so it draws above the GNB. The scroll callback is registered only once the
     * replacement completes.
     */
    private fun replaceGnbWithTooltip(container: ViewGroup) {
        val tooltipView = GNBTooltipView(container.context)
        val tooltipController = TooltipController(this@MallMainFragment, binding.llNonBehavior, gnb as GNBView, tooltipView).also { tc ->
            (gnb as GNBView).setIGnbToolTip(tc)
        }
        this.tooltipController = tooltipController
        this.tooltipView = tooltipView

        binding.llNonBehavior.removeAllViews()

        val gnbTooltipContainer = FrameLayout(container.context).apply {
            addView(gnb, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(this@MallMainFragment.tooltipView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        replaceChildInNonBehaviorContainer(gnbTooltipContainer, gnb) {
            registerScrollCallback()
        }
    }

    private fun registerScrollCallback() {
        // Only downward content scrolls (dy > 0) stop the tooltip. Upward scrolls and zero deltas
        // are ignored.
        baseSlidingHelper.addOnScrolledCallback { _, _, dy ->
            if (dy > 0) {
                tooltipView?.stop()
            }
        }
    }

    /**
     * 다이나믹 메시지가 표시 중이 아니면 튜토리얼 준비 완료 후 초기화 호출
     */
    private fun loadDataWhenReady() {
        val isDynamicMessagePresented = appBar.btnDynamicMessage.isVisible
        if (isDynamicMessagePresented) {
            return
        }

        val isInitDone = TutorialPopupManager.isReady().value == true
        if (isInitDone) {
            dynamicMessageViewModel.loadInit()
        } else {
            // The observer removes itself on the first true, so loadInit runs once. False values
            // are ignored. It is bound to the fragment's lifecycle, not the view's.
            TutorialPopupManager.isReady().observe(this, object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    if (it) {
                        TutorialPopupManager.isReady().removeObserver(this)
                        dynamicMessageViewModel.loadInit()
                    }
                }
            })
        }
    }

    private fun observeDynamicMessage() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        dynamicMessageViewModel.data.observe(viewLifecycleOwner, {
            updateDynamicMessage(it)
        })
    }

    private fun updateDynamicMessage(message: BottomSheetMessage?) {
        if (message != null) {
            // True when the current page is an AbstractGlobalFragment whose list is at offset 0.
            // Otherwise, including a null page or list, it is false.
            val isBannerCollapsed = currentFragment.let { it as? AbstractGlobalFragment }?.recyclerView?.computeVerticalScrollOffset() == 0
            appBar.btnDynamicMessage.show(message, isBannerCollapsed, pagerFragment?.isCurrentItemFocusMenu == true)
        } else {
            appBar.btnDynamicMessage.dismiss()
        }
    }

    private fun setupTabGnbAnimation() {
        val prev = FragmentStackManager2.getBelowFragmentInStack(activity, this)
        val prevGnbType = (prev as? BaseFragment)?.displayMall?.gnbType
        val currentGnbType = displayMall.gnbType

        // Runs only when this fragment and the fragment below it in the stack both use a Tab GNB
        // and the one below shows its GNB.
        if (currentGnbType is GnbType.Tab && prevGnbType is GnbType.Tab && (prev as? BaseFragment).isGnbVisible()) {
            fun mallMainPagerFragment(): MallMainPagerFragment? = pagerFragment

            // Waits first for the pager's view owner to be non-null, then for the pager's first
            // child to attach. Both listeners remove themselves, so the animation is scheduled
            // once.
            mallMainPagerFragment()?.viewLifecycleOwnerLiveData?.observe(viewLifecycleOwner, object : Observer<LifecycleOwner?> {
                override fun onChanged(t: LifecycleOwner?) {
                    if (t == null) return
                    mallMainPagerFragment()?.viewLifecycleOwnerLiveData?.removeObserver(this)
                    mallMainPagerFragment()?.childFragmentManager?.addFragmentOnAttachListener(object : FragmentOnAttachListener {
                        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                            fragmentManager.removeFragmentOnAttachListener(this)

                            // 7025 몰은 HOME 탭에 포커스된 경우에만 홈 기준으로 토글 애니메이션 예약
                            val isForHome = if (displayMall.siteNo == "7025") mallMainPagerFragment().isFocusedOnHome() else true
                            // The cast holds because prevGnbType was checked to be Tab above.
                            headerHelper.scheduleToggleAnimation((prevGnbType as GnbType.Tab).gnbUiData, isForHome)
                        }
                    })
                }
            })
        }
    }

    private fun addPagerFragment() {
        val pagerFragment = MallMainPagerFragment.newInstance(arguments, displayMall)
        childFragmentManager.beginTransaction().apply {
            add(containerId, pagerFragment, FragmentStackManager2.createFragmentTag(containerId, pagerFragment))
        }.commitNowAllowingStateLoss()
        containeeHelper.setContaineeTargetFragment(pagerFragment)

        if (!isInit) {
            preCache(this.displayMall)
        }
    }

    override fun addGnb(container: ViewGroup, index: Int): Boolean {
        // For siteNo "6005" with a GNBView, the GNB is wrapped with a tooltip and false is
        // returned. Otherwise the base placement is used and true is returned.
        return if ("6005" == displayMall.siteNo && gnb is GNBView) {
            replaceGnbWithTooltip(container)
            false
        } else {
            super.addGnb(container, index)
            true
        }
    }

    //endregion

    //region contaniee fragment set lifecycle callbacks

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // 자식 프래그먼트가 detach 된 후 남아 있는 마지막 BaseFragment 를 containee 대상으로 지정
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // Picks the last BaseFragment other than the detached one, compared by tag, so the
            // fragment beneath becomes the target. If both tags are null, all untagged fragments
            // are skipped. If nothing matches, the target is left unchanged.
            val prior = f.parentFragmentManager.fragments.findLast { it is BaseFragment && it.tag != f.tag }
            prior?.let { containeeHelper.setContaineeTargetFragment(prior) }
        }

        // 자식 프래그먼트가 생성되기 직전에 containee 대상으로 지정
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            containeeHelper.setContaineeTargetFragment(f)
        }
    }

    //endregion

    //region DynamicMessage ViewModel

    private fun createHeaderHelper(): GnbTabController {
        return GnbTabController(this, pagerFragment?.binding as MallMainPagerBinding?)
    }

    /**
     * Scoped to this fragment. The factory ignores modelClass and always builds a
     * DynamicMessageViewModel, so the repository must already be injected when this is first read
     * in onViewCreated.
     */
    private val dynamicMessageViewModel: DynamicMessageViewModel by viewModels(factoryProducer = { createViewModelFactory() })

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DynamicMessageViewModel(dynamicMessageRepository, this@MallMainFragment) as T
            }
        }
    }

    //endregion
}
