/*
 * Mutable holder for the sections of a product detail payload: base item, unit item list, freebie,
 * set components, sale texts, notice info, member info, option bar and combo option data. Every
 * property is a nullable var that defaults to null, so a no-argument instance starts empty and is
 * filled in by assignment.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebie
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDSaleStrInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDUserInfo

import java.util.ArrayList

/**
 * The data class equals, hashCode and copy cover all nine properties; copy is shallow, so both
 * copies share the same ArrayList and nested objects.
 */
data class ProdStockItem2(

    /**
     * 상품기본 정보 JSONObject
     */
    var item: PDItem? = null,

    /**
     * 단품 리스트 JSONObject
     */
    var uitemList: ArrayList<PDUItemList>? = null,

    /**
     * 사은품 정보 JSONObject
     */
    var frebie: PDFreebie? = null,

    /**
     * 세트구성상품 정보 JSONObject
     */
    var cmptList: ArrayList<PDCmptList>? = null,

    /**
     * 판매 관련 문구 JSONObject
     */
    var salestrStr: PDSaleStrInfo? = null,

    /**
     * 품목 고시 정보 JSONObject
     */
    var itemInfo: PDItemInfo? = null,

    /*
     * 회원전용 정보 JSONObject
     */
    var userInfo: PDUserInfo? = null,

    /**
     * 옵션바 정보 JSONObject
     */
    var optnBarInfo: OptnBarInfo? = null,

    /**
     * 단품 콤보옵션 정보
     */
    var uitemOptnCac: UitemOptnCac? = null

) {
    /**
     * Lists all nine properties in declaration order under the label ProdStockItem; absent
     * sections print as null and nested entities through their own toString.
     */
    override fun toString(): String =
        "ProdStockItem(item=$item, uitemList=$uitemList, frebie=$frebie, cmptList=$cmptList, " +
            "salestrStr=$salestrStr, itemInfo=$itemInfo, userInfo=$userInfo, optnBarInfo=$optnBarInfo, " +
            "uitemOptnCac=$uitemOptnCac)"
}
