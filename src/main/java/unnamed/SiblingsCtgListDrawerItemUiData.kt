/*
 * Sheet button item whose display text is dispCtgNm, fixed at construction; selection, description
 * message and log data stay mutable afterwards.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class SiblingsCtgListDrawerItemUiData(
    val dispCtgId:String?,
    val dispCtgNm:String?,
    val linkUrl:String?,
): DescribedSheetButtonItem {
    override var isSelected: Boolean = false
    override var descMsg: String? = null
    override val dispTxt: CharSequence? = dispCtgNm
    override var logData: ReactingLogData? = null
}
