/*
 * Supplies a sample paged list to the shared list view model by adding holder entries for each
 * requested page. loadApi works on the Default dispatcher in viewModelScope. Page 1 also registers
 * banner, menu and product holders at fixed positions. Every page appends a sticky title, four
 * product rows, a second sticky title and a product-unit row. Paging stops after page 4 through
 * setHasNext.
 */
package com.minolio.base.presentation.sample.recycler

import androidx.lifecycle.viewModelScope
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.presentation.common.recycler.dynamic.vm.GlobalListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BannerHolder
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.HolderPosition
import unnamed.MenuHolder
import unnamed.ProductHolder
import unnamed.ProductUnitHolder
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.TitleHolder

class SampleGlobalViewModel(bridgeCallback: BridgeCallback) : GlobalListViewModel<HolderPosition>(bridgeCallback) {
    override fun loadApi(pageIndex: Int, vararg params: Any) {
        viewModelScope.launch(Dispatchers.Default) {

            // Positioned holders are added only for the first page, so later pages don't repeat
            // them; they are added in SECOND, FIRST, THIRD order, and the position argument
            // decides placement.
            if (pageIndex == 1) {
                addHolderInfo(HolderInfo(BannerHolder::class.java),HolderPosition.SECOND)
                addHolderInfo(HolderInfo(MenuHolder::class.java),HolderPosition.FIRST)
                addHolderInfo(HolderInfo(ProductHolder::class.java),HolderPosition.THIRD)
            }

            // Seven entries are passed as one list; the first title carries the page number, e.g.
            // "PAGE : 2" for pageIndex 2.
            addHolderInfoList(ArrayList<HolderInfo>().also {
                it.add(HolderInfo(TitleHolder::class.java, "PAGE : ${pageIndex}").apply { sticky = true })

                it.add(HolderInfo(ProductHolder::class.java))
                it.add(HolderInfo(ProductHolder::class.java))
                it.add(HolderInfo(ProductHolder::class.java))
                it.add(HolderInfo(ProductHolder::class.java))

                it.add(HolderInfo(TitleHolder::class.java, "스티키에요2").apply { sticky = true })
                // The product-unit data is built from an empty ItemUnit together with the bridge
                // callback passed to the constructor.
                it.add(HolderInfo(ProductUnitHolder::class.java, ProductUnitMapper.getProductUnitData(ItemUnit(), bridgeCallback)))

            })
            // Pages 1 to 3 report more data and page 4 reports none; any other index, such as 5,
            // would report more again, since only 4 is checked.
            setHasNext(pageIndex != 4)
        }
    }
}
