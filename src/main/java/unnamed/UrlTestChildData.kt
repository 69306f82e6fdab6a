/*
 * Holds a nullable title, description and link URL for one child item.
 */
package unnamed

data class UrlTestChildData(
    val title: String?,
    val desc: String?,
    val linkUrl: String?
) {
    override fun toString(): String {
        return "UrlTestCaseChildUiData(title=$title, desc=$desc, linkUrl=$linkUrl)"
    }
}
