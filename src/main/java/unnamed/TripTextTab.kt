/*
 * Tab data whose isSelected flag is left out of equals, hashCode and copy.
 */
package unnamed

data class TripTextTab(
    val tabId: String,
    val tabNm: String,
    val linkUrl: String,
    val chkYn: String,
) {
    var isSelected: Boolean = false
}
