/*
 * Resolves image URLs from a four-level map in StaticDataHolder.staticData, keyed by category,
 * subcategory, item name and site number. Each helper fixes the first two keys through a CdnType
 * and forwards to getCdnItem. getCdnUrl then turns a missing item or url into an empty string.
 * Several helpers default the site to "6005".
 */
package unnamed

import com.minolio.configstatic.data.entity.StaticDiData

object CdnImageUrls {
    @JvmStatic
    fun getCdnItem(cdnType: CdnType, d3Type: String?, siteNo: String?): StaticDiData.CdnImgItem? {
        // A null or empty name or site returns null before static data is read.
        if(d3Type.isNullOrEmpty() || siteNo.isNullOrEmpty()) return null
        val cdnItems = StaticDataHolder.staticData?.cdnImgItems
        // Keys are applied in order d1Type, d2Type, d3Type, siteNo, so unloaded static data or any
        // absent level yields null.
        return cdnItems?.get(cdnType.d1Type)?.get(cdnType.d2Type)?.get(d3Type)?.get(siteNo)
    }

    @JvmStatic
    fun getCdnUrl(cdnType: CdnType, d3Type: String?, siteNo: String?): String {
        // Callers get "" for both a missing item and an item whose url is null, so they cannot
        // tell these apart.
        return getCdnItem(cdnType,d3Type,siteNo)?.url.orEmpty()
    }

    @JvmStatic
    fun getDeliveryFilterIconUrl(shppType: String, isOnImage: Boolean, siteNo: String = "6005"):String{
        // The key gets an _on or _off suffix, so "shpp_filter_ssg" with isOnImage true looks up
        // "shpp_filter_ssg_on".
        return getCdnUrl(CdnType.ProductUnitDeliveryFilter,"${shppType}${if(isOnImage) "_on" else "_off"}", siteNo)
    }

    @JvmStatic
    val hotelEventTargetBadgeUrl: String
        get() {
            return "https://images.example/badge/promotion/badge_promotion_circle_triipfesta_h60.png"
        }

    @JvmStatic
    fun getMallIconUrl(mall: String?): String {
        return getCdnUrl(CdnType.ProductUnitMallIcon, mall, "6005")
    }

    @JvmStatic
    fun getProductFestaIconUrl(fileName: String?, siteNo: String = "6005"): String {
        return getCdnUrl(CdnType.ProductUnitFesta, fileName,siteNo)
    }

    fun getBenefitIconUrl(fileName: String?, siteNo: String?): String {
        return getCdnUrl(CdnType.ProductUnitBenefit, fileName, siteNo)
    }

    fun getCommonDeliveryIconItem(fileName: String?, siteNo: String? = "6005"): StaticDiData.CdnImgItem? {
        return getCdnItem(CdnType.CommonDeliveryIcon, fileName, siteNo)
    }

    fun getCommonIconItem(fileName: String?, siteNo: String? = "6005"): StaticDiData.CdnImgItem?{
        return getCdnItem(CdnType.CommonIcon, fileName, siteNo)
    }

    fun getDeliveryIconUrl(fileName: String?, siteNo: String?): String {
        return getCdnUrl(CdnType.ProductUnitDeliveryIcon, fileName, siteNo)
    }

    fun getFrequentlyShppIconUrl(shppName: String, shppTxt: String,isOnImage:Boolean): String {
        if (shppName.isEmpty()) return ""
        // Three codes map to fixed keys, and "ssgem" splits on an exact match of shppTxt; any
        // other code such as "abc" becomes "shpp_filter_abc".
        val shppNamePlus = when (shppName) {
            "smon" -> "shpp_filter_morning"
            "ssgem" -> {
                if ("새벽/주간배송" == shppTxt) {
                    "shpp_filter_ssgemearly"
                } else {
                    "shpp_filter_ssg"
                }
            }
            "ssgtr" -> "shpp_filter_traders"
            else -> "shpp_filter_$shppName"
        }
        // No site is passed, so the default site of getDeliveryFilterIconUrl applies.
        return getDeliveryFilterIconUrl(shppNamePlus,isOnImage)
    }

    fun getFundingUrl(type: String?): String {
        return getCdnUrl(CdnType.ProductUnitFunding, type, "6005")
    }

    /**
     * Each subtype supplies the category and subcategory keys that getCdnItem reads first.
     */
    sealed class CdnType(val d1Type: String, val d2Type: String) {

        // 상품
        data object ProductUnitDeliveryFilter : CdnType("productUnit", "deliveryFilter")

        data object ProductUnitMallIcon : CdnType("productUnit", "mallIcon")

        data object ProductUnitFesta : CdnType("productUnit", "festa")

        data object ProductUnitBenefit : CdnType("productUnit", "benefit")

        data object ProductUnitFunding : CdnType("productUnit", "funding")

        data object ProductUnitDeliveryIcon : CdnType("productUnit", "deliveryIcon")

        // 공통
        data object CommonDeliveryIcon : CdnType("common", "deliveryIcon")

        data object CommonIcon : CdnType("common", "icon")

        data object DetailFesta : CdnType("detail", "festa")

        data object DetailBadge : CdnType("detail", "badge")

        data object DetailInfo : CdnType("detail", "info")

        data object DetailDeliveryIcon : CdnType("detail", "deliveryIcon")
    }
}
