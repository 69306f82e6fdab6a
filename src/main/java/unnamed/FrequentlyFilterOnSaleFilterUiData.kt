/*
 * Holds a mutable checked flag for an on-sale filter, and toString reports only that flag.
 */
package unnamed

data class FrequentlyFilterOnSaleFilterUiData(var isChecked: Boolean){
    override fun toString(): String {
        return "FrequentlyFilterOnSaleFilterUiData(isChecked=$isChecked)"
    }
}
