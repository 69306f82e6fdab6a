/*
 * Filter id and name; the mutable vars below stay outside equals and hashCode.
 */
package unnamed

data class NlpFilterItem(
    val filterId: String,
    val filterName: String,
) {
    var isSelected: Boolean = false
    var dealCmptIndex: Int = 0
    var inflowType: String = "PROD"
    var reviewScreenType: Int = 1
}
