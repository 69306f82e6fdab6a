package unnamed

/**
 * Title row of a list: a title (a filter section's name, or a list banner's main title) and an
 * optional subtitle under it.
 */
class TitleItem(
    val categoryTitle: String?,
    val subTitle: String? = null
)
