package unnamed

import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.CertifyMark
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.product.abcmm.data.entity.SpclMallItemStatus

/**
 * 칩 토글에 따라 상품 유닛의 테스트 데이터를 바꾸고, 현재 Holder 정보를 resultCallback 으로 전달한다.
 * */
@StabilityInferred(parameters = 0)
class ChipTestDataSource(
    private val resultCallback: ParamFunction<ArrayList<HolderInfo>, Unit>,
    private val dataApplier : ProductUnitTestDao,
) {

    /**
     * Companion functions have no instance, so each one takes the source explicitly. findField is
     * called inside with(source) so that it resolves in that scope.
     */
    companion object {
        // 데이터 변화값 목록------------------------------------------------------------------------------------------------------------------------------------------------------------------
        private fun fillItemOrdAmt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            // The check is exact class equality, so a unit whose class is anything other than
            // ItemUnit is left untouched.
            if (clazz == ItemUnit::class.java) {
                // The cast throws ClassCastException when data is not an instance of clazz or is
                // not an ItemUnit, so every unit passed in must be an ItemUnit.
                val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
                // 값이 없을 때는 필드 접근 권한만 열어 둠
                if (clazzInst.itemOrdAmt == null) {
                    with(source) { clazz.findField("itemOrdAmt") }?.apply {
                        isAccessible = true
                    }
                }
                // Disabling stores an empty string, not null as most other toggles here do.
                clazzInst.itemOrdAmt = if (enabled) "77310000000" else ""
            }
        }

        private fun fillDealCmptItems(enabled: Boolean, data: Any, clazz: Class<*>) {
            // 타입이 일치하는 경우
            if (clazz == DealItemUnit::class.java) {
                val clazzInst: DealItemUnit = requireNotNull(clazz.cast(data)) as DealItemUnit
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.dealItemList = arrayListOf()
                if (enabled) {
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgUrl = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgUrl = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgUrl = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                }
            }
        }

        /**
         * display_prc_yn 변화에 따른 데이터부 수정
         * */
        private fun toggleDisplayPrcYn(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // If findField returns null, the safe-call chain skips the write and the unit
                // keeps its current value.
                with(source) { clazz.findField("displayPrcYn") }?.apply {
                    isAccessible = true
                }?.apply {
                    // Enabling writes "N" and disabling writes an empty string; null is never
                    // written here.
                    if (enabled) {
                        set(this@run, "N")
                    } else {
                        set(this@run, "")
                    }
                }
            }
        }

        /**
         * uitemOptnNm 변화에 따른 데이터부 수정
         * */
        private fun toggleUitemOptnNm(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val uitemOptnNmField = with(source) { clazz.findField("uitemOptnNm") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    // When the field is not found, both branches do nothing.
                    uitemOptnNmField?.set(this@run, "비비드 레드")
                } else {
                    uitemOptnNmField?.set(this@run, null)
                }
            }
        }

        /**
         * mdMsgCntt 변화에 따른 데이터부 수정
         * */
        private fun toggleMdMsgCntt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val mdMsgField = with(source) { clazz.findField("mdMsgCntt") }?.apply {
                    isAccessible = true
                }
                val mdMsg2Field = with(source) { clazz.findField("mdMsgCntt2") }?.apply {
                    isAccessible = true
                }
                // The two message fields are always set or cleared together.
                if (enabled) {
                    mdMsgField?.set(this@run, "저는 mdMsgCntt 이구요.")
                    mdMsg2Field?.set(this@run, "저는 mdMsgCntt2 입니다.")
                } else {
                    mdMsgField?.set(this@run, null)
                    mdMsg2Field?.set(this@run, null)
                }
            }
        }

        /**
         * etcSellPrc 의 추가와 삭제
         * */
        private fun toggleEtcSellPrc(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcField = with(source) { clazz.findField("etcSellPrc") }?.apply {
                    isAccessible = true
                }
                // This toggle and toggleEtcSellPrcNm write the same price with different labels.
                // Whichever ran last decides the label, and disabling either one clears both
                // fields.
                if (enabled) {
                    etcSellPrcField?.set(this@run, "56200")
                } else {
                    etcSellPrcField?.set(this@run, null)
                }
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcNmField = with(source) { clazz.findField("etcSellPrcNm") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcNmField?.set(this@run, "최초출시가")
                } else {
                    etcSellPrcNmField?.set(this@run, null)
                }
            }
        }

        /**
         * etcSellPrcNm 의 추가와 삭제 ( etcSellPrc 도 함께 영향을 받음 )
         * */
        private fun toggleEtcSellPrcNm(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcField = with(source) { clazz.findField("etcSellPrc") }?.apply {
                    isAccessible = true
                }
                // The price and label are always set or cleared as a pair, so a price never
                // appears without its label.
                if (enabled) {
                    etcSellPrcField?.set(this@run, "56200")
                } else {
                    etcSellPrcField?.set(this@run, null)
                }
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcNmField = with(source) { clazz.findField("etcSellPrcNm") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcNmField?.set(this@run, "최고판매가")
                } else {
                    etcSellPrcNmField?.set(this@run, null)
                }
            }
        }

        /**
         * dispPiconCntxCntt 변화에 따른 데이터부 수정
         * */
        private fun toggleDispPiconCntxCntt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val dispPiconField = with(source) { clazz.findField("dispPiconCntxCntt") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    dispPiconField?.set(this@run, "광고는 돌고래유괴단")
                } else {
                    dispPiconField?.set(this@run, null)
                }
            }
        }

        /**
         * itemOrdQty 변화에 따른 데이터부 수정
         * */
        private fun toggleItemOrdQty(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val itemOrdQtyField = with(source) { clazz.findField("itemOrdQty") }?.apply {
                    isAccessible = true
                }
                val itemOrdQtyTypeField = with(source) { clazz.findField("itemOrdQtyType") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    itemOrdQtyField?.set(this@run, "8000")
                    // The type depends on the exact runtime class: DealItemUnit gets "DEAL" and
                    // every other class gets "REMAIN_QTY". Both fields are set or cleared
                    // together, so a quantity never stays without its type.
                    itemOrdQtyTypeField?.set(this@run, if(clazz == DealItemUnit::class.java) "DEAL" else "REMAIN_QTY")
                } else {
                    itemOrdQtyField?.set(this@run, null)
                    itemOrdQtyTypeField?.set(this@run, null)
                }
            }
        }


        /**
         * 머니 적립 혜택 btn 장착 시
         * */
        private fun toggleSsgMoneyBenefit(enabled: Boolean, data: Any, clazz: Class<*>) {
            // The same cast rule applies: any unit that is not an ItemUnit makes this throw.
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            if (clazzInst.benefitGrp3 == null) {
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.benefitGrp3 = arrayListOf()
            }
            // Each enable appends another entry without checking for duplicates. Disable removes
            // every entry of type "150", so a single disable undoes any number of enables. Entries
            // of other types in benefitGrp3, such as "220", are kept.
            if (enabled) {
                clazzInst.benefitGrp3?.add(
                    BenefitUnit(
                        type = "150",
                        name = "ACME 머니 5% 적립"
                    )
                )
            } else {
                clazzInst.benefitGrp3?.removeAll{ it.type == "150" }
            }
        }

        /**
         * 할인적용(멤버십), btn 장착 시
         * */
        private fun toggleMembershipBenefit(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            // The empty list is written through the reflected field. If the field is not found,
            // benefitGrp0 stays null and the add or remove below is skipped by the safe call.
            if (clazzInst.benefitGrp0 == null) {
                with(source) { clazz.findField("benefitGrp0") }?.apply {
                    isAccessible = true
                }?.apply {
                    set(clazzInst, arrayListOf<BenefitUnit>())
                }
            }
            if (enabled) {
                clazzInst.benefitGrp0?.add(
                    BenefitUnit(
                        type = "membership_benefit",
                        name = "430원"
                    )
                )
            } else {
                clazzInst.benefitGrp0?.removeAll{ it.type == "membership_benefit" }
            }
        }

        /**
         * cardDiscountBenefit 장착 시
         * */
        private fun toggleCardDiscountBenefit(enabled: Boolean, data: Any, clazz: Class<*>) {
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            if (clazzInst.benefitGrp3 == null) {
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.benefitGrp3 = arrayListOf()
            }
            if (enabled) {
                // This shares benefitGrp3 with the money benefit. Removal filters by type "220",
                // so the two toggles never remove each other's entries.
                clazzInst.benefitGrp3?.add(
                    BenefitUnit(
                        type = "220",
                        name = "현대카드 결제 시 5% 할인"
                    )
                )
            } else {
                clazzInst.benefitGrp3?.removeAll{ it.type == "220" }
            }
        }

        /**
         * certifyMark 변화에 따른 데이터부 수정
         * */
        private fun toggleCertifyMark(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("certifyMark") }?.apply {
                    isAccessible = true
                }
                // Disabling writes null, which removes the mark entirely instead of leaving an
                // empty one.
                if (enabled) {
                    field?.set(this@run, CertifyMark(type = "20", name = "본사직영"))
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        private fun toggleShppcstInfo(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("shppcstInfo") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    // Enabling always replaces the whole list with a single entry, so repeated
                    // enables never add up. Disabling sets null, not an empty list.
                    field?.set(this@run, arrayListOf<ShppcstInfo>().apply {
                        add(ShppcstInfo(type = "20",
                            name = "배송비 999,999,999원 + 관부과세",
                            desc = "바로퀵 이마트끼리 구매 시 배달비는 한번만 결제")
                        )
                    })
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        private fun toggleSpclMallItemStatus(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("spclMallItemStatus") }?.apply {
                    isAccessible = true
                }

                // The status object replaces any existing one; disabling clears it to null.
                if (enabled) {
                    field?.set(this@run, SpclMallItemStatus(
                        mallStatusMsg = "ACME 푸드마켓"))
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        /**
         * 아래는 테스트 데이터를 적용한 뒤 현재 활성화 되어 있는 Holder 정보를 전달하는 함수들이다.
         */
        private fun updateSpclMallItemStatus(source: ChipTestDataSource, enabled: Boolean) {
            // The data is changed first and the callback runs afterwards, so the holder list it
            // receives already shows the new test values. Every update function below keeps this
            // order.
            source.dataApplier.applyData{ data, clazz ->
                toggleSpclMallItemStatus(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        /**
         * Only the exact class DealItemUnit gets entries, so the toast warns that other units show
         * no change when this is enabled.
         */
        private fun updateDealItemList(source: ChipTestDataSource, enabled: Boolean) {
            if (enabled) {
                // The toast is shown only when enabling and appears before the data changes.
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                fillDealCmptItems(enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateDealCmptItems(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData{ data, clazz ->
                toggleDealCmptItems(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        /**
         * The value here is written through the property, so this works even when the reflected
         * field is not found.
         */
        private fun updateItemOrdAmt(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData{ data, clazz ->
                fillItemOrdAmt(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateDisplayPrice(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleDisplayPrcYn(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        /**
         * The callback runs after applyData, so repeated enables show their accumulated entries in
         * the holder list.
         */
        private fun updateSsgMoneyBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleSsgMoneyBenefit(enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateUitemOptnNm(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleUitemOptnNm(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateItemOrdQty(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleItemOrdQty(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateDispPiconNotice(source: ChipTestDataSource, enabled: Boolean) {
            // This toast is shown on enable, but the toggle is applied to every unit, not only
            // DealItemUnit.
            if (enabled) {
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                toggleDispPiconCntxCntt(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateMdMsgCntt(source: ChipTestDataSource, enabled: Boolean) {
            // As above, the toast is shown on enable while the toggle is applied to every unit.
            if (enabled) {
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                toggleMdMsgCntt(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateEtcSellPrc(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleEtcSellPrc(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateEtcSellPrcNm(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleEtcSellPrcNm(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateCertifyMark(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleCertifyMark(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        /**
         * The list is set up inside the toggle, so the callback never receives a unit whose group
         * is null while its field exists.
         */
        private fun updateMembershipBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleMembershipBenefit(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateCardDiscountBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleCardDiscountBenefit(enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

        private fun updateShppcstInfo(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleShppcstInfo(source, enabled, data, clazz)
            }
            source.resultCallback(source.currentHolders())
        }

    }



}
