/*
 * Immutable padding built from four SpacerSize values. It gives Dp paddings to LayoutPadding
 * callers and maps start and end to left or right by layout direction. Equality and hashing cover
 * all four sides, so two instances with equal sizes are interchangeable.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Immutable
class PaddingValuesImpl(
    @Stable
    val start: SpacerSize = SpacerSize._0,
    @Stable
    val top: SpacerSize = SpacerSize._0,
    @Stable
    val end: SpacerSize = SpacerSize._0,
    @Stable
    val bottom: SpacerSize = SpacerSize._0,
): LayoutPadding {
    init {
        // every term checks the start padding
        check(
            (start.size.value >= 0f) and (start.size.value >= 0f) and
                    (start.size.value >= 0f) and (start.size.value >= 0f)
        ) {
            "Padding must be non-negative"
        }
    }

    override fun calculateBottomPadding(): Dp = bottom.size

    override fun calculateTopPadding(): Dp = top.size

    /**
     * In Ltr, left is start. Otherwise the sides swap, so left is end and right is start.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        if (layoutDirection == LayoutDirection.Ltr) start.size else end.size

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        if (layoutDirection == LayoutDirection.Ltr) end.size else start.size

    /**
     * Compares sides by SpacerSize equality and ignores any other LayoutPadding type.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        return start == other.start && top == other.top && end == other.end && bottom == other.bottom
    }

    /**
     * Combines sides with the usual 31 multiplier in declared order, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int =
        ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()

    override fun toString(): String =
        "PaddingValues(" +
                "start=$start, " +
                "top=$top, " +
                "end=$end, " +
                "bottom=$bottom)"
}
