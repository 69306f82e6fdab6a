/*
 * Holds a category name and link; isLastItem is mutable and is left out of equality and toString.
 */
package unnamed

data class CategoryUiData2(
    val categoryName: String,
    val linkUrl: String
){
    var isLastItem: Boolean = false

    override fun toString(): String {
        return "CategoryUiData(categoryName=$categoryName, linkUrl=$linkUrl)"
    }
}
