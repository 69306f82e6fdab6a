/*
 * Combines category header data with initial selection state, building share info only when the
 * origin has it.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import unnamed.DispCategoryState as SelectInitialUiData

data class CtgHeaderUiData (
    val origin: CtgHeaderDiData,
    val selectInitialUiData: SelectInitialUiData,
){
    val shareInfo: ShareInfoUiData? = origin.shareInfo?.let { ShareInfoUiData(it) }
}
