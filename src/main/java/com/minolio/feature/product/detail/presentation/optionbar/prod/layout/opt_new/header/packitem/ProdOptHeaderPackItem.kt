/*
 * Builds the pack-item list: one child row per key of the given map, placed in a scrolling
 * container. Each row is also appended to the controller's packChildItemViewList, which
 * canAdd-style totals and callers read. Rows take their data from the controller's
 * stockService.optionMap, so a key missing there, or one with a null uitemList, adds nothing.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import unnamed.LayoutIds
import unnamed.PdOptHeaderPackItemBinding
import unnamed.PdOptPackListener
import unnamed.ProdOptionInfo
import unnamed.ProductOptionAction as ProdOptionListController

/**
 * 상품 주문 옵션 Layout Composite(Container)
 *
 * 1. ProdOptHeaderPackItem
 * -> ProdOptHeaderPackChildItem 포함하는 Container
 * 2. ProdOptHeaderPackChildItem
 * -> check, count 가지고 있는 Item
 * 3. ProdStockOptionItem
 * -> 옵션 item 데이터
 */
class ProdOptHeaderPackItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    /**
     * Inflated into this ScrollView at construction; child rows go into packItemContainer.
     */
    val binding: PdOptHeaderPackItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_pd_opt_header_pack_item, this, true)

    /**
     * Rows are built at once, so the listener may be called from inside the constructor.
     */
    constructor(
        context: Context,
        prodStockAction: ProdOptionListController,
        newOptionMap: LinkedHashMap<String, ProdOptionInfo>,
        listener: PdOptPackListener
    ) : this(context) {
        addPackChildItems(prodStockAction, newOptionMap, listener)
    }

    /*
     ProdOptHeaderPackChildItem 생성
     */
    fun addPackChildItems(
        prodStockAction: ProdOptionListController,
        newOptionMap: LinkedHashMap<String, ProdOptionInfo>,
        listener: PdOptPackListener
    ) {
        // Rows follow the map's insertion order.
        newOptionMap.keys.forEach { key ->
            prodStockAction.stockService.optionMap[key]?.uitemList?.let { uItemList ->
                ProdOptHeaderPackChildItem(
                    context,
                    prodStockAction,
                    uItemList,
                    listener
                ).let { packChildItem ->
                    binding.packItemContainer.addView(packChildItem)
                    // The controller list is appended to and never cleared here, so rows from
                    // earlier calls stay registered.
                    prodStockAction.packChildItemViewList.add(packChildItem)
                }
            }
        }
        // 하위 아이템이 1개 이상이면 콜백
        if (prodStockAction.packChildItemViewList.size > 0) {
            // The size includes rows registered before this call, so true can be sent even when
            // this call added none.
            listener.onSelectedPackItem(true)
        }
    }
}
