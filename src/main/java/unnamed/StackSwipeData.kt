package unnamed

/**
 * 스택 스와이프 상품 유닛 UI 데이터: the product cards in their display order.
 */
data class StackSwipeData(
    val itemList: ArrayList<StackSwipeItemUiData>
)
