package unnamed

/**
 *
 * 혜택정보 배지 UI Data
 */
data class BenefitBadgeUiData(
    val imageUrl: String,
    val replaceText: String,
)
