/*
 * Shows a benefit price label on the given row view, taking the first entry in the list whose data
 * is a PUBenefitLabel; its style and display text are applied to the label component found by id.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.tool.component.LabelComponent

class BenefitLabelHolder(rootView: View) {
    /**
     * Null when the row view has no view with this id; then setData neither styles nor shows
     * anything.
     */
    private val labelComponent: LabelComponent?

    init {
        labelComponent = rootView.findViewById(ResourceIds.lcPriceInfoMark)
    }

    /**
     * The label ends up visible only when a PUBenefitLabel entry exists and its text is non-empty;
     * a null list, no match or an empty text all hide it.
     */
    fun setData(benefitList: ArrayList<BenefitViewItem>?) {
        var isBenefitVisible = false
        val labelInfo = benefitList?.find { it.data is PUBenefitLabel }
        if (labelInfo != null) {
            val component = labelInfo.data as PUBenefitLabel
            labelComponent?.run {
                component.componentOption.setStyle(this)
                component.dispTxt.run {
                    if (isNullOrEmpty()) {
                        isVisible = false
                    } else {
                        setText(this)
                        isVisible = true
                    }
                }
                isBenefitVisible = !component.dispTxt.isNullOrEmpty()
            }
        }

        // Runs last and overrides the visibility set inside the block above, so the final state
        // always follows isBenefitVisible.
        labelComponent?.isVisible = isBenefitVisible
    }
}
