/*
 * Wraps a fragment's layout in one SwipeContainer so it can be dragged away over a dimmed shadow
 * layer. onCreateView inflates the root layout through the lazy view, copies its margins onto the
 * container, adds an optional layer above it, then sets the drag direction and the shadow's look
 * and tap handler. Back press, shadow tap and closeFragment all end in onClose, which steps
 * FragmentStack back, while onFinish removes this fragment by tag; both then notify
 * onCloseEventListener. Subclasses must supply getRootLayoutResId and may change the drag
 * direction, above layer and animation directions.
 */
package com.minolio.base.presentation.csbot.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.BaseFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.minolio.viewlib.swipecontainer.SwipeContainer
import kr.co.minolio.R
import unnamed.FragmentStack
import unnamed.getFragmentActivity

abstract class CSAbstractFragment : BaseFragment(), SwipeBackLayout.OnSwipeBackListener {

    private val swipeContainer : SwipeContainer = SwipeContainer(getFragmentActivity())
    /**
     * Inflated once against the container for its layout params but not attached, so the margins
     * read below come from the layout file.
     */
    private val rootContainerLazy : Lazy<View> = lazy {
        LayoutInflater.from(context).inflate(getRootLayoutResId(), swipeContainer, false)
    }
    var maxSize = 8192

    abstract fun getRootLayoutResId(): Int;

    private val rootContainerView: View
        get() = rootContainerLazy.value

    open val dragDirection: SwipeBackLayout.DragDirection
        get() = SwipeBackLayout.DragDirection.TOP

    open fun getAboveLayoutResId(): Int {
        return 0
    }

    fun getAboveLayoutView(): View? {
        return aboveLayoutView;
    }

    fun updateListViewTop(isTop: Boolean) {
        // The flag is passed inverted: updateListViewTop(true) calls setListViewIsTop(false).
        swipeContainer.swipeBackLayout.setListViewIsTop(!isTop)
    }

    private var aboveLayoutView: View? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        swipeContainer.setId(getRootLayoutResId())// 레이아웃 root ID값으로 Container Layout ID값 할당
        swipeContainer.setOnSwipeBackListener(this)
        swipeContainer.setUseType(100)
        swipeContainer.addChild(rootContainerView)
        // Root params that are not MarginLayoutParams give all four margins as 0.
        swipeContainer.setMargins(
            (rootContainerView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            (rootContainerView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            (rootContainerView.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
            (rootContainerView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        )

        getAboveLayoutResId().let {
            // A resource ID of 0 means no above layer; otherwise it is added with addView rather
            // than addChild and kept for getAboveLayoutView and the extra animation target.
            if (it != 0) {
                val aboveView = inflater.inflate(it, swipeContainer, false)
                swipeContainer.addView(aboveView, aboveView.layoutParams)
                aboveLayoutView = aboveView
            }
        }

        swipeContainer.setDragDirection(dragDirection)
        swipeContainer.shadowLayout.setBackgroundResource(R.color.black_alpha70)
        swipeContainer.shadowLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        swipeContainer.shadowLayout.setOnClickListener {
            closeFragment()
        }
        return swipeContainer
    }

    open fun closeFragment() {
        onClose()
    }

    override fun onFinish() {
        FragmentStack.remove(activity, tag)

        if (onCloseEventListener != null) {
            onCloseEventListener!!.onClose()
        }
    }

    override fun onBackPressed(): Boolean {
        onClose()
        // Returns true, so the back press is always consumed here.
        return true
    }

    override fun getEnterAnimationDirection(): String {//기본으로 위에서 등장하는 효과
        return "TOP"
    }

    override fun getExitAnimationDirection(): String {//기본으로 아래로 사라지는 효과
        return "BOTTOM"
    }

    open fun onClose() {
        FragmentStack.back(getFragmentActivity())

        if (onCloseEventListener != null) {
            onCloseEventListener!!.onClose()
        }
    }

    override val fragmentActivity: FragmentActivity
        get() = activity ?: super.fragmentActivity

    @CallSuper
    override fun onViewPositionChanged(dx: Float, fraction: Float) {
        // The dim fades as the drag grows: fraction 0 gives alpha 1, and fraction 0.25 gives 0.75.
        swipeContainer.setShadowAlpha(1 - fraction)
    }

    override fun getAnimatableContentView(): View? {
        return rootContainerView
    }

    override fun getExtraAnimatableTarget(): View? {
        return aboveLayoutView
    }

    override fun getAnimatableDimLayer(): View? {
        return swipeContainer.shadowLayout
    }

    override fun destroyAllWebView(view: View?) {}
}
