/*
 * Converts product-detail text entities into DescTxtUiData by rendering the title from HTML and
 * copying the text and link fields. Entries whose title is null or empty become null, and the list
 * version skips them.
 */
package unnamed

import android.text.Html
import android.text.TextUtils
import com.minolio.feature.product.detail.data.entity.cmm.base.info.CmmTxtInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.DescInfoItem

class DescTxtDataMapper {
    companion object {
        @JvmStatic
        fun getDescTxtData(cmmTxtInfo: CmmTxtInfo?): DescTxtUiData? {
            // An empty title yields no item, so callers get null rather than an entry with a blank
            // heading.
            if (cmmTxtInfo == null || TextUtils.isEmpty(cmmTxtInfo.title)) return null
            val descTxtUiData = DescTxtUiData()
            descTxtUiData.title = Html.fromHtml(cmmTxtInfo.title)
            descTxtUiData.infoTxt = cmmTxtInfo.infoTxt
            descTxtUiData.layerUrl = cmmTxtInfo.layerUrl
            return descTxtUiData
        }

        fun getDescTxtDatas(descInfoItems: ArrayList<DescInfoItem>?): ArrayList<DescTxtUiData>? {
            // Null or empty input returns null, not an empty list. A non-empty input whose items
            // all lack titles returns an empty list.
            if (descInfoItems == null || descInfoItems.size <= 0) return null
            val descTxtUiDatas = ArrayList<DescTxtUiData>(descInfoItems.size)
            for (descInfoItem in descInfoItems) {
                getDescTxtData(descInfoItem)?.let {
                    descTxtUiDatas.add(it)
                }
            }
            return descTxtUiDatas
        }


        fun getDescTxtData(descInfoItem: DescInfoItem?): DescTxtUiData? {
            if (descInfoItem == null || TextUtils.isEmpty(descInfoItem.title)) return null
            val descTxtUiData = DescTxtUiData()
            descTxtUiData.title = Html.fromHtml(descInfoItem.title)
            descTxtUiData.infoTxt = descInfoItem.infoTxt
            descTxtUiData.layerUrl = descInfoItem.layerUrl

            // Unlike the CmmTxtInfo overload, this one also carries the two image URLs.
            descTxtUiData.infoImgUrl = descInfoItem.infoImgUrl
            descTxtUiData.layerImgUrl = descInfoItem.layerImgUrl
            return descTxtUiData
        }
    }


}
