/*
 * Extends ReviewParamsState with state typed as ProductFilterState and optional paired review
 * data.
 */
package unnamed

interface ReviewSource : ReviewParamsState {

    override val state: ProductFilterState
    override val reviewParameters: RequestParams

    val reviewData: Pair2<ReviewType, ReviewPostUiData>?
}
