/*
 * Carries an optional title and subtitle, and both default to null.
 */
package unnamed

data class ReviewCustomInfoTitleUiData (
    val title : String? = null,
    val subTitle : String? = null
)
