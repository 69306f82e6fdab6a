/*
 * Slides a target view by offset on the Y axis as a RecyclerView scrolls. Scrolling down hides it,
 * scrolling up shows it, and a zero step at the top resets it. The state field records the last
 * direction, so each change of direction animates only once. The view is held weakly, so after it
 * is collected translationY reports 0 and scroll events do nothing.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import unnamed.ScrollTranslateListener.TranslationState.Hide
import unnamed.ScrollTranslateListener.TranslationState.None
import unnamed.ScrollTranslateListener.TranslationState.Show

internal class ScrollTranslateListener(
    target: View,
    val offset: Int = target.resources.translationY,
) : RecyclerView.OnScrollListener() {

    private val targetRef = WeakReference(target)
    private var state: TranslationState = TranslationState.None
    private lateinit var animator: ObjectAnimator

    val translationY
        get() = if (targetRef.get() == null) 0 else when (state) {
            None -> 0
            Hide -> offset
            Show -> 0
        }

    private fun translate(parent: ViewGroup, target: View?, dy: Int) {
        if (target == null) return
        val (oldTranslation, newTranslation) = when {
            // A zero step while the list cannot scroll further up means it is at the top. The
            // state resets and the view animates from 0 to 0.
            dy == 0 && !parent.canScrollVertically(-1) -> {
                state = None
                0 to 0
            }
            // ignore scroll steps too small to change direction
            dy / 4 == 0 -> return
            else -> (if (dy > 0) Hide else Show).let {
                if (it == state) {
                    return
                }
                state = it
                if (dy > 0) {
                    0 to offset
                } else {
                    offset to 0
                }
            }
        }
        // Each animation starts from a fixed value rather than the view's current translation.
        animator = ObjectAnimator
            .ofFloat(target, View.TRANSLATION_Y, oldTranslation.toFloat(), newTranslation.toFloat())
        animator.start()
    }

    sealed class TranslationState {
        data object None : TranslationState()
        data object Hide : TranslationState()
        data object Show : TranslationState()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        translate(recyclerView, targetRef.get(), dy)
    }
}
