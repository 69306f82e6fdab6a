package unnamed

/**
 * 상품 단위 컬러칩 한 개. imageUrl is the chip image file of the option, name its option name.
 */
data class ColorChipItem(
    val name: String,
    val imageUrl: String
)
