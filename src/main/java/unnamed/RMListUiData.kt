/*
 * Mutable UI state for an image list screen: item and image lists, festa settings and tooltip and
 * back-button flags, with getFestaImageUrl deriving a CDN URL from festaCode.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

data class RMListUiData(
    var itemImgUrl : String? = null,
    var uItemLists : ArrayList<PDUItemList>? = null,
    var dataList : ArrayList<AccessibleImageItem>? = null,
    var isSelverel : Boolean = false,
    var selverelDivision : String? = null,
    var festaCode : String? = null,
    var festaReplaceText : String? = null,
    var isIntro : Boolean = false
){
    /**
     * Body properties sit outside the constructor, so equals, hashCode, copy and toString ignore
     * them.
     */
    var showSsgLensTooltip: Boolean = true
    var ssgLensTooltipText: String = ""
    var visibleBackBtn : Boolean = true
    fun getFestaImageUrl() = getFestaImageCdnUrl(festaCode)
}
