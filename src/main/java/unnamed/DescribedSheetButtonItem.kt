/*
 * Extends SheetButton.Item with a mutable descMsg, while still requiring isSelected, dispTxt and
 * logData.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton

interface DescribedSheetButtonItem: SheetButton.Item{
    override var isSelected: Boolean

    override val dispTxt: CharSequence?

    override var logData: ReactingLogData?

    var descMsg: String?

}
