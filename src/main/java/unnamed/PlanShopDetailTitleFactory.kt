/*
 * Wraps a nullable title in PlanShopDetailTitleUiData; JvmStatic lets Java call it statically.
 */
package unnamed

object PlanShopDetailTitleFactory {
    @kotlin.jvm.JvmStatic
    fun getPlanShopDetailTitleData(title: String?): PlanShopDetailTitleUiData {
        return PlanShopDetailTitleUiData(title)
    }
}
