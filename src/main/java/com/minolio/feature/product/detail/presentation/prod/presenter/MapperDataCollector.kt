/*
 * Attaches image-association mapper data to the representative-media items already held by the
 * presenter's model. ImgAssoMapper turns the response's association list into a map keyed by data
 * sequence, using the current item id and a log. Each REP_MEDIAS item of view type 200 that holds
 * an RMListUiData then gets the matching map value set on its data entries, and the view is
 * redrawn once.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import android.text.TextUtils
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import unnamed.ApiResponse
import unnamed.ImgAssoMapper
import unnamed.ProdStickyConstants
import unnamed.RMListUiData
import kotlinx.coroutines.flow.FlowCollector

class MapperDataCollector(private val presenter: ProdDetailPresenter) : FlowCollector<ApiResponse<CmmImgMappingItem>> {
    override suspend fun emit(value: ApiResponse<CmmImgMappingItem>) {
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                val imgItemList = value.data.imgAssoItemList
                val mapperDataMap = ImgAssoMapper.getMapperUiDataMap(presenter.mPDItem?.itemId, presenter.createPDLogBuilder("00006_000000006").get(), imgItemList)
                mapperDataMap?.let {
                    presenter.model.getItems(ProdStickyConstants.ProdSection.REP_MEDIAS)?.forEach { it2 ->
                        if (it2.viewType == 200) {
                            (it2.item as? RMListUiData)?.let { fly ->
                                fly.dataList?.forEach { accImgItem ->
                                    val dataId = accImgItem.dataSeq
                                    // Entries with an empty sequence, or with no key in the map,
                                    // keep their current mapperDataWrapper rather than having it
                                    // cleared.
                                    if (!TextUtils.isEmpty(dataId)) {
                                        if (mapperDataMap.containsKey(dataId)) {
                                            accImgItem.mapperDataWrapper = mapperDataMap[dataId]
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs only when the mapper returned a map, even if no entry matched.
                    presenter.view.notifyDataSetChanged()
                }
            }
            is ApiResponse.ResourceError -> {
                // Errors are not handled here.
            }
        }
    }
}
