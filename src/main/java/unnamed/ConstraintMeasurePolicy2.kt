/*
 * A measure policy that delegates sizing to the measurer's performMeasure and placement to
 * LayoutPlacementAction. Measurement fills a placeables map that the placement block later reads,
 * so both steps must share the same map and measurables. dirtyState and postState are read only to
 * subscribe this measure pass to their changes; their values are not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy2(
    private val dirtyState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val measureFlags: Int,
    private val postState: MutableState<Boolean>,
) : MeasurePolicy
{
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult
    {
        var layoutSize: IntSize
        // Filled by performMeasure and then handed to LayoutPlacementAction, so its entries exist
        // only after the measure call returns.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read so that a change of this state triggers a new measure
        dirtyState.value
        with(measurer) {
            layoutSize = performMeasure(
                constraints,
                layoutDirection,
                dsl,
                measurables,
                placeables,
                measureFlags,
            )
        }
        // Read so that a change of this state triggers a new measure
        postState.value
        // The reported size is whatever performMeasure returned; placement is deferred until the
        // layout phase runs the block.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = LayoutPlacementAction(measurer, measurables, placeables),
        )
    }
}
