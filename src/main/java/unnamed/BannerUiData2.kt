/*
 * Holds one banner's display values with its item list and source BannerList; logData and isSwipe
 * sit outside the constructor, so equals, hashCode and copy ignore them.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class BannerUiData2(
    val imgData: ImageUiData,
    val banrBrandNm: String,
    val banrLnkdUrl: String,
    val mainTitle: String,
    val subTitle: String,
    val textColrCdVal: Int,
    val itemList: ArrayList<TogetherItemUiData2>,
    val origin: BannerList
) {
    var logData: ReactingLogData? = null
    var isSwipe = true

    override fun toString(): String {
        // Prints only constructor properties; logData and isSwipe are not shown.
        return "TTogetherItem03UiData(imgData=$imgData, banrBrandNm=$banrBrandNm, banrLnkdUrl=$banrLnkdUrl, mainTitle=$mainTitle, subTitle=$subTitle, textColrCdVal=$textColrCdVal, itemList=$itemList, origin=$origin)"
    }
}
