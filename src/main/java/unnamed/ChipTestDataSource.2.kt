package unnamed

import android.widget.Toast
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.AttributeUnit
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.abcmm.data.entity.ItemAddInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

// This file holds part of the class ChipTestDataSource, which sets and clears
// test fields on item units by reflection and pushes the updated holders to a callback.
// Members used here and declared in other parts:
//   applyTasteBest(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>): Unit
//   applyFreshGuaranteeBenefit(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>): Unit
//   applyDawnDeliveryBenefit(enabled: Boolean, data: Any, clazz: Class<*>): Unit
//   applyFestaInfo(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>): Unit
//   collectHolders(): ArrayList<HolderInfo>
//   Class<T>.findField(fieldNm: String): Field?
class ChipTestDataSource(
    val resultCallback: ParamFunction<ArrayList<HolderInfo>, Unit>,
    val dataApplier: ProductUnitTestDao
) {

    /**
     * The toast shows only when enabling, before the fields change. Disabling is silent.
     */
    private fun applyContentNotice(enable: Boolean) {
        if (enable) {
            Toast.makeText(
                SsgApplication.sActivityContext,
                "컨텐츠 유닛, 특가 유닛에만 노출됩니다.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // applyData must finish before collectHolders runs, so the callback receives holders that
        // already carry the change. Every apply and toggle method below keeps this order and calls
        // the callback once per toggle, not once per item.
        dataApplier.applyData { data, cls ->
            setTitleFields(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyShoppingFesta(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setFestaInfoShopping(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyMdChoiceFesta(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setFestaInfoMdChoice(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyTasteMy(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setTasteFields(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyRecompPoint(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setRecompFields(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyItemBadge(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setItemBadgeList(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyTraderBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setTraderBenefit(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyMonthlyFee(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setMonthlyFeeAndRental(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun applyB2bBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setB2bBenefit(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    /**
     * Passes this because applyTasteBest takes the source explicitly. applyDawnDeliveryBenefit
     * does not.
     */
    private fun toggleTasteBest(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyTasteBest(this, enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun toggleFreshGuaranteeBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyFreshGuaranteeBenefit(this, enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun toggleDawnDeliveryBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyDawnDeliveryBenefit(enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    private fun toggleFestaInfo(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyFestaInfo(this, enable, data, cls)
        }
        resultCallback.invoke(collectHolders())
    }

    /**
     * Fills or clears five title fields together. Any name that findField does not find is skipped
     * silently, so a renamed field just stops changing with no error.
     */
    private fun setTitleFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        // cast throws if data is not an instance of itemCls, and the `as ItemUnit` throws if
        // itemCls is not an ItemUnit type. Every setter below has the same precondition.
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val maiTitleNm1Field = itemCls.findField("maiTitleNm1")
        // isAccessible lets set() write fields that are not public; without it set() throws.
        maiTitleNm1Field?.let { it.isAccessible = true }
        val itemcTitleField = itemCls.findField("itemcTitle")
        itemcTitleField?.let { it.isAccessible = true }
        val subtitlNm1Field = itemCls.findField("subtitlNm1")
        subtitlNm1Field?.let { it.isAccessible = true }
        val subtitlNm2Field = itemCls.findField("subtitlNm2")
        subtitlNm2Field?.let { it.isAccessible = true }
        val itemcTextField = itemCls.findField("itemcText")
        itemcTextField?.let { it.isAccessible = true }
        if (enable) {
            maiTitleNm1Field?.set(itemObj, "저는 maiTitleNm1 입니다.")
            itemcTitleField?.set(itemObj, "저는 itemcTitle 입니다.")
            subtitlNm1Field?.set(itemObj, "저는 subtitlNm1 이구요.")
            subtitlNm2Field?.set(itemObj, "저는 subtitlNm2 입니다.")
            itemcTextField?.set(itemObj, "저는 itemcText 입니다.")
        } else {
            // Disabling writes null rather than an empty string, so the field reads as absent.
            maiTitleNm1Field?.set(itemObj, null)
            itemcTitleField?.set(itemObj, null)
            subtitlNm1Field?.set(itemObj, null)
            subtitlNm2Field?.set(itemObj, null)
            itemcTextField?.set(itemObj, null)
        }
    }

    /**
     * setFestaInfoShopping, setFestaInfoMdChoice and setFestaInfoSameDay all write the one
     * festaInfo field. The last one enabled wins, and disabling any of them clears festaInfo
     * whichever one set it.
     */
    private fun setFestaInfoShopping(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "20", "쇼핑페스타 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    private fun setFestaInfoMdChoice(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "40", "MD초이스 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    private fun setFestaInfoSameDay(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "10", "쓱데이 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    private fun setItemAddInfo(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val addInfoField = itemCls.findField("itemAddInfo")
        addInfoField?.let { it.isAccessible = true }
        if (enable) {
            // Replaces the whole itemAddInfo list with one entry. Disabling sets it to null, not
            // to an empty list.
            addInfoField?.set(itemObj, arrayListOf(
                ItemAddInfo("10", "오늘출발 ~15:30 주문시", "15:30까지 주문시 오늘배송 출발(주말, 법정 공휴일 및 업체 휴무일 제외)")
            ))
        } else {
            addInfoField?.set(itemObj, null)
        }
    }

    /**
     * taste and myTaste are always set or cleared together.
     */
    private fun setTasteFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val tasteField = itemCls.findField("taste")
        tasteField?.let { it.isAccessible = true }
        if (enable) {
            tasteField?.set(itemObj, "my")
        } else {
            tasteField?.set(itemObj, null)
        }
        val mytasteField = itemCls.findField("myTaste")
        mytasteField?.let { it.isAccessible = true }
        if (enable) {
            mytasteField?.set(itemObj, "내가 본 상품")
        } else {
            mytasteField?.set(itemObj, null)
        }
    }

    private fun setRecompFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val recompPointField = itemCls.findField("recompPoint")
        recompPointField?.let { it.isAccessible = true }
        // The field looked up is "recomRegCnt", not the variable's spelling. Both values are
        // stored as strings.
        val recompRegCntField = itemCls.findField("recomRegCnt")
        recompRegCntField?.let { it.isAccessible = true }
        if (enable) {
            recompPointField?.set(itemObj, "3.7")
            recompRegCntField?.set(itemObj, "31260")
        } else {
            recompPointField?.set(itemObj, null)
            recompRegCntField?.set(itemObj, null)
        }
    }

    private fun setItemBadgeList(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val badgeField = itemCls.findField("itemBadgList")
        badgeField?.let { it.isAccessible = true }
        if (enable) {
            badgeField?.set(itemObj, arrayListOf(AttributeUnit(txt = "무농약")))
        } else {
            badgeField?.set(itemObj, null)
        }
    }

    /**
     * Both directions first empty benefitGrp5 and benefitGrp2, so any other entries already in
     * those lists are lost. Enabling leaves benefitGrp2 holding only the type "90" entry.
     */
    private fun setWeeklyBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        itemObj.benefitGrp5?.clear()
        if (itemObj.benefitGrp2 == null) itemObj.benefitGrp2 = ArrayList()
        else itemObj.benefitGrp2?.clear()
        if (enable) {
            itemObj.benefitGrp2?.add(BenefitUnit(type = "90", txt = "주간배송"))
        } else {
            itemObj.benefitGrp2?.removeAll { it.type == "90" }
        }
    }

    /**
     * Same shape as setWeeklyBenefit, with type "91". The clears also drop an entry added by
     * setWeeklyBenefit, so the two cannot be on at once.
     */
    private fun setTraderBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        itemObj.benefitGrp5?.clear()
        if (itemObj.benefitGrp2 == null) itemObj.benefitGrp2 = ArrayList()
        else itemObj.benefitGrp2?.clear()
        if (enable) {
            itemObj.benefitGrp2?.add(BenefitUnit(type = "91", txt = "트레이더스 배송"))
        } else {
            itemObj.benefitGrp2?.removeAll { it.type == "91" }
        }
    }

    /**
     * benefitGrp0 is created only when null and is otherwise kept, so entries from setB2bBenefit
     * survive. Enabling twice adds a second "membership_item" entry, and disabling removes every
     * entry of that type.
     */
    private fun setMembershipBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        if (itemObj.benefitGrp0 == null) {
            // The empty list is written through the field, not through the property.
            val benefitGrp0Field = itemCls.findField("benefitGrp0")
            benefitGrp0Field?.let { it.isAccessible = true }
            benefitGrp0Field?.set(itemObj, ArrayList<BenefitUnit>())
        }
        if (enable) {
            itemObj.benefitGrp0?.add(BenefitUnit(type = "membership_item", txt = "전용"))
        } else {
            itemObj.benefitGrp0?.removeAll { it.type == "membership_item" }
        }
    }

    /**
     * Shares benefitGrp0 with setMembershipBenefit and is keyed by type "b2b_item", so each toggle
     * removes only its own entries.
     */
    private fun setB2bBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        if (itemObj.benefitGrp0 == null) {
            val benefitGrp0Field = itemCls.findField("benefitGrp0")
            benefitGrp0Field?.let { it.isAccessible = true }
            benefitGrp0Field?.set(itemObj, ArrayList<BenefitUnit>())
        }
        if (enable) {
            itemObj.benefitGrp0?.add(BenefitUnit(type = "b2b_item", txt = "Biz. Only"))
        } else {
            itemObj.benefitGrp0?.removeAll { it.type == "b2b_item" }
        }
    }

    /**
     * The monthly fee text and rentalItemYn are switched together.
     */
    private fun setMonthlyFeeAndRental(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val monthFeeField = itemCls.findField("monthUsgFeeTxt")
        monthFeeField?.let { it.isAccessible = true }
        if (enable) {
            monthFeeField?.set(itemObj, "월 이용료 : 193850원")
        } else {
            monthFeeField?.set(itemObj, null)
        }
        val rentalField = itemCls.findField("rentalItemYn")
        rentalField?.let { it.isAccessible = true }
        if (enable) {
            rentalField?.set(itemObj, "Y")
        } else {
            rentalField?.set(itemObj, null)
        }
    }

}
