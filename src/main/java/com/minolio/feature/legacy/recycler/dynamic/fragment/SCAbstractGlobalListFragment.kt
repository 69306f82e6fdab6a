/*
 * Builds a list screen whose rows, loading flag and scroll target come from a subclass-supplied
 * SCGlobalListViewModel. onCreateView stacks an optional header, the RecyclerView owned by helper
 * and an optional above view in a FrameLayout, then observes the view model's LiveData so each
 * emission is pushed into that view. A FragmentLifecycleCallbacks object on the child fragment
 * manager pauses the previous child when a new one is created and resumes it when one is detached.
 * The fragment is registered on EventBus only between onStart and onStop, where its tagged
 * handlers refresh or rebind the list.
 */
package com.minolio.feature.legacy.recycler.dynamic.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.minolio.feature.legacy.recycler.dynamic.vm.SCGlobalListViewModel
import kotlinx.coroutines.launch
import unnamed.ClassUtils
import unnamed.ContaineeFragment
import unnamed.DeviceUtil
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtil
import unnamed.HolderInfo
import unnamed.isInMallMain
import unnamed.NetworkLoadState as NetworkState
import unnamed.PausableView as PausableViewHolder
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper as RecyclerHelper

/**
 * ViewModel 을 사용하여 리스트를 구성하는 Fragment 의 기반 클래스
 */
@Suppress("LeakingThis")
abstract class SCAbstractGlobalListFragment : BaseFragment(), ContaineeFragment {

    /**
     * 하위 클래스에서 사용할 ViewModel 을 지정해야 한다.
     */
    abstract fun getViewModel(): SCGlobalListViewModel<*>
    /**
     * Assigned in onCreateView; getRecyclerView and onDestroyView read it, so calling them before
     * the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var helper: RecyclerHelper

    override fun getRecyclerView(): RecyclerView? = helper.getRecyclerView()



    /**
     * Returns the current LiveData value without observing it, so it is null until the view model
     * has posted a state.
     */
    fun getNetworkState(): NetworkState? {
        return getViewModel().networkState.value
    }

    /**
     * ViewModel 의 상태를 관찰
     */
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed, and each recreated view subscribes again through onCreateView.
        getViewModel().let {
            it.isLoading.observe(viewLifecycleOwner, ::showLoadingState)
            it.dataList.observe(viewLifecycleOwner, ::submitList)
            it.scroller.observe(viewLifecycleOwner, ::scrollToPosition)
        }
    }

    /**
     * Loading 상태를 화면에 반영한다.
     */
    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * Recycler Adapter 에 적용
     */
    private fun submitList(list: ArrayList<HolderInfo>) {
        // If the helper has no adapter yet, the submitted list is dropped rather than queued.
        runWithLock {
            helper.getAdapter()?.submitList(list)
        }
    }


    /**
     * ViewModel 에서 요구하는 위치로 Scroll 을 적용
     */
    private fun scrollToPosition(position: Int) {
        // Negative positions, such as -1, mean no scroll is requested and are ignored.
        if (position <= -1) return

        val recyclerView = recyclerView ?: return

        // Stopping any running fling first keeps it from carrying the list past the requested item
        // after the jump.
        recyclerView.stopScroll()

        // Offset 0 aligns the item's top with the list's top. For example, position 5 puts row 5
        // at the top edge. GridLayoutManager is a LinearLayoutManager, so grid lists take this
        // path too.
        val layoutManager = recyclerView.layoutManager
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }


    /**
     * 데이터를 새로고침한다.
     */
    fun refreshData() {
        getViewModel().refreshData()
    }

    /**
     * The default returns null, which leaves out the layer drawn over the list.
     */
    open fun createAboveView(inflater: LayoutInflater, parent: ViewGroup?) : View? {
        return null
    }

    var headerView: View? = null
    var aboveView: View? = null

    /**
     * The default returns null, so no header is added and adjustMargins sets a top margin of 0.
     */
    open fun createHeaderView(inflater: LayoutInflater, parent: ViewGroup?) : View? {
        return null
    }

    /**
     * HeaderView 와 Recycler 의 ListItem 간 overlap 이 발생하기 때문에
     * 시각적으로 HeaderView 와 겹치지 않도록 Top Margin 만큼 추가하는 함수
     *
     */
    private fun adjustMargins() {
        // Runs after the header is laid out, because measuredHeight is 0 before its first measure.
        // For example, a 120px header gives the list and the above view a 120px top margin.
        recyclerView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = headerView?.measuredHeight ?: 0
                // Assigning the params back makes the view request a new layout so the changed
                // margin takes effect.
                layoutParams = this
            }
        }
        aboveView?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = headerView?.measuredHeight ?: 0
                layoutParams = this
            }
        }
    }

    /**
     * Counts the fragments along the chain of last child fragments. A fragment with no children
     * gives depth 1 and returns true. One child, even without grandchildren, gives depth 2 and
     * returns false.
     */
    override fun isRemoveAsGroup(): Boolean {
        var depth = 1
        var fragment: Fragment? = childFragmentManager.fragments.lastOrNull()
        while (fragment != null) {
            depth++
            fragment = fragment.childFragmentManager.fragments.lastOrNull()
        }
        return depth == 1
    }

    /**
     * 화면의 상태가 변화한 때 표시 중인 ViewHolder 에 통보함.
     *
     * @param resume 화면이 활성화 상태인 경우 true
     */
    override fun onResumeStateChanged(resume: Boolean) {
        // Acts only once the fragment is STARTED or RESUMED. Only attached child views are
        // visited, so off-screen recycled holders are not notified.
        if (lifecycle.currentState > Lifecycle.State.CREATED) {
            recyclerView?.run {
                (0 until childCount).forEach {
                    getChildAt(it)?.run {
                        when (val holder = getChildViewHolder(this)) {
                            is PausableViewHolder -> {
                                if (resume) {
                                    holder.onResumeView()
                                } else {
                                    holder.onPauseView()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 클립 목록 갱신 이벤트를 수신하면 리스트 아이템을 갱신한다.
     */
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun onReceiveLikeList() {
        // Rebinds every row without replacing the list. With 0 items the range is empty and
        // nothing is rebound.
        recyclerView?.run {
            adapter?.also {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * 로그인 완료 이벤트를 수신하면 데이터를 새로고침한다.
     *
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onReceiveLoginCompleted() {
        // Skipped when isInMallMain() is true. Otherwise the refresh runs in the fragment's
        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
        if (!this.isInMallMain()) {
            lifecycleScope.launch {
                getViewModel().refreshData()
            }
        }
    }

    /**
     * Sees only direct children, since registration passes recursive = false.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // Fires before the new child's onCreate, so the fragment it hides is paused before the new
        // one starts.
        override fun onFragmentPreCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?,
        ) {
            f.parentFragmentManager.fragments
                .lastOrNull {
                    // Matching by tag excludes the new fragment itself. Two untagged fragments
                    // both have a null tag, so they also count as the same and are skipped.
                    it is BaseFragment && it.tag != f.tag
                }
                ?.let {
                    // 이미 다른 Fragment 가 Child 로 생성된 경우 이전 Fragment 를 Pause 처리
                    (it as BaseFragment).onPauseFragment()
                } ?: run {
                // 이전 Fragment 가 없으면 자신이 아닌 부모 Fragment 를 Pause 처리
                (f.parentFragment as? BaseFragment)?.let {
                    // The fallback never pauses this fragment itself, so a child's arrival does
                    // not pause its own container.
                    if (it != this@SCAbstractGlobalListFragment) {
                        it.onPauseFragment()
                    }
                }
            }
        }

        // Mirrors onFragmentPreCreated: whichever fragment becomes visible again after a child
        // leaves is resumed.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            f.parentFragmentManager.fragments
                .lastOrNull {
                    it is BaseFragment && it.tag != f.tag
                }
                ?.let {
                    // 남아 있는 다른 Fragment 가 있으면 Resume 처리
                    (it as BaseFragment).onResumeFragment()
                } ?: run {
                // 남아 있는 Fragment 가 없으면 자신이 아닌 부모 Fragment 를 Resume 처리
                (f.parentFragment as? BaseFragment)?.let {
                    // As in onFragmentPreCreated, this fragment is excluded from the fallback
                    // resume.
                    if (it != this@SCAbstractGlobalListFragment) {
                        it.onResumeFragment()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here also covers children that are created before the first view.
        // onCreateView removes and re-adds this same object, so only one registration is active at
        // a time.
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView?.let {
            (it.layoutManager as? GridLayoutManager)?.let {
                // Universal devices use 4 columns and others use 2. For example, going from 2 to 4
                // columns updates the span count and notifies the view model, while an unchanged
                // count does nothing.
                val spanCount = if (DeviceUtil.isUniversal()) {
                    4
                } else {
                    2
                }
                if (it.spanCount != spanCount) {
                    it.spanCount = spanCount
                    getViewModel().onConfigurationChanged()
                }
            }
        }
    }

    /**
     * Delegates to the view model. Results reach the screen only through the LiveData observed in
     * observeViewModel.
     */
    override fun loadData() {
        getViewModel().loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // onDestroyView removes the callbacks, so a recreated view registers them again exactly once.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)

        // Subscribes before the views exist, so any value already held by the LiveData is
        // delivered once the view lifecycle starts.
        observeViewModel()

        val frameLayout = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        createHeaderView(inflater, container)?.also {
            this.headerView = it
            if (it.layoutParams == null) {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            frameLayout.addView(it)
        }


        val relativeLayout = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        createHeaderView(inflater, container)?.also {
            this.headerView = it
            if (it.layoutParams == null) {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            relativeLayout.addView(it)
        }

        // The list is given an opaque white background.
        val recyclerView = RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
        }

        helper = RecyclerHelper(
            recyclerView, this,
            videoViewModel(), isUniversalMode()
        )

        // The list is added after the header, so it draws over the header, and the margin from
        // adjustMargins keeps its first rows below the header.
        relativeLayout.addView(
            recyclerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Added last with MATCH_PARENT, so this layer sits on top of the list. It gets the same
        // top margin in adjustMargins.
        createAboveView(inflater, container)?.also {
            this.aboveView = it
            relativeLayout.addView(
                it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // Posting defers the margin update until the header has been measured. With no header
        // nothing is posted and both margins stay at their defaults.
        this.headerView?.post {
            adjustMargins()
        }

        return relativeLayout
    }

    @CallSuper
    override fun onDestroyView() {
        // Unregistered before the children are removed, so fragments detached by the removal are
        // not seen by onFragmentDetached.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)

        FragmentUtil.removeAllChildFragments(this)

        // The helper is released before super.onDestroyView, while the recycler view is still
        // attached to this fragment.
        helper.release()
        super.onDestroyView()
    }

    /**
     * Fragment 의 정지가 필요한 시점에 호출됨.
     */
    override fun onPauseFragment() {
        super.onPauseFragment()

        // Pause is forwarded to every child BaseFragment, not only the visible one.
        childFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                it.onPauseFragment()
            }
        }
    }

    /**
     * Fragment 가 활성화가 필요한 시점에 호출됨.
     */
    override fun onResumeFragment() {
        super.onResumeFragment()

        // Mirrors onPauseFragment, forwarding resume to every child BaseFragment after this
        // fragment resumes itself.
        childFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                (it as BaseFragment).onResumeFragment()
            }
        }
    }

    override fun onStart() {
        // This registration pairs with the unRegister in onStop, so the tagged handlers above can
        // run only while the fragment is started.
        EventBus.get().register(
            this, ClassUtils.getRegistClass(
                this, SCAbstractGlobalListFragment::class.java
            )
        )
        super.onStart()
    }

    override fun onStop() {
        EventBus.get().unRegister(
            this, ClassUtils.getRegistClass(
                this, SCAbstractGlobalListFragment::class.java
            )
        )
        super.onStop()
    }


    /**
     * Network 상태 변화에 대한 관찰을 등록함.
     *
     */
    fun observeNetworkState(observer: Observer<NetworkState>) {
        // Must be called while the view exists. viewLifecycleOwner throws IllegalStateException
        // outside onCreateView to onDestroyView, and the observer is removed when the view is
        // destroyed.
        getViewModel().networkState.observe(viewLifecycleOwner, observer)
    }
}
