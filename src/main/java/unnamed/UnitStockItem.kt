package unnamed

import android.content.Context

/**
 * Option item of a single-item (unit) product. A unit product has one select box, so the item
 * sits at depth 0 and takes its names, price and stock from [optionInfo] like any option item.
 */
open class UnitStockItem(
    context: Context,
    prodStockAction: ProductOptionAction,
    optionInfo: ProdOptionInfo
) : ProductOptionItem(context, prodStockAction, 0, optionInfo)
