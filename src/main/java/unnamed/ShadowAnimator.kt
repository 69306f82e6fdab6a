package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Dims the screen behind a layer fragment (the CS bot chat). init puts a black shadow view into
 * the activity's content frame right above the activity's own layout, so layers added to the
 * content frame later stay above it; the fragment fades it in and out with
 * getShadowingAnimator and follows its drag with onViewPositionChanged.
 */
object ShadowAnimator {
    /** Shadow colour at full strength: black at 40 %. */
    private const val SHADOW_COLOR = 0x66000000

    private val shadows = WeakHashMap<Activity, View>()

    fun init(activity: Activity?) {
        if (activity == null || shadows[activity] != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val shadow = View(activity).apply {
            setBackgroundColor(SHADOW_COLOR)
            alpha = 0f
            isClickable = false
            isFocusable = false
        }
        content.addView(
            shadow,
            minOf(1, content.childCount),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        shadows[activity] = shadow
    }

    /**
     * An animator that fades the shadow in (isEnter) or out from its current strength, or null
     * when init was not called for the activity. The caller sets the duration and starts it.
     */
    fun getShadowingAnimator(activity: Activity?, isEnter: Boolean): ValueAnimator? {
        val shadow = activity?.let { shadows[it] } ?: return null
        return ValueAnimator.ofFloat(shadow.alpha, if (isEnter) 1f else 0f).apply {
            addUpdateListener { shadow.alpha = it.animatedValue as Float }
        }
    }

    /** Sets the shadow strength directly; fraction 1 is full shadow, 0 none. */
    fun onViewPositionChanged(activity: Activity?, fraction: Float) {
        val shadow = activity?.let { shadows[it] } ?: return
        shadow.alpha = fraction.coerceIn(0f, 1f)
    }

    fun onDestroy(activity: Activity?) {
        val shadow = activity?.let { shadows.remove(it) } ?: return
        (shadow.parent as? ViewGroup)?.removeView(shadow)
    }
}
