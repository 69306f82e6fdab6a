package unnamed

/**
 * 단일 스와이프 상품 캐러셀 UI 데이터. The selected page is kept here, so it survives the holder
 * being detached and reattached.
 */
class ProductCarouselData(
    val dataList: MutableList<DealItemInfo>
) {
    var selectedPosition: Int = 0

    /**
     * The scroll progress is shown only when there is more than one product to page through.
     */
    val isProgressVisible: Boolean
        get() = dataList.size > 1
}
