/*
 * Serializable category entry; isSelected sits outside the constructor, so equals, hashCode and
 * copy ignore it.
 */
package unnamed

data class CategorySelectionPriorUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?
) : java.io.Serializable {
    var isSelected: Boolean = false
}
