package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import unnamed.OptionGroupType as OptionType

/**
 * The option items of one select box: one stock item per entry of [optionMap], made by
 * [ProductOptionAction.getBaseStockItem] for the product type; entries it cannot handle are left
 * out.
 */
fun Context.getStockUItemList(
    optionMap: LinkedHashMap<String, ProdOptionInfo>,
    stockAction: ProductOptionAction,
    depth: Int,
): List<BaseOptionItem> =
    optionMap.values.mapNotNull { stockAction.getBaseStockItem(this, stockAction, it, depth) }

/**
 * The UI data of the option group at [depth]: box type "20" groups show as simple boxes, the rest
 * as drop-downs. Only the first group is open to choose from (selected and expanded when
 * [expand] is set); later groups start disabled until the group before them is chosen.
 */
fun Context.getOptionGroupUiData(
    depth: Int,
    group: ProdOptionGroupUiData,
    optionMap: LinkedHashMap<String, ProdOptionInfo>,
    stockAction: ProductOptionAction,
    expand: Boolean = false,
): OptionGroupUiData =
    OptionGroupUiData(
        depth,
        group.groupName,
        getStockUItemList(optionMap, stockAction, depth),
        if (group.choiceType == "20") OptionType.SIMPLE else OptionType.DROPDOWN,
    ).apply {
        uiState.state = when {
            depth > 0 -> ColorState.DISABLED
            expand -> ColorState.SELECTED
            else -> ColorState.DEFAULT
        }
        uiState.expand = depth == 0 && expand
    }

/**
 * The UI data of the added-component group at [index] (its depth): the component's items sold by
 * store [salestrNo] (all of them when no store is given), titled by the component's option group
 * name, else by the store name. Null when no item is left, so no box is made for it.
 */
fun Context.getOptionGroupUiDataByCmpt(
    index: Int,
    cmpt: PDCmptList,
    salestrNo: String?,
    salestrNm: String?,
    stockAction: ProductOptionAction,
): OptionGroupUiData? {
    val items = cmpt.cmptItemList
        ?.filter { salestrNo.isNullOrEmpty() || it.salestrNo.isNullOrEmpty() || salestrNo.equals(it.salestrNo, true) }
        ?.mapNotNull { stockAction.getBaseStockItem(this, stockAction, it, index) }
        ?.takeIf { it.isNotEmpty() }
        ?: return null
    return OptionGroupUiData(index, cmpt.optGrpNm ?: salestrNm.orEmpty(), items)
}
