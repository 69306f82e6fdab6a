package unnamed

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/**
 * A filter bar spinner entry that is only its text, as the on/off toggles ("on sale", "lowest
 * price first") have it.
 */
data class SpinnerItemData(override val dispTxt: String?) : GlobalFilterView.FilterItem {
    /**
     * The text itself, as the click logs send it; a null text gives "".
     */
    override fun toString(): String = dispTxt ?: ""
}
