package unnamed

/**
 * Row types of the progress bar sheet's item list: a product cell, or the single placeholder
 * shown when no product could be mapped. The ordinal is the adapter's view type.
 */
enum class ProductViewType {
    PRODUCT,
    EMPTY_BASKET
}
