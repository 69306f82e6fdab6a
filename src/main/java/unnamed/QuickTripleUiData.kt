/*
 * Holds banner and shown lists. isExpanded starts false, separate from isInitiallyExpanded.
 */
package unnamed

import unnamed.TPMQuickTripleInnerUiData as TpmQuickTripleInnerUiData

data class QuickTripleUiData(
    val banrList: ArrayList<TpmQuickTripleInnerUiData>,
    val showList:ArrayList<TpmQuickTripleInnerUiData>,
    val isInitiallyExpanded: Boolean
) {
    var isExpanded: Boolean = false
}
