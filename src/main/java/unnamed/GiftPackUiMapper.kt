/*
 * Maps a nullable GiftPackInfo into GiftPackUiData, turning each null text field into an empty
 * string. getGiftPackUiData is the entry point and builds its image list through toGiftImageList.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.GiftImage
import com.minolio.feature.product.detail.data.entity.cmm.base.info.GiftPackInfo

private fun toGiftImageList(imageList: ArrayList<GiftImage>?): ArrayList<GiftImageUiData> {
    val list = ArrayList<GiftImageUiData>()

    // A null input list produces an empty list rather than null.
    imageList?.forEach {
        list.add(
            GiftImageUiData(imageUrl = it.imgUrl ?: "").apply {
                replaceText = it.rplcTextNm ?: ""
            }
        )
    }

    return list
}

fun getGiftPackUiData(giftPackInfo: GiftPackInfo?): GiftPackUiData? {
    // Yields null when the info is null or its title is null or empty, so a pack without a title
    // never reaches the UI.
    return giftPackInfo?.takeUnless { it.title?.isEmpty() ?: true }?.let {
        GiftPackUiData(
            title = it.title ?: "",
            desc = it.htmlMsg?.wordBreak() ?: "",
            desc2 = it.msg?.wordBreak() ?: "",
            url = it.url ?: "",
            giftImgList = toGiftImageList(it.giftImgList)
        )
    }
}
