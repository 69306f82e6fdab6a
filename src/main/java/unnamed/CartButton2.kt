/*
 * Swaps a button's compound drawable between its original icon and a progress icon, starting and
 * stopping the progress drawable when it is Animatable. getDrawableIndex finds which slot of the
 * first child TextView's compound drawables holds a drawable, and the private start and stop steps
 * swap only slot 0 or 2. Without a mutex, showProgress registers a one-shot detach listener, kept
 * in a file-level map, that cancels progress when the view detaches. With a mutex, a successful
 * start locks it, hideProgress unlocks it and abortProgress releases the waiting coroutine; most
 * entry points return early while the component is detached.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.tool.component.ButtonComponent
import java.util.WeakHashMap

/**
 * Keeps at most one detach listener per view, so a repeated showProgress can remove the earlier
 * one first; weak keys let an entry go once its view is collected.
 */
private val progressDetachListeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

sealed interface CartButton {
    val component: ButtonComponent

    interface ProgressCapableButton : CartButton {
        override val component: ButtonComponent
        val iOriginalDrawable: Drawable
        val iProgressDrawable: Drawable?
        val iMutex: AnimationMutex?

        /**
         * recommend override at child if necessary
         */
        fun onHideProgress(isCanceled: Boolean) {
        }

        /**
         * 진행 중인 로딩을 취소 상태로 종료하고, 종료되면 뮤텍스의 대기 코루틴을 해제한다.
         */
        fun abortProgress() {
            // 컴포넌트가 부착되어있지 않으면 동작시키지 않는다.
            if (!component.isAttachedToWindow) return
            // The mutex is released only when stopProgress actually restored a drawable, so a
            // failed stop leaves waiters suspended; without a mutex the stop is still attempted.
            iMutex?.let {
                if (stopProgress(true)) it.releaseCoroutine()
            } ?: stopProgress(true)
        }

        /*
         * recommend override at child if necessary
         */
        fun showProgress() {
            // 컴포넌트가 부착되어있지 않으면 동작시키지 않는다.
            if (!component.isAttachedToWindow) return
            if (iMutex == null) {
                startProgress()
                // 뷰가 분리되면 로딩을 종료한다.
                val view = component
                // Checks again after startProgress; if the view is already detached, the progress
                // is cancelled at once instead of waiting for a detach event that will not come.
                if (!view.isAttachedToWindow) {
                    stopProgress(true)
                } else {
                    // Drops any listener left from an earlier call, so several shows on one view
                    // do not stack stop callbacks.
                    progressDetachListeners.remove(view)?.let { view.removeOnAttachStateChangeListener(it) }
                    view.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(p0: View) {}

                            override fun onViewDetachedFromWindow(p0: View) {
                                // The listener removes itself and its map entry before stopping,
                                // so it fires for one detach only.
                                view.removeOnAttachStateChangeListener(this)
                                progressDetachListeners.remove(view)
                                stopProgress(true)
                            }
                        }.also { progressDetachListeners[view] = it },
                    )
                }
            } else {
                // Locks only when the swap succeeded, so every lock is matched by a stop that can
                // unlock it.
                if (startProgress()) iMutex?.lock()
            }
        }

        private fun startProgress(): Boolean {
            return if (iProgressDrawable != null) {
                (iProgressDrawable as? Animatable)?.start()
                // Example: with the original drawable at index 2, the progress drawable is passed
                // as the second argument and true is returned; index 1, 3 or -1 returns false,
                // though the animation was already started.
                when (getDrawableIndex(drawable = iOriginalDrawable)) {
                    0 -> {
                        component.setCompoundDrawables(iProgressDrawable, null)
                        true
                    }

                    2 -> {
                        component.setCompoundDrawables(null, iProgressDrawable)
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }

        fun hideProgress(isHapticFeedBack: Boolean? = false) {
            if (isHapticFeedBack == true) {
                // The 15 ms vibration runs before the attach check, so it fires even when the view
                // is detached.
                VibrationHelper.vibrate(context = component.context, milliseconds = 15L)
            }
            if (!component.isAttachedToWindow) return
            iMutex?.let { if (stopProgress(false)) it.unlock() }
                ?: stopProgress(true)
        }

        private fun stopProgress(isCanceled: Boolean): Boolean {
            return if (iProgressDrawable != null) {
                (iProgressDrawable as? Animatable)?.stop()
                // Searches for the progress drawable this time and calls onHideProgress before
                // putting the original drawable back in the same slot.
                when (getDrawableIndex(drawable = iProgressDrawable)) {
                    0 -> {
                        onHideProgress(isCanceled)
                        component.setCompoundDrawables(iOriginalDrawable, null)
                        true
                    }

                    2 -> {
                        onHideProgress(isCanceled)
                        component.setCompoundDrawables(null, iOriginalDrawable)
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }

        /**
         * @return 없는경우 -1, drawable과 현재 drawableState를 모두 비교한다
         */
        fun getDrawableIndex(drawable: Drawable?) = if (component.getChildAt(0) is TextView) {
            val dList = (component.getChildAt(0) as TextView).compoundDrawables
            // The indices follow TextView.compoundDrawables order (left, top, right, bottom). A
            // slot matches when it holds the drawable itself or when its current drawable is it.
            // The result is the first match, or -1 when nothing matches or the first child is not
            // a TextView.
            dList.indices.find {
                val d = dList[it]
                (d == drawable || ((d?.current == drawable)))
            } ?: -1
        } else {
            -1
        }
    }
}
