/*
 * Holds a nullable detail title that defaults to empty.
 */
package unnamed

data class PlanShopDetailTitleUiData(
    val title: String? = ""
)
