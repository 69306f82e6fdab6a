package unnamed

/**
 * Title rows of the filter detail screens, built from a plain title text.
 */
object TitleUnitUiMapper {

    /**
     * Null or blank titles give no row. Escaped "\n" sequences become line breaks.
     */
    fun getTitleUnitUiData(title: String?): TitleUnitUiData? =
        title?.takeIf { it.isNotBlank() }?.let { TitleUnitUiData(it.replace("\\n", "\n")) }
}
