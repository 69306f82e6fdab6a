/*
 * Immutable UI model bundling Drawee mapper data, a float ratio and a nullable link URL.
 */
package unnamed

data class PDImageTagBannerCtgUiData(
    val mapperData: DraweeMapperData,
    val ratio: Float,
    val linkUrl: String?
)
