package unnamed

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * A springy interpolator: the value overshoots 1 and swings back, each swing smaller than the last.
 * amplitude sets how long the swinging lasts (smaller dies out sooner), frequency how many swings
 * there are.
 */
class CustomInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (1.0 - exp(-input / amplitude) * cos(frequency * input)).toFloat()
}
