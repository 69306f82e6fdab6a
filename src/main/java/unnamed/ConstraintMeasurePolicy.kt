/*
 * Measures ConstraintLayout children through Measurer2 using the inline DSL constraint set and its
 * index. The measurer then places them in a layout of the returned size. performMeasure fills the
 * placeables map and performLayout reads it, so layout depends on measurement having run in the
 * same pass.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    private val state: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val dslIndex: Int,
    private val state1: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Created fresh on each pass so that no placeables from an earlier measurement reach
        // performLayout.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states ties this measurement to their changes
        state.value
        val size = measurer.performMeasure(constraints, layoutDirection, dsl, measurables, placeables, dslIndex)
        state1.value
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }
}
