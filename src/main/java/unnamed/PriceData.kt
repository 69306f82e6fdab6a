package unnamed

/**
 * 상품 가격 영역 데이터. The texts are already styled with the PriceSet of the product theme;
 * rawDispPrice and rawDispPriceUnit keep the plain price and unit for views that style them
 * themselves.
 */
data class PriceData(
    val releasePrice: CharSequence? = null,
    val strikeOutPrice: CharSequence? = null,
    val dcRate: CharSequence? = null,
    val dispPrice: CharSequence? = null,
    val suffixTxt: CharSequence = "",
    val unitPrice: CharSequence? = null,
    val isDisplayPriceYn: Boolean = true,
    /** true when the texts came from the server's priceInfo summary, false when built from the item fields */
    val usePriceInfo: Boolean = false,
    val rawDispPrice: String = "",
    val rawDispPriceUnit: String = "",
    val accessibility: PriceAccessibility = PriceAccessibility()
) {
    /**
     * 가격 대체 텍스트 (content descriptions read instead of the styled texts)
     */
    data class PriceAccessibility(
        val strikeOutPriceRplcTxt: String? = null,
        val dcRateRplcTxt: String? = null,
        val dispPriceRplcTxt: String? = null
    )
}
