/*
 * Wraps a fragment's content in a lazily built SwipeContainer that can be dragged from the top,
 * with a dim shadow behind it whose alpha follows the drag. onCreateView inflates the root layout
 * as the container's child and an optional above layout over it, after detaching views left from
 * an earlier creation. Back presses and shadow taps close through onClose, which pops the stack;
 * onFinish removes this fragment by tag. Both then notify onCloseEventListener.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.minolio.viewlib.swipecontainer.SwipeContainer

import unnamed.AnimationHost
import kr.co.minolio.R
import unnamed.FragmentStackManager2
import unnamed.ViewIds
import unnamed.getFragmentActivity

abstract class PDBaseLayerFragment : BaseFragment(), SwipeBackLayout.OnSwipeBackListener, AnimationHost {

    /**
     * XML 리소스에 설정된 id를 리턴.
     */
    protected abstract val rootLayoutResId: Int

    /**
     * 상단 영역에 추가되는 별도 XML 리소스의 id를 리턴.
     * 추가 항목이 없을 경우 return 0;
     */
    protected abstract val aboveLayoutResId: Int

    /**
     * 콘텐츠 설명 문자열 리소스의 id를 리턴.
     */
    protected abstract val contentDescriptionResId: Int

    var rootLayoutView: View? = null
    var aboveLayoutView: View? = null
    override fun getAnimatableContentView(): View {
        return swipeContainer
    }

    override fun getAnimatableDimLayer(): View {
        return swipeContainer.shadowLayout
    }

    /**
     * Lazy, so the container is built once on first access and reused across view recreations. It
     * uses the application-wide activity context, and its id comes from the overridable
     * rootLayoutId.
     */
    private val swipeContainerLazy =
        lazy {
            createSwipeContainer()
        }

    val swipeContainer by swipeContainerLazy

    /**
     * SwipeContainer에 지정되는 id를 리턴.
     */
    open val rootLayoutId: Int = ViewIds.root_layout

    /**
     * rootLayout을 포함하는 SwipeContainer 생성.
     */
    private fun createSwipeContainer(): SwipeContainer {
        return SwipeContainer(SsgApplication.sActivityContext).apply {
            id = rootLayoutId
            setOnSwipeBackListener(this@PDBaseLayerFragment)
            useType = 100
            dragDirection = SwipeBackLayout.DragDirection.TOP
            shadowBg = ContextCompat.getColor(context, R.color.black_alpha70)
            shadowLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            shadowLayout.setOnClickListener {
                onClose()
            }
        }
    }

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
        // At fractionScreen 0.25 the shadow alpha becomes 0.75, and a 200px-high above layout
        // moves down 50px.
        swipeContainer.shadowAlpha = 1 - fractionScreen
        // 상단 레이어를 스와이프된 비율만큼 아래로 이동
        aboveLayoutView?.let { it.translationY = it.height * fractionScreen }
    }

    /**
     * The reused container may still hold views from a previous onCreateView. Those are removed
     * from their parents first, and a resource id of 0 skips that layer.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (rootLayoutView?.parent as? ViewGroup)?.removeView(rootLayoutView)
        (aboveLayoutView?.parent as? ViewGroup)?.removeView(aboveLayoutView)

        // SwipeContainer에 레이어 내용 영역 설정.
        rootLayoutResId.takeIf { it != 0 }?.let {
            inflater.inflate(it, swipeContainer, false)
                .also { view ->
                    rootLayoutView = view
                    swipeContainer.addChild(rootLayoutView)
                }
        }

        // SwipeContainer의 상단에 별도 XML 영역 설정.
        aboveLayoutResId.takeIf { it != 0 }?.let {
            inflater.inflate(it, swipeContainer, false)
                .also { view ->
                    aboveLayoutView = view
                    // The above layout is added with addView rather than addChild, unlike the root
                    // layout.
                    swipeContainer.addView(aboveLayoutView)
                }
        }

        return swipeContainer
    }

    protected fun onClose() {
        // Pops the fragment stack first, then notifies the listener.
        FragmentStackManager2.back(getFragmentActivity())
        onCloseEventListener?.onClose()
    }

    override fun onBackPressed(): Boolean {
        onClose()
        // Always consumes the back press.
        return true
    }

    override fun onFinish() {
        // Removes this fragment by its tag instead of popping the stack.
        FragmentStackManager2.remove(SsgApplication.sActivityContext, getTag())
        onCloseEventListener?.onClose()
    }
}
