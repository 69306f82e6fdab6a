/*
 * Extension functions on ViewPager2 that work on its inner RecyclerView. They turn off nested
 * scrolling, swap the layout manager, resize the pager to the selected page's height, report
 * strong overscroll releases, and decide which way touches scroll. Because the file sits in
 * ViewPager2's package, it can read the package-visible mRecyclerView and mScrollEventAdapter.
 * setLayoutManager also writes private fields by reflection. setupDynamicHeight posts
 * updatePagerHeight after each page selection, and setupOverScrollDetect waits until itemView is
 * attached before hooking the edge-effect callback.
 */
package androidx.viewpager2.widget

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import unnamed.BouncyEdgeEffectFactory
import unnamed.ParamFunction
import unnamed.ViewPagerHelper

fun ViewPager2.disableNestedScrolling() {
    // Uses the first RecyclerView child; if there is none, nothing changes.
    val view = children.firstOrNull { it is RecyclerView }
    if (view != null) {
        val recyclerView = view as RecyclerView
        recyclerView.isNestedScrollingEnabled = false
    }
}


@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun ViewPager2.setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
    with(mRecyclerView) {
        setLayoutManager(layoutManager)
        // Removes every child attach-state listener on the inner RecyclerView, whoever registered
        // it.
        clearOnChildAttachStateChangeListeners()
    }
    // The pager and its scroll event adapter each hold their own mLayoutManager, so both are
    // overwritten to match the RecyclerView's new one; a missing field name throws
    // NoSuchFieldException.
    setValueToField(this, "mLayoutManager", layoutManager)
    setValueToField(mScrollEventAdapter, "mLayoutManager", layoutManager)
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
private fun setValueToField(target: Any, field: String, value: Any?) {
    // getDeclaredField searches only the exact runtime class, not its superclasses.
    val f = target.javaClass.getDeclaredField(field)
    f.isAccessible = true
    f.set(target, value)
    f.isAccessible = false
}


fun ViewPager2.setupDynamicHeight() {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            post {
                updatePagerHeight(position)
            }
        }
    })
}

fun ViewPager2.updatePagerHeight(position: Int) {
    // Assumes child 0 is the RecyclerView, and a failed cast throws; returns early if the page has
    // no bound view holder.
    val child = getChildAt(0) as RecyclerView
    val holder = child.findViewHolderForAdapterPosition(position) ?: return
    val v = holder.itemView
    v.post {
        // Measures at the pager's exact width with unbounded height to get the page's natural
        // height.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // A WRAP_CONTENT height is replaced at once without animation; later changes animate over
        // 150 ms, e.g. 400 to 600 px. Reassigning layoutParams triggers a relayout.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = v.measuredHeight
            layoutParams = layoutParams
        } else if (layoutParams.height != v.measuredHeight) {
            val valueAnimator =
                ValueAnimator.ofInt(layoutParams.height, v.measuredHeight)
            valueAnimator.duration = 150
            valueAnimator.addUpdateListener { animation ->
                layoutParams.height = animation.animatedValue as Int
                layoutParams = layoutParams
            }
            valueAnimator.start()
        }
    }
}

fun ViewPager2.setupOverScrollDetect(
    itemView: ViewGroup,
    onOverScroll: ParamFunction<Boolean, Unit>
) {
    val recyclerView = ViewPagerHelper.getRecyclerView(this)

    Runnable {
        val effectFactory = recyclerView?.edgeEffectFactory
        // The callback is registered only if the factory is a BouncyEdgeEffectFactory; otherwise
        // nothing happens.
        val pd: BouncyEdgeEffectFactory? = effectFactory as? BouncyEdgeEffectFactory
        pd?.setCallback(object : BouncyEdgeEffectFactory.ReleaseCallback {
            override fun onRelease(delta: Float) {
                // Releases of magnitude 70 or less are ignored; a delta of -90 reports true and
                // +90 reports false.
                if (abs(delta) > 70f) {
                    if (kotlin.math.sign(delta) == -1f) {
                        onOverScroll.invoke(true)
                    } else {
                        onOverScroll.invoke(false)
                    }
                }
            }
        })
    }.also {
        // Runs the hook now if itemView is attached, else on first attach; the listener removes
        // itself so the hook runs once.
        if (itemView.isAttachedToWindow) {
            itemView.post(it)
        } else {
            itemView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    v.post(it)
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }

    if (recyclerView != null) {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var initialX = 0f
            private var initialY = 0f
            private val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    initialX = e.x
                    initialY = e.y
                    // At touch down, itemView's ancestors are asked not to intercept.
                    itemView.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    // Horizontal travel counts half. Raw dx 40 and dy 30 give 20 against 30, so
                    // the vertical move wins and the ancestors may intercept again once past
                    // touchSlop.
                    val dx = abs(e.x - initialX) * 0.5f
                    val dy = abs(e.y - initialY) * 1.0f
                    if (dx > touchSlop || dy > touchSlop) {
                        if (dy > dx) {
                            itemView.requestDisallowInterceptTouchEvent(false)
                        } else {
                            itemView.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                // Never takes the gesture; it only switches ancestor interception.
                return false
            }
        })
    }
}
