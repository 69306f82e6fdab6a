package unnamed

import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class ProductFilterState {
    var params: RequestParams? = null
    var itemId: String? = null
    var siteNo: String? = null
    var saleStrNo: String? = null
    var advertBidId: String? = null
    var advertExtensTeryDivCd: String? = null
    var tlidSrchWd: String? = null
    var srchPgNo: String? = null
    var dispSiteNo: String? = null
    var isStyle = false
    var openOptionBar = false
    var url: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var brandNm: String? = null
    var itemRegDivCd: String? = null
    var reviewCount: String? = null
    var isAdultYn = false
    var isMyStoreYn = false
    var itemUnit: ItemUnit? = null
    var itemMarktId: String? = null
    var isSelverel = false

    var festaInfo: FestaInfo? = null

    fun setAdultYn(adultYn: String?) {
        // "Y" or "true" in any case give true; null and other values give false.
        isAdultYn = adultYn.equals("Y", true) || adultYn.toBoolean()
    }

    var isMembershipOpenYn = false

    // A missing or empty value counts as open, otherwise only "Y" does
    fun setMembershipOpenYn(membershipOpenYn: String?) {
        // Case is ignored, so "y" counts as open while "N" does not.
        isMembershipOpenYn = membershipOpenYn.isNullOrEmpty()
                || membershipOpenYn.equals("Y", true)
    }
}
