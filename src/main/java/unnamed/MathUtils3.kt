package unnamed

import kotlin.math.roundToInt

/**
 * Rounding helpers; rounds half up like kotlin.math.roundToInt and throws for NaN.
 */
open class MathUtils3 {
    companion object {
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()

        @JvmStatic
        fun roundToInt(value: Double): Int = value.roundToInt()
    }
}
