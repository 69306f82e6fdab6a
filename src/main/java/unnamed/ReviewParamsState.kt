package unnamed

/**
 * A screen that shows reviews: its product state and the parameters its review list is requested
 * with.
 */
interface ReviewParamsState {
    val state: ProductFilterState
    val reviewParameters: RequestParams2
}
