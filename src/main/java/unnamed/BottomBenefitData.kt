package unnamed

/**
 * 상품 하단 혜택: [listWithTag] is the benefit list with the item's tag labels appended (benefitList),
 * [listWithoutTag] the benefits alone (orgBenefits). Either may be null when not built.
 */
class BottomBenefitData(benefitList: List<BenefitViewItem>?, orgBenefits: List<BenefitViewItem>?) {
    val listWithTag: ArrayList<BenefitViewItem>? = benefitList?.let { ArrayList(it) }
    val listWithoutTag: ArrayList<BenefitViewItem>? = orgBenefits?.let { ArrayList(it) }
}
