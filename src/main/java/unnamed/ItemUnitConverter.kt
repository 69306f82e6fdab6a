/*
 * Builds an ItemUnit from a PDItem by copying its identity, brand, order limits, purchase state,
 * price and badges. The adult flag comes from the caller. Text fields fall back to an empty string
 * when the source value is null. Badges end up in up to three groups. Any exception thrown during
 * the copy makes the whole conversion return null instead of a partial unit.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem

import java.util.ArrayList

fun PDItem.convertToItemUnit (adultYn : String?) : ItemUnit? {
    // The try spans every read, so a failure in any lookup, such as getMallName or getPDPrice,
    // yields null for the whole item.
    return try {
        val itemUnit = ItemUnit()
        itemUnit.apply {
            itemId = this@convertToItemUnit?.itemId ?: ""
            itemNm = this@convertToItemUnit?.itemNm ?: ""
            siteNo = this@convertToItemUnit?.siteNo ?: ""
            siteNm = this@convertToItemUnit?.siteNo?.let { MallManager.getMallName(it) } ?: ""

            itemLnkd = this@convertToItemUnit?.webUrl?.itemViewUrl ?: ""
            brandNm = this@convertToItemUnit?.brand?.brandNm ?: ""

            minOnetOrdPsblQty = this@convertToItemUnit?.minOnetOrdPsblQty ?: ""
            maxOnetOrdPsblQty = this@convertToItemUnit?.maxOnetOrdPsblQty ?: ""

            salestrNo = this@convertToItemUnit?.salestrNo ?: ""
            // Taken from the adultYn argument rather than from the PDItem.
            needAdultCertification = adultYn ?: ""

            recompPoint = this@convertToItemUnit?.recom?.recomAvgscr ?: ""
            recomRegCnt = this@convertToItemUnit?.totalRecomRegCont ?: ""
            dataFileNm = this@convertToItemUnit?.vodDataFile?.vodDataFileUrl ?: ""
            itemImgUrl = this@convertToItemUnit?.uitemImgList?.firstOrNull()?.imgUrl ?: ""

            this@convertToItemUnit?.itemBuyInfo?.let {
                soldOutYn = it.soldOutPass ?: ""
                stoppedSellingYn = it.soldOut ?: ""
                attnDivCd = it.attnDivCd ?: ""
                attnTgtIdnfNo1 = it.attnTgtIdnfNo1 ?: ""
                attnTgtIdnfNo2 = it.attnTgtIdnfNo2 ?: ""
                giftBtnShowType = it.giftBtnShowType ?: ""
            }
            // getPDPrice gives a pair: the first value becomes the strike-out price and the second
            // the displayed price. If it returns null, both fields keep ItemUnit's own defaults.
            getPDPrice(this@convertToItemUnit.price)?.let {
                strikeOutPrc = it.first
                displayPrc = it.second
            }
            sellCapaUnitNmWithUnitCapa = this@convertToItemUnit?.price?.sellUnitPrc ?: ""

             this@convertToItemUnit?.leftBadgeList?.let {
                val benefitGroup1Data = arrayListOf<BenefitUnit>()
                for (item in it) {
                     // Left badges get "0" appended to their type, so a badge of type "A" is
                     // stored as "A0". Right badges keep their type unchanged.
                     benefitGroup1Data.add(BenefitUnit(type = item.type + "0", txt =  item.txt))
                }
                benefitGrp1 = benefitGroup1Data
            }

            this@convertToItemUnit?.rightBadgeList?.let {
                val benefitGroup2Data = arrayListOf<BenefitUnit>()
                for (item in it) {
                    benefitGroup2Data.add(BenefitUnit(type = item.type , txt =  item.txt))
                }
                benefitGrp2 = benefitGroup2Data
            }

            // Unlike groups 1 and 2, group 4 is always assigned. It is an empty list unless
            // qShppPsblYn is exactly "Y", which adds one quick-delivery badge.
            val benefitGroup4Data = ArrayList<BenefitUnit>()
            if (this@convertToItemUnit?.qShppPsblYn == "Y") {
                benefitGroup4Data.add(BenefitUnit(type = "qshpp" , txt =  ResourceUtil.getString(StringResourceIds.quick_delivery)))
            }
            benefitGrp4 = benefitGroup4Data
        }
        return itemUnit
    } catch (e : Exception) {
        null
    }
}
