/*
 * Placement step that passes the scope it is given, together with the measurables and their
 * measured placeables captured at construction, to Measurer2.performLayout.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class SpacingMeasurePolicy(private val measurer: Measurer2,

                          private val measurables: @JvmSuppressWildcards List<Measurable>, private val map: @JvmSuppressWildcards Map<Measurable, Placeable?>
) : RenderableLambda(1), ParamFunction<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // The map may hold null placeables, and it is passed along unchanged.
        measurer.performLayout(p1, measurables, map);
    }
}
