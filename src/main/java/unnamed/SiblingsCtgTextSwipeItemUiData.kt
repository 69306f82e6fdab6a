/*
 * Holds the UI state of one sibling-category swipe item shown as a described sheet button. The
 * category name serves as its display text.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication

data class SiblingsCtgTextSwipeItemUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?,
) : DescribedSheetButtonItem {

    override val dispTxt: CharSequence? = dispCtgNm
    /**
     * Defaults to the secondary color resolved from the application context.
     */
    @ColorInt var selectedBgColor: Int = ContextCompat.getColor(SsgApplication.getContext(), R.color.secondary)
    override var descMsg: String? = null
    var isCornerRound: Boolean = true
    override var logData: ReactingLogData? = null
    override var isSelected: Boolean = false
}
