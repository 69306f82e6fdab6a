/*
 * Holds a menu recommendation's titles, image, link and id. Its log data is mutable and left out
 * of equality and the string form.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuRecommendUiData(
    val mainTitle: String,
    val subTitle: String,
    val imageData: ImageUiData,
    val linkUrl: String,
    val id: String,
) {
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "MenuRecommServiceInnerUiData(mainTitle=$mainTitle, subTitle=$subTitle, imageData=$imageData, linkUrl=$linkUrl, id=$id)"
    }
}
