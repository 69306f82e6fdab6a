/*
 * Animates a view group's bottom margin between two values by rewriting its RelativeLayout
 * parameters on every frame.
 */
package unnamed

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

class BottomMarginAnimation(
    private val viewGroup: ViewGroup,
    private val startMarginBottom: Int,
    endMarginBottom: Int,
) :
    Animation() {
    private val marginDelta: Int = endMarginBottom - startMarginBottom

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val lp = viewGroup.layoutParams as RelativeLayout.LayoutParams
        // The margin moves in a straight line and is truncated: start 10, end 50 and time 0.5 give
        // 10 + 40 * 0.5 = 30.
        lp.bottomMargin = (startMarginBottom + marginDelta * interpolatedTime).toInt()
        viewGroup.layoutParams = lp
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
