/*
 * Estimates the combined height of several views before layout and passes the rounded total to the
 * callback given to the constructor.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.roundToInt

class TextHeightCalculator2(private val onFinishCalculate: (height: Int) -> Unit) {

  fun calculate(vararg targets: View) {
    var totalHeight = 0f

    targets.forEach {
      if (it is TextView) {
        totalHeight += it.getEstimateHeight()
      } else {
        val params = it.layoutParams
        // Only a positive fixed height counts. MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so such non-text views add only their margins.
        if (params.height > 0) {
          totalHeight += params.height
        }
      }
      val passedParams = (it.layoutParams as? ViewGroup.MarginLayoutParams)
      totalHeight += (passedParams?.topMargin ?: 0) + (passedParams?.bottomMargin ?: 0)
    }
    // For example, heights 40.4 and 20.4 plus 4 of margins give 64.8, which is reported as 65.
    onFinishCalculate(totalHeight.roundToInt())
  }
}
