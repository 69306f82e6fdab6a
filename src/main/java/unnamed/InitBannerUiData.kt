package unnamed

data class InitBannerUiData(
    val type: String?,
    val title: String?,
    val toolTipText: String? = null,
    val url: String? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var timeDealEndMillis: Long = 0L

    // type "0004" shows a chevron; otherwise an info icon when a tooltip is present
    val iconResId: Int?
        get() = when {
            type == "0004" -> R.drawable.svg_chevron_right_medium
            !toolTipText.isNullOrEmpty() -> R.drawable.svg_circle_information
            else -> null
        }
}
