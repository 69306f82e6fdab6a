/*
 * Builds list-holder data for the card layer from its info list. There is no repository and
 * loadApi does nothing, so loadInit's mapping of local data is the only work.
 */
package com.minolio.feature.product.detail.presentation.common.prdinfo.layer

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.PrdInfoRootUiData
import unnamed.PrdInfoUiMapper
import unnamed.procCardMoreList
import unnamed.ScreenContext
import unnamed.TaskCanceller

class CardMoreViewModel(private val layerPop: PrdLayerInfoRoot?, bridgeCallback: ScreenContext) : GlobalViewModel(bridgeCallback) {

    override val iRepository: TaskCanceller? get() {
        return null
    }

    override fun loadApi() {
        // nothing...
    }

    override fun loadInit() {
        // With no layer data the list is left unchanged.
        if (layerPop == null) return

        viewModelScope.launch {
            val cardData = async {
                arrayListOf<PrdInfoRootUiData>().also { list ->
                    for (cardInfo in layerPop.layerInfoList) {
                        // Mapper results that are null are dropped, so three entries with one
                        // unmappable entry give two items.
                        PrdInfoUiMapper.getPrdInfoRootUiData(cardInfo)?.let { list.add(it) }
                    }
                }
            }

            var holderList = procCardMoreList(cardData.await(), layerPop)

            // procCardMoreList may return null, and then no holder list is set.
            holderList?.let {
                processVM {
                    setHolderInfoList(it, 0)
                }
            }
        }
    }
}
