package unnamed

/**
 * Gaps between the items of a linear list, and before the first and after the last, in dp.
 * The spacing is done by [SpacingItemDecoration2]; this is the name most screens use.
 */
class SpaceItemDecoration(startEdgeSpace: Int, dividerSpace: Int, endEdgeSpace: Int) :
    SpacingItemDecoration2(startEdgeSpace, dividerSpace, endEdgeSpace) {

    /** The same edge space before the first and after the last item. */
    constructor(edgeSpace: Int, dividerSpace: Int) : this(edgeSpace, dividerSpace, edgeSpace)

    /** Gaps between the items only. */
    constructor(dividerSpace: Int) : this(0, dividerSpace)
}
