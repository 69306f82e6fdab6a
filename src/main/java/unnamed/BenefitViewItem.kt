/*
 * List item pairing a view type with its payload and optional benefit type.
 */
package unnamed

data class BenefitViewItem(
    val viewType: Int,
    val data: Any?,
    val benefitType: String? = null
) {
    override fun toString(): String =
        "PUBenefit(viewType=$viewType, data=$data, benefitType=$benefitType)"
}
