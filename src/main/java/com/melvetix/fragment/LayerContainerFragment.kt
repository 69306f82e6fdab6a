/*
 * Hosts one child fragment, named by class name, inside a swipe-to-dismiss layer built from a
 * SwipeContainer, a dim layer and an optional back button. The factories store the class name,
 * arguments and layer option. onCreateView then builds a FrameLayout, has ContaineeHelper attach
 * the child to it, and wraps it in the container. Once the child's view exists the back button is
 * added. The scroll position of a RecyclerView or LazyGridState found by ChildFragmentPagerBinder
 * is fed to the container through setListViewIsTop. onDestroyView unregisters the child callbacks
 * and clears the helpers and child fragments.
 */
package com.melvetix.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.minolio.viewlib.swipecontainer.SwipeContainer
import com.tool.appbar.view.AppBarViewBack

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import unnamed.AnimationMutex
import unnamed.AppBarEventListener
import unnamed.ChildFragmentPagerBinder
import unnamed.ContaineeHelper
import unnamed.FragmentContainer
import unnamed.FragmentStackManager2
import unnamed.SwipeBackConfig as LayerOption
import unnamed.putDisplayMall
import unnamed.removeAllChildFragments

open class LayerContainerFragment : BaseFragment() , FragmentContainer {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            displayMall: DisplayMall,
            containeeClass: Class<out BaseFragment>,
            containeeBundle: Bundle? = null,
            _layerOption: LayerOption = LayerOption.Builder().build(),
            extraData: Any? = null
        ): LayerContainerFragment {
            // With a bundle given, that bundle becomes the arguments after the display mall is put
            // into it; otherwise a fresh bundle is built from the display mall alone.
            return LayerContainerFragment().apply {
                if (containeeBundle != null) {
                    containeeBundle.putDisplayMall(displayMall)
                    arguments = containeeBundle
                } else {
                    arguments = BaseFragment.createBundle(displayMall)
                }

                // Only the class name is kept here; the child itself is created later in
                // createContentLayout.
                containeeClassNm = containeeClass.name
                layerOption = _layerOption
                this.extraData = extraData
            }
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            fragmentNm: String,
            containeeBundle: Bundle,
            _layerOption: LayerOption = LayerOption.Builder().build(),
            extraData: Any? = null
        ): LayerContainerFragment {
            // Unlike the first factory, the bundle is used as is, with no display mall added.
            return LayerContainerFragment().apply {
                arguments = containeeBundle
                containeeClassNm = fragmentNm
                layerOption = _layerOption
                this.extraData = extraData
            }
        }

        // --- 내부 팩토리 ---

        private fun LayerContainerFragment.createSwipeContainer(): SwipeContainer =
            SwipeContainer(requireContext()).apply {
                val container = this
                val fragment = this@createSwipeContainer
                id = View.generateViewId()
                setUseType(100)
                // With no layer option, the container keeps its own drag, margin and dim defaults.
                layerOption?.let {
                    setDragDirection(it.dragDirection)
                    setMargins(it.offsetLeft, it.offsetTop, it.offsetRight, it.offsetBottom)
                    setShadowBg(it.dimColor)
                    // The option holds a draggable flag while the container takes a disable flag,
                    // so it is inverted.
                    setDisableDrag(!it.isDraggable)
                }
                setOnSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
                    // A completed swipe closes the layer the same way as close().
                    override fun onFinish() = fragment.close()
                    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
                        // The dim fades as the content slides out; at fractionScreen 0.25 the
                        // alpha is 0.75.
                        container.setShadowAlpha(1 - fractionScreen)
                    }
                })
                // Tapping the dim area behaves like a back press.
                shadowLayout.setOnClickListener { fragment.onBackPressed() }
            }

        private fun LayerContainerFragment.createAppBarView(): AppBarViewBack =
            AppBarViewBack(requireContext())

        /**
         * The binder reports a found RecyclerView or grid state back through these two methods.
         */
        private fun LayerContainerFragment.createRecyclerHelper(): ChildFragmentPagerBinder = ChildFragmentPagerBinder(
            this,
            this::onFoundRecyclerView,
            this::onFoundComposeView
        )

        private fun LayerContainerFragment.createContaineeHelper(): ContaineeHelper =
            ContaineeHelper(this)
    }

    // Lifecycle 콜백
    private val lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks by lazy { fragmentLifecycleCallback }

    // Composable을 사용하고 있을 경우 활성
    private var scrollJob: Job? = null

    var layerOption: LayerOption? = null

    override var extraData: Any? = null

    private val recyclerHelper: ChildFragmentPagerBinder by lazy { createRecyclerHelper() }
    val containeeHelper: ContaineeHelper by lazy { createContaineeHelper() }
    /**
     * These lazies call requireContext on first use, so they must not be read before the fragment
     * is attached.
     */
    val swipeContainer: SwipeContainer by lazy { createSwipeContainer() }
    val backButtonView: AppBarViewBack by lazy { createAppBarView() }
    /**
     * Becomes true when the exit animator starts, or at once when there is no exit animator.
     */
    private val exitAnimationTriggered = MutableLiveData<Boolean>(false)

    var containeeClassNm: String? = null

    /**
     * The listener is notified before this fragment is removed from the stack manager by its tag.
     */
    open fun close() {
        onCloseEventListener?.onClose()
        FragmentStackManager2.remove(fragmentActivity, tag)
    }

    override fun isRemoveAsGroup(): Boolean = isContainerRemoveAsGroup
    /**
     * Null until ContaineeHelper has created the child, or when the child is not a BaseFragment.
     */
    override val currentFragment: BaseFragment? get() {
        return containeeHelper.containeeFragment as? BaseFragment
    }

    /**
     * Enter and exit animations move the swipe layout and the dim layer, not the whole container.
     */
    override fun getAnimatableContentView(): View? = swipeContainer.swipeBackLayout
    override fun getAnimatableDimLayer(): View? = swipeContainer.shadowLayout

    override fun isExitAnimationTriggered(): LiveData<Boolean> = exitAnimationTriggered

    override fun getAnimationDuration(): Long = layerOption?.animDuration ?: super.getAnimationDuration()
    final override val containerFragment: BaseFragment get() {
        return this
    }

    override val backFragment: BaseFragment
        get() = containerBackFragment ?: super.backFragment

    override fun getEnterAnimationDirection(): String = (layerOption?.enterAnimDirection) ?: super.getEnterAnimationDirection()
    override fun getExitAnimationDirection(): String = (layerOption?.exitAnimDirection) ?: super.getExitAnimationDirection()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Not recursive, so only events of direct children reach the callbacks.
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Without an enter direction, super is skipped and no enter animation runs.
        if (layerOption?.enterAnimDirection == null) return
        super.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        val animatorSet: AnimatorSet? = if (layerOption?.exitAnimDirection == null) null
        else super.onCreateExitAnimation()

        // addListener returns Unit, so the run block executes only when animatorSet is null, which
        // marks the exit as triggered immediately.
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { exitAnimationTriggered.value = true }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }) ?: run { exitAnimationTriggered.value = true }

        return animatorSet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unregistering first keeps a single registration, whether onAttach already registered it
        // or onDestroyView removed it before the view is recreated.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        swipeContainer.addChild(createContentLayout())
        return swipeContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    @CallSuper
    override fun onDestroyView() {
        // Callbacks are removed before the helpers and children are cleared, so those removals are
        // not dispatched to them.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        containeeHelper.clear()
        recyclerHelper.clear()
        removeAllChildFragments()
        super.onDestroyView()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true while the list is not at its top, the same meaning
            // that isNotAtTop gives the compose path.
            swipeContainer.setListViewIsTop(recyclerView.canScrollVertically(-1))
        }
    }

    fun addBackButton(contentView: FrameLayout) {
        // Only an explicit false hides the button; a null option still adds it.
        if (layerOption?.useBackBtn == false) return
        // The lazy button is a single instance reused across recreated layouts, so it is detached
        // from any old parent, since addView throws for a view that still has a parent.
        backButtonView.apply {
            (parent as? ViewGroup)?.removeView(this)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.LEFT
                }
            mAppBarEventListener = object : AppBarEventListener {
                override fun onAppbarGoBackClick() {
                    onBackPressed()
                }
            }
        }.also(contentView::addView)
    }

    fun onFoundComposeView(
        composeState: LazyGridState?
    ) {
        // Any earlier collector is cancelled, so only the latest grid state drives the container;
        // a null state just stops tracking.
        scrollJob?.cancel()

        if (composeState != null) {
            // Scoped to the view lifecycle, so collection ends when the view is destroyed.
            scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                snapshotFlow { composeState.isNotAtTop() }
                    .distinctUntilChanged()
                    .collect { hasScrolled ->
                        swipeContainer.setListViewIsTop(hasScrolled)
                    }
            }
        }
    }

    private fun LazyGridState.isNotAtTop(): Boolean {
        // Index 0 with offset 12 gives true; only index 0 with offset 0 counts as the top.
        return firstVisibleItemIndex != 0 || firstVisibleItemScrollOffset != 0
    }


    fun onFoundRecyclerView(containeeRecyclerView: RecyclerView?) {
        // Removing first keeps the listener attached once when the same list is reported again.
        containeeRecyclerView?.removeOnScrollListener(scrollListener)
        containeeRecyclerView?.addOnScrollListener(scrollListener)
    }

    fun createContentLayout(): View {
        val container = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            id = View.generateViewId()
        }
        // The child is placed into the freshly generated id of this new FrameLayout, with the
        // fragment's own arguments.
        containeeHelper.setContaineeFragment(childFragmentManager, container.id, containeeClassNm, arguments)
        val containeeFragment = containeeHelper.containeeFragment
        // The observer removes itself on the first view owner it receives, so the back button is
        // added once per created layout.
        containeeFragment?.viewLifecycleOwnerLiveData?.observe(viewLifecycleOwner, object : Observer<LifecycleOwner> {
            override fun onChanged(owner: LifecycleOwner) {
                containeeFragment.viewLifecycleOwnerLiveData.removeObserver(this)
                addBackButton(container)
            }
        })
        // The binder searches the child for a list and reports it to onFoundRecyclerView or
        // onFoundComposeView.
        recyclerHelper.findContaineeRecyclerView(containeeHelper.containeeFragment)
        return container
    }
}
