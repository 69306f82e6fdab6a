/*
 * Merges an ItemUnit's six nullable benefit groups into one new list, in group order 0 to 5 and
 * skipping null groups, then removes every entry whose type is "festaInfo".
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

object BenefitListBuilder {
    const val REPLACER = "{%s}"

    fun getConcatBenefitList(itemUnit: ItemUnit): ArrayList<BenefitUnit> {
        val concatList = ArrayList<BenefitUnit>().apply {
            itemUnit.benefitGrp0?.let { addAll(it) }
            itemUnit.benefitGrp1?.let { addAll(it) }
            itemUnit.benefitGrp2?.let { addAll(it) }
            itemUnit.benefitGrp3?.let { addAll(it) }
            itemUnit.benefitGrp4?.let { addAll(it) }
            itemUnit.benefitGrp5?.let { addAll(it) }
        }

        modifyBenefits(concatList)
        return concatList
    }

    /**
     * Works in place on the caller's list, so getConcatBenefitList returns that same filtered list
     * rather than a copy.
     */
    fun modifyBenefits(concatList: ArrayList<BenefitUnit>) {
        // 정보성 데이터(festaInfo) 삭제
        concatList.removeAll { benefit -> isFestaInfo(benefit) }
    }

    private fun isFestaInfo(benefit: BenefitUnit) = benefit.type == "festaInfo"
}
