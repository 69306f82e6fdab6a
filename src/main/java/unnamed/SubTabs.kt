/*
 * Models the display styles of a sub tab as a closed set of variants. Each variant wraps the same
 * TSubTabDiItem origin. Every variant shares mutable selection, logging, and layout flags declared
 * on the base. The variants add their own colors and flags, so code must switch on the concrete
 * subclass to read them.
 */
package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiItem

sealed class SubTabs(val origin: TSubTabDiItem) {
    /**
     * These defaults apply to every variant until set: unselected, no log data, rounded corners,
     * subtitle area removed.
     */
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
    var isCornerRound: Boolean = true
    var removeSubTitleArea: Boolean = true
    /**
     * Defaults to an empty string rather than null.
     */
    var maiTitleNm3 : String = ""


    class GradationSubTab(
        item: TSubTabDiItem,
        val isNew: Boolean,
        val bgColor: Int,
        val gradationToken: String,
        val mainTxtColor: Int,
        val subTxtColor: Int,
        val openNewWindowYn: Boolean
    ) : SubTabs(item)


    class BorderSubTab(
        item: TSubTabDiItem,
        val backgroundColor: Int,
        val borderColor: Int,
        val showTabImage: Boolean,
        val openNewWindowYn: Boolean,
        val useSCoreFont:Boolean
    ) : SubTabs(item)


    class ColorSubTab(
        item: TSubTabDiItem,
        @ColorInt val backgroundColor: Int,
        val showTabImage: Boolean,
        val openNewWindowYn: Boolean
    ) : SubTabs(item)

    class SimpleSubTab(
        item: TSubTabDiItem,
        val openNewWindowYn: Boolean,
    ) : SubTabs(item)

    class AdSubTab(
        item: TSubTabDiItem,
        val isNew: Boolean,
        val showAdIcon: Boolean,
        val selBorderColr: Int,
        val selBgColr: Int,
        val defBgColr: Int
    ) : SubTabs(item)
}
