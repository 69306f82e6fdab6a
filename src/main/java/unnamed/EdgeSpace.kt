/*
 * Holds four spacing values in dp, with defaults of 10, 16, 20 and 16, and converts each to whole
 * pixels once, when the object is constructed, using the application context.
 */
package unnamed

import com.environs.SsgApplication
import kotlin.math.roundToInt

data class TGiftPackItemEdgeSpace(
    val topDp : Int = 10, val leftDp : Int = 16, val bottomDp : Int = 20, val rightDp : Int = 16
) {
    /**
     * These pixel fields are declared in the class body, so the data-class equals, hashCode,
     * toString and copy use only the four dp values; copy builds a new instance that converts
     * again.
     */
    val topPx : Int = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), topDp)
        .roundToInt()
    val leftPx : Int = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), leftDp)
        .roundToInt()
    val bottomPx : Int = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), bottomDp)
        .roundToInt()
    val rightPx : Int = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), rightDp)
        .roundToInt()
}
