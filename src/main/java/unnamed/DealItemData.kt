/*
 * Combines a deal component's item list, its display entry and sticky anchor data into one row
 * model for a deal screen. The LikeItemInfo overrides do not store anything: each getter reads
 * through to dispDealCmptList on every access. The remaining fields are mutable per-row state set
 * by callers after construction.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealDispDealCmptList

class DealItemData(
    val cmptItemList: DealCmptItemList,
    val dispDealCmptList: DealDispDealCmptList,
    val anchorData: CmptStickyData
) : LikeItemInfo {

    /**
     * Because these are getters, replacing fields inside dispDealCmptList changes what they
     * return.
     */
    override val uItemIdAndSaleStrNo: String?
        get() = dispDealCmptList.uItemIdAndSaleStrNo

    override val likeId: String?
        get() = dispDealCmptList.itemId

    override val likeSiteNo: String?
        get() = dispDealCmptList.siteNo

    override val attnDivCd: String?
        get() = dispDealCmptList.attnDivCd

    override val attnTgtIdnfNo1: String?
        get() = dispDealCmptList.attnTgtIdnfNo1

    override val attnTgtIdnfNo2: String?
        get() = dispDealCmptList.attnTgtIdnfNo2

    override val needAdultCertification: String
        get() = dispDealCmptList.needAdultCertification

    /**
     * These all start as null, zero or false, and nothing in this class assigns them.
     */
    var productUnit: ProductUnit? = null
    var itemNum: String? = null
    var remainedQuantity: String? = null

    var itemIndex: Int = 0

    var isOption: Boolean = false

    var isMyStoreYn: Boolean = false

}
