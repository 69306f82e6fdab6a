/*
 * Builds a screen that stacks, in one FrameLayout, a content area, a GNB view, a floating app bar
 * container and an optional overlay. The content area is a view placed below the GNB, if any, plus
 * a child "containee" fragment or view. onCreateView sets the order: createContentView builds the
 * content and hands the containee name and bundle to the containee manager, then setGnb adds the
 * GNB and, after layout, pushes the content down by the GNB's measured height, then addAppBar
 * runs. Arguments written by newInstance supply the containee class name, its bundle and the GNB
 * options, all read lazily. Child fragment lifecycle callbacks pause or resume the previous
 * sibling BaseFragment, or the parent, when a child is created or detached.
 */
package com.minolio.feature.search.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.appbar.view.containter.AppBarFloatingContainer
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.base.presentation.gnb.GNBView
import com.minolio.feature.legacy.recycler.dynamic.constants.SCGnbOption
import unnamed.AppBarEventListener
import unnamed.AppBarPresenter
import unnamed.ContaineeFragment
import unnamed.ContaineeHelper as ContaineeManager
import com.melvetix.data.DisplayMall
import unnamed.FragmentUtil
import unnamed.EnterAnimatable as GnbEnterAnimatable
import unnamed.GnbScrollBehavior
import unnamed.AppBarScrollHelper as RecyclerHelper

open class SearchGnbAppBarContainerFragment : BaseFragment(), ContaineeFragment {
    companion object {
        fun newInstance(
            displayMall: DisplayMall,
            containeeClass: Class<out ContaineeFragment>? = null,
            containeeBundle: Bundle? = null,
            gnbOption: GnbOption = GnbOption.Builder().build()
        ): SearchGnbAppBarContainerFragment {
            // Starts from createBundle(displayMall) and adds three keys that the lazy properties
            // below read back; a null containeeClass stores a null name, so createContentView
            // falls back to createContaineeView.
            return SearchGnbAppBarContainerFragment().apply {
                arguments = createBundle(displayMall).apply {
                    putString("KEY_CONTAINEE_NAME", containeeClass?.name)
                    putBundle("KEY_CONTAINEE_BUNDLE", containeeBundle)
                    putParcelable("KEY_GNB_OPTION", gnbOption)
                }
            }
        }

        /**
         * Runs from a posted callback, so gnbItem has been measured: a 56px-tall GNB gives below a
         * 56px top margin, and its other margins are kept. Then it constructs a GnbScrollBehavior
         * from the recycler helper, the GNB and below, without keeping a reference here.
         */
        private fun applyGnbTopMargin(
            below: View?,
            fragment: SearchGnbAppBarContainerFragment,
            gnbItem: View
        ) {
            below?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    this.leftMargin,
                    gnbItem.measuredHeight,
                    this.rightMargin,
                    this.bottomMargin
                )
            }
            GnbScrollBehavior(fragment.recyclerHelper, gnbItem, below)
        }

        /**
         * Back clicks go to the fragment's onBackPressed, and top clicks go to a presenter built
         * from the same recycler helper and app bar.
         */
        private fun bindAppBarListener(
            fragment: SearchGnbAppBarContainerFragment,
            appBar: AppBarFloatingContainer
        ) {
            val presenter = AppBarPresenter(
                fragment.recyclerHelper,
                appBar
            )
            appBar.setAppBarEventListener(object : AppBarEventListener {
                override fun onAppbarGoBackClick() {
                    fragment.onBackPressed()
                }

                override fun onAppbarTopClick() {
                    presenter.onTopClick()
                }
            })
        }
    }

    /**
     * Falls back to a default-built option when there are no arguments or the key is missing.
     */
    open val gnbOption: SCGnbOption by lazy {
        arguments?.getParcelable<SCGnbOption>("KEY_GNB_OPTION") ?: SCGnbOption.Builder().build()
    }

    /**
     * Uses the containee's recyclerView when the containee is a ContaineeFragment, otherwise this
     * fragment's own, which is null here. The value is cached on first read, so that read must
     * come after the containee is set; here it happens only inside posted callbacks.
     */
    internal val recyclerHelper: RecyclerHelper by lazy {
        val rb = containeeManager.run {
            containeeFragment as? ContaineeFragment ?: this@SearchGnbAppBarContainerFragment
        }
        RecyclerHelper(
            rb.recyclerView
        )
    }

    open val containeeName: String? by lazy {
        arguments?.getString("KEY_CONTAINEE_NAME")
    }

    open val containeeBundle: Bundle? by lazy {
        arguments?.getBundle("KEY_CONTAINEE_BUNDLE")
    }

    /**
     * One manager per fragment instance; onDestroyView clears it.
     */
    internal val containeeManager: ContaineeManager by lazy { ContaineeManager(this) }

    /**
     * Created once per fragment instance and kept across view recreation, which is why setGnb
     * detaches it from any old parent before adding it.
     */
    private val gnbView by lazy { GNBView(requireContext()).apply { updateView(displayMall) } }

    internal val appBarContainer: AppBarFloatingContainer by lazy {
        AppBarFloatingContainer(requireContext())
    }

    /**
     * Registered non-recursively, so it sees only direct children of childFragmentManager.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Resumes the last BaseFragment in f's manager whose tag differs from f's. For children
        // [A, B], detaching B resumes A. With none, it resumes f's parent, unless that parent is
        // this container.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            f.parentFragmentManager.fragments.lastOrNull { it is BaseFragment && it.tag != f.tag }
                ?.let {
                    (it as BaseFragment).onResumeFragment()
                } ?: let {
                val parent = f.parentFragment
                if (parent is BaseFragment && parent != this@SearchGnbAppBarContainerFragment) {
                    parent.onResumeFragment()
                }
            }
        }

        // Mirrors onFragmentDetached: before a new child is created, the previously last
        // BaseFragment, or else the parent, is paused.
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            f.parentFragmentManager.fragments.lastOrNull { it is BaseFragment && it.tag != f.tag  }?.let {
                (it as BaseFragment).onPauseFragment()
            } ?: let {
                val parent = f.parentFragment
                if(parent is BaseFragment && parent != this@SearchGnbAppBarContainerFragment) {
                    parent.onPauseFragment()
                }
            }
        }
    }

    /**
     * Returns content unchanged when below is null. Otherwise it wraps both in a ConstraintLayout:
     * below keeps its layout params, or MATCH_PARENT by WRAP_CONTENT, and content stretches from
     * below's bottom to the parent's bottom.
     */
    fun layoutBelowGnb(below: View?, content: View?): View? {
        return if (below != null) {
            ConstraintLayout(requireContext()).apply {
                id = View.generateViewId()
                // content is constrained to below.id, so below needs a real id.
                if (below.id == View.NO_ID) {
                    below.id = View.generateViewId()
                }
                addView(below, below.layoutParams?.let {
                    ConstraintLayout.LayoutParams(
                        it
                    )
                } ?: ConstraintLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ))
                content?.let {
                    addView(
                        it,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        ).apply {
                            topToBottom = below.id
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    )
                }
                // Makes below draw above content.
                bringChildToFront(below)
            }
        } else {
            content
        }
    }

    /**
     * Hook for a view added last, above the app bar; null adds nothing.
     */
    open fun createOverlayView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return null
    }

    /**
     * Hook for a view placed directly under the GNB; null means the content is used alone.
     */
    open fun createBelowGnbView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return null
    }

    /**
     * Used only when no containee name was given; a null result gives the manager View.NO_ID.
     */
    open fun createContaineeView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return null
    }

    fun createContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        val below = createBelowGnbView(inflater, container)
        // With a containee name, an empty FrameLayout with a generated id becomes the host for the
        // child fragment.
        val containeeParentLayout = if (containeeName.isNullOrEmpty()) {
            createContaineeView(inflater, container)
        } else {
            FrameLayout(requireContext()).apply {
                id = View.generateViewId()
            }
        }
        containeeManager.setContaineeFragment(
            childFragmentManager,
            containeeParentLayout?.id ?: View.NO_ID,
            containeeName,
            containeeBundle
        )

        // The result is added full-size to the container and also returned, so setGnb can offset
        // it.
        return layoutBelowGnb(below, containeeParentLayout)?.apply {
            container.addView(this, FrameLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            ))
        }
    }

    /**
     * Does nothing unless isDisplayGnb is set.
     */
    fun setGnb(container: ViewGroup, below: View?) {
        if (gnbOption.isDisplayGnb) {
            val gnbView = gnb

            if (!gnbOption.containsPadding && gnbView != null) {
                gnbView.setPadding(0, 0, 0, 0)
            }

            // The pre-animation state is applied at once, while animateEnter waits until the
            // lifecycle is resumed and the view has been posted.
            if (gnbOption.isUsingAnimation && gnbView is GnbEnterAnimatable) {
                gnbView.onPreAnimateEnter()
                lifecycleScope.launchWhenResumed {
                    requireView().post {
                        gnbView.animateEnter()
                    }
                }
            }

            // Posted so the margin is computed after the GNB has been measured.
            gnbView?.post {
                applyGnbTopMargin(below, this, gnbView)
            }

            (gnbView?.parent as? ViewGroup)?.removeView(gnbView)
            // The GNB is added after the content, so it draws above it.
            container.addView(
                gnbView, FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
            )
        }
    }

    /**
     * GNB View를 상속받은 별도의 View를 사용하려면 오버라이드한다
     */
    open val gnb: View?
        get() = gnbView
    /**
     * With this null, recyclerHelper gets a null recycler unless a containee supplies one.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    /**
     * Delegates to a BaseFragment containee; defaults to true.
     */
    override fun isRemoveAsGroup(): Boolean {
        return (containeeManager.containeeFragment as? BaseFragment)?.isRemoveAsGroup() ?: true
    }

    override fun loadData() {
        (containeeManager.containeeFragment as? BaseFragment)?.loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the lifecycle callbacks, which onCreateView re-registers after onDestroyView
        // removed them.
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    /**
     * Final, so subclasses shape the layout only through the create hooks and gnb. Child order is
     * content, GNB, app bar, overlay, and later children draw on top.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView removes the callbacks, so a recreated view registers them again exactly once.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        return FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
            // The whole content view is passed as below, so all of it gets the GNB-height top
            // margin.
            setGnb(this, createContentView(inflater, this))
            addAppBar(this)
            createOverlayView(inflater, this)?.let {
                addView(it)
            }
        }
    }

    @CallSuper
    override fun onDestroyView() {
        // Child fragments are removed and the manager cleared before super, so no child outlives
        // this view.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        containeeManager.clear()
        FragmentUtil.removeAllChildFragments(this)
        super.onDestroyView()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Forwards the pause to the most recently added child BaseFragment.
        currentBaseFragment()?.onPauseFragment()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Forwards the resume to the same child as onPauseFragment.
        currentBaseFragment()?.onResumeFragment()
    }

    /**
     * Scans the children from last to first and returns the first BaseFragment, meaning the most
     * recently added one. It returns null when not added, when there are no children, or after a
     * caught exception, which is printed.
     */
    fun currentBaseFragment(): BaseFragment? {
        try {
            if (isAdded) {
                childFragmentManager.fragments.takeIf { it.isNotEmpty() }?.let { fragments ->
                    var i = fragments.size-1
                    while (i >= 0) {
                        fragments[i--].takeIf { it is BaseFragment }?.let { frag ->
                            return frag as BaseFragment
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * FloatingUI에 에드온을 붙일 수 있는 컨테이너입니다.
     */
    fun addAppBar(parent: ViewGroup) {
        // Binding is posted so it runs after the content is built. The container outlives view
        // recreation, so it is detached from its old parent first, because Android rejects adding
        // a view that already has a parent.
        appBarContainer.run {
            parent.post {
                bindAppBarListener(this@SearchGnbAppBarContainerFragment, this)
            }
            (this.parent as? ViewGroup)?.removeView(this)
            parent.addView(
                this,
                FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
            )
        }
    }
}
