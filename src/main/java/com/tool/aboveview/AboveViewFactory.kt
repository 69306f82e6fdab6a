package com.tool.aboveview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.environs.SsgApplication

/**
 * <pre>
 *      Creates a full-size container view for a fragment.
 *
 *      When the fragment has a parent fragment (or, with isLookupTopMost,
 *      its topmost ancestor), the returned view holds a forwarding layout whose
 *      children are moved to a layout attached to that parent fragment's view.
 *  </pre>
 */
class AboveViewFactory {

    /**
     * The id to look up when adding children: the forwarding layout if the last call used a parent
     * fragment, otherwise the above view.
     */
    val aboveParentViewId: Int
        get() {
            return if (usesParentFragment) forwardingViewId else aboveViewId
        }

    /**
     * Holds the result of the most recent getAboveView call only.
     */
    private var usesParentFragment: Boolean = false

    private val forwardingViewId: Int = View.generateViewId()

    val aboveViewId: Int = View.generateViewId()

    fun getAboveView(fragment: Fragment, isLookupTopMost: Boolean = false): View {
        val ctx = fragment.requireContext()
        val vTemp1 = FrameLayout(ctx).apply {
            id = aboveViewId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        var parentFragment: Fragment? = fragment.parentFragment
        if (isLookupTopMost) {
            // Climbs to the root fragment. Without isLookupTopMost only the direct parent is used.
            while (parentFragment?.parentFragment != null) {
                parentFragment = parentFragment?.parentFragment
            }
        }
        return if (parentFragment != null) {
            usesParentFragment = true
            // The returned wrapper takes aboveViewId, so the inner layout gets a fresh id and the
            // two never share one.
            vTemp1.id = View.generateViewId()
            val forwardingLayout = ChildForwardingHelper.ForwardingFrameLayout(fragment.requireContext()).apply {
                id = forwardingViewId
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Tied to the child fragment's lifecycle, not its view's. Forwarding stops only
                // when the fragment itself is destroyed.
                ChildForwardingHelper(fragment,this, vTemp1)
            }
            // A non-null view owner means the parent's view already exists. Otherwise vTemp1 is
            // attached once it is created.
            if (parentFragment.viewLifecycleOwnerLiveData.value != null) {
                (parentFragment.view as? ViewGroup)?.addView(vTemp1)
            } else {
                parentFragment.viewLifecycleOwnerLiveData.observe(
                    parentFragment,
                    FragmentViewObserver(parentFragment, vTemp1)
                )
            }
            // vTemp1 leaves the parent's view when this fragment's view is destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(fragment, object : Observer<LifecycleOwner?> {
                override fun onChanged(value: LifecycleOwner?) {
                    val viewOwner = value ?: return
                    fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                    viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            (vTemp1.parent as? ViewGroup)?.removeView(vTemp1)
                        }
                    })
                }
            })
            // The context falls back to the application's activity context when the parent
            // fragment is detached.
            // Its children are forwarded to the parent's layout, so it takes no height: the list
            // below a top view is offset by the top view's height.
            FrameLayout(parentFragment.context ?: SsgApplication.sActivityContext).apply {
                id = aboveViewId
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(forwardingLayout)
            }
        } else {
            usesParentFragment = false
            vTemp1
        }
    }

    class FragmentViewObserver(
        private val parentFragment: Fragment,
        private val aboveLayout: FrameLayout,
    ) : Observer<LifecycleOwner> {
        override fun onChanged(value: LifecycleOwner) {
            // Removes itself on the first emission, so aboveLayout is added at most once.
            parentFragment.viewLifecycleOwnerLiveData.removeObserver(this)
            (parentFragment.view as? ViewGroup)?.run { addView(aboveLayout) }
        }
    }


}
