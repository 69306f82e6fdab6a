/*
 * Pairs a display component name with its linked URL.
 */
package unnamed

data class PlanShopDetailGroupUiData(
    val dispCmptNm: String,
    val lnkdUrl: String
)
