/*
 * Binds a row that shows a count as a row of digit boxes built in code. Each bind stops the rolls
 * still running from the last bind, removes the old boxes and adds one new box for each entry of
 * data.counts. The animators it starts are kept in a list, so the next bind of this recycled
 * holder can cancel them.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

/**
 * The sales counter: one box per digit in the unit's colours, rounded in Emart mall and grocery.
 * With hasAnimation each digit rolls up from 0 to its value when bound.
 */
class NumberOfSalesHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTNumberOfSalesBinding, TNumberOfSalesUiData>(
        ItemTNumberOfSalesBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * Holds only the animators of the current bind; onDataChanged empties the list each time.
     */
    private val animators = arrayListOf<ValueAnimator>()

    override fun onDataChanged(data: TNumberOfSalesUiData, position: Int) {
        // Cancelling comes before clear, because an animator left running from the last bind would
        // keep writing into a box that has been removed.
        animators.forEach { it.cancel() }
        animators.clear()

        val container = binding.llCounts
        container.removeAllViews()
        // Sizes pass through toPx and are rounded to whole pixels, because LayoutParams take ints.
        val boxWidth = 28.toPx().roundToInt()
        val boxHeight = 40.toPx().roundToInt()
        val gap = 2.toPx().roundToInt()

        data.counts.forEachIndexed { index, digit ->
            val digitView = createDigitView(data)
            container.addView(digitView, LinearLayout.LayoutParams(boxWidth, boxHeight).apply {
                // Only boxes after the first get a start gap, so n digits take n*28 + (n-1)*2 dp:
                // for 3 digits that is 88 dp.
                if (index > 0) marginStart = gap
            })
            // A 0 digit is set directly, because a roll from 0 to 0 would change nothing.
            if (data.hasAnimation && digit > 0) {
                // Later digits roll a little longer, so the counter settles from left to right.
                animators += ValueAnimator.ofInt(0, digit).apply {
                    // Index 0 rolls for 500 ms, index 2 for 700 ms.
                    duration = 500L + index * 100L
                    addUpdateListener { digitView.text = (it.animatedValue as Int).toString() }
                    start()
                }
            } else {
                digitView.text = digit.toString()
            }
        }
        // Joins the final digits with no separator, e.g. [1, 2, 0] gives "120", so screen readers
        // hear the value and not the rolling text.
        AccessibilityUtils.setContentDescription(container, data.counts.joinToString(""))
    }

    private fun createDigitView(data: TNumberOfSalesUiData): TextView =
        AppCompatTextView(itemView.context).apply {
            gravity = Gravity.CENTER
            // COMPLEX_UNIT_DIP does not follow the system font scale, so the text keeps fitting
            // the fixed 28 x 40 dp box.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            setTextColor(data.textColor)
            background = GradientDrawable().apply {
                setColor(data.backColor)
                cornerRadius = if (data.isCornerRound) 4.toPx() else 0f
            }
        }
}
