package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/**
 * One checkable spinner of a GlobalFilterView. The view keeps isSelected and selectedPosition in
 * step with what the user picks, and reads them back on every setData.
 */
data class SpinnerFilterData<DATA : GlobalFilterView.FilterItem>(
    val dropDownList: ArrayList<DATA>?,
) : Selectable2 {

    override var isSelected = false
    override var selectedPosition = 0

    /**
     * With only WILD_CARD, the text keeps one colour in every state.
     */
    var checkBoxTextColor = ColorStateList(arrayOf(StateSet.WILD_CARD), intArrayOf(Color.parseColor("#222222")))

    var iconType = "ARROW"

    var checkChangedListener: GlobalFilterView.CheckChangedListener? = null
    var itemSelectedListener: GlobalFilterView.ItemSelectedListener? = null

    /**
     * When set, the drop-down is limited to component_filter_dropdown_max_height.
     */
    var hasMaximumHeight = true
}
