/*
 * Sealed grid-span descriptors: each subclass fixes a span size and layout mode from
 * GridSpanHelper, and isUniversalTabletMode combines the universal flag with that mode.
 */
package unnamed

sealed class GridSpanItem(val isUniversal: Boolean, private val spanItemMode: LayoutMode, val spanSize: Int) {
    /**
     * True only when the item supports universal layout and its mode, captured at construction, is
     * TabletMode.
     */
    fun isUniversalTabletMode(): Boolean = this.isUniversal && spanItemMode == LayoutMode.TabletMode

    /**
     * Helper values are read once when the object is built, so a later mode change needs a new
     * instance.
     */
    class DefaultGridSpan(supportUniversal: Boolean = true) : GridSpanItem(
        supportUniversal,
        GridSpanHelper.getUniversalSpanItemMode(),
        GridSpanHelper.getDefaultSpanCount()
    )

    /**
     * Takes the same constructor arguments as Expand, so the two differ only by type.
     */
    class SupportGridSpan(supportUniversal: Boolean = true) : GridSpanItem(
        supportUniversal,
        GridSpanHelper.getUniversalSpanItemMode(),
        GridSpanHelper.getUniversalSpanCount(supportUniversal)
    )

    class WideGridSpan(supportUniversal: Boolean = true) : GridSpanItem(
        supportUniversal,
        GridSpanHelper.getUniversalSpanItemMode(),
        GridSpanHelper.getNormalSpanCount(supportUniversal)
    )

    class NarrowGridSpan(supportUniversal: Boolean = true) : GridSpanItem(
        supportUniversal,
        GridSpanHelper.getUniversalSpanItemMode(),
        GridSpanHelper.getSingleSpanCount()
    )

    /**
     * Spans the whole line like SupportGridSpan, and the compose list draws it edge to edge, past
     * the grid's content padding.
     */
    class Expand(supportUniversal: Boolean = true) : GridSpanItem(
        supportUniversal,
        GridSpanHelper.getUniversalSpanItemMode(),
        GridSpanHelper.getUniversalSpanCount(supportUniversal)
    )
}
