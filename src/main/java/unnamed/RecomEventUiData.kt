/*
 * subTitle sits outside the constructor, so equals, hashCode and copy ignore it.
 */
package unnamed

data class RecomEventUiData(
    val imgUrl: String,
    val title: String,
    val endDate: String,
    val linkUrl: String
) {
    var subTitle: String? = null
}
