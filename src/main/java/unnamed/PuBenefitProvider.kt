/*
 * Declares a source of a mutable list of benefit view items.
 */
package unnamed

interface PuBenefitProvider {
    val puBenefitList: ArrayList<BenefitViewItem>
}
