/*
 * Builds a fragment whose view is a FrameLayout holding an optional header, a white RecyclerView
 * driven by a ListHelper, and an optional footer, all bound to a GlobalListViewModel supplied by
 * the concrete subclass. The model's loading flag, item list and scroll target feed the loading
 * view, the adapter and the scroll position. EventBus registration spans onStart to onStop, so
 * tagged methods can rebind rows or reload after login. Lifecycle callbacks on the child
 * FragmentManager pause and resume the fragment beneath each child. onDestroyView unregisters
 * those callbacks, removes the children and releases the helper.
 */
package com.minolio.base.presentation.common.recycler.dynamic.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.vm.GlobalListViewModel

import kotlinx.coroutines.launch

import unnamed.ClassUtils
import unnamed.DeviceUtil
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtil
import unnamed.HolderInfo
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper as ListHelper
import unnamed.RecyclerViewProvider as ListHost
import unnamed.ListItem
import unnamed.isInMallMain
import unnamed.NetworkLoadState as NetworkState
import unnamed.PausableView as PausableViewHolder

abstract class AbstractGlobalListFragment : BaseFragment(), ListHost {

    /**
     * Read once, on first access; missing arguments or a missing key both give an empty string.
     */
    val menuKey by lazy {
        arguments?.getString("menuKey", "") ?: ""
    }

    /**
     * Assigned in onCreateView; recyclerView, submitDataList and onDestroyView all read it and
     * throw if it is used before then.
     */
    lateinit var helper: ListHelper
    var headerView: View? = null
    var footerView: View? = null
    abstract val viewModel: GlobalListViewModel<*>

    /**
     * A snapshot of the LiveData's current value, null when it holds none; use observeNetworkState
     * to follow changes.
     */
    val networkState: NetworkState?
        get() = viewModel.getNetworkState().value

    override val recyclerView: RecyclerView?
        get() = helper.getRecyclerView()

    // True only when no child fragment is attached.
    override fun isRemoveAsGroup(): Boolean {
            // Walks down through the last child at each nesting level; depth stays 1 only when the
            // first lookup finds nothing, so any deeper count gives false.
            var target = childFragmentManager.fragments.lastOrNull()
            var depth = 1
            while (target != null) {
                target = target.childFragmentManager.fragments.lastOrNull()
                depth++
            }
            return depth == 1
        }

    /**
     * Bound to viewLifecycleOwner, so this can only be called while a view exists, from
     * onCreateView up to onDestroyView.
     */
    fun observeNetworkState(observer: Observer<NetworkState>) {
        viewModel.getNetworkState().observe(viewLifecycleOwner, observer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The false flag limits the callbacks to this fragment's direct children and not their own
        // children.
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView?.let { recyclerView ->
            (recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                val newSpanCount = if (DeviceUtil.isUniversal()) 4 else 2
                // Only grid layouts are touched: 4 columns when DeviceUtil.isUniversal() is true,
                // otherwise 2, and the model is told only on a real change such as 2 to 4.
                if (layoutManager.spanCount != newSpanCount) {
                    layoutManager.spanCount = newSpanCount
                    viewModel.onConfigurationChanged()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // onDestroyView removes the callbacks, so a recreated view registers them again exactly once.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks, false)
        // Observers fire only once the view lifecycle is started, so they can safely rely on
        // helper even though it is assigned further down.
        observeViewModel()
        val frameLayout = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        createHeaderView(inflater, container)?.let {
            headerView = it
            // Keeps any params the subclass set, for example by inflating against a parent, and
            // otherwise defaults to full width and wrapped height.
            if (it.layoutParams == null) {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Added first, so the list and footer added after it draw above it until
            // adjustListMargins moves them down.
            frameLayout.addView(it)
        }

        val recyclerView = RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
        }

        helper = ListHelper(recyclerView, this, videoViewModel(), isUniversalMode())
        frameLayout.addView(
            recyclerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        createFooterView(inflater, container)?.let {
            footerView = it
            // Given MATCH_PARENT in both directions, so the footer covers the same area as the
            // list.
            frameLayout.addView(
                it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        // post runs this after the current pass, once the header has had a chance to be measured;
        // without a header no margin is set.
        headerView?.apply { post { adjustListMargins() } }
        return frameLayout
    }

    @CallSuper
    override fun onDestroyView() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentCallbacks)
        // The callbacks are removed first so that detaching these children does not resume other
        // fragments through onFragmentDetached.
        FragmentUtil.removeAllChildFragments(this)
        helper.release()
        super.onDestroyView()
    }

    open fun createHeaderView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    open fun createFooterView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun onReceiveLikeList() {
        // Rebinds every row in place without changing the list; when there is no adapter, nothing
        // happens.
        recyclerView?.adapter?.apply {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onReceiveLoginCompleted() {
        // The refresh runs on lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        if (!isInMallMain()) {
            lifecycleScope.launch {
                viewModel.refreshData()
            }
        }
    }

    override fun onStart() {
        // Registered before super and removed in onStop, so the tagged handlers only run while the
        // fragment is started.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, AbstractGlobalListFragment::class.java))
        super.onStart()
    }

    override fun onStop() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, AbstractGlobalListFragment::class.java))
        super.onStop()
    }

    fun refreshData() {
        viewModel.refreshData()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    fun observeViewModel() {
        viewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.dataList.observe(viewLifecycleOwner, ::submitDataList)
        viewModel.getScroller().observe(viewLifecycleOwner, ::scrollToPosition)
    }

    private fun onLoadingChanged(isForceLoading: Boolean) {
        if (isForceLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    // Pushes the list and footer below the header once it has been measured.
    private fun adjustListMargins() {
        recyclerView?.apply {
            // Children added through FrameLayout.addView get FrameLayout.LayoutParams, which
            // extend MarginLayoutParams, so this cast holds.
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.topMargin = headerView?.measuredHeight ?: 0
            setLayoutParams(layoutParams)
        }
        footerView?.apply {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.topMargin = headerView?.measuredHeight ?: 0
            setLayoutParams(layoutParams)
        }
    }

    private fun submitDataList(list: ArrayList<HolderInfo>) {
        runWithLock {
            helper.getAdapter()?.submitList(list)
        }
    }

    private fun scrollToPosition(position: Int) {
        // Negative positions such as -1 are ignored; offset 0 puts the target item at the top edge
        // of the list.
        if (position > -1) {
            recyclerView?.apply {
                stopScroll()
                (layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            }
        }
    }

    override fun onResumeStateChanged(isResume: Boolean) {
        // Acts only in STARTED or RESUMED, since INITIALIZED, DESTROYED and CREATED all compare as
        // less than or equal to CREATED.
        if (lifecycle.currentState <= Lifecycle.State.CREATED) {
            return
        }
        recyclerView?.apply {
            // Only attached children, that is rows currently laid out, are paused or resumed;
            // holders off screen are not visited.
            for (index in 0 until childCount) {
                getChildAt(index)?.let {
                    (getChildViewHolder(it) as? PausableViewHolder)?.apply {
                        if (isResume) {
                            onResumeView()
                        } else {
                            onPauseView()
                        }
                    }
                }
            }
        }
    }

    // Pauses the fragment beneath a newly created child and resumes it when the child is detached.
    private val childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Picks the last BaseFragment in f's manager whose tag differs from f's; when both tags
        // are null they count as equal, so that sibling is skipped.
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val preFragment = f.parentFragmentManager.fragments.findLast {
                it is BaseFragment && it.tag != f.tag
            }
            if (preFragment != null) {
                (preFragment as BaseFragment).onPauseFragment()
            } else {
                // With no such sibling, the BaseFragment parent is paused instead, unless that
                // parent is this fragment.
                f.parentFragment?.let { parentFragment ->
                    (parentFragment as? BaseFragment)?.let {
                        if (it != this@AbstractGlobalListFragment) {
                            it.onPauseFragment()
                        }
                    }
                }
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // Uses the same lookup as onFragmentPreCreated, so the fragment paused when f was
            // created is resumed when f detaches.
            val preFragment = f.parentFragmentManager.fragments.findLast { it is BaseFragment && it.tag != f.tag }
            if (preFragment != null) {
                (preFragment as BaseFragment).onResumeFragment()
            } else {
                f.parentFragment?.let { parentFragment ->
                    (parentFragment as? BaseFragment)?.let {
                        if (it != this@AbstractGlobalListFragment) {
                            it.onResumeFragment()
                        }
                    }
                }
            }
        }
    }
}
