package unnamed

import com.admin.view.ExpandableChipGroup
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.CertifyMark
import com.minolio.feature.product.abcmm.data.entity.ColorChipData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomAttrGrp

import java.util.ArrayList

/**
 * Test data source that rewrites item fields so each display variant can be previewed. Every
 * toggle mutates the data through dataApplier first, then pushes a fresh holders() list to
 * resultCallback.
 */
class ChipTestDataSource(
    val dataApplier: DataApplier,
    val resultCallback: ValueCallback2<ArrayList<HolderInfo>, Unit>
) {

    val benefitItems = arrayListOf<ExpandableChipGroup.ChipDao>()

    fun toggleCertifyMark(certifyOn: Boolean) {
        dataApplier.applyData { o, c -> applyCertifyMark(certifyOn, o, c) }
        // The callback runs after applyData returns, so holders() is built from the already
        // modified data.
        resultCallback.invoke(holders())
    }

    fun toggleColorChip(colorChipOn: Boolean) {
        dataApplier.applyData { o, c -> applyColorChips(colorChipOn, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleDeliveryBadge(showBadge: Boolean) {
        dataApplier.applyData { o, c -> applyDeliveryBadges(showBadge, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleDawnBadge(showBadge: Boolean) {
        dataApplier.applyData { o, c -> applyDawnDelivery(showBadge, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleSiteName(showSite: Boolean) {
        dataApplier.applyData { o, c -> applySiteName(showSite, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleBrandMark(showBrand: Boolean) {
        dataApplier.applyData { o, c -> applyBrandName(showBrand, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleMembershipBenefit(visible: Boolean) {
        dataApplier.applyData { o, c -> toggleMembershipBenefit(visible, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleCardDiscountBenefit(visible: Boolean) {
        dataApplier.applyData { o, c -> toggleCardDiscountBenefit(visible, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleOrderQuantityCount(show: Boolean) {
        dataApplier.applyData { o, c -> applyOrderCount(show, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleRemainQuantity(show: Boolean) {
        dataApplier.applyData { o, c -> applyRemainQuantity(show, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleRandomQuantity(show: Boolean) {
        dataApplier.applyData { o, c -> applyOrderQtyType(show, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleReviewMember(show: Boolean) {
        dataApplier.applyData { o, c -> applyReviewMemberInfo(show, o, c) }
        resultCallback.invoke(holders())
    }

    fun toggleItemAttribute(show: Boolean) {
        dataApplier.applyData { o, c -> applyItemAttribute(show, o, c) }
        resultCallback.invoke(holders())
    }

    private fun applyColorChips(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (enabled) {
                // Builds 6 named chips plus 98 repeats (1 until 99), giving 104 entries. A new
                // list replaces any existing one each time this is enabled.
                colorchipData = ArrayList<ColorChipData>().also {
                    it.add(ColorChipData("primary", "", "#ff5452"))
                    it.add(ColorChipData("primary_dark", "", "#ff0014"))
                    it.add(ColorChipData("gray400", "", "#969696"))
                    it.add(ColorChipData("positive", "", "#178aff"))
                    it.add(ColorChipData("success", "", "#07a740"))
                    it.add(ColorChipData("primary", "", "#ff5452"))
                    for (i in 1 until 99) {
                        it.add(ColorChipData("primary_dark", "", "#ff0014"))
                    }
                }
            } else {
                // Disabling empties the list in place. A null list stays null.
                colorchipData?.clear()
            }
        }
    }

    private fun applyDeliveryBadges(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            // Delivery badges, dawn badges and delivery options all write this one list. Enabling
            // one replaces the badges set by another, and disabling any of them empties it.
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7018", "새벽/주간배송 가능"))
                bothShppData?.add(createShopData("7022","스타배송 가능"))
            }
        }
    }

    private fun applyCertifyMark(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        // When findField returns null, every ?. call below is skipped and the item is left
        // unchanged, without any error.
        val field = clazz.findField("certifyMark")
        // Reflective set on a non-public field throws IllegalAccessException unless access is
        // opened first.
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, CertifyMark("11", "공식수입"))
        } else {
            field?.set(item, null)
        }
    }

    private fun applyDawnDelivery(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7009", "새벽배송 가능"))
            }
        }
    }

    private fun applySiteName(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("siteNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "")
        } else {
            field?.set(item, "샘플스토어")
        }
    }

    private fun applyBrandName(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("brandNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "")
        } else {
            field?.set(item, "[샘플브랜드]")
        }
    }

    private fun applyReviewMemberInfo(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("reviewAddtInfoData")
        field?.isAccessible = true
        if (enabled) {
            // getDeclaredField looks only at ReviewInfo itself and throws NoSuchFieldException
            // when the field is missing. This is unlike the null-tolerant findField path above.
            val nm = ReviewInfo::class.java.getDeclaredField("mbrLoginId")
            nm.isAccessible = true
            val age = ReviewInfo::class.java.getDeclaredField("recomAttrAge")
            age.isAccessible = true
            val gen = ReviewInfo::class.java.getDeclaredField("recomAttrGen")
            gen.isAccessible = true
            val wrt = ReviewInfo::class.java.getDeclaredField("wrtDtsText")
            wrt.isAccessible = true
            // A new ReviewInfo replaces the whole reviewAddtInfoData value, so fields set by
            // applyReviewRecomAttr are lost.
            field?.set(item, ReviewInfo().also { info ->
                nm.set(info, "test_user")
                age.set(info, "19세")
                gen.set(info, "남아")
                wrt.set(info, "24시간 전")
            })
        } else {
            field?.set(item, null)
        }
    }

    private fun applyReviewRecomAttr(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        // Shares reviewAddtInfoData with applyReviewMemberInfo. Whichever runs last decides the
        // review content.
        val field = clazz.findField("reviewAddtInfoData")
        field?.isAccessible = true
        if (enabled) {
            val cntt = ReviewInfo::class.java.getDeclaredField("postngCntt")
            cntt.isAccessible = true
            val prem = ReviewInfo::class.java.getDeclaredField("premYn")
            prem.isAccessible = true
            val rank = ReviewInfo::class.java.getDeclaredField("postngClsCd")
            rank.isAccessible = true
            val rankTitle = ReviewInfo::class.java.getDeclaredField("postngClsNm")
            rankTitle.isAccessible = true
            val thum = ReviewInfo::class.java.getDeclaredField("vodThumbUrl")
            thum.isAccessible = true
            field?.set(item, ReviewInfo().also { info ->
                prem.set(info, "Y")
                rankTitle.set(info, "한달 쓴 리뷰")
                rank.set(info, "20")
                cntt.set(info, "리뷰가 너무 없어서 걱정하고 샀는데 너무 좋고 맛있어요.")
                thum.set(info, "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg")
                val recomAttrList = ReviewInfo::class.java.getDeclaredField("recomAttrList")
                recomAttrList.isAccessible = true
                recomAttrList.set(info, arrayListOf(* arrayOf<ReviewRecomAttrGrp>(
                    ReviewRecomAttrGrp().also { attr ->
                        val grp = ReviewRecomAttrGrp::class.java.getDeclaredField("recomAttrGrpNm")
                        grp.isAccessible = true
                        val nm = ReviewRecomAttrGrp::class.java.getDeclaredField("recomAttrNm")
                        nm.isAccessible = true
                        grp.set(attr, "발색력")
                        nm.set(attr, "화사해요")
                    }
                )))
                val recomMap = ReviewInfo::class.java.getDeclaredField("imgUrlList")
                recomMap.isAccessible = true
                recomMap.set(info, arrayListOf(* arrayOf<String>(
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg"
                )))
            })
        } else {
            field?.set(item, null)
        }
    }

    private fun applyOrderQtyType(show: Boolean, data: Any, clazz: Class<*>) {
        // Exact class match, so subclasses such as DealItemUnit are left untouched here.
        if (clazz == ItemUnit::class.java) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
                if (itemOrdQtyType.isEmpty()) {
                    val field = clazz.findField("itemOrdQtyType")
                    field?.isAccessible = true
                }
                // Hidden state is an empty string here, while applyRemainQuantity clears the same
                // fields to null.
                itemOrdQtyType = if (show) "IN_FIELD" else ""
                if (itemOrdQty.isEmpty()) {
                    val field = clazz.findField("itemOrdQty")
                    field?.isAccessible = true
                }
                itemOrdQty = if (show) "123456" else ""
            }
        }
    }

    private fun applyRemainQuantity(show: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        // Deal items keep the restricted stock quantity in a field of their own
        if (clazz == DealItemUnit::class.java) {
            // Only an exact DealItemUnit class takes this branch. Any other ItemUnit subtype falls
            // through to itemOrdQty below.
            val field = clazz.findField("rstctInvQty")
            field?.isAccessible = true
            field?.set(item, if (!show) null else "9")
        } else {
            val field = clazz.findField("itemOrdQty")
            field?.isAccessible = true
            val typeField = clazz.findField("itemOrdQtyType")
            typeField?.isAccessible = true
            if (show) {
                field?.set(item, "9")
                // Writes the same two fields as applyOrderQtyType, so remain quantity and random
                // quantity overwrite each other. The last toggle wins: "REMAIN_QTY" with "9", or
                // "IN_FIELD" with "123456".
                typeField?.set(item, "REMAIN_QTY")
            } else {
                // Reflection writes null directly, without going through the property setter.
                field?.set(item, null)
                typeField?.set(item, null)
            }
        }
    }

    private fun applyOrderCount(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("ordCnt")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "5000")
        } else {
            field?.set(item, null)
        }
    }

    private fun applyDeliveryOptions(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7018", "주간배송 가능"))
            }
        }
        // The reflective write goes to data, which is the same object cast to ItemUnit above. The
        // bothShppData change and deliTypeNm therefore land on one item.
        val field = clazz.findField("deliTypeNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(data, "새벽배송")
        } else {
            field?.set(data, null)
        }
    }

    private fun isType30Benefit(benefit: BenefitUnit): Boolean = benefit.type == "30"
}
