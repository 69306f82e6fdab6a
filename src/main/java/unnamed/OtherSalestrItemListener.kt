package unnamed

/**
 * Not a fun interface, so Kotlin callers pass an object expression rather than a lambda.
 */
interface OtherSalestrItemListener {
    /**
     * 옵션 항목 선택 시 실행
     */
    fun onAddOtherSalestrOptionItem(otherSalestrItem: ProdOptionInfo)
}
