/*
 * A base fragment for list screens that builds its own content view: an optional top view, a white
 * RecyclerView and an optional bottom view stacked in one FrameLayout. Once the view exists, it
 * creates a GlobalRecyclerViewHelper over that RecyclerView and hands it to the subclass's
 * GlobalViewModel through initSetting. Between onStart and onStop it is registered on EventBus,
 * and the tagged handlers refresh the view model or rebind the adapter. A child-fragment lifecycle
 * callback pauses whichever fragment sits beneath a newly created child and resumes it when that
 * child detaches. Configuration changes recompute the grid span count.
 */
package com.melvetix.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.melvetix.vm.GlobalViewModel

import com.minolio.base.presentation.BaseFragment
import kotlinx.coroutines.launch

import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentContainer
import unnamed.GridSpanHelper
import unnamed.initSetting
import com.melvetix.constract.IFragmentNavi as NavigationAwareFragment
import unnamed.Outcome
import unnamed.PausableView
import unnamed.RefreshViewHelper
import unnamed.ViewIds
import unnamed.isInMallMain
import unnamed.removeAllChildFragments

abstract class AbstractGlobalFragment : BaseFragment(), NavigationAwareFragment {

    abstract val viewModel: GlobalViewModel
    /**
     * Assigned in onViewCreated only when recyclerView exists; otherwise initSetting receives
     * null.
     */
    var recyclerViewHelper: GlobalRecyclerViewHelper? = null
        private set

    /**
     * Kept so applyTopMargins can read the top view's measured height after layout.
     */
    private var topView: View? = null
    private var bottomView: View? = null

    /**
     * Returning null from either hook means no view is added to the FrameLayout.
     */
    open fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    open fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * FrameLayout draws later children above earlier ones, so the top view sits under the
     * RecyclerView and the bottom view over it; applyTopMargins then pushes both down by the top
     * view's height. FrameLayout converts plain ViewGroup.LayoutParams into its own
     * MarginLayoutParams when adding, which the margin casts rely on.
     */
    private fun createContentLayout(inflater: LayoutInflater, container: ViewGroup?): FrameLayout {
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        createTopView(inflater, container)?.let { topView ->
            this.topView = topView
            // Keeps any params the subclass set; otherwise full width and wrap height, so
            // measuredHeight reflects the content.
            if (topView.layoutParams == null) {
                topView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            frameLayout.addView(topView)
        }

        recyclerView = RecyclerView(requireContext()).apply {
            id = ViewIds.fragmentRecyclerView
            setBackgroundColor(Color.WHITE)
        }.also { recyclerView ->
            frameLayout.addView(
                recyclerView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        createBottomView(inflater, container)?.let { bottomView ->
            this.bottomView = bottomView
            // Passing params here replaces any the bottom view already had, so it always fills the
            // frame.
            frameLayout.addView(
                bottomView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        return frameLayout
    }

    var recyclerView: RecyclerView? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // onDestroyView removes the callbacks, so a recreated view registers them again exactly once.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        // Non-recursive, so only fragments directly in childFragmentManager reach the callbacks;
        // onAttach has already registered once, which the unregister above keeps from duplicating.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        return createContentLayout(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topView?.apply {
            // Posted because measuredHeight is still 0 before the first layout pass.
            post {
                applyTopMargins(this@AbstractGlobalFragment)
            }
        }
        recyclerView?.let {
            recyclerViewHelper = GlobalRecyclerViewHelper(
                recyclerView = it,
                bridgeCallback = this,
                videoEventListener = videoViewModel(),
                isSupportUniversal = isUniversalMode()
            )
        }
        // Runs after the helper exists, so the view model receives a ready helper or null.
        viewModel.initSetting(this, recyclerViewHelper)

        RefreshViewHelper().setRefreshView(this@AbstractGlobalFragment)
    }

    fun refreshData() {
        viewModel.refreshData()
    }

    override fun onUpdateFromNav() {
    }

    /**
     * Null unless the parent fragment is a FragmentContainer.
     */
    val extraData: Any?
        get() = (parentFragment as? FragmentContainer)?.extraData

    /** Children are layers over this screen (e.g. the filter detail): back goes to the top one. */
    override val backFragment: BaseFragment
        get() = (childFragmentManager.fragments.lastOrNull { it is BaseFragment } as? BaseFragment)?.backFragment ?: super.backFragment

    /**
     * These three forward to a GnbAppBarContainerFragment parent and do nothing under any other
     * parent.
     */
    fun setHeaderBannerExpand(expand: Boolean) {
        (parentFragment as? GnbAppBarContainerFragment)?.setHeaderBannerExpand(expand)
    }

    fun setHeaderBanner(view: View?) {
        (parentFragment as? GnbAppBarContainerFragment)?.setHeaderBanner(view)
    }

    fun setContentContainerOverLabTop(top: Int) {
        (parentFragment as? GnbAppBarContainerFragment)?.setContentContainerOverLabTop(top)
    }

    /**
     * Snapshot of the current LiveData value; null until one has been posted.
     */
    val networkState: Outcome?
        get() = viewModel.networkState.value

    /**
     * With a view lifecycle owner already present it observes at once; otherwise it waits for the
     * first non-null owner, removes itself so the observation is added only once, and ties it to
     * that owner so it stops at onDestroyView.
     */
    fun observeNetworkState(observer: Observer<Outcome>) {
        viewLifecycleOwnerLiveData.value?.apply {
            viewModel.networkState.observe(this, observer)
        } ?: viewLifecycleOwnerLiveData.observe(this, object : Observer<LifecycleOwner?> {
            override fun onChanged(t: LifecycleOwner?) {
                if (t != null) {
                    viewLifecycleOwnerLiveData.removeObserver(this)
                    viewModel.networkState.observe(t, observer)
                }
            }
        })
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        // Only STARTED or RESUMED pass, so nothing is paused or resumed before onStart.
        if (lifecycle.currentState > Lifecycle.State.CREATED) {
            recyclerView?.apply {
                val childCount = childCount
                // Covers only attached children, i.e. laid-out holders; recycled or off-screen
                // holders are not touched.
                for (i in 0 until childCount) {
                    getChildAt(i)?.let { view ->
                        getChildViewHolder(view)?.let { viewHolder ->
                            if (viewHolder is PausableView) {
                                if (isVisibleToUser) {
                                    viewHolder.onResumeView()
                                } else {
                                    viewHolder.onPauseView()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    fun hideLoading() {
        viewModel.hideLoading()
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    /**
     * Setting this false makes RELOAD_MALL_SWIPE_MENU_DATA events be ignored; the event argument
     * is never read.
     */
    var isRefreshOnChangedMallSwipeMenuData = true

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    fun receiveDeliveryChanged(type: Any) {
        if (isRefreshOnChangedMallSwipeMenuData) {
            lifecycleScope.launch {
                viewModel.refreshData()
            }
        }
    }

    override fun onStart() {
        // Registered before super.onStart and removed in onStop, so the tagged handlers fire only
        // while the fragment is started.
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalFragment::class.java))
        super.onStart()
    }

    override fun onStop() {
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, AbstractGlobalFragment::class.java))
        super.onStop()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onReceiveLoginCompleted() {
        // Screens where isInMallMain holds skip this refresh.
        if (!this.isInMallMain()) {
            lifecycleScope.launch {
                viewModel.refreshData()
            }
        }
    }

    @EventTag(eventTag = "SUCCESS_AUTH_ADULT")
    fun successAuthAdult() {
        if (!this.isInMallMain()) {
            lifecycleScope.launch {
                viewModel.refreshData()
            }
        }
    }


    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun onReceiveLikeList() {
        this@AbstractGlobalFragment.recyclerView?.adapter?.apply {
            // Rebinds every current item without changing the data set.
            notifyItemRangeChanged(0, itemCount)
        }
    }


    // Pauses or resumes the fragment below a child fragment as that child is created or detached.
    inner class ParentFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

        /**
         * For a child f about to be created, the fragment beneath it is the last other
         * BaseFragment in the same manager whose tag differs from f's (fragments sharing f's tag,
         * including null, are skipped), else f's parent unless that parent is this fragment.
         * Example: children [A, B], creating C pauses B; creating the first child pauses nothing,
         * because its parent is this fragment.
         */
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val resumeFragment = f.parentFragmentManager.fragments.findLast { childFragment ->
                childFragment is BaseFragment && childFragment.tag != f.tag
            } ?: f.parentFragment?.let {
                val fragment = if (it is BaseFragment) it else null
                fragment?.takeIf { it != this@AbstractGlobalFragment }
            }
            resumeFragment?.also {
                (it as BaseFragment).onPauseFragment()
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // Same lookup as onFragmentPreCreated, run when f detaches, so the fragment now on top
            // is resumed.
            val resumeFragment = f.parentFragmentManager.fragments.findLast { childFragment ->
                childFragment is BaseFragment && childFragment.tag != f.tag
            } ?: f.parentFragment?.let {
                val fragment = if (it is BaseFragment) it else null
                fragment?.takeIf { it != this@AbstractGlobalFragment }
            }
            resumeFragment?.also {
                (it as BaseFragment).onResumeFragment()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Covers the first view; onCreateView re-registers after each onDestroyView unregisters.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    @CallSuper
    override fun onDestroyView() {
        // Unregistered first, so child detaches later in this method no longer reach
        // ParentFragmentLifecycleCallbacks.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        removeAllChildFragments()
        recyclerViewHelper?.release()
        super.onDestroyView()
    }

    /**
     * Initialised during construction, before onAttach uses it, despite its position in the class.
     */
    private val fragmentLifecycleCallbacks = ParentFragmentLifecycleCallbacks()

    /**
     * Span is 4 when both universal checks pass, else 2. The inner let yields null when the span
     * is unchanged, so the view model and adapter are notified only on a real change: 2 to 4
     * notifies, 4 staying 4 does not. Non-grid layout managers are skipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skipped when there is no view, since there is no recycler to adjust then.
        if (view != null) {
            recyclerView?.layoutManager?.also {
                ((it as? GridLayoutManager)?.let { gridLayoutManager ->
                    val spanCount =
                        if (isUniversalMode() && GridSpanHelper.isUniversal()) 4 else 2
                    gridLayoutManager.takeIf { it.spanCount != spanCount }?.apply {
                        this.spanCount = spanCount
                    }
                })?.also {
                    viewModel.onConfigurationChanged()
                    recyclerViewHelper?.getAdapter()?.onConfigurationChanged()
                }
            }
        }
    }

    private companion object {
        /**
         * Uses the top view's measured height, or 0 without one, as the top margin for both the
         * RecyclerView and the bottom view; reassigning layoutParams makes the new margin take
         * effect.
         */
        fun applyTopMargins(fragment: AbstractGlobalFragment) {
            fragment.recyclerView?.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = fragment.topView?.measuredHeight ?: 0
                    layoutParams = this
                }
            }
            fragment.bottomView?.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = fragment.topView?.measuredHeight ?: 0
                    layoutParams = this
                }
            }
        }
    }
}
