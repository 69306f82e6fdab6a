/*
 * Holds a representative item and its content list for a together-item unit.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TTogetherItemContentUiData as TogetherItemContentUiData

data class TTogetherItemUiData(
    val repItem: Any?,
    val itemList: ArrayList<TogetherItemContentUiData>,
    val isCornerRound: Boolean
) {
    var imageUrl: String = ""
    var rplcText: String = "배너 입니다."

    /**
     * Reads itemId from a BannerList or TogetherItemContentUiData repItem; any other value, null
     * included, gives an empty string.
     */
    fun getId(): String? = when (repItem) {
        is BannerList -> (repItem as BannerList).itemId
        is TogetherItemContentUiData -> (repItem as TogetherItemContentUiData).itemId
        else -> ""
    }
}
