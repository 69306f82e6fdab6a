/*
 * Base for deal option entries shown in a filterable select box. It maps data supplied by
 * subclasses onto the shared product fields: the title comes from selectBoxItemName, the price
 * depends on type, and the color state depends on isSoldOut and selectState.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import unnamed.DealOptType as OptionType

@StabilityInferred(parameters = 0)
abstract class DealItemBase(
    val dealSelectBoxOptionItem: DealSelectBoxOptionItem? = null,
    val selectState: SelectUiState = SelectUiState()
) : FilterableItem, ProductItemInfo {
    open val selectBoxPrice: String? = null
    open val selectBoxItemImg: String? = null
    open val frebieInclYn: Boolean = false
    open val alarmTargetYn: Boolean = false
    override val image: Pair<String?, String?>? = null
    open val alarmUrl: String? = null

    abstract val optionDataPair: ArrayList<Pair<String?, String?>>?

    abstract val type: OptionType?

    override fun getFilterableText(selectBoxPos: Int): String? {
        // The select box position is ignored, so every box filters on the same item name.
        return selectBoxItemName
    }

    abstract val selectBoxItemId: String?

    abstract val selectBoxItemName: String?

    abstract val selectBoxOnlyItemName: String?

    override val itemTitle: String
        get() = selectBoxItemName ?: ""

    // The price is only shown for CMPT options
    override val price: String
        get() = if (type == OptionType.CMPT) selectBoxPrice ?: "" else ""
    override val showAlarm: Boolean
        get() = alarmTargetYn
    abstract override val isSoldOut: Boolean
    /**
     * Sold out takes priority over selection: an option that is both sold out and selected still
     * reports DISABLED. Neither flag gives DEFAULT.
     */
    override val state: ColorState
        get() = when {
            isSoldOut -> ColorState.DISABLED
            selectState.isSelected -> ColorState.SELECTED
            else -> ColorState.DEFAULT
        }
}
