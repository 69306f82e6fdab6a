/*
 * Collects image mapping results and attaches mapped UI data to the media items already held in
 * the presenter's REP_MEDIAS section. On success it builds a map from the image association list,
 * walks the view-type-100 adapter items, and sets mapperDataWrapper on each AccessibleImageItem
 * whose dataSeq is a key. It then asks the view to redraw. Errors are ignored.
 */
package com.minolio.feature.product.detail.presentation.cmpt.presenter

import android.text.TextUtils
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ListItemData as AdapterItem
import unnamed.CmptViewTypes.Section as CmptDetailModel
import unnamed.ApiResponse as DataResult
import unnamed.ApiResponse.ResourceError
import unnamed.ApiResponse.ResourceSuccess
import unnamed.ImgAssoMapper
import unnamed.AccessibleImageItem
import unnamed.RMListUiData as MediaItemData

class ImgMappingCollector(private val presenter: CmptDetailPresenter) : FlowCollector<DataResult<CmmImgMappingItem>> {
    override suspend fun emit(value: DataResult<CmmImgMappingItem>) {
        when (value) {
            is ResourceError -> {
            }
            is ResourceSuccess -> {
                val data = value.data
                // The map is keyed by data sequence. A null pdItem passes a null item id, and a
                // log builder is created for the given log code.
                val mapperUiDataMap = ImgAssoMapper.getMapperUiDataMap(
                    presenter.pdItem?.itemId,
                    presenter.createPDLogBuilder("00005_000000006").get(),
                    data.imgAssoItemList
                )
                // A null map means there is nothing to attach, so the view is not refreshed
                // either.
                if (mapperUiDataMap != null) {
                    val adapterItems = presenter.model.getItems(CmptDetailModel.REP_MEDIAS)
                    val itemIterator = adapterItems?.iterator()

                    // A missing section gives a null iterator, which ends the loop at once.
                    while(itemIterator?.hasNext() == true) {
                        val adapterItem = itemIterator.next() as AdapterItem
                        // Only items of view type 100 whose payload casts to MediaItemData are
                        // scanned; all others are skipped.
                        if (adapterItem.getViewType() == 100) {
                            val mediaItemData = adapterItem.getItem() as? MediaItemData
                            if (mediaItemData != null) {
                                val dataList = mediaItemData.dataList
                                if (dataList != null) {
                                    val dataIterator = dataList.iterator() as Iterator<Any>

                                    var mediaItem2: AccessibleImageItem
                                    while(dataIterator.hasNext()) {
                                        // Each data list entry is cast directly, so any entry that
                                        // is not AccessibleImageItem throws.
                                        mediaItem2 = dataIterator.next() as AccessibleImageItem
                                        // An empty or unmapped sequence leaves that item's
                                        // existing mapperDataWrapper unchanged.
                                        val dataSeq = mediaItem2.dataSeq
                                        // attach mapped data to media items whose sequence has a mapping
                                        if (!TextUtils.isEmpty(dataSeq) && mapperUiDataMap.containsKey(dataSeq)) {
                                            mediaItem2.mapperDataWrapper = mapperUiDataMap[dataSeq]
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Items are changed in place, so the list is redrawn once after the whole
                    // scan.
                    presenter.view.notifyDataSetChanged()
                }

            }

        }
    }
}
