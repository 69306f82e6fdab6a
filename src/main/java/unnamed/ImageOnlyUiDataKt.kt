/*
 * Wraps a banner list as image-only UI data, keeping the default ratio when the list gives none;
 * null input returns null.
 */
package unnamed

import com.api.banner.data.entity.BannerList

fun getImgOnlyUiData(data: BannerList?): ImgOnlyUiData? {
    return data?.let {
        val imgOnlyUiData = ImgOnlyUiData(it)
        imgOnlyUiData.ratio = data.getRatioOrNull() ?: imgOnlyUiData.ratio
        return@let imgOnlyUiData
    }
}
