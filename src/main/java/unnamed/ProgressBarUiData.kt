/*
 * Holds display data for a delivery progress bar, keeping the source ProgressBarDiData in origin;
 * progress is annotated to the 0 to 100 range.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData

data class ProgressBarUiData(
    val shppType: ShoppingType,
    val shppTypeNm: String?,
    val deliIconUrl: String?,
    @ColorRes val indicatorColor: Int?,
    @IntRange(from = 0, to = 100) val progress: Int,
    val title: String?,
    val subTitle: String?,
    val isAchiv: Boolean,
    val cartUrl: String?,
    val origin: ProgressBarDiData
){

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts empty.
     */
    var initialAccessibilityMsg: String = ""

}
