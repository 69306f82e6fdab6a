/*
 * Builds a TitleUiData2 carrying the recent_keyword string resource id.
 */
package unnamed

fun getTitleUiData(): TitleUiData2 {
    return TitleUiData2(
        StringResourceIds.recent_keyword
    )
}
