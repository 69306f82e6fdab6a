/*
 * Holds one integer view-type value for each composite list row kind.
 */
package unnamed

data class CompositeViewType(
    val topDivider: Int,
    val header: Int,
    val item: Int,
    val promotion: Int,
    val more: Int,
    val planShop: Int,
)
