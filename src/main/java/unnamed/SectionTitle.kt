package unnamed

/**
 * A section title row of the mall menu: [title], whether it is the first title of the list
 * ([isFirst], drawn without the top gap), and the site the section's categories belong to when it
 * is another mall's.
 */
data class SectionTitle(
    val title: String?,
    val isFirst: Boolean,
    val siteNo: String? = null
)
