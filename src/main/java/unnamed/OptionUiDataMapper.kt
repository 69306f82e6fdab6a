package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList

/**
 * Builds the option bar's group UI data for the boxes below the option groups.
 */
object OptionUiDataMapper {
    /**
     * The hope shipping day group: one stock item per day of [hopeShppList], under the "select a
     * hope shipping day" name. It is a HOPE drop-down, so its clicks only update the hope box.
     * Null when no day gives an item, so no box is made for it.
     */
    fun getOptionGroupUiDataByHope(
        context: Context,
        hopeShppList: ArrayList<PDHopeShppList>?,
        stockAction: ProductOptionAction,
    ): OptionGroupUiData? {
        val items = hopeShppList
            ?.mapNotNull { stockAction.getBaseStockItem(context, stockAction, it) }
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        return OptionGroupUiData(0, context.getString(StringResources.deal_select_hope_shpp_day), items).apply {
            dropDownType = DropDownType.HOPE
        }
    }
}
