package unnamed

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Resizes the view's height from startHeight to endHeight. For example, 600 to 400 sets the height
 * to 500 at interpolatedTime 0.5.
 */
class AlphaExpandAnimation(
    private val viewGroup: ViewGroup,
    private val startHeight: Int,
    endHeight: Int,
) : Animation() {

    private val heightDelta: Int = endHeight - startHeight

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val lp = viewGroup.layoutParams
        lp.height = (startHeight + heightDelta * interpolatedTime).toInt()
        viewGroup.layoutParams = lp
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
